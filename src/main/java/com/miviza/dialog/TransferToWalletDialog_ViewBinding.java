/*
 * Binds TransferToWalletDialog's tvMoney field and routes ivClose and btnConfirm clicks to
 * onViewClicked through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat
 * clicks. The two click views are kept in fields so that unbind can detach their listeners and
 * drop every reference.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class TransferToWalletDialog_ViewBinding implements Unbinder {
  private TransferToWalletDialog target;

  private View view7f090185;

  private View view7f090072;

  public TransferToWalletDialog_ViewBinding(TransferToWalletDialog target, View source) {
    this.target = target;

    View view;
    // Fails if tvMoney is missing or is not a TextView. The quoted text names the field in that
    // failure.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransferToWalletDialog target = this.target;
    // unbind works once. A later call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;

    // Detaching the listeners drops their references to the dialog before the view fields are
    // nulled.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
  }
}
