/*
 * First step of the password reset: the user enters a phone number, passes a captcha dialog,
 * requests an SMS code and then submits that code. A successful send starts a 120 second countdown
 * that keeps the send button disabled, and only the end of the countdown enables it again. When
 * the server accepts the code, the phone number is posted as a sticky EventBus event and
 * PasswordSaveActivity is opened, which reads that number when it registers. Each step validates
 * the number on its own and stops with a toast at the first failed check.
 */
package com.miviza.module.accountNumber.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.entity.RealNameSMSVerifyEntity;
import com.miviza.eventbusEntity.ToSavePasswordEntity;
import com.miviza.listener.CaptchaResultListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 *
 * 功能描述:重置密码,发送短信
 *
 */
public class PasswordSendSmsActivity extends BaseActivity {
        @BindView(R.id.etUsername)
        EditText etUsername;
        @BindView(R.id.etSMSVerifyCode)
        EditText etSMSVerifyCode;
        @BindView(R.id.btnGetSMSVerifyCode)
        Button btnGetSMSVerifyCode;
        /**
         * Null until the first successful send; each later success replaces it with a new timer.
         */
        private MyCount myCount;

        @Override
        public Object getLayoutID() {
                return R.layout.activity_password_send_sms;
        }

        @Override
        protected int setStatusBarColor() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                return super.setStatusBarColor();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

        }

        @Override
        protected void onDestroy() {
                // Cancelled before the base teardown, so no tick or finish callback writes to the
                // button of a destroyed screen.
                if (myCount != null) {
                        myCount.cancel();
                }
                super.onDestroy();
        }

        @Override
        public void initView() {
                new CommonToolbar(this)
                        .setTitleText("密码重置")
                        .setLeftPicture(R.drawable.toolbar_return)
                        .setLeftClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        finish();
                                }
                        });


        }


        @OnClick({R.id.btnGetSMSVerifyCode, R.id.btnNext})
        public void onViewClicked(View view) {
                // Both buttons share this handler and the view id picks the action; each branch
                // reads the trimmed phone field at click time.
                switch (view.getId()) {
                        //获取短信验证码
                        case R.id.btnGetSMSVerifyCode:
                                sendSMSVerifyCode(etUsername.getText().toString().trim());
                                break;
                        case R.id.btnNext:
                                verifySMSCode(etUsername.getText().toString().trim(), etSMSVerifyCode.getText().toString().trim());
                                break;
                }
        }

        /**
         * 获取短信验证码
         *
         * @param phoneNumber
         */
        private void sendSMSVerifyCode(final String phoneNumber) {
                // The number is checked locally before the captcha is shown, so an empty or
                // malformed number never opens the dialog or reaches the server.
                if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtils.showLongToast(PasswordSendSmsActivity.this, "手机号不能为空");
                        return;
                }
                if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
                        ToastUtils.showLongToast(PasswordSendSmsActivity.this, "请输入正确的手机号");
                        return;
                }
                //人机验证
                DialogUtils.showCaptchaDialog(getActivity(), new CaptchaResultListener() {
                        // Runs only after the captcha passes; its result object is passed to
                        // sendSMSCode together with the literal "F".
                        @Override
                        public void onSucceed(JSONObject captchaResult) {
                                //发送网络
                                HttpUtils.sendSMSCode(phoneNumber, "F", captchaResult, this, new DefaultObserver<Response<String>>() {
                                        @Override
                                        public void onRequestResultSuccess(Response<String> response) {
                                                // The timer starts only after a successful send. Its
                                                // constructor disables the button, so a failed send
                                                // leaves the button clickable for another try.
                                                myCount = new MyCount(120000, 1000);
                                                myCount.start();
                                                ToastUtils.showLongToast(PasswordSendSmsActivity.this, "发送成功");
                                        }

                                        @Override
                                        public void onRequestResultFail(Response<String> response, String error_code, String error_message) {

                                        }
                                });
                        }
                });

        }

        /**
         * 验证短信验证码
         *
         * @param phoneNumber
         * @param verifyCode
         */
        private void verifySMSCode(final String phoneNumber, String verifyCode) {
                // The number is checked again because the field may have been edited since the
                // code was sent; the value checked here is the one posted to the next screen.
                if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtils.showLongToast(PasswordSendSmsActivity.this, "手机号不能为空");
                        return;
                }
                if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
                        ToastUtils.showLongToast(PasswordSendSmsActivity.this, "请输入正确的手机号");
                        return;
                }
                // Only emptiness is checked for the code; whether it is correct is decided by the
                // server.
                if (TextUtils.isEmpty(verifyCode)) {
                        ToastUtils.showLongToast(PasswordSendSmsActivity.this, "短信验证码不能为空");
                        return;
                }

                //提交到服务器
                HttpUtils.submitRealNameSMSVerify(phoneNumber, verifyCode, this, new DefaultObserver<Response<RealNameSMSVerifyEntity>>() {
                        // The event is posted sticky, so EventBus keeps it and hands it to
                        // PasswordSaveActivity when that activity registers after starting.
                        // Finishing here removes this screen from the back stack, so Back from the
                        // next screen does not return to it.
                        @Override
                        public void onRequestResultSuccess(Response<RealNameSMSVerifyEntity> response) {
                                //传值
                                EventBus.getDefault().postSticky(new ToSavePasswordEntity(phoneNumber));
                                //跳转
                                startActivity(new Intent(PasswordSendSmsActivity.this, PasswordSaveActivity.class));
                                finish();
                        }

                        @Override
                        public void onRequestResultFail(Response<RealNameSMSVerifyEntity> response, String error_code, String error_message) {

                        }
                });
        }

        /**
         * 计时器
         */
        class MyCount extends CountDownTimer {
                /**
                 * The button is disabled in the constructor, before start, so it is already off
                 * for the whole countdown, including the moment before the first tick.
                 */
                public MyCount(long millisInFuture, long countDownInterval) {
                        super(millisInFuture, countDownInterval);
                        //设置按钮不可点击
                        btnGetSMSVerifyCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                        //倒计时结束
                        btnGetSMSVerifyCode.setText("获取验证码");
                        btnGetSMSVerifyCode.setEnabled(true);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                        // Subtracting 150 before the truncating division shows one less than the
                        // whole seconds left: with about 120000 ms left the first tick shows
                        // 119850/1000 = 119, and at 1000 ms it shows 850/1000 = 0. Below 150 ms
                        // the numerator turns negative, but Java division truncates toward zero,
                        // so the label still shows 0.
                        int n = (int) ((millisUntilFinished - 150) / 1000);
                        btnGetSMSVerifyCode.setText("已发送" + "(" + n + ")");
                }
        }

}
