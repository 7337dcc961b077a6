/*
 * Wraps the register-account layout so callers reach its ten child views as typed fields instead
 * of looking each one up. Either inflate overload builds the tree from
 * R.layout.activity_register_account and passes the root to bind. bind finds every required view
 * by id and throws if any is absent, so any binding that exists holds all ten. An instance keeps
 * only final references into that one tree, and getRoot returns its outer LinearLayout.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Instances come only from bind, since the constructor is private, so a holder can use every field
 * without a null check.
 */
public final class ActivityRegisterAccountBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the inflated tree; it is kept private and handed out through getRoot,
   * and every public field below is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnGetSMSVerifyCode;

  @NonNull
  public final CheckBox cbPasswordVisible1;

  @NonNull
  public final CheckBox cbPasswordVisible2;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etSMSVerifyCode;

  @NonNull
  public final TextView tvProtocol;

  private ActivityRegisterAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnGetSMSVerifyCode, @NonNull CheckBox cbPasswordVisible1,
      @NonNull CheckBox cbPasswordVisible2, @NonNull CheckBox cbProtocol,
      @NonNull EditText etPassword1, @NonNull EditText etPassword2, @NonNull EditText etPhoneNumber,
      @NonNull EditText etSMSVerifyCode, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGetSMSVerifyCode = btnGetSMSVerifyCode;
    this.cbPasswordVisible1 = cbPasswordVisible1;
    this.cbPasswordVisible2 = cbPasswordVisible2;
    this.cbProtocol = cbProtocol;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etPhoneNumber = etPhoneNumber;
    this.etSMSVerifyCode = etSMSVerifyCode;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives layout parameters that suit it; attaching
    // happens on the next step, so attachToParent true with a null parent fails at parent.addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_register_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is absent the exception is thrown with
    // the new tree already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that
    // failed; lookups run in field order and stop at the first absent view, e.g. with btnConfirm
    // found but btnGetSMSVerifyCode absent, id is R.id.btnGetSMSVerifyCode and the eight later
    // checks never run.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnGetSMSVerifyCode;
      Button btnGetSMSVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSMSVerifyCode == null) {
        break missingId;
      }

      id = R.id.cbPasswordVisible1;
      CheckBox cbPasswordVisible1 = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordVisible1 == null) {
        break missingId;
      }

      id = R.id.cbPasswordVisible2;
      CheckBox cbPasswordVisible2 = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordVisible2 == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.etPassword1;
      EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.etPassword2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etSMSVerifyCode;
      EditText etSMSVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etSMSVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // All ten views were found; the cast requires the bound root to be a LinearLayout, otherwise
      // a ClassCastException is thrown here instead of the missing-view error.
      return new ActivityRegisterAccountBinding((LinearLayout) rootView, btnConfirm,
          btnGetSMSVerifyCode, cbPasswordVisible1, cbPasswordVisible2, cbProtocol, etPassword1,
          etPassword2, etPhoneNumber, etSMSVerifyCode, tvProtocol);
    }
    // Only reached through a break. The id becomes its full resource name, such as
    // "com.miviza:id/btnConfirm", so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
