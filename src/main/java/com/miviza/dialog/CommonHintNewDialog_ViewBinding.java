/*
 * Connects CommonHintNewDialog to its view tree: the constructor writes tvTitle and tvContent into
 * the dialog's fields and routes clicks on ivClose and btnConfirm to its onClick, while unbind
 * reverses all of that and can succeed only once.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of CommonHintNewDialog (R.layout.dialog_common_hint_new).
 * Every id here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class CommonHintNewDialog_ViewBinding implements Unbinder {
  private CommonHintNewDialog target;

  /**
   * Held so unbind can remove the listeners from these two views.
   */
  private View ivCloseView;
  private View btnConfirmView;

  public CommonHintNewDialog_ViewBinding(final CommonHintNewDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    // The debouncing listener ignores further clicks until a message it posts to the view has run,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onClick with the clicked view, so it must tell ivClose from
        // btnConfirm by ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonHintNewDialog target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
