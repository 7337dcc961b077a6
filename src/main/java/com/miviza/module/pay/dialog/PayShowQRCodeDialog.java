/*
 * Shows the QR code for a pending payment and polls the server until the payment is reported as
 * done. initView reads the Bundle built by PayQRCodeDialog, draws the QR image and schedules the
 * first query. After that, queryPayState and queryPayResult keep calling each other at 5-second
 * intervals while the returned state is not "1". On state "1", queryPayResultSucceed posts a
 * sticky ToPayResultEntity on EventBus, opens WXPayEntryActivity and closes the dialog.
 */
package com.miviza.module.pay.dialog;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.entity.PayResultEntity;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.wxapi.WXPayEntryActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付二维码
 */

public class PayShowQRCodeDialog extends BaseDialogFragment {
    @BindView(R.id.ivORCode)
    ImageView ivORCode;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.tvPayTypeHint)
    TextView tvPayTypeHint;

    private View view;
    //支付类型
    private int type;
    //保存交易流水号
    private String serialNumber;
    //订单编号
    private String orderCode;
    private String money;
    //保存业务用的手机号
    private String phoneNumber;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_pay_show_orcode;
    }

    @OnClick({R.id.ivClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    public void initView() {
        type = getArguments().getInt("PAY_TYPE", 0);
        orderCode = getArguments().getString("PAY_orderCode");
        money = getArguments().getString("PAY_money");
        phoneNumber = getArguments().getString("PAY_phoneNumber");
        serialNumber = getArguments().getString("PAY_serial_Number");
        // PAY_MODE defaults to 0 when missing, which selects the Alipay hint.
        int payMode = getArguments().getInt("PAY_MODE");

        tvMoney.setText("支付金额: " + money + "元");

        // For example, payMode 2 gives the WeChat hint and payMode 1 gives the Alipay one.
        tvPayTypeHint.setText("请使用" + ((payMode == 2) ? "微信" : "支付宝") + "扫描二维码完成付款");

        // PAY_qr_code_url is the code URL returned by the WeChat or Alipay QR request.
        loadView(getArguments().getString("PAY_qr_code_url"));

        // The first result query runs 5 seconds after the view is set up, not immediately.
        queryPayState();
    }

    private void loadView(String qrCodeUrl) {
        // Encodes the URL text into a 400x400 QR bitmap, with R.drawable.logo passed to CodeUtils
        // as the logo.
        ivORCode.setImageBitmap(CodeUtils.createImage(qrCodeUrl, 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.logo)));
    }

    //查询支付结果
    private void queryPayResult() {
        // serialNumber comes from PAY_serial_Number, set by PayQRCodeDialog before this dialog was
        // shown.
        HttpUtils.queryPayResult(serialNumber, this, new DefaultObserver<Response<PayResultEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<PayResultEntity> response) {
                // State "1" means paid; any other state queries again in 5 seconds, and a failed
                // request also queries again in 5 seconds.
                if ("1".equals(response.getResult().getState())) {
                    queryPayResultSucceed();
                } else {
                    queryPayState();
                }
            }

            @Override
            public void onRequestResultFail(Response<PayResultEntity> response, String code, String msg) {
                queryPayState();
            }
        });
    }

    //5秒后再次查询支付结果
    private void queryPayState() {
        // A Handler built with no arguments uses the calling thread's Looper, so this must run on
        // a thread that has one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryPayResult();
            }
        }, 5000);
    }

    private void queryPayResultSucceed() {
        ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
        toPayResultEntity.setType(type);
        // The pay mode sent on is fixed at 3 here, not the PAY_MODE value read in initView.
        toPayResultEntity.setPayMode(3);
        toPayResultEntity.setPhoneNumber(phoneNumber);
        toPayResultEntity.setSerialNumber(serialNumber);
        toPayResultEntity.setSucceed(true);
        toPayResultEntity.setMoney(money);
        // PAY_OCR_SUCCEED is not added by PayQRCodeDialog, so it comes from the first caller's
        // Bundle and defaults to true.
        toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));

        // Posted as sticky so the event stays available to subscribers that register later.
        EventBus.getDefault().postSticky(toPayResultEntity);
        startActivity(new Intent(getContext(), WXPayEntryActivity.class));
        // Same guard as in PayQRCodeDialog: dismissing after the state is saved would throw.
        if (!isStateSaved())
            dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Same lossy commit as PayQRCodeDialog, so it can be shown from a network callback.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    //是否可取消
    @Override
    public boolean isCancel() {
        return false;
    }

    //点击外部是否取消
    @Override
    public boolean isTouchCancel() {
        return false;
    }

    //显示的位置
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
