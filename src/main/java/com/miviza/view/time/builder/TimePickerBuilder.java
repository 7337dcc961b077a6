/*
 * Collects time picker settings into one PickerOptions and hands it to a new TimePickerView on
 * build. The constructor stores the context and the listener. Each setter writes one field and
 * returns this, so calls can be chained. Any setting left unset keeps its PickerOptions default.
 */
package com.miviza.view.time.builder;

import android.content.Context;

import com.miviza.view.time.configure.PickerOptions;
import com.miviza.view.time.listener.OnTimeSelectListener;
import com.miviza.view.time.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a TimePickerView whose year column ends with a "全部" (all) entry. Every setter returns
 * this so the calls can be chained.
 */
public class TimePickerBuilder {
    private PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions();
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    /**
     * 显示的列：年、月、日、时、分、秒
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored as given, not copied. Indexes 0 to 5 are year to seconds, and
        // indexes past its end count as hidden.
        mPickerOptions.type = type;
        return this;
    }

    /**
     * 滚轮文字大小
     */
    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        // Passed to WheelView.setTextSize for every wheel.
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * 标题文字大小
     */
    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        // Applied in sp units.
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    /**
     * 确定、取消按钮文字大小
     */
    public TimePickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        // Also in sp, and shared by the cancel and confirm buttons.
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    /**
     * 点击外部是否关闭
     */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        // Becomes the dialog's setCanceledOnTouchOutside value.
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    /**
     * 是否循环滚动
     */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        // Applied to every wheel shown.
        mPickerOptions.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    /**
     * 起始终止年月日设定
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Both are stored as given; a null start or end makes the view use 1900-01-01 or
        // 2100-12-31.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    /**
     * 初始选中的时间
     */
    public TimePickerBuilder setDate(Calendar date) {
        // A date outside the range is moved to the nearer bound, and null means the current time.
        mPickerOptions.date = date;
        return this;
    }

    public TimePickerView build() {
        // Each call makes a new view and dialog from this same options object.
        return new TimePickerView(mPickerOptions);
    }
}
