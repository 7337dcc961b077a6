/*
 * Collects an ICCID for real-name authentication, either typed in or scanned through a camera
 * capture screen, and then runs a chain of three requests before moving to the next screen. A
 * search clears the cached sign ID and, outside debug mode, checks the Android version, the phone
 * brand and the SIM state. It then checks the input length and the protocol checkbox and calls
 * queryNameAuthIccid. That call's success stores the entity, which isPhotoICCIDNameAuth and then
 * isNeedSign read in turn; any failure shows the server message in a dialog and ends the chain.
 * intoNext caches the result in UserDataManager and opens either the appointment screen or the
 * authentication screen.
 */
package com.miviza.module.transaction.nameAuth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.activity.WebActivity;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityNameAuthIccidBinding;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.dialog.FraudHintDialog;
import com.miviza.entity.HttpResultStringEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.module.openCar.dialog.OpenCardHintDialog;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.module.transaction.nameAuth.auth.entity.NameAuthIccidEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.EquipmentInfoUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证录入ICCID界面
 */
public class NameAuthIccidActivity extends BaseActivity {
    private ActivityNameAuthIccidBinding binding;
    /**
     * Set only from the first query's result; isPhotoICCIDNameAuth, isNeedSign and intoNext all
     * dereference it, so they may run only after that query has succeeded.
     */
    private NameAuthIccidEntity nameAuthIccidEntity;// 实名认证ICCID实体
    /**
     * Cleared to null on every search and never assigned another value in this class.
     */
    private String signID;// 签名ID
    /**
     * Raw string from the server; intoNext turns it into a boolean by comparing it with "A", so
     * null or any other value means no ICCID photo.
     */
    private String isPhotoICCIDNameAuth;// 是否需要拍摄ICCID

