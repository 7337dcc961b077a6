/*
 * Shows a paged, searchable list of business halls for one of two tabs: type "A", labelled paid,
 * and type "B", labelled unpaid. The fields page, name and type hold the current query. A search
 * or a tab change resets to page 1 with the trimmed search-box text, and load-more increments page
 * while reusing name and type. The first page replaces the list and later pages are appended; a
 * page with fewer than 10 rows ends load-more. The active tab's label shows the server's record
 * total. Tapping a row posts a sticky event with its phone number and opens the details screen.
 */
package com.miviza.activity;

import android.content.Intent;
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
import com.miviza.adapter.MyBusinessHallStoreAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.MyBusinessHallStoreEntity;
import com.miviza.eventbusEntity.ToBusinessHallDetailsEntity;
import com.miviza.eventbusEntity.ToMyBusinessHallEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发展营业厅
 */
public class DevelopBusinessHallActivity extends BaseActivity {


    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvPaid)
    TextView tvPaid;
    @BindView(R.id.tvUnpaid)
    TextView tvUnpaid;
    /**
     * The 1-based page of the latest request. It is stepped back when a later page fails so the
     * next load-more asks for the same page again.
     */
    private int page;
    /**
     * The keyword of the current query, reused by load-more so later pages match the first.
     */
    private String name;
    private MyBusinessHallStoreAdapter storeAdapter;
    /**
     * "A" or "B", matching the paid and unpaid tab labels; it is sent with every request.
     */
    private String type;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_develop_business_hall;
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tvSearch, R.id.tvPaid, R.id.tvUnpaid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                onClickSearch();
                break;

            // Switching tabs enlarges the chosen tab's text (20 against 14) and re-runs the search
            // from page 1 with whatever is in the search box.
            case R.id.tvPaid:
                type = "A";
                tvPaid.setTextSize(20);
                tvUnpaid.setTextSize(14);
                onClickSearch();
                break;

            case R.id.tvUnpaid:
                type = "B";
                tvPaid.setTextSize(14);
                tvUnpaid.setTextSize(20);
                onClickSearch();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("发展营业厅")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Registration lets the sticky subscriber getInfo receive its event.
        EventBus.getDefault().register(this);
        initStoreAdapter();
        page = 1;
        type = "A";
        name = "";
        // Initial load: page 1, empty keyword, "A" tab, matching the field values set just above.
        getMyBusinessHallStoreDate("", 1, "A");
    }

    private void initStoreAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        storeAdapter = new MyBusinessHallStoreAdapter(this, R.layout.item_my_business_hall_store, null);
        rvList.setAdapter(storeAdapter);
        storeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is incremented before the request; the failure callback takes it back.
                page++;
                getMyBusinessHallStoreDate(name, page, type);
            }
        }, rvList);
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The event is posted sticky so BusinessHallDetailsActivity can still receive it
                // after it starts and registers.
                ToBusinessHallDetailsEntity entity=new ToBusinessHallDetailsEntity(
                        DevelopBusinessHallActivity.this.storeAdapter.getItem(position).getPhoneNumber());
                EventBus.getDefault().postSticky(entity);
                DevelopBusinessHallActivity.this.startActivity(new Intent(DevelopBusinessHallActivity.this, BusinessHallDetailsActivity.class));
            }
        });
    }

    /**
     * Both branches start again at page 1; a box holding only spaces trims to empty and searches
     * with "".
     */
    private void onClickSearch() {
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            page = 1;
            name = "";
            getMyBusinessHallStoreDate("", 1, type);
        } else {
            page = 1;
            name = etSearch.getText().toString().trim();
            getMyBusinessHallStoreDate(name, page, type);
        }
        etSearch.clearFocus();
    }

    /**
     * 获取营业厅列表
     */
    private void getMyBusinessHallStoreDate(String keyword, int page, String type) {
        // The callbacks use the page and type parameters, not the fields, so labels and
        // replace-or-append follow the request that was sent even if the user has switched tabs
        // since.
        HttpUtils.getMyBusinessHallStoreDate(keyword, type, page, this,
                new DefaultObserver<Response<MyBusinessHallStoreEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<MyBusinessHallStoreEntity> response) {
                        if (response.getResult() != null && response.getResult().getYytUserList() != null
                                && response.getResult().getYytUserList().size() > 0) {
                            if ("A".equals( type)){
                                tvPaid.setText("已缴费("+response.getResult().getRecordTotal()+"厅)");
                                tvUnpaid.setText("未缴费");
                            }else {
                                tvPaid.setText("已缴费");
                                tvUnpaid.setText("未缴费("+response.getResult().getRecordTotal()+"厅)");
                            }
                            // The page size is taken as 10. With 23 records the pages bring 10, 10
                            // and 3 rows, and the third calls loadMoreEnd so no further request is
                            // made.
                            if (page == 1) {
                                storeAdapter.setNewData(response.getResult().getYytUserList());
                                if (response.getResult().getYytUserList().size() < 10) {
                                    storeAdapter.loadMoreEnd();
                                } else {
                                    storeAdapter.loadMoreComplete();
                                }
                            } else {
                                storeAdapter.addData(response.getResult().getYytUserList());
                                if (response.getResult().getYytUserList().size() < 10) {
                                    storeAdapter.loadMoreEnd();
                                } else {
                                    storeAdapter.loadMoreComplete();
                                }
                            }
                        } else if (page > 1) {
                            // an empty later page only ends loading and keeps the loaded list
                            storeAdapter.loadMoreEnd();
                        } else {
                            // An empty first page clears the list, shows a toast, stops load-more
                            // and shows a count of 0 on the active tab.
                            storeAdapter.setNewData(null);
                            ToastUtils.showShortToast(DevelopBusinessHallActivity.this,"暂无内容!");
                            storeAdapter.loadMoreEnd();
                            if ("A".equals( type)){
                                tvPaid.setText("已缴费(0厅)");
                                tvUnpaid.setText("未缴费");
                            }else {
                                tvPaid.setText("已缴费");
                                tvUnpaid.setText("未缴费(0厅)");
                            }
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<MyBusinessHallStoreEntity> response,
                                                    String errCode, String errMsg) {
                        ToastUtils.showShortToast(DevelopBusinessHallActivity.this, "列表获取失败!请稍后再试!");
                        // Page 1 failures only show the toast. For a later page, the field is
                        // decremented only if it still equals the failed page, so a search that
                        // reset it to 1 in between is not undone. For example, a failed page 3
                        // sets it to 2, and loadMoreFail lets the user retry page 3.
                        if (page > 1) {
                            if (DevelopBusinessHallActivity.this.page == page) {
                                DevelopBusinessHallActivity.this.page--;
                            }
                            storeAdapter.loadMoreFail();
                        }
                    }

                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//在ui线程执行
    public void getInfo(ToMyBusinessHallEntity event){
    }
}
