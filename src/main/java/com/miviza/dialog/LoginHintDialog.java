/*
 * Shows a consent dialog whose text embeds two tappable agreement titles. initView assembles the
 * message from plain pieces and two spans made by protocolText, then enables link handling; each
 * span passes its key to AppUtils.getWebURL when tapped. The cancel button dismisses and exits the
 * app, while the confirm button only calls the listener set through setOnClickConfirmListener.
 */
package com.miviza.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.utils.ActivityManager;
import com.miviza.utils.AppUtils;

/**
 * 首次启动的用户协议与隐私政策提示弹窗
 * Only the two buttons close it: 同意 goes to the listener (which saves the consent), 不同意 exits
 * the app. The two agreement names open their pages (X1, X2, as on the login screen).
 */
public class LoginHintDialog extends BaseDialogFragment {

    @BindView(R.id.tvContent)
    TextView tvContent;//提示内容：请阅读《云帆移动软件服务协议》和《用户协议与隐私政策》

    /**
     * May stay null; then 同意 does nothing.
     */
    private OnClickConfirmListener onClickConfirmListener;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_login_hint;
    }

    @Override
    public void initView() {
        // The finished text reads: plain intro, first title span, 和, second title span, closing
        // sentence; only the two titles are clickable.
        SpannableStringBuilder builder = new SpannableStringBuilder("欢迎使用！在使用前请您仔细阅读");
        builder.append(protocolText("《云帆移动软件服务协议》", "X1"));
        builder.append("和");
        builder.append(protocolText("《用户协议与隐私政策》", "X2"));
        builder.append("，点击“同意”即表示您已阅读并同意上述协议。");
        tvContent.setText(builder);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Wraps the whole string in one ClickableSpan from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text appended right after it, such as 和, out of the span, so only the title itself
     * reacts to taps.
     */
    private SpannableStringBuilder protocolText(String text, final String webSign) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.getWebURL(webSign);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the link color and underline; the two calls after it replace the
                // color with colorPrimary and drop the underline.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel://不同意
                dismiss();
                ActivityManager.getInstance().exitApp();
                break;
            // This branch does not call dismiss; the dialog stays up unless the listener closes
            // it.
            case R.id.btnConfirm://同意
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onClickConfirm();
                }
                break;
        }
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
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

    public interface OnClickConfirmListener {
        void onClickConfirm();
    }
}
