/*
 * Connects a PhoneNumberPreemptionDialog to its view tree. The constructor fills the dialog's
 * rvList, tvAllMoney and btnSubmitPreemption fields, and makes both btnSubmitPreemption and
 * ivBlack call the same onViewClicked with the clicked view. unbind reverses this by nulling the
 * three fields and detaching both listeners, and it may run only once.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of PhoneNumberPreemptionDialog
 * (R.layout.dialog_phone_number_preemption). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class PhoneNumberPreemptionDialog_ViewBinding implements Unbinder {
  private PhoneNumberPreemptionDialog target;

  private View btnSubmitPreemptionView;
  private View ivBlackView;

  public PhoneNumberPreemptionDialog_ViewBinding(final PhoneNumberPreemptionDialog target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    // One lookup serves both the field and the click listener, and the description names both uses
    // so that a failure message covers either.
    view = Utils.findRequiredView(source, R.id.btnSubmitPreemption, "field 'btnSubmitPreemption' and method 'onViewClicked'");
    // castView throws if the view found under btnSubmitPreemption is not a Button.
    target.btnSubmitPreemption = Utils.castView(view, R.id.btnSubmitPreemption, "field 'btnSubmitPreemption'", Button.class);
    btnSubmitPreemptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBlack, "method 'onViewClicked'");
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneNumberPreemptionDialog target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvAllMoney = null;
    target.btnSubmitPreemption = null;

    btnSubmitPreemptionView.setOnClickListener(null);
    btnSubmitPreemptionView = null;
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
  }
}
