/*
 * Screen that looks up a phone number, then checks a customer's name and ID number before opening
 * the reservation screen. The search button validates the typed number locally and then asks the
 * server about it. The first entry returned is kept in phoneNumberEntity only when the result code
 * is "0000" and its srState is not "A"; every other outcome clears the field. The verify button
 * needs a non-null phoneNumberEntity, so a search must succeed first. On "0000" it starts
 * PhoneNumberReservationActivity with the entry, the name, the ID and whether the result equals
 * "Y".
 */
package com.miviza.module.transaction.phoneNumberReservation;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityPhoneNumberReservationQueryBinding;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;

/**
 * 功能: 号码预约查询界面
 */
public class PhoneNumberReservationQueryActivity extends BaseActivity {
    /**
     * Set in getLayoutID. Every later access to the input fields and buttons goes through this
     * binding.
     */
    private ActivityPhoneNumberReservationQueryBinding binding;
    /**
     * The number chosen by the last search; null means no usable number. Empty input, a bad
     * format, a failed request or a number that is already taken all reset it, and the verify step
     * refuses to send a request while it is null.
     */
    private PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity;
    private boolean isQueryPhoneNumber;

    @Override
    public Object getLayoutID() {
        // Inflates without a parent and returns the root view, so the views the click handlers
        // read belong to this same binding instance.
        binding = ActivityPhoneNumberReservationQueryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int setStatusBarColor() {
        //android6.0以后可以对状态栏文字颜色和图标进行修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This call sets the decor view's whole flag value to this single flag, replacing any
            // other system UI flags. The base class still supplies the colour.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The title text is fixed, and the left arrow just finishes this activity.
        new CommonToolbar(this)
                .setTitleText("号码预开")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        initListener();
    }

    private void initListener() {
        binding.btnSearchPhoneNumber.setOnClickListener(v -> this.onClickSearchPhoneNumberButton());

        binding.btnVerificationUserInfo.setOnClickListener(v -> this.onClickVerificationUserInfoButton());
    }

    /**
     * 查询号码信息（首先判断手机号码格式是否正确，如果正确则有网络请求判断是否存在此号码）
     */
    private void onClickSearchPhoneNumberButton() {
        // Trimming lets a number typed with surrounding spaces pass the checks and be sent without
        // them: " 13800000000 " becomes "13800000000".
        String phoneNumber = binding.etPhoneNumber.getText().toString().trim();

        // Empty input and a failed format check both drop any earlier selection. After a rejected
        // search, the verify step therefore asks for a number again.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLongToast(this, "手机号不能为空");
            phoneNumberEntity = null;
            return;
        }

        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showLongToast(this, "请填写正确的号码格式！");
            phoneNumberEntity = null;
            return;
        }

        // The request completes asynchronously. phoneNumberEntity is assigned only inside these
        // callbacks, so the verify step sees the new selection only after the response has
        // arrived.
        HttpUtils.verificationPhoneNumberReservationPhoneNumber(phoneNumber, this, new DefaultObserver<Response<PhoneNumberListEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<PhoneNumberListEntity> response) {
                // "0000" with a non-empty list keeps entry 0. "6666" and "9999" show a dialog, and
                // any other code shows the server message as a toast. Every path except an
                // accepted number clears the selection.
                if ("0000".equals(response.getResultCode())) {
                    // Result and phoneNumberInfo are null-checked before the size is read. Only
                    // the first entry is ever used, even when several are returned.
                    if (response.getResult() != null && response.getResult().getPhoneNumberInfo() != null &&
                            response.getResult().getPhoneNumberInfo().getPhoneNumberList().size() > 0) {
                        // The entry is assigned before the state test so that test can read it. An
                        // srState of "A" then resets the selection.
                        phoneNumberEntity = response.getResult().getPhoneNumberInfo().getPhoneNumberList().get(0);

                        // TextUtils.equals is null-safe, so a null srState counts as not "A" and
                        // the number is accepted.
                        if (TextUtils.equals("A", phoneNumberEntity.getSrState())) {
                            ToastUtils.showShortToast(getContext(), "此号码已被预占，请您更换其他号码进行操作！");
                            phoneNumberEntity = null;
                        } else {
                            ToastUtils.showShortToast(getContext(), "选择成功");
                        }

                    } else {
                        // A success code with no list entries gets the same message as code
                        // "9999".
                        showHintDialog("未找到您搜索的号码！");
                        phoneNumberEntity = null;
                    }

                } else if ("6666".equals(response.getResultCode())) {
                    showHintDialog("您搜索的号码已激活！");
                    phoneNumberEntity = null;

                } else if ("9999".equals(response.getResultCode())) {
                    showHintDialog("未找到您搜索的号码！");
                    phoneNumberEntity = null;

                } else {
                    ToastUtils.showShortToast(getContext(), response.getResultMsg());
                    phoneNumberEntity = null;
                }
            }

            @Override
            public void onRequestResultFail(Response<PhoneNumberListEntity> response, String errorCode, String msg) {
                // On a failed request, shows the supplied message and drops the selection.
                ToastUtils.showShortToast(getContext(), msg);
                phoneNumberEntity = null;
            }
        });
    }


    /**
     * 验证用户信息（用户名与身份证号）
     */
    private void onClickVerificationUserInfoButton() {
        // Checks run in order: empty name, empty ID, ID format, then the selected number. The
        // first check that fails shows a toast and stops the method.
        String name = binding.etUserName.getText().toString().trim();
        String idCard = binding.etIDCard.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLongToast(this, "用户姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showLongToast(this, "身份证号不能为空");
            return;
        }

        if (!VerifyUtils.isIDCardNumber(idCard)) {
            ToastUtils.showLongToast(this, "请输入正确的身份证号");
            return;
        }

        // This check comes last, so input errors are reported before a missing number.
        if (phoneNumberEntity == null) {
            ToastUtils.showLongToast(this, "请先选择号码");
            return;
        }


        // The number sent comes from the selected entry, not from the edit text. Editing the field
        // after a successful search has no effect here until search is tapped again.
        HttpUtils.verificationPhoneNumberReservationCertificateInfo(name, idCard, false, phoneNumberEntity.getPhoneNumber(), null, this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
                if ("0000".equals(response.getResultCode())) {
                    // The flag is true only when the result is exactly the string "Y"; any other
                    // value, including null, gives false.
                    PhoneNumberReservationActivity.start(getActivity(), phoneNumberEntity, name, idCard, "Y".equals(response.getResult()));

                } else if ("9999".equals(response.getResultCode())) {
                    // Codes "9999" and "7777" both show the server message in a dialog that must
                    // be dismissed, while other codes use a short toast.
                    showHintDialog(response.getResultMsg());

                } else if ("7777".equals(response.getResultCode())) {
                    showHintDialog(response.getResultMsg());

                } else {
                    ToastUtils.showShortToast(getContext(), response.getResultMsg());
                }
            }

            @Override
            public void onRequestResultFail(Response response, String errorCode, String msg) {
                // A failed request leaves phoneNumberEntity untouched, so the user can retry
                // verification without searching again.
                ToastUtils.showShortToast(getContext(), msg);
            }
        });
    }

    /**
     * 显示提示框
     *
     * @param hintMessage 提示信息
     */
    private void showHintDialog(String hintMessage) {
        // Shows a centred dialog with a single confirm button whose only action is to dismiss the
        // dialog.
        DialogUtils.selectDialog(this, hintMessage, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        });
    }
}
