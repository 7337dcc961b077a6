/*
 * Connects OpenCardOCRActivity's layout to its fields and routes its clickable views to one click
 * handler. The constructor finds each view by id, casts it to the field's type and, for eleven of
 * them, installs a ButterKnife debouncing listener that forwards to target.onViewClicked. The
 * private View fields keep those clickable views so that unbind can detach their listeners after
 * it has nulled the activity's fields. Binding must happen once, before any field is used, and
 * unbind may run once.
 */
package com.miviza.module.open_car;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class OpenCardOCRActivity_ViewBinding implements Unbinder {
  private OpenCardOCRActivity target;

  /**
   * Kept only so unbind can remove the listener from each clicked view; the activity fields alone
   * would not do, since tvProtocol has a listener but no field.
   */
  private View rbCashCardView;
  private View rbWhiteCardView;
  private View rlWhiteCardView;
  private View btnICCIDSearchView;
  private View ivIDCardPhoto1View;
  private View ivIDCardPhoto2View;
  private View btnContrastView;
  private View ivIDCardPhoto3View;
  private View ivIDCardPhoto4View;
  private View btnSubmitView;
  private View tvProtocolView;

  public OpenCardOCRActivity_ViewBinding(OpenCardOCRActivity target) {
    // The decor view is the search root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OpenCardOCRActivity_ViewBinding(final OpenCardOCRActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found first, then cast into the field, stored for unbind and
    // given a listener.
    View view;
    target.rgOpenCardMode = Utils.findRequiredViewAsType(source, R.id.rgOpenCardMode, "field 'rgOpenCardMode'", RadioGroup.class);
    // The description names both the field and the method so that the IllegalStateException thrown
    // for a missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.rbCashCard, "field 'rbCashCard' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found under this id is not a RadioButton.
    target.rbCashCard = Utils.castView(view, R.id.rbCashCard, "field 'rbCashCard'", RadioButton.class);
    rbCashCardView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
    // click has finished being handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, which must tell the views apart
        // by the View passed in; the listener holds the final target, and so keeps the activity
        // reachable until it is removed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWhiteCard, "field 'rbWhiteCard' and method 'onViewClicked'");
    target.rbWhiteCard = Utils.castView(view, R.id.rbWhiteCard, "field 'rbWhiteCard'", RadioButton.class);
    rbWhiteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click listener use the single-step lookup with the cast done inside, so they
    // need no stored View.
    target.llCashCard = Utils.findRequiredViewAsType(source, R.id.llCashCard, "field 'llCashCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlWhiteCard, "field 'rlWhiteCard' and method 'onViewClicked'");
    target.rlWhiteCard = Utils.castView(view, R.id.rlWhiteCard, "field 'rlWhiteCard'", RelativeLayout.class);
    rlWhiteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddresseeName = Utils.findRequiredViewAsType(source, R.id.tvAddresseeName, "field 'tvAddresseeName'", TextView.class);
    target.tvAddresseePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvAddresseePhoneNumber, "field 'tvAddresseePhoneNumber'", TextView.class);
    target.tvAddresseeSite = Utils.findRequiredViewAsType(source, R.id.tvAddresseeSite, "field 'tvAddresseeSite'", TextView.class);
    target.tvOpenCardServiceProviderName = Utils.findRequiredViewAsType(source, R.id.tvOpenCardServiceProviderName, "field 'tvOpenCardServiceProviderName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    // Both lists are bound only as RecyclerView here; their adapters and layout managers must be
    // set by the activity before they show anything.
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rvPackage, "field 'rvPackage'", RecyclerView.class);
    target.rvPackageExplain = Utils.findRequiredViewAsType(source, R.id.rvPackageExplain, "field 'rvPackageExplain'", RecyclerView.class);
    target.tvPrestoreMoney1 = Utils.findRequiredViewAsType(source, R.id.tvPrestoreMoney1, "field 'tvPrestoreMoney1'", TextView.class);
    target.tvPhoneNumberFee1 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberFee1, "field 'tvPhoneNumberFee1'", TextView.class);
    target.tvPhoneNumberFee2 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberFee2, "field 'tvPhoneNumberFee2'", TextView.class);
    target.etICCID = Utils.findRequiredViewAsType(source, R.id.etICCID, "field 'etICCID'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnICCIDSearch, "field 'btnICCIDSearch' and method 'onViewClicked'");
    target.btnICCIDSearch = Utils.castView(view, R.id.btnICCIDSearch, "field 'btnICCIDSearch'", Button.class);
    btnICCIDSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four ID card photo views each get the shared click handler, so tapping a photo slot goes
    // through onViewClicked like the buttons do.
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1' and method 'onViewClicked'");
    target.ivIDCardPhoto1 = Utils.castView(view, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1'", ImageView.class);
    ivIDCardPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOCRFrontParent = Utils.findRequiredViewAsType(source, R.id.llOCRFrontParent, "field 'llOCRFrontParent'", LinearLayout.class);
    target.tvOCRFrontResult = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontResult, "field 'tvOCRFrontResult'", TextView.class);
    target.tvOCRFrontName = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontName, "field 'tvOCRFrontName'", TextView.class);
    target.tvOCRFrontNumber = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontNumber, "field 'tvOCRFrontNumber'", TextView.class);
    target.tvOCRFrontSite = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontSite, "field 'tvOCRFrontSite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto2, "field 'ivIDCardPhoto2' and method 'onViewClicked'");
    target.ivIDCardPhoto2 = Utils.castView(view, R.id.ivIDCardPhoto2, "field 'ivIDCardPhoto2'", ImageView.class);
    ivIDCardPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOCRBackParent = Utils.findRequiredViewAsType(source, R.id.llOCRBackParent, "field 'llOCRBackParent'", LinearLayout.class);
    target.tvOCRBackResult = Utils.findRequiredViewAsType(source, R.id.tvOCRBackResult, "field 'tvOCRBackResult'", TextView.class);
    target.tvOCRBackTerm = Utils.findRequiredViewAsType(source, R.id.tvOCRBackTerm, "field 'tvOCRBackTerm'", TextView.class);
    target.llContrastParent = Utils.findRequiredViewAsType(source, R.id.llContrastParent, "field 'llContrastParent'", LinearLayout.class);
    target.tvOCRHint1 = Utils.findRequiredViewAsType(source, R.id.tvOCRHint1, "field 'tvOCRHint1'", TextView.class);
    target.tvOCRHint2 = Utils.findRequiredViewAsType(source, R.id.tvOCRHint2, "field 'tvOCRHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnContrast, "field 'btnContrast' and method 'onViewClicked'");
    target.btnContrast = Utils.castView(view, R.id.btnContrast, "field 'btnContrast'", Button.class);
    btnContrastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto3, "field 'ivIDCardPhoto3' and method 'onViewClicked'");
    target.ivIDCardPhoto3 = Utils.castView(view, R.id.ivIDCardPhoto3, "field 'ivIDCardPhoto3'", ImageView.class);
    ivIDCardPhoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto4, "field 'ivIDCardPhoto4' and method 'onViewClicked'");
    target.ivIDCardPhoto4 = Utils.castView(view, R.id.ivIDCardPhoto4, "field 'ivIDCardPhoto4'", ImageView.class);
    ivIDCardPhoto4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPackageMoney = Utils.findRequiredViewAsType(source, R.id.tvPackageMoney, "field 'tvPackageMoney'", TextView.class);
    target.tvPrestoreMoney2 = Utils.findRequiredViewAsType(source, R.id.tvPrestoreMoney2, "field 'tvPrestoreMoney2'", TextView.class);
    target.tvFirstMoney = Utils.findRequiredViewAsType(source, R.id.tvFirstMoney, "field 'tvFirstMoney'", TextView.class);
    target.tvPrepayMoney = Utils.findRequiredViewAsType(source, R.id.tvPrepayMoney, "field 'tvPrepayMoney'", TextView.class);
    // Here the field name and layout id differ (tvAllMoney is looked up under tvAllPay); renaming
    // either side means editing this line, and the error text shows the field name, not the id.
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllPay, "field 'tvAllMoney'", TextView.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedMoney'", TextView.class);
    // The same mismatch applies here: tvIntegralToMoney is bound from the tvIntegral id.
    target.tvIntegralToMoney = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegralToMoney'", TextView.class);
    // The two checkboxes get no listener here, so the activity reads their checked state itself or
    // registers its own listener.
    target.cbIntegralToCost = Utils.findRequiredViewAsType(source, R.id.cbIntegralToCost, "field 'cbIntegralToCost'", CheckBox.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cbProtocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvProtocol is bound only for its click, with no field on the activity, so the description
    // mentions just the method, and unbind has no field to null for it.
    view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenCardOCRActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; the activity must not use any of them after
    // this point.
    target.rgOpenCardMode = null;
    target.rbCashCard = null;
    target.rbWhiteCard = null;
    target.llCashCard = null;
    target.rlWhiteCard = null;
    target.tvAddresseeName = null;
    target.tvAddresseePhoneNumber = null;
    target.tvAddresseeSite = null;
    target.tvOpenCardServiceProviderName = null;
    target.tvPhoneNumber = null;
    target.rvPackage = null;
    target.rvPackageExplain = null;
    target.tvPrestoreMoney1 = null;
    target.tvPhoneNumberFee1 = null;
    target.tvPhoneNumberFee2 = null;
    target.etICCID = null;
    target.btnICCIDSearch = null;
    target.ivIDCardPhoto1 = null;
    target.llOCRFrontParent = null;
    target.tvOCRFrontResult = null;
    target.tvOCRFrontName = null;
    target.tvOCRFrontNumber = null;
    target.tvOCRFrontSite = null;
    target.ivIDCardPhoto2 = null;
    target.llOCRBackParent = null;
    target.tvOCRBackResult = null;
    target.tvOCRBackTerm = null;
    target.llContrastParent = null;
    target.tvOCRHint1 = null;
    target.tvOCRHint2 = null;
    target.btnContrast = null;
    target.ivIDCardPhoto3 = null;
    target.ivIDCardPhoto4 = null;
    target.tvPackageMoney = null;
    target.tvPrestoreMoney2 = null;
    target.tvFirstMoney = null;
    target.tvPrepayMoney = null;
    target.tvAllMoney = null;
    target.tvNeedMoney = null;
    target.tvIntegralToMoney = null;
    target.cbIntegralToCost = null;
    target.cbProtocol = null;
    target.btnSubmit = null;

    // Each stored view's listener is cleared because the listener object keeps a reference to the
    // activity; the stored reference is then dropped so this binding no longer holds the view
    // either.
    rbCashCardView.setOnClickListener(null);
    rbCashCardView = null;
    rbWhiteCardView.setOnClickListener(null);
    rbWhiteCardView = null;
    rlWhiteCardView.setOnClickListener(null);
    rlWhiteCardView = null;
    btnICCIDSearchView.setOnClickListener(null);
    btnICCIDSearchView = null;
    ivIDCardPhoto1View.setOnClickListener(null);
    ivIDCardPhoto1View = null;
    ivIDCardPhoto2View.setOnClickListener(null);
    ivIDCardPhoto2View = null;
    btnContrastView.setOnClickListener(null);
    btnContrastView = null;
    ivIDCardPhoto3View.setOnClickListener(null);
    ivIDCardPhoto3View = null;
    ivIDCardPhoto4View.setOnClickListener(null);
    ivIDCardPhoto4View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    // tvProtocol is detached through its stored view alone, since it is the one clickable view
    // with no activity field.
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
