/*
 * Inflates or wraps the item_activity_income layout and exposes typed references to its
 * LinearLayout root, a CheckBox and four TextViews. inflate builds the tree and passes it to bind.
 * bind looks up every required id and only then calls the private constructor, so none of the five
 * public fields is ever null. The fields are final and stay bound to one view tree.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ItemActivityIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemActivityIncomeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull TextView tvMoney, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvMoney = tvMoney;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_activity_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityIncomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in field order and the first missing one stops the search, e.g. with
      // tvState and tvType absent the error names tvState.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, R.id.cbSelect);
      if (cbSelect == null) {
        id = R.id.cbSelect;
        break missingId;
      }

      TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tvMoney);
      if (tvMoney == null) {
        id = R.id.tvMoney;
        break missingId;
      }

      TextView tvState = ViewBindings.findChildViewById(rootView, R.id.tvState);
      if (tvState == null) {
        id = R.id.tvState;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tvType);
      if (tvType == null) {
        id = R.id.tvType;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemActivityIncomeBinding((LinearLayout) rootView, cbSelect, tvMoney, tvState,
          tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, e.g. "Missing required view with ID:
    // <package>:id/cbSelect".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
