/*
 * Attaches the views of one inflated layout to the fields of an OpenCardIDCardPhotoFragment and
 * routes clicks back to it. The constructor looks up each required view by id and assigns it to
 * the matching field on the target. Two photo frames and the next button all share one handler,
 * the target's onViewClicked, through debouncing listeners. References to those three views are
 * kept so unbind can detach their listeners later. unbind may run only once per binding, and it
 * nulls every field it set.
 */
package com.miviza.module.open_car.you;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class OpenCardIDCardPhotoFragment_ViewBinding implements Unbinder {
  private OpenCardIDCardPhotoFragment target;

  /**
   * Only the three views that receive click listeners are kept here, so unbind can remove those
   * listeners without going back through the target's fields.
   */
  private View clIDCardPhoto1ViewRef;
  private View clIDCardPhoto2ViewRef;
  private View btnNextViewRef;

  /**
   * The target must be bound against the root view that holds every listed id. A missing id or a
   * wrong view type makes Butterknife's Utils throw and aborts the binding partway through.
   */
  public OpenCardIDCardPhotoFragment_ViewBinding(final OpenCardIDCardPhotoFragment target,
      View source) {
    this.target = target;

    target.ivIDCardPhoto1 = Utils.findRequiredViewAsType(source, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1'", ImageView.class);
    target.tvIDCardPhotoHint1 = Utils.findRequiredViewAsType(source, R.id.tvIDCardPhotoHint1, "field 'tvIDCardPhotoHint1'", TextView.class);
    View view;
    // findRequiredView and castView are split so the same untyped View can be stored for unbind
    // and also cast to FrameLayout for the field. The description string names both the field and
    // the click method, for any error message.
    view = Utils.findRequiredView(source, R.id.clIDCardPhoto1, "field 'clIDCardPhoto1' and method 'onViewClicked'");
    target.clIDCardPhoto1 = Utils.castView(view, R.id.clIDCardPhoto1, "field 'clIDCardPhoto1'", FrameLayout.class);
    clIDCardPhoto1ViewRef = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOCRFrontResult = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontResult, "field 'tvOCRFrontResult'", TextView.class);
    target.tvOCRFrontName = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontName, "field 'tvOCRFrontName'", TextView.class);
    target.tvOCRFrontNumber = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontNumber, "field 'tvOCRFrontNumber'", TextView.class);
    target.tvOCRFrontSite = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontSite, "field 'tvOCRFrontSite'", TextView.class);
    target.llOCRFrontParent = Utils.findRequiredViewAsType(source, R.id.llOCRFrontParent, "field 'llOCRFrontParent'", LinearLayout.class);
    target.ivIDCardPhoto2 = Utils.findRequiredViewAsType(source, R.id.ivIDCardPhoto2, "field 'ivIDCardPhoto2'", ImageView.class);
    target.tvIDCardPhotoHint2 = Utils.findRequiredViewAsType(source, R.id.tvIDCardPhotoHint2, "field 'tvIDCardPhotoHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clIDCardPhoto2, "field 'clIDCardPhoto2' and method 'onViewClicked'");
    target.clIDCardPhoto2 = Utils.castView(view, R.id.clIDCardPhoto2, "field 'clIDCardPhoto2'", FrameLayout.class);
    clIDCardPhoto2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOCRBackResult = Utils.findRequiredViewAsType(source, R.id.tvOCRBackResult, "field 'tvOCRBackResult'", TextView.class);
    target.tvOCRBackTerm = Utils.findRequiredViewAsType(source, R.id.tvOCRBackTerm, "field 'tvOCRBackTerm'", TextView.class);
    target.llOCRBackParent = Utils.findRequiredViewAsType(source, R.id.llOCRBackParent, "field 'llOCRBackParent'", LinearLayout.class);
    // The next button is bound the same way as the two photo frames, so onViewClicked must tell
    // the three apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenCardIDCardPhotoFragment target = this.target;
    // this.target doubles as the bound flag: it is null only after a previous unbind, and a second
    // call throws instead of running on released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIDCardPhoto1 = null;
    target.tvIDCardPhotoHint1 = null;
    target.clIDCardPhoto1 = null;
    target.tvOCRFrontResult = null;
    target.tvOCRFrontName = null;
    target.tvOCRFrontNumber = null;
    target.tvOCRFrontSite = null;
    target.llOCRFrontParent = null;
    target.ivIDCardPhoto2 = null;
    target.tvIDCardPhotoHint2 = null;
    target.clIDCardPhoto2 = null;
    target.tvOCRBackResult = null;
    target.tvOCRBackTerm = null;
    target.llOCRBackParent = null;
    target.btnNext = null;

    // Listeners are cleared so the views no longer hold the anonymous classes, which capture the
    // fragment, after the fragment lets go of them.
    clIDCardPhoto1ViewRef.setOnClickListener(null);
    clIDCardPhoto1ViewRef = null;
    clIDCardPhoto2ViewRef.setOnClickListener(null);
    clIDCardPhoto2ViewRef = null;
    btnNextViewRef.setOnClickListener(null);
    btnNextViewRef = null;
  }
}
