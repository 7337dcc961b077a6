package com.miviza.request;

import android.text.TextUtils;
import com.miviza.entity.AccountEntity;
import com.miviza.entity.AgentTransferEntity;
import com.miviza.entity.BusinessHallTransferEntity;
import com.miviza.entity.ChildBusinessHallEntity;
import com.miviza.entity.EarningsEntity;
import com.miviza.entity.ICCIDSearchCRMEntity;
import com.miviza.entity.ICCIDSearchEntity;
import com.miviza.entity.IntegralHistoryEntity;
import com.miviza.entity.NewsContentEntity;
import com.miviza.entity.NewsListEntity;
import com.miviza.entity.NotTransferEntity;
import com.miviza.entity.NumberTransferEntity;
import com.miviza.entity.PayResultEntity;
import com.miviza.entity.RewardWithdrawCashEntity;
import com.miviza.entity.RewardWithdrawCashHistoryEntity;
import com.miviza.entity.ServiceProviderEntity;
import com.miviza.entity.TransferDetailsEntity;
import com.miviza.entity.UserInfoEntity;
import com.miviza.entity.VersionHistoryEntity;
import com.miviza.entity.WithdrawCashHintEntity;
import com.miviza.module.pay.entity.AlipayEntity;
import com.miviza.module.pay.entity.WechatEntity;
import com.miviza.utils.UserDataManager;
import io.reactivex.Observer;
import java.util.Map;

/**
 * Builds and sends the app's requests. Every method starts from getGeneralParam(), adds its own
 * fields and turns the map into a body with NetworkUtils.getRequestBody. It then composes a
 * scheduler helper with the caller's tag and subscribes the given observer. Methods return
 * nothing, and results reach only the observer.
 */
public class RetrofitClient {

  /**
   * One NetService is created per RetrofitClient instance when it is constructed, and all of that
   * instance's calls share it.
   */
  private NetService netService = getRetrofit().create(NetService.class);

