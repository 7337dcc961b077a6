package com.miviza.request;
import android.text.TextUtils;
import com.miviza.app.MyApp;
import com.miviza.entity.ActionCenterListEntity;
import com.miviza.entity.ActivityDataEntity;
import com.miviza.entity.BusinessHallDetailsEntity;
import com.miviza.entity.BusinessHallListEntity;
import com.miviza.entity.CheckPreemptionPhoneNumberEntity;
import com.miviza.entity.ICCIDSearchEntity;
import com.miviza.entity.MoreUserInfoEntity;
import com.miviza.entity.NewNoticeListEntity;
import com.miviza.entity.NotJoinedActivityNumberEntity;
import com.miviza.entity.OpenCardShareEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.PreemptionCountEntity;
import com.miviza.entity.PreemptionEntity;
import com.miviza.entity.RealNameListEntity;
import com.miviza.entity.RechargeOrderEntity;
import com.miviza.entity.ReserveEntity;
import com.miviza.entity.TransferHandleResultEntity;
import com.miviza.entity.UserDetailsEntity;
import com.miviza.entity.WalletWithdrawHintEntity;
import com.miviza.module.account.wallet.entity.WalletWithdrawData;
import com.miviza.request.param.CheckPreemptionPhoneNumberParam;
import com.miviza.request.param.PreemptionParam;
import com.miviza.utils.EquipmentInfoUtils;
import com.miviza.utils.UserDataManager;
import io.reactivex.Observer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 请求工具类
 */
public class RetrofitClient {
    /**
     * The service proxy is created once when this instance is constructed and shared by every
     * request method below.
     */
    private NetService netService = getRetrofit().create(NetService.class);





