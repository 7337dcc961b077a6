/*
 * Shows the signed-in user's profile and lets them bind Alipay and WeChat, dial their parent agent
 * and pay for an upgrade. initView sets up the toolbar, builds the WeChat auth listener and
 * requests the profile from the server, whose callback fills the labels. Each onResume relabels
 * the screen for agent or non-agent users and sets the upgrade state from the cached login data.
 * Clicks reach onViewClicked through UserInfoActivity_ViewBinding. Alipay binding returns through
 * onActivityResult, and WeChat binding returns through authListener; each result is then sent to
 * the server. initUMListener must have run before a WeChat click, because that click passes
 * authListener to the platform call.
 */
package com.miviza.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvishew.xlog.XLog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.entity.UserInfoEntity;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UserInfoActivity extends BaseActivity {
    /**
     * Views assigned by UserInfoActivity_ViewBinding; the hint labels among them are rewritten by
     * changeView on every resume.
     */
    @BindView(R.id.tvUsernameHint)
    TextView tvUsernameHint;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvSiteHint)
    TextView tvSiteHint;
    @BindView(R.id.tvNameHint)
    TextView tvNameHint;
    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.llParentPhoneNumber)
    LinearLayout llParentPhoneNumber;
    @BindView(R.id.tvParentPhoneNumber)
    TextView tvParentPhoneNumber;
    @BindView(R.id.tvParentPhoneNumberHint)
    TextView tvParentPhoneNumberHint;
    @BindView(R.id.llBottomParent)
    LinearLayout llBottomParent;
    @BindView(R.id.tvPayState)
    TextView tvPayState;
    @BindView(R.id.ivPayStateHint)
    ImageView ivPayStateHint;
    @BindView(R.id.tvAlipayBindStatus)
    TextView tvAlipayBindStatus;
    @BindView(R.id.tvWechatBindStatus)
    TextView tvWechatBindStatus;

    /**
     * Last profile returned by getUserInfo; it stays null until that request succeeds.
     */
    private UserInfoEntity entity;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_user_info;
    }


    /**
     * From API 23 on this asks for dark status-bar icons, then keeps whatever color the base class
     * returns.
     */
    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the labels follow the current role even after returning from
        // another screen.
        changeView();

        // A pay flag of "B" enables the upgrade label and shows its hint icon; any other value,
        // including null, disables the label so it cannot be clicked.
        if ("B".equals(UserDataManager.getInstance().getLoginData().getPayFlag())) {
            tvPayState.setText("未升级");
            ivPayStateHint.setVisibility(View.VISIBLE);
            tvPayState.setEnabled(true);
        } else {
            tvPayState.setText("已升级");
            ivPayStateHint.setVisibility(View.INVISIBLE);
            tvPayState.setEnabled(false);
        }
    }

    /**
     * All five clickable views share this handler and are told apart by id.
     */
    @OnClick({R.id.llBindWechat, R.id.tvPhoneNumber, R.id.tvParentPhoneNumber, R.id.tvPayState, R.id.llBindAlipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBindAlipay:
                startActivityForResult(new Intent(this, BindAlipayActivity.class), ALIPAY_REQUEST);
                break;
            case R.id.llBindWechat:
                // The platform info arrives asynchronously in authListener, which then binds the
                // account on the server.
                umShareAPI = UMShareAPI.get(this);
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tvPhoneNumber:
                Intent intent = new Intent(this, ModifyRegisterPhoneNumberActivity.class);
                startActivity(intent);
                break;
            case R.id.tvParentPhoneNumber:
                //判断父拨打电话
                callNumber(UserDataManager.getInstance().getLoginData().getParentPhoneNumber());
                break;
            case R.id.tvPayState:
                payUpgrade();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first so its authorization flow can finish; only
        // successful Alipay results are handled here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ALIPAY_REQUEST:
                    // BindAlipayActivity must return both extras under these keys; the account is
                    // passed first and the name second.
                    uploadAlipayName = data.getStringExtra(ALIPAY_NAME);
                    uploadAliPay = data.getStringExtra(ALIPAY);
                    bindAlipay(uploadAliPay, uploadAlipayName);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("我的信息")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // The listener is built before any click can need it, then the profile request fills the
        // screen.
        initUMListener();
        getUserInfo();
    }

    /**
     * Values last sent to the server by bindAlipay and bindWeChat.
     */
    private String uploadAlipayName;
    private String uploadWechatName;
    private String uploadAliPay;
    private String uploadWechat;

    private UMShareAPI umShareAPI;
    private PayDialog payDialog;
    private UMAuthListener authListener;

    /**
     * Extra keys expected in BindAlipayActivity's result, plus the request code that tags that
     * result.
     */
    private final String ALIPAY_NAME = "alipayName";
    private final String ALIPAY = "aliPay";
    private final int ALIPAY_REQUEST = 104;


    /**
     * Only onComplete and onError affect the user; onStart does nothing, and onCancel only logs.
     */
    private void initUMListener() {
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Reads "openid" and "name" from the platform map and shows the name at once,
                // before the server confirms the binding.
                uploadWechat = map.get("openid");
                uploadWechatName = map.get("name");
                tvWechatBindStatus.setText(map.get("name"));
                tvWechatBindStatus.setTextColor(getResources().getColor(R.color.color333333));
                bindWeChat(uploadWechatName, uploadWechat);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(UserInfoActivity.this, "绑定失败", Toast.LENGTH_LONG).show();
                XLog.e("微信绑定失败:" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                XLog.e("取消微信绑定");
            }
        };
    }

    /**
     * On success the site label joins province and city with a space, so province "A" and city "B"
     * show "A B". The parent label shows the parent's user name, or a placeholder when the parent
     * or its name is missing. The Alipay status depends only on whether the account string is
     * empty.
     */
    private void getUserInfo() {
        HttpUtils.getUserInfo(this, new DefaultObserver<Response<UserInfoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<UserInfoEntity> result) {
                entity = result.getResult();
                tvUsername.setText(result.getResult().getYytUser().getUserName());
                tvPhoneNumber.setText(result.getResult().getYytUser().getPhoneNumber());
                tvSite.setText(result.getResult().getYytDept().getProvinceName() + " " + result.getResult().getYytDept().getCityName());
                tvName.setText(result.getResult().getYytDept().getUserName());
                if (result.getResult().getParent() != null) {
                    tvParentPhoneNumber.setText(!(TextUtils.isEmpty(result.getResult().getParent().getUserName())) ? result.getResult().getParent().getUserName() : "无");
                } else {
                    tvParentPhoneNumber.setText("无");
                }

                if (TextUtils.isEmpty(result.getResult().getYytUser().getAlipayAccount())) {
                    tvAlipayBindStatus.setText("未绑定");
                    tvAlipayBindStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvAlipayBindStatus.setText("已绑定");
                    tvAlipayBindStatus.setTextColor(getResources().getColor(R.color.color333333));
                }
            }

            // A failed request leaves the labels as they were.
            @Override
            public void onRequestResultFail(Response<UserInfoEntity> result, String errorCode, String errorTips) {

            }
        });
    }

    /**
     * 绑定微信
     */
    private void bindWeChat(final String nickname, String openId) {
        // On success the label is set to the nickname again and a toast confirms the change.
        HttpUtils.bindWeChat(nickname, openId, this, new DefaultObserver<Response>(this) {
            @Override
            public void onRequestResultSuccess(Response result) {
                tvWechatBindStatus.setText(nickname);
                ToastUtils.showLongToast(UserInfoActivity.this, "修改成功");
            }

            @Override
            public void onRequestResultFail(Response result, String errorCode, String errorTips) {

            }
        });
    }

    /**
     * 绑定支付宝
     */
    private void bindAlipay(final String alipayAccount, String alipayName) {
        // Only the Alipay account and name are filled in; every other field position is sent as
        // null.
        HttpUtils.submitUserInfo(null, null, null, null, null, null, alipayAccount, alipayName, null, this, new DefaultObserver<Response>(this) {
            @Override
            public void onRequestResultSuccess(Response result) {
                // After success the status label shows the bound account itself, replacing the
                // bound/unbound text.
                tvAlipayBindStatus.setText(alipayAccount);
                tvAlipayBindStatus.setTextColor(getResources().getColor(R.color.color333333));
            }

            @Override
            public void onRequestResultFail(Response result, String errorCode, String errorTips) {

            }
        });
    }

    /**
     * Agents get their own labels and have both the bottom block and the parent phone row hidden;
     * everyone else sees both.
     */
    private void changeView() {
        if (MyAppUtils.isAgent()) {
            llBottomParent.setVisibility(View.GONE);
            tvUsernameHint.setText("负责人姓名：");
            tvNameHint.setText("代理商名称：");
            tvSiteHint.setText("代理商所在地：");
            llParentPhoneNumber.setVisibility(View.GONE);
            tvParentPhoneNumberHint.setText("推荐代理商");
        } else {
            llBottomParent.setVisibility(View.VISIBLE);
            tvUsernameHint.setText("用户姓名：");
            tvNameHint.setText("营业厅名称：");
            tvSiteHint.setText("营业厅所在地：");
            llParentPhoneNumber.setVisibility(View.VISIBLE);
            tvParentPhoneNumberHint.setText("所属代理商");
        }
    }

    /**
     * 拨打电话
     */
    private void callNumber(final String phoneNumber) {
        // Returns before any dialog when there is no number.
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        // Each button dismisses the shared select dialog before acting.
        DialogUtils.selectDialog(this, "是否拨打 " + phoneNumber, 17, "取消", "确定", true, true,
                new OnBtnClickL() { //取消按钮事件
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                }, new OnBtnClickL() { //确定按钮事件
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Acts only for pay flag "B". The dialog gets payment type 1, the amount as the string "399",
     * and the user id as the order code, so id 42 becomes "42".
     */
    private void payUpgrade() {
        if ("B".equals(UserDataManager.getInstance().getLoginData().getPayFlag())) {
            Bundle bundle = new Bundle();
            bundle.putInt("PAY_TYPE", 1);
            bundle.putString("PAY_phoneNumber", UserDataManager.getInstance().getLoginData().getPhoneNumber());
            bundle.putString("PAY_money", "399");
            bundle.putString("PAY_orderCode", String.valueOf(UserDataManager.getInstance().getLoginData().getYytUserId()));
            bundle.putBoolean("PAY_hide_QRCode", false);
            bundle.putBoolean("PAY_OCR_SUCCEED", true);
            payDialog = new PayDialog();
            payDialog.setArguments(bundle);
            // The dialog is shown through the support fragment manager under the tag "PayDialog".
            payDialog.show(getSupportFragmentManager(), "PayDialog");
        }
    }
}
