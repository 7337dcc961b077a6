/*
 * Binds the dialog_transfer_to_wallet_hint layout: a confirm button, a close ImageView and the
 * tvMoney TextView, under a FrameLayout root. Inflating creates the tree and calls bind. bind
 * finds the three views in order and throws on the first one that is missing, so a returned
 * binding never holds a null view.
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

/**
 * Instances come only from bind through the private constructor.
 */
public final class DialogTransferToWalletHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMoney;

  /**
   * Takes views already checked by bind and stores them in final fields.
   */
  private DialogTransferToWalletHintBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferToWalletHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferToWalletHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The root is attached below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_transfer_to_wallet_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferToWalletHintBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // btnConfirm is looked up first, then ivClose, then tvMoney. A missing btnConfirm ends the
    // search before the other two are tried.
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

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for any other root type.
      return new DialogTransferToWalletHintBinding((FrameLayout) rootView, btnConfirm, ivClose,
          tvMoney);
    }
    // id holds the view that was not found; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
