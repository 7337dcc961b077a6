/*
 * Static, stateless helpers that style views: strike-through text, bold or normal typeface,
 * greyscale rendering through a hardware layer, and a right-hand compound drawable sized either
 * from its minimum size or from dp values.
 */
package com.miviza.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class TextViewUtils {

    /**
     *  给TextView添加划线
     */
    public static void setCrossed(TextView textView) {
        try {
            // setFlags replaces every paint flag, so any flag set earlier is dropped and only
            // strike-through and anti-alias remain.
            textView.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置TextView或子类的字体粗细
     * @param view
     * @param bold
     */
    public static void setTextBold(View view, boolean bold) {
        // Views that are not TextViews are ignored; subclasses such as Button and EditText are
        // handled.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    /**
     * 把View置灰或去掉置灰
     * @param view
     * @param isGrey
     */
    public static void setViewGrey(View view, boolean isGrey) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 draws in greyscale and 1 restores full colour. The filter is applied
        // through the view's layer paint, so it also covers the view's children. Calling with
        // false undoes the grey, but the layer type stays hardware.
        cm.setSaturation(isGrey ? 0 : 1);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * 设置TextView或子类的字体粗细
     * @param view
     * @param bold
     */
    public static void setTextViewBold(View view, boolean bold) {
        // Behaves exactly like setTextBold.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    /**
     * 设置文字右侧的图片
     * @param context
     * @param textView
     * @param resId
     * @param drawablePadding
     */
    public static void setDrawableRight(Context context, TextView textView, int resId, float drawablePadding){
        if(context != null && textView != null){
            // A resId of 0 means no image: any right-hand drawable is cleared, but the padding is
            // still set.
            if (resId != 0) {
                Drawable drawable = context.getResources().getDrawable(resId);
                // setCompoundDrawables draws nothing without bounds, so they are set here to the
                // drawable's minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
            // The padding is given in dp and converted to pixels.
            textView.setCompoundDrawablePadding(UnitTransformUtils.dp2px(context, drawablePadding));
        }
    }

    /**
     * 设置文字右侧的图片
     * @param context
     * @param tv
     * @param resId
     * @param drawablePadding
     * @param dw dp为单位，显示的drawable宽
     * @param dh dp为单位，显示的drawable高
     */
    public static void setDrawableRight(Context context, TextView tv, int resId, float drawablePadding, float dw, float dh){
        if(context != null && tv != null){
            if (resId != 0) {
                Drawable drawable = context.getResources().getDrawable(resId);
                // Here the displayed width and height are given in dp and converted with
                // UnitTransformUtils.dp2px instead of using the drawable's own size.
                drawable.setBounds(0, 0, UnitTransformUtils.dp2px(context, dw), UnitTransformUtils.dp2px(context, dh));
                tv.setCompoundDrawables(null, null, drawable, null);
            } else {
                tv.setCompoundDrawables(null, null, null, null);
            }
            tv.setCompoundDrawablePadding(UnitTransformUtils.dp2px(context, drawablePadding));
        }
    }
}
