/*
 * Holds typed references to the views of the develop-user layout and builds them in one pass.
 * inflate() inflates the layout, optionally adds it to a parent, and hands the root to bind().
 * bind() looks up each required id under the root in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find. The instance only stores references,
 * and getRoot() returns the LinearLayout root.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Typed references to the views of R.layout.activity_develop_user; every field is non-null once
 * bind() returns.
 */
public final class ActivityDevelopUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnICCIDSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearchParent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Spinner sSearch;

  @NonNull
  public final TextView tvCancellationUser;

  @NonNull
  public final TextView tvCumulativeUsers;

  @NonNull
  public final TextView tvOnlineUser;

  private ActivityDevelopUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnICCIDSearch,
      @NonNull EditText etSearch, @NonNull LinearLayout llSearchParent,
      @NonNull RecyclerView rvList, @NonNull Spinner sSearch, @NonNull TextView tvCancellationUser,
      @NonNull TextView tvCumulativeUsers, @NonNull TextView tvOnlineUser) {
    this.rootView = rootView;
    this.btnICCIDSearch = btnICCIDSearch;
    this.etSearch = etSearch;
    this.llSearchParent = llSearchParent;
    this.rvList = rvList;
    this.sSearch = sSearch;
    this.tvCancellationUser = tvCancellationUser;
    this.tvCumulativeUsers = tvCumulativeUsers;
    this.tvOnlineUser = tvOnlineUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevelopUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevelopUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_develop_user, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevelopUserBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; only a full
    // set of views reaches the return.
    missingId: {
      id = R.id.btnICCIDSearch;
      Button btnICCIDSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnICCIDSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llSearchParent;
      LinearLayout llSearchParent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchParent == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sSearch;
      Spinner sSearch = ViewBindings.findChildViewById(rootView, id);
      if (sSearch == null) {
        break missingId;
      }

      id = R.id.tvCancellationUser;
      TextView tvCancellationUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationUser == null) {
        break missingId;
      }

      id = R.id.tvCumulativeUsers;
      TextView tvCumulativeUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeUsers == null) {
        break missingId;
      }

      id = R.id.tvOnlineUser;
      TextView tvOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineUser == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityDevelopUserBinding((LinearLayout) rootView, btnICCIDSearch, etSearch,
          llSearchParent, rvList, sSearch, tvCancellationUser, tvCumulativeUsers, tvOnlineUser);
    }
    // Worked example: if btnICCIDSearch is found but etSearch is not, id is R.id.etSearch, and the
    // message ends with its full resource name in the package:id/etSearch form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
