/*
 * Binds the activity_open_card layout to a holder of 34 typed child views plus its LinearLayout
 * root. Both inflate overloads build the tree from that layout and pass the root to bind. bind
 * looks each required view up in a fixed order, recording the current id before each search. It
 * then either hands all the views to the private constructor or, at the first absent view, leaves
 * its labelled block and throws naming that id. Callers read the public final fields directly, and
 * none is null, because a holder is built only after every lookup has succeeded.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ActivityOpenCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. The fields match the
   * constructor parameters one to one, so adding a view means changing the field list, the
   * constructor and the lookup chain in bind together.
   */
  @NonNull
  public final Button btnICCIDSearch;

  @NonNull
  public final Button btnInputIDCard;

  @NonNull
  public final Button btnReadIDCard;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbIntegralToCost;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etICCID;

  @NonNull
  public final ImageView ivIDCardPhoto1;

  @NonNull
  public final ImageView ivIDCardPhoto2;

  @NonNull
  public final ImageView ivIDCardPhoto3;

  @NonNull
  public final LinearLayout llCashCard;

  @NonNull
  public final RadioButton rbCashCard;

  @NonNull
  public final RadioButton rbWhiteCard;

  @NonNull
  public final RadioGroup rgOpenCardMode;

  @NonNull
  public final RelativeLayout rlWhiteCard;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvPackageExplain;

  @NonNull
  public final TextView tvAddresseeName;

  @NonNull
  public final TextView tvAddresseePhoneNumber;

  @NonNull
  public final TextView tvAddresseeSite;

  @NonNull
  public final TextView tvAllPay;

  @NonNull
  public final TextView tvFirstMoney;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvOpenCardServiceProviderName;

  @NonNull
  public final TextView tvPackageMoney;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberFee;

  @NonNull
  public final TextView tvPhoneNumberFee1;

  @NonNull
  public final TextView tvPhoneNumberFee2;

  @NonNull
  public final TextView tvPrestoreMoney1;

  @NonNull
  public final TextView tvPrestoreMoney2;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvReadIDCard;

  private ActivityOpenCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnICCIDSearch,
      @NonNull Button btnInputIDCard, @NonNull Button btnReadIDCard, @NonNull Button btnSubmit,
      @NonNull CheckBox cbIntegralToCost, @NonNull CheckBox cbProtocol, @NonNull EditText etICCID,
      @NonNull ImageView ivIDCardPhoto1, @NonNull ImageView ivIDCardPhoto2,
      @NonNull ImageView ivIDCardPhoto3, @NonNull LinearLayout llCashCard,
      @NonNull RadioButton rbCashCard, @NonNull RadioButton rbWhiteCard,
      @NonNull RadioGroup rgOpenCardMode, @NonNull RelativeLayout rlWhiteCard,
      @NonNull RecyclerView rvPackage, @NonNull RecyclerView rvPackageExplain,
      @NonNull TextView tvAddresseeName, @NonNull TextView tvAddresseePhoneNumber,
      @NonNull TextView tvAddresseeSite, @NonNull TextView tvAllPay, @NonNull TextView tvFirstMoney,
      @NonNull TextView tvIntegral, @NonNull TextView tvNeedPay,
      @NonNull TextView tvOpenCardServiceProviderName, @NonNull TextView tvPackageMoney,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneNumberFee,
      @NonNull TextView tvPhoneNumberFee1, @NonNull TextView tvPhoneNumberFee2,
      @NonNull TextView tvPrestoreMoney1, @NonNull TextView tvPrestoreMoney2,
      @NonNull TextView tvProtocol, @NonNull TextView tvReadIDCard) {
    this.rootView = rootView;
    this.btnICCIDSearch = btnICCIDSearch;
    this.btnInputIDCard = btnInputIDCard;
    this.btnReadIDCard = btnReadIDCard;
    this.btnSubmit = btnSubmit;
    this.cbIntegralToCost = cbIntegralToCost;
    this.cbProtocol = cbProtocol;
    this.etICCID = etICCID;
    this.ivIDCardPhoto1 = ivIDCardPhoto1;
    this.ivIDCardPhoto2 = ivIDCardPhoto2;
    this.ivIDCardPhoto3 = ivIDCardPhoto3;
    this.llCashCard = llCashCard;
    this.rbCashCard = rbCashCard;
    this.rbWhiteCard = rbWhiteCard;
    this.rgOpenCardMode = rgOpenCardMode;
    this.rlWhiteCard = rlWhiteCard;
    this.rvPackage = rvPackage;
    this.rvPackageExplain = rvPackageExplain;
    this.tvAddresseeName = tvAddresseeName;
    this.tvAddresseePhoneNumber = tvAddresseePhoneNumber;
    this.tvAddresseeSite = tvAddresseeSite;
    this.tvAllPay = tvAllPay;
    this.tvFirstMoney = tvFirstMoney;
    this.tvIntegral = tvIntegral;
    this.tvNeedPay = tvNeedPay;
    this.tvOpenCardServiceProviderName = tvOpenCardServiceProviderName;
    this.tvPackageMoney = tvPackageMoney;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberFee = tvPhoneNumberFee;
    this.tvPhoneNumberFee1 = tvPhoneNumberFee1;
    this.tvPhoneNumberFee2 = tvPhoneNumberFee2;
    this.tvPrestoreMoney1 = tvPrestoreMoney1;
    this.tvPrestoreMoney2 = tvPrestoreMoney2;
    this.tvProtocol = tvProtocol;
    this.tvReadIDCard = tvReadIDCard;
  }

  /**
   * Returns the same root object that bind received, narrowed from View to LinearLayout; nothing
   * new is created per call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and its own
    // layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attach is forced off
    // so inflate returns the layout's root rather than parent, which keeps bind working on that
    // root. addView then attaches it, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_open_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return, so control reaches
    // the throw with id still set to the id whose search came back null.
    missingId: {
      // Setting id before each search, not after, is what makes the error name the right view.
      // Order also matters: if the layout lacked both etICCID and tvProtocol, the seventh lookup
      // fails first. The message then names etICCID, and the later search never runs.
      id = R.id.btnICCIDSearch;
      // findChildViewById is generic, so the declared type here acts as the cast. If the view with
      // this id were a plain TextView, the assignment would throw ClassCastException rather than
      // break to the missing-id message.
      Button btnICCIDSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnICCIDSearch == null) {
        break missingId;
      }

      id = R.id.btnInputIDCard;
      Button btnInputIDCard = ViewBindings.findChildViewById(rootView, id);
      if (btnInputIDCard == null) {
        break missingId;
      }

      id = R.id.btnReadIDCard;
      Button btnReadIDCard = ViewBindings.findChildViewById(rootView, id);
      if (btnReadIDCard == null) {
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

      // The three ImageView lookups use separate ids, and any one that is absent stops the chain
      // on its own. A layout with only ivIDCardPhoto1 and ivIDCardPhoto2 would fail at the tenth
      // lookup, ivIDCardPhoto3.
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

      // llCashCard is a LinearLayout found by id below the root; only the root itself goes through
      // the cast at the return.
      id = R.id.llCashCard;
      LinearLayout llCashCard = ViewBindings.findChildViewById(rootView, id);
      if (llCashCard == null) {
        break missingId;
      }

      id = R.id.rbCashCard;
      RadioButton rbCashCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCashCard == null) {
        break missingId;
      }

      id = R.id.rbWhiteCard;
      RadioButton rbWhiteCard = ViewBindings.findChildViewById(rootView, id);
      if (rbWhiteCard == null) {
        break missingId;
      }

      // The search covers the tree below the root, so rbCashCard and rbWhiteCard are found
      // wherever they sit relative to this group. Their order here only affects which id is
      // reported when several are missing.
      id = R.id.rgOpenCardMode;
      RadioGroup rgOpenCardMode = ViewBindings.findChildViewById(rootView, id);
      if (rgOpenCardMode == null) {
        break missingId;
      }

      id = R.id.rlWhiteCard;
      RelativeLayout rlWhiteCard = ViewBindings.findChildViewById(rootView, id);
      if (rlWhiteCard == null) {
        break missingId;
      }

      // Both RecyclerView fields are bound as views only; nothing here sets an adapter or layout
      // manager on them.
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

      id = R.id.tvFirstMoney;
      TextView tvFirstMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMoney == null) {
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

      // Each lookup is a fresh tree search, so one successful bind walks the tree 34 times. Keep
      // the returned holder instead of calling bind again for each access.
      id = R.id.tvOpenCardServiceProviderName;
      TextView tvOpenCardServiceProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCardServiceProviderName == null) {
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

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // This is the last of the 34 lookups; once it passes, every required view exists and the
      // constructor below can be called.
      id = R.id.tvReadIDCard;
      TextView tvReadIDCard = ViewBindings.findChildViewById(rootView, id);
      if (tvReadIDCard == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many of them share a type, so swapping
      // two TextViews here would still compile and bind the wrong views. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityOpenCardBinding((LinearLayout) rootView, btnICCIDSearch, btnInputIDCard,
          btnReadIDCard, btnSubmit, cbIntegralToCost, cbProtocol, etICCID, ivIDCardPhoto1,
          ivIDCardPhoto2, ivIDCardPhoto3, llCashCard, rbCashCard, rbWhiteCard, rgOpenCardMode,
          rlWhiteCard, rvPackage, rvPackageExplain, tvAddresseeName, tvAddresseePhoneNumber,
          tvAddresseeSite, tvAllPay, tvFirstMoney, tvIntegral, tvNeedPay,
          tvOpenCardServiceProviderName, tvPackageMoney, tvPhoneNumber, tvPhoneNumberFee,
          tvPhoneNumberFee1, tvPhoneNumberFee2, tvPrestoreMoney1, tvPrestoreMoney2, tvProtocol,
          tvReadIDCard);
    }
    // Reached only through a break. getResourceName returns package:type/entry, so the message
    // reads like "Missing required view with ID: com.miviza:id/etICCID".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
