/*
 * Caches two balances for the logged-in user, read from the server's department account list: a
 * call-credit amount (type "A", into number) and a gift amount (type "B", into numberGift). The
 * no-argument getReserveData refreshes the cache silently. The listener overload calls a different
 * endpoint, updates the cache the same way and reports the amounts it found. Both do nothing when
 * no user is logged in; the getters then return the last fetched or set values, 0 at first.
 */
package com.miviza.utils;

import android.text.TextUtils;

import com.miviza.entity.ReserveEntity;
import com.miviza.listener.ReserveListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;

import java.util.List;

public class ReserveUtils {

    //话费
    private double number = 0;
    //话费赠送
    private double numberGift = 0;
    private volatile static ReserveUtils instance;

    private ReserveUtils(){}

    public static ReserveUtils getInstance() {
        if (instance == null) {
            synchronized (ReserveUtils.class) {
                if (instance == null) {
                    instance = new ReserveUtils();
                }
            }
        }
        return instance;
    }

    public void getReserveData(){
        if(UserDataManager.getInstance().isLogined()){
            HttpUtils.getReserveData(new DefaultObserver<Response<ReserveEntity>>() {
                @Override
                public void onRequestResultSuccess(Response<ReserveEntity> data) {
                    // When the result, the account info or the list is empty, the update is
                    // skipped and the cache keeps its old values.
                    if(data.getResult() != null && data.getResult().getDeptAccountInfo() != null && data.getResult().getDeptAccountInfo().getDeptAccountList().size() > 0){
                        List<ReserveEntity.DeptAccountInfoBean.DeptAccountListBean> lis = data.getResult().getDeptAccountInfo().getDeptAccountList();
                        for (ReserveEntity.DeptAccountInfoBean.DeptAccountListBean bean : lis){
                            // If several entries share a type, the last one in the list wins;
                            // entries of any other type are ignored.
                            if(TextUtils.equals("A", bean.getAccountType())){
                                //话费
                                number = bean.getResidueAmount();
                            }else if (TextUtils.equals("B", bean.getAccountType())){
                                //赠款
                                numberGift = bean.getResidueAmount();
                            }
                        }
                    }
                }

                @Override
                public void onRequestResultFail(Response<ReserveEntity> data, String errorCode, String errorMessage) {

                }
            });
        }
    }

    public void getReserveData(ReserveListener listener){
        // When not logged in, no request is made and the listener is never called.
        if(UserDataManager.getInstance().isLogined()){
            HttpUtils.getReserveDataMain(new DefaultObserver<Response<ReserveEntity>>() {
                @Override
                public void onRequestResultSuccess(Response<ReserveEntity> data) {
                    if(data.getResult() != null && data.getResult().getDeptAccountInfo() != null && data.getResult().getDeptAccountInfo().getDeptAccountList().size() > 0){
                        // These locals start at 0, so the listener gets 0 for a type missing from
                        // the list while the cached field keeps its old value. Example: a list
                        // with only an "A" entry of 30 reports (30, 0), yet getNumberGift still
                        // returns the earlier gift balance.
                        double num = 0, numG = 0;
                        List<ReserveEntity.DeptAccountInfoBean.DeptAccountListBean> lis = data.getResult().getDeptAccountInfo().getDeptAccountList();
                        for (ReserveEntity.DeptAccountInfoBean.DeptAccountListBean bean : lis){
                            if(TextUtils.equals("A", bean.getAccountType())){
                                //话费
                                number = bean.getResidueAmount();
                                num = bean.getResidueAmount();
                            }else if (TextUtils.equals("B", bean.getAccountType())){
                                //赠款
                                numberGift = bean.getResidueAmount();
                                numG = bean.getResidueAmount();
                            }
                        }
                        if(listener != null){
                            listener.onSucceed(num, numG);
                        }
                    }else {
                        // A missing or empty account list is reported as a failure with an empty
                        // message.
                        if(listener != null){
                            listener.onFail("");
                        }
                    }
                }

                @Override
                public void onRequestResultFail(Response<ReserveEntity> data, String errorCode, String errorMessage) {
                    if(listener != null){
                        listener.onFail(errorMessage);
                    }
                }
            });
        }
    }

    public double getNumber() {
        return number;
    }

    public String getNumberString(){
        // Formatting is delegated to StringUtils.double2String.
        return StringUtils.double2String(number);
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public double getNumberGift() {
        return numberGift;
    }

    public String getNumberGiftString(){
        return StringUtils.double2String(numberGift);
    }

    public void setNumberGift(double numberGift) {
        this.numberGift = numberGift;
    }
}
