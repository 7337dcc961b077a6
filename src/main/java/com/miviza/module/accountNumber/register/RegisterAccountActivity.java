/*
 * Runs the first registration step: it collects a phone number, an SMS code and a password entered
 * twice, checks them, and opens RegisterActivity with them. Requesting a code first shows a
 * captcha dialog; only when the captcha succeeds is the SMS request sent, and only when that
 * request succeeds does the 120-second MyCount countdown lock the send button. The confirm button
 * runs confirm, which checks the fields in a fixed order and stops at the first failure with a
 * toast. On success it stores the phone number in UserDataManager and hands all three values to
 * the next screen. The activity then closes itself.
 */
package com.miviza.module.accountNumber.register;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityRegisterAccountBinding;
import com.miviza.listener.CaptchaResultListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;

import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterAccountActivity extends BaseActivity {

    private MyCount myCount;
    private ActivityRegisterAccountBinding binding;

    /**
     * 设置状态栏样式 白色背景+黑色字体
     */
    @Override
    protected int setStatusBarColor() {
        // On API 23 and above, the light status bar flag makes the status bar icons dark so they
        // stay readable on a white background; the base class still supplies the returned color.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        // The binding is created and kept here. initView, the listeners and MyCount all read it,
        // so this must run before any of them.
        binding = ActivityRegisterAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("注册")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Listeners are wired before the agreement text is built, and both only touch views that
        // the binding already holds.
        initListener();
        initProtocolText();
    }

    private void initListener(){
        //设置输入框默认用星号代替
        StringUtils.setEditTextPassword(binding.etPassword1);
        StringUtils.setEditTextPassword(binding.etPassword2);
        //设置密码可见/不可见
        binding.cbPasswordVisible1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //可见
                    binding.etPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏
                    binding.etPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        //设置密码可见/不可见
        binding.cbPasswordVisible2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //可见
                    binding.etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏
                    binding.etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        //发送短信验证码
        binding.btnGetSMSVerifyCode.setOnClickListener(v -> {
            // The number is trimmed, so input of only spaces counts as empty in sendSMSVerifyCode.
            String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
            sendSMSVerifyCode(phoneNumber);
        });
        //下一步按钮
        binding.btnConfirm.setOnClickListener(v -> {
            String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
            String smsCode = binding.etSMSVerifyCode.getText().toString().trim();
            // Trimming removes leading and trailing spaces before the length check, so "  abcd1234
            // " is checked as 8 characters.
            String password1 = binding.etPassword1.getText().toString().trim();
            String password2 = binding.etPassword2.getText().toString().trim();
            confirm(phoneNumber, smsCode, password1, password2);
        });
    }

    /**
     * 初始化“请阅读并同意X1、X2”类型的协议
     */
    private void initProtocolText(){
        SpannableStringBuilder protocolText1 = new SpannableStringBuilder("请阅读并同意");
        SpannableStringBuilder protocolText2 = new SpannableStringBuilder("《示例移动软件服务协议》");
        // The span covers the whole bracketed title, from 0 to its length, so a tap anywhere on it
        // counts. EXCLUSIVE_EXCLUSIVE keeps text added later at either edge out of the span.
        protocolText2.setSpan(new ClickableSpan() {
                                  @Override
                                  public void updateDrawState(TextPaint ds) {
                                      super.updateDrawState(ds);
                                      // The link gets the primary color with no underline, instead
                                      // of the default link look.
                                      ds.setColor(getResources().getColor(R.color.colorPrimary));
                                      ds.setUnderlineText(false);
                                  }

                                  @Override
                                  public void onClick(@NonNull View widget) {
                                      AppUtils.getWebURL("X1");
                                  }
                              }
                , 0, protocolText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //为“协议框”文本添加点击事件
        SpannableStringBuilder protocolText3 = new SpannableStringBuilder("和");
        SpannableStringBuilder protocolText4 = new SpannableStringBuilder("《用户协议与隐私政策》");
        protocolText4.setSpan(new ClickableSpan() {
                                  @Override
                                  public void updateDrawState(TextPaint ds) {
                                      super.updateDrawState(ds);
                                      ds.setColor(getResources().getColor(R.color.colorPrimary));
                                      ds.setUnderlineText(false);
                                  }

                                  @Override
                                  public void onClick(@NonNull View widget) {
                                      AppUtils.getWebURL("X2");
                                  }
                              }
                , 0, protocolText4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //为“协议框”文本添加点击事件
        // The four segments are appended in order, so the line reads as the lead-in, the first
        // agreement, the joining word, then the second agreement.
        binding.tvProtocol.append(protocolText1);
        binding.tvProtocol.append(protocolText2);
        binding.tvProtocol.append(protocolText3);
        binding.tvProtocol.append(protocolText4);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // neither onClick would run.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 发送短信验证码
     */
    private void sendSMSVerifyCode(String phoneNumber) {
        // Both local checks run before any dialog or network call, so an empty or malformed number
        // never reaches the captcha.
        if (TextUtils.isEmpty(phoneNumber)) {//判空
            ToastUtils.showLongToast(this, "手机号不能为空");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {//判断手机号合法性
            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        }
        DialogUtils.showCaptchaDialog(getContext(), new CaptchaResultListener() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                // The captcha result object is passed along with the number, so the SMS request
                // goes out only after the user has passed the captcha.
                HttpUtils.sendSMSCode(phoneNumber, "A", jsonObject,
                        RegisterAccountActivity.this, new DefaultObserver<Response<String>>() {
                            @Override
                            public void onRequestResultSuccess(Response<String> response) {
                                //按钮倒计时
                                myCount = new MyCount(120000, 1000);
                                myCount.start();
                                ToastUtils.showLongToast(getContext(),"发送成功");
                            }

                            @Override
                            public void onRequestResultFail(Response<String> response, String code, String message) {

                            }
                        });
            }

        });
    }

    /**
     * 确定
     */
    private void confirm(String phoneNumber, String SMSCode, String password1, String password2) {
        //1.判空
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLongToast(this, "手机号不能为空");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {//判断手机号合法性
            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(SMSCode)) {
            ToastUtils.showLongToast(this, "验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password1)) {
            ToastUtils.showLongToast(this, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            ToastUtils.showLongToast(this, "请再次输入密码");
            return;
        }
        //2.校验密码格式及两次输入是否一致
        if (password1.length() < 8 || password1.length() > 16) {
            ToastUtils.showLongToast(this, "请输入8到16位的字母和数字组成的密码");
            return;
        }
        if (!VerifyUtils.checkPassword(password1)) {
            ToastUtils.showLongToast(this, "请输入8到16位的字母和数字组成的密码");
            return;
        }
        // Matching is checked only after format, so two different but badly formed passwords get
        // the format message, not the mismatch one.
        if (!password1.equals(password2)) {
            ToastUtils.showLongToast(this, "两次输入的密码不一致");
            return;
        }
        //判断是否勾选了“阅读并同意XX协议”
        if(!binding.cbProtocol.isChecked()){
            ToastUtils.showLongToast(getContext(),"请阅读并同意相关协议");
            return;
        }
        //保存正在输入的手机号
        UserDataManager manager = UserDataManager.getInstance();
        // The number is saved before leaving, so other code can read it through UserDataManager
        // after this screen is gone.
        manager.setLoginOrRegisterPhoneNumber(phoneNumber);
        //跳转注册下一步
        Intent intent = new Intent(getContext(), RegisterActivity.class);
        // The next screen reads the values under the keys "phoneNumber", "password" and "SMSCode".
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("password", password1);
        intent.putExtra("SMSCode", SMSCode);
        startActivity(intent);
        // Finishing removes this screen, so going back from the next step does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further onTick or onFinish calls from writing to the button after
        // the activity is destroyed.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送短信验证码,倒计时
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            binding.btnGetSMSVerifyCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // The label is restored and the button enabled again, so a new code can be requested.
            binding.btnGetSMSVerifyCode.setText("获取验证码");
            binding.btnGetSMSVerifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The seconds shown come from the remaining milliseconds minus 150 and then integer
            // division. For example, 119990 ms gives (119990 - 150) / 1000 = 119, and 999 ms gives
            // 0.
            int allTime = (int) ((millisUntilFinished - 150) / 1000);
            binding.btnGetSMSVerifyCode.setText("已发送" + "(" + allTime + ")");
        }
    }
}
