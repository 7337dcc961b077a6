/*
 * Single-line TextView that scrolls overflowing text without end. Every constructor applies the
 * marquee settings, and isFocused always reports true because TextView runs the marquee only while
 * focused.
 */
package com.miviza.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯TextView：单行，文字过长时一直滚动，不需要获得焦点
 */
public class MarqueTextView extends AppCompatTextView {

    public MarqueTextView(Context context) {
        super(context);
        init();
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 is the TextView value for repeating the marquee without limit.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * 跑马灯只在获得焦点时滚动，这里始终返回true
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
