/*
 * Binds a layout whose root is a LinearLayout to twenty-two typed child references of the
 * LinearLayout, LinearLayoutCompat, ScrollView and TextView types. Both inflate overloads create
 * the layout from its resource and pass the root to bind, which is the only path that builds an
 * instance. bind searches for every id in a fixed order, stops at the first missing one and throws
 * a NullPointerException naming it. A binding that is returned therefore holds all twenty-two
 * views.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class FragmentHomeAccountBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Separate from vWalletParent: this one is looked up by R.id.llWalletParent and typed
   * LinearLayout, while vWalletParent is a LinearLayoutCompat, so the layout must declare both
   * ids.
   */
  @NonNull
  public final LinearLayout llWalletParent;

  @NonNull
  public final TextView tvActivityRewards;

  @NonNull
  public final TextView tvChannelRewards;

  @NonNull
  public final TextView tvCommissionRewards;

  @NonNull
  public final TextView tvDevelopBusinessHall;

  @NonNull
  public final TextView tvDevelopUser;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvRecommendRewards;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvReserveGift;

  @NonNull
  public final TextView tvReserveTitle;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvWalletNumber;

  @NonNull
  public final TextView tvWalletTitle;

  @NonNull
  public final TextView tvWarningUser;

  /**
   * The only ScrollView reference. findChildViewById returns the found view unchecked, so a
   * different view type under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ScrollView vContent;

  @NonNull
  public final LinearLayout vDevelopBusinessHallParent;

  /**
   * Looked up as a TextView, unlike the other v-prefixed fields, which are layouts.
   */
  @NonNull
  public final TextView vEmpty;

  /**
   * vIncomeParent, vReserveParent and vWalletParent are LinearLayoutCompat, which is not a
   * subclass of LinearLayout, so their ids must sit on LinearLayoutCompat views in the layout.
   */
  @NonNull
  public final LinearLayoutCompat vIncomeParent;

  @NonNull
  public final LinearLayoutCompat vReserveParent;

  @NonNull
  public final LinearLayoutCompat vWalletParent;

  @NonNull
  public final LinearLayout vWarningUserParent;

  /**
   * Takes the twenty-two views in the same order in which bind finds them. Since many of them
   * share the TextView type, swapping two arguments would still compile and silently mislabel
   * fields.
   */
  private FragmentHomeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWalletParent, @NonNull TextView tvActivityRewards,
      @NonNull TextView tvChannelRewards, @NonNull TextView tvCommissionRewards,
      @NonNull TextView tvDevelopBusinessHall, @NonNull TextView tvDevelopUser,
      @NonNull TextView tvIntegral, @NonNull TextView tvRecommendRewards,
      @NonNull TextView tvReserve, @NonNull TextView tvReserveGift, @NonNull TextView tvReserveTitle,
      @NonNull TextView tvStatistics, @NonNull TextView tvWalletNumber,
      @NonNull TextView tvWalletTitle, @NonNull TextView tvWarningUser, @NonNull ScrollView vContent,
      @NonNull LinearLayout vDevelopBusinessHallParent, @NonNull TextView vEmpty,
      @NonNull LinearLayoutCompat vIncomeParent, @NonNull LinearLayoutCompat vReserveParent,
      @NonNull LinearLayoutCompat vWalletParent, @NonNull LinearLayout vWarningUserParent) {
    this.rootView = rootView;
    this.llWalletParent = llWalletParent;
    this.tvActivityRewards = tvActivityRewards;
    this.tvChannelRewards = tvChannelRewards;
    this.tvCommissionRewards = tvCommissionRewards;
    this.tvDevelopBusinessHall = tvDevelopBusinessHall;
    this.tvDevelopUser = tvDevelopUser;
    this.tvIntegral = tvIntegral;
    this.tvRecommendRewards = tvRecommendRewards;
    this.tvReserve = tvReserve;
    this.tvReserveGift = tvReserveGift;
    this.tvReserveTitle = tvReserveTitle;
    this.tvStatistics = tvStatistics;
    this.tvWalletNumber = tvWalletNumber;
    this.tvWalletTitle = tvWalletTitle;
    this.tvWarningUser = tvWarningUser;
    this.vContent = vContent;
    this.vDevelopBusinessHallParent = vDevelopBusinessHallParent;
    this.vEmpty = vEmpty;
    this.vIncomeParent = vIncomeParent;
    this.vReserveParent = vReserveParent;
    this.vWalletParent = vWalletParent;
    this.vWarningUserParent = vWarningUserParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs to cast to
    // LinearLayout. The parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_account, parent, false);
    // A value of true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order matches the field order. When several views are missing, only the earliest in
    // this sequence is reported.
    missingId: {
      id = R.id.llWalletParent;
      LinearLayout llWalletParent = ViewBindings.findChildViewById(rootView, id);
      if (llWalletParent == null) {
        break missingId;
      }

      id = R.id.tvActivityRewards;
      TextView tvActivityRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRewards == null) {
        break missingId;
      }

      id = R.id.tvChannelRewards;
      TextView tvChannelRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRewards == null) {
        break missingId;
      }

      id = R.id.tvCommissionRewards;
      TextView tvCommissionRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRewards == null) {
        break missingId;
      }

      id = R.id.tvDevelopBusinessHall;
      TextView tvDevelopBusinessHall = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopBusinessHall == null) {
        break missingId;
      }

      id = R.id.tvDevelopUser;
      TextView tvDevelopUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopUser == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvRecommendRewards;
      TextView tvRecommendRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendRewards == null) {
        break missingId;
      }

      id = R.id.tvReserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tvReserveGift;
      TextView tvReserveGift = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveGift == null) {
        break missingId;
      }

      id = R.id.tvReserveTitle;
      TextView tvReserveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTitle == null) {
        break missingId;
      }

      id = R.id.tvStatistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.tvWalletNumber;
      TextView tvWalletNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNumber == null) {
        break missingId;
      }

      id = R.id.tvWalletTitle;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.tvWarningUser;
      TextView tvWarningUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningUser == null) {
        break missingId;
      }

      // A view of the wrong type here shows up as ClassCastException, not as the missing-id
      // NullPointerException below.
      id = R.id.vContent;
      ScrollView vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vDevelopBusinessHallParent;
      LinearLayout vDevelopBusinessHallParent = ViewBindings.findChildViewById(rootView, id);
      if (vDevelopBusinessHallParent == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      TextView vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vIncomeParent;
      LinearLayoutCompat vIncomeParent = ViewBindings.findChildViewById(rootView, id);
      if (vIncomeParent == null) {
        break missingId;
      }

      id = R.id.vReserveParent;
      LinearLayoutCompat vReserveParent = ViewBindings.findChildViewById(rootView, id);
      if (vReserveParent == null) {
        break missingId;
      }

      id = R.id.vWalletParent;
      LinearLayoutCompat vWalletParent = ViewBindings.findChildViewById(rootView, id);
      if (vWalletParent == null) {
        break missingId;
      }

      id = R.id.vWarningUserParent;
      LinearLayout vWarningUserParent = ViewBindings.findChildViewById(rootView, id);
      if (vWarningUserParent == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null. The cast requires bind to
      // receive the layout's own root.
      return new FragmentHomeAccountBinding((LinearLayout) rootView, llWalletParent,
          tvActivityRewards, tvChannelRewards, tvCommissionRewards, tvDevelopBusinessHall,
          tvDevelopUser, tvIntegral, tvRecommendRewards, tvReserve, tvReserveGift, tvReserveTitle,
          tvStatistics, tvWalletNumber, tvWalletTitle, tvWarningUser, vContent,
          vDevelopBusinessHallParent, vEmpty, vIncomeParent, vReserveParent, vWalletParent,
          vWarningUserParent);
    }
    // id holds whichever lookup broke out. For example, with tvIntegral absent the message ends in
    // id/tvIntegral even if later views are also absent, because those lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
