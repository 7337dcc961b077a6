/*
 * Wires ModifyRegisterPhoneNumberActivity's annotated fields and click handler. The constructor
 * looks up each view under the given root, assigns it to the activity, and routes clicks on both
 * buttons to onViewClicked. It keeps the two button views so that unbind can detach their
 * listeners. unbind then nulls the activity's fields and clears those listeners, and it may run
 * only once.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class ModifyRegisterPhoneNumberActivity_ViewBinding implements Unbinder {
  private ModifyRegisterPhoneNumberActivity target;

  private View btnGetSMSVerifyCodeView;

  private View btnSubmitView;

  public ModifyRegisterPhoneNumberActivity_ViewBinding(ModifyRegisterPhoneNumberActivity target) {
    // When only the activity is given, its window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyRegisterPhoneNumberActivity_ViewBinding(final ModifyRegisterPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvOriginalPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvOriginalPhoneNumber, "field 'tvOriginalPhoneNumber'", TextView.class);
    target.etNewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etNewPhoneNumber, "field 'etNewPhoneNumber'", EditText.class);
    target.etSMSVerifyCode = Utils.findRequiredViewAsType(source, R.id.etSMSVerifyCode, "field 'etSMSVerifyCode'", EditText.class);
    // One lookup serves both the field and the click binding; if the view is missing,
    // findRequiredView throws with the given description.
    view = Utils.findRequiredView(source, R.id.btnGetSMSVerifyCode, "field 'btnGetSMSVerifyCode' and method 'onViewClicked'");
    target.btnGetSMSVerifyCode = Utils.castView(view, R.id.btnGetSMSVerifyCode, "field 'btnGetSMSVerifyCode'", Button.class);
    btnGetSMSVerifyCodeView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable task runs, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyRegisterPhoneNumberActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginalPhoneNumber = null;
    target.etNewPhoneNumber = null;
    target.etSMSVerifyCode = null;
    target.btnGetSMSVerifyCode = null;

    btnGetSMSVerifyCodeView.setOnClickListener(null);
    btnGetSMSVerifyCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
