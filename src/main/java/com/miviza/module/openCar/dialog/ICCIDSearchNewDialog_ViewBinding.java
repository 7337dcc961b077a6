/*
 * Binds ICCIDSearchNewDialog's list field and routes taps on the back image and the confirm button
 * to its single onViewClicked, which tells them apart by view id. Both click views are kept so
 * that unbind can detach their listeners after clearing rvList.
 */
package com.miviza.module.openCar.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class ICCIDSearchNewDialog_ViewBinding implements Unbinder {
  private ICCIDSearchNewDialog target;

  private View ivBlackView;
  private View btnConfirmView;

  /**
   * Every id must be found inside source, or the lookup throws.
   */
  public ICCIDSearchNewDialog_ViewBinding(final ICCIDSearchNewDialog target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // One local variable is reused for both lookups; the per-button fields are what unbind relies
    // on to detach the listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBlack, "method 'onViewClicked'");
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ICCIDSearchNewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
