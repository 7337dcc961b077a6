/*
 * Binds a LinearLayout-rooted layout to a submit button, a RecyclerView named rvMoney and four
 * text views. Both inflate overloads build the layout from its resource and send the root to bind,
 * and bind can also be used on a view inflated elsewhere. Each of the six ids is searched in turn,
 * and the first one not found aborts with a NullPointerException naming it. The private
 * constructor therefore only ever receives views that were found.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class FragmentHomeAccountDeprecatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvMoney;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Arguments follow bind's lookup order. Four of them are TextViews, so their positions, not
   * their types, decide which field each lands in.
   */
  private FragmentHomeAccountDeprecatedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull RecyclerView rvMoney, @NonNull TextView tvEarnings,
      @NonNull TextView tvIntegral, @NonNull TextView tvMoney, @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvMoney = rvMoney;
    this.tvEarnings = tvEarnings;
    this.tvIntegral = tvIntegral;
    this.tvMoney = tvMoney;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAccountDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAccountDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root. An attachToParent
    // of true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home_account_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAccountDeprecatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path, with id left at the view that was not
    // found.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvMoney;
      RecyclerView rvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvMoney == null) {
        break missingId;
      }

      id = R.id.tvEarnings;
      TextView tvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnings == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      return new FragmentHomeAccountDeprecatedBinding((LinearLayout) rootView, btnSubmit, rvMoney,
          tvEarnings, tvIntegral, tvMoney, tvNoContent);
    }
    // getResourceName gives the full package:type/entry name. With rvMoney absent the message
    // names rvMoney, and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
