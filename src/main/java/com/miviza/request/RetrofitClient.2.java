package com.miviza.request;

import android.text.TextUtils;
import com.miviza.app.MyApp;
import com.miviza.entity.CrmDevelopUserEntity;
import com.miviza.entity.MessageCenterEntity;
import com.miviza.entity.MyBusinessHallStoreEntity;
import com.miviza.entity.MyBusinessHallUserEntity;
import com.miviza.entity.MyUserListEntity;
import com.miviza.entity.OpenCardOrderEntity;
import com.miviza.entity.PackageListEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.PhoneNumberOccupyEntity;
import com.miviza.entity.SIMOccupyEntity;
import com.miviza.entity.ShareEntity;
import com.miviza.utils.AppUtils;
import com.miviza.utils.UserDataManager;
import io.reactivex.Observer;
import java.util.Map;

public class RetrofitClient {

    /**
     * Each RetrofitClient instance builds its own NetService when constructed.
     */
    private NetService netService = getRetrofit().create(NetService.class);

    /**
     * 获取可使用的套餐列表
     *
     * @param phoneNumber
     * @param provinceNumber
     * @param cityNumber
     * @param gradeId
     */
    public void getPackageList(String phoneNumber, String provinceNumber, String cityNumber, String gradeId, String prepare, String baseType, Object tag, Observer<Response<PackageListEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // CRM mode swaps the token for employeeId. getLoginData() must be non-null whenever
        // isCrm() is true, or this throws.
        param.put("sourceSite", UserDataManager.getInstance().isCrm() ? "CRM" : "YYT");
        if (UserDataManager.getInstance().isCrm()) {//CRM 不传 token
            param.remove("token");
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        param.put("phoneNumber", phoneNumber);
        param.put("provinceNumber", provinceNumber);
        param.put("cityNumber", cityNumber);
        param.put("gradeId", gradeId);
        // The list is fetched as a single page of up to 200 offers, with no paging by the caller.
        param.put("ctPage", "1");
        param.put("pageSize", "200");
        param.put("prepare", prepare);
        param.put("baseType", baseType);
        // The endpoint path depends on the login mode. The request body must match whichever path
        // is chosen.
        netService.getPackageList(UserDataManager.getInstance().isCrm() ? "crmApp/getUsedProdOfferList" : "acceptBusiness/getUsableProdOfferList", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 号码占用
     *
     * @param phoneNumber
     */
    public void submitPhoneNumberOccupy(String phoneNumber, Object tag, Observer<Response<PhoneNumberOccupyEntity>> observer) {
        // Only the number is added to the general parameters. There are no CRM-specific fields
        // here, unlike SIM occupation.
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        netService.submitPhoneNumberOccupy(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * SIM卡占用
     *
     * @param iccid
     */
    public void submitSIMOccupy(String iccid, Object tag, Observer<Response<SIMOccupyEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("iccid", iccid);
        //CRM特有参数设置
        if (UserDataManager.getInstance().isCrm()) {
            param.put("sourceSite", "CRM");
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        netService.submitSIMOccupy(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 提交开户订单
     */
    public void submitOpenCardOrder(boolean isHandWrite, String customerName, String sex, String idNumber, String addr,
                                    String photo1, String photo2, String photo3, String phoneNumber, String provinceNumber,
                                    String cityNumber, String bundleName, String offerId, String bundleFee, String minFee,
                                    String preFee, String sellFee, String firstPayFee, String totalFee, String realFee,
                                    boolean isConvert, String bonusConvertFee, boolean isWhite, String iccid, String agentId,
                                    String postName, String postPhone, String postAddr, String yytOrderId,
                                    Object tag, Observer<Response<OpenCardOrderEntity>> observer
    ) {
        Map<String, Object> param = getGeneralParam();
        // The mapping is inverted: true is sent as "0" and false as "1". The same convention
        // applies to isConvert and isWhite below, so keep all three consistent when changing any
        // of them.
        param.put("isHandWrite", isHandWrite ? "0" : "1");
        param.put("customername", customerName);
        // Only the exact string "男" yields "M". Any other value, including null or empty, is sent
        // as "F".
        param.put("sex", "男".equals(sex) ? "M" : "F");
        param.put("addr", addr);
        param.put("idnumber", idNumber);
        param.put("photo1", photo1);
        param.put("photo2", photo2);
        param.put("photo3", photo3);
        param.put("bundleFee", bundleFee);
        param.put("minFee", minFee);
        param.put("sellFee", sellFee);
        param.put("preFee", preFee);
        param.put("firstPayFee", firstPayFee);
        param.put("totalFee", totalFee);
        param.put("realFee", realFee);
        param.put("bonusConvertFee", bonusConvertFee);
        param.put("bundleName", bundleName);
        param.put("offerId", offerId);
        param.put("phoneNumber", phoneNumber);
        param.put("iccid", iccid);
        param.put("orderType", "C");
        param.put("baseType", "CTCC");
        param.put("provinceNumber", provinceNumber);
        param.put("cityNumber", cityNumber);
        param.put("isConvert", isConvert ? "0" : "1");
        param.put("isWhite", isWhite ? "0" : "1");
        param.put("agentId", agentId);
        param.put("postName", postName);
        param.put("postPhone", postPhone);
        param.put("postAddr", postAddr);
        // yytOrderId is sent only when it is non-empty. Null or "" leaves the key out, so the
        // server sees no order link.
        if (!TextUtils.isEmpty(yytOrderId)) {
            param.put("yytOrderId", yytOrderId);
        }
        // Every order submission reports the installed app version name alongside the order.
        param.put("version", AppUtils.getVersionName(MyApp.CONTEXT));
        netService.submitOpenCardOrder(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 提交开户订单(带活体照片)
     */
    public void submitOpenCardOrder(String isHandWrite, String customerName, String sex, String idNumber, String addr,
                                    String photo1, String photo2, String photo3, String photo4, String livingUrl,
                                    String phoneNumber, String provinceNumber, String cityNumber, String bundleName, String offerId,
                                    String bundleFee, String minFee, String preFee, String sellFee, String firstPayFee,
                                    String prePay, String totalFee, String realFee, boolean isConvert, String bonusConvertFee,
                                    boolean isWhite, String iccid, String agentId, String postName, String postPhone,
                                    String postAddr, String yytOrderId,
                                    Object tag, Observer<Response<OpenCardOrderEntity>> observer
    ) {
        Map<String, Object> param = getGeneralParam();
        // In this overload isHandWrite is passed through as the caller's string. The caller must
        // already supply the "0"/"1" code that the boolean overload derives.
        param.put("isHandWrite", isHandWrite);
        param.put("customername", customerName);
        param.put("sex", "男".equals(sex) ? "M" : "F");
        param.put("addr", addr);
        param.put("idnumber", idNumber);
        param.put("photo1", photo1);
        param.put("photo2", photo2);
        param.put("photo3", photo3);
        param.put("photo4", photo4);
        param.put("livingUrl", livingUrl);
        param.put("bundleFee", bundleFee);
        param.put("minFee", minFee);
        param.put("sellFee", sellFee);
        param.put("preFee", preFee);
        param.put("firstPayFee", firstPayFee);
        param.put("totalFee", totalFee);
        param.put("realFee", realFee);
        param.put("bonusConvertFee", bonusConvertFee);
        param.put("bundleName", bundleName);
        param.put("offerId", offerId);
        param.put("phoneNumber", phoneNumber);
        param.put("iccid", iccid);
        param.put("orderType", "C");
        param.put("baseType", "CTCC");
        param.put("provinceNumber", provinceNumber);
        param.put("cityNumber", cityNumber);
        param.put("isConvert", isConvert ? "0" : "1");
        param.put("isWhite", isWhite ? "0" : "1");
        param.put("agentId", agentId);
        param.put("postName", postName);
        param.put("postPhone", postPhone);
        param.put("postAddr", postAddr);
        // prePay exists only in this overload and the later ones. The boolean overload never sends
        // it.
        param.put("prePay", prePay);
        if (!TextUtils.isEmpty(yytOrderId)) {
            param.put("yytOrderId", yytOrderId);
        }
        param.put("version", AppUtils.getVersionName(MyApp.CONTEXT));
        netService.submitOpenCardOrder(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 提交开户订单(带照片哈希值、联系方式及合约信息)
     */
    public void submitOpenCardOrder(String isHandWrite, String customerName, String sex, String idNumber, String addr,
                                    String photo1, String photo2, String photo3, String photo4, String livingUrl,
                                    String photo6, String hashValue1, String hashValue2, String hashValue3, String hashValue4,
                                    String livingHashValue, String phoneNumber, String provinceNumber, String cityNumber, String bundleName,
                                    String offerId, String bundleFee, String minFee, String preFee, String sellFee,
                                    String firstPayFee, String prePay, String totalFee, String realFee, boolean isConvert,
                                    String bonusConvertFee, boolean isWhite, String iccid, String agentId, String postName,
                                    String postPhone, String postAddr, String yytOrderId, String contactType, String contactNum,
                                    String isHighConsumption, String highConsumptionAmount, int contractMonth, String freeOfferFlag, String type,
                                    boolean isPaid, String baseType, String signUrl, String userWishType,
                                    Object tag, Observer<Response<OpenCardOrderEntity>> observer
    ) {
        Map<String, Object> param = getGeneralParam();
        param.put("isHandWrite", isHandWrite);
        param.put("customername", customerName);
        param.put("sex", "男".equals(sex) ? "M" : "F");
        param.put("addr", addr);
        param.put("idnumber", idNumber);
        param.put("photo1", photo1);
        param.put("photo2", photo2);
        // photo3 and hashValue3 travel together. When photo3 is null or empty, both keys are left
        // out, even if a hash was supplied.
        if (!TextUtils.isEmpty(photo3)) {
            param.put("photo3", photo3);
            param.put("hashValue3", hashValue3);
        }
        // The same pairing rule applies to photo4 and hashValue4. Photos 1 and 2 and their hashes
        // are always sent.
        if (!TextUtils.isEmpty(photo4)) {
            param.put("photo4", photo4);
            param.put("hashValue4", hashValue4);
        }
        param.put("livingUrl", livingUrl);
        param.put("hashValue1", hashValue1);
        param.put("hashValue2", hashValue2);
        param.put("livingHashValue", livingHashValue);
        param.put("photo6", photo6);
        param.put("bundleFee", bundleFee);
        param.put("minFee", minFee);
        param.put("sellFee", sellFee);
        param.put("preFee", preFee);
        param.put("firstPayFee", firstPayFee);
        param.put("totalFee", totalFee);
        param.put("realFee", realFee);
        param.put("bonusConvertFee", bonusConvertFee);
        param.put("bundleName", bundleName);
        param.put("offerId", offerId);
        param.put("phoneNumber", phoneNumber);
        param.put("iccid", iccid);
        param.put("orderType", "C");
        // This "CTCC" is replaced by the baseType argument further down, because a second put on
        // the same key overwrites the first. So the caller's value is the one sent, even when it
        // is null.
        param.put("baseType", "CTCC");
        param.put("provinceNumber", provinceNumber);
        param.put("cityNumber", cityNumber);
        param.put("isConvert", isConvert ? "0" : "1");
        param.put("isWhite", isWhite ? "0" : "1");
        param.put("agentId", agentId);
        param.put("postName", postName);
        param.put("postPhone", postPhone);
        param.put("postAddr", postAddr);
        param.put("prePay", prePay);
        if (!TextUtils.isEmpty(yytOrderId)) {
            param.put("yytOrderId", yytOrderId);
        }
        // The contact and high-consumption fields are sent as given, including null values.
        param.put("contactType", contactType);
        param.put("contactNum", contactNum);
        param.put("isHighConsumption", isHighConsumption);
        param.put("highConsumptionAmount", highConsumptionAmount);
        //合约月数大于1时才上传
        if (contractMonth > 1) {
            param.put("cytdContractMonth", String.valueOf(contractMonth));
        }
        param.put("freeOfferFlag", freeOfferFlag);
        param.put("type", type);
        param.put("version", AppUtils.getVersionName(MyApp.CONTEXT));
        param.put("baseType", baseType);
        // Unpaid orders carry no payState key at all, rather than a false value.
        if (isPaid) {
            param.put("payState", "T");
        }
        // signUrl and userWishType are optional. Each is sent only when non-empty.
        if (!TextUtils.isEmpty(signUrl)) {
            param.put("signUrl", signUrl);
        }
        if (!TextUtils.isEmpty(userWishType)) {
            param.put("userWishType", userWishType);
        }
        // The CRM fields are added on top of the general parameters, and the token is kept here.
        // Only getPackageList removes it for CRM.
        if (UserDataManager.getInstance().isCrm()) {
            param.put("sourceSite", "CRM");
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        netService.submitOpenCardOrder(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 提交单号开户订单
     */
    public void submitOpenCardOrder(String customerName, String idNumber, String phoneNumber, String provinceNumber, String cityNumber,
                                    String bundleName, String offerId, String bundleFee, String minFee, String preFee,
                                    String sellFee, String firstPayFee, String prePay, String totalFee, String realFee,
                                    boolean isConvert, String bonusConvertFee, boolean isWhite, String iccid, String agentId,
                                    String postName, String postPhone, String postAddr, String yytOrderId, String photo1,
                                    String photo2, String photo3, String hashValue1, String hashValue2, String hashValue3,
                                    String contactType, String contactNum, String isHighConsumption, String highConsumptionAmount,
                                    boolean isPaid, String baseType,
                                    Object tag, Observer<Response<OpenCardOrderEntity>> observer
    ) {
        Map<String, Object> param = getGeneralParam();
        // The single-number order always sends "0" for isHandWrite. It sends no sex or addr and
        // fixes shareType to "B".
        param.put("isHandWrite", "0");
        param.put("customername", customerName);
        param.put("idnumber", idNumber);
        param.put("bundleFee", bundleFee);
        param.put("minFee", minFee);
        param.put("sellFee", sellFee);
        param.put("preFee", preFee);
        param.put("firstPayFee", firstPayFee);
        param.put("totalFee", totalFee);
        param.put("realFee", realFee);
        param.put("bonusConvertFee", bonusConvertFee);
        param.put("bundleName", bundleName);
        param.put("offerId", offerId);
        param.put("phoneNumber", phoneNumber);
        param.put("iccid", iccid);
        param.put("orderType", "C");
        param.put("shareType", "B");
        // Placeholder only. The baseType argument is put again below and overwrites this value.
        param.put("baseType", "CTCC");
        param.put("provinceNumber", provinceNumber);
        param.put("cityNumber", cityNumber);
        param.put("isConvert", isConvert ? "0" : "1");
        param.put("isWhite", isWhite ? "0" : "1");
        param.put("agentId", agentId);
        param.put("postName", postName);
        param.put("postPhone", postPhone);
        param.put("postAddr", postAddr);
        param.put("prePay", prePay);
        if (!TextUtils.isEmpty(yytOrderId)) {
            param.put("yytOrderId", yytOrderId);
        }
        param.put("photo1", photo1);
        param.put("photo2", photo2);
        param.put("photo3", photo3);
        param.put("hashValue1", hashValue1);
        param.put("hashValue2", hashValue2);
        param.put("hashValue3", hashValue3);
        param.put("contactType", contactType);
        param.put("contactNum", contactNum);
        param.put("isHighConsumption", isHighConsumption);
        param.put("highConsumptionAmount", highConsumptionAmount);
        param.put("baseType", baseType);
        param.put("version", AppUtils.getVersionName(MyApp.CONTEXT));
        if (isPaid) {
            param.put("payState", "T");
        }
        netService.submitOpenCardOrder(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取分享页数据
     *
     * @param tag
     * @param observer
     */
    public void getShareDate(Object tag, Observer<Response<ShareEntity>> observer) {
        // Only the general parameters are sent. There are no call-specific fields.
        Map<String, Object> param = getGeneralParam();
        netService.getShareDate(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取手机号码列表
     *
     * @param phoneNumber
     * @param provinceNumber
     * @param cityNumber
     * @param baseType
     * @param tag
     * @param observer
     */
    public void getPhoneNumberList(String phoneNumber, String provinceNumber, String cityNumber, int page, String ruleType, String priceEnd, String priceStart, String segment, String baseType, Object tag, Observer<Response<PhoneNumberListEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // CRM pages through numberPage with firstFlag "A", while other users page through ctPage.
        // Only one of the two page keys is ever sent.
        param.put("sourceSite", UserDataManager.getInstance().isCrm() ? "CRM" : "YYT");
        param.put("pageSize", "10");
        if (UserDataManager.getInstance().isCrm()) {
            param.put("firstFlag", "A");
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
            // page is sent as decimal text, so page 3 becomes "3".
            param.put("numberPage", page + "");
        } else {
            param.put("ctPage", page + "");
        }
        // baseType is omitted when null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(baseType)) {
            param.put("baseType", baseType);
        }
        param.put("phoneNumber", phoneNumber);
        param.put("provinceNumber", provinceNumber);
        param.put("cityNumber", cityNumber);
        param.put("ruleType", ruleType);
        param.put("priceStart", priceStart);
        param.put("priceEnd", priceEnd);
        param.put("segment", segment);
        netService.getPhoneNumberList(UserDataManager.getInstance().isCrm() ? "crmApp/getCrmUsedPhoneList" : "acceptBusiness/getNumberForOrder", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);

    }

    /**
     * 按规则或等级获取号码列表
     *
     * @param provinceNumber
     * @param cityNumber
     * @param page
     * @param tag
     * @param observer
     */
    public void getHomePhoneNumberList(String provinceNumber, String cityNumber, int page, String ruleType, String gradeType, Object tag, Observer<Response<PhoneNumberListEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // In CRM mode sourceSite is set only here. In other modes no sourceSite is sent, unlike
        // getPhoneNumberList, which sends "YYT".
        if (UserDataManager.getInstance().isCrm()) {//crm 使用接口
            param.put("sourceSite", "CRM");
            param.put("firstFlag", "A");
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
            param.put("numberPage", page + "");
        } else {
            param.put("ctPage", page + "");
        }
        param.put("provinceNumber", provinceNumber);
        param.put("cityNumber", cityNumber);
        param.put("pageSize", "10");
        // A non-empty ruleType takes priority, and gradeType is then ignored. gradeType is used
        // only when ruleType is null or empty.
        if (TextUtils.isEmpty(ruleType)) {
            param.put("gradeType", gradeType);
        } else {
            param.put("ruleType", ruleType);
        }
        // This call uses requestSchedulerHelper, not the CheckLogin variant that
        // getPhoneNumberList uses for the same endpoints.
        netService.getPhoneNumberList(UserDataManager.getInstance().isCrm() ? "crmApp/getCrmUsedPhoneList" : "acceptBusiness/getNumberForOrder", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);

    }

    /**
     * 获取我的营业厅门店列表数据
     *
     * @param userName
     * @param tag
     * @param observer
     */
    public void getMyBusinessHallStoreDate(String userName, String payFlag, int page, Object tag, Observer<Response<MyBusinessHallStoreEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("ctPage", page + "");
        param.put("payFlag", payFlag);
        param.put("pageSize", "10");
        param.put("userName", userName);
        netService.getMyBusinessHallStoreDate(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取我的营业厅用户列表数据
     *
     * @param page
     * @param tag
     * @param observer
     */
    public void getMyBusinessHallUserDate(int searchType, String searchValue, int page, String state, Object tag, Observer<Response<MyBusinessHallUserEntity>> observer) {
        Map<String, Object> param = getGeneralParam();

        param.put("state", state);
        // searchType selects which single filter key is sent: 0 phone, 1 carrier, 2 customer name,
        // 3 user name. Any other value adds no filter.
        if (searchType == 0) {
            param.put("phoneNumber", searchValue);
        } else if (searchType == 1) {
            // The carrier names "电信" and "联通" are translated to the codes CTCC and CUCC. Any other
            // text is passed through unchanged as baseType.
            if (TextUtils.equals("电信", searchValue)) {
                param.put("baseType", "CTCC");
            } else if (TextUtils.equals("联通", searchValue)) {
                param.put("baseType", "CUCC");
            } else {
                param.put("baseType", searchValue);
            }
        } else if (searchType == 2) {
            param.put("customerName", searchValue);
        } else if (searchType == 3) {
            param.put("userName", searchValue);
        }

        // Paging is fixed at 10 rows per page, and page is sent as text.
        param.put("ctPage", page + "");
        param.put("pageSize", "10");
        netService.getMyBusinessHallUserDate(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * CRM开发用户列表
     *
     * @param page
     * @param tag
     * @param observer
     */
    public void getCrmDevelopUser(int searchType, String searchValue, int page, String state, Object tag, Observer<Response<CrmDevelopUserEntity>> observer) {
        // This list is CRM-only, so the CRM fields are added unconditionally. It requires login
        // data to be present.
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", "CRM");
        param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        param.put("state", state);
        if (searchType == 0) {
            param.put("phoneNumber", searchValue);
        } else if (searchType == 1) {
            // This is the same carrier-name translation as in getMyBusinessHallUserDate, and the
            // two must be kept in step.
            if (TextUtils.equals("电信", searchValue)) {
                param.put("baseType", "CTCC");
            } else if (TextUtils.equals("联通", searchValue)) {
                param.put("baseType", "CUCC");
            } else {
                param.put("baseType", searchValue);
            }
        } else if (searchType == 2) {
            param.put("customerName", searchValue);
        } else if (searchType == 3) {
            param.put("userName", searchValue);
        }
        param.put("ctPage", page + "");
        param.put("pageSize", "10");
        netService.getCrmDevelopUser(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 获取我的页面用户列表数据
     *
     * @param page
     * @param phoneNumber
     * @param tag
     * @param observer
     */
    public void getMyUserListDate(int page, String phoneNumber, Object tag, Observer<Response<MyUserListEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        param.put("ctPage", page + "");
        param.put("pageSize", "10");
        netService.getMyUserListDate(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取消息列表数据
     *
     * @param tag
     * @param observer
     */
    public void getMessageCenterDate(String infoType, Object tag, Observer<Response<MessageCenterEntity>> observer) {
        // This uses requestSchedulerHelper, not the CheckLogin variant.
        Map<String, Object> param = getGeneralParam();
        param.put("infoType", infoType);
        netService.getMessageCenterDate(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }


}
