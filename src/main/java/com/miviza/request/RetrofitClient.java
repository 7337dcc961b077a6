/*
 * Builds one shared Retrofit service over an OkHttp client with a disk cache, two interceptors and
 * fixed timeouts, and exposes one method per backend call. Most methods take a fresh map from
 * getGeneralParam holding sourceSite, token and appType, add their own keys, turn the map into a
 * body with NetworkUtils.getRequestBody, call the matching netService method, compose a
 * NetworkUtils scheduler transformer and subscribe the caller's observer. Many branch on
 * UserDataManager.isCrm(), which changes the path, sourceSite, employeeId and whether token stays.
 * Puts run in order, so a later put replaces an earlier one. getInstance must run before any call.
 */
package com.miviza.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.miviza.app.MyApp;
import com.miviza.entity.AccountEntity;
import com.miviza.entity.ActionCenterListEntity;
import com.miviza.entity.ActivityDataEntity;
import com.miviza.entity.AddBluetoothDeviceEntity;
import com.miviza.entity.AdvertisingPhotoEntity;
import com.miviza.entity.AgentTransferEntity;
import com.miviza.entity.AlipayQRCodeEntity;
import com.miviza.entity.BankCardRecordEntity;
import com.miviza.entity.BusinessHallDetailsEntity;
import com.miviza.entity.BusinessHallListEntity;
import com.miviza.entity.BusinessHallTransferEntity;
import com.miviza.entity.CRMUpdateToRegisterEntity;
import com.miviza.entity.CanWithdrawListEntity;
import com.miviza.entity.CheckPreemptionPhoneNumberEntity;
import com.miviza.entity.ChildBusinessHallEntity;
import com.miviza.entity.CostRankingEntity;
import com.miviza.entity.CrmDevelopUserEntity;
import com.miviza.entity.CurrentUserUploadIDCardEntity;
import com.miviza.entity.EarningsEntity;
import com.miviza.entity.ExpressDeliveryEntity;
import com.miviza.entity.FengXinCoinEntity;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.entity.GetSignEntity;
import com.miviza.entity.HomeHintDialogEntity;
import com.miviza.entity.HomeRecommendEntity;
import com.miviza.entity.HotCityEntity;
import com.miviza.entity.HttpResultStringEntity;
import com.miviza.entity.ICCIDSearchCRMEntity;
import com.miviza.entity.ICCIDSearchEntity;
import com.miviza.entity.IncomeEntity;
import com.miviza.entity.IncomeHistoryEntity;
import com.miviza.entity.IncomeStatisticalEntity;
import com.miviza.entity.IntegralHistoryEntity;
import com.miviza.entity.MessageCenterEntity;
import com.miviza.entity.MessageEntity;
import com.miviza.entity.MoreUserInfoEntity;
import com.miviza.entity.MyBusinessHallStoreEntity;
import com.miviza.entity.MyBusinessHallUserEntity;
import com.miviza.entity.MyNumberSegmentEntity;
import com.miviza.entity.MyUserListEntity;
import com.miviza.entity.NewNoticeListEntity;
import com.miviza.entity.NewsContentEntity;
import com.miviza.entity.NewsListEntity;
import com.miviza.entity.NotCardEntity;
import com.miviza.entity.NotJoinedActivityNumberEntity;
import com.miviza.entity.NotTransferEntity;
import com.miviza.entity.NumberTransferEntity;
import com.miviza.entity.OCRTuTangEntity;
import com.miviza.entity.OpenCardOrderEntity;
import com.miviza.entity.OpenCardShareEntity;
import com.miviza.entity.PackageListEntity;
import com.miviza.entity.PayResultEntity;
import com.miviza.entity.PhoneNumberExpensesInfoEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.PhoneNumberOccupyEntity;
import com.miviza.entity.PhoneNumberRuleListEntity;
import com.miviza.entity.PreemptionCountEntity;
import com.miviza.entity.PreemptionEntity;
import com.miviza.entity.PrepayNumberInfoEntity;
import com.miviza.entity.QueryBluetoothDeviceEntity;
import com.miviza.entity.QueryIMSIInfoEntity;
import com.miviza.entity.RealNameListEntity;
import com.miviza.entity.RealNameSMSVerifyEntity;
import com.miviza.entity.RealNameSaveUserInfoEntity;
import com.miviza.entity.RechargeOrderEntity;
import com.miviza.entity.RegisterEntity;
import com.miviza.entity.RegisterSelectSiteEntity;
import com.miviza.entity.ReserveEntity;
import com.miviza.entity.RewardWithdrawCashEntity;
import com.miviza.entity.RewardWithdrawCashHistoryEntity;
import com.miviza.entity.SIMOccupyEntity;
import com.miviza.entity.ScheduleEntity;
import com.miviza.entity.SelectCityEntity;
import com.miviza.entity.ServiceProviderEntity;
import com.miviza.entity.ShareEntity;
import com.miviza.entity.SignResultEntity;
import com.miviza.entity.StatusEntity;
import com.miviza.entity.TXFaceParamEntity;
import com.miviza.entity.TXFaceResultEntity;
import com.miviza.entity.TXFaceVideoResultEntity;
import com.miviza.entity.TXNFCParamEntity;
import com.miviza.entity.TXNFCResultsEntity;
import com.miviza.entity.TXOCRParamEntity;
import com.miviza.entity.TransactionIconTypeEntity;
import com.miviza.entity.TransferDetailsEntity;
import com.miviza.entity.TransferEntity;
import com.miviza.entity.TransferHandleResultEntity;
import com.miviza.entity.UpdateInfoEntity;
import com.miviza.entity.UploadPhotoEntity;
import com.miviza.entity.UserDetailsEntity;
import com.miviza.entity.UserInfoEntity;
import com.miviza.entity.UserRankingEntity;
import com.miviza.entity.UserUsableIntegralEntity;
import com.miviza.entity.VersionHistoryEntity;
import com.miviza.entity.WalletHistoryEntity;
import com.miviza.entity.WalletWithdrawHintEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.entity.WechatQRCodeEntity;
import com.miviza.entity.WelcomePhotoEntity;
import com.miviza.entity.WithdrawCashHintEntity;
import com.miviza.entity.YYTBusinessIncomeEntity;
import com.miviza.entity.request.CheckPhonePackageDiscountEntity;
import com.miviza.entity.request.SubmitCrmOrderRequest;
import com.miviza.module.account.developUser.entity.DevelopUserInfoEntity;
import com.miviza.module.account.wallet.entity.WalletWithdrawData;
import com.miviza.module.account.warningUser.entity.WarningUserEntity;
import com.miviza.module.accountNumber.login.entity.LoginEntity;
import com.miviza.module.openCar.write.entity.WhiteCardResourceEntity;
import com.miviza.module.openCar.write.entity.WhiteCradWriteApplyEntity;
import com.miviza.module.openCar.write.entity.WhiteCradWriteDataEntity;
import com.miviza.module.openCar.write.entity.WriteCardNumberEntity;
import com.miviza.module.pay.entity.AlipayEntity;
import com.miviza.module.pay.entity.PayOrderEntity;
import com.miviza.module.pay.entity.WechatEntity;
import com.miviza.module.search.entity.PhoneNumberRangeEntity;
import com.miviza.module.search.entity.PhoneNumberTypeSelectEntity;
import com.miviza.module.transaction.nameAuth.auth.entity.NameAuthIccidEntity;
import com.miviza.module.transaction.nameRegister.entity.NameRegisterQueryEntity;
import com.miviza.module.transaction.nameRegister.entity.NameRegisterYYTStatusEntity;
import com.miviza.module.transaction.promotionRewards.PromotionRewardsEntity;
import com.miviza.module.transaction.schedule.entity.ScheduleFilterEntity;
import com.miviza.module.transaction.schedule.entity.ScheduleNewEntity;
import com.miviza.module.transaction.schedule.entity.SchedulePackageEntity;
import com.miviza.request.param.CheckPreemptionPhoneNumberParam;
import com.miviza.request.param.PreemptionParam;
import com.miviza.utils.AppUtils;
import com.miviza.utils.CRMManager;
import com.miviza.utils.EquipmentInfoUtils;
import com.miviza.utils.FileUtils;
import com.miviza.utils.LocationManager;
import com.miviza.utils.UserDataManager;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One instance owns the NetService proxy. The request methods read user, device and location state
 * from UserDataManager, LocationManager and EquipmentInfoUtils when they run rather than caching
 * it, so the same call made after a login, a logout or a switch to a CRM account sends different
 * fields and may go to a different path.
 */
public class RetrofitClient {
    /**
     * Public and set lazily by getInstance. It stays null until the first getInstance call, so
     * code that reads the field directly before then gets null rather than a client.
     */
    public static RetrofitClient INSTANCE;
    /**
     * Retrofit proxy that every request method calls. init replaces it as a whole, so a method
     * uses whichever proxy is current at the moment it runs; a stream that was already built keeps
     * the proxy it was built from.
     */
    private NetService netService;

    /**
     * Private, so instances come only from getInstance. Creating the proxy here runs getRetrofit
     * and getHttpClient, and getHttpClient reads MyApp.CONTEXT for the cache directory, so the
     * application context must already be set when the first getInstance call happens.
     */
    private RetrofitClient() {
        netService = getRetrofit().create(NetService.class);
    }

    /**
     * Takes the class lock on every call, so two threads making the first call at the same time
     * cannot build two clients; the first caller pays for building OkHttp, the cache and Retrofit,
     * and later callers only get the stored instance back.
     */
    public static RetrofitClient getInstance() {
        synchronized (RetrofitClient.class) {
            if (null == INSTANCE) {
                synchronized (RetrofitClient.class) {
                    if (null == INSTANCE) {
                        INSTANCE = new RetrofitClient();
                    }
                }
            }
            return INSTANCE;
        }
    }

    /**
     * Rebuilds Retrofit and OkHttpClient and swaps in a new proxy, so requests started afterwards
     * use whatever RequestConstant.BASE_URL and DEFAULT_TIMEOUT hold at this moment; requests
     * already subscribed are not re-sent.
     */
    public void init() {
        netService = null;
        netService = getRetrofit().create(NetService.class);
    }