  /**
   * 获取转赠给我的列表
   */
  @Deprecated
  public void getTransferredToMe(String phoneNumber, int page, Object tag, Observer<Response<NotTransferEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("phoneNumber", phoneNumber);
    // The int page is sent as a decimal string, e.g. page 3 becomes "3". The page size is fixed at
    // 10.
    param.put("ctPage", "" + page);
    param.put("pageSize", "10");
    netService.getTransferredToMe(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取业务员二次转赠数据
   *
   * @param phoneNumber 电话号码
   * @param page        页数
   * @param observer    回调
   */
  public void getAgentTransferData(String phoneNumber, String deptName, int page, String isAssigned, Object tag, Observer<Response<AgentTransferEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("phoneNumber", phoneNumber);
    param.put("ctPage", "" + page);
    param.put("pageSize", "10");
    param.put("deptName", deptName);
    param.put("isAssigned", isAssigned);
    netService.getAgentTransferData(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取营业厅转赠数据
   *
   * @param phoneNumber 电话号码
   * @param page        页数
   * @param observer    回调
   */
  public void getBusinessHallTransferData(String phoneNumber, int page, Object tag, Observer<Response<BusinessHallTransferEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("phoneNumber", phoneNumber);
    param.put("ctPage", "" + page);
    param.put("pageSize", "10");
    netService.getBusinessHallTransferData(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取下级营业厅
   */
  public void getChildBusinessHall(Object tag, Observer<Response<ChildBusinessHallEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    // Only one page of up to 200 child halls is requested. Halls beyond 200 are not fetched by
    // this call.
    param.put("ctPage", "1");
    param.put("pageSize", "200");
    netService.getChildBusinessHall(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 提交号码转赠
   */
  public void submitNumberTransfer(String phoneNumber, String departmentId, Object tag, Observer<Response<NumberTransferEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("phoneNumber", phoneNumber);
    param.put("departmentId", departmentId);
    // Paging fields go along with the submission, fixed at page 1 and size 30.
    param.put("ctPage", "1");
    param.put("pageSize", "30");
    netService.submitNumberTransfer(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取转赠记录
   *
   * @param phoneNumber 电话号码
   * @param page        页数
   * @param observer    回调
   */
  public void getTransferDetails(String month, String phoneNumber, String hisState, int page, Object tag, Observer<Response<TransferDetailsEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("sourceSite", "YYT");
    // This reads the logged-in user's type, so login data must be in place when this is called.
    // The employeeId reads elsewhere in this class have the same need.
    param.put("userType", UserDataManager.getInstance().getLoginData().getUserType());
    // Null or empty filters are omitted rather than sent as empty strings. ctPage and pageSize are
    // always sent.
    if (!TextUtils.isEmpty(month)) {
      param.put("month", month);
    }
    if (!TextUtils.isEmpty(phoneNumber)) {
      param.put("phoneNumber", phoneNumber);
    }
    if (!TextUtils.isEmpty(hisState)) {
      param.put("hisState", hisState);
    }
    param.put("ctPage", String.valueOf(page));
    param.put("pageSize", "10");
    netService.getTransferDetails(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取版本历史
   */
  public void getVersionHistory(Object tag, Observer<Response<VersionHistoryEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("systemType", "android");
    netService.getVersionHistory(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取个人信息
   */
  public void getUserInfo(Object tag, Observer<Response<UserInfoEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    netService.getUserInfo(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 提交个人信息
   */
  public void submitUserInfo(String userName, String phoneNumber, String provinceNumber, String cityNumber, String weixinAccount, String weixinName, String alipayAccount, String alipayName, String smsPwd, Object tag, Observer<Response> observer) {
    Map<String, Object> param = getGeneralParam();
    // Each field is added only when it is non-empty. TextUtils.isEmpty treats null and "" alike,
    // so an empty argument leaves that field out of the request rather than sending a blank, and
    // this call cannot clear a field by passing "".
    if (!TextUtils.isEmpty(smsPwd)) {
      param.put("smsPwd", smsPwd);
    }
    if (!TextUtils.isEmpty(userName)) {
      param.put("userName", userName);
    }
    if (!TextUtils.isEmpty(phoneNumber)) {
      param.put("phoneNumber", phoneNumber);
    }
    if (!TextUtils.isEmpty(provinceNumber)) {
      param.put("provinceNumber", provinceNumber);
    }
    if (!TextUtils.isEmpty(cityNumber)) {
      param.put("cityNumber", cityNumber);
    }
    if (!TextUtils.isEmpty(weixinAccount)) {
      param.put("weixinAccount", weixinAccount);
    }
    if (!TextUtils.isEmpty(weixinName)) {
      param.put("weixinName", weixinName);
    }
    if (!TextUtils.isEmpty(alipayAccount)) {
      param.put("alipayAccount", alipayAccount);
    }
    if (!TextUtils.isEmpty(alipayName)) {
      param.put("alipayName", alipayName);
    }
    netService.submitUserInfo(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取收益
   */
  public void getEarnings(Object tag, Observer<Response<EarningsEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    netService.getEarnings(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取账户信息
   */
  public void getAccountData(Object tag, Observer<Response<AccountEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    // This composes requestSchedulerHelper rather than requestSchedulerHelperCheckLogin. So do the
    // development-user, Wechat and Alipay pay, pay-result, password, news and CRM ICCID calls.
    netService.getAccountData(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelper(tag))
        .subscribe(observer);
  }

  /**
   * 获取发展用户数
   */
  public void getDevelopUserData(Object tag, Observer<Response<String>> observer) {
    Map<String, Object> param = getGeneralParam();
    // sourceSite follows the login mode: "CRM" when isCrm() is true, otherwise "YYT". The employee
    // id is sent in both cases.
    param.put("sourceSite", UserDataManager.getInstance().isCrm() ? "CRM" : "YYT");
    param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
    netService.getDevelopUserData(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelper(tag))
        .subscribe(observer);
  }

  /**
   * 获取服务商列表
   *
   * @param provinceNumber 省编号
   * @param cityNumber     市编号
   * @param observer       回调
   */
  public void getServiceProvider(String provinceNumber, String cityNumber, Object tag, Observer<Response<ServiceProviderEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("provinceNumber", provinceNumber);
    param.put("cityNumber", cityNumber);
    netService.getServiceProvider(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取奖励提款列表
   */
  public void getRewardWithdrawCashList(String awardType, Object tag, Observer<Response<RewardWithdrawCashEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("payStatusFlag", "A");
    param.put("awardType", awardType);
    param.put("ctPage", "1");
    // This requests a single page of up to 500 entries, with payStatusFlag fixed at "A". Entries
    // beyond 500 are not fetched.
    param.put("pageSize", "500");
    netService.getRewardWithdrawCashList(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取奖励提款历史记录
   */
  public void getRewardWithdrawCashHistoryList(String awardType, String page, String payStatus, String payChannel, String month, Object tag, Observer<Response<RewardWithdrawCashHistoryEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    // page is passed through as given, so the caller supplies its string form. The filters below
    // are put even when null or empty.
    param.put("ctPage", page);
    param.put("pageSize", "10");
    param.put("payStatus", payStatus);
    param.put("payChanel", payChannel);
    param.put("month", month);
    param.put("awardType", awardType);
    netService.getRewardWithdrawCashHistoryList(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 提现手续费接口
   */
  public void getRewardWithdrawCashHint(String payType, String bankCardNumber, String sqFee, String shFee, String userName, Object tag, Observer<Response<WithdrawCashHintEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("sqFee", sqFee);
    param.put("shFee", shFee);
    param.put("userName", userName);
    param.put("bankCardNumber", bankCardNumber);
    param.put("payType", payType);
    netService.getRewardWithdrawCashHint(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 绑定微信
   */
  public void bindWeChat(String weixinName, String openId, Object tag, Observer<Response> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("weixinName", weixinName);
    param.put("openId", openId);
    netService.bindWeChat(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 微信支付
   */
  public void getWechatData(String transSeq, String mac, Object tag, Observer<Response<WechatEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("GATEWAYTYPE", "APP");
    param.put("TRANSSEQ", transSeq);
    param.put("MAC", mac);
    param.put("APPTYPE", "A");
    param.put("edition", "A");
    // Only CRM users get crmType "A3", sourceSite "CRM" and the employee id. For other users none
    // of the three is sent.
    if (UserDataManager.getInstance().isCrm()) {
      param.put("crmType", "A3");
      param.put("sourceSite", "CRM");
      param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
    }
    // The full URL is passed with each call, built on PAY_BASE_URL. The Alipay and pay-result
    // calls do the same with their own paths.
    netService.getWechatData(RequestConstant.PAY_BASE_URL + "wxPay/appPay", NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelper(tag))
        .subscribe(observer);
  }

  /**
   * 微信实名逻辑
   *
   * @param transSeq   网关参数
   * @param mac        签名
   * @param crmType    crm参数
   * @param sourceSite 来源
   * @param observer   回调
   */
  public void getWechatDataNameAuth(String transSeq, String mac, String crmType, String sourceSite, Object tag, Observer<Response<WechatEntity>> observer) {
    // This overload sends the caller's crmType and sourceSite without checking isCrm() and without
    // an employee id. The overload below sends token and shareType in place of crmType.
    Map<String, Object> param = getGeneralParam();
    param.put("GATEWAYTYPE", "APP");
    param.put("TRANSSEQ", transSeq);
    param.put("MAC", mac);
    param.put("APPTYPE", "A");
    param.put("edition", "A");
    param.put("crmType", crmType);
    param.put("sourceSite", sourceSite);
    netService.getWechatData(RequestConstant.PAY_BASE_URL + "wxPay/appPay", NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 微信实名逻辑(带token)
   *
   * @param transSeq    网关参数
   * @param mac         签名
   * @param token       token
   * @param shareType   分享类型
   * @param sourceSite  来源
   * @param observer    回调
   */
  public void getWechatDataNameAuth(String transSeq, String mac, String token, String shareType, String sourceSite, Object tag, Observer<Response<WechatEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("GATEWAYTYPE", "APP");
    param.put("TRANSSEQ", transSeq);
    param.put("MAC", mac);
    param.put("APPTYPE", "A");
    param.put("edition", "A");
    // Map.put replaces any "token" entry already in the general params, so the caller's token is
    // the one sent.
    param.put("token", token);
    param.put("shareType", shareType);
    param.put("sourceSite", sourceSite);
    netService.getWechatData(RequestConstant.PAY_BASE_URL + "wxPay/appPay", NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 支付宝支付
   */
  public void getAlipayData(String transSeq, String mac, Object tag, Observer<Response<AlipayEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("GATEWAYTYPE", "APP");
    param.put("TRANSSEQ", transSeq);
    param.put("MAC", mac);
    param.put("edition", "A");
    // Same CRM-only fields as getWechatData. Unlike that request, no APPTYPE is sent here.
    if (UserDataManager.getInstance().isCrm()) {
      param.put("crmType", "A3");
      param.put("sourceSite", "CRM");
      param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
    }
    netService.getAlipayData(RequestConstant.PAY_BASE_URL + "alipay/apay", NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelper(tag))
        .subscribe(observer);
  }

  /**
   * 查询支付结果
   *
   * @param transSeq 交易号
   * @param observer 回调函数
   */
  public void queryPayResult(String transSeq, Object tag, Observer<Response<PayResultEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("TRANSSEQ", transSeq);
    netService.queryPayResult(RequestConstant.PAY_BASE_URL + "pay/queryPayOrderRcord", NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelper(tag))
        .subscribe(observer);
  }

  /**
   * 提交换卡接口
   *
   * @param isHandWrite   是否手写
   * @param phoneNumber   电话号码
   * @param newIccid      新卡的iccid
   * @param idNumber      身份证
   * @param customerName  用户姓名
   * @param photo1        照片1
   * @param photo2        照片2
   * @param photo3        照片3
   * @param callLog1      为空时不提交
   * @param callLog2      为空时不提交
   * @param callLog3      为空时不提交
   * @param observer      回调
   */
  public void submitExchangeCard(String isHandWrite, String phoneNumber, String newIccid, String idNumber, String customerName,
                                 String photo1, String photo2, String photo3, String callLog1, String callLog2, String callLog3,
                                 Object tag, Observer<Response> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("isHandWrite", isHandWrite);
    param.put("phoneNumber", phoneNumber);
    param.put("newIccid", newIccid);
    param.put("idNumber", idNumber);
    param.put("customerName", customerName);
    param.put("photo1", photo1);
    param.put("photo2", photo2);
    param.put("photo3", photo3);
    // Call logs are optional, and null or empty ones are left out. The photos and identity fields
    // above are always put.
    if (!TextUtils.isEmpty(callLog1)) {
      param.put("callLog1", callLog1);
    }
    if (!TextUtils.isEmpty(callLog2)) {
      param.put("callLog2", callLog2);
    }
    if (!TextUtils.isEmpty(callLog3)) {
      param.put("callLog3", callLog3);
    }
    netService.submitExchangeCard(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 提交换卡接口(带活体认证)
   *
   * @param isHandWrite       是否手写
   * @param phoneNumber       电话号码
   * @param newIccid          新卡的iccid
   * @param idNumber          身份证
   * @param customerName      用户姓名
   * @param photo1            照片1
   * @param photo2            照片2
   * @param photo3            照片3
   * @param photo4            照片4，为空时不提交photo4和hashValue4
   * @param livingUrl         活体认证地址
   * @param hashValue1        照片1的hashValue
   * @param hashValue2        照片2的hashValue
   * @param hashValue3        照片3的hashValue
   * @param hashValue4        照片4的hashValue
   * @param livingHashValue   活体认证hashValue
   * @param photo6            照片6
   * @param callLog1          为空时不提交
   * @param callLog2          为空时不提交
   * @param callLog3          为空时不提交
   * @param observer          回调
   */
  public void submitExchangeCard(String isHandWrite, String phoneNumber, String newIccid, String idNumber, String customerName,
                                 String photo1, String photo2, String photo3, String photo4,
                                 String livingUrl, String hashValue1, String hashValue2, String hashValue3, String hashValue4,
                                 String livingHashValue, String photo6, String callLog1, String callLog2, String callLog3,
                                 Object tag, Observer<Response> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("isHandWrite", isHandWrite);
    param.put("phoneNumber", phoneNumber);
    param.put("newIccid", newIccid);
    param.put("idNumber", idNumber);
    param.put("customerName", customerName);
    param.put("photo1", photo1);
    param.put("photo2", photo2);
    param.put("photo3", photo3);
    // Unlike the shorter overload, this one always puts the hash values for photos 1 to 3 and the
    // living-check fields.
    param.put("hashValue1", hashValue1);
    param.put("hashValue2", hashValue2);
    param.put("hashValue3", hashValue3);
    // photo4 and hashValue4 travel together. When photo4 is null or empty, hashValue4 is left out
    // as well, even if it has a value.
    if (!TextUtils.isEmpty(photo4)) {
      param.put("photo4", photo4);
      param.put("hashValue4", hashValue4);
    }
    param.put("livingUrl", livingUrl);
    param.put("livingHashValue", livingHashValue);
    param.put("photo6", photo6);
    if (!TextUtils.isEmpty(callLog1)) {
      param.put("callLog1", callLog1);
    }
    if (!TextUtils.isEmpty(callLog2)) {
      param.put("callLog2", callLog2);
    }
    if (!TextUtils.isEmpty(callLog3)) {
      param.put("callLog3", callLog3);
    }
    netService.submitExchangeCard(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 是否显示按钮
   *
   * @param observer 回调
   */
  public void isShowButton(Object tag, Observer<Response> observer) {
    Map<String, Object> param = getGeneralParam();
    netService.isShowButton(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 修改密码
   *
   * @param phoneNumber 电话号码
   * @param upwd        新密码
   * @param observer    回调
   */
  public void saveNewPassword(String phoneNumber, String upwd, Object tag, Observer<Response> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("phoneNumber", phoneNumber);
    param.put("upwd", upwd);
    param.put("pwdType", "B");
    netService.saveNewPassword(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelper(tag))
        .subscribe(observer);
  }

  /**
   * 获取资讯列表
   *
   * @param infoType 资讯类型
   * @param page     页数
   * @param observer 回调
   */
  public void getNewsList(String infoType, String page, Object tag, Observer<Response<NewsListEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("infoType", infoType);
    param.put("ctPage", page);
    param.put("pageSize", "10");
    netService.getNewsList(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelper(tag))
        .subscribe(observer);
  }

  /**
   * 获取资讯详情
   *
   * @param id       资讯id
   * @param observer 回调
   */
  public void getNewsContent(String id, Object tag, Observer<Response<NewsContentEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("id", id);
    netService.getNewsContent(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelper(tag))
        .subscribe(observer);
  }

  /**
   * 积分记录
   *
   * @param page     页数
   * @param observer 回调
   */
  public void getIntegralHistory(String page, Object tag, Observer<Response<IntegralHistoryEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("ctPage", page);
    param.put("pageSize", "10");
    netService.getIntegralHistory(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * ICCID查询
   */
  public void getICCID(String phoneNumber, String page, String iccid, String provinceNumber, String cityNumber, String baseType, String segment, Object tag, Observer<Response<ICCIDSearchEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    param.put("ctPage", page);
    param.put("phoneNumber", phoneNumber);
    param.put("pageSize", "10");
    param.put("provinceNumber", provinceNumber);
    param.put("cityNumber", cityNumber);
    param.put("iccid", iccid);
    param.put("segment", segment);
    param.put("baseType", baseType);
    netService.getICCID(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * CRM ICCID查询
   */
  public void getICCIDCRM(String phoneNumber, String page, String iccid, String provinceNumber, String cityNumber, String baseType, String segment, Object tag, Observer<Response<ICCIDSearchCRMEntity>> observer) {
    Map<String, Object> param = getGeneralParam();
    // Any "token" entry from the general params is removed, so this query goes out without it and
    // carries sourceSite "CRM", firstFlag "B" and the employee id instead. It also composes
    // requestSchedulerHelper, not the CheckLogin variant that getICCID uses.
    param.remove("token");
    param.put("sourceSite", "CRM");
    param.put("firstFlag", "B");
    param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
    param.put("ctPage", page);
    param.put("phoneNumber", phoneNumber);
    param.put("pageSize", "10");
    param.put("provinceNumber", provinceNumber);
    param.put("cityNumber", cityNumber);
    param.put("iccid", iccid);
    param.put("segment", segment);
    param.put("baseType", baseType);
    netService.getICCIDCRM(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelper(tag))
        .subscribe(observer);
  }
}
