/*
 * Binds the dialog_user_info layout, whose FrameLayout root holds a submit button, three EditTexts
 * (etIDCard, etName, etSite) and the ImageView ivBlack. inflate creates the tree and hands it to
 * bind. bind can also wrap an existing tree. It looks up all five views and throws, naming the
 * first id it cannot find, so a returned binding has every field set.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class DialogUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etIDCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSite;

  @NonNull
  public final ImageView ivBlack;

  /**
   * Stores the views exactly as bind passes them and performs no checks of its own.
   */
  private DialogUserInfoBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etIDCard, @NonNull EditText etName, @NonNull EditText etSite,
      @NonNull ImageView ivBlack) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIDCard = etIDCard;
    this.etName = etName;
    this.etSite = etSite;
    this.ivBlack = ivBlack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params only. Attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // Order is btnSubmit, etIDCard, etName, etSite, ivBlack. If etName is the first view missing,
    // the two earlier lookups succeed and the message names etName.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etIDCard;
      EditText etIDCard = ViewBindings.findChildViewById(rootView, id);
      if (etIDCard == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etSite;
      EditText etSite = ViewBindings.findChildViewById(rootView, id);
      if (etSite == null) {
        break missingId;
      }

      id = R.id.ivBlack;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout, even when all five
      // views were found.
      return new DialogUserInfoBinding((FrameLayout) rootView, btnSubmit, etIDCard, etName, etSite,
          ivBlack);
    }
    // Reached only by a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
