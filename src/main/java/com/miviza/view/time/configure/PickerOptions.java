/*
 * Mutable holder of picker settings. TimePickerBuilder writes it, and TimePickerView reads it when
 * it is built and again when confirm is tapped. The initial field values are the defaults.
 */
package com.miviza.view.time.configure;

import android.content.Context;
import android.graphics.Color;

import com.miviza.view.time.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings collected by TimePickerBuilder and read by TimePickerView.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;

    /**
     * Columns shown: year, month, day, hours, minutes, seconds.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * null means the current time; a null startDate or endDate means the 1900 or 2100 bound.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic = false;
    public boolean cancelable = true;

    public String textContentTitle = "";
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";

    public int textColorTitle = Color.BLACK;
    public int textColorConfirm = Color.parseColor("#057dff");
    public int textColorCancel = Color.parseColor("#057dff");

    /**
     * Content size goes to WheelView.setTextSize; title and button sizes are in sp.
     */
    public int textSizeContent = 18;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
}
