/*
 * Holds direct references to the views of the about screen layout, so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind, which resolves every
 * required child by ID and fails fast if any is absent; bind can also be called on a tree inflated
 * elsewhere. All fields are final: ten TextView fields plus the LinearLayout root that getRoot
 * returns.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChangeBaseUrl;

  @NonNull
  public final TextView tvChangeMoney;

  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  @NonNull
  public final TextView tvProtocol3;

  @NonNull
  public final TextView tvProtocol4;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionHistory;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives has
   * already been checked for null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCall,
      @NonNull TextView tvChangeBaseUrl, @NonNull TextView tvChangeMoney,
      @NonNull TextView tvProtocol1, @NonNull TextView tvProtocol2, @NonNull TextView tvProtocol3,
      @NonNull TextView tvProtocol4, @NonNull TextView tvUpload, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionHistory) {
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvChangeBaseUrl = tvChangeBaseUrl;
    this.tvChangeMoney = tvChangeMoney;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.tvProtocol3 = tvProtocol3;
    this.tvProtocol4 = tvProtocol4;
    this.tvUpload = tvUpload;
    this.tvVersion = tvVersion;
    this.tvVersionHistory = tvVersionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater always gets false, so parent only supplies
    // layout params and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // With attachToParent true a parent is required; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvChangeBaseUrl;
      TextView tvChangeBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBaseUrl == null) {
        break missingId;
      }

      id = R.id.tvChangeMoney;
      TextView tvChangeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMoney == null) {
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

      id = R.id.tvProtocol3;
      TextView tvProtocol3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol3 == null) {
        break missingId;
      }

      id = R.id.tvProtocol4;
      TextView tvProtocol4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol4 == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionHistory;
      TextView tvVersionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, tvCall, tvChangeBaseUrl,
          tvChangeMoney, tvProtocol1, tvProtocol2, tvProtocol3, tvProtocol4, tvUpload, tvVersion,
          tvVersionHistory);
    }
    // Example: if tvUpload is absent, id is R.id.tvUpload and the message ends with that ID's full
    // resource name, a package prefix followed by id/tvUpload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
