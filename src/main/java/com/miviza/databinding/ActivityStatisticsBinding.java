/*
 * Exposes the empty-state image, the pie chart and three text views of activity_statistics as
 * non-null fields. The chart's type comes from the com.github.mikephil.charting library, so the
 * layout must declare that view class for the lookup to produce it. bind checks the five ids in a
 * fixed order and throws on the first absent one. Both inflate overloads end in bind.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Typed references to the views of R.layout.activity_statistics; every field is non-null once
 * bind() returns.
 */
public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Assigned from a lookup whose generic type is PieChart, so a view with this id of any other
   * class fails with ClassCastException during bind.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvTime;

  private ActivityStatisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull PieChart pieChart, @NonNull TextView tvMoney, @NonNull TextView tvNowTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.pieChart = pieChart;
    this.tvMoney = tvMoney;
    this.tvNowTime = tvNowTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_* attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Everything needed for success lives inside this labeled block; falling out of it by break is
    // the only way to reach the throw below.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNowTime;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; other root types throw
      // ClassCastException.
      return new ActivityStatisticsBinding((LinearLayout) rootView, ivEmpty, pieChart, tvMoney,
          tvNowTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
