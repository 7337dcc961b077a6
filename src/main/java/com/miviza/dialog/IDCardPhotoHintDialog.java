/*
 * A centred, cancelable dialog showing a single image; getLayoutID inflates a view binding and
 * returns its root, and tapping the image closes the dialog. Unlike the other hint dialogs here,
 * both of its cancel hooks return true.
 */
package com.miviza.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.miviza.base.BaseDialogFragment;
import com.miviza.databinding.DialogIdCardPhotoHintBinding;

public class IDCardPhotoHintDialog extends BaseDialogFragment {

    private DialogIdCardPhotoHintBinding binding;

    @Override
    public Object getLayoutID() {
        binding = DialogIdCardPhotoHintBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Takes no listener, because the dialog only ever closes itself.
     */
    public static void show(FragmentManager manager) {
        IDCardPhotoHintDialog dialog = new IDCardPhotoHintDialog();
        dialog.show(manager, "IDCardPhotoHintDialog");
    }

    @Override
    public void initView() {
        binding.ivImage.setOnClickListener(view -> dismiss());
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public boolean isTouchCancel() {
        return true;
    }
}
