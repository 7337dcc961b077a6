/*
 * Assigns the activity's list, select-all checkbox, total, submit button, hint and bottom bar, and
 * attaches a debounced click handler to the checkbox and the button. unbind undoes both steps in
 * the same way, using the two saved views to detach the listeners.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of ChannelRewardsActivity
 * (R.layout.activity_channel_rewards). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class ChannelRewardsActivity_ViewBinding implements Unbinder {
  private ChannelRewardsActivity target;

  private View cbAllSelectView;
  private View btnSubmitView;

  public ChannelRewardsActivity_ViewBinding(ChannelRewardsActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelRewardsActivity_ViewBinding(final ChannelRewardsActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The error text names both the field and the method, so a missing id reports both uses.
    // castView checks the CheckBox type.
    view = Utils.findRequiredView(source, R.id.cbAllSelect, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cbAllSelect, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // Each lookup stands on its own, so binding tvSelectHint and llBottomParent after the button
    // is harmless.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The checkbox and the button share one handler, which receives the clicked view and has
        // to branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvSelectHint = Utils.findRequiredViewAsType(source, R.id.tvSelectHint, "field 'tvSelectHint'", TextView.class);
    target.llBottomParent = Utils.findRequiredViewAsType(source, R.id.llBottomParent, "field 'llBottomParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChannelRewardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above instead of nulling
    // fields twice.
    this.target = null;

    target.rvList = null;
    target.cbAllSelect = null;
    target.tvMoney = null;
    target.btnSubmit = null;
    target.tvSelectHint = null;
    target.llBottomParent = null;

    // Detaching the listeners drops their captured reference to the activity.
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
