/*
 * Binds the activity_phone_number_reservation layout to typed fields: inflate() builds the tree
 * and passes its root to bind(), which resolves 50 required children by ID one after another. On
 * success bind() hands all of them, with the root cast to LinearLayout, to the private
 * constructor, whose final fields then expose them, and getRoot() returns that root. A lookup that
 * comes back null ends the search at once and becomes a NullPointerException naming that ID's
 * resource. Each lookup is independent, so the order decides only which missing ID gets reported,
 * not which views are found.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.activity_phone_number_reservation; every field is non-
 * null once bind() returns.
 */
public final class ActivityPhoneNumberReservationBinding implements ViewBinding {
  /**
   * Private and returned through getRoot(); it is the view passed to bind(), and each public field
   * below is found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow bind()'s lookup order and the constructor's parameter order; the constructor
   * matches arguments by position, so a view that is added or moved must change in all three
   * places alike, or two views of the same type can end up in each other's fields without any
   * error.
   */
  @NonNull
  public final Button btnICCIDSearch;

  @NonNull
  public final Button btnSubmit;

  /**
   * The declared types decide what bind() accepts: a view with the ID cbProtocol must be a
   * CheckBox or a subclass, otherwise the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbIntegralToCost;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * EditText extends TextView; declaring these as EditText makes bind() reject a plain TextView
   * that carries the same ID.
   */
  @NonNull
  public final EditText etICCID;

  @NonNull
  public final EditText etSpare;

  @NonNull
  public final ImageView ivIDCardPhoto1;

  @NonNull
  public final ImageView ivIDCardPhoto2;

  @NonNull
  public final ImageView ivIDCardPhoto3;

  /**
   * These containers are bound like any leaf view: bind() checks only that each ID exists and is a
   * LinearLayout, not what it contains.
   */
  @NonNull
  public final LinearLayout llCashCard;

  @NonNull
  public final LinearLayout llImageParent;

  @NonNull
  public final LinearLayout llOCRBackParent;

  @NonNull
  public final LinearLayout llOCRFrontParent;

  @NonNull
  public final LinearLayout llPackageMoneyHighParent;

  @NonNull
  public final LinearLayout llPhoneNumberInfo;

  /**
   * The five RadioButton fields are independent references; this class sets up no grouping or
   * listener between them.
   */
  @NonNull
  public final RadioButton rbCashCard;

  @NonNull
  public final RadioButton rbSpareEmail;

  @NonNull
  public final RadioButton rbSparePhone;

  @NonNull
  public final RadioButton rbSpareQQ;

  @NonNull
  public final RadioButton rbWhiteCard;

  /**
   * The only RelativeLayout in the binding; a different layout class at this ID fails the
   * assignment in bind().
   */
  @NonNull
  public final RelativeLayout rlWhiteCard;

  /**
   * Both lists are bound as bare RecyclerView references; no adapter or layout manager is attached
   * here.
   */
  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvPackageExplain;

  /**
   * The TextView fields accept any TextView subclass, such as Button or EditText, because the
   * check in bind() is only the cast to TextView.
   */
  @NonNull
  public final TextView tvAddresseeName;

  @NonNull
  public final TextView tvAddresseePhoneNumber;

  @NonNull
  public final TextView tvAddresseeSite;

  @NonNull
  public final TextView tvAllPay;

  @NonNull
  public final TextView tvBaseType;

  @NonNull
  public final TextView tvFirstMoney;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvICCID;

  @NonNull
  public final TextView tvIntegral;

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
  public final TextView tvOpenCardServiceProviderName;

  @NonNull
  public final TextView tvPackageHighMoney;

  @NonNull
  public final TextView tvPackageMoney;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberFee1;

  @NonNull
  public final TextView tvPhoneNumberFee2;

  @NonNull
  public final TextView tvPrepayMoney;

  @NonNull
  public final TextView tvPrestoreMoney1;

  @NonNull
  public final TextView tvPrestoreMoney2;

