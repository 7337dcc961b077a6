/*
 * Holds typed references to the views of the fragment_home layout, so callers skip repeated id
 * lookups. Both inflate overloads build the view tree from that layout and pass its root to bind.
 * bind looks up each of the 28 required child views by id and, only if every one is found, calls
 * the private constructor to store them. If any lookup fails, bind throws a NullPointerException
 * naming the first missing id, so every binding that exists holds only non-null views. All fields
 * are final and set once, so a binding never changes after it is built.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;
import com.miviza.view.MarqueTextView;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts whatever
   * view it is given to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSubordinate;

  @NonNull
  public final LinearLayout llSuperior;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final RecyclerView rvRecommendPhoneNumberList;

  @NonNull
  public final RecyclerView rvTypeChild;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final TextView tvBeautiful;

  @NonNull
  public final TextView tvBeautiful1;

  @NonNull
  public final TextView tvBeautiful2;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDevelopBusinessHall;

  @NonNull
  public final TextView tvDevelopUser;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPrefecture;

  @NonNull
  public final TextView tvPrefecture1;

  @NonNull
  public final TextView tvPrefecture2;

  @NonNull
  public final TextView tvSite;

  /**
   * Typed as MarqueTextView rather than TextView, so the view bind finds under tvTitle must really
   * be that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MarqueTextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvWarningUser;

  @NonNull
  public final LinearLayout vSiteParent;

  @NonNull
  public final LinearLayoutCompat vSpecialZoneParent;

  /**
   * vType1 and vType2 are held as plain View, so a widget of any type with those ids satisfies
   * bind.
   */
  @NonNull
  public final View vType1;

  @NonNull
  public final View vType2;

  @NonNull
  public final LinearLayout vTypeChildParent;

  /**
   * Private so that bind is the only way to build an instance; bind passes only views it has
   * already checked for null, in the same order as these parameters.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull EditText etSearch, @NonNull LinearLayout llSubordinate,
      @NonNull LinearLayout llSuperior, @NonNull RecyclerView rvMessageList,
      @NonNull RecyclerView rvRecommendPhoneNumberList, @NonNull RecyclerView rvTypeChild,
      @NonNull RecyclerView rvTypeList, @NonNull TextView tvBeautiful, @NonNull TextView tvBeautiful1,
      @NonNull TextView tvBeautiful2, @NonNull TextView tvChange,
      @NonNull TextView tvDevelopBusinessHall, @NonNull TextView tvDevelopUser,
      @NonNull TextView tvMore, @NonNull TextView tvPrefecture, @NonNull TextView tvPrefecture1,
      @NonNull TextView tvPrefecture2, @NonNull TextView tvSite, @NonNull MarqueTextView tvTitle,
      @NonNull TextView tvType1, @NonNull TextView tvType2, @NonNull TextView tvWarningUser,
      @NonNull LinearLayout vSiteParent, @NonNull LinearLayoutCompat vSpecialZoneParent,
      @NonNull View vType1, @NonNull View vType2, @NonNull LinearLayout vTypeChildParent) {
    this.rootView = rootView;
    this.banner = banner;
    this.etSearch = etSearch;
    this.llSubordinate = llSubordinate;
    this.llSuperior = llSuperior;
    this.rvMessageList = rvMessageList;
    this.rvRecommendPhoneNumberList = rvRecommendPhoneNumberList;
    this.rvTypeChild = rvTypeChild;
    this.rvTypeList = rvTypeList;
    this.tvBeautiful = tvBeautiful;
    this.tvBeautiful1 = tvBeautiful1;
    this.tvBeautiful2 = tvBeautiful2;
    this.tvChange = tvChange;
    this.tvDevelopBusinessHall = tvDevelopBusinessHall;
    this.tvDevelopUser = tvDevelopUser;
    this.tvMore = tvMore;
    this.tvPrefecture = tvPrefecture;
    this.tvPrefecture1 = tvPrefecture1;
    this.tvPrefecture2 = tvPrefecture2;
    this.tvSite = tvSite;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvWarningUser = tvWarningUser;
    this.vSiteParent = vSiteParent;
    this.vSpecialZoneParent = vSpecialZoneParent;
    this.vType1 = vType1;
    this.vType2 = vType2;
    this.vTypeChildParent = vTypeChildParent;
  }

  /**
   * Narrows the interface's View return type to LinearLayout and returns the same root view that
   * was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root from the
    // parent while still returning the layout's own root rather than the parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the message below reports it.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw. Checks run in field order and stop at the first miss, so later
    // ids are never checked; for example, if banner is found but etSearch is not, id is
    // R.id.etSearch when the block exits.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches; each null check turns that into a jump out of the block.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llSubordinate;
      LinearLayout llSubordinate = ViewBindings.findChildViewById(rootView, id);
      if (llSubordinate == null) {
        break missingId;
      }

      id = R.id.llSuperior;
      LinearLayout llSuperior = ViewBindings.findChildViewById(rootView, id);
      if (llSuperior == null) {
        break missingId;
      }

      id = R.id.rvMessageList;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.rvRecommendPhoneNumberList;
      RecyclerView rvRecommendPhoneNumberList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendPhoneNumberList == null) {
        break missingId;
      }

      id = R.id.rvTypeChild;
      RecyclerView rvTypeChild = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeChild == null) {
        break missingId;
      }

      id = R.id.rvTypeList;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.tvBeautiful;
      TextView tvBeautiful = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautiful == null) {
        break missingId;
      }

      id = R.id.tvBeautiful1;
      TextView tvBeautiful1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautiful1 == null) {
        break missingId;
      }

      id = R.id.tvBeautiful2;
      TextView tvBeautiful2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautiful2 == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvDevelopBusinessHall;
      TextView tvDevelopBusinessHall = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopBusinessHall == null) {
        break missingId;
      }

      id = R.id.tvDevelopUser;
      TextView tvDevelopUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopUser == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPrefecture;
      TextView tvPrefecture = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefecture == null) {
        break missingId;
      }

      id = R.id.tvPrefecture1;
      TextView tvPrefecture1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefecture1 == null) {
        break missingId;
      }

      id = R.id.tvPrefecture2;
      TextView tvPrefecture2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefecture2 == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MarqueTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tvWarningUser;
      TextView tvWarningUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningUser == null) {
        break missingId;
      }

      id = R.id.vSiteParent;
      LinearLayout vSiteParent = ViewBindings.findChildViewById(rootView, id);
      if (vSiteParent == null) {
        break missingId;
      }

      id = R.id.vSpecialZoneParent;
      LinearLayoutCompat vSpecialZoneParent = ViewBindings.findChildViewById(rootView, id);
      if (vSpecialZoneParent == null) {
        break missingId;
      }

      id = R.id.vType1;
      View vType1 = ViewBindings.findChildViewById(rootView, id);
      if (vType1 == null) {
        break missingId;
      }

      id = R.id.vType2;
      View vType2 = ViewBindings.findChildViewById(rootView, id);
      if (vType2 == null) {
        break missingId;
      }

      id = R.id.vTypeChildParent;
      LinearLayout vTypeChildParent = ViewBindings.findChildViewById(rootView, id);
      if (vTypeChildParent == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, etSearch, llSubordinate,
          llSuperior, rvMessageList, rvRecommendPhoneNumberList, rvTypeChild, rvTypeList, tvBeautiful,
          tvBeautiful1, tvBeautiful2, tvChange, tvDevelopBusinessHall, tvDevelopUser, tvMore,
          tvPrefecture, tvPrefecture1, tvPrefecture2, tvSite, tvTitle, tvType1, tvType2, tvWarningUser,
          vSiteParent, vSpecialZoneParent, vType1, vType2, vTypeChildParent);
    }
    // getResourceName turns the numeric id into its resource name in package:type/entry form, so
    // the message shows the id entry's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
