/*
 * Shows a news article in a WebView. initView only registers with EventBus; the sticky
 * ToNewsContentEntity is then delivered to getInfo on the main thread, which sets the toolbar
 * title and fetches the body by news id. The fetched HTML is loaded into the WebView, and
 * onDestroy unregisters from EventBus and destroys the WebView.
 */
package com.miviza.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityNewsContentBinding;
import com.miviza.entity.NewsContentEntity;
import com.miviza.eventbusEntity.ToNewsContentEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻详情页
 * The title and news id come from the sticky ToNewsContentEntity that NewsListActivity posts; the
 * rich-text body is fetched with getNewsContent.
 */
public class NewsContentActivity extends BaseActivity {

    private ActivityNewsContentBinding binding;

    @Override
    public Object getLayoutID() {
        // The binding is inflated here, so binding.webView exists before any callback touches it;
        // the root view is returned, not a layout id.
        binding = ActivityNewsContentBinding.inflate(getLayoutInflater());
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
        // A sticky event that was already posted is delivered right at registration, so getInfo
        // may run before initView returns.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        binding.webView.destroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getInfo(ToNewsContentEntity toNewsContentEntity) {
        // Removing the sticky event stops a later registration from receiving the same article
        // again.
        EventBus.getDefault().removeStickyEvent(toNewsContentEntity);
        new CommonToolbar(this)
                .setTitleText(toNewsContentEntity.getTitle())
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        getNewsContent(toNewsContentEntity.getNewsId());
    }

    private void getNewsContent(String newsId) {
        HttpUtils.getNewsContent(newsId, this, new DefaultObserver<Response<NewsContentEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<NewsContentEntity> response) {
                // A null result, or contents that are null or empty, counts as no content, and the
                // WebView then stays blank.
                if (response.getResult() == null || TextUtils.isEmpty(response.getResult().getContents())) {
                    ToastUtils.showShortToast(NewsContentActivity.this, "暂无内容!");
                    return;
                }
                // Contents are loaded as HTML in UTF-8 with a null base URL, so relative links and
                // resources have no real origin to resolve against.
                binding.webView.loadDataWithBaseURL(null, response.getResult().getContents(), "text/html", "utf-8", null);
            }

            @Override
            public void onRequestResultFail(Response<NewsContentEntity> response, String code, String message) {
                ToastUtils.showShortToast(NewsContentActivity.this, "内容获取失败!请稍后再试!");
            }
        });
    }
}
