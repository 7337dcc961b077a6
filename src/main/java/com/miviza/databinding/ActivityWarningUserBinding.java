/*
 * Gives activity code typed access to the list and three text views of activity_warning_user.
 * Inflation, whether standalone or into a parent, ends in bind. bind finds each required id under
 * the root in a fixed order and throws NullPointerException naming the first one not present. Only
 * when all are found is the private constructor called.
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

/**
 * Typed references to the views of R.layout.activity_warning_user; every field is non-null once
 * bind() returns.
 */
public final class ActivityWarningUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancellationUser;

  @NonNull
  public final TextView tvStopUser;

  @NonNull
  public final TextView tvWarningUser;

  private ActivityWarningUserBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextView tvCancellationUser, @NonNull TextView tvStopUser,
      @NonNull TextView tvWarningUser) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancellationUser = tvCancellationUser;
    this.tvStopUser = tvStopUser;
    this.tvWarningUser = tvWarningUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Return type narrowed to LinearLayout from ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static ActivityWarningUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_warning_user, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException, so
      // the two must be passed together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvList;
      // A null result means no view with this id was found under rootView; it triggers the break
      // that skips the remaining three lookups.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCancellationUser;
      TextView tvCancellationUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationUser == null) {
        break missingId;
      }

      id = R.id.tvStopUser;
      TextView tvStopUser = ViewBindings.findChildViewById(rootView, id);
      if (tvStopUser == null) {
        break missingId;
      }

      id = R.id.tvWarningUser;
      TextView tvWarningUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningUser == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityWarningUserBinding((LinearLayout) rootView, rvList, tvCancellationUser,
          tvStopUser, tvWarningUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the entry name, for example id/tvStopUser when only that view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
