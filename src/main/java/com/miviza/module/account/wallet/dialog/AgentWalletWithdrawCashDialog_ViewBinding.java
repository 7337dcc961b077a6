/*
 * Wires AgentWalletWithdrawCashDialog to its inflated layout with ButterKnife. The constructor
 * looks up each annotated view in source by id, casts it and stores it in the dialog's
 * package-private field. It gives the four clickable views a DebouncingOnClickListener that
 * forwards to onViewClicked. Those views are also kept here so unbind can detach their listeners
 * after clearing the dialog's fields; unbind may run only once.
 */
package com.miviza.module.account.wallet.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class AgentWalletWithdrawCashDialog_ViewBinding implements Unbinder {
  private AgentWalletWithdrawCashDialog target;

  private View tvRecordsView;

  private View tvAllMoneyView;

  private View ivCloseView;

  private View btnConfirmView;

  @UiThread
  public AgentWalletWithdrawCashDialog_ViewBinding(AgentWalletWithdrawCashDialog target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, cast into its field where one
    // exists, and given the click listener.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etBankCardId = Utils.findRequiredViewAsType(source, R.id.etBankCardId, "field 'etBankCardId'", EditText.class);
    target.etBankInfo = Utils.findRequiredViewAsType(source, R.id.etBankInfo, "field 'etBankInfo'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // findRequiredView throws if the id is missing from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.tvRecords, "field 'tvRecords' and method 'onViewClicked'");
    target.tvRecords = Utils.castView(view, R.id.tvRecords, "field 'tvRecords'", TextView.class);
    tvRecordsView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllMoney, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    tvAllMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tvTimeHint, "field 'tvTimeHint'", TextView.class);
    // The close icon and the confirm button have no field in the dialog; only their click handlers
    // are bound.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentWalletWithdrawCashDialog target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etBankCardId = null;
    target.etBankInfo = null;
    target.etMoney = null;
    target.tvBalance = null;
    target.tvRecords = null;
    target.tvAllMoney = null;
    target.tvTimeHint = null;

    // Listeners are removed through the stored views because the dialog's fields are already null;
    // ivClose and btnConfirm never had fields.
    tvRecordsView.setOnClickListener(null);
    tvRecordsView = null;
    tvAllMoneyView.setOnClickListener(null);
    tvAllMoneyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
