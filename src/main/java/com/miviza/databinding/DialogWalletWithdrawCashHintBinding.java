/*
 * Gives typed, non-null access to the confirm button, close icon and six text views of one dialog
 * layout. Callers get an instance in one of two ways: inflate builds the layout from its resource
 * and may attach it to a parent, while bind works on a view that is already inflated. Both paths
 * end in bind. bind looks up each required child in a fixed order and calls the private
 * constructor only when all of them were found, so a returned binding never holds a missing view.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class DialogWalletWithdrawCashHintBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts it to FrameLayout, so the layout's root element must
   * be one or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddAmount;

  @NonNull
  public final TextView tvAddTaxable;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRealAmount;

  @NonNull
  public final TextView tvThisAmount;

  @NonNull
  public final TextView tvThisTaxable;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private DialogWalletWithdrawCashHintBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull TextView tvAddAmount,
      @NonNull TextView tvAddTaxable, @NonNull TextView tvCount, @NonNull TextView tvRealAmount,
      @NonNull TextView tvThisAmount, @NonNull TextView tvThisTaxable) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvAddAmount = tvAddAmount;
    this.tvAddTaxable = tvAddTaxable;
    this.tvCount = tvCount;
    this.tvRealAmount = tvRealAmount;
    this.tvThisAmount = tvThisAmount;
    this.tvThisTaxable = tvThisTaxable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletWithdrawCashHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static DialogWalletWithdrawCashHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters resolve against it. The false argument
    // keeps the inflater from attaching, so it returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_wallet_withdraw_cash_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletWithdrawCashHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAddAmount;
      TextView tvAddAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAmount == null) {
        break missingId;
      }

      id = R.id.tvAddTaxable;
      TextView tvAddTaxable = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTaxable == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvRealAmount;
      TextView tvRealAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAmount == null) {
        break missingId;
      }

      id = R.id.tvThisAmount;
      TextView tvThisAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvThisAmount == null) {
        break missingId;
      }

      id = R.id.tvThisTaxable;
      TextView tvThisTaxable = ViewBindings.findChildViewById(rootView, id);
      if (tvThisTaxable == null) {
        break missingId;
      }

      return new DialogWalletWithdrawCashHintBinding((FrameLayout) rootView, btnConfirm, ivClose,
          tvAddAmount, tvAddTaxable, tvCount, tvRealAmount, tvThisAmount, tvThisTaxable);
    }
    // Reached only through a break, so id still holds the first lookup that failed. If ivClose and
    // tvCount were both absent, only ivClose is named, because it is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
