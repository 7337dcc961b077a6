/*
 * Shows a loading dialog with an animated image loaded by Glide and an optional message.
 */
package com.miviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.miviza.R;

/**
 * 等待dialog
 */


public class MyWaitDialog extends Dialog {

    /**
     * Optional message; the one-argument constructor leaves it null.
     */
    private String content;

    public MyWaitDialog(Context context) {
        super(context);
    }

    public MyWaitDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_wait_dialog_loading);
        TextView textView = (TextView) findViewById(R.id.tv_waitDialog);
        ImageView ivLoading = (ImageView) findViewById(R.id.ivLoading);
        Glide.with(getContext()).load(R.drawable.loading).into(ivLoading);
        // A null or empty content keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
        }
    }

}
