/*
 * Inflates or wraps the activity_name_auth layout and resolves twenty-four child views, with the
 * root cast to LinearLayoutCompat. Both inflate overloads delegate to bind. bind runs the lookups
 * in field declaration order and breaks at the first ID it cannot find, so the error names only
 * one view even when several are absent. Construction happens only after all twenty-four lookups
 * succeed, and the fields are final, so an instance is fixed once returned.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.activity_name_auth; every field is non-null once
 * bind() returns.
 */
public final class ActivityNameAuthBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns LinearLayoutCompat rather than plain View, so callers
   * can use it without casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * clStepParent is looked up first, so if it is absent it is the one reported even when others
   * are missing too. The step views below are found by searching from the root, not from inside
   * this container.
   */
  @NonNull
  public final ConstraintLayout clStepParent;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  /**
   * ivSucceed5 and ivSucceed6 are checked after ivStep1 to ivStep4, so a missing ivStep ID is
   * always reported before either of them.
   */
  @NonNull
  public final ImageView ivSucceed5;

  @NonNull
  public final ImageView ivSucceed6;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStep5;

  @NonNull
  public final TextView tvStep6;

  @NonNull
  public final TextView tvStepHint1;

  @NonNull
  public final TextView tvStepHint2;

  @NonNull
  public final TextView tvStepHint3;

  @NonNull
  public final TextView tvStepHint4;

  @NonNull
  public final TextView tvStepHint5;

  @NonNull
  public final TextView tvStepHint6;

  /**
   * The five vStep fields are typed as plain View. Any widget class with these IDs therefore
   * satisfies the generic lookup, and these lookups cannot fail with ClassCastException.
   */
  @NonNull
  public final View vStep1;

  @NonNull
  public final View vStep2;

  @NonNull
  public final View vStep3;

  @NonNull
  public final View vStep4;

  @NonNull
  public final View vStep5;

  /**
   * The arguments are positional and many share a type. Swapping two adjacent TextView arguments,
   * here or in bind's return, would still compile but would bind the wrong views, so the order
   * must match the field list.
   */
  private ActivityNameAuthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clStepParent, @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull ImageView ivStep4,
      @NonNull ImageView ivSucceed5, @NonNull ImageView ivSucceed6, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvStep4,
      @NonNull TextView tvStep5, @NonNull TextView tvStep6, @NonNull TextView tvStepHint1,
      @NonNull TextView tvStepHint2, @NonNull TextView tvStepHint3, @NonNull TextView tvStepHint4,
      @NonNull TextView tvStepHint5, @NonNull TextView tvStepHint6, @NonNull View vStep1,
      @NonNull View vStep2, @NonNull View vStep3, @NonNull View vStep4, @NonNull View vStep5) {
    this.rootView = rootView;
    this.clStepParent = clStepParent;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.ivSucceed5 = ivSucceed5;
    this.ivSucceed6 = ivSucceed6;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
    this.tvStep6 = tvStep6;
    this.tvStepHint1 = tvStepHint1;
    this.tvStepHint2 = tvStepHint2;
    this.tvStepHint3 = tvStepHint3;
    this.tvStepHint4 = tvStepHint4;
    this.tvStepHint5 = tvStepHint5;
    this.tvStepHint6 = tvStepHint6;
    this.vStep1 = vStep1;
    this.vStep2 = vStep2;
    this.vStep3 = vStep3;
    this.vStep4 = vStep4;
    this.vStep5 = vStep5;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // This is the same object that bind received, so it is the view that inflate created or that
    // the caller passed in.
    return rootView;
  }

  @NonNull
  public static ActivityNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to generate LayoutParams from, so
    // whoever adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_name_auth, parent, false);
    // Adding the view requires a non-null parent here, and addView reuses the LayoutParams that
    // inflation derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the view has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityNameAuthBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view in this order.
    int id;
    // Any successful path returns inside this block. Falling out of it happens only through a
    // break.
    missingId: {
      // Worked case: if tvStep3 and vStep1 are both missing, lookups 1 to 9 pass, the tenth
      // (tvStep3) breaks, and vStep1 is never searched.
      id = R.id.clStepParent;
      // The lookup searches the root's descendants only and casts its result at this assignment. A
      // view with this ID but a different class throws ClassCastException instead of breaking.
      ConstraintLayout clStepParent = ViewBindings.findChildViewById(rootView, id);
      if (clStepParent == null) {
        break missingId;
      }

      id = R.id.ivStep1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.ivStep3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.ivStep4;
      ImageView ivStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep4 == null) {
        break missingId;
      }

      id = R.id.ivSucceed5;
      ImageView ivSucceed5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSucceed5 == null) {
        break missingId;
      }

      id = R.id.ivSucceed6;
      ImageView ivSucceed6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSucceed6 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tvStep5;
      TextView tvStep5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep5 == null) {
        break missingId;
      }

      id = R.id.tvStep6;
      TextView tvStep6 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep6 == null) {
        break missingId;
      }

      id = R.id.tvStepHint1;
      TextView tvStepHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepHint1 == null) {
        break missingId;
      }

      id = R.id.tvStepHint2;
      TextView tvStepHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepHint2 == null) {
        break missingId;
      }

      id = R.id.tvStepHint3;
      TextView tvStepHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepHint3 == null) {
        break missingId;
      }

      id = R.id.tvStepHint4;
      TextView tvStepHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepHint4 == null) {
        break missingId;
      }

      id = R.id.tvStepHint5;
      TextView tvStepHint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepHint5 == null) {
        break missingId;
      }

      id = R.id.tvStepHint6;
      TextView tvStepHint6 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepHint6 == null) {
        break missingId;
      }

      // Typed as View, so only a missing ID, not a class mismatch, can stop the method here.
      id = R.id.vStep1;
      View vStep1 = ViewBindings.findChildViewById(rootView, id);
      if (vStep1 == null) {
        break missingId;
      }

      id = R.id.vStep2;
      View vStep2 = ViewBindings.findChildViewById(rootView, id);
      if (vStep2 == null) {
        break missingId;
      }

      id = R.id.vStep3;
      View vStep3 = ViewBindings.findChildViewById(rootView, id);
      if (vStep3 == null) {
        break missingId;
      }

      id = R.id.vStep4;
      View vStep4 = ViewBindings.findChildViewById(rootView, id);
      if (vStep4 == null) {
        break missingId;
      }

      id = R.id.vStep5;
      View vStep5 = ViewBindings.findChildViewById(rootView, id);
      if (vStep5 == null) {
        // This is the last of the twenty-four breaks. Passing it means every local is non-null.
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new ActivityNameAuthBinding((LinearLayoutCompat) rootView, clStepParent, ivStep1,
          ivStep2, ivStep3, ivStep4, ivSucceed5, ivSucceed6, tvStep1, tvStep2, tvStep3, tvStep4,
          tvStep5, tvStep6, tvStepHint1, tvStepHint2, tvStepHint3, tvStepHint4, tvStepHint5,
          tvStepHint6, vStep1, vStep2, vStep3, vStep4, vStep5);
    }
    // Reached only through a break, and reports the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown explicitly rather than returning null, so callers never get a
    // partial binding. getResourceName itself throws Resources.NotFoundException for an ID these
    // resources do not know.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
