/*
 * Binds the activity_pay_result layout to typed fields: inflate() builds the view tree from the
 * layout and hands its root to bind(), which looks up each required child by ID in a fixed order.
 * When every lookup succeeds, bind() passes the views to the private constructor, which stores
 * them in final fields, and getRoot() returns the LinearLayout root. The first lookup that finds
 * nothing stops the search and becomes a NullPointerException carrying that view's resource name.
 * Instances hold no state beyond these references and are built only through bind().
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Typed references to the views of R.layout.activity_pay_result; every field is non-null once
 * bind() returns.
 */
public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(); it is the same object bind() received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields follow the lookup order in bind() and the parameter order of the
   * constructor, so adding a view means adding it in all three places in the same position.
   */
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ConstraintLayout clStepParent;

  @NonNull
  public final ImageView ivNameAuthHint;

  @NonNull
  public final ImageView ivNotCardHint;

  @NonNull
  public final ImageView ivNotCardQRCode;

  @NonNull
  public final ImageView ivOpenCardHint;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  @NonNull
  public final ImageView ivStep5;

  @NonNull
  public final TextView tvNotCardHint;

  @NonNull
  public final TextView tvOpenCardAdvanceHint;

  @NonNull
  public final TextView tvOpenCardHint;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStep5;

  /**
   * vStep3 and vStep4 are typed as plain View, so bind() accepts a view of any class with those
   * IDs.
   */
  @NonNull
  public final View vStep3;

  @NonNull
  public final View vStep4;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull Button btnShare, @NonNull ConstraintLayout clStepParent,
      @NonNull ImageView ivNameAuthHint, @NonNull ImageView ivNotCardHint,
      @NonNull ImageView ivNotCardQRCode, @NonNull ImageView ivOpenCardHint,
      @NonNull ImageView ivResult, @NonNull ImageView ivStep3, @NonNull ImageView ivStep4,
      @NonNull ImageView ivStep5, @NonNull TextView tvNotCardHint,
      @NonNull TextView tvOpenCardAdvanceHint, @NonNull TextView tvOpenCardHint,
      @NonNull TextView tvResult, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvStep4, @NonNull TextView tvStep5, @NonNull View vStep3,
      @NonNull View vStep4) {
    // Only bind() calls this private constructor, and only after all 21 lookups returned non-null,
    // which is what makes the @NonNull promise on each field hold.
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnShare = btnShare;
    this.clStepParent = clStepParent;
    this.ivNameAuthHint = ivNameAuthHint;
    this.ivNotCardHint = ivNotCardHint;
    this.ivNotCardQRCode = ivNotCardQRCode;
    this.ivOpenCardHint = ivOpenCardHint;
    this.ivResult = ivResult;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.ivStep5 = ivStep5;
    this.tvNotCardHint = tvNotCardHint;
    this.tvOpenCardAdvanceHint = tvOpenCardAdvanceHint;
    this.tvOpenCardHint = tvOpenCardHint;
    this.tvResult = tvResult;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
    this.vStep3 = vStep3;
    this.vStep4 = vStep4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind(); for the inflate() paths that is the inflated layout root,
    // whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so layout
    // attributes on the root are not applied; the three-argument form takes a parent to supply
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView() is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view in this order.
    int id;
    // The labeled block lets every failed lookup jump to the same throw below; the return inside
    // the block is the only way out on success.
    missingId: {
      id = R.id.btnFinish;
      // findChildViewById infers its return type from this variable, so a view with this ID but an
      // incompatible class fails with ClassCastException at this assignment rather than yielding
      // null.
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clStepParent;
      ConstraintLayout clStepParent = ViewBindings.findChildViewById(rootView, id);
      if (clStepParent == null) {
        break missingId;
      }

      id = R.id.ivNameAuthHint;
      ImageView ivNameAuthHint = ViewBindings.findChildViewById(rootView, id);
      if (ivNameAuthHint == null) {
        break missingId;
      }

      id = R.id.ivNotCardHint;
      ImageView ivNotCardHint = ViewBindings.findChildViewById(rootView, id);
      if (ivNotCardHint == null) {
        break missingId;
      }

      id = R.id.ivNotCardQRCode;
      ImageView ivNotCardQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivNotCardQRCode == null) {
        break missingId;
      }

      id = R.id.ivOpenCardHint;
      ImageView ivOpenCardHint = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCardHint == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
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

      id = R.id.tvNotCardHint;
      TextView tvNotCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCardHint == null) {
        break missingId;
      }

      id = R.id.tvOpenCardAdvanceHint;
      TextView tvOpenCardAdvanceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCardAdvanceHint == null) {
        break missingId;
      }

      id = R.id.tvOpenCardHint;
      TextView tvOpenCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCardHint == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityPayResultBinding((LinearLayout) rootView, btnFinish, btnShare,
          clStepParent, ivNameAuthHint, ivNotCardHint, ivNotCardQRCode, ivOpenCardHint, ivResult,
          ivStep3, ivStep4, ivStep5, tvNotCardHint, tvOpenCardAdvanceHint, tvOpenCardHint, tvResult,
          tvStep2, tvStep3, tvStep4, tvStep5, vStep3, vStep4);
    }
    // Reached only through a break, and reports the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnFinish is found but btnShare is not, id still holds R.id.btnShare, so the
    // message ends with the resource name of btnShare in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
