/*
 * Static helpers that gate app features behind account checks and lead the user through the
 * card-opening flow. Most checks read the shared login state from UserDataManager. When a check
 * fails it returns a boolean and also opens a DialogUtils dialog, so the caller stops while the
 * dialog moves the user on. Card opening starts in intoOpenCard and passes through a phone-number
 * type check. It may then occupy the number and query the ICCID photo rule. Finally
 * isNotIntoH5OpenCard either opens a signed H5 page or lets OpenCardNewActivity start, after the
 * entity has been posted as a sticky EventBus event. The permission helpers wrap RxPermissions
 * with explanatory dialogs and retry by calling themselves again.
 */
package com.miviza.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.entity.GetSignEntity;
import com.miviza.entity.HttpResultStringEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.PhoneNumberOccupyEntity;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.listener.PhoneNumberTypeCheckListener;
import com.miviza.module.MainActivity;
import com.miviza.module.openCar.OpenCardNewActivity;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.RequestConstant;
import com.miviza.request.Response;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no instance state: every member is static, and shared state lives in UserDataManager,
 * SharedPreferences and sticky EventBus events.
 */
public class MyAppUtils {

    /**
     * 申请相机权限提示区域
     */
    public static final String PERMISSION_HINT_CAMERA_NAME_Auth = "为了能正常使用实名认证功能，请允许使用您设备的相机功能";
    /**
     * Camera hint for card opening. Like the other hint constants, it fits the hint parameter of
     * applyPermission, which shows the same text in its first dialog, its retry dialog and its
     * go-to-settings dialog.
     */
    public static final String PERMISSION_HINT_CAMERA_OPEN_CARD = "为了能正常使用开卡功能，请允许使用您设备的相机功能";

    /**
     * 申请定位权限提示区域
     */
    public static final String PERMISSION_HINT_LOCATION_NAME_REGISTER = "为了能正常使用实名补登功能，请允许使用您设备的定位权限";
    /**
     * Location hint for card opening, shown through the same hint parameter as the camera texts.
     */
    public static final String PERMISSION_HINT_LOCATION_OPEN_CARD = "为了能正常使用开卡功能，请允许使用您设备的定位权限";
    /**
     * This text sits under the location heading but asks for the camera.
     */
    public static final String PERMISSION_HINT_REGISTER = "为了方便您注册App，请允许使用您设备的相机功能";
    /**
     * Asks for location and phone-information access together, so it fits a call that passes
     * several permissions at once through the varargs.
     */
    public static final String PERMISSION_HINT_LOGIN = "为了能正常App办理业务，请允许使用您设备的定位权限并获取手机信息";

    /**
     * 判断程序当前是否debug
     *
     * @return 始终为false
     */
    public static boolean isDeBug() {
        // Hard-coded to false, so every caller sees false whatever the build type.
        return false;
    }

