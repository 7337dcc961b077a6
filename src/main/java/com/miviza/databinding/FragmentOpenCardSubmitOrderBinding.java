/*
 * Turns R.layout.fragment_open_card_submit_order into a checked set of view references. Both
 * inflate overloads build the view tree, optionally add it to a parent, and pass its root to bind,
 * which looks up fourteen child views by ID in a fixed order. If every lookup succeeds, bind wraps
 * them with the root in a holder whose fields are all final; the first missing ID aborts with an
 * exception naming it. Callers then reach the tree through getRoot and the public fields, which
 * never change after construction.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.fragment_open_card_submit_order; every field is non-
 * null once bind() returns.
 */
public final class FragmentOpenCardSubmitOrderBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot hands out this exact instance, the same object
   * that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignature;

  @NonNull
  public final Button btnSubmit;

  /**
   * Unlike the TextView fields, this and the three v…Parent fields are declared LinearLayout, so
   * the layout element with this ID must be a LinearLayout or a subclass; the generic lookup in
   * bind casts to the declared type and throws ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout llPackageMoneyHighParent;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvChangYouMoney;

  @NonNull
  public final TextView tvFirstMoney;

  @NonNull
  public final TextView tvNeedMoney;

  @NonNull
  public final TextView tvPackageHighMoney;

  @NonNull
  public final TextView tvPackageMoney;

  @NonNull
  public final TextView tvPhoneNumberFee;

  @NonNull
  public final TextView tvPrestoreMoney;

  @NonNull
  public final LinearLayout vChangYouParent;

  @NonNull
  public final LinearLayout vFirstMoneyParent;

  @NonNull
  public final LinearLayout vPledgeParent;

  /**
   * Private, so bind is the only way to create an instance and every instance has passed all
   * fourteen null checks.
   */
  private FragmentOpenCardSubmitOrderBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSignature, @NonNull Button btnSubmit,
      @NonNull LinearLayout llPackageMoneyHighParent, @NonNull TextView tvAllMoney,
      @NonNull TextView tvChangYouMoney, @NonNull TextView tvFirstMoney,
      @NonNull TextView tvNeedMoney, @NonNull TextView tvPackageHighMoney,
      @NonNull TextView tvPackageMoney, @NonNull TextView tvPhoneNumberFee,
      @NonNull TextView tvPrestoreMoney, @NonNull LinearLayout vChangYouParent,
      @NonNull LinearLayout vFirstMoneyParent, @NonNull LinearLayout vPledgeParent) {
    this.rootView = rootView;
    this.btnSignature = btnSignature;
    this.btnSubmit = btnSubmit;
    this.llPackageMoneyHighParent = llPackageMoneyHighParent;
    this.tvAllMoney = tvAllMoney;
    this.tvChangYouMoney = tvChangYouMoney;
    this.tvFirstMoney = tvFirstMoney;
    this.tvNeedMoney = tvNeedMoney;
    this.tvPackageHighMoney = tvPackageHighMoney;
    this.tvPackageMoney = tvPackageMoney;
    this.tvPhoneNumberFee = tvPhoneNumberFee;
    this.tvPrestoreMoney = tvPrestoreMoney;
    this.vChangYouParent = vChangYouParent;
    this.vFirstMoneyParent = vFirstMoneyParent;
    this.vPledgeParent = vPledgeParent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenCardSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so they are ignored; use the three-argument form when the fragment's container is
    // available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenCardSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.fragment_open_card_submit_order, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenCardSubmitOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view in this order.
    int id;
    // A labeled block: break jumps past the return to the exception code, so leaving the block can
    // only mean a view was missing.
    missingId: {
      // findChildViewById searches the descendants of rootView for this ID and returns null when
      // none matches.
      id = R.id.btnSignature;
      Button btnSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llPackageMoneyHighParent;
      LinearLayout llPackageMoneyHighParent = ViewBindings.findChildViewById(rootView, id);
      if (llPackageMoneyHighParent == null) {
        break missingId;
      }

      id = R.id.tvAllMoney;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tvChangYouMoney;
      TextView tvChangYouMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvChangYouMoney == null) {
        break missingId;
      }

      id = R.id.tvFirstMoney;
      TextView tvFirstMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMoney == null) {
        break missingId;
      }

      // Example: if the layout lacked tvNeedMoney but had every view looked up before it, the
      // first six lookups succeed, id is left as R.id.tvNeedMoney, and the message ends with
      // id/tvNeedMoney; the views after it are never checked.
      id = R.id.tvNeedMoney;
      TextView tvNeedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoney == null) {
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

      id = R.id.vChangYouParent;
      LinearLayout vChangYouParent = ViewBindings.findChildViewById(rootView, id);
      if (vChangYouParent == null) {
        break missingId;
      }

      id = R.id.vFirstMoneyParent;
      LinearLayout vFirstMoneyParent = ViewBindings.findChildViewById(rootView, id);
      if (vFirstMoneyParent == null) {
        break missingId;
      }

      // Last lookup; only once it succeeds are all fourteen references known to be non-null and
      // the root cast below performed.
      id = R.id.vPledgeParent;
      LinearLayout vPledgeParent = ViewBindings.findChildViewById(rootView, id);
      if (vPledgeParent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root throws
      // ClassCastException.
      return new FragmentOpenCardSubmitOrderBinding((ScrollView) rootView, btnSignature, btnSubmit,
          llPackageMoneyHighParent, tvAllMoney, tvChangYouMoney, tvFirstMoney, tvNeedMoney,
          tvPackageHighMoney, tvPackageMoney, tvPhoneNumberFee, tvPrestoreMoney, vChangYouParent,
          vFirstMoneyParent, vPledgeParent);
    }
    // Reached only through a break, and reports the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The type thrown is NullPointerException, so a caller handling a missing view must catch that
    // type; a root of the wrong type instead surfaces as ClassCastException from the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
