/*
 * Butter Knife style binding for WalletWithdrawCashHintDialog. The constructor fills the two
 * TextView fields from the root view and routes ivClose and btnConfirm clicks through debouncing
 * listeners to onViewClicked. unbind clears those fields and listeners once and throws on any
 * later call.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class WalletWithdrawCashHintDialog_ViewBinding implements Unbinder {
  private WalletWithdrawCashHintDialog target;

  /**
   * This field and the next keep the ivClose and btnConfirm views so unbind can detach their
   * listeners.
   */
  private View view2131296645;

  private View view2131296370;

  public WalletWithdrawCashHintDialog_ViewBinding(final WalletWithdrawCashHintDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent under source, so the layout must contain all four
    // ids.
    target.tvBeforeTax = Utils.findRequiredViewAsType(source, R.id.tvBeforeTax, "field 'tvBeforeTax'", TextView.class);
    target.tvAfterTax = Utils.findRequiredViewAsType(source, R.id.tvAfterTax, "field 'tvAfterTax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletWithdrawCashHintDialog target = this.target;
    // Guards against a second unbind, whose fields would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeforeTax = null;
    target.tvAfterTax = null;

    // Detaching the listeners drops their captured target reference, so the views stop holding the
    // dialog.
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
