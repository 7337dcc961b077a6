package com.miviza.request;

import android.text.TextUtils;
import com.miviza.app.MyApp;
import com.miviza.entity.ExpressDeliveryEntity;
import com.miviza.entity.GetSignEntity;
import com.miviza.entity.HomeHintDialogEntity;
import com.miviza.entity.NotCardEntity;
import com.miviza.entity.OpenCardOrderEntity;
import com.miviza.entity.StatusEntity;
import com.miviza.entity.TXNFCParamEntity;
import com.miviza.entity.TXNFCResultsEntity;
import com.miviza.entity.TransactionIconTypeEntity;
import com.miviza.entity.request.CheckPhonePackageDiscountEntity;
import com.miviza.module.pay.entity.PayOrderEntity;
import com.miviza.module.transaction.nameAuth.auth.entity.NameAuthIccidEntity;
import com.miviza.module.transaction.nameRegister.entity.NameRegisterQueryEntity;
import com.miviza.module.transaction.nameRegister.entity.NameRegisterYYTStatusEntity;
import com.miviza.module.transaction.promotionRewards.PromotionRewardsEntity;
import com.miviza.module.transaction.schedule.entity.ScheduleFilterEntity;
import com.miviza.module.transaction.schedule.entity.ScheduleNewEntity;
import com.miviza.module.transaction.schedule.entity.SchedulePackageEntity;
import com.miviza.utils.AppUtils;
import com.miviza.utils.UserDataManager;
import io.reactivex.Observer;
import java.util.List;
import java.util.Map;

public class RetrofitClient {
    /**
     * The single service proxy shared by every request method below. It is created when the client
     * is constructed.
     */
    private NetService netService = getRetrofit().create(NetService.class);

    /**
     * 获取首页弹窗广告
     */
    public void getHomeHintDialog(Object requestTag, Observer<Response<HomeHintDialogEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // The body is built from the general parameters only. No method-specific keys are added
        // for this request.
        netService.getHomeHintDialog(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper(requestTag))
                .subscribe(observer);
    }

    /**
     * 腾讯NFC 获取秘钥接口
     */
    public void getTXNFCParam(Observer<Response<TXNFCParamEntity>> observer) {
        // Keys put after getGeneralParam() replace any general entry of the same name, because
        // Map.put overwrites.
        Map<String, Object> param = getGeneralParam();
        // A fixed source tag. uploadLoginFaceResult sends "CRM" under the same key instead.
        param.put("sourceSite", "YYT");
        // The phone number is read from UserDataManager when the request is built, not when the
        // client is created.
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        // The full URL is built here from OCR_BASE_URL, so this endpoint follows that constant
        // rather than the shared base. No request tag is passed, so the untagged scheduler helper
        // is used.
        netService.getTXNFCParam(RequestConstant.OCR_BASE_URL + "tencent/sdk/getParamOcrCertId", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper())
                .subscribe(observer);
    }

    /**
     * 腾讯NFC 读取信息接口
     */
    public void getTXNFCResult(String nonce, String orderNo, String appid, String reqId, Observer<Response<TXNFCResultsEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("nonce", nonce);
        param.put("orderNo", orderNo);
        param.put("appid", appid);
        param.put("reqId", reqId);
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        // This uses the same OCR_BASE_URL prefix as getTXNFCParam. The nonce, orderNo, appid and
        // reqId are passed through unchanged from the caller.
        netService.getTXNFCResult(RequestConstant.OCR_BASE_URL + "tencent/sdk/getIdcardNfcResult", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper())
                .subscribe(observer);
    }

    /**
     * 判断手机是否打开nfc
     */
    public void isOpenNFC(Observer<Response<String>> observer) {
        Map<String, Object> param = getGeneralParam();
        netService.isOpenNFC(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper())
                .subscribe(observer);
    }

    /**
     * 无线端人脸验证，登录和注册上传人脸识别结果
     */
    public void uploadLoginFaceResult(boolean isCrm, String phoneNumber,
                                      Object requestTag, Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        // When isCrm is false, no sourceSite is put here. The body then carries only the general
        // parameters and phoneNumber.
        if (isCrm) {
            param.put("sourceSite", "CRM");
        }
        netService.uploadLoginFaceResult(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper(requestTag))
                .subscribe(observer);
    }

