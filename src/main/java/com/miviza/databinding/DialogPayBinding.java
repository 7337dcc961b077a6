/*
 * Gives typed access to the ten child views of the pay dialog layout and to its FrameLayout root.
 * The views are a pay button, a close image, five radio buttons, and three text views. The
 * no-parent inflate delegates to the three-argument one, which inflates without attaching,
 * optionally adds the root to the parent, and hands it to bind. bind resolves every ID in one
 * fixed pass and either returns a complete binding or throws NullPointerException naming the first
 * missing ID. Nothing is mutable after construction.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.dialog_pay; every field is non-null once bind()
 * returns.
 */
public final class DialogPayBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the dialog layout's root to that class; getRoot
   * returns it with the same type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivClose;

  /**
   * The five radio buttons are held as independent fields; nothing in this class links them or
   * tracks which one is checked.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbORCode;

  @NonNull
  public final RadioButton rbReserve;

  @NonNull
  public final RadioButton rbReserveGift;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPreemptionHint;

  @NonNull
  public final TextView tvRegisterHint;

  /**
   * Private; bind calls it only after all ten views and the root cast have succeeded, so no field
   * can be null.
   */
  private DialogPayBinding(@NonNull FrameLayout rootView, @NonNull Button btnPay,
      @NonNull ImageView ivClose, @NonNull RadioButton rbAlipay, @NonNull RadioButton rbORCode,
      @NonNull RadioButton rbReserve, @NonNull RadioButton rbReserveGift,
      @NonNull RadioButton rbWechat, @NonNull TextView tvMoney, @NonNull TextView tvPreemptionHint,
      @NonNull TextView tvRegisterHint) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.rbAlipay = rbAlipay;
    this.rbORCode = rbORCode;
    this.rbReserve = rbReserve;
    this.rbReserveGift = rbReserveGift;
    this.rbWechat = rbWechat;
    this.tvMoney = tvMoney;
    this.tvPreemptionHint = tvPreemptionHint;
    this.tvRegisterHint = tvRegisterHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-specific layout params and is not added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    // Requires a non-null parent when true; a null parent with true throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view in this order.
    int id;
    // On any failed lookup, the break leaves this block and skips both the later lookups and the
    // constructor. The IDs run in alphabetical order of their names, for example rbAlipay before
    // rbORCode before rbReserve, and that order decides which missing view is reported.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbAlipay;
      // The found view is cast to RadioButton by the assignment; a view with this ID of another
      // class throws ClassCastException rather than NullPointerException.
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rbORCode;
      RadioButton rbORCode = ViewBindings.findChildViewById(rootView, id);
      if (rbORCode == null) {
        break missingId;
      }

      id = R.id.rbReserve;
      RadioButton rbReserve = ViewBindings.findChildViewById(rootView, id);
      if (rbReserve == null) {
        break missingId;
      }

      id = R.id.rbReserveGift;
      RadioButton rbReserveGift = ViewBindings.findChildViewById(rootView, id);
      if (rbReserveGift == null) {
        break missingId;
      }

      id = R.id.rbWechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvPreemptionHint;
      TextView tvPreemptionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPreemptionHint == null) {
        break missingId;
      }

      id = R.id.tvRegisterHint;
      TextView tvRegisterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new DialogPayBinding((FrameLayout) rootView, btnPay, ivClose, rbAlipay, rbORCode,
          rbReserve, rbReserveGift, rbWechat, tvMoney, tvPreemptionHint, tvRegisterHint);
    }
    // Reached only through a break, and reports the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnPay, ivClose and rbAlipay exist but rbORCode does not, id holds
    // R.id.rbORCode, and the exception text ends in "id/rbORCode". getResourceName throws
    // Resources.NotFoundException instead if the ID itself is unknown to the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
