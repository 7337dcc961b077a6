package com.miviza.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of StatisticsActivity (R.layout.activity_statistics). Every
 * id here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  private View llTimeView;

  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llTime, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
