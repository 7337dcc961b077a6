/*
 * Assigns the rvList view from the layout to VersionHistoryActivity's field, and clears it on
 * unbind.
 */
package com.miviza.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;

public class VersionHistoryActivity_ViewBinding implements Unbinder {
  private VersionHistoryActivity target;

  public VersionHistoryActivity_ViewBinding(VersionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VersionHistoryActivity_ViewBinding(VersionHistoryActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VersionHistoryActivity target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
