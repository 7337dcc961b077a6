/*
 * Binds the list view for NewsListActivity by looking up rvList in the given view, or in the
 * window's decor view, and assigning it to the activity's field. unbind clears that field.
 */
package com.miviza.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;

public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  public NewsListActivity_ViewBinding(NewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsListActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
