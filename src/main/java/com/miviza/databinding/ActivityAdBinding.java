/*
 * Binds the ad layout, whose FrameLayout root is its only bound view, exposed both by getRoot and
 * as vParent. With no child to look up, bind cannot fail on a missing ID.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miviza.R;

import java.util.Objects;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout vParent;

  private ActivityAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout vParent) {
    this.rootView = rootView;
    this.vParent = vParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException carrying the text rootView for a null argument, before the cast
    // runs.
    Objects.requireNonNull(rootView, "rootView");

    // vParent and the root are the same object; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout vParent = (FrameLayout) rootView;

    return new ActivityAdBinding((FrameLayout) rootView, vParent);
  }
}
