/*
 * Connects a WhiteCardDialog to its inflated layout: the constructor finds the three spinners and
 * three EditText fields and assigns them to the dialog, then routes clicks on ivBlack and
 * btnSubmit to the dialog's onViewClicked through debouncing listeners. unbind clears the dialog's
 * fields and both click listeners, and it throws if called a second time.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class WhiteCardDialog_ViewBinding implements Unbinder {
  private WhiteCardDialog target;

  private View view7f0900f2;

  private View view7f090050;

  public WhiteCardDialog_ViewBinding(final WhiteCardDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the expected type, so the layout must contain
    // every id listed here.
    target.sProvince = Utils.findRequiredViewAsType(source, R.id.sProvince, "field 'sProvince'", Spinner.class);
    target.sCity = Utils.findRequiredViewAsType(source, R.id.sCity, "field 'sCity'", Spinner.class);
    target.sServiceProvider = Utils.findRequiredViewAsType(source, R.id.sServiceProvider, "field 'sServiceProvider'", Spinner.class);
    target.etConsigneeName = Utils.findRequiredViewAsType(source, R.id.etConsigneeName, "field 'etConsigneeName'", EditText.class);
    target.etConsigneePhoneNumber = Utils.findRequiredViewAsType(source, R.id.etConsigneePhoneNumber, "field 'etConsigneePhoneNumber'", EditText.class);
    target.etConsigneeSite = Utils.findRequiredViewAsType(source, R.id.etConsigneeSite, "field 'etConsigneeSite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBlack, "method 'onViewClicked'");
    view7f0900f2 = view;
    // Both click targets share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f090050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhiteCardDialog target = this.target;
    // target is cleared before the fields, so a second unbind call fails on this check instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sProvince = null;
    target.sCity = null;
    target.sServiceProvider = null;
    target.etConsigneeName = null;
    target.etConsigneePhoneNumber = null;
    target.etConsigneeSite = null;

    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
  }
}
