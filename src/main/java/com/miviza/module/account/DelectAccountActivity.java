/*
 * Lets a signed-in user delete their account after confirming their real name and ID card number.
 * initView masks the stored user name into the input hints. The submit button trims both fields
 * and hands them to submit, which validates them locally before calling HttpUtils.delectAccount.
 * The server's result message is shown in a CommonHintNewDialog, and only the success dialog goes
 * on to outLogin, which clears the session and closes the screen.
 */
package com.miviza.module.account;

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


    /**
     * Bound by ButterKnife from the layout; read only when the submit button is clicked.
     */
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
        // On API 23 and above the light-status-bar flag switches the status bar icons to dark,
        // then the base class still picks the bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Trimming means input made only of spaces counts as empty in submit.
                String name = etName.getText().toString().trim();
                String idCard = etIDCard.getText().toString().trim();
                submit(name, idCard);
                break;
        }
    }

    @Override
    public void initView() {
        CommonToolbar commonToolbar = new CommonToolbar(this);
        commonToolbar.setTitleText("信息核对").setLeftPicture(R.drawable.toolbar_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String userName = UserDataManager.getInstance().getLoginData().getUserName();
        // Masks from index 1 to the end, so only the first character stays visible: "abcd" becomes
        // "a***". A one-character name fails the startCount check and is shown unmasked.
        userName = getStarString(userName, 1, userName.length());
        etName.setHint("请输入用户" + userName + "的姓名");
        etIDCard.setHint("请输入用户" + userName + "的身份证号");

    }


    /**
     * Checks run in order (empty name, empty ID, ID format), and the first failure shows a toast
     * and returns, so the request is sent only when all three pass.
     */
    private void submit(String name, String idCard) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShortToast(this, "请输入身份证号");
            return;
        }

        if (!VerifyUtils.isIDCardNumber(idCard)) {
            ToastUtils.showLongToast(this, "请输入正确的身份证号");
            return;
        }


        // Both outcomes show the server's result message, but only the success path leads to
        // logout.
        HttpUtils.delectAccount(name, idCard, new DefaultObserver<Response>(this) {
            @Override
            public void onRequestResultSuccess(Response response) {

                showDelectAccountSucceedHintDialog(response.getResultMsg());
            }

            @Override
            public void onRequestResultFail(Response response, String resultCode, String resultMsg) {
                showDelectAccountFailHintDialog(response.getResultMsg());
            }
        });
    }

    //显示掩码后的字符串
    public String getStarString(String str, int startCount, int endCount) {
        // Returns the input unchanged when the range is out of bounds or empty. Otherwise the
        // characters in [startCount, endCount) become '*': ("13800", 1, 3) gives "1" + "**" + "00"
        // = "1**00".
        if (startCount >= str.length() || startCount < 0) {
            return str;
        }
        if (endCount > str.length() || endCount < 0) {
            return str;
        }
        if (startCount >= endCount) {
            return str;
        }

        String maskStr = "";

        for (int i = startCount; i < endCount; i++) {
            maskStr += "*";
        }

        return str.substring(0, startCount) + maskStr + str.substring(endCount, str.length());
    }


    /**
     * Both buttons dismiss the dialog and log out, so the user cannot stay signed in to the
     * deleted account.
     */
    private void showDelectAccountSucceedHintDialog(String message) {
        CommonHintNewDialog exitDialog = new CommonHintNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", message);
        exitDialog.setArguments(bundle);
        exitDialog.show(getSupportFragmentManager(), "CommonHintNewDialog");
        exitDialog.setListener(new CommonHintNewDialog.OnClickListener() {

            @Override
            public void onClickClose(DialogFragment fragment) {
                fragment.dismiss();
                outLogin();
            }

            @Override
            public void onClickConfirm(DialogFragment fragment) {
                fragment.dismiss();
                outLogin();
            }

        });

    }


    /**
     * Both buttons only dismiss the dialog, so the user stays on this screen and can correct the
     * fields and retry.
     */
    private void showDelectAccountFailHintDialog(String message) {
        CommonHintNewDialog exitDialog = new CommonHintNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", message);
        exitDialog.setArguments(bundle);
        exitDialog.show(getSupportFragmentManager(), "CommonHintNewDialog");
        exitDialog.setListener(new CommonHintNewDialog.OnClickListener() {

            @Override
            public void onClickClose(DialogFragment fragment) {
                fragment.dismiss();
            }

            @Override
            public void onClickConfirm(DialogFragment fragment) {
                fragment.dismiss();
            }

        });

    }


    /**
     * Clears the login data, the stored "TOKEN" preference and the PhoneNumberPreemptionManager
     * state before finishing the activity.
     */
    private void outLogin() {
        UserDataManager.getInstance().logout();
        SharedPreferencesUtils.removeData(getContext(), "TOKEN");
        PhoneNumberPreemptionManager.getInstance().clear();
        finish();
    }


}
