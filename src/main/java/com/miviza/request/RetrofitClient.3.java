package com.miviza.request;

import android.text.TextUtils;
import com.miviza.app.MyApp;
import com.miviza.entity.CanWithdrawListEntity;
import com.miviza.entity.CostRankingEntity;
import com.miviza.entity.CurrentUserUploadIDCardEntity;
import com.miviza.entity.HomeRecommendEntity;
import com.miviza.entity.MessageEntity;
import com.miviza.entity.NotTransferEntity;
import com.miviza.entity.PhoneNumberExpensesInfoEntity;
import com.miviza.entity.PrepayNumberInfoEntity;
import com.miviza.entity.RealNameSMSVerifyEntity;
import com.miviza.entity.RealNameSaveUserInfoEntity;
import com.miviza.entity.RechargeOrderEntity;
import com.miviza.entity.RegisterEntity;
import com.miviza.entity.ScheduleEntity;
import com.miviza.entity.TransferEntity;
import com.miviza.entity.UserRankingEntity;
import com.miviza.module.pay.entity.PayOrderEntity;
import com.miviza.utils.CRMManager;
import com.miviza.utils.EquipmentInfoUtils;
import com.miviza.utils.UserDataManager;
import io.reactivex.Observable;
import io.reactivex.Observer;
import java.util.Map;
import okhttp3.RequestBody;

// Network request methods that build a parameter map and send it through the net service.
public class RetrofitClient {
    /**
     * Each RetrofitClient builds its own service proxy when the field is initialised.
     */
    private NetService netService = getRetrofit().create(NetService.class);