    @Override
    protected int setStatusBarColor() {
        // The light status bar flag needs API 23 or later; on older versions only the base class's
        // colour is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        // The binding created here is used by initView, the listeners and the result handler, so
        // the layout must be inflated before any of them runs.
        binding = ActivityNameAuthIccidBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == RESULT_OK) {
            // 111 is the request code passed to startActivityForResult in applyPhotoPermission, so
            // only results from CaptureActivity are handled here.
            if (111 == requestCode && null != data) {
                Bundle bundle = data.getExtras();
                // A successful result with no extras is ignored without a message.
                if (null == bundle) return;
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString(CodeUtils.RESULT_STRING);
                    if (!TextUtils.isEmpty(result)) {
                        // The scanned text replaces the field's content as it is; length and
                        // format are checked only when the user taps search.
                        binding.etICCID.setText(result);
                    } else {
                        ToastUtils.showLongToast(getContext(), "解析失败，请扫描对应的条形码");
                    }
                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    ToastUtils.showShortToast(getContext(), "解析二维码失败");
                }
            }
        }
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("实名认证")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // 初始化协议文本
        initProtocolText();
        // Listeners are bound after the protocol text is built, and the fraud dialog is shown last
        // so it sits above the finished screen.
        initListener();
        //显示防诈骗弹框
        showFraudHintDialog();
    }


    private void initListener() {
        // ICCID扫描
        binding.ivIdentify.setOnClickListener(v -> applyPhotoPermission());
        // 查询
        binding.btnSearch.setOnClickListener(v -> onClickSearch());
    }

    /**
     * requestEachCombined emits one combined Permission for camera and storage, so granted is true
     * only when both are granted and the scanner opens only then.
     */
    void applyPhotoPermission() {
        ///相机和读写权限同时申请
        new RxPermissions(this).requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // 全部同意后调用
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, 111);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 只要有一个拒绝后调用
                    applyPhotoPermissionFail();
                } else {
                    // 只要有一个选择：不再提示后调用
                    applyPhotoPermissionFailAndUnable();
                }
            }
        });
    }

    public void applyPhotoPermissionFail() {
        // The retry button calls applyPhotoPermission again, so another refusal shows this dialog
        // again.
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可拍摄", "取消", "再次申请", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                applyPhotoPermission();
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    /**
     * Used when the user chose not to be asked again, so the system prompt would not appear; the
     * second button opens the app's detail settings page instead.
     */
    public void applyPhotoPermissionFailAndUnable() {
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可拍摄", "取消", "去开启", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                AppUtils.intoAppDetailSetting(getContext());
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    private void onClickSearch() {
        // Both the cached and the local sign ID are cleared before any validation, so even a
        // search that is rejected drops the earlier value.
        UserDataManager.getInstance().setSignID(null);
        signID = null;
        // 调试模式下不检查
        if (!MyAppUtils.isDeBug()) {
            // check returns true when the device cannot continue and has already shown its own
            // dialog or toast, so the search just stops here.
            if (check()) return;
        }

        String iccid = binding.etICCID.getText().toString().trim();
        if (TextUtils.isEmpty(iccid)) {
            ToastUtils.showShortToast(getContext(), "请输入ICCID号！");
            return;
        }
        // Only a minimum length of 19 is enforced after trimming: an 18-character entry is
        // rejected with this toast, while longer input or input with letters goes to the server.
        if (iccid.length() < 19) {
            ToastUtils.showLongToast(getContext(), "ICCID位数不够，请输入正确的ICCID号！");
            return;
        }
        if (!binding.cbProtocol.isChecked()) {
            ToastUtils.showShortToast(getContext(), "请阅读并同意入网协议");
            return;
        }
        HttpUtils.queryNameAuthIccid(iccid, new DefaultObserver<Response<NameAuthIccidEntity>>(NameAuthIccidActivity.this) {
            @Override
            public void onRequestResultSuccess(Response<NameAuthIccidEntity> data) {
                nameAuthIccidEntity = data.getResult();
                // The employee ID is cached globally before the next request is sent.
                UserDataManager.getInstance().setCacheEmployeeId(nameAuthIccidEntity.getEmployeeId());

                // 查询是否需要拍摄ICCID
                isPhotoICCIDNameAuth();
            }

            @Override
            public void onRequestResultFail(Response<NameAuthIccidEntity> data, @Nullable String code, @Nullable String msg) {
                showErrorDialog(msg);
            }
        });
    }

    /**
     * 查询是否需要拍摄ICCID
     */
    private void isPhotoICCIDNameAuth() {
        // Reads the department ID from the entity stored by queryNameAuthIccid, so this request
        // must follow that query's success.
        HttpUtils.isPhotoICCIDNameAuth(nameAuthIccidEntity.getDepartmentId(), this, new DefaultObserver<Response<HttpResultStringEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<HttpResultStringEntity> data) {
                // Stored so that intoNext, which runs only after the sign check, can decide
                // whether an ICCID photo is needed.
                isPhotoICCIDNameAuth = data.getResult().getResult();
                isNeedSign();
            }

            @Override
            public void onRequestResultFail(Response<HttpResultStringEntity> data, @Nullable String code, @Nullable String msg) {
                showErrorDialog(msg);
            }
        });
    }

    /**
     * 查询是否需要签名
     */
    private void isNeedSign() {
        HttpUtils.isNeedSign(nameAuthIccidEntity.getSourceSite(), nameAuthIccidEntity.getPhoneNumber(), nameAuthIccidEntity.getDepartmentId(), null,
                nameAuthIccidEntity.getBundleName(), NameAuthIccidActivity.this, new DefaultObserver<Response<HttpResultStringEntity>>() {
                    @Override
                    public void onRequestResultSuccess(Response<HttpResultStringEntity> data) {
                        // needSign is true only when the result string equals "A"; a null result,
                        // an empty string or any other value such as "B" gives false, and the user
                        // still proceeds.
                        if (data.getResult() != null && !TextUtils.isEmpty(data.getResult().getResult()) && TextUtils.equals("A", data.getResult().getResult())) {
                            intoNext(true);
                        } else {
                            intoNext(false);
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<HttpResultStringEntity> data, @Nullable String code, @Nullable String msg) {
                        showErrorDialog(msg);
                    }
                });
    }

    /**
     * 跳转实名认证page
     *
     * @param needSign 电子签名
     */
    private void intoNext(boolean needSign) {
        // 是否需要拍摄ICCID
        nameAuthIccidEntity.setNeedPhotoICCID(TextUtils.equals("A", isPhotoICCIDNameAuth));

        // 部门ID
        UserDataManager.getInstance().setDepartmentId(nameAuthIccidEntity.getDepartmentId());

        // The entity is kept in UserDataManager as well as being passed to the next screen.
        UserDataManager.getInstance().setNameAuthIccidEntity(nameAuthIccidEntity);
        // For a reservation the reservation time is cached and this screen is finished; the other
        // branch leaves this screen on the back stack so the user can return to enter another
        // ICCID.
        if (nameAuthIccidEntity.isReservate()) {
            UserDataManager.getInstance().setCacheString(nameAuthIccidEntity.getReservateTime());
            NameAuthAppointmentActivity.startActivity(this, nameAuthIccidEntity, needSign);
            finish();
        } else {
            // 实名认证
            NameAuthActivity.startActivity(this, nameAuthIccidEntity, needSign, false, null, null);
        }
    }

    /**
     * Both buttons only dismiss the dialog, so the user stays on this screen and can correct the
     * ICCID and search again.
     */
    private void showErrorDialog(String errorStr) {
        CommonHintNewDialog.show(getSupportFragmentManager(), null, errorStr, new CommonHintNewDialog.OnClickListener() {
            @Override
            public void onClickClose(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClickConfirm(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The three pieces are appended to whatever text the checkbox already has; without the
     * LinkMovementMethod set at the end, the clickable spans would not receive taps.
     */
    private void initProtocolText() {
        SpannableStringBuilder ssb1 = new SpannableStringBuilder("我已认真阅读并同意");
        SpannableStringBuilder ssb2 = new SpannableStringBuilder("《星联入网协议及法律责任风险提示告知书》");
        // The span covers the whole bracketed title, from 0 to its length, and exclusive bounds
        // keep it from spreading to text appended next to it.
        ssb2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link with the primary colour and removes the default underline.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                getWebURL("H2");
            }
        }, 0, ssb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder ssb3 = new SpannableStringBuilder("、《网络服务升级告知书》");
        ssb3.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                getWebURL("H3");
            }
        }, 0, ssb3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.cbProtocol.append(ssb1);
        binding.cbProtocol.append(ssb2);
        binding.cbProtocol.append(ssb3);
        binding.cbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 获取地址
     *
     * @param type H2-入网协议及风险提示   H3-网络服务升级告知
     */
    private void getWebURL(String type) {
        // Only the first item of the returned news list is used.
        HttpUtils.getWebURL(type, this, new DefaultObserver<Response<WebURLEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> data) {
                if (data.getResult() != null && data.getResult().getNewsList().size() != 0) {
                    // When showType equals "A", WebActivity is given the item's URL with the flag
                    // true; otherwise it gets an empty URL, the flag false and the item's
                    // contents. In either case an empty required field means nothing opens.
                    if ("A".equals(data.getResult().getNewsList().get(0).getShowType())) {
                        if (TextUtils.isEmpty(data.getResult().getNewsList().get(0).getToUrl()))
                            return;
                        // The event is posted as sticky before WebActivity starts, so it is still
                        // held by EventBus when that activity subscribes; a missing title becomes
                        // an empty string.
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(data.getResult().getNewsList().get(0).getRname()) ? "" : data.getResult().getNewsList().get(0).getRname(), data.getResult().getNewsList().get(0).getToUrl(), true, ""));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    } else {
                        if (TextUtils.isEmpty(data.getResult().getNewsList().get(0).getContents()))
                            return;
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(data.getResult().getNewsList().get(0).getRname()) ? "" : data.getResult().getNewsList().get(0).getRname(), "", false, data.getResult().getNewsList().get(0).getContents()));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    }
                }

            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> data, @Nullable String code, @Nullable String msg) {
                // Any failure only shows a toast and opens no page.
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });
    }

    /**
     * 1.检测手机兼容性
     * 2.检测手机是否插卡
     *
     * @return 如果手机兼容不同或者没插卡的话返回true 不能进行下一步 否则就是可以进行下一步
     */
    private boolean check() {

        // Devices below API 28 are refused with a dialog before the brand or SIM is checked.
        if (Build.VERSION.SDK_INT < 28) {
            showErrorHintDialog("对不起！您的手机暂不支持白卡写卡功能，" +
                    "请您更换系统版本更高的安卓手机后再试，" +
                    "给您带来的不便，深表歉意。");
            return true;
        }

        String brand = EquipmentInfoUtils.getPhoneBrand();
        // The brand comparison ignores case, so "HUAWEI" and "huawei" are refused as well.
        if ("Huawei".equalsIgnoreCase(brand)) {
            showErrorHintDialog("对不起！您的手机暂不支持白卡写卡功能，请您更换非华为机型的安卓手机后再试，" +
                    "给您带来的不便，深表歉意。");
            return true;
        }

        // 判断手机有无插卡
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Version and brand failures show a dialog, while the SIM failures below only show a
        // toast.
        boolean isSimReady = tm.hasIccCard();//false表示没有SIM卡
        //获取sim卡状态
        if (isSimReady) {
            int simState = tm.getSimState();
            // Only SIM_STATE_READY lets the search go on; SIM_STATE_ABSENT asks for a card, and
            // every other state, for example PIN required or network locked, gets the locked or
            // unknown message.
            switch (simState) {
                case TelephonyManager.SIM_STATE_READY://可用
                    return false;
                case TelephonyManager.SIM_STATE_ABSENT: //没插卡
                    ToastUtils.showShortToast(getContext(), "请插入SIM卡");
                    return true;
                default://锁定或未知状态
                    ToastUtils.showShortToast(getContext(), "SIM卡被锁定或未知的状态");
                    return true;
            }
        } else {
            ToastUtils.showShortToast(getContext(), "请插入SIM卡");
            return true;
        }
    }

    /**
     * 显示错误提示弹框
     *
     */
    private void showErrorHintDialog(String result) {
        // The title and message reach the dialog through its arguments under the keys "title" and
        // "content".
        OpenCardHintDialog hintDialog = new OpenCardHintDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "提示");
        bundle.putString("content", result);
        hintDialog.setArguments(bundle);
        hintDialog.show(getSupportFragmentManager(), "OpenCardHintDialog");
        // The listener is attached after show() is called; both buttons only dismiss, so the user
        // stays on this screen.
        hintDialog.setListener(new OpenCardHintDialog.OnClickListener() {
            @Override
            public void onClickClose(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClickConfirm(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示防诈骗弹框
     *
     */
    private void showFraudHintDialog() {
        // Confirming only dismisses the dialog, but closing it also finishes the activity, so the
        // ICCID can be entered only after the warning is accepted.
        FraudHintDialog.show(getSupportFragmentManager(), new FraudHintDialog.OnClickListener() {
            @Override
            public void clickSubmit(FraudHintDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void clickClose(FraudHintDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
    }
}
