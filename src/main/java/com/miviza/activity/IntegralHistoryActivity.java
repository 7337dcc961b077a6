/*
 * Loads the credit history one page at a time into a list backed by IntegralHistoryAdapter.
 * initView sets up the list and its load-more listener, sets page to 1 and requests the first
 * page. Each scroll to the end increments page and requests the next one. The callback replaces
 * the rows for page 1, appends them for later pages, and ends load-more once a page comes back
 * short or empty.
 */
package com.miviza.activity;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.IntegralHistoryAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityIntegralHistoryBinding;
import com.miviza.entity.IntegralHistoryEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

/**
 * 易信度（积分）记录，按页加载，每页10条
 */
public class IntegralHistoryActivity extends BaseActivity {

    private ActivityIntegralHistoryBinding binding;
    private IntegralHistoryAdapter adapter;
    /**
     * 1-based number of the newest requested page; it is incremented before each load-more request
     * and never decremented.
     */
    private int page;

    @Override
    public Object getLayoutID() {
        // View binding inflates the layout here and returns its root, so binding is set before
        // initView uses binding.rvList.
        binding = ActivityIntegralHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("易信度")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralHistoryAdapter(R.layout.item_integral_history, null);
        binding.rvList.setAdapter(adapter);
        // The listener is attached to rvList, so the adapter triggers it when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getIntegralHistory(page);
            }
        }, binding.rvList);
        // page is set only after the listener is attached, then page 1 is requested directly.
        page = 1;
        getIntegralHistory(page);
    }

    /**
     * The parameter shadows the field, so the callback tests the page this request was made for
     * even if the field has moved on.
     */
    private void getIntegralHistory(final int page) {
        HttpUtils.getIntegralHistory(page + "", this, new DefaultObserver<Response<IntegralHistoryEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<IntegralHistoryEntity> response) {
                // getResult() is used without a null check; only a null list leads to the empty
                // branch.
                if (response.getResult().getCreditList() != null) {
                    if (page == 1) {
                        // Page 1 replaces the rows, and later pages append. With 10 rows,
                        // loadMoreComplete allows another request for page 2; with 7 rows,
                        // loadMoreEnd stops.
                        adapter.setNewData(response.getResult().getCreditList());
                    } else {
                        adapter.addData(response.getResult().getCreditList());
                    }
                    // Fewer than 10 rows is the last page.
                    if (response.getResult().getCreditList().size() < 10) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    if (page == 1) {
                        // The empty toast is shown only for the first page; an empty later page
                        // just ends loading.
                        ToastUtils.showShortToast(IntegralHistoryActivity.this, "暂无内容!");
                    }
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onRequestResultFail(Response<IntegralHistoryEntity> response, String code, String message) {
                ToastUtils.showShortToast(IntegralHistoryActivity.this, "列表获取失败!请稍后再试!");
                // A failure also ends load-more, and page stays incremented, so the list stays as
                // it was with no more pages requested from scrolling.
                adapter.loadMoreEnd();
            }
        });
    }
}
