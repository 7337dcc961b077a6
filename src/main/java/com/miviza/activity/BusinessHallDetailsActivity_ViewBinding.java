/*
 * Looks up seven TextViews in the given view tree, stores them in the activity's fields, and
 * clears them again in unbind. No click listeners are set, so unbind has nothing to detach.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views of BusinessHallDetailsActivity (R.layout.activity_business_hall_details). Every
 * id here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class BusinessHallDetailsActivity_ViewBinding implements Unbinder {
  private BusinessHallDetailsActivity target;

  public BusinessHallDetailsActivity_ViewBinding(BusinessHallDetailsActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessHallDetailsActivity_ViewBinding(BusinessHallDetailsActivity target, View source) {
    // A non-null target marks the bindings as live, and unbind clears it to show they are gone.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessHallDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them throws a
    // NullPointerException.
    target.tvName = null;
    target.tvUserName = null;
    target.tvLocation = null;
    target.tvPhoneNumber = null;
    target.tvTime = null;
    target.tvChannel = null;
    target.tvStatus = null;
  }
}