    /**
     * This uses requestSchedulerHelper(tag), not the CheckLogin variant that most calls here use.
     */
    public void getUserDetails(String id, Object tag, Observer<Response<UserDetailsEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        // The same argument is sent under a different key depending on the login type: "id" with
        // department and employee for CRM, "phoneNumber" otherwise. When isCrm() is true,
        // getLoginData() must be non-null or the call throws NullPointerException.
        if (UserDataManager.getInstance().isCrm()){
            params.put("sourceSite", "CRM");
            params.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
            params.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
            params.put("id", id);
        } else {
            params.put("phoneNumber",id);
        }
        netService.getUserDetails(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * This always sends the CRM fields, whatever isCrm() returns, so it needs login data with
     * department and employee ids.
     */
    public void getUserDetailsCRM(String id, Object tag, Observer<Response<UserDetailsEntity.YytOrderInfoBean>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("sourceSite", "CRM");
        params.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
        params.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        params.put("id", id);
        netService.getUserDetailsCRM(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    public void getBusinessHallDetails(String id, Object tag, Observer<Response<BusinessHallDetailsEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("phoneNumber",id);
        netService.getBusinessHallDetails(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void getBusinessHallList(String name, String type, Object tag, Observer<Response<BusinessHallListEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("assignType",type);
        params.put("deptName",name);
        params.put("ctPage","6");
        params.put("pageSize","10");
        netService.getBusinessHallList(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * The orderId argument goes out under the "departmentId" key.
     */
    public void submitTransfer(String id, String orderId, String type, Object tag, Observer<Response<TransferHandleResultEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("assignType",type);
        params.put("phoneNumber",id);
        params.put("departmentId",orderId);
        netService.submitTransfer(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * The page number comes from the caller, and the page size is fixed at 10.
     */
    public void getRealNameList(String type, String id, String ctPage, Object tag, Observer<Response<RealNameListEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("examineState", type);
        params.put("phoneNumber", id);
        params.put("ctPage", ctPage);
        params.put("pageSize", "10");
        netService.getRealNameList(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void submitRealNameInfo(String isHandWrite, String id,
                                   String phoneNumber,
                                   String username,
                                   String idNumber,
                                   String addr,
                                   String photo1,
                                   String photo2,
                                   String photo3,
                                   Object tag, Observer<Response> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("sourceSite", "YYT");
        params.put("isHandWrite", isHandWrite);
        params.put("yytOrderId", id);
        params.put("phoneNumber", phoneNumber);
        params.put("username", username);
        params.put("idNumber", idNumber);
        params.put("addr", addr);
        params.put("photo1", photo1);
        params.put("photo2", photo2);
        params.put("photo3", photo3);
        netService.submitRealNameInfo(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * One page of up to 500 entries is asked for, so callers get everything in a single request up
     * to that size.
     */
    public void getNotJoinedActivityNumber(Object tag, Observer<Response<NotJoinedActivityNumberEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("awardType", "E");
        params.put("ctPage", "1");
        params.put("pageSize", "500");
        netService.getNotJoinedActivityNumber(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * Type "A" asks without a phone number. The overload below uses "B" and adds one.
     */
    public void getOpenCardShare(Object tag, Observer<Response<OpenCardShareEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("type", "A");
        params.put("appType", "Android");
        params.put("sourceSite", "YYT");
        // crm端需要添加的参数
        if (UserDataManager.getInstance().isCrm()){
            params.put("sourceSite", "CRM");
            params.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
            params.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        // The path is picked by calling isCrm() a second time. It must give the same answer as the
        // check above, or CRM parameters would go to the share path, or the reverse.
        netService.getOpenCardShare(UserDataManager.getInstance().isCrm() ? "crmApp/getShareAddress" : "share/getShareAddress",NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void getOpenCardShare(String phoneNumber, Object tag, Observer<Response<OpenCardShareEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("type", "B");
        params.put("phoneNumber",phoneNumber);
        params.put("appType", "Android");
        params.put("sourceSite", "YYT");
        // crm端需要添加的参数
        if (UserDataManager.getInstance().isCrm()){
            params.put("sourceSite", "CRM");
            params.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
            params.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        netService.getOpenCardShare(UserDataManager.getInstance().isCrm() ? "crmApp/getShareAddress" : "share/getShareAddress",NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void verificationPhoneNumberReservationCertificateInfo(String name,
                                                                  String certificate,
                                                                  boolean isRA,
                                                                  String phoneNumber,
                                                                  String code,
                                                                  Object tag, Observer<Response> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("idCardName", name);
        params.put("idCardNo", certificate);
        // The flag is inverted: "A" is sent only when isRA is false, and when isRA is true the
        // isRA key is left out entirely.
        if (!isRA) {
            params.put("isRA", "A");
        }
        if (!TextUtils.isEmpty(phoneNumber)){
            params.put("phoneNumber", phoneNumber);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("departmentId", code);
        }

        if (UserDataManager.getInstance().isCrm()) {
            params.put("sourceSite", "CRM");
            // In the CRM case the logged-in department id replaces any departmentId taken from
            // code above, so this block must stay after those puts. It also drops isRA and any
            // token from getGeneralParam; removing an absent key does nothing.
            params.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
            params.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
            params.remove("isRA");
            params.remove("token");
        }

        netService.verificationPhoneNumberReservationCertificateInfo(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * shareB is always "B". The phone number is sent as given, even when empty.
     */
    public void verificationPhoneNumberReservationPhoneNumber(String phoneNumber,
                                                                    Object tag, Observer<Response<PhoneNumberListEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("phoneNumber", phoneNumber);
        params.put("shareB", "B");
        netService.verificationPhoneNumberReservationPhoneNumber(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void getPhoneNumberReservationICCID(String numberOfSegment,
                                               String ctPage,
                                               String iccid,
                                               String province,
                                               String city,
                                               String operator,
                                               String isCold,
                                               Object tag,
                                               Observer<Response<ICCIDSearchEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("ctPage", ctPage);
        // The number segment is sent as "phoneNumber" and isCold as "segment"; the server keys
        // differ from the argument names.
        params.put("phoneNumber", numberOfSegment);
        params.put("pageSize", "10");
        params.put("provinceNumber", province);
        params.put("cityNumber", city);
        params.put("iccid", iccid);
        params.put("baseType", operator);
        params.put("segment", isCold);
        netService.getPhoneNumberReservationICCID(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * sourceSite is always "YYT" here, with no CRM branch.
     */
    public void getPreemptionCount(Object tag, Observer<Response<PreemptionCountEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("sourceSite", "YYT");
        netService.getPreemptionCount(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void checkPreemptionPhoneNumber(List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> list,
                                                 Object tag, Observer<Response<CheckPreemptionPhoneNumberEntity>> observer){
        List<CheckPreemptionPhoneNumberParam> number = new ArrayList<>();
        for (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean entity : list){
            // Values from the attached config take priority over the entity's own fields, and
            // String.valueOf turns them into text. The fallback values are passed as they are. An
            // empty list sends an empty phoneNumberList, and a null list throws
            // NullPointerException.
            if (entity.getYytExcreditConfig() != null) {
                number.add(new CheckPreemptionPhoneNumberParam(entity.getPhoneNumber(), String.valueOf(entity.getYytExcreditConfig().getPrepay()), String.valueOf(entity.getYytExcreditConfig().getPreDuration())));
            } else {
                number.add(new CheckPreemptionPhoneNumberParam(entity.getPhoneNumber(), entity.getPrepay(), entity.getPreDuration()));
            }
        }
        Map<String, Object> params = getGeneralParam();
        params.put("sourceSite", "YYT");
        params.put("phoneNumberList",number);
        netService.checkPreemptionPhoneNumber(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void savePreemptionOrder(List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> list, String channel,
                                           Object tag, Observer<Response<RechargeOrderEntity>> observer){
        List<PreemptionParam> number = new ArrayList<>();
        for (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean entity : list){
            if (entity.getYytExcreditConfig() != null) {
                // Unlike checkPreemptionPhoneNumber, each item here carries only the phone number
                // and the duration, with no prepay.
                number.add(new PreemptionParam(entity.getPhoneNumber(), String.valueOf(entity.getYytExcreditConfig().getPreDuration())));
            } else {
                number.add(new PreemptionParam(entity.getPhoneNumber(), entity.getPreDuration()));
            }
        }
        Map<String, Object> params = getGeneralParam();
        params.put("sourceSite", "YYT");
        params.put("orderType", "E");
        // 叠加包类型
        params.put("bundleFee", channel);
        params.put("phoneNumberList", number);
        netService.savePreemptionOrder(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void preemption(List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> list,
                                 Object tag, Observer<Response<PreemptionEntity>> observer){
        List<PreemptionParam> number = new ArrayList<>();
        for (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean entity : list){
            if (entity.getYytExcreditConfig() != null) {
                // This builds the same list as savePreemptionOrder. If one changes, the other
                // should change with it.
                number.add(new PreemptionParam(entity.getPhoneNumber(), String.valueOf(entity.getYytExcreditConfig().getPreDuration())));
            } else {
                number.add(new PreemptionParam(entity.getPhoneNumber(), entity.getPreDuration()));
            }
        }
        Map<String, Object> params = getGeneralParam();
        params.put("sourceSite", "YYT");
        params.put("phoneNumberList",number);
        netService.preemption(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * This sends just the new phone number on top of the general parameters.
     */
    public void changeRegisterPhoneNumber(String id, Object tag, Observer<Response> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("phoneNumber", id);
        netService.changeRegisterPhoneNumber(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * This sends only the general parameters, with no login check in the scheduler helper.
     */
    public void getMoreUserInfo(Object tag, Observer<Response<MoreUserInfoEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        netService.getMoreUserInfo(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    public void logout(String phoneNumber, String type, String password, String verificationCode, Object tag, Observer<Response> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("phoneNumber", phoneNumber);
        // This identifies the device by its installation id, so the logout is tied to this install
        // as well as to the phone number.
        params.put("userUuid", EquipmentInfoUtils.getInstalltionID(MyApp.CONTEXT));
        params.put("outType", type);
        // TextUtils.isEmpty counts null and "" as empty, so a credential that is missing or blank
        // is left out instead of being sent empty.
        if (!TextUtils.isEmpty(password))   params.put("upwd", password);
        if (!TextUtils.isEmpty(verificationCode))   params.put("smsPwd", verificationCode);
        netService.logout(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * The argument is sent as the "isPublic" flag, not as a record id.
     */
    public void getNewNoticeList(String id, Object tag, Observer<Response<List<NewNoticeListEntity>>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("isPublic", id);
        netService.getNewNoticeList(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * The id is sent as "powerId".
     */
    public void messageReaded(String id, Object tag, Observer<Response> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("powerId", id);
        netService.messageReaded(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void getActionCenterList(String id,
                                          Object tag, Observer<Response<ActionCenterListEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("infoType", "M");
        // Without an id the request carries only infoType "M".
        if (!TextUtils.isEmpty(id)) params.put("id", id);
        netService.getActionCenterList(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * This shares its endpoint with getActivityList; only type "A" versus "B" tells the two
     * requests apart.
     */
    public void getActivityCount(Object tag, Observer<Response<ActivityDataEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("type", "A");
        params.put("appType", "YYT_Android");
        netService.getActivityData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    public void getActivityList(Object tag, Observer<Response<ActivityDataEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("type", "B");
        params.put("appType", "YYT_Android");
        netService.getActivityData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * The three getReserveData variants send the same empty parameter set and differ only in the
     * scheduler helper. This one is tied to a tag.
     */
    public void getReserveData(Object tag, Observer<Response<ReserveEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        netService.getReserveData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * With no tag, this goes through requestSchedulerHelperIO().
     */
    public void getReserveData(Observer<Response<ReserveEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        netService.getReserveData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperIO())
                .subscribe(observer);
    }

    /**
     * With no tag, this goes through the plain requestSchedulerHelper().
     */
    public void getReserveDataMain(Observer<Response<ReserveEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        netService.getReserveData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper())
                .subscribe(observer);
    }

    public void getWalletData(Object tag , Observer<Response<String>> observer){
        Map<String, Object> params = getGeneralParam();
        netService.getWalletData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void getWalletWithdraw(String id, Object tag, Observer<Response<WalletWithdrawData>> observer){
        Map<String, Object> params = getGeneralParam();
        // The argument named id is the withdrawal amount.
        params.put("amount", id);

        netService.getWalletWithdraw(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void getWalletWithdrawHint(String sqfee, String shfee,
                                            Object tag, Observer<Response<WalletWithdrawHintEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        // Both fee strings are passed as given, and payType is fixed at "B".
        params.put("sqFee", sqfee);
        params.put("shFee", shfee);
        params.put("payType", "B");
        netService.getWalletWithdrawHint(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

}
