/*
 * Binds WalletWithdrawCashDialog's fields and click handlers to views found under the given root,
 * following Butter Knife's binding pattern. The constructor resolves each required view. For
 * tvAllMoney, ivClose and btnConfirm it also installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses this once, clearing the target's fields and listeners, and
 * refuses a second call.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class WalletWithdrawCashDialog_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private WalletWithdrawCashDialog target;

  /**
   * This field and the next two keep the tvAllMoney, ivClose and btnConfirm views so unbind can
   * detach their click listeners.
   */
  private View view2131297161;

  private View view2131296645;

  private View view2131296370;

  public WalletWithdrawCashDialog_ViewBinding(final WalletWithdrawCashDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the string names the member in that error.
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rbWechat, "field 'rbWechat'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rbAlipay, "field 'rbAlipay'", RadioButton.class);
    target.rgPayMode = Utils.findRequiredViewAsType(source, R.id.rgPayMode, "field 'rgPayMode'", RadioGroup.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    // tvAllMoney is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tvAllMoney, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    view2131297161 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPreTax = Utils.findRequiredViewAsType(source, R.id.tvPreTax, "field 'tvPreTax'", TextView.class);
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
    WalletWithdrawCashDialog target = this.target;
    // A second unbind throws IllegalStateException instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbWechat = null;
    target.rbAlipay = null;
    target.rgPayMode = null;
    target.etMoney = null;
    target.tvAllMoney = null;
    target.tvPreTax = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the dialog reachable.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
