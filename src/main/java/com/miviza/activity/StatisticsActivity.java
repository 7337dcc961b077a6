/*
 * Shows the user's income for a chosen month range as a hollow pie chart with a total, and lets
 * the user share a snapshot of it. On start it requests the full range from "201801" to the
 * current yyyyMM. getData's success callback stores the QR-code url, the formatted total and, only
 * for that full-range request, the turn-on time in startTime, which gates the time picker.
 * onViewClicked turns the picker's choice into a start/end yyyyMM pair and calls getData again,
 * and setData draws one coloured slice per returned bean. showShareDialog passes the stored money,
 * time and url to the share dialog and posts a sticky bitmap of whichever of the chart or the
 * empty image is visible.
 */
package com.miviza.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityStatisticsBinding;
import com.miviza.dialog.StatisticsShareDialog;
import com.miviza.dialog.StatisticsTimeDialog;
import com.miviza.entity.IncomeStatisticalEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DateUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ViewUtils;
import com.miviza.view.CommonToolbar;
import com.miviza.view.MyPieChartRenderer;
import com.umeng.socialize.UMShareAPI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收入统计
 */
public class StatisticsActivity extends BaseActivity {

    /**
     * Assigned only in getLayoutID; every view access in this class goes through it.
     */
    private ActivityStatisticsBinding binding;

    /**
     * QR-code url from the last successful response, passed to the share dialog; null before any
     * success.
     */
    private String url;
    /**
     * Total income as text from the last successful response; shown after "￥" and passed to the
     * share dialog.
     */
    private String showMoney;
    /**
     * Label of the period now shown, written by getData and each picker branch and passed to the
     * share dialog as "time".
     */
    private String showTime;

    /**
     * Four-digit year and two-digit month captured once in initView, so nowYear + nowMonth is a
     * six-digit yyyyMM key in the same form as "201801".
     */
    private String nowYear;
    private String nowMonth;
    /**
     * Set only when a full-range request, "201801" to the current month, succeeds. Until then
     * onViewClicked does not open the time dialog; it parses the value with Integer.valueOf.
     */
    private String startTime;
    private String nowTime;

    /**
     * On API 23 and up this sets the light-status-bar flag so the status bar icons draw dark, then
     * returns the base colour unchanged.
     */
    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    /**
     * The chart is configured before the first request so setData finds it ready, and
     * nowYear/nowMonth are set before getData because its callback compares endDate with them.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        new CommonToolbar(this).setTitleText("收入统计")
                .setLeftPicture(R.drawable.toolbar_return).setRightPicture(R.drawable.icon_statistics_share)
                .setLeftClickListener((view) -> finish()).setRightClickListener((view) -> showShareDialog());

        initPieChart();
        nowYear = DateUtils.getUserDefinedStringDate("yyyy");
        nowMonth = DateUtils.getUserDefinedStringDate("MM");
        getData("201801", nowYear + nowMonth);
    }

    /**
     * 初始化饼图控件
     */
    private void initPieChart() {

        // The custom renderer is installed before any data is set, so every later draw goes
        // through it.
        binding.pieChart.setRenderer(new MyPieChartRenderer(binding.pieChart, binding.pieChart.getAnimator(), binding.pieChart.getViewPortHandler()));

        // Slices show raw fees rather than percentages; setData formats them with its
        // ValueFormatter.
        binding.pieChart.setUsePercentValues(false);
        // The extra offsets on every side leave room for the labels and value lines that setData
        // draws outside the slices.
        binding.pieChart.setExtraOffsets(35, 35, 35, 35);
        binding.pieChart.setDrawHoleEnabled(true);
        // A hole of 73 percent of the radius leaves the chart as a thin ring.
        binding.pieChart.setHoleRadius(73);
        binding.pieChart.setRotationEnabled(true);
        binding.pieChart.setHighlightPerTapEnabled(false);
        binding.pieChart.animateY(1400, Easing.EaseInOutQuad);
        binding.pieChart.getDescription().setEnabled(false);
        // A coefficient close to 1 lets a flung chart keep spinning for a while before it stops.
        binding.pieChart.setDragDecelerationFrictionCoef(0.95f);
        binding.pieChart.setRotationAngle(0);
        binding.pieChart.getLegend().setEnabled(false);
    }

