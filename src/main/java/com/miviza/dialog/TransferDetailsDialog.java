/*
 * Bottom dialog with three radio buttons that filter transfer records by type code "A", "B" or
 * "C". initView checks the button that matches the incoming "type" argument. On submit, the
 * checked button is mapped back to its code and label ("全部", "已划拨", "已回收"), the listener is called
 * and the dialog dismisses. ivBlack only dismisses.
 */
package com.miviza.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.utils.ToastUtils;

/**
 * 划拨统计/记录统计弹窗
 */

public class TransferDetailsDialog extends BaseDialogFragment {

    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbTransfer)
    RadioButton rbTransfer;
    @BindView(R.id.rbRecycle)
    RadioButton rbRecycle;
    private OnClickConfirmListener onClickConfirmListener;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_transfer_details;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // A missing, empty or unknown type leaves every button unchecked. getArguments must not be
        // null here.
        String type = (String) bundle.get("type");
        if (TextUtils.isEmpty(type)){
            return;
        }else if ("A".equals(type)){
            rbAll.setChecked(true);
        }else if ("B".equals(type)){
            rbTransfer.setChecked(true);
        }else if ("C".equals(type)){
            rbRecycle.setChecked(true);
        }
    }

    @OnClick({R.id.ivBlack, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBlack:
                dismiss();
                break;
            case R.id.btnSubmit:
                String type = "";
                String typeName = "";
                // The first checked button wins. If none is checked, a toast asks for a type and
                // the dialog stays open.
                if (rbAll.isChecked()){
                    type = "A";
                    typeName = "全部";
                }else if (rbTransfer.isChecked()){
                    type = "B";
                    typeName = "已划拨";
                }else if (rbRecycle.isChecked()){
                    type = "C";
                    typeName = "已回收";
                }else {
                    ToastUtils.showShortToast(getContext(),"选择类型");
                    return;
                }
                // The dialog dismisses even when no listener is set.
                if (onClickConfirmListener != null){
                    onClickConfirmListener.ClickConfirm(type, typeName);
                }
                dismiss();
                break;
        }
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public interface OnClickConfirmListener {
        /**
         * numStatus receives the code ("A", "B" or "C") and name receives the matching label.
         */
        void ClickConfirm(String numStatus, String name);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }
}
