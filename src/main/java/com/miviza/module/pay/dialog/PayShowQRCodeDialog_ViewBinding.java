/*
 * Connects PayShowQRCodeDialog to its layout: the constructor fills ivORCode, tvMoney and
 * tvPayTypeHint and sends ivClose clicks to onViewClicked with the clicked view. unbind nulls the
 * three fields and removes the one listener; a second call throws.
 */
package com.miviza.module.pay.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of PayShowQRCodeDialog (R.layout.dialog_pay_show_orcode).
 * Every id here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class PayShowQRCodeDialog_ViewBinding implements Unbinder {
  private PayShowQRCodeDialog target;

  private View ivCloseView;

  public PayShowQRCodeDialog_ViewBinding(final PayShowQRCodeDialog target, View source) {
    this.target = target;

    View view;
    target.ivORCode = Utils.findRequiredViewAsType(source, R.id.ivORCode, "field 'ivORCode'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvPayTypeHint = Utils.findRequiredViewAsType(source, R.id.tvPayTypeHint, "field 'tvPayTypeHint'", TextView.class);
    // ivClose is the only clickable view here and has no field, so ivCloseView is the sole handle
    // unbind has on it.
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
    PayShowQRCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the dialog must not touch these views after unbind.
    target.ivORCode = null;
    target.tvMoney = null;
    target.tvPayTypeHint = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
