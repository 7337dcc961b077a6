/*
 * Gives typed, non-null access to the 38 child views of R.layout.activity_register: buttons, a
 * check box, edit texts, image views, nested LinearLayouts and many TextViews. The two inflate
 * overloads build the tree and hand its root to bind. bind looks up each id in a fixed order, and
 * the private constructor stores the results, so an instance holds the complete set or none is
 * made. Every field is final and points into the one tree that getRoot returns, so a fresh set of
 * views needs a fresh inflate.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Final and built only through bind, so code holding an instance can use any field without a null
 * check.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the tree; every public field below is found beneath it, and getRoot
   * returns it for a caller to display.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types follow the layout: bind assigns the generic lookup result straight to these types,
   * so if the layout used another view class for one of these ids the assignment would throw a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnContrast;

  @NonNull
  public final Button btnScanRecommendCode;

  @NonNull
  public final CheckBox cbProtocol1;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRecommendCode;

  @NonNull
  public final ImageView ivIDCardPhoto1;

  @NonNull
  public final ImageView ivIDCardPhoto2;

  /**
   * The five LinearLayout fields are containers exposed like any other view, and bind finds them
   * by the same search from the root.
   */
  @NonNull
  public final LinearLayout llContrastParent;

  @NonNull
  public final LinearLayout llOCRBackParent;

  @NonNull
  public final LinearLayout llOCRFrontParent;

  @NonNull
  public final LinearLayout llRegisterType1;

  @NonNull
  public final LinearLayout llRegisterType2;

  /**
   * Every TextView field is as required as the interactive views, so removing a single text view
   * from the layout makes bind throw.
   */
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

  @NonNull
  public final TextView tvOCRHint1;

  @NonNull
  public final TextView tvOCRHint2;

  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  @NonNull
  public final TextView tvRecommendCode;

  @NonNull
  public final TextView tvRegisterType1Hint1;

  @NonNull
  public final TextView tvRegisterType1Hint2;

  @NonNull
  public final TextView tvRegisterType1Hint3;

  @NonNull
  public final TextView tvRegisterType1Hint4;

  @NonNull
  public final TextView tvRegisterType1Hint5;

  /**
   * Six Type2 hints against five Type1 hints: tvRegisterType2Hint6 has no matching field in the
   * Type1 group, so code that walks both groups in parallel must not assume equal counts.
   */
  @NonNull
  public final TextView tvRegisterType2Hint1;

  @NonNull
  public final TextView tvRegisterType2Hint2;

  @NonNull
  public final TextView tvRegisterType2Hint3;

  @NonNull
  public final TextView tvRegisterType2Hint4;

  @NonNull
  public final TextView tvRegisterType2Hint5;

  @NonNull
  public final TextView tvRegisterType2Hint6;

  @NonNull
  public final TextView tvRegisterTypeHint;

  @NonNull
  public final TextView tvSite;

  /**
   * Takes the root and 38 views in the same order as the field declarations and the lookups in
   * bind; adding or removing a view means changing all three in step.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull Button btnContrast, @NonNull Button btnScanRecommendCode,
      @NonNull CheckBox cbProtocol1, @NonNull EditText etName, @NonNull EditText etRecommendCode,
      @NonNull ImageView ivIDCardPhoto1, @NonNull ImageView ivIDCardPhoto2,
      @NonNull LinearLayout llContrastParent, @NonNull LinearLayout llOCRBackParent,
      @NonNull LinearLayout llOCRFrontParent, @NonNull LinearLayout llRegisterType1,
      @NonNull LinearLayout llRegisterType2, @NonNull TextView tvOCRBackResult,
      @NonNull TextView tvOCRBackTerm, @NonNull TextView tvOCRFrontName,
      @NonNull TextView tvOCRFrontNumber, @NonNull TextView tvOCRFrontResult,
      @NonNull TextView tvOCRFrontSite, @NonNull TextView tvOCRHint1, @NonNull TextView tvOCRHint2,
      @NonNull TextView tvProtocol1, @NonNull TextView tvProtocol2,
      @NonNull TextView tvRecommendCode, @NonNull TextView tvRegisterType1Hint1,
      @NonNull TextView tvRegisterType1Hint2, @NonNull TextView tvRegisterType1Hint3,
      @NonNull TextView tvRegisterType1Hint4, @NonNull TextView tvRegisterType1Hint5,
      @NonNull TextView tvRegisterType2Hint1, @NonNull TextView tvRegisterType2Hint2,
      @NonNull TextView tvRegisterType2Hint3, @NonNull TextView tvRegisterType2Hint4,
      @NonNull TextView tvRegisterType2Hint5, @NonNull TextView tvRegisterType2Hint6,
      @NonNull TextView tvRegisterTypeHint, @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnContrast = btnContrast;
    this.btnScanRecommendCode = btnScanRecommendCode;
    this.cbProtocol1 = cbProtocol1;
    this.etName = etName;
    this.etRecommendCode = etRecommendCode;
    this.ivIDCardPhoto1 = ivIDCardPhoto1;
    this.ivIDCardPhoto2 = ivIDCardPhoto2;
    this.llContrastParent = llContrastParent;
    this.llOCRBackParent = llOCRBackParent;
    this.llOCRFrontParent = llOCRFrontParent;
    this.llRegisterType1 = llRegisterType1;
    this.llRegisterType2 = llRegisterType2;
    this.tvOCRBackResult = tvOCRBackResult;
    this.tvOCRBackTerm = tvOCRBackTerm;
    this.tvOCRFrontName = tvOCRFrontName;
    this.tvOCRFrontNumber = tvOCRFrontNumber;
    this.tvOCRFrontResult = tvOCRFrontResult;
    this.tvOCRFrontSite = tvOCRFrontSite;
    this.tvOCRHint1 = tvOCRHint1;
    this.tvOCRHint2 = tvOCRHint2;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.tvRecommendCode = tvRecommendCode;
    this.tvRegisterType1Hint1 = tvRegisterType1Hint1;
    this.tvRegisterType1Hint2 = tvRegisterType1Hint2;
    this.tvRegisterType1Hint3 = tvRegisterType1Hint3;
    this.tvRegisterType1Hint4 = tvRegisterType1Hint4;
    this.tvRegisterType1Hint5 = tvRegisterType1Hint5;
    this.tvRegisterType2Hint1 = tvRegisterType2Hint1;
    this.tvRegisterType2Hint2 = tvRegisterType2Hint2;
    this.tvRegisterType2Hint3 = tvRegisterType2Hint3;
    this.tvRegisterType2Hint4 = tvRegisterType2Hint4;
    this.tvRegisterType2Hint5 = tvRegisterType2Hint5;
    this.tvRegisterType2Hint6 = tvRegisterType2Hint6;
    this.tvRegisterTypeHint = tvRegisterTypeHint;
    this.tvSite = tvSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than searching again, so repeated calls give the same
    // instance.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is returned unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done separately on the next line, so attachToParent true
    // needs a non-null parent or parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound after it is added, so a failing lookup leaves the new tree inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that, after a break, it still names the view that
    // failed; the 38 lookups run in field order and stop at the first absent view, e.g. with
    // btnCancel and btnConfirm present but btnContrast absent, id is R.id.btnContrast and nothing
    // after it is searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnContrast;
      Button btnContrast = ViewBindings.findChildViewById(rootView, id);
      if (btnContrast == null) {
        break missingId;
      }

      id = R.id.btnScanRecommendCode;
      Button btnScanRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanRecommendCode == null) {
        break missingId;
      }

      id = R.id.cbProtocol1;
      CheckBox cbProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol1 == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etRecommendCode;
      EditText etRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendCode == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto1;
      ImageView ivIDCardPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto2;
      ImageView ivIDCardPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto2 == null) {
        break missingId;
      }

      // Nested containers are looked up like leaf views, through the same search from the root as
      // every other field.
      id = R.id.llContrastParent;
      LinearLayout llContrastParent = ViewBindings.findChildViewById(rootView, id);
      if (llContrastParent == null) {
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

      id = R.id.llRegisterType1;
      LinearLayout llRegisterType1 = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterType1 == null) {
        break missingId;
      }

      id = R.id.llRegisterType2;
      LinearLayout llRegisterType2 = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterType2 == null) {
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

      id = R.id.tvOCRFrontSite;
      TextView tvOCRFrontSite = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRFrontSite == null) {
        break missingId;
      }

      id = R.id.tvOCRHint1;
      TextView tvOCRHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRHint1 == null) {
        break missingId;
      }

      id = R.id.tvOCRHint2;
      TextView tvOCRHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRHint2 == null) {
        break missingId;
      }

      id = R.id.tvProtocol1;
      TextView tvProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tvProtocol2;
      TextView tvProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      id = R.id.tvRecommendCode;
      TextView tvRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCode == null) {
        break missingId;
      }

      id = R.id.tvRegisterType1Hint1;
      TextView tvRegisterType1Hint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType1Hint1 == null) {
        break missingId;
      }

      id = R.id.tvRegisterType1Hint2;
      TextView tvRegisterType1Hint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType1Hint2 == null) {
        break missingId;
      }

      id = R.id.tvRegisterType1Hint3;
      TextView tvRegisterType1Hint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType1Hint3 == null) {
        break missingId;
      }

      id = R.id.tvRegisterType1Hint4;
      TextView tvRegisterType1Hint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType1Hint4 == null) {
        break missingId;
      }

      id = R.id.tvRegisterType1Hint5;
      TextView tvRegisterType1Hint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType1Hint5 == null) {
        break missingId;
      }

      id = R.id.tvRegisterType2Hint1;
      TextView tvRegisterType2Hint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType2Hint1 == null) {
        break missingId;
      }

      id = R.id.tvRegisterType2Hint2;
      TextView tvRegisterType2Hint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType2Hint2 == null) {
        break missingId;
      }

      id = R.id.tvRegisterType2Hint3;
      TextView tvRegisterType2Hint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType2Hint3 == null) {
        break missingId;
      }

      id = R.id.tvRegisterType2Hint4;
      TextView tvRegisterType2Hint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType2Hint4 == null) {
        break missingId;
      }

      id = R.id.tvRegisterType2Hint5;
      TextView tvRegisterType2Hint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType2Hint5 == null) {
        break missingId;
      }

      id = R.id.tvRegisterType2Hint6;
      TextView tvRegisterType2Hint6 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType2Hint6 == null) {
        break missingId;
      }

      id = R.id.tvRegisterTypeHint;
      TextView tvRegisterTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTypeHint == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 38 required views are present.
      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; a root of another class throws
      // ClassCastException here even though every child was found. Arguments are positional and
      // many share the type TextView, so swapping two of them would compile and silently bind the
      // wrong views.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnContrast, btnScanRecommendCode, cbProtocol1, etName, etRecommendCode, ivIDCardPhoto1,
          ivIDCardPhoto2, llContrastParent, llOCRBackParent, llOCRFrontParent, llRegisterType1,
          llRegisterType2, tvOCRBackResult, tvOCRBackTerm, tvOCRFrontName, tvOCRFrontNumber,
          tvOCRFrontResult, tvOCRFrontSite, tvOCRHint1, tvOCRHint2, tvProtocol1, tvProtocol2,
          tvRecommendCode, tvRegisterType1Hint1, tvRegisterType1Hint2, tvRegisterType1Hint3,
          tvRegisterType1Hint4, tvRegisterType1Hint5, tvRegisterType2Hint1, tvRegisterType2Hint2,
          tvRegisterType2Hint3, tvRegisterType2Hint4, tvRegisterType2Hint5, tvRegisterType2Hint6,
          tvRegisterTypeHint, tvSite);
    }
    // Only reached through a break, with id still holding the view that was not found. The message
    // carries its full resource name, such as "com.miviza:id/tvSite".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; a layout lacking several ids reveals them one per
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
