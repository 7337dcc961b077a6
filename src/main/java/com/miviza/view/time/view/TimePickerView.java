/*
 * Builds a dialog anchored to the bottom, with a cancel/title/confirm bar and one WheelView per
 * enabled column, and keeps the chosen year, month, day, hour, minute and second in fields. Each
 * wheel selection calls onWheelSelected, which reads the item from that column's adapter. A year
 * or month change rebuilds the month and day adapters that depend on it, so they stay inside the
 * start and end dates. Adapters are stored for all columns, including hidden ones, so hidden
 * columns keep their initial values. Confirm builds a Calendar from the fields and passes it to
 * the listener before closing.
 */
package com.miviza.view.time.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.miviza.utils.UnitTransformUtils;
import com.miviza.view.time.adapter.ArrayWheelAdapter;
import com.miviza.view.time.adapter.NumericWheelAdapter;
import com.miviza.view.time.configure.PickerOptions;

import java.util.Calendar;
import java.util.Collections;

/**
 * Bottom dialog with one wheel per column chosen by PickerOptions.type (year, month, day, hours,
 * minutes, seconds). The year wheel ends with "全部"; choosing it turns the month and day wheels
 * into a single "全部" entry, and submit then reports isFromPickView (all) = true with no date.
 * Years, months and days are limited to the range dates.
 */
public class TimePickerView {
    private static final String ALL = "全部";
    /**
     * Column indexes into wheels, adapters and PickerOptions.type.
     */
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOURS = 3, MINUTES = 4, SECONDS = 5;

    private final PickerOptions options;
    private final Dialog dialog;
    /**
     * A slot stays null when its column is not enabled in options.type.
     */
    private final WheelView[] wheels = new WheelView[6];
    /**
     * Filled for all six columns, so onWheelSelected can always find an item.
     */
    private final WheelAdapter[] adapters = new WheelAdapter[6];
    private final Calendar startDate;
    private final Calendar endDate;

