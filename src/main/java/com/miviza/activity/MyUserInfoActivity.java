/*
 * Shows one developed user's name and phone number, with a paged list of that user's records
 * fetched from the server. The user comes from a sticky ToMyUserInfoEntity event, which EventBus
 * delivers once register() runs in onCreate, on the main thread. The handler fills the header,
 * resets page to 1 and requests the first page. Later pages come from the adapter's load-more
 * callback, which increments page before calling the same request method. The request callbacks
 * replace or append rows depending on page and tell the adapter whether more pages remain, so page
 * and phoneNumber are state shared by the handler, the listener and the callbacks.
 */
package com.miviza.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.MyUserInfoAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.eventbusEntity.ToMyUserInfoEntity;
import com.miviza.module.account.developUser.entity.DevelopUserInfoEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发展用户情况页
 *
 */

public class MyUserInfoActivity extends BaseActivity {


    @BindView(R.id.rvUserListInfo)
    RecyclerView rvUserListInfo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;

    /**
     * Created in initAdapter with no data, then filled or extended by the request callbacks.
     */
    private MyUserInfoAdapter adapter;
    /**
     * 1-based number of the page last requested; raised by load-more and lowered again when a
     * later page fails.
     */
    private int page;
    /**
     * Query key for every page request, set only by the sticky event handler.
     */
    private String phoneNumber;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_my_user_info;
    }

    /**
     * On API 23 and above, sets the light status bar flag so status bar icons draw dark; below
     * that only the base value is returned.
     */
    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate means a sticky event already posted is delivered during
        // this call, after the base class setup.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus holding a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getPhoneNumber(ToMyUserInfoEntity toMyUserInfoEntity) {
        tvName.setText("姓名：" + toMyUserInfoEntity.getName());
        tvPhoneNumber.setText("手机号码：" + toMyUserInfoEntity.getPhoneNumber());
        // Resetting to 1 makes the response replace the list instead of appending to it.
        page = 1;
        phoneNumber = toMyUserInfoEntity.getPhoneNumber();
        getDevelopUserInfoList();
    }

    @Override
    public void initView() {
        new CommonToolbar(this).setTitleText("发展用户情况")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initAdapter();
    }

    private void initAdapter() {
        rvUserListInfo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyUserInfoAdapter(this, R.layout.item_my_user_info, null);
        rvUserListInfo.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; the fail callback rolls it back so the same page
                // is asked for again next time.
                page++;
                getDevelopUserInfoList();
            }
        }, rvUserListInfo);
    }

    private void getDevelopUserInfoList() {
        // The callbacks read the page field when the response arrives, not the value at the time
        // of the request.
        HttpUtils.getDevelopUserInfoList(phoneNumber, page, this, new DefaultObserver<Response<DevelopUserInfoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<DevelopUserInfoEntity> developUserInfoResponse) {
                if (page == 1) {
                    adapter.setNewData(developUserInfoResponse.getResult().getBillList());
                    // With totalPage 3, page 3 ends loading and page 2 allows more; a totalPage of
                    // 0 also ends loading, since 1 >= 0.
                    if (page >= developUserInfoResponse.getResult().getTotalPage()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.addData(developUserInfoResponse.getResult().getBillList());
                    if (page >= developUserInfoResponse.getResult().getTotalPage()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<DevelopUserInfoEntity> response, String code, String message) {
                // Page 1 is never rolled back, so page stays at least 1; a failed page 3 returns
                // page to 2, so the next load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                adapter.loadMoreFail();
                ToastUtils.showShortToast(MyUserInfoActivity.this, "列表获取失败!请稍后再试!");
            }
        });
    }
}
