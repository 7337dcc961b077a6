/*
 * Looks up two EditText fields and a Button inside a given root view, stores them on the activity,
 * and sends clicks on two buttons to one handler, onViewClicked, which gets the clicked view.
 * unbind undoes this and can run only once per binding.
 */
package com.miviza.module.accountNumber.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of PasswordSendSmsActivity
 * (R.layout.activity_password_send_sms). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class PasswordSendSmsActivity_ViewBinding implements Unbinder {
  private PasswordSendSmsActivity target;

  /**
   * The button views are kept here because btnNext has no field on the activity, and unbind must
   * still reach both views to detach their listeners.
   */
  private View btnGetSMSVerifyCodeView;
  private View btnNextView;

  public PasswordSendSmsActivity_ViewBinding(PasswordSendSmsActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordSendSmsActivity_ViewBinding(final PasswordSendSmsActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etSMSVerifyCode = Utils.findRequiredViewAsType(source, R.id.etSMSVerifyCode, "field 'etSMSVerifyCode'", EditText.class);
    // One lookup serves both the field and the click listener. castView throws if the view found
    // under this id is not a Button.
    view = Utils.findRequiredView(source, R.id.btnGetSMSVerifyCode, "field 'btnGetSMSVerifyCode' and method 'onViewClicked'");
    target.btnGetSMSVerifyCode = Utils.castView(view, R.id.btnGetSMSVerifyCode, "field 'btnGetSMSVerifyCode'", Button.class);
    btnGetSMSVerifyCodeView = view;
    // The debouncing listener drops further clicks until the main thread posts a reset, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method with the clicked view, so the activity tells them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordSendSmsActivity target = this.target;
    // A second unbind throws here instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etSMSVerifyCode = null;
    target.btnGetSMSVerifyCode = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from views
    // that may outlive it.
    btnGetSMSVerifyCodeView.setOnClickListener(null);
    btnGetSMSVerifyCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
