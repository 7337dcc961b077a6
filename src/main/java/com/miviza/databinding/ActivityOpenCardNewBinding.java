/*
 * Inflates or wraps the activity_open_card_new layout and resolves nineteen child views into final
 * fields, with the root cast to LinearLayout. The inflate overloads funnel into bind. bind finds
 * each ID in field order, stops at the first one that is absent, and turns its ID into a named
 * NullPointerException. An instance exists only after all nineteen lookups succeed, so no field is
 * ever null.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.activity_open_card_new; every field is non-null once
 * bind() returns.
 */
public final class ActivityOpenCardNewBinding implements ViewBinding {
  /**
   * Reached through getRoot, whose LinearLayout return type narrows ViewBinding's View.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final ImageView ivStep5;

  /**
   * llTimeParent has the same class as the root but is found by its own ID among the root's
   * descendants, so it never resolves to the root view itself.
   */
  @NonNull
  public final LinearLayout llTimeParent;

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
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeHint1;

  @NonNull
  public final TextView tvTimeHint2;

  /**
   * The four vStep fields are plain View, so their lookups accept any widget class and fail only
   * when the ID is absent.
   */
  @NonNull
  public final View vStep1;

  @NonNull
  public final View vStep2;

  @NonNull
  public final View vStep3;

  @NonNull
  public final View vStep4;

  /**
   * Private, so bind is the only caller. Arguments are positional and must follow the field order,
   * because same-typed neighbours swapped would still compile.
   */
  private ActivityOpenCardNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clStepParent, @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull ImageView ivStep4,
      @NonNull ImageView ivStep5, @NonNull LinearLayout llTimeParent, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvStep4,
      @NonNull TextView tvStep5, @NonNull TextView tvTime, @NonNull TextView tvTimeHint1,
      @NonNull TextView tvTimeHint2, @NonNull View vStep1, @NonNull View vStep2,
      @NonNull View vStep3, @NonNull View vStep4) {
    this.rootView = rootView;
    this.clStepParent = clStepParent;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.ivStep5 = ivStep5;
    this.llTimeParent = llTimeParent;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
    this.tvTime = tvTime;
    this.tvTimeHint1 = tvTimeHint1;
    this.tvTimeHint2 = tvTimeHint2;
    this.vStep1 = vStep1;
    this.vStep2 = vStep2;
    this.vStep3 = vStep3;
    this.vStep4 = vStep4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root layout_ attributes
    // get no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_open_card_new, parent, false);
    // Attaching needs a non-null parent. The view is added before bind runs, so a binding failure
    // leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null, either NullPointerException for a missing ID or
   * ClassCastException for a view or root of another class.
   */
  @NonNull
  public static ActivityOpenCardNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view in this order.
    int id;
    // Normal completion is only the return inside. The statements after the block run solely after
    // a break.
    missingId: {
      // Worked case: if ivStep5 and tvTime are both missing, the sixth lookup (ivStep5) breaks and
      // tvTime is never searched, so only ivStep5 is named.
      id = R.id.clStepParent;
      // The generic result is cast at this assignment. A view with this ID that is not a
      // ConstraintLayout throws ClassCastException here.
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

      id = R.id.ivStep5;
      ImageView ivStep5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep5 == null) {
        break missingId;
      }

      // A view with this ID that is not a LinearLayout makes this assignment throw rather than
      // break, so the failure carries no resource name.
      id = R.id.llTimeParent;
      LinearLayout llTimeParent = ViewBindings.findChildViewById(rootView, id);
      if (llTimeParent == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeHint1;
      TextView tvTimeHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint1 == null) {
        break missingId;
      }

      id = R.id.tvTimeHint2;
      TextView tvTimeHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint2 == null) {
        break missingId;
      }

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

      // This is the nineteenth and last lookup. Past it, every local passed to the constructor is
      // non-null.
      id = R.id.vStep4;
      View vStep4 = ViewBindings.findChildViewById(rootView, id);
      if (vStep4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityOpenCardNewBinding((LinearLayout) rootView, clStepParent, ivStep1, ivStep2,
          ivStep3, ivStep4, ivStep5, llTimeParent, tvStep1, tvStep2, tvStep3, tvStep4, tvStep5,
          tvTime, tvTimeHint1, tvTimeHint2, vStep1, vStep2, vStep3, vStep4);
    }
    // Reached only through a break, and reports the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to a package:type/entry name, for example one ending
    // in id/tvTime. getResourceName throws Resources.NotFoundException first if the ID is unknown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
