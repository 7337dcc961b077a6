/*
 * Connects a TransferDetailsDialogFragment to its inflated layout. It assigns the three required
 * radio buttons to the fragment's fields and attaches click listeners to ivBlack and btnSubmit.
 * Both listeners forward to the same onViewClicked. unbind clears the fields and listeners and
 * rejects a second call.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class TransferDetailsDialogFragment_ViewBinding implements Unbinder {
  private TransferDetailsDialogFragment target;

  private View ivBlackView;

  private View btnSubmitView;

  public TransferDetailsDialogFragment_ViewBinding(final TransferDetailsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view id is absent or has another type, so a layout
    // without these buttons fails here at binding time rather than later in initView.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbTransfer = Utils.findRequiredViewAsType(source, R.id.rbTransfer, "field 'rbTransfer'", RadioButton.class);
    target.rbRecycle = Utils.findRequiredViewAsType(source, R.id.rbRecycle, "field 'rbRecycle'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ivBlack, "method 'onViewClicked'");
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reusing the same local for each view is fine, because the listener captures target rather
    // than view.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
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
    TransferDetailsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeat unbind into an IllegalStateException instead of a null
    // dereference below.
    this.target = null;

    target.rbAll = null;
    target.rbTransfer = null;
    target.rbRecycle = null;

    // The listeners capture the fragment, so detaching them keeps the views from holding the
    // fragment after unbind.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
