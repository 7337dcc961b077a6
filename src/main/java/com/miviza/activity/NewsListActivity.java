/*
 * Lists news of one type, page by page. The type, toolbar title, adapter and first request are all
 * set up when a sticky ToNewsListEntity event arrives, so initView does nothing. Scrolling to the
 * end increments page and requests the next page. A page with fewer than 10 items is treated as
 * the last. Tapping an item posts a sticky ToNewsContentEntity carrying the title and the item id,
 * then opens NewsContentActivity.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.NewsListAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.NewsListEntity;
import com.miviza.eventbusEntity.ToNewsContentEntity;
import com.miviza.eventbusEntity.ToNewsListEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻列表页
 *
 */

public class NewsListActivity extends BaseActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    private NewsListAdapter adapter;// 新闻列表适配器
    private String type;// 新闻类型
    private int page;// 页码
    private String title;// 页面标题

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each event builds a new toolbar and adapter and starts again at page 1, so a repeated event
     * discards the rows already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getInfo(ToNewsListEntity toNewsListEntity) {
        type = toNewsListEntity.getType();
        // Only an exact "H" gives the industry title; any other value, null included, gives the
        // company news title. The same title is handed on to the content page.
        title = "H".equals(toNewsListEntity.getType()) ? "行业信息" : "企业新闻";
        new CommonToolbar(this)
                .setTitleText(title)
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        page = 1;
        initAdapter();
        getNewsList(page);
    }

    @Override
    public void initView() {

    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsListAdapter(this, null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's adapter field, because the parameter shadows it; the id is
                // turned into a string by concatenation.
                String newsId = NewsListActivity.this.adapter.getItem(position).getId() + "";
                // Posted as sticky before the activity starts, so the content page still receives
                // it when it registers later.
                EventBus.getDefault().postSticky(new ToNewsContentEntity(title, newsId));
                Intent intent = new Intent(NewsListActivity.this, NewsContentActivity.class);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getNewsList(page);
            }
        }, rvList);
    }

    /**
     * The final page parameter is captured by the callbacks, so each response is handled for the
     * page it was requested for. It shadows the field, hence NewsListActivity.this.page below.
     */
    private void getNewsList(final int page) {
        HttpUtils.getNewsList(type, page + "", this, new DefaultObserver<Response<NewsListEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<NewsListEntity> newsListResponse) {
                if (newsListResponse.getResult().getNewsList() != null) {
                    if (page == 1) {
                        adapter.setNewData(newsListResponse.getResult().getNewsList());
                        // With 7 items loading ends; with exactly 10 it stays open, and the next
                        // request may return a null list, which ends it there.
                        if (newsListResponse.getResult().getNewsList().size() < 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        adapter.addData(newsListResponse.getResult().getNewsList());
                        if (newsListResponse.getResult().getNewsList().size() < 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    // A null list always ends loading; the empty-content toast is shown only when
                    // totalPage is 0.
                    if (newsListResponse.getResult().getTotalPage() == 0) {
                        ToastUtils.showShortToast(NewsListActivity.this, "暂无内容!");
                    }
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onRequestResultFail(Response<NewsListEntity> response, String code, String message) {
                ToastUtils.showShortToast(NewsListActivity.this, "列表获取失败!请稍后再试!");
                // A failed first page only shows the toast. A later page resets the field to the
                // previous page and marks the load as failed so the user can retry.
                if (page > 1) {
                    NewsListActivity.this.page = page - 1;
                    adapter.loadMoreFail();
                }
            }
        });
    }
}
