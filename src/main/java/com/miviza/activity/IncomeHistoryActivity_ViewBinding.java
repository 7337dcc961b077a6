/*
 * Connects IncomeHistoryActivity to its layout. rvList and tvTime are stored on the activity, and
 * debounced clicks on tvTime reach onViewClicked together with the clicked view. unbind() nulls
 * the fields, removes the listener and throws if it is called a second time.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of IncomeHistoryActivity (R.layout.activity_income_history).
 * Every id here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class IncomeHistoryActivity_ViewBinding implements Unbinder {
  private IncomeHistoryActivity target;

  private View tvTimeView;

  public IncomeHistoryActivity_ViewBinding(IncomeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeHistoryActivity_ViewBinding(final IncomeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other screens, this handler receives the clicked view, which is always tvTime
        // because no other view uses this listener.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind() fails the null check above instead of touching the
    // views again.
    this.target = null;

    target.rvList = null;
    target.tvTime = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
