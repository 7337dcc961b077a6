/*
 * Inflates or wraps the activity_name_auth_appointment layout and resolves thirteen child views
 * into final fields, with the root cast to LinearLayout. Both inflate overloads end in bind, which
 * looks each ID up in field order and stops at the first one that is absent. The constructor runs
 * only after every lookup has succeeded, so a returned object never holds a null view, and its
 * references never change afterwards.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Binds activity_name_auth_appointment: the reservation's number and customer, the two ID card tiles, the hand-held photo tile and the submit button, all required.
 */
public final class ActivityNameAuthAppointmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout clIDCardPhoto1;

  @NonNull
  public final FrameLayout clIDCardPhoto2;

  @NonNull
  public final FrameLayout clPhoto3;

  @NonNull
  public final ImageView ivIDCardPhoto1;

  @NonNull
  public final ImageView ivIDCardPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final TextView tvIDCardPhotoHint1;

  @NonNull
  public final TextView tvIDCardPhotoHint2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhotoHint3;

  @NonNull
  public final TextView tvReservateTime;

  /**
   * Private, so bind is the only caller, and every argument it passes has already passed a null
   * check.
   */
  private ActivityNameAuthAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit,
      @NonNull FrameLayout clIDCardPhoto1,
      @NonNull FrameLayout clIDCardPhoto2,
      @NonNull FrameLayout clPhoto3,
      @NonNull ImageView ivIDCardPhoto1,
      @NonNull ImageView ivIDCardPhoto2,
      @NonNull ImageView ivPhoto3,
      @NonNull TextView tvIDCardPhotoHint1,
      @NonNull TextView tvIDCardPhotoHint2,
      @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPhotoHint3,
      @NonNull TextView tvReservateTime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clIDCardPhoto1 = clIDCardPhoto1;
    this.clIDCardPhoto2 = clIDCardPhoto2;
    this.clPhoto3 = clPhoto3;
    this.ivIDCardPhoto1 = ivIDCardPhoto1;
    this.ivIDCardPhoto2 = ivIDCardPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.tvIDCardPhotoHint1 = tvIDCardPhotoHint1;
    this.tvIDCardPhotoHint2 = tvIDCardPhotoHint2;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhotoHint3 = tvPhotoHint3;
    this.tvReservateTime = tvReservateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameAuthAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameAuthAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets LayoutInflater build the root's LayoutParams from the
    // parent's type, while the returned view stays the inflated root.
    View root = inflater.inflate(R.layout.activity_name_auth_appointment, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload passes false, so
    // its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the view is already in parent before bind runs, so an exception from bind
    // leaves it added.
    return bind(root);
  }

  @NonNull
  public static ActivityNameAuthAppointmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A return from inside the block is the only way to finish normally, so the code after the
    // block runs only after a break.
    missingId: {
      // findChildViewById is generic and searches the root's descendants, not the root itself. A
      // view with this ID but an unrelated class throws ClassCastException at this assignment
      // instead of breaking.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
      if (btnSubmit == null) {
        // id is set only on the failure branch, just before each break, which is enough for the
        // compiler to treat it as definitely assigned after the block.
        id = R.id.btnSubmit;
        break missingId;
      }

      FrameLayout clIDCardPhoto1 = ViewBindings.findChildViewById(rootView, R.id.clIDCardPhoto1);
      if (clIDCardPhoto1 == null) {
        id = R.id.clIDCardPhoto1;
        break missingId;
      }

      FrameLayout clIDCardPhoto2 = ViewBindings.findChildViewById(rootView, R.id.clIDCardPhoto2);
      if (clIDCardPhoto2 == null) {
        id = R.id.clIDCardPhoto2;
        break missingId;
      }

      FrameLayout clPhoto3 = ViewBindings.findChildViewById(rootView, R.id.clPhoto3);
      if (clPhoto3 == null) {
        // If both clPhoto3 and tvName are absent, the check here breaks first, tvName is never
        // looked up, and the error names clPhoto3.
        id = R.id.clPhoto3;
        break missingId;
      }

      ImageView ivIDCardPhoto1 = ViewBindings.findChildViewById(rootView, R.id.ivIDCardPhoto1);
      if (ivIDCardPhoto1 == null) {
        id = R.id.ivIDCardPhoto1;
        break missingId;
      }

      ImageView ivIDCardPhoto2 = ViewBindings.findChildViewById(rootView, R.id.ivIDCardPhoto2);
      if (ivIDCardPhoto2 == null) {
        id = R.id.ivIDCardPhoto2;
        break missingId;
      }

      ImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, R.id.ivPhoto3);
      if (ivPhoto3 == null) {
        id = R.id.ivPhoto3;
        break missingId;
      }

      TextView tvIDCardPhotoHint1 = ViewBindings.findChildViewById(rootView, R.id.tvIDCardPhotoHint1);
      if (tvIDCardPhotoHint1 == null) {
        id = R.id.tvIDCardPhotoHint1;
        break missingId;
      }

      TextView tvIDCardPhotoHint2 = ViewBindings.findChildViewById(rootView, R.id.tvIDCardPhotoHint2);
      if (tvIDCardPhotoHint2 == null) {
        id = R.id.tvIDCardPhotoHint2;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.tvPhoneNumber);
      if (tvPhoneNumber == null) {
        id = R.id.tvPhoneNumber;
        break missingId;
      }

      TextView tvPhotoHint3 = ViewBindings.findChildViewById(rootView, R.id.tvPhotoHint3);
      if (tvPhotoHint3 == null) {
        id = R.id.tvPhotoHint3;
        break missingId;
      }

      TextView tvReservateTime = ViewBindings.findChildViewById(rootView, R.id.tvReservateTime);
      if (tvReservateTime == null) {
        id = R.id.tvReservateTime;
        break missingId;
      }

      // Even when every child is found, a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ActivityNameAuthAppointmentBinding((LinearLayout) rootView, btnSubmit, clIDCardPhoto1, clIDCardPhoto2, clPhoto3, ivIDCardPhoto1, ivIDCardPhoto2, ivPhoto3, tvIDCardPhotoHint1, tvIDCardPhotoHint2, tvName, tvPhoneNumber, tvPhotoHint3, tvReservateTime);
    }
    // getResourceName returns a package:type/entry string, for example one ending in id/tvName. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some fields
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
