/*
 * Connects OpenCardFacePhotoFragment to its layout: the constructor fills ivPhoto, tvHint1,
 * tvHint2 and btnNext, and sends clicks on btnNext and btnTake to onViewClicked with the clicked
 * view, so that method must tell the two apart by id. unbind clears the fields and both listeners,
 * and it throws if called again.
 */
package com.miviza.module.openCar.you;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of OpenCardFacePhotoFragment
 * (R.layout.fragment_open_card_face_photo). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class OpenCardFacePhotoFragment_ViewBinding implements Unbinder {
  private OpenCardFacePhotoFragment target;

  private View btnNextView;
  private View btnTakeView;

  public OpenCardFacePhotoFragment_ViewBinding(final OpenCardFacePhotoFragment target, View source) {
    this.target = target;

    View view;
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    // The field is typed as TextView, so the layout's btnNext must be a TextView or a subclass of
    // it, or castView throws.
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnTake has no field in the fragment; btnTakeView holds it only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnTake, "method 'onViewClicked'");
    btnTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenCardFacePhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.btnNext = null;

    // Listeners are cleared through the saved views because the fragment's btnNext field has
    // already been nulled above and btnTake never had one.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnTakeView.setOnClickListener(null);
    btnTakeView = null;
  }
}
