/*
 * Binds the activity's two RecyclerView fields, rvWarningUser and rvStopUser, to the views with
 * those IDs under a source view. It clears them again on unbind.
 */
package com.miviza.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;

public class WarningUserActivity_ViewBinding implements Unbinder {
  private WarningUserActivity target;

  /**
   * Uses the activity window's decor view as the source, so the content view must already be set
   * when this runs.
   */
  public WarningUserActivity_ViewBinding(WarningUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarningUserActivity_ViewBinding(WarningUserActivity target, View source) {
    this.target = target;

    target.rvWarningUser = Utils.findRequiredViewAsType(source, R.id.rvWarningUser, "field 'rvWarningUser'", RecyclerView.class);
    target.rvStopUser = Utils.findRequiredViewAsType(source, R.id.rvStopUser, "field 'rvStopUser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WarningUserActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWarningUser = null;
    target.rvStopUser = null;
  }
}
