/*
 * Gives typed access to the root LinearLayout and thirteen child views of the activity_home_more
 * layout, so code can reach each view through a field instead of doing its own lookups. Both
 * inflate methods inflate that layout and end in bind, and a caller holding an already inflated
 * view can call bind directly. bind resolves each child by resource ID in a fixed order and throws
 * on the first one it cannot find. Only after that does it call the private constructor, so an
 * existing instance always has every field set.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class ActivityHomeMoreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, the method the ViewBinding interface requires for handing back
   * the view to place on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitPreemption;

  @NonNull
  public final EditText etSearch;

  /**
   * A ConstraintLayout Group, which holds no children of its own but applies its visibility to the
   * views it references.
   */
  @NonNull
  public final Group gPreemptionParent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final LinearLayout llBottomParent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchCompat sPreemption;

  @NonNull
  public final TextView tvPreemptionHint;

  @NonNull
  public final TextView tvPreemptionTopHint;

  @NonNull
  public final TextView tvRedDotHint;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and its null checks always run before
   * any field is set.
   */
  private ActivityHomeMoreBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitPreemption, @NonNull EditText etSearch,
      @NonNull Group gPreemptionParent, @NonNull ImageView ivBack,
      @NonNull ImageView ivShoppingCart, @NonNull LinearLayout llBottomParent,
      @NonNull RecyclerView rvList, @NonNull SwitchCompat sPreemption,
      @NonNull TextView tvPreemptionHint, @NonNull TextView tvPreemptionTopHint,
      @NonNull TextView tvRedDotHint, @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmitPreemption = btnSubmitPreemption;
    this.etSearch = etSearch;
    this.gPreemptionParent = gPreemptionParent;
    this.ivBack = ivBack;
    this.ivShoppingCart = ivShoppingCart;
    this.llBottomParent = llBottomParent;
    this.rvList = rvList;
    this.sPreemption = sPreemption;
    this.tvPreemptionHint = tvPreemptionHint;
    this.tvPreemptionTopHint = tvPreemptionTopHint;
    this.tvRedDotHint = tvRedDotHint;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no LayoutParams from a
    // container, and the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, LayoutInflater still uses it to
    // build LayoutParams that fit it, while the actual attach happens below. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMoreBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the first view that was
    // not found.
    int id;
    // The labeled block is the single failure exit: a missing view breaks out to the throw below,
    // and the return inside is reached only after all thirteen lookups succeed.
    missingId: {
      id = R.id.btnSubmitPreemption;
      // Lookups follow field order, so when several views are absent, only the first in this
      // sequence is reported.
      Button btnSubmitPreemption = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPreemption == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gPreemptionParent;
      Group gPreemptionParent = ViewBindings.findChildViewById(rootView, id);
      if (gPreemptionParent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShoppingCart;
      ImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.llBottomParent;
      LinearLayout llBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomParent == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sPreemption;
      SwitchCompat sPreemption = ViewBindings.findChildViewById(rootView, id);
      if (sPreemption == null) {
        break missingId;
      }

      id = R.id.tvPreemptionHint;
      TextView tvPreemptionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPreemptionHint == null) {
        break missingId;
      }

      id = R.id.tvPreemptionTopHint;
      TextView tvPreemptionTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPreemptionTopHint == null) {
        break missingId;
      }

      id = R.id.tvRedDotHint;
      TextView tvRedDotHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDotHint == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; binding a view of another class throws
      // ClassCastException here even after every child was found.
      return new ActivityHomeMoreBinding((LinearLayout) rootView, btnSubmitPreemption, etSearch,
          gPreemptionParent, ivBack, ivShoppingCart, llBottomParent, rvList, sPreemption,
          tvPreemptionHint, tvPreemptionTopHint, tvRedDotHint, tvSearch, tvTitle);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, for example
    // com.miviza:id/tvTitle when only tvTitle is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares nothing, and callers that want to recover must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
