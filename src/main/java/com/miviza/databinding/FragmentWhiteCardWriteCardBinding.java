/*
 * Inflates or wraps the fragment_white_card_write_card layout and holds typed references to its
 * LinearLayout root, an ImageView, a ProgressBar and a TextView. inflate creates the tree and
 * passes it to bind. bind is the only place the private constructor is called, and only once all
 * three child views are found, so each field is non-null.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class FragmentWhiteCardWriteCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvProgress;

  private FragmentWhiteCardWriteCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull ProgressBar pbProgress, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.pbProgress = pbProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhiteCardWriteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteCardWriteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_white_card_write_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhiteCardWriteCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order; with pbProgress and tvProgress both absent, only
      // pbProgress appears in the error.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
      if (ivImage == null) {
        id = R.id.ivImage;
        break missingId;
      }

      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, R.id.pbProgress);
      if (pbProgress == null) {
        id = R.id.pbProgress;
        break missingId;
      }

      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tvProgress);
      if (tvProgress == null) {
        id = R.id.tvProgress;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentWhiteCardWriteCardBinding((LinearLayout) rootView, ivImage, pbProgress,
          tvProgress);
    }
    // getResourceName yields package:type/entry, e.g. "<package>:id/ivImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
