/*
 * Bottom-sheet dialog that lets the user pick Alipay or WeChat for an order and turns that choice
 * into a scannable payment code. Order data arrives through the arguments read in initView.
 * Tapping pay runs two chained HttpUtils calls: submitPayPlatformNewPay first returns a
 * transaction sequence and MAC, then a channel-specific request returns the code string. The
 * sequence is held in serialNumber between the two calls. showQRCodeDialog then hands it and the
 * code string to PayShowQRCodeDialog and closes this dialog.
 */
package com.miviza.dialog;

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
import com.miviza.entity.PayOrderEntity;
import com.miviza.entity.WechatQRCodeEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 付款二维码Dialog
 */

public class PayQRCodeDialog extends BaseDialogFragment {

    @BindView(R.id.rbAlipay)
    RadioButton rbAlipay;
    @BindView(R.id.rbWechat)
    RadioButton rbWechat;
    @BindView(R.id.rgPayMode)
    RadioGroup rgPayMode;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.tvRegisterHint)
    TextView tvRegisterHint;

    /**
     * Copied from the arguments in initView, except serialNumber. That one is set only after
     * submitPayPlatformNewPay succeeds, and it must be set before showQRCodeDialog reads it.
     */
    private String money, orderCode, phoneNumber, serialNumber;

    /**
     * Business type taken from PAY_TYPE, or 0 when absent. It chooses the platform code in
     * getPayPlatformType and decides whether the register hint is shown.
     */
    private int type;
    private View view;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_pay_orcode;
    }

    @OnClick({R.id.ivClose, R.id.btnPay})
    public void onViewClicked(View view) {
        // ivClose closes the dialog without sending any request. btnPay starts the flow for
        // whichever radio button is checked.
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.btnPay:
                onClickPay();
                break;
        }
    }

    @Override
    public void initView() {
        // The caller must supply an arguments Bundle before showing. PAY_TYPE falls back to 0,
        // while the string keys come back null when absent.
        type = getArguments().getInt("PAY_TYPE", 0);
        orderCode = getArguments().getString("PAY_orderCode");
        money = getArguments().getString("PAY_money");
        phoneNumber = getArguments().getString("PAY_phoneNumber");

        tvMoney.setText("¥" + money);
        // Only type 1 shows the register hint; every other value, including the default 0, hides
        // it.
        if (type == 1) {
            tvRegisterHint.setVisibility(View.VISIBLE);
        } else {
            tvRegisterHint.setVisibility(View.GONE);
        }
    }

    private void onClickPay() {
        // If neither radio button is checked, onClickPay returns without sending a request.
        if (rbAlipay.isChecked()) {
            startAlipayPay();
        } else if (rbWechat.isChecked()) {
            startWechatPay();
        }
    }

    private void startAlipayPay() {
        // Alipay sends "B" as the second argument, whereas startWechatPay sends "A"; the third
        // argument comes from the business type. On success the returned TRANSSEQ is stored before
        // the second request, so showQRCodeDialog can forward it.
        HttpUtils.submitPayPlatformNewPay(money, "B", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<PayOrderEntity> response) {
                serialNumber = response.getResult().getTRANSSEQ();
                getAlipayData(response.getResult().getTRANSSEQ(), response.getResult().getMAC());
            }

            @Override
            public void onRequestResultFail(Response<PayOrderEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    private void startWechatPay() {
        HttpUtils.submitPayPlatformNewPay(money, "A", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {

            @Override
            public void onRequestResultSuccess(Response<PayOrderEntity> response) {
                serialNumber = response.getResult().getTRANSSEQ();
                getWechatData(response.getResult().getTRANSSEQ(), response.getResult().getMAC());
            }

            @Override
            public void onRequestResultFail(Response<PayOrderEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    private void getWechatData(String orderID, String macID) {

        // The host activity is cast to RxAppCompatActivity, so this dialog must be hosted by one
        // or the cast throws ClassCastException.
        HttpUtils.getWechatQRCodeData(
                orderID,
                (RxAppCompatActivity) getActivity(),
                new DefaultObserver<Response<WechatQRCodeEntity>>(
                        getActivity()) {
                    @Override
                    public void onRequestResultSuccess(
                            Response<WechatQRCodeEntity> response) {
                        // PayShowQRCodeDialog reads this payType as PAY_MODE. There, 2 is labelled
                        // WeChat and any other value is labelled Alipay.
                        showQRCodeDialog(response.getResult().getCodeurl(), 2);  //2 为微信支付

                    }

                    @Override
                    public void onRequestResultFail(
                            Response<WechatQRCodeEntity> response,
                            String errorCode,
                            String errorMessage) {

                    }
                });

    }

    private void getAlipayData(String orderID, String macID) {

        // Same cast precondition as getWechatData; the Alipay result exposes its code string
        // through getQrCode instead of getCodeurl.
        HttpUtils.getAlipayQRCodeData(
                orderID,
                (RxAppCompatActivity) getActivity(),
                new DefaultObserver<Response<AlipayQRCodeEntity>>(
                        getActivity()) {
                    @Override
                    public void onRequestResultSuccess(
                            Response<AlipayQRCodeEntity> response) {
                        showQRCodeDialog(response.getResult().getQrCode(), 1);  //1 为支付宝支付
                    }

                    @Override
                    public void onRequestResultFail(
                            Response<AlipayQRCodeEntity> response,
                            String errorCode,
                            String errorMessage) {

                    }
                });

    }

    private void showQRCodeDialog(String url, int payType) {
        PayShowQRCodeDialog dialog = new PayShowQRCodeDialog();
        // This reuses this dialog's own argument Bundle rather than a new one. The new dialog
        // therefore also receives PAY_TYPE, PAY_orderCode, PAY_money, PAY_phoneNumber and any
        // PAY_OCR_SUCCEED the caller set, plus the three keys added below.
        Bundle bundle = getArguments();
        bundle.putString("PAY_qr_code_url", url);
        bundle.putString("PAY_serial_Number", serialNumber);
        bundle.putInt("PAY_MODE", payType);
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "PayQRCodeDialog");
        // DialogFragment.dismiss commits a fragment transaction, which throws once the host state
        // has been saved. In that case the dismiss is skipped and this dialog stays.
        if (!isStateSaved()) {
            dismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The fragment is added with commitAllowingStateLoss, so showing never throws after the
        // host has saved its state. The cost is that the transaction can be lost if that state is
        // later restored.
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
        return Gravity.BOTTOM;
    }

    /**
     * Maps the business type to the platform code sent with the order. Type 1 gives A, 2 gives B,
     * 3, 4 and 7 give C, and 5 gives E. Any other value, such as 0 or 6, returns null, and that
     * null is passed straight into submitPayPlatformNewPay.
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
        }
        return null;
    }
}
