/*
 * Fills TransferDetailsDialog's annotated radio-button fields from the views under source, and
 * routes ivBlack and btnSubmit clicks to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. The two click views are held in
 * fields so that unbind can clear their listeners and release every reference.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class TransferDetailsDialog_ViewBinding implements Unbinder {
  private TransferDetailsDialog target;

  private View view7f090183;

  private View view7f09008a;

  public TransferDetailsDialog_ViewBinding(TransferDetailsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is the wrong type. The quoted
    // text names the field in that failure.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbTransfer = Utils.findRequiredViewAsType(source, R.id.rbTransfer, "field 'rbTransfer'", RadioButton.class);
    target.rbRecycle = Utils.findRequiredViewAsType(source, R.id.rbRecycle, "field 'rbRecycle'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ivBlack, "method 'onViewClicked'");
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransferDetailsDialog target = this.target;
    // unbind can succeed only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's view fields so it keeps no views after unbinding.
    target.rbAll = null;
    target.rbTransfer = null;
    target.rbRecycle = null;

    // Removes the click listeners, which hold the dialog through target, before dropping the
    // views.
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
