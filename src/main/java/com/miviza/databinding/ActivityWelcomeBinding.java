/*
 * Binds the skip button, the image and the FrameLayout container of activity_welcome, all under a
 * FrameLayout root. Each inflate overload hands its inflated root to bind, as does any caller
 * holding an existing view. bind checks the three ids in order and throws NullPointerException
 * with the resource name of the first missing one.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.activity_welcome; every field is non-null once bind()
 * returns.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView ivADOld;

  /**
   * Declared as a FrameLayout, so the view with this id must be a FrameLayout or a subclass, and
   * code can add child views to it through this field.
   */
  @NonNull
  public final FrameLayout vADNew;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull Button btnSkip,
      @NonNull ImageView ivADOld, @NonNull FrameLayout vADNew) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivADOld = ivADOld;
    this.vADNew = vADNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup in progress; a break leaves the block with it set to the
    // missing one.
    missingId: {
      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivADOld;
      ImageView ivADOld = ViewBindings.findChildViewById(rootView, id);
      if (ivADOld == null) {
        break missingId;
      }

      id = R.id.vADNew;
      FrameLayout vADNew = ViewBindings.findChildViewById(rootView, id);
      if (vADNew == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new ActivityWelcomeBinding((FrameLayout) rootView, btnSkip, ivADOld, vADNew);
    }
    // If vADNew is absent, the message ends in id/vADNew; if ivADOld is absent instead, the checks
    // stop before vADNew is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
