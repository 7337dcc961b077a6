/*
 * Gives typed, non-null access to a submit button, three EditText inputs, an ImageView and three
 * spinners of one dialog layout. Instances are created only by bind, which both inflate overloads
 * call after building the layout from its resource. bind searches under the root view for each
 * required id in turn and stops at the first one not found, throwing a NullPointerException that
 * names it. Otherwise it passes all eight views, with the root, to the private constructor.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class DialogWhiteCardBinding implements ViewBinding {
  /**
   * Must be a FrameLayout in the layout resource. bind casts the view it is given and fails with
   * ClassCastException otherwise.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etConsigneeName;

  @NonNull
  public final EditText etConsigneePhoneNumber;

  @NonNull
  public final EditText etConsigneeSite;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final Spinner sCity;

  @NonNull
  public final Spinner sProvince;

  @NonNull
  public final Spinner sServiceProvider;

  /**
   * Only assigns fields; all checking happens in bind before this runs.
   */
  private DialogWhiteCardBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etConsigneeName, @NonNull EditText etConsigneePhoneNumber,
      @NonNull EditText etConsigneeSite, @NonNull ImageView ivBlack, @NonNull Spinner sCity,
      @NonNull Spinner sProvince, @NonNull Spinner sServiceProvider) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etConsigneeName = etConsigneeName;
    this.etConsigneePhoneNumber = etConsigneePhoneNumber;
    this.etConsigneeSite = etConsigneeSite;
    this.ivBlack = ivBlack;
    this.sCity = sCity;
    this.sProvince = sProvince;
    this.sServiceProvider = sServiceProvider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. Attaching, when asked for,
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_white_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, and the block's last statement returns, so the
    // code after it runs only when a view is missing.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etConsigneeName;
      EditText etConsigneeName = ViewBindings.findChildViewById(rootView, id);
      if (etConsigneeName == null) {
        break missingId;
      }

      id = R.id.etConsigneePhoneNumber;
      EditText etConsigneePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etConsigneePhoneNumber == null) {
        break missingId;
      }

      id = R.id.etConsigneeSite;
      EditText etConsigneeSite = ViewBindings.findChildViewById(rootView, id);
      if (etConsigneeSite == null) {
        break missingId;
      }

      id = R.id.ivBlack;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.sCity;
      Spinner sCity = ViewBindings.findChildViewById(rootView, id);
      if (sCity == null) {
        break missingId;
      }

      id = R.id.sProvince;
      Spinner sProvince = ViewBindings.findChildViewById(rootView, id);
      if (sProvince == null) {
        break missingId;
      }

      id = R.id.sServiceProvider;
      Spinner sServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (sServiceProvider == null) {
        break missingId;
      }

      // The FrameLayout cast needs bind to have received the layout's own root, not a container
      // holding it.
      return new DialogWhiteCardBinding((FrameLayout) rootView, btnSubmit, etConsigneeName,
          etConsigneePhoneNumber, etConsigneeSite, ivBlack, sCity, sProvince, sServiceProvider);
    }
    // getResourceName turns the recorded int id into its full package:type/entry name for the
    // message. For example, the message ends in id/sCity when that spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
