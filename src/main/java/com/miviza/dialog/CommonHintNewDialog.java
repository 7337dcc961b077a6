/*
 * A centred, full-height notice with a title, body text, a close icon and a confirm button.
 * Callers use the static show, which packs the title and content into the fragment arguments;
 * initView reads them back once the views are bound. Both buttons defer to the listener when one
 * is set and otherwise just dismiss.
 */
package com.miviza.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;

public class CommonHintNewDialog extends BaseDialogFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;

    private OnClickListener listener;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_common_hint_new;
    }

    /**
     * Arguments are put in place before show so that initView can read them. The listener is only
     * read on a click, so setting it after show still reaches the handlers.
     */
    public static void show(FragmentManager manager, String title, String content, OnClickListener listener) {
        CommonHintNewDialog dialog = new CommonHintNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        dialog.show(manager, "CommonHintNewDialog");
        dialog.setListener(listener);
    }

    @OnClick({R.id.ivClose, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Setting a listener makes the caller responsible for dismissing. For example, a
                // listener that does nothing leaves the dialog open.
                if (listener != null) {
                    listener.onClickClose(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.btnConfirm:
                if (listener != null) {
                    listener.onClickConfirm(this);
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title");
            // An empty or missing title falls back to a fixed default heading. Empty content
            // leaves the layout's own text untouched.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText("温馨提示");
            }
            String content = bundle.getString("content");
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
            }
        }
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClickClose(DialogFragment dialog);

        void onClickConfirm(DialogFragment dialog);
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
