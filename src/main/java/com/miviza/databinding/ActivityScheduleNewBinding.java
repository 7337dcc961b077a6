/*
 * Gives typed access to the eleven child views of the schedule layout, which are two buttons, a
 * text field, a list, five spinners and two text views, plus its LinearLayout root. Both inflate
 * overloads feed the inflated root into bind. bind checks every ID in a fixed sequence and returns
 * an instance only when all are present and the root is a LinearLayout. Otherwise it throws, so
 * callers never receive a partly filled binding.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.activity_schedule_new; every field is non-null once
 * bind() returns.
 */
public final class ActivityScheduleNewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; this is the view an activity would pass to
   * setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final Spinner sBaseType;

  @NonNull
  public final Spinner sOrderState;

  @NonNull
  public final Spinner sPackage;

  @NonNull
  public final Spinner sShareType;

  @NonNull
  public final Spinner sState;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so instances come only from bind after all eleven lookups succeed; the argument order
   * must match the order of the fields it assigns.
   */
  private ActivityScheduleNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnQuery,
      @NonNull Button btnReset, @NonNull EditText etPhoneNumber, @NonNull RecyclerView rvOrderList,
      @NonNull Spinner sBaseType, @NonNull Spinner sOrderState, @NonNull Spinner sPackage,
      @NonNull Spinner sShareType, @NonNull Spinner sState, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.btnReset = btnReset;
    this.etPhoneNumber = etPhoneNumber;
    this.rvOrderList = rvOrderList;
    this.sBaseType = sBaseType;
    this.sOrderState = sOrderState;
    this.sPackage = sPackage;
    this.sShareType = sShareType;
    this.sState = sState;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params derived from its layout attributes,
    // and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_schedule_new, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view in this order.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // remaining lookups and the constructor. The IDs are checked in alphabetical order of their
    // names, so when several views are missing only the alphabetically first one is reported.
    missingId: {
      id = R.id.btnQuery;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.sBaseType;
      // Assigning to a Spinner local casts the found view; a view with this ID of another class
      // throws ClassCastException instead of returning null.
      Spinner sBaseType = ViewBindings.findChildViewById(rootView, id);
      if (sBaseType == null) {
        break missingId;
      }

      id = R.id.sOrderState;
      Spinner sOrderState = ViewBindings.findChildViewById(rootView, id);
      if (sOrderState == null) {
        break missingId;
      }

      id = R.id.sPackage;
      Spinner sPackage = ViewBindings.findChildViewById(rootView, id);
      if (sPackage == null) {
        break missingId;
      }

      id = R.id.sShareType;
      Spinner sShareType = ViewBindings.findChildViewById(rootView, id);
      if (sShareType == null) {
        break missingId;
      }

      id = R.id.sState;
      Spinner sState = ViewBindings.findChildViewById(rootView, id);
      if (sState == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      // Last of the eleven checks; getting past it means every local is non-null.
      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityScheduleNewBinding((LinearLayout) rootView, btnQuery, btnReset,
          etPhoneNumber, rvOrderList, sBaseType, sOrderState, sPackage, sShareType, sState,
          tvEndDate, tvStartDate);
    }
    // Example: if the first six views are found but sPackage is not, id holds R.id.sPackage.
    // getResourceName turns it into a name of the form package:type/entry, ending in
    // "id/sPackage", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
