/*
 * Drives the app's sign-in flows from one lazily created shared instance: a manual login with
 * phone and password, and an automatic login from the token kept in shared preferences. Both paths
 * first make sure the location service has a city name, waiting for one location init if it does
 * not. They then call the server and route the returned LoginEntity through one of four steps:
 * optional SMS verification, a real-name certification prompt, a face check in FaceAuthActivity,
 * or straight to loginSucceed. When a face check starts, the pending login data is kept in fields,
 * and loginSucceedOcr later finishes the login from them.
 */
package com.miviza.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.miviza.activity.FaceAuthActivity;
import com.miviza.app.MyApp;
import com.miviza.base.BaseDialogFragment;
import com.miviza.dialog.ChangePasswordHintDialog;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.eventbusEntity.ToLoginChangeEntity;
import com.miviza.listener.FaceResultListener;
import com.miviza.listener.LocationSucceedListener;
import com.miviza.listener.LoginResultListener;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.certification.CertificationAccountActivity;
import com.miviza.module.accountNumber.login.PasswordSendSmsActivity;
import com.miviza.module.accountNumber.login.dialog.LoginCheckDialog;
import com.miviza.module.accountNumber.login.entity.LoginEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录管理类
 */

public class LoginManeger {

    /**
     * Guards the one-second delayed location init, so repeated calls while no city name is known
     * post only one init; it is set back to false when that init reports success.
     */
    private boolean isRunning = false;
    /**
     * Whether the current login takes the CRM route. It decides whether the password is sent as
     * typed or SM3-hashed, which ids go to FaceAuthActivity, and it is stored with the user data
     * on success. login sets it and handleAutoLogin resets it to false.
     */
    private boolean isCrm = false;
    /**
     * Set only by the identity-comparison branch of handleLoginResult; loginSucceed then sends
     * updateLoginStatus once and clears it.
     */
    private boolean isFace = false;
    /**
     * Photo string copied from the user record when a face check starts, read through
     * getPhotoAStr.
     */
    private String photoAStr;

    /**
     * Pending login snapshot, fields 48 to 53. setLoginData writes it before FaceAuthActivity
     * starts, and loginSucceedOcr reads it back. cleanLoginData nulls all of them except isAuto.
     */
    private String phoneNumber;
    private String password;
    private String photoType;
    private LoginEntity entity;
    private boolean isAuto;
    private LoginResultListener listener;

    /**
     * Private so getInstance is the only way to reach the shared instance.
     */
    private LoginManeger() {
    }

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile LoginManeger instance;

    public static LoginManeger getInstance() {
        // The outer check skips the lock once the instance exists; the inner check inside the lock
        // stops two racing first callers from each creating one.
        if (instance == null) {
            synchronized (LoginManeger.class) {
                if (instance == null) {
                    instance = new LoginManeger();
                }
            }
        }
        return instance;
    }

    /**
     * 自动登录
     *
     * @param rxContext
     * @param context
     * @param fragmentManager
     * @param listener
     */
    public void autoLogin(final Object rxContext, final Context context, final FragmentManager fragmentManager, LoginResultListener listener) {
        // Clears face-check data left by an earlier attempt before this one can store its own.
        cleanLoginData();
        final String token = (String) SharedPreferencesUtils.getData(context, "TOKEN", "");
        // With no stored token there is nothing to restore, so auto login stops without calling
        // the listener.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The login result is later compared with the device city, so an empty city name makes the
        // call wait: location init is posted after 1000 ms and the check continues on success.
        // While isRunning is true, a second call does nothing at all, and its listener is never
        // used.
        if (TextUtils.isEmpty(LocationManager.getInstance().getCityName())) {
            Handler handler = new Handler(Looper.getMainLooper());
            if (!isRunning) {
                isRunning = true;
                handler.postDelayed(() -> {
                    LocationManager.getInstance().init(new LocationSucceedListener() {
                        @Override
                        public void onSucceed() {
                            handleLoginStateCheck(token, rxContext, context, fragmentManager, listener);
                            // isRunning is reset only after the state-check request has been
                            // issued, so calls arriving during that window are dropped as well.
                            isRunning = false;
                        }
                    });
                }, 1000);
            }
        } else {
            handleLoginStateCheck(token, rxContext, context, fragmentManager, listener);
        }
    }

