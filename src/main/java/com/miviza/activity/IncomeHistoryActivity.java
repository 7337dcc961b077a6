/*
 * Shows one paged history list chosen by the "type" intent extra: "C" lists wallet records, "E"
 * and "F" use the business-income adapter, and every other value uses the income-history adapter.
 * initView picks the title, builds the matching adapter, seeds the month filter and requests page
 * 1. getData then routes the shared type, page and time to one of six request methods. Each
 * request method replaces the list on page 1, appends on later pages, and ends load-more when a
 * page comes back short or the request fails. Tapping the month label opens a year-month picker
 * that resets page to 1 and reloads; for types "C", "D" and "E" the picker can also choose every
 * month, which sets time to "All".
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
import com.miviza.adapter.IncomeHistoryAdapter;
import com.miviza.adapter.WalletHistoryAdapter;
import com.miviza.adapter.YYTBusinessIncomeAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.IncomeHistoryEntity;
import com.miviza.entity.WalletHistoryEntity;
import com.miviza.entity.YYTBusinessIncomeEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DateUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Holds one list screen whose data source is fixed for its lifetime by type; page, time and
 * currentCalendar are shared state that the picker callbacks and the load-more listeners both
 * change.
 */
public class IncomeHistoryActivity extends BaseActivity {

    /**
     * Bound by ButterKnife from the layout; it shows whichever of the three adapters initView
     * created.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Month label showing the year, "年" and a two-digit month, or "全部" after an all-time pick;
     * tapping it opens a picker.
     */
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Only one of the three adapters is created per screen, chosen from type in initView; the
     * other two stay null, which is why onClickAllTime checks each one before use.
     */
    private IncomeHistoryAdapter incomeAdapter;
    private YYTBusinessIncomeAdapter yytIncomeAdapter;
    private WalletHistoryAdapter walletAdapter;
    private CommonToolbar toolbar;

