/*
 * Binds the activity's tab fields and click handler to views found under a root view. Each tab
 * TextView gets a debouncing click listener that calls onViewClicked with the clicked view, and
 * frameLayout is looked up by type. The two view fields keep the clickable views so unbind can
 * detach their listeners. unbind clears every bound field and works once only.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class SuperiorGoodNumberManagerActivity_ViewBinding implements Unbinder {
  private SuperiorGoodNumberManagerActivity target;

  private View view2131297280;

  private View view2131297420;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SuperiorGoodNumberManagerActivity_ViewBinding(SuperiorGoodNumberManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuperiorGoodNumberManagerActivity_ViewBinding(final SuperiorGoodNumberManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tvNotTransfer, "field 'tvNotTransfer' and method 'onViewClicked'");
    target.tvNotTransfer = Utils.castView(view, R.id.tvNotTransfer, "field 'tvNotTransfer'", TextView.class);
    view2131297280 = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so rapid
    // taps do not replace the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = Utils.castView(view, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SuperiorGoodNumberManagerActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotTransfer = null;
    target.tvTransfer = null;
    target.frameLayout = null;

    // Detaching the listeners removes the views' references back to the activity through the click
    // lambdas.
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
  }
}
