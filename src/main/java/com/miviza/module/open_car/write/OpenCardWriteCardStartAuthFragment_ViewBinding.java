/*
 * Wires the start button of OpenCardWriteCardStartAuthFragment to its onClick method, and removes
 * that wiring again on unbind.
 */
package com.miviza.module.open_car.write;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class OpenCardWriteCardStartAuthFragment_ViewBinding implements Unbinder {
  private OpenCardWriteCardStartAuthFragment target;

  private View btnStartView;

  public OpenCardWriteCardStartAuthFragment_ViewBinding(
      final OpenCardWriteCardStartAuthFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btnStart view, so a missing id fails when the fragment is bound,
    // not when the button is clicked.
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'onClick'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
