/*
 * Connects a UserInfoDialog to its inflated layout: the constructor looks up the three EditText
 * fields and stores them on the dialog, and wires the ivBlack and btnSubmit views to the dialog's
 * onViewClicked through debouncing click listeners. unbind reverses all of this and can run only
 * once; a second call throws.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class UserInfoDialog_ViewBinding implements Unbinder {
  private UserInfoDialog target;

  private View view7f0900f2;

  private View view7f090050;

  public UserInfoDialog_ViewBinding(final UserInfoDialog target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etSite = Utils.findRequiredViewAsType(source, R.id.etSite, "field 'etSite'", EditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.etIDCard, "field 'etIDCard'", EditText.class);
    // The two clicked views are kept in fields so that unbind can later remove their listeners.
    view = Utils.findRequiredView(source, R.id.ivBlack, "method 'onViewClicked'");
    view7f0900f2 = view;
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
    UserInfoDialog target = this.target;
    // target is nulled before anything else is cleared, which is what makes a repeated unbind
    // throw IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etSite = null;
    target.etIDCard = null;

    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
  }
}
