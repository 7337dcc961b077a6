/*
 * Signs a user in with either a registered phone number or, when started with isCrm true, a CRM
 * staff number, and links to the registration and password-reset screens. Pressing login runs
 * local checks on the trimmed inputs and the protocol checkbox, then requests a set of runtime
 * permissions. Once they are granted, it hands the credentials and isCrm to LoginManeger, and a
 * successful login opens MainActivity and closes this screen. In debug builds only, up to five
 * recent phone numbers and their passwords are kept in SharedPreferences: onResume loads them into
 * the username field's dropdown, picking one fills the password, and savePhoneNumber updates them
 * after each successful login.
 */
package com.miviza.module.accountNumber.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityLoginBinding;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.listener.LoginResultListener;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.register.RegisterAccountActivity;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.LocationManager;
import com.miviza.utils.LoginManeger;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;

import java.util.List;
import java.util.Map;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in getLayoutID and used by the other methods to reach the views.
     */
    private ActivityLoginBinding binding;
    /**
     * Read in initView from the "isCrm" extra, defaulting to false. It decides the username hint,
     * input type and filter, whether the register and reset links show, which empty-field message
     * appears, whether phone format is checked, and it is passed on to LoginManeger.
     */
    private boolean isCrm;

    //登陆过的手机号和密码
    private List<String> phoneNumberList;
    /**
     * Maps phone number to password. This field and the list above stay null outside debug builds
     * because initAutoCompleteTextView returns before loading them, and savePhoneNumber's null
     * check then makes it do nothing.
     */
    private Map<String, String> passwordMap;
    /**
     * Preference keys shared by the load in initAutoCompleteTextView and the saves in
     * savePhoneNumber; changing one orphans any history already stored under the old key.
     */
    private final String SAVE_PHONE_NUMBER = "SavePhoneNumber";
    private final String SAVE_PASSWORD = "SavePassword";

    /**
     * The boolean is stored under "isCrm", the same key initView reads.
     */
    public static void start(Context context, boolean isCRMLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isCrm", isCRMLogin);
        context.startActivity(intent);
    }

    @Override
    public Object getLayoutID() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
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
        // Reloading on every resume keeps the dropdown in step with the stored history, for
        // example after returning from another screen.
        super.onResume();
        //设置登录过的手机号和密码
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

        isCrm = getIntent().getBooleanExtra("isCrm", false);
        // CRM numbers use plain text input with StringUtils.setEditTextCRM and no length cap.
        // Phone numbers use the phone keypad and an 11-character LengthFilter. The register and
        // reset links show only for phone login.
        if (isCrm) {
            binding.etUsername.setHint("请输入CRM工号");
            binding.etUsername.setInputType(InputType.TYPE_CLASS_TEXT);
            StringUtils.setEditTextCRM(binding.etUsername);
            binding.tvResetPassword.setVisibility(View.GONE);  //隐藏注册和重置密码按钮
            binding.tvRegister.setVisibility(View.GONE);
        } else {
            binding.etUsername.setHint("请输入注册手机号码");
            binding.etUsername.setInputType(InputType.TYPE_CLASS_PHONE);
            InputFilter[] inputFilter = new InputFilter[]{new InputFilter.LengthFilter(11)};
            binding.etUsername.setFilters(inputFilter);
            binding.tvResetPassword.setVisibility(View.VISIBLE); //显示注册和重置密码按钮
            binding.tvRegister.setVisibility(View.VISIBLE);
        }
        //初始化定位
        LocationManager.getInstance().init(null);
        initListener();
        initProtocolText();
        StringUtils.setEditTextPassword(binding.etPassword);
    }

    @Override
    public void onClick(View v) {
        // Register and reset each open their own screen; the login button goes through
        // showProtocolHintDialog, which validates the input before any request is made.
        switch (v.getId()) {
            case R.id.tvRegister: {
                // 注册
                startActivity(new Intent(LoginActivity.this, RegisterAccountActivity.class));
            }
            break;
            case R.id.tvResetPassword: {
                // 重置密码
                // 验证短信验证码，输入新密码
                startActivity(new Intent(LoginActivity.this, PasswordSendSmsActivity.class));
            }
            break;
            case R.id.btnLogin: {
                // 登录
                showProtocolHintDialog();
            }
            break;
            default:
                break;
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        binding.btnLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvResetPassword.setOnClickListener(this);
        // Checked shows the password as plain text through HideReturnsTransformationMethod;
        // unchecked masks it again with PasswordTransformationMethod.
        binding.cbPasswordVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    //初始化下拉列表
    private void initAutoCompleteTextView() {
        // Outside debug builds the dropdown is never set up and both history fields stay null.
        if (!MyAppUtils.isDeBug()) {
            return;
        }
        phoneNumberList = SharedPreferencesUtils.getListData(this, SAVE_PHONE_NUMBER);
        passwordMap = SharedPreferencesUtils.getMapData(this, SAVE_PASSWORD);
        // Dropdown items come from the loaded list in its stored order, which savePhoneNumber
        // keeps with the most recent number first.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, phoneNumberList);
        //输入手机号返回下拉列表
        binding.etUsername.setAdapter(adapter);
        //选中后自动填入密码
        binding.etUsername.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The password is looked up by the chosen number; a missing or empty entry leaves
                // the password field as it is.
                if (passwordMap != null) {
                    String phoneNumber = adapter.getItem(position);
                    String password = passwordMap.get(phoneNumber);
                    if (!TextUtils.isEmpty(password)) {
                        binding.etPassword.setText(password);
                    }
                }
            }
        });
    }

    /**
     * 登录前对向服务器发送数据做一些前置的逻辑判断
     */
    private void showProtocolHintDialog() {
        // Both values are trimmed, so leading or trailing spaces are never part of what is
        // validated and sent.
        String phoneNumber = binding.etUsername.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLongToast(this, isCrm ? "请输入CRM工号" : "请输入注册手机号码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLongToast(this, "密码不能为空");
            return;
        }

        // Phone format is checked only for phone login; a CRM number passes with any non-empty
        // text.
        if (!isCrm) {
            if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
                ToastUtils.showLongToast(this, "请输入正确的手机号");
                return;
            }
        }

        // Length is checked before VerifyUtils.checkPassword. A 7-character or 17-character
        // password fails here, while 8 and 16 are accepted; both checks show the same message.
        if (password.length() < 8 || password.length() > 16) {
            ToastUtils.showLongToast(this, "请输入正确的密码");
            return;
        }

        if (!VerifyUtils.checkPassword(password)) {
            ToastUtils.showLongToast(this, "请输入正确的密码");
            return;
        }

        // The protocol checkbox is checked last, so field errors are reported first.
        if (!binding.cbProtocol.isChecked()) {
            ToastUtils.showLongToast(this, "请阅读并同意相关协议");
            return;
        }


        // Passing every check leads to the permission request, and login happens only from its
        // success callback.
        applyPermission(phoneNumber, password);
    }

    /**
     * 初始化协议提示
     */
    private void initProtocolText() {
        // Builds the agreement line from four pieces appended in order; each of the two titled
        // pieces carries a ClickableSpan over its whole length.
        SpannableStringBuilder proBuilder = new SpannableStringBuilder("请阅读并同意");

        SpannableStringBuilder x1Builder = new SpannableStringBuilder("《云帆移动软件服务协议》");
        x1Builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes the key "X1" to AppUtils.getWebURL; the second link passes "X2".
                AppUtils.getWebURL("X1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in colorPrimary without an underline.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, x1Builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder andBuilder = new SpannableStringBuilder("和");

        SpannableStringBuilder x2Builder = new SpannableStringBuilder("《用户协议与隐私政策》");
        x2Builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.getWebURL("X2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, x2Builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 组装
        binding.tvProtocol.append(proBuilder);
        binding.tvProtocol.append(x1Builder);
        binding.tvProtocol.append(andBuilder);
        binding.tvProtocol.append(x2Builder);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 登录
     *
     * @param phoneNumber
     * @param password
     */
    private void login(String phoneNumber, String password) {
        // Records the entered number in UserDataManager, starts location again and shows a wait
        // dialog before handing off to LoginManeger.
        UserDataManager.getInstance().setLoginOrRegisterPhoneNumber(phoneNumber);
        LocationManager.getInstance().init(null); // 初始化定位
        DialogUtils.showWaitDialog(getContext(), true, false); // 显示等待框
        LoginManeger.getInstance().login(phoneNumber, password, isCrm, this, getActivity(), getSupportFragmentManager(), new LoginResultListener() {
            @Override
            public void onSucceed(boolean isFirstLogin, String phoneNumber, String password) {
                // On success, location is stopped and the credentials returned by the callback are
                // saved to the debug history; then MainActivity opens and this screen finishes.
                LocationManager.getInstance().stop();
                savePhoneNumber(phoneNumber, password);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            // Cancelling the change-password dialog raised during login sends the user to the
            // SMS-code password reset screen.
            @Override
            public void onChangePasswordDialogCancel() {
                // 修改密码框点击“取消”回调的逻辑
                // 就是跳转到“验证短信验证码，输入新密码”界面
                startActivity(new Intent(getActivity(), PasswordSendSmsActivity.class));
            }
        });
    }

    /**
     * 申请权限
     */
    void applyPermission(String phoneNumber, String password) {
        // Requests six permissions with one rationale message; only a grant continues to login,
        // and a refusal does nothing here.
        MyAppUtils.applyPermission(this, "为了能正常App办理业务，请允许使用您设备的定位权限并获取手机信息", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                //授权成功之后的回调
                login(phoneNumber, password);
            }

            @Override
            public void onApplyFail() {
                //授权失败之后的回调，暂时无用
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
    }

    /**
     * 授权失败的弹窗
     */
    public void applyPermissionFail(String phoneNumber, String password) {
        // Both buttons dismiss the select dialog. Cancel still logs in without the permissions,
        // while the second button calls applyPermission again.
        DialogUtils.selectDialog(LoginActivity.this, "需要获取相关权限，使用全部功能", "取消", "再次申请", false, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
                //失败之后登录
                login(phoneNumber, password);
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                applyPermission(phoneNumber, password);
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    /**
     * 不再提示的弹窗 授权失败的弹窗
     */
    public void applyPermissionFailAndUnable(String phoneNumber, String password) {
        // Works like applyPermissionFail, except the second button calls
        // AppUtils.intoAppDetailSetting instead of asking again.
        DialogUtils.selectDialog(LoginActivity.this, "需要获取相关权限，使用全部功能", "取消", "去开启", false, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
                //失败之后登录
                login(phoneNumber, password);
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                AppUtils.intoAppDetailSetting(getContext()); //去开启
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    //保存刚刚登陆的信息
    private void savePhoneNumber(String phoneNumber, String password) {
        // Runs only when the debug history was loaded. The list is kept most-recent-first, and
        // each branch writes both the list and the map back right after changing them.
        if (phoneNumberList != null && passwordMap != null && MyAppUtils.isDeBug()) {
            //已存在此手机号  更新此手机号到首位   更新此手机的密码
            if (phoneNumberList.contains(phoneNumber)) {
                // A known number moves to the front and its password is replaced.
                phoneNumberList.remove(phoneNumber);
                phoneNumberList.add(0, phoneNumber);
                SharedPreferencesUtils.putListData(this, SAVE_PHONE_NUMBER, phoneNumberList);
                passwordMap.remove(phoneNumber);
                passwordMap.put(phoneNumber, password);
                SharedPreferencesUtils.putMapData(this, SAVE_PASSWORD, passwordMap);
            } else {
                //不存在此手机号
                //不足5个 直接添加到首位  新密码存入
                //达到5个 删除尾部的手机号  密码   头部添加新手机号  新密码存入
                if (phoneNumberList.size() >= 5) {
                    //删除尾部手机号码和密码
                    String phonePhone = phoneNumberList.get(phoneNumberList.size() - 1);
                    // A full list drops its last number and that number's password, then inserts
                    // the new one first; for example [A,B,C,D,E] plus F gives [F,A,B,C,D], and E's
                    // password is removed.
                    phoneNumberList.remove(phoneNumberList.size() - 1);
                    phoneNumberList.add(0, phoneNumber);
                    SharedPreferencesUtils.putListData(this, SAVE_PHONE_NUMBER, phoneNumberList);
                    passwordMap.remove(phonePhone);
                    passwordMap.remove(phoneNumber);
                    passwordMap.put(phoneNumber, password);
                    SharedPreferencesUtils.putMapData(this, SAVE_PASSWORD, passwordMap);
                } else {
                    // Under five numbers, the new one is simply inserted first, so the list grows
                    // by one.
                    phoneNumberList.add(0, phoneNumber);
                    SharedPreferencesUtils.putListData(this, SAVE_PHONE_NUMBER, phoneNumberList);
                    passwordMap.remove(phoneNumber);
                    passwordMap.put(phoneNumber, password);
                    SharedPreferencesUtils.putMapData(this, SAVE_PASSWORD, passwordMap);
                }
            }
        }
    }
}
