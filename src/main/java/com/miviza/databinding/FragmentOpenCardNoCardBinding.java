/*
 * Gives typed references to the 40 child views of R.layout.fragment_open_card_no_card and to its
 * ScrollView root. Both inflate overloads end in bind. bind looks up every child by ID in a fixed
 * order, then either builds the binding through the private constructor or throws an exception
 * naming the first ID it could not find. The instance holds no state beyond these references,
 * which are set once in the constructor and never reassigned. A caller inflates or binds once,
 * then reads the public fields; nothing here keeps them in step with later changes to the view
 * hierarchy.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.fragment_open_card_no_card; every field is non-null
 * once bind() returns.
 */
public final class FragmentOpenCardNoCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same View object that was passed to
   * bind, narrowed by the cast there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Any holder of the binding can read the public final fields but never reassign them; each is
   * filled from the matching local in bind, so it holds whatever view carried its ID when bind
   * ran.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnVerificationUserInfo;

  /**
   * The five EditText fields are found by ID like the buttons; bind neither reads nor changes
   * their text, so whatever the inflated layout put there stays as it is.
   */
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

  /**
   * The three ImageView fields are numbered 1 to 3 in their names and are looked up in that order,
   * right after the EditText fields.
   */
  @NonNull
  public final ImageView ivIDCardPhoto1;

  @NonNull
  public final ImageView ivIDCardPhoto2;

  @NonNull
  public final ImageView ivIDCardPhoto3;

  /**
   * These LinearLayout fields, and vChangYouParent and vChannelParent at the end, are typed as
   * LinearLayout, so the views with those IDs must be LinearLayout or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout llOCRBackParent;

  @NonNull
  public final LinearLayout llOCRFrontParent;

  @NonNull
  public final LinearLayout llPackageMoneyHighParent;

  /**
   * The four Spinner fields follow alphabetical name order, Area, City, ExpressDelivery, Province,
   * which is also their lookup order in bind.
   */
  @NonNull
  public final Spinner sReceiptArea;

  @NonNull
  public final Spinner sReceiptCity;

  @NonNull
  public final Spinner sReceiptExpressDelivery;

  @NonNull
  public final Spinner sReceiptProvince;

  /**
   * The 21 TextView fields make up most of the binding; their lookups run after the Spinner
   * lookups and before the two trailing LinearLayout lookups, so a missing TextView is reported
   * only if every earlier view was found.
   */
  @NonNull
  public final TextView tvAllPay;

  @NonNull
  public final TextView tvChangYouMoney;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFirstMoney;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvLowestMoney;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvOCRBackResult;

  @NonNull
  public final TextView tvOCRBackTerm;

  @NonNull
  public final TextView tvOCRFrontName;

  @NonNull
  public final TextView tvOCRFrontNumber;

  @NonNull
  public final TextView tvOCRFrontResult;

  @NonNull
  public final TextView tvOCRFrontSite;

  @NonNull
  public final TextView tvPackageHighMoney;

  @NonNull
  public final TextView tvPackageMoney;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberFee;

  @NonNull
  public final TextView tvPrestoreMoney;

  @NonNull
  public final TextView tvPrestoreMoneyHint;

  @NonNull
  public final TextView tvReceiptExpressDeliveryMoney;

  /**
   * Declared after the TextView fields, in line with the alphabetical order the field names
   * follow, even though its type matches the ll fields; bind checks it second to last.
   */
  @NonNull
  public final LinearLayout vChangYouParent;

  /**
   * Last field and last lookup: if only this view is missing, all 39 earlier lookups succeed
   * before bind throws.
   */
  @NonNull
  public final LinearLayout vChannelParent;

  /**
   * Private, so an instance can come only from bind; the 41 arguments must match the field order,
   * and swapping two of the same type, such as tvHint1 and tvHint2, would still compile but bind
   * each field to the other's view.
   */
  private FragmentOpenCardNoCardBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull Button btnVerificationUserInfo, @NonNull EditText etReceiptName,
      @NonNull EditText etReceiptPhoneNumber, @NonNull EditText etReceiptSite,
      @NonNull EditText etVerificationIDCard, @NonNull EditText etVerificationUserName,
      @NonNull ImageView ivIDCardPhoto1, @NonNull ImageView ivIDCardPhoto2,
      @NonNull ImageView ivIDCardPhoto3, @NonNull LinearLayout llOCRBackParent,
      @NonNull LinearLayout llOCRFrontParent, @NonNull LinearLayout llPackageMoneyHighParent,
      @NonNull Spinner sReceiptArea, @NonNull Spinner sReceiptCity,
      @NonNull Spinner sReceiptExpressDelivery, @NonNull Spinner sReceiptProvince,
      @NonNull TextView tvAllPay, @NonNull TextView tvChangYouMoney, @NonNull TextView tvDiscount,
      @NonNull TextView tvFirstMoney, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvLowestMoney, @NonNull TextView tvNeedPay,
      @NonNull TextView tvOCRBackResult, @NonNull TextView tvOCRBackTerm,
      @NonNull TextView tvOCRFrontName, @NonNull TextView tvOCRFrontNumber,
      @NonNull TextView tvOCRFrontResult, @NonNull TextView tvOCRFrontSite,
      @NonNull TextView tvPackageHighMoney, @NonNull TextView tvPackageMoney,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneNumberFee,
      @NonNull TextView tvPrestoreMoney, @NonNull TextView tvPrestoreMoneyHint,
      @NonNull TextView tvReceiptExpressDeliveryMoney, @NonNull LinearLayout vChangYouParent,
      @NonNull LinearLayout vChannelParent) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which passes only
    // views it has already tested for null.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnVerificationUserInfo = btnVerificationUserInfo;
    this.etReceiptName = etReceiptName;
    this.etReceiptPhoneNumber = etReceiptPhoneNumber;
    this.etReceiptSite = etReceiptSite;
    this.etVerificationIDCard = etVerificationIDCard;
    this.etVerificationUserName = etVerificationUserName;
    this.ivIDCardPhoto1 = ivIDCardPhoto1;
    this.ivIDCardPhoto2 = ivIDCardPhoto2;
    this.ivIDCardPhoto3 = ivIDCardPhoto3;
    this.llOCRBackParent = llOCRBackParent;
    this.llOCRFrontParent = llOCRFrontParent;
    this.llPackageMoneyHighParent = llPackageMoneyHighParent;
    this.sReceiptArea = sReceiptArea;
    this.sReceiptCity = sReceiptCity;
    this.sReceiptExpressDelivery = sReceiptExpressDelivery;
    this.sReceiptProvince = sReceiptProvince;
    this.tvAllPay = tvAllPay;
    this.tvChangYouMoney = tvChangYouMoney;
    this.tvDiscount = tvDiscount;
    this.tvFirstMoney = tvFirstMoney;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvLowestMoney = tvLowestMoney;
    this.tvNeedPay = tvNeedPay;
    this.tvOCRBackResult = tvOCRBackResult;
    this.tvOCRBackTerm = tvOCRBackTerm;
    this.tvOCRFrontName = tvOCRFrontName;
    this.tvOCRFrontNumber = tvOCRFrontNumber;
    this.tvOCRFrontResult = tvOCRFrontResult;
    this.tvOCRFrontSite = tvOCRFrontSite;
    this.tvPackageHighMoney = tvPackageHighMoney;
    this.tvPackageMoney = tvPackageMoney;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberFee = tvPhoneNumberFee;
    this.tvPrestoreMoney = tvPrestoreMoney;
    this.tvPrestoreMoneyHint = tvPrestoreMoneyHint;
    this.tvReceiptExpressDeliveryMoney = tvReceiptExpressDeliveryMoney;
    this.vChangYouParent = vChangYouParent;
    this.vChannelParent = vChannelParent;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no LayoutParams from a parent and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentOpenCardNoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with attachToParent false, the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it only to build LayoutParams for the root, even
   * though attaching is always left to the check below.
   */
  @NonNull
  public static FragmentOpenCardNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.fragment_open_card_no_card, parent, false);
    // Calling this overload with attachToParent true and a null parent fails at addView with a
    // NullPointerException, before bind runs.
    if (attachToParent) {
      // Adds the root as the last child of parent, before bind has checked any child views, so a
      // bind failure still leaves the root attached.
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the lookups search only this layout's own
    // tree.
    return bind(root);
  }

  /**
   * Can also be called directly on a view already inflated from this layout; the same checks and
   * exceptions apply as when reached through inflate.
   */
  @NonNull
  public static FragmentOpenCardNoCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view in this order.
    int id;
    // The labelled block lets each failed lookup jump to the single throw after it; the only
    // normal exit is the return at the end of the block.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById is generic, so this assignment casts the found view to Button; a view
      // that has this ID but another type throws ClassCastException here rather than yielding
      // null.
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

      id = R.id.ivIDCardPhoto1;
      ImageView ivIDCardPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto2;
      ImageView ivIDCardPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto2 == null) {
        break missingId;
      }

      id = R.id.ivIDCardPhoto3;
      ImageView ivIDCardPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardPhoto3 == null) {
        break missingId;
      }

      // Worked example: if the layout lacked both llOCRBackParent and tvHint1, this check fails
      // first, so the message names llOCRBackParent and tvHint1 is never searched for.
      id = R.id.llOCRBackParent;
      LinearLayout llOCRBackParent = ViewBindings.findChildViewById(rootView, id);
      if (llOCRBackParent == null) {
        break missingId;
      }

      id = R.id.llOCRFrontParent;
      LinearLayout llOCRFrontParent = ViewBindings.findChildViewById(rootView, id);
      if (llOCRFrontParent == null) {
        break missingId;
      }

      id = R.id.llPackageMoneyHighParent;
      LinearLayout llPackageMoneyHighParent = ViewBindings.findChildViewById(rootView, id);
      if (llPackageMoneyHighParent == null) {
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

      // From here the lookups cover the TextView IDs in alphabetical order, so tvAllPay is the
      // first TextView checked.
      id = R.id.tvAllPay;
      TextView tvAllPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPay == null) {
        break missingId;
      }

      id = R.id.tvChangYouMoney;
      TextView tvChangYouMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvChangYouMoney == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFirstMoney;
      TextView tvFirstMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMoney == null) {
        break missingId;
      }

      // tvHint1 and tvHint2 are separate IDs, each with its own null check; finding one says
      // nothing about the other.
      id = R.id.tvHint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tvLowestMoney;
      TextView tvLowestMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestMoney == null) {
        break missingId;
      }

      id = R.id.tvNeedPay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tvOCRBackResult;
      TextView tvOCRBackResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRBackResult == null) {
        break missingId;
      }

      id = R.id.tvOCRBackTerm;
      TextView tvOCRBackTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRBackTerm == null) {
        break missingId;
      }

      id = R.id.tvOCRFrontName;
      TextView tvOCRFrontName = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRFrontName == null) {
        break missingId;
      }

      id = R.id.tvOCRFrontNumber;
      TextView tvOCRFrontNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRFrontNumber == null) {
        break missingId;
      }

      id = R.id.tvOCRFrontResult;
      TextView tvOCRFrontResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRFrontResult == null) {
        break missingId;
      }

      id = R.id.tvOCRFrontSite;
      TextView tvOCRFrontSite = ViewBindings.findChildViewById(rootView, id);
      if (tvOCRFrontSite == null) {
        break missingId;
      }

      id = R.id.tvPackageHighMoney;
      TextView tvPackageHighMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageHighMoney == null) {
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

      id = R.id.tvPrestoreMoneyHint;
      TextView tvPrestoreMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreMoneyHint == null) {
        break missingId;
      }

      id = R.id.tvReceiptExpressDeliveryMoney;
      TextView tvReceiptExpressDeliveryMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptExpressDeliveryMoney == null) {
        break missingId;
      }

      id = R.id.vChangYouParent;
      LinearLayout vChangYouParent = ViewBindings.findChildViewById(rootView, id);
      if (vChangYouParent == null) {
        break missingId;
      }

      // Only after this last check passes are all 40 locals known to be non-null, which lets the
      // return below pass them straight into the constructor.
      id = R.id.vChannelParent;
      LinearLayout vChannelParent = ViewBindings.findChildViewById(rootView, id);
      if (vChannelParent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root throws
      // ClassCastException.
      return new FragmentOpenCardNoCardBinding((ScrollView) rootView, btnSubmit,
          btnVerificationUserInfo, etReceiptName, etReceiptPhoneNumber, etReceiptSite,
          etVerificationIDCard, etVerificationUserName, ivIDCardPhoto1, ivIDCardPhoto2,
          ivIDCardPhoto3, llOCRBackParent, llOCRFrontParent, llPackageMoneyHighParent, sReceiptArea,
          sReceiptCity, sReceiptExpressDelivery, sReceiptProvince, tvAllPay, tvChangYouMoney,
          tvDiscount, tvFirstMoney, tvHint1, tvHint2, tvLowestMoney, tvNeedPay, tvOCRBackResult,
          tvOCRBackTerm, tvOCRFrontName, tvOCRFrontNumber, tvOCRFrontResult, tvOCRFrontSite,
          tvPackageHighMoney, tvPackageMoney, tvPhoneNumber, tvPhoneNumberFee, tvPrestoreMoney,
          tvPrestoreMoneyHint, tvReceiptExpressDeliveryMoney, vChangYouParent, vChannelParent);
    }
    // Reached only through a break, and reports the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException; neither inflate overload catches it, so
    // their callers receive it unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
