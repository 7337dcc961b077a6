package com.miviza.request;
import android.text.TextUtils;
import com.miviza.app.MyApp;
import com.miviza.entity.AlipayQRCodeEntity;
import com.miviza.entity.BankCardRecordEntity;
import com.miviza.entity.IncomeEntity;
import com.miviza.entity.IncomeHistoryEntity;
import com.miviza.entity.IncomeStatisticalEntity;
import com.miviza.entity.MyNumberSegmentEntity;
import com.miviza.entity.TXFaceParamEntity;
import com.miviza.entity.TXFaceResultEntity;
import com.miviza.entity.TXFaceVideoResultEntity;
import com.miviza.entity.TXOCRParamEntity;
import com.miviza.entity.WalletHistoryEntity;
import com.miviza.entity.WechatQRCodeEntity;
import com.miviza.entity.YYTBusinessIncomeEntity;
import com.miviza.module.openCar.write.entity.WhiteCardResourceEntity;
import com.miviza.module.openCar.write.entity.WhiteCradWriteApplyEntity;
import com.miviza.module.openCar.write.entity.WhiteCradWriteDataEntity;
import com.miviza.module.openCar.write.entity.WriteCardNumberEntity;
import com.miviza.utils.EquipmentInfoUtils;
import com.miviza.utils.UserDataManager;
import io.reactivex.Observer;
import java.util.List;
import java.util.Map;

public class RetrofitClient {
    /**
     * The service is built once per RetrofitClient instance, as the object is constructed, so
     * every call on one instance shares it.
     */
    private NetService netService = getRetrofit().create(NetService.class);
    
