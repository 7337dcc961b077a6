/*
 * Centered dialog that draws a payment code and polls the server until the payment is reported
 * done. initView reads the arguments forwarded by PayQRCodeDialog, renders the code string as a
 * 400 by 400 image and starts the poll. queryPayState and queryPayResult call each other through a
 * 5000 ms Handler delay. On success, queryPayResultSucceed posts a sticky ToPayResultEntity on
 * EventBus, opens WXPayEntryActivity and closes the dialog.
 */
package com.miviza.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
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
 * 付款二维码Dialog
 */

public class PayShowQRCodeDialog extends BaseDialogFragment {

    @BindView(R.id.ivORCode)
    ImageView ivORCode;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvPayTypeHint)
    TextView tvPayTypeHint;

    private String money, orderCode, phoneNumber, serialNumber;

    private int type;
    private View view;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_pay_show_orcode;
    }

    @OnClick(R.id.ivClose)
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
        // PAY_MODE falls back to 0 when absent. Only 2 is labelled WeChat, so 0 and 1 both read as
        // Alipay.
        int mode = getArguments().getInt("PAY_MODE");
        tvMoney.setText("支付金额: " + money + "元");
        tvPayTypeHint.setText("请使用" + ((mode == 2) ? "微信" : "支付宝") + "扫描二维码完成付款");
        loadView(getArguments().getString("PAY_qr_code_url"));
        // The first status query runs 5000 ms after the view is built, not immediately.
        queryPayState();
    }

    private void loadView(String codeURL) {
        // The logo bitmap goes to CodeUtils.createImage as its logo argument, drawn together with
        // the generated code.
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        Bitmap bitmap = CodeUtils.createImage(codeURL, 400, 400, mBitmap);
        ivORCode.setImageBitmap(bitmap);
    }


    /**
     * Polls until the state is "1". Any other state, or a failed request, schedules another query
     * in 5000 ms.
     */
    private void queryPayResult() {
        // Each round sends the current serialNumber, the TRANSSEQ forwarded under
        // PAY_serial_Number.
        HttpUtils.queryPayResult(serialNumber, this, new DefaultObserver<Response<PayResultEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<PayResultEntity> response) {
                if ("1".equals(response.getResult().getState())) {
                    queryPayResultSucceed();
                }else {
                    queryPayState();
                }
            }

            @Override
            public void onRequestResultFail(Response<PayResultEntity> response, String errorCode, String errorMessage) {
                queryPayState();
            }
        });
    }

    private void queryPayState() {
        // The no-argument Handler binds to the Looper of the calling thread, so the delayed query
        // is posted back to the thread that scheduled it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                queryPayResult();
            }
        },5000);
    }

    private void queryPayResultSucceed() {
        ToPayResultEntity entity = new ToPayResultEntity();
        entity.setType(type);
        // The pay mode is fixed at 3 here, whatever PAY_MODE was.
        entity.setPayMode(3);
        entity.setPhoneNumber(phoneNumber);
        entity.setSerialNumber(serialNumber);
        entity.setSucceed(true);
        entity.setMoney(money);
        // PAY_OCR_SUCCEED is read as true when the caller never set it.
        entity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
        // A sticky post keeps the entity available to subscribers that register after this call,
        // including after the activity below starts.
        EventBus.getDefault().postSticky(entity);
        startActivity(new Intent(getContext(), WXPayEntryActivity.class));
        // Same state-saved guard as in PayQRCodeDialog.showQRCodeDialog: dismissing after the
        // state is saved would throw.
        if (!isStateSaved()) {
            dismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
