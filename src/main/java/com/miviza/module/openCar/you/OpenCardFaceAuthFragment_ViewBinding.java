/*
 * Connects OpenCardFaceAuthFragment to its layout: the constructor fills llContrastParent,
 * tvOCRHint1 and btnNext and routes btnNext clicks to the fragment's no-argument onViewClicked.
 * unbind nulls those fields and detaches the listener, and it may run only once.
 */
package com.miviza.module.openCar.you;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of OpenCardFaceAuthFragment
 * (R.layout.fragment_open_card_face_auth). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class OpenCardFaceAuthFragment_ViewBinding implements Unbinder {
  private OpenCardFaceAuthFragment target;

  private View btnNextView;

  public OpenCardFaceAuthFragment_ViewBinding(final OpenCardFaceAuthFragment target, View source) {
    this.target = target;

    View view;
    target.llContrastParent = Utils.findRequiredViewAsType(source, R.id.llContrastParent, "field 'llContrastParent'", LinearLayout.class);
    target.tvOCRHint1 = Utils.findRequiredViewAsType(source, R.id.tvOCRHint1, "field 'tvOCRHint1'", TextView.class);
    // btnNext is both a field and a click target, so it is looked up once as a plain View, cast to
    // Button for the field, and the same View then gets the listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked here takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OpenCardFaceAuthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContrastParent = null;
    target.tvOCRHint1 = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
