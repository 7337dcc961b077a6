/*
 * Binds the dialog_wallet_withdraw_cash layout under a FrameLayout root. Its fields are a confirm
 * button, the etMoney EditText, a close ImageView, two RadioButtons with the RadioGroup rgPayMode,
 * and three TextViews. Either inflate overload inflates the layout and calls bind. bind looks up
 * all nine ids in a fixed order and builds the binding only if every one resolves. Otherwise it
 * throws NullPointerException with the first missing id's resource name.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Every instance comes from bind, so all nine public fields are non-null.
 */
public final class DialogWalletWithdrawCashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  /**
   * bind finds the group by its own id. Nothing here links it to the two RadioButton fields, which
   * are also found by their own ids.
   */
  @NonNull
  public final RadioGroup rgPayMode;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvPreTax;

  @NonNull
  public final TextView tvTaxHint1;

  /**
   * Receives the nine views in the order bind found them and stores each in its matching final
   * field. Changing the parameter order means changing the call in bind too.
   */
  private DialogWalletWithdrawCashBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etMoney, @NonNull ImageView ivClose,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat, @NonNull RadioGroup rgPayMode,
      @NonNull TextView tvAllMoney, @NonNull TextView tvPreTax, @NonNull TextView tvTaxHint1) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etMoney = etMoney;
    this.ivClose = ivClose;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgPayMode = rgPayMode;
    this.tvAllMoney = tvAllMoney;
    this.tvPreTax = tvPreTax;
    this.tvTaxHint1 = tvTaxHint1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The root joins the parent below only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_wallet_withdraw_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletWithdrawCashBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // Nine lookups run in sequence, and each sets id first, so a break carries the id of the
    // failed lookup.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etMoney;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbAlipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rbWechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      // The group is checked after both RadioButtons. A layout missing both a RadioButton and
      // rgPayMode reports the RadioButton.
      id = R.id.rgPayMode;
      RadioGroup rgPayMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPayMode == null) {
        break missingId;
      }

      id = R.id.tvAllMoney;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tvPreTax;
      TextView tvPreTax = ViewBindings.findChildViewById(rootView, id);
      if (tvPreTax == null) {
        break missingId;
      }

      id = R.id.tvTaxHint1;
      TextView tvTaxHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxHint1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a FrameLayout throws
      // ClassCastException.
      return new DialogWalletWithdrawCashBinding((FrameLayout) rootView, btnConfirm, etMoney,
          ivClose, rbAlipay, rbWechat, rgPayMode, tvAllMoney, tvPreTax, tvTaxHint1);
    }
    // Converts the id left by the break into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so a layout that has dropped any of the nine views
    // is caught at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
