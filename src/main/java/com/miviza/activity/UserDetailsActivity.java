/*
 * Shows one user's number, region, package, ICCID and open time. The screen stays empty until the
 * sticky ToUserDetailsEntity arrives after initView registers with EventBus. getInfo then builds
 * the toolbar and picks one of two requests by the current user's role. Both requests end in
 * showInfo, which fills the five labels or shows a toast when there is no order. A failed request
 * only shows a toast.
 */
package com.miviza.activity;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.entity.UserDetailsEntity;
import com.miviza.eventbusEntity.ToUserDetailsEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户详情
 * The sticky ToUserDetailsEntity carries the user's phone number (the order id for CRM staff) and
 * whether the user came from the warning list. CRM staff get the order from getUserDetailsCRM,
 * everyone else from getUserDetails.
 */
public class UserDetailsActivity extends BaseActivity {

    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;//手机号码
    @BindView(R.id.tvCity)
    TextView tvCity;//归属地
    @BindView(R.id.tvPackage)
    TextView tvPackage;//套餐
    @BindView(R.id.tvIccid)
    TextView tvIccid;//ICCID
    @BindView(R.id.tvTime)
    TextView tvTime;//开卡时间

    @Override
    public Object getLayoutID() {
        return R.layout.activity_user_details;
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
        // Registering delivers an already posted sticky ToUserDetailsEntity straight to getInfo.
        // Without this call, nothing on the screen is ever filled.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity registered in initView, so it must unregister here. Otherwise EventBus
        // would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getInfo(ToUserDetailsEntity entity) {
        // The sticky event is removed at once so that a later UserDetailsActivity does not show
        // this user again.
        EventBus.getDefault().removeStickyEvent(entity);
        // The toolbar is built here rather than in initView because its title depends on
        // isWarningUser from the event.
        new CommonToolbar(this)
                .setTitleText(entity.isWarningUser() ? "预警用户详情" : "用户详情")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        if (UserDataManager.getInstance().isCrm()) {
            getUserDetailsCRM(entity.getPhoneNumber());
        } else {
            getUserDetails(entity.getPhoneNumber());
        }
    }

    private void getUserDetails(String phoneNumber) {
        HttpUtils.getUserDetails(phoneNumber, this, new DefaultObserver<Response<UserDetailsEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<UserDetailsEntity> response) {
                // The result may be null, and so may the order inside it. Either case reaches
                // showInfo as null and shows the 暂无内容 toast.
                showInfo(response.getResult() == null ? null : response.getResult().getYytOrderInfo());
            }

            @Override
            public void onRequestResultFail(Response<UserDetailsEntity> response, String code, String message) {
                ToastUtils.showShortToast(UserDetailsActivity.this, "用户详情获取失败!请稍后再试!");
            }
        });
    }

    private void getUserDetailsCRM(String id) {
        // The CRM request returns the order bean directly, without the UserDetailsEntity wrapper,
        // so its result goes straight to showInfo.
        HttpUtils.getUserDetailsCRM(id, this, new DefaultObserver<Response<UserDetailsEntity.YytOrderInfoBean>>(this) {
            @Override
            public void onRequestResultSuccess(Response<UserDetailsEntity.YytOrderInfoBean> response) {
                showInfo(response.getResult());
            }

            @Override
            public void onRequestResultFail(Response<UserDetailsEntity.YytOrderInfoBean> response, String code, String message) {
                ToastUtils.showShortToast(UserDetailsActivity.this, "用户详情获取失败!请稍后再试!");
            }
        });
    }

    private void showInfo(UserDetailsEntity.YytOrderInfoBean info) {
        if (info == null) {
            ToastUtils.showShortToast(this, "暂无内容!");
            return;
        }
        tvPhoneNumber.setText(info.getPhoneNumber());
        // Province and city are joined with one space. For example, 浙江 and 杭州 give "浙江 杭州".
        tvCity.setText(info.getProvinceName() + " " + info.getCityName());
        tvPackage.setText(info.getBundleName());
        tvIccid.setText(info.getIccid());
        tvTime.setText(info.getCreateTime());
    }
}
