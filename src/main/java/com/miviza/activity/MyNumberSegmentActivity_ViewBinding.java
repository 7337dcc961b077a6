/*
 * Binds MyNumberSegmentActivity's rvList from the decor view or from a given root, and throws if
 * the view is missing; unbind clears the field and throws if it is called a second time.
 */
package com.miviza.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;

public class MyNumberSegmentActivity_ViewBinding implements Unbinder {
  private MyNumberSegmentActivity target;

  public MyNumberSegmentActivity_ViewBinding(MyNumberSegmentActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyNumberSegmentActivity_ViewBinding(MyNumberSegmentActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyNumberSegmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
