/*
 * Connects ScheduleActivity's annotated fields to views found under a root view and forwards
 * clicks on the three text buttons to onViewClicked. The activity's layout must already be set,
 * because each lookup is required and fails if its id is absent. unbind later clears the fields
 * and listeners, and it may run only once.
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

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  private View tvQueryView;
  private View tvAllOrderView;
  private View tvUnfinishedOrderView;

  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    // The view is kept in its own field so that unbind can detach its listener after the target's
    // fields are set to null.
    view = Utils.findRequiredView(source, R.id.tvQuery, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = Utils.castView(view, R.id.tvQuery, "field 'tvQuery'", TextView.class);
    tvQueryView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllOrder, "field 'tvAllOrder' and method 'onViewClicked'");
    target.tvAllOrder = Utils.castView(view, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnfinishedOrder, "field 'tvUnfinishedOrder' and method 'onViewClicked'");
    target.tvUnfinishedOrder = Utils.castView(view, R.id.tvUnfinishedOrder, "field 'tvUnfinishedOrder'", TextView.class);
    tvUnfinishedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rvOrderList, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // The first call sets target to null, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.tvQuery = null;
    target.tvAllOrder = null;
    target.tvUnfinishedOrder = null;
    target.rvOrderList = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // references the activity.
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    tvUnfinishedOrderView.setOnClickListener(null);
    tvUnfinishedOrderView = null;
  }
}
