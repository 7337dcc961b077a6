/*
 * Binds the province and city RecyclerViews of RegisterSelectSiteActivity onto its fields when
 * constructed, and nulls them on unbind. No click handlers are set, so unbind only clears fields;
 * calling it twice throws.
 */
package com.miviza.module.accountNumber.register;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views of RegisterSelectSiteActivity (R.layout.activity_register_select_site). Every id
 * here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class RegisterSelectSiteActivity_ViewBinding implements Unbinder {
  private RegisterSelectSiteActivity target;

  public RegisterSelectSiteActivity_ViewBinding(RegisterSelectSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not a RecyclerView, so a layout change
   * that drops either list fails here instead of later.
   */
  public RegisterSelectSiteActivity_ViewBinding(RegisterSelectSiteActivity target, View source) {
    this.target = target;

    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rvProvince, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rvCity, "field 'rvCity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegisterSelectSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProvince = null;
    target.rvCity = null;
  }
}
