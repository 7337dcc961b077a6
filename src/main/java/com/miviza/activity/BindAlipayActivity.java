/*
 * Collects an Alipay real name and account from two text fields and hands them back to the calling
 * activity as a result, without storing them. The submit handler trims both values and stops with
 * a toast on the first empty one. Otherwise it finishes with RESULT_OK and an intent carrying both
 * values.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

/**
 * 支付宝绑定
 */

public class BindAlipayActivity extends BaseActivity {
    /**
     * These extra keys form the contract with the caller, which must read the same names from the
     * returned intent.
     */
    private final String ALIPAY = "aliPay";
    private final String ALIPAY_NAME = "alipayName";
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etAlipay)
    EditText etAlipay;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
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
        new CommonToolbar(this)
                .setTitleText("支付宝绑定")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        final String alipayName = etName.getText().toString().trim();
        final String alipayAccount = etAlipay.getText().toString().trim();
        // The name is checked before the account, so only one toast shows even when both are
        // empty. Input made only of whitespace counts as empty after trimming.
        if (TextUtils.isEmpty(alipayName)) {
            ToastUtils.showShortToast(this, "请填写支付宝实名制姓名");
            return;
        }
        if (TextUtils.isEmpty(alipayAccount)) {
            ToastUtils.showShortToast(this, "请填写支付宝账号");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ALIPAY_NAME, alipayName);
        intent.putExtra(ALIPAY, alipayAccount);
        // Leaving through the toolbar back button finishes without setting a result, so the caller
        // receives RESULT_CANCELED and no data.
        setResult(RESULT_OK, intent);
        finish();
    }

}
