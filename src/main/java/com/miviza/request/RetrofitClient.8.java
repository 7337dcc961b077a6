package com.miviza.request;

import android.text.TextUtils;
import com.miviza.app.MyApp;
import com.miviza.entity.CRMUpdateToRegisterEntity;
import com.miviza.entity.HttpResultStringEntity;
import com.miviza.entity.OCRTuTangEntity;
import com.miviza.entity.SignResultEntity;
import com.miviza.entity.request.SubmitCrmOrderRequest;
import com.miviza.utils.EquipmentInfoUtils;
import com.miviza.utils.LocationManager;
import com.miviza.utils.UserDataManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import java.util.Map;

public class RetrofitClient {

    /**
     * Each RetrofitClient instance builds its own NetService from getRetrofit() when it is
     * constructed.
     */
    private NetService netService = getRetrofit().create(NetService.class);

    public void updateAccountData(String userName, String idNumber, String phoneNumber,
                                  String photoA, String photoB,
                                  Object tag, Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("userName", userName);
        paramsMap.put("idNumber", idNumber);
        paramsMap.put("phoneNumber", phoneNumber);
        // The keys are lower-case "photoa" and "photob", unlike the "photoA" and "photoB" keys in
        // certificationAccount. Keep them exactly as written.
        paramsMap.put("photoa", photoA);
        paramsMap.put("photob", photoB);
        netService.updateAccountData(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    public void submitFreeOrder(String shareType, String yytOrderId, Object tag,
                                Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("shareType", shareType);
        paramsMap.put("yytOrderId", yytOrderId);
        // state and payState are fixed literals on every free order. Only shareType and yytOrderId
        // vary.
        paramsMap.put("state", "A");
        paramsMap.put("payState", "T");
        netService.submitFreeOrder(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    public void getOpenAD(Object tag, Observer<Response<String>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        netService.getOpenAD(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    public void phoneNumberTypeCheck(String type, String baseType, String phoneNumber, String departmentId, Object tag, Observer<Response<String>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();

        // sourceSite is set only for CRM users. Others send no sourceSite key.
        if (UserDataManager.getInstance().isCrm()) {
            paramsMap.put("sourceSite", "CRM");
        }
        paramsMap.put("type", type);
        paramsMap.put("baseType", baseType);

        // An empty or null phoneNumber or departmentId is omitted rather than sent as an empty
        // value.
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

    public void activationProvince(boolean isAcceptBusiness, String phoneNumber, String idNumber,
                                   String departmentId, boolean needGps, Object tag, Observer<Response<Object>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        // Location fields are added only on request. Without needGps, the body carries no GPS keys
        // at all rather than empty ones.
        if (needGps) {
            paramsMap.put("gpsProvinceName", LocationManager.getInstance().getProvinceName());
            paramsMap.put("gpsCityName", LocationManager.getInstance().getCityName());
            paramsMap.put("gpsData", LocationManager.getInstance().getAddress());
            paramsMap.put("longitude", LocationManager.getInstance().getLongitude());
            paramsMap.put("latitude", LocationManager.getInstance().getLatitude());
        }
        paramsMap.put("phoneNumber", phoneNumber);
        paramsMap.put("idNumber", idNumber);
        paramsMap.put("departmentId", departmentId);
        String url;
        if (UserDataManager.getInstance().isCrm()) {
            // For CRM users this replaces the departmentId put just above, so the argument is
            // ignored on this path. It must stay after that put, or the caller's value would win.
            paramsMap.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
            paramsMap.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
            // CRM requests go out without any token the general parameters carry. The employee
            // from login data identifies them instead.
            paramsMap.remove("token");
            url = RequestConstant.BASE_URL + "crmApp/activationProvince";
        } else if (isAcceptBusiness) {
            url = RequestConstant.BASE_URL + "acceptBusiness/activationProvince";
        } else {
            paramsMap.put("employeeId", UserDataManager.getInstance().getCacheEmployeeId());
            // Only this branch uses NAME_AUTH_BASE_URL and the cached employee id. The two
            // branches above build on BASE_URL.
            url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/activationProvince";
        }
        netService.activationProvince(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    public void checkUserNeedSignature(String phoneNumber,
                                       String OID,
                                       String bundleName,
                                       String sourceSite,
                                       String departmentId,
                                       Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("phoneNumber", phoneNumber);
        // An empty OID leaves prodOfferId out entirely. bundleName and departmentId are always
        // sent, even when null.
        if (!TextUtils.isEmpty(OID)) {
            paramsMap.put("prodOfferId", OID);
        }

        paramsMap.put("bundleName", bundleName);

        paramsMap.put("departmentId", departmentId);

        // A caller-supplied sourceSite is added only when non-empty, so empty means the key is
        // absent.
        if (!TextUtils.isEmpty(sourceSite)) {
            paramsMap.put("sourceSite", sourceSite);
        }

        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/electronicSignatureStateApp";
        netService.checkUserNeedSignature(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    public void getSignatureUrl(String customerName,
                                String idNumber,
                                String signId,
                                Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("customerName", customerName);
        paramsMap.put("idNumber", idNumber);
        paramsMap.put("signId", signId);
        // The phone number is not a parameter. It is taken from UserDataManager's
        // login-or-register number.
        paramsMap.put("phoneNumber", UserDataManager.getInstance().getLoginOrRegisterPhoneNumber());

        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/electronicSignatureTT";
        netService.getSignatureUrl(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    public void getSignatureResult(String signId, Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("signId", signId);
        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/getElectronicUrl";
        netService.getSignatureResult(url , NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    public void isPhotoICCIDOpenCard(Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        // The department comes from UserDataManager. isPhotoICCIDNameAuth takes it as an argument
        // instead.
        paramsMap.put("departmentId", UserDataManager.getInstance().getDepartmentId());
        String url;
        if (UserDataManager.getInstance().isCrm()) {
            // These are bare paths with no base-URL prefix, unlike the realNameApp calls that
            // prepend NAME_AUTH_BASE_URL.
            url = "crmApp/isPhotoIccid";
        } else {
            url = "acceptBusiness/isPhotoIccid";
        }
        netService.isPhotoICCIDOpenCard(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    public void isPhotoICCIDNameAuth(String departmentId, Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("departmentId", departmentId);
        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/isPhotoIccid";
        netService.isPhotoICCIDNameAuth(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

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
        // Each hashValueN pairs with photoN by index. Keep the numbers aligned if photos are added
        // or reordered.
        paramsMap.put("hashValue1", photo1HashValue);
        paramsMap.put("hashValue2", photo2HashValue);
        paramsMap.put("hashValue3", photo3HashValue);
        String url = RequestConstant.NAME_AUTH_BASE_URL + "realNameApp/crmYkReservationSub";

        netService.submitAppointmentNameAuth(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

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
        // Most values below are sent under two key names, such as userName and idCardName, or
        // photoA and photo1. Both crmLoginSubmit and submitRealName receive this one body, so
        // change a pair together.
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
        // The liveness URL, its hash and photo6 are sent only as a group, and only when livingUrl
        // is non-empty. A null or empty livingUrl drops all three, even if the other two are set.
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

    public void loginStateCheck(String token, boolean isCRMCertification, Object tag, Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("sourceSite", isCRMCertification ? "CRM" : "YYT");
        // The YYT path sends the caller's token. The CRM path drops it and reads userId and
        // employeeId from login data, so that path needs getLoginData() to return a value.
        if (!isCRMCertification) {
            paramsMap.put("token", token);
        } else {
            paramsMap.remove("token");
            paramsMap.put("userId", UserDataManager.getInstance().getLoginData().getUserId());
            paramsMap.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        }
        paramsMap.put("appType", "Android");
        // userUuid is the installation id here, while updateLoginStatus sends the one stored in
        // login data.
        paramsMap.put("userUuid", EquipmentInfoUtils.getInstalltionID(MyApp.CONTEXT));
        String url = isCRMCertification ? "crmApp/loginStateCheck" : "acceptBusiness/loginStateCheck";
        netService.loginStateCheck(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    /**
     * This mirrors the callback overload field for field but returns the Observable on
     * requestSchedulerHelperIO for the caller to subscribe. Edit both together so the two bodies
     * stay identical.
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
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("token", token);
        // The key is "sourceSiteS", which is separate from "sourceSite". getGeneralParam's entries
        // are left as they are.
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

    public void submitCrmOrder(SubmitCrmOrderRequest request, Object tag, Observer<Response<String>> callback) {
        // The request object is posted as is. No getGeneralParam fields are merged into it.
        netService.submitCrmOrder(request)
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    public void updateCrmAppRealInfo(SubmitCrmOrderRequest request, Object tag, Observer<Response> callback) {
        netService.updateCrmAppRealInfo(request)
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    public void updateToRegister(String crmPrepareInfoId, Object tag, Observer<Response<CRMUpdateToRegisterEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        // Any token from the general parameters is removed, and CRM identity comes from login
        // data, as in the other CRM calls.
        paramsMap.remove("token");
        paramsMap.put("sourceSite", "CRM");
        paramsMap.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());
        paramsMap.put("crmPrepareInfoId", crmPrepareInfoId);

        netService.updateToRegister(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelperCheckLogin(tag))
                .subscribe(callback);
    }

    public void submitCRMFace(String type, String userId, String idCardName,
                              String idCard, String photo6,
                              String livingUrl, Object tag,
                              Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        // Both sourceSite and sourceSiteS are set to "CRM", and the token is dropped before the
        // face data is added.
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

    public void isPhotoIccidCRM(Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        // departmentId and employeeId come from login data rather than arguments, so this needs a
        // logged-in CRM user.
        paramsMap.remove("token");
        paramsMap.put("sourceSite", "CRM");
        paramsMap.put("departmentId", UserDataManager.getInstance().getLoginData().getDepartmentId());
        paramsMap.put("employeeId", UserDataManager.getInstance().getLoginData().getEmployeeId());

        netService.isPhotoIccidCRM(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    public void isNeedSign(String sourceSite, String phoneNumber, String departmentId, String prodOfferId, String bundleName, Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        // An empty sourceSite is skipped here and in the three methods below, leaving the key
        // absent.
        if (!TextUtils.isEmpty(sourceSite)) {
            paramsMap.put("sourceSite", sourceSite);
        }
        paramsMap.put("phoneNumber", phoneNumber);
        paramsMap.put("departmentId", departmentId);

        if (!TextUtils.isEmpty(prodOfferId)) {
            paramsMap.put("prodOfferId", prodOfferId);
        }
        paramsMap.put("bundleName", bundleName);
        // The full URL is chosen by IS_OFFICIAL rather than built on NAME_AUTH_BASE_URL.
        // checkUserNeedSignature posts to the same path through the base constant and the
        // login-checking helper; this one uses the plain helper.
        String url = RequestConstant.IS_OFFICIAL ? "https://auth.service.example/realNameApp/electronicSignatureStateApp" :
                "http://auth.service-dev.example/realNameApp/electronicSignatureStateApp";

        netService.isNeedSign(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    public void getSignUrl(String sourceSite, String customerId, String idCardName, String idCard, String phoneNumber,
                           String departmentId, Object tag, Observer<Response<HttpResultStringEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        if (!TextUtils.isEmpty(sourceSite)) {
            paramsMap.put("sourceSite", sourceSite);
        }

        // The customerId argument goes out under the key "signId", and the name and id number go
        // under the "Bef" keys.
        paramsMap.put("signId", customerId);
        paramsMap.put("customerNameBef", idCardName);
        paramsMap.put("idNumberBef", idCard);
        paramsMap.put("phoneNumber", phoneNumber);
        paramsMap.put("departmentId", departmentId);

        // packageType "A" is added only when is139() holds. Other users send no packageType.
        if (UserDataManager.getInstance().is139()) {
            paramsMap.put("packageType", "A");
        }

        String url = RequestConstant.IS_OFFICIAL ? "https://auth.service.example/realNameApp/faceVerifyTTQ" :
                "http://auth.service-dev.example/realNameApp/faceVerifyTTQ";

        netService.getSignUrl(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    public void getSignResult(String sourceSite, String singId, Object tag, Observer<Response<SignResultEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        if (!TextUtils.isEmpty(sourceSite)) {
            paramsMap.put("sourceSite", sourceSite);
        }
        // singId is the sign id returned with the signature URL, sent back under "signId".
        paramsMap.put("signId", singId);
        String url = RequestConstant.IS_OFFICIAL ? "https://auth.service.example/realNameApp/getDataTT" :
                "http://auth.service-dev.example/realNameApp/getDataTT";
        netService.getSignResult(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    public void checkSignUserInfo(String sourceSite, String photo4, String photo5, Object tag, Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        if (!TextUtils.isEmpty(sourceSite)) {
            paramsMap.put("sourceSite", sourceSite);
        }

        paramsMap.put("photo4", photo4);
        paramsMap.put("photo5", photo5);

        String url = RequestConstant.IS_OFFICIAL ? "https://auth.service.example/realNameApp/imageVerifyTT" :
                "http://auth.service-dev.example/realNameApp/imageVerifyTT";

        netService.checkSignUserInfo(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

    public void updateLoginStatus(Observer<Response> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        paramsMap.put("loginType", "A");
        // userUuid comes from login data, so the logged-in data must be present before this call.
        paramsMap.put("userUuid", UserDataManager.getInstance().getLoginData().getUserUuid());

        netService.updateLoginStatus(NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper())
                .subscribe(callback);
    }

    public void ocrTuTang(String photo, String signId, String departmentId, Object tag, Observer<Response<OCRTuTangEntity>> callback) {
        Map<String, Object> paramsMap = getGeneralParam();
        // The photo is sent under "imageBase64", so callers pass it already Base64-encoded.
        paramsMap.put("imageBase64", photo);
        paramsMap.put("signId", signId);
        paramsMap.put("departmentId", departmentId);
        String url = RequestConstant.IS_OFFICIAL ? "https://auth.service.example/realNameApp/ocrTT" :
                "http://auth.service-dev.example/realNameApp/ocrTT";
        netService.ocrTuTang(url, NetworkUtils.getRequestBody(paramsMap))
                .compose(NetworkUtils.requestSchedulerHelper(tag))
                .subscribe(callback);
    }

}
