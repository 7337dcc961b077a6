/*
 * Looks up the required timepicker container and the ivBlack and btnSubmit views inside a source
 * view, stores the container on the target dialog, and sends clicks from both views to the
 * target's single onViewClicked, which tells them apart by view id. unbind undoes this exactly
 * once.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class RewardWithdrawCashHistoryTimeDialogFragment_ViewBinding implements Unbinder {
  private RewardWithdrawCashHistoryTimeDialogFragment target;

  /**
   * Kept only so unbind can detach the listener, since the target holds no field for this view.
   */
  private View ivBlackView;

  private View btnSubmitView;

  public RewardWithdrawCashHistoryTimeDialogFragment_ViewBinding(
      final RewardWithdrawCashHistoryTimeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.timepicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'timepicker'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBlack, "method 'onViewClicked'");
    ivBlackView = view;
    // The debouncing listener ignores further clicks until the main thread has finished with the
    // first one, so a fast double tap on submit runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    RewardWithdrawCashHistoryTimeDialogFragment target = this.target;
    // Clearing target first means a second unbind fails here instead of calling into views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timepicker = null;

    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
