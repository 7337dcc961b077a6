/*
 * Connects the withdraw dialog to its layout. The constructor looks up each bound view in source,
 * stores it in the target's fields, and routes clicks on tvRecords, tvAllMoney, ivClose and
 * btnConfirm to onViewClicked. Each clickable view is also kept in a field of this class so that
 * unbind can detach its listener along with clearing the target's fields.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class AgentWalletWithdrawCashDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to detect a second call.
   */
  private AgentWalletWithdrawCashDialog target;

  private View view2131297340;

  private View view2131297161;

  private View view2131296370;

  private View view2131296645;

  public AgentWalletWithdrawCashDialog_ViewBinding(final AgentWalletWithdrawCashDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is absent from
    // source or has another type. A layout missing any of these ids therefore fails at bind time
    // rather than later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etBankCardId = Utils.findRequiredViewAsType(source, R.id.etBankCardId, "field 'etBankCardId'", EditText.class);
    target.etBankInfo = Utils.findRequiredViewAsType(source, R.id.etBankInfo, "field 'etBankInfo'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRecords, "field 'tvRecords' and method 'onViewClicked'");
    target.tvRecords = Utils.castView(view, R.id.tvRecords, "field 'tvRecords'", TextView.class);
    view2131297340 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one was handled, so a quick
    // double tap usually reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllMoney, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivClose and btnConfirm bind only a click, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentWalletWithdrawCashDialog target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etBankCardId = null;
    target.etBankInfo = null;
    target.etMoney = null;
    target.tvBalance = null;
    target.tvRecords = null;
    target.tvAllMoney = null;

    // Listeners are set to null so these views no longer hold the anonymous handlers, which
    // reference target.
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
