/*
 * Wires a RewardWithdrawCashHistoryStatusDialog to its views. The constructor looks up six check
 * boxes and stores them in the dialog's fields, then routes clicks on two views to the dialog's
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and it may
 * be called only once per binding.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class RewardWithdrawCashHistoryStatusDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private RewardWithdrawCashHistoryStatusDialog target;

  /**
   * The click views are kept only so that unbind can detach their listeners.
   */
  private View ivBlackView;

  private View btnSubmitView;

  public RewardWithdrawCashHistoryStatusDialog_ViewBinding(
      final RewardWithdrawCashHistoryStatusDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, and the quoted field description goes into the
    // error. Construction either fills all six check boxes or fails.
    target.cbBankCard = Utils.findRequiredViewAsType(source, R.id.cbBankCard, "field 'cbBankCard'", CheckBox.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cbAlipay, "field 'cbAlipay'", CheckBox.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cbWechat, "field 'cbWechat'", CheckBox.class);
    target.cbUnreviewed = Utils.findRequiredViewAsType(source, R.id.cbUnreviewed, "field 'cbUnreviewed'", CheckBox.class);
    target.cbAudited = Utils.findRequiredViewAsType(source, R.id.cbAudited, "field 'cbAudited'", CheckBox.class);
    target.cbPaid = Utils.findRequiredViewAsType(source, R.id.cbPaid, "field 'cbPaid'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ivBlack, "method 'onViewClicked'");
    ivBlackView = view;
    // Both listeners pass the clicked view on, so one onViewClicked serves ivBlack and btnSubmit.
    // The debouncing listener collapses rapid repeat taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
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
    RewardWithdrawCashHistoryStatusDialog target = this.target;
    // Clearing target first makes any later unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbBankCard = null;
    target.cbAlipay = null;
    target.cbWechat = null;
    target.cbUnreviewed = null;
    target.cbAudited = null;
    target.cbPaid = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog through target.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