    /**
     * Selected values; year is -1 while "全部" is selected. Month is 1 to 12.
     */
    private int year, month, day, hours, minutes, seconds;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        if (options.startDate != null) {
            startDate = options.startDate;
        } else {
            startDate = Calendar.getInstance();
            // Calendar months are 0-based, so 0 is January here and 11 is December in the end
            // default.
            startDate.set(1900, 0, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            endDate = options.endDate;
        } else {
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31, 23, 59, 59);
        }
        // The initial selection is the given date, or now, kept inside the range.
        Calendar selected = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        // Example: with a range of 2020-01-01 to 2023-12-31 and no date given, a current time in
        // 2025 starts the picker at the end date.
        if (selected.before(startDate)) {
            selected = (Calendar) startDate.clone();
        } else if (selected.after(endDate)) {
            selected = (Calendar) endDate.clone();
        }
        year = selected.get(Calendar.YEAR);
        // Stored 1-based, and turned back with month - 1 whenever a Calendar is built.
        month = selected.get(Calendar.MONTH) + 1;
        day = selected.get(Calendar.DAY_OF_MONTH);
        hours = selected.get(Calendar.HOUR_OF_DAY);
        minutes = selected.get(Calendar.MINUTE);
        seconds = selected.get(Calendar.SECOND);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(createTopBar(context));
        LinearLayout wheelParent = new LinearLayout(context);
        wheelParent.setOrientation(LinearLayout.HORIZONTAL);
        int padding = UnitTransformUtils.dp2px(context, 10);
        wheelParent.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < wheels.length; i++) {
            // A null type, an array too short, or false hides the column, and its wheel stays
            // null.
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            // A final copy of i, so each listener reports which wheel fired.
            final int column = i;
            WheelView wheelView = new WheelView(context);
            wheelView.setTextSize(options.textSizeContent);
            wheelView.setCyclic(options.cyclic);
            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    onWheelSelected(column, index);
                }
            });
            wheels[i] = wheelView;
            // Width 0 with weight 1 gives every wheel shown an equal share of the row.
            wheelParent.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelParent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Order matters: month bounds depend on year, day bounds on both, and each adapter may
        // clamp the field it reads.
        setYearAdapter();
        setMonthAdapter();
        setDayAdapter();
        setNumericAdapter(HOURS, 0, 23, hours);
        setNumericAdapter(MINUTES, 0, 59, minutes);
        setNumericAdapter(SECONDS, 0, 59, seconds);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        // With a window, the dialog is placed at the bottom at full width; without one, default
        // placement stays.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    private View createTopBar(Context context) {
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = UnitTransformUtils.dp2px(context, 15);
        int height = UnitTransformUtils.dp2px(context, 44);

        TextView tvCancel = new TextView(context);
        tvCancel.setText(options.textContentCancel);
        tvCancel.setTextColor(options.textColorCancel);
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        tvCancel.setGravity(Gravity.CENTER);
        tvCancel.setPadding(padding, 0, padding, 0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tvTitle = new TextView(context);
        tvTitle.setText(options.textContentTitle);
        tvTitle.setTextColor(options.textColorTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        tvTitle.setGravity(Gravity.CENTER);

        TextView tvSubmit = new TextView(context);
        tvSubmit.setText(options.textContentConfirm);
        tvSubmit.setTextColor(options.textColorConfirm);
        tvSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        tvSubmit.setGravity(Gravity.CENTER);
        tvSubmit.setPadding(padding, 0, padding, 0);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is delivered before dismissing, so the listener runs while the dialog
                // is still showing.
                returnData(v);
                dismiss();
            }
        });

        topBar.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        // The title takes the width left between the two buttons.
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, height, 1));
        topBar.addView(tvSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        return topBar;
    }

    private void onWheelSelected(int column, int index) {
        Object item = adapters[column].getItem(index);
        switch (column) {
            case YEAR:
                // A non-Integer item is the ALL entry at the end, so year becomes -1, the marker
                // that the month and day adapters check.
                year = item instanceof Integer ? (Integer) item : -1;
                // Rebuilding month and then day clamps both to the new year; e.g. moving to the
                // end year with end month 6 limits month to 1..6.
                setMonthAdapter();
                setDayAdapter();
                break;
            case MONTH:
                // The ALL entry in the month or day wheel is a String, so it leaves the fields
                // unchanged.
                if (item instanceof Integer) {
                    month = (Integer) item;
                    setDayAdapter();
                }
                break;
            case DAY:
                if (item instanceof Integer) {
                    day = (Integer) item;
                }
                break;
            case HOURS:
                hours = (Integer) item;
                break;
            case MINUTES:
                minutes = (Integer) item;
                break;
            case SECONDS:
                seconds = (Integer) item;
                break;
        }
    }

    private void setYearAdapter() {
        int startYear = startDate.get(Calendar.YEAR);
        int endYear = endDate.get(Calendar.YEAR);
        NumericWheelAdapter adapter = new NumericWheelAdapter(startYear, endYear, true);
        // When year is -1 the last item, ALL, is selected; otherwise the index is the offset from
        // startYear, e.g. 2024 with start 2020 is index 4.
        setAdapter(YEAR, adapter, year == -1 ? adapter.getItemsCount() - 1 : year - startYear);
    }

    /**
     * Months of the selected year that lie in the range; the selection is kept when possible.
     */
    private void setMonthAdapter() {
        if (year == -1) {
            setAdapter(MONTH, new ArrayWheelAdapter<>(Collections.singletonList(ALL)), 0);
            return;
        }
        // Only the first and last years are cut short; with start 2020-03-15, year 2020 shows
        // months 3..12.
        int min = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int max = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        // Keeps the previous month when it fits and otherwise moves it to the nearer bound, e.g.
        // month 1 becomes 3 in the example above.
        month = Math.max(min, Math.min(max, month));
        // The wheel index is the offset from min, e.g. month 5 with min 3 is index 2.
        setAdapter(MONTH, new NumericWheelAdapter(min, max), month - min);
    }

    /**
     * Days of the selected month that lie in the range; the selection is kept when possible.
     */
    private void setDayAdapter() {
        if (year == -1) {
            setAdapter(DAY, new ArrayWheelAdapter<>(Collections.singletonList(ALL)), 0);
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, and day 1 keeps the date from rolling into the next month,
        // so getActualMaximum measures this month alone.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = 1;
        // Example: February 2024 gives 29 and February 2023 gives 28.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Both bounds can apply when the start and end dates fall in the same month.
        if (year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1) {
            min = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1) {
            max = Math.min(max, endDate.get(Calendar.DAY_OF_MONTH));
        }
        // Clamping keeps day valid after a month change, e.g. 31 becomes 30 on moving to April.
        day = Math.max(min, Math.min(max, day));
        setAdapter(DAY, new NumericWheelAdapter(min, max), day - min);
    }

    private void setNumericAdapter(int column, int min, int max, int value) {
        // value - min is the wheel index; hours, minutes and seconds use min 0, so the index
        // equals the value.
        setAdapter(column, new NumericWheelAdapter(min, max), value - min);
    }

    private void setAdapter(int column, WheelAdapter adapter, int currentItem) {
        adapters[column] = adapter;
        // Hidden columns keep only the adapter, and setCurrentItem is skipped because there is no
        // wheel.
        if (wheels[column] != null) {
            wheels[column].setAdapter(adapter);
            wheels[column].setCurrentItem(currentItem);
        }
    }

    /**
     * "全部" reports a null date with isFromPickView (all) true; otherwise the selected time.
     */
    private void returnData(View v) {
        // Without a listener, confirm only closes the dialog.
        if (options.timeSelectListener == null) {
            return;
        }
        if (year == -1) {
            // The listener gets the tapped view and a flag: true with a null date for ALL, false
            // with a date otherwise.
            options.timeSelectListener.onTimeSelect(null, v, true);
        } else {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the milliseconds, so the result carries only the picked fields.
            calendar.clear();
            // Hidden columns contribute their initial values, e.g. hours, minutes and seconds
            // taken from the start date or from the current time.
            calendar.set(year, month - 1, day, hours, minutes, seconds);
            options.timeSelectListener.onTimeSelect(calendar.getTime(), v, false);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
