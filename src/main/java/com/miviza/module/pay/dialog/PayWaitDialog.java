/*
 * Shows a waiting dialog whose layout is inflated in onCreate, with a loading image loaded through
 * Glide and an optional message that replaces the layout's default text.
 */
package com.miviza.module.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.miviza.R;

/**
 * 支付等待dialog
 */
public class PayWaitDialog extends Dialog {

    /**
     * Optional text. It stays null when the one-argument constructor is used, and the layout's
     * own text is shown then.
     */
    private String content;

    public PayWaitDialog(Context context) {
        super(context);
    }

    public PayWaitDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so the lookups below must come after it.
        setContentView(R.layout.layout_pay_wait_dialog);
        TextView tvPayWait = (TextView) findViewById(R.id.tvPayWait);// 支付中，请稍候...
        ImageView ivLoading = (ImageView) findViewById(R.id.ivLoading);// 加载动画
        Glide.with(getContext()).load(R.drawable.loading).into(ivLoading);
        // An empty string is treated like null, so passing "" also keeps the layout's text.
        if (!TextUtils.isEmpty(content)) {
            tvPayWait.setText(content);
        }
    }

}
