/*
 * Binds the fragment_open_card_id_card_info layout, a ScrollView root holding a Button, two
 * FrameLayouts, two ImageViews, two LinearLayouts and eight TextViews. inflate creates the layout
 * and hands its root to bind; bind resolves the fifteen child ids in a fixed order and builds the
 * object only when every one is present, otherwise it throws a NullPointerException naming the
 * first missing id. Every field is final and set once in the private constructor, and getRoot
 * returns the root typed as ScrollView.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class FragmentOpenCardIdCardInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Declared as FrameLayout; findChildViewById is generic, so if the view carrying this id is of
   * another class the assignment in bind throws ClassCastException rather than reporting a missing
   * view.
   */
  @NonNull
  public final FrameLayout clIDCardPhoto1;

  @NonNull
  public final FrameLayout clIDCardPhoto2;

  @NonNull
  public final ImageView ivIDCardPhoto1;

  @NonNull
  public final ImageView ivIDCardPhoto2;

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
   * Sixteen parameters are matched positionally by the call at the end of bind; eight of them are
   * TextViews, so swapping two of those compiles but binds each field to the other view.
   */
  private FragmentOpenCardIdCardInfoBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull FrameLayout clIDCardPhoto1, @NonNull FrameLayout clIDCardPhoto2,
      @NonNull ImageView ivIDCardPhoto1, @NonNull ImageView ivIDCardPhoto2,
      @NonNull LinearLayout llOCRBackParent, @NonNull LinearLayout llOCRFrontParent,
      @NonNull TextView tvIDCardPhotoHint1, @NonNull TextView tvIDCardPhotoHint2,
      @NonNull TextView tvOCRBackResult, @NonNull TextView tvOCRBackTerm,
      @NonNull TextView tvOCRFrontName, @NonNull TextView tvOCRFrontNumber,
      @NonNull TextView tvOCRFrontResult, @NonNull TextView tvOCRFrontSite) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clIDCardPhoto1 = clIDCardPhoto1;
    this.clIDCardPhoto2 = clIDCardPhoto2;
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenCardIdCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so parent only supplies layout params; with
   * attachToParent true the root is added before bind, which needs a non-null parent and leaves
   * the root attached if bind throws.
   */
  @NonNull
  public static FragmentOpenCardIdCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_card_id_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches only beneath rootView, not rootView
   * itself.
   */
  @NonNull
  public static FragmentOpenCardIdCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup leaves the block with id still set to the id being searched; the code after
    // the block runs only in that case.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      // If llOCRFrontParent is missing, the six lookups before it succeed, this one returns null,
      // and the remaining eight are never attempted, so only llOCRFrontParent appears in the
      // message even if later views are missing too.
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

      // The ScrollView cast runs only after all fifteen lookups succeed, so a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new FragmentOpenCardIdCardInfoBinding((ScrollView) rootView, btnNext, clIDCardPhoto1,
          clIDCardPhoto2, ivIDCardPhoto1, ivIDCardPhoto2, llOCRBackParent, llOCRFrontParent,
          tvIDCardPhotoHint1, tvIDCardPhotoHint2, tvOCRBackResult, tvOCRBackTerm, tvOCRFrontName,
          tvOCRFrontNumber, tvOCRFrontResult, tvOCRFrontSite);
    }
    // getResourceName converts the stored id into a package:id/entry name; an id unknown to the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
