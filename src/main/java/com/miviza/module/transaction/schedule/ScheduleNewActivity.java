/*
 * Keeps two sets of state: the applied filter strings sent with every list request, and the option
 * lists that the five spinners are built from. initView resets both, then fires three independent
 * requests; the filter and package answers rebuild their spinners, while the list answer fills the
 * adapter. 查询 validates the number and dates, copies each spinner position into its filter string
 * and restarts at page 1, and 重置 returns everything to the start state. Load-more increments page
 * and reuses the applied filters, and a list answer is dropped unless page still equals the page
 * it was sent for.
 */
package com.miviza.module.transaction.schedule;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityScheduleNewBinding;
import com.miviza.module.transaction.schedule.adapter.ScheduleNewAdapter;
import com.miviza.module.transaction.schedule.entity.ScheduleFilterEntity;
import com.miviza.module.transaction.schedule.entity.ScheduleNewEntity;
import com.miviza.module.transaction.schedule.entity.SchedulePackageEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 工单进度
 * Paged work orders (10 a page), filtered by phone number, package, activity state, order state,
 * share type, base type and a start/end date. The filter choices come from getScheduleFilter and
 * the packages from getSchedulePackage; a query takes every filter as it stands and restarts at
 * page 1.
 */
public class ScheduleNewActivity extends BaseActivity {
    private ActivityScheduleNewBinding binding;
    //适配器
    private ScheduleNewAdapter adapter;
    //页数
    private int page;

    //筛选条件, "" 表示不筛选
    private String activityState;
    /**
     * phoneNumber and the spinner-backed filters change only on 查询 or 重置, so editing the field or
     * a spinner alone does not affect what load-more sends.
     */
    private String phoneNumber;
    private String bundleName;
    /**
     * Held as yyyy-MM-dd strings from the picker; being fixed width, they sort as text in the same
     * order as the days they name.
     */
    private String startDate;
    private String endDate;
    private String orderState;
    private String shareType;
    private String baseType;

    //筛选项, 与各下拉框第1项之后的位置一一对应
    private List<ScheduleFilterEntity.FilterBean> stateList;
    private List<ScheduleFilterEntity.FilterBean> orderStateList;
    private List<ScheduleFilterEntity.FilterBean> shareTypeList;
    private List<ScheduleFilterEntity.FilterBean> baseTypeList;
    /**
     * Package options; selectedPackage sends the bundle name itself as the filter value, not a
     * separate code.
     */
    private List<SchedulePackageEntity.ListBean> packageList;

    @Override
    protected int setStatusBarColor() {
        // The light status-bar flag needs API 23; on older levels it is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        binding = ActivityScheduleNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        //初始化顶部导航
        new CommonToolbar(this)
                .setTitleText("工单进度")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Start state: first page, no filter. The spinners hold only their "全部" entry until the
        // filter and package requests answer.
        stateList = new ArrayList<>();
        orderStateList = new ArrayList<>();
        shareTypeList = new ArrayList<>();
        baseTypeList = new ArrayList<>();
        packageList = new ArrayList<>();
        // clearFilter touches only the fields and the date labels; it runs before the spinners
        // have adapters and leaves spinner selection to setAdapter.
        clearFilter();
        initFilterSpinners();
        initPackageSpinner();

        initAdapter();
        initListener();

        // The three requests are independent; a list answer may arrive before the spinners are
        // filled, and the initial list request carries only empty filters anyway.
        getScheduleFilter();
        getSchedulePackage();
        getScheduleList();
    }

