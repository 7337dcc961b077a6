package com.miviza.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.miviza.app.MyApp;
import com.miviza.entity.AddBluetoothDeviceEntity;
import com.miviza.entity.AdvertisingPhotoEntity;
import com.miviza.entity.FengXinCoinEntity;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.entity.HotCityEntity;
import com.miviza.entity.PhoneNumberRuleListEntity;
import com.miviza.entity.QueryBluetoothDeviceEntity;
import com.miviza.entity.QueryIMSIInfoEntity;
import com.miviza.entity.RegisterSelectSiteEntity;
import com.miviza.entity.SelectCityEntity;
import com.miviza.entity.UpdateInfoEntity;
import com.miviza.entity.UploadPhotoEntity;
import com.miviza.entity.UserUsableIntegralEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.entity.WelcomePhotoEntity;
import com.miviza.module.account.developUser.entity.DevelopUserInfoEntity;
import com.miviza.module.account.warningUser.entity.WarningUserEntity;
import com.miviza.module.accountNumber.login.entity.LoginEntity;
import com.miviza.module.search.entity.PhoneNumberRangeEntity;
import com.miviza.module.search.entity.PhoneNumberTypeSelectEntity;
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

public class RetrofitClient {
    public static RetrofitClient INSTANCE;
    private NetService netService;
    private String hashValue = null;//上传图片后返回的hashValue

    private RetrofitClient() {
        netService = getRetrofit().create(NetService.class);
    }

    /**
     * All access is synchronized on the class, so only one instance is ever created.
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
     * Replaces netService with one built from a new Retrofit and OkHttpClient, so later calls use
     * freshly built client settings.
     */
    public void init() {
        netService = null;
        netService = getRetrofit().create(NetService.class);
    }

    private HttpInterceptor getHttpInterceptor() {
        HttpInterceptor interceptor = new HttpInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        try {
                            // Messages are URL-decoded as UTF-8 so encoded form fields can be
                            // read. If decoding throws, for example on a '%' not followed by two
                            // hex digits, the raw message is logged instead.
                            XLog.d("Retrofit网络请求 --- " + URLDecoder.decode(message, "utf-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            XLog.d("Retrofit网络请求 --- " + message);
                        }
                    }
                });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * 创建处理http拦截器
     */
    private LogInterceptor getLogcatHttpInterceptor() {
        LogInterceptor interceptor = new LogInterceptor(
                new LogInterceptor.Logger() {
                    // Messages handed to this logger are dropped.
                    @Override
                    public void log(String message) {
                    }
                });
        interceptor.setLevel(LogInterceptor.Level.BODY);
        return interceptor;
    }

