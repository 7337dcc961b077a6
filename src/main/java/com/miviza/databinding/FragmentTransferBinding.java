/*
 * Inflates or wraps the fragment_transfer layout and keeps typed references to its LinearLayout
 * root, two Buttons, two EditTexts and a RecyclerView. The inflate overloads create the view tree
 * and hand it to bind. bind looks up each required id and, only when all five are present, builds
 * the instance through the private constructor, so no public field is ever null.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class FragmentTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBusinessHall;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final RecyclerView rvList;

  private FragmentTransferBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull Button btnSubmit, @NonNull EditText etBusinessHall, @NonNull EditText etPhoneNumber,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSubmit = btnSubmit;
    this.etBusinessHall = etBusinessHall;
    this.etPhoneNumber = etPhoneNumber;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches; attaching happens below and
    // calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow field order, so if btnSubmit and rvList are both absent only btnSubmit is
      // reported.
      Button btnSearch = ViewBindings.findChildViewById(rootView, R.id.btnSearch);
      if (btnSearch == null) {
        id = R.id.btnSearch;
        break missingId;
      }

      Button btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
      if (btnSubmit == null) {
        id = R.id.btnSubmit;
        break missingId;
      }

      EditText etBusinessHall = ViewBindings.findChildViewById(rootView, R.id.etBusinessHall);
      if (etBusinessHall == null) {
        id = R.id.etBusinessHall;
        break missingId;
      }

      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.etPhoneNumber);
      if (etPhoneNumber == null) {
        id = R.id.etPhoneNumber;
        break missingId;
      }

      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rvList);
      if (rvList == null) {
        id = R.id.rvList;
        break missingId;
      }

      // The cast fails with ClassCastException when the root view is not a LinearLayout.
      return new FragmentTransferBinding((LinearLayout) rootView, btnSearch, btnSubmit,
          etBusinessHall, etPhoneNumber, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name has the package:type/entry form, e.g. "Missing required view with ID:
    // <package>:id/rvList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
