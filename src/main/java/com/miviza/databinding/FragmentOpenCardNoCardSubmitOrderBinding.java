/*
 * Binds the views of the fragment_open_card_no_card_submit_order layout to typed fields. Callers
 * either use one of the two inflate methods, which build the view tree and pass it to bind, or
 * call bind directly with a tree inflated elsewhere. bind looks up each child by its R.id and
 * hands them all to the private constructor. The object holds only these final references and
 * keeps no other state. A tree lacking any listed ID makes bind throw, so a partly filled binding
 * is never returned.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot; every field
 * is assigned once in the constructor and never changes.
 */
public final class FragmentOpenCardNoCardSubmitOrderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnVerificationUserInfo;

  @NonNull
  public final EditText etReceiptName;

  @NonNull
  public final EditText etReceiptPhoneNumber;

  @NonNull
  public final EditText etReceiptSite;

  @NonNull
  public final EditText etVerificationIDCard;

  @NonNull
  public final EditText etVerificationUserName;

  @NonNull
  public final Spinner sReceiptArea;

  @NonNull
  public final Spinner sReceiptCity;

  @NonNull
  public final Spinner sReceiptExpressDelivery;

  @NonNull
  public final Spinner sReceiptProvince;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvFirstMoney;

  @NonNull
  public final TextView tvLowestMoney;

  @NonNull
  public final TextView tvPackageMoney;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberFee;

  @NonNull
  public final TextView tvPrestoreMoney;

  @NonNull
  public final TextView tvReceiptExpressDeliveryMoney;

  /**
   * Private, so bind is the only way to create an instance; the parameter order must match the
   * arguments at the end of bind, because many parameters share a type and a swapped pair would
   * still compile yet wire the wrong view.
   */
  private FragmentOpenCardNoCardSubmitOrderBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull Button btnVerificationUserInfo, @NonNull EditText etReceiptName,
      @NonNull EditText etReceiptPhoneNumber, @NonNull EditText etReceiptSite,
      @NonNull EditText etVerificationIDCard, @NonNull EditText etVerificationUserName,
      @NonNull Spinner sReceiptArea, @NonNull Spinner sReceiptCity,
      @NonNull Spinner sReceiptExpressDelivery, @NonNull Spinner sReceiptProvince,
      @NonNull TextView tvAllMoney, @NonNull TextView tvFirstMoney, @NonNull TextView tvLowestMoney,
      @NonNull TextView tvPackageMoney, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPhoneNumberFee, @NonNull TextView tvPrestoreMoney,
      @NonNull TextView tvReceiptExpressDeliveryMoney) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerificationUserInfo = btnVerificationUserInfo;
    this.etReceiptName = etReceiptName;
    this.etReceiptPhoneNumber = etReceiptPhoneNumber;
    this.etReceiptSite = etReceiptSite;
    this.etVerificationIDCard = etVerificationIDCard;
    this.etVerificationUserName = etVerificationUserName;
    this.sReceiptArea = sReceiptArea;
    this.sReceiptCity = sReceiptCity;
    this.sReceiptExpressDelivery = sReceiptExpressDelivery;
    this.sReceiptProvince = sReceiptProvince;
    this.tvAllMoney = tvAllMoney;
    this.tvFirstMoney = tvFirstMoney;
    this.tvLowestMoney = tvLowestMoney;
    this.tvPackageMoney = tvPackageMoney;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberFee = tvPhoneNumberFee;
    this.tvPrestoreMoney = tvPrestoreMoney;
    this.tvReceiptExpressDeliveryMoney = tvReceiptExpressDeliveryMoney;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout_ attributes have no parent to build
   * LayoutParams from and the view stays detached.
   */
  @NonNull
  public static FragmentOpenCardNoCardSubmitOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenCardNoCardSubmitOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, still supplies LayoutParams for
    // the root, and inflate returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_open_card_no_card_submit_order, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenCardNoCardSubmitOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out to report its ID.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // throw; id still holds the last value assigned, which is the ID whose lookup just failed.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById is generic, so assigning its result to a Button local inserts a cast; a
      // view with this ID of another class throws ClassCastException here instead of reaching the
      // null check.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnVerificationUserInfo;
      Button btnVerificationUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnVerificationUserInfo == null) {
        break missingId;
      }

      id = R.id.etReceiptName;
      EditText etReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiptName == null) {
        break missingId;
      }

      id = R.id.etReceiptPhoneNumber;
      EditText etReceiptPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReceiptPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etReceiptSite;
      EditText etReceiptSite = ViewBindings.findChildViewById(rootView, id);
      if (etReceiptSite == null) {
        break missingId;
      }

      id = R.id.etVerificationIDCard;
      EditText etVerificationIDCard = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationIDCard == null) {
        break missingId;
      }

      id = R.id.etVerificationUserName;
      EditText etVerificationUserName = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationUserName == null) {
        break missingId;
      }

      id = R.id.sReceiptArea;
      Spinner sReceiptArea = ViewBindings.findChildViewById(rootView, id);
      if (sReceiptArea == null) {
        break missingId;
      }

      id = R.id.sReceiptCity;
      Spinner sReceiptCity = ViewBindings.findChildViewById(rootView, id);
      if (sReceiptCity == null) {
        break missingId;
      }

      id = R.id.sReceiptExpressDelivery;
      Spinner sReceiptExpressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (sReceiptExpressDelivery == null) {
        break missingId;
      }

      id = R.id.sReceiptProvince;
      Spinner sReceiptProvince = ViewBindings.findChildViewById(rootView, id);
      if (sReceiptProvince == null) {
        break missingId;
      }

      id = R.id.tvAllMoney;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tvFirstMoney;
      TextView tvFirstMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMoney == null) {
        break missingId;
      }

      id = R.id.tvLowestMoney;
      TextView tvLowestMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestMoney == null) {
        break missingId;
      }

      id = R.id.tvPackageMoney;
      TextView tvPackageMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageMoney == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberFee;
      TextView tvPhoneNumberFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberFee == null) {
        break missingId;
      }

      id = R.id.tvPrestoreMoney;
      TextView tvPrestoreMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreMoney == null) {
        break missingId;
      }

      id = R.id.tvReceiptExpressDeliveryMoney;
      TextView tvReceiptExpressDeliveryMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptExpressDeliveryMoney == null) {
        break missingId;
      }

      // Reached only when all 19 lookups return a view; the ScrollView cast throws
      // ClassCastException if the tree's root is some other class.
      return new FragmentOpenCardNoCardSubmitOrderBinding((ScrollView) rootView, btnSubmit,
          btnVerificationUserInfo, etReceiptName, etReceiptPhoneNumber, etReceiptSite,
          etVerificationIDCard, etVerificationUserName, sReceiptArea, sReceiptCity,
          sReceiptExpressDelivery, sReceiptProvince, tvAllMoney, tvFirstMoney, tvLowestMoney,
          tvPackageMoney, tvPhoneNumber, tvPhoneNumberFee, tvPrestoreMoney,
          tvReceiptExpressDeliveryMoney);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so the message ends in
    // text such as id/tvPhoneNumberFee; the local may share the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result true; after a failure no
    // binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
