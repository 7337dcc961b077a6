/*
 * Connects NotTransferFragment's fields to views found under a given root and routes clicks on two
 * views to the fragment's onViewClicked. The constructor looks up each view, assigns the fields
 * and installs debouncing listeners, and keeps the clickable views so unbind can detach them.
 * unbind clears the fields and listeners and throws if called a second time.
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
 * Binds the views and click handlers of NotTransferFragment (R.layout.fragment_not_transfer).
 * Every id here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class NotTransferFragment_ViewBinding implements Unbinder {
  private NotTransferFragment target;

  private View btnSubmitView;
  private View tvQueryView;

  public NotTransferFragment_ViewBinding(final NotTransferFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // btnSubmit is both a field and a click source, so the raw view is fetched once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvQuery has no field on the fragment; only its view is kept, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvQuery, "method 'onViewClicked'");
    tvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call fails the check above instead of
    // clearing twice.
    this.target = null;

    target.etPhoneNumber = null;
    target.rvList = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
  }
}
