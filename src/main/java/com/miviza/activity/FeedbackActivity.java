/*
 * Collects a feedback type, the content and a contact phone, checks them in that order, and sends
 * them with HttpUtils.submitFeedback. initView fills the phone from the login data when there is
 * any, and the user can still overwrite it. On success the screen closes; on failure it stays open
 * with the input kept so the user can resubmit.
 */
package com.miviza.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;

/**
 * 意见反馈
 * Sends the content, a contact phone (the login phone unless another is typed) and the chosen
 * kind of feedback with submitFeedback, then closes.
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.rbFunction)
    RadioButton rbFunction;//功能建议（反馈类型单选：三个选项同在一个RadioGroup中）
    @BindView(R.id.rbProblem)
    RadioButton rbProblem;//使用问题
    @BindView(R.id.rbOther)
    RadioButton rbOther;//其他
    @BindView(R.id.etContent)
    EditText etContent;//请输入您的意见或建议
    @BindView(R.id.etPhone)
    EditText etPhone;//联系电话

    @Override
    public Object getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("意见反馈")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // With no login data the phone field stays empty and has to be typed before the phone
        // check will pass.
        if (UserDataManager.getInstance().getLoginData() != null) {
            etPhone.setText(UserDataManager.getInstance().getLoginData().getPhoneNumber());
        }
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked(View view) {
        submitFeedback();//提交
    }

    private void submitFeedback() {
        // Both inputs are trimmed, so content made only of spaces counts as empty and a phone with
        // stray spaces can still pass the check.
        String content = etContent.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // The tag sent is the checked button's display text, for example "使用问题". It is empty only
        // when none of the three is checked.
        String tag = rbFunction.isChecked() ? rbFunction.getText().toString()
                : rbProblem.isChecked() ? rbProblem.getText().toString()
                : rbOther.isChecked() ? rbOther.getText().toString() : "";
        // Checks run as type, then content, then phone; the first one that fails shows its toast
        // and nothing is sent.
        if (TextUtils.isEmpty(tag)) {
            ToastUtils.showShortToast(this, "请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(this, "请输入您的意见或建议");
            return;
        }
        // A prefilled login phone goes through the same check as a typed one.
        if (!VerifyUtils.isPhoneNumber(phone)) {
            ToastUtils.showShortToast(this, "请输入正确的手机号");
            return;
        }
        HttpUtils.submitFeedback(content, phone, tag, this, new DefaultObserver<Response>(this) {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToastUtils.showShortToast(FeedbackActivity.this, "提交成功，感谢您的反馈!");
                // finish runs only on success, so after a failure the typed content is still there
                // for another try.
                finish();
            }

            @Override
            public void onRequestResultFail(Response response, String code, String message) {
                ToastUtils.showShortToast(FeedbackActivity.this, "提交失败!请稍后再试!");
            }
        });
    }
}
