/*
 * Binds the fragment_open_card_iccid layout, a ScrollView root holding a Button, an EditText, an
 * ImageView and two TextViews. Callers get it through inflate, which inflates the layout and
 * passes the root to bind, or by calling bind on a root they already have. bind returns the filled
 * object only after all five lookups succeed and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class FragmentOpenCardIccidBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etICCID;

  @NonNull
  public final ImageView ivIdentify;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  /**
   * Private, so field values come only from the success path of bind and none of them is null.
   */
  private FragmentOpenCardIccidBinding(@NonNull ScrollView rootView, @NonNull Button btnSearch,
      @NonNull EditText etICCID, @NonNull ImageView ivIdentify, @NonNull TextView tvHint,
      @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etICCID = etICCID;
    this.ivIdentify = ivIdentify;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no layout params from a parent; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentOpenCardIccidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenCardIccidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_card_iccid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenCardIccidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // findChildViewById searches below rootView, so an id set on rootView itself does not satisfy
    // a lookup. If only tvHint2 is missing, the four earlier lookups succeed and the message names
    // tvHint2.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etICCID;
      EditText etICCID = ViewBindings.findChildViewById(rootView, id);
      if (etICCID == null) {
        break missingId;
      }

      id = R.id.ivIdentify;
      ImageView ivIdentify = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentify == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      return new FragmentOpenCardIccidBinding((ScrollView) rootView, btnSearch, etICCID, ivIdentify,
          tvHint, tvHint2);
    }
    // Resolves the id left by the failed lookup to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
