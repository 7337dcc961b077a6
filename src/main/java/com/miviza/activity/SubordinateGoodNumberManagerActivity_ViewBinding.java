/*
 * Connects SubordinateGoodNumberManagerActivity to its layout. The list and the phone-number field
 * are stored on the activity, and debounced clicks on the search view call onViewClicked().
 * unbind() clears the fields and the listener and may run only once per binding.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of SubordinateGoodNumberManagerActivity
 * (R.layout.item_transfer_to_me). Every id here must exist in the layout, because findRequiredView
 * throws when one is absent.
 */
public class SubordinateGoodNumberManagerActivity_ViewBinding implements Unbinder {
  private SubordinateGoodNumberManagerActivity target;

  private View tvSearchView;

  public SubordinateGoodNumberManagerActivity_ViewBinding(SubordinateGoodNumberManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubordinateGoodNumberManagerActivity_ViewBinding(final SubordinateGoodNumberManagerActivity target, View source) {
    this.target = target;

    View view;
    // The field rvList is filled from the view with id rvTransfered, so renaming either the field
    // or the id means updating this pairing. The description string names the field, not the id.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvTransfered, "field 'rvList'", RecyclerView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubordinateGoodNumberManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.etPhoneNumber = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
