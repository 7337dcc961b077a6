/*
 * A centred warning built with view binding instead of ButterKnife. getLayoutID inflates the
 * binding and returns its root view, and initView wires the close view and the submit button to
 * the listener. Neither button dismisses on its own, so each callback receives the dialog in order
 * to close it.
 */
package com.miviza.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.miviza.base.BaseDialogFragment;
import com.miviza.databinding.DialogFraudHintBinding;

public class FraudHintDialog extends BaseDialogFragment {

    private DialogFraudHintBinding binding;
    private OnClickListener listener;

    /**
     * The listener is attached just after show; it is first read only when a button is tapped.
     */
    public static void show(FragmentManager manager, OnClickListener listener) {
        FraudHintDialog dialog = new FraudHintDialog();
        dialog.show(manager, "FraudHintDialog");
        dialog.setListener(listener);
    }

    @Override
    public Object getLayoutID() {
        // The binding is created here, and initView reads the same field, so this must run before
        // initView.
        binding = DialogFraudHintBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.vClose.setOnClickListener(view -> {
            if (listener != null) {
                listener.clickClose(this);
            }
        });
        binding.btnSubmit.setOnClickListener(view -> {
            if (listener != null) {
                listener.clickSubmit(this);
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void clickClose(FraudHintDialog dialog);

        void clickSubmit(FraudHintDialog dialog);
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