    //初始化适配器
    private void initAdapter() {
        binding.rvOrderList.setLayoutManager(new LinearLayoutManager(this)); // 工单列表
        adapter = new ScheduleNewAdapter();
        binding.rvOrderList.setAdapter(adapter);

        // Fires when the list is scrolled to its end. Load-more keeps the filters of the last
        // query.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request; onRequestResultFail steps it back if this
                // page fails, so the same page is asked for again.
                page = page + 1;
                getScheduleList();
            }
        }, binding.rvOrderList);
    }

    private void initListener() {
        binding.btnQuery.setOnClickListener(v -> onClickQuery()); // 查询
        binding.btnReset.setOnClickListener(v -> { // 重置
            binding.etPhoneNumber.setText("");
            // Selection 0 on each spinner maps back to "" through selectedValue and
            // selectedPackage on the next query.
            binding.sPackage.setSelection(0);
            binding.sState.setSelection(0);
            binding.sOrderState.setSelection(0);
            binding.sShareType.setSelection(0);
            binding.sBaseType.setSelection(0);
            // Clears every applied filter and both date labels, so the request below goes out
            // unfiltered.
            clearFilter();
            page = 1;
            getScheduleList();
        });
        binding.tvStartDate.setOnClickListener(v -> showDatePicker(true)); // 开始日期
        binding.tvEndDate.setOnClickListener(v -> showDatePicker(false)); // 结束日期
    }

    private void clearFilter() {
        // Resets state only; spinner selections and the phone field are reset by the 重置 handler.
        page = 1;
        activityState = "";
        phoneNumber = "";
        bundleName = "";
        startDate = "";
        endDate = "";
        orderState = "";
        shareType = "";
        baseType = "";
        // Placeholder labels; the matching fields are "", so the date-order check in onClickQuery
        // is skipped until both dates are picked.
        binding.tvStartDate.setText("开始日期");
        binding.tvEndDate.setText("结束日期");
    }

    private void onClickQuery() {
        binding.etPhoneNumber.clearFocus(); // 手机号码
        String number = binding.etPhoneNumber.getText().toString().trim();
        // As on the old progress screen, a number filter needs at least two characters.
        if (!TextUtils.isEmpty(number) && number.length() < 2) {
            ToastUtils.showShortToast(getContext(), "请输入2位及以上的搜索号码");
            return;
        }
        // Checked only when both dates are set; compareTo greater than zero means the start day
        // falls after the end day, while equal days pass.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) && startDate.compareTo(endDate) > 0) {
            ToastUtils.showShortToast(getContext(), "开始日期不能晚于结束日期");
            return;
        }
        // Assigned only after both checks pass, so a rejected query leaves the previously applied
        // filters in place for load-more.
        phoneNumber = number;
        // Position 0 is "全部"; position n is item n - 1 of the list the spinner was built from.
        bundleName = selectedPackage(binding.sPackage);
        activityState = selectedValue(binding.sState, stateList);
        orderState = selectedValue(binding.sOrderState, orderStateList);
        shareType = selectedValue(binding.sShareType, shareTypeList);
        baseType = selectedValue(binding.sBaseType, baseTypeList);
        page = 1;
        getScheduleList();
    }

    private String selectedValue(Spinner spinner, List<ScheduleFilterEntity.FilterBean> list) {
        int position = spinner.getSelectedItemPosition();
        // The range check keeps a position beyond the list from throwing: with 3 options, position
        // 2 returns item 1's value, and position 0 or 4 returns "".
        return position > 0 && position <= list.size() ? list.get(position - 1).getValue() : "";
    }

    private String selectedPackage(Spinner spinner) {
        int position = spinner.getSelectedItemPosition();
        // Same position mapping as selectedValue, but it returns the package's bundle name.
        return position > 0 && position <= packageList.size() ? packageList.get(position - 1).getBundleName() : "";
    }

    private void initFilterSpinners() {
        setSpinnerData(binding.sState, "全部活动状态", stateList); // 活动状态
        setSpinnerData(binding.sOrderState, "全部订单状态", orderStateList); // 订单状态
        setSpinnerData(binding.sShareType, "全部分享类型", shareTypeList); // 分享类型
        setSpinnerData(binding.sBaseType, "全部制式", baseTypeList); // 制式
    }

    private void setSpinnerData(Spinner spinner, String all, List<ScheduleFilterEntity.FilterBean> list) {
        List<String> names = new ArrayList<>();
        names.add(all);
        // Names are added in list order after the 全部 entry, which is what the position - 1 lookup
        // in selectedValue depends on.
        for (ScheduleFilterEntity.FilterBean bean : list) {
            names.add(bean.getName());
        }
        // Setting a new adapter moves the spinner back to position 0, so a choice made before the
        // options arrived is cleared when they arrive.
        spinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_spinner, names));
    }

    private void initPackageSpinner() {
        List<String> names = new ArrayList<>();
        names.add("全部套餐");
        for (SchedulePackageEntity.ListBean bean : packageList) {
            // Same order rule as the filter spinners: entry n is packageList item n - 1.
            names.add(bean.getBundleName());
        }
        binding.sPackage.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_spinner, names)); // 套餐
    }

    private void showDatePicker(boolean isStart) {
        Calendar rangeStart = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 0 is January. The picker spans from 2019-01-01 up to
        // today.
        rangeStart.set(2019, 0, 1);
        // rangeEnd is the current moment, so days after today cannot be picked.
        Calendar rangeEnd = Calendar.getInstance();
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A new formatter per pick; its yyyy-MM-dd output is the fixed-width form the date
                // comparison in onClickQuery relies on.
                String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
                // The date is kept for the next query; it takes effect when 查询 is pressed.
                if (isStart) {
                    startDate = day;
                    binding.tvStartDate.setText(day);
                } else {
                    endDate = day;
                    binding.tvEndDate.setText(day);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(14)
                .setTitleSize(16)
                .setSubCalSize(14)
                .setTitleText(isStart ? "开始日期" : "结束日期")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#F19200"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#F19200"))//取消按钮文字颜色
                .setRangDate(rangeStart, rangeEnd)
                .setDate(Calendar.getInstance())
                .build()
                .show();
    }

    /**
     * 获取筛选条件
     */
    private void getScheduleFilter() {
        HttpUtils.getScheduleFilter(this, new DefaultObserver<Response<ScheduleFilterEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<ScheduleFilterEntity> result) {
                // A null result keeps the current lists and spinners as they are.
                if (result.getResult() == null) {
                    return;
                }
                // Null lists stay empty, which leaves that spinner with only its "全部" entry.
                stateList = result.getResult().getStateList() == null ? new ArrayList<>() : result.getResult().getStateList();
                orderStateList = result.getResult().getOrderStateList() == null ? new ArrayList<>() : result.getResult().getOrderStateList();
                shareTypeList = result.getResult().getShareTypeList() == null ? new ArrayList<>() : result.getResult().getShareTypeList();
                baseTypeList = result.getResult().getBaseTypeList() == null ? new ArrayList<>() : result.getResult().getBaseTypeList();
                initFilterSpinners();
            }

            @Override
            public void onRequestResultFail(Response<ScheduleFilterEntity> result, String code, String message) {
                ToastUtils.showShortToast(getContext(), "筛选条件获取失败!");
            }
        });
    }

    /**
     * 获取套餐
     */
    private void getSchedulePackage() {
        HttpUtils.getSchedulePackage(this, new DefaultObserver<Response<SchedulePackageEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<SchedulePackageEntity> result) {
                // Either being null keeps the spinner with only its 全部套餐 entry.
                if (result.getResult() == null || result.getResult().getList() == null) {
                    return;
                }
                packageList = result.getResult().getList();
                // Rebuilding the package spinner also resets its selection to 全部套餐.
                initPackageSpinner();
            }

            @Override
            public void onRequestResultFail(Response<SchedulePackageEntity> result, String code, String message) {
                ToastUtils.showShortToast(getContext(), "套餐获取失败!");
            }
        });
    }

    /**
     * 获取工单进度列表
     */
    private void getScheduleList() {
        // HttpUtils names these arguments after the number list, but passes them on in
        // RetrofitClient.getScheduleList's order: state, phoneNumber, bundleName, startDate,
        // endDate, orderState, shareType, baseType.
        final int requestPage = page;
        HttpUtils.getScheduleList(page, activityState, phoneNumber, bundleName, startDate, endDate,
                orderState, shareType, baseType, this, new DefaultObserver<Response<ScheduleNewEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<ScheduleNewEntity> result) {
                        // A stale answer is ignored; for example, a page-2 load-more that arrives
                        // after 查询 has reset page to 1 cannot append to the new list.
                        if (requestPage != page) {
                            return;
                        }
                        if (result.getResult() == null || result.getResult().getList() == null) {
                            if (page == 1) {
                                // Page 1 with nothing clears rows left over from the previous query.
                                adapter.setNewData(null);
                                ToastUtils.showShortToast(getContext(), "暂无内容!");
                            } else {
                                // On a later page, a missing list ends paging instead of clearing
                                // the rows already shown.
                                adapter.loadMoreEnd();
                            }
                            return;
                        }
                        // Page 1 replaces the list, later pages append to it.
                        if (page == 1) {
                            adapter.setNewData(result.getResult().getList());
                            if (result.getResult().getList().isEmpty()) {
                                ToastUtils.showShortToast(getContext(), "暂无内容!");
                            }
                        } else {
                            adapter.addData(result.getResult().getList());
                        }
                        // With totalPage 3, pages 1 and 2 call loadMoreComplete and page 3 calls
                        // loadMoreEnd; a totalPage of 0 or 1 ends paging after page 1.
                        if (page >= result.getResult().getTotalPage()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<ScheduleNewEntity> result, String code, String message) {
                        // A page-1 failure leaves page at 1 and the old rows on screen; only later
                        // pages are rolled back.
                        if (page > 1) {
                            // The failed page is asked for again on the next scroll to the end.
                            page = page - 1;
                            adapter.loadMoreFail();
                        }
                        ToastUtils.showShortToast(getContext(), "列表获取失败!请稍后再试!");
                    }
                });
    }
}
