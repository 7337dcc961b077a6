/*
 * Lets the user replace the account's registered phone number with a new one, and shows the
 * current number from UserDataManager's login data beside it. Getting a code checks the new
 * number, shows a captcha dialog, and asks the server to send an SMS code only after the captcha
 * succeeds. Once the code is sent, a 120-second MyCount countdown locks the code button.
 * Submitting checks the number and code, confirms the code with submitRealNameSMSVerify, and only
 * then calls changeRegisterPhoneNumber, which finishes the screen. The countdown is held in
 * myCount and cancelled in onDestroy.
 */
package com.miviza.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.entity.RealNameSMSVerifyEntity;
import com.miviza.listener.CaptchaResultListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   :  修改注册手机号
 * </pre>
 */
public class ModifyRegisterPhoneNumberActivity extends BaseActivity {

    @BindView(R.id.tvOriginalPhoneNumber)
    TextView tvOriginalPhoneNumber;
    @BindView(R.id.etNewPhoneNumber)
    EditText etNewPhoneNumber;
    @BindView(R.id.etSMSVerifyCode)
    EditText etSMSVerifyCode;
    @BindView(R.id.btnGetSMSVerifyCode)
    Button btnGetSMSVerifyCode;

    /**
     * Countdown for the code button; it is null until the first SMS is sent and is set back to
     * null in onDestroy.
     */
    private MyCount myCount;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_modify_register_phone_number;
    }

    @Override
    public void initView() {
        //自定义标题栏
        new CommonToolbar(this).setTitleText("修改注册手机号").setLeftPicture(R.drawable.toolbar_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvOriginalPhoneNumber.setText(UserDataManager.getInstance().getLoginData().getPhoneNumber());

    }

    @Override
    protected void onDestroy() {
        // A CountDownTimer keeps firing after the activity ends, so it is cancelled here to stop
        // onTick and onFinish from updating the button after the screen is gone.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btnGetSMSVerifyCode, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetSMSVerifyCode:
                // Both branches read and trim the new-number field at click time, so submit checks
                // whatever number is in the field at that moment.
                sendSMSVerifyCode(etNewPhoneNumber.getText().toString().trim());
                break;
            case R.id.btnSubmit:
                verifySMSCode(etNewPhoneNumber.getText().toString().trim(), etSMSVerifyCode.getText().toString().trim());
                break;
        }
    }

    /**
     * 发送短信验证码
     *
     * @param phoneNumber
     */
    private void sendSMSVerifyCode(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLongToast(this, "手机号不能为空");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        }
        // The SMS request is sent only from the captcha success callback, and the captcha result
        // goes to the server together with the number.
        DialogUtils.showCaptchaDialog(getActivity(), new CaptchaResultListener() {
            @Override
            public void onSucceed(JSONObject captchaData) {
                HttpUtils.sendSMSCode(phoneNumber, "E", captchaData, ModifyRegisterPhoneNumberActivity.this, new DefaultObserver<Response<String>>() {

                    @Override
                    public void onRequestResultSuccess(Response<String> stringResponse) {
                        // The countdown runs 120 * 1000 ms with 1000 ms ticks; creating MyCount
                        // already disables the button, so no second code can be requested until
                        // onFinish.
                        myCount = new MyCount(120 * 1000, 1000);
                        myCount.start();
                        ToastUtils.showLongToast(ModifyRegisterPhoneNumberActivity.this, "发送成功");
                    }

                    @Override
                    public void onRequestResultFail(Response<String> stringResponse, String errCode, String errMsg) {

                    }

                });
            }
        });

    }

    /**
     * The checks run in this order: empty number, bad format, then empty code; the first check
     * that fails shows its toast and nothing is sent.
     */
    private void verifySMSCode(final String phoneNumber, String verifyCode) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLongToast(this, "手机号不能为空");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showLongToast(this, "短信验证码不能为空");
            return;
        }
        HttpUtils.submitRealNameSMSVerify(phoneNumber, verifyCode, this, new DefaultObserver<Response<RealNameSMSVerifyEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<RealNameSMSVerifyEntity> smsVerifyEntityResponse) {
                changeRegisterPhoneNumber(phoneNumber);//新手机号验证成功后，进行注册手机号的替换
            }

            @Override
            public void onRequestResultFail(Response<RealNameSMSVerifyEntity> smsVerifyEntityResponse, String errCode, String errMsg) {

            }

        });
    }

    /**
     * 替换为新手机号
     *
     * @param newPhoneNumber
     */
    private void changeRegisterPhoneNumber(String newPhoneNumber) {
        HttpUtils.changeRegisterPhoneNumber(newPhoneNumber, this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToastUtils.showShortToast(ModifyRegisterPhoneNumberActivity.this, "修改成功");
                // The screen closes only after both the SMS code check and the number change have
                // succeeded.
                finish();
            }

            @Override
            public void onRequestResultFail(Response response, String errCode, String errMsg) {

            }
        });
    }

    /**
     * Declared as an inner class so it can reach btnGetSMSVerifyCode; the button stays disabled
     * from construction until onFinish enables it again and restores its label.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            btnGetSMSVerifyCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            btnGetSMSVerifyCode.setText("获取验证码");
            btnGetSMSVerifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: with 119990 ms left, (119990 - 150) / 1000 = 119 by integer division, so
            // the label reads 已发送(119).
            int seconds = (int) ((millisUntilFinished - 150) / 1000);
            btnGetSMSVerifyCode.setText("已发送(" + seconds + ")");
        }
    }

}
