/*
 * Shows the user's number segments as a paged list and opens a help page from the toolbar.
 * initView sets up the adapter, sets page to 1 and loads the first page. The adapter's load-more
 * callback raises page and calls getData again. Each response either replaces the list (page 1) or
 * appends to it, and tells the adapter whether more pages may follow. The help button fetches a
 * page description by type and passes it to WebActivity through a sticky EventBus event posted
 * before the activity starts.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.MyNumberSegmentAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.MyNumberSegmentEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 我的号段
 * </pre>
 */
public class MyNumberSegmentActivity extends BaseActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * 适配器
     */
    private MyNumberSegmentAdapter adapter;
    /**
     * 页数
     */
    private int page;


    @Override
    protected int setStatusBarColor() {
        // The light-status-bar flag, which gives dark status bar icons, exists only from API 23
        // (M), so older devices just get the base colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏为白色(有背景颜色的情况)及字体为深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }
    @Override
    public Object getLayoutID() {
        return R.layout.activity_my_number_segment;
    }

    @Override
    public void initView() {
        //自定义标题栏
        new CommonToolbar(this).setTitleText("我的号段")
                .setLeftPicture(R.drawable.toolbar_return)
                .setRightText("帮助说明", R.color.colorPrimary)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转网页
                getWebURL("HD"); // HD 帮助说明
            }
        });

        // The adapter must exist before getData runs, because its callback writes into it; setting
        // page to 1 makes the first response replace the list.
        initAdapter();
        page = 1;
        getData();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyNumberSegmentAdapter(R.layout.item_my_number_segment, null);
        rvList.setAdapter(adapter);
        // Passing rvList lets the adapter call this when the list is scrolled to its end; page is
        // raised before the request, so getData asks for the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData();
            }
        }, rvList);
    }

    /**
     * 获取我的号段数据
     */
    private void getData() {
        HttpUtils.getMyNumberSegmentData(page, this, new DefaultObserver<Response<MyNumberSegmentEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<MyNumberSegmentEntity> response) {
                // A non-null segment list is shown even when it is empty; an empty first page
                // clears the list, and the size check below ends loading.
                if (response.getResult().getDeptSegmentInfo()!=null&&response.getResult().getDeptSegmentInfo().getDeptSegmentList()!=null){
                    if (page == 1) {
                        adapter.setNewData(response.getResult().getDeptSegmentInfo().getDeptSegmentList());
                        // Fewer than 10 items is treated as the last page. For example, 10 items
                        // on page 1 keeps load-more active and asks for page 2, and 4 items on
                        // page 2 end it.
                        if(response.getResult().getDeptSegmentInfo().getDeptSegmentList().size()<10){
                            adapter.loadMoreEnd();
                        }else {
                            adapter.loadMoreComplete();
                        }

                    } else {
                        adapter.addData(response.getResult().getDeptSegmentInfo().getDeptSegmentList());
                        if(response.getResult().getDeptSegmentInfo().getDeptSegmentList().size()<10){
                            adapter.loadMoreEnd();
                        }else {
                            adapter.loadMoreComplete();
                        }
                    }
                }else {
                    // When there is no list, the shown rows are cleared with a 暂无内容 toast only if
                    // segment info is missing or reports 0 total pages. Otherwise the rows already
                    // loaded stay and loading just ends.
                    if (response.getResult().getDeptSegmentInfo()==null||response.getResult().getDeptSegmentInfo().getTotalPage()==0) {
                        adapter.setNewData(null);
                        ToastUtils.showShortToast(getContext(), "暂无内容!");
                    }
                    adapter.loadMoreEnd();
                }


            }

            @Override
            public void onRequestResultFail(Response<MyNumberSegmentEntity> response, String errCode, String errMsg) {
                // Ending load-more on failure stops any further automatic page requests.
                adapter.loadMoreEnd();
            }
        });
    }
    /**
     * 获取网页内容并跳转
     *
     */
    private void getWebURL(String type) {
        HttpUtils.getWebURL(type, this, new DefaultObserver<Response<WebURLEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                // Only the first news item is used. Show type A opens its toUrl as a web page, and
                // any other type shows its contents directly. If the url or contents for the
                // chosen type is empty, the method returns without opening anything.
                if (response.getResult() != null && response.getResult().getNewsList().size() != 0) {
                    if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {//跳转网页
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) {
                            return;
                        }
                        // The event is posted as sticky so WebActivity can still receive it after
                        // it registers with EventBus; an empty rname becomes an empty title.
                        EventBus.getDefault().postSticky(new ToWebEntity(
                                TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                                response.getResult().getNewsList().get(0).getToUrl()
                                , true, ""));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    } else {//直接显示
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                            return;
                        }
                        EventBus.getDefault().postSticky(new ToWebEntity(
                                TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                                ""
                                , false, response.getResult().getNewsList().get(0).getContents()));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    }
                }

            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String errCode, String errMsg) {
                // A failed request only shows this toast, and no page is opened.
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });
    }
}
