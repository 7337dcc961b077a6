/*
 * Inflates or wraps the item_account layout and keeps typed references to its RelativeLayout root,
 * one ImageView and two TextViews. inflate creates the tree and always passes it to bind. bind
 * confirms all three child views before calling the private constructor, so each public field is
 * non-null.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectSign;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private ItemAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelectSign,
      @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelectSign = ivSelectSign;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the step below attaches instead and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order; if tvMoney and tvName are both missing, only tvMoney is
      // reported.
      ImageView ivSelectSign = ViewBindings.findChildViewById(rootView, R.id.ivSelectSign);
      if (ivSelectSign == null) {
        id = R.id.ivSelectSign;
        break missingId;
      }

      TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tvMoney);
      if (tvMoney == null) {
        id = R.id.tvMoney;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      // ClassCastException results if the root view is not a RelativeLayout.
      return new ItemAccountBinding((RelativeLayout) rootView, ivSelectSign, tvMoney, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:type/entry name, e.g. "<package>:id/ivSelectSign".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
