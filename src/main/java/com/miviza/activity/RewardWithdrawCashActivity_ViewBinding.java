/*
 * Butter Knife binding for RewardWithdrawCashActivity. It assigns five view fields and routes
 * clicks on cbAllSelect and btnSubmit to the single onViewClicked(View), which must tell the two
 * apart by the view it receives. unbind nulls the fields and removes both click listeners, so the
 * views no longer reference the activity.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of RewardWithdrawCashActivity
 * (R.layout.activity_reward_withdraw_cash). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class RewardWithdrawCashActivity_ViewBinding implements Unbinder {
  private RewardWithdrawCashActivity target;

  /**
   * Kept apart from the target fields so that unbind can still reach the views after the target is
   * cleared.
   */
  private View cbAllSelectView;
  private View btnSubmitView;

  public RewardWithdrawCashActivity_ViewBinding(RewardWithdrawCashActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RewardWithdrawCashActivity_ViewBinding(final RewardWithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and throw at the first missing or mistyped id, leaving any fields bound
    // before it already set.
    view = Utils.findRequiredView(source, R.id.cbAllSelect, "field 'cbAllSelect' and method 'onViewClicked'");
    // castView checks the type separately, so the field gets a CheckBox while the listener is set
    // on the plain View.
    target.cbAllSelect = Utils.castView(view, R.id.cbAllSelect, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectView = view;
    // For a CheckBox the checked state has already toggled by the time this listener runs, so
    // onViewClicked sees the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.llIntegral, "field 'llIntegral'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardWithdrawCashActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAllSelect = null;
    target.rvList = null;
    target.tvMoney = null;
    target.llIntegral = null;
    target.btnSubmit = null;

    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
