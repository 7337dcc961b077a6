/*
 * Shows a bottom-anchored payment sheet that displays an amount and lets the user pay it through
 * Alipay, WeChat, a QR code dialog or a reserve balance. initView reads the PAY_* arguments and
 * sets the hints. For every type except 1 it also loads the reserve balance to decide whether that
 * option is usable. The pay button picks a route from the checked radio button: a server request
 * creates a pay order whose TRANSSEQ is kept in serialNumber, and for Alipay and WeChat a second
 * request fetches the parameters handed to the SDK. The Alipay, WeChat and reserve paths post a
 * sticky ToPayResultEntity on EventBus; Alipay and reserve also open WXPayEntryActivity before
 * dismissing.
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

public class PayOpenCardDialog extends BaseDialogFragment
{
    /**
     * These fields are filled by PayOpenCardDialog_ViewBinding from R.layout.dialog_pay and set
     * back to null by its unbind.
     */
    @BindView(R.id.tvRegisterHint)
    TextView tvRegisterHint;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rbAlipay)
    RadioButton rbAlipay;
    @BindView(R.id.rbWechat)
    RadioButton rbWechat;
    @BindView(R.id.rbReserve)
    RadioButton rbReserve;
    @BindView(R.id.rbORCode)
    RadioButton rbORCode;
    @BindView(R.id.rgPayMode)
    RadioGroup rgPayMode;
    @BindView(R.id.tvPreemptionHint)
    TextView tvPreemptionHint;
    @BindView(R.id.btnPay)
    Button btnPay;

    /**
     * Order kind taken from PAY_TYPE, or 0 when that argument is absent. It selects the platform
     * code in getPayPlatformType and decides which hints and which reserve option initView shows.
     */
    private int type;
    private String orderCode;
    private String phoneNumber;
    /**
     * Amount text shown after ¥ and sent to the server. getReserve parses it with Double.valueOf,
     * so it must be decimal number text such as "30.00"; null or other text throws.
     */
    private String money;
    private String serialNumber;//流水号

    /**
     * Tags the Message that carries the Alipay result from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public Object getLayoutID()
    {
        return R.layout.dialog_pay;
    }

    /**
     * Both ids reach this method through the debounced listeners of the binding class. ivClose
     * only closes the sheet; btnPay starts the selected payment.
     */
    @OnClick({R.id.ivClose, R.id.btnPay})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.btnPay:
                onClickPay();
                break;
            default:
                break;
        }
    }

    /**
     * Created by initAlipay on the thread that calls useAliPay; the pay thread returns the Alipay
     * result through it.
     */
    private Handler mHandler;
    private View view;

    @Override
    public void initView()
    {
        // Every value comes from the arguments bundle, so the arguments must be set before the
        // dialog is shown.
        type = getArguments().getInt("PAY_TYPE", 0);
        orderCode = getArguments().getString("PAY_orderCode");
        money = getArguments().getString("PAY_money");
        phoneNumber = getArguments().getString("PAY_phoneNumber");
        tvMoney.setText("¥" + money);
        // Type 1 hides the reserve option and never asks for the balance. Every other type shows
        // the option and starts the balance request.
        if (1 == type)
        {
            tvRegisterHint.setVisibility(View.VISIBLE);
            rbReserve.setVisibility(View.GONE);
        }
        else
        {
            tvRegisterHint.setVisibility(View.GONE);
            getReserve();
        }
        // Only type 4 makes the preemption hint visible. It is never hidden here, so its default
        // visibility comes from the layout.
        if (4 == type)
        {
            tvPreemptionHint.setVisibility(View.VISIBLE);
        }
        // PAY_hide_QRCode defaults to false, so the QR option is shown unless the caller asks to
        // hide it.
        if (getArguments().getBoolean("PAY_hide_QRCode", false))
        {
            rbORCode.setVisibility(View.GONE);
        }
        else
        {
            rbORCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a blocking wait dialog and asks ReserveUtils for the balance. On either outcome it
     * closes the wait dialog and labels rbReserve with a balance, enabling the option only when
     * that balance covers money.
     */
    private void getReserve()
    {
        rbReserve.setVisibility(View.VISIBLE);
        DialogUtils.showWaitDialog(getContext(), true, false);
        ReserveUtils.getInstance().getReserveData(new ReserveListener()
        {
            @Override
            public void onSucceed(double residual)
            {
                DialogUtils.dismissWaitDialog();
                // A balance of zero or less is always disabled. Otherwise it must reach the
                // amount: a residual of 50.0 with money "30" enables the option, while money "80"
                // adds the shortage line and disables it.
                if (residual > 0)
                {
                    if (residual >= Double.valueOf(money))
                    {
                        rbReserve.setText("备付金支付（余额￥" + StringUtils.double2String(residual) + "）");
                        rbReserve.setEnabled(true);
                    }
                    else
                    {
                        rbReserve.setText("备付金支付（余额￥" + StringUtils.double2String(residual) + "）\n备付金余额不足");
                        rbReserve.setEnabled(false);
                    }
                }
                else
                {
                    rbReserve.setText("备付金支付（余额￥" + StringUtils.double2String(residual) + "）\n备付金余额不足");
                    rbReserve.setEnabled(false);
                }
            }

            @Override
            public void onFail(String message)
            {
                DialogUtils.dismissWaitDialog();
                // When the request fails, the balance cached in ReserveUtils is used instead, with
                // the same comparison against money.
                if (ReserveUtils.getInstance().getNumber() >= Double.valueOf(money))
                {
                    rbReserve.setText("备付金支付（余额￥" + ReserveUtils.getInstance().getNumberString() + "）");
                    rbReserve.setEnabled(true);
                }
                else
                {
                    rbReserve.setText("备付金支付（余额￥" + ReserveUtils.getInstance().getNumberString() + "）\n备付金余额不足");
                    rbReserve.setEnabled(false);
                }
            }
        });
    }

    /**
     * The radio buttons are tested in this order and the first checked one wins. If none is
     * checked, the tap does nothing.
     */
    private void onClickPay()
    {
        if (rbAlipay.isChecked())
        {//支付宝支付
            startAlipayPay();
        }
        else if (rbWechat.isChecked())
        {//微信支付
            startWechatPay();
        }
        else if (rbORCode.isChecked())
        {//二维码支付
            startORCodePay();
        }
        else if (rbReserve.isChecked())
        {//备付金支付
            startReservePay();
        }
    }

    /**
     * 开始支付宝支付
     */
    private void startAlipayPay()
    {
        // Channel code "B" and the platform code derived from type create a server order. Its
        // TRANSSEQ and MAC are then used to request the Alipay order string.
        HttpUtils.submitPayPlatformNewPay(money, "B", getPayPlatformType(type), orderCode, PayOpenCardDialog.this, new DefaultObserver<Response<PayOrderEntity>>(getActivity())
        {
            @Override
            public void onRequestResultSuccess(Response<PayOrderEntity> lifeStatusPage)
            {
                // Stored before the next request so that every result entity posted later on this
                // path carries this serial number.
                serialNumber = lifeStatusPage.getResult().getTRANSSEQ();
                getAlipayData(lifeStatusPage.getResult().getTRANSSEQ(), lifeStatusPage.getResult().getMAC());
            }

            @Override
            public void onRequestResultFail(Response<PayOrderEntity> response, String ResultCode, String message)
            {
            }
        });


    }

    /**
     * 微信支付
     */
    private void startWechatPay()
    {
        // Same order request as the Alipay path but with channel code "A"; the reply is passed to
        // getWechatData.
        HttpUtils.submitPayPlatformNewPay(money, "A", getPayPlatformType(type), orderCode, PayOpenCardDialog.this, new DefaultObserver<Response<PayOrderEntity>>(getActivity())
        {
            @Override
            public void onRequestResultSuccess(Response<PayOrderEntity> lifeStatusPage)
            {
                serialNumber = lifeStatusPage.getResult().getTRANSSEQ();
                getWechatData(lifeStatusPage.getResult().getTRANSSEQ(), lifeStatusPage.getResult().getMAC());
            }

            @Override
            public void onRequestResultFail(Response<PayOrderEntity> response, String ResultCode, String message)
            {
            }
        });
    }

    /**
     * 二维码支付
     */
    private void startORCodePay()
    {
        // The QR dialog receives this dialog's own arguments bundle, so it reads the same PAY_*
        // keys. This sheet stays open underneath it.
        PayQRCodeDialog payQRCodeDialog = new PayQRCodeDialog();
        payQRCodeDialog.setArguments(getArguments());
        payQRCodeDialog.show(getFragmentManager(), "PayDialogFragment");
    }

    /**
     * 备付金支付
     */
    private void startReservePay()
    {
        // Channel "W" pays from the reserve. A server success alone completes this path, so no SDK
        // step follows.
        HttpUtils.submitPayPlatformNewPay(money, "W", getPayPlatformType(type), orderCode, PayOpenCardDialog.this, new DefaultObserver<Response<PayOrderEntity>>(getActivity())
        {
            @Override
            public void onRequestResultSuccess(Response<PayOrderEntity> lifeStatusPage)
            {
                // Refreshes the cached balance so that later sheets show the reduced reserve.
                ReserveUtils.getInstance().getReserveData();
                ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
                toPayResultEntity.setType(type);
                // Pay mode 4 marks the reserve path; the other result entities use 1 for Alipay
                // and 2 for WeChat.
                toPayResultEntity.setPayMode(4);
                toPayResultEntity.setPhoneNumber(phoneNumber);
                toPayResultEntity.setSerialNumber(serialNumber);
                toPayResultEntity.setSucceed(true);
                toPayResultEntity.setReserve(true);
                toPayResultEntity.setMoney(money);
                // PAY_OCR_SUCCEED defaults to true when the caller did not set it.
                toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED",true));
                EventBus.getDefault().postSticky(toPayResultEntity);
                EventBus.getDefault().postSticky(toPayResultEntity);
                startActivity(new Intent(getContext(), WXPayEntryActivity.class));
                // dismiss commits a fragment transaction, which throws once the host has saved its
                // state. In that case the sheet is simply left open.
                if (isStateSaved()) return;
                dismiss();
            }

            @Override
            public void onRequestResultFail(Response<PayOrderEntity> response, String ResultCode, String message)
            {
            }
        });
    }

    /**
     * 获取微信支付参数
     *
     * @param orderCode 订单号
     * @param macCode   MAC
     */
    private void getWechatData(String orderCode, String macCode)
    {
        // The cast requires the host activity to be an RxAppCompatActivity; any other host throws
        // ClassCastException.
        HttpUtils.getWechatData(orderCode, macCode, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<WechatEntity>>(getActivity())
        {
            @Override
            public void onRequestResultSuccess(Response<WechatEntity> lifeStatusPage)
            {
                // For type 5, PhoneNumberPreemptionManager is cleared before WeChat is launched.
                if (5 == type)
                {
                    PhoneNumberPreemptionManager.getInstance().clear();
                }
                useWechatPay(lifeStatusPage.getResult());
            }

            @Override
            public void onRequestResultFail(Response<WechatEntity> response, String ResultCode, String message)
            {
            }
        });
    }

    /**
     * 获取支付宝支付参数
     *
     * @param orderCode 订单号
     * @param macCode   MAC
     */
    private void getAlipayData(String orderCode, String macCode)
    {
        HttpUtils.getAlipayData(orderCode, macCode, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<AlipayEntity>>(getActivity())
        {
            @Override
            public void onRequestResultSuccess(Response<AlipayEntity> lifeStatusPage)
            {
                //调起支付宝支付
                useAliPay(lifeStatusPage.getResult().getEncry());
            }

            @Override
            public void onRequestResultFail(Response<AlipayEntity> response, String ResultCode, String message)
            {
            }
        });
    }

    /**
     * Copies the server-signed fields into a PayReq, posts the result entity, then hands the
     * request to the WeChat app and closes the sheet.
     */
    private void useWechatPay(WechatEntity result)
    {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq payReq = new PayReq();

        payReq.appId = result.getAppid();
        payReq.partnerId = result.getPartnerid();
        payReq.prepayId = result.getPrepayid();
        payReq.nonceStr = result.getNoncestr();
        payReq.timeStamp = result.getTimestamp();
        payReq.packageValue = result.getPackageX();
        payReq.sign = result.getSign();

        // The entity is posted as sticky before sendReq, so EventBus keeps it for any subscriber
        // that registers later. succeed is already true at this point.
        ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
        toPayResultEntity.setType(type);
        toPayResultEntity.setPayMode(2);
        toPayResultEntity.setPhoneNumber(phoneNumber);
        toPayResultEntity.setSerialNumber(serialNumber);
        toPayResultEntity.setSucceed(true);
        toPayResultEntity.setMoney(money);
        toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED",true));
        EventBus.getDefault().postSticky(toPayResultEntity);
        api.sendReq(payReq);
        dismiss();
    }

    /**
     * initAlipay must run first on the calling thread: its Handler binds to that thread's Looper,
     * and the worker thread below reads mHandler to hand back the result.
     */
    private void useAliPay(final String orderInfo)
    {
        initAlipay();
        Runnable payRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The result map travels in a Message tagged SDK_PAY_FLAG, so handleMessage runs
                // on the Handler's thread rather than on the pay thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // payV2 blocks until the Alipay flow ends, so it runs on its own thread instead of the
        // calling thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void initAlipay()
    {
        // The no-argument Handler uses the current thread's Looper, so this method must be called
        // from a thread that has one, such as the main thread.
        mHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case SDK_PAY_FLAG:
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();
                        // Only the exact status "9000" counts as success; any other value,
                        // including null, goes to payFail.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000"))
                        {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            paySucceed();

                        }
                        else
                        {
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
     * 支付宝支付成功
     */
    private void paySucceed()
    {
        // Pay mode 1 with succeed set to true. The result screen is opened whether or not dismiss
        // can run afterwards.
        ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
        toPayResultEntity.setType(type);
        toPayResultEntity.setPayMode(1);
        toPayResultEntity.setPhoneNumber(phoneNumber);
        toPayResultEntity.setSerialNumber(serialNumber);
        toPayResultEntity.setSucceed(true);
        toPayResultEntity.setMoney(money);
        toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED",true));
        EventBus.getDefault().postSticky(toPayResultEntity);
        startActivity(new Intent(getContext(), WXPayEntryActivity.class));
        if (isStateSaved()) return;
        dismiss();
    }

    /**
     * 支付宝支付失败
     */
    private void payFail()
    {
        // Same entity as in paySucceed except that succeed is false, so the posted entity reports
        // the failure.
        ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
        toPayResultEntity.setType(type);
        toPayResultEntity.setPayMode(1);
        toPayResultEntity.setPhoneNumber(phoneNumber);
        toPayResultEntity.setSerialNumber(serialNumber);
        toPayResultEntity.setSucceed(false);
        toPayResultEntity.setMoney(money);
        toPayResultEntity.setOCRSucceed(getArguments().getBoolean("PAY_OCR_SUCCEED",true));
        EventBus.getDefault().postSticky(toPayResultEntity);
        startActivity(new Intent(getContext(), WXPayEntryActivity.class));
        if (isStateSaved()) return;
        dismiss();
    }

    /**
     * Maps the order type to a platform code: 1 gives "A", 2 gives "B", 3 and 4 share "C", and 5
     * gives "E". Any other value, including the default 0, returns null.
     */
    private String getPayPlatformType(int type)
    {
        switch (type)
        {
            case 1:
                return "A";
            case 2:
                return "B";
            case 3:
            case 4:
                return "C";
            case 5:
                return "E";
            default:
                return null;
        }
    }

    /**
     * Both cancel hooks answer false. Within this class the sheet closes only through dismiss,
     * which is called by ivClose and at the end of the Alipay, WeChat and reserve paths.
     */
    @Override
    public boolean isCancel()
    {
        return false;
    }

    @Override
    public boolean isTouchCancel()
    {
        return false;
    }

    @Override
    public int getGravity()
    {
        return Gravity.BOTTOM;
    }
}
