/*
 * Wraps a title bar's views (a parent layout, a title, and a left and right slot each holding an
 * icon view and a text view) and edits them through chainable setters that return the same
 * instance. The setters skip a change when given a zero resource id, a zero size or empty text, so
 * callers can pass defaults without clearing earlier values. A text setter on a side hides that
 * side's icon, and a picture setter hides that side's text, so after any side setter only one view
 * of that pair is visible. Click listeners bind to whichever side view is visible when they are
 * set, so set the content first.
 */
package com.miviza.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.miviza.R;
import com.miviza.app.MyApp;

public class CommonToolbar {
    private View titleView;
    private RelativeLayout rlParent;
    private TextView tvTitle;
    private ImageView ivLeft;
    private TextView tvLeft;
    private ImageView ivRight;
    private TextView tvRight;

    public CommonToolbar(Activity activity) {
        // The root is looked up in the activity's content, and the later lookups search only
        // inside it.
        titleView = activity.findViewById(R.id.rl_CommonTitleBar);
        // View.findViewById checks the view's own id first, so this returns the same view already
        // held in titleView.
        rlParent = titleView.findViewById(R.id.rl_CommonTitleBar);
        tvTitle = titleView.findViewById(R.id.tvTitle_CommonTitleBar);
        ivLeft = titleView.findViewById(R.id.ivLeft_CommonTitleBar);
        tvLeft = titleView.findViewById(R.id.tvLeft_CommonTitleBar);
        ivRight = titleView.findViewById(R.id.ivRight_CommonTitleBar);
        tvRight = titleView.findViewById(R.id.tvRight_CommonTitleBar);
    }
    /**
     * Searches the given view's hierarchy instead; titleView stays null on this path, and no
     * method other than the first constructor reads it.
     */
    public CommonToolbar(View v) {
        rlParent = v.findViewById(R.id.rl_CommonTitleBar);
        tvTitle = v.findViewById(R.id.tvTitle_CommonTitleBar);
        ivLeft = v.findViewById(R.id.ivLeft_CommonTitleBar);
        tvLeft = v.findViewById(R.id.tvLeft_CommonTitleBar);
        ivRight = v.findViewById(R.id.ivRight_CommonTitleBar);
        tvRight = v.findViewById(R.id.tvRight_CommonTitleBar);
    }

    public CommonToolbar setParentDrawableBackground(@DrawableRes int source){
        // Zero is never a valid resource id, so it means keep the current background.
        if (source != 0){
            rlParent.setBackgroundResource(source);
        }
        return this;
    }

    public CommonToolbar setParentColorBackground(@ColorRes int source){
        if (source != 0){
            // Colors are resolved through the application-wide MyApp.CONTEXT rather than the
            // hosting activity.
            rlParent.setBackgroundColor(MyApp.CONTEXT.getResources().getColor(source));
        }
        return this;
    }

    public CommonToolbar setTitleText(String text){
        // Null or empty text keeps the previous title.
        if (!TextUtils.isEmpty(text)){
            tvTitle.setText(text);
        }
        return this;
    }

