/*
 * Shows the version history list in a RecyclerView. initView sets up the toolbar and an adapter
 * that starts empty. onStart requests the history each time the screen becomes visible, and on
 * success the adapter's data is replaced with the returned list. If the result or its list is
 * null, only a short toast appears. The response callback writes to the adapter that initAdapter
 * created.
 */
package com.miviza.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.miviza.R;
import com.miviza.adapter.VersionHistoryAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.VersionHistoryEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

public class VersionHistoryActivity extends BaseActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private VersionHistoryAdapter adapter;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_version_history;
    }


    /**
     * From API 23 on this asks for dark status-bar icons, then keeps the base class's color.
     */
    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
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
        // The list is fetched again on every start, for example when the user comes back from
        // another screen.
        getVersionHistory();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("历史版本")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        initAdapter();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Passing null data starts the list empty until the first response arrives.
        adapter = new VersionHistoryAdapter(R.layout.item_version_history, null);
        rvList.setAdapter(adapter);
    }

    private void getVersionHistory() {
        HttpUtils.getVersionHistory(this, new DefaultObserver<Response<VersionHistoryEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<VersionHistoryEntity> result) {
                // A null result or null list only shows a toast; an empty list still goes to the
                // adapter.
                if (result.getResult() == null || result.getResult().getList() == null) {
                    ToastUtils.showShortToast(VersionHistoryActivity.this, "暂无内容");
                } else {
                    // setNewData replaces the rows, so repeated starts do not duplicate entries.
                    adapter.setNewData(result.getResult().getList());
                }
            }

            @Override
            public void onRequestResultFail(Response<VersionHistoryEntity> result, String errorCode, String errorTips) {

            }
        });
    }
}
