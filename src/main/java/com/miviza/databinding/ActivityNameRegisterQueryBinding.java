/*
 * Binds the five views of activity_name_register_query to typed fields. inflate passes a freshly
 * inflated root to bind, which checks each id in order. bind then either builds the object or
 * throws for the first id that is not found.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ActivityNameRegisterQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayoutCompat llInfoParent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is its only caller. The two TextView arguments share a type, so swapping
   * tvPhone and tvStatus would compile but bind each field to the other's view.
   */
  private ActivityNameRegisterQueryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnQuery, @NonNull EditText etPhone,
      @NonNull LinearLayoutCompat llInfoParent, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.etPhone = etPhone;
    this.llInfoParent = llInfoParent;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameRegisterQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameRegisterQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only after inflating, so the returned root is the layout's own top view
    // and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_name_register_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameRegisterQueryBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    // After a break, id holds the first view not found, and only that one appears in the
    // exception, for example "com.miviza:id/etPhone".
    missingId: {
      id = R.id.btnQuery;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // Looked up as EditText. If the layout gives this id a view of another class, this
      // assignment throws ClassCastException.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llInfoParent;
      LinearLayoutCompat llInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (llInfoParent == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws even though every child was
      // found.
      return new ActivityNameRegisterQueryBinding((LinearLayoutCompat) rootView, btnQuery, etPhone,
          llInfoParent, tvPhone, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so no caller has to declare it. The method throws rather than
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
