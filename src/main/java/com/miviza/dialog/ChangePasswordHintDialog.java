/*
 * A centred confirm-or-cancel prompt with no behaviour of its own. Each button only forwards the
 * dialog itself to the registered listener, and the listener decides whether to dismiss it.
 */
package com.miviza.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;

public class ChangePasswordHintDialog extends BaseDialogFragment {
    private OnClickListener listener;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_change_password_hint;
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // With no listener set, neither button closes the dialog, so callers must dismiss
                // it from the callback.
                if (listener != null) {
                    listener.onClickCancel(this);
                }
                break;
            case R.id.btnConfirm:
                if (listener != null) {
                    listener.onClickConfirm(this);
                }
                break;
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing to set up: the layout is static and clicks are bound by annotation.
     */
    @Override
    public void initView() {

    }

    public interface OnClickListener {
        void onClickCancel(DialogFragment dialog);

        void onClickConfirm(DialogFragment dialog);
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
}
