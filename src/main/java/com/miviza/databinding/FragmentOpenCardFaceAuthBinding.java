/*
 * Binds the fragment_open_card_face_auth layout, whose root is a ScrollView, to the Button,
 * LinearLayout and TextView found beneath it. The inflate overloads inflate the layout and call
 * bind, which returns an object holding all three views or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class FragmentOpenCardFaceAuthBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot needs no cast; bind casts whatever root it receives to
   * ScrollView, so the layout root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llContrastParent;

  @NonNull
  public final TextView tvOCRHint1;

  private FragmentOpenCardFaceAuthBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull LinearLayout llContrastParent, @NonNull TextView tvOCRHint1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.llContrastParent = llContrastParent;
    this.tvOCRHint1 = tvOCRHint1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenCardFaceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params because the inflater never attaches; attaching is done here
   * by hand on request, which fails on a null parent.
   */
  @NonNull
  public static FragmentOpenCardFaceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_card_face_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenCardFaceAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order is btnNext, llContrastParent, tvOCRHint1; the first null ends the block with id set to
    // that view's id, so a missing llContrastParent is reported even if tvOCRHint1 is missing too.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llContrastParent;
      LinearLayout llContrastParent = ViewBindings.findChildViewById(rootView, id);
      if (llContrastParent == null) {
        break missingId;
      }

      id = R.id.tvOCRHint1;
      TextView tvOCRHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRHint1 == null) {
        break missingId;
      }

      return new FragmentOpenCardFaceAuthBinding((ScrollView) rootView, btnNext, llContrastParent,
          tvOCRHint1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
