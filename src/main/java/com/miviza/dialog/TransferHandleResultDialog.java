package com.miviza.dialog;

import android.view.Gravity;

import com.miviza.base.BaseDialogFragment;
import com.miviza.databinding.DialogTransferHandleResultBinding;
import com.miviza.entity.TransferHandleResultEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 号码划拨/回收办理结果弹窗
 * The counts come from the sticky TransferHandleResultEntity that TransferHandleActivity posts
 * before showing it. Closing the dialog (back or outside tap) tells the listener, which closes
 * the screen too.
 */
public class TransferHandleResultDialog extends BaseDialogFragment {

    private DialogTransferHandleResultBinding binding;
    private OnDestroyListener onDestroyListener;

    @Override
    public Object getLayoutID() {
        binding = DialogTransferHandleResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.tvTitle.setText("办理结果");
        // Registered after the binding exists: the sticky result is delivered during register.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getResult(TransferHandleResultEntity entity) {
        EventBus.getDefault().removeStickyEvent(entity);
        binding.tvAll.setText(entity.getTotalCount());
        binding.tvSucceed.setText(entity.getSuccessCount());
        binding.tvFail.setText(entity.getFailCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (onDestroyListener != null) {
            onDestroyListener.onDestroy();
        }
    }

    public void setOnDestroyListener(OnDestroyListener onDestroyListener) {
        this.onDestroyListener = onDestroyListener;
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

    public interface OnDestroyListener {
        void onDestroy();
    }
}
