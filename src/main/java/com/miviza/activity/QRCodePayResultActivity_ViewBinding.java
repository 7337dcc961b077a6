/*
 * Connects QRCodePayResultActivity to its layout. The result image, result text, hint and finish
 * button are stored on the activity, and debounced clicks on the finish button call
 * onViewClicked(). The button view is also kept in btnFinishView, so unbind() can detach the
 * listener after the activity's btnFinish has been nulled.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of QRCodePayResultActivity
 * (R.layout.activity_qrcode_pay_result). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class QRCodePayResultActivity_ViewBinding implements Unbinder {
  private QRCodePayResultActivity target;

  private View btnFinishView;

  public QRCodePayResultActivity_ViewBinding(QRCodePayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodePayResultActivity_ViewBinding(final QRCodePayResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    // One lookup serves both the btnFinish field and the click handler, so the description names
    // both uses.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodePayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.tvResult = null;
    target.tvHint = null;
    // Nulling this field before the listener is removed is fine, because the listener is removed
    // through btnFinishView, not through target.btnFinish.
    target.btnFinish = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
