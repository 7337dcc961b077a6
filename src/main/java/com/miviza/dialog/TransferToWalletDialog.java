/*
 * Centered confirmation dialog showing an amount from the "money" argument. Confirm dismisses the
 * dialog and then notifies the listener, while the close icon only dismisses it.
 */
package com.miviza.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;

/**
 * 划拨到钱包弹窗
 */

public class TransferToWalletDialog extends BaseDialogFragment {

    @BindView(R.id.tvMoney)
    TextView tvMoney;
    private OnConfirmListener listener;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_transfer_to_wallet_hint;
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
        Bundle bundle = getArguments();
        // A missing "money" key shows "￥ 0". getArguments must not be null here.
        tvMoney.setText("￥ " + bundle.getString("money", "0"));
    }

    /**
     * Dismisses first and then calls the listener. With no listener set, confirm only closes the
     * dialog.
     */
    private void onClickConfirm(){
        dismiss();
        if (listener != null){
            listener.onConfirm();
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
