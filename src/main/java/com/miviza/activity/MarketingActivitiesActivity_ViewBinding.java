/*
 * Butter Knife binding that assigns MarketingActivitiesActivity.rvList from the layout and clears
 * it again in unbind; the one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.miviza.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;

public class MarketingActivitiesActivity_ViewBinding implements Unbinder {
  private MarketingActivitiesActivity target;

  public MarketingActivitiesActivity_ViewBinding(MarketingActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketingActivitiesActivity_ViewBinding(MarketingActivitiesActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketingActivitiesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
