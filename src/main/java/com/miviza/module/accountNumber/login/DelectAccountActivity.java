/*
 * Collects a real name and ID card number for the logged-in user, checks them locally, and sends
 * an account deletion request through HttpUtils.delectAccount. The hints on both input fields show
 * the stored user name with every character after the first replaced by a star, produced by
 * getStarString. The server's result message appears in a CommonHintNewDialog. After a success,
 * either dialog button runs outLogin, which clears the login state, the saved token and
 * PhoneNumberPreemptionManager and then finishes the screen; after a failure the dialog only
 * dismisses and the user stays here.
 */
package com.miviza.module.accountNumber.login;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;

public class DelectAccountActivity extends BaseActivity {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIDCard)
    EditText etIDCard;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_delect_account;
    }

    @Override
    protected int setStatusBarColor() {
        // On API 23 and above the light status bar flag draws the status bar icons dark so they
        // stay visible on a light bar; the bar color itself still comes from the base class.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("信息核对")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        String userName = UserDataManager.getInstance().getLoginData().getUserName();
        // Passing 1 and the full length stars every character after the first, so "abcd" becomes
        // "a***"; a one-character or empty name comes back unchanged because end is not below its
        // length.
        String hintName = getStarString(userName, 1, userName.length());
        etName.setHint("请输入用户" + hintName + "的姓名");
        etIDCard.setHint("请输入用户" + hintName + "的身份证号");
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSubmit) {
            submit(etName.getText().toString().trim(), etIDCard.getText().toString().trim());
        }
    }

    /**
     * 网络删除申请
     *
     * @param realName
     * @param idCard
     */
    private void submit(String realName, String idCard) {
        // The checks run in order (empty name, empty ID, ID format) and each stops with a toast,
        // so the request is sent only when all three pass.
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showShortToast(this, "请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShortToast(this, "请输入身份证号");
            return;
        }

        // 判断是否为正确的身份证号
        if (!VerifyUtils.isIDCardNumber(idCard)) {
            ToastUtils.showLongToast(this, "请输入正确的身份证号");
            return;
        }

        HttpUtils.delectAccount(realName, idCard, new DefaultObserver<Response>(this) {

            @Override
            public void onRequestResultSuccess(Response response) {
                showDelectAccountSucceedHintDialog(response.getResultMsg());
            }

            @Override
            public void onRequestResultFail(Response response, String resultCode, String resultMsg) {
                // Both outcomes show the response's own result message; only the success dialog
                // leads to logout.
                showDelectAccountFailHintDialog(response.getResultMsg());
            }
        });
    }

    /**
     * Replaces the characters from index end up to, but not including, index start with one star
     * each and keeps the rest; out-of-range or non-increasing indexes return content as it is.
     * Example: ("abcdefg", 2, 5) gives "ab" + "***" + "fg" = "ab***fg".
     */
    public String getStarString(String content, int end, int start) {
        if (end >= content.length() || end < 0 || start > content.length() || start < 0) {
            return content;
        }
        if (end >= start) {
            return content;
        }
        String starStr = "";
        for (int i = end; i < start; i++) {
            starStr = starStr + "*";
        }
        return content.substring(0, end) + starStr + content.substring(start, content.length());
    }

    private void showDelectAccountSucceedHintDialog(String msg) {
        CommonHintNewDialog dialog = new CommonHintNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", msg);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "CommonHintNewDialog");
        // Either button dismisses the dialog and then ends the session through outLogin.
        dialog.setListener(new CommonHintNewDialog.OnClickListener() {
            @Override
            public void onClickClose(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
                outLogin();
            }

            @Override
            public void onClickConfirm(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
                outLogin();
            }
        });
    }

    private void showDelectAccountFailHintDialog(String msg) {
        CommonHintNewDialog dialog = new CommonHintNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", msg);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "CommonHintNewDialog");
        dialog.setListener(new CommonHintNewDialog.OnClickListener() {
            @Override
            public void onClickClose(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }

            @Override
            public void onClickConfirm(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }
        });
    }

    /**
     * 退出登录
     */
    private void outLogin() {
        // Calls logout on UserDataManager, removes the "TOKEN" preference and resets the
        // preemption manager, and only then closes this screen.
        UserDataManager.getInstance().logout();
        SharedPreferencesUtils.removeData(getContext(), "TOKEN");
        PhoneNumberPreemptionManager.getInstance().clear();
        finish();
    }
}
