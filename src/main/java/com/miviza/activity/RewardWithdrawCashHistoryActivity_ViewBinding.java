/*
 * Butter Knife binding for RewardWithdrawCashHistoryActivity. It assigns rvList, tvType and tvTime
 * and sends clicks on both text views to onViewClicked(View), which has to tell them apart by the
 * view passed in. The listeners are debounced, and unbind clears the fields and detaches both
 * listeners.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of RewardWithdrawCashHistoryActivity
 * (R.layout.activity_reward_withdraw_cash_history). Every id here must exist in the layout,
 * because findRequiredView throws when one is absent.
 */
public class RewardWithdrawCashHistoryActivity_ViewBinding implements Unbinder {
  private RewardWithdrawCashHistoryActivity target;

  /**
   * These keep the clicked views so unbind can detach their listeners after the target reference
   * is gone.
   */
  private View tvTypeView;
  private View tvTimeView;

  public RewardWithdrawCashHistoryActivity_ViewBinding(RewardWithdrawCashHistoryActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RewardWithdrawCashHistoryActivity_ViewBinding(final RewardWithdrawCashHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws on a missing or wrongly typed id, so the layout must contain all three
    // views.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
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
  }

  @Override
  public void unbind() {
    RewardWithdrawCashHistoryActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvType = null;
    target.tvTime = null;

    // Removing the listeners drops their reference to the activity, which they hold through the
    // final target parameter.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
