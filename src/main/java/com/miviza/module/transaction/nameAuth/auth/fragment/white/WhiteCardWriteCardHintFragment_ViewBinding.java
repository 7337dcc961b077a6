/*
 * ButterKnife binding that looks up btnStart and attaches a debouncing click listener that calls
 * the fragment's onClick; unbind removes it.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment.white;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class WhiteCardWriteCardHintFragment_ViewBinding implements Unbinder {
  private WhiteCardWriteCardHintFragment target;

  private View btnStart;

  public WhiteCardWriteCardHintFragment_ViewBinding(final WhiteCardWriteCardHintFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout has no btnStart, so the id must exist.
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'onClick'");
    btnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnStart.setOnClickListener(null);
    btnStart = null;
  }
}