    //--------------------提现----------------------------------
    public void submitWalletWithdraw(String thisAmount, String addAmount, String addTaxable, String thisTaxable, String realAmount, String count, String orderFee, String shFee, String name, Object tag,
                                     Observer<Response> observer) {
        // Each method starts from the general params and adds its own keys. A key put here
        // replaces one of the same name already in the map.
        Map<String, Object> param = getGeneralParam();
        param.put("orderFee", orderFee);
        param.put("weixinName", name);
        // This overload and the bank-card overload below share a name and differ only in parameter
        // count. This one takes nine strings before tag, the other twelve, so adding or removing a
        // string argument at a call site can silently pick the other overload and change
        // payChannel.
        param.put("payChannel", "A");
        param.put("payType", "D"/*类型为提现*/);
        // sqFee always carries the same value as orderFee. Changing what callers pass as orderFee
        // changes both fields.
        param.put("sqFee", orderFee);
        param.put("shFee", shFee);
        param.put("ENCRYPTTYPE", "MD5");
        param.put("AMOUNTTYPE", "RMB");
        param.put("GATEWAY", "APP");
        // The client IP is read from the device each time a withdrawal is submitted, not cached.
        param.put("CLIENTIP", EquipmentInfoUtils.getIpAddress(MyApp.CONTEXT));
        param.put("thisAmount", thisAmount);
        param.put("addAmount", addAmount);
        param.put("addTaxable", addTaxable);
        param.put("thisTaxable", thisTaxable);
        param.put("realAmount", realAmount);
        param.put("count", count);
        netService.submitWalletWithdraw(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //------银行卡提现-----------
    public void submitWalletWithdraw(String thisAmount, String addAmount, String addTaxable, String thisTaxable, String realAmount, String count, String orderFee, String shFee, String userName, String bankCard, String bankName, Object tag,
                                     Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("orderFee", orderFee);
        // Here payChannel is "C", where the other withdraw overload sends "A". Apart from the
        // channel, this one sends userName, bankName and bankCard instead of weixinName.
        param.put("payChannel", "C"/*银行卡*/);
        param.put("userName", userName);
        param.put("bankName", bankName);
        param.put("bankCard", bankCard);
        param.put("payType", "D"/*类型为提现*/);
        param.put("sqFee", orderFee);
        param.put("shFee", shFee);
        param.put("ENCRYPTTYPE", "MD5");
        param.put("AMOUNTTYPE", "RMB");
        param.put("GATEWAY", "APP");
        param.put("CLIENTIP", EquipmentInfoUtils.getIpAddress(MyApp.CONTEXT));
        param.put("thisAmount", thisAmount);
        param.put("addAmount", addAmount);
        param.put("addTaxable", addTaxable);
        param.put("thisTaxable", thisTaxable);
        param.put("realAmount", realAmount);
        param.put("count", count);
        netService.submitWalletWithdraw(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------收入历史----------------------------------------------------------------
    public void getActivityIncomeHistory(String ctPage, String month, Object tag, Observer<Response<IncomeHistoryEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("ctPage", ctPage);
        param.put("month", month);
        // awardType is "E" for activity income, "B" for business income and "C" for channel
        // rewards across these calls.
        param.put("awardType", "E");
        param.put("pageSize", "10");
        netService.getActivityIncomeHistory(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeHistoryEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    /**
     * This matches getActivityIncomeHistory except for the endpoint and the "All" handling, which
     * drops month and sends noPage instead.
     */
    public void getActivityIncomeHistoryYYT(String ctPage, String month, Object tag, Observer<Response<IncomeHistoryEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("ctPage", ctPage);
        param.put("awardType", "E");
        param.put("pageSize", "10");
        //优逸通多加“Y”不分页
        if ("All".equals(month)) {
            // Even with noPage set to "Y", ctPage and pageSize are still sent with the request.
            param.put("noPage", "Y");
        } else {
            param.put("month", month);
        }
        netService.getActivityIncomeHistoryYYT(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeHistoryEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    public void getBusinessIncomeHistory(String ctPage, String month, Object tag, Observer<Response<IncomeHistoryEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("ctPage", ctPage);
        param.put("month", month);
        param.put("awardType", "B");
        param.put("pageSize", "10");
        netService.getBusinessIncomeHistory(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeHistoryEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    public void getWalletHistory(int ctPage, String month, Object tag, Observer<Response<WalletHistoryEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // The int page number is turned into a string, for example 3 becomes "3", because every
        // paging value in these bodies goes as a string.
        param.put("ctPage", ctPage + "");
        // The wallet history uses 20 rows per page, where the income histories use 10.
        param.put("pageSize", "20");
        //优逸通多加“Y”不分页
        if ("All".equals(month)) {
            param.put("noPage", "Y");
        } else {
            param.put("month", month);
        }
        netService.getWalletHistory(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<WalletHistoryEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------活动收入列表-------------------------------------------------------------------
    public void getActivityIncomeList(int ctPage, int pageSize, Object tag, Observer<Response<IncomeEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("awardType", "E");
        param.put("ctPage", ctPage + "");
        param.put("pageSize", pageSize + "");
        netService.getIncomeList(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //--------------------------------------------
    public void transferToWallet(String month, String fee, String awardType, Object tag, Observer<Response> observer) {
        // This transfer is selected by month. transferToWalletNew below selects by an explicit id
        // list instead.
        Map<String, Object> param = getGeneralParam();
        param.put("month", month);
        param.put("awardType", awardType);
        param.put("fee", fee);
        netService.transferToWallet(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //根据不同的awardType提现到对应的id
    public void transferToWalletNew(List<String> idList, String fee, String awardType, Object tag, Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        // The list object itself is stored in the map, not joined into a string, so the body
        // carries a list value under idList.
        param.put("idList", idList);
        param.put("awardType", awardType);
        param.put("fee", fee);
        netService.transferToWalletNew(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------业务收入列表-------------------------------------------------------------------
    public void getBusinessIncomeList(Object tag, Observer<Response<IncomeEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("awardType", "B");
        // The business list asks for one page of 500 rows, so entries past the first 500 are not
        // returned by this call.
        param.put("ctPage", "1");
        param.put("pageSize", "500");
        netService.getIncomeList(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------渠道奖励列表-------------------------------------------------------------------
    public void getChannelRewardsList(Object tag, Observer<Response<IncomeEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("awardType", "C");
        // This is the same single 500-row page as the business list, with awardType "C".
        param.put("ctPage", "1");
        param.put("pageSize", "500");
        netService.getIncomeList(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    //微信二维码
    public void getWechatQRCodeData(String TRANSSEQ, Object tag, Observer<Response<WechatQRCodeEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // Only the WeChat QR request sets type to "B". The Alipay request below sends just the
        // general params plus TRANSSEQ.
        param.put("type", "B");
        //参数为交易流水号
        param.put("TRANSSEQ", TRANSSEQ);
        // A full URL built from PAY_BASE_URL is passed per call. The pay and OCR calls use
        // requestSchedulerHelper rather than the CheckLogin variant used by the wallet and card
        // calls.
        netService.getWechatQRCodeData(RequestConstant.PAY_BASE_URL + "wxPay/webPay", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<WechatQRCodeEntity>>requestSchedulerHelper(tag))
                .subscribe(observer);
    }
    
    public void getAlipayQRCodeData(String TRANSSEQ, Object tag, Observer<Response<AlipayQRCodeEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        //参数为交易流水号
        param.put("TRANSSEQ", TRANSSEQ);
        netService.getAlipayQRCodeData(RequestConstant.PAY_BASE_URL + "alipay/payPrecreate", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<AlipayQRCodeEntity>>requestSchedulerHelper(tag))
                .subscribe(observer);
    }
    
    //优逸通
    //---------------------------------------------------------------------------------------------------------------
    //优逸通:业务收入(相当于业务收入的历史记录)
    public void getYYTBusinessIncome(int ctPage, String month, Object tag, Observer<Response<YYTBusinessIncomeEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("awardType", "B");
        param.put("ctPage", String.valueOf(ctPage));
        param.put("pageSize", "10");
        //优逸通多加“Y”不分页
        if ("All".equals(month)) {
            param.put("noPage", "Y");
        } else {
            param.put("month", month);
        }
        // appType marks every request in this group as coming from the Android client.
        param.put("appType", "YYT_Android");
        netService.getYYTBusinessIncome(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<YYTBusinessIncomeEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    //优逸通:渠道奖励详情
    public void getChannelRewardDetail(int ctPage, String month, Object tag, Observer<Response<YYTBusinessIncomeEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // Channel reward detail reuses the getYYTBusinessIncome endpoint and entity. Only
        // awardType "C" distinguishes it from getYYTBusinessIncome.
        param.put("awardType", "C");
        param.put("ctPage", String.valueOf(ctPage));
        param.put("pageSize", "10");
        //优逸通多加“Y”不分页
        if ("All".equals(month)) {
            param.put("noPage", "Y");
        } else {
            param.put("month", month);
        }
        param.put("appType", "YYT_Android");
        netService.getYYTBusinessIncome(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<YYTBusinessIncomeEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    //优逸通:绑定银行卡记录
    public void getBankCardRecord(int ctPage, Object tag, Observer<Response<BankCardRecordEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("ctPage", String.valueOf(ctPage));
        param.put("pageSize", "10");
        param.put("appType", "YYT_Android");
        netService.getBankCardRecord(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<BankCardRecordEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    //优逸通:获取推荐人码
    public void getRecommendCode(Object tag, Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("appType", "YYT_Android");
        netService.getRecommendCode(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    //优逸通:我的号码段数据
    public void getMyNumberSegmentData(int ctPage, Object tag, Observer<Response<MyNumberSegmentEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("appType", "YYT_Android");
        // Besides appType, the number segment query also sends sourceSite "YYT".
        param.put("sourceSite", "YYT");
        param.put("ctPage", String.valueOf(ctPage));
        param.put("pageSize", "10");
        netService.getMyNumberSegmentData(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<MyNumberSegmentEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    public void getIncomeStatisticalData(String monthStart, String monthEnd, Object tag, Observer<Response<IncomeStatisticalEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("monthStart", monthStart);
        param.put("monthEnd", monthEnd);
        netService.getIncomeStatisticalData(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeStatisticalEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    
    //---------------------------------------------------------------------------------------------------------------
    public void getWriteCardNumber(String ctPage, String iccserial, String baseType, String provinceNumber, String cityNumber, Object tag, Observer<Response<WriteCardNumberEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // ctPage is passed through as the caller's string with no conversion, while pageSize is
        // fixed at "10".
        param.put("ctPage", ctPage);
        param.put("pageSize", "10");
        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out of
        // the request rather than sending it blank.
        if (!TextUtils.isEmpty(provinceNumber))
            param.put("provinceNumber", provinceNumber);
        if (!TextUtils.isEmpty(cityNumber))
            param.put("cityNumber", cityNumber);
        param.put("iccserial", iccserial);
        param.put("baseType", baseType);
        netService.getWriteCardNumber(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<WriteCardNumberEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    
    //---------------------------------------------------------------------------------------------------------------
    public void holdWhiteCardNumber(String phoneNumber, String iccserial, String provinceNumber, Object tag, Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        param.put("iccserial", iccserial);
        param.put("cityNumber", provinceNumber);
        netService.holdWhiteCardNumber(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    public void releaseWhiteCard(String phoneNumber, String iccserial, Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        param.put("iccserial", iccserial);
        // Unlike the other card calls, this one takes no tag and uses requestSchedulerHelperIO.
        netService.releaseWhiteCard(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperIO())
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    
    public void applyWhiteCardData(String iccserial, Object tag, Observer<Response<WhiteCradWriteApplyEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // The token is read from UserDataManager when the call is made and sent in the body as
        // well as whatever the general params carry.
        param.put("token", UserDataManager.getInstance().getAuthToken());
        param.put("iccserial", iccserial);
        netService.applyWhiteCardData(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<WhiteCradWriteApplyEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    
    public void getWhiteCardData(String iccserial, String xIccserial, String random, String fromCityNumber, String toCityNumber, Object tag, Observer<Response<WhiteCradWriteDataEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("token", UserDataManager.getInstance().getAuthToken());
        param.put("iccserial", iccserial);
        param.put("xiccserial", xIccserial);
        param.put("random", random);
        param.put("fromCityNumber", fromCityNumber);
        param.put("toCityNumber", toCityNumber);
        netService.getWhiteCardData(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<WhiteCradWriteDataEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    
    public void uploadWhiteCradResult(String iccid, String iccserial, boolean writeSuccess, Object tag, Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("token", UserDataManager.getInstance().getAuthToken());
        param.put("iccid", iccid);
        param.put("iccserial", iccserial);
        // writeState is "A" for a successful write and "B" for a failed one. No third value is
        // ever sent.
        param.put("writeState", writeSuccess ? "A" : "B");
        netService.uploadWhiteCradResult(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    
    public void getWhiteCardResource(String phoneNumber, String iccserial, Object tag, Observer<Response<WhiteCardResourceEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        param.put("iccserial", iccserial);
        netService.getWhiteCardResource(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<WhiteCardResourceEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //----------------------------------------腾讯云认证----------------------------------------
    //---------------------------------------------身份证识别OCR-------------------------------
    //参数获取
    public void getTXOCRParam(Observer<Response<TXOCRParamEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", "YYT");
        // The phone number is read at call time from the login or register number, so it reflects
        // whoever is signed in when the request starts.
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        // The OCR and face calls post to absolute URLs under OCR_BASE_URL and take no tag.
        netService.getTXOCRParam(RequestConstant.OCR_BASE_URL + "tencent/sdk/getParam", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<TXOCRParamEntity>>requestSchedulerHelper())
                .subscribe(observer);
    }
    
    //结果查询
    public void getTXOCRResult(String sign, String orderNo, String appid, Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("sign", sign);
        param.put("orderNo", orderNo);
        param.put("appid", appid);
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        netService.getTXOCRResult(RequestConstant.OCR_BASE_URL + "tencent/sdk/verification", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelper())
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------
    //----------------------------------------腾讯云认证----------------------------------------
    //-------------------------------------------人证对比 -----------------------------------------
    public void getTXFaceParam(String sourcePhotoStr, Observer<Response<TXFaceParamEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", "YYT");
        // The photo travels as a string in the JSON body, so the request size grows with the
        // image.
        param.put("sourcePhotoStr", sourcePhotoStr);
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        netService.getTXFaceParam(RequestConstant.OCR_BASE_URL + "tencent/sdk/getParamFaceId", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<TXFaceParamEntity>>requestSchedulerHelper())
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------
    //--------------------------------------------直接录入姓名和身份证号----------------
    public void getTXFaceParam(String name, String idNo, Observer<Response<TXFaceParamEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", "YYT");
        param.put("name", name);
        param.put("idNo", idNo);
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        netService.getTXFaceParam(RequestConstant.OCR_BASE_URL + "tencent/sdk/getParamFaceId", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<TXFaceParamEntity>>requestSchedulerHelper())
                .subscribe(observer);
    }
    
    //----------------------------------------照片结果查询----------------------------------------
    public void getTXFaceResult(String nonce, String orderNo, String appid, String token, String type, Observer<Response<TXFaceResultEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("nonce", nonce);
        param.put("orderNo", orderNo);
        param.put("appid", appid);
        // An empty or null token is omitted rather than sent.
        if (!TextUtils.isEmpty(token))
            param.put("token", token);
        // The type argument is sent under the key departmentId, and only when it is non-empty.
        if (!TextUtils.isEmpty(type))
            param.put("departmentId", type);
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        netService.getTXFaceResult(RequestConstant.OCR_BASE_URL + "tencent/sdk/getPhotoInfo", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<TXFaceResultEntity>>requestSchedulerHelper())
                .subscribe(observer);
    }
    
    //----------------------------------------人脸识别记录查询----------------------------------------
    public void getTXFaceVideoResult(String nonce, String orderNo, String appid, String token, String type, Observer<Response<TXFaceVideoResultEntity>> observer) {
        // This takes the same arguments as getTXFaceResult and differs only in the endpoint it
        // posts to and the entity it parses.
        Map<String, Object> param = getGeneralParam();
        param.put("nonce", nonce);
        param.put("orderNo", orderNo);
        param.put("appid", appid);
        if (!TextUtils.isEmpty(token))
            param.put("token", token);
        if (!TextUtils.isEmpty(type))
            param.put("departmentId", type);
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        netService.getTXFaceVideoResult(RequestConstant.OCR_BASE_URL + "tencent/sdk/queryfacerecord", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<TXFaceVideoResultEntity>>requestSchedulerHelper())
                .subscribe(observer);
    }
    //----------------------------------------腾讯云认证结束----------------------------------------
}
