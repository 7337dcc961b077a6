/*
 * Binds the activity_imsi_query layout, whose root is a LinearLayout, to two typed fields: a
 * button and a text input. inflate builds the layout and passes it to bind, which looks up both
 * children by ID and constructs an instance only when both are present.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ActivityImsiQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final EditText etIMSI;

  private ActivityImsiQueryBinding(@NonNull LinearLayout rootView, @NonNull Button btnQuery,
      @NonNull EditText etIMSI) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.etIMSI = etIMSI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImsiQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImsiQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_imsi_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImsiQueryBinding bind(@NonNull View rootView) {
    int id;
    // If btnQuery is missing, the block breaks with id still naming it, so etIMSI is never checked
    // and the error reports btnQuery.
    missingId: {
      id = R.id.btnQuery;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.etIMSI;
      EditText etIMSI = ViewBindings.findChildViewById(rootView, id);
      if (etIMSI == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityImsiQueryBinding((LinearLayout) rootView, btnQuery, etIMSI);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