    /**
     * 已销户账户人脸识别
     *
     * @param userName         否 姓名
     * @param idNumber         否 身份证号
     */
    public void delectAccount(String userName,
                              String idNumber,
                              Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("userName", userName);
        param.put("idNumber", idNumber);

        // Unlike the untagged calls above, this goes through the CheckLogin variant of the
        // scheduler helper.
        netService.delectAccount(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin())
                .subscribe(observer);
    }

    /**
     * 通过ICCID获取订单信息
     *
     * @param iccid iccid号
     */
    public void queryNameAuthIccid(String iccid, Observer<Response<NameAuthIccidEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("iccid", iccid);
        // The full URL comes from NAME_AUTH_BASE_URL. The name-auth and name-register calls below
        // use this same prefix.
        netService.queryNameAuthIccid(RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/getRealSearchOrder", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin())
                .subscribe(observer);
    }

    /**
     * 获取实名认证统一下单信息
     *
     * @param payChannel 否 支付渠道
     * @param orderFee   否 服务费类型
     * @param yytOrderId 否 云应通的订单id
     * @param token      否 用户验证码
     */
    public void getNameAuthPayInfoYYT(String payChannel, String orderFee, String yytOrderId, String token, Observer<Response<PayOrderEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("orderType", "C");
        param.put("orderFee", orderFee);
        param.put("yytOrderId", yytOrderId);

        // The keys from here down are fixed values. yytUserId, awardId and CLIENTIP are sent as
        // empty strings, so these keys are present rather than left out.
        param.put("GATEWAY", "APP");
        param.put("yytUserId", "");
        param.put("awardId", "");
        param.put("AMOUNTTYPE", "RMB");
        param.put("appType", "android");
        param.put("CLIENTIP", "");
        param.put("ENCRYPTTYPE", "MD5");
        param.put("payType", "C");
        param.put("payChannel", payChannel);
        // The token comes from the caller here. checkPhonePackageDiscount reads its token from
        // UserDataManager instead.
        param.put("token", token);
        param.put("shareType", "C");
        param.put("type", "A");
        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/saveRechargeRcord";

        // Both the YYT and CRM variants share netService.getNameAuthPayInfo and differ only in URL
        // and body.
        netService.getNameAuthPayInfo(url, NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin())
                .subscribe(observer);
    }

    /**
     * 获取实名认证统一下单信息
     *
     * @param payType            否 支付类型
     * @param BIZORDERAMOUNT     否 订单金额
     * @param sourceSite         否 来源
     * @param COMMODITYNAME      否 备注
     * @param PHONENUMBER        否 手机号
     * @param CrmPrepareInfoId   否 CRM预开户ID
     * @param CrmType            否 CRM类型 A：散户 B ：红包专员 C：风采随行 D：随行代办员
     * @param iccid              否 iccid
     */
    public void getNameAuthPayInfoCRM(String payType, String BIZORDERAMOUNT, String sourceSite, String COMMODITYNAME,
                                      String PHONENUMBER, String CrmPrepareInfoId, String CrmType,String iccid,
                                      Observer<Response<PayOrderEntity>> observer) {
        // The upper-case keys (BIZORDERAMOUNT, COMMODITYNAME, PHONENUMBER) keep the caller's
        // spelling. CrmPrepareInfoId and CrmType go out as crmPrepareInfoId and crmType.
        Map<String, Object> param = getGeneralParam();
        param.put("BIZORDERAMOUNT", BIZORDERAMOUNT);
        param.put("sourceSite", sourceSite);
        param.put("COMMODITYNAME",COMMODITYNAME);
        param.put("PHONENUMBER",PHONENUMBER);
        param.put("crmPrepareInfoId",CrmPrepareInfoId);
        param.put("crmType",CrmType);
        param.put("iccid",iccid);

        param.put("GATEWAY", "APP");
        param.put("AMOUNTTYPE", "RMB");
        param.put("CLIENTIP", "");
        param.put("ENCRYPTTYPE", "MD5");
        // Only the exact string "A" selects WXPAY. Any other value, including null or lower-case
        // "a", gives ALIPAY, because "A".equals(null) is false.
        param.put("BUSITYPE", "A".equals(payType) ? "WXPAY" : "ALIPAY");
        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/submitOrder";

        netService.getNameAuthPayInfo(url, NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin())
                .subscribe(observer);
    }

    /**
     * 提交实名认证
     *
     * @param payChannel     否 支付渠道
     * @param phoneNumber    否 手机号
     * @param idNumber       否 身份证号
     * @param customerName   否 姓名
     * @param sex            否 性别
     * @param addr           否 地址
     * @param date           否 发证机关
     * @param photo1         否 身份证正面
     * @param photo2         否 身份证反面
     * @param photo3         否 头像
     * @param photo4         否 对比照
     * @param livingUrl      否 拍照活体照片路径
     * @param hashValue1     否 服务器给的照片hashVelue
     * @param hashValue2     否 服务器给的照片hashVelue
     * @param hashValue3     否 服务器给的照片hashVelue
     * @param hashValue4     否 服务器给的照片hashVelue
     * @param livingHashValue 否 活体
     * @param photo6 01代表二代证反面，02代表通用机读老年证，03代表新版港澳通行证反面,04代表通用行程卡,05代表护照个人资料页，0601代表旧版港澳通行证反面
     * @param IsimPayId      否 IsimPayId
     * @param payOrderId     否 支付订单ID
     * @param yytOrderId     否 云应通订单ID
     * @param token          否 验证码
     * @param sourceSite     否 来源站点
     * @param crmType        否 CRM类型
     * @param crmPrepareInfoId 否 CRM预开户ID
     * @param userWishType    否	用户意愿类型
     * @param customerId    否	用户ID（ISIM+）必传
     */
    public void submitNameAuth(String payChannel, String phoneNumber, String iccid, String idNumber, String customerName,
                               String sex, String addr, String date, String photo1, String photo2,
                               String photo3, String photo4, String livingUrl, String hashValue1,
                               String hashValue2, String hashValue3, String hashValue4, String livingHashValue,
                               String photo6, String IsimPayId, String payOrderId, String yytOrderId, String token, String sourceSite,
                               String crmType, String crmPrepareInfoId,String customerId,String signUrl,String userWishType,String reservateTime,
                               Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        // isHandWrite is fixed at "3" here, which submitNameRegister's own parameter notes
        // describe as hand-written. submitNameRegister takes this value from its caller instead.
        param.put("isHandWrite", "3");
        param.put("livingState", "A");
        param.put("sourceSite", sourceSite);
        param.put("crmType", crmType);
        param.put("crmPrepareInfoId", crmPrepareInfoId);
        param.put("idNumber", idNumber);
        param.put("customerName", customerName);
        param.put("sex", sex);
        param.put("addr", addr);
        param.put("iccid",iccid);
        param.put("photo1", photo1);
        param.put("photo2", photo2);

        // photo3 and hashValue3 are sent as a pair, and only when photo3 is non-empty. A hash
        // given without its photo is dropped too.
        if (!TextUtils.isEmpty(photo3)) {
            param.put("photo3", photo3);
            param.put("hashValue3", hashValue3);
        }
        // The same pairing applies to photo4 and hashValue4. A null or "" photo4 leaves both keys
        // out.
        if (!TextUtils.isEmpty(photo4)) {
            param.put("photo4", photo4);
            param.put("hashValue4", hashValue4);
        }
        param.put("livingUrl",livingUrl); //及人脸验证地址
        // hashValue1 and hashValue2 are always put, even when empty. This differs from the
        // conditional photo3 and photo4 handling above.
        param.put("hashValue1",hashValue1);
        param.put("hashValue2",hashValue2);
        param.put("livingHashValue",livingHashValue);
        param.put("photo6", photo6);//注意是01
        // The same livingUrl value goes out under two keys, livingUrl and livingKeyList.
        param.put("livingKeyList", livingUrl); //及人脸验证地址
        param.put("phoneNumber", phoneNumber);
        param.put("token", token);
        param.put("payChannel", payChannel);
        param.put("isimPayId", IsimPayId);
        param.put("payOrderId", payOrderId);
        param.put("yytOrderId",yytOrderId);
        param.put("date", date);
        // customerName is also sent as "username", besides "customerName" above.
        param.put("username", customerName);
        param.put("customerId", customerId);
        // signUrl, userWishType and reservateTime are optional. null and "" both leave the key out
        // of the body.
        if(!TextUtils.isEmpty(signUrl)){
            param.put("signUrl", signUrl);
        }
        if(!TextUtils.isEmpty(userWishType)){
            param.put("userWishType", userWishType);
        }
        if(!TextUtils.isEmpty(reservateTime)){
            param.put("reservateTime", reservateTime);
        }
        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/updateOrderAll";
        netService.submitNameAuth(url, NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin())
                .subscribe(observer);
    }

    /**
     * 获取代实名开户经销商实名订单
     *
     * @param phoneNumber 否 手机号
     */
    public void getNameRegisterQueryData(String phoneNumber,
                                         Object requestTag,
                                         Observer<Response<NameRegisterQueryEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        netService.getNameRegisterQueryData(RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/getShareSupplyOrder", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * 获取实名开户订单状态
     *
     * @param phoneNumber 否 手机号
     * @param sourceSite  否 来源站点
     */
    public void getNameRegisterYYTStatus(String phoneNumber, String sourceSite, Object requestTag, Observer<Response<NameRegisterYYTStatusEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        param.put("sourceSite", sourceSite);
        netService.getNameRegisterYYTStatus(RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/getUserState", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * 代理商代实名提交实名开户订单
     *
     * @param sourceSite      否 来源
     * @param phoneNumber     否 手机号码
     * @param id              否 当前选中的代开户订单ID
     * @param bizOrderId      否 客户订单流水(yyt_order)
     * @param isHandWrite     否 是否手写 3 手写  1 有效证照识别  0人为核对信息
     * @param idNumbery       否 公安核验身份证编号
     * @param customerNamey   否 公安核验法人姓名
     * @param idNumber        否 身份证号
     * @param customerName    否 名字
     * @param addr            否 地址
     * @param date            否 发证机关
     * @param photo1          否 身份证正面
     * @param photo2          否 身份证反面
     * @param photo3          否 头像
     * @param photo4          否 对比照
     * @param livingUrl       否 活体信息
     * @param photo6          否 01代表二代证反面，02代表通用机读老年证，03代表新版港澳通行证反面,04代表通用行程卡,05代表护照个人资料页，0601代表旧版港澳通行证反面
     * @param hashValue1      否 服务器给的照片hashVelue
     * @param hashValue2      否 服务器给的照片hashVelue
     * @param hashValue3      否 服务器给的照片hashVelue
     * @param hashValue4      否 服务器给的照片hashVelue
     * @param livingHashValue 否 服务器给的照片hashVelue
     */
    public void submitNameRegister(String sourceSite, String phoneNumber, String id, String bizOrderId,
                                   String isHandWrite, String idNumbery, String customerNamey, String idNumber,
                                   String customerName, String addr, String date, String photo1,
                                   String photo2, String photo3, String photo4, String livingUrl, String photo6,
                                   String hashValue1, String hashValue2, String hashValue3, String hashValue4, String livingHashValue,
                                   Object requestTag, Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", sourceSite);
        param.put("phoneNumber", phoneNumber);
        param.put("id", id);
        param.put("bizOrderId", bizOrderId);
        param.put("isHandWrite", isHandWrite);
        param.put("idNumbery", idNumbery);
        param.put("customerNamey", customerNamey);
        param.put("idNumber", idNumber);
        param.put("customerName", customerName);
        param.put("addr", addr);
        param.put("photo1", photo1);
        param.put("photo2", photo2);
        // Unlike submitNameAuth, photo3, photo4 and their hashes are put unconditionally here,
        // whatever their value.
        param.put("photo3", photo3);
        param.put("photo4", photo4);
        param.put("livingUrl", livingUrl);
        param.put("hashValue1",hashValue1);
        param.put("hashValue2",hashValue2);
        param.put("hashValue3",hashValue3);
        param.put("hashValue4",hashValue4);
        param.put("livingHashValue",livingHashValue);
        param.put("photo6", photo6);//注意是01
        param.put("date", date);

        netService.submitNameRegister(RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/examineShareSubmit", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * 查询有没有本金折扣，装机折扣优惠
     *
     * @param IdNumber 否 身份证
     */
    public void checkPhonePackageDiscount(String IdNumber, String discountType, Object requestTag, Observer<Response> observer) {
        // This request uses a typed entity instead of getGeneralParam(), so the general parameters
        // are not part of this body. The token is set explicitly from UserDataManager.
        CheckPhonePackageDiscountEntity param = new CheckPhonePackageDiscountEntity();
        param.setToken(UserDataManager.getInstance().getToken());
        param.setDiscountType(discountType);
        param.setIdNumber(IdNumber);
        netService.checkPhonePackageDiscount(param)
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * 提交按照销量转订单
     *
     * @param customerName       否 名字
     * @param idNumber           否 身份证号
     * @param phoneNumber        否 电话号码
     * @param provinceNumber     否 用户把省份
     * @param cityNumber         否 用户户籍地市
     * @param bundleName         否 套餐名字
     * @param offerId            否 套餐编码
     * @param bundleFee          否 套餐费用
     * @param preFee             否 价格
     * @param sellFee            否 押金
     * @param firstPayFee        否 首缴费用
     * @param minFee             否 消费金额
     * @param realFee            否 支付金额
     * @param totalFee           否 总金额
     * @param toName             否 受益人名字
     * @param toPhone            否 受益人电话
     * @param deliveryName         否 物流配送
     * @param deliveryId           否 物流配送编码
     * @param mailFee              否  物流费用
     * @param toAddr               否 受益人地址
     * @param type                 否 ‘A’ 身份证正反面（同时给），‘Z’ 正面，‘F’ 反面
     * @param photo1               否 拍摄
     * @param photo2               否 拍摄
     * @param photo3               否 拍摄
     * @param hashValue1               否 拍摄
     * @param hashValue2               否 拍摄
     * @param hashValue3               否 拍摄
     * @param contactType         否   联系人类型   ‘01‘：父子,’02‘：母子,’03‘：夫妻,,’04‘：兄弟姐妹,’05‘：同事,’06‘：朋友,’07‘：亲戚,’08‘：邻居,’99‘：其他
     * @param contactNum           否  联系人电话
     * @param isHighConsumption    否 是否大于高消费阀值  'T':大于  'F':不大于
     * @param highConsumptionAmount  否 高消费阀值
     * @param cytdContractMonth      否 首长期月份
     * @param freeOfferFlag          否  I-检查可办理包,
     * @param payState               否 是否需要加密
     * @param baseTypeParam               否 CMCC-移动,CUCC-联通,CTCC-电信
     */
    public void submitNotCardOpenCardOrderNew(
                                                boolean isHandWrite, String customerName, String idNumber,
                                                String phoneNumber, String provinceNumber, String cityNumber,
                                                String bundleName, String offerId, String bundleFee, String minFee,
                                                String preFee, String sellFee, String firstPayFee, String totalFee,
                                                String realFee, String toName, String toPhone, String deliveryName,
                                                String deliveryId, String mailFee, String toAddr, String type,
                                                String photo1, String photo2, String photo3,
                                                String hashValue1, String hashValue2, String hashValue3,
                                                String contactType, String contactNum, String isHighConsumption,
                                                String highConsumptionAmount, int cytdContractMonth,
                                                String freeOfferFlag, boolean payState, String baseTypeParam,
                                                Object requestTag, Observer<Response<OpenCardOrderEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // The boolean maps to "3" when true and "0" otherwise. Per submitNameRegister's parameter
        // notes, 3 means hand-written and 0 means manual check.
        param.put("isHandWrite", isHandWrite? "3" : "0");
        // These two keys are all lower case ("customername", "idnumber"), unlike customerName and
        // idNumber in the other requests.
        param.put("customername", customerName);
        param.put("idnumber", idNumber);
        param.put("bundleFee", bundleFee);
        param.put("minFee", minFee);
        param.put("sellFee", sellFee);
        param.put("preFee", preFee);
        param.put("firstPayFee", firstPayFee);
        param.put("totalFee", totalFee);
        param.put("realFee", realFee);
        param.put("bundleName", bundleName);
        param.put("offerId", offerId);
        param.put("phoneNumber", phoneNumber);
        param.put("orderType", "C");
        // The baseType key is put again further down with baseTypeParam, and that later put
        // replaces this value in the map.
        param.put("baseType", "CTCC");
        param.put("provinceNumber", provinceNumber);
        param.put("cityNumber", cityNumber);
        param.put("isConvert", "1");// 1按销量2按归属地
        param.put("isWhite", "0");
        param.put("bonusConvertFee", "0");
        // sex is sent as a fixed "M" and does not come from any parameter.
        param.put("sex", "M");
        param.put("toName", toName);
        param.put("toPhone", toPhone);
        param.put("deliveryName", deliveryName);
        param.put("deliveryId", deliveryId);
        param.put("mailFee", mailFee);
        param.put("toAddr", toAddr);
        /*
         * A代表的是老版比如 乐享计划等
         *  b代表的是电子合约
         *  c代表的是交押金的
         *  d代表的是新版不带限制的
         */
        param.put("shareType", "D");
        // iccid, postName, postPhone, postAddr and agentId are sent as empty strings, so these
        // keys are present with no value.
        param.put("iccid","");
        param.put("postName","");
        param.put("postPhone","");
        param.put("postAddr","");
        param.put("agentId","");
        param.put("type",type); // 传给后台分类型
        //身份证照片以及base64的加密码
        param.put("photo1",photo1);
        param.put("photo2",photo2);
        param.put("photo3",photo3);
        param.put("hashValue1",hashValue1);
        param.put("hashValue2",hashValue2);
        param.put("hashValue3",hashValue3);
        param.put("contactType",contactType);
        param.put("contactNum",contactNum);
        param.put("isHighConsumption",isHighConsumption);
        param.put("highConsumptionAmount",highConsumptionAmount);
        // The contract month is only sent when it is greater than 1. For example, 12 is sent as
        // "12", while 0, 1 or a negative number leave the key out.
        if (cytdContractMonth > 1)
            param.put("cytdContractMonth",String.valueOf(cytdContractMonth));
        param.put("freeOfferFlag",freeOfferFlag);
        // This put replaces the earlier "CTCC", so the body carries baseTypeParam. A null
        // baseTypeParam replaces "CTCC" with null.
        param.put("baseType",baseTypeParam);
        // The version name is read from MyApp.CONTEXT on each call.
        param.put("version", AppUtils.getVersionName(MyApp.CONTEXT));
        // payState is only sent as "T". When false, the key is left out rather than sent as a
        // negative value.
        if(payState){
            param.put("payState","T");
        }
        netService.submitOpenCardOrder(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * 获取省份或者城市
     * type  A 获取省份、B获取市、D获取渠道
     * code  注：type为B=parantId, type为C=provinceNumber
     */
    public void getNotCardSiteData(String type, String code,
                                   Object requestTag, Observer<Response<List<NotCardEntity>>> observer) {
        Map<String, Object> param = getGeneralParam();
        // What code refers to depends on type, as the notes above describe. Both values are
        // forwarded as given.
        param.put("code", code);
        param.put("type", type);
        netService.getNotCardSiteData(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }


    /**
     * 获取物流配送
     */
    public void getExpressDeliveryData(Object requestTag, Observer<Response<List<ExpressDeliveryEntity>>> observer) {
        Map<String, Object> param = getGeneralParam();
        netService.getExpressDeliveryData(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * 获取首页图标数据
     *
     * @param requestTag 请求的tag
     */
    public void getTransactionIconTypeData(Object requestTag, Observer<Response<List<TransactionIconTypeEntity>>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("type", "S");  //查询分类编码
        netService.getTransactionIconTypeData(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper(requestTag))
                .subscribe(observer);
    }


    /**
     * 获取收益金额
     *
     * @param phoneNumber 电话号码
     * @param requestTag 请求的tag
     */
    public void getPromotionRewards(String phoneNumber,Object requestTag, Observer<Response<PromotionRewardsEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        // An empty or null phoneNumber leaves the key out, and only the general parameters are
        // sent.
        if (!TextUtils.isEmpty(phoneNumber)) {
            param.put("phoneNumber", phoneNumber);
        }
        netService.getPromotionRewards(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * 获取开关是否打开
     *
     * @param requestTag 请求的tag
     */
    public void getNoCardNameSwitch(Object requestTag, Observer<Response<StatusEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        netService.getNoCardNameSwitch(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * 获取按数量套餐
     *
     * @param requestTag 请求的tag
     */
    public void getSchedulePackage(Object requestTag, Observer<Response<SchedulePackageEntity>> observer) {
        Map<String, Object> param = getGeneralParam();

        // Province and city are read from the stored login data at call time, so that login data
        // must already be set.
        param.put("provinceNumber", UserDataManager.getInstance().getLoginData().getProvinceNumber());
        param.put("cityNumber", UserDataManager.getInstance().getLoginData().getCityNumber());
        param.put("sourceSite", "YYT");
        // This is a single request for page "1" with up to 200 items. Packages beyond the first
        // 200 are not fetched by this call.
        param.put("ctPage", "1");
        param.put("pageSize", "200");
        netService.getSchedulePackage(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * 获取筛选条件
     *
     * @param requestTag 请求的tag
     */
    public void getScheduleFilter(Object requestTag, Observer<Response<ScheduleFilterEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        netService.getScheduleFilter(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * 获取排期列表
     *
     * @param requestTag 请求的tag
     */
    public void getScheduleList(int page, String activityState, String phoneNumber, String bundleName,
                                String startDate, String endDate, String orderState, String shareType,
                                String baseType,
                                Object requestTag, Observer<Response<ScheduleNewEntity>> observer) {
        Map<String, Object> param = getGeneralParam();

        // page is sent as the ctPage string with a fixed pageSize of 10. getSchedulePackage uses
        // "1" for its first page, and with that numbering page 3 covers items 21 to 30.
        param.put("ctPage", String.valueOf(page));
        param.put("pageSize", "10");
        // Each filter below is put only when non-empty, so null and "" both leave the key out.
        // activityState goes out under the key "state".
        if (!TextUtils.isEmpty(activityState)) {
            param.put("state", activityState);
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            param.put("phoneNumber", phoneNumber);
        }
        if (!TextUtils.isEmpty(bundleName)) {
            param.put("bundleName", bundleName);
        }
        if (!TextUtils.isEmpty(startDate)) {
            param.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            param.put("endDate", endDate);
        }
        if (!TextUtils.isEmpty(orderState)) {
            param.put("orderState", orderState);
        }
        if (!TextUtils.isEmpty(shareType)) {
            param.put("shareType", shareType);
        }
        if (!TextUtils.isEmpty(baseType)) {
            param.put("baseType", baseType);
        }
        netService.getScheduleList(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * 加入排期
     *
     * @param requestTag 请求的tag
     */
    public void getSign(String phoneNumber, String provinceNumber, String provinceName, String cityNumber,
                        String cityName, String gradeId, String price, String minConsume, String prepare,
                        Object requestTag, Observer<Response<GetSignEntity>> observer) {
        Map<String, Object> param = getGeneralParam();

        param.put("sourceSite", "YYT");
        // appType here is "YYT_Android". getNameAuthPayInfoYYT sends "android" under the same key.
        param.put("appType", "YYT_Android");
        param.put("phoneNumber", phoneNumber);
        param.put("provinceNumber", provinceNumber);
        param.put("provinceName", provinceName);
        param.put("cityNumber", cityNumber);
        param.put("cityName", cityName);
        param.put("gradeId", gradeId);
        param.put("price", price);
        param.put("minConsume", minConsume);
        param.put("prepare", prepare);

        String url = RequestConstant.NAME_AUTH_BASE_URL + "/realNameT/getSign";

        netService.getSign(url, NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

}
