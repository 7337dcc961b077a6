/*
 * Binds the views of an inflated layout to the fields of an OpenCardSubmitOrderFragment and sends
 * taps on the submit button to the fragment's onViewClicked. The constructor looks up every view
 * by id under the given source and throws if one is missing or of the wrong class. unbind can run
 * once; it nulls each field and detaches the listener.
 */
package com.miviza.module.open_car.you;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class OpenCardSubmitOrderFragment_ViewBinding implements Unbinder {
  private OpenCardSubmitOrderFragment target;

  /**
   * Held apart from target.btnSubmit so the listener can still be removed after unbind clears that
   * field.
   */
  private View btnSubmitView;

  public OpenCardSubmitOrderFragment_ViewBinding(final OpenCardSubmitOrderFragment target,
      View source) {
    this.target = target;

    target.tvPackageMoney = Utils.findRequiredViewAsType(source, R.id.tvPackageMoney, "field 'tvPackageMoney'", TextView.class);
    target.tvPrestoreMoney = Utils.findRequiredViewAsType(source, R.id.tvPrestoreMoney, "field 'tvPrestoreMoney'", TextView.class);
    target.tvPhoneNumberFee = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberFee, "field 'tvPhoneNumberFee'", TextView.class);
    // The field name and the layout id differ here: tvAllMoney reads R.id.tvAllPay, and the next
    // line reads R.id.tvNeedPay into tvNeedMoney.
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllPay, "field 'tvAllMoney'", TextView.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedMoney'", TextView.class);
    target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tvPayHint, "field 'tvPayHint'", TextView.class);
    target.tvFirstMoney = Utils.findRequiredViewAsType(source, R.id.tvFirstMoney, "field 'tvFirstMoney'", TextView.class);
    target.llPackageMoneyHighParent = Utils.findRequiredViewAsType(source, R.id.llPackageMoneyHighParent, "field 'llPackageMoneyHighParent'", LinearLayout.class);
    target.tvPackageHighMoney = Utils.findRequiredViewAsType(source, R.id.tvPackageHighMoney, "field 'tvPackageHighMoney'", TextView.class);
    View view;
    // The description mentions both the field and the method because this single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debouncing ignores rapid repeat taps on submit, so a quick double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike a no-argument handler, this one receives the clicked view.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenCardSubmitOrderFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageMoney = null;
    target.tvPrestoreMoney = null;
    target.tvPhoneNumberFee = null;
    target.tvAllMoney = null;
    target.tvNeedMoney = null;
    target.tvPayHint = null;
    target.tvFirstMoney = null;
    target.llPackageMoneyHighParent = null;
    target.tvPackageHighMoney = null;
    target.btnSubmit = null;

    // Detaching the listener ends the view's hold on the listener, which captures target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
