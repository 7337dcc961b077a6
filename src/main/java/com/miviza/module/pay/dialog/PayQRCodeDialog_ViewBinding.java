/*
 * Connects PayQRCodeDialog to its layout: the constructor fills btnPay, tvMoney, the two pay radio
 * buttons, their group rgPayMode and tvRegisterHint, and sends clicks on btnPay and ivClose to
 * onViewClicked with the clicked view. unbind nulls all six fields and detaches both listeners,
 * and it may be called only once.
 */
package com.miviza.module.pay.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of PayQRCodeDialog (R.layout.dialog_pay_orcode). Every id
 * here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class PayQRCodeDialog_ViewBinding implements Unbinder {
  private PayQRCodeDialog target;

  private View btnPayView;
  private View ivCloseView;

  public PayQRCodeDialog_ViewBinding(final PayQRCodeDialog target, View source) {
    this.target = target;

    View view;
    // btnPay is found and wired before the other fields, so a missing tvMoney or later id throws
    // after btnPay already has its listener.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // Each radio button gets its own field besides rgPayMode, and each is found by its own id.
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rbAlipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rbWechat, "field 'rbWechat'", RadioButton.class);
    target.rgPayMode = Utils.findRequiredViewAsType(source, R.id.rgPayMode, "field 'rgPayMode'", RadioGroup.class);
    target.tvRegisterHint = Utils.findRequiredViewAsType(source, R.id.tvRegisterHint, "field 'tvRegisterHint'", TextView.class);
    // ivClose has no field; ivCloseView only keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayQRCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPay = null;
    target.tvMoney = null;
    target.rbAlipay = null;
    target.rbWechat = null;
    target.rgPayMode = null;
    target.tvRegisterHint = null;

    // Only btnPay and ivClose had listeners, so only these two are detached; the other fields are
    // just nulled.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