    /**
     * Builds a BODY-level interceptor whose logger sends each line to XLog after URL-decoding it
     * as UTF-8, so a form line name=a%20b+c logs as name=a b c. A line with a broken escape such
     * as 50% makes URLDecoder throw IllegalArgumentException, and the catch then logs the raw text
     * instead, so logging never breaks the request.
     */
    private HttpInterceptor getHttpInterceptor() {
        HttpInterceptor interceptor = new HttpInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        try {
                            XLog.d("Retrofit网络请求 --- " + URLDecoder.decode(message, "utf-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            XLog.d("Retrofit网络请求 --- " + message);
                        }
                    }
                });
        // BODY is the most detailed HttpLoggingInterceptor level, covering request and response
        // headers and bodies, not only the request line.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * 创建处理http拦截器
     */
    private LogInterceptor getLogcatHttpInterceptor() {
        // Creates the LogInterceptor that getHttpClient installs. Its Logger callback has an empty
        // body, so any message LogInterceptor hands to this callback produces no output here.
        LogInterceptor interceptor = new LogInterceptor(
                new LogInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                    }
                });
        interceptor.setLevel(LogInterceptor.Level.BODY);
        return interceptor;
    }

    private OkHttpClient getHttpClient() {
        // The cache sits in a folder named cache under the app cache directory, which Android may
        // clear when storage runs low. 30 * 1024 * 1024 caps it at 31,457,280 bytes, that is 30
        // MiB.
        File cacheFile = new File(MyApp.CONTEXT.getCacheDir(), "cache"); //缓存目录及最大容量
        Cache cache = new Cache(cacheFile, 30 * 1024 * 1024);
        // Application interceptors run in the order added, so ParamInterceptor sees each request
        // first and LogInterceptor sees it only after ParamInterceptor passed it on; swapping the
        // two changes what LogInterceptor works on. Connect, read and write timeouts all use
        // RequestConstant.DEFAULT_TIMEOUT in seconds, and retryOnConnectionFailure lets OkHttp
        // repeat a request after certain connection failures.
        return new OkHttpClient.Builder()
                .addInterceptor(new ParamInterceptor())
                .addInterceptor(getLogcatHttpInterceptor())
                .connectTimeout(RequestConstant.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(RequestConstant.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(RequestConstant.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .cache(cache)
                .retryOnConnectionFailure(true)
                .build();
    }

    private Retrofit getRetrofit() {
        // Retrofit rejects a base URL that does not end with a slash, and resolves relative paths
        // such as crmApp/login against it. The Gson converter decodes response bodies into the
        // declared Response types, and the RxJava2 adapter lets NetService methods return
        // Observables that start the call on subscription.
        return new Retrofit.Builder()
                .baseUrl(RequestConstant.BASE_URL)
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Splits msg into 2000-character pieces for XLog.i. For a 4500-character msg, pass 0 logs
     * characters 0 to 1999 tagged with 0, pass 1 logs 2000 to 3999 tagged with 1, and pass 2 logs
     * 4000 to 4499 with no index. The loop stops after 100 passes, so characters from 200,000 on
     * are not logged; an empty msg logs only the tag and a space.
     */
    private void networdLog(String tag, String msg) {
        int strLength = msg.length();
        int start = 0;
        int end = 2000;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                XLog.i(tag + i + " " + msg.substring(start, end));
                start = end;
                end = end + 2000;
            } else {
                XLog.i(tag + " " + msg.substring(start, strLength));
                break;
            }
        }
    }

    /**
     * Returns a new HashMap on each call, so methods can add, overwrite or remove keys without
     * affecting other requests. The token is read from UserDataManager at this moment and may be
     * null, which HashMap accepts; several callers later overwrite sourceSite or appType or remove
     * token altogether.
     */
    private Map<String, Object> getGeneralParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("sourceSite", "YYT");
        map.put("token", UserDataManager.getInstance().getToken());
        map.put("appType", "Android");
        return map;
    }

    /**
     * 获取搜索选号证城市列表
     */
    public void getSearchSelectCityData(Object tag, Observer<Response<SelectCityEntity>> observer) {
        // Sends only the three shared fields and uses the CheckLogin transformer with the caller's
        // tag; the city list arrives inside the SelectCityEntity passed to the observer.
        Map<String, Object> map = getGeneralParam();
        netService.getSearchSelectCityData(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 按名称搜索城市
     */
    public void searchSelectCityData(String name, Object tag, Observer<Response<List<SelectCityEntity.ListBean>>> observer) {
        // The search text goes under the key name exactly as given, with no trimming or empty
        // check here, and the matches come back as a plain list of ListBean items instead of a
        // full SelectCityEntity.
        Map<String, Object> map = getGeneralParam();
        map.put("name",name);
        netService.searchSelectCityData(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取热门城市
     */
    public void getSearchHotCityData(Object tag, Observer<Response<HotCityEntity>> observer) {
        // Same shared-only body and CheckLogin transformer as getSearchSelectCityData, but a
        // different NetService call whose result is a HotCityEntity.
        Map<String, Object> map = getGeneralParam();
        netService.getSearchHotCityData(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取注册选择网点连接
     *
     * @param provinceNumber 省份编码(注册选择网点)
     * @param flagType       注册选择网点的标识
     */
    public void getRegisterSelectSiteData(String provinceNumber, String flagType, Object tag, Observer<Response<RegisterSelectSiteEntity>> observer) {
        // Unlike the city lookups above, this uses the plain requestSchedulerHelper rather than
        // the CheckLogin variant. Both codes are put as given, null included.
        Map<String, Object> map = getGeneralParam();
        map.put("provinceNumber", provinceNumber);
        map.put("flagType", flagType);
        netService.getRegisterSelectSiteData(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 获取广告图片UrL
     */
    public void getAdvertisingPhoto(Object tag, Observer<Response<AdvertisingPhotoEntity>> observer) {
        // Needs nothing beyond the shared fields, so the request can be built even when
        // UserDataManager holds no token; it goes through the plain transformer.
        Map<String, Object> map = getGeneralParam();
        netService.getAdvertisingPhoto(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);

    }

    /**
     * 获取欢迎图片UrL
     */
    public void getWelcomePhoto(Object tag, Observer<Response<WelcomePhotoEntity>> observer) {
        // Mirrors getAdvertisingPhoto with its own NetService call and a WelcomePhotoEntity
        // result, again through the plain transformer.
        Map<String, Object> map = getGeneralParam();
        netService.getWelcomePhoto(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 获取apk升级信息
     */
    public void getUpdateDate(Object tag, Observer<Response<UpdateInfoEntity>> observer) {
        // systemType is sent as lower-case android while the shared appType stays Android; they
        // are separate keys and both go out in the same body.
        Map<String, Object> map = getGeneralParam();
        map.put("systemType", "android");
        netService.getUpdateDate(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 卡信息
     *
     * @param imsi IMSI
     */
    public void queryIMSIInfo(String imsi, Object tag, Observer<Response<QueryIMSIInfoEntity>> observer) {
        // The caller supplies the IMSI; this method does not read it from the device. The result
        // passes through the CheckLogin transformer.
        Map<String, Object> map = getGeneralParam();
        map.put("imsi", imsi);
        netService.queryIMSIInfo(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 蓝牙信息查询
     */
    public void queryBluetoothDevice(Object tag, Observer<Response<QueryBluetoothDeviceEntity>> observer) {
        // The only identifying field is the shared token, so which devices come back depends on
        // the account behind it.
        Map<String, Object> map = getGeneralParam();
        netService.queryBluetoothDevice(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 添加蓝牙
     */
    public void addBluetoothDevice(String bluetooth1, Object tag, Observer<Response<AddBluetoothDeviceEntity>> observer) {
        // The address goes under the key bluetooth1; no other device key is ever set by this
        // method.
        Map<String, Object> map = getGeneralParam();
        map.put("bluetooth1", bluetooth1);
        netService.addBluetoothDevice(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 获取用户可用积分
     */
    public void getUserUsableIntegral(Object tag, Observer<Response<UserUsableIntegralEntity>> observer) {
        // Read-only query that relies on the shared token alone and uses the CheckLogin
        // transformer; getFengXinCoinQuantity below has the same shape.
        Map<String, Object> map = getGeneralParam();
        netService.getUserUsableIntegral(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取丰信币额度
     */
    public void getFengXinCoinQuantity(Object tag, Observer<Response<FengXinCoinEntity>> observer) {
        // Same shared-only body as getUserUsableIntegral, different NetService call and
        // FengXinCoinEntity result.
        Map<String, Object> map = getGeneralParam();
        netService.getFengXinCoinQuantity(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取webview 连接
     */
    public void getWebURL(String type, Object tag, Observer<Response<WebURLEntity>> observer) {
        // The caller's type goes under infoType, the same key getMessageCenterDate and getNewsList
        // use for their own type values.
        Map<String, Object> map = getGeneralParam();
        map.put("infoType", type);
        netService.getWebURL(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 获取预警用户
     *
     * @param ctPage 显示页面标识
     */
    public void getWarningUserData(int ctPage, Object tag, Observer<Response<WarningUserEntity>> observer) {
        // ctPage is the caller's int turned into text, so page 2 sends "2"; pageSize is fixed at
        // 10. getStopUserData and getCancellationUserData build the identical body.
        Map<String, Object> map = getGeneralParam();
        map.put("ctPage", ctPage + "");
        map.put("pageSize", "10");
        netService.getWarningUserData(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取停机用户
     *
     * @param ctPage 显示页面标识
     */
    public void getStopUserData(int ctPage, Object tag, Observer<Response<WarningUserEntity>> observer) {
        // Same paging body as getWarningUserData; only the NetService call differs, and the result
        // reuses WarningUserEntity.
        Map<String, Object> map = getGeneralParam();
        map.put("ctPage", ctPage + "");
        map.put("pageSize", "10");
        netService.getStopUserData(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取注销用户
     *
     * @param ctPage 显示页面标识
     */
    public void getCancellationUserData(int ctPage, Object tag, Observer<Response<WarningUserEntity>> observer) {
        // Same paging body again with its own NetService call, still decoded as WarningUserEntity.
        Map<String, Object> map = getGeneralParam();
        map.put("ctPage", ctPage + "");
        map.put("pageSize", "10");
        netService.getCancellationUserData(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 发送验证码
     */
    public void sendSMSCode(String phone, String type, JSONObject paramsJson, Object tag, Observer<Response<String>> observer) {
        // Keys from paramsJson are copied after phoneNumber and smsType, so a paramsJson key named
        // phoneNumber, smsType, token, sourceSite or appType replaces the value set before it. If
        // reading a key throws JSONException, the catch ends the method before netService is
        // called, the request is not sent and the observer is never subscribed.
        try {
            Map<String, Object> map = getGeneralParam();
            map.put("phoneNumber", phone);
            map.put("smsType", type);
            // A null paramsJson skips the copy, leaving only the shared fields, the phone number
            // and the type.
            if (paramsJson != null) {
                Iterator<String> it = paramsJson.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // JSONObject.get returns the value as stored, such as a String, a Number, a
                    // nested JSONObject or JSONObject.NULL, and it is put into the map unchanged.
                    map.put(key, paramsJson.get(key));
                }
            }
            netService.sendSMSCode(NetworkUtils.getRequestBody(map))
                    .compose(NetworkUtils.requestSchedulerHelper(tag))
                    .subscribe(observer);
        } catch (JSONException e) {
        }
    }

    /**
     * 自动登录
     */
    public void autoLogin(String token, Object tag, Observer<Response<LoginEntity>> observer) {
        // The token argument replaces the shared one from UserDataManager, so the request carries
        // the token the caller supplies. loginCityName is whatever LocationManager reports at call
        // time.
        Map<String, Object> map = getGeneralParam();
        map.put("token", token);
        map.put("loginCityName", LocationManager.getInstance().getCityName());
        netService.autoLogin(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 登录
     */
    public void login(String name, String pwd_ver, boolean isEmployee, Object tag, Observer<Response<LoginEntity>> observer) {
        // Employee and other logins differ in keys and path: for isEmployee the map carries
        // loginName and password and posts to crmApp/login; otherwise it carries phoneNumber, upwd
        // and loginType B and posts to sellingMgt/login. Both then add the installation ID and the
        // current city name.
        Map<String, Object> map = getGeneralParam();
        if (isEmployee) {
            map.put("loginName", name);
            map.put("password", pwd_ver);

        } else {
            map.put("phoneNumber", name);
            map.put("upwd", pwd_ver);
            map.put("loginType", "B");
        }
        // userUuid is the installation ID from EquipmentInfoUtils, the same value loginSMS,
        // register, logout and loginStateCheck send.
        map.put("userUuid", EquipmentInfoUtils.getInstalltionID(MyApp.CONTEXT));
        map.put("loginCityName", LocationManager.getInstance().getCityName());
        netService.login(isEmployee ? "crmApp/login" : "sellingMgt/login", NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 短信验证码登录
     */
    public void loginSMS(String name, String pwd_ver, Object tag, Observer<Response<LoginEntity>> observer) {
        // Posts to the same sellingMgt/login path as a non-employee password login, but with
        // loginType A and the code under smsPwd; the number goes under both phoneNumber and
        // loginName.
        Map<String, Object> map = getGeneralParam();
        map.put("phoneNumber", name);
        map.put("loginName", name);
        map.put("userUuid", EquipmentInfoUtils.getInstalltionID(MyApp.CONTEXT));
        map.put("loginType", "A");
        map.put("smsPwd", pwd_ver);
        map.put("loginCityName", LocationManager.getInstance().getCityName());
        netService.login("sellingMgt/login", NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 上传照片
     *
     * @param path     图片路径
     */
    public void uploadPhoto(int type, String path, Object tag, Observer<Response<UploadPhotoEntity>> subscibe) {
        // Decodes the file and re-encodes it as JPEG at quality 100, then hands the bytes to the
        // byte-array overload, which compresses them again by type. BitmapFactory.decodeFile
        // returns null for a missing or undecodable file, so path must name a readable image.
        Bitmap bmp = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        uploadPhoto(type, baos.toByteArray(), tag, subscibe);
    }

    /**
     * 上传照片
     *
     * @param imageBytes 图片BYTE
     */
    public void uploadPhoto(int type, byte[] imageBytes, Object tag, Observer<Response<UploadPhotoEntity>> subscibe) {
        // Wraps the bytes from FileUtils.compressImage in a multipart part named myfile whose file
        // name is the current millisecond count plus .jpg. The form map is built here instead of
        // by getGeneralParam, so only token, departmentId and the optional reservateTime travel
        // with the file.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"),
                FileUtils.compressImage(imageBytes, type));
        MultipartBody.Part file = MultipartBody.Part.createFormData("myfile", System.currentTimeMillis() + ".jpg",
                requestFile);
        Map<String, String> map = new HashMap<>();
        map.put("token", UserDataManager.getInstance().getToken());
        // getLoginData() is dereferenced directly, so this overload needs login data to be
        // present.
        map.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
        // reservateTime comes from UserDataManager's cached string and is added only when that
        // string is non-empty.
        if (!TextUtils.isEmpty(UserDataManager.getInstance().getCacheString()))
            map.put("reservateTime", UserDataManager.getInstance().getCacheString());
        netService.uploadPhoto(map, file)
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(subscibe);
    }

    /**
     * 上传照片带返回值：图片URL、hashValue
     */
    public void uploadPhotoGetImage(int type, String path, Object tag, Observer<Response<GetImageUrlEntity>> subscibe) {
        // Same decode and re-encode step as the path overload of uploadPhoto, feeding the byte
        // overload that chains a second request for the image address.
        Bitmap bmp = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        uploadPhotoGetImage(type, baos.toByteArray(), tag, subscibe);
    }


    /**
     * Runs two requests in sequence: upload the image, then send the returned url as realPath to
     * getImageUrl. The observer sees only the second response, with the upload hash copied in;
     * compose wraps the whole chain, so an error from either request reaches the same observer.
     */
    public void uploadPhotoGetImage(int type, byte[] imageBytes, Object tag, Observer<Response<GetImageUrlEntity>> subscibe) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"),
                FileUtils.compressImage(imageBytes, type));
        MultipartBody.Part file = MultipartBody.Part.createFormData("myfile", System.currentTimeMillis() + ".jpg",
                requestFile);
        Map<String, String> map = new HashMap<>();
        map.put("token", UserDataManager.getInstance().getToken());
        map.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
        if (!TextUtils.isEmpty(UserDataManager.getInstance().getCacheString()))
            map.put("reservateTime", UserDataManager.getInstance().getCacheString());
        Observable<Response<UploadPhotoEntity>> uploadPhotoEntityObservable = netService.uploadPhoto(map, file);
        // A one-element array is used because the anonymous classes below may only capture
        // effectively final locals; each call creates its own holder, so two uploads running at
        // once do not overwrite each other's hash.
        final String[] uploadHash = new String[1];
        uploadPhotoEntityObservable
                .flatMap(new Function<Response<UploadPhotoEntity>, ObservableSource<Response<GetImageUrlEntity>>>() {
                    @Override
                    public ObservableSource<Response<GetImageUrlEntity>> apply(Response<UploadPhotoEntity> uploadPhotoEntity) throws Exception {
                        // The upload's hash is kept in the per-call uploadHash holder because the next step
                        // only receives the second response. doOnNext below copies it onto that
                        // result, and only when it is non-empty.
                        uploadHash[0] = uploadPhotoEntity.getResult().getHashValue();
                        // This map is built from getGeneralParam when the upload response arrives,
                        // so its token is read then, not when uploadPhotoGetImage was called. If
                        // getResult() is null the call throws and the stream ends with an error.
                        Map<String, Object> map = getGeneralParam();
                        map.put("realPath", uploadPhotoEntity.getResult().getUrl());
                        return netService.getImageUrl(NetworkUtils.getRequestBody(map));
                    }
                })
                .doOnNext(new Consumer<Response<GetImageUrlEntity>>() {
                    @Override
                    public void accept(Response<GetImageUrlEntity> getImageUrlEntity) throws Exception {
                        if (!TextUtils.isEmpty(uploadHash[0])) {
                            getImageUrlEntity.getResult().setHashValue(uploadHash[0]);
                        }

                    }
                })
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(subscibe);
    }


    /**
     * 获取开发协销用户
     */
    public void getDevelopUserInfoList(String phoneNumber, int ctPage, Object tag, Observer<Response<DevelopUserInfoEntity>> observer) {
        // Filters by phoneNumber with fixed 10-row pages; an empty or null phoneNumber is still
        // put and sent.
        Map<String, Object> map = getGeneralParam();
        map.put("phoneNumber", phoneNumber);
        map.put("ctPage", ctPage + "");
        map.put("pageSize", "10");
        netService.getDevelopUserInfoList(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取分类列表
     */
    public void getPhoneNumberRuleList(Object tag, Observer<Response<List<PhoneNumberRuleListEntity>>> observer) {
        // The result is a bare list rather than a wrapper entity, and the CheckLogin transformer
        // is used, while getPhoneNumberTypeSelect uses the plain one.
        Map<String, Object> map = getGeneralParam();
        netService.getPhoneNumberRuleList(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取号码类型所有信息
     */

    public void getPhoneNumberTypeSelect(Object tag, Observer<Response<List<PhoneNumberTypeSelectEntity>>> observer) {
        // Shared fields only; the plain transformer delivers the type list.
        Map<String, Object> map = getGeneralParam();
        netService.getPhoneNumberTypeSelect(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 获取可选号码
     */

     public void getPhoneNumberRangeList(String mProvinceNumberStr,String mCityNumberStr,String mTypeNumberStr,Object tag, Observer<PhoneNumberRangeEntity> observer) {
        // Each filter is added only when non-empty, so passing null or empty for all three sends
        // just the shared fields. The observer takes a bare PhoneNumberRangeEntity, not a Response
        // wrapper, unlike almost every other method here.
        Map<String, Object> map = getGeneralParam();
        if (!TextUtils.isEmpty(mProvinceNumberStr)) map.put("provinceNumber", mProvinceNumberStr);
        if (!TextUtils.isEmpty(mCityNumberStr)) map.put("cityNumber", mCityNumberStr);
        if (!TextUtils.isEmpty(mTypeNumberStr)) map.put("baseType", mTypeNumberStr);
        netService.getPhoneNumberRangeList(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取可使用的套餐列表
     *
     * @param phoneNumber
     * @param provinceNumber
     * @param cityNumber
     * @param gradeId
     */
    public void getPackageList(String phoneNumber, String provinceNumber, String cityNumber, String gradeId, String prepare, String baseType, Object tag, Observer<Response<PackageListEntity>> observer) {
        // CRM users go to crmApp/getUsedProdOfferList and others to
        // acceptBusiness/getUsableProdOfferList. Page 1 with pageSize 200 requests the list in one
        // go, so at most 200 offers come back.
        Map<String, Object> param = getGeneralParam();
        // sourceSite is overwritten from the login type, and the path chosen at the end reads
        // isCrm() again, so body and path follow the same state; the CRM branch also adds
        // employeeId from the login data.
        param.put("sourceSite", UserDataManager.getInstance().isCrm() ? "CRM" : "YYT");
        if (UserDataManager.getInstance().isCrm()) {//CRM 不传 token
            param.remove("token");
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        param.put("phoneNumber", phoneNumber);
        param.put("provinceNumber", provinceNumber);
        param.put("cityNumber", cityNumber);
        param.put("gradeId", gradeId);
        param.put("ctPage", "1");
        param.put("pageSize", "200");
        param.put("prepare", prepare);
        param.put("baseType", baseType);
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
        // Sends only the number and the shared fields; unlike submitSIMOccupy it adds no CRM
        // fields.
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
        // For CRM users sourceSite becomes CRM and employeeId is added while the token is kept,
        // unlike getPackageList, which removes it.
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
        // One of several submitOpenCardOrder overloads that post to the same NetService call. The
        // booleans are sent as inverted text flags: true becomes 0 and false becomes 1, so
        // isHandWrite true sends 0, and isConvert and isWhite follow the same rule. sex is M only
        // for the exact string 男 and F for anything else, null included.
        Map<String, Object> param = getGeneralParam();
        param.put("isHandWrite", isHandWrite ? "0" : "1");
        param.put("customername", customerName);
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
        // orderType C and baseType CTCC are fixed here, since this overload takes no baseType
        // argument.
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
        // yytOrderId is sent only when non-empty; every other argument is put even when null or
        // empty.
        if (!TextUtils.isEmpty(yytOrderId)) {
            param.put("yytOrderId", yytOrderId);
        }
        // version is the app's versionName read from MyApp.CONTEXT at send time.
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
        // Differs from the boolean overload by taking isHandWrite as ready-made text, sent
        // unchanged, and by adding photo4, livingUrl and prePay. isConvert and isWhite still map
        // true to 0 and false to 1.
        Map<String, Object> param = getGeneralParam();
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
        // photo3 and photo4 travel with their hash values only when the photo is non-empty, while
        // photo1, photo2, livingUrl, photo6 and their hashes are put even when empty. sex uses the
        // same 男 test as the other overloads, and every fee is passed through as text.
        Map<String, Object> param = getGeneralParam();
        param.put("isHandWrite", isHandWrite);
        param.put("customername", customerName);
        param.put("sex", "男".equals(sex) ? "M" : "F");
        param.put("addr", addr);
        param.put("idnumber", idNumber);
        param.put("photo1", photo1);
        param.put("photo2", photo2);
        if (!TextUtils.isEmpty(photo3)) {
            param.put("photo3", photo3);
            param.put("hashValue3", hashValue3);
        }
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
        // This put replaces the fixed CTCC stored earlier under baseType, so the argument is what
        // gets sent, even when it is null.
        param.put("baseType", baseType);
        // payState T is added only for paid orders; an unpaid order sends no payState key at all.
        if (isPaid) {
            param.put("payState", "T");
        }
        if (!TextUtils.isEmpty(signUrl)) {
            param.put("signUrl", signUrl);
        }
        if (!TextUtils.isEmpty(userWishType)) {
            param.put("userWishType", userWishType);
        }
        // The CRM block runs last, so its sourceSite CRM replaces the shared YYT; the token stays
        // in the map.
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
        // Single-number variant: isHandWrite is fixed at 0, shareType B is added, and there are no
        // sex, addr or living-photo fields. As in the fuller overload, the baseType argument
        // replaces the fixed CTCC put earlier, and payState T appears only when isPaid is true.
        Map<String, Object> param = getGeneralParam();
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
        // Shared fields only, through the CheckLogin transformer.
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
        // CRM users page with numberPage and send firstFlag A and employeeId to
        // crmApp/getCrmUsedPhoneList; others page with ctPage to acceptBusiness/getNumberForOrder.
        // For page 3 a CRM body carries numberPage 3 and no ctPage, and the reverse for others.
        // baseType is dropped when empty, but the other filters are put as given, null included.
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", UserDataManager.getInstance().isCrm() ? "CRM" : "YYT");
        param.put("pageSize", "10");
        if (UserDataManager.getInstance().isCrm()) {
            param.put("firstFlag", "A");
            param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
            param.put("numberPage", page + "");
        } else {
            param.put("ctPage", page + "");
        }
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
        // Uses the same two paths as getPhoneNumberList, but filters by ruleType when it is
        // non-empty and by gradeType otherwise, never both; with ruleType empty and gradeType
        // null, gradeType is still put with null. It uses the plain transformer, and its CRM
        // branch keeps the token.
        Map<String, Object> param = getGeneralParam();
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
        if (TextUtils.isEmpty(ruleType)) {
            param.put("gradeType", gradeType);
        } else {
            param.put("ruleType", ruleType);
        }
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
        // payFlag and userName are passed through unchanged; pages hold 10 rows.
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
        // searchType picks the key for searchValue: 0 phoneNumber, 1 baseType, 2 customerName, 3
        // userName; any other value adds no search key. For type 1 the names 电信 and 联通 become CTCC
        // and CUCC, and any other text, such as CTCC itself, goes through unchanged.
        Map<String, Object> param = getGeneralParam();

        param.put("state", state);
        if (searchType == 0) {
            param.put("phoneNumber", searchValue);
        } else if (searchType == 1) {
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
        // Same searchType mapping as getMyBusinessHallUserDate, but sourceSite is CRM and
        // employeeId is added without checking isCrm(), so login data must be present; the token
        // stays, and the plain transformer is used.
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", "CRM");
        param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        param.put("state", state);
        if (searchType == 0) {
            param.put("phoneNumber", searchValue);
        } else if (searchType == 1) {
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
        // phoneNumber filters the list; 10 rows per page.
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
        // infoType is passed through unchanged; the result goes through the plain transformer.
        Map<String, Object> param = getGeneralParam();
        param.put("infoType", infoType);
        netService.getMessageCenterDate(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * The token stays only when the user is logged in and holds a non-empty token; otherwise the
     * key is removed, so a guest body has no token key instead of a null one. recommendNumber
     * travels under phoneNumber.
     */
    public void getHomeRecommendList(int page, String recommendNumber, Object tag, Observer<Response<HomeRecommendEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        String token = UserDataManager.getInstance().getToken();
        if (UserDataManager.getInstance().isLogined() && !TextUtils.isEmpty(token)) {
            param.put("token", token);
        } else {
            param.remove("token");
        }
        param.put("ctPage", page+"");
        param.put("pageSize", "10");
        param.put("phoneNumber", recommendNumber);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<HomeRecommendEntity>> observable = netService.getHomeRecommendList(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * isNotReady true sends state as an empty string and false sends Z; the key is present either
     * way.
     */
    public void getScheduleData(int page, String number, boolean isNotReady, Object tag, Observer<Response<ScheduleEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", number);
        param.put("ctPage", page+"");
        param.put("pageSize", "10");
        param.put("state", isNotReady ? "" : "Z");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<ScheduleEntity>> observable = netService.getScheduleData(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * Shares its NetService call with getAgentCanWithdrawList; only payStatus differs, B here and
     * D there.
     */
    public void getCanWithdrawList(Object tag, Observer<Response<CanWithdrawListEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("payStatus", "B");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<CanWithdrawListEntity>> observable = netService.getCanWithdrawList(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * Same endpoint as getCanWithdrawList with payStatus D.
     */
    public void getAgentCanWithdrawList(Object tag, Observer<Response<CanWithdrawListEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("payStatus", "D");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<CanWithdrawListEntity>> observable = netService.getCanWithdrawList(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * The observer receives a raw Response with no typed result; awardId and payOrderId go as
     * given.
     */
    public void submitWithdrawApply(String awardId, String payOrderId, Object tag, Observer<Response> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("awardId", awardId);
        param.put("payOrderId", payOrderId);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response> observable = netService.submitWithdrawApply(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * Marked deprecated; still sends awardId alone to its own NetService call with the CheckLogin
     * transformer.
     */
    @Deprecated
    public void submitAgentWithdrawApply(String awardId, Object tag, Observer<Response> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("awardId", awardId);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response> observable = netService.submitAgentWithdrawApply(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * topNum 10 limits the ranking to ten entries; getCostRankingData uses the same limit.
     */
    public void getUserRankingData(Object tag, Observer<Response<UserRankingEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("topNum", "10");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<UserRankingEntity>> observable = netService.getUserRankingData(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * Same body as getUserRankingData, sent to the cost ranking call.
     */
    public void getCostRankingData(Object tag, Observer<Response<CostRankingEntity>> observer){
        Map<String, Object> param = getGeneralParam();
        param.put("topNum", "10");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<CostRankingEntity>> observable = netService.getCostRankingData(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * Server keys differ from the argument names: the content goes under contents, the phone under
     * rname and the tag under remark.
     */
    public void submitFeedback(String feedbackContent, String feedbackPhone, String feedbackTag, Object tag, Observer<Response> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("contents", feedbackContent);
        param.put("rname", feedbackPhone);
        param.put("remark", feedbackTag);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response> observable = netService.submitFeedback(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * page arrives as text and is put as is, unlike methods that take an int and convert it.
     */
    public void getBusinessHallMessageDate(String type, String page, Object tag, Observer<Response<MessageEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("type", type);
        param.put("ctPage", page);
        param.put("pageSize", "10");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<MessageEntity>> observable = netService.getBusinessHallMessageDate(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * Same body as getBusinessHallMessageDate, sent to the agent message call.
     */
    public void getAgentMessageDate(String type, String page, Object tag, Observer<Response<MessageEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("type", type);
        param.put("ctPage", page);
        param.put("pageSize", "10");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<MessageEntity>> observable = netService.getAgentMessageDate(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * No paging fields, and the plain transformer rather than CheckLogin.
     */
    public void getAgentHomeMessageDate(Object tag, Observer<Response<MessageEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<MessageEntity>> observable = netService.getAgentHomeMessageDate(body);
        observable.compose(NetworkUtils.requestSchedulerHelper(tag)).subscribe(observer);
    }

    /**
     * orderType B and isConvert 1 are fixed; the result is a RechargeOrderEntity delivered through
     * the CheckLogin transformer.
     */
    public void submitRechargeOrder(String phoneNumber, String money, Object tag, Observer<Response<RechargeOrderEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("bundleFee", money);
        // money is sent as bundleFee.
        param.put("phoneNumber", phoneNumber);
        param.put("orderType", "B");
        param.put("isConvert", "1");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<RechargeOrderEntity>> observable = netService.submitRechargeOrder(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * 提交充值接口
     */
    public void submitPayPlatform(String orderPrice, boolean isWX, String payType, String orderId, String userId, String awardId, Object tag, Observer<Response<PayOrderEntity>> observer) {
        // isWX picks payChannel A, else B. TRANSSEQ is System.currentTimeMillis() put as a Long,
        // not text, and CLIENTIP is the device address from EquipmentInfoUtils at call time;
        // ENCRYPTTYPE, AMOUNTTYPE and GATEWAY are fixed.
        Map<String, Object> param = getGeneralParam();
        String payChannel = isWX ? "A"/*微信*/ : "B";/*支付宝*/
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
    public void submitPayPlatform(String orderPrice, String payChannel, String payType, String orderId, String userId, String awardId, Object tag, Observer<Response<PayOrderEntity>> observer) {
        // Same body as the isWX overload, but payChannel comes straight from the caller, so values
        // other than A and B can be sent. Both overloads post to acceptBusiness/saveRechargeRcord
        // even for CRM users, who only gain sourceSite and employeeId.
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
        // CRM users post to crmApp/submitOrder, with order details read from CRMManager's current
        // request, so that request and its servInfo must be filled before the call; everyone else
        // posts to acceptBusiness/saveRechargeRcord.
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
            // BIZORDERAMOUNT, COMMODITYNAME, PHONENUMBER, crmPrepareInfoId and iccid are copied
            // from the CRM order in progress rather than passed as arguments.
            param.put("BIZORDERAMOUNT", CRMManager.getInstance().getRequest().getServInfo().getTotalPayFee());
            param.put("COMMODITYNAME", CRMManager.getInstance().getRequest().getServInfo().getProdOfferName());
            param.put("PHONENUMBER", CRMManager.getInstance().getRequest().getServInfo().getPhoneNumber());
            param.put("crmPrepareInfoId", CRMManager.getInstance().getRequest().getCrmPrepareInfoId());
            param.put("iccid", CRMManager.getInstance().getRequest().getServInfo().getIccid());
        }
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<PayOrderEntity>> observable = netService.submitPayPlatform(UserDataManager.getInstance().isCrm() ? "crmApp/submitOrder" : "acceptBusiness/saveRechargeRcord", body);
        observable.compose(NetworkUtils.requestSchedulerHelper(tag)).subscribe(observer);
    }

    /**
     * 提交奖励提现接口
     */
    public void submitRewardWithdrawCashApply(String orderPrice, String sqPrice, String shPrice, String awardId, String username, String bankNumber, String registerBank, String awardType, Object tag, Observer<Response<PayOrderEntity>> observer) {
        // payChannel C and payType D are fixed; the holder, card number and bank go under
        // userName, bankCard and bankName, and yytOrderId, yytUserId and MERCHANTOUTURL are sent
        // as empty strings. awardType is added only when non-empty, and no TRANSSEQ is set, unlike
        // submitPayPlatform.
        Map<String, Object> param = getGeneralParam();
        param.put("orderFee", orderPrice);
        param.put("sqFee", sqPrice);
        param.put("shFee", shPrice);
        String payChannel = "C";
        param.put("payChannel", payChannel);
        param.put("userName", username);
        param.put("bankCard", bankNumber);
        param.put("bankName", registerBank);
        param.put("payType", "D");
        param.put("awardId", awardId);
        if (!TextUtils.isEmpty(awardType)){
            param.put("awardType", awardType);
        }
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
     * 提交奖励提现接口(微信)
     */
    public void submitWechatRewardWithdrawCashApply(String orderPrice, String sqPrice, String shPrice, String awardId, String weixinName, String weixinAccount, String awardType, Object tag, Observer<Response<PayOrderEntity>> observer) {
        // Counterpart of submitRewardWithdrawCashApply using payChannel A with weixinName and
        // weixinAccount instead of bank fields; appType is overwritten with lower-case android.
        Map<String, Object> param = getGeneralParam();
        param.put("orderFee", orderPrice);
        param.put("appType", "android");
        param.put("payChannel", "A");
        param.put("weixinName", weixinName);
        param.put("weixinAccount", weixinAccount);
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
        // The code goes under smsPwd next to the phone number; the plain transformer is used.
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phone);
        param.put("smsPwd", code);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<RealNameSMSVerifyEntity>> observable = netService.submitRealNameSMSVerify(body);
        observable.compose(NetworkUtils.requestSchedulerHelper(tag)).subscribe(observer);
    }

    /**
     * 提交当前用户实名提交接口
     */
    public void submitUserRealName(String phoneNumber, String username, String idnumber, String photo1, String photo2, String photo3, Object tag, Observer<Response<RealNameSaveUserInfoEntity>> observer) {
        // The name travels under lower-case username and the ID under idNumber; the three photo
        // references are passed as given.
        Map<String, Object> param = getGeneralParam();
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
        // Keys carry an idnumber prefix, idnumberCard, idnumberName and idnumberAddr, unlike the
        // idNumber key used by other calls.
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
        // Server keys differ from argument names: selectAgentID goes to deptName, agentCode to
        // yytCode, areaCode to cityNumber, UserNumber to idNumber, imageUrl1 and imageUrl2 to
        // photoa and photob, and userPhotoB to photo6. personName is sent twice, as userName and
        // idNumberName; pwdType B matches saveNewPassword.
        Map<String, Object> param = getGeneralParam();
        param.put("deptName", selectAgentID);
        param.put("provinceNumber", provinceCode);
        param.put("cityNumber", areaCode);
        param.put("yytCode", agentCode);
        param.put("phoneNumber", phone);
        param.put("smsPwd", code);//验证码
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
        param.put("userUuid", EquipmentInfoUtils.getInstalltionID(MyApp.CONTEXT));
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<RegisterEntity>> observable = netService.register(body);
        observable.compose(NetworkUtils.requestSchedulerHelper(tag)).subscribe(observer);
    }

    /**
     * type goes under baseType.
     */
    public void getPhoneNumberExpensesInfo(String phoneNumber, String type, Object tag, Observer<Response<PhoneNumberExpensesInfoEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        param.put("baseType", type);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<PhoneNumberExpensesInfoEntity>> observable = netService.getPhoneNumberExpensesInfo(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * Sends baseType; the overload below omits that key. Both put sourceSite YYT.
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
     * Same as the overload above without baseType.
     */
    public void getPrepayNumberInfo(String phoneNumber, Object tag, Observer<Response<PrepayNumberInfoEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", "YYT");
        param.put("phoneNumber", phoneNumber);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<PrepayNumberInfoEntity>> observable = netService.getPrepayNumberInfo(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * Deprecated; pages by current with 10 rows.
     */
    @Deprecated
    public void getNotTransfer(String phoneNumber, int current, Object tag, Observer<Response<NotTransferEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        param.put("ctPage", current + "");
        param.put("pageSize", "10");
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<NotTransferEntity>> observable = netService.getNotTransfer(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

    /**
     * Deprecated; agentId is sent under deptName.
     */
    @Deprecated
    public void getTransfer(String phoneNumber, String agentId, int current, Object tag, Observer<Response<TransferEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        param.put("ctPage", current + "");
        param.put("pageSize", "10");
        param.put("deptName", agentId);
        RequestBody body = NetworkUtils.getRequestBody(param);
        Observable<Response<TransferEntity>> observable = netService.getTransfer(body);
        observable.compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag)).subscribe(observer);
    }

  /**
   * 获取转赠给我的列表
   */
  @Deprecated
  public void getTransferredToMe(String phoneNumber, int page, Object tag, Observer<Response<NotTransferEntity>> observer) {
    // Deprecated; page is turned into text and pages hold 10 rows.
    Map<String, Object> param = getGeneralParam();
    param.put("phoneNumber", phoneNumber);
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
    // isAssigned and deptName are passed through unchanged, null included.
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
    // 10 rows per page, filtered by phoneNumber.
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
    // Fetches page 1 with 200 rows, so at most 200 child halls come back.
    Map<String, Object> param = getGeneralParam();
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
    // The paging keys ctPage 1 and pageSize 30 go out along with the transfer submission.
    Map<String, Object> param = getGeneralParam();
    param.put("phoneNumber", phoneNumber);
    param.put("departmentId", departmentId);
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
    // userType comes from the login data, which must be present; month, phoneNumber and hisState
    // are each left out when empty, so a blank filter sends no key.
    Map<String, Object> param = getGeneralParam();
    param.put("sourceSite", "YYT");
    param.put("userType", UserDataManager.getInstance().getLoginData().getUserType());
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
    // systemType android, as in getUpdateDate.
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
    // Shared fields only.
    Map<String, Object> param = getGeneralParam();
    netService.getUserInfo(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 提交个人信息
   */
  public void submitUserInfo(String userName, String phoneNumber, String provinceNumber, String cityNumber, String weixinAccount, String weixinName, String alipayAccount, String alipayName, String smsPwd, Object tag, Observer<Response> observer) {
    // Every field, smsPwd included, is sent only when non-empty, so an empty argument leaves its
    // key out rather than clearing the stored value; a call with every argument blank sends just
    // the shared fields.
    Map<String, Object> param = getGeneralParam();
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
    // Shared fields only, through the CheckLogin transformer.
    Map<String, Object> param = getGeneralParam();
    netService.getEarnings(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取账户信息
   */
  public void getAccountData(Object tag, Observer<Response<AccountEntity>> observer) {
    // Shared fields only, through the plain transformer.
    Map<String, Object> param = getGeneralParam();
    netService.getAccountData(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelper(tag))
        .subscribe(observer);
  }

  /**
   * 获取发展用户数
   */
  public void getDevelopUserData(Object tag, Observer<Response<String>> observer) {
    // employeeId is read from the login data for CRM and YYT users alike, so login data must be
    // present; the result is raw text.
    Map<String, Object> param = getGeneralParam();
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
    // Both codes are put as given.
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
    // payStatusFlag A with page 1 of 500 fetches up to 500 items in one request.
    Map<String, Object> param = getGeneralParam();
    param.put("payStatusFlag", "A");
    param.put("awardType", awardType);
    param.put("ctPage", "1");
    param.put("pageSize", "500");
    netService.getRewardWithdrawCashList(NetworkUtils.getRequestBody(param))
        .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
        .subscribe(observer);
  }

  /**
   * 获取奖励提款历史记录
   */
  public void getRewardWithdrawCashHistoryList(String awardType, String page, String payStatus, String payChannel, String month, Object tag, Observer<Response<RewardWithdrawCashHistoryEntity>> observer) {
    // All filters are put as given, and payChannel goes under the key payChanel.
    Map<String, Object> param = getGeneralParam();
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
    // The amounts, card number, holder name and payType are passed as text; the result is a
    // WithdrawCashHintEntity.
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
    // openId and weixinName go as given with the shared token.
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
    // Posts to the appPay path under RequestConstant.PAY_BASE_URL, a full address rather than a
    // path under BASE_URL. TRANSSEQ and MAC come from the caller; CRM users add crmType A3,
    // sourceSite CRM and employeeId.
    Map<String, Object> param = getGeneralParam();
    param.put("GATEWAYTYPE", "APP");
    param.put("TRANSSEQ", transSeq);
    param.put("MAC", mac);
    param.put("APPTYPE", "A");
    param.put("edition", "A");
    if (UserDataManager.getInstance().isCrm()) {
      param.put("crmType", "A3");
      param.put("sourceSite", "CRM");
      param.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
    }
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
    // Same address as getWechatData, but crmType and sourceSite come from the caller and no
    // employeeId is added, so login data is not read; it uses the CheckLogin transformer.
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
    // The caller's token replaces the shared one, and shareType is added; no crmType is sent.
    Map<String, Object> param = getGeneralParam();
    param.put("GATEWAYTYPE", "APP");
    param.put("TRANSSEQ", transSeq);
    param.put("MAC", mac);
    param.put("APPTYPE", "A");
    param.put("edition", "A");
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
    // Same shape as getWechatData without APPTYPE, posting to the apay path under PAY_BASE_URL;
    // CRM users get the same three extra fields.
    Map<String, Object> param = getGeneralParam();
    param.put("GATEWAYTYPE", "APP");
    param.put("TRANSSEQ", transSeq);
    param.put("MAC", mac);
    param.put("edition", "A");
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
    // Looks up a payment by TRANSSEQ under PAY_BASE_URL; the shared token travels along.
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
    // callLog1 to callLog3 are included only when non-empty, while the photo keys are put even
    // when empty.
    Map<String, Object> param = getGeneralParam();
    param.put("isHandWrite", isHandWrite);
    param.put("phoneNumber", phoneNumber);
    param.put("newIccid", newIccid);
    param.put("idNumber", idNumber);
    param.put("customerName", customerName);
    param.put("photo1", photo1);
    param.put("photo2", photo2);
    param.put("photo3", photo3);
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
    // Adds living-photo and hash fields to the plain variant; photo4 and hashValue4 are added
    // together only when photo4 is non-empty, so a hashValue4 without a photo4 is dropped.
    Map<String, Object> param = getGeneralParam();
    param.put("isHandWrite", isHandWrite);
    param.put("phoneNumber", phoneNumber);
    param.put("newIccid", newIccid);
    param.put("idNumber", idNumber);
    param.put("customerName", customerName);
    param.put("photo1", photo1);
    param.put("photo2", photo2);
    param.put("photo3", photo3);
    param.put("hashValue1", hashValue1);
    param.put("hashValue2", hashValue2);
    param.put("hashValue3", hashValue3);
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
    // Shared fields only; the observer gets a raw Response.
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
    // pwdType B is fixed, matching register; it uses the plain transformer.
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
    // page arrives as text; infoType is passed through.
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
    // id goes as given.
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
    // page arrives as text, 10 rows per page.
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
    // Every filter is put as given, empty or null included.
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
    // Removes the token, sets sourceSite CRM with firstFlag B and employeeId, and uses the plain
    // transformer; the CRM branch of getPhoneNumberList sends firstFlag A instead.
    Map<String, Object> param = getGeneralParam();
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





    /**
     * For CRM users the id goes under id with departmentId and employeeId; otherwise the same
     * argument is sent as phoneNumber.
     */
    public void getUserDetails(String id, Object tag, Observer<Response<UserDetailsEntity>> observer){
        Map<String, Object> params = getGeneralParam();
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
     * Sends CRM fields without checking isCrm(), so login data must be present; the observer
     * receives YytOrderInfoBean directly.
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

    /**
     * phoneNumber goes as given.
     */
    public void getBusinessHallDetails(String phoneNumber, Object tag, Observer<Response<BusinessHallDetailsEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("phoneNumber",phoneNumber);
        netService.getBusinessHallDetails(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * Page 1 of 10 only, so at most 10 matches for the name; type goes under assignType.
     */
    public void getBusinessHallList(String name, String type, Object tag, Observer<Response<BusinessHallListEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("assignType",type);
        params.put("deptName",name);
        params.put("ctPage","1");
        params.put("pageSize","10");
        netService.getBusinessHallList(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * type goes under assignType, the same key getBusinessHallList uses.
     */
    public void submitTransfer(String phoneNumber, String departmentId, String type, Object tag, Observer<Response<TransferHandleResultEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("assignType",type);
        params.put("phoneNumber",phoneNumber);
        params.put("departmentId",departmentId);
        netService.submitTransfer(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * type goes under examineState; ctPage arrives as text.
     */
    public void getRealNameList(String type, String phoneNumber, String ctPage, Object tag, Observer<Response<RealNameListEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("examineState", type);
        params.put("phoneNumber", phoneNumber);
        params.put("ctPage", ctPage);
        params.put("pageSize", "10");
        netService.getRealNameList(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * sourceSite YYT is put explicitly; yytOrderId and the other arguments are sent as given, even
     * when empty.
     */
    public void submitRealNameInfo(String isHandWrite, String yytOrderId,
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
        params.put("yytOrderId", yytOrderId);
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
     * awardType E with page 1 of 500.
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
     * Type A share address. CRM users post to crmApp/getShareAddress with department and employee
     * IDs; others post to share/getShareAddress. The CRM block runs after the YYT put, so its
     * sourceSite wins.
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
        netService.getOpenCardShare(UserDataManager.getInstance().isCrm() ? "crmApp/getShareAddress" : "share/getShareAddress",NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * Type B variant that adds the phone number; the CRM handling is the same as above.
     */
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

    /**
     * isRA is added as A only when the isRA argument is false; true leaves the key out.
     * phoneNumber and departmentId are optional.
     */
    public void verificationPhoneNumberReservationCertificateInfo(String name,
                                                                  String certificate,
                                                                  boolean isRA,
                                                                  String phoneNumber,
                                                                  String departmentId,
                                                                  Object tag, Observer<Response> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("idCardName", name);
        params.put("idCardNo", certificate);
        if (!isRA) {
            params.put("isRA", "A");
        }
        if (!TextUtils.isEmpty(phoneNumber)){
            params.put("phoneNumber", phoneNumber);
        }
        if (!TextUtils.isEmpty(departmentId)) {
            params.put("departmentId", departmentId);
        }

        if (UserDataManager.getInstance().isCrm()) {
            params.put("sourceSite", "CRM");
            // In the CRM case the logged-in department id replaces any departmentId passed
            // in above, so this block must stay after those puts. It also drops isRA and any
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
     * shareB B is fixed.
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

    /**
     * Arguments map to other keys: numberOfSegment to phoneNumber, operator to baseType and isCold
     * to segment.
     */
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
     * sourceSite YYT only.
     */
    public void getPreemptionCount(Object tag, Observer<Response<PreemptionCountEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("sourceSite", "YYT");
        netService.getPreemptionCount(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * Builds one param per entry: when getYytExcreditConfig() is non-null, prepay and preDuration
     * come from that config through String.valueOf; otherwise the entry's own prepay and
     * preDuration are used. The list is put as objects, and an empty input sends an empty
     * phoneNumberList.
     */
    public void checkPreemptionPhoneNumber(List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> list,
                                                 Object tag, Observer<Response<CheckPreemptionPhoneNumberEntity>> observer){
        List<CheckPreemptionPhoneNumberParam> number = new ArrayList<>();
        for (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean entity : list){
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

    /**
     * Same per-entry choice as checkPreemptionPhoneNumber but carrying only preDuration; channel
     * goes under bundleFee and orderType E is fixed.
     */
    public void savePreemptionOrder(List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> list, String channel,
                                           Object tag, Observer<Response<RechargeOrderEntity>> observer){
        List<PreemptionParam> number = new ArrayList<>();
        for (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean entity : list){
            if (entity.getYytExcreditConfig() != null) {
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

    /**
     * Same list build as savePreemptionOrder, without orderType or bundleFee.
     */
    public void preemption(List<PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean> list,
                                 Object tag, Observer<Response<PreemptionEntity>> observer){
        List<PreemptionParam> number = new ArrayList<>();
        for (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean entity : list){
            if (entity.getYytExcreditConfig() != null) {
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
     * id is sent under phoneNumber.
     */
    public void changeRegisterPhoneNumber(String id, Object tag, Observer<Response> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("phoneNumber", id);
        netService.changeRegisterPhoneNumber(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * Shared fields only, plain transformer.
     */
    public void getMoreUserInfo(Object tag, Observer<Response<MoreUserInfoEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        netService.getMoreUserInfo(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * outType carries type; password and verificationCode are each added only when non-empty.
     */
    public void logout(String phoneNumber, String type, String password, String verificationCode, Object tag, Observer<Response> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("phoneNumber", phoneNumber);
        params.put("userUuid", EquipmentInfoUtils.getInstalltionID(MyApp.CONTEXT));
        params.put("outType", type);
        if (!TextUtils.isEmpty(password))   params.put("upwd", password);
        if (!TextUtils.isEmpty(verificationCode))   params.put("smsPwd", verificationCode);
        netService.logout(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * id is sent under isPublic.
     */
    public void getNewNoticeList(String id, Object tag, Observer<Response<List<NewNoticeListEntity>>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("isPublic", id);
        netService.getNewNoticeList(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * id is sent under powerId.
     */
    public void messageReaded(String id, Object tag, Observer<Response> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("powerId", id);
        netService.messageReaded(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * infoType M is fixed; id is added only when non-empty.
     */
    public void getActionCenterList(String id,
                                          Object tag, Observer<Response<ActionCenterListEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("infoType", "M");
        if (!TextUtils.isEmpty(id)) params.put("id", id);
        netService.getActionCenterList(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * type A and appType YYT_Android; getActivityList differs only in type B.
     */
    public void getActivityCount(Object tag, Observer<Response<ActivityDataEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("type", "A");
        params.put("appType", "YYT_Android");
        netService.getActivityData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * Same call as getActivityCount with type B.
     */
    public void getActivityList(Object tag, Observer<Response<ActivityDataEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("type", "B");
        params.put("appType", "YYT_Android");
        netService.getActivityData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * Tagged, plain transformer; the two overloads below differ only in transformer.
     */
    public void getReserveData(Object tag, Observer<Response<ReserveEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        netService.getReserveData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * Untagged, through requestSchedulerHelperIO().
     */
    public void getReserveData(Observer<Response<ReserveEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        netService.getReserveData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperIO())
                .subscribe(observer);
    }

    /**
     * Untagged, through the plain requestSchedulerHelper().
     */
    public void getReserveDataMain(Observer<Response<ReserveEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        netService.getReserveData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelper())
                .subscribe(observer);
    }

    /**
     * The result is raw text.
     */
    public void getWalletData(Object tag , Observer<Response<String>> observer){
        Map<String, Object> params = getGeneralParam();
        netService.getWalletData(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * amount goes as given.
     */
    public void getWalletWithdraw(String amount, Object tag, Observer<Response<WalletWithdrawData>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("amount", amount);

        netService.getWalletWithdraw(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * payType B is fixed.
     */
    public void getWalletWithdrawHint(String sqfee, String shfee,
                                            Object tag, Observer<Response<WalletWithdrawHintEntity>> observer){
        Map<String, Object> params = getGeneralParam();
        params.put("sqFee", sqfee);
        params.put("shFee", shfee);
        params.put("payType", "B");
        netService.getWalletWithdrawHint(NetworkUtils.getRequestBody(params))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //--------------------提现----------------------------------
    public void submitWalletWithdraw(String thisAmount, String addAmount, String addTaxable, String thisTaxable, String realAmount, String count, String orderFee, String shFee, String name, Object tag,
                                     Observer<Response> observer) {
        // payChannel A with payType D; sqFee is filled from orderFee rather than a separate
        // argument, and the amount breakdown fields are passed as given.
        Map<String, Object> param = getGeneralParam();
        param.put("orderFee", orderFee);
        param.put("weixinName", name);
        param.put("payChannel", "A");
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
    
    //------银行卡提现-----------
    public void submitWalletWithdraw(String thisAmount, String addAmount, String addTaxable, String thisTaxable, String realAmount, String count, String orderFee, String shFee, String userName, String bankCard, String bankName, Object tag,
                                     Observer<Response> observer) {
        // Same fields as the overload above, but payChannel C, with userName, bankName and
        // bankCard in place of weixinName.
        Map<String, Object> param = getGeneralParam();
        param.put("orderFee", orderFee);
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
        // awardType E with a month filter, 10 rows per page.
        Map<String, Object> param = getGeneralParam();
        param.put("ctPage", ctPage);
        param.put("month", month);
        param.put("awardType", "E");
        param.put("pageSize", "10");
        netService.getActivityIncomeHistory(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeHistoryEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    /**
     * A month of All sends noPage Y instead of month; any other value, null included, goes under
     * month.
     */
    public void getActivityIncomeHistoryYYT(String ctPage, String month, Object tag, Observer<Response<IncomeHistoryEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("ctPage", ctPage);
        param.put("awardType", "E");
        param.put("pageSize", "10");
        //优逸通多加“Y”不分页
        if ("All".equals(month)) {
            param.put("noPage", "Y");
        } else {
            param.put("month", month);
        }
        netService.getActivityIncomeHistoryYYT(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeHistoryEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    /**
     * awardType B with a month filter.
     */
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
    
    /**
     * pageSize 20 here, unlike the 10 of the other history calls; All is handled as in
     * getActivityIncomeHistoryYYT.
     */
    public void getWalletHistory(int ctPage, String month, Object tag, Observer<Response<WalletHistoryEntity>> observer) {
        Map<String, Object> param = getGeneralParam();
        param.put("ctPage", ctPage + "");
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
        // The caller sets pageSize; awardType E.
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
        // month, fee and awardType are passed as given.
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
        // idList is put as a List object rather than text.
        Map<String, Object> param = getGeneralParam();
        param.put("idList", idList);
        param.put("awardType", awardType);
        param.put("fee", fee);
        netService.transferToWalletNew(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------业务收入列表-------------------------------------------------------------------
    public void getBusinessIncomeList(Object tag, Observer<Response<IncomeEntity>> observer) {
        // awardType B, page 1 of 500.
        Map<String, Object> param = getGeneralParam();
        param.put("awardType", "B");
        param.put("ctPage", "1");
        param.put("pageSize", "500");
        netService.getIncomeList(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------渠道奖励列表-------------------------------------------------------------------
    public void getChannelRewardsList(Object tag, Observer<Response<IncomeEntity>> observer) {
        // awardType C, page 1 of 500.
        Map<String, Object> param = getGeneralParam();
        param.put("awardType", "C");
        param.put("ctPage", "1");
        param.put("pageSize", "500");
        netService.getIncomeList(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    //微信二维码
    public void getWechatQRCodeData(String TRANSSEQ, Object tag, Observer<Response<WechatQRCodeEntity>> observer) {
        // type B and the trade number go to the webPay path under PAY_BASE_URL.
        Map<String, Object> param = getGeneralParam();
        param.put("type", "B");
        //参数为交易流水号
        param.put("TRANSSEQ", TRANSSEQ);
        netService.getWechatQRCodeData(RequestConstant.PAY_BASE_URL + "wxPay/webPay", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<WechatQRCodeEntity>>requestSchedulerHelper(tag))
                .subscribe(observer);
    }
    
    /**
     * Trade number only, posted to the payPrecreate path under PAY_BASE_URL.
     */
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
        // awardType B; All is handled with noPage, and appType is overwritten with YYT_Android.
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
        param.put("appType", "YYT_Android");
        netService.getYYTBusinessIncome(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<YYTBusinessIncomeEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    //优逸通:渠道奖励详情
    public void getChannelRewardDetail(int ctPage, String month, Object tag, Observer<Response<YYTBusinessIncomeEntity>> observer) {
        // awardType C through the same NetService call as getYYTBusinessIncome.
        Map<String, Object> param = getGeneralParam();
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
        // appType YYT_Android, 10 rows per page.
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
        // appType YYT_Android; the observer gets a raw Response.
        Map<String, Object> param = getGeneralParam();
        param.put("appType", "YYT_Android");
        netService.getRecommendCode(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    //优逸通:我的号码段数据
    public void getMyNumberSegmentData(int ctPage, Object tag, Observer<Response<MyNumberSegmentEntity>> observer) {
        // appType YYT_Android and sourceSite YYT, 10 rows per page.
        Map<String, Object> param = getGeneralParam();
        param.put("appType", "YYT_Android");
        param.put("sourceSite", "YYT");
        param.put("ctPage", String.valueOf(ctPage));
        param.put("pageSize", "10");
        netService.getMyNumberSegmentData(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<MyNumberSegmentEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    public void getIncomeStatisticalData(String monthStart, String monthEnd, Object tag, Observer<Response<IncomeStatisticalEntity>> observer) {
        // Both months go as given.
        Map<String, Object> param = getGeneralParam();
        param.put("monthStart", monthStart);
        param.put("monthEnd", monthEnd);
        netService.getIncomeStatisticalData(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<IncomeStatisticalEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    
    //---------------------------------------------------------------------------------------------------------------
    public void getWriteCardNumber(String ctPage, String iccserial, String baseType, String provinceNumber, String cityNumber, Object tag, Observer<Response<WriteCardNumberEntity>> observer) {
        // province and city are optional; iccserial and baseType are always put.
        Map<String, Object> param = getGeneralParam();
        param.put("ctPage", ctPage);
        param.put("pageSize", "10");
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
    public void holdWhiteCardNumber(String phoneNumber, String iccserial, String cityNumber, Object tag, Observer<Response> observer) {
        // All three values go as given.
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        param.put("iccserial", iccserial);
        param.put("cityNumber", cityNumber);
        netService.holdWhiteCardNumber(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    public void releaseWhiteCard(String phoneNumber, String iccserial, Observer<Response> observer) {
        // Untagged, through requestSchedulerHelperIO().
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
        param.put("iccserial", iccserial);
        netService.releaseWhiteCard(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperIO())
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    
    public void applyWhiteCardData(String iccserial, Object tag, Observer<Response<WhiteCradWriteApplyEntity>> observer) {
        // Replaces the shared token with UserDataManager's auth token; the next two calls do the
        // same, getWhiteCardResource does not.
        Map<String, Object> param = getGeneralParam();
        param.put("token", UserDataManager.getInstance().getAuthToken());
        param.put("iccserial", iccserial);
        netService.applyWhiteCardData(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<WhiteCradWriteApplyEntity>>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    
    public void getWhiteCardData(String iccserial, String xIccserial, String random, String fromCityNumber, String toCityNumber, Object tag, Observer<Response<WhiteCradWriteDataEntity>> observer) {
        // xIccserial goes under lower-case xiccserial.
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
        // writeSuccess true sends writeState A, false sends B.
        Map<String, Object> param = getGeneralParam();
        param.put("token", UserDataManager.getInstance().getAuthToken());
        param.put("iccid", iccid);
        param.put("iccserial", iccserial);
        param.put("writeState", writeSuccess ? "A" : "B");
        netService.uploadWhiteCradResult(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response>requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------------------------
    
    public void getWhiteCardResource(String phoneNumber, String iccserial, Object tag, Observer<Response<WhiteCardResourceEntity>> observer) {
        // Keeps the shared token rather than the auth token.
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
        // Posts to the getParam path under OCR_BASE_URL with the login-or-register number;
        // untagged plain transformer.
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", "YYT");
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        netService.getTXOCRParam(RequestConstant.OCR_BASE_URL + "tencent/sdk/getParam", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<TXOCRParamEntity>>requestSchedulerHelper())
                .subscribe(observer);
    }
    
    //结果查询
    public void getTXOCRResult(String sign, String orderNo, String appid, Observer<Response> observer) {
        // sign, orderNo and appid go as given with the login-or-register number.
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
        // Photo variant; the overload below sends name and idNo instead.
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", "YYT");
        param.put("sourcePhotoStr", sourcePhotoStr);
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        netService.getTXFaceParam(RequestConstant.OCR_BASE_URL + "tencent/sdk/getParamFaceId", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<TXFaceParamEntity>>requestSchedulerHelper())
                .subscribe(observer);
    }
    
    //---------------------------------------------------------------------------------------------
    //--------------------------------------------直接录入姓名和身份证号----------------
    public void getTXFaceParam(String name, String idNo, Observer<Response<TXFaceParamEntity>> observer) {
        // Name and ID variant of the same call.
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
    public void getTXFaceResult(String nonce, String orderNo, String appid, String token, String departmentId, Observer<Response<TXFaceResultEntity>> observer) {
        // A non-empty token replaces the shared one; an empty one keeps UserDataManager's token.
        Map<String, Object> param = getGeneralParam();
        param.put("nonce", nonce);
        param.put("orderNo", orderNo);
        param.put("appid", appid);
        if (!TextUtils.isEmpty(token))
            param.put("token", token);
        // departmentId is sent only when it is non-empty.
        if (!TextUtils.isEmpty(departmentId))
            param.put("departmentId", departmentId);
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        netService.getTXFaceResult(RequestConstant.OCR_BASE_URL + "tencent/sdk/getPhotoInfo", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<TXFaceResultEntity>>requestSchedulerHelper())
                .subscribe(observer);
    }
    
    //----------------------------------------人脸识别记录查询----------------------------------------
    public void getTXFaceVideoResult(String nonce, String orderNo, String appid, String token, String departmentId, Observer<Response<TXFaceVideoResultEntity>> observer) {
        // Same token and departmentId handling as getTXFaceResult.
        Map<String, Object> param = getGeneralParam();
        param.put("nonce", nonce);
        param.put("orderNo", orderNo);
        param.put("appid", appid);
        if (!TextUtils.isEmpty(token))
            param.put("token", token);
        if (!TextUtils.isEmpty(departmentId))
            param.put("departmentId", departmentId);
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        netService.getTXFaceVideoResult(RequestConstant.OCR_BASE_URL + "tencent/sdk/queryfacerecord", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.<Response<TXFaceVideoResultEntity>>requestSchedulerHelper())
                .subscribe(observer);
    }
    //----------------------------------------腾讯云认证结束----------------------------------------

    /**
     * 获取首页弹窗广告
     */
    public void getHomeHintDialog(Object requestTag, Observer<Response<HomeHintDialogEntity>> observer) {
        // Shared fields only, tagged plain transformer.
        Map<String, Object> param = getGeneralParam();
        netService.getHomeHintDialog(NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper(requestTag))
                .subscribe(observer);
    }

    /**
     * 腾讯NFC 获取秘钥接口
     */
    public void getTXNFCParam(Observer<Response<TXNFCParamEntity>> observer) {
        // sourceSite YYT plus the login-or-register number.
        Map<String, Object> param = getGeneralParam();
        param.put("sourceSite", "YYT");
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        netService.getTXNFCParam(RequestConstant.OCR_BASE_URL + "tencent/sdk/getParamOcrCertId", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper())
                .subscribe(observer);
    }

    /**
     * 腾讯NFC 读取信息接口
     */
    public void getTXNFCResult(String nonce, String orderNo, String appid, String reqId, Observer<Response<TXNFCResultsEntity>> observer) {
        // reqId is added to the nonce, orderNo and appid.
        Map<String, Object> param = getGeneralParam();
        param.put("nonce", nonce);
        param.put("orderNo", orderNo);
        param.put("appid", appid);
        param.put("reqId", reqId);
        param.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());
        netService.getTXNFCResult(RequestConstant.OCR_BASE_URL + "tencent/sdk/getIdcardNfcResult", NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelper())
                .subscribe(observer);
    }

    /**
     * 判断手机是否打开nfc
     */
    public void isOpenNFC(Observer<Response<String>> observer) {
        // Shared fields only, untagged.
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
        // isCrm comes from the caller rather than UserDataManager, so the caller decides
        // sourceSite.
        Map<String, Object> param = getGeneralParam();
        param.put("phoneNumber", phoneNumber);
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
        // Untagged CheckLogin transformer.
        Map<String, Object> param = getGeneralParam();
        param.put("userName", userName);
        param.put("idNumber", idNumber);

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
        // Posts to the getRealSearchOrder path under NAME_AUTH_BASE_URL.
        Map<String, Object> param = getGeneralParam();
        param.put("iccid", iccid);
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
        // The caller's token replaces the shared one; CLIENTIP is empty and payType, orderType and
        // shareType C with type A are fixed.
        Map<String, Object> param = getGeneralParam();
        param.put("orderType", "C");
        param.put("orderFee", orderFee);
        param.put("yytOrderId", yytOrderId);

        param.put("GATEWAY", "APP");
        param.put("yytUserId", "");
        param.put("awardId", "");
        param.put("AMOUNTTYPE", "RMB");
        param.put("appType", "android");
        param.put("CLIENTIP", "");
        param.put("ENCRYPTTYPE", "MD5");
        param.put("payType", "C");
        param.put("payChannel", payChannel);
        param.put("token", token);
        param.put("shareType", "C");
        param.put("type", "A");
        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/saveRechargeRcord";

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
        // payType A selects the first BUSITYPE value and any other the second; payType itself is
        // not sent.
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
        // isHandWrite 3 and livingState A are fixed; livingUrl is sent as livingUrl and
        // livingKeyList, and customerName as customerName and username. The caller's token
        // replaces the shared one.
        Map<String, Object> param = getGeneralParam();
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

        if (!TextUtils.isEmpty(photo3)) {
            param.put("photo3", photo3);
            param.put("hashValue3", hashValue3);
        }
        if (!TextUtils.isEmpty(photo4)) {
            param.put("photo4", photo4);
            param.put("hashValue4", hashValue4);
        }
        param.put("livingUrl",livingUrl); //及人脸验证地址
        param.put("hashValue1",hashValue1);
        param.put("hashValue2",hashValue2);
        param.put("livingHashValue",livingHashValue);
        param.put("photo6", photo6);//注意是01
        param.put("livingKeyList", livingUrl); //及人脸验证地址
        param.put("phoneNumber", phoneNumber);
        param.put("token", token);
        param.put("payChannel", payChannel);
        param.put("isimPayId", IsimPayId);
        param.put("payOrderId", payOrderId);
        param.put("yytOrderId",yytOrderId);
        param.put("date", date);
        param.put("username", customerName);
        param.put("customerId", customerId);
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
        // Posts to getShareSupplyOrder under NAME_AUTH_BASE_URL.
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
        // sourceSite comes from the caller.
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
        // Every field is put as given, photo3, photo4 and their hashes included, even when empty.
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
        // Skips getGeneralParam: the body is a CheckPhonePackageDiscountEntity with token,
        // discountType and idNumber.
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
        // isHandWrite true sends 3, false 0. isConvert 1, isWhite 0, bonusConvertFee 0, sex M and
        // shareType D are fixed; baseTypeParam replaces the earlier CTCC.
        Map<String, Object> param = getGeneralParam();
        param.put("isHandWrite", isHandWrite? "3" : "0");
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
        param.put("baseType", "CTCC");
        param.put("provinceNumber", provinceNumber);
        param.put("cityNumber", cityNumber);
        param.put("isConvert", "1");// 1按销量2按归属地
        param.put("isWhite", "0");
        param.put("bonusConvertFee", "0");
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
        if (cytdContractMonth > 1)
            param.put("cytdContractMonth",String.valueOf(cytdContractMonth));
        param.put("freeOfferFlag",freeOfferFlag);
        param.put("baseType",baseTypeParam);
        param.put("version", AppUtils.getVersionName(MyApp.CONTEXT));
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
        // code and type go as given.
        Map<String, Object> param = getGeneralParam();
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
        // Shared fields only.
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
        // type S is fixed.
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
        // phoneNumber is added only when non-empty.
        Map<String, Object> param = getGeneralParam();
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
        // Shared fields only.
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
        // Province and city come from the login data; page 1 of 200.
        Map<String, Object> param = getGeneralParam();

        param.put("provinceNumber", UserDataManager.getInstance().getLoginData().getProvinceNumber());
        param.put("cityNumber", UserDataManager.getInstance().getLoginData().getCityNumber());
        param.put("sourceSite", "YYT");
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
        // Each filter is added only when non-empty; activityState goes under state.
        Map<String, Object> param = getGeneralParam();

        param.put("ctPage", String.valueOf(page));
        param.put("pageSize", "10");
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
        // Posts to getSign under NAME_AUTH_BASE_URL; appType YYT_Android.
        Map<String, Object> param = getGeneralParam();

        param.put("sourceSite", "YYT");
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

        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameT/getSign";

        netService.getSign(url, NetworkUtils.getRequestBody(param))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(requestTag))
                .subscribe(observer);
    }

    /**
     * photoA and photoB go under photoa and photob.
     */
    public void updateAccountData(String userName, String idNumber, String phoneNumber,
                                  String photoA, String photoB,
                                  Object tag, Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("userName", userName);
        paramsMap.put("idNumber", idNumber);
        paramsMap.put("phoneNumber", phoneNumber);
        paramsMap.put("photoa", photoA);
        paramsMap.put("photob", photoB);
        netService.updateAccountData(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * state A and payState T are fixed.
     */
    public void submitFreeOrder(String shareType, String yytOrderId, Object tag,
                                Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("shareType", shareType);
        paramsMap.put("yytOrderId", yytOrderId);
        paramsMap.put("state", "A");
        paramsMap.put("payState", "T");
        netService.submitFreeOrder(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * The result is raw text.
     */
    public void getOpenAD(Object tag, Observer<Response<String>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        netService.getOpenAD(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    /**
     * CRM users get sourceSite CRM but keep the token.
     */
    public void phoneNumberTypeCheck(String type, String baseType, String phoneNumber, String departmentId, Object tag, Observer<Response<String>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();

        if (UserDataManager.getInstance().isCrm()) {
            paramsMap.put("sourceSite", "CRM");
        }
        paramsMap.put("type", type);
        paramsMap.put("baseType", baseType);

        if (!TextUtils.isEmpty(phoneNumber)) {
            paramsMap.put("phoneNumber", phoneNumber);
        }

        if (!TextUtils.isEmpty(departmentId)) {
            paramsMap.put("departmentId", departmentId);
        }
        netService.phoneNumberTypeCheck(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * isCrm() wins over isAcceptBusiness: CRM removes token and posts to
     * crmApp/activationProvince; isAcceptBusiness posts to acceptBusiness/activationProvince;
     * otherwise the cached employeeId goes to realNameApp/activationProvince under
     * NAME_AUTH_BASE_URL. needGps adds location fields.
     */
    public void activationProvince(boolean isAcceptBusiness, String phoneNumber, String idNumber,
                                   String departmentId, boolean needGps, Object tag, Observer<Response<Object>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        if (needGps) {
            paramsMap.put("gpsProvinceName", LocationManager.getInstance().getProvinceName());
            paramsMap.put("gpsCityName", LocationManager.getInstance().getCityName());
            paramsMap.put("gpsData", LocationManager.getInstance().getAddress());
            paramsMap.put("longitude", LocationManager.getInstance().getLongitude());
            paramsMap.put("latitude", LocationManager.getInstance().getLatitude());
        }
        paramsMap.put("phoneNumber", phoneNumber);
        paramsMap.put("idNumber", idNumber);
        // The CRM branch below overwrites this departmentId, so the argument reaches only the
        // other two endpoints.
        paramsMap.put("departmentId", departmentId);
        String url;
        if (UserDataManager.getInstance().isCrm()) {
            paramsMap.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
            paramsMap.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
            paramsMap.remove("token");
            url = RequestConstant.BASE_URL + "crmApp/activationProvince";
        } else if (isAcceptBusiness) {
            url = RequestConstant.BASE_URL + "acceptBusiness/activationProvince";
        } else {
            paramsMap.put("employeeId", UserDataManager.getInstance().getCacheEmployeeId());
            url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/activationProvince";
        }
        netService.activationProvince(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * OID goes under prodOfferId only when non-empty; departmentId is always put.
     */
    public void checkUserNeedSignature(String phoneNumber,
                                       String OID,
                                       String bundleName,
                                       String sourceSite,
                                       String departmentId,
                                       Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("phoneNumber", phoneNumber);
        if (!TextUtils.isEmpty(OID)) {
            paramsMap.put("prodOfferId", OID);
        }

        paramsMap.put("bundleName", bundleName);

        paramsMap.put("departmentId", departmentId);

        if (!TextUtils.isEmpty(sourceSite)) {
            paramsMap.put("sourceSite", sourceSite);
        }

        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/electronicSignatureStateApp";
        netService.checkUserNeedSignature(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * phoneNumber comes from the login-or-register number.
     */
    public void getSignatureUrl(String customerName,
                                String idNumber,
                                String signId,
                                Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("customerName", customerName);
        paramsMap.put("idNumber", idNumber);
        paramsMap.put("signId", signId);
        paramsMap.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());

        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/electronicSignatureTT";
        netService.getSignatureUrl(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * signId only.
     */
    public void getSignatureResult(String signId, Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("signId", signId);
        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/getElectronicUrl";
        netService.getSignatureResult(url , NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * departmentId comes from UserDataManager.getDepartmentId(); the path follows isCrm().
     */
    public void isPhotoICCIDOpenCard(Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("departmentId", UserDataManager.getInstance().getDepartmentId());
        String url;
        if (UserDataManager.getInstance().isCrm()) {
            url = "crmApp/isPhotoIccid";
        } else {
            url = "acceptBusiness/isPhotoIccid";
        }
        netService.isPhotoICCIDOpenCard(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * departmentId comes from the caller.
     */
    public void isPhotoICCIDNameAuth(String departmentId, Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("departmentId", departmentId);
        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/isPhotoIccid";
        netService.isPhotoICCIDNameAuth(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * name goes under idNumberName.
     */
    public void submitAppointmentNameAuth(String crmPrepareInfoId,
                                          String name,
                                          String idNumber,
                                          String photo1,
                                          String photo1HashValue,
                                          String photo2,
                                          String photo2HashValue,
                                          String photo3,
                                          String photo3HashValue,
                                          Object tag,
                                          Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("crmPrepareInfoId", crmPrepareInfoId);
        paramsMap.put("idNumberName", name);
        paramsMap.put("idNumber", idNumber);
        paramsMap.put("photo1", photo1);
        paramsMap.put("photo2", photo2);
        paramsMap.put("photo3", photo3);
        paramsMap.put("hashValue1", photo1HashValue);
        paramsMap.put("hashValue2", photo2HashValue);
        paramsMap.put("hashValue3", photo3HashValue);
        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/crmYkReservationSub";

        netService.submitAppointmentNameAuth(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * Each value goes under two keys: phone as loginName, name as userName and idCardName, ID as
     * idNumber and idCard, photos as photoA/photo1 and photoB/photo2. Living fields only when
     * livingUrl is non-empty.
     */
    public void certificationAccount(String token,
                                     String phoneNumber,
                                     String password,
                                     String userName,
                                     String idNumber,
                                     String photoA,
                                     String photoAHashValue,
                                     String photoB,
                                     String photoBHashValue,
                                     String livingUrl,
                                     String livingHashValue,
                                     String photo6,
                                     boolean isCRMCertification,
                                     Object tag,
                                     Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("sourceSite", "YYT");
        paramsMap.put("token", token);
        paramsMap.put("appType", "Android");
        paramsMap.put("loginName", phoneNumber);
        paramsMap.put("password", password);
        paramsMap.put("userName", userName);
        paramsMap.put("idCardName", userName);
        paramsMap.put("idNumber", idNumber);
        paramsMap.put("idCard", idNumber);
        paramsMap.put("photoA", photoA);
        paramsMap.put("photo1", photoA);
        paramsMap.put("photoAHashValue", photoAHashValue);
        paramsMap.put("photo1HashValue", photoAHashValue);
        paramsMap.put("photoB", photoB);
        paramsMap.put("photo2", photoB);
        paramsMap.put("photoBHashValue", photoBHashValue);
        paramsMap.put("photo2HashValue", photoBHashValue);
        if (!TextUtils.isEmpty(livingUrl)) {
            paramsMap.put("livingUrl", livingUrl);
            paramsMap.put("livingHashValue", livingHashValue);
            paramsMap.put("photo6", photo6);
        }

        String url;
        if (isCRMCertification) {
            url = "crmApp/crmLoginSubmit";
        } else {
            url = "acceptBusiness/submitRealName";
        }
        netService.certificationAccount(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    /**
     * The flag, not isCrm(), picks the path; CRM drops token and sends userId and employeeId.
     */
    public void loginStateCheck(String token, boolean isCRMCertification, Object tag, Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("sourceSite", isCRMCertification ? "CRM" : "YYT");
        if (!isCRMCertification) {
            paramsMap.put("token", token);
        } else {
            paramsMap.remove("token");
            paramsMap.put("userId", UserDataManager.getInstance().getLoginData().getUserId());
            paramsMap.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        paramsMap.put("appType", "Android");
        paramsMap.put("userUuid", EquipmentInfoUtils.getInstalltionID(MyApp.CONTEXT));
        String url = isCRMCertification ? "crmApp/loginStateCheck" : "acceptBusiness/loginStateCheck";
        netService.loginStateCheck(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    /**
     * Same body as the void overload, but returns the stream for the caller to subscribe; nothing
     * is sent until subscription.
     */
    public Observable<Response> loginStateCheck(String token, boolean isCRMCertification, Object tag) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("sourceSite", isCRMCertification ? "CRM" : "YYT");
        if (!isCRMCertification) {
            paramsMap.put("token", token);
        } else {
            paramsMap.remove("token");
            paramsMap.put("userId", UserDataManager.getInstance().getLoginData().getUserId());
            paramsMap.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        paramsMap.put("appType", "Android");
        paramsMap.put("userUuid", EquipmentInfoUtils.getInstalltionID(MyApp.CONTEXT));
        String url = isCRMCertification ? "crmApp/loginStateCheck" : "acceptBusiness/loginStateCheck";

        return netService.loginStateCheck(url, NetworkUtils.getRequestBody(paramsMap)).
                compose(NetworkUtils.requestSchedulerHelperIO(tag));
    }

    /**
     * 人脸认证用户信息提交实名制
     *
     * @param token            token
     * @param type             类型
     * @param phoneNumber      手机号
     * @param idCard           身份证号
     * @param idCardName       身份证名字
     * @param photo6           照片
     * @param livingUrl        活体url
     * @param livingHashValue  活体url hash
     * @param isCRMCertification crm认证
     * @param tag              tag
     * @param callback         callback
     */
    public void loginFaceAuth(String token, String type, String phoneNumber, String idCard, String idCardName, String photo6, String livingUrl, String livingHashValue, boolean isCRMCertification, Object tag, Observer<Response> callback) {
        // sourceSiteS YYTAPP is a separate key from sourceSite; GPS fields are always added.
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("token", token);
        paramsMap.put("sourceSiteS", "YYTAPP");
        paramsMap.put("gpsProvinceName", LocationManager.getInstance().getProvinceName());
        paramsMap.put("gpsCityName", LocationManager.getInstance().getCityName());
        paramsMap.put("gpsData", LocationManager.getInstance().getAddress());
        paramsMap.put("longitude", LocationManager.getInstance().getLongitude());
        paramsMap.put("latitude", LocationManager.getInstance().getLatitude());

        paramsMap.put("type", type);
        paramsMap.put("phoneNumber", phoneNumber);
        paramsMap.put("idCard", idCard);
        paramsMap.put("idCardName", idCardName);
        paramsMap.put("photo6", photo6);
        paramsMap.put("livingUrl", livingUrl);
        paramsMap.put("livingHashValue", livingHashValue);
        String url = isCRMCertification ? "crmApp/realWorkOcrSubmitR" : "acceptBusiness/realWorkOcrSubmitR";
        netService.loginFaceAuth(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    /**
     * The request object is posted as is, without shared fields.
     */
    public void submitCrmOrder(SubmitCrmOrderRequest request, Object tag, Observer<Response<String>> callback) {
        netService.submitCrmOrder(request)
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * Same pass-through as submitCrmOrder.
     */
    public void updateCrmAppRealInfo(SubmitCrmOrderRequest request, Object tag, Observer<Response> callback) {
        netService.updateCrmAppRealInfo(request)
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * Removes token; CRM with employeeId.
     */
    public void updateToRegister(String crmPrepareInfoId, Object tag, Observer<Response<CRMUpdateToRegisterEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.remove("token");
        paramsMap.put("sourceSite", "CRM");
        paramsMap.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        paramsMap.put("crmPrepareInfoId", crmPrepareInfoId);

        netService.updateToRegister(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    /**
     * Removes token and sets sourceSite and sourceSiteS to CRM.
     */
    public void submitCRMFace(String type, String userId, String idCardName,
                              String idCard, String photo6,
                              String livingUrl, Object tag,
                              Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.remove("token");
        paramsMap.put("sourceSite", "CRM");
        paramsMap.put("sourceSiteS", "CRM");
        paramsMap.put("userId", userId);
        paramsMap.put("photo6", photo6);
        paramsMap.put("idCardName", idCardName);
        paramsMap.put("idCard", idCard);
        paramsMap.put("livingUrl", livingUrl);
        paramsMap.put("type", type);
        paramsMap.put("gpsProvinceName", LocationManager.getInstance().getProvinceName());
        paramsMap.put("gpsCityName", LocationManager.getInstance().getCityName());
        paramsMap.put("gpsData", LocationManager.getInstance().getAddress());
        paramsMap.put("longitude", LocationManager.getInstance().getLongitude());
        paramsMap.put("latitude", LocationManager.getInstance().getLatitude());
        netService.submitCRMFace(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    /**
     * Removes token; CRM with department and employee IDs.
     */
    public void isPhotoIccidCRM(Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.remove("token");
        paramsMap.put("sourceSite", "CRM");
        paramsMap.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
        paramsMap.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());

        netService.isPhotoIccidCRM(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    /**
     * RequestConstant.IS_OFFICIAL false switches to a fixed development address, as in the sign
     * calls below.
     */
    public void isNeedSign(String sourceSite, String phoneNumber, String departmentId, String prodOfferId, String bundleName, Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        if (!TextUtils.isEmpty(sourceSite)) {
            paramsMap.put("sourceSite", sourceSite);
        }
        paramsMap.put("phoneNumber", phoneNumber);
        paramsMap.put("departmentId", departmentId);

        if (!TextUtils.isEmpty(prodOfferId)) {
            paramsMap.put("prodOfferId", prodOfferId);
        }
        paramsMap.put("bundleName", bundleName);
        String url = RequestConstant.IS_OFFICIAL ? RequestConstant.SIGN_BASE_URL + "realNameApp/electronicSignatureStateApp" :
                "http://auth.service-dev.example/realNameApp/electronicSignatureStateApp";

        netService.isNeedSign(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    /**
     * customerId goes under signId; is139 adds packageType A.
     */
    public void getSignUrl(String sourceSite, String customerId, String idCardName, String idCard, String phoneNumber,
                           String departmentId, Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        if (!TextUtils.isEmpty(sourceSite)) {
            paramsMap.put("sourceSite", sourceSite);
        }

        paramsMap.put("signId", customerId);
        paramsMap.put("customerNameBef", idCardName);
        paramsMap.put("idNumberBef", idCard);
        paramsMap.put("phoneNumber", phoneNumber);
        paramsMap.put("departmentId", departmentId);

        if (UserDataManager.getInstance().is139()) {
            paramsMap.put("packageType", "A");
        }

        String url = RequestConstant.IS_OFFICIAL ? RequestConstant.SIGN_BASE_URL + "realNameApp/faceVerifyTTQ" :
                "http://auth.service-dev.example/realNameApp/faceVerifyTTQ";

        netService.getSignUrl(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    /**
     * singId goes under signId.
     */
    public void getSignResult(String sourceSite, String singId, Object tag, Observer<Response<SignResultEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        if (!TextUtils.isEmpty(sourceSite)) {
            paramsMap.put("sourceSite", sourceSite);
        }
        paramsMap.put("signId", singId);
        String url = RequestConstant.IS_OFFICIAL ? RequestConstant.SIGN_BASE_URL + "realNameApp/getDataTT" :
                "http://auth.service-dev.example/realNameApp/getDataTT";
        netService.getSignResult(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    /**
     * photo4 and photo5 go as given.
     */
    public void checkSignUserInfo(String sourceSite, String photo4, String photo5, Object tag, Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        if (!TextUtils.isEmpty(sourceSite)) {
            paramsMap.put("sourceSite", sourceSite);
        }

        paramsMap.put("photo4", photo4);
        paramsMap.put("photo5", photo5);

        String url = RequestConstant.IS_OFFICIAL ? RequestConstant.SIGN_BASE_URL + "realNameApp/imageVerifyTT" :
                "http://auth.service-dev.example/realNameApp/imageVerifyTT";

        netService.checkSignUserInfo(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    /**
     * userUuid comes from login data, not the installation ID.
     */
    public void updateLoginStatus(Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("loginType", "A");
        paramsMap.put("userUuid", UserDataManager.getInstance().getLoginData().getUserUuid());

        netService.updateLoginStatus(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper())
                .subscribe(callback);
    }

    /**
     * photo goes under imageBase64.
     */
    public void ocrTuTang(String photo, String signId, String departmentId, Object tag, Observer<Response<OCRTuTangEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("imageBase64", photo);
        paramsMap.put("signId", signId);
        paramsMap.put("departmentId", departmentId);
        String url = RequestConstant.IS_OFFICIAL ? RequestConstant.SIGN_BASE_URL + "realNameApp/ocrTT" :
                "http://auth.service-dev.example/realNameApp/ocrTT";
        netService.ocrTuTang(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }
}
