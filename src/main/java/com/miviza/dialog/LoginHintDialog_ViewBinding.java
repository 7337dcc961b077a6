/*
 * Wires a LoginHintDialog to its inflated view. The constructor fills tvContent and gives
 * btnCancel and btnConfirm debounced listeners that both call target.onViewClicked, so that method
 * must tell the two buttons apart by view id. The two View fields exist only so unbind can find
 * the buttons again and detach them. unbind clears target before anything else, so it can run at
 * most once.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds tvContent and sends btnCancel and btnConfirm clicks to onViewClicked.
 */
public class LoginHintDialog_ViewBinding implements Unbinder {
  private LoginHintDialog target;

  private View btnCancelView;

  private View btnConfirmView;

  public LoginHintDialog_ViewBinding(final LoginHintDialog target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception message when the id is missing or the view is
    // not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
