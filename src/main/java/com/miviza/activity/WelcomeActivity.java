/*
 * Runs the app's launch screen: it asks for privacy consent once, checks the server for a newer
 * version, and then either shows an update prompt or a timed ad before opening MainActivity.
 * Consent leads into getUpdateDate, which starts a 3-second countdown and the version request
 * together. An update branch cancels the countdown and goes through the permission request, the
 * download with its progress dialog, and the install. Any other outcome loads the ad while the
 * countdown runs on. The countdown, the skip button and the update dialogs all end in
 * judgeNextInto.
 */
package com.miviza.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.app.MyApp;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityWelcomeBinding;
import com.miviza.dialog.LoginHintDialog;
import com.miviza.dialog.MyProgressDialog;
import com.miviza.entity.UpdateInfoEntity;
import com.miviza.entity.WelcomePhotoEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.module.MainActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ActivityManager;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.InstallApkUtils;
import com.miviza.utils.LocationManager;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.SDCardUtils;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Des 开屏欢迎页
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "MyApp";
    private ActivityWelcomeBinding binding;
    private MyProgressDialog progressDialog;
    /**
     * Kept as fields because the permission callback, which can be re-run from the "request again"
     * dialog, reads them after the update dialog has closed.
     */
    private String downloadUrl;
    private String versionName;

    private String jumpUrl;//开屏广告跳转页面(点击图片时)

    /**
     * Null until getUpdateDate runs, so the skip handler checks for null before cancelling it.
     */
    private MyCount myCount;//开屏页定时器

    @Override
    public Object getLayoutID() {
        // The binding is created here and read by initView, the ad loader and the countdown, so
        // this must run before any of them.
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isUseCustomDensity() {
        return false;
    }

    @Override
    protected boolean translucentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not only on first creation, so returning to this screen starts
        // the consent check again.
        showProtocolHintDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, with its request and result codes, to InstallApkUtils, so the
        // install step started in installAPK can react to returned screens.
        InstallApkUtils.getInstance().handleActivityResult(WelcomeActivity.this, requestCode, resultCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSkip:  //点击跳过
                // Cancelling stops onFinish from calling judgeNextInto a second time after the
                // skip has already opened MainActivity.
                if (myCount != null) {
                    myCount.cancel();
                }
                judgeNextInto();
                break;
            case R.id.ivADOld:  //点击图片
                if (!TextUtils.isEmpty(jumpUrl)) {
                    // The countdown is cancelled so it does not move on to MainActivity behind the
                    // web page. The welcome screen itself is not finished here.
                    myCount.cancel();
                    // Posted as sticky so that WebActivity, which subscribes only after it starts,
                    // can still receive the target address.
                    EventBus.getDefault().postSticky(new ToWebEntity("", jumpUrl, true, ""));
                    startActivity(new Intent(WelcomeActivity.this, WebActivity.class));
                }
                break;
        }
    }

    @Override
    public void initView() {
        //点击事件监听
        binding.btnSkip.setOnClickListener(this);
        binding.ivADOld.setOnClickListener(this);
    }

    private void showProtocolHintDialog() {
        if (MyAppUtils.isPrivacyAgreement(getContext())) {
            getUpdateDate();
        } else {
            LoginHintDialog loginHintDialog = new LoginHintDialog();
            loginHintDialog.show(getSupportFragmentManager(), "LoginHintDialogFragment");
            loginHintDialog.setOnClickConfirmListener(new LoginHintDialog.OnClickConfirmListener() {
                @Override
                public void onClickConfirm() {
                    // The flag is saved before the update check starts, so closing the app at any
                    // later point does not show the dialog again.
                    SharedPreferencesUtils.putData(WelcomeActivity.this, "PrivacyAgreement", true);
                    getUpdateDate();
                    loginHintDialog.dismiss();
                }
            });
        }
    }

    /**
     * 获取欢迎页 开屏广告
     */
    private void getWelcomePhoto() {
        // When MyAppUtils.isDeBug() is true, no ad is requested and the app goes straight to
        // MainActivity, without waiting for the countdown.
        if (MyAppUtils.isDeBug()) {
            judgeNextInto();
        } else {
            binding.btnSkip.setVisibility(View.VISIBLE);
            binding.ivADOld.setVisibility(View.VISIBLE);
            binding.vADNew.setVisibility(View.GONE);  //隐藏新版广告页的布局
            HttpUtils.getWelcomePhoto(this, new DefaultObserver<Response<WelcomePhotoEntity>>() {
                @Override
                public void onRequestResultSuccess(final Response<WelcomePhotoEntity> response) {
                    // Only the first item of the returned list is used. An empty or missing result
                    // leaves the placeholder view, and the countdown still moves on by itself.
                    if (response.getResult() != null && response.getResult().getNewsList() != null && response.getResult().getNewsList().size() > 0) {
                        // Stored before the image is shown, so a tap on the ad view during the
                        // one-second delay already has a target.
                        jumpUrl = response.getResult().getNewsList().get(0).getToUrl();
                        //延时一秒钟加载图片
                        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).compose(WelcomeActivity.this.<Long>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Long>() {
                            // The timer runs on the io scheduler but delivers on the main thread,
                            // and it is bound to DESTROY so it cannot touch the binding after the
                            // screen is gone.
                            @Override
                            public void accept(Long aLong) throws Exception {
                                //显示广告页图片
                                HttpUtils.displayImage(WelcomeActivity.this, response.getResult().getNewsList().get(0).getAdUrl(), binding.ivADOld);
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onRequestResultFail(Response<WelcomePhotoEntity> response, String errorCode, String errorMessage) {
                }
            });
        }
    }

    /**
     * 获取APP是否需要更新
     */
    private void getUpdateDate() {
        // These initialisations run only after privacy consent, because both
        // showProtocolHintDialog branches reach them only through this method.
        MyApp.initUM(getApplication());  //初始化UM
        LocationManager.getInstance().init(null);  //初始化定位
        // The countdown lasts 3050 ms with ticks every 900 ms. Starting it before the request
        // means the ad and the version check share the same three seconds.
        myCount = new MyCount(WelcomeActivity.this, 3050, 900);
        myCount.start();
        HttpUtils.getUpdateDate(this, new DefaultObserver<Response<UpdateInfoEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<UpdateInfoEntity> response) {
                if (response.getResult() != null && response.getResult().getAppVersion() != null) {
                    if (judgeIsUpdate(response.getResult().getAppVersion().getVersionName(), response.getResult().getAppVersion().getVersionCode())) {
                        // The countdown is stopped before any update dialog appears, so the screen
                        // waits for the user instead of moving on after three seconds.
                        myCount.cancel();
                        // "B" shows a dialog the user can dismiss, and "C" shows a notice that
                        // offers to copy an address. Any other value, including null, gets a
                        // dialog that can only start the update.
                        if ("B".equals(response.getResult().getAppVersion().getIsForce())) {
                            showCanCancelHintDownloadDialog(response.getResult().getAppVersion().getVersionName(),
                                    response.getResult().getAppVersion().getDownloadUrl(), response.getResult().getAppVersion().getRemark());
                        } else if ("C".equals(response.getResult().getAppVersion().getIsForce())) {
                            showUpdateHintDialog(response.getResult().getAppVersion().getRemark());
                        } else {
                            showUnableCancelHintDownloadDialog(response.getResult().getAppVersion().getVersionName(),
                                    response.getResult().getAppVersion().getDownloadUrl(), response.getResult().getAppVersion().getRemark());
                        }
                    } else {
                        getWelcomePhoto();
                    }
                } else {
                    getWelcomePhoto();
                }
            }

            @Override
            public void onRequestResultFail(Response<UpdateInfoEntity> response, String errorCode, String errorMessage) {
                getWelcomePhoto();
            }
        });
    }

    /**
     * 判断是否更新APP
     *
     * @param appVersionName
     * @param appVersionCode
     */
    private boolean judgeIsUpdate(String appVersionName, String appVersionCode) {
        // An update is needed only if the names differ and the server code is higher. For example,
        // "2.1.0" with code 21 against a local "2.0.0" with code 20 returns true, while equal
        // names return false whatever the codes.
        return !appVersionName.equals(AppUtils.getVersionName(this)) && Integer.valueOf(appVersionCode) > AppUtils.getVersionCode(this);
    }

    /**
     * 显示更新提示框
     *
     * @param remark
     */
    private void showUpdateHintDialog(String remark) {
        // Full-width semicolons in the remark become line breaks, so "Fix A；Fix B" shows as two
        // lines. Both buttons end by opening MainActivity.
        DialogUtils.selectDialog(getActivity(), remark.replaceAll("；", "\n"), "关闭",
                "复制网址", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        judgeNextInto();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies a fixed address; the remark from the server does not change it.
                        cm.setText("https://app.example");
                        ToastUtils.showShortToast(getActivity(), "已复制到剪贴板");
                        DialogUtils.dismissSelectDialog();
                        judgeNextInto();
                    }
                });
    }

    /**
     * 显示可以取消的下载弹框
     *
     * @param appVersionName
     * @param downloadUrl
     * @param appRemark
     */
    private void showCanCancelHintDownloadDialog(String appVersionName, String downloadUrl, String appRemark) {
        this.downloadUrl = downloadUrl;
        versionName = appVersionName;
        DialogUtils.selectDialog(WelcomeActivity.this, appRemark.replaceAll("；", "\n"), "暂不更新",
                "确定更新", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Here the navigation starts before the dialog is dismissed, which is the
                        // reverse of the order used by the update button below.
                        judgeNextInto();
                        DialogUtils.dismissSelectDialog();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        applyPermission();
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * 显示不可以取消的下载弹框
     *
     * @param appVersionName
     * @param downloadUrl
     * @param appRemark
     */
    private void showUnableCancelHintDownloadDialog(String appVersionName, String downloadUrl, String appRemark) {
        this.downloadUrl = downloadUrl;
        versionName = appVersionName;
        // This overload has a single button, so the only way forward is the permission request and
        // download.
        DialogUtils.selectDialog(WelcomeActivity.this, appRemark.replaceAll("；", "\n"), "确定更新", false, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        applyPermission();
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * 申请权限
     */
    private void applyPermission() {
        // Each call builds a new RxPermissions bound to this activity. The retry dialog therefore
        // gets a fresh request.
        RxPermissions rxPermissions = new RxPermissions(WelcomeActivity.this);
        //请求存储权限
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Granting starts the download with the values stored by the update
                        // dialog.
                        if (permission.granted) {  //用户同意权限
                            downloadApk(versionName, downloadUrl);
                        } else if (permission.shouldShowRequestPermissionRationale) { //允许再次申请
                            applyPhotoPermissionFail();
                        } else {  //用户拒绝且不再提醒，去开启
                            applyPhotoPermissionFailAndUnable();
                        }
                    }
                });
    }

    /**
     * 申请存储权限失败且可再次申请
     */
    private void applyPhotoPermissionFail() {
        DialogUtils.selectDialog(WelcomeActivity.this, "需要获取相关权限，才可进行下载", "取消",
                "再次申请", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        // Cancelling exits the whole app rather than continuing to MainActivity,
                        // because the update cannot go ahead without storage access.
                        ActivityManager.getInstance().exitApp();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        applyPermission();
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * 申请存储权限失败且不可以再申请
     */
    private void applyPhotoPermissionFailAndUnable() {
        DialogUtils.selectDialog(WelcomeActivity.this, "需要获取相关权限，才可进行下载", "取消",
                "去开启", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        ActivityManager.getInstance().exitApp();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Opens this app's system settings page so the user can grant the
                        // permission by hand. The dialog closes, and nothing here repeats the
                        // request afterwards.
                        AppUtils.intoAppDetailSetting(WelcomeActivity.this);
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * 下载apk
     *
     * @param appVersionName
     * @param downloadUrl
     */
    private void downloadApk(String appVersionName, String downloadUrl) {
        File fileSaveDir = new File(SDCardUtils.getSDCardPath());
        String fileName = "FengXin_" + appVersionName + ".apk";
        // The target path is built by plain string joining, so it matches the directory only if
        // SDCardUtils.getSDCardPath() ends with a separator.
        File checkFile = new File(SDCardUtils.getSDCardPath() + fileName);
        if (!fileSaveDir.exists()) {
            fileSaveDir.mkdirs();
        }
        // An older copy with the same version name is removed so the new download does not resume
        // from or keep stale bytes.
        if (checkFile.exists()) {  //如果文件存在先删除
            checkFile.delete();
        }

        // Progress callbacks are limited to one every 30 ms, and setPassIfAlreadyCompleted(false)
        // makes the task download again even if it once finished.
        DownloadTask task = new DownloadTask.Builder(downloadUrl, fileSaveDir)
                .setFilename(fileName)
                .setMinIntervalMillisCallbackProcess(30) //回调频次每30毫秒回调一次
                .setPassIfAlreadyCompleted(false)  //即使已下载完成也重新下载
                .build();
        task.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                // The progress dialog is created when the task starts, so the progress callbacks
                // below update an existing dialog.
                showDownloadProgressDialog();
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                // The fraction is turned into a percent in editProgressDialog. For example, 512000
                // of 1024000 bytes gives 0.5, which shows as 50.
                editProgressDialog((float) currentOffset / totalLength);
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                // Only a completed download is installed. Every other end cause closes the dialog
                // and shows a "download failed" toast, and the user stays on this screen.
                if (cause == EndCause.COMPLETED) {
                    installAPK(task.getFile());
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.showShortToast(WelcomeActivity.this, "下载失败");
                }
            }
        });
    }

    /**
     * 安装apk
     *
     * @param file
     */
    private void installAPK(File file) {
        // The progress dialog is closed before handing the file to the installer, so it does not
        // cover the system install screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        InstallApkUtils.getInstance().installApk(WelcomeActivity.this, file);  //安装APK
    }

    /**
     * 显示下载弹框
     */
    private void showDownloadProgressDialog() {
        progressDialog = DialogUtils.showProgressDialog(WelcomeActivity.this);
    }

    /**
     * 编辑进度
     *
     * @param currentProgress
     */
    private void editProgressDialog(float currentProgress) {
        // The cast truncates, so 0.999 shows as 99 and only an exact 1.0 reaches 100.
        progressDialog.setCurrentProgress((int) (currentProgress * 100));
    }

    /**
     * 跳转下一页面
     */
    private void judgeNextInto() {
        // Calling finish removes the welcome screen from the back stack, so pressing back in
        // MainActivity does not return here.
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
    }

    /**
     * 计时器
     */
    class MyCount extends CountDownTimer {
        /**
         * Kept from the constructor, but onTick and onFinish work through the outer activity's
         * binding instead.
         */
        private Context context;

        public MyCount(Context context, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总时长,countDownInterval时间间隔
            this.context = context;
        }

        @Override
        public void onTick(long millisUntilFinished) {     //计时过程显示
            // Adding 450 before dividing by 1000 rounds the remaining time to whole seconds. For
            // example, about 3050 ms shows 3, and about 2150 ms gives 2600 / 1000, which shows 2.
            int count = (int) ((millisUntilFinished + 450) / 1000);
            binding.btnSkip.setText("点击跳过(" + count + ")");
        }

        @Override
        public void onFinish() {   //计时完毕时触发
            binding.btnSkip.setText("点击跳过(0)");
            // This is the automatic exit when the user neither skips nor taps the ad. Skipping,
            // tapping the ad and the update branch cancel the timer before it reaches this point.
            judgeNextInto();
        }
    }

}
