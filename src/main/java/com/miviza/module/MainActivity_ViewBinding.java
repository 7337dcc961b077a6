/*
 * Connects MainActivity's layout views to its fields and releases them again. The constructor
 * looks up each view by id and stores it on the activity, and unbind nulls those fields so the
 * activity no longer holds them. Construct first, then call unbind once.
 */
package com.miviza.module;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the views of MainActivity (R.layout.activity_main). Every id here must exist in the
 * layout, because findRequiredView throws when one is absent.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source, views are looked up in the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rlGroup, "field 'rlGroup'", FrameLayout.class);
    target.bnvBottomMenu = Utils.findRequiredViewAsType(source, R.id.bnvBottomMenu, "field 'bnvBottomMenu'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGroup = null;
    target.bnvBottomMenu = null;
  }
}
