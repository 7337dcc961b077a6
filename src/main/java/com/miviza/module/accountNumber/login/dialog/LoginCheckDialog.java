/*
 * Runs the SMS-code step of a login as a dialog. initView reads phone and password from the
 * fragment arguments. The send button asks for a captcha and then requests a code for that phone,
 * and the confirm button submits the typed code. A text watcher enables confirm only once the
 * field holds at least six characters, and a successful send starts a countdown that locks the
 * send button. A successful login is handed, with the stored phone and password, to the
 * OnLoginSucceedListener. The dialog does not dismiss itself then, and the close icon defers to
 * OnCloseListener when one is set.
 */
package com.miviza.module.accountNumber.login.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.listener.CaptchaResultListener;
import com.miviza.module.accountNumber.login.entity.LoginEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 短信验证码登录弹框
 */
public class LoginCheckDialog extends BaseDialogFragment {
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    private OnLoginSucceedListener listener;
    private OnCloseListener closeListener;

    /**
     * Filled once from the arguments in initView. Phone is used for both requests, while password
     * is never sent from here and only travels to the success listener.
     */
    private String phone;
    private String password;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_login_check;
    }

    @OnClick({R.id.ivClose, R.id.btnSend, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // With a close listener set, closing is entirely its job, so it must dismiss the
                // dialog itself if that is wanted.
                if (closeListener != null) {
                    closeListener.onClose(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.btnSend:
                sendSMSCode(phone);
                break;
            case R.id.btnConfirm:
                onClickConfirm(etCode.getText().toString());
                break;
        }
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Without arguments both fields stay null and both requests receive a null phone.
        if (arguments != null) {
            phone = arguments.getString("phone");
            password = arguments.getString("password");
        }
        initListener();
    }

    private void initListener() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // For example "12345" keeps confirm disabled and "123456" enables it; longer input
                // stays enabled.
                btnConfirm.setEnabled(!TextUtils.isEmpty(text) && text.length() >= 6);
            }
        });
    }

    private void sendSMSCode(final String phone) {
        // The code request is made only after the captcha dialog reports success, and its JSON
        // result is forwarded with the request. The this passed inside is the captcha listener,
        // not the dialog.
        DialogUtils.showCaptchaDialog(getContext(), new CaptchaResultListener() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                HttpUtils.sendSMSCode(phone, "B", jsonObject, this, new DefaultObserver<Response<String>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<String> response) {
                        // The countdown starts only on a successful send; a failed send leaves the
                        // button enabled for another try.
                        startTiming();
                    }

                    @Override
                    public void onRequestResultFail(Response<String> response, String reason, String message) {

                    }
                });
            }
        });
    }

    private void startTiming() {
        final Long time = 60L;
        // time * 2 gives 120 ticks with no initial delay. The ticks carry counts 0 to 119, so the
        // label runs from "120s" down to "1s" one second apart, then onComplete re-enables the
        // button. bindToLifecycle ends the countdown with the fragment's lifecycle.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time * 2)
                .compose(this.<Long>bindToLifecycle())
                .subscribeOn(Schedulers.io())               // 在IO线程发送请求
                .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理结果
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The null checks keep the callbacks from touching the button once the
                        // view reference is gone.
                        if (btnSend != null) {
                            btnSend.setText(time * 2 + "s");
                            btnSend.setEnabled(false);
                        }
                    }

                    @Override
                    public void onNext(Long count) {
                        if (btnSend != null) {
                            btnSend.setText(((time * 2) - count) + "s");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        if (btnSend != null) {
                            btnSend.setText("发送验证码");
                            btnSend.setEnabled(true);
                        }
                    }
                });
    }

    private void onClickConfirm(final String code) {
        // Sends the stored phone and the typed code. A failed login does nothing here, and with no
        // listener registered a successful response has no effect.
        HttpUtils.loginSMS(phone, code, this, new DefaultObserver<Response<LoginEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<LoginEntity> response) {
                if (listener != null) {
                    listener.onLoginSucceed(LoginCheckDialog.this, phone, password, response.getResult());
                }
            }

            @Override
            public void onRequestResultFail(Response<LoginEntity> response, String reason, String message) {

            }
        });
    }

    public void setListener(OnLoginSucceedListener listener) {
        this.listener = listener;
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public interface OnLoginSucceedListener {
        void onLoginSucceed(BaseDialogFragment dialog, String phone, String password, LoginEntity entity);
    }

    public interface OnCloseListener {
        void onClose(BaseDialogFragment dialog);
    }
}
