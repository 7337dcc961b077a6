/*
 * Shows the details of one business hall, fetched by the phone number carried in a sticky EventBus
 * event. The activity registers with the default EventBus in onCreate, and the sticky subscriber
 * getData then receives the last posted ToBusinessHallDetailsEntity on the main thread. It hands
 * that event's phone number to getBusinessHallDetails, which requests the data through HttpUtils.
 * On success it fills the bound text views, and on failure it shows a toast.
 */
package com.miviza.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.entity.BusinessHallDetailsEntity;
import com.miviza.eventbusEntity.ToBusinessHallDetailsEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发展营业厅 - 营业厅详情
 */

public class BusinessHallDetailsActivity extends BaseActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvChannel)
    TextView tvChannel;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_business_hall_details;
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 on, the light status bar flag makes the system draw dark status bar
            // icons. setSystemUiVisibility replaces the decor view's current flags with this
            // single value.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sticky events are delivered during register, so an event posted before this screen
        // opened triggers the request right here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * sticky = true delivers the most recent event even if it was posted before registration. MAIN
     * runs the handler on the UI thread, where the network call is started.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ToBusinessHallDetailsEntity toBusinessHallDetailsEntity) {
        getBusinessHallDetails(toBusinessHallDetailsEntity.getPhoneNumber());
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("发展营业厅")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }

    /**
     * 获取营业厅详情
     */
    private void getBusinessHallDetails(String phoneNumber) {
        HttpUtils.getBusinessHallDetails(phoneNumber, this, new DefaultObserver<Response<BusinessHallDetailsEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<BusinessHallDetailsEntity> userInfoBeanResponse) {
                // Every field below is read from getResult().getYytUser() of the same response.
                tvName.setText(userInfoBeanResponse.getResult().getYytUser().getDeptName());
                // When the user data manager says info should be concealed, the name is passed
                // through StringUtils.getConcealName first; otherwise it is shown unchanged.
                tvUserName.setText(UserDataManager.getInstance().isConcealInfo() ? StringUtils.getConcealName(userInfoBeanResponse.getResult().getYytUser().getUserName()) : userInfoBeanResponse.getResult().getYytUser().getUserName());
                // Province and city names are joined with no separator.
                tvLocation.setText(userInfoBeanResponse.getResult().getYytUser().getProvinceName() + userInfoBeanResponse.getResult().getYytUser().getCityName());
                // The phone number follows the same conceal rule as the name, using
                // getConcealPhoneNumber.
                tvPhoneNumber.setText(UserDataManager.getInstance().isConcealInfo() ? StringUtils.getConcealPhoneNumber(userInfoBeanResponse.getResult().getYytUser().getPhoneNumber()) : userInfoBeanResponse.getResult().getYytUser().getPhoneNumber());
                tvTime.setText(userInfoBeanResponse.getResult().getYytUser().getInTime());
                tvChannel.setText(userInfoBeanResponse.getResult().getYytUser().getParentDeptName());
                // A state of "A" shows 正常, and any other value, including null, shows 失效. The
                // literal is on the left, so a null state does not throw.
                tvStatus.setText("A".equals(userInfoBeanResponse.getResult().getYytUser().getState()) ? "正常" : "失效");
            }

            @Override
            public void onRequestResultFail(Response<BusinessHallDetailsEntity> response, String resultCode, String resultMsg) {
                ToastUtils.showShortToast(BusinessHallDetailsActivity.this, "数据获取失败!请稍后再试!");
            }
        });
    }

}
