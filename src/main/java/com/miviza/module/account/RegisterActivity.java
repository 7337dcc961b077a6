/*
 * Runs a registration screen that gathers a name, a site, a referral code, a phone number with an
 * SMS code, a password typed twice, both sides of an ID card and a face comparison, then submits
 * them all in one request. Each ID side is captured through OCRManeger and uploaded by HttpUtils,
 * and its OCR fields and returned URL are kept in activity fields. uploadPhotoSign is set by the
 * tap that starts a flow, and each later asynchronous callback reads it to decide which side a
 * result belongs to. Face comparison only starts once both sides have been accepted, and register
 * repeats those checks along with its own field rules before it shows a confirmation dialog. A
 * successful submit either finishes the screen or, for register type 2, opens a PayDialog keyed by
 * the returned user id.
 */
package com.miviza.module.account;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.activity.WebActivity;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.PayDialog;
import com.miviza.dialog.RecommendCodeHintDialog;
import com.miviza.entity.RegisterEntity;
import com.miviza.entity.UploadPhotoEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.listener.FaceResultListener;
import com.miviza.listener.OCRResultListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DateUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.FaceManeger;
import com.miviza.utils.OCRManeger;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;
import com.miviza.utils.photo.PhotoUtils;
import com.miviza.view.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.etRecommendCode)
    EditText etRecommendCode;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etSMSVerifyCode)
    EditText etSMSVerifyCode;
    @BindView(R.id.btnGetSMSVerifyCode)
    Button btnGetSMSVerifyCode;

    @BindView(R.id.ivIDCardPhoto1)
    ImageView ivIDCardPhoto1;
    @BindView(R.id.ivIDCardPhoto2)
    ImageView ivIDCardPhoto2;

    @BindView(R.id.cbProtocol1)
    CheckBox cbProtocol1;

    @BindView(R.id.llRegisterType1)
    LinearLayout llRegisterType1;
    @BindView(R.id.llRegisterType2)
    LinearLayout llRegisterType2;

    @BindView(R.id.tvRegisterType1Hint1)
    TextView tvRegisterType1Hint1;
    @BindView(R.id.tvRegisterType1Hint2)
    TextView tvRegisterType1Hint2;
    @BindView(R.id.tvRegisterType1Hint3)
    TextView tvRegisterType1Hint3;
    @BindView(R.id.tvRegisterType1Hint4)
    TextView tvRegisterType1Hint4;
    @BindView(R.id.tvRegisterType1Hint5)
    TextView tvRegisterType1Hint5;

    @BindView(R.id.tvRegisterType2Hint1)
    TextView tvRegisterType2Hint1;
    @BindView(R.id.tvRegisterType2Hint2)
    TextView tvRegisterType2Hint2;
    @BindView(R.id.tvRegisterType2Hint3)
    TextView tvRegisterType2Hint3;
    @BindView(R.id.tvRegisterType2Hint4)
    TextView tvRegisterType2Hint4;
    @BindView(R.id.tvRegisterType2Hint5)
    TextView tvRegisterType2Hint5;
    @BindView(R.id.tvRegisterType2Hint6)
    TextView tvRegisterType2Hint6;

    @BindView(R.id.btnScanRecommendCode)
    Button btnScanRecommendCode;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @BindView(R.id.etPassword1)
    EditText etPassword1;
    @BindView(R.id.cbPasswordVisible1)
    CheckBox cbPasswordVisible1;
    @BindView(R.id.etPassword2)
    EditText etPassword2;
    @BindView(R.id.cbPasswordVisible2)
    CheckBox cbPasswordVisible2;

    @BindView(R.id.tvRegisterTypeHint)
    TextView tvRegisterTypeHint;

    /**
     * Created only after a successful type 2 submit and kept here while it is shown over the
     * activity.
     */
    private PayDialog payDialog;

    /**
     * Only 1 or 2, set only by switchRegisterType1 and switchRegisterType2; initView starts it at
     * 2, and only the submit success handler reads it.
     */
    private int registerType;
    /**
     * onActivityResult switches on these two request codes; QR_CODE_REQUEST receives the scanner
     * result and SITE_REQUEST receives the site picker result.
     */
    private final int QR_CODE_REQUEST = 100;
    private final int SITE_REQUEST = 101;

    /**
     * The site picker's result intent is read only through these extra keys: the two codes are
     * kept and the two names are only displayed.
     */
    private final String PROVINCE_NAME = "PROVINCE_NAME";
    private final String PROVINCE_CODE = "PROVINCE_CODE";
    private final String CITY_NAME = "CITY_NAME";
    private final String CITY_CODE = "CITY_CODE";

    /**
     * Filled only from the site picker result; if either is empty, register stops with the site
     * prompt.
     */
    private String provinceCode;
    private String cityCode;

    /**
     * Filled from the front-side OCR in uploadedSavePhoto and set back to null by showOCRFailUI;
     * startFaceAuthContrast requires userName and userIdCard to be non-empty.
     */
    private String userName;
    private String userIdCard;
    private String userSex;
    private String userSite;
    /**
     * Server URL of the uploaded front image, sent by register; its emptiness blocks both face
     * comparison and submit.
     */
    private String ivIDCardPhoto1Url;

    /**
     * Full validity text from the back-side OCR. It is stored only when the card's end date is
     * more than 30 days away or cannot be parsed, and register checks this field directly.
     */
    private String validDate;
    private String ivIDCardPhoto2Url;

    /**
     * 1 means the front, 2 the back and 3 a QR scan. It is written on tap and read later by the
     * permission, upload and failure callbacks, so the value current at callback time decides
     * where a result goes.
     */
    private int uploadPhotoSign;
    /**
     * Local path of the front image, kept for faceAuth, which compares the face against this file
     * and not against the uploaded URL.
     */
    public String ivIDCardPhoto1FilePath;

    /**
     * The SMS countdown that is running, if any; onDestroy cancels it and sets it to null.
     */
    private MyCount myCount;
    /**
     * The string returned by a successful face comparison, forwarded by register without change.
     */
    public String faceAuthImage;
    /**
     * Gate for register; set only by the two faceAuth callbacks.
     */
    private boolean isContrastSucceed;
    @BindView(R.id.llOCRFrontParent)
    LinearLayout llOCRFrontParent;
    @BindView(R.id.tvOCRFrontResult)
    TextView tvOCRFrontResult;
    @BindView(R.id.tvOCRFrontName)
    TextView tvOCRFrontName;

    @BindView(R.id.tvOCRFrontNumber)
    TextView tvOCRFrontNumber;
    @BindView(R.id.tvOCRFrontSite)
    TextView tvOCRFrontSite;

    @BindView(R.id.llOCRBackParent)
    LinearLayout llOCRBackParent;
    @BindView(R.id.tvOCRBackResult)
    TextView tvOCRBackResult;
    @BindView(R.id.tvOCRBackTerm)
    TextView tvOCRBackTerm;
    @BindView(R.id.tvOCRHint1)
    TextView tvOCRHint1;
    @BindView(R.id.tvOCRHint2)
    TextView tvOCRHint2;
    @BindView(R.id.llContrastParent)
    LinearLayout llContrastParent;
    @BindView(R.id.btnContrast)
    Button btnContrast;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_register;
    }

    /**
     * From API 23 the light status bar flag makes the status bar icons dark, to suit a light bar
     * colour; older versions keep the default icons.
     */
    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Cancelling the timer stops onTick and onFinish from updating the SMS button after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        super.onDestroy();
    }

    /**
     * Photo and QR taps only record the requested flow in uploadPhotoSign, and the capture itself
     * starts from the permission callback. Confirm reads every input at tap time and leaves all
     * validation to register.
     */
    @OnClick({R.id.btnCancel, R.id.tvSite, R.id.btnScanRecommendCode, R.id.llRegisterType1, R.id.llRegisterType2,
              R.id.ivIDCardPhoto1, R.id.ivIDCardPhoto2, R.id.tvProtocol1, R.id.btnConfirm, R.id.tvRecommendCode,
              R.id.btnGetSMSVerifyCode, R.id.tvProtocol2, R.id.btnContrast})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.tvSite:
                startActivityForResult(new Intent(this, RegisterSelectSiteActivity.class), SITE_REQUEST);
                break;
            case R.id.btnScanRecommendCode:
                uploadPhotoSign = 3;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto1:
                uploadPhotoSign = 1;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto2:
                uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.btnGetSMSVerifyCode:
                sendSMSVerifyCode(etPhoneNumber.getText().toString().trim());
                break;
            case R.id.llRegisterType1:
                switchRegisterType1();
                break;
            case R.id.llRegisterType2:
                switchRegisterType2();
                break;
            case R.id.tvProtocol1:
                getWebURL("Y5");
                break;
            case R.id.tvProtocol2:
                getWebURL("H1");
                break;
            case R.id.btnContrast:
                startFaceAuthContrast();
                break;
            case R.id.btnConfirm:
                register(etName.getText().toString().trim(), provinceCode, cityCode,
                         etRecommendCode.getText().toString().trim(), etPhoneNumber.getText().toString().trim(),
                         etSMSVerifyCode.getText().toString().trim(), userName, userIdCard, userSite,
                         ivIDCardPhoto1Url, ivIDCardPhoto2Url, cbProtocol1.isChecked(),
                         etPassword1.getText().toString().trim(), etPassword2.getText().toString().trim());
                break;
            case R.id.tvRecommendCode:
                new RecommendCodeHintDialog().show(getSupportFragmentManager(), "RecommendCodeHintDialog");
                break;
        }
    }

    /**
     * A non-OK result, such as the user backing out of the scanner or the site picker, returns
     * before the request code is checked, so earlier values stay.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case QR_CODE_REQUEST:
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // 1 解析成功 2 解析失败
                if (bundle.getInt("result_type") == 1) {
                    // The decoded text replaces whatever was in the referral field. A result_type
                    // other than 1 or 2 changes nothing and shows no message.
                    String result = bundle.getString("result_string");
                    etRecommendCode.setText(result);
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showShortToast(this, "解析二维码失败");
                }
                break;
            case SITE_REQUEST:
                // Shown as province name, a hyphen and city name, while only the two codes are
                // later sent to the server.
                provinceCode = data.getStringExtra(PROVINCE_CODE);
                cityCode = data.getStringExtra(CITY_CODE);
                tvSite.setText(data.getStringExtra(PROVINCE_NAME) + "-" + data.getStringExtra(CITY_NAME));
                break;
        }
    }

    /**
     * switchRegisterType2 runs last, so the screen opens with type 2 highlighted and registerType
     * set to 2 even if the user never taps a type.
     */
    @Override
    public void initView() {
        CommonToolbar toolbar = new CommonToolbar(this);
        toolbar.setTitleText("营业厅注册").setLeftPicture(R.drawable.toolbar_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Applies colour #333333 to the matching substring inside the hint sentence.
        StringUtils.setTextViewContentColor(tvRegisterTypeHint, StringUtils.setTextContentColor(
                "业务发展保证金成为移动营业厅", "业务发展保证金", "#333333"));
        initListener();
        initEditFilters();
        switchRegisterType2();
    }

    /**
     * Each visibility box switches its own password field between plain and masked text.
     */
    private void initListener() {
        cbPasswordVisible1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        cbPasswordVisible2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // Keeps the confirm button enabled only while the agreement box is checked; register still
        // checks the box value separately.
        cbProtocol1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cbProtocol1.isChecked()) {
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }
            }
        });
    }

    /**
     * The filters run in array order, and any filter that returns an empty string cancels the
     * insertion.
     */
    private void initEditFilters() {
        InputFilter filter1 = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Drops only a single typed space. A space inside a longer pasted string passes
                // here and is rejected by filter2.
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };

        InputFilter filter2 = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // All of the inserted text must fall in U+4E00 to U+9FA5, so typing 张 is kept,
                // while a, 1, or a paste that mixes 张 with a is dropped whole. A deletion arrives
                // with an empty source, fails the match and returns empty, so it still deletes.
                String chinaRegex = "[\\u4e00-\\u9fa5]+";
                if (!Pattern.compile(chinaRegex).matcher(source.toString()).matches()) {
                    return "";
                }
                return null;
            }
        };

        // Caps the name at 7 characters, matching register's upper bound; register also requires
        // at least 3.
        InputFilter.LengthFilter filter3 = new InputFilter.LengthFilter(7);
        etName.setFilters(new InputFilter[]{filter1, filter2, filter3});

        StringUtils.setEditTextPassword(etPassword1);
        StringUtils.setEditTextPassword(etPassword2);

    }

    /**
     * Validates the number locally before any request. Only a successful send starts the
     * countdown, and a failed one leaves the button usable.
     */
    private void sendSMSVerifyCode(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLongToast(this, "手机号不能为空");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        }
        HttpUtils.sendSMSCode(phoneNumber, "A", this, new DefaultObserver<Response<String>>() {
            @Override
            public void onRequestResultFail(Response<String> response, String code, String errorMessage) {
            }

            @Override
            public void onRequestResultSuccess(Response<String> response) {
                // 120000 ms with 1000 ms ticks gives a two-minute countdown. The MyCount
                // constructor disables the button, so no second request can start from it until
                // onFinish.
                myCount = new MyCount(120000, 1000);
                myCount.start();
                ToastUtils.showLongToast(RegisterActivity.this, "发送成功");
            }
        });
    }

    /**
     * Changes only registerType and the colours of the two panels; nothing else depends on the
     * type until the submit succeeds.
     */
    private void switchRegisterType1() {
        registerType = 1;
        llRegisterType1.setBackgroundResource(R.drawable.bg_register_type_selected);
        tvRegisterType1Hint1.setTextColor(getResources().getColor(R.color.white));
        tvRegisterType1Hint2.setTextColor(getResources().getColor(R.color.white));
        tvRegisterType1Hint3.setTextColor(getResources().getColor(R.color.white));
        tvRegisterType1Hint4.setTextColor(getResources().getColor(R.color.white));
        tvRegisterType1Hint5.setTextColor(getResources().getColor(R.color.white));

        llRegisterType2.setBackgroundResource(R.drawable.bg_register_type_unselect);
        tvRegisterType2Hint1.setTextColor(getResources().getColor(R.color.black2));
        tvRegisterType2Hint2.setTextColor(getResources().getColor(R.color.black2));
        tvRegisterType2Hint3.setTextColor(getResources().getColor(R.color.black2));
        tvRegisterType2Hint4.setTextColor(getResources().getColor(R.color.black2));
        tvRegisterType2Hint5.setTextColor(getResources().getColor(R.color.black2));
        tvRegisterType2Hint5.setTextColor(getResources().getColor(R.color.black2));
        tvRegisterType2Hint6.setTextColor(getResources().getColor(R.color.black2));
    }

    /**
     * Mirror of switchRegisterType1 with the colours swapped; it also sets the default type from
     * initView.
     */
    private void switchRegisterType2() {
        registerType = 2;
        llRegisterType1.setBackgroundResource(R.drawable.bg_register_type_unselect);
        tvRegisterType1Hint1.setTextColor(getResources().getColor(R.color.black2));
        tvRegisterType1Hint2.setTextColor(getResources().getColor(R.color.black2));
        tvRegisterType1Hint3.setTextColor(getResources().getColor(R.color.black2));
        tvRegisterType1Hint4.setTextColor(getResources().getColor(R.color.black2));
        tvRegisterType1Hint5.setTextColor(getResources().getColor(R.color.black2));

        llRegisterType2.setBackgroundResource(R.drawable.bg_register_type_selected);
        tvRegisterType2Hint1.setTextColor(getResources().getColor(R.color.white));
        tvRegisterType2Hint2.setTextColor(getResources().getColor(R.color.white));
        tvRegisterType2Hint3.setTextColor(getResources().getColor(R.color.white));
        tvRegisterType2Hint4.setTextColor(getResources().getColor(R.color.white));
        tvRegisterType2Hint5.setTextColor(getResources().getColor(R.color.white));
        tvRegisterType2Hint5.setTextColor(getResources().getColor(R.color.white));
        tvRegisterType2Hint6.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 申请拍照权限
     */
    void applyPhotoPermission() {
        // requestEachCombined emits one Permission for both permissions. It is granted only when
        // both are granted, it carries shouldShowRequestPermissionRationale when at least one can
        // still be asked for, and otherwise the denial is permanent and leads to app settings.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 获取权限
                            // 1身份证前面,2身份证后面,3二维码扫描
                            if (1 == uploadPhotoSign) {
                                //身份证正面
                                ocrPhoto(true);
                            } else if (2 == uploadPhotoSign) {
                                //身份证反面
                                ocrPhoto(false);
                            } else if (3 == uploadPhotoSign) {
                                //二维码
                                Intent intent = new Intent(RegisterActivity.this, CaptureActivity.class);
                                // The scan result comes back through onActivityResult under
                                // QR_CODE_REQUEST.
                                startActivityForResult(intent, QR_CODE_REQUEST);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 未获取权限
                            applyPhotoPermissionFail();
                        } else {
                            // 被拒绝授权且不再提示
                            applyPhotoPermissionFailAndUnable();
                        }
                    }
                });
    }

    /**
     * The retry button runs the request again with the same uploadPhotoSign, so the flow resumes
     * for the side that was tapped.
     */
    public void applyPhotoPermissionFail() {
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "再次申请", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                applyPhotoPermission();
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    /**
     * Used when the system will no longer show the prompt. The second button opens this app's
     * settings page through AppUtils, and nothing resumes automatically when the user returns.
     */
    public void applyPhotoPermissionFailAndUnable() {
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "去开启", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        AppUtils.intoAppDetailSetting(RegisterActivity.this);
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * On OCR success the full image path of the chosen side is uploaded together with the OCR
     * result, which is applied only after the upload succeeds. An OCR failure only shows the error
     * and changes no state.
     */
    private void ocrPhoto(boolean isFront) {
        OCRManeger.getInstance().startOCR(getContext(), isFront, new OCRResultListener() {
            @Override
            public void onSucceed(EXIDCardResult exidCardResult) {
                if (isFront) {
                    // Both sides are uploaded with type argument 1; which side the upload was for
                    // is decided later by uploadPhotoSign.
                    uploadPhoto(1, exidCardResult.frontFullImageSrc, exidCardResult);
                } else {
                    uploadPhoto(1, exidCardResult.backFullImageSrc, exidCardResult);
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShortToast(getContext(), error);
            }
        });
    }


    /**
     * The server URL reaches uploadedSavePhoto only on success; a failure goes to showOCRFailUI
     * with the server's message.
     */
    private void uploadPhoto(final int type, final String filePath, final EXIDCardResult exidCardResult) {
        final DefaultObserver<Response<UploadPhotoEntity>> observer = new DefaultObserver<Response<UploadPhotoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<UploadPhotoEntity> uploadPhotoEntityResponse) {
                // The URL and OCR fields are saved before the local file is considered for
                // deletion. Only a select-type-1 photo other than the front, which faceAuth reads,
                // is deleted, and any error while deleting is logged and ignored.
                uploadedSavePhoto(filePath, uploadPhotoEntityResponse.getResult().getUrl(), exidCardResult);
                //删除照片文件
                try {
                    if (1 == PhotoUtils.getInstance().getSelectType() && 1 != uploadPhotoSign) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<UploadPhotoEntity> response, String code, String errorMessage) {
                // Resets the current side so that OCR data from an earlier success cannot carry
                // into comparison or submit.
                showOCRFailUI(errorMessage);
            }
        };
        HttpUtils.uploadPhoto(type, filePath, this, observer);
    }

    /**
     * Clears exactly the fields that startFaceAuthContrast and register check for that side and
     * restores the placeholder image. uploadPhotoSign 3 changes nothing here.
     */
    private void showOCRFailUI(String errorMessage) {
        if (1 == uploadPhotoSign) {
            userName = null;
            userIdCard = null;
            userSite = null;
            llOCRFrontParent.setVisibility(View.VISIBLE);
            tvOCRFrontResult.setText("未通过:" + errorMessage);
            tvOCRFrontName.setText("");
            tvOCRFrontNumber.setText("");
            tvOCRFrontSite.setText("");
            ivIDCardPhoto1.setImageResource(R.drawable.upload_id_card_1);
            ivIDCardPhoto1Url = null;
            ivIDCardPhoto1FilePath = null;
        } else if (2 == uploadPhotoSign) {
            validDate = null;
            llOCRBackParent.setVisibility(View.VISIBLE);
            tvOCRBackResult.setText("未通过:" + errorMessage);
            tvOCRBackTerm.setText("");
            ivIDCardPhoto2.setImageResource(R.drawable.upload_id_card_2);
            ivIDCardPhoto2Url = null;
        }

    }

    /**
     * The front is accepted at once. The back goes through verificationIDCardDate, which may still
     * refuse it without storing anything.
     */
    private void uploadedSavePhoto(String filePath, String ivIDCardPhotoUrl, EXIDCardResult exidCardResult) {
        Uri photoUri = Uri.parse(filePath);
        if (1 == uploadPhotoSign) {
            userName = exidCardResult.name;
            userIdCard = exidCardResult.cardNum;
            userSite = exidCardResult.address;
            llOCRFrontParent.setVisibility(View.VISIBLE);
            tvOCRFrontResult.setText("已通过");
            tvOCRFrontName.setText(userName);
            tvOCRFrontNumber.setText(userIdCard);
            tvOCRFrontSite.setText(userSite);
            // Setting null first forces a reload, because ImageView skips a setImageURI call whose
            // URI equals the current one, as happens when a new capture reuses the same path.
            ivIDCardPhoto1.setImageURI(null);
            ivIDCardPhoto1.setImageURI(photoUri);
            ivIDCardPhoto1Url = ivIDCardPhotoUrl;
            ivIDCardPhoto1FilePath = filePath;
            ToastUtils.showShortToast(this, "上传成功");
        } else if (2 == uploadPhotoSign) {
            verificationIDCardDate(photoUri, ivIDCardPhotoUrl, exidCardResult);
        }
    }

    /**
     * Uses the same front and back checks as register, so comparison cannot start on a card that
     * register would refuse.
     */
    private void startFaceAuthContrast() {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userIdCard) || TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(this, "请上传身份证正面");
            return;
        }
        if (TextUtils.isEmpty(validDate) || TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(this, "请上传身份证背面");
            return;
        }
        applyFaceAuthPermission();
    }

    /**
     * 申请人脸识别权限
     */
    private void applyFaceAuthPermission() {
        // All four permissions are combined into one Permission, handled the same way as in
        // applyPhotoPermission.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 获取权限
                            faceAuth();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 未获取权限
                            applyFaceAuthPermissionFail();
                        } else {
                            // 被拒绝授权且不再提示
                            applyFaceAuthPermissionFailAndUnable();
                        }
                    }
                });
    }

    private void applyFaceAuthPermissionFail() {
        DialogUtils.selectDialog(this, "需要获取相关权限，才能进行人证比对", "取消", "再次申请", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Retrying asks for all four permissions again; comparison starts only if they are
                // all granted.
                applyFaceAuthPermission();
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    private void applyFaceAuthPermissionFailAndUnable() {
        DialogUtils.selectDialog(this, "需要获取相关权限，才能进行人证比对", "取消", "去开启", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        AppUtils.intoAppDetailSetting(RegisterActivity.this);
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * Compares the live face against the local front file, so ivIDCardPhoto1FilePath must still
     * point to an existing image.
     */
    private void faceAuth() {
        FaceManeger.getInstance().startFaceFilePath(getContext(), ivIDCardPhoto1FilePath, new FaceResultListener() {
            @Override
            public void onSucceed(String s) {
                // Both ID images are disabled so the compared card cannot be replaced before
                // submit, and the compare button is hidden, so a success is final for this screen.
                faceAuthImage = s;
                isContrastSucceed = true;
                ivIDCardPhoto1.setEnabled(false);
                ivIDCardPhoto2.setEnabled(false);
                llContrastParent.setVisibility(View.VISIBLE);
                tvOCRHint1.setVisibility(View.VISIBLE);
                tvOCRHint2.setVisibility(View.GONE);
                tvOCRHint1.setText("人证比对已通过");
                tvOCRHint1.setTextSize(16F);
                tvOCRHint1.setTextColor(Color.parseColor("#f19200"));
                btnContrast.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String s) {
                // The compare button stays visible for another attempt, and the hint shows the
                // failure text over a note.
                isContrastSucceed = false;
                llContrastParent.setVisibility(View.VISIBLE);
                tvOCRHint1.setVisibility(View.VISIBLE);
                tvOCRHint2.setVisibility(View.GONE);
                tvOCRHint1.setText(s);
                tvOCRHint1.setTextSize(16F);
                tvOCRHint1.setTextColor(Color.parseColor("#333333"));
                tvOCRHint2.setText("注:人证比对三次未通过，请您退出重试或咨询客服");
                tvOCRHint2.setTextSize(12F);
                tvOCRHint2.setTextColor(Color.parseColor("#333333"));
            }
        });
    }

    /**
     * Two-minute lock on the SMS button, created only after a successful send.
     */
    class MyCount extends CountDownTimer {

        /**
         * Disabling in the constructor, not in onTick, blocks the button before the first tick
         * fires.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            btnGetSMSVerifyCode.setEnabled(false);
        }

        /**
         * Restores the label and re-enables the button so a new code can be requested.
         */
        @Override
        public void onFinish() {
            btnGetSMSVerifyCode.setText("获取验证码");
            btnGetSMSVerifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Subtracts 150 ms before flooring to seconds. A first tick near 120000 shows 119, and
            // a tick at 1100 shows 0 before onFinish restores the label.
            int secondsLeft = (int) ((millisUntilFinished - 150) / 1000);
            btnGetSMSVerifyCode.setText("已发送(" + secondsLeft + ")");

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: name, site, referral
     * code, passwords, ID front and back, face comparison, phone, SMS code and agreement. Only
     * when all pass does a confirmation dialog appear, and only its confirm button sends the
     * request.
     */
    private void register(final String name, final String provinceCode, final String cityCode, final String recommendCode,
                          final String phoneNumber, final String SMSCode, final String userName, final String IDCard,
                          final String IDCardSite, final String iDCardPhoto1Url, final String iDCardPhoto2Url,
                          boolean isConsentProtocol, final String password1, String password2) {

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLongToast(this, "营业厅名称输入为空");
            return;
        }

        // The input filters already hold the name to at most 7 characters, so this lower bound is
        // the check that usually stops it; a 2-character name stops here.
        if (name.length() < 3) {
            ToastUtils.showLongToast(this, "营业厅名称输入小于最小长度");
            return;
        }

        if (name.length() > 7) {
            ToastUtils.showLongToast(this, "营业厅名称输入大于最大长度");
            return;
        }


        if (TextUtils.isEmpty(provinceCode)) {
            ToastUtils.showLongToast(this, "请选择营业所在地");
            return;
        }

        if (TextUtils.isEmpty(cityCode)) {
            ToastUtils.showLongToast(this, "请选择营业所在地");
            return;
        }

        if (TextUtils.isEmpty(recommendCode)) {
            ToastUtils.showLongToast(this, "推荐码不能为空");
            return;
        }

        if (TextUtils.isEmpty(password1)) {
            ToastUtils.showLongToast(this, "请输入密码");
            return;
        }

        if (TextUtils.isEmpty(password2)) {
            ToastUtils.showLongToast(this, "请再次输入密码");
            return;
        }

        // Each entry is checked on its own, first for length 8 to 16 and then by
        // VerifyUtils.checkPassword, before the two are compared. All four checks show the same
        // message.
        if (password1.length() < 8 || password1.length() > 16) {
            ToastUtils.showLongToast(this, "请输入8到16位的字母和数字组成");
            return;
        }

        if (password2.length() < 8 || password2.length() > 16) {
            ToastUtils.showLongToast(this, "请输入8到16位的字母和数字组成");
            return;
        }

        if (!VerifyUtils.checkPassword(password1)) {
            ToastUtils.showLongToast(this, "请输入8到16位的字母和数字组成");
            return;
        }

        if (!VerifyUtils.checkPassword(password2)) {
            ToastUtils.showLongToast(this, "请输入8到16位的字母和数字组成");
            return;
        }

        if (!password1.equals(password2)) {
            ToastUtils.showLongToast(this, "两次输入的密码不一致");
            return;
        }

        // The front is judged by the IDCard and front URL parameters, while the back is judged by
        // the validDate field, since register takes no date argument.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(IDCard) || TextUtils.isEmpty(iDCardPhoto1Url)) {
            ToastUtils.showShortToast(this, "请上传身份证正面");
            return;
        }

        if (TextUtils.isEmpty(validDate) || TextUtils.isEmpty(iDCardPhoto2Url)) {
            ToastUtils.showShortToast(this, "请上传身份证背面");
            return;
        }

        // True only after a successful faceAuth in this activity, and reset by any later failed
        // comparison.
        if (!isContrastSucceed) {
            ToastUtils.showShortToast(this, "请进行人证识别");
            return;
        }

        //手机号
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLongToast(this, "手机号不能为空");
            return;
        }
        // The phone is checked again here, because it can be edited after the SMS code was
        // requested.
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        }
        //验证码
        if (TextUtils.isEmpty(SMSCode)) {
            ToastUtils.showLongToast(this, "验证码不能为空");
            return;
        }

        if (!isConsentProtocol) {
            ToastUtils.showLongToast(this, "请认真阅读并同意《示例营业厅协议》");
            return;
        }

        // The text shows the referral code and ID number for the user to confirm. Cancel only
        // closes the dialog, and nothing is sent.
        DialogUtils.selectDialog(this, "邀请码:" + recommendCode + "\n身份证号:" + IDCard + "\n请检查邀请码及身份信息是否正确!", "取消", "确定", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
                // faceAuthImage is read when confirm is tapped, and the password is sent after
                // StringUtils.getSM3 rather than as typed.
                HttpUtils.register(name, provinceCode, cityCode, recommendCode, phoneNumber, SMSCode,
                                   userName, IDCard, IDCardSite, iDCardPhoto1Url, iDCardPhoto2Url, faceAuthImage,
                                   StringUtils.getSM3(password1), RegisterActivity.this, new DefaultObserver<Response<RegisterEntity>>
                                           (RegisterActivity.this, false, false) {
                    // The empty handler changes no activity state, so the filled form stays for
                    // another try.
                    @Override
                    public void onRequestResultFail(Response<RegisterEntity> registerEntityResponse, String code, String errorMessage) {

                    }

                    @Override
                    public void onRequestResultSuccess(Response<RegisterEntity> registerEntityResponse) {
                        // Type 2 opens PayDialog with a fixed amount string of 399 and the
                        // returned user id as the order code, and the activity stays open under
                        // it. Type 1 shows a toast and finishes.
                        if (registerType == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("PAY_TYPE", 1);
                            bundle.putString("PAY_phoneNumber", phoneNumber);
                            bundle.putString("PAY_money", "399");
                            bundle.putString("PAY_orderCode", String.valueOf(registerEntityResponse.getResult().getYytUserId()));
                            bundle.putBoolean("PAY_hide_QRCode", false);
                            bundle.putBoolean("PAY_OCR_SUCCEED", isContrastSucceed);
                            payDialog = new PayDialog();
                            payDialog.setArguments(bundle);
                            payDialog.show(getSupportFragmentManager(), "PayDialog");
                        } else {
                            ToastUtils.showShortToast(RegisterActivity.this, "注册成功");
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取h5链接
     */
    private void getWebURL(final String type) {
        // Only the first item in the returned list is used. Show type A opens its link, and any
        // other type renders its contents; an empty list, link or content opens nothing.
        HttpUtils.getWebURL(type, this, new DefaultObserver<Response<WebURLEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                if (response.getResult() != null) {
                    if (response.getResult().getNewsList().size() != 0) {
                        // A 外链 B 文本
                        if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {
                            if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) {
                                return;
                            }
                            // The entity is posted sticky before WebActivity starts, so it is
                            // still delivered when that activity registers with EventBus; a null
                            // or empty name becomes an empty string.
                            EventBus.getDefault().postSticky(new ToWebEntity((TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? ""
                                                                             : response.getResult().getNewsList().get(0).getRname()),
                                                                             response.getResult().getNewsList().get(0).getToUrl(), true, ""));
                            startActivity(new Intent(RegisterActivity.this, WebActivity.class));
                        } else {
                            // For the text type the page is built from contents, with an empty URL
                            // and the flag set to false.
                            if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                                return;
                            }
                            EventBus.getDefault().postSticky(new ToWebEntity((TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? ""
                                                                             : response.getResult().getNewsList().get(0).getRname()),
                                                                             "", false, response.getResult().getNewsList().get(0).getContents()));
                            startActivity(new Intent(RegisterActivity.this, WebActivity.class));
                        }

                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String code, String errorMessage) {
                ToastUtils.showShortToast(RegisterActivity.this, "页面加载失败!请稍后再试!");
            }
        });
    }

    /**
     * Accepts the back side only when the card's end date is more than 30 days in the future or
     * cannot be parsed; the two refusal cases only show a dialog.
     */
    private void verificationIDCardDate(Uri photoUri, String ivIDCardPhotoUrl, EXIDCardResult exidCardResult) {
        try {
            // Takes the part after the first hyphen as the end date, so 2015.01.01-2035.01.01
            // gives 2035.01.01. This local validDate hides the field, which is why the code below
            // writes this.validDate.
            String validDate = exidCardResult.validDate.split("-")[1];
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");// 设置日期格式
            long timeStamp = sdf.parse(validDate).getTime();
            // A card counts as expired once the current time reaches midnight of its end date, in
            // the default time zone. 2592000000 ms is 30 × 86,400,000, so a card ending within the
            // next 30 days is refused as well, and the back fields keep whatever they held before.
            if (DateUtils.getLongDate() >= timeStamp) {
                DialogUtils.selectDialog(RegisterActivity.this, "身份证已过期,需重新上传", Gravity.CENTER,
                                         "确定", false, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();

                            }
                        });
            } else if (DateUtils.getLongDate() + 2592000000L >= timeStamp) {
                // 30天内过期
                DialogUtils.selectDialog(RegisterActivity.this, "身份证即将过期,请补办后再办理号码,需重新上传", Gravity.CENTER,
                                         "确定", false, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();

                            }
                        });
            } else {
                // Stores the full validity text, not just the end part, and shows it under the
                // back image.
                this.validDate = exidCardResult.validDate;
                llOCRBackParent.setVisibility(View.VISIBLE);
                tvOCRBackResult.setText("已通过");
                tvOCRBackTerm.setText(this.validDate);
                ivIDCardPhoto2.setImageURI(null);
                ivIDCardPhoto2.setImageURI(photoUri);
                this.ivIDCardPhoto2Url = ivIDCardPhotoUrl;
                ToastUtils.showShortToast(this, "上传成功");
            }
        } catch (Exception e) {
            // Any failure in splitting or parsing lands here, such as text without a hyphen or an
            // end part not in yyyy.MM.dd form. The back is then accepted in the same way as in the
            // valid-date branch.
            e.printStackTrace();
            this.validDate = exidCardResult.validDate;
            llOCRBackParent.setVisibility(View.VISIBLE);
            tvOCRBackResult.setText("已通过");
            tvOCRBackTerm.setText(this.validDate);
            ivIDCardPhoto2.setImageURI(null);
            ivIDCardPhoto2.setImageURI(photoUri);
            this.ivIDCardPhoto2Url = ivIDCardPhotoUrl;
            ToastUtils.showShortToast(this, "上传成功");
        }
    }
}
