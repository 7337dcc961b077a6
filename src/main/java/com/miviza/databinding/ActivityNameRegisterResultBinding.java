/*
 * Binds the activity_name_register_result layout to a holder with its LinearLayoutCompat root and
 * one Button, btnQuery. Both inflate overloads build the tree and pass its root to bind. bind
 * looks btnQuery up and either wraps it with the root or throws a NullPointerException naming the
 * absent id, so a holder never carries a null view.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ActivityNameRegisterResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnQuery;

  private ActivityNameRegisterResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnQuery) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameRegisterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameRegisterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that inflate returns the layout's own root rather than parent.
    // Attaching is then done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_name_register_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameRegisterResultBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the code breaks out of this labelled block, skipping the return, and
    // reaches the throw with id still holding the id that was searched.
    missingId: {
      id = R.id.btnQuery;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityNameRegisterResultBinding((LinearLayoutCompat) rootView, btnQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
