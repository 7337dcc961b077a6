/*
 * Binds the search button, protocol checkbox, ICCID input and identify image of the
 * activity_name_auth_iccid layout, whose root is a LinearLayoutCompat rather than a plain
 * LinearLayout. Inflation in either overload ends in bind, which resolves the four ids in order
 * and throws NullPointerException naming the first one that is missing. A successful bind hands
 * every view to the private constructor.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.activity_name_auth_iccid; every field is non-null once
 * bind() returns.
 */
public final class ActivityNameAuthIccidBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etICCID;

  @NonNull
  public final ImageView ivIdentify;

  private ActivityNameAuthIccidBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSearch, @NonNull CheckBox cbProtocol, @NonNull EditText etICCID,
      @NonNull ImageView ivIdentify) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cbProtocol = cbProtocol;
    this.etICCID = etICCID;
    this.ivIdentify = ivIdentify;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat type, so code using the root needs no cast.
    return rootView;
  }

  @NonNull
  public static ActivityNameAuthIccidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameAuthIccidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_name_auth_iccid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameAuthIccidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSearch;
      // The variable's declared type fixes the generic return type of findChildViewById, so a view
      // with this id that is not a Button fails here with ClassCastException rather than returning
      // null.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.etICCID;
      EditText etICCID = ViewBindings.findChildViewById(rootView, id);
      if (etICCID == null) {
        break missingId;
      }

      id = R.id.ivIdentify;
      ImageView ivIdentify = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentify == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new ActivityNameAuthIccidBinding((LinearLayoutCompat) rootView, btnSearch, cbProtocol,
          etICCID, ivIdentify);
    }
    // Resolves the failing id to its package:id/entry resource name. For example, with etICCID
    // absent but btnSearch and cbProtocol present, the message names id/etICCID and ivIdentify is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
