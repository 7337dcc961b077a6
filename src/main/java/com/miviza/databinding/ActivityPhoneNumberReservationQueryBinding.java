/*
 * Holds typed references to the two buttons and three text inputs of
 * activity_phone_number_reservation_query. bind does all the lookups: each of the five ids is
 * searched under the given root in declaration order, and the first miss aborts with a
 * NullPointerException carrying that id's resource name. The two inflate overloads only inflate
 * the layout, optionally attach it to a parent, and then delegate to bind. Inflating and binding
 * an existing view therefore share the same checks.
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

/**
 * Typed references to the views of R.layout.activity_phone_number_reservation_query; every field
 * is non-null once bind() returns.
 */
public final class ActivityPhoneNumberReservationQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchPhoneNumber;

  @NonNull
  public final Button btnVerificationUserInfo;

  @NonNull
  public final EditText etIDCard;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etUserName;

  /**
   * Private; the only caller is bind, after all five views are confirmed non-null.
   */
  private ActivityPhoneNumberReservationQueryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchPhoneNumber, @NonNull Button btnVerificationUserInfo,
      @NonNull EditText etIDCard, @NonNull EditText etPhoneNumber, @NonNull EditText etUserName) {
    this.rootView = rootView;
    this.btnSearchPhoneNumber = btnSearchPhoneNumber;
    this.btnVerificationUserInfo = btnVerificationUserInfo;
    this.etIDCard = etIDCard;
    this.etPhoneNumber = etPhoneNumber;
    this.etUserName = etUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberReservationQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberReservationQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_phone_number_reservation_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberReservationQueryBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it holds exactly the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnSearchPhoneNumber;
      Button btnSearchPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btnVerificationUserInfo;
      Button btnVerificationUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnVerificationUserInfo == null) {
        break missingId;
      }

      id = R.id.etIDCard;
      EditText etIDCard = ViewBindings.findChildViewById(rootView, id);
      if (etIDCard == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException even though all five children were found.
      return new ActivityPhoneNumberReservationQueryBinding((LinearLayout) rootView,
          btnSearchPhoneNumber, btnVerificationUserInfo, etIDCard, etPhoneNumber, etUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking both etIDCard and etUserName yields a message naming only
    // id/etIDCard, since etIDCard is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