    public void getHomeRecommendList(int page, String recommendNumber, Object tag, Observer<Response<HomeRecommendEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        String token = UserDataManager.getInstance().getToken();
        // A token is sent only when the user is logged in and the token is non-empty. Otherwise
        // any token already in the general map is removed, so an anonymous request carries no
        // token key at all.
        if (UserDataManager.getInstance().isLogined() && !TextUtils.isEmpty(token)) {
            param.put("token", token);
        } else {
            param.remove("token");
        }
        // The page goes over as a string, for example page 3 becomes "3". The page size is fixed
        // at 10 rows.
        param.put("ctPage", page+"");
        param.put("pageSize", "10");
        param.put("phoneNumber", recommendNumber);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<HomeRecommendEntity>> observable = netService.getHomeRecommendList(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    public void getScheduleData(int page, String number, boolean isNotReady, Object tag, Observer<Response<ScheduleEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", number);
        param.put("ctPage", page+"");
        param.put("pageSize", "10");
        // isNotReady sends an empty state, and false sends "Z"; the key is present in both cases.
        param.put("state", isNotReady ? "" : "Z");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<ScheduleEntity>> observable = netService.getScheduleData(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * This shares getCanWithdrawList with getAgentCanWithdrawList; the two differ only in
     * payStatus "B" versus "D".
     */
    public void getCanWithdrawList(Object tag, Observer<Response<CanWithdrawListEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("payStatus", "B");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<CanWithdrawListEntity>> observable = netService.getCanWithdrawList(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * This is the same endpoint as getCanWithdrawList, filtered with payStatus "D".
     */
    public void getAgentCanWithdrawList(Object tag, Observer<Response<CanWithdrawListEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("payStatus", "D");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<CanWithdrawListEntity>> observable = netService.getCanWithdrawList(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    public void submitWithdrawApply(String awardId, String payOrderId, Object tag, Observer<Response> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("awardId", awardId);
        // Both ids are put as given; a null id still produces the key.
        param.put("payOrderId", payOrderId);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response> observable = netService.submitWithdrawApply(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    @Deprecated
    public void submitAgentWithdrawApply(String awardId, Object tag, Observer<Response> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("awardId", awardId);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response> observable = netService.submitAgentWithdrawApply(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void getUserRankingData(Object tag, Observer<Response<UserRankingEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        // The ranking is capped at the top 10 entries; the cost ranking below uses the same cap.
        param.put("topNum", "10");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<UserRankingEntity>> observable = netService.getUserRankingData(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void getCostRankingData(Object tag, Observer<Response<CostRankingEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("topNum", "10");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<CostRankingEntity>> observable = netService.getCostRankingData(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void submitFeedback(String user, String contact, String content, Object tag, Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        // The request keys do not follow the parameter names. The user value goes under
        // "contents", contact under "rname" and content under "remark".
        param.put("contents", user);
        param.put("rname", contact);
        param.put("remark", content);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response> observable = netService.submitFeedback(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    public void getBusinessHallMessageDate(String type, String page, Object tag, Observer<Response<MessageEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("type", type);
        param.put("ctPage", page);
        // This uses the same paging keys as getAgentMessageDate. page is passed through as a
        // string unchanged.
        param.put("pageSize", "10");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<MessageEntity>> observable = netService.getBusinessHallMessageDate(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    public void getAgentMessageDate(String type, String page, Object tag, Observer<Response<MessageEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("type", type);
        param.put("ctPage", page);
        param.put("pageSize", "10");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<MessageEntity>> observable = netService.getAgentMessageDate(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    public void getAgentHomeMessageDate(Object tag, Observer<Response<MessageEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<MessageEntity>> observable = netService.getAgentHomeMessageDate(body);
        // This is the only message query here that uses the plain scheduler helper.
        observable.compose(NetworkUtils.requestSchedulerHelper(tag)).subscribe(observer);
    }

    public void submitRechargeOrder(String balance, String money, Object tag, Observer<Response<RechargeOrderEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("bundleFee", money);
        // The argument named balance is the phone number, and money is sent as bundleFee.
        param.put("phoneNumber", balance);
        param.put("orderType", "B");
        // orderType "B" and isConvert "1" are fixed for every recharge order from this method.
        param.put("isConvert", "1");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<RechargeOrderEntity>> observable = netService.submitRechargeOrder(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * 提交充值接口
     */
    public void submitPayPlatform(String orderPrice, boolean isWX, String payType, String orderId, String userId, String awardId, Object tag, Observer<Response<PayOrderEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        String payChannel = isWX ? "A"/*微信*/ : "B";/*支付宝*/
        param.put("orderFee", orderPrice);
        param.put("payChannel", payChannel);
        param.put("payType", payType);
        param.put("awardId", awardId);
        param.put("yytOrderId", orderId);
        param.put("yytUserId", userId);
        // TRANSSEQ is the current time in milliseconds, put as a Long rather than a String. Two
        // submissions in the same millisecond get the same value.
        param.put("TRANSSEQ", System.currentTimeMillis());
        param.put("ENCRYPTTYPE", "MD5");
        param.put("AMOUNTTYPE", "RMB");
        param.put("GATEWAY", "APP");
        // CLIENTIP is the device's own address as EquipmentInfoUtils reports it, looked up on
        // every call.
        param.put("CLIENTIP", EquipmentInfoUtils.getIpAddress(MyApp.CONTEXT));
        if (UserDataManager.getInstance().isCrm()){
            param.put("sourceSite", "CRM");
            // getLoginData() is dereferenced without a check, so the CRM flag must only be set
            // while login data exists.
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        RequestBody body = NetworkUtils.getRequestBody(param);
        // The path is passed per call, so both submitPayPlatform overloads and the withdrawals
        // share one service method.
        Observable<Response<PayOrderEntity>> observable = netService.submitPayPlatform("acceptBusiness/saveRechargeRcord", body);
        observable.compose(NetworkUtils.requestSchedulerHelper(tag)).subscribe(observer);
    }

    /**
     * 提交充值接口
     */
    public void submitPayPlatform(String orderPrice, String payChannel, String payType, String orderId, String userId, String awardId, Object tag, Observer<Response<PayOrderEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("orderFee", orderPrice);
        param.put("payChannel", payChannel);
        param.put("payType", payType);
        param.put("awardId", awardId);
        param.put("yytOrderId", orderId);
        param.put("yytUserId", userId);
        param.put("TRANSSEQ", System.currentTimeMillis());
        param.put("ENCRYPTTYPE", "MD5");
        param.put("AMOUNTTYPE", "RMB");
        param.put("GATEWAY", "APP");
        param.put("CLIENTIP", EquipmentInfoUtils.getIpAddress(MyApp.CONTEXT));
        if (UserDataManager.getInstance().isCrm()){
            param.put("sourceSite", "CRM");
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<PayOrderEntity>> observable = netService.submitPayPlatform("acceptBusiness/saveRechargeRcord", body);
        observable.compose(NetworkUtils.requestSchedulerHelper(tag)).subscribe(observer);
    }

    /**
     * 提交充值接口
     */
    public void submitPayPlatformNewPay(String orderPrice, String payChannel, String payType, String userOrOrderId, Object tag, Observer<Response<PayOrderEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("orderFee", orderPrice);
        param.put("payChannel", payChannel);
        param.put("payType", payType);
        // pay type "A" sends the id as a user id, every other type as an order id
        if ("A".equals(payType)){
            param.put("yytUserId", userOrOrderId);
        }else{
            param.put("yytOrderId", userOrOrderId);
        }
        param.put("TRANSSEQ", System.currentTimeMillis());
        param.put("ENCRYPTTYPE", "MD5");
        param.put("AMOUNTTYPE", "RMB");
        param.put("GATEWAY", "APP");
        param.put("CLIENTIP", EquipmentInfoUtils.getIpAddress(MyApp.CONTEXT));
        if (UserDataManager.getInstance().isCrm()){
            param.put("sourceSite", "CRM");
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
            // These five values are read through CRMManager's current request and its service
            // info, so a CRM payment needs that request filled in first. Otherwise the chained
            // getters throw before anything is sent.
            param.put("BIZORDERAMOUNT", CRMManager.getInstance().getRequest().getServInfo().getTotalPayFee());
            param.put("COMMODITYNAME", CRMManager.getInstance().getRequest().getServInfo().getProdOfferName());
            param.put("PHONENUMBER", CRMManager.getInstance().getRequest().getServInfo().getPhoneNumber());
            param.put("crmPrepareInfoId", CRMManager.getInstance().getRequest().getCrmPrepareInfoId());
            param.put("iccid", CRMManager.getInstance().getRequest().getServInfo().getIccid());
        }
        RequestBody body = NetworkUtils.getRequestBody(param);
        // The endpoint follows the same isCrm flag as the block above. CRM users go to
        // crmApp/submitOrder with the extra CRM fields, and everyone else goes to
        // acceptBusiness/saveRechargeRcord.
        Observable<Response<PayOrderEntity>> observable = netService.submitPayPlatform(UserDataManager.getInstance().isCrm() ? "crmApp/submitOrder" : "acceptBusiness/saveRechargeRcord", body);
        observable.compose(NetworkUtils.requestSchedulerHelper(tag)).subscribe(observer);
    }

    /**
     * 提交奖励提现接口
     */
    public void submitRewardWithdrawCashApply(String orderPrice, String sqPrice, String shPrice, String awardId, String username, String bankNumber, String registerBank, String awardType, Object tag, Observer<Response<PayOrderEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("orderFee", orderPrice);
        param.put("sqFee", sqPrice);
        param.put("shFee", shPrice);
        // Bank withdrawals use payChannel "C" and payType "D". Unlike the recharge calls, no
        // TRANSSEQ is added here.
        String payChannel = "C";
        param.put("payChannel", payChannel);
        param.put("userName", username);
        param.put("bankCard", bankNumber);
        param.put("bankName", registerBank);
        param.put("payType", "D");
        param.put("awardId", awardId);
        // awardType is sent only when non-empty; null or "" leaves the key out entirely. By
        // contrast, the two id fields below are always sent as empty strings.
        if (!TextUtils.isEmpty(awardType)){
            param.put("awardType", awardType);
        }
        param.put("yytOrderId", "");
        param.put("yytUserId", "");
        param.put("ENCRYPTTYPE", "MD5");
        param.put("AMOUNTTYPE", "RMB");
        param.put("CLIENTIP", EquipmentInfoUtils.getIpAddress(MyApp.CONTEXT));
        param.put("GATEWAY", "APP");
        // MERCHANTOUTURL is sent empty rather than omitted.
        param.put("MERCHANTOUTURL", "");
        if (UserDataManager.getInstance().isCrm()){
            param.put("sourceSite", "CRM");
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<PayOrderEntity>> observable = netService.submitPayPlatform("acceptBusiness/saveRechargeRcord", body);
        // Withdrawals use the CheckLogin scheduler helper, while submitPayPlatform and
        // submitPayPlatformNewPay use the plain one on the same endpoint.
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * 提交奖励提现接口(微信)
     */
    public void submitWechatRewardWithdrawCashApply(String orderPrice, String sqPrice, String shPrice, String awardId, String username, String bankNumber, String awardType, Object tag, Observer<Response<PayOrderEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("orderFee", orderPrice);
        // appType "android" is sent only by the WeChat variant.
        param.put("appType", "android");
        param.put("payChannel", "A");
        // The username and bankNumber arguments are sent as weixinName and weixinAccount. The
        // parameter names come from the bank variant.
        param.put("weixinName", username);
        param.put("weixinAccount", bankNumber);
        param.put("payType", "D");
        param.put("awardId", awardId);
        if (!TextUtils.isEmpty(awardType)){
            param.put("awardType", awardType);
        }
        param.put("sqFee", sqPrice);
        param.put("shFee", shPrice);
        param.put("yytOrderId", "");
        param.put("yytUserId", "");
        param.put("ENCRYPTTYPE", "MD5");
        param.put("AMOUNTTYPE", "RMB");
        param.put("CLIENTIP", EquipmentInfoUtils.getIpAddress(MyApp.CONTEXT));
        param.put("GATEWAY", "APP");
        param.put("MERCHANTOUTURL", "");
        if (UserDataManager.getInstance().isCrm()){
            param.put("sourceSite", "CRM");
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<PayOrderEntity>> observable = netService.submitPayPlatform("acceptBusiness/saveRechargeRcord", body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * 提交短信验证码接口
     */
    public void submitRealNameSMSVerify(String phone, String code, Object tag, Observer<Response<RealNameSMSVerifyEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phone);
        param.put("smsPwd", code);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<RealNameSMSVerifyEntity>> observable = netService.submitRealNameSMSVerify(body);
        // SMS verification also uses the plain scheduler helper.
        observable.compose(NetworkUtils.requestSchedulerHelper(tag)).subscribe(observer);
    }

    /**
     * 提交当前用户实名提交接口
     */
    public void submitUserRealName(String phoneNumber, String username, String idnumber, String photo1, String photo2, String photo3, Object tag, Observer<Response<RealNameSaveUserInfoEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // sourceSite is fixed to "YYT" here. This method has no CRM branch, so it is never
        // replaced by "CRM".
        param.put("sourceSite", "YYT");
        param.put("phoneNumber", phoneNumber);
        param.put("idNumber", idnumber);
        param.put("username", username);
        param.put("photo1", photo1);
        param.put("photo2", photo2);
        param.put("photo3", photo3);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<RealNameSaveUserInfoEntity>> observable = netService.submitUserRealName(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * 提交HO本人信息
     */
    public void submitCurrentUserUploadIDCard(String idnumberName, String idnumberCard, String idnumberAddr, String photo1, String photo2, Object tag, Observer<Response<CurrentUserUploadIDCardEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("idnumberCard", idnumberCard);
        param.put("idnumberName", idnumberName);
        param.put("idnumberAddr", idnumberAddr);
        param.put("photo1", photo1);
        param.put("photo2", photo2);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<CurrentUserUploadIDCardEntity>> observable = netService.submitCurrentUserUploadIDCard(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * 注册
     */
    public void register(String selectAgentID, String provinceCode, String areaCode, String agentCode, String phone, String code,
                         String personName, String UserNumber, String address, String imageUrl1, String imageUrl2, String hashValue1, String hashValue2,
                         String livingUrl, String livingHashValue, String userPhotoB, String pwd, Object tag, Observer<Response<RegisterEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // The selected agent id travels under the key "deptName".
        param.put("deptName", selectAgentID);
        param.put("provinceNumber", provinceCode);
        param.put("cityNumber", areaCode);
        param.put("yytCode", agentCode);
        param.put("phoneNumber", phone);
        param.put("smsPwd", code);//验证码
        // personName is sent twice, as userName and as idNumberName.
        param.put("userName", personName);
        param.put("idNumberName", personName);
        param.put("idNumberAddr", address);
        param.put("idNumber", UserNumber);
        param.put("photoa", imageUrl1);
        param.put("photob", imageUrl2);
        param.put("upwd", pwd);
        param.put("pwdType", "B");
        param.put("hashValue1", hashValue1);
        param.put("hashValue2", hashValue2);
        param.put("livingUrl", livingUrl);
        param.put("livingHashValue", livingHashValue);
        param.put("photo6", userPhotoB);
        // userUuid is the installation id from EquipmentInfoUtils, tying the registration to this
        // install.
        param.put("userUuid", EquipmentInfoUtils.getInstalltionID(MyApp.CONTEXT));
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<RegisterEntity>> observable = netService.register(body);
        // Registration composes with the plain scheduler helper, not the CheckLogin variant used
        // by most calls here.
        observable.compose(NetworkUtils.requestSchedulerHelper(tag)).subscribe(observer);
    }

    public void getPhoneNumberExpensesInfo(String phoneNumber, String type, Object tag, Observer<Response<PhoneNumberExpensesInfoEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        param.put("baseType", type);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<PhoneNumberExpensesInfoEntity>> observable = netService.getPhoneNumberExpensesInfo(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * This overload adds baseType to the same prepay query.
     */
    public void getPrepayNumberInfo(String phoneNumber, String type, Object tag, Observer<Response<PrepayNumberInfoEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", "YYT");
        param.put("phoneNumber", phoneNumber);
        param.put("baseType", type);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<PrepayNumberInfoEntity>> observable = netService.getPrepayNumberInfo(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * This overload omits baseType entirely rather than sending it empty.
     */
    public void getPrepayNumberInfo(String phoneNumber, Object tag, Observer<Response<PrepayNumberInfoEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", "YYT");
        param.put("phoneNumber", phoneNumber);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<PrepayNumberInfoEntity>> observable = netService.getPrepayNumberInfo(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    @Deprecated
    public void getNotTransfer(String balance, int current, Object tag, Observer<Response<NotTransferEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // As in submitRechargeOrder, balance is the phone number.
        param.put("phoneNumber", balance);
        param.put("ctPage", current + "");
        param.put("pageSize", "10");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<NotTransferEntity>> observable = netService.getNotTransfer(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    @Deprecated
    public void getTransfer(String balance, String agentId, int current, Object tag, Observer<Response<TransferEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", balance);
        param.put("ctPage", current + "");
        param.put("pageSize", "10");
        // agentId is sent under "deptName", the same key register uses.
        param.put("deptName", agentId);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<TransferEntity>> observable = netService.getTransfer(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }
}
