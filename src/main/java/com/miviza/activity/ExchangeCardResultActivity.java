/*
 * Shows the final outcome of a card exchange submission. The activity registers with the default
 * EventBus on create and receives a sticky ToStringMoreEntity on the main thread. That entity
 * decides whether a success text and image or the entity's own message and a failure image are
 * shown. The toolbar back arrow and the finish button both just close the screen.
 */
package com.miviza.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.eventbusEntity.ToStringMoreEntity;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeCardResultActivity extends BaseActivity {

    @BindView(R.id.ivResult)
    ImageView ivResult;
    @BindView(R.id.tvResult)
    TextView tvResult;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_exchange_card_result;
    }

    /**
     * On API 23 and above, asks for dark status bar icons; the colour value itself still comes
     * from the base class.
     */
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
        // Because the subscriber is sticky, the last posted ToStringMoreEntity is delivered as
        // soon as this registers, even if it was posted before the activity existed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any data1 other than the exact string "0000", null included, takes the failure branch, and
     * data2 is then shown as the message text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ToStringMoreEntity entity) {
        if ("0000".equals(entity.getData1())) {
            tvResult.setText("提交成功");
            ivResult.setImageResource(R.drawable.pay_succeed);
        } else {
            tvResult.setText(entity.getData2());
            ivResult.setImageResource(R.drawable.pay_fail);
        }
    }

    @OnClick(R.id.btnFinish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
