/*
 * Looks up TransferDetailsActivity's phone-number field, its type and time labels, its list and
 * its search icon, and stores the ones the activity holds as fields. The type label, the time
 * label and the search icon all send taps to the same onViewClicked with the tapped view, so the
 * activity tells them apart by that view. unbind reverses each step.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of TransferDetailsActivity
 * (R.layout.activity_transfer_details). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class TransferDetailsActivity_ViewBinding implements Unbinder {
  private TransferDetailsActivity target;

  private View tvTypeView;
  private View tvTimeView;
  /**
   * This field is kept only so unbind can remove the listener. The search icon has no field in the
   * activity.
   */
  private View ivSearchView;

  public TransferDetailsActivity_ViewBinding(TransferDetailsActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TransferDetailsActivity_ViewBinding(final TransferDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    // findRequiredView returns a plain View. castView then checks that it is a TextView before
    // storing it, so one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferDetailsActivity target = this.target;
    // target is set to null before any view is touched, so a repeated unbind throws instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.tvType = null;
    target.tvTime = null;
    target.rvList = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity through the captured target.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
