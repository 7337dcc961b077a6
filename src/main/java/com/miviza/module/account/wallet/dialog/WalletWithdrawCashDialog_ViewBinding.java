/*
 * Binds WalletWithdrawCashDialog's fields to views in its inflated layout via ButterKnife. Clicks
 * on the all-money link, close icon and confirm button go to onViewClicked through debouncing
 * listeners. Views with click handlers are remembered so unbind can remove those listeners after
 * nulling the dialog's fields; a second unbind throws.
 */
package com.miviza.module.account.wallet.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class WalletWithdrawCashDialog_ViewBinding implements Unbinder {
  private WalletWithdrawCashDialog target;

  private View tvAllMoneyView;

  private View ivCloseView;

  private View btnConfirmView;

  @UiThread
  public WalletWithdrawCashDialog_ViewBinding(WalletWithdrawCashDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class, so a layout
    // without matching ids fails at bind time.
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rbWechat, "field 'rbWechat'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rbAlipay, "field 'rbAlipay'", RadioButton.class);
    target.rgPayMode = Utils.findRequiredViewAsType(source, R.id.rgPayMode, "field 'rgPayMode'", RadioGroup.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    // tvAllMoney is both a field and a click target, so it is looked up once, then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.tvAllMoney, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    tvAllMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPreTax = Utils.findRequiredViewAsType(source, R.id.tvPreTax, "field 'tvPreTax'", TextView.class);
    // ivClose and btnConfirm are click-only, with no dialog field, just a stored view for unbind.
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
    WalletWithdrawCashDialog target = this.target;
    // target doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbWechat = null;
    target.rbAlipay = null;
    target.rgPayMode = null;
    target.etMoney = null;
    target.tvAllMoney = null;
    target.tvPreTax = null;

    // Listeners are removed through the stored views since the dialog's fields are null by this
    // point.
    tvAllMoneyView.setOnClickListener(null);
    tvAllMoneyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
