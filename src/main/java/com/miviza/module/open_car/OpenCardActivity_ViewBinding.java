/*
 * Connects the views of OpenCardActivity's layout to the activity's fields and routes their
 * clicks, using Butter Knife. The constructor looks up each view by id under a root view, casts it
 * to the field's widget type and stores it on the activity. For ten clickable views it also
 * installs a debouncing listener that forwards to the single target.onViewClicked method. Those
 * clickable views are also kept here so that unbind can later detach their listeners and then
 * clear every field it set. Binding happens once before the fields are used, and unbind may run
 * only once.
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

/**
 * Implements Unbinder so the owner can release every view reference and listener set up here
 * through one unbind call.
 */
public class OpenCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private OpenCardActivity target;

  /**
   * Copies of each clickable view, kept only so unbind can remove its listener after the activity
   * fields are nulled; tvProtocolView is the sole reference to that view, since the activity has
   * no field for it.
   */
  private View rbCashCardView;
  private View rbWhiteCardView;
  private View rlWhiteCardView;
  private View btnICCIDSearchView;
  private View ivIDCardPhoto1View;
  private View ivIDCardPhoto2View;
  private View ivIDCardPhoto3View;
  private View btnInputIDCardView;
  private View btnReadIDCardView;
  private View btnSubmitView;
  private View tvProtocolView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's view
   * hierarchy can be found; the layout must already be set on the activity, or the required
   * lookups below fail.
   */
  public OpenCardActivity_ViewBinding(OpenCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id; target receives the fields and is captured as final
   * by every listener, so each listener calls into this same activity instance.
   */
  public OpenCardActivity_ViewBinding(final OpenCardActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another widget class makes the library
    // throw, naming the quoted description, so a layout change that drops or retypes one of these
    // views fails at bind time.
    target.rgOpenCardMode = Utils.findRequiredViewAsType(source, R.id.rgOpenCardMode, "field 'rgOpenCardMode'", RadioGroup.class);
    // One local is reused for each clickable view: it is found untyped, cast into the activity
    // field, saved in a binding field, then given its listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.rbCashCard, "field 'rbCashCard' and method 'onViewClicked'");
    target.rbCashCard = Utils.castView(view, R.id.rbCashCard, "field 'rbCashCard'", RadioButton.class);
    rbCashCardView = view;
    // The debouncing listener ignores a click that arrives before the main thread's next pass
    // after an earlier one, so a fast double tap produces one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views forward to this same handler, so it can only tell them apart by the
        // clicked view, typically its id; a new clickable view needs a matching case there.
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
    // Views without a click handler are found and cast in one step and get no listener, so nothing
    // to undo for them in unbind beyond nulling the field.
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
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1' and method 'onViewClicked'");
    target.ivIDCardPhoto1 = Utils.castView(view, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1'", ImageView.class);
    ivIDCardPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto2, "field 'ivIDCardPhoto2' and method 'onViewClicked'");
    target.ivIDCardPhoto2 = Utils.castView(view, R.id.ivIDCardPhoto2, "field 'ivIDCardPhoto2'", ImageView.class);
    ivIDCardPhoto2View = view;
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
    target.tvReadIDCard = Utils.findRequiredViewAsType(source, R.id.tvReadIDCard, "field 'tvReadIDCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnInputIDCard, "field 'btnInputIDCard' and method 'onViewClicked'");
    target.btnInputIDCard = Utils.castView(view, R.id.btnInputIDCard, "field 'btnInputIDCard'", Button.class);
    btnInputIDCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReadIDCard, "field 'btnReadIDCard' and method 'onViewClicked'");
    target.btnReadIDCard = Utils.castView(view, R.id.btnReadIDCard, "field 'btnReadIDCard'", Button.class);
    btnReadIDCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPackageMoney = Utils.findRequiredViewAsType(source, R.id.tvPackageMoney, "field 'tvPackageMoney'", TextView.class);
    target.tvPrestoreMoney2 = Utils.findRequiredViewAsType(source, R.id.tvPrestoreMoney2, "field 'tvPrestoreMoney2'", TextView.class);
    target.tvFirstMoney = Utils.findRequiredViewAsType(source, R.id.tvFirstMoney, "field 'tvFirstMoney'", TextView.class);
    // Field and id names differ here: tvAllMoney is bound to tvAllPay, and the next two fields to
    // tvNeedPay and tvIntegral, so renaming either the field or the id needs a matching change on
    // these lines.
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllPay, "field 'tvAllMoney'", TextView.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedMoney'", TextView.class);
    target.tvIntegralToMoney = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegralToMoney'", TextView.class);
    // Both check boxes are bound without listeners; a tap on them never reaches onViewClicked
    // through this binding.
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
    // tvProtocol gets a click listener but no activity field, so it is looked up without castView
    // and the description names only the method.
    view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onViewClicked'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Views hold the listeners and the listeners hold the activity, so detaching them and nulling
   * the fields breaks every reference this binding created between the layout and the activity.
   */
  @Override
  public void unbind() {
    OpenCardActivity target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the resets marks the binding as spent at once, while the local
    // copy is still used for the nulling below.
    this.target = null;

    // Resets each activity field assigned in the constructor, in the same order; tvProtocol has no
    // field and appears only in the listener section.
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
    target.ivIDCardPhoto2 = null;
    target.ivIDCardPhoto3 = null;
    target.tvReadIDCard = null;
    target.btnInputIDCard = null;
    target.btnReadIDCard = null;
    target.tvPackageMoney = null;
    target.tvPrestoreMoney2 = null;
    target.tvFirstMoney = null;
    target.tvAllMoney = null;
    target.tvNeedMoney = null;
    target.tvIntegralToMoney = null;
    target.cbIntegralToCost = null;
    target.cbProtocol = null;
    target.btnSubmit = null;

    // Removing the listener matters because it captured the activity; dropping only this reference
    // would leave the view still pointing at the activity through its listener.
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
    ivIDCardPhoto3View.setOnClickListener(null);
    ivIDCardPhoto3View = null;
    btnInputIDCardView.setOnClickListener(null);
    btnInputIDCardView = null;
    btnReadIDCardView.setOnClickListener(null);
    btnReadIDCardView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
