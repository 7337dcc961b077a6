/*
 * Binds the search box and list, plus three clickable TextViews: the paid and unpaid tabs and the
 * search trigger. Every click goes to the single onViewClicked(View). Each clickable view is kept
 * in its own field so unbind can detach its listener.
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
 * Binds the views and click handlers of DevelopBusinessHallActivity
 * (R.layout.activity_develop_business_hall). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class DevelopBusinessHallActivity_ViewBinding implements Unbinder {
  private DevelopBusinessHallActivity target;

  private View tvPaidView;
  private View tvUnpaidView;
  private View tvSearchView;

  public DevelopBusinessHallActivity_ViewBinding(DevelopBusinessHallActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DevelopBusinessHallActivity_ViewBinding(final DevelopBusinessHallActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // tvPaid and tvUnpaid serve both as fields and as click sources, so the same looked-up view is
    // cast and stored before it gets its listener.
    view = Utils.findRequiredView(source, R.id.tvPaid, "field 'tvPaid' and method 'onViewClicked'");
    target.tvPaid = Utils.castView(view, R.id.tvPaid, "field 'tvPaid'", TextView.class);
    tvPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnpaid, "field 'tvUnpaid' and method 'onViewClicked'");
    target.tvUnpaid = Utils.castView(view, R.id.tvUnpaid, "field 'tvUnpaid'", TextView.class);
    tvUnpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSearch has no field in the activity, so this saved view is the only reference and is used
    // just to remove the listener in unbind.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so the activity tells paid, unpaid and search
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevelopBusinessHallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvList = null;
    target.tvPaid = null;
    target.tvUnpaid = null;

    // Only tvPaid and tvUnpaid had activity fields to null; tvSearch appears only here.
    tvPaidView.setOnClickListener(null);
    tvPaidView = null;
    tvUnpaidView.setOnClickListener(null);
    tvUnpaidView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
