/*
 * Shows the installed version and turns each tap on this screen into one action: an agreement page
 * looked up by its position code, a debug toggle, an update check, the version history screen or
 * the phone dialer. initView sets up the toolbar and version text and shows the debug switches
 * only when MyAppUtils.isDeBug() is true. The two toggles write static fields of RequestConstant,
 * so the chosen host and amount mode stay in effect for the rest of the process after this screen
 * closes. showSwitchText is the single place that turns those flags into label text, and it runs
 * after every toggle.
 */
package com.miviza.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.entity.UpdateInfoEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.RequestConstant;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

/**
 * 关于
 * Version, the four agreements (X1, X2 as on the login screen, Y5, H1 as on the registration
 * screen), update check, version history and the service phone. The two switches (official/test
 * host, real/test payment amount) are shown only in debug builds.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvVersion)
    TextView tvVersion;//当前版本：V1.0.0
    @BindView(R.id.tvProtocol1)
    TextView tvProtocol1;//《云帆移动软件服务协议》
    @BindView(R.id.tvProtocol2)
    TextView tvProtocol2;//《用户协议与隐私政策》
    @BindView(R.id.tvProtocol3)
    TextView tvProtocol3;//《营业厅协议》
    @BindView(R.id.tvProtocol4)
    TextView tvProtocol4;//《营业厅注册协议》
    @BindView(R.id.tvChangeMoney)
    TextView tvChangeMoney;//切换支付金额（调试）
    @BindView(R.id.tvChangeBaseUrl)
    TextView tvChangeBaseUrl;//切换服务器环境（调试）
    // tvUpload 检查更新, tvVersionHistory 版本记录, tvCall 客服电话 are bound for clicks only.

    @Override
    public Object getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected int setStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older versions keep the
        // default status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("关于")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The name gets a "V" prefix, so a versionName of "1.2.0" shows as "当前版本：V1.2.0".
        tvVersion.setText("当前版本：V" + AppUtils.getVersionName(this));
        // GONE rather than INVISIBLE, so in release builds the hidden switches also take up no
        // space.
        tvChangeMoney.setVisibility(MyAppUtils.isDeBug() ? View.VISIBLE : View.GONE);
        tvChangeBaseUrl.setVisibility(MyAppUtils.isDeBug() ? View.VISIBLE : View.GONE);
        // Runs once at start so the labels match the current static flags before the first toggle.
        showSwitchText();
    }

    @OnClick({R.id.tvProtocol1, R.id.tvProtocol2, R.id.tvProtocol3, R.id.tvProtocol4, R.id.tvChangeMoney,
            R.id.tvChangeBaseUrl, R.id.tvUpload, R.id.tvVersionHistory, R.id.tvCall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvProtocol1:
                AppUtils.getWebURL("X1");
                break;
            case R.id.tvProtocol2:
                AppUtils.getWebURL("X2");
                break;
            case R.id.tvProtocol3:
                AppUtils.getWebURL("Y5");
                break;
            case R.id.tvProtocol4:
                AppUtils.getWebURL("H1");
                break;
            case R.id.tvChangeMoney://切换支付金额
                // Only the flag flips here; the label is redrawn from the new value by the next
                // call.
                RequestConstant.IS_ACTUAL_MONEY = !RequestConstant.IS_ACTUAL_MONEY;
                showSwitchText();
                break;
            case R.id.tvChangeBaseUrl://切换服务器环境
                RequestConstant.IS_OFFICIAL = !RequestConstant.IS_OFFICIAL;
                // BASE_URL and IMAGE_BASE_URL are both chosen from the same IS_OFFICIAL value, so
                // the API host and the image host always switch together; after a flip from
                // official to test, both take the TEST_ constants.
                RequestConstant.BASE_URL = RequestConstant.IS_OFFICIAL ? RequestConstant.OFFICIAL_BASE_URL : RequestConstant.TEST_BASE_URL;
                RequestConstant.IMAGE_BASE_URL = RequestConstant.IS_OFFICIAL ? RequestConstant.OFFICIAL_IMAGE_BASE_URL : RequestConstant.TEST_IMAGE_BASE_URL;
                showSwitchText();
                break;
            case R.id.tvUpload://检查更新
                getUpdateDate();
                break;
            case R.id.tvVersionHistory://版本记录
                startActivity(new Intent(this, VersionHistoryActivity.class));
                break;
            case R.id.tvCall://客服电话，号码即控件文字
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The dialed number is the tapped view's own text, so tvCall must be a TextView.
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                intent.setData(Uri.parse("tel:" + ((TextView) view).getText().toString()));
                startActivity(intent);
                break;
        }
    }

    private void showSwitchText() {
        tvChangeMoney.setText(RequestConstant.IS_ACTUAL_MONEY ? "当前：真实金额" : "当前：测试金额");
        tvChangeBaseUrl.setText(RequestConstant.IS_OFFICIAL ? "当前：正式环境" : "当前：测试环境");
    }

    /**
     * 检查更新：有新版本时提示，确定后在浏览器中下载
     */
    private void getUpdateDate() {
        HttpUtils.getUpdateDate(this, new DefaultObserver<Response<UpdateInfoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<UpdateInfoEntity> response) {
                // A missing result and a missing appVersion both become null, and null is handled
                // like "already up to date".
                final UpdateInfoEntity.AppVersionBean version = response.getResult() == null ? null : response.getResult().getAppVersion();
                // An update is offered only when the server's versionName differs and its
                // versionCode is strictly greater. For example, server code "12" against installed
                // 11 with a different name opens the dialog, while the same name shows the toast
                // even if the code is higher. A versionCode that is not numeric makes
                // Integer.valueOf throw.
                if (version == null || version.getVersionName().equals(AppUtils.getVersionName(AboutActivity.this))
                        || Integer.valueOf(version.getVersionCode()) <= AppUtils.getVersionCode(AboutActivity.this)) {
                    ToastUtils.showShortToast(AboutActivity.this, "已是最新版本");
                    return;
                }
                // Full-width semicolons in the remark become line breaks, so "修复问题；优化体验" shows as
                // two lines. "暂不更新" only closes the dialog.
                DialogUtils.selectDialog(AboutActivity.this, version.getRemark().replaceAll("；", "\n"), "暂不更新",
                        "确定更新", true, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                                // The dialog is dismissed before the browser opens the download
                                // URL, so it is not left showing when the user returns.
                                AppUtils.intoBrowser(AboutActivity.this, version.getDownloadUrl());
                            }
                        });
            }

            @Override
            public void onRequestResultFail(Response<UpdateInfoEntity> response, String errorCode, String errorMessage) {
                // Every failure shows the same toast; errorCode and errorMessage are not shown to
                // the user.
                ToastUtils.showShortToast(AboutActivity.this, "检查更新失败!请稍后再试!");
            }
        });
    }
}
