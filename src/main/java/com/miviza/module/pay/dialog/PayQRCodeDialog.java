/*
 * Lets the user pick a scan-to-pay channel for an order and turns that choice into a QR code that
 * PayShowQRCodeDialog displays. initView reads the order details from the arguments Bundle. The
 * pay button submits a new payment with channel "B" for the Alipay button or "A" for WeChat, plus
 * a platform code derived from the type. The returned transaction sequence is stored in
 * serialNumber and used to fetch the QR content. showQRCodeDialog then adds the QR URL, serial
 * number and mode to the same Bundle, shows the next dialog and closes this one.
 */
package com.miviza.module.pay.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.entity.AlipayQRCodeEntity;
import com.miviza.entity.WechatQRCodeEntity;
import com.miviza.module.pay.entity.PayOrderEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 支付二维码
 */

public class PayQRCodeDialog extends BaseDialogFragment {
    /**
     * Bound by ButterKnife to the views with these ids in dialog_pay_orcode.
     */
    @BindView(R.id.btnPay)
    Button btnPay;

    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rbAlipay)
    RadioButton rbAlipay;
    @BindView(R.id.rbWechat)
    RadioButton rbWechat;
    @BindView(R.id.rgPayMode)
    RadioGroup rgPayMode;
    @BindView(R.id.tvRegisterHint)
    TextView tvRegisterHint;

    private View view;
    //支付类型
    private int type;
    //保存交易流水号
    private String serialNumber;
    //订单编号
    private String orderCode;
    /**
     * Amount as text from PAY_money; it is shown with a ¥ prefix and sent unchanged as the payment
     * amount.
     */
    private String money;
    //保存业务用的手机号
    private String phoneNumber;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_pay_orcode;
    }

    /**
     * Both ids share one handler and are told apart by view id; ivClose is bound only here, not as
     * a field.
     */
    @OnClick({R.id.btnPay, R.id.ivClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                onClickPay();
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    public void initView() {
        // PAY_TYPE defaults to 0 when absent, and getPayPlatformType maps 0 to null.
        type = getArguments().getInt("PAY_TYPE", 0);
        orderCode = getArguments().getString("PAY_orderCode");
        money = getArguments().getString("PAY_money");
        phoneNumber = getArguments().getString("PAY_phoneNumber");

        // For example, PAY_money "12.50" is shown as "¥12.50".
        tvMoney.setText("¥" + money);

        //类型1时显示注册提示
        if (type == 1)
            tvRegisterHint.setVisibility(View.VISIBLE);
        else
            tvRegisterHint.setVisibility(View.GONE);
    }

    private void onClickPay() {
        // If neither radio button is checked, pressing pay does nothing.
        if (rbAlipay.isChecked())
            startAlipayPay();
        else if (rbWechat.isChecked())
            startWechatPay();
    }

    //阿里支付
    private void startAlipayPay() {
        // "B" is the channel code used for the Alipay path, and this dialog is passed alongside
        // the observer that is built with the host activity.
        HttpUtils.submitPayPlatformNewPay(money, "B", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(final Response<PayOrderEntity> response) {
                //保存交易流水号
                PayQRCodeDialog.this.serialNumber = response.getResult().getTRANSSEQ();

                // serialNumber has to be set before this call because showQRCodeDialog reads the
                // field rather than the transSeq argument.
                getAlipayData(response.getResult().getTRANSSEQ(), response.getResult().getMAC());
            }

            // A failed submit is ignored here, so the dialog stays open and pay can be pressed
            // again.
            @Override
            public void onRequestResultFail(Response<PayOrderEntity> response, String code, String msg) {

            }
        });
    }

    //微信扫码
    private void startWechatPay() {
        // "A" is the channel code used for the WeChat path; it is otherwise identical to
        // startAlipayPay.
        HttpUtils.submitPayPlatformNewPay(money, "A", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(final Response<PayOrderEntity> response) {
                //保存交易流水号
                PayQRCodeDialog.this.serialNumber = response.getResult().getTRANSSEQ();

                getWechatData(response.getResult().getTRANSSEQ(), response.getResult().getMAC());
            }

            @Override
            public void onRequestResultFail(Response<PayOrderEntity> response, String code, String msg) {

            }
        });
    }

    //获取微信扫码支付二维码
    private void getWechatData(String transSeq, String mac) {
        // The cast throws ClassCastException if the host activity is not an RxAppCompatActivity.
        HttpUtils.getWechatQRCodeData(transSeq, (RxAppCompatActivity)getActivity(), new DefaultObserver<Response<WechatQRCodeEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<WechatQRCodeEntity> response) {
                // Mode 2 makes PayShowQRCodeDialog show the WeChat hint; any other mode shows the
                // Alipay hint.
                showQRCodeDialog(response.getResult().getCodeurl(), 2);
            }

            @Override
            public void onRequestResultFail(Response<WechatQRCodeEntity> response, String code, String msg) {

            }

        });
    }

    //获取阿里支付二维码
    private void getAlipayData(String transSeq, String mac) {
        HttpUtils.getAlipayQRCodeData(transSeq, (RxAppCompatActivity)getActivity(), new DefaultObserver<Response<AlipayQRCodeEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<AlipayQRCodeEntity> response) {
                // Mode 1 selects the Alipay hint in the next dialog.
                showQRCodeDialog(response.getResult().getQrCode(), 1);
            }

            @Override
            public void onRequestResultFail(Response<AlipayQRCodeEntity> response, String code, String msg) {

            }

        });
    }

    //展示支付二维码
    private void showQRCodeDialog(String qrcodeUrl, int PayMode) {
        PayShowQRCodeDialog payShowQRCodeDialog = new PayShowQRCodeDialog();
        // Reuses this dialog's own arguments, so PAY_TYPE, PAY_orderCode, PAY_money and
        // PAY_phoneNumber carry over to the next dialog unchanged.
        Bundle bundle = getArguments();
        bundle.putString("PAY_qr_code_url", qrcodeUrl);
        bundle.putString("PAY_serial_Number", serialNumber);
        bundle.putInt("PAY_MODE", PayMode);
        payShowQRCodeDialog.setArguments(bundle);
        payShowQRCodeDialog.show(getFragmentManager(), "PayQRCodeDialog");
        // dismiss commits a normal transaction, which throws IllegalStateException after the state
        // has been saved, so it is skipped then.
        if (!isStateSaved())
            dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Uses commitAllowingStateLoss so show can be called from network callbacks even after
        // onSaveInstanceState without throwing; the added dialog may then be lost if the activity
        // is restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /**
     * Maps the order type to a platform code: for example 1 gives "A", 3, 4 and 7 give "C", and 0
     * or 6 give null.
     */
    private String getPayPlatformType(int type) {
        switch (type) {
            case 1:
                return "A";
            case 2:
                return "B";
            case 3:
            case 4:
                return "C";
            case 5:
                return "E";
            case 7:
                return "C";
            default:
                return null;
        }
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
        return Gravity.BOTTOM;
    }
}
