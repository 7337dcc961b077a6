/*
 * Binds the five text labels of UserDetailsActivity by id and clears them again in unbind. There
 * are no click handlers, so the binding keeps no view references of its own besides the activity.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  private UserDetailsActivity target;

  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    // Searching from the decor view covers the whole window, so the labels are found wherever the
    // content layout places them.
    this(target, target.getWindow().getDecorView());
  }

  public UserDetailsActivity_ViewBinding(UserDetailsActivity target, View source) {
    this.target = target;

    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tvPackage, "field 'tvPackage'", TextView.class);
    target.tvIccid = Utils.findRequiredViewAsType(source, R.id.tvIccid, "field 'tvIccid'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDetailsActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.tvCity = null;
    target.tvPackage = null;
    target.tvIccid = null;
    target.tvTime = null;
  }
}
