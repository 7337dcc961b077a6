// Stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview): a bottom dialog
// with cancel / title / submit and one WheelView per shown field (year, month, day, hours,
// minutes, seconds), limited to the range date. Submit hands the chosen date to the
// OnTimeSelectListener. Built in code.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    // the value each wheel's item 0 stands for
    private final int[] minValues = new int[6];

    public TimePickerView(TimePickerBuilder builder) {
        this.options = builder;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : defaultCalendar(1900, 0, 1);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : defaultCalendar(2100, 11, 31);

        // Always builds an android Dialog docked to the bottom of its window, whereas the library
        // by default adds the picker view to the activity's decor view and uses a dialog only when
        // isDialog(true) is set on the builder.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.cancelable);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        TextView cancel = new TextView(builder.context);
        cancel.setText("取消");
        cancel.setTextColor(builder.textColorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSubmitCancel);
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(builder.context);
        title.setText(builder.textContentTitle);
        title.setTextColor(builder.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        final TextView submit = new TextView(builder.context);
        submit.setText("确定");
        submit.setTextColor(builder.textColorConfirm);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSubmitCancel);
        submit.setPadding(pad, pad / 2, pad, pad / 2);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(getSelected().getTime(), v);
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheelRow = new LinearLayout(builder.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = new WheelView(builder.context);
            wheels[i].setTextSize(builder.textSizeContent);
            wheels[i].setCyclic(builder.cyclic);
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // a change of a higher field changes the ranges below it
                    refreshBelow(field);
                }
            });
            boolean shown = builder.type != null && i < builder.type.length && builder.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }

        // With no date given, the current time is used and clamped to the nearer bound; the
        // library instead falls back to the start date when both bounds are set and the date is
        // missing or outside them.
        Calendar initial = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        if (initial.before(start)) {
            initial = (Calendar) start.clone();
        } else if (initial.after(end)) {
            initial = (Calendar) end.clone();
        }
        for (int i = 0; i < 6; i++) {
            setRange(i, initial);
            wheels[i].setCurrentItem(initial.get(FIELDS[i]) - minValues[i]);
        }
    }

    private static Calendar defaultCalendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private int dp(float dp) {
        return (int) (dp * options.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True when every field above {@code field} equals the same field of {@code bound}. */
    private static boolean samePrefix(Calendar c, Calendar bound, int field) {
        for (int i = 0; i < field; i++) {
            if (c.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    /** Sets wheel {@code i}'s item range from the values chosen above it in {@code c}. */
    private void setRange(int i, Calendar c) {
        int min = c.getActualMinimum(FIELDS[i]);
        int max = c.getActualMaximum(FIELDS[i]);
        if (i == 0) {
            min = start.get(Calendar.YEAR);
            max = end.get(Calendar.YEAR);
        } else {
            if (samePrefix(c, start, i)) {
                min = Math.max(min, start.get(FIELDS[i]));
            }
            if (samePrefix(c, end, i)) {
                max = Math.min(max, end.get(FIELDS[i]));
            }
        }
        minValues[i] = min;
        wheels[i].setAdapter(new RangeAdapter(min, max, i == 1 ? 1 : 0, LABELS[i]));
    }

    private void refreshBelow(int field) {
        Calendar c = getSelected();
        for (int i = field + 1; i < 6; i++) {
            int wanted = c.get(FIELDS[i]);
            setRange(i, c);
            int count = wheels[i].getAdapter().getItemsCount();
            int index = Math.max(0, Math.min(count - 1, wanted - minValues[i]));
            wheels[i].setCurrentItem(index);
            c.set(FIELDS[i], minValues[i] + index);
        }
    }

    private Calendar getSelected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            int value = minValues[i] + wheels[i].getCurrentItem();
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                value = Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            c.set(FIELDS[i], value);
        }
        return c;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Numbers min..max, shown with an offset (months are 0-based in Calendar) and a unit. */
    private static class RangeAdapter implements WheelAdapter<String> {
        private final int min;
        private final int max;
        private final int shownOffset;
        private final String label;

        RangeAdapter(int min, int max, int shownOffset, String label) {
            this.min = min;
            this.max = Math.max(min, max);
            this.shownOffset = shownOffset;
            this.label = label;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return (min + index + shownOffset) + label;
        }

        @Override
        public int indexOf(String o) {
            for (int i = 0; i < getItemsCount(); i++) {
                if (getItem(i).equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
