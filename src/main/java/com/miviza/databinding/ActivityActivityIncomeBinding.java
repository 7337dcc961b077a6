/*
 * Binds the activity income layout: a LinearLayout root that holds a RecyclerView and a hint
 * TextView. bind looks up the two children and throws with the missing ID's name if either is
 * absent, while vParent needs no lookup because it is the root itself.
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

public final class ActivityActivityIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSelectHint;

  /**
   * Same object as rootView; getRoot and vParent both return the one LinearLayout.
   */
  @NonNull
  public final LinearLayout vParent;

  private ActivityActivityIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvSelectHint,
      @NonNull LinearLayout vParent) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvSelectHint = tvSelectHint;
    this.vParent = vParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activity_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only rvList and tvSelectHint can be missing, so only they can end the block early; rvList is
    // tried first.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvSelectHint;
      TextView tvSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint == null) {
        break missingId;
      }

      // The root is reused rather than searched for, since it is the view the search starts from.
      LinearLayout vParent = (LinearLayout) rootView;

      // The root is cast twice to one type; if it is not a LinearLayout, ClassCastException comes
      // from the vParent cast first.
      return new ActivityActivityIncomeBinding((LinearLayout) rootView, rvList, tvSelectHint,
          vParent);
    }
    // Example: if tvSelectHint is absent, the message names R.id.tvSelectHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
