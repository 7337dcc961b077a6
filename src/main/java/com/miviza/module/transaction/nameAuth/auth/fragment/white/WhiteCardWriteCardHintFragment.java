/*
 * A hint screen fragment whose start button asks for the phone-state permission, checks the SIM
 * card, and moves the host activity to its next step only when a SIM is present and ready. If the
 * permission is refused, one of two dialogs appears: one retries the request, and the other, used
 * when the user chose not to be asked again, opens this app's settings page. The host is kept only
 * when it is a NameAuthActivity. Under any other host, the ready case only logs and does not
 * advance.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment.white;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentWhiteCardWriteCardHintBinding;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class WhiteCardWriteCardHintFragment extends BaseFragment {
    private FragmentWhiteCardWriteCardHintBinding binding;
    /**
     * Stays null when the host is not a NameAuthActivity, which is why the ready-SIM branch checks
     * it before calling nextFragment.
     */
    private NameAuthActivity activity;

    @Override
    public Object getLayoutID() {
        // Inflates through the view binding and hands the root view to BaseFragment as an Object;
        // initListener dereferences binding, so it relies on this having run first.
        binding = FragmentWhiteCardWriteCardHintBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        if (getActivity() instanceof NameAuthActivity){
            activity = (NameAuthActivity) getActivity();
        }
        initListener();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    private void initListener() {
        // The layout comes from the view binding, so ButterKnife never binds @OnClick here.
        binding.btnStart.setOnClickListener(v -> onClick());
    }

    @OnClick(R.id.btnStart)
    public void onClick() {
        // A fresh RxPermissions is built on every tap, so a retry from the denial dialog re-enters
        // here and starts a new request.
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission merged over all requested permissions; with
        // only READ_PHONE_STATE it carries that single result.
        rxPermissions.requestEachCombined(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            TelephonyManager mTelephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                            // hasIccCard is asked first, and getSimState is read only when a card
                            // is reported, to tell a ready card from an absent or locked one.
                            boolean isSimInsert = mTelephonyManager.hasIccCard();
                            if (isSimInsert) {
                                // Only SIM_STATE_READY advances the flow; ABSENT and every other
                                // state show a toast and leave the user on this page.
                                if (mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                                    XLog.d("写卡 -> 进入写卡页面:成功");
                                    if (activity != null){
                                        activity.nextFragment();
                                    }

                                } else if (mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                                    ToastUtils.showShortToast(getContext(), "无SIM卡");
                                    XLog.d("写卡 -> 进入写卡页面:无SIM卡");
                                } else {//TelephonyManager.SIM_STATE_PIN_REQUIRED、TelephonyManager.SIM_STATE_PUK_REQUIRED、TelephonyManager.SIM_STATE_NETWORK_LOCKED
                                    ToastUtils.showShortToast(getContext(), "SIM卡被锁定或未知的状态");
                                    XLog.d("写卡 -> 进入写卡页面:SIM卡被锁定或未知的状态");
                                }
                            } else {
                                ToastUtils.showShortToast(getContext(), "无SIM卡");
                                XLog.d("写卡写卡 -> 进入写卡页面:无SIM卡");
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            applyPermissionFail();
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings ,拒绝权限，且勾选了不再询问
                            applyPermissionFailAndUnable();
                        }
                    }
                });
    }

    private void intoNext() {
    }

    /**
     * 拒绝权限，且没有勾选不再询问时
     */
    public void applyPermissionFail() {
        String title = "需要获取相关权限，才能使用写卡功能";
        String leftBtnText = "取消";
        String rightBtnText = "再次申请";
        DialogUtils.selectDialog(getContext(), title, leftBtnText, rightBtnText,
                true,
                true,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Calling onClick again repeats the whole permission request and SIM
                        // check, then the static dismiss closes the current dialog.
                        onClick();
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * 拒绝权限并且已经勾选不再询问时
     */
    public void applyPermissionFailAndUnable() {
        String title = "需要获取相关权限，才能使用写卡功能";
        String leftBtnText = "取消";
        String rightBtnText = "再次申请";
        DialogUtils.selectDialog(getContext(), title, leftBtnText, rightBtnText,
                false,
                false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Instead of requesting again, the right button sends the user to this
                        // app's system settings page to grant the permission there.
                        AppUtils.intoAppDetailSetting(getContext());
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }
}
