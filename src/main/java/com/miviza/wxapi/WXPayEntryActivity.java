/*
 * Shows the outcome of a payment and decides where the user goes next. The result arrives either
 * as a sticky ToPayResultEntity event in getData or as a WeChat pay response passed to
 * handleIntent in onCreate and onNewIntent. Both paths end in paySucceed or payFail, or in
 * queryPayState, which asks the server about the serial number every 10 seconds. paySucceed and
 * payFail stop that polling and set isSucceed, which onClickBack later reads to pick a
 * destination. The entity's pay mode decides whether a reported success is trusted or checked by
 * polling, and its type picks the toolbar, the result layout and the navigation.
 */
package com.miviza.wxapi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.elvishew.xlog.XLog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityPayResultBinding;
import com.miviza.dialog.PhoneNumberReservationShareDialog;
import com.miviza.entity.PayResultEntity;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.module.MainActivity;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.UnitTransformUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

    /**
     * Number of server queries already sent. The poll runnable raises it after each query, and
     * paySucceed and payFail set it to 7, past the limit of 6.
     */
    private int queryTradeFrequency = 0;
    private ActivityPayResultBinding binding;
    /**
     * Read by onClickBack to choose the next screen. Only paySucceed sets it to true, and payFail
     * resets it to false.
     */
    private boolean isSucceed = false;
    /**
     * While true, onKeyDown consumes the back key, so the system back press does not leave this
     * screen and exit goes through btnFinish or the toolbar.
     */
    private boolean isBack;
    /**
     * The handler and runnable of the polling loop are kept as fields so paySucceed, payFail and
     * onDestroy can remove the pending callback.
     */
    private Handler postHandler;
    private Runnable postRunnable;
    /**
     * Its type and phone number are read later by the success view and the navigation methods, so
     * those need getData to have run first.
     */
    private ToPayResultEntity entity;
    private IWXAPI api;
    /**
     * Order serial number sent with every result query.
     */
    private String serialNumber;
    private PhoneNumberReservationShareDialog shareDialog;

    @Override
    public Object getLayoutID() {
        // Inflated here so the binding exists before initView and the result methods touch its
        // views.
        binding = ActivityPayResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int setStatusBarColor() {
        // The light status-bar flag needs API 23 (M), so on older versions it is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering delivers any sticky ToPayResultEntity already posted, so getData can run
        // during this call, before api is created.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // If the launching intent carries a WeChat response, the SDK calls onResp with it.
        api.handleIntent(getIntent(), this);
        isBack = true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes a pending poll so it cannot run after the activity is gone. postHandler is still
        // null if polling never started.
        if (postHandler != null) {
            postHandler.removeCallbacks(postRunnable);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return isBack;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnFinish) {
            onClickBack();

        } else if (i == R.id.btnShare) {
            showPhoneNumberReservationDialog();

        }
    }

    /**
     * Sticky and on the main thread: the event arrives even if it was posted before registering,
     * and getData may touch views. Pay mode 1 is checked by polling on success, mode 3 trusts the
     * flag, and mode 4 is treated as success whatever the flag says. For example, mode 1 with
     * isSucceed false goes straight to payFail without any query.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ToPayResultEntity entity) {
        this.entity = entity;
        serialNumber = entity.getSerialNumber();
        if (entity.getPayMode() == 1) {
            if (entity.isSucceed()) {
                queryPayState();
            } else {
                payFail();
            }
        } else if (entity.getPayMode() == 3) {
            if (entity.isSucceed()) {
                paySucceed();
            } else {
                payFail();
            }
        } else if (entity.getPayMode() == 4) {
            paySucceed();
        } else if (entity.getPayMode() == 4) {
            if (entity.isSucceed()) {
                paySucceed();
            } else {
                payFail();
            }
        }

        // Types 3 and 7 get a titled toolbar and type 4 an untitled one. Both send the left button
        // to onClickBack, the same path as btnFinish.
        if (entity.getType() == 3 || entity.getType() == 7) {
            new CommonToolbar(this).setTitleText("营业厅开卡")
                    .setLeftPicture(R.drawable.toolbar_return)
                    .setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickBack();
                        }
                    });

        } else if (entity.getType() == 4) {
            new CommonToolbar(this).setLeftPicture(R.drawable.toolbar_return)
                    .setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickBack();
                        }
                    });

        }

        // For type 6 only the title is set, with no left-button handler.
        if (entity.getType() == 6) {
            new CommonToolbar(this).setTitleText("实名认证");
        }
    }

    @Override
    public void initView() {
        binding.btnShare.setOnClickListener(this);
        binding.btnFinish.setOnClickListener(this);

    }

    /**
     * 微信回调
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newest intent, and handleIntent passes its
        // WeChat response to onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
            // Only pay responses are handled. errCode 0 still goes to server polling for
            // confirmation, -1 and -2 fail, and any other code leaves the screen unchanged.
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                switch (resp.errCode) {
                    case 0:
                        queryPayState();
                        break;
                    case -1:
                        payFail();
                        break;
                    case -2:
                        payFail();
                        break;
                }
            }
    }


    /**
     * 查询是否完成支付
     */
    private void queryPayState() {
        // Each call replaces both fields with a new handler and runnable, but the counter is not
        // reset, so an earlier count carries over.
        postHandler = new Handler();
        postRunnable = new Runnable() {
            @Override
            public void run() {
                // Trace: the first run is posted at once and queries with the counter at 0, which
                // then becomes 1. It reposts while the counter is at most 6, so runs 1 to 7 send
                // queries 10 s apart, and run 7 leaves the counter at 7 and stops.
                queryPayResult();
                queryTradeFrequency++;
                if (queryTradeFrequency <= 6) { // 查询次数在6次之内继续查询
                    postHandler.postDelayed(this, 10 * 1000);
                }
            }
        };
        postHandler.post(postRunnable);
    }

    /**
     * 查询支付结果
     */
    private void queryPayResult() {
        // The wait dialog is shown before each query and dismissed only by paySucceed or payFail.
        DialogUtils.showPayWaitDialog(this, false, false);
        HttpUtils.queryPayResult(serialNumber, this, new DefaultObserver<Response<PayResultEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<PayResultEntity> response) {
                // State "1" means paid. Any other state fails only once the counter reaches 6,
                // otherwise the next poll tries again. Because the counter is raised right after a
                // request is sent, the reply to the sixth query already sees 6.
                if ("1".equals(response.getResult().getState())) {
                    XLog.d("查询支付结果次数:" + queryTradeFrequency + ",支付成功,订单号:" + serialNumber);
                    paySucceed();
                } else {
                    XLog.d("查询支付结果次数:" + queryTradeFrequency + ",支付失败,订单号:" + serialNumber);
                    if (queryTradeFrequency >= 6) {
                        payFail();
                    }
                }
            }

            // A failed request of the last poll counts as failure. Earlier ones change nothing, and
            // the next scheduled poll still runs.
            @Override
            public void onRequestResultFail(Response<PayResultEntity> response, String code, String message) {
                if (queryTradeFrequency > 6 && !isSucceed) {
                    payFail();
                }
            }
        });
    }

    /**
     * 支付成功
     */
    private void paySucceed() {
        // Both result methods end polling the same way: isBack set, btnFinish shown, wait dialog
        // closed, callback removed.
        isBack = true;
        binding.btnFinish.setVisibility(View.VISIBLE);
        isSucceed = true;
        DialogUtils.dismissPayWaitDialog();
        if (postHandler != null) {
            postHandler.removeCallbacks(postRunnable);
            // 7 is past the limit of 6 checked in the runnable.
            queryTradeFrequency = 7;
        }

        // Type 6 leaves at once for NameAuthActivity and skips the result view below.
        if (entity.getType() == 6) { //如果是实名认证，直接跳下一步
            Intent intent = new Intent(getContext(), NameAuthActivity.class);
            intent.putExtra("code", "1234");
            startActivity(intent);
            finish();
            return;
        }else if (entity.getType() == 1 && UserDataManager.getInstance().isLogined()) {
            if (UserDataManager.getInstance().getLoginData() != null) {
                UserDataManager.getInstance().getLoginData().setPayFlag("A");
            }
        }
        binding.ivResult.setImageResource(R.drawable.pay_succeed);
        loadPaySucceedView();
    }

    /**
     * paySucceed showed btnFinish, and types 3, 4 and 7 hide it again, leaving the toolbar as the
     * way out. Types outside 1 to 7 keep the default text with only the success icon.
     */
    private void loadPaySucceedView() {
        //根据订单类型加载不同的UI
        if (entity.getType() == 1) {
            binding.tvResult.setText("支付成功");
            binding.btnFinish.setVisibility(View.VISIBLE);
        } else if (entity.getType() == 2) {   //充值成功
            binding.tvResult.setText("支付成功");
            binding.btnFinish.setVisibility(View.VISIBLE);
            binding.tvOpenCardHint.setVisibility(View.VISIBLE);
            binding.tvOpenCardHint.setText("您已成功为" + entity.getPhoneNumber() + "充值" + entity.getMoney() + "元");
        } else if (entity.getType() == 3) {    //营业厅开卡成功
            binding.clStepParent.setVisibility(View.VISIBLE);
            binding.tvResult.setText("提交成功");
            binding.btnFinish.setVisibility(View.GONE);
            binding.ivOpenCardHint.setVisibility(View.VISIBLE);
        } else if (entity.getType() == 4) {
            binding.tvResult.setText("订单支付成功");
            binding.btnFinish.setVisibility(View.GONE);
            binding.btnShare.setVisibility(View.VISIBLE);
            binding.tvOpenCardAdvanceHint.setVisibility(View.VISIBLE);
        } else if (entity.getType() == 5) {
            binding.tvResult.setText("支付成功");
            binding.btnFinish.setVisibility(View.VISIBLE);
        } else if (entity.getType() == 6) {
            binding.tvResult.setText("提交成功");
            binding.ivOpenCardHint.setVisibility(View.VISIBLE);
            binding.ivOpenCardHint.setImageResource(R.drawable.icon_name_auth_pay_succeed_bottom_hint);
            binding.ivNameAuthHint.setVisibility(View.VISIBLE);
        } else if (entity.getType() == 7) {
            binding.clStepParent.setVisibility(View.VISIBLE);
            binding.btnFinish.setVisibility(View.GONE);
            binding.vStep3.setVisibility(View.GONE);
            binding.vStep4.setVisibility(View.GONE);
            binding.ivStep4.setVisibility(View.GONE);
            binding.ivStep5.setVisibility(View.GONE);
            binding.tvStep4.setVisibility(View.GONE);
            binding.tvStep5.setVisibility(View.GONE);
            binding.tvStep2.setText("填写收货地址");
            binding.tvStep3.setText("下单");
            // Replaces the success icon that paySucceed set just before this call.
            binding.ivResult.setImageResource(R.drawable.icon_pay_result_not_card_succeed_hint);
            binding.tvResult.setText("恭喜您，下单成功");
            binding.ivNotCardHint.setVisibility(View.VISIBLE);
            binding.ivNotCardQRCode.setVisibility(View.VISIBLE);
            binding.tvNotCardHint.setVisibility(View.VISIBLE);
            // The cast expects margin layout params on ivStep3. It is given a 30 dp right margin,
            // converted to pixels for this screen.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.ivStep3.getLayoutParams();
            params.setMargins(0, 0, UnitTransformUtils.dp2px(this, 30), 0);
            binding.ivStep3.setLayoutParams(params);

        }
    }

    /**
     * 支付失败
     */
    private void payFail() {
        // Mirrors paySucceed, but leaves isSucceed false, so onClickBack only finishes.
        isBack = true;
        binding.btnFinish.setVisibility(View.VISIBLE);
        isSucceed = false;
        DialogUtils.dismissPayWaitDialog();
        if (postHandler != null) {
            postHandler.removeCallbacks(postRunnable);
            queryTradeFrequency = 7;
        }
        binding.ivResult.setImageResource(R.drawable.pay_fail);
        binding.tvResult.setText("支付失败");
    }

    private void onClickBack() {
        // After a success, type 5 shows the preemption dialog before home, type 4 opens the
        // transaction section and the rest go home. After a failure the screen just finishes, back
        // to the previous activity.
        if (isSucceed) {
            if (entity.getType() == 5) {
                showPhoneNumberPreemptionDialog();
            } else if (entity.getType() == 4) {
                intoTransaction();
            } else {
                intoMain();
            }
        } else {
            finish();
        }
    }

    /**
     * 显示预约号码分享的对话框
     */
    private void showPhoneNumberReservationDialog() {
        // A new dialog is created on each tap, with the entity's phone number passed as the
        // "phoneNumber" argument.
        shareDialog = new PhoneNumberReservationShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", entity.getPhoneNumber());
        shareDialog.setArguments(bundle);
        shareDialog.show(getSupportFragmentManager(), "PhoneNumberReservationShareDialogFragment");
        shareDialog.setOnShareSucceedListener(new PhoneNumberReservationShareDialog.OnShareSucceedListener() {
            @Override
            public void onSucceed(DialogFragment fragment) {
                // dismissAllowingStateLoss lets the dialog close even if the activity state has
                // already been saved.
                fragment.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * 显示号码预占成功弹框
     */
    private void showPhoneNumberPreemptionDialog() {
        // The preemption manager is cleared before the dialog shows. Pressing the button dismisses
        // it and goes home.
        PhoneNumberPreemptionManager.getInstance().clear();
        DialogUtils.selectDialog(this, "预占成功!\n勇敢的少年啊\n快去创造财富吧!", 17, "我知道了", false, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
                intoMain();
            }
        });
    }

    /**
     * 进入主页
     */
    private void intoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Both navigation methods start MainActivity and finish this screen. Only the boolean
        // extra differs, "home" here and "Transaction" in intoTransaction.
        intent.putExtra("home", true);
        startActivity(intent);
        finish();
    }

    /**
     * 进入交易管理
     */
    private void intoTransaction() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("Transaction", true);
        startActivity(intent);
        finish();
    }
}