    public CommonToolbar setTitleText(String text, @ColorRes int color){
        if (!TextUtils.isEmpty(text)){
            tvTitle.setText(text);
        }
        if (color != 0){
            // From API 23 the two-argument getColor is called with a null theme; older versions
            // only have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvTitle.setTextColor(MyApp.CONTEXT.getResources().getColor(color, null));
            }else {
                tvTitle.setTextColor(MyApp.CONTEXT.getResources().getColor(color));
            }
        }
        return this;
    }

    public CommonToolbar setTitleText(String text, @ColorRes int color, float textSize){
        if (!TextUtils.isEmpty(text)){
            tvTitle.setText(text);
        }
        if (color != 0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvTitle.setTextColor(MyApp.CONTEXT.getResources().getColor(color, null));
            }else {
                tvTitle.setTextColor(MyApp.CONTEXT.getResources().getColor(color));
            }
        }
        // TextView.setTextSize(float) reads the value as scaled pixels; zero keeps the current
        // size.
        if (textSize != 0){
            tvTitle.setTextSize(textSize);
        }
        return this;
    }

    public CommonToolbar setTitlePicture(@DrawableRes int drawable) {
        if (drawable != 0) {
            Drawable tmpDrawable;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tmpDrawable = MyApp.CONTEXT.getResources().getDrawable(drawable, null);
            }else {
                tmpDrawable = MyApp.CONTEXT.getResources().getDrawable(drawable);
            }
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height first.
            tmpDrawable.setBounds(0, 0, tmpDrawable.getMinimumWidth(), tmpDrawable.getMinimumHeight());
            // The picture goes on the left of the title text with a 10-pixel gap.
            tvTitle.setCompoundDrawablePadding(10);
            tvTitle.setCompoundDrawables(tmpDrawable, null, null, null);
        }
        return this;
    }

    public CommonToolbar setLeftText(String text){
        // The left icon is hidden first, and the text view becomes visible even when the text
        // itself is empty.
        if (ivLeft.getVisibility() == View.VISIBLE){
            ivLeft.setVisibility(View.GONE);
        }
        if (tvLeft.getVisibility() != View.VISIBLE){
            tvLeft.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(text)){
            tvLeft.setText(text);
        }
        return this;
    }

    public CommonToolbar setLeftText(String text, @ColorRes int color){
        if (ivLeft.getVisibility() == View.VISIBLE){
            ivLeft.setVisibility(View.GONE);
        }
        if (tvLeft.getVisibility() != View.VISIBLE){
            tvLeft.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(text)){
            tvLeft.setText(text);
        }
        if (color != 0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvLeft.setTextColor(MyApp.CONTEXT.getResources().getColor(color, null));
            }else {
                tvLeft.setTextColor(MyApp.CONTEXT.getResources().getColor(color));
            }
        }
        return this;
    }

    public CommonToolbar setLeftText(String text, @ColorRes int color, float textSize){
        if (ivLeft.getVisibility() == View.VISIBLE){
            ivLeft.setVisibility(View.GONE);
        }
        if (tvLeft.getVisibility() != View.VISIBLE){
            tvLeft.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(text)){
            tvLeft.setText(text);
        }
        if (color != 0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvLeft.setTextColor(MyApp.CONTEXT.getResources().getColor(color, null));
            }else {
                tvLeft.setTextColor(MyApp.CONTEXT.getResources().getColor(color));
            }
        }
        if (textSize != 0){
            tvLeft.setTextSize(textSize);
        }

        return this;
    }

    /**
     * Mirrors setLeftText: it hides the left text, shows the icon, and keeps the previous image
     * when drawable is zero.
     */
    public CommonToolbar setLeftPicture(@DrawableRes int drawable){
        if (tvLeft.getVisibility() == View.VISIBLE){
            tvLeft.setVisibility(View.GONE);
        }
        if (ivLeft.getVisibility() != View.VISIBLE){
            ivLeft.setVisibility(View.VISIBLE);
        }
        if (drawable != 0){
            ivLeft.setImageResource(drawable);
        }

        return this;
    }

    public CommonToolbar setRightText(String text){
        // Same switching as the left side, applied to the right pair.
        if (ivRight.getVisibility() == View.VISIBLE){
            ivRight.setVisibility(View.GONE);
        }
        if (tvRight.getVisibility() != View.VISIBLE){
            tvRight.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(text)){
            tvRight.setText(text);
        }
        return this;
    }

    public CommonToolbar setRightText(String text, @ColorRes int color){
        if (ivRight.getVisibility() == View.VISIBLE){
            ivRight.setVisibility(View.GONE);
        }
        if (tvRight.getVisibility() != View.VISIBLE){
            tvRight.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(text)){
            tvRight.setText(text);
        }
        if (color != 0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvRight.setTextColor(MyApp.CONTEXT.getResources().getColor(color, null));
            }else {
                tvRight.setTextColor(MyApp.CONTEXT.getResources().getColor(color));
            }
        }
        return this;
    }

    public CommonToolbar setRightText(String text, @ColorRes int color, float textSize){
        if (ivRight.getVisibility() == View.VISIBLE){
            ivRight.setVisibility(View.GONE);
        }
        if (tvRight.getVisibility() != View.VISIBLE){
            tvRight.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(text)){
            tvRight.setText(text);
        }
        if (color != 0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvRight.setTextColor(MyApp.CONTEXT.getResources().getColor(color, null));
            }else {
                tvRight.setTextColor(MyApp.CONTEXT.getResources().getColor(color));
            }
        }
        if (textSize != 0){
            tvRight.setTextSize(textSize);
        }

        return this;
    }

    public CommonToolbar setRightPicture(@DrawableRes int drawable){
        if (tvRight.getVisibility() == View.VISIBLE){
            tvRight.setVisibility(View.GONE);
        }
        if (ivRight.getVisibility() != View.VISIBLE){
            ivRight.setVisibility(View.VISIBLE);
        }
        if (drawable != 0){
            ivRight.setImageResource(drawable);
        }
        return this;
    }

    public CommonToolbar setLeftClickListener(View.OnClickListener listener){
        // Only one view gets the listener: the icon if visible, otherwise the text. If neither is
        // visible the listener is dropped, and later switching the side's content does not move
        // it. Example: setLeftPicture(id) then setLeftClickListener(l) binds l to ivLeft.
        if (ivLeft.getVisibility() == View.VISIBLE){
            ivLeft.setOnClickListener(listener);
        }else if (tvLeft.getVisibility() == View.VISIBLE){
            tvLeft.setOnClickListener(listener);
        }
        return this;
    }

    public CommonToolbar setRightClickListener(View.OnClickListener listener){
        if (ivRight.getVisibility() == View.VISIBLE){
            ivRight.setOnClickListener(listener);
        }else if (tvRight.getVisibility() == View.VISIBLE){
            tvRight.setOnClickListener(listener);
        }
        return this;
    }

    public CommonToolbar setParentViewVisibleStatus(){
        // GONE becomes VISIBLE, while both VISIBLE and INVISIBLE become GONE.
        if (rlParent.getVisibility() == View.GONE){
            rlParent.setVisibility(View.VISIBLE);
        }else {
            rlParent.setVisibility(View.GONE);
        }
        return this;
    }

    public CommonToolbar setParentViewVisibleStatus(boolean turn){
        // false removes the bar from layout with GONE rather than INVISIBLE.
        if (turn){
            rlParent.setVisibility(View.VISIBLE);
        }else {
            rlParent.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Returns the right icon view typed as a plain View.
     */
    public View getRightImageView() {
        return ivRight;
    }
}
