/*
 * Gives typed access to the five child views of the promotion rewards layout and to its
 * LinearLayout root. Both inflate overloads end in bind, which looks up each child by resource ID
 * and then either builds an instance holding all of them or throws, naming the first ID that was
 * not found. An instance holds only final references set once in the constructor.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.activity_promotion_rewards; every field is non-null
 * once bind() returns.
 */
public final class ActivityPromotionRewardsBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type narrows ViewBinding's View to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvPromotionNumber;

  @NonNull
  public final TextView tvPromotionRewards;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all five
   * lookups and the root cast.
   */
  private ActivityPromotionRewardsBinding(@NonNull LinearLayout rootView, @NonNull Button btnQuery,
      @NonNull EditText etPhoneNumber, @NonNull RecyclerView rvList,
      @NonNull TextView tvPromotionNumber, @NonNull TextView tvPromotionRewards) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.etPhoneNumber = etPhoneNumber;
    this.rvList = rvList;
    this.tvPromotionNumber = tvPromotionNumber;
    this.tvPromotionRewards = tvPromotionRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from the root element, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_promotion_rewards, parent, false);
    // attachToParent needs a non-null parent; true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionRewardsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view in this order.
    int id;
    missingId: {
      id = R.id.btnQuery;
      // The lookup result is typed by the local variable, so a view with this ID but of another
      // class throws ClassCastException here rather than reaching the null check.
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvPromotionNumber;
      TextView tvPromotionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionNumber == null) {
        break missingId;
      }

      id = R.id.tvPromotionRewards;
      TextView tvPromotionRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionRewards == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPromotionRewardsBinding((LinearLayout) rootView, btnQuery, etPhoneNumber,
          rvList, tvPromotionNumber, tvPromotionRewards);
    }
    // Example: if btnQuery and etPhoneNumber are found but rvList is not, id still holds
    // R.id.rvList, and the message ends with a name such as "...:id/rvList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