    private OkHttpClient getHttpClient() {
        File cacheFile = new File(MyApp.CONTEXT.getCacheDir(), "cache"); //缓存目录及最大容量
        // 30 * 1024 * 1024 = 31457280 bytes (30 MiB) of response cache under cacheDir/cache.
        Cache cache = new Cache(cacheFile, 30 * 1024 * 1024);
        // Application interceptors run in the order they are added, so the log interceptor sees
        // the request as ParamInterceptor passes it on.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ParamInterceptor())
                .addInterceptor(getLogcatHttpInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cache(cache)
                .retryOnConnectionFailure(true)
                .build();

        return client;
    }

    private Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(RequestConstant.BASE_URL)
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Splits msg into 2000-character pieces, because a single log entry may cut off long text. For
     * a 4500-character msg this writes "tag0" for 0..2000, "tag1" for 2000..4000, then "tag" for
     * 4000..4500. At most 100 pieces are written, covering 200000 characters.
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
     * Every JSON request body starts from these three fields. Callers add their own keys, and a
     * put with an existing key, such as token in autoLogin, replaces the default.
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
        Map<String, Object> map = getGeneralParam();
        netService.getSearchSelectCityData(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 按名称搜索城市
     */
    public void searchSelectCityData(String name, Object tag, Observer<Response<List<SelectCityEntity.ListBean>>> observer) {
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
        Map<String, Object> map = getGeneralParam();
        netService.getAdvertisingPhoto(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);

    }

    /**
     * 获取欢迎图片UrL
     */
    public void getWelcomePhoto(Object tag, Observer<Response<WelcomePhotoEntity>> observer) {
        Map<String, Object> map = getGeneralParam();
        netService.getWelcomePhoto(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 获取apk升级信息
     */
    public void getUpdateDate(Object tag, Observer<Response<UpdateInfoEntity>> observer) {
        Map<String, Object> map = getGeneralParam();
        // systemType is sent in lowercase alongside the appType "Android" from getGeneralParam.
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
        Map<String, Object> map = getGeneralParam();
        netService.queryBluetoothDevice(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 添加蓝牙
     */
    public void addBluetoothDevice(String bluetooth1, Object tag, Observer<Response<AddBluetoothDeviceEntity>> observer) {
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
        Map<String, Object> map = getGeneralParam();
        netService.getUserUsableIntegral(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取丰信币额度
     */
    public void getFengXinCoinQuantity(Object tag, Observer<Response<FengXinCoinEntity>> observer) {
        Map<String, Object> map = getGeneralParam();
        netService.getFengXinCoinQuantity(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取webview 连接
     */
    public void getWebURL(String type, Object tag, Observer<Response<WebURLEntity>> observer) {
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
        Map<String, Object> map = getGeneralParam();
        // The page number is sent as a string, for example ctPage 3 becomes "3". Page size is
        // fixed at 10.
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
        Map<String, Object> map = getGeneralParam();
        // The page number is sent as a string, and page size is fixed at 10.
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
        Map<String, Object> map = getGeneralParam();
        // The page number is sent as a string, and page size is fixed at 10.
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
        try {
            Map<String, Object> map = getGeneralParam();
            map.put("phoneNumber", phone);
            map.put("smsType", type);
            if (paramsJson != null) {
                Iterator<String> it = paramsJson.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // Keys from paramsJson are put after the fixed fields, so a key such as
                    // phoneNumber, smsType or token in paramsJson replaces the value set above.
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
        Map<String, Object> map = getGeneralParam();
        // This replaces the stored token from getGeneralParam with the token passed in.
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
        Map<String, Object> map = getGeneralParam();
        // Employees send loginName and password to crmApp/login. Everyone else sends phoneNumber,
        // upwd and loginType "B" to sellingMgt/login.
        if (isEmployee) {
            map.put("loginName", name);
            map.put("password", pwd_ver);

        } else {
            map.put("phoneNumber", name);
            map.put("upwd", pwd_ver);
            map.put("loginType", "B");
        }
        // The installation ID and current city name are sent with both login variants.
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
        // The SMS login sends the same name as both phoneNumber and loginName, with loginType "A"
        // and the code as smsPwd, to the same endpoint as the non-employee password login.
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
        // Precondition: path must name a decodable image. decodeFile returns null otherwise, and
        // compress would then throw a NullPointerException. The bitmap is re-encoded as JPEG at
        // quality 100, and the result is compressed again by FileUtils according to type.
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
        // The multipart part is named "myfile" with a file name of the current millis plus ".jpg".
        // The form fields are built separately here rather than with getGeneralParam, so only
        // token, departmentId and an optional reservateTime are sent.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"),
                FileUtils.compressImage(imageBytes, type));
        MultipartBody.Part file = MultipartBody.Part.createFormData("myfile", System.currentTimeMillis() + ".jpg",
                requestFile);
        Map<String, String> map = new HashMap<>();
        map.put("token", UserDataManager.getInstance().getToken());
        map.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
        // reservateTime is sent only when the cached string is neither null nor empty.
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
        // Same decode-and-re-encode step and precondition as uploadPhoto(int, String, ...).
        Bitmap bmp = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        uploadPhotoGetImage(type, baos.toByteArray(), tag, subscibe);
    }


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
        // This chains two requests. The upload runs first, then getImageUrl is called with the
        // returned url as realPath. The subscriber only sees the second response, with the
        // upload's hash copied onto it. The scheduler helper is applied after flatMap, so both
        // requests run under it.
        uploadPhotoEntityObservable
                .flatMap(new Function<Response<UploadPhotoEntity>, ObservableSource<Response<GetImageUrlEntity>>>() {
                    @Override
                    public ObservableSource<Response<GetImageUrlEntity>> apply(Response<UploadPhotoEntity> uploadPhotoEntity) throws Exception {
                        // The upload's hash is kept in the hashValue field because the next step
                        // only receives the second response. doOnNext below copies it onto that
                        // result, and only when it is non-empty.
                        hashValue = uploadPhotoEntity.getResult().getHashValue();
                        Map<String, Object> map = getGeneralParam();
                        map.put("realPath", uploadPhotoEntity.getResult().getUrl());
                        return netService.getImageUrl(NetworkUtils.getRequestBody(map));
                    }
                })
                .doOnNext(new Consumer<Response<GetImageUrlEntity>>() {
                    @Override
                    public void accept(Response<GetImageUrlEntity> getImageUrlEntity) throws Exception {
                        if (!TextUtils.isEmpty(hashValue)) {
                            getImageUrlEntity.getResult().setHashValue(hashValue);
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
        Map<String, Object> map = getGeneralParam();
        map.put("phoneNumber", phoneNumber);
        // The page number is sent as a string, and page size is fixed at 10, as in the other paged
        // user lists.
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
        Map<String, Object> map = getGeneralParam();
        netService.getPhoneNumberRuleList(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

    /**
     * 获取号码类型所有信息
     */

    public void getPhoneNumberTypeSelect(Object tag, Observer<Response<List<PhoneNumberTypeSelectEntity>>> observer) {
        Map<String, Object> map = getGeneralParam();
        netService.getPhoneNumberTypeSelect(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(observer);
    }

    /**
     * 获取可选号码
     */

     public void getPhoneNumberRangeList(String mProvinceNumberStr,String mCityNumberStr,String mTypeNumberStr,Object tag, Observer<PhoneNumberRangeEntity> observer) {
        Map<String, Object> map = getGeneralParam();
        // A null or empty filter is left out of the body entirely rather than sent as an empty
        // value. Unlike the other calls, the observer receives the entity directly, not wrapped in
        // Response.
        if (!TextUtils.isEmpty(mProvinceNumberStr)) map.put("provinceNumber", mProvinceNumberStr);
        if (!TextUtils.isEmpty(mCityNumberStr)) map.put("cityNumber", mCityNumberStr);
        if (!TextUtils.isEmpty(mTypeNumberStr)) map.put("baseType", mTypeNumberStr);
        netService.getPhoneNumberRangeList(NetworkUtils.getRequestBody(map))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(observer);
    }

}