  /**
   * Declared as LinearLayout, so bind() requires the view with ID vBaseTypeParent to be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout vBaseTypeParent;

  private ActivityPhoneNumberReservationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnICCIDSearch, @NonNull Button btnSubmit, @NonNull CheckBox cbIntegralToCost,
      @NonNull CheckBox cbProtocol, @NonNull EditText etICCID, @NonNull EditText etSpare,
      @NonNull ImageView ivIDCardPhoto1, @NonNull ImageView ivIDCardPhoto2,
      @NonNull ImageView ivIDCardPhoto3, @NonNull LinearLayout llCashCard,
      @NonNull LinearLayout llImageParent, @NonNull LinearLayout llOCRBackParent,
      @NonNull LinearLayout llOCRFrontParent, @NonNull LinearLayout llPackageMoneyHighParent,
      @NonNull LinearLayout llPhoneNumberInfo, @NonNull RadioButton rbCashCard,
      @NonNull RadioButton rbSpareEmail, @NonNull RadioButton rbSparePhone,
      @NonNull RadioButton rbSpareQQ, @NonNull RadioButton rbWhiteCard,
      @NonNull RelativeLayout rlWhiteCard, @NonNull RecyclerView rvPackage,
      @NonNull RecyclerView rvPackageExplain, @NonNull TextView tvAddresseeName,
      @NonNull TextView tvAddresseePhoneNumber, @NonNull TextView tvAddresseeSite,
      @NonNull TextView tvAllPay, @NonNull TextView tvBaseType, @NonNull TextView tvFirstMoney,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvICCID,
      @NonNull TextView tvIntegral, @NonNull TextView tvNeedPay, @NonNull TextView tvOCRBackResult,
      @NonNull TextView tvOCRBackTerm, @NonNull TextView tvOCRFrontName,
      @NonNull TextView tvOCRFrontNumber, @NonNull TextView tvOCRFrontResult,
      @NonNull TextView tvOCRFrontSite, @NonNull TextView tvOpenCardServiceProviderName,
      @NonNull TextView tvPackageHighMoney, @NonNull TextView tvPackageMoney,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneNumberFee1,
      @NonNull TextView tvPhoneNumberFee2, @NonNull TextView tvPrepayMoney,
      @NonNull TextView tvPrestoreMoney1, @NonNull TextView tvPrestoreMoney2,
      @NonNull LinearLayout vBaseTypeParent) {
    // Reached only from bind() after all 50 lookups returned non-null; the assignments only copy
    // each argument, so the @NonNull guarantee rests entirely on those checks.
    this.rootView = rootView;
    this.btnICCIDSearch = btnICCIDSearch;
    this.btnSubmit = btnSubmit;
    this.cbIntegralToCost = cbIntegralToCost;
    this.cbProtocol = cbProtocol;
    this.etICCID = etICCID;
    this.etSpare = etSpare;
    this.ivIDCardPhoto1 = ivIDCardPhoto1;
    this.ivIDCardPhoto2 = ivIDCardPhoto2;
    this.ivIDCardPhoto3 = ivIDCardPhoto3;
    this.llCashCard = llCashCard;
    this.llImageParent = llImageParent;
    this.llOCRBackParent = llOCRBackParent;
    this.llOCRFrontParent = llOCRFrontParent;
    this.llPackageMoneyHighParent = llPackageMoneyHighParent;
    this.llPhoneNumberInfo = llPhoneNumberInfo;
    this.rbCashCard = rbCashCard;
    this.rbSpareEmail = rbSpareEmail;
    this.rbSparePhone = rbSparePhone;
    this.rbSpareQQ = rbSpareQQ;
    this.rbWhiteCard = rbWhiteCard;
    this.rlWhiteCard = rlWhiteCard;
    this.rvPackage = rvPackage;
    this.rvPackageExplain = rvPackageExplain;
    this.tvAddresseeName = tvAddresseeName;
    this.tvAddresseePhoneNumber = tvAddresseePhoneNumber;
    this.tvAddresseeSite = tvAddresseeSite;
    this.tvAllPay = tvAllPay;
    this.tvBaseType = tvBaseType;
    this.tvFirstMoney = tvFirstMoney;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvICCID = tvICCID;
    this.tvIntegral = tvIntegral;
    this.tvNeedPay = tvNeedPay;
    this.tvOCRBackResult = tvOCRBackResult;
    this.tvOCRBackTerm = tvOCRBackTerm;
    this.tvOCRFrontName = tvOCRFrontName;
    this.tvOCRFrontNumber = tvOCRFrontNumber;
    this.tvOCRFrontResult = tvOCRFrontResult;
    this.tvOCRFrontSite = tvOCRFrontSite;
    this.tvOpenCardServiceProviderName = tvOpenCardServiceProviderName;
    this.tvPackageHighMoney = tvPackageHighMoney;
    this.tvPackageMoney = tvPackageMoney;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberFee1 = tvPhoneNumberFee1;
    this.tvPhoneNumberFee2 = tvPhoneNumberFee2;
    this.tvPrepayMoney = tvPrepayMoney;
    this.tvPrestoreMoney1 = tvPrestoreMoney1;
    this.tvPrestoreMoney2 = tvPrestoreMoney2;
    this.vBaseTypeParent = vBaseTypeParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind() cast from its argument; for both inflate() overloads
    // this is the inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built unattached and the root gets no layout
    // params derived from a parent; the three-argument form takes a parent when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_phone_number_reservation, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView(); parent
    // must be non-null whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after addView(), so if a child is missing, the new root is still inside parent
    // when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberReservationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view in this order.
    int id;
    // Example of the order: if both rbSpareQQ and tvICCID are missing, rbSpareQQ is checked first,
    // so the exception names rbSpareQQ and tvICCID is never looked up.
    missingId: {
      id = R.id.btnICCIDSearch;
      // The declared type Button fixes the cast applied to the result; a CheckBox or RadioButton
      // with this ID would pass, since both extend Button, while a plain TextView would throw
      // ClassCastException.
      Button btnICCIDSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnICCIDSearch == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbIntegralToCost;
      CheckBox cbIntegralToCost = ViewBindings.findChildViewById(rootView, id);
      if (cbIntegralToCost == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.etICCID;
      EditText etICCID = ViewBindings.findChildViewById(rootView, id);
      if (etICCID == null) {
        break missingId;
      }

      id = R.id.etSpare;
      EditText etSpare = ViewBindings.findChildViewById(rootView, id);
      if (etSpare == null) {
        break missingId;
      }

      // The three photo views are looked up separately; a layout that keeps only some of them
      // fails at the first one absent, for example ivIDCardPhoto2 when only ivIDCardPhoto1 exists.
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

      // Only existence and class are checked here, so an llCashCard with no children still binds.
      id = R.id.llCashCard;
      LinearLayout llCashCard = ViewBindings.findChildViewById(rootView, id);
      if (llCashCard == null) {
        break missingId;
      }

      id = R.id.llImageParent;
      LinearLayout llImageParent = ViewBindings.findChildViewById(rootView, id);
      if (llImageParent == null) {
        break missingId;
      }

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

      id = R.id.llPhoneNumberInfo;
      LinearLayout llPhoneNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumberInfo == null) {
        break missingId;
      }

      id = R.id.rbCashCard;
      RadioButton rbCashCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCashCard == null) {
        break missingId;
      }

      id = R.id.rbSpareEmail;
      RadioButton rbSpareEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbSpareEmail == null) {
        break missingId;
      }

      id = R.id.rbSparePhone;
      RadioButton rbSparePhone = ViewBindings.findChildViewById(rootView, id);
      if (rbSparePhone == null) {
        break missingId;
      }

      id = R.id.rbSpareQQ;
      RadioButton rbSpareQQ = ViewBindings.findChildViewById(rootView, id);
      if (rbSpareQQ == null) {
        break missingId;
      }

      id = R.id.rbWhiteCard;
      RadioButton rbWhiteCard = ViewBindings.findChildViewById(rootView, id);
      if (rbWhiteCard == null) {
        break missingId;
      }

      id = R.id.rlWhiteCard;
      RelativeLayout rlWhiteCard = ViewBindings.findChildViewById(rootView, id);
      if (rlWhiteCard == null) {
        break missingId;
      }

      // A view with this ID that is not a RecyclerView fails the implicit cast at this assignment,
      // while a RecyclerView subclass is accepted.
      id = R.id.rvPackage;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.rvPackageExplain;
      RecyclerView rvPackageExplain = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageExplain == null) {
        break missingId;
      }

      id = R.id.tvAddresseeName;
      TextView tvAddresseeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddresseeName == null) {
        break missingId;
      }

      id = R.id.tvAddresseePhoneNumber;
      TextView tvAddresseePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddresseePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvAddresseeSite;
      TextView tvAddresseeSite = ViewBindings.findChildViewById(rootView, id);
      if (tvAddresseeSite == null) {
        break missingId;
      }

      id = R.id.tvAllPay;
      TextView tvAllPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPay == null) {
        break missingId;
      }

      id = R.id.tvBaseType;
      TextView tvBaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseType == null) {
        break missingId;
      }

      id = R.id.tvFirstMoney;
      TextView tvFirstMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMoney == null) {
        break missingId;
      }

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

      id = R.id.tvICCID;
      TextView tvICCID = ViewBindings.findChildViewById(rootView, id);
      if (tvICCID == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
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

      id = R.id.tvOpenCardServiceProviderName;
      TextView tvOpenCardServiceProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCardServiceProviderName == null) {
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

      id = R.id.tvPhoneNumberFee1;
      TextView tvPhoneNumberFee1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberFee1 == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberFee2;
      TextView tvPhoneNumberFee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberFee2 == null) {
        break missingId;
      }

      id = R.id.tvPrepayMoney;
      TextView tvPrepayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepayMoney == null) {
        break missingId;
      }

      id = R.id.tvPrestoreMoney1;
      TextView tvPrestoreMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreMoney1 == null) {
        break missingId;
      }

      id = R.id.tvPrestoreMoney2;
      TextView tvPrestoreMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreMoney2 == null) {
        break missingId;
      }

      // Last of the 50 lookups; only if this one is also non-null does control reach the return
      // and leave the labeled block.
      id = R.id.vBaseTypeParent;
      LinearLayout vBaseTypeParent = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTypeParent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityPhoneNumberReservationBinding((LinearLayout) rootView, btnICCIDSearch,
          btnSubmit, cbIntegralToCost, cbProtocol, etICCID, etSpare, ivIDCardPhoto1, ivIDCardPhoto2,
          ivIDCardPhoto3, llCashCard, llImageParent, llOCRBackParent, llOCRFrontParent,
          llPackageMoneyHighParent, llPhoneNumberInfo, rbCashCard, rbSpareEmail, rbSparePhone,
          rbSpareQQ, rbWhiteCard, rlWhiteCard, rvPackage, rvPackageExplain, tvAddresseeName,
          tvAddresseePhoneNumber, tvAddresseeSite, tvAllPay, tvBaseType, tvFirstMoney, tvHint1,
          tvHint2, tvICCID, tvIntegral, tvNeedPay, tvOCRBackResult, tvOCRBackTerm, tvOCRFrontName,
          tvOCRFrontNumber, tvOCRFrontResult, tvOCRFrontSite, tvOpenCardServiceProviderName,
          tvPackageHighMoney, tvPackageMoney, tvPhoneNumber, tvPhoneNumberFee1, tvPhoneNumberFee2,
          tvPrepayMoney, tvPrestoreMoney1, tvPrestoreMoney2, vBaseTypeParent);
    }
    // Reached only through a break, and reports the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout that lacks tvNeedPay but contains every view looked up before it leaves id
    // equal to R.id.tvNeedPay, so the message is the fixed prefix followed by that ID's resource
    // name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
