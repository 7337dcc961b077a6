/*
 * Shows a confirmation after a password change and then, after about three seconds, opens the
 * login screen through MyAppUtils.intoLogin. The finish button and the toolbar arrow use the same
 * call. The countdown follows visibility: onStart starts a fresh timer each time and onStop
 * cancels it. As a result the jump happens only while the screen is shown, and the count starts
 * again from 3 when the screen comes back.
 */
package com.miviza.module.accountNumber.login;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.utils.MyAppUtils;
import com.miviza.view.CommonToolbar;

/**
 *
 * 功能描述:密码设置完成
 *
 */
public class PasswordSaveSucceedActivity extends BaseActivity {
        @BindView(R.id.btnFinish)
        Button btnFinish;
        /**
         * Created in onStart and cancelled in onStop and onDestroy. It is null until onStart runs.
         */
        private MyCount myCount;

        @Override
        public Object getLayoutID() {
                return R.layout.activity_password_save_succeed;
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
        protected void onStart() {
                super.onStart();
                // 3050 ms with a 900 ms interval: ticks at about 3050, 2150 and 1250 ms left show
                // 3, 2 and 1 after the rounding in onTick, and onFinish shows 0 before leaving.
                myCount = new MyCount(3050, 900);
                myCount.start();
        }

        @Override
        protected void onStop() {
                super.onStop();
                if (myCount != null) {
                        myCount.cancel();
                }
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                if (myCount != null) {
                        myCount.cancel();
                        myCount = null;
                }
        }

        @Override
        public void initView() {
                new CommonToolbar(this)
                        .setLeftPicture(R.drawable.toolbar_return)
                        .setLeftClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        MyAppUtils.intoLogin(getActivity());
                                }
                        });

        }

        @OnClick(R.id.btnFinish)
        public void onViewClicked() {
                MyAppUtils.intoLogin(getActivity());

        }

        /**
         * 计时器
         */
        class MyCount extends CountDownTimer {
                public MyCount(long millisInFuture, long countDownInterval) {
                        super(millisInFuture, countDownInterval);

                }

                @Override
                public void onFinish() {
                        // The label is set to 0 explicitly, so it ends at zero wherever the last
                        // tick fell, and the login screen is then opened.
                        btnFinish.setText("点击跳过" + "(" + 0 + ")");
                        //跳转登录
                        MyAppUtils.intoLogin(getActivity());
                }

                @Override
                public void onTick(long millisUntilFinished) {
                        // Adding 450 before the truncating division rounds to the nearest second
                        // instead of down: 2150 gives 2600/1000 = 2, 2449 still gives 2, and 2551
                        // gives 3001/1000 = 3.
                        int n = (int) ((millisUntilFinished + 450) / 1000);
                        btnFinish.setText("点击跳过" + "(" + n + ")");
                }
        }
}
