/*
 * Binds the account info update layout: a LinearLayoutCompat root holding btnSubmit, two
 * FrameLayout photo slots with their ImageViews and hint texts, the EditTexts etIDCard, etName and
 * etPhoneNumber, and two LinearLayout OCR groups with their result TextViews. The inflate
 * overloads create the tree and pass it to bind, which must find all eighteen children or throw.
 * Instances come only from bind and every field is final, so a binding always refers to the views
 * of one tree.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityAccountInfoUpdateBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that type rather than a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * bind looks up each of these from the root on its own, so it does not check that a photo
   * ImageView or hint TextView sits inside its FrameLayout.
   */
  @NonNull
  public final FrameLayout clIDCardPhoto1;

  @NonNull
  public final FrameLayout clIDCardPhoto2;

  @NonNull
  public final EditText etIDCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivIDCardPhoto1;

  @NonNull
  public final ImageView ivIDCardPhoto2;

  /**
   * The OCR parent groups are looked up like any other child; their OCR TextViews are also found
   * from the root, not from inside these groups.
   */
  @NonNull
  public final LinearLayout llOCRBackParent;

  @NonNull
  public final LinearLayout llOCRFrontParent;

  @NonNull
  public final TextView tvIDCardPhotoHint1;

  @NonNull
  public final TextView tvIDCardPhotoHint2;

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
   * Private; bind fills all eighteen arguments in the same order as the fields.
   */
  private ActivityAccountInfoUpdateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSubmit, @NonNull FrameLayout clIDCardPhoto1,
      @NonNull FrameLayout clIDCardPhoto2, @NonNull EditText etIDCard, @NonNull EditText etName,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivIDCardPhoto1,
      @NonNull ImageView ivIDCardPhoto2, @NonNull LinearLayout llOCRBackParent,
      @NonNull LinearLayout llOCRFrontParent, @NonNull TextView tvIDCardPhotoHint1,
      @NonNull TextView tvIDCardPhotoHint2, @NonNull TextView tvOCRBackResult,
      @NonNull TextView tvOCRBackTerm, @NonNull TextView tvOCRFrontName,
      @NonNull TextView tvOCRFrontNumber, @NonNull TextView tvOCRFrontResult,
      @NonNull TextView tvOCRFrontSite) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clIDCardPhoto1 = clIDCardPhoto1;
    this.clIDCardPhoto2 = clIDCardPhoto2;
    this.etIDCard = etIDCard;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.ivIDCardPhoto1 = ivIDCardPhoto1;
    this.ivIDCardPhoto2 = ivIDCardPhoto2;
    this.llOCRBackParent = llOCRBackParent;
    this.llOCRFrontParent = llOCRFrontParent;
    this.tvIDCardPhotoHint1 = tvIDCardPhotoHint1;
    this.tvIDCardPhotoHint2 = tvIDCardPhotoHint2;
    this.tvOCRBackResult = tvOCRBackResult;
    this.tvOCRBackTerm = tvOCRBackTerm;
    this.tvOCRFrontName = tvOCRFrontName;
    this.tvOCRFrontNumber = tvOCRFrontNumber;
    this.tvOCRFrontResult = tvOCRFrontResult;
    this.tvOCRFrontSite = tvOCRFrontSite;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; parent is used only for layout params, and attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.activity_account_info_update, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block keeps the ID being tried in id; any null lookup breaks out with id still
    // pointing at the missing view and skips the remaining lookups.
    missingId: {
      // Lookups follow field declaration order, which is alphabetical by name; if several views
      // are missing, only the first in that order is reported.
      id = R.id.btnSubmit;
      // findChildViewById returns a generic type, so if the view under this ID is not a Button the
      // assignment throws ClassCastException rather than breaking out.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clIDCardPhoto1;
      FrameLayout clIDCardPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (clIDCardPhoto1 == null) {
        break missingId;
      }

      id = R.id.clIDCardPhoto2;
      FrameLayout clIDCardPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (clIDCardPhoto2 == null) {
        break missingId;
      }

      id = R.id.etIDCard;
      EditText etIDCard = ViewBindings.findChildViewById(rootView, id);
      if (etIDCard == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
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

      id = R.id.tvIDCardPhotoHint1;
      TextView tvIDCardPhotoHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardPhotoHint1 == null) {
        break missingId;
      }

      id = R.id.tvIDCardPhotoHint2;
      TextView tvIDCardPhotoHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIDCardPhotoHint2 == null) {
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

      // All lookups succeeded; the root is cast to LinearLayoutCompat, which throws
      // ClassCastException if the layout's root is another type.
      return new ActivityAccountInfoUpdateBinding((LinearLayoutCompat) rootView, btnSubmit,
          clIDCardPhoto1, clIDCardPhoto2, etIDCard, etName, etPhoneNumber, ivIDCardPhoto1,
          ivIDCardPhoto2, llOCRBackParent, llOCRFrontParent, tvIDCardPhotoHint1, tvIDCardPhotoHint2,
          tvOCRBackResult, tvOCRBackTerm, tvOCRFrontName, tvOCRFrontNumber, tvOCRFrontResult,
          tvOCRFrontSite);
    }
    // Example: with etName absent but btnSubmit through etIDCard present, id is R.id.etName and
    // the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
