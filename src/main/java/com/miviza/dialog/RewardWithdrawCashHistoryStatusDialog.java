/*
 * Bottom-anchored filter sheet with two groups of three check boxes bound by Butter Knife. Tapping
 * ivBlack only closes it. Tapping btnSubmit turns each group into a code list through join, passes
 * both lists to the listener, and then closes. Only btnSubmit reaches the listener, and ivBlack
 * dismisses without any callback.
 */
package com.miviza.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;

/**
 * 提现记录筛选弹窗：按提现去向和审核状态筛选
 * The checked boxes of each group are joined with commas ("A,C"); a group with none checked gives
 * "", which means no filter, the same as the list's initial request.
 */
public class RewardWithdrawCashHistoryStatusDialog extends BaseDialogFragment {

    @BindView(R.id.cbBankCard)
    CheckBox cbBankCard;//银行卡
    @BindView(R.id.cbAlipay)
    CheckBox cbAlipay;//支付宝
    @BindView(R.id.cbWechat)
    CheckBox cbWechat;//微信
    @BindView(R.id.cbUnreviewed)
    CheckBox cbUnreviewed;//未审核
    @BindView(R.id.cbAudited)
    CheckBox cbAudited;//已审核
    @BindView(R.id.cbPaid)
    CheckBox cbPaid;//已打款

    private OnClickConfirmListener onClickConfirmListener;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_reward_withdraw_cash_history_status;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.ivBlack, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBlack:
                dismiss();
                break;
            case R.id.btnSubmit:
                // 去向：A 微信，B 支付宝，C 银行卡（与提现记录条目的 payChanel 相同）
                String whitherType = join(new CheckBox[]{cbWechat, cbAlipay, cbBankCard}, new String[]{"A", "B", "C"});
                // 状态：A 未审核，B 已审核，C 已打款
                String status = join(new CheckBox[]{cbUnreviewed, cbAudited, cbPaid}, new String[]{"A", "B", "C"});
                // With no listener set, submit only closes the dialog.
                if (onClickConfirmListener != null) {
                    // The arguments go status first and whitherType second, the reverse of the
                    // order they are built in above.
                    onClickConfirmListener.ClickConfirm(status, whitherType);
                }
                dismiss();
                break;
        }
    }

    /**
     * Walks boxes and codes by the same index, so codes needs a matching entry for every box, and
     * a comma goes before every code except the first. For example, with Wechat and BankCard
     * checked the loop appends "A" and then ",C", which gives "A,C".
     */
    private String join(CheckBox[] boxes, String[] codes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].isChecked()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(codes[i]);
            }
        }
        return sb.toString();
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public boolean isTouchCancel() {
        return true;
    }

    public interface OnClickConfirmListener {
        void ClickConfirm(String status, String whitherType);
    }
}
