/*
 * Holds typed references to a search button, a RecyclerView and a no-device text view inside one
 * layout whose root is a LinearLayout. Both inflate overloads build the layout and hand the root
 * to bind, which looks up the three children in order and returns a binding only when all of them
 * exist. A missing child ends the lookup at once with a NullPointerException naming its resource
 * id.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class FragmentDialogIdCardReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNoDevice;

  /**
   * Reached only from bind, after btnSearch, rvList and tvNoDevice were each found.
   */
  private FragmentDialogIdCardReadBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearch, @NonNull RecyclerView rvList, @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.rvList = rvList;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogIdCardReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogIdCardReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. It is joined by addView below,
    // and an attachToParent of true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_dialog_id_card_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogIdCardReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvNoDevice;
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      return new FragmentDialogIdCardReadBinding((LinearLayout) rootView, btnSearch, rvList,
          tvNoDevice);
    }
    // id still holds the lookup that broke out, so a missing rvList is reported even if tvNoDevice
    // is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
