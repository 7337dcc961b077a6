package com.miviza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * H5页面容器
 * The page comes either from the extras of start() (opened for a result, e.g. the signing page
 * with request code 9222) or from the sticky ToWebEntity posted before a plain start. isUrl true
 * loads the url; false shows the rich-text content. A page that calls jsBridge.getData(...) ends
 * the screen with RESULT_OK (e.g. signing done); backing out leaves RESULT_CANCELED.
 */
public class WebActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_IS_URL = "isUrl";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_CONTENT = "content";

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;//页面加载进度条（水平，细条）
    @BindView(R.id.webView)
    WebView webView;//网页内容

    private CommonToolbar toolbar;
    private String title;// 页面标题，为空时显示网页自身的标题

    public static void start(Activity activity, int requestCode, String title, boolean isUrl, String url, String content) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_IS_URL, isUrl);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_CONTENT, content);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Object getLayoutID() {
        return R.layout.activity_web;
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
        toolbar = new CommonToolbar(this)
                .setTitleText("")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
        initWebView();
        loadContent();
    }

    /**
     * Subclasses that know their own page override this instead of reading extras or the event.
     */
    protected void loadContent() {
        if (getIntent().hasExtra(EXTRA_IS_URL)) {
            showPage(getIntent().getStringExtra(EXTRA_TITLE), getIntent().getBooleanExtra(EXTRA_IS_URL, true),
                    getIntent().getStringExtra(EXTRA_URL), getIntent().getStringExtra(EXTRA_CONTENT));
        } else {
            // The sticky ToWebEntity is delivered during register.
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getData(ToWebEntity toWebEntity) {
        // Removed so that the next WebActivity does not show this page again.
        EventBus.getDefault().removeStickyEvent(toWebEntity);
        showPage(toWebEntity.getTitle(), toWebEntity.isUrl(), toWebEntity.getUrl(), toWebEntity.getContent());
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbLoading.setProgress(newProgress);
                pbLoading.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    toolbar.setTitleText(pageTitle);
                }
            }
        });
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");
    }

    /**
     * @param isUrl true 加载网址；false 显示富文本
     */
    protected void showPage(String title, boolean isUrl, String url, String content) {
        this.title = title;
        toolbar.setTitleText(TextUtils.isEmpty(title) ? "" : title);
        if (isUrl) {
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showShortToast(this, "页面地址为空");
                return;
            }
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, TextUtils.isEmpty(content) ? "" : content, "text/html", "utf-8", null);
        }
    }

    /**
     * 根据位置获取页面后显示
     * Show type "A" loads the entry's url with urlParams appended; any other shows its contents.
     * Only the first entry is used, as on the other screens.
     */
    protected void loadWebURL(String siteId, final String defaultTitle, final String urlParams) {
        HttpUtils.getWebURL(siteId, this, new DefaultObserver<Response<WebURLEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                if (response.getResult() == null || response.getResult().getNewsList() == null
                        || response.getResult().getNewsList().size() == 0) {
                    ToastUtils.showShortToast(WebActivity.this, "暂无内容!");
                    return;
                }
                WebURLEntity.NewsListBean bean = response.getResult().getNewsList().get(0);
                String pageTitle = TextUtils.isEmpty(bean.getRname()) ? defaultTitle : bean.getRname();
                if (TextUtils.equals("A", bean.getShowType())) {
                    showPage(pageTitle, true, bean.getToUrl() + urlParams, "");
                } else {
                    showPage(pageTitle, false, "", bean.getContents());
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String resultCode, String resultMessage) {
                ToastUtils.showShortToast(WebActivity.this, "页面加载失败!请稍后再试!");
            }
        });
    }

    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Called by the page when it is done (e.g. the agreement is signed).
     */
    private class JsBridge {
        @JavascriptInterface
        public void getData(String data) {
            // JavaScript calls arrive off the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }
}
