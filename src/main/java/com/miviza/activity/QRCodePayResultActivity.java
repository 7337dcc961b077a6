/*
 * Result screen shown after a QR code payment, driven by the "phoneNumber" and "type" intent
 * extras read in initView. For type "E" it shows a hint, relabels the button and makes the button
 * open a share dialog for the phone number. For any other type the button goes straight to the
 * main screen. The hardware back key is swallowed, so the screen is left through the toolbar back,
 * the button, or a successful share. Each of these ends in intoMain.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.PhoneNumberReservationShareDialog;
import com.miviza.module.MainActivity;
import com.miviza.view.CommonToolbar;

/**
 * 二维码支付后生成结果页
 *
 */

public class QRCodePayResultActivity extends BaseActivity {

    @BindView(R.id.ivResult)
    ImageView ivResult;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.btnFinish)
    Button btnFinish;

    private String type;
    private String phoneNumber;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_qrcode_pay_result;
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system back does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intoMain();
                    }
                });

        phoneNumber = getIntent().getStringExtra("phoneNumber");
        type = getIntent().getStringExtra("type");
        // Exact, case-sensitive match; a missing extra gives null and keeps the default layout and
        // button action.
        if ("E".equals(type)) {
            tvHint.setVisibility(View.VISIBLE);
            btnFinish.setText("分享激活链接");
        }
    }

    @OnClick(R.id.btnFinish)
    public void onViewClicked() {
        if ("E".equals(type)) {
            showPhoneNumberReservationDialog();
        } else {
            intoMain();
        }
    }

    /**
     * The phone number reaches the dialog through its arguments bundle under the same
     * "phoneNumber" key.
     */
    private void showPhoneNumberReservationDialog() {
        PhoneNumberReservationShareDialog shareDialogFragment = new PhoneNumberReservationShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        shareDialogFragment.setArguments(bundle);
        shareDialogFragment.show(getSupportFragmentManager(), "PhoneNumberReservationShareDialogFragment");
        shareDialogFragment.setOnShareSucceedListener(new PhoneNumberReservationShareDialog.OnShareSucceedListener() {
            @Override
            public void onSucceed(DialogFragment dialogFragment) {
                // dismissAllowingStateLoss also dismisses when the activity state has already been
                // saved, where a plain dismiss would throw.
                dialogFragment.dismissAllowingStateLoss();
                intoMain();
            }
        });
    }

    /**
     * Starts MainActivity with "home" set to true, then finishes so this result screen is not left
     * in the back stack.
     */
    private void intoMain() {
        Intent intent = new Intent(QRCodePayResultActivity.this, MainActivity.class);
        intent.putExtra("home", true);
        startActivity(intent);
        finish();
    }
}
