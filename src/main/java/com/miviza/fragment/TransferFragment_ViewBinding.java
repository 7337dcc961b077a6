/*
 * Connects TransferFragment's two input fields, list and two buttons to the views under a given
 * root. Clicks on both buttons go to the single onViewClicked, which receives the clicked view so
 * it can tell them apart. The listeners debounce, so quick repeat taps are dropped. The two button
 * views are kept so unbind can remove their listeners; unbind nulls every bound field and refuses
 * a second call.
 */
package com.miviza.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of TransferFragment (R.layout.fragment_transfer). Every id
 * here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class TransferFragment_ViewBinding implements Unbinder {
  private TransferFragment target;

  private View btnSearchView;
  private View btnSubmitView;

  public TransferFragment_ViewBinding(final TransferFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etBusinessHall = Utils.findRequiredViewAsType(source, R.id.etBusinessHall, "field 'etBusinessHall'", EditText.class);
    // Fetched as a plain view first because it serves both as the btnSearch field and as a click
    // source kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the clearing below still reaches the
    // fragment.
    TransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etBusinessHall = null;
    target.btnSearch = null;
    target.rvList = null;
    target.btnSubmit = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
