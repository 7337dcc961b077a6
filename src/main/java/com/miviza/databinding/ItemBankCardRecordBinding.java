/*
 * Inflates or wraps the item_bank_card_record layout and keeps typed references to its
 * ConstraintLayout root, an ImageView and three TextViews. inflate always ends in bind, and bind
 * is the only path to the private constructor. The constructor runs only after each of the four
 * child views is found, so every public field is non-null.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ItemBankCardRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private ItemBankCardRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCardId, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCardId = tvCardId;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and calls addView on parent,
    // so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bank_card_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; if tvCardId and tvName are both missing, only tvCardId is
      // reported.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }

      TextView tvCardId = ViewBindings.findChildViewById(rootView, R.id.tvCardId);
      if (tvCardId == null) {
        id = R.id.tvCardId;
        break missingId;
      }

      TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tvInfo);
      if (tvInfo == null) {
        id = R.id.tvInfo;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemBankCardRecordBinding((ConstraintLayout) rootView, ivIcon, tvCardId, tvInfo,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:type/entry, e.g. "<package>:id/ivIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
