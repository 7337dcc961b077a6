/*
 * Connects a RecommendCodeHintDialog to its view tree. tvCall is stored on the dialog and is also
 * clickable, while ivClose is only clickable, and both clicks go to the one onViewClicked.
 * tvCallView and ivCloseView keep the click views so that unbind can detach their listeners after
 * it nulls target.tvCall. Calling unbind twice throws.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of RecommendCodeHintDialog
 * (R.layout.dialog_recommend_code_hint). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class RecommendCodeHintDialog_ViewBinding implements Unbinder {
  private RecommendCodeHintDialog target;

  private View tvCallView;
  private View ivCloseView;

  public RecommendCodeHintDialog_ViewBinding(final RecommendCodeHintDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall' and method 'onViewClicked'");
    // castView throws if the tvCall view is not a TextView, and the same View object feeds both
    // the field and the listener.
    target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendCodeHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCall = null;

    tvCallView.setOnClickListener(null);
    tvCallView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
