/*
 * Binds PasswordSaveSucceedActivity's finish button both as a field and as a click source; taps
 * call onViewClicked with no argument. unbind nulls the field and removes the listener, and a
 * second unbind throws.
 */
package com.miviza.module.accountNumber.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of PasswordSaveSucceedActivity
 * (R.layout.activity_password_save_succeed). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class PasswordSaveSucceedActivity_ViewBinding implements Unbinder {
  private PasswordSaveSucceedActivity target;

  private View btnFinishView;

  public PasswordSaveSucceedActivity_ViewBinding(PasswordSaveSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordSaveSucceedActivity_ViewBinding(final PasswordSaveSucceedActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so if the id is missing, the error
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    // castView checks that the found view is a Button and throws with the field name if it is not.
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordSaveSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
