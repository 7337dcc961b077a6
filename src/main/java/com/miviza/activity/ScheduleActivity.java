/*
 * Shows a paged list of work orders from the server, filtered by an optional phone-number search
 * and by an all-orders or unfinished-orders switch. The fields page, phoneNumber and isAllOrder
 * hold the current query. initView seeds them and loads page 1, the adapter's load-more listener
 * advances page, and the click handler resets page to 1 after changing the filter. getScheduleData
 * sends the current fields; its success callback replaces the list for page 1 or appends for later
 * pages, and drops answers for a page that is no longer current.
 */
package com.miviza.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.OrderListAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.ScheduleEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

/**
 * 工单进度
 */
public class ScheduleActivity extends BaseActivity {
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.tvQuery)
    TextView tvQuery;
    @BindView(R.id.tvAllOrder)
    TextView tvAllOrder;
    @BindView(R.id.tvUnfinishedOrder)
    TextView tvUnfinishedOrder;
    @BindView(R.id.rvOrderList)
    RecyclerView rvOrderList;
    //页数
    private int page;
    //手机号码
    private String phoneNumber;
    //是否全部工单
    private boolean isAllOrder;

    //适配器
    private OrderListAdapter adapter;

    @Override
    protected int setStatusBarColor() {
        // From API 23 the light status bar flag makes the status bar icons dark; older versions
        // skip the flag and keep only the base class's result.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /**
             * dark status bar icons on a light status bar
             */
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        return R.layout.activity_schedule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        // These must be set before getScheduleData, which reads all three: first page, no phone
        // filter, all orders.
        page = 1;
        phoneNumber = "";
        isAllOrder = true;

        // The adapter must exist before the first request, because the success callback writes
        // into it.
        initAdapter();
        getScheduleData();
    }

    //初始化适配器
    private void initAdapter() {
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        //初始化适配器
        adapter = new OrderListAdapter(this, R.layout.item_order_list, null);
        //设置适配器
        rvOrderList.setAdapter(adapter);

        // Called when the list scrolls to its end. The page is bumped before the request, so both
        // the request and its later stale check use the new number.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page = page + 1;
                //获取工单进度列表
                getScheduleData();
            }
        }, rvOrderList);

    }

    /*
     获取工单进度列表
     */
    private void getScheduleData() {
        // Snapshot of the page this request is for. If the filter is reset to page 1 while page 3
        // is still loading, the page-3 answer arrives with requestPage 3 != page 1 and is ignored
        // instead of appended.
        final int requestPage = page;
        HttpUtils.getScheduleData(page, phoneNumber, isAllOrder, this, new DefaultObserver<Response<ScheduleEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<ScheduleEntity> result) {
                if (requestPage != page) {
                    return;
                }
                if (result.getResult() != null) {
                    // Page 1 replaces whatever rows the previous filter left; later pages append.
                    if (page == 1) {
                        if (result.getResult().getYytOrderList() != null) {
                            adapter.setNewData(result.getResult().getYytOrderList());
                            // With totalPage 1, load-more ends right after page 1. With totalPage
                            // 3, pages 1 and 2 complete normally and page 3 ends it.
                            if (page >= result.getResult().getTotalPage()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A first page with no list still clears the old rows, so results from
                            // an earlier filter do not remain visible.
                            adapter.setNewData(null);
                            ToastUtils.showShortToast(ScheduleActivity.this, "暂无内容!");
                        }
                    } else {
                        if (result.getResult().getYytOrderList() != null) {
                            adapter.addData(result.getResult().getYytOrderList());
                            if (page >= result.getResult().getTotalPage()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A later page without a list is treated as the end of the data.
                            adapter.loadMoreEnd();
                        }
                    }
                } else {
                    ToastUtils.showShortToast(ScheduleActivity.this, "暂无内容!");
                }
            }

            @Override
            public void onRequestResultFail(Response<ScheduleEntity> result, String code, String message) {
                ToastUtils.showShortToast(ScheduleActivity.this, "列表获取失败!请稍后再试!");
                // Only a failed load-more rolls back. If page 3 fails, page returns to 2 and the
                // footer is marked failed, so the next load-more asks for page 3 again. A failed
                // page-1 load leaves page at 1.
                if (requestPage == page && page > 1) {
                    page = page - 1;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @OnClick({R.id.tvQuery, R.id.tvAllOrder, R.id.tvUnfinishedOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvQuery:
                etPhoneNumber.clearFocus();
                // A single trimmed character is rejected with a toast and no request, while empty
                // text clears the phone filter. The all/unfinished choice is kept in both cases.
                String input = etPhoneNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    if (input.length() >= 2) {
                        page = 1;
                        phoneNumber = input;
                        getScheduleData();
                    } else {
                        ToastUtils.showShortToast(ScheduleActivity.this, "请输入2位及以上的搜索号码");
                    }
                } else {
                    page = 1;
                    phoneNumber = input;
                    getScheduleData();
                }
                break;
            case R.id.tvAllOrder:
                etPhoneNumber.clearFocus();
                etPhoneNumber.setText("");
                // The selected tab is shown at size 20 and the other at 14. Switching tabs also
                // clears the search text and the phone filter before reloading page 1.
                tvAllOrder.setTextSize(20);
                tvUnfinishedOrder.setTextSize(14);
                page = 1;
                phoneNumber = "";
                isAllOrder = true;
                getScheduleData();
                break;
            case R.id.tvUnfinishedOrder:
                etPhoneNumber.clearFocus();
                etPhoneNumber.setText("");
                tvAllOrder.setTextSize(14);
                tvUnfinishedOrder.setTextSize(20);
                page = 1;
                phoneNumber = "";
                isAllOrder = false;
                getScheduleData();
                break;
        }
    }

}
