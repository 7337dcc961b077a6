/*
 * Binds a dialog's code field and three clickable views (two Buttons and ivClose) from a root view
 * the caller passes in, and sends every click to onViewClicked with the clicked view. unbind
 * clears the fields and listeners and throws if called again.
 */
package com.miviza.module.accountNumber.login.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of LoginCheckDialog (R.layout.dialog_login_check). Every id
 * here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class LoginCheckDialog_ViewBinding implements Unbinder {
  private LoginCheckDialog target;

  private View btnSendView;
  private View btnConfirmView;
  private View ivCloseView;

  /**
   * There is no decor-view form here, so the caller must pass the dialog's inflated content as
   * source, after it is created.
   */
  public LoginCheckDialog_ViewBinding(final LoginCheckDialog target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivClose has no field on the dialog. ivCloseView is the only reference to it, and unbind
    // needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one handler, which must switch on the view id to tell send,
        // confirm and close apart.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginCheckDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the guard above.
    this.target = null;

    target.etCode = null;
    target.btnSend = null;
    target.btnConfirm = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    // Each stored view loses its listener, so the dialog is no longer reachable through these
    // views.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