    private void handleLoginStateCheck(final String token, final Object rxContext, final Context context, final FragmentManager fragmentManager, final LoginResultListener listener) {
        // Validates the stored token with the server first; only a success continues to
        // handleAutoLogin, and the fail callback here has an empty body.
        HttpUtils.loginStateCheck(token, isCrm,rxContext, new DefaultObserver<Response>() {

            @Override
            public void onRequestResultSuccess(Response response) {
                handleAutoLogin(token, rxContext, context, fragmentManager, listener);
            }

            @Override
            public void onRequestResultFail(Response response, String resultCode, String resultMsg) {

            }
        });
    }

    private void handleAutoLogin(String token, final Object rxContext, final Context context, final FragmentManager fragmentManager, final LoginResultListener listener) {
        // Auto login always uses the non-CRM route, so isCrm is reset here before the request;
        // handleLoginResult and loginSucceed read this value later.
        isCrm = false;
        HttpUtils.autoLogin(token,rxContext, new DefaultObserver<Response<LoginEntity>>(context) {

            @Override
            public void onRequestResultSuccess(Response<LoginEntity> data) {
                // SMS type "A" asks for SMS verification only when the device city is empty or
                // differs from the city on the user record. For example, device city "X" against
                // record city "Y" opens the check dialog, while matching cities skip it.
                if ("A".equals(data.getResult().getSmsType())) {
                    if (TextUtils.isEmpty(LocationManager.getInstance().getCityName()) ||
                            !LocationManager.getInstance().getCityName().equals(data.getResult().getYytUser().getCityName())) {
                        smsLoginAuto(data.getResult(), rxContext, context, fragmentManager, listener);
                        return;
                    }
                }
                // Null phone and password mark this result as automatic, because handleLoginResult
                // passes loginPhone == null on as isAuto.
                handleLoginResult(null, null, data.getResult(), rxContext, context, fragmentManager, listener);
            }

            @Override
            public void onRequestResultFail(Response<LoginEntity> response, String resultCode, String resultMsg) {

            }

            @Override
            public void onFail(Response<LoginEntity> response) {
                // Any failure first drops pending data. Code 4030 also logs the user out, removes
                // the stored token and shows the change-password dialog. Its confirm button opens
                // PasswordSendSmsActivity and its cancel button notifies the listener.
                cleanLoginData();
                if ("4030".equals(response.getResultCode())) {
                    UserDataManager.getInstance().logout();
                    SharedPreferencesUtils.removeData(context, "TOKEN");

                    ChangePasswordHintDialog dialog = new ChangePasswordHintDialog();
                    dialog.show(fragmentManager, "ChangePasswordHintDialog");
                    dialog.setListener(new ChangePasswordHintDialog.OnClickListener() {
                        @Override
                        public void onClickCancel(DialogFragment dialog) {
                            dialog.dismiss();
                            listener.onChangePasswordDialogCancel();
                        }

                        @Override
                        public void onClickConfirm(DialogFragment dialog) {
                            dialog.dismiss();
                            //修改密码
                            context.startActivity(new Intent(context, PasswordSendSmsActivity.class));
                        }
                    });
                } else {
                    // Other codes show the server message as a toast, when there is one, then fall
                    // to onRequestResultFail, whose body is empty.
                    if (!TextUtils.isEmpty(response.getResultMsg())) {
                        ToastUtils.showLongToast(MyApp.CONTEXT, response.getResultMsg());
                    }
                    onRequestResultFail(response, response.getResultCode(), response.getResultMsg());
                }
            }
        });
    }

