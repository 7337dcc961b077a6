/*
 * Butter Knife view binding for RegisterActivity: the constructor looks up each view in one pass,
 * stores it in the activity's fields and attaches a debouncing click listener to thirteen of them.
 * Every listener forwards to the single target.onViewClicked(View), so the activity tells the
 * sources apart by the view passed in. unbind reverses the work, clearing the activity's fields,
 * removing the listeners and dropping every reference this object holds. Binding must happen after
 * the activity's layout is inflated, because every lookup here is a required one and fails when an
 * id is absent; unbind may run only once.
 */
package com.miviza.module.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Implements Butter Knife's Unbinder, so whoever creates this object keeps it and calls unbind
 * when the views are torn down.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until the first unbind, null
   * afterwards.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the click listeners. tvRecommendCode, btnCancel, tvProtocol1
   * and tvProtocol2 have no matching activity field, so these fields are the sole references to
   * those four views.
   */
  private View tvSiteView;
  private View btnScanRecommendCodeView;
  private View ivIDCardPhoto1View;
  private View ivIDCardPhoto2View;
  private View btnContrastView;
  private View btnGetSMSVerifyCodeView;
  private View btnConfirmView;
  private View llRegisterType1View;
  private View llRegisterType2View;
  private View tvRecommendCodeView;
  private View btnCancelView;
  private View tvProtocol1View;
  private View tvProtocol2View;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity has
   * set its content view or the lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target receives both the views and the click
   * callbacks, and is final so the anonymous listeners can capture it.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so that view
    // is looked up only once.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // Looked up untyped first, then cast, because the same View is stored in the typed activity
    // field and in tvSiteView. The description string names the field and the method and only
    // appears in the error raised when the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.tvSite, "field 'tvSite' and method 'onViewClicked'");
    target.tvSite = Utils.castView(view, R.id.tvSite, "field 'tvSite'", TextView.class);
    tvSiteView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // from any such listener is still pending on the main thread, which guards against double taps
    // firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor makes the same call; p0 is the clicked view, so the
        // activity's handler must branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields, with no click handling, use findRequiredViewAsType, which
    // combines lookup and cast.
    target.etRecommendCode = Utils.findRequiredViewAsType(source, R.id.etRecommendCode, "field 'etRecommendCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnScanRecommendCode, "field 'btnScanRecommendCode' and method 'onViewClicked'");
    target.btnScanRecommendCode = Utils.castView(view, R.id.btnScanRecommendCode, "field 'btnScanRecommendCode'", Button.class);
    btnScanRecommendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two password fields and their visibility check boxes are bound as pairs; this class
    // attaches nothing to the check boxes, so any toggling logic lives in the activity.
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.etPassword1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.etPassword2, "field 'etPassword2'", EditText.class);
    target.cbPasswordVisible1 = Utils.findRequiredViewAsType(source, R.id.cbPasswordVisible1, "field 'cbPasswordVisible1'", CheckBox.class);
    target.cbPasswordVisible2 = Utils.findRequiredViewAsType(source, R.id.cbPasswordVisible2, "field 'cbPasswordVisible2'", CheckBox.class);
    // The two ID-card image views are clickable while their result panels below are plain fields;
    // their order matches the field-clearing order in unbind.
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
    // btnContrast gets both a field and a listener, unlike the hint text views above it, which are
    // display-only.
    view = Utils.findRequiredView(source, R.id.btnContrast, "field 'btnContrast' and method 'onViewClicked'");
    target.btnContrast = Utils.castView(view, R.id.btnContrast, "field 'btnContrast'", Button.class);
    btnContrastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etSMSVerifyCode = Utils.findRequiredViewAsType(source, R.id.etSMSVerifyCode, "field 'etSMSVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetSMSVerifyCode, "field 'btnGetSMSVerifyCode' and method 'onViewClicked'");
    target.btnGetSMSVerifyCode = Utils.castView(view, R.id.btnGetSMSVerifyCode, "field 'btnGetSMSVerifyCode'", Button.class);
    btnGetSMSVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbProtocol1 = Utils.findRequiredViewAsType(source, R.id.cbProtocol1, "field 'cbProtocol1'", CheckBox.class);
    // btnConfirm follows the same pattern; its clicks arrive at onViewClicked like all the others,
    // so the activity must tell it apart by id.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterType1Hint1 = Utils.findRequiredViewAsType(source, R.id.tvRegisterType1Hint1, "field 'tvRegisterType1Hint1'", TextView.class);
    target.tvRegisterType1Hint2 = Utils.findRequiredViewAsType(source, R.id.tvRegisterType1Hint2, "field 'tvRegisterType1Hint2'", TextView.class);
    target.tvRegisterType1Hint3 = Utils.findRequiredViewAsType(source, R.id.tvRegisterType1Hint3, "field 'tvRegisterType1Hint3'", TextView.class);
    target.tvRegisterType1Hint4 = Utils.findRequiredViewAsType(source, R.id.tvRegisterType1Hint4, "field 'tvRegisterType1Hint4'", TextView.class);
    target.tvRegisterType1Hint5 = Utils.findRequiredViewAsType(source, R.id.tvRegisterType1Hint5, "field 'tvRegisterType1Hint5'", TextView.class);
    // The register-type containers are LinearLayouts made clickable by the listener; a click
    // anywhere inside one that no child consumes reaches onViewClicked with the layout as p0.
    view = Utils.findRequiredView(source, R.id.llRegisterType1, "field 'llRegisterType1' and method 'onViewClicked'");
    target.llRegisterType1 = Utils.castView(view, R.id.llRegisterType1, "field 'llRegisterType1'", LinearLayout.class);
    llRegisterType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterType2Hint1 = Utils.findRequiredViewAsType(source, R.id.tvRegisterType2Hint1, "field 'tvRegisterType2Hint1'", TextView.class);
    target.tvRegisterType2Hint2 = Utils.findRequiredViewAsType(source, R.id.tvRegisterType2Hint2, "field 'tvRegisterType2Hint2'", TextView.class);
    target.tvRegisterType2Hint3 = Utils.findRequiredViewAsType(source, R.id.tvRegisterType2Hint3, "field 'tvRegisterType2Hint3'", TextView.class);
    target.tvRegisterType2Hint4 = Utils.findRequiredViewAsType(source, R.id.tvRegisterType2Hint4, "field 'tvRegisterType2Hint4'", TextView.class);
    target.tvRegisterType2Hint5 = Utils.findRequiredViewAsType(source, R.id.tvRegisterType2Hint5, "field 'tvRegisterType2Hint5'", TextView.class);
    target.tvRegisterType2Hint6 = Utils.findRequiredViewAsType(source, R.id.tvRegisterType2Hint6, "field 'tvRegisterType2Hint6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRegisterType2, "field 'llRegisterType2' and method 'onViewClicked'");
    target.llRegisterType2 = Utils.castView(view, R.id.llRegisterType2, "field 'llRegisterType2'", LinearLayout.class);
    llRegisterType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterTypeHint = Utils.findRequiredViewAsType(source, R.id.tvRegisterTypeHint, "field 'tvRegisterTypeHint'", TextView.class);
    // Listener only: the description string lists just the method, and no activity field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.tvRecommendCode, "method 'onViewClicked'");
    tvRecommendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCancel is bound the same listener-only way; its reference exists only in btnCancelView.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol1, "method 'onViewClicked'");
    tvProtocol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; if any earlier required lookup fails, the constructor throws before reaching
    // here and the activity is left partly bound.
    view = Utils.findRequiredView(source, R.id.tvProtocol2, "method 'onViewClicked'");
    tvProtocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared immediately while the rest of the method still
    // reaches the activity.
    RegisterActivity target = this.target;
    // A null target means unbind already ran; for example, a second call from a repeated teardown
    // path fails here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a call made after this point hits the guard above.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity outlives
    // them, and makes any later use of a field fail with a NullPointerException instead of acting
    // on a detached view.
    target.etName = null;
    target.tvSite = null;
    target.etRecommendCode = null;
    target.btnScanRecommendCode = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.cbPasswordVisible1 = null;
    target.cbPasswordVisible2 = null;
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
    target.etPhoneNumber = null;
    target.etSMSVerifyCode = null;
    target.btnGetSMSVerifyCode = null;
    target.cbProtocol1 = null;
    target.btnConfirm = null;
    target.tvRegisterType1Hint1 = null;
    target.tvRegisterType1Hint2 = null;
    target.tvRegisterType1Hint3 = null;
    target.tvRegisterType1Hint4 = null;
    target.tvRegisterType1Hint5 = null;
    target.llRegisterType1 = null;
    target.tvRegisterType2Hint1 = null;
    target.tvRegisterType2Hint2 = null;
    target.tvRegisterType2Hint3 = null;
    target.tvRegisterType2Hint4 = null;
    target.tvRegisterType2Hint5 = null;
    target.tvRegisterType2Hint6 = null;
    target.llRegisterType2 = null;
    target.tvRegisterTypeHint = null;

    // Each listener captures target, so clearing it on the view breaks the path from the view tree
    // back to the activity; every stored click view is reset in the same way.
    tvSiteView.setOnClickListener(null);
    tvSiteView = null;
    btnScanRecommendCodeView.setOnClickListener(null);
    btnScanRecommendCodeView = null;
    ivIDCardPhoto1View.setOnClickListener(null);
    ivIDCardPhoto1View = null;
    ivIDCardPhoto2View.setOnClickListener(null);
    ivIDCardPhoto2View = null;
    btnContrastView.setOnClickListener(null);
    btnContrastView = null;
    btnGetSMSVerifyCodeView.setOnClickListener(null);
    btnGetSMSVerifyCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llRegisterType1View.setOnClickListener(null);
    llRegisterType1View = null;
    llRegisterType2View.setOnClickListener(null);
    llRegisterType2View = null;
    // The four listener-only views are cleared here too; without these lines their listeners would
    // keep referencing the activity.
    tvRecommendCodeView.setOnClickListener(null);
    tvRecommendCodeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvProtocol1View.setOnClickListener(null);
    tvProtocol1View = null;
    tvProtocol2View.setOnClickListener(null);
    // After this line the object holds no references and cannot be bound again; a new binding
    // needs a new instance.
    tvProtocol2View = null;
  }
}
