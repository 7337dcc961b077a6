/*
 * Shows the details of a real-name authentication order held by the hosting NameAuthActivity and,
 * on submit, runs a WeChat payment as a chain of callbacks. After a phone-number type check
 * passes, it places an order through either the YYT or the CRM endpoint. It then uses the returned
 * TRANSSEQ and MAC to fetch WeChat payment parameters, posts a sticky pay-result event and hands a
 * PayReq to the WeChat SDK. Every step reads the activity's shared iccidEntity, and the order step
 * writes its payOrderEntity.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment;

import android.os.Bundle;

import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentNameAuthWechatPayBinding;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.listener.PhoneNumberTypeCheckListener;
import com.miviza.module.pay.entity.PayOrderEntity;
import com.miviza.module.pay.entity.WechatEntity;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.UserDataManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public class NameAuthWechatPayFragment extends BaseFragment {

    /**
     * Assigned in getLayoutID and null until then, so initView and the click handler rely on
     * getLayoutID having run first.
     */
    private FragmentNameAuthWechatPayBinding binding;

    /**
     * Host activity, cast in initView; the fragment must be attached to a NameAuthActivity or the
     * cast throws ClassCastException.
     */
    private NameAuthActivity mActivity;

    @Override
    public Object getLayoutID() {
        binding = FragmentNameAuthWechatPayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        mActivity = (NameAuthActivity) getActivity();

        // 订单信息更新
        binding.tvPhone.setText(mActivity.iccidEntity.getPhoneNumber());
        binding.tvICCID.setText(mActivity.iccidEntity.getIccid());
        // For the fee line below, getOrderFee is a numeric string in fen: "1990" parses to 1990.0
        // and divides to 19.9 before formatting. A null or non-numeric fee makes
        // Double.parseDouble throw, so initListener is never reached.
        binding.tvPackage.setText(mActivity.iccidEntity.getBundleName());
        // 金额以分为单位，显示为元
        binding.tvMoney.setText("\uffe5" + StringUtils.double2String(Double.parseDouble(mActivity.iccidEntity.getOrderFee()) / 100.0));

        // Wiring the click only after mActivity is set keeps the handler from reading a null
        // activity.
        initListener();
    }

    private void initListener() {
        // 跳转微信支付
        binding.btnSubmit.setOnClickListener(v -> MyAppUtils.phoneNumberTypeCheck(
                "S",
                mActivity.iccidEntity.getBaseType(),
                true,
                NameAuthWechatPayFragment.this,
                getActivity(),
                new PhoneNumberTypeCheckListener() {
                    @Override
                    public void succeed() {
                        // Any sourceSite other than exactly "YYT", including null, takes the CRM
                        // path; calling equals on the literal avoids a NullPointerException.
                        if ("YYT".equals(mActivity.iccidEntity.getSourceSite())) {
                            payYYT();
                        } else {
                            payCRM();
                        }
                    }
                }));
    }

    // 下单接口 - YYT
    private void payYYT() {
        // The YYT order sends the fee, the YYT order id and the user's auth token, and the flow
        // continues only from the success callback.
        HttpUtils.getNameAuthPayInfoYYT(
                "A",
                mActivity.iccidEntity.getOrderFee(),
                mActivity.iccidEntity.getYytOrderId(),
                UserDataManager.getInstance().getAuthToken(),
                new DefaultObserver<Response<PayOrderEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<PayOrderEntity> responseBody) {
                        // Stored on the activity before the next request because useWechatPay
                        // later reads its TRANSSEQ for the result event.
                        mActivity.payOrderEntity = responseBody.getResult();
                        getWechatDataYYT(
                                responseBody.getResult().getTRANSSEQ(),
                                responseBody.getResult().getMAC());
                    }

                    // No action is taken on failure, so no WeChat request is made for this
                    // attempt.
                    @Override
                    public void onRequestResultFail(Response<PayOrderEntity> responseBody, String responseCode, String responseMessage) {

                    }
                });
    }

    // 微信获取prepayId - YYT
    private void getWechatDataYYT(String transSeq, String mac) {
        // Exchanges the order's transaction sequence and MAC, together with the auth token,
        // shareType and sourceSite, for WeChat payment parameters.
        HttpUtils.getWechatDataNameAuthYYT(
                transSeq,
                mac,
                UserDataManager.getInstance().getAuthToken(),
                mActivity.iccidEntity.getShareType(),
                mActivity.iccidEntity.getSourceSite(),
                (RxAppCompatActivity) getActivity(),
                new DefaultObserver<Response<WechatEntity>>(getActivity()){
                    @Override
                    public void onRequestResultSuccess(Response<WechatEntity> responseBody) {
                        useWechatPay(responseBody.getResult());
                    }

                    @Override
                    public void onRequestResultFail(Response<WechatEntity> responseBody, String responseCode, String responseMessage) {

                    }
                });
    }

    // 下单接口 - CRM
    private void payCRM() {
        // Unlike the YYT path, the CRM order sends no auth token and identifies the order by
        // bundle name, phone number, CRM prepare-info id, CRM type and ICCID.
        HttpUtils.getNameAuthPayInfoCRM(
                "A",
                mActivity.iccidEntity.getOrderFee(),
                mActivity.iccidEntity.getSourceSite(),
                mActivity.iccidEntity.getBundleName(),
                mActivity.iccidEntity.getPhoneNumber(),
                mActivity.iccidEntity.getCrmPrepareInfoId(),
                mActivity.iccidEntity.getCrmType(),
                mActivity.iccidEntity.getIccid(),
                new DefaultObserver<Response<PayOrderEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<PayOrderEntity> responseBody) {
                        // Same order as the YYT path: stored first so that useWechatPay can read
                        // the serial number.
                        mActivity.payOrderEntity = responseBody.getResult();
                        getWechatDataCRM(
                                responseBody.getResult().getTRANSSEQ(),
                                responseBody.getResult().getMAC());
                    }

                    @Override
                    public void onRequestResultFail(Response<PayOrderEntity> responseBody, String responseCode, String responseMessage) {

                    }
                });
    }

    // 微信获取prepayId - CRM
    private void getWechatDataCRM(String transSeq, String mac) {
        // The CRM variant passes crmType in place of the auth token and shareType.
        HttpUtils.getWechatDataNameAuthCRM(
                transSeq,
                mac,
                mActivity.iccidEntity.getCrmType(),
                mActivity.iccidEntity.getSourceSite(),
                (RxAppCompatActivity) getActivity(),
                new DefaultObserver<Response<WechatEntity>>(getActivity()){
                    @Override
                    public void onRequestResultSuccess(Response<WechatEntity> responseBody) {
                        useWechatPay(responseBody.getResult());
                    }

                    @Override
                    public void onRequestResultFail(Response<WechatEntity> responseBody, String responseCode, String responseMessage) {

                    }
                });
    }

    // 微信支付
    private void useWechatPay(WechatEntity entity) {
        // The app id is registered with the SDK before sendReq; the PayReq fields below are copied
        // unchanged from the server response.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID_PLACEHOLDER");
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        PayReq request = new PayReq();
        request.appId = entity.getAppid();
        request.partnerId = entity.getPartnerid();
        request.prepayId = entity.getPrepayid();
        request.nonceStr = entity.getNoncestr();
        request.timeStamp = entity.getTimestamp();
        request.packageValue = entity.getPackageX();
        request.sign = entity.getSign();
        // Posted sticky before WeChat is launched, so a subscriber that registers afterwards still
        // receives the latest event, which carries the serial number saved in the order step.
        ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
        toPayResultEntity.setType(6);
        toPayResultEntity.setPayMode(2);
        toPayResultEntity.setSucceed(true);
        toPayResultEntity.setSerialNumber(mActivity.payOrderEntity.getTRANSSEQ());
        EventBus.getDefault().postSticky(toPayResultEntity);
        // Hands the request to the WeChat app; its boolean return value is not checked.
        msgApi.sendReq(request);
    }
}
