/*
 * Binds the eight named widgets of the activity_login layout to final fields in one pass. Both
 * inflate overloads funnel into bind, which looks the widgets up by id one at a time in a fixed
 * order. It stops at the first one that cannot be found and reports it by resource name through
 * NullPointerException. Only a fully resolved set reaches the private constructor, so holders of
 * an instance never see a partial binding.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Typed references to the views of R.layout.activity_login; every field is non-null once bind()
 * returns.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPasswordVisible;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etPassword;

  /**
   * Typed as AutoCompleteTextView, unlike the plain EditText used for etPassword, so suggestion
   * adapters can be attached to it through this field.
   */
  @NonNull
  public final AutoCompleteTextView etUsername;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvResetPassword;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbPasswordVisible, @NonNull CheckBox cbProtocol,
      @NonNull EditText etPassword, @NonNull AutoCompleteTextView etUsername,
      @NonNull TextView tvProtocol, @NonNull TextView tvRegister,
      @NonNull TextView tvResetPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbPasswordVisible = cbPasswordVisible;
    this.cbProtocol = cbProtocol;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
    this.tvResetPassword = tvResetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes with no parent to generate LayoutParams
    // from, so they are dropped; use the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is invoked on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure exit: each null lookup breaks here with id still holding the id
    // that failed, so the code after the block can name it.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbPasswordVisible;
      CheckBox cbPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordVisible == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      AutoCompleteTextView etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvResetPassword;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout, and any other root throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, cbPasswordVisible,
          cbProtocol, etPassword, etUsername, tvProtocol, tvRegister, tvResetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
