/*
 * Shows a bottom-sheet payment dialog whose amount, order code, phone number and order type come
 * from its arguments. Payment can be by Alipay, WeChat, QR code, reserve cash balance or reserve
 * gift balance. initView decides which options are visible and may load reserve balances to enable
 * or disable the two reserve buttons. The pay button starts the checked option. Each remote option
 * creates a payment-platform order through HttpUtils, preceded by a CRM order for CRM users, then
 * either hands data to the Alipay or WeChat SDK or reports a reserve payment as done. Outcomes are
 * posted as sticky ToPayResultEntity events.
 */
package com.miviza.module.pay.dialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.miviza.base.BaseDialogFragment;
import com.miviza.databinding.DialogPayBinding;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.listener.CRMSubmitOrderListener;
import com.miviza.listener.ReserveListener;
import com.miviza.module.pay.entity.AlipayEntity;
import com.miviza.module.pay.entity.PayOrderEntity;
import com.miviza.module.pay.entity.PayResult;
import com.miviza.module.pay.entity.WechatEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.CRMManager;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.ReserveUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayDialog extends BaseDialogFragment {
    /**
     * View binding created in getLayoutID; initView and every pay path dereference it, so it must
     * be set before them.
     */
    private DialogPayBinding binding;
    private View view;

    /**
     * Order type read from PAY_TYPE, defaulting to 0; it controls the hints, whether reserve
     * options appear and the platform code from getPayPlatformType, and it is copied into every
     * result event.
     */
    private int type;
    /**
     * Order code from the arguments; in CRM mode each pay path overwrites it with the code
     * returned by the CRM order, so a later click reuses that new value.
     */
    private String orderCode;
    /**
     * Amount as a string: shown with a ¥ prefix, sent unchanged in the order requests, and parsed
     * with Double.valueOf for the balance checks, where a null or non-numeric value throws.
     */
    private String money;
    private String phoneNumber;
    /**
     * Both reserve flags default to true when the argument is absent; canUseReserve is also forced
     * to false for type 1 in initView.
     */
    public boolean canUseReserveGift;
    public boolean canUseReserve;

    @Override
    public Object getLayoutID() {
        // Inflates the layout and keeps the binding so initView can reach the views by id.
        binding = DialogPayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // getArguments() must not be null here; the dialog has to be created with a Bundle
        // carrying these PAY_ keys, or every read below fails.
        type = getArguments().getInt("PAY_TYPE", 0);
        orderCode = getArguments().getString("PAY_orderCode");
        money = getArguments().getString("PAY_money");
        phoneNumber = getArguments().getString("PAY_phoneNumber");
        canUseReserveGift = getArguments().getBoolean("PAY_can_Use_Reserve_Gift", true);
        canUseReserve = getArguments().getBoolean("PAY_can_Use_Reserve", true);
        binding.tvMoney.setText("¥" + money);

        // Type 1 shows the register hint and turns reserve payment off whatever
        // PAY_can_Use_Reserve said, because canUseReserve is overwritten before the check below.
        if (type == 1) {
            binding.tvRegisterHint.setVisibility(View.VISIBLE);
            canUseReserve = false;
        } else {
            binding.tvRegisterHint.setVisibility(View.GONE);
        }

        // Reserve balances are loaded only when reserve is allowed, MyAppUtils.isChangYou() is
        // false and the user is not a CRM user; otherwise both reserve buttons are hidden.
        if (canUseReserve && !MyAppUtils.isChangYou() && !UserDataManager.getInstance().isCrm()) {
            getReserve();
        } else {
            binding.rbReserve.setVisibility(View.GONE);
            binding.rbReserveGift.setVisibility(View.GONE);
        }

        // tvPreemptionHint is only made visible for type 4; for other types it keeps the
        // visibility the layout gives it.
        if (type == 4) {
            binding.tvPreemptionHint.setVisibility(View.VISIBLE);
        }

        // The QR code option is hidden when the caller sets PAY_hide_QRCode or the user is a CRM
        // user, and shown explicitly otherwise.
        if (getArguments().getBoolean("PAY_hide_QRCode", false) || UserDataManager.getInstance().isCrm()) {
            binding.rbORCode.setVisibility(View.GONE);
        } else {
            binding.rbORCode.setVisibility(View.VISIBLE);
        }
        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.btnPay.setOnClickListener(view -> onClickPay());
    }

    /**
     * Shows the cash button, and the gift button only when canUseReserveGift is true, then shows a
     * wait dialog while ReserveUtils loads balances; both listener callbacks close that wait
     * dialog and label each button with its balance.
     */
    private void getReserve() {
        binding.rbReserve.setVisibility(View.VISIBLE);
        binding.rbReserveGift.setVisibility(canUseReserveGift ? View.VISIBLE : View.GONE);
        DialogUtils.showWaitDialog(getContext(), true, false);

        ReserveUtils.getInstance().getReserveData(new ReserveListener() {
            @Override
            public void onSucceed(double normal, double gift) {
                DialogUtils.dismissWaitDialog();

                // A cash balance of zero or less is disabled without comparing it to money; a
                // positive one is enabled only when it is at least the amount. Example: normal
                // 50.0 with money "80" gives the label with the insufficient note and a disabled
                // button, while normal 80.0 enables it.
                if (normal > 0) {
                    if (normal >= Double.valueOf(money)) {
                        binding.rbReserve.setText("备付金现金支付（余额￥" + StringUtils.double2String(normal) + "）");
                        binding.rbReserve.setEnabled(true);
                    } else {
                        binding.rbReserve.setText("备付金现金支付（余额￥" + StringUtils.double2String(normal) + "）\n备付金现金余额不足");
                        binding.rbReserve.setEnabled(false);
                    }
                } else {
                    binding.rbReserve.setText("备付金现金支付（余额￥" + StringUtils.double2String(normal) + "）\n备付金现金余额不足");
                    binding.rbReserve.setEnabled(false);
                }

                // Same rule for the gift balance; it is applied even when the gift button was
                // hidden in getReserve.
                if (gift > 0) {
                    if (gift >= Double.valueOf(money)) {
                        binding.rbReserveGift.setText("备付金赠款支付（余额￥" + StringUtils.double2String(gift) + "）");
                        binding.rbReserveGift.setEnabled(true);
                    } else {
                        binding.rbReserveGift.setText("备付金赠款支付（余额￥" + StringUtils.double2String(gift) + "）\n备付金赠款余额不足");
                        binding.rbReserveGift.setEnabled(false);
                    }
                } else {
                    binding.rbReserveGift.setText("备付金赠款支付（余额￥" + StringUtils.double2String(gift) + "）\n备付金赠款余额不足");
                    binding.rbReserveGift.setEnabled(false);
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the buttons fall back to the balances ReserveUtils already holds,
                // shown with its formatted strings; unlike onSucceed there is no check for a
                // balance above zero, only the comparison with money.
                DialogUtils.dismissWaitDialog();

                if (ReserveUtils.getInstance().getNumber() >= Double.valueOf(money)) {
                    binding.rbReserve.setText("备付金现金支付（余额￥" + ReserveUtils.getInstance().getNumberString() + "）");
                    binding.rbReserve.setEnabled(true);
                } else {
                    binding.rbReserve.setText("备付金现金支付（余额￥" + ReserveUtils.getInstance().getNumberString() + "）\n备付金现金余额不足");
                    binding.rbReserve.setEnabled(false);
                }

                if (ReserveUtils.getInstance().getNumberGift() >= Double.valueOf(money)) {
                    binding.rbReserveGift.setText("备付金赠款支付（余额￥" + ReserveUtils.getInstance().getNumberGiftString() + "）");
                    binding.rbReserveGift.setEnabled(true);
                } else {
                    binding.rbReserveGift.setText("备付金赠款支付（余额￥" + ReserveUtils.getInstance().getNumberGiftString() + "）\n备付金赠款余额不足");
                    binding.rbReserveGift.setEnabled(false);
                }
            }
        });
    }

    /**
     * Checks the options in a fixed order and starts only the first checked one; if none is
     * checked the click does nothing.
     */
    private void onClickPay() {
        if (binding.rbAlipay.isChecked()) {
            //支付宝支付
            startAlipayPay();
        } else if (binding.rbWechat.isChecked()) {
            //微信支付
            startWechatPay();
        } else if (binding.rbORCode.isChecked()) {
            //二维码支付
            startORCodePay();
        } else if (binding.rbReserve.isChecked()) {
            //备付金现金余额
            startReservePay();
        } else if (binding.rbReserveGift.isChecked()) {
            //备付金赠款余额
            startReserveGiftPay();
        }
    }

    /**
     * Transaction sequence of the platform order, stored by the Alipay and WeChat paths and copied
     * into result events; the reserve paths do not assign it, so they post whatever an earlier
     * attempt stored, or null.
     */
    private String serialNumber;

    /**
     * In CRM mode a CRM order of kind "D" is created first and its code replaces orderCode; then,
     * in either mode, a platform order with channel "B" is created and its TRANSSEQ and MAC are
     * used to fetch the Alipay order string.
     */
    private void startAlipayPay() {
        if (UserDataManager.getInstance().isCrm()) {
            CRMManager.getInstance().submitCrmOrder("D", getContext(), this, new CRMSubmitOrderListener() {
                @Override
                public void onSucceed(String crmOrderCode) {
                    orderCode = crmOrderCode;

                    // The platform code comes from getPayPlatformType(type), which is null for any
                    // type other than 1 to 5 and 7, and that null is sent as is.
                    HttpUtils.submitPayPlatformNewPay(money, "B", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {
                        @Override
                        public void onRequestResultSuccess(Response<PayOrderEntity> result) {
                            serialNumber = result.getResult().getTRANSSEQ();
                            getAlipayData(result.getResult().getTRANSSEQ(), result.getResult().getMAC());
                        }

                        @Override
                        public void onRequestResultFail(Response<PayOrderEntity> result, String msg, String status) {
                        }
                    });
                }
            });
        } else {
            HttpUtils.submitPayPlatformNewPay(money, "B", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {
                @Override
                public void onRequestResultSuccess(Response<PayOrderEntity> result) {
                    // serialNumber is set before the second request so that the result event
                    // posted later can carry it.
                    serialNumber = result.getResult().getTRANSSEQ();
                    getAlipayData(result.getResult().getTRANSSEQ(), result.getResult().getMAC());
                }

                @Override
                public void onRequestResultFail(Response<PayOrderEntity> result, String msg, String status) {
                }
            });
        }
    }

    /**
     * Same two-step flow as startAlipayPay, with CRM kind "C" and channel "A", ending in
     * getWechatData.
     */
    private void startWechatPay() {
        if (UserDataManager.getInstance().isCrm()) {
            CRMManager.getInstance().submitCrmOrder("C", getContext(), this, new CRMSubmitOrderListener() {
                @Override
                public void onSucceed(String crmOrderCode) {
                    orderCode = crmOrderCode;

                    HttpUtils.submitPayPlatformNewPay(money, "A", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {
                        @Override
                        public void onRequestResultSuccess(Response<PayOrderEntity> result) {
                            serialNumber = result.getResult().getTRANSSEQ();
                            getWechatData(result.getResult().getTRANSSEQ(), result.getResult().getMAC());
                        }

                        @Override
                        public void onRequestResultFail(Response<PayOrderEntity> result, String msg, String status) {
                        }
                    });
                }
            });
        } else {
            HttpUtils.submitPayPlatformNewPay(money, "A", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {
                @Override
                public void onRequestResultSuccess(Response<PayOrderEntity> result) {
                    serialNumber = result.getResult().getTRANSSEQ();
                    getWechatData(result.getResult().getTRANSSEQ(), result.getResult().getMAC());
                }

                @Override
                public void onRequestResultFail(Response<PayOrderEntity> result, String msg, String status) {
                }
            });
        }
    }

    /**
     * Opens PayQRCodeDialog with this dialog's own argument Bundle, so it reads the same amount,
     * order and type keys; this dialog is not dismissed here and stays open.
     */
    private void startORCodePay() {
        PayQRCodeDialog payQRCodeDialog = new PayQRCodeDialog();
        payQRCodeDialog.setArguments(getArguments());
        payQRCodeDialog.show(getFragmentManager(), "PayDialogFragment");
    }

    /**
     * Pays from the reserve cash balance with CRM kind "A" and channel "W"; no SDK is involved,
     * and success of the order request is reported at once as a completed payment.
     */
    private void startReservePay() {
        if (UserDataManager.getInstance().isCrm()) {
            CRMManager.getInstance().submitCrmOrder("A", getContext(), this, new CRMSubmitOrderListener() {
                @Override
                public void onSucceed(String crmOrderCode) {
                    orderCode = crmOrderCode;

                    HttpUtils.submitPayPlatformNewPay(money, "W", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {
                        @Override
                        public void onRequestResultSuccess(Response<PayOrderEntity> result) {
                            // Triggers a reload of the reserve balances after the payment.
                            ReserveUtils.getInstance().getReserveData();

                            // Pay mode 4 with reserve set to true marks the reserve route; a
                            // sticky post lets a subscriber that registers after it still receive
                            // the latest event of this type.
                            ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
                            toPayResultEntity.setType(type);
                            toPayResultEntity.setPayMode(4);
                            toPayResultEntity.setPhoneNumber(phoneNumber);
                            toPayResultEntity.setSerialNumber(serialNumber);
                            toPayResultEntity.setSucceed(true);
                            toPayResultEntity.setReserve(true);
                            toPayResultEntity.setMoney(money);
                            toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
                            EventBus.getDefault().postSticky(toPayResultEntity);
                            EventBus.getDefault().postSticky(toPayResultEntity);

                            startActivity(new Intent(getContext(), WXPayEntryActivity.class));
                            // Calling dismiss() after the state has been saved throws
                            // IllegalStateException, so the dialog is only dismissed while its
                            // state is not saved.
                            if (!isStateSaved()) {
                                dismiss();
                            }
                        }

                        @Override
                        public void onRequestResultFail(Response<PayOrderEntity> result, String msg, String status) {
                        }
                    });
                }
            });
        } else {
            HttpUtils.submitPayPlatformNewPay(money, "W", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {
                @Override
                public void onRequestResultSuccess(Response<PayOrderEntity> result) {
                    ReserveUtils.getInstance().getReserveData();

                    ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
                    toPayResultEntity.setType(type);
                    toPayResultEntity.setPayMode(4);
                    toPayResultEntity.setPhoneNumber(phoneNumber);
                    toPayResultEntity.setSerialNumber(serialNumber);
                    toPayResultEntity.setSucceed(true);
                    toPayResultEntity.setReserve(true);
                    toPayResultEntity.setMoney(money);
                    toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
                    EventBus.getDefault().postSticky(toPayResultEntity);
                    EventBus.getDefault().postSticky(toPayResultEntity);

                    startActivity(new Intent(getContext(), WXPayEntryActivity.class));
                    if (!isStateSaved()) {
                        dismiss();
                    }
                }

                @Override
                public void onRequestResultFail(Response<PayOrderEntity> result, String msg, String status) {
                }
            });
        }
    }

    /**
     * Pays from the gift balance with CRM kind "B" and channel "W1"; otherwise it follows the same
     * steps as startReservePay.
     */
    private void startReserveGiftPay() {
        if (UserDataManager.getInstance().isCrm()) {
            CRMManager.getInstance().submitCrmOrder("B", getContext(), this, new CRMSubmitOrderListener() {
                @Override
                public void onSucceed(String crmOrderCode) {
                    orderCode = crmOrderCode;

                    HttpUtils.submitPayPlatformNewPay(money, "W1", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {
                        @Override
                        public void onRequestResultSuccess(Response<PayOrderEntity> result) {
                            ReserveUtils.getInstance().getReserveData();
                            // Only the CRM gift path calls updateToRegister after success; the CRM
                            // cash path does not.
                            CRMManager.getInstance().updateToRegister(this);

                            ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
                            toPayResultEntity.setType(type);
                            toPayResultEntity.setPayMode(4);
                            toPayResultEntity.setPhoneNumber(phoneNumber);
                            toPayResultEntity.setSerialNumber(serialNumber);
                            toPayResultEntity.setSucceed(true);
                            toPayResultEntity.setReserve(true);
                            toPayResultEntity.setMoney(money);
                            toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
                            EventBus.getDefault().postSticky(toPayResultEntity);
                            EventBus.getDefault().postSticky(toPayResultEntity);

                            startActivity(new Intent(getContext(), WXPayEntryActivity.class));
                            if (!isStateSaved()) {
                                dismiss();
                            }
                        }

                        @Override
                        public void onRequestResultFail(Response<PayOrderEntity> result, String msg, String status) {
                        }
                    });
                }
            });
        } else {
            HttpUtils.submitPayPlatformNewPay(money, "W1", getPayPlatformType(type), orderCode, this, new DefaultObserver<Response<PayOrderEntity>>(getActivity()) {
                @Override
                public void onRequestResultSuccess(Response<PayOrderEntity> result) {
                    ReserveUtils.getInstance().getReserveData();

                    ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
                    toPayResultEntity.setType(type);
                    toPayResultEntity.setPayMode(4);
                    toPayResultEntity.setPhoneNumber(phoneNumber);
                    toPayResultEntity.setSerialNumber(serialNumber);
                    toPayResultEntity.setSucceed(true);
                    toPayResultEntity.setReserve(true);
                    toPayResultEntity.setMoney(money);
                    toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
                    EventBus.getDefault().postSticky(toPayResultEntity);
                    EventBus.getDefault().postSticky(toPayResultEntity);

                    startActivity(new Intent(getContext(), WXPayEntryActivity.class));
                    if (!isStateSaved()) {
                        dismiss();
                    }
                }

                @Override
                public void onRequestResultFail(Response<PayOrderEntity> result, String msg, String status) {
                }
            });
        }
    }

    /**
     * 获取微信支付数据
     */
    private void getWechatData(String TRANSSEQ, String MAC) {
        // Second request: exchanges TRANSSEQ and MAC for the WeChat payment parameters that
        // useWechatPay copies into a PayReq.
        HttpUtils.getWechatData(TRANSSEQ, MAC, this, new DefaultObserver<Response<WechatEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<WechatEntity> result) {
                // For type 5 the PhoneNumberPreemptionManager state is cleared before WeChat is
                // opened; the Alipay path does no such clearing.
                if (5 == type) {
                    PhoneNumberPreemptionManager.getInstance().clear();
                }

                useWechatPay(result.getResult());
            }

            @Override
            public void onRequestResultFail(Response<WechatEntity> result, String msg, String status) {
            }
        });
    }

    /**
     * 获取支付宝支付数据
     */
    private void getAlipayData(String TRANSSEQ, String MAC) {
        // Exchanges TRANSSEQ and MAC for the encrypted order string that useAliPay passes to the
        // Alipay SDK.
        HttpUtils.getAlipayData(TRANSSEQ, MAC, this, new DefaultObserver<Response<AlipayEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<AlipayEntity> result) {
                useAliPay(result.getResult().getEncry());
            }

            @Override
            public void onRequestResultFail(Response<AlipayEntity> result, String msg, String status) {
            }
        });
    }

    /**
     * 调起微信支付
     */
    private void useWechatPay(WechatEntity wechatEntity) {
        // Registers the app id with the WeChat SDK before sending; the PayReq fields are then
        // copied one to one from the server response.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        request.appId = wechatEntity.getAppid();
        request.partnerId = wechatEntity.getPartnerid();
        request.prepayId = wechatEntity.getPrepayid();
        request.nonceStr = wechatEntity.getNoncestr();
        request.timeStamp = wechatEntity.getTimestamp();
        request.packageValue = wechatEntity.getPackageX();
        request.sign = wechatEntity.getSign();

        // Pay mode 2 with succeed set to true is posted before sendReq, so the event exists before
        // WeChat reports any outcome, and the dialog closes right after the request is sent.
        ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
        toPayResultEntity.setType(type);
        toPayResultEntity.setPayMode(2);
        toPayResultEntity.setPhoneNumber(phoneNumber);
        toPayResultEntity.setSerialNumber(serialNumber);
        toPayResultEntity.setSucceed(true);
        toPayResultEntity.setMoney(money);
        toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
        EventBus.getDefault().postSticky(toPayResultEntity);

        api.sendReq(request);

        dismiss();
    }

    //支付宝支付结果回调
    private Handler mHandler;
    /**
     * Value that handleMessage matches to recognise a message carrying the Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 调用支付宝支付
     */
    private void useAliPay(String encryinfo) {
        //初始化
        initAlipay();
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result
        // map goes back through mHandler, which initAlipay has just created.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(encryinfo, true);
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
        // The no-argument Handler binds to the Looper of the thread that calls initAlipay, so
        // handleMessage runs there and not on the payment thread; a new Handler is made on every
        // Alipay attempt.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        // PayResult parses the result map; only the status "9000" leads to
                        // paySucceed, and any other status, including null, leads to payFail.
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            paySucceed();
                        } else {
                            payFail();
                        }
                        break;
                    }
                }
            }
        };
    }

    /**
     * Reports the Alipay outcome as a success with pay mode 1, then opens WXPayEntryActivity and
     * closes the dialog if its state is not saved.
     */
    private void paySucceed() {
        ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
        toPayResultEntity.setType(type);
        toPayResultEntity.setPayMode(1);
        toPayResultEntity.setPhoneNumber(phoneNumber);
        toPayResultEntity.setSerialNumber(serialNumber);
        toPayResultEntity.setSucceed(true);
        toPayResultEntity.setMoney(money);
        toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
        EventBus.getDefault().postSticky(toPayResultEntity);
        startActivity(new Intent(getContext(), WXPayEntryActivity.class));
        if (!isStateSaved()) {
            dismiss();
        }
    }

    /**
     * Same as paySucceed except that succeed is false; both outcomes open the same activity, which
     * gets the flag through the sticky event.
     */
    private void payFail() {
        ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
        toPayResultEntity.setType(type);
        toPayResultEntity.setPayMode(1);
        toPayResultEntity.setPhoneNumber(phoneNumber);
        toPayResultEntity.setSerialNumber(serialNumber);
        toPayResultEntity.setSucceed(false);
        toPayResultEntity.setMoney(money);
        toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED", true));
        EventBus.getDefault().postSticky(toPayResultEntity);
        startActivity(new Intent(getContext(), WXPayEntryActivity.class));
        if (!isStateSaved()) {
            dismiss();
        }
    }

    /**
     * Maps the order type to the platform code sent with each order: 1 gives "A", 2 gives "B", 3,
     * 4 and 7 give "C", and 5 gives "E"; any other type, such as the default 0, gives null.
     */
    private String getPayPlatformType(int type) {
        switch (type) {
            case 1:
                return "A";
            case 2:
                return "B";
            case 3:
            case 4:
            case 7:
                return "C";
            case 5:
                return "E";
        }
        return null;
    }

    /**
     * These three overrides configure BaseDialogFragment: false for both cancel hooks and
     * Gravity.BOTTOM for placement.
     */
    @Override
    public boolean isTouchCancel() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

}
