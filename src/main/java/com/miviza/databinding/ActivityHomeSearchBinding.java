/*
 * Gives typed access to the root LinearLayout and twenty child views of the activity_home_search
 * layout: buttons, a checkbox, a search field, six RecyclerViews, several text views and nested
 * LinearLayout containers. inflate builds the layout and hands it to bind, and bind can also take
 * a view inflated elsewhere. bind looks up each child by resource ID in declaration order and
 * stops at the first absent one with an exception that names it. As a result, the private
 * constructor only ever receives non-null views.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * All twenty-one fields are final and assigned once, so a built instance keeps pointing at the
 * same view objects for as long as it lives.
 */
public final class ActivityHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CheckBox cbNationwide;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llTypeSelect;

  @NonNull
  public final LinearLayout llTypeSelectDetailsParent;

  /**
   * One of six RecyclerViews here; bind only finds it, and any adapter or other setup is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView rvMoney;

  @NonNull
  public final RecyclerView rvPhoneNumberBaseType;

  @NonNull
  public final RecyclerView rvPhoneNumberBaseTypeRangeDianXin;

  @NonNull
  public final RecyclerView rvPhoneNumberBaseTypeRangeLianTong;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvTypeSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectCity;

  @NonNull
  public final TextView tvSelectNumberGuide;

  /**
   * bind reads R.id.tvTypeSelecDetails, so the ID in the layout must keep this exact spelling or
   * bind no longer compiles.
   */
  @NonNull
  public final TextView tvTypeSelecDetails;

  /**
   * Typed as LinearLayout, as are vPhoneNumberBaseTypeRangeDianXinParent and
   * vPhoneNumberBaseTypeRangeLianTongParent; vPhoneNumberBaseTypeRangeHint shares the prefix but
   * is a TextView.
   */
  @NonNull
  public final LinearLayout vPhoneNumberBaseTypeParent;

  @NonNull
  public final LinearLayout vPhoneNumberBaseTypeRangeDianXinParent;

  @NonNull
  public final TextView vPhoneNumberBaseTypeRangeHint;

  @NonNull
  public final LinearLayout vPhoneNumberBaseTypeRangeLianTongParent;

  /**
   * bind passes its locals by position, so any reordering of these parameters needs the same
   * change at that call. Many parameters share a type, such as the six RecyclerViews, so a mix-up
   * there would still compile and silently bind the wrong views.
   */
  private ActivityHomeSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnReset, @NonNull CheckBox cbNationwide, @NonNull EditText etSearch,
      @NonNull LinearLayout llTypeSelect, @NonNull LinearLayout llTypeSelectDetailsParent,
      @NonNull RecyclerView rvMoney, @NonNull RecyclerView rvPhoneNumberBaseType,
      @NonNull RecyclerView rvPhoneNumberBaseTypeRangeDianXin,
      @NonNull RecyclerView rvPhoneNumberBaseTypeRangeLianTong, @NonNull RecyclerView rvType,
      @NonNull RecyclerView rvTypeSelect, @NonNull TextView tvCancel,
      @NonNull TextView tvSelectCity, @NonNull TextView tvSelectNumberGuide,
      @NonNull TextView tvTypeSelecDetails, @NonNull LinearLayout vPhoneNumberBaseTypeParent,
      @NonNull LinearLayout vPhoneNumberBaseTypeRangeDianXinParent,
      @NonNull TextView vPhoneNumberBaseTypeRangeHint,
      @NonNull LinearLayout vPhoneNumberBaseTypeRangeLianTongParent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.cbNationwide = cbNationwide;
    this.etSearch = etSearch;
    this.llTypeSelect = llTypeSelect;
    this.llTypeSelectDetailsParent = llTypeSelectDetailsParent;
    this.rvMoney = rvMoney;
    this.rvPhoneNumberBaseType = rvPhoneNumberBaseType;
    this.rvPhoneNumberBaseTypeRangeDianXin = rvPhoneNumberBaseTypeRangeDianXin;
    this.rvPhoneNumberBaseTypeRangeLianTong = rvPhoneNumberBaseTypeRangeLianTong;
    this.rvType = rvType;
    this.rvTypeSelect = rvTypeSelect;
    this.tvCancel = tvCancel;
    this.tvSelectCity = tvSelectCity;
    this.tvSelectNumberGuide = tvSelectNumberGuide;
    this.tvTypeSelecDetails = tvTypeSelecDetails;
    this.vPhoneNumberBaseTypeParent = vPhoneNumberBaseTypeParent;
    this.vPhoneNumberBaseTypeRangeDianXinParent = vPhoneNumberBaseTypeRangeDianXinParent;
    this.vPhoneNumberBaseTypeRangeHint = vPhoneNumberBaseTypeRangeHint;
    this.vPhoneNumberBaseTypeRangeLianTongParent = vPhoneNumberBaseTypeRangeLianTongParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller places getRoot on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a given parent only supplies LayoutParams, and the attach
    // is done explicitly below.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    // Lookups run after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it names the first view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the throw; the return inside is reached only
    // when all twenty lookups succeed.
    missingId: {
      id = R.id.btnConfirm;
      // Lookups follow field order, so when several views are missing, only the earliest one in
      // this sequence is reported.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cbNationwide;
      CheckBox cbNationwide = ViewBindings.findChildViewById(rootView, id);
      if (cbNationwide == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llTypeSelect;
      LinearLayout llTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTypeSelect == null) {
        break missingId;
      }

      id = R.id.llTypeSelectDetailsParent;
      LinearLayout llTypeSelectDetailsParent = ViewBindings.findChildViewById(rootView, id);
      if (llTypeSelectDetailsParent == null) {
        break missingId;
      }

      id = R.id.rvMoney;
      RecyclerView rvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvMoney == null) {
        break missingId;
      }

      id = R.id.rvPhoneNumberBaseType;
      RecyclerView rvPhoneNumberBaseType = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneNumberBaseType == null) {
        break missingId;
      }

      id = R.id.rvPhoneNumberBaseTypeRangeDianXin;
      RecyclerView rvPhoneNumberBaseTypeRangeDianXin = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneNumberBaseTypeRangeDianXin == null) {
        break missingId;
      }

      id = R.id.rvPhoneNumberBaseTypeRangeLianTong;
      RecyclerView rvPhoneNumberBaseTypeRangeLianTong = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneNumberBaseTypeRangeLianTong == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.rvTypeSelect;
      RecyclerView rvTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeSelect == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSelectCity;
      TextView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tvSelectNumberGuide;
      TextView tvSelectNumberGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumberGuide == null) {
        break missingId;
      }

      id = R.id.tvTypeSelecDetails;
      TextView tvTypeSelecDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSelecDetails == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberBaseTypeParent;
      LinearLayout vPhoneNumberBaseTypeParent = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneNumberBaseTypeParent == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberBaseTypeRangeDianXinParent;
      LinearLayout vPhoneNumberBaseTypeRangeDianXinParent = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneNumberBaseTypeRangeDianXinParent == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberBaseTypeRangeHint;
      // findChildViewById casts its result to the type this local declares. If the layout gives
      // this ID a different view class, this line throws ClassCastException instead of taking the
      // missing-ID path.
      TextView vPhoneNumberBaseTypeRangeHint = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneNumberBaseTypeRangeHint == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberBaseTypeRangeLianTongParent;
      LinearLayout vPhoneNumberBaseTypeRangeLianTongParent = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneNumberBaseTypeRangeLianTongParent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException here
      // after all child lookups have passed.
      return new ActivityHomeSearchBinding((LinearLayout) rootView, btnConfirm, btnReset,
          cbNationwide, etSearch, llTypeSelect, llTypeSelectDetailsParent, rvMoney,
          rvPhoneNumberBaseType, rvPhoneNumberBaseTypeRangeDianXin, rvPhoneNumberBaseTypeRangeLianTong,
          rvType, rvTypeSelect, tvCancel, tvSelectCity, tvSelectNumberGuide, tvTypeSelecDetails,
          vPhoneNumberBaseTypeParent, vPhoneNumberBaseTypeRangeDianXinParent,
          vPhoneNumberBaseTypeRangeHint, vPhoneNumberBaseTypeRangeLianTongParent);
    }
    // Converts the numeric ID to its package:type/entry name, for example com.miviza:id/btnReset
    // when btnConfirm was found but btnReset was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers that need to recover from a layout mismatch must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
