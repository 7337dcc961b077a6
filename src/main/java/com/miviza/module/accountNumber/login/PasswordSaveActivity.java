/*
 * Collects a new password twice, checks it, and sends it to the server with the phone number
 * handed over from the SMS step, opening the success screen when the request succeeds. The phone
 * number arrives as a sticky EventBus event, which is delivered when initView registers the
 * activity, so submit relies on that registration having already run. The two check boxes switch
 * their own fields between plain and masked display independently of each other. submit checks its
 * inputs from top to bottom and stops with a toast at the first failure, so the server call is
 * reached only when every check passes.
 */
package com.miviza.module.accountNumber.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.eventbusEntity.ToSavePasswordEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 功能描述:设置新密码
 *
 */
public class PasswordSaveActivity extends BaseActivity {
        @BindView(R.id.etPassword1)
        EditText etPassword1;
        @BindView(R.id.etPassword2)
        EditText etPassword2;
        @BindView(R.id.cbPasswordVisible1)
        CheckBox cbPasswordVisible1;
        @BindView(R.id.cbPasswordVisible2)
        CheckBox cbPasswordVisible2;
        /**
         * Set only by getPhoneNumber; it stays null if no ToSavePasswordEntity sticky event was
         * posted before registration.
         */
        private String phoneNumber;

        @Override
        public Object getLayoutID() {
                return R.layout.activity_password_save;
        }

        @Override
        protected int setStatusBarColor() {
                // On API 23 and later the light status bar flag makes the system draw dark status
                // bar icons; setSystemUiVisibility replaces the whole flag set rather than adding
                // to it, and the colour itself still comes from the base class.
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
                super.onDestroy();
                // Pairs with the register call in initView; without it the bus would keep a
                // reference to this finished activity and keep delivering events to it.
                EventBus.getDefault().unregister(this);  //关闭观察者模式
        }

        @Override
        public void initView() {
                // The back arrow only finishes this screen. Registering with EventBus just below
                // also hands any pending ToSavePasswordEntity to getPhoneNumber at once, because
                // that subscriber is sticky.
                new CommonToolbar(this)
                        .setTitleText("密码重置")
                        .setLeftPicture(R.drawable.toolbar_return)
                        .setLeftClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        finish();
                                }
                        });
                //开启观察者模式
                EventBus.getDefault().register(this);
                //切换EditText的显示模式:勾选时明文显示(HideReturnsTransformationMethod),否则密文显示(PasswordTransformationMethod)
                cbPasswordVisible1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                        etPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                } else {
                                        etPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                }
                        }
                });
                cbPasswordVisible2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                        etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                } else {
                                        etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                }
                        }
                });


                StringUtils.setEditTextPassword(etPassword1);
                StringUtils.setEditTextPassword(etPassword2);

        }

        //粘滞事件,接收手机号
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void getPhoneNumber(ToSavePasswordEntity eventbusEntity) {
                // Runs on the main thread, immediately at registration for an event posted
                // earlier; a later sticky post replaces phoneNumber with the newer number.
                phoneNumber = eventbusEntity.getPhoneNumber();
        }


        @OnClick(R.id.btnSubmit)
        public void onViewClicked() {
                // Both fields are trimmed first, so leading or trailing spaces neither count
                // toward the length limits nor reach the server.
                submit(etPassword1.getText().toString().trim(), etPassword2.getText().toString().trim());
        }

        /**
         * 提交
         *
         * @param password1
         * @param password2
         */
        private void submit(String password1, String password2) {
                if (TextUtils.isEmpty(password1)) {
                        ToastUtils.showLongToast(PasswordSaveActivity.this, "请输入新密码");
                        return;
                }
                if (TextUtils.isEmpty(password2)) {
                        ToastUtils.showLongToast(PasswordSaveActivity.this, "请再次输入新密码");
                        return;
                }
                // Length is measured on the trimmed text, so "abc12345" (8 characters) passes and
                // a 17-character entry fails. The same message is reused for the
                // VerifyUtils.checkPassword content checks below.
                if (password1.length() < 8 || password1.length() > 16) {
                        ToastUtils.showLongToast(PasswordSaveActivity.this, "请输入8到16位的字母和数字组成");
                        return;
                }
                if (password2.length() < 8 || password2.length() > 16) {
                        ToastUtils.showLongToast(PasswordSaveActivity.this, "请输入8到16位的字母和数字组成");
                        return;
                }
                if (!VerifyUtils.checkPassword(password1)) {
                        ToastUtils.showLongToast(PasswordSaveActivity.this, "请输入8到16位的字母和数字组成");
                        return;
                }
                if (!VerifyUtils.checkPassword(password2)) {
                        ToastUtils.showLongToast(PasswordSaveActivity.this, "请输入8到16位的字母和数字组成");
                        return;
                }
                // Equality is checked last, so two entries that differ and are each malformed
                // report the format error first. Only the value returned by StringUtils.getSM3 for
                // password1 is sent, not the typed text.
                if (!password1.equals(password2)) {
                        ToastUtils.showLongToast(PasswordSaveActivity.this, "两次输入的密码不一致");
                        return;
                }
                //提交到服务器
                HttpUtils.saveNewPassword(phoneNumber, StringUtils.getSM3(password1), this, new DefaultObserver<Response>() {
                        // On success the next screen is opened and this one is finished, so Back
                        // from the success screen does not return to the form.
                        @Override
                        public void onRequestResultSuccess(Response response) {
                                startActivity(new Intent(PasswordSaveActivity.this, PasswordSaveSucceedActivity.class));
                                finish();
                        }

                        @Override
                        public void onRequestResultFail(Response response, String error_code, String error_message) {

                        }
                });

        }

}
