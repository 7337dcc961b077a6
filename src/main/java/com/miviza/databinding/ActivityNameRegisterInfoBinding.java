/*
 * Binds the views of the layout activity_name_register_info to typed final fields, so screen code
 * can reach each one without its own lookups. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated root to bind, and both paths end in bind.
 * bind looks up every child id in a fixed order and builds the object only when all of them are
 * present; otherwise it throws on the first missing one. The root must be a LinearLayoutCompat,
 * and the object holds the views but no other state.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Instances come only from bind, so every public field refers to a view found under the same root.
 * Nothing here reassigns or clears the fields, and they stay valid for as long as that view tree
 * is in use.
 */
public final class ActivityNameRegisterInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayoutCompat rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field has the exact class that bind asks for. The lookup returns through an
   * unchecked generic type, so if the layout declares another view class for an id, the assignment
   * in bind fails with ClassCastException at run time rather than at compile time.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The FrameLayout, ImageView, TextView and parent fields carry the numbers 1 to 4 in their ids.
   * Code that works on one numbered slot has to pick the fields with the matching number, because
   * nothing here groups them.
   */
  @NonNull
  public final FrameLayout flFaceAuth;

  @NonNull
  public final FrameLayout flIDCardPhoto1;

  @NonNull
  public final FrameLayout flIDCardPhoto2;

  @NonNull
  public final FrameLayout flIDCardPhoto3;

  @NonNull
  public final FrameLayout flIDCardPhoto4;

  @NonNull
  public final ImageView ivFaceAuthHint;

  @NonNull
  public final ImageView ivFaceAuthSucceed;

  @NonNull
  public final ImageView ivIDCardPhoto1;

  @NonNull
  public final ImageView ivIDCardPhoto1Succeed;

  @NonNull
  public final ImageView ivIDCardPhoto2;

  @NonNull
  public final ImageView ivIDCardPhoto2Succeed;

  @NonNull
  public final ImageView ivIDCardPhoto3;

  @NonNull
  public final ImageView ivIDCardPhoto3Hint;

  @NonNull
  public final ImageView ivIDCardPhoto3Succeed;

  @NonNull
  public final ImageView ivIDCardPhoto4;

  @NonNull
  public final ImageView ivIDCardPhoto4Hint;

  @NonNull
  public final ImageView ivIDCardPhoto4Succeed;

  @NonNull
  public final LinearLayoutCompat llFaceAuthParent;

  @NonNull
  public final LinearLayoutCompat llIDCardPhoto1Parent;

  @NonNull
  public final LinearLayoutCompat llIDCardPhoto2Parent;

  @NonNull
  public final LinearLayoutCompat llIDCardPhoto3Parent;

  @NonNull
  public final LinearLayoutCompat llIDCardPhoto4Parent;

  /**
   * These two are looked up as LinearLayout, while the other parent fields are LinearLayoutCompat.
   * Changing either view's class in the layout means changing the field type here and the local
   * type in bind.
   */
  @NonNull
  public final LinearLayout llOCRBackParent;

  @NonNull
  public final LinearLayout llOCRFrontParent;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvFaceAuthResult;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvIDCardPhoto1Fail;

  @NonNull
  public final TextView tvIDCardPhoto1Succeed;

  @NonNull
  public final TextView tvIDCardPhoto2Fail;

  @NonNull
  public final TextView tvIDCardPhoto2Succeed;

  @NonNull
  public final TextView tvIDCardPhoto3Fail;

  @NonNull
  public final TextView tvIDCardPhoto3Succeed;

  @NonNull
  public final TextView tvIDCardPhoto4Fail;

  @NonNull
  public final TextView tvIDCardPhoto4Succeed;

  @NonNull
  public final TextView tvOCRBackResult;

  @NonNull
  public final TextView tvOCRBackTerm;

  @NonNull
  public final TextView tvOCRFrontName;

  @NonNull
  public final TextView tvOCRFrontNumber;

  @NonNull
  public final TextView tvOCRFrontResult;

  @NonNull
  public final TextView tvOCRFrontSite;

  /**
   * Private, so bind is its only caller. The arguments are positional, and many share a type:
   * there are twelve ImageView and eighteen TextView parameters. Swapping two of the same type
   * still compiles but binds each field to the wrong view, so the parameter order must match the
   * order of the arguments in bind's call.
   */
  private ActivityNameRegisterInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSubmit, @NonNull FrameLayout flFaceAuth,
      @NonNull FrameLayout flIDCardPhoto1, @NonNull FrameLayout flIDCardPhoto2,
      @NonNull FrameLayout flIDCardPhoto3, @NonNull FrameLayout flIDCardPhoto4,
      @NonNull ImageView ivFaceAuthHint, @NonNull ImageView ivFaceAuthSucceed,
      @NonNull ImageView ivIDCardPhoto1, @NonNull ImageView ivIDCardPhoto1Succeed,
      @NonNull ImageView ivIDCardPhoto2, @NonNull ImageView ivIDCardPhoto2Succeed,
      @NonNull ImageView ivIDCardPhoto3, @NonNull ImageView ivIDCardPhoto3Hint,
      @NonNull ImageView ivIDCardPhoto3Succeed, @NonNull ImageView ivIDCardPhoto4,
      @NonNull ImageView ivIDCardPhoto4Hint, @NonNull ImageView ivIDCardPhoto4Succeed,
      @NonNull LinearLayoutCompat llFaceAuthParent,
      @NonNull LinearLayoutCompat llIDCardPhoto1Parent,
      @NonNull LinearLayoutCompat llIDCardPhoto2Parent,
      @NonNull LinearLayoutCompat llIDCardPhoto3Parent,
      @NonNull LinearLayoutCompat llIDCardPhoto4Parent, @NonNull LinearLayout llOCRBackParent,
      @NonNull LinearLayout llOCRFrontParent, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvFaceAuthResult, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvIDCardPhoto1Fail, @NonNull TextView tvIDCardPhoto1Succeed,
      @NonNull TextView tvIDCardPhoto2Fail, @NonNull TextView tvIDCardPhoto2Succeed,
      @NonNull TextView tvIDCardPhoto3Fail, @NonNull TextView tvIDCardPhoto3Succeed,
      @NonNull TextView tvIDCardPhoto4Fail, @NonNull TextView tvIDCardPhoto4Succeed,
      @NonNull TextView tvOCRBackResult, @NonNull TextView tvOCRBackTerm,
      @NonNull TextView tvOCRFrontName, @NonNull TextView tvOCRFrontNumber,
      @NonNull TextView tvOCRFrontResult, @NonNull TextView tvOCRFrontSite) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flFaceAuth = flFaceAuth;
    this.flIDCardPhoto1 = flIDCardPhoto1;
    this.flIDCardPhoto2 = flIDCardPhoto2;
    this.flIDCardPhoto3 = flIDCardPhoto3;
    this.flIDCardPhoto4 = flIDCardPhoto4;
    this.ivFaceAuthHint = ivFaceAuthHint;
    this.ivFaceAuthSucceed = ivFaceAuthSucceed;
    this.ivIDCardPhoto1 = ivIDCardPhoto1;
    this.ivIDCardPhoto1Succeed = ivIDCardPhoto1Succeed;
    this.ivIDCardPhoto2 = ivIDCardPhoto2;
    this.ivIDCardPhoto2Succeed = ivIDCardPhoto2Succeed;
    this.ivIDCardPhoto3 = ivIDCardPhoto3;
    this.ivIDCardPhoto3Hint = ivIDCardPhoto3Hint;
    this.ivIDCardPhoto3Succeed = ivIDCardPhoto3Succeed;
    this.ivIDCardPhoto4 = ivIDCardPhoto4;
    this.ivIDCardPhoto4Hint = ivIDCardPhoto4Hint;
    this.ivIDCardPhoto4Succeed = ivIDCardPhoto4Succeed;
    this.llFaceAuthParent = llFaceAuthParent;
    this.llIDCardPhoto1Parent = llIDCardPhoto1Parent;
    this.llIDCardPhoto2Parent = llIDCardPhoto2Parent;
    this.llIDCardPhoto3Parent = llIDCardPhoto3Parent;
    this.llIDCardPhoto4Parent = llIDCardPhoto4Parent;
    this.llOCRBackParent = llOCRBackParent;
    this.llOCRFrontParent = llOCRFrontParent;
    this.tvErrorMsg = tvErrorMsg;
    this.tvFaceAuthResult = tvFaceAuthResult;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvIDCardPhoto1Fail = tvIDCardPhoto1Fail;
    this.tvIDCardPhoto1Succeed = tvIDCardPhoto1Succeed;
    this.tvIDCardPhoto2Fail = tvIDCardPhoto2Fail;
    this.tvIDCardPhoto2Succeed = tvIDCardPhoto2Succeed;
    this.tvIDCardPhoto3Fail = tvIDCardPhoto3Fail;
    this.tvIDCardPhoto3Succeed = tvIDCardPhoto3Succeed;
    this.tvIDCardPhoto4Fail = tvIDCardPhoto4Fail;
    this.tvIDCardPhoto4Succeed = tvIDCardPhoto4Succeed;
    this.tvOCRBackResult = tvOCRBackResult;
    this.tvOCRBackTerm = tvOCRBackTerm;
    this.tvOCRFrontName = tvOCRFrontName;
    this.tvOCRFrontNumber = tvOCRFrontNumber;
    this.tvOCRFrontResult = tvOCRFrontResult;
    this.tvOCRFrontSite = tvOCRFrontSite;
  }

  /**
   * Returns the root that was given to bind, already cast, so callers can hand it to
   * setContentView or add it to a parent without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML get no parent to turn
   * into layout parameters. The caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityNameRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly.
   */
  @NonNull
  public static ActivityNameRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. With attach set to
    // true it would return the parent instead of the new root, and bind would then search the
    // wrong view. Passing the parent still lets the root's layout attributes become layout
    // parameters that suit that parent.
    View root = inflater.inflate(R.layout.activity_name_register_info, parent, false);
    if (attachToParent) {
      // Adding the view after inflating gives the same tree as attaching during inflation, while
      // root keeps pointing at the layout's own top view.
      parent.addView(root);
    }
    // bind may throw. When attachToParent is true, the root has already been added to parent by
    // this point, so a failed bind leaves the inflated tree attached.
    return bind(root);
  }

  /**
   * Checks all 43 child ids under rootView, in the same order as the constructor parameters. It
   * returns a binding only when every one of them is found, so a caller never sees a partly filled
   * object.
   */
  @NonNull
  public static ActivityNameRegisterInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    // The block can end only by return or by break; no path falls through. The lines after the
    // block are therefore reached only after a failed lookup.
    missingId: {
      // id is set before each search, not after, so a break reports the view that was just
      // searched. Lookups after the first failure never run.
      id = R.id.btnSubmit;
      // The search covers the views below rootView and returns null when none has the id; rootView
      // itself is never matched. If rootView is not a ViewGroup, nothing is found, so this first
      // check fails and the error names btnSubmit.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.flFaceAuth;
      FrameLayout flFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (flFaceAuth == null) {
        break missingId;
      }

      id = R.id.flIDCardPhoto1;
      FrameLayout flIDCardPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (flIDCardPhoto1 == null) {
        break missingId;
      }

      id = R.id.flIDCardPhoto2;
      FrameLayout flIDCardPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (flIDCardPhoto2 == null) {
        break missingId;
      }

      id = R.id.flIDCardPhoto3;
      FrameLayout flIDCardPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (flIDCardPhoto3 == null) {
        break missingId;
      }

      id = R.id.flIDCardPhoto4;
      FrameLayout flIDCardPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (flIDCardPhoto4 == null) {
        break missingId;
      }

      id = R.id.ivFaceAuthHint;
      ImageView ivFaceAuthHint = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceAuthHint == null) {
        break missingId;
      }

      id = R.id.ivFaceAuthSucceed;
      ImageView ivFaceAuthSucceed = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceAuthSucceed == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto1;
      ImageView ivIDCardPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto1Succeed;
      ImageView ivIDCardPhoto1Succeed = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto1Succeed == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto2;
      ImageView ivIDCardPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto2 == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto2Succeed;
      ImageView ivIDCardPhoto2Succeed = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto2Succeed == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto3;
      ImageView ivIDCardPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto3 == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto3Hint;
      ImageView ivIDCardPhoto3Hint = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto3Hint == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto3Succeed;
      ImageView ivIDCardPhoto3Succeed = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto3Succeed == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto4;
      ImageView ivIDCardPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto4 == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto4Hint;
      ImageView ivIDCardPhoto4Hint = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto4Hint == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto4Succeed;
      ImageView ivIDCardPhoto4Succeed = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto4Succeed == null) {
        break missingId;
      }

      id = R.id.llFaceAuthParent;
      LinearLayoutCompat llFaceAuthParent = ViewBindings.findChildViewById(rootView, id);
      if (llFaceAuthParent == null) {
        break missingId;
      }

      id = R.id.llIDCardPhoto1Parent;
      LinearLayoutCompat llIDCardPhoto1Parent = ViewBindings.findChildViewById(rootView, id);
      if (llIDCardPhoto1Parent == null) {
        break missingId;
      }

      id = R.id.llIDCardPhoto2Parent;
      LinearLayoutCompat llIDCardPhoto2Parent = ViewBindings.findChildViewById(rootView, id);
      if (llIDCardPhoto2Parent == null) {
        break missingId;
      }

      id = R.id.llIDCardPhoto3Parent;
      LinearLayoutCompat llIDCardPhoto3Parent = ViewBindings.findChildViewById(rootView, id);
      if (llIDCardPhoto3Parent == null) {
        break missingId;
      }

      id = R.id.llIDCardPhoto4Parent;
      LinearLayoutCompat llIDCardPhoto4Parent = ViewBindings.findChildViewById(rootView, id);
      if (llIDCardPhoto4Parent == null) {
        break missingId;
      }

      id = R.id.llOCRBackParent;
      LinearLayout llOCRBackParent = ViewBindings.findChildViewById(rootView, id);
      if (llOCRBackParent == null) {
        break missingId;
      }

      id = R.id.llOCRFrontParent;
      LinearLayout llOCRFrontParent = ViewBindings.findChildViewById(rootView, id);
      if (llOCRFrontParent == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvFaceAuthResult;
      TextView tvFaceAuthResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceAuthResult == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tvIDCardPhoto1Fail;
      TextView tvIDCardPhoto1Fail = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardPhoto1Fail == null) {
        break missingId;
      }

      id = R.id.tvIDCardPhoto1Succeed;
      TextView tvIDCardPhoto1Succeed = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardPhoto1Succeed == null) {
        break missingId;
      }

      id = R.id.tvIDCardPhoto2Fail;
      TextView tvIDCardPhoto2Fail = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardPhoto2Fail == null) {
        break missingId;
      }

      id = R.id.tvIDCardPhoto2Succeed;
      TextView tvIDCardPhoto2Succeed = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardPhoto2Succeed == null) {
        break missingId;
      }

      id = R.id.tvIDCardPhoto3Fail;
      TextView tvIDCardPhoto3Fail = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardPhoto3Fail == null) {
        break missingId;
      }

      id = R.id.tvIDCardPhoto3Succeed;
      TextView tvIDCardPhoto3Succeed = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardPhoto3Succeed == null) {
        break missingId;
      }

      id = R.id.tvIDCardPhoto4Fail;
      TextView tvIDCardPhoto4Fail = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardPhoto4Fail == null) {
        break missingId;
      }

      id = R.id.tvIDCardPhoto4Succeed;
      TextView tvIDCardPhoto4Succeed = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardPhoto4Succeed == null) {
        break missingId;
      }

      id = R.id.tvOCRBackResult;
      TextView tvOCRBackResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRBackResult == null) {
        break missingId;
      }

      id = R.id.tvOCRBackTerm;
      TextView tvOCRBackTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRBackTerm == null) {
        break missingId;
      }

      id = R.id.tvOCRFrontName;
      TextView tvOCRFrontName = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRFrontName == null) {
        break missingId;
      }

      id = R.id.tvOCRFrontNumber;
      TextView tvOCRFrontNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRFrontNumber == null) {
        break missingId;
      }

      id = R.id.tvOCRFrontResult;
      TextView tvOCRFrontResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRFrontResult == null) {
        break missingId;
      }

      // This is the last check. Once it passes, all 43 locals are non-null and the constructor can
      // be called.
      id = R.id.tvOCRFrontSite;
      TextView tvOCRFrontSite = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRFrontSite == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, after all the child checks have passed, instead of the
      // missing-view exception below.
      return new ActivityNameRegisterInfoBinding((LinearLayoutCompat) rootView, btnSubmit,
          flFaceAuth, flIDCardPhoto1, flIDCardPhoto2, flIDCardPhoto3, flIDCardPhoto4,
          ivFaceAuthHint, ivFaceAuthSucceed, ivIDCardPhoto1, ivIDCardPhoto1Succeed,
          ivIDCardPhoto2, ivIDCardPhoto2Succeed, ivIDCardPhoto3, ivIDCardPhoto3Hint,
          ivIDCardPhoto3Succeed, ivIDCardPhoto4, ivIDCardPhoto4Hint, ivIDCardPhoto4Succeed,
          llFaceAuthParent, llIDCardPhoto1Parent, llIDCardPhoto2Parent, llIDCardPhoto3Parent,
          llIDCardPhoto4Parent, llOCRBackParent, llOCRFrontParent, tvErrorMsg, tvFaceAuthResult,
          tvHint1, tvHint2, tvIDCardPhoto1Fail, tvIDCardPhoto1Succeed, tvIDCardPhoto2Fail,
          tvIDCardPhoto2Succeed, tvIDCardPhoto3Fail, tvIDCardPhoto3Succeed, tvIDCardPhoto4Fail,
          tvIDCardPhoto4Succeed, tvOCRBackResult, tvOCRBackTerm, tvOCRFrontName, tvOCRFrontNumber,
          tvOCRFrontResult, tvOCRFrontSite);
    }
    // Turns the numeric id into its full resource name. For example, a missing tvHint1 gives
    // "com.miviza:id/tvHint1", so the message reads "Missing required view with ID:
    // com.miviza:id/tvHint1".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate have nothing to declare.
    // The method throws rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
