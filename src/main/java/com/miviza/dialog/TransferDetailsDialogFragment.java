/*
 * Bottom-anchored dialog that offers three radio options and reports the chosen one back to a
 * caller. initView checks the option named by the "type" argument. Submit turns the checked button
 * into a code and a display name, passes them to the registered listener and closes. The ivBlack
 * view closes the dialog without reporting. The radio fields and the click routing are filled in
 * by the matching view binding before initView runs.
 */
package com.miviza.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.utils.ToastUtils;

public class TransferDetailsDialogFragment extends BaseDialogFragment {
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbTransfer)
    RadioButton rbTransfer;
    @BindView(R.id.rbRecycle)
    RadioButton rbRecycle;
    /**
     * Optional callback. When it is unset, submit still closes the dialog, but nothing receives
     * the choice.
     */
    private OnClickConfirmListener onClickConfirmListener;

    @Override
    public Object getLayoutID() {
        return R.layout.fragment_transfer_details_dialog;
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

    @Override
    public void initView() {
        // A null or empty value, or any code other than A, B or C, leaves whatever check state the
        // layout declares.
        String string = (String) getArguments().get("type");
        if (TextUtils.isEmpty(string)) {
            return;
        }
        if ("A".equals(string)) {
            rbAll.setChecked(true);
        } else if ("B".equals(string)) {
            rbTransfer.setChecked(true);
        } else if ("C".equals(string)) {
            rbRecycle.setChecked(true);
        }
    }

    @OnClick({R.id.ivBlack,R.id.btnSubmit})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id decides between closing and
        // confirming.
        switch (view.getId()) {
            case R.id.ivBlack:
                dismiss();
                break;
            case R.id.btnSubmit:
                // Each option maps to a fixed code and label. For example, with rbTransfer checked
                // the listener gets ("B", "已划拨"). The codes match those read in initView, so a
                // caller can pass the returned type back to reopen the dialog with the same
                // choice.
                String type = "";
                String name = "";
                if (rbAll.isChecked()) {
                    type = "A";
                    name = "全部";
                }
                else if (rbTransfer.isChecked()) {
                    type = "B";
                    name = "已划拨";
                }
                else if (rbRecycle.isChecked()) {
                    type = "C";
                    name = "已回收";

                }else {
                    ToastUtils.showShortToast(getContext(), "选择类型");
                    return;
                }
                if (onClickConfirmListener != null)
                onClickConfirmListener.ClickConfirm(type, name);
                dismiss();
                break;
        }
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    /**
     * Receives the code (A, B or C) and the matching display name after a confirmed submit.
     */
    public interface OnClickConfirmListener {
        public void ClickConfirm(String type, String name);
    }

}
