/*
 * Gives typed access to the views of the dialog_statistics_time layout: two buttons, the WheelView
 * pickers year and month, and the LinearLayout timepicker. Inflating builds the tree and calls
 * bind, which finds all five views under a LinearLayout root. If any view is absent, bind throws,
 * so every field of a returned binding is set.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.miviza.R;

/**
 * Only bind can create an instance, because the constructor is private.
 */
public final class DialogStatisticsTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final WheelView month;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  /**
   * Only bind calls this constructor, after checking each view for null.
   */
  private DialogStatisticsTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull WheelView month, @NonNull LinearLayout timepicker,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.month = month;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatisticsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatisticsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it only to build the root's layout params. The root
    // joins that parent below only when attachToParent is true, and then the parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_statistics_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatisticsTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // Lookup order is btnCancel, btnSubmit, month, timepicker, year. The first null ends the
    // block, so later ids are never searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even though all five
      // children were found.
      return new DialogStatisticsTimeBinding((LinearLayout) rootView, btnCancel, btnSubmit, month,
          timepicker, year);
    }
    // Reached only through a break, so id holds the id of the missing view. It becomes a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
