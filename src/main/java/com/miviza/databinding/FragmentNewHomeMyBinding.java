/*
 * Holds typed references to the views of the fragment_new_home_my layout, whose root is a
 * LinearLayout containing buttons, image views, text views, a RecyclerView and several container
 * views. An instance comes from one of the inflate overloads, which inflate the layout and pass
 * its root to bind, or from calling bind directly on a root inflated elsewhere. bind looks up
 * every child id in a fixed order and either builds the object with all twenty views or throws,
 * naming the first id it could not find. Every field is final and assigned once in the private
 * constructor.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class FragmentNewHomeMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once bind returns, because bind throws instead of
   * constructing the object while any lookup has come back null.
   */
  @NonNull
  public final Button btnDelectAccount;

  @NonNull
  public final Button btnOutLogin;

  @NonNull
  public final ImageView ivEditUserInfo;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivYytTypeHelp;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDevelopmentUser;

  @NonNull
  public final TextView tvDevelopmentYyt;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeHelp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYytName;

  @NonNull
  public final TextView tvYytType;

  @NonNull
  public final ScrollView vContentParent;

  @NonNull
  public final LinearLayoutCompat vCrmLoginParent;

  @NonNull
  public final LinearLayout vDevelopContentParent;

  @NonNull
  public final LinearLayout vDevelopTitleParent;

  @NonNull
  public final FrameLayout vIncomeParent;

  @NonNull
  public final LinearLayoutCompat vNotLogin;

  @NonNull
  public final LinearLayoutCompat vPhoneLoginParent;

  /**
   * Private, so an instance can only come from bind, and the non-null guarantee of the fields
   * rests on the checks made there.
   */
  private FragmentNewHomeMyBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelectAccount,
      @NonNull Button btnOutLogin, @NonNull ImageView ivEditUserInfo, @NonNull ImageView ivType,
      @NonNull ImageView ivYytTypeHelp, @NonNull RecyclerView rvList,
      @NonNull TextView tvDevelopmentUser, @NonNull TextView tvDevelopmentYyt,
      @NonNull TextView tvIncome, @NonNull TextView tvIncomeHelp, @NonNull TextView tvTitle,
      @NonNull TextView tvYytName, @NonNull TextView tvYytType, @NonNull ScrollView vContentParent,
      @NonNull LinearLayoutCompat vCrmLoginParent, @NonNull LinearLayout vDevelopContentParent,
      @NonNull LinearLayout vDevelopTitleParent, @NonNull FrameLayout vIncomeParent,
      @NonNull LinearLayoutCompat vNotLogin, @NonNull LinearLayoutCompat vPhoneLoginParent) {
    this.rootView = rootView;
    this.btnDelectAccount = btnDelectAccount;
    this.btnOutLogin = btnOutLogin;
    this.ivEditUserInfo = ivEditUserInfo;
    this.ivType = ivType;
    this.ivYytTypeHelp = ivYytTypeHelp;
    this.rvList = rvList;
    this.tvDevelopmentUser = tvDevelopmentUser;
    this.tvDevelopmentYyt = tvDevelopmentYyt;
    this.tvIncome = tvIncome;
    this.tvIncomeHelp = tvIncomeHelp;
    this.tvTitle = tvTitle;
    this.tvYytName = tvYytName;
    this.tvYytType = tvYytType;
    this.vContentParent = vContentParent;
    this.vCrmLoginParent = vCrmLoginParent;
    this.vDevelopContentParent = vDevelopContentParent;
    this.vDevelopTitleParent = vDevelopTitleParent;
    this.vIncomeParent = vIncomeParent;
    this.vNotLogin = vNotLogin;
    this.vPhoneLoginParent = vPhoneLoginParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so there is no parent to derive the root's
   * layout params from and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentNewHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params for the root;
   * the view is added by hand afterwards when attachToParent is true, which needs a non-null
   * parent or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentNewHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_home_my, parent, false);
    // Adding happens before bind, so if a required view is missing the root stays attached to
    // parent even though bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the children of rootView
   * rather than rootView itself. A view found under an id but of a different class than the
   * declared one fails with ClassCastException at its assignment, not with the missing-view
   * message.
   */
  @NonNull
  public static FragmentNewHomeMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup jumps straight past the block while id still holds the id it was searching
    // for; on success the block returns, so the code after it runs only on failure.
    missingId: {
      // Lookups run in constructor-parameter order, so when several views are absent only the
      // first is reported: with both btnOutLogin and rvList missing, btnDelectAccount is found,
      // the second lookup fails, and the message names btnOutLogin.
      id = R.id.btnDelectAccount;
      Button btnDelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDelectAccount == null) {
        break missingId;
      }

      id = R.id.btnOutLogin;
      Button btnOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOutLogin == null) {
        break missingId;
      }

      id = R.id.ivEditUserInfo;
      ImageView ivEditUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUserInfo == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ivYytTypeHelp;
      ImageView ivYytTypeHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivYytTypeHelp == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDevelopmentUser;
      TextView tvDevelopmentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopmentUser == null) {
        break missingId;
      }

      id = R.id.tvDevelopmentYyt;
      TextView tvDevelopmentYyt = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopmentYyt == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvIncomeHelp;
      TextView tvIncomeHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYytName;
      TextView tvYytName = ViewBindings.findChildViewById(rootView, id);
      if (tvYytName == null) {
        break missingId;
      }

      id = R.id.tvYytType;
      TextView tvYytType = ViewBindings.findChildViewById(rootView, id);
      if (tvYytType == null) {
        break missingId;
      }

      id = R.id.vContentParent;
      ScrollView vContentParent = ViewBindings.findChildViewById(rootView, id);
      if (vContentParent == null) {
        break missingId;
      }

      id = R.id.vCrmLoginParent;
      LinearLayoutCompat vCrmLoginParent = ViewBindings.findChildViewById(rootView, id);
      if (vCrmLoginParent == null) {
        break missingId;
      }

      id = R.id.vDevelopContentParent;
      LinearLayout vDevelopContentParent = ViewBindings.findChildViewById(rootView, id);
      if (vDevelopContentParent == null) {
        break missingId;
      }

      id = R.id.vDevelopTitleParent;
      LinearLayout vDevelopTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (vDevelopTitleParent == null) {
        break missingId;
      }

      id = R.id.vIncomeParent;
      FrameLayout vIncomeParent = ViewBindings.findChildViewById(rootView, id);
      if (vIncomeParent == null) {
        break missingId;
      }

      id = R.id.vNotLogin;
      LinearLayoutCompat vNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (vNotLogin == null) {
        break missingId;
      }

      id = R.id.vPhoneLoginParent;
      LinearLayoutCompat vPhoneLoginParent = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneLoginParent == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the cast means a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentNewHomeMyBinding((LinearLayout) rootView, btnDelectAccount, btnOutLogin,
          ivEditUserInfo, ivType, ivYytTypeHelp, rvList, tvDevelopmentUser, tvDevelopmentYyt,
          tvIncome, tvIncomeHelp, tvTitle, tvYytName, tvYytType, vContentParent, vCrmLoginParent,
          vDevelopContentParent, vDevelopTitleParent, vIncomeParent, vNotLogin, vPhoneLoginParent);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry, so a
    // missing btnOutLogin gives a message ending in id/btnOutLogin; an id unknown to the resources
    // makes getResourceName itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
