/*
 * Binds the activity_imsidetails layout to four typed TextView fields under a LinearLayout root.
 * Callers inflate through inflate, which ends in bind, or call bind on a view inflated elsewhere.
 * bind checks each of the four IDs and throws on the first absent one, so a built instance always
 * has all four set.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ActivityImsidetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvICCID;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPUK;

  @NonNull
  public final TextView tvSite;

  /**
   * Private and reached only from bind, after all four lookups have returned non-null views.
   */
  private ActivityImsidetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvICCID,
      @NonNull TextView tvOperator, @NonNull TextView tvPUK, @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.tvICCID = tvICCID;
    this.tvOperator = tvOperator;
    this.tvPUK = tvPUK;
    this.tvSite = tvSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImsidetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImsidetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies LayoutParams, and the attach, which needs a
    // non-null parent, is done separately below.
    View root = inflater.inflate(R.layout.activity_imsidetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImsidetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvICCID, tvOperator, tvPUK, tvSite. If tvPUK and tvSite are both
    // absent, id still holds tvPUK when the block breaks, so only tvPUK is named.
    missingId: {
      id = R.id.tvICCID;
      TextView tvICCID = ViewBindings.findChildViewById(rootView, id);
      if (tvICCID == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvPUK;
      TextView tvPUK = ViewBindings.findChildViewById(rootView, id);
      if (tvPUK == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      return new ActivityImsidetailsBinding((LinearLayout) rootView, tvICCID, tvOperator, tvPUK,
          tvSite);
    }
    // Builds a message such as "Missing required view with ID: com.miviza:id/tvSite" from the
    // numeric ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
