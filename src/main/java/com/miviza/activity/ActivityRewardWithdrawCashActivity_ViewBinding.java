/*
 * Butter Knife binding for the reward income screen. The constructor looks up each annotated view
 * in the given root, stores it in the activity's fields, and wires the submit button and the
 * select-all box to onViewClicked. unbind reverses this once, clearing the fields and removing the
 * listeners.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class ActivityRewardWithdrawCashActivity_ViewBinding implements Unbinder {
  private ActivityRewardWithdrawCashActivity target;

  private View cbAllSelectView;

  private View btnSubmitView;

  public ActivityRewardWithdrawCashActivity_ViewBinding(
      ActivityRewardWithdrawCashActivity target) {
    // With no root given, the search runs over the activity's window decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRewardWithdrawCashActivity_ViewBinding(
      final ActivityRewardWithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error message.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.rbJoined = Utils.findRequiredViewAsType(source, R.id.rbJoined, "field 'rbJoined'", RadioButton.class);
    target.rbNotJoined = Utils.findRequiredViewAsType(source, R.id.rbNotJoined, "field 'rbNotJoined'", RadioButton.class);
    target.llTopJoined = Utils.findRequiredViewAsType(source, R.id.llTopJoined, "field 'llTopJoined'", LinearLayout.class);
    target.llTopNotJoined = Utils.findRequiredViewAsType(source, R.id.llTopNotJoined, "field 'llTopNotJoined'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cbAllSelect, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cbAllSelect, "field 'cbAllSelect'", CheckBox.class);
    // The two click targets are kept so that unbind can remove their listeners.
    cbAllSelectView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the main
    // thread, has run, so a fast double tap on submit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomParent = Utils.findRequiredViewAsType(source, R.id.llBottomParent, "field 'llBottomParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityRewardWithdrawCashActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.rbJoined = null;
    target.rbNotJoined = null;
    target.llTopJoined = null;
    target.llTopNotJoined = null;
    target.rvList = null;
    target.cbAllSelect = null;
    target.tvMoney = null;
    target.btnSubmit = null;
    target.llBottomParent = null;

    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
