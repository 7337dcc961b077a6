/*
 * Centered confirmation dialog that shows the pre-tax and post-tax amounts passed as beforeTax and
 * afterTax. A confirm tap is reported to the listener set through setListener. Close dismisses the
 * dialog; confirm does not dismiss it on its own.
 */
package com.miviza.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;

/**
 * 钱包- 提现提示弹窗
 */

public class WalletWithdrawCashHintDialog extends BaseDialogFragment {
    @BindView(R.id.tvBeforeTax)
    TextView tvBeforeTax;
    @BindView(R.id.tvAfterTax)
    TextView tvAfterTax;

    private OnClickConfirmListener listener;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_wallet_withdraw_cash_hint;
    }

    @OnClick({R.id.ivClose, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.btnConfirm:
                onClickConfirm();
                break;
        }
    }

    @Override
    public void initView() {
        // Both values arrive as ready-made strings and are shown as given; a missing key leaves
        // that TextView empty.
        tvBeforeTax.setText(getArguments().getString("beforeTax"));
        tvAfterTax.setText(getArguments().getString("afterTax"));
    }

    private void onClickConfirm() {
        // With no listener set, confirm does nothing, and the dialog stays open.
        if (listener != null) {
            listener.onClickConfirm();
        }
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public void setListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnClickConfirmListener {
        void onClickConfirm();
    }
}
