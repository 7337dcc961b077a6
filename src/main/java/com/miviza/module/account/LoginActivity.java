/*
 * Runs the phone-number login screen: checks the typed phone and password, requests runtime
 * permissions, and then calls the login API. Depending on the response, it either finishes login
 * directly or first asks for an SMS code through LoginCheckDialog. On success it stops location
 * updates, saves the phone number and password to a most-recent-first history, stores the user
 * data and token, and opens MainActivity. The history is read back in onResume into the username
 * field's dropdown, so picking a saved number refills its password. The protocol line under the
 * form holds two clickable spans that fetch a page by show type and open it in WebActivity.
 */
package com.miviza.module.account;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.activity.WebActivity;
import com.miviza.app.MyApp;
import com.miviza.base.BaseActivity;
import com.miviza.base.BaseDialogFragment;
import com.miviza.dialog.ChangePasswordHintDialog;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.entity.LoginEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.module.MainActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.LocationManager;
import com.miviza.utils.ReserveUtils;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {

    /**
     * Phone-number field; its dropdown adapter is rebuilt from the saved history on every
     * onResume.
     */
    @BindView(R.id.etUsername)
    AutoCompleteTextView etUsername;

    @BindView(R.id.etPassword)
    EditText etPassword;

    /**
     * Toggles whether etPassword shows plain text; wired up in initListener.
     */
    @BindView(R.id.cbPasswordVisible)
    CheckBox cbPasswordVisible;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    /**
     * Must be checked before showProtocolHintDialog lets a login go ahead.
     */
    @BindView(R.id.cbProtocol)
    CheckBox cbProtocol;

    @BindView(R.id.tvProtocol)
    TextView tvProtocol;

    /**
     * SharedPreferences key for the list of recently used phone numbers, newest first and at most
     * five.
     */
    private final String SAVE_PHONE_NUMBER = "SavePhoneNumber";

    /**
     * SharedPreferences key for the map from phone number to password, which is kept in step with
     * the number list by savePhoneNumber.
     */
    private final String SAVE_PASSWORD = "SavePassword";

    /**
     * Reloaded in onResume and changed in place by savePhoneNumber, which also writes it back to
     * preferences.
     */
    private List<String> phoneNumberList;

    private Map<String, String> passwordMap;

    private final String PRIVACY_AGREEMENT = "PrivacyAgreement";

    @Override
    public Object getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected int setStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices skip it
        // and keep the default status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here rather than in initView means the dropdown and password map are
        // refreshed whenever the user comes back to this screen.
        initAutoCompleteTextView();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("登录")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        //初始化定位对象
        LocationManager.getInstance().init(MyApp.CONTEXT);
        // Location is started here so a city name may already be known when the login response is
        // compared against it; applyPermission initializes it again once permission is granted.
        initListener();
        initProtocolText();
        StringUtils.setEditTextPassword(etPassword);
    }

    @OnClick({R.id.btnLogin, R.id.tvRegister, R.id.tvResetPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The login button only validates input and then goes through the permission request;
            // the network call happens later, in login.
            case R.id.btnLogin:
                //登录
                showProtocolHintDialog();
                break;
            case R.id.tvRegister:
                //注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tvResetPassword:
                //重置密码
                startActivity(new Intent(this, PasswordSendSmsActivity.class));
                break;
            default:
                break;
        }
    }

    private void initListener() {
        cbPasswordVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the characters as typed, while
                    // PasswordTransformationMethod masks them again.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    private void initAutoCompleteTextView() {
        phoneNumberList = SharedPreferencesUtils.getListData(this, SAVE_PHONE_NUMBER);
        passwordMap = SharedPreferencesUtils.getMapData(this, SAVE_PASSWORD);
        // Raw ArrayAdapter over the live phoneNumberList; suggestions come from the list loaded at
        // this moment.
        final ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, phoneNumberList);
        etUsername.setAdapter(adapter);
        etUsername.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (passwordMap != null) {
                    // The number is taken from the adapter, not the original list, because
                    // position refers to the filtered dropdown rows.
                    String phoneNumber = (String) adapter.getItem(position);
                    String password = passwordMap.get(phoneNumber);
                    // Only a non-empty stored password overwrites the field, so choosing a number
                    // with no saved password leaves whatever is typed.
                    if (!TextUtils.isEmpty(password)) {
                        //password有值的情况下，回显到密码输入框中
                        etPassword.setText(password);
                    }
                }
            }
        });
    }

    /**
     * 保存phoneNumberList以及passwordMap的数据
     */
    private void savePhoneNumber(String phoneNumber, String password) {
        // Known number: it moves to the front and its password is replaced. For example, with
        // [a,b,c,d,e] and a login as c, the list becomes [c,a,b,d,e].
        if (phoneNumberList.contains(phoneNumber)) {
            //已存在的手机号码，就移除phoneNumberList以及passwordMap中相应的数据，再重新存入
            phoneNumberList.remove(phoneNumber);
            phoneNumberList.add(0, phoneNumber);
            SharedPreferencesUtils.putListData(this, SAVE_PHONE_NUMBER, phoneNumberList);
            passwordMap.remove(phoneNumber);
            passwordMap.put(phoneNumber, password);
            SharedPreferencesUtils.putMapData(this, SAVE_PASSWORD, passwordMap);
        } else {
            // New number with five already stored: the last entry is dropped from both the list
            // and the map. For example, with [a,b,c,d,e] and a login as f, the list becomes
            // [f,a,b,c,d] and e's password is removed.
            if (phoneNumberList.size() >= 5) {
                //phoneNumberList只保留5个，所以取出最后后一个序列的phoneNumber
                String oldPhoneNumber = phoneNumberList.get(phoneNumberList.size() - 1);
                //移除最后一条的phoneList中的数据
                phoneNumberList.remove(phoneNumberList.size() - 1);
                //添加新的数据到phoneList
                phoneNumberList.add(0, phoneNumber);
                SharedPreferencesUtils.putListData(this, SAVE_PHONE_NUMBER, phoneNumberList);
                //清除旧的数据
                passwordMap.remove(oldPhoneNumber);
                //清除相同的数据
                passwordMap.remove(phoneNumber);
                //再添加新的数据到密码列表中
                passwordMap.put(phoneNumber, password);
                SharedPreferencesUtils.putMapData(this, SAVE_PASSWORD, passwordMap);
            } else {
                //直接存入到列表首位
                phoneNumberList.add(0, phoneNumber);
                SharedPreferencesUtils.putListData(this, SAVE_PHONE_NUMBER, phoneNumberList);
                //去除重复的数据
                passwordMap.remove(phoneNumber);
                passwordMap.put(phoneNumber, password);
                SharedPreferencesUtils.putMapData(this, SAVE_PASSWORD, passwordMap);
            }
        }
    }

    private void login(final String phoneNumber, final String password) {
        // The server receives StringUtils.getSM3(password), while the unconverted password is what
        // gets passed on to loginSucceed and stored in the local history.
        HttpUtils.login(phoneNumber, StringUtils.getSM3(password), LoginActivity.this, new DefaultObserver<Response<LoginEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<LoginEntity> result) {
                // Smstype "A" asks for an SMS check unless the device's located city is known and
                // equals the account's city. For example, a located city matching the account city
                // logs in directly, while an empty location or a different city opens the SMS
                // dialog.
                if ("A".equals(result.getResult().getSmsType())) { //需要短信验证码验证
                    //判断是否与当前定位城市的相同
                    if (!TextUtils.isEmpty(LocationManager.getInstance().getCityName()) && LocationManager.getInstance().getCityName().equals(result.getResult().getYytUser().getCityName())) {
                        loginSucceed(phoneNumber, password, result.getResult().getPhotoType(), result.getResult());
                    } else {
                        // photoType is taken from this first response and carried through the SMS
                        // dialog, because the dialog's callback does not supply it.
                        smsLogin(phoneNumber,password,result.getResult().getPhotoType());
                    }
                } else {
                    loginSucceed(phoneNumber, password, result.getResult().getPhotoType(), result.getResult());
                }
            }

            @Override
            public void onRequestResultFail(Response<LoginEntity> result, String code, String msg) {

            }

            @Override
            public void onFail(Response<LoginEntity> result) {
                // Result code 4030 clears the login state and the stored TOKEN before offering the
                // reset-password flow, so no old session is left behind.
                if ("4030".equals(result.getResultCode())) {
                    UserDataManager.getInstance().logout();
                    SharedPreferencesUtils.removeData(getContext(), "TOKEN");
                    ChangePasswordHintDialog changePasswordHintDialog = new ChangePasswordHintDialog();
                    changePasswordHintDialog.show(getSupportFragmentManager(), "ChangePasswordHintDialog");
                    changePasswordHintDialog.setListener(new ChangePasswordHintDialog.OnClickListener() {
                        @Override
                        public void onClickCancel(DialogFragment dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onClickConfirm(DialogFragment dialog) {
                            dialog.dismiss();
                            startActivity(new Intent(getContext(), PasswordSendSmsActivity.class));
                        }
                    });
                } else if ("9998".equals(result.getResultCode())) {//提示操作注销操作
                    showDelectAccountHintDialog(result.getResultMsg());
                } else {
                    // All other failures toast the server message when there is one, then hand off
                    // to onRequestResultFail.
                    if (!TextUtils.isEmpty(result.getResultMsg())) {
                        ToastUtils.showLongToast(MyApp.CONTEXT, result.getResultMsg());
                    }
                    onRequestResultFail(result, result.getResultCode(), result.getResultMsg());
                }
            }
        });
    }

    /**
     * 短信验证码登录
     */
    private void smsLogin(String phone, String password,final String photoType){
        // The phone and password travel to the dialog as fragment arguments under the keys "phone"
        // and "password".
        LoginCheckDialog loginCheckDialog = new LoginCheckDialog();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("password", password);
        loginCheckDialog.setArguments(bundle);
        loginCheckDialog.show(getSupportFragmentManager(), "LoginCheckDialog");
        loginCheckDialog.setListener(new LoginCheckDialog.OnLoginSucceedListener() {
            @Override
            public void onLoginSucceed(BaseDialogFragment dialog, String phoneNumber, String password,LoginEntity loginEntity) {
                dialog.dismiss();
                loginSucceed(phoneNumber, password, photoType,loginEntity);
            }
        });
    }

    /**
     * 登录成功
     */
    private void loginSucceed(String phoneNumber, String password, String photoType, LoginEntity loginEntity) {
        // Location is no longer needed once login has been decided, so it is stopped before
        // anything else.
        LocationManager.getInstance().stop();
        //保存phoneNumberList以及passwordMap的数据
        savePhoneNumber(phoneNumber, password);
        ReserveUtils.getInstance().getReserveData();
        ToastUtils.showShortToast(LoginActivity.this, "登录成功");
        UserDataManager.getInstance().setLogined(true);
        UserDataManager.getInstance().setPhotoType(photoType);
        //保存logined和loginData
        UserDataManager.getInstance().setNoAdd(loginEntity.getNoAdd());
        // User data is stored before the token is read back on the next line, and the token goes
        // under the same TOKEN key that the 4030 path removes.
        UserDataManager.getInstance().setLoginData(loginEntity.getYytUser());
        //保存token
        SharedPreferencesUtils.putData(LoginActivity.this, "TOKEN", UserDataManager.getInstance().getToken());
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        // LoginActivity finishes after starting MainActivity, so Back from the main screen does
        // not return here.
        finish();
    }

    //获取网页链接
    private void getWebURL(final String showType) {
        HttpUtils.getWebURL(showType, this, new DefaultObserver<Response<WebURLEntity>>(LoginActivity.this) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> result) {
                // A missing result or an empty news list ends the call silently; only the first
                // item of the list is ever used.
                if (result.getResult() == null || result.getResult().getNewsList().size() == 0) {
                    return;
                }
                // Show type "A" opens a remote URL and needs a non-empty toUrl. Any other type
                // renders the item's contents as rich text and needs non-empty contents.
                if ("A".equals(result.getResult().getNewsList().get(0).getShowType())) { //链接网络
                    if (TextUtils.isEmpty(result.getResult().getNewsList().get(0).getToUrl())) {
                        return;
                    }
                    // The event is posted as sticky before WebActivity starts, so it is still
                    // delivered when the new activity subscribes later. A null or empty title
                    // becomes "".
                    EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(result.getResult().getNewsList().get(0).getRname()) ? "" : result.getResult().getNewsList().get(0).getRname(), result.getResult().getNewsList().get(0).getToUrl(), true, ""));
                    startActivity(new Intent(LoginActivity.this, WebActivity.class));
                } else { //富文本加载
                    if (TextUtils.isEmpty(result.getResult().getNewsList().get(0).getContents())) {
                        return;
                    }
                    EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(result.getResult().getNewsList().get(0).getRname()) ? "" : result.getResult().getNewsList().get(0).getRname(), "", false, result.getResult().getNewsList().get(0).getContents()));
                    startActivity(new Intent(LoginActivity.this, WebActivity.class));
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> result, String code, String msg) {
                ToastUtils.showShortToast(LoginActivity.this, "页面加载失败!请稍后再试!");
            }
        });
    }

    private void showProtocolHintDialog() {
        // Both fields are trimmed, so surrounding spaces neither count toward the length check nor
        // reach the server.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showLongToast(LoginActivity.this, "用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLongToast(LoginActivity.this, "密码不能为空");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(username)) {
            ToastUtils.showLongToast(LoginActivity.this, "请输入正确的手机号");
            return;
        }
        // The length must be 8 to 16 inclusive. For example, 7 characters are rejected and 16 are
        // accepted, and then VerifyUtils.checkPassword applies its own rule.
        if (password.length() < 8 || password.length() > 16) {
            ToastUtils.showLongToast(LoginActivity.this, "请输入正确的密码");
            return;
        }
        if (!VerifyUtils.checkPassword(password)) {
            ToastUtils.showLongToast(LoginActivity.this, "请输入正确的密码");
            return;
        }
        // The protocol checkbox is checked last, so input errors are reported before the agreement
        // prompt.
        if (!cbProtocol.isChecked()) {
            ToastUtils.showLongToast(LoginActivity.this, "请阅读并同意相关协议");
            return;
        }
        applyPermission(username, password);
    }

    /**
     * 设置协议可点击
     */
    private void initProtocolText() {
        SpannableStringBuilder protocolText = new SpannableStringBuilder("请阅读并同意");
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder("《示例通信软件服务协议》");
        //新建一个可以添加属性的文本对象
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件处理
                getWebURL("X1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Each span is drawn in colorPrimary with its underline removed, so the links
                // stand apart only by color.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置部分文字点击事件
        SpannableStringBuilder joinText = new SpannableStringBuilder("和");
        SpannableStringBuilder spanableInfo1 = new SpannableStringBuilder("《用户协议与隐私政策》");
        //新建一个可以添加属性的文本对象
        spanableInfo1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件处理
                getWebURL("X2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, spanableInfo1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置部分文字点击事件
        // The four pieces are appended in reading order: prompt, first title, "和", second title.
        // initView is the only caller, so they are appended once per activity instance.
        tvProtocol.append(protocolText);
        tvProtocol.append(spanableInfo);
        tvProtocol.append(joinText);
        tvProtocol.append(spanableInfo1);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showDelectAccountHintDialog(String info) {
        CommonHintNewDialog commonHintNewDialog = new CommonHintNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", info);
        commonHintNewDialog.setArguments(bundle);
        commonHintNewDialog.show(getSupportFragmentManager(), "CommonHintNewDialog");
        // Both buttons only dismiss the dialog, and login does not continue from this path.
        commonHintNewDialog.setListener(new CommonHintNewDialog.OnClickListener() {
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

    /**
     * 为了能成功定位申请权限
     */
    void applyPermission(String username, String password) {
        // The arguments are copied into finals so the anonymous Consumer can capture them.
        final String phone = username;
        final String pass = password;
        RxPermissions rxPermissions = new RxPermissions(LoginActivity.this);
        // requestEachCombined emits one Permission for the whole group. It is granted only when
        // all six are granted, and it carries the rationale flag when any denied one can still be
        // asked again.
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {//权限允许
                            LocationManager.getInstance().init(MyApp.CONTEXT);
                            login(phone, pass);
                        } else if (permission.shouldShowRequestPermissionRationale) {//权限拒绝
                            // A denial that can still be asked again offers a retry, while a
                            // permanent denial offers the system settings.
                            applyPermissionFail(phone, pass);
                        } else {//权限永久拒绝
                            applyPermissionFailAndUnable(phone, pass);
                        }
                    }
                });
    }

    /**
     * 申请权限失败
     */
    public void applyPermissionFail(final String username, final String password) {
        // Both choices lead on, since Cancel logs in without the permissions and "再次申请" runs
        // applyPermission again, which can bring this dialog back.
        DialogUtils.selectDialog(LoginActivity.this,
                "需要获取相关权限，使用全部功能", "取消", "再次申请",
                false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        login(username, password);
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        applyPermission(username, password);
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * 申请权限永久拒绝
     */
    public void applyPermissionFailAndUnable(final String username, final String password) {
        DialogUtils.selectDialog(LoginActivity.this,
                "需要获取相关权限，使用全部功能", "取消", "去开启",
                false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        login(username, password);
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Opens the app's settings page; login is not started from this button, so
                        // the user must tap login again after returning.
                        AppUtils.intoAppDetailSetting(getContext());
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }


}