    /**
     * One-based page number sent with each request. The month initializers and each picker choice
     * set it to 1, and the load-more listeners increase it before they ask for the next page.
     */
    private int page;
    /**
     * Month filter sent with every request: "yyyyMM", the year followed by a padded month such as
     * "02", or "All" after the all-time choice.
     */
    private String time;
    /**
     * Letter code copied from the intent extra when it is one of "A" to "F"; it stays null for any
     * other extra.
     */
    private String type;
    /**
     * Month the picker opens on. The month initializers create it and picker choices update it, so
     * one of those initializers must run before the first tap on the label.
     */
    private Calendar currentCalendar;
    /**
     * All-time flag from the most recent choice in the all-time picker.
     */
    private boolean isAll;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_income_history;
    }

    /**
     * Requests dark status-bar icons where the platform supports them, then returns the parent's
     * status-bar colour unchanged.
     */
    @Override
    protected int setStatusBarColor() {
        // The light-status-bar flag exists only from API 23, so older devices keep the default
        // icon colour.
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  //状态栏字体图标为黑色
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

    /**
     * Order matters here: type must be set before an adapter is chosen, and time and page must be
     * set before the first getData call.
     */
    @Override
    public void initView() {
        // The left icon finishes the activity and returns to the previous screen.
        toolbar = new CommonToolbar(this).setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // An unknown or missing extra leaves type null and the title unset; the income adapter and
        // the current month are then used, and getData sends no request.
        String currentType = getIntent().getStringExtra("type");
        if ("A".equals(currentType)) {
            toolbar.setTitleText("活动收入明细");
            type = "A";
        } else if ("B".equals(currentType)) {
            toolbar.setTitleText("佣金收入明细");
            type = "B";
        } else if ("C".equals(currentType)) {
            toolbar.setTitleText("提现明细");
            type = "C";
        } else if ("D".equals(currentType)) {
            toolbar.setTitleText("活动收入明细");
            type = "D";
        } else if ("E".equals(currentType)) {
            toolbar.setTitleText("佣金收入明细");
            type = "E";
        } else if ("F".equals(currentType)) {
            toolbar.setTitleText("渠道奖励明细");
            type = "F";
        }

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Wallet type "C" gets the wallet adapter, "E" and "F" get the business-income adapter,
        // and the rest, "A", "B" and "D", get the income adapter, which also receives type.
        if ("C".equals(type)) {
            initWalletAdapter();
        } else if ("E".equals(type) || "F".equals(type)) {
            initYYTIncomeAdapter();
        } else {
            initIncomeAdapter();
        }

        // Types "B", "E" and "F" start on the previous month; all other types start on the current
        // month.
        if ("B".equals(type) || "E".equals(type) || "F".equals(type)) {
            initLastMonthTime();
        } else {
            initCurrentMonthTime();
        }

        // Passes the raw extra rather than type; the two are equal whenever the extra matched one
        // of the letters.
        getData(currentType, page, time);
    }

    @OnClick({R.id.tvTime})
    public void onViewClicked(View view) {
        // Types "C", "D" and "E" get the picker that also offers every month; "A", "B" and "F" get
        // a plain year-month picker.
        if (view.getId() == R.id.tvTime) {
            if ("C".equals(type) || "D".equals(type) || "E".equals(type)) {
                onClickAllTime();
            } else {
                onClickTime();
            }
        }
    }

    /**
     * Creates the business-income adapter with no data; the first request fills it.
     */
    private void initYYTIncomeAdapter() {
        yytIncomeAdapter = new YYTBusinessIncomeAdapter(R.layout.item_income_history, null);
        rvList.setAdapter(yytIncomeAdapter);
        yytIncomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Load-more increases the shared page and repeats the request with the same type and time,
        // so any month change must reset page before it requests again.
        yytIncomeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData(type, page, time);
            }
        }, rvList);
    }

    /**
     * setType passes the letter to the income adapter, which serves types "A", "B" and "D" alike.
     */
    private void initIncomeAdapter() {
        incomeAdapter = new IncomeHistoryAdapter(R.layout.item_income_history, null);
        incomeAdapter.setType(type);
        rvList.setAdapter(incomeAdapter);
        incomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Same paging as the other adapters: each scroll to the end of the list asks for the next
        // page.
        incomeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData(type, page, time);
            }
        }, rvList);
    }

    /**
     * Creates the wallet adapter with no data for type "C"; its rows are filled by getWalletData.
     */
    private void initWalletAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        walletAdapter = new WalletHistoryAdapter(R.layout.item_income_history, null);
        rvList.setAdapter(walletAdapter);
        walletAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        walletAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData(type, page, time);
            }
        }, rvList);
    }

    /**
     * Sets the label, time and currentCalendar to the month before today, and resets page to 1.
     */
    private void initLastMonthTime() {
        currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        String currentYearString = String.valueOf(currentYear);
        String currentMonthString = "";

        // Outside January the previous month is in the same year. In March, currentMonth is 3, the
        // label month becomes "02" and MONTH is set to 1, the zero-based February.
        if (currentMonth != 1) {
            currentMonthString = String.valueOf(currentMonth - 1);
            if (currentMonthString.length() == 1) {
                currentMonthString = "0" + currentMonthString;
            }
            // The day is moved to 1 before the month changes, so a day such as the 31st cannot
            // roll the lenient Calendar past the target month.
            currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
            currentCalendar.set(Calendar.YEAR, currentYear);
            currentCalendar.set(Calendar.MONTH, currentMonth - 2);
        } else {
            // In January the previous month is December of the year before, so the year is lowered
            // by one and MONTH is set to the zero-based 11.
            currentMonthString = "12";
            currentYearString = String.valueOf(currentYear - 1);
            currentCalendar.set(Calendar.YEAR, currentYear - 1);
            currentCalendar.set(Calendar.MONTH, 12 - 1);
        }

        tvTime.setText(currentYearString + "年" + currentMonthString);
        page = 1;
        // time joins the year and the padded month with no separator, for example the year
        // followed by "02".
        time = currentYearString + currentMonthString;
    }

    /**
     * Same as initLastMonthTime but for the current month, which needs no rollover;
     * currentCalendar keeps today's date.
     */
    private void initCurrentMonthTime() {
        currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        String currentYearString = String.valueOf(currentYear);
        String currentMonthString = "";

        // Months below 10 get a leading zero: June gives "06", while October stays "10".
        if (currentMonth < 10) {
            currentMonthString = "0" + currentMonth;
        } else {
            currentMonthString = String.valueOf(currentMonth);
        }

        tvTime.setText(currentYearString + "年" + currentMonthString);
        page = 1;
        time = currentYearString + currentMonthString;
    }

    /**
     * Opens the library year-month picker, limited to the range from startDate to now and
     * preselected on currentCalendar; a choice resets paging and reloads.
     */
    private void onClickTime() {
        Calendar startDate = Calendar.getInstance();
        // Month argument 0 is January in Calendar's zero-based months.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the choice so the next opening of the picker starts on it.
                currentCalendar.setTime(date);

                // The yyyyMM pattern gives the request value, and the second pattern gives the
                // label with "年" between year and month.
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMM");
                time = simpleDateFormat1.format(date);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM");
                tvTime.setText(simpleDateFormat.format(date));

                // Page goes back to 1 so the response replaces the list rather than appending to
                // it.
                page = 1;
                getData(type, page, time);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setContentTextSize(14)
                .setTitleSize(16)
                .setSubCalSize(14)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#f19200"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#f19200"))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(currentCalendar)
                .build()
                .show();
    }

    /**
     * Same picker setup as onClickTime, but built from the app's own picker package, whose
     * listener also reports whether every month was chosen.
     */
    private void onClickAllTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        new com.miviza.view.time.builder.TimePickerBuilder(this, new com.miviza.view.time.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v, boolean isAll2) {
                isAll = isAll2;
                // An all-time choice sets time to "All" and turns on showMonth in whichever
                // adapter exists, so the wallet rows get sorted and labelled by month.
                if (isAll) {
                    tvTime.setText("全部");
                    time = "All";

                    // Only one adapter is non-null, so each one is checked before use.
                    if (yytIncomeAdapter != null) {
                        yytIncomeAdapter.setShowMonth(true);
                    }

                    if (walletAdapter != null) {
                        walletAdapter.setShowMonth(true);
                    }

                    if (incomeAdapter != null) {
                        incomeAdapter.setShowMonth(true);
                    }
                } else {
                    // currentCalendar changes only for a month choice, so after "All" the picker
                    // reopens on the last chosen month; showMonth is then turned off again.
                    currentCalendar.setTime(date);

                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMM");
                    time = simpleDateFormat1.format(date);

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM");
                    tvTime.setText(simpleDateFormat.format(date));

                    if (yytIncomeAdapter != null) {
                        yytIncomeAdapter.setShowMonth(false);
                    }

                    if (walletAdapter != null) {
                        walletAdapter.setShowMonth(false);
                    }

                    if (incomeAdapter != null) {
                        incomeAdapter.setShowMonth(false);
                    }
                }

                // Both branches reset the page so that the reload replaces the list.
                page = 1;
                getData(type, page, time);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setContentTextSize(14)
                .setTitleSize(16)
                .setSubCalSize(14)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#f19200"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#f19200"))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(currentCalendar)
                .build()
                .show();
    }

    /**
     * 获取活动收入明细
     */
    private void getActivityIncomeHistory(final int page, String time) {
        // Serves type "A": page is sent as a string and the rows fill incomeAdapter.
        HttpUtils.getActivityIncomeHistory(page + "", time, this, new DefaultObserver<Response<IncomeHistoryEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<IncomeHistoryEntity> response) {
                // An empty page with totalPage 0 means there are no records at all, so the list is
                // cleared and a toast is shown. An empty page with pages left means paging ran
                // past the end, so only load-more is ended.
                if (response.getResult().getAwardList() == null || response.getResult().getAwardList().size() == 0) {
                    if (response.getResult().getTotalPage() == 0) {
                        incomeAdapter.setNewData(null);
                        ToastUtils.showShortToast(IncomeHistoryActivity.this, "暂无内容!");
                    }
                    incomeAdapter.loadMoreEnd();
                } else {
                    // Page 1 replaces the list and later pages append. A page under 10 rows counts
                    // as the last, so loadMoreEnd stops further requests; with 25 records the
                    // pages bring 10, 10 and 5, and the third one ends loading.
                    if (page == 1) {
                        incomeAdapter.setNewData(response.getResult().getAwardList());
                        if (response.getResult().getAwardList().size() < 10) {
                            incomeAdapter.loadMoreEnd();
                        } else {
                            incomeAdapter.loadMoreComplete();
                        }
                    } else {
                        incomeAdapter.addData(response.getResult().getAwardList());
                        if (response.getResult().getAwardList().size() < 10) {
                            incomeAdapter.loadMoreEnd();
                        } else {
                            incomeAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<IncomeHistoryEntity> response, String msgCode, String resultMessage) {
                // A failed request ends load-more, so further scrolling sends no retry.
                incomeAdapter.loadMoreEnd();
            }
        });
    }

    /**
     * 获取活动收入明细（YYT）
     */
    private void getActivityIncomeHistoryYYT(final int page, String time) {
        // Serves type "D" with the same empty, page-1 and 10-row rules as
        // getActivityIncomeHistory, and also fills incomeAdapter.
        HttpUtils.getActivityIncomeHistoryYYT(page + "", time, this, new DefaultObserver<Response<IncomeHistoryEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<IncomeHistoryEntity> response) {
                if (response.getResult().getAwardList() == null || response.getResult().getAwardList().size() == 0) {
                    if (response.getResult().getTotalPage() == 0) {
                        incomeAdapter.setNewData(null);
                        ToastUtils.showShortToast(IncomeHistoryActivity.this, "暂无内容!");
                    }
                    incomeAdapter.loadMoreEnd();
                } else {
                    if (page == 1) {
                        incomeAdapter.setNewData(response.getResult().getAwardList());
                        if (response.getResult().getAwardList().size() < 10) {
                            incomeAdapter.loadMoreEnd();
                        } else {
                            incomeAdapter.loadMoreComplete();
                        }
                    } else {
                        incomeAdapter.addData(response.getResult().getAwardList());
                        if (response.getResult().getAwardList().size() < 10) {
                            incomeAdapter.loadMoreEnd();
                        } else {
                            incomeAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<IncomeHistoryEntity> response, String msgCode, String resultMessage) {
                incomeAdapter.loadMoreEnd();
            }
        });
    }

    /**
     * 获取佣金收入明细
     */
    private void getYYTBusinessIncome(final int page, String time) {
        // Serves type "E": page is sent as an int, and the rows go to yytIncomeAdapter under the
        // same 10-row page rule.
        HttpUtils.getYYTBusinessIncome(page, time, this, new DefaultObserver<Response<YYTBusinessIncomeEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<YYTBusinessIncomeEntity> response) {
                if (response.getResult().getAwardList() == null || response.getResult().getAwardList().size() == 0) {
                    if (response.getResult().getTotalPage() == 0) {
                        yytIncomeAdapter.setNewData(null);
                        ToastUtils.showShortToast(IncomeHistoryActivity.this, "暂无内容!");
                    }
                    yytIncomeAdapter.loadMoreEnd();
                } else {
                    if (page == 1) {
                        yytIncomeAdapter.setNewData(response.getResult().getAwardList());
                        if (response.getResult().getAwardList().size() < 10) {
                            yytIncomeAdapter.loadMoreEnd();
                        } else {
                            yytIncomeAdapter.loadMoreComplete();
                        }
                    } else {
                        yytIncomeAdapter.addData(response.getResult().getAwardList());
                        if (response.getResult().getAwardList().size() < 10) {
                            yytIncomeAdapter.loadMoreEnd();
                        } else {
                            yytIncomeAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<YYTBusinessIncomeEntity> response, String msgCode, String resultMessage) {
                yytIncomeAdapter.loadMoreEnd();
            }
        });
    }

    /**
     * 获取渠道奖励明细
     */
    private void getChannelRewardDetail(final int page, String time) {
        // Serves type "F" into yytIncomeAdapter with the same empty, page-1 and 10-row rules as
        // getYYTBusinessIncome.
        HttpUtils.getChannelRewardDetail(page, time, this, new DefaultObserver<Response<YYTBusinessIncomeEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<YYTBusinessIncomeEntity> response) {
                if (response.getResult().getAwardList() == null || response.getResult().getAwardList().size() == 0) {
                    if (response.getResult().getTotalPage() == 0) {
                        yytIncomeAdapter.setNewData(null);
                        ToastUtils.showShortToast(IncomeHistoryActivity.this, "暂无内容!");
                    }
                    yytIncomeAdapter.loadMoreEnd();
                } else {
                    if (page == 1) {
                        yytIncomeAdapter.setNewData(response.getResult().getAwardList());
                        if (response.getResult().getAwardList().size() < 10) {
                            yytIncomeAdapter.loadMoreEnd();
                        } else {
                            yytIncomeAdapter.loadMoreComplete();
                        }
                    } else {
                        yytIncomeAdapter.addData(response.getResult().getAwardList());
                        if (response.getResult().getAwardList().size() < 10) {
                            yytIncomeAdapter.loadMoreEnd();
                        } else {
                            yytIncomeAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<YYTBusinessIncomeEntity> response, String msgCode, String resultMessage) {
                yytIncomeAdapter.loadMoreEnd();
            }
        });
    }

    /**
     * 获取佣金收入明细
     */
    private void getBusinessIncomeHistory(final int page, String time) {
        // Serves type "B" into incomeAdapter under the same rules as getActivityIncomeHistory.
        HttpUtils.getBusinessIncomeHistory(page + "", time, this, new DefaultObserver<Response<IncomeHistoryEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<IncomeHistoryEntity> response) {
                if (response.getResult().getAwardList() == null || response.getResult().getAwardList().size() == 0) {
                    if (response.getResult().getTotalPage() == 0) {
                        incomeAdapter.setNewData(null);
                        ToastUtils.showShortToast(IncomeHistoryActivity.this, "暂无内容!");
                    }
                    incomeAdapter.loadMoreEnd();
                } else {
                    if (page == 1) {
                        incomeAdapter.setNewData(response.getResult().getAwardList());
                        if (response.getResult().getAwardList().size() < 10) {
                            incomeAdapter.loadMoreEnd();
                        } else {
                            incomeAdapter.loadMoreComplete();
                        }
                    } else {
                        incomeAdapter.addData(response.getResult().getAwardList());
                        if (response.getResult().getAwardList().size() < 10) {
                            incomeAdapter.loadMoreEnd();
                        } else {
                            incomeAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<IncomeHistoryEntity> response, String msgCode, String resultMessage) {
                incomeAdapter.loadMoreEnd();
            }
        });
    }

    /**
     * 我的钱包
     */
    private void getWalletData(final int page, String time) {
        // Serves type "C"; wallet pages count as full at 20 rows, not 10.
        HttpUtils.getWalletHistory(page, time, this, new DefaultObserver<Response<WalletHistoryEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WalletHistoryEntity> response) {
                if (response.getResult().getWalletList() == null || response.getResult().getWalletList().size() == 0) {
                    if (response.getResult().getTotalPage() == 0) {
                        walletAdapter.setNewData(null);
                        ToastUtils.showShortToast(IncomeHistoryActivity.this, "暂无内容!");
                    }
                    walletAdapter.loadMoreEnd();
                } else {
                    if (page == 1) {
                        // With showMonth on, handleWalletData first stamps each row with a month
                        // label and sorts the rows newest first.
                        if (walletAdapter.isShowMonth()) {
                            try {
                                List<WalletHistoryEntity.WalletListBean> newData = response.getResult().getWalletList();
                                List<WalletHistoryEntity.WalletListBean> resultData = handleWalletData(newData);
                                walletAdapter.setNewData(resultData);
                            } catch (ParseException e) {
                                // If a timestamp fails to parse, handleWalletData exits before
                                // dismissing its wait dialog, so the dialog is dismissed here and
                                // the unsorted rows are shown instead.
                                DialogUtils.dismissWaitDialog();
                                walletAdapter.setNewData(response.getResult().getWalletList());
                                e.printStackTrace();
                            }
                        } else {
                            walletAdapter.setNewData(response.getResult().getWalletList());
                        }

                        // Fewer than 20 rows marks the last page, while a full page of 20 keeps
                        // load-more armed.
                        if (response.getResult().getWalletList().size() < 20) {
                            walletAdapter.loadMoreEnd();
                        } else {
                            walletAdapter.loadMoreComplete();
                        }
                    } else {
                        // Later pages are sorted on their own before being appended, so the
                        // newest-first order holds within each page rather than across the whole
                        // list.
                        if (walletAdapter.isShowMonth()) {
                            try {
                                List<WalletHistoryEntity.WalletListBean> newData = response.getResult().getWalletList();
                                List<WalletHistoryEntity.WalletListBean> resultData = handleWalletData(newData);
                                walletAdapter.addData(resultData);
                            } catch (ParseException e) {
                                DialogUtils.dismissWaitDialog();
                                walletAdapter.addData(response.getResult().getWalletList());
                                e.printStackTrace();
                            }
                        } else {
                            walletAdapter.addData(response.getResult().getWalletList());
                        }

                        if (response.getResult().getWalletList().size() < 20) {
                            walletAdapter.loadMoreEnd();
                        } else {
                            walletAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<WalletHistoryEntity> response, String msgCode, String resultMessage) {
                // Ends load-more on failure so the wallet list stops asking for pages.
                walletAdapter.loadMoreEnd();
            }
        });
    }

    /**
     * Routes one request by letter: "A", "B", "C", "D", "E" and "F" each map to one request
     * method, and any other value sends nothing.
     */
    private void getData(String type, int page, String time) {
        if ("A".equals(type)) {
            getActivityIncomeHistory(page, time);
        } else if ("B".equals(type)) {
            getBusinessIncomeHistory(page, time);
        } else if ("C".equals(type)) {
            getWalletData(page, time);
        } else if ("D".equals(type)) {
            getActivityIncomeHistoryYYT(page, time);
        } else if ("E".equals(type)) {
            getYYTBusinessIncome(page, time);
        } else if ("F".equals(type)) {
            getChannelRewardDetail(page, time);
        }
    }

    /**
     * 将数据按时间降序
     */
    private List<WalletHistoryEntity.WalletListBean> handleWalletData(List<WalletHistoryEntity.WalletListBean> currentData) throws ParseException {
        // Shows a wait dialog while the rows are parsed; it is dismissed at the end, or by the
        // caller if parsing throws.
        DialogUtils.showWaitDialog(getContext(), false, false);
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        for (int i = 0; i < currentData.size(); i++) {
            // updateTime must match yyyy-MM-dd HH:mm:ss; any row that does not throws
            // ParseException, which stops the whole pass.
            date = simpleDateFormat.parse(currentData.get(i).getUpdateTime());
            time = date.getTime();
            // The epoch milliseconds are divided down to whole seconds before the int cast, so
            // 1500 ms becomes 1.
            currentData.get(i).setMyTime((int) (time / 1000));
            // Each row also gets a year-month label that DateUtils builds from the same
            // milliseconds with the given pattern.
            currentData.get(i).setMyTimeString(DateUtils.transformLongTime(time, "yyyy年MM月"));
        }

        // Sorts the given list in place and returns that same list.
        Collections.sort(currentData, new Comparator<WalletHistoryEntity.WalletListBean>() {
            @Override
            public int compare(WalletHistoryEntity.WalletListBean o1, WalletHistoryEntity.WalletListBean o2) {
                // Negating the difference puts larger times first: comparing myTime 100 with 200
                // gives 100, so the 100 row sorts after the 200 row.
                return -(o1.getMyTime() - o2.getMyTime());
            }
        });
        DialogUtils.dismissWaitDialog();
        return currentData;
    }

}
