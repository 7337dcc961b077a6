/*
 * Shows a centred hint dialog with an optional title and content taken from its arguments. Both
 * buttons pass the dialog itself to a listener, which decides what happens next. The overridden
 * getters give BaseDialogFragment the layout, the gravity and false for both cancel flags.
 */
package com.miviza.module.openCar.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;

public class OpenCardHintDialog extends BaseDialogFragment {
    private OnClickListener listener;
    public OpenCardHintDialog() { }
    
    /**
     * Neither button dismisses the dialog here, so with no listener set both taps do nothing.
     */
    @OnClick({R.id.ivClose, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                if (listener != null) {
                    listener.onClickClose(this);
                }
                break;
            case R.id.btnConfirm:
                if (listener != null) {
                    listener.onClickConfirm(this);
                }
                break;
            default:
                break;
        }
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
    public Object getLayoutID() {
        return R.layout.dialog_open_card_hint;
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
    
    /**
     * Missing arguments, or an empty "title" or "content" entry, leave the layout's own text in
     * place.
     */
    @Override
    public void initView() {
        Bundle bundle = getArguments();
    
        if (bundle == null) {
            return;
        }
    
        String title = bundle.getString("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    
        String content = bundle.getString("content");
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }
    
    /**
     * Must be set before the buttons are tapped; both callbacks receive this dialog.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
    
    public interface OnClickListener {
        void onClickClose(DialogFragment dialogFragment);
        
        void onClickConfirm(DialogFragment dialogFragment);
    }
}
