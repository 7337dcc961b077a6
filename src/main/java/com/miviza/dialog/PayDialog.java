/*
 * Bottom payment sheet for an order whose code, amount, phone number and type come from the
 * fragment arguments. initView adapts the options to the type and, for every type except 1, loads
 * the reserve balance to decide whether reserve payment can be selected. The pay button follows
 * the checked option. Alipay, WeChat and reserve each first submit the order through
 * submitPayPlatformNewPay, using their own channel letter and the platform code from
 * getPayPlatformType; the QR option opens PayQRCodeDialog instead. Outcomes are posted as sticky
 * ToPayResultEntity events, and every path except WeChat then starts WXPayEntryActivity.
 */
package com.miviza.dialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.entity.AlipayEntity;
import com.miviza.entity.PayOrderEntity;
import com.miviza.entity.PayResult;
import com.miviza.entity.WechatEntity;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.listener.ReserveListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.ReserveUtils;
import com.miviza.utils.StringUtils;
import com.miviza.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayDialog extends BaseDialogFragment {
    @BindView(R.id.tvPreemptionHint)
    TextView tvPreemptionHint;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rbWechat)
    RadioButton rbWechat;
    @BindView(R.id.rbAlipay)
    RadioButton rbAlipay;
    @BindView(R.id.rgPayMode)
    RadioGroup rgPayMode;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.rbORCode)
    RadioButton rbORCode;
    @BindView(R.id.rbReserve)
    RadioButton rbReserve;
    @BindView(R.id.tvRegisterHint)
    TextView tvRegisterHint;

    private String orderCode;
    private String money;
    private String phoneNumber;
    /**
     * Order kind from PAY_TYPE, default 0. It selects hints and options in initView and the
     * platform code in getPayPlatformType, and it is copied into every result event.
     */
    private int type;
    /**
     * Set from the TRANSSEQ of the submit response on the Alipay and WeChat paths, then copied
     * into the result events.
     */
    private String serialNumber;
    private View view;

    @OnClick({R.id.ivClose, R.id.btnPay})
    public void onViewClicked(View view) {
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
    public Object getLayoutID() {
        return R.layout.dialog_pay;
    }

    @Override
    public void initView() {
        // getArguments is dereferenced without a check, so this dialog must be created with a
        // Bundle.
        type = getArguments().getInt("PAY_TYPE", 0);
        orderCode = getArguments().getString("PAY_orderCode");
        money = getArguments().getString("PAY_money");
        phoneNumber = getArguments().getString("PAY_phoneNumber");

        tvMoney.setText("¥" + money);
        // Type 1 shows the register hint and never offers reserve payment, so the balance request
        // is skipped. Every other type shows the reserve option and fetches its balance.
        if (type == 1) {
            tvRegisterHint.setVisibility(View.VISIBLE);
            rbReserve.setVisibility(View.GONE);
        } else {
            tvRegisterHint.setVisibility(View.GONE);
            getReserve();
        }
        // This runs after the type branch, so it hides the reserve option even when getReserve has
        // already made it visible; the balance request still runs.
        if (MyAppUtils.isChangYou()) {
            rbReserve.setVisibility(View.GONE);
        }
        if (type == 4) {
            tvPreemptionHint.setVisibility(View.VISIBLE);
        }
        if (getArguments().getBoolean("PAY_hide_QRCode", false)) {
            rbORCode.setVisibility(View.GONE);
        } else {
            rbORCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reserve option is enabled only when the balance is positive and covers the amount. With
     * balance 50 and money "80" it stays disabled and shows the shortfall line; balance 0 with
     * money "0" is disabled too, because the positivity test fails first. The wait dialog opened
     * here is closed in both callbacks.
     */
    private void getReserve() {
        rbReserve.setVisibility(View.VISIBLE);
        DialogUtils.showWaitDialog(getContext(), true, false);
        ReserveUtils.getInstance().getReserveData(new ReserveListener() {
            @Override
            public void onSucceed(double number) {
                DialogUtils.dismissWaitDialog();
                if (number > 0) {
                    if (number >= Double.valueOf(money)) {
                        rbReserve.setText("备付金支付（余额￥" + StringUtils.double2String(number) + "）");
                        rbReserve.setEnabled(true);
                    } else {
                        rbReserve.setText("备付金支付（余额￥" + StringUtils.double2String(number) + "）\n备付金余额不足");
                        rbReserve.setEnabled(false);
                    }
                } else {
                    rbReserve.setText("备付金支付（余额￥" + StringUtils.double2String(number) + "）\n备付金余额不足");
                    rbReserve.setEnabled(false);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                DialogUtils.dismissWaitDialog();
                if (ReserveUtils.getInstance().getNumber() >= Double.valueOf(money)) {
                    rbReserve.setText("备付金支付（余额￥" + ReserveUtils.getInstance().getNumberString() + "）");
                    rbReserve.setEnabled(true);
                } else {
                    rbReserve.setText("备付金支付（余额￥" + ReserveUtils.getInstance().getNumberString() + "）\n备付金余额不足");
                    rbReserve.setEnabled(false);
                }
            }
        });
    }

    /**
     * When no option is checked, the button does nothing.
     */
    private void onClickPay() {
        if (rbAlipay.isChecked()) {
            startAlipayPay();
        } else if (rbWechat.isChecked()) {
            startWechatPay();
        } else if (rbORCode.isChecked()) {
            startORCodePay();
        } else if (rbReserve.isChecked()) {
            startReservePay();
        }
    }

    private void startORCodePay() {
        // The QR dialog receives this dialog's arguments and is shown on top, and this dialog is
        // not dismissed.
        PayQRCodeDialog dialog = new PayQRCodeDialog();
        dialog.setArguments(getArguments());
        dialog.show(getFragmentManager(), "PayDialogFragment");
    }

    /**
     * Message code that marks an Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created by initAlipay on each Alipay payment and read on the payment thread, so it must be
     * assigned before that thread starts.
     */
    private Handler mHandler;

    private void startAlipayPay() {
        // Channel "B" is sent for Alipay. The submit response supplies the TRANSSEQ and MAC that
        // getAlipayData needs to fetch the string later passed to PayTask.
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
        // Same submit as the Alipay path with channel "A"; its TRANSSEQ and MAC feed
        // getWechatData.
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

    private void startReservePay() {
        // Channel "W" pays from the reserve balance. No SDK step follows, so a successful submit
        // posts the result and opens the result screen directly, with payMode 4.
        HttpUtils.submitPayPlatformNewPay(money, "W", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {

            @Override
            public void onRequestResultSuccess(Response<PayOrderEntity> response) {
                ReserveUtils.getInstance().getReserveData();
                ToPayResultEntity entity = new ToPayResultEntity();
                entity.setType(type);
                entity.setPayMode(4);
                entity.setPhoneNumber(phoneNumber);
                entity.setSerialNumber(serialNumber);
                entity.setSucceed(true);
                entity.setReserve(true);
                entity.setMoney(money);
                entity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
                EventBus.getDefault().postSticky(entity);
                EventBus.getDefault().postSticky(entity);
                startActivity(new Intent(getContext(), WXPayEntryActivity.class));
                // dismiss after the state has been saved throws IllegalStateException, so the
                // dialog is only dismissed while its state is not yet saved.
                if (!isStateSaved()) {
                    dismiss();
                }
            }

            @Override
            public void onRequestResultFail(Response<PayOrderEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    private void getWechatData(String orderCode, String mac) {
        HttpUtils.getWechatData(orderCode, mac, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<WechatEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<WechatEntity> wechatEntityResponse) {
                // For type 5, PhoneNumberPreemptionManager is cleared once the WeChat parameters
                // arrive, before the request is sent.
                if (5 == type) {
                    PhoneNumberPreemptionManager.getInstance().clear();
                }
                useWechatPay(wechatEntityResponse.getResult());
            }

            @Override
            public void onRequestResultFail(Response<WechatEntity> response, String errorCode, String errorMessage) {

            }

        });
    }

    private void getAlipayData(String orderCode, String mac) {
        HttpUtils.getAlipayData(orderCode, mac, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<AlipayEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<AlipayEntity> alipayEntityResponse) {
                useAliPay(alipayEntityResponse.getResult().getEncry());
            }

            @Override
            public void onRequestResultFail(Response<AlipayEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    private void useWechatPay(WechatEntity entity) {
        // The API object is created and registered under the same app id before any request is
        // sent through it.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        request.appId = entity.getAppid();
        request.partnerId = entity.getPartnerid();
        request.prepayId = entity.getPrepayid();
        request.nonceStr = entity.getNoncestr();
        request.timeStamp = entity.getTimestamp();
        request.packageValue = entity.getPackageX();
        request.sign = entity.getSign();

        // The event is posted sticky, already marked succeed, before sendReq, so a subscriber that
        // registers later still receives it. payMode 2 marks this path, against 1 for Alipay and 4
        // for reserve.
        ToPayResultEntity entity1 = new ToPayResultEntity();
        entity1.setType(type);
        entity1.setPayMode(2);
        entity1.setPhoneNumber(phoneNumber);
        entity1.setSerialNumber(serialNumber);
        entity1.setSucceed(true);
        entity1.setMoney(money);
        entity1.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
        EventBus.getDefault().postSticky(entity1);

        api.sendReq(request);
        dismiss();
    }

    /**
     * payV2 waits for the payment to finish, so it runs on a new thread. Its result map comes back
     * through mHandler rather than being handled on that thread.
     */
    private void useAliPay(final String alipayEntityResponse) {
        // Must run before the thread starts, since run() reads mHandler.
        initAlipay();

        final String info = alipayEntityResponse;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void initAlipay() {
        // A Handler built without arguments uses the Looper of the thread calling initAlipay, so
        // handleMessage runs there, not on the payment thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                PayResult payResult;
                switch (msg.what) {
                    case SDK_PAY_FLAG:
                        // The map from payV2 is wrapped in PayResult; any status other than the
                        // one tested below goes to payFail.
                        PayResult payResult1 = new PayResult((Map<String, String>) msg.obj);
                        payResult = payResult1;
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            paySucceed();
                        } else {
                            payFail();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 支付成功
     */
    private void paySucceed() {
        // Event for Alipay success: payMode 1 and succeed true. The OCR flag defaults to true when
        // its argument is absent.
        ToPayResultEntity entity = new ToPayResultEntity();
        entity.setType(type);
        entity.setPayMode(1);
        entity.setPhoneNumber(phoneNumber);
        entity.setSerialNumber(serialNumber);
        entity.setSucceed(true);
        entity.setMoney(money);
        entity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
        EventBus.getDefault().postSticky(entity);

        startActivity(new Intent(getContext(), WXPayEntryActivity.class));
        if (!isStateSaved()) {
            dismiss();
        }
    }

    /**
     * 支付失败
     */
    private void payFail() {
        // Same as paySucceed except that succeed is false, so WXPayEntryActivity is opened for
        // failures too.
        ToPayResultEntity entity = new ToPayResultEntity();
        entity.setType(type);
        entity.setPayMode(1);
        entity.setPhoneNumber(phoneNumber);
        entity.setSerialNumber(serialNumber);
        entity.setSucceed(false);
        entity.setMoney(money);
        entity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
        EventBus.getDefault().postSticky(entity);

        startActivity(new Intent(getContext(), WXPayEntryActivity.class));
        if (!isStateSaved()) {
            dismiss();
        }
    }

    /**
     * Maps the order type to the platform code sent with each submit. Type 4 gives "C", like 3 and
     * 7, while type 6, the default 0 and any other unlisted type give null, which is passed on
     * unchanged.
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
            case 6:
                return null;
            case 7:
                return "C";
        }
        return null;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }
}