    /**
     * 判断是否登录
     */
    public static boolean isLogined(final Context context) {
        // A logged-in user gets true at once. Otherwise the method returns false and, when a
        // context is given, offers a two-button dialog whose second button opens the login screen.
        if (UserDataManager.getInstance().isLogined()) {
            return true;
        } else {
            // A null context skips the dialog, so callers without a UI still get a silent false.
            if (context != null) {
                DialogUtils.selectDialog(context, "登录后才可使用此功能",
                        Gravity.CENTER, "取消", "去登陆", true, true, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Starts the login screen first and then dismisses the dialog.
                                // Each button dismisses it, so none leaves it open.
                                MyAppUtils.intoLogin(context);
                                DialogUtils.dismissSelectDialog();
                            }
                        });
            }
        }
        // Reached only when not logged in. The dialog is asynchronous, so false comes back before
        // the user picks a button.
        return false;
    }

    /**
     * 跳转登录Activity
     */
    public static void intoLogin(Context mContext) {
        // Login is reached through MainActivity with the login extra set to true, not through a
        // separate activity class.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("login", true);
        mContext.startActivity(intent);
    }

    /**
     * 判断是不是畅优
     *
     * @return true表示畅优
     */

    public static boolean isChangYou() {
        // Compares the login data's special type with "A". The constant comes first, so a null
        // type gives false instead of throwing.
        if ("A".equals(UserDataManager.getInstance().getLoginData().getSpecialType())) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 判断当前用户是不是代理商用户
     */
    public static boolean isAgent(final Context context) {
        // Agent accounts have user type "A". For them a one-button notice is shown and true is
        // returned, so callers go on only when the result is false.
        if ("A".equals(UserDataManager.getInstance().getLoginData().getUserType())) {
            DialogUtils.selectDialog(context, "您是代理商用户,不能使用此功能",
                    Gravity.CENTER, "确定", true, true, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            DialogUtils.dismissSelectDialog();
                        }
                    });
            // Here true means blocked: the caller must stop, and the notice is already on screen.
            return true;
        } else {
            return false;
        }
    }
    /**
     * 判断当前用户是不是代理商用户
     * true则是代理商用户
     * false则不是代理商用户
     */
    public static boolean isAgent() {
        // Same test as the context overload, but it shows no dialog, so it suits silent branching.
        if ("A".equals(UserDataManager.getInstance().getLoginData().getUserType())) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 判断用户套餐标识是不是货币宝用户
     *
     * @return true不是货币宝用户
     */
    public static boolean isPayYytUser() {
        // Agents are excluded first, so an agent whose pay flag is not "B" still gets false.
        if ((MyAppUtils.isAgent())){
            return false;
        }
        // A pay flag of "B" marks an account that must upgrade first. Any other value, null
        // included, gives true.
        if (!"B".equals(UserDataManager.getInstance().getLoginData().getPayFlag())) {
            return true;
        }
        return false;
    }
     /**
     * 判断用户是否升级货币宝>用户 可以是畅优也可以是经营
     *
     * @return true不是货币宝用户
     */
    public static boolean isPayYytUserNoAgent(Context context,FragmentManager fm){
        // Unlike isPayYytUser, this skips the agent check, so only the pay flag decides. "B" shows
        // the upgrade dialog and returns false; any other value returns true.
        if ("B".equals(UserDataManager.getInstance().getLoginData().getPayFlag())) {
            DialogUtils.selectDialog(context, "请升级后再使用该功能",
                    Gravity.CENTER, "我知道了","去升级",true, true, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            DialogUtils.dismissSelectDialog();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // The upgrade button builds the PayDialog arguments from the logged-in
                            // user: pay type 1, the user's phone number, and the user's yyt id as
                            // the order code.
                            Bundle data = new Bundle();
                            data.putInt("PAY_TYPE", 1);
                            data.putString("PAY_phoneNumber", UserDataManager.getInstance().getLoginData().getPhoneNumber());
                            // The upgrade price goes in as the string "399", not as a number, so
                            // PayDialog has to read it with getString.
                            data.putString("PAY_money", "399");
                            data.putString("PAY_orderCode", String.valueOf(UserDataManager.getInstance().getLoginData().getYytUserId()));
                            data.putBoolean("PAY_hide_QRCode", false);
                            data.putBoolean("PAY_OCR_SUCCEED", true);
                            PayDialog payDialog = new PayDialog();
                            payDialog.setArguments(data);
                            // Shown on the supplied FragmentManager under the tag "PayDialog". The
                            // select dialog is not dismissed in this handler.
                            payDialog.show(fm, "PayDialog");
                        }
                    });
            // False means the feature has to wait for the upgrade; the dialog has already taken
            // over.
            return false;
        }else {
            return true;
        }
    }
    /**
     * 判断用户套餐标识是不是货币宝用户
     *
     * @return true不是货币宝用户
     */
    public static boolean isPayYytUser(Context context,FragmentManager fm) {
        // Agents are rejected with their own notice before the pay flag is read at all.
        if ((MyAppUtils.isAgent())){
            DialogUtils.selectDialog(context, "您是代理商用户,不能使用此功能",
                    Gravity.CENTER, "确定", true, true, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            DialogUtils.dismissSelectDialog();
                        }
                    });
            return false;
        }
        // A non-agent with pay flag "B" gets the same upgrade dialog and the same PayDialog
        // arguments as in isPayYytUserNoAgent.
        if ("B".equals(UserDataManager.getInstance().getLoginData().getPayFlag())) {
            DialogUtils.selectDialog(context, "请升级后再使用该功能",
                    Gravity.CENTER, "我知道了","去升级",true, true, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            DialogUtils.dismissSelectDialog();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            Bundle data = new Bundle();
                            data.putInt("PAY_TYPE", 1);
                            data.putString("PAY_phoneNumber", UserDataManager.getInstance().getLoginData().getPhoneNumber());
                            data.putString("PAY_money", "399");
                            data.putString("PAY_orderCode", String.valueOf(UserDataManager.getInstance().getLoginData().getYytUserId()));
                            data.putBoolean("PAY_hide_QRCode", false);
                            data.putBoolean("PAY_OCR_SUCCEED", true);
                            PayDialog payDialog = new PayDialog();
                            payDialog.setArguments(data);
                            payDialog.show(fm, "PayDialog");
                        }
                    });
            return false;
        }else {
            // True only for a non-agent whose pay flag is anything other than "B".
            return true;
        }
    }


    /**
     * 判断隐私协议是不是已经同意
     */
    public static boolean isPrivacyAgreement(Context context) {
        // Reads the PrivacyAgreement preference with a default of false, so a fresh install counts
        // as not yet agreed. The cast turns getData's result into a primitive boolean.
        return (boolean) SharedPreferencesUtils.getData(context, "PrivacyAgreement", false);
    }


    /**
     * 判断订购时是否H5开卡
     * @param phoneNumber    主卡号码
     * @param provinceNumber 省份数字ID
     * @param provinceName   省份名字
     * @param cityNumber     地市ID
     * @param cityName       地市名字
     * @param gradeId        等级ID
     * @param price          价格
     * @param minConsume     最低消费
     * @param prepare        是否预存
     * @param srState        为A时走H5开卡
     * @return true表示不走H5开卡
     */
    public static boolean isNotIntoH5OpenCard(Context context, Object mObject, String phoneNumber,
                                              String provinceNumber, String provinceName, String cityNumber,
                                              String cityName, String gradeId, String price,
                                              String minConsume, String prepare, String srState) {

        // The result reads inverted. True tells the caller to go on with native card opening;
        // false means the H5 route has started. A user who is not logged in also gets true, after
        // isLogined has shown its login dialog when a context is given.
        if (MyAppUtils.isLogined(context)) {
            // The H5 route is taken when either UserDataManager's noAdd value or the srState
            // argument equals "A". TextUtils.equals treats null as not equal to "A".
            if (TextUtils.equals("A", UserDataManager.getInstance().getNoAdd())
                    || TextUtils.equals("A", srState)) {
                //获取签名后跳转H5开卡
                DialogUtils.showWaitDialog(context, true, false);
                // The wait dialog opened just before this request is dismissed in both the success
                // and the failure callback, so it never stays up.
                HttpUtils.getSign(phoneNumber, provinceNumber, provinceName, cityNumber, cityName, gradeId,
                        price, minConsume, prepare, mObject,
                        new DefaultObserver<Response<GetSignEntity>>() {
                            @Override
                            public void onRequestResultSuccess(Response<GetSignEntity> httpResult) {
                                DialogUtils.dismissWaitDialog();
                                // The URL is built only when the response has a result with a
                                // non-empty sign. Otherwise a toast reports that fetching the sign
                                // failed.
                                if (httpResult.getResult() != null && !TextUtils.isEmpty(httpResult.getResult().getSign())) {

                                    StringBuffer stringBuffer = new StringBuffer();
                                    // The query repeats every argument sent to getSign and adds
                                    // the login token, a fixed source site and the app type. The
                                    // sign from the response comes last.
                                    stringBuffer.append(RequestConstant.NAME_AUTH_BASE_URL + "realNameT/selectCard?");
                                    stringBuffer.append("sourceSite=" + "YYT");
                                    stringBuffer.append("&token=" + UserDataManager.getInstance().getLoginData().getToken());
                                    stringBuffer.append("&appType=android");
                                    stringBuffer.append("&phoneNumber=" + phoneNumber);
                                    stringBuffer.append("&provinceNumber=" + provinceNumber);
                                    stringBuffer.append("&provinceName=" + provinceName);
                                    stringBuffer.append("&cityNumber=" + cityNumber);
                                    stringBuffer.append("&cityName=" + cityName);
                                    stringBuffer.append("&gradeId=" + gradeId);
                                    stringBuffer.append("&price=" + price);
                                    stringBuffer.append("&minConsume=" + minConsume);
                                    stringBuffer.append("&prepare=" + prepare);
                                    stringBuffer.append("&sign=" + httpResult.getResult().getSign());

                                    AppUtils.intoBrowser(context, stringBuffer.toString());
                                } else {
                                    ToastUtils.showShortToast(context, "加密Sign获取失败");
                                }
                            }

                            @Override
                            public void onRequestResultFail(Response<GetSignEntity> httpResult,
                                                            String errorCode, String errorMsg) {
                                DialogUtils.dismissWaitDialog();
                                // On failure the server's message is shown as a toast, and no page
                                // opens.
                                ToastUtils.showShortToast(context, errorMsg);
                            }
                        });
                // False is returned as soon as the request is sent, before the sign arrives, so
                // the caller must not also start native card opening.
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * 手机号码类型校验 业务第一层
     * 校验通过时回调listener
     * @param operatorCode
     * @param baseType
     * @param isBackHome 是否是返回首页
     * @param mObject
     * @param context
     */
    public static void phoneNumberTypeCheck(final String operatorCode,
                                            final String baseType, final boolean isBackHome,
                                            final Object mObject, final Context context ,final PhoneNumberTypeCheckListener listener) {
        // Sends the operator code and base type with a null phone number and a null department.
        // intoOpenCard fills both in.
        HttpUtils.phoneNumberTypeCheck(operatorCode, baseType, null,null, mObject,
                new DefaultObserver<Response<String>>(context) {
                    @Override
                    public void onRequestResultSuccess(Response<String> response) {
                        // A result of "A" means the server wants confirmation, so its remark is
                        // shown in a two-button dialog. Any other result, empty or null included,
                        // calls succeed directly.
                        if (!TextUtils.isEmpty(response.getResult()) && TextUtils.equals("A", response.getResult())) {
                            // Remarks longer than 20 characters are aligned to the start; shorter
                            // ones are centred. A 25-character remark is left-aligned, while a
                            // 12-character one is centred.
                            DialogUtils.selectDialog(context, response.getRemark(),
                                    response.getRemark().length()>20? Gravity.START : Gravity.CENTER,"取消", "确定", true, false, new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            DialogUtils.dismissSelectDialog();
                                            // Cancel only dismisses, unless isBackHome is set. In
                                            // that case MainActivity is also started with the home
                                            // extra.
                                            if (isBackHome) {
                                                Intent intent = new Intent(context, MainActivity.class);
                                                intent.putExtra("home", true);
                                                context.startActivity(intent);
                                            }
                                        }
                                    }, new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            //确定
                                            DialogUtils.dismissSelectDialog();
                                            // Confirm continues the business flow through the
                                            // listener. When the listener is null, nothing follows
                                            // the dismissal.
                                            if (listener!=null){
                                                listener.succeed();
                                            }
                                        }
                                    });
                        }else {
                            if (listener!=null){
                                listener.succeed();
                            }
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<String> httpResult, String errorCode, String errorMsg) {
                        // Failures are toasted on the top activity from ActivityManager, not on
                        // the context that was passed in.
                        ToastUtils.showShortToast(ActivityManager.getInstance().getTopActivity(), errorMsg);
                    }
                });
    }

    /**
     * 验证身份证有效期
     * @param context
     * @param idCardNumber 有效期区间, 如 yyyy.MM.dd-yyyy.MM.dd
     * @return
     */
    public static boolean verificationIDCardDate(final Context context,final String idCardNumber){
       // Returns true when the ID card's end date is more than 30 days away. Returns false when
       // the input is empty, has no dash, has passed, or is within 30 days. A caught exception
       // gives true.
       try {
            if (!TextUtils.isEmpty(idCardNumber) && idCardNumber.contains("-")) {
                // The second dash-separated part is the end date. For example,
                // "2015.01.01-2035.01.01" splits in two and "2035.01.01" is parsed.
                String[] tempValue = idCardNumber.split("-");
                String lastValue = tempValue[1];
                // Parsed with the pattern yyyy.MM.dd in the default time zone. This gives the
                // millisecond time of midnight at the start of that day.
                long times = new SimpleDateFormat("yyyy.MM.dd").parse(lastValue).getTime();
                long date1 = DateUtils.getLongDate();
                // Expiry counts from the start of the end date, so at any moment on that day the
                // card already counts as expired and a non-cancelable notice is shown.
                if (date1 >= times) {
                    DialogUtils.selectDialog(context, "身份证已过期,需重新上传",
                            Gravity.CENTER,"确定", false, false,  new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    DialogUtils.dismissSelectDialog();
                                }
                            });
                    return false;

                } else if (date1 + 30 * 24 * 60 * 60 * 1000L >= times) {
                    // The warning window is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms. The int
                    // product 2,592,000 is multiplied by 1000L, so the last step runs in long and
                    // cannot overflow. An end date 10 days away lands in this branch.
                    DialogUtils.selectDialog(context, "身份证即将过期,请补办后再办理号码,需重新上传",
                            Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    DialogUtils.dismissSelectDialog();
                                }
                            });
                    return false;
                } else {
                    return true;
                }
            } else {
                // Empty, null or dash-free input fails the check without showing any dialog.
                return false;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Reached only through the catch. Examples are an unparsable date, or an input like
        // "2035.01.01-", which splits to a single element so that tempValue[1] throws. Such input
        // passes the check.
        return true;
    }

    /**
     * 申请权限 默认未通知时会再次申请
     * @param fragmentActivity
     * @param hint
     * @param listener
     * @param permissions
     */
    public static void applyPermission(final FragmentActivity fragmentActivity, final String hint,
                                       final ApplyPermissionListener listener, final String... permissions){

        // Starts by assuming everything is granted and stops at the first missing permission. When
        // no permissions are passed the loop never runs, and onApplySucceed is called straight
        // away.
        boolean granted = true;
        for (String s : permissions) {
            if (!new RxPermissions(fragmentActivity).isGranted(s)) {
                granted = false;
                break;
            }
        }

        //判断是否全部权限已被允许
        if (granted) {
            if (listener!=null){
                listener.onApplySucceed();
            }
        } else {
            // When anything is missing, the hint is shown first. Only the confirm button leads on
            // to the system request; cancel reports onApplyFail.
            DialogUtils.selectDialog(fragmentActivity, hint, "取消",
                    "确定", true, false,
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            DialogUtils.dismissSelectDialog();
                            if (listener!=null){
                                listener.onApplyFail();
                            }
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            //弹出后选择确定
                            DialogUtils.dismissSelectDialog();

                            // requestEachCombined emits one Permission that sums up all the
                            // requested ones. It is granted only if every permission was granted,
                            // and it carries the rationale flag if a denied one may still be asked
                            // for.
                            new RxPermissions(fragmentActivity).requestEachCombined(permissions)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            if (permission.granted) {
                                                if (listener!=null){
                                                    listener.onApplySucceed();
                                                }
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                //拒绝后没有点击不再提示
                                                DialogUtils.selectDialog(fragmentActivity, hint, "取消",
                                                        "再次申请", true, false,
                                                        new OnBtnClickL() {
                                                            @Override
                                                            public void onBtnClick() {
                                                                DialogUtils.dismissSelectDialog();
                                                                if (listener!=null){
                                                                    listener.onApplyFail();
                                                                }
                                                            }
                                                        }, new OnBtnClickL() {
                                                            @Override
                                                            public void onBtnClick() {
                                                                DialogUtils.dismissSelectDialog();
                                                                // A retry calls this method again from the top.
                                                                // Permissions are re-checked and the first hint
                                                                // dialog shows again before the system request.
                                                                applyPermission(fragmentActivity, hint, listener,permissions);
                                                            }
                                                        });

                                            } else {
                                                //点击了不再提示 跳转APP设置页面
                                                DialogUtils.selectDialog(fragmentActivity, hint, "取消",
                                                        "去开启", true, false,
                                                        new OnBtnClickL() {
                                                            @Override
                                                            public void onBtnClick() {
                                                                DialogUtils.dismissSelectDialog();
                                                                if (listener!=null){
                                                                    listener.onApplyFail();
                                                                }
                                                            }
                                                        }, new OnBtnClickL() {
                                                            @Override
                                                            public void onBtnClick() {
                                                                DialogUtils.dismissSelectDialog();
                                                                // When the system will no longer ask, the app's
                                                                // detail settings page is the only route left for
                                                                // granting.
                                                                AppUtils.intoAppDetailSetting(fragmentActivity);
                                                            }
                                                        });
                                            }
                                        }
                                    });

                        }
                    });
        }

    }

    /**
     * 申请权限 默认未通知时会再次申请 fragment
     * @param hint
     * @param listener
     * @param permissions
     */
    public static void applyPermission(final Fragment fragment, final String hint,
                                       final ApplyPermissionListener listener, final String... permissions){
        // Fragment version of the method above with the same steps. The RxPermissions instance is
        // built from the fragment, and the dialogs use fragment.getContext().
        boolean granted = true;
        for (String s : permissions) {
            if (!new RxPermissions(fragment).isGranted(s)) {
                granted = false;
                break;
            }
        }

        //判断是否全部权限已被允许
        if (granted) {
            if (listener!=null){
                listener.onApplySucceed();
            }
        } else {
            // fragment.getContext() returns null once the fragment is detached, so the fragment
            // needs to stay attached while these dialogs and callbacks run.
            DialogUtils.selectDialog(fragment.getContext(), hint, "取消",
                    "确定", true, false,
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            DialogUtils.dismissSelectDialog();
                            if (listener!=null){
                                listener.onApplyFail();
                            }
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            //弹出后选择确定
                            DialogUtils.dismissSelectDialog();
                            new RxPermissions(fragment).requestEachCombined(permissions)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            if (permission.granted) {
                                                if (listener!=null){
                                                    listener.onApplySucceed();
                                                }
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                //拒绝后没有点击不再提示
                                                DialogUtils.selectDialog(fragment.getContext(), hint, "取消",
                                                        "再次申请", true, false,
                                                        new OnBtnClickL() {
                                                            @Override
                                                            public void onBtnClick() {
                                                                DialogUtils.dismissSelectDialog();
                                                                if (listener!=null){
                                                                    listener.onApplyFail();
                                                                }
                                                            }
                                                        }, new OnBtnClickL() {
                                                            @Override
                                                            public void onBtnClick() {
                                                                DialogUtils.dismissSelectDialog();
                                                                // Retries through the fragment overload, so the
                                                                // whole check and hint sequence repeats.
                                                                applyPermission(fragment, hint, listener,permissions);
                                                            }
                                                        });

                                            } else {
                                                //点击了不再提示 跳转APP设置页面
                                                DialogUtils.selectDialog(fragment.getContext(), hint, "取消",
                                                        "去开启", true, false,
                                                        new OnBtnClickL() {
                                                            @Override
                                                            public void onBtnClick() {
                                                                DialogUtils.dismissSelectDialog();
                                                                if (listener!=null){
                                                                    listener.onApplyFail();
                                                                }
                                                            }
                                                        }, new OnBtnClickL() {
                                                            @Override
                                                            public void onBtnClick() {
                                                                DialogUtils.dismissSelectDialog();
                                                                AppUtils.intoAppDetailSetting(fragment.getContext());
                                                            }
                                                        });
                                            }
                                        }
                                    });

                        }
                    });
        }

    }

    /**
     * 点击开卡 首先第一层业务校验
     * @param entity
     * @param isOpenBrowser true表示跳转H5开卡
     * @param mObject
     * @param context
     */
    public static void intoOpenCard(final PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean entity, final boolean isOpenBrowser,
                                     final Object mObject, final Context context){
        // Runs only for a logged-in non-agent. Both checks show their own dialog when they fail,
        // and the method then does nothing more.
        if (isLogined(context)){
            if (!isAgent(context)){
                // The base type picks the operator code: CTCC gives TEZZ, CUCC gives UNZZ, and
                // anything else, null included, gives X.
                String operatorCode = "";
                if (TextUtils.equals(entity.getBaseType(), "CTCC")) {
                        operatorCode = "TEZZ";
                } else if (TextUtils.equals(entity.getBaseType(), "CUCC")) {
                    operatorCode = "UNZZ";
                } else {
                    //X为未取到运营商编码
                    operatorCode = "X";
                }
                // Unlike phoneNumberTypeCheck, this request carries the chosen phone number and
                // the department id from the login data.
                HttpUtils.phoneNumberTypeCheck(operatorCode, entity.getBaseType(),
                        entity.getPhoneNumber(),
                        UserDataManager.getInstance().getLoginData().getDepartmentId(), mObject,
                        new DefaultObserver<Response<String>>(context) {
                            @Override
                            public void onRequestResultSuccess(Response<String> response) {
                                // A result of "A" blocks card opening. The remark is shown with a
                                // single button that returns the user to MainActivity's home
                                // screen.
                                if (!TextUtils.isEmpty(response.getResult()) && TextUtils.equals("A", response.getResult())) {
                                    DialogUtils.selectDialog(context, response.getRemark(),
                                            response.getRemark().length()>20? Gravity.START : Gravity.CENTER,"确定", true, false, new OnBtnClickL() {
                                                        @Override
                                                        public void onBtnClick() {
                                                            DialogUtils.dismissSelectDialog();
                                                            Intent intent = new Intent(context, MainActivity.class);
                                                            intent.putExtra("home", true);
                                                            context.startActivity(intent);
                                                        }
                                                    });
                                } else {
                                    //根据传递进来的参数进行对应的 H5开卡或者是APP开卡
                                    if (isOpenBrowser) {
                                        //跳转H5开卡
                                        StringBuilder stringBuilder = new StringBuilder();
                                        // RequestConstant.IS_OFFICIAL chooses between the
                                        // production host and the development host for the H5
                                        // page.
                                        if (RequestConstant.IS_OFFICIAL){
                                            stringBuilder.append("https://service.example/ydyytService/crmApp/kaihu");
                                        }else {
                                            stringBuilder.append("https://service-dev.example/ydyytService/crmApp/kaihu");
                                        }

                                        // Only the employee id, the phone number and a fixed app
                                        // type are sent. Unlike isNotIntoH5OpenCard, no sign is
                                        // fetched for this page.
                                        stringBuilder.append("?employeeId=");
                                        stringBuilder.append(UserDataManager.getInstance().getLoginData().getEmployeeId());
                                        stringBuilder.append("&phoneNumber=");
                                        stringBuilder.append(entity.getPhoneNumber());
                                        stringBuilder.append("&appType=Android");
                                        AppUtils.intoBrowser(context, stringBuilder.toString());
                                    } else {
                                        // CRM logins with channel type "B" skip number occupation
                                        // and the ICCID query and go straight to the native
                                        // screen.
                                        if (UserDataManager.getInstance().isCrm()
                                                &&UserDataManager.getInstance().getLoginData().getChannelType().equals("B")
                                        ){
                                            // The department id in UserDataManager is replaced
                                            // with the entity's employee id. Later calls that read
                                            // getDepartmentId, such as activationProvince, send
                                            // this value.
                                            UserDataManager.getInstance().setDepartmentId(entity.getEmployeeId());
                                            // Posted as sticky before startActivity, so
                                            // OpenCardNewActivity can still receive the entity
                                            // when it registers after being created.
                                            EventBus.getDefault().postSticky(entity);
                                            context.startActivity(new Intent(context, OpenCardNewActivity.class));
                                        } else {
                                            //先锁定号码，再判断是否需要拍照ICCID
                                            HttpUtils.submitPhoneNumberOccupy(entity.getPhoneNumber(),
                                                    mObject, new DefaultObserver<Response<PhoneNumberOccupyEntity>>(context) {
                                                        @Override
                                                        public void onRequestResultSuccess(Response<PhoneNumberOccupyEntity> httpResult) {
                                                            // Runs only after the number has been occupied. Both
                                                            // requests must succeed before any screen opens.
                                                            HttpUtils.isPhotoICCIDOpenCard(mObject, new DefaultObserver<Response<HttpResultStringEntity>>() {
                                                                @Override
                                                                public void onRequestResultSuccess(Response<HttpResultStringEntity> httpResult) {
                                                                    // isLogined runs again inside this call. It may
                                                                    // start the H5 route and return false instead; only
                                                                    // a true result leads on to the native screen.
                                                                    if (isNotIntoH5OpenCard(context, mObject, entity.getPhoneNumber(),
                                                                            entity.getProvinceNumber(), entity.getProvincename(), entity.getCityNumber(),
                                                                            entity.getCityname(), entity.getGradeId(), entity.getPrice(), entity.getMinConsume(),
                                                                            entity.getPrepare(), entity.getSrState())) {
                                                                        // needPhotoICCID is true only when the nested result
                                                                        // equals "A". It is set before the entity is posted,
                                                                        // so the screen reads the final value.
                                                                        entity.setNeedPhotoICCID(TextUtils.equals("A", httpResult.getResult().getResult()));
                                                                        EventBus.getDefault().postSticky(entity);
                                                                        context.startActivity(new Intent(context, OpenCardNewActivity.class));
                                                                    }
                                                                }

                                                                @Override
                                                                public void onRequestResultFail(Response<HttpResultStringEntity> httpResult, String errorCode, String errorMsg) {

                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onRequestResultFail(Response<PhoneNumberOccupyEntity> httpResult,
                                                                                        String errorCode, String errorMsg) {
                                                        }
                                                    });
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onRequestResultFail(Response<String> httpResult, String errorCode, String errorMsg) {
                                ToastUtils.showShortToast(ActivityManager.getInstance().getTopActivity(), errorMsg);
                            }
                        });
            }
        }
    }

    /**
     * 号码激活前的省份校验（实名认证上传照片后调用），带定位信息。
     * 成功时不做处理；失败时弹出服务端提示，确定后关闭当前页面
     *
     * @param isAcceptBusiness true表示受理业务（开卡）接口
     */
    public static void activationProvince(boolean isAcceptBusiness, String phoneNumber, String idNumber,
                                          Object tag, final FragmentActivity activity) {
        // Sends the department id currently held by UserDataManager, which intoOpenCard may have
        // replaced with an employee id, together with the literal true as the fifth argument.
        HttpUtils.activationProvince(isAcceptBusiness, phoneNumber, idNumber, UserDataManager.getInstance().getDepartmentId(),
                true, tag, new DefaultObserver<Response<Object>>(activity) {
                    @Override
                    public void onRequestResultSuccess(Response<Object> response) {
                    }

                    @Override
                    public void onRequestResultFail(Response<Object> response, String resultCode, String resultMsg) {
                        // On failure the server's message is shown in a one-button dialog.
                        // Confirming dismisses it and finishes the given activity, so the user
                        // leaves the current page.
                        DialogUtils.selectDialog(activity, resultMsg, Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                                activity.finish();
                            }
                        });
                    }
                });
    }

}
