/*
 * Shows a single-column list of marketing activities that is fetched once, when the view is set
 * up. initView builds the toolbar, attaches an empty adapter to rvList and then requests the list.
 * On success the adapter's rows are replaced; an empty answer or a failed request only shows a
 * short toast.
 */
package com.miviza.activity;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.miviza.R;
import com.miviza.adapter.MarketingActivitiesAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.ActivityDataEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

/**
 * 营销活动列表（getActivityList）
 */
public class MarketingActivitiesActivity extends BaseActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;//营销活动列表

    /**
     * Created in initView with no rows, and filled only by the success callback of
     * getActivityList.
     */
    private MarketingActivitiesAdapter adapter;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_marketing_activities;
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Sets only the light-status-bar flag, which turns the status bar icons dark and
            // replaces any other system UI flags on the decor view; it is skipped below API 23,
            // where the flag does not exist.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("营销活动")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketingActivitiesAdapter(this, R.layout.item_marketing_activities, null);
        rvList.setAdapter(adapter);
        getActivityList();
    }

    private void getActivityList() {
        HttpUtils.getActivityList(this, new DefaultObserver<Response<ActivityDataEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<ActivityDataEntity> response) {
                // A null result, a null list and an empty list all count as no activities, and the
                // adapter is left unchanged rather than cleared.
                if (response.getResult() == null || response.getResult().getList() == null
                        || response.getResult().getList().size() == 0) {
                    ToastUtils.showShortToast(MarketingActivitiesActivity.this, "暂无活动!");
                    return;
                }
                adapter.setNewData(response.getResult().getList());
            }

            @Override
            public void onRequestResultFail(Response<ActivityDataEntity> response, String code, String message) {
                ToastUtils.showShortToast(MarketingActivitiesActivity.this, "活动获取失败!请稍后再试!");
            }
        });
    }
}
