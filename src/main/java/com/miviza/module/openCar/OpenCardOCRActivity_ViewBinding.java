/*
 * Wires the views of the open-card OCR screen into fields of an OpenCardOCRActivity and sends
 * their clicks to it, using ButterKnife. The constructor finds each view by resource id, casts it,
 * stores it on the activity, and for clickable views also keeps a private reference and installs a
 * debouncing listener. Every listener forwards to the single target.onViewClicked(View), so the
 * activity tells the source apart by the view it receives. unbind() reverses this by nulling the
 * activity's fields and detaching every listener, and may run only once per binding.
 */
package com.miviza.module.openCar;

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

/**
 * Holds the bound activity plus one private reference per view that got a click listener, so
 * unbind() can remove those listeners later.
 */
public class OpenCardOCRActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(); unbind() treats null as "already
   * unbound".
   */
  private OpenCardOCRActivity target;

  /**
   * This and the other *View fields keep each click-enabled view even when the activity also has a
   * typed field, because the activity's fields are cleared before the listeners are removed.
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

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups below throw.
   */
  public OpenCardOCRActivity_ViewBinding(OpenCardOCRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup runs at once and is required: a missing id throws IllegalStateException whose
   * message includes the quoted description, and a view of the wrong class fails in the cast step.
   */
  public OpenCardOCRActivity_ViewBinding(final OpenCardOCRActivity target, View source) {
    this.target = target;

    // Only views used purely as data or containers take this one-call find-and-cast path;
    // clickable ones are found first as a plain View so the same reference can get a listener.
    target.rgOpenCardMode = Utils.findRequiredViewAsType(source, R.id.rgOpenCardMode, "field 'rgOpenCardMode'", RadioGroup.class);
    View view;
    // The description names both the field and the handler, so a failure message says which of the
    // two needs the view.
    view = Utils.findRequiredView(source, R.id.rbCashCard, "field 'rbCashCard' and method 'onViewClicked'");
    target.rbCashCard = Utils.castView(view, R.id.rbCashCard, "field 'rbCashCard'", RadioButton.class);
    rbCashCardView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWhiteCard, "field 'rbWhiteCard' and method 'onViewClicked'");
    target.rbWhiteCard = Utils.castView(view, R.id.rbWhiteCard, "field 'rbWhiteCard'", RadioButton.class);
    rbWhiteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container for the cash-card mode; it gets no listener here, unlike the white-card container
    // bound next.
    target.llCashCard = Utils.findRequiredViewAsType(source, R.id.llCashCard, "field 'llCashCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlWhiteCard, "field 'rlWhiteCard' and method 'onViewClicked'");
    target.rlWhiteCard = Utils.castView(view, R.id.rlWhiteCard, "field 'rlWhiteCard'", RelativeLayout.class);
    rlWhiteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Recipient name, phone and site fields are display-only, so none of them gets a click
    // handler.
    target.tvAddresseeName = Utils.findRequiredViewAsType(source, R.id.tvAddresseeName, "field 'tvAddresseeName'", TextView.class);
    target.tvAddresseePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvAddresseePhoneNumber, "field 'tvAddresseePhoneNumber'", TextView.class);
    target.tvAddresseeSite = Utils.findRequiredViewAsType(source, R.id.tvAddresseeSite, "field 'tvAddresseeSite'", TextView.class);
    target.tvOpenCardServiceProviderName = Utils.findRequiredViewAsType(source, R.id.tvOpenCardServiceProviderName, "field 'tvOpenCardServiceProviderName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    // Both RecyclerViews are only found and cast here; adapters and layout managers must be
    // attached by the activity.
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rvPackage, "field 'rvPackage'", RecyclerView.class);
    target.rvPackageExplain = Utils.findRequiredViewAsType(source, R.id.rvPackageExplain, "field 'rvPackageExplain'", RecyclerView.class);
    target.tvPrestoreMoney1 = Utils.findRequiredViewAsType(source, R.id.tvPrestoreMoney1, "field 'tvPrestoreMoney1'", TextView.class);
    target.tvPhoneNumberFee1 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberFee1, "field 'tvPhoneNumberFee1'", TextView.class);
    target.tvPhoneNumberFee2 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberFee2, "field 'tvPhoneNumberFee2'", TextView.class);
    // The ICCID entry field has no listener here; the search button bound next triggers
    // onViewClicked, where the activity presumably reads this field.
    target.etICCID = Utils.findRequiredViewAsType(source, R.id.etICCID, "field 'etICCID'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnICCIDSearch, "field 'btnICCIDSearch' and method 'onViewClicked'");
    target.btnICCIDSearch = Utils.castView(view, R.id.btnICCIDSearch, "field 'btnICCIDSearch'", Button.class);
    btnICCIDSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The first of four image views that are clickable; each forwards the same View argument, so
    // the handler must branch on its id.
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1' and method 'onViewClicked'");
    target.ivIDCardPhoto1 = Utils.castView(view, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1'", ImageView.class);
    ivIDCardPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Front-side OCR result block: a parent layout plus result, name, number and site text views,
    // none clickable.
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back-side OCR result block, with a result line and a term line.
    target.llOCRBackParent = Utils.findRequiredViewAsType(source, R.id.llOCRBackParent, "field 'llOCRBackParent'", LinearLayout.class);
    target.tvOCRBackResult = Utils.findRequiredViewAsType(source, R.id.tvOCRBackResult, "field 'tvOCRBackResult'", TextView.class);
    target.tvOCRBackTerm = Utils.findRequiredViewAsType(source, R.id.tvOCRBackTerm, "field 'tvOCRBackTerm'", TextView.class);
    // The comparison container and its two hint texts, bound before the comparison button that
    // follows.
    target.llContrastParent = Utils.findRequiredViewAsType(source, R.id.llContrastParent, "field 'llContrastParent'", LinearLayout.class);
    target.tvOCRHint1 = Utils.findRequiredViewAsType(source, R.id.tvOCRHint1, "field 'tvOCRHint1'", TextView.class);
    target.tvOCRHint2 = Utils.findRequiredViewAsType(source, R.id.tvOCRHint2, "field 'tvOCRHint2'", TextView.class);
    // The comparison button is bound both as a typed field and as a click source.
    view = Utils.findRequiredView(source, R.id.btnContrast, "field 'btnContrast' and method 'onViewClicked'");
    target.btnContrast = Utils.castView(view, R.id.btnContrast, "field 'btnContrast'", Button.class);
    btnContrastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto3, "field 'ivIDCardPhoto3' and method 'onViewClicked'");
    target.ivIDCardPhoto3 = Utils.castView(view, R.id.ivIDCardPhoto3, "field 'ivIDCardPhoto3'", ImageView.class);
    ivIDCardPhoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto4, "field 'ivIDCardPhoto4' and method 'onViewClicked'");
    target.ivIDCardPhoto4 = Utils.castView(view, R.id.ivIDCardPhoto4, "field 'ivIDCardPhoto4'", ImageView.class);
    ivIDCardPhoto4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Money summary views; the activity fills these, none of them react to clicks here.
    target.tvPackageMoney = Utils.findRequiredViewAsType(source, R.id.tvPackageMoney, "field 'tvPackageMoney'", TextView.class);
    target.tvPrestoreMoney2 = Utils.findRequiredViewAsType(source, R.id.tvPrestoreMoney2, "field 'tvPrestoreMoney2'", TextView.class);
    target.tvFirstMoney = Utils.findRequiredViewAsType(source, R.id.tvFirstMoney, "field 'tvFirstMoney'", TextView.class);
    target.tvPrepayMoney = Utils.findRequiredViewAsType(source, R.id.tvPrepayMoney, "field 'tvPrepayMoney'", TextView.class);
    // Here and in the next two lines the field name differs from the resource id (tvAllMoney uses
    // tvAllPay, tvNeedMoney uses tvNeedPay, tvIntegralToMoney uses tvIntegral), so renaming either
    // side means editing these lines.
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllPay, "field 'tvAllMoney'", TextView.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedMoney'", TextView.class);
    target.tvIntegralToMoney = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegralToMoney'", TextView.class);
    // Both checkboxes are stored without listeners, so the activity must read their checked state
    // itself, for example when the submit button is clicked.
    target.cbIntegralToCost = Utils.findRequiredViewAsType(source, R.id.cbIntegralToCost, "field 'cbIntegralToCost'", CheckBox.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cbProtocol, "field 'cbProtocol'", CheckBox.class);
    // Submit is the last typed field; like the other buttons it forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The protocol text view gets only a click handler and no activity field, so it is held just
    // in tvProtocolView and appears only in the listener cleanup of unbind().
    view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once; after it returns the activity's bound fields are null and no
   * bound view calls back into the activity.
   */
  @Override
  public void unbind() {
    OpenCardOCRActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that, from this point, the binding itself no longer holds
    // the activity.
    this.target = null;

    // Nulls every field the constructor set on the activity, in the same order; a field added to
    // the constructor needs a matching line here.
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

    // Removes each listener before dropping the reference, so a view that outlives the activity no
    // longer holds a listener that captures it.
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
    // The protocol view is cleaned up here too, although it has no activity field to null.
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
