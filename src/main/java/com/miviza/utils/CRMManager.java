/*
 * Singleton that carries one CRM order through its server steps and keeps the ids those steps
 * return. setRequest must be called before submitCrmOrder. That method writes the pay type into
 * the request, submits it and stores the returned prepare-info id on both this object and the
 * request. It then calls updateCrmAppRealInfo and finally passes that id to the listener.
 * updateToRegister later sends the stored id and saves the returned biz order id. isPhotoIccid
 * sets a flag that isNeedPhotoICCID reads. Every failure callback here is empty, so the listener
 * hears nothing when a step fails.
 */
package com.miviza.utils;

import android.content.Context;
import android.text.TextUtils;

import com.miviza.entity.CRMUpdateToRegisterEntity;
import com.miviza.entity.HttpResultStringEntity;
import com.miviza.entity.request.SubmitCrmOrderRequest;
import com.miviza.listener.CRMSubmitOrderListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;

public class CRMManager {

    private static volatile CRMManager instance;

    /**
     * Shared order data: null until setRequest, then read and updated by the submit and real-info
     * steps.
     */
    private SubmitCrmOrderRequest request;
    /**
     * Set by a successful submit; updateToRegister sends whatever value is held, which is null if
     * no submit has succeeded yet.
     */
    private String crmPrepareInfoId;
    private String bizOrderId;
    private boolean isNeedPhotoICCID = false;

    public static CRMManager getInstance() {
        if (instance == null) {
            synchronized (CRMManager.class) {
                if (instance == null) {
                    instance = new CRMManager();
                }
            }
        }
        return instance;
    }

    private CRMManager() {
    }


    public SubmitCrmOrderRequest getRequest() {
        return request;
    }

    public void setRequest(SubmitCrmOrderRequest request) {
        this.request = request;
    }

    public void submitCrmOrder(String payType, Context context, Object rxContext, CRMSubmitOrderListener listener) {
        // The pay type is written into both the order's and the customer's service info before
        // sending, so both carry the same value.
        request.getServInfo().setPayType(payType);
        request.getCustomerInfo().getServInfo().setPayType(payType);
        HttpUtils.submitCrmOrder(request, rxContext, new DefaultObserver<Response<String>>(context) {

            @Override
            public void onRequestResultSuccess(Response<String> response) {
                // The returned string is kept here and copied into the request, because the next
                // step sends the request and updateToRegister sends this field.
                crmPrepareInfoId = response.getResult();
                request.setCrmPrepareInfoId(crmPrepareInfoId);
                // Chained inside the success callback, so the real-info update runs only after a
                // successful submit and reuses the same context and listener.
                updateCrmAppRealInfo(context, rxContext, listener);
            }

            @Override
            public void onRequestResultFail(Response<String> response, String resultCode, String resultMsg) {

            }
        });
    }

    private void updateCrmAppRealInfo(Context context, Object rxContext, CRMSubmitOrderListener listener) {
        HttpUtils.updateCrmAppRealInfo(request, rxContext, new DefaultObserver<Response>(context) {
            @Override
            public void onRequestResultSuccess(Response response) {
                // The listener fires only when both calls succeed; if either one fails, it is
                // never called.
                listener.onSucceed(crmPrepareInfoId);
            }

            @Override
            public void onRequestResultFail(Response response, String resultCode, String resultMsg) {

            }
        });
    }


    public void updateToRegister(Object rxContext) {
        HttpUtils.updateToRegister(crmPrepareInfoId, rxContext, new DefaultObserver<Response<CRMUpdateToRegisterEntity>>() {

            @Override
            public void onRequestResultSuccess(Response<CRMUpdateToRegisterEntity> response) {
               bizOrderId = response.getResult().getBizOrderId();
            }

            @Override
            public void onRequestResultFail(Response<CRMUpdateToRegisterEntity> response, String resultCode, String resultMsg) {

            }
        });
    }

    public void isPhotoIccid(){
        HttpUtils.isPhotoIccidCRM(null, new DefaultObserver<Response<HttpResultStringEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<HttpResultStringEntity> response) {
                if (response.getResult() != null) {
                    // Only a result of "A" sets the flag. Any other reply or a null result leaves
                    // it unchanged, so a true set earlier stays true until setNeedPhotoICCID
                    // resets it.
                    if (TextUtils.equals(response.getResult().getResult(), "A")) {
                        isNeedPhotoICCID = true;
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<HttpResultStringEntity> response, String resultCode, String resultMsg) {

            }
        });
    }

    public boolean isNeedPhotoICCID() {
        return isNeedPhotoICCID;
    }

    public void setNeedPhotoICCID(boolean needPhotoICCID) {
        isNeedPhotoICCID = needPhotoICCID;
    }
}
