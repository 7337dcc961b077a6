/*
 * Binds the site-selection layout to its two RecyclerViews so callers reach them as typed fields.
 * inflate builds R.layout.activity_register_select_site and passes the root to bind, which finds
 * rvCity then rvProvince and creates the binding only when both exist.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ActivityRegisterSelectSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  private ActivityRegisterSelectSiteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCity, @NonNull RecyclerView rvProvince) {
    this.rootView = rootView;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSelectSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSelectSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_select_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSelectSiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rvCity is searched first, so if both lists are absent the error names rvCity.
    missingId: {
      id = R.id.rvCity;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rvProvince;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a root of another class throws ClassCastException
      // here.
      return new ActivityRegisterSelectSiteBinding((LinearLayout) rootView, rvCity, rvProvince);
    }
    // Only reached through a break; id still holds the list that was not found, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
