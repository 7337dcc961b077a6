/*
 * Builds a small dialog in code: a centred message above a row of two equal-width buttons,
 * negative on the left and positive on the right. The setters for the message and button texts
 * return the dialog so they can be chained; setListener returns nothing and is called separately.
 */
package com.tencent.cloud.huiyansdknfc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with two buttons; each button closes the dialog and then calls the listener.
 */
public class TipsDialog extends Dialog {
    private final TextView messageView;
    private final Button negativeButton;
    private final Button positiveButton;
    /**
     * Read on each tap and may stay null.
     */
    private ButtonListener listener;

    public TipsDialog(Context context) {
        super(context);
        int pad = CommonUtils.dp2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Bottom padding is half the others: 20 dp on three sides but 10 dp under the buttons.
        root.setPadding(pad, pad, pad, pad / 2);

        messageView = new TextView(context);
        messageView.setTextColor(Color.BLACK);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        negativeButton = new Button(context);
        positiveButton = new Button(context);
        // Width 0 with weight 1 for each button splits the row evenly between them.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so a listener that shows
                // another dialog or closes the screen does so with this one already gone; without
                // a listener a tap only closes it.
                dismiss();
                if (listener != null) {
                    listener.onNegative();
                }
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onPositive();
                }
            }
        });
        setContentView(root);
    }

    public TipsDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public TipsDialog setNegativeText(String text) {
        negativeButton.setText(text);
        return this;
    }

    public TipsDialog setPositiveText(String text) {
        positiveButton.setText(text);
        return this;
    }

    /**
     * Can be set or replaced after show(), since the click handlers read the field on each tap.
     */
    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    public interface ButtonListener {
        void onPositive();

        void onNegative();
    }
}
