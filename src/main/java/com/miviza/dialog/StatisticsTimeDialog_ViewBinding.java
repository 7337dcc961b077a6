/*
 * Connects a StatisticsTimeDialog to its view tree. The year and month WheelViews are stored as
 * wvYear and wvMonth, and btnCancel and btnSubmit are stored as Buttons and also wired to the one
 * onViewClicked. unbind nulls those four fields, detaches both listeners, and throws if the
 * bindings were already cleared.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;
import com.contrarywind.view.WheelView;

/**
 * Binds the views and click handlers of StatisticsTimeDialog (R.layout.dialog_statistics_time).
 * Every id here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class StatisticsTimeDialog_ViewBinding implements Unbinder {
  private StatisticsTimeDialog target;

  private View btnCancelView;
  private View btnSubmitView;

  public StatisticsTimeDialog_ViewBinding(final StatisticsTimeDialog target, View source) {
    this.target = target;

    View view;
    // The field names differ from the layout ids: wvYear is looked up under R.id.year and wvMonth
    // under R.id.month.
    target.wvYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'wvYear'", WheelView.class);
    target.wvMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'wvMonth'", WheelView.class);
    // One lookup supplies both the field and the click target, so a view under btnCancel that is
    // not a Button fails in castView on the next line.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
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
    StatisticsTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvYear = null;
    target.wvMonth = null;
    target.btnCancel = null;
    target.btnSubmit = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
