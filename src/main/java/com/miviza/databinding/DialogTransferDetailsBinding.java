/*
 * Wraps the dialog_transfer_details layout, whose root is a FrameLayout. Its fields are a submit
 * button, an ImageView and the three RadioButtons rbAll, rbRecycle and rbTransfer. Both inflate
 * overloads end in bind, and bind can also wrap a tree that is already inflated. bind returns only
 * when all five ids resolve; otherwise it throws, naming the first missing id.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * A private constructor means every instance has passed bind's checks.
 */
public final class DialogTransferDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbRecycle;

  @NonNull
  public final RadioButton rbTransfer;

  private DialogTransferDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivBlack, @NonNull RadioButton rbAll, @NonNull RadioButton rbRecycle,
      @NonNull RadioButton rbTransfer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivBlack = ivBlack;
    this.rbAll = rbAll;
    this.rbRecycle = rbRecycle;
    this.rbTransfer = rbTransfer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent; the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_transfer_details, parent, false);
    // The inflater is always told not to attach, so adding to the parent happens once, here, and
    // only on request. That needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // Each step sets id before its lookup, so a break leaves the id of the view that failed.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivBlack;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbRecycle;
      RadioButton rbRecycle = ViewBindings.findChildViewById(rootView, id);
      if (rbRecycle == null) {
        break missingId;
      }

      id = R.id.rbTransfer;
      RadioButton rbTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rbTransfer == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a FrameLayout throws
      // ClassCastException.
      return new DialogTransferDetailsBinding((FrameLayout) rootView, btnSubmit, ivBlack, rbAll,
          rbRecycle, rbTransfer);
    }
    // If the layout lacks rbRecycle, for example, the first three checks pass and the message ends
    // with rbRecycle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
