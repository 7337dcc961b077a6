// Stand-in for the unserved FlycoDialog library: an alert dialog with an optional title, a
// content text and one to three buttons (in the order left, right, middle). A pressed button calls
// its OnBtnClickL; a button without listener just closes the dialog. The layout is built in code.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    private String title = "温馨提示";
    private boolean isTitleShow = true;
    private String content = "";
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private int btnNum = 2;
    // left, right, middle
    private final String[] btnTexts = {"取消", "确定", "继续"};
    private final int[] btnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000"), Color.parseColor("#8a000000")};
    private final OnBtnClickL[] btnClickLs = new OnBtnClickL[3];

    private final TextView tvTitle;
    private final TextView tvContent;
    // left, right, middle
    private final TextView[] tvBtns = new TextView[3];
    private final View[] dividers = new View[2];

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(5));
        root.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvTitle.setTextColor(Color.parseColor("#61AEDC"));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(dp(15), dp(10), dp(15), 0);
        root.addView(tvTitle);

        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvContent.setTextColor(Color.parseColor("#383838"));
        tvContent.setPadding(dp(15), dp(20), dp(15), dp(20));
        tvContent.setMinHeight(dp(68));
        root.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // visual order: left, middle, right
        tvBtns[0] = newButton(context, 0);
        tvBtns[2] = newButton(context, 2);
        tvBtns[1] = newButton(context, 1);
        buttons.addView(tvBtns[0], new LinearLayout.LayoutParams(0, dp(45), 1));
        dividers[0] = newDivider(context);
        buttons.addView(dividers[0], new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(tvBtns[2], new LinearLayout.LayoutParams(0, dp(45), 1));
        dividers[1] = newDivider(context);
        buttons.addView(dividers[1], new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(tvBtns[1], new LinearLayout.LayoutParams(0, dp(45), 1));
        root.addView(buttons);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView newButton(Context context, final int index) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickLs[index] != null) {
                    btnClickLs[index].onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        return tv;
    }

    private View newDivider(Context context) {
        View v = new View(context);
        v.setBackgroundColor(Color.parseColor("#DCDCDC"));
        return v;
    }

    private int dp(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        this.isTitleShow = isTitleShow;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    /** 1 to 3 buttons. */
    public NormalDialog btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalStateException("btnNum is [1,3]!");
        }
        this.btnNum = btnNum;
        return this;
    }

    /** Texts in the order left, right, middle. One text names the single middle button. */
    public NormalDialog btnText(String... btnTexts) {
        if (btnTexts.length < 1 || btnTexts.length > 3) {
            throw new IllegalStateException(" range of param btnTexts length is [1,3]!");
        }
        if (btnTexts.length == 1) {
            this.btnTexts[2] = btnTexts[0];
        } else {
            System.arraycopy(btnTexts, 0, this.btnTexts, 0, btnTexts.length);
        }
        return this;
    }

    /** Colors in the same order as btnText. */
    public NormalDialog btnTextColor(int... btnTextColors) {
        if (btnTextColors.length < 1 || btnTextColors.length > 3) {
            throw new IllegalStateException(" range of param textColors length is [1,3]!");
        }
        if (btnTextColors.length == 1) {
            this.btnTextColors[2] = btnTextColors[0];
        } else {
            System.arraycopy(btnTextColors, 0, this.btnTextColors, 0, btnTextColors.length);
        }
        return this;
    }

    /** Listeners in the same order as btnText; one listener is the single button's. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            btnClickLs[0] = onBtnClickLs[0];
            btnClickLs[2] = onBtnClickLs[0];
        } else {
            System.arraycopy(onBtnClickLs, 0, btnClickLs, 0, onBtnClickLs.length);
        }
    }

    /** Puts the current title, content, button texts and colors on the views. */
    public void setUiBeforShow() {
        tvTitle.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
        tvContent.setGravity(contentGravity);
        tvContent.setText(content);
        for (int i = 0; i < 3; i++) {
            tvBtns[i].setText(btnTexts[i]);
            tvBtns[i].setTextColor(btnTextColors[i]);
        }
        tvBtns[0].setVisibility(btnNum >= 2 ? View.VISIBLE : View.GONE);
        tvBtns[1].setVisibility(btnNum >= 2 ? View.VISIBLE : View.GONE);
        tvBtns[2].setVisibility(btnNum != 2 ? View.VISIBLE : View.GONE);
        dividers[0].setVisibility(btnNum == 3 ? View.VISIBLE : View.GONE);
        dividers[1].setVisibility(btnNum >= 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.88f);
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        setUiBeforShow();
        super.show();
    }
}