    /**
     * 设置饼图数据，加载空心饼图
     */
    private void setData(List<IncomeStatisticalEntity.IncomeStatisticalBean> incomeStatistical) {
        // One entry per bean, with the fee as the value and the award type name as the label. The
        // colour loop below walks the same list in the same order, so the i-th colour belongs to
        // the i-th slice.
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (IncomeStatisticalEntity.IncomeStatisticalBean bean : incomeStatistical) {
            entries.add(new PieEntry(bean.getFee(), bean.getAwardTypeName()));
        }
        // The label passed here never appears because the legend and description are disabled in
        // initPieChart.
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (IncomeStatisticalEntity.IncomeStatisticalBean incomeStatisticalBean : incomeStatistical) {
            // The colour is chosen by award-type code; any code not listed gets the default
            // colour.
            switch (incomeStatisticalBean.getAwardType()) {
                case "C":
                    colors.add(Color.parseColor("#FFC221"));
                    break;
                case "D":
                    colors.add(Color.parseColor("#FF5579"));
                    break;
                case "E":
                    colors.add(Color.parseColor("#5785E5"));
                    break;
                case "H":
                    colors.add(Color.parseColor("#65CF5A"));
                    break;
                case "B":
                    colors.add(Color.parseColor("#9176ED"));
                    break;
                default:
                    colors.add(Color.parseColor("#FF9148"));
                    break;
            }
        }
        dataSet.setColors(colors);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setValueLineWidth(2);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // Up to two decimals, with trailing zeros dropped and no grouping separators: 100f shows
        // as "100", 12.5f as "12.5" and 3.456f as "3.46".
        DecimalFormat decimalFormat = new DecimalFormat("###################.##");
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return decimalFormat.format(value);
            }
        });
        PieData data = new PieData(dataSet);
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.parseColor("#333333"));
        binding.pieChart.setData(data);
        // Clears any highlight carried over from the previous data set before the redraw.
        binding.pieChart.highlightValues(null);
        binding.pieChart.invalidate();
    }

    /**
     * Every result is forwarded to the Umeng share API, which needs it to finish share flows
     * started from the share dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 点击按钮弹出收入统计截图分享对话框
     */
    private void showShareDialog() {
        // money, time and url are whatever the last successful getData stored, so they are null if
        // no request has succeeded yet.
        StatisticsShareDialog dialog = new StatisticsShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("money", showMoney);
        bundle.putString("time", showTime);
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "StatisticsShareDialog");
        //发送饼图截图到dialog
        if (binding.pieChart.getVisibility() == View.VISIBLE) {
            // The post is sticky, so the dialog still receives the bitmap if it subscribes after
            // this call. When the chart is hidden the empty-state image is captured instead.
            EventBus.getDefault().postSticky(ViewUtils.getBitmapFromView(binding.pieChart));
        } else {
            EventBus.getDefault().postSticky(ViewUtils.getBitmapFromView(binding.ivEmpty));
        }
        // When the dialog calls back, the chart's drawing cache is released and disabled if the
        // capture left it enabled.
        dialog.setListener(() -> {
            if (binding.pieChart.isDrawingCacheEnabled()) {
                binding.pieChart.destroyDrawingCache();
                binding.pieChart.setDrawingCacheEnabled(false);
            }
        });
    }

    /**
     * Does nothing until a full-range request has set startTime, because the dialog needs it as
     * its earliest selectable value.
     */
    @OnClick(R.id.llTime)
    public void onViewClicked() {
        if (startTime == null) {
            return;
        }
        StatisticsTimeDialog dialog = new StatisticsTimeDialog();
        Bundle bundle = new Bundle();
        // startTime must be numeric text here, or Integer.valueOf throws NumberFormatException.
        bundle.putInt("start", Integer.valueOf(startTime));
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "StatisticsTimeDialog");
        // There are three cases. "All time" re-requests the full range, which also refreshes
        // startTime in getData. A specific year and month requests that single month as both start
        // and end. Any other choice requests the selected year.
        dialog.setListener((isAllTime, isAllYear, selectYear, isAllMonth, selectMonth) -> {
            dialog.dismiss();
            if (isAllTime) {
                getData("201801", nowYear + nowMonth);
                binding.tvTime.setText("全部");
                showTime = startTime + "年-" + nowYear + "年" + nowMonth + "月";
                binding.tvNowTime.setText(showTime);
            } else if (!isAllYear && !isAllMonth) {
                getData(selectYear + selectMonth, selectYear + selectMonth);
                binding.tvTime.setText(selectYear + "年" + selectMonth);
                showTime = selectYear + "年" + selectMonth + "月";
                binding.tvNowTime.setText(showTime);
            } else {
                if (selectYear.equals(nowYear)) {
                    getData(selectYear + "01", selectYear + nowMonth);
                } else {
                    getData(selectYear + "01", selectYear + "12");
                }
                binding.tvTime.setText(selectYear + "年");
                showTime = selectYear + "年";
                binding.tvNowTime.setText(showTime);
            }
        });
    }

    /**
     * 根据选择的时间获取统计数据
     */
    private void getData(String startDate, String endDate) {
        // The request runs asynchronously, so the fields and views change only later, inside
        // onRequestResultSuccess.
        HttpUtils.getIncomeStatisticalData(startDate, endDate, StatisticsActivity.this,
                new DefaultObserver<Response<IncomeStatisticalEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<IncomeStatisticalEntity> response) {
                        // A null result leaves every field and view as it was. The fail callback
                        // does nothing, so the previous figures stay on screen.
                        if (response.getResult() != null) {
                            url = response.getResult().getQRCodeUrl();
                            showMoney = StringUtils.double2String(response.getResult().getIncomeStatisticalTotal());
                            //显示总收益
                            binding.tvMoney.setText("￥" + showMoney);
                            //根据数据是否存在做相应处理
                            if (response.getResult().getIncomeStatistical().size() > 0) {
                                binding.pieChart.setVisibility(View.VISIBLE);
                                binding.ivEmpty.setVisibility(View.GONE);
                                //将数据渲染到饼图中
                                setData(response.getResult().getIncomeStatistical());
                            } else {
                                // With no items the chart is hidden and cleared and the empty
                                // image is shown, so showShareDialog captures the image instead of
                                // a stale chart.
                                binding.pieChart.setVisibility(View.GONE);
                                binding.ivEmpty.setVisibility(View.VISIBLE);
                                //还原数据
                                binding.pieChart.clear();
                            }
                            //获取开通起始年限
                            if ("201801".equals(startDate) && (nowYear + nowMonth).equals(endDate)) {
                                // Only the exact full-range pair qualifies, matched on the
                                // startDate/endDate this call captured, so single-month and
                                // single-year requests never change startTime.
                                startTime = response.getResult().getTurnOnTime();
                                showTime = startTime + "年-" + DateUtils.getUserDefinedStringDate("yyyy年MM月");
                                binding.tvNowTime.setText(showTime);
                            }
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<IncomeStatisticalEntity> response, String code, String msg) {
                    }
                });
    }

    /**
     * Inflates the binding and returns its root view instead of a layout id; this is the only
     * place binding is assigned.
     */
    @Override
    public Object getLayoutID() {
        binding = ActivityStatisticsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
