/*
 * Bottom dialog with a year wheel and a month wheel for picking a statistics period. The year
 * wheel runs from the "start" argument up to the current year, followed by "全部" (all). setData
 * builds the year list and selects "all", the year listener rebuilds the month list on every year
 * change, and the month listener records the month index. onClickSubmit turns the two positions
 * into one of four listener calls.
 */
package com.miviza.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.utils.DateUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.view.time.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计选择年月弹窗
 */

public class StatisticsTimeDialog extends BaseDialogFragment {
    @BindView(R.id.year)
    WheelView wvYear;
    @BindView(R.id.month)
    WheelView wvMonth;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * If this is unset, submit does nothing and the dialog stays open.
     */
    private OnClickSubmitListener listener;
    /**
     * Indexes into yearList and monthList. Both start on the trailing "all" entry.
     */
    private int yearPosition, monthPosition;
    private List<String> yearList, monthList;
    /**
     * setData counts this up past the current year, so after setup it no longer holds the start
     * year.
     */
    private int startTime;
    /**
     * Read once when the dialog is constructed. Compared as a string against yearList entries and
     * parsed as a number in setData.
     */
    private String nowYear = DateUtils.getUserDefinedStringDate("yyyy");
    private String nowMonth = DateUtils.getUserDefinedStringDate("MM");

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_statistics_time;
    }

    @OnClick({R.id.btnCancel, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSubmit:
                onClickSubmit();
                break;
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the dialog must be created with a Bundle.
        startTime = bundle.getInt("start", 2018);
        wvYear.setTextSize(14);
        wvMonth.setTextSize(14);
        wvYear.setCyclic(false);
        wvMonth.setCyclic(false);
        DialogUtils.showWaitDialog(getContext(), false, false);
        initListener();
        setData();
        DialogUtils.dismissWaitDialog();
    }

    private void initListener() {
        wvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The month list is rebuilt and its selection reset to the last entry ("all"), so
                // a month picked under another year never carries over.
                yearPosition = index;
                if (monthList == null){
                    monthList = new ArrayList<>();
                }else {
                    monthList.clear();
                }
                // only the current year offers single months; other years and "all" offer just "all"
                if (index != yearList.size() - 1 && yearList.get(index).equals(nowYear)) {
                    // Replaces the cleared list with a fresh one from getMonth.
                    monthList = getMonth();
                }else {
                    monthList.add("全部");
                }
                monthPosition = monthList.size() - 1;
                wvMonth.setAdapter(new ArrayWheelAdapter<>(monthList));
                wvMonth.setCurrentItem(monthPosition);
            }
        });
        wvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                monthPosition = index;
            }
        });
    }

    private void setData() {
        // Example: start 2018 with current year 2020 gives ["2018","2019","2020","全部"] and selects
        // index 3. A start year later than the current year leaves only "全部".
        int nowYearInt = Integer.valueOf(nowYear);
        yearList = new ArrayList<>();
        while (nowYearInt >= startTime) {
            yearList.add(String.valueOf(startTime));
            startTime++;
        }
        yearList.add("全部");
        wvYear.setAdapter(new ArrayWheelAdapter<>(yearList));
        yearPosition = yearList.size() - 1;
        wvYear.setCurrentItem(yearPosition);

        monthList = new ArrayList<>();
        monthList.add("全部");
        wvMonth.setAdapter(new ArrayWheelAdapter<>(monthList));
    }

    private List<String> getMonth(){
        // Example: current month "03" gives ["01","02","03","全部"]. Months are zero-padded to two
        // digits.
        int nowMonthInt = Integer.valueOf(nowMonth);
        List<String> list = new ArrayList<>();
        int start = 1;
        while (nowMonthInt >= start) {
            if (start < 10) {
                list.add("0" + start);
            }else {
                list.add(String.valueOf(start));
            }
            start ++;
        }
        list.add("全部");
        return list;
    }

    /**
     * The "all" year gives all time. A one-entry month list (a past year) gives the whole year
     * with isWholeMonth true. The trailing "all" in the current year gives isWholeYear false and
     * isWholeMonth true. Any other position gives that specific month.
     */
    private void onClickSubmit() {
        if (listener == null)
            return;
        try {
            if (yearPosition == yearList.size() - 1) {
                listener.onClickSubmit(true, false, null, false, null);
            }else if (monthList.size() == 1){
                listener.onClickSubmit(false, true, yearList.get(yearPosition), true, null);
            }else if (monthPosition == monthList.size() - 1){
                listener.onClickSubmit(false, false, yearList.get(yearPosition), true, null);
            }else {
                listener.onClickSubmit(false, false, yearList.get(yearPosition), false, monthList.get(monthPosition));
            }
        } catch (Exception e) {
        }

    }

    public void setListener(OnClickSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnClickSubmitListener{
        /**
         * year and month are wheel strings, for example "2020" and "03". Each is null when its
         * flag already covers the choice.
         */
        void onClickSubmit(boolean isAllTime, boolean isWholeYear, String year, boolean isWholeMonth, String month);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }
}
