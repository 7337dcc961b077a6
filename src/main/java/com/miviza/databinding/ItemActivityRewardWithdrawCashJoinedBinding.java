/*
 * Inflates or wraps the item_activity_reward_withdraw_cash_joined layout and keeps typed
 * references to its LinearLayout root, a CheckBox and four TextViews. Both inflate overloads
 * finish in bind, and bind is the only caller of the private constructor. Construction happens
 * only after all five child ids are found, so every public field is non-null. The references are
 * final and stay tied to the bound tree.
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

public final class ItemActivityRewardWithdrawCashJoinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  private ItemActivityRewardWithdrawCashJoinedBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull TextView tvMoney, @NonNull TextView tvNumber,
      @NonNull TextView tvRemark, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvMoney = tvMoney;
    this.tvNumber = tvNumber;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityRewardWithdrawCashJoinedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityRewardWithdrawCashJoinedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because of the false argument; the next step does, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_activity_reward_withdraw_cash_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityRewardWithdrawCashJoinedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order matches field order; if tvNumber and tvTime are both missing, only tvNumber
      // is reported.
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

      TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tvNumber);
      if (tvNumber == null) {
        id = R.id.tvNumber;
        break missingId;
      }

      TextView tvRemark = ViewBindings.findChildViewById(rootView, R.id.tvRemark);
      if (tvRemark == null) {
        id = R.id.tvRemark;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      // Throws ClassCastException when the root view is not a LinearLayout.
      return new ItemActivityRewardWithdrawCashJoinedBinding((LinearLayout) rootView, cbSelect,
          tvMoney, tvNumber, tvRemark, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is in package:type/entry form, e.g. "<package>:id/tvRemark".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
