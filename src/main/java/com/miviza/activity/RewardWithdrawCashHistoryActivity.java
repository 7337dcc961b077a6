/*
 * Shows a paged history of withdrawal records, filtered by the "type" intent extra, a status and
 * whitherType pair chosen in a dialog, and a month string. initView reads the type, builds the
 * adapter, then picks the starting month: the previous month for "B", the current month otherwise.
 * Either choice resets the filters and loads page 1. The filter dialog and month picker change the
 * shared fields and reload from page 1, while load-more increments page and appends.
 * currentCalendar, set by the month initialisers, is the month the picker opens on.
 */
package com.miviza.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.RewardWithdrawCashHistoryAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.RewardWithdrawCashHistoryStatusDialog;
import com.miviza.entity.RewardWithdrawCashHistoryEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RewardWithdrawCashHistoryActivity extends BaseActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTime)
    TextView tvTime;

    private RewardWithdrawCashHistoryAdapter adapter;
    /**
     * 1-based page number, reset to 1 on each filter change and incremented by load-more; getData
     * appends when it is above 1.
     */
    private int page;
    private String status;
    private String whitherType;
    private String type;
    /**
     * Month filter in "yyyyMM" form, zero-padded, for example "202003" for March.
     */
    private String time;

    /**
     * The picker's initial month; it must be set before the picker is opened and is updated on
     * each selection.
     */
    private Calendar currentCalendar;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_reward_withdraw_cash_history;
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //将状态栏修改为白底黑字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("提现记录")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The reward screen always supplies "B" here.
        type = getIntent().getStringExtra("type");
        // The adapter is built first because both month initialisers call getData, whose callback
        // writes to it.
        initAdapter();
        if ("B".equals(type)) {
            initLastMonthTime();
        } else {
            initCurrentMonthTime();
        }
    }

    @OnClick({R.id.tvType, R.id.tvTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvType:
                RewardWithdrawCashHistoryStatusDialog rewardWithdrawCashHistoryStatusDialog = new RewardWithdrawCashHistoryStatusDialog();
                rewardWithdrawCashHistoryStatusDialog.show(getSupportFragmentManager(), "RewardWithdrawCashHistoryStatusDialogFragment");
                rewardWithdrawCashHistoryStatusDialog.setOnClickConfirmListener(new RewardWithdrawCashHistoryStatusDialog.OnClickConfirmListener() {
                    @Override
                    public void ClickConfirm(String status, String whitherType) {
                        // Resets the label text after the filter dialog confirms; the chosen
                        // status and type are not shown in it.
                        tvType.setText("交易类型");
                        RewardWithdrawCashHistoryActivity.this.status = status;
                        RewardWithdrawCashHistoryActivity.this.whitherType = whitherType;
                        // A new filter restarts at page 1 so the results replace the list instead
                        // of being appended.
                        page = 1;
                        getData(page, RewardWithdrawCashHistoryActivity.this.status, RewardWithdrawCashHistoryActivity.this.whitherType, RewardWithdrawCashHistoryActivity.this.time);
                    }
                });
                break;
            case R.id.tvTime:
                Calendar startDate = Calendar.getInstance();
                // Calendar months are zero-based, so 0 is January; selection ranges from this
                // fixed month up to now.
                startDate.set(2019, 0, 1);
                Calendar endDate = Calendar.getInstance();

                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        currentCalendar.setTime(date);
                        // Uses the same "yyyyMM" shape the initialisers build, so picked and
                        // default months reach the request in one format.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
                        time = simpleDateFormat.format(date);
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy年MM");
                        tvTime.setText(simpleDateFormat2.format(date));
                        page = 1;
                        getData(page, status, whitherType, time);
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setContentTextSize(14)
                        .setTitleSize(16)
                        .setSubCalSize(14)
                        .setTitleText("选择时间")
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#F19200"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#F19200"))//取消按钮文字颜色
                        .setRangDate(startDate, endDate)
                        .setDate(currentCalendar)
                        .build()
                        .show();
                break;
        }
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RewardWithdrawCashHistoryAdapter(R.layout.item_reward_withdraw_cash_history, null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Loads the next page with the current filters; rvList is passed so the adapter can watch
        // that list for its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData(page, status, whitherType, time);
            }
        }, rvList);
    }

    /**
     * Rolls back one month. January becomes "12" of the previous year; otherwise the month is
     * decremented and zero-padded, so month 5 gives "04".
     */
    private void initLastMonthTime() {
        currentCalendar = Calendar.getInstance();
        int year = currentCalendar.get(Calendar.YEAR);
        int month = currentCalendar.get(Calendar.MONTH) + 1;
        String yearStr;
        String monthStr;
        if (month == 1) {
            yearStr = String.valueOf(year - 1);
            monthStr = "12";

            currentCalendar.set(Calendar.YEAR, year - 1);
            currentCalendar.set(Calendar.MONTH, 11);
        } else {
            yearStr = String.valueOf(year);

            String previousMonth = String.valueOf(month - 1);
            if (previousMonth.length() == 1) {
                monthStr = "0" + previousMonth;
            } else {
                monthStr = previousMonth;
            }

            // Setting day 1 before moving the month stops a day such as 31 from rolling a shorter
            // target month into the next one.
            currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
            currentCalendar.set(Calendar.YEAR, year);
            currentCalendar.set(Calendar.MONTH, month - 2);
        }
        tvTime.setText(yearStr + "年" + monthStr);
        page = 1;
        status = "";
        whitherType = "";
        time = yearStr + monthStr;

        getData(page, status, whitherType, time);
    }

    private void initCurrentMonthTime() {
        currentCalendar = Calendar.getInstance();
        int year = currentCalendar.get(Calendar.YEAR);
        int month = currentCalendar.get(Calendar.MONTH) + 1;
        String yearStr = String.valueOf(year);
        String monthStr;
        // Zero-pads single-digit months, for example 7 becomes "07", so time is always six digits.
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = String.valueOf(month);
        }
        tvTime.setText(yearStr + "年" + monthStr);
        page = 1;
        status = "";
        whitherType = "";
        time = yearStr + monthStr;

        getData(page, status, whitherType, time);
    }

    /**
     * page is final so the callback sees the page this request was made for, even if the field
     * moves on.
     */
    private void getData(final int page, String status, String whitherType, String time) {
        HttpUtils.getRewardWithdrawCashHistoryList(type, page + "", status, whitherType, time, RewardWithdrawCashHistoryActivity.this,
                new DefaultObserver<Response<RewardWithdrawCashHistoryEntity>>(RewardWithdrawCashHistoryActivity.this) {
                    @Override
                    public void onRequestResultSuccess(Response<RewardWithdrawCashHistoryEntity> response) {
                        // A null list ends paging. If totalPage is 0, the rows are cleared and a
                        // toast says there is nothing to show.
                        if (response.getResult().getAwardList() != null) {
                            if (page == 1) {
                                adapter.setNewData(response.getResult().getAwardList());
                                // A page shorter than 10 items is treated as the last one, so no
                                // further load-more is triggered.
                                if (response.getResult().getAwardList().size() < 10) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                adapter.addData(response.getResult().getAwardList());
                                if (response.getResult().getAwardList().size() < 10) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            }
                        } else {
                            if (response.getResult().getTotalPage() == 0) {
                                adapter.setNewData(null);
                                ToastUtils.showShortToast(RewardWithdrawCashHistoryActivity.this, "暂无内容!");
                            }
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<RewardWithdrawCashHistoryEntity> response, String error_code, String error_msg) {
                        ToastUtils.showShortToast(RewardWithdrawCashHistoryActivity.this, "列表获取失败!请稍后再试!");
                        // Ends load-more on failure so the footer does not keep spinning.
                        adapter.loadMoreEnd();
                    }
                });
    }
}
