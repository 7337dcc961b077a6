/*
 * Binds the views of an inflated layout to the fields of an OpenCardPackageFragment and sends taps
 * on the next button to the fragment's onViewClicked. The constructor looks up every view by id
 * under the given source. unbind undoes this exactly once: it clears every bound field and
 * detaches the click listener.
 */
package com.miviza.module.open_car.you;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class OpenCardPackageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it is set to null so that a later unbind call
   * can be detected.
   */
  private OpenCardPackageFragment target;

  /**
   * Kept separately because unbind clears target.btnNext before it needs this view to remove the
   * click listener.
   */
  private View btnNextView;

  public OpenCardPackageFragment_ViewBinding(final OpenCardPackageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, so a layout mismatch fails here rather than leaving a null field.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rvPackage, "field 'rvPackage'", RecyclerView.class);
    target.rvPackageExplain = Utils.findRequiredViewAsType(source, R.id.rvPackageExplain, "field 'rvPackageExplain'", RecyclerView.class);
    target.tvPrestoreMoney = Utils.findRequiredViewAsType(source, R.id.tvPrestoreMoney, "field 'tvPrestoreMoney'", TextView.class);
    target.tvPhoneNumberFee = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberFee, "field 'tvPhoneNumberFee'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both in any
    // error message.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the handler takes no argument.
        target.onViewClicked();
      }
    });
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cbProtocol, "field 'cbProtocol'", CheckBox.class);
    target.rbSparePhone = Utils.findRequiredViewAsType(source, R.id.rbSparePhone, "field 'rbSparePhone'", RadioButton.class);
    target.rbSpareQQ = Utils.findRequiredViewAsType(source, R.id.rbSpareQQ, "field 'rbSpareQQ'", RadioButton.class);
    target.rbSpareEmail = Utils.findRequiredViewAsType(source, R.id.rbSpareEmail, "field 'rbSpareEmail'", RadioButton.class);
    target.etSpare = Utils.findRequiredViewAsType(source, R.id.etSpare, "field 'etSpare'", EditText.class);
  }

  @Override
  public void unbind() {
    OpenCardPackageFragment target = this.target;
    // A repeated unbind fails loudly instead of nulling an already-cleared binding a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.rvPackage = null;
    target.rvPackageExplain = null;
    target.tvPrestoreMoney = null;
    target.tvPhoneNumberFee = null;
    target.btnNext = null;
    target.cbProtocol = null;
    target.rbSparePhone = null;
    target.rbSpareQQ = null;
    target.rbSpareEmail = null;
    target.etSpare = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
