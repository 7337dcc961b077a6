/*
 * Holds typed references to fragment_open_card_photo_iccid_and_id_card: a ScrollView root with
 * submit and take buttons and an image view. Both inflate paths create the tree detached,
 * optionally attach it, and call bind. bind verifies the three children in order and builds the
 * binding only when none is missing; otherwise it throws and names the first absent id.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.fragment_open_card_photo_iccid_and_id_card; every
 * field is non-null once bind() returns.
 */
public final class FragmentOpenCardPhotoIccidAndIdCardBinding implements ViewBinding {
  /**
   * The ScrollView root found by bind, returned as-is by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnTake;

  @NonNull
  public final ImageView ivPhoto;

  private FragmentOpenCardPhotoIccidAndIdCardBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSubmit, @NonNull Button btnTake, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTake = btnTake;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenCardPhotoIccidAndIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller positions the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenCardPhotoIccidAndIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.fragment_open_card_photo_iccid_and_id_card, parent, false);
    // parent is used unchecked here, so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenCardPhotoIccidAndIdCardBinding bind(@NonNull View rootView) {
    int id;
    // One exit for all three lookups. Breaking here leaves id on the id that came back null.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTake;
      Button btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root throws
      // ClassCastException.
      return new FragmentOpenCardPhotoIccidAndIdCardBinding((ScrollView) rootView, btnSubmit,
          btnTake, ivPhoto);
    }
    // For a missing ivPhoto the message is Missing required view with ID: com.miviza:id/ivPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
