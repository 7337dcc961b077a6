/*
 * Connects HomeMoreActivity's view fields to the inflated layout and sends clicks on the back,
 * cart, search and submit views to its onViewClicked. The constructor finds each required view by
 * id, and unbind clears those fields and detaches the click listeners.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class HomeMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private HomeMoreActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View btnSubmitPreemptionView;

  private View ivBackView;

  private View ivShoppingCartView;

  private View tvSearchView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public HomeMoreActivity_ViewBinding(HomeMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMoreActivity_ViewBinding(final HomeMoreActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws, with a message naming the field.
    target.gPreemptionParent = Utils.findRequiredViewAsType(source, R.id.gPreemptionParent, "field 'gPreemptionParent'", Group.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvRedDotHint = Utils.findRequiredViewAsType(source, R.id.tvRedDotHint, "field 'tvRedDotHint'", TextView.class);
    target.tvPreemptionTopHint = Utils.findRequiredViewAsType(source, R.id.tvPreemptionTopHint, "field 'tvPreemptionTopHint'", TextView.class);
    target.sPreemption = Utils.findRequiredViewAsType(source, R.id.sPreemption, "field 'sPreemption'", SwitchCompat.class);
    target.tvPreemptionHint = Utils.findRequiredViewAsType(source, R.id.tvPreemptionHint, "field 'tvPreemptionHint'", TextView.class);
    // This view is both a field and a click target, so it is found untyped, kept for its listener
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btnSubmitPreemption, "field 'btnSubmitPreemption' and method 'onViewClicked'");
    target.btnSubmitPreemption = Utils.castView(view, R.id.btnSubmitPreemption, "field 'btnSubmitPreemption'", Button.class);
    btnSubmitPreemptionView = view;
    // A debouncing listener ignores rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomParent = Utils.findRequiredViewAsType(source, R.id.llBottomParent, "field 'llBottomParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShoppingCart, "method 'onViewClicked'");
    ivShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gPreemptionParent = null;
    target.etSearch = null;
    target.rvList = null;
    target.tvRedDotHint = null;
    target.tvPreemptionTopHint = null;
    target.sPreemption = null;
    target.tvPreemptionHint = null;
    target.btnSubmitPreemption = null;
    target.llBottomParent = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    btnSubmitPreemptionView.setOnClickListener(null);
    btnSubmitPreemptionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShoppingCartView.setOnClickListener(null);
    ivShoppingCartView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
