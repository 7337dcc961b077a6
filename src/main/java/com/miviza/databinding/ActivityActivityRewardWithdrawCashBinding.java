/*
 * Binds the reward withdraw cash layout: a LinearLayout root with a submit button, an all-select
 * CheckBox, three LinearLayout sections, a RadioGroup and two RadioButtons, a RecyclerView and a
 * money TextView. The inflate overloads create the view tree and pass it to bind, which finds all
 * ten children by ID in declaration order or throws naming the first one missing. Fields are final
 * and set once by the private constructor.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ActivityActivityRewardWithdrawCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final LinearLayout llBottomParent;

  /**
   * llTopJoined and llTopNotJoined are two separate views; this class holds both and has no logic
   * linking them.
   */
  @NonNull
  public final LinearLayout llTopJoined;

  @NonNull
  public final LinearLayout llTopNotJoined;

  /**
   * rbJoined and rbNotJoined are found from the root on their own, so bind does not check that
   * they sit inside rgType.
   */
  @NonNull
  public final RadioButton rbJoined;

  @NonNull
  public final RadioButton rbNotJoined;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMoney;

  private ActivityActivityRewardWithdrawCashBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull CheckBox cbAllSelect,
      @NonNull LinearLayout llBottomParent, @NonNull LinearLayout llTopJoined,
      @NonNull LinearLayout llTopNotJoined, @NonNull RadioButton rbJoined,
      @NonNull RadioButton rbNotJoined, @NonNull RadioGroup rgType, @NonNull RecyclerView rvList,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAllSelect = cbAllSelect;
    this.llBottomParent = llBottomParent;
    this.llTopJoined = llTopJoined;
    this.llTopNotJoined = llTopNotJoined;
    this.rbJoined = rbJoined;
    this.rbNotJoined = rbNotJoined;
    this.rgType = rgType;
    this.rvList = rvList;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityRewardWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityRewardWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever attachToParent says; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.activity_activity_reward_withdraw_cash, parent, false);
    // Requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityRewardWithdrawCashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out on a null leaves the
    // failing ID for the error message below.
    missingId: {
      id = R.id.btnSubmit;
      // A view of another class under this ID makes the generic return fail with
      // ClassCastException instead of a missing-view error.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbAllSelect;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.llBottomParent;
      LinearLayout llBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomParent == null) {
        break missingId;
      }

      id = R.id.llTopJoined;
      LinearLayout llTopJoined = ViewBindings.findChildViewById(rootView, id);
      if (llTopJoined == null) {
        break missingId;
      }

      id = R.id.llTopNotJoined;
      LinearLayout llTopNotJoined = ViewBindings.findChildViewById(rootView, id);
      if (llTopNotJoined == null) {
        break missingId;
      }

      id = R.id.rbJoined;
      RadioButton rbJoined = ViewBindings.findChildViewById(rootView, id);
      if (rbJoined == null) {
        break missingId;
      }

      id = R.id.rbNotJoined;
      RadioButton rbNotJoined = ViewBindings.findChildViewById(rootView, id);
      if (rbNotJoined == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityActivityRewardWithdrawCashBinding((LinearLayout) rootView, btnSubmit,
          cbAllSelect, llBottomParent, llTopJoined, llTopNotJoined, rbJoined, rbNotJoined, rgType,
          rvList, tvMoney);
    }
    // Example: if rgType is absent, the seven earlier lookups succeed, id is R.id.rgType, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
