/*
 * Binds the activity_income_history layout to a RecyclerView list and a TextView under a
 * LinearLayout root. inflate hands the inflated view to bind, which checks both IDs before
 * building the instance.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ActivityIncomeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTime;

  private ActivityIncomeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only shapes LayoutParams, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_income_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // rvList is checked first, so if both views are missing, the exception names rvList and tvTime
    // is never looked up.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityIncomeHistoryBinding((LinearLayout) rootView, rvList, tvTime);
    }
    // getResourceName gives the full name of the failing ID, for example com.miviza:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
