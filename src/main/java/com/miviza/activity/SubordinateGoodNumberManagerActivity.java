/*
 * Lists, in a paged RecyclerView, the phone numbers transferred to the user, with an optional
 * search by number. initAdapter wires the adapter and loads page 1 unfiltered. Load-more
 * increments page and refetches with the number kept in phoneNumber, while a search resets page to
 * 1. getTransferredToMe replaces the list on page 1, appends on later pages and ends load-more
 * once totalPage is reached. Tapping a row passes the item and a CRM flag to
 * MyAppUtils.intoOpenCard.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.TransferToMeAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.BusinessHallTransferEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;

/**
 * 划拨转让
 */
public class SubordinateGoodNumberManagerActivity extends BaseActivity {

    @BindView(R.id.rvTransfered)
    RecyclerView rvList;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;

    /**
     * Page numbers start at 1 and the counter is shared by load-more and search. It must be 1
     * before a new search so the response replaces the list instead of appending to it.
     */
    private int page = 1;//当前页码

    /**
     * Last number sent to the server; "" means no filter. Load-more reuses it so later pages stay
     * within the same search.
     */
    private String phoneNumber;//电话号码

    private TransferToMeAdapter adapter;

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // The right-hand toolbar text opens TransferDetailsActivity.
        new CommonToolbar(this).setTitleText("丰信专区")
                .setLeftPicture(R.drawable.toolbar_return).setRightText("划拨明细", R.color.colorPrimary)
                .setLeftClickListener((view) -> finish())
                .setRightClickListener((view -> {
                    Intent intent = new Intent(SubordinateGoodNumberManagerActivity.this, TransferDetailsActivity.class);
                    startActivity(intent);
                }));
        initAdapter();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first response fills it.
        adapter = new TransferToMeAdapter(this, R.layout.item_transfer_to_me, null);
        rvList.setAdapter(adapter);
        // The adapter calls this when the list scrolls to its end while more pages are allowed.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                etPhoneNumber.clearFocus();//防止键盘收进去然后又弹出来
                // The page is incremented before the request. After a failure it stays
                // incremented, and loadMoreEnd stops further paging.
                page++;
                getTransferredToMe(phoneNumber);
            }
        }, rvList);
        //item点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //拿到点击的item的全部数据
            PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item = adapter.getItem(position);
            // True only when the stored user is CRM and the login channel type is "A".
            boolean isCrm = UserDataManager.getInstance().isCrm() && UserDataManager.getInstance().getLoginData().getChannelType().equals("A");
            MyAppUtils.intoOpenCard(item, isCrm, this, getContext());
        });
        // Initial load: page 1 with no number filter.
        page = 1;
        getTransferredToMe("");
    }

    /**
     * 获取划拨转让
     */
    private void getTransferredToMe(String number) {
        // Stored before the request so a later load-more repeats the same search.
        phoneNumber = number;
        HttpUtils.getBusinessHallTransferData(number, page, this,
                new DefaultObserver<Response<BusinessHallTransferEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<BusinessHallTransferEntity> response) {
                        if (response.getResult() != null && response.getResult().getPhoneNumberInfo() != null
                                && response.getResult().getPhoneNumberInfo().getPhoneNumberList() != null) {
                            // With totalPage 3, pages 1 and 2 end in loadMoreComplete, and page 3
                            // hits totalPage <= page and ends in loadMoreEnd. Page 1 replaces the
                            // list; later pages append to it.
                            if (page == 1) {
                                adapter.setNewData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                            } else {
                                adapter.addData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                            }
                            if (response.getResult().getPhoneNumberInfo().getTotalPage() <= page) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // Any missing level of the response clears the whole list and shows a
                            // toast, whatever the page.
                            adapter.setNewData(null);
                            ToastUtils.showShortToast(SubordinateGoodNumberManagerActivity.this, "暂无数据");
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<BusinessHallTransferEntity> response, String code, String msg) {
                        // On failure a toast is shown and load-more ends, so no further page is
                        // requested automatically.
                        ToastUtils.showShortToast(SubordinateGoodNumberManagerActivity.this, "列表获取失败!请稍后再试!");
                        adapter.loadMoreEnd();
                    }
                });
    }

    @OnClick(R.id.tvSearch)
    public void onViewClicked() {
        // Empty input is allowed and means no filter, and exactly one character is rejected: ""
        // fetches everything, "1" shows the toast and "13" searches.
        if (!TextUtils.isEmpty(etPhoneNumber.getText().toString()) && etPhoneNumber.getText().toString().length() < 2) {
            ToastUtils.showShortToast(this, "请输入2位以上的数字");
        } else {
            etPhoneNumber.clearFocus();//防止键盘收进去然后又弹出来
            page = 1;
            getTransferredToMe(TextUtils.isEmpty(etPhoneNumber.getText().toString()) ? "" : etPhoneNumber.getText().toString());
        }
    }


    @Override
    public Object getLayoutID() {
        return R.layout.activity_business_hall_number_manager;
    }
}
