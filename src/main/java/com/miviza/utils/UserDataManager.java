/*
 * Holds the current login session in one process-wide instance, made up of the user bean, the
 * login flag, auth and department values, CRM mode and several transaction values that other
 * screens set and read back later. Most string getters turn null or empty into "", and some fall
 * back to the login bean instead, so callers need no null checks. logout() clears the
 * login-related fields and then posts a logged-out ToLoginChangeEntity to EventBus subscribers.
 */
package com.miviza.utils;

import android.text.TextUtils;

import com.miviza.eventbusEntity.ToLoginChangeEntity;
import com.miviza.module.accountNumber.login.entity.LoginEntity;
import com.miviza.module.transaction.nameAuth.auth.entity.NameAuthIccidEntity;

import org.greenrobot.eventbus.EventBus;

public class UserDataManager {

    /**
     * volatile lets the double-checked locking in getInstance() hand other threads a fully built
     * object rather than a half-initialised one.
     */
    private volatile static UserDataManager instance;

    private LoginEntity.YytUserBean loginData;
    /**
     * Set independently of loginData through setLogined(), so nothing here keeps the flag and the
     * stored bean in step; the flag can be true while loginData is still null.
     */
    private boolean isLogined;//是否登录

    // 照片序列id
    private String photoType;
    // 鉴权token
    private String authToken;
    // 分公司id
    private String departmentId;
    // 当前登录账号登录手机号码
    private String loginOrRegisterPhoneNumber;
    // 是否是crm环境
    private boolean isCrm;

    private String noAdd;// 交易编号

    private String signID;// 签名信息

    private NameAuthIccidEntity nameAuthIccidEntity;

    private UserDataManager() {
    }

    public static UserDataManager getInstance() {
        if (instance == null) {
            synchronized (UserDataManager.class) {
                if (instance == null) {
                    instance = new UserDataManager();
                }
            }
        }
        return instance;
    }

    public String getSignID() {
        return TextUtils.isEmpty(signID) ? "" : signID;
    }

    public void setSignID(String signID) {
        this.signID = signID;
    }

    public NameAuthIccidEntity getNameAuthIccidEntity() {
        return nameAuthIccidEntity;
    }

    public void setNameAuthIccidEntity(NameAuthIccidEntity nameAuthIccidEntity) {
        this.nameAuthIccidEntity = nameAuthIccidEntity;
    }

    public String getNoAdd() {
        return TextUtils.isEmpty(noAdd) ? "" : noAdd;
    }

    public void setNoAdd(String noAdd) {
        this.noAdd = noAdd;
    }

    public void setLogined(boolean logined) {
        isLogined = logined;
    }

    public boolean isLogined() {
        return isLogined;
    }

    public String getToken() {
        return getLoginData().getToken();
    }

    /**
     * When no login is stored, every call returns a new empty bean, so values set on that returned
     * object are not kept; only setLoginData() stores a bean.
     */
    public LoginEntity.YytUserBean getLoginData() {
        return null == loginData ? new LoginEntity.YytUserBean() : loginData;
    }

    public void setLoginData(LoginEntity.YytUserBean loginEntity) {
        this.loginData = loginEntity;
    }

    public String getPhotoType() {
        return TextUtils.isEmpty(photoType) ? "" : photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    /**
     * An explicitly set auth token wins. Once it is null or empty, as after clearAuthToken() or
     * logout(), the login bean's token from getToken() is used instead.
     */
    public String getAuthToken() {
        return TextUtils.isEmpty(authToken) ? getToken() : authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void clearAuthToken() {
        this.authToken = null;
    }

    public String getDepartmentId() {
        return TextUtils.isEmpty(departmentId) ? "" : departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * 是否 ： 脱敏
     */
    public boolean isConcealInfo() {
        // Masking needs a stored login. Flag "A" masks in every mode, while "Y" masks only when
        // isCrm is true; for example, dzFlag "Y" with isCrm false gives false.
        return null != loginData && (TextUtils.equals("A", loginData.getDzFlag()) || (isCrm && TextUtils.equals("Y", loginData.getDzFlag())));
    }

    /**
     * 是否 ： 139超级神州行
     */
    public boolean is139() {
        return null != loginData && TextUtils.equals("A", loginData.getPackageType());
    }

    public String getLoginOrRegisterPhoneNumber() {
        return TextUtils.isEmpty(loginOrRegisterPhoneNumber) ? getLoginData().getPhoneNumber() : loginOrRegisterPhoneNumber;
    }

    public void setLoginOrRegisterPhoneNumber(final String loginOrRegisterPhoneNumber) {
        this.loginOrRegisterPhoneNumber = loginOrRegisterPhoneNumber;
    }

    public boolean isCrm() {
        return isCrm;
    }

    public void setCrm(boolean crm) {
        isCrm = crm;
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Only login-related state is reset here; signID, noAdd, nameAuthIccidEntity, cacheString
        // and cacheEmployeeId keep their values across logout.
        loginData = null;
        isLogined = false;
        photoType = null;
        authToken = null;
        departmentId = null;
        loginOrRegisterPhoneNumber = null;
        isCrm = false;

        // Posted after the fields are cleared, so subscribers reacting to the logged-out event
        // already see the empty session.
        EventBus.getDefault().post(new ToLoginChangeEntity().setLogin(false));
        CRMManager.getInstance().setNeedPhotoICCID(false);
    }

    private String cacheString;

    public String getCacheString() {
        return cacheString;
    }

    public void setCacheString(String cacheString) {
        this.cacheString = cacheString;
    }

    private String cacheEmployeeId;

    public String getCacheEmployeeId() {
        return TextUtils.isEmpty(cacheEmployeeId) ? "" : cacheEmployeeId;
    }

    public void setCacheEmployeeId(String cacheEmployeeId) {
        this.cacheEmployeeId = cacheEmployeeId;
    }

}
