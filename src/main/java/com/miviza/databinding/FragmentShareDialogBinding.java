/*
 * Inflates or wraps the fragment_share_dialog layout and exposes typed references to its
 * LinearLayout root, one Button, one ImageView and four TextViews. Callers obtain an instance
 * through inflate or bind, and inflate always ends in bind. bind alone calls the private
 * constructor, and only after each of the six views is found, so every public field is non-null.
 * The references are final and stay tied to the view tree that was bound.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class FragmentShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvWechat;

  private FragmentShareDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView ivQRCode, @NonNull TextView tvCopy, @NonNull TextView tvFriends,
      @NonNull TextView tvQQ, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivQRCode = ivQRCode;
    this.tvCopy = tvCopy;
    this.tvFriends = tvFriends;
    this.tvQQ = tvQQ;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below, so
    // attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and only the first absent id is reported, e.g. with both tvQQ
      // and tvWechat missing the message names tvQQ.
      Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        id = R.id.btnClose;
        break missingId;
      }

      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, R.id.ivQRCode);
      if (ivQRCode == null) {
        id = R.id.ivQRCode;
        break missingId;
      }

      TextView tvCopy = ViewBindings.findChildViewById(rootView, R.id.tvCopy);
      if (tvCopy == null) {
        id = R.id.tvCopy;
        break missingId;
      }

      TextView tvFriends = ViewBindings.findChildViewById(rootView, R.id.tvFriends);
      if (tvFriends == null) {
        id = R.id.tvFriends;
        break missingId;
      }

      TextView tvQQ = ViewBindings.findChildViewById(rootView, R.id.tvQQ);
      if (tvQQ == null) {
        id = R.id.tvQQ;
        break missingId;
      }

      TextView tvWechat = ViewBindings.findChildViewById(rootView, R.id.tvWechat);
      if (tvWechat == null) {
        id = R.id.tvWechat;
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentShareDialogBinding((LinearLayout) rootView, btnClose, ivQRCode, tvCopy,
          tvFriends, tvQQ, tvWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:type/entry name, such as "<package>:id/btnClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