    private void smsLoginAuto(final LoginEntity entity, final Object rxContext, final Context context, final FragmentManager fragmentManager, final LoginResultListener listener) {
        // Shows LoginCheckDialog prefilled with the phone number from the user record. On success
        // it continues with the entity from the auto-login request, not with checkedEntity, and it
        // keeps null credentials so the login still counts as automatic.
        LoginCheckDialog dialog = new LoginCheckDialog();
        Bundle bundle = new Bundle();
        bundle.putString("phone", entity.getYytUser().getPhoneNumber());
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "LoginCheckDialog");
        dialog.setListener(new LoginCheckDialog.OnLoginSucceedListener() {
            @Override
            public void onLoginSucceed(BaseDialogFragment dialog, String phoneNumber, String password, LoginEntity checkedEntity) {
                dialog.dismiss();
                handleLoginResult(null, null, entity, rxContext, context, fragmentManager, listener);
            }
        });
        dialog.setCloseListener(new LoginCheckDialog.OnCloseListener() {
            @Override
            public void onClose(BaseDialogFragment dialog) {
                // Closing the dialog logs out and removes the stored token, so the next autoLogin
                // stops at the empty-token check.
                dialog.dismiss();
                UserDataManager.getInstance().logout();
                SharedPreferencesUtils.removeData(context, "TOKEN");
            }
        });
    }

    /**
     * 登录
     *
     * @param phoneNumber
     * @param password
     * @param isCrm
     * @param rxContext
     * @param context
     * @param fragmentManager
     * @param listener
     */
    public void login(final String phoneNumber, final String password, boolean isCrm, final Object rxContext, final Context context, final FragmentManager fragmentManager, final LoginResultListener listener) {
        // Stored before any check so the asynchronous steps that follow all see the route chosen
        // here.
        this.isCrm = isCrm;
        // With device location switched off, no request is made: the wait dialog is closed and a
        // two-button dialog offers to open the location settings page.
        if (!LocationManager.getInstance().isLocationEnabled(context)) {
            DialogUtils.dismissWaitDialog();
            locationHintDialog = DialogUtils.selectDialog(context, "获取定位失败,请检查手机定位功能是否开启", "取消", "去开启", true, true, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    if (locationHintDialog != null) {
                        locationHintDialog.dismiss();
                    }
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    if (locationHintDialog != null) {
                        locationHintDialog.dismiss();
                    }
                    LocationManager.getInstance().intoLocationPage(context);
                }
            });
            return;
        }
        // Same wait-for-city logic as autoLogin; a call made while the delayed init is pending is
        // dropped.
        if (TextUtils.isEmpty(LocationManager.getInstance().getCityName())) {
            Handler handler = new Handler(Looper.getMainLooper());
            if (!isRunning) {
                isRunning = true;
                handler.postDelayed(() -> {
                    LocationManager.getInstance().init(new LocationSucceedListener() {
                        @Override
                        public void onSucceed() {
                            handleLogin(phoneNumber, password, rxContext, context, fragmentManager, listener);
                            isRunning = false;
                        }
                    });
                }, 1000);
            }
        } else {
            handleLogin(phoneNumber, password, rxContext, context, fragmentManager, listener);
        }
    }

    public void handleLogin(final String phoneNumber, final String password, final Object rxContext, final Context context, final FragmentManager fragmentManager, final LoginResultListener listener) {
        // Public, so it can also be reached directly. It drops old pending data and closes the
        // wait dialog before the request. The city is checked again because the delayed init can
        // still leave it empty; in that case a single-button hint is shown and nothing is sent.
        cleanLoginData();
        DialogUtils.dismissWaitDialog();
        if (TextUtils.isEmpty(LocationManager.getInstance().getCityName())) {
            locationHintDialog = DialogUtils.selectDialog(context, "获取定位失败,请检查手机定位功能是否开启", "确定", true, true, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    if (locationHintDialog != null) {
                        locationHintDialog.dismiss();
                    }
                }
            });
            return;
        }
        // CRM logins send the password as typed; others send StringUtils.getSM3 of it. The typed
        // password, not the hash, is what flows on to the dialogs and the listener.
        HttpUtils.login(phoneNumber, isCrm ? password : StringUtils.getSM3(password), isCrm,rxContext, new DefaultObserver<Response<LoginEntity>>(context) {

            @Override
            public void onRequestResultSuccess(Response<LoginEntity> data) {
                // Same SMS rule as in handleAutoLogin, but the check dialog is given the typed
                // credentials.
                if ("A".equals(data.getResult().getSmsType())) {
                    if (TextUtils.isEmpty(LocationManager.getInstance().getCityName()) ||
                            !LocationManager.getInstance().getCityName().equals(data.getResult().getYytUser().getCityName())) {
                        smsLogin(phoneNumber, password, data.getResult(), rxContext, context, fragmentManager, listener);
                        return;
                    }
                }
                handleLoginResult(phoneNumber, password, data.getResult(), rxContext, context, fragmentManager, listener);
            }

            @Override
            public void onRequestResultFail(Response<LoginEntity> response, String resultCode, String resultMsg) {

            }

            @Override
            public void onFail(Response<LoginEntity> response) {
                // Failure handling matches handleAutoLogin, with two extra result codes handled
                // below.
                cleanLoginData();
                if ("4030".equals(response.getResultCode())) {
                    UserDataManager.getInstance().logout();
                    SharedPreferencesUtils.removeData(context, "TOKEN");

                    ChangePasswordHintDialog dialog = new ChangePasswordHintDialog();
                    dialog.show(fragmentManager, "ChangePasswordHintDialog");
                    dialog.setListener(new ChangePasswordHintDialog.OnClickListener() {
                        @Override
                        public void onClickCancel(DialogFragment dialog) {
                            dialog.dismiss();
                            listener.onChangePasswordDialogCancel();
                        }

                        @Override
                        public void onClickConfirm(DialogFragment dialog) {
                            dialog.dismiss();
                            //修改密码
                            context.startActivity(new Intent(context, PasswordSendSmsActivity.class));
                        }
                    });
                } else if ("9998".equals(response.getResultCode())) {
                    // Code 9998 shows the server message in CommonHintNewDialog; both of its
                    // buttons only dismiss it.
                    showDelectAccountHintDialog(response.getResultMsg(), fragmentManager);
                } else if ("9988".equals(response.getResultCode())) {
                    // Code 9988 starts the face flow using the name, id number and photo string
                    // carried in the failed response's result, so this code needs a non-null
                    // result.
                    loginFace(response.getResultMsg(), phoneNumber, password, response.getResult().getName(),
                            response.getResult().getIdNo(), response.getResult().getPhotoAStr(), rxContext, context);
                } else {
                    if (!TextUtils.isEmpty(response.getResultMsg())) {
                        ToastUtils.showLongToast(MyApp.CONTEXT, response.getResultMsg());
                    }
                    onRequestResultFail(response, response.getResultCode(), response.getResultMsg());
                }
            }
        });
    }


    /**
     * 处理登录结果
     *
     * @param loginPhone
     * @param loginPsw
     * @param entity
     * @param rxContext
     * @param context
     * @param fragmentManager
     * @param listener
     */
    private void handleLoginResult(String loginPhone, String loginPsw, LoginEntity entity, Object rxContext, Context context, FragmentManager fragmentManager, LoginResultListener listener) {
        // A null entity returns without any listener call.
        if (entity == null) {
            return;
        }
        // Real-name flag "N" only shows the certification prompt. Otherwise userOcrCheck "A" is
        // tested before userCityCheck "A", so when both are "A" only the first branch runs, with
        // mode "B" and isFace set.
        if ("N".equals(entity.getYytUser().getRealNameFlag())) {
            certificationAccount(loginPhone, loginPsw, entity, context);
        } else {
            if ("A".equals(entity.getYytUser().getUserOcrCheck())) {// 人证比对
                isFace = true;
                photoAStr = entity.getYytUser().getPhotoAStr();
                // The data is stored before FaceAuthActivity starts, because loginSucceedOcr needs
                // it once the face check returns.
                setLoginData(loginPhone, loginPsw, entity.getPhotoType(), entity, loginPhone == null, listener);
                // CRM passes the user id and the typed phone; the other route passes the token and
                // the phone from the user record.
                FaceAuthActivity.start(context,
                        isCrm ? entity.getYytUser().getUserId() : entity.getYytUser().getToken(),
                        isCrm ? loginPhone : entity.getYytUser().getPhoneNumber(),
                        entity.getYytUser().getUserName(), entity.getYytUser().getIdNumber(), "B", isCrm);
            } else if ("A".equals(entity.getYytUser().getUserCityCheck())) {// 活体认证
                // The city-check branch leaves isFace false, so loginSucceed sends no
                // updateLoginStatus after it.
                photoAStr = entity.getYytUser().getPhotoAStr();
                setLoginData(loginPhone, loginPsw, entity.getPhotoType(), entity, loginPhone == null, listener);
                FaceAuthActivity.start(context,
                        isCrm ? entity.getYytUser().getUserId() : entity.getYytUser().getToken(),
                        isCrm ? loginPhone : entity.getYytUser().getPhoneNumber(),
                        entity.getYytUser().getUserName(), entity.getYytUser().getIdNumber(), "A", isCrm);
            } else {
                loginSucceed(loginPhone, loginPsw, entity.getPhotoType(), entity, loginPhone == null, context, listener);
            }
        }
    }


    private void smsLogin(final String phoneNumber, final String password, final LoginEntity entity, final Object rxContext, final Context context, final FragmentManager fragmentManager, final LoginResultListener listener) {
        // Passes the typed phone and password to the check dialog. On success it continues with
        // the phone and password the dialog reports, plus the entity from the first request. No
        // close listener is set here, unlike smsLoginAuto.
        LoginCheckDialog dialog = new LoginCheckDialog();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phoneNumber);
        bundle.putString("password", password);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "LoginCheckDialog");
        dialog.setListener(new LoginCheckDialog.OnLoginSucceedListener() {
            @Override
            public void onLoginSucceed(BaseDialogFragment dialog, String phoneNumber, String password, LoginEntity checkedEntity) {
                dialog.dismiss();
                handleLoginResult(phoneNumber, password, entity, rxContext, context, fragmentManager, listener);
            }
        });
    }

    private void certificationAccount(final String phoneNumber, final String password, final LoginEntity entity, final Context context) {
        // One-button prompt. Its button opens CertificationAccountActivity with the credentials, a
        // flag that is true unless the user type is "B", the token and isCrm. No login is
        // completed on this path.
        DialogUtils.selectDialog(context,
                "您好，依据监管机构工号实名制相关要求，请您完成工号实名认证后再进行登录，感谢您的理解与配合！",
                Gravity.START, "去实名", false,
                false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        CertificationAccountActivity.start(context, phoneNumber, password,
                                !"B".equals(entity.getYytUser().getUserType()), entity.getYytUser().getToken(), isCrm);
                    }
                });
    }

    /**
     * Reused for each step of the face flow; each new dialog replaces the reference, so a button
     * always dismisses the latest one.
     */
    private NormalDialog faceDialog;
    private NormalDialog locationHintDialog;


    private void loginFace(String content, final String phone, final String password, String userName, String idNo, final String base64, Object rxContext, final Context context) {
        // After confirmation it runs FaceManeger's face check on the base64 photo. A success
        // uploads the result for the typed phone, then shows a success or failure dialog. This
        // path does not call loginSucceed.
        faceDialog = DialogUtils.selectDialog(context, content, "确定", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                faceDialog.dismiss();
                FaceManeger.getInstance().startFace(context, base64, new FaceResultListener() {
                    @Override
                    public void onSucceed(String faceResult, String phoneNumber, String extra) {
                        HttpUtils.uploadLoginFaceResult(isCrm, phone, rxContext, new DefaultObserver<Response>(context) {
                            @Override
                            public void onRequestResultSuccess(Response data) {
                                faceDialog = DialogUtils.selectDialog(context, "您的活体认证已成功", "确定", true, false, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        faceDialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onRequestResultFail(Response response, String resultCode, String resultMsg) {
                                faceDialog = DialogUtils.selectDialog(context, "您的活体认证提交失败." + resultMsg, "确定", true, false, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        faceDialog.dismiss();
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFail(String string) {
                        // A failure carrying the user-cancel text closes quietly; any other
                        // failure text is shown in a dialog.
                        if ("用户取消".equals(string)) {
                            return;
                        }
                        faceDialog = DialogUtils.selectDialog(context, string, "确定", true, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                faceDialog.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    private void showDelectAccountHintDialog(String content, FragmentManager fragmentManager) {
        // Shows the server text in CommonHintNewDialog, passing it through the "content" argument.
        CommonHintNewDialog dialog = new CommonHintNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "CommonHintNewDialog");
        dialog.setListener(new CommonHintNewDialog.OnClickListener() {
            @Override
            public void onClickClose(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClickConfirm(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
    }

    private void loginSucceed(String loginPhone, String loginPsw, String photoType, LoginEntity entity, boolean isAuto, Context context, LoginResultListener listener) {
        // Steps run in order: user data goes into UserDataManager, then ToLoginChangeEntity is
        // posted to EventBus subscribers, then the token is persisted.
        ReserveUtils.getInstance().getReserveData();
        ToastUtils.showShortToast(context, "登录成功");
        UserDataManager.getInstance().setLogined(true);
        UserDataManager.getInstance().setPhotoType(photoType);
        UserDataManager.getInstance().setNoAdd(entity.getNoAdd());
        UserDataManager.getInstance().setLoginData(entity.getYytUser());
        UserDataManager.getInstance().setCrm(isCrm);
        EventBus.getDefault().post(new ToLoginChangeEntity().setLogin(true));

        // The saved token is read back from UserDataManager after setLoginData, and it is the
        // value autoLogin reads on the next start.
        SharedPreferencesUtils.putData(context, "TOKEN", UserDataManager.getInstance().getToken());

        // Only after the identity-comparison branch. The flag is cleared first so a later login
        // does not send the update again, and every callback here has an empty body.
        if (isFace) {
            isFace = false;
            HttpUtils.updateLoginStatus(new DefaultObserver<Response>() {
                @Override
                public void onRequestResultSuccess(Response data) {
                }

                @Override
                public void onRequestResultFail(Response response, String resultCode, String resultMsg) {

                }

                @Override
                public void onFail(Response response) {

                }
            });
        }

        if (isCrm) {
            CRMManager.getInstance().isPhotoIccid();
        }

        // The listener may be null, for example when loginSucceedOcr runs after cleanLoginData has
        // cleared it.
        if (listener != null) {
            listener.onSucceed(isAuto, loginPhone, loginPsw);
        }
    }

    /**
     * Saves everything loginSucceed needs later, because the face check runs in another activity.
     * isAuto is true when no phone number was given.
     */
    private void setLoginData(String phoneNumber, String password, String photoType, LoginEntity entity, boolean isAuto, LoginResultListener listener) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.photoType = photoType;
        this.entity = entity;
        this.isAuto = isAuto;
        this.listener = listener;
    }

    private void cleanLoginData() {
        // Runs at the start of each attempt and on each request failure, so stale data cannot
        // finish a later login. isCrm and isAuto are left as they are.
        isFace = false;
        phoneNumber = null;
        password = null;
        photoType = null;
        entity = null;
        listener = null;
        photoAStr = null;
    }

    public void loginSucceedOcr(Context context) {
        // Called once the face check has passed. It finishes the login only on the CRM route or
        // when a photo type was stored, and only while the pending entity is still present;
        // otherwise it does nothing.
        if (isCrm || !TextUtils.isEmpty(photoType)) {
            if (entity != null) {
                loginSucceed(phoneNumber, password, photoType, entity, isAuto, context, listener);
            }
        }
    }

    /**
     * Kept so a second call can tell that the dialog is already on screen.
     */
    private NormalDialog loginInvalidDialog;

    /**
     * synchronized, together with the isShowing check, shows at most one expiry dialog at a time
     * however often it is called. Cancel opens MainActivity and confirm goes to the login screen.
     */
    public synchronized void showLoginInvalidDialog(Context context) {
        if (loginInvalidDialog != null && loginInvalidDialog.isShowing()) {
            return;
        }
        loginInvalidDialog = DialogUtils.selectDialog(context, "登录失效,请重新登录", Gravity.CENTER,
                "取消", "确定", true, true, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        if (loginInvalidDialog != null) {
                            loginInvalidDialog.dismiss();
                        }
                        context.startActivity(new Intent(context, MainActivity.class));
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        if (loginInvalidDialog != null) {
                            loginInvalidDialog.dismiss();
                        }
                        MyAppUtils.intoLogin(context);
                    }
                });
    }

    public String getPhotoAStr() {
        // Never returns null: it gives an empty string when no photo is stored, including after
        // cleanLoginData.
        return TextUtils.isEmpty(photoAStr) ? "" : photoAStr;
    }
}
