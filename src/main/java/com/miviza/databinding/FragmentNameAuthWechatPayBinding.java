/*
 * Binds the fragment_name_auth_wechat_pay layout to a LinearLayoutCompat root plus a submit button
 * and four text views for ICCID, money, package and phone. The inflate overloads inflate without
 * attaching, optionally add the root to a parent, and pass it to bind. bind finds the five
 * children in a set order and constructs the binding only if all are present; otherwise it throws
 * and names the first missing id.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.fragment_name_auth_wechat_pay; every field is non-null
 * once bind() returns.
 */
public final class FragmentNameAuthWechatPayBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its concrete type, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvICCID;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPhone;

  private FragmentNameAuthWechatPayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSubmit, @NonNull TextView tvICCID, @NonNull TextView tvMoney,
      @NonNull TextView tvPackage, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvICCID = tvICCID;
    this.tvMoney = tvMoney;
    this.tvPackage = tvPackage;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameAuthWechatPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameAuthWechatPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.fragment_name_auth_wechat_pay, parent, false);
    // The parent is dereferenced unchecked, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameAuthWechatPayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the single error path below, skipping the constructor entirely,
    // so no binding with a null field can exist.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The five lookups run btnSubmit, tvICCID, tvMoney, tvPackage, tvPhone. If tvICCID and
      // tvPhone are both absent, only tvICCID is reported.
      id = R.id.tvICCID;
      TextView tvICCID = ViewBindings.findChildViewById(rootView, id);
      if (tvICCID == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new FragmentNameAuthWechatPayBinding((LinearLayoutCompat) rootView, btnSubmit, tvICCID,
          tvMoney, tvPackage, tvPhone);
    }
    // id still holds the failing id, so getResourceName produces a name such as
    // com.miviza:id/tvMoney for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
