/*
 * Runs the sign-up screen for a business-hall account and sends the final registration request. It
 * collects a hall name, a location picked in RegisterSelectSiteActivity, and a recommend code
 * typed or scanned from a QR code. ID-card photos go through OCR, then an upload to the server,
 * then uploadedSavePhoto; after that, faceAuth compares a live face against the stored front-photo
 * file. The field uploadPhotoSign records which action started the camera flow, and each
 * asynchronous callback reads it back. register only sends data after every earlier step has left
 * its fields filled; for registerType 2 it then opens a payment dialog.
 */
package com.miviza.module.accountNumber.register;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.activity.WebActivity;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityRegisterBinding;
import com.miviza.dialog.RecommendCodeHintDialog;
import com.miviza.entity.RegisterEntity;
import com.miviza.entity.UploadPhotoEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.listener.FaceResultListener;
import com.miviza.listener.OCRResultListener;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.FaceManeger;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.OCRManeger;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.photo.PhotoUtils;
import com.miviza.view.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 营业厅注册界面
 */

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in getLayoutID; every view lookup and listener in this class goes through it, so it
     * must exist before initView runs.
     */
    private ActivityRegisterBinding binding;
    /**
     * Request codes that onActivityResult uses to tell the QR scanner result from the location
     * picker result.
     */
    private final int QR_CODE_REQUEST = 100;//识别二维码
    private final int SITE_REQUEST = 101;//选择归属地
    /**
     * Keys under which onActivityResult reads the chosen province and city from the Intent
     * returned by the location picker.
     */
    private final String PROVINCE_NAME = "PROVINCE_NAME";//归属地名称
    private final String PROVINCE_CODE = "PROVINCE_CODE";//归属地代码
    private final String CITY_NAME = "CITY_NAME";//城市名称
    private final String CITY_CODE = "CITY_CODE";//城市代码
    /**
     * Set on each tap, before the permission request. The permission, OCR and upload callbacks
     * finish later and then read it again, so they act on the value from the most recent tap.
     */
    private int uploadPhotoSign;//正面还是背面标识 1:正面  2:背面 3:扫描二维码
    private int registerType;//注册类型 1 或 2，为 2 时注册成功后弹出支付


    /**
     * Filled only by the SITE_REQUEST result; register refuses to proceed while either is empty.
     */
    private String provinceCode, cityCode;//归属地 城市
    /**
     * phoneNumber, password and SMSCode come from the launching Intent in initView and are passed
     * unchanged into register.
     */
    private String phoneNumber;//手机号

    private String password;//注册密码
    private String SMSCode;

    /**
     * Holds the name read from the ID-card front, not the hall name typed into etName. It is set
     * in uploadedSavePhoto case 1 and cleared by showOCRFailUI.
     */
    private String userName;//实名认证
    private String userIdCard;
    private String userSex;
    private String userSite;
    /**
     * Assigned only when the back-side date passes MyAppUtils.verificationIDCardDate; register and
     * startFaceAuthContrast both require it.
     */
    private String validDate;
    /**
     * Server URLs from a successful upload. The checks before face comparison and registration
     * treat a non-empty URL as proof that the side was uploaded.
     */
    private String ivIDCardPhoto1Url;
    private String ivIDCardPhoto2Url;
    /**
     * Local path of the front image. uploadPhoto keeps this file on disk because faceAuth passes
     * it to FaceManeger.
     */
    public String ivIDCardPhoto1FilePath;
    private String ivIDCardPhoto1UrlHashValue;//证件HashValue
    private String ivIDCardPhoto2UrlHashValue;//证件HashValue
    /**
     * Written only by the faceAuth callbacks. register blocks until it is true, and the pay dialog
     * also receives it.
     */
    private boolean isContrastSucceed;//比对是否成功
    /**
     * faceAuthImage, its hash value and the video URL come from a successful face comparison and
     * are sent as-is in the register request.
     */
    public String faceAuthImage;//人脸识别图片
    private String faceAuthImageHashValue;//人脸识别图片HashValue
    private String faceAuthVideoUrl;

    private PayDialog payDialog;


    /**
     * Inflating the binding here lets the base class use its root as the content view.
     */
    @Override
    public Object getLayoutID() {
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * On API 23 and above, the light-status-bar flag switches status bar icons to dark, so they
     * stay readable on a light bar.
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
     * Ends with switchRegisterType2, so type 2 is preselected until the user taps the type 1
     * panel.
     */
    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("营业厅注册")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phoneNumber");
        password = intent.getStringExtra("password");
        SMSCode = intent.getStringExtra("SMSCode");
        // Colors only the substring 业务发展保证金 inside the hint text with #333333.
        StringUtils.setTextViewContentColor(binding.tvRegisterTypeHint, StringUtils.setTextContentColor("业务发展保证金成为移动营业厅", "业务发展保证金", "#333333"));
        initListener();
        initEditFilters();
        switchRegisterType2();
    }

    private void initListener() {
        binding.tvSite.setOnClickListener(this);
        binding.tvRecommendCode.setOnClickListener(this);
        binding.btnScanRecommendCode.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.ivIDCardPhoto1.setOnClickListener(this);
        binding.ivIDCardPhoto2.setOnClickListener(this);
        binding.btnContrast.setOnClickListener(this);
        binding.tvProtocol1.setOnClickListener(this);
        binding.tvProtocol2.setOnClickListener(this);
        binding.llRegisterType1.setOnClickListener(this);
        binding.llRegisterType2.setOnClickListener(this);

        // Keeps btnConfirm enabled only while the protocol box is ticked; register still re-checks
        // the same box.
        binding.cbProtocol1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.cbProtocol1.isChecked()) {
                    binding.btnConfirm.setEnabled(true);
                } else {
                    binding.btnConfirm.setEnabled(false);
                }
            }
        });
    }

    /**
     * The three filters run in order on every edit of etName: spaces are dropped, non-Chinese
     * input is dropped, and length is capped.
     */
    private void initEditFilters() {
        // 禁止输入空格
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 禁止输入空格
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        //只能中文
        InputFilter chineseFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]+");
                Matcher matcher = pattern.matcher(source.toString());
                if (!matcher.matches()) {
                    return "";
                }
                return null;
            }
        };

        //限制长度
        InputFilter lengthFilter = new InputFilter.LengthFilter(7);
        binding.etName.setFilters(new InputFilter[]{spaceFilter, chineseFilter, lengthFilter});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSite:
                Intent intent = new Intent(this, RegisterSelectSiteActivity.class);
                startActivityForResult(intent, SITE_REQUEST);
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
            case R.id.tvRecommendCode:
                RecommendCodeHintDialog recommendCodeHintDialog = new RecommendCodeHintDialog();
                recommendCodeHintDialog.show(getSupportFragmentManager(), "RecommendCodeHintDialog");
                break;
            case R.id.btnScanRecommendCode:
                uploadPhotoSign = 3;
                applyPhotoPermission();
                break;
            case R.id.btnCancel:
                finish();
                break;
            // The local userName is the hall name from etName, while this.userName is the OCR
            // name; both go to register as separate arguments.
            case R.id.btnConfirm:
                String userNumber = binding.etRecommendCode.getText().toString().trim();//推荐码
                String userName = binding.etName.getText().toString().trim();//营业厅名称

                register(userName, provinceCode, cityCode, userNumber,
                        phoneNumber, SMSCode, this.userName, userIdCard, userSite,
                        ivIDCardPhoto1Url,
                        ivIDCardPhoto2Url,
                        binding.cbProtocol1.isChecked(),//营业厅协议
                        password
                );
                break;
            case R.id.ivIDCardPhoto1:
                uploadPhotoSign = 1;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto2:
                uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.btnContrast:
                startFaceAuthContrast();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled scan or location pick leaves the
        // earlier values in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case QR_CODE_REQUEST://二维码回调
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // CaptureActivity reports success with the decoded text, or failure. Any
                        // other value is ignored.
                        if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                            String result = bundle.getString(CodeUtils.RESULT_STRING);
                            binding.etRecommendCode.setText(result);
                        } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                            ToastUtils.showShortToast(this, "解析二维码失败");
                        }
                    }
                    break;
                // Stores both codes for the request and shows the names joined as province-city,
                // for example 广东-深圳.
                case SITE_REQUEST:
                    provinceCode = data.getStringExtra(PROVINCE_CODE);
                    cityCode = data.getStringExtra(CITY_CODE);
                    binding.tvSite.setText(data.getStringExtra(PROVINCE_NAME) + "-" + data.getStringExtra(CITY_NAME));
                    break;
            }
        }
    }


    /**
     * Records type 1 and swaps the highlight: the type 1 panel gets the selected background with
     * white text, and type 2 returns to #333333. switchRegisterType2 mirrors this.
     */
    private void switchRegisterType1() {
        registerType = 1;
        binding.llRegisterType1.setBackgroundResource(R.drawable.bg_register_type_selected);
        binding.tvRegisterType1Hint1.setTextColor(getResources().getColor(R.color.white));
        binding.tvRegisterType1Hint2.setTextColor(getResources().getColor(R.color.white));
        binding.tvRegisterType1Hint3.setTextColor(getResources().getColor(R.color.white));
        binding.tvRegisterType1Hint4.setTextColor(getResources().getColor(R.color.white));
        binding.tvRegisterType1Hint5.setTextColor(getResources().getColor(R.color.white));

        binding.llRegisterType2.setBackgroundResource(R.drawable.bg_register_type_unselect);
        binding.tvRegisterType2Hint1.setTextColor(getResources().getColor(R.color.color333333));
        binding.tvRegisterType2Hint2.setTextColor(getResources().getColor(R.color.color333333));
        binding.tvRegisterType2Hint3.setTextColor(getResources().getColor(R.color.color333333));
        binding.tvRegisterType2Hint4.setTextColor(getResources().getColor(R.color.color333333));
        binding.tvRegisterType2Hint5.setTextColor(getResources().getColor(R.color.color333333));
        binding.tvRegisterType2Hint5.setTextColor(getResources().getColor(R.color.color333333));
        binding.tvRegisterType2Hint6.setTextColor(getResources().getColor(R.color.color333333));
    }

    private void switchRegisterType2() {
        registerType = 2;
        binding.llRegisterType1.setBackgroundResource(R.drawable.bg_register_type_unselect);
        binding.tvRegisterType1Hint1.setTextColor(getResources().getColor(R.color.color333333));
        binding.tvRegisterType1Hint2.setTextColor(getResources().getColor(R.color.color333333));
        binding.tvRegisterType1Hint3.setTextColor(getResources().getColor(R.color.color333333));
        binding.tvRegisterType1Hint4.setTextColor(getResources().getColor(R.color.color333333));
        binding.tvRegisterType1Hint5.setTextColor(getResources().getColor(R.color.color333333));

        binding.llRegisterType2.setBackgroundResource(R.drawable.bg_register_type_selected);
        binding.tvRegisterType2Hint1.setTextColor(getResources().getColor(R.color.white));
        binding.tvRegisterType2Hint2.setTextColor(getResources().getColor(R.color.white));
        binding.tvRegisterType2Hint3.setTextColor(getResources().getColor(R.color.white));
        binding.tvRegisterType2Hint4.setTextColor(getResources().getColor(R.color.white));
        binding.tvRegisterType2Hint5.setTextColor(getResources().getColor(R.color.white));
        binding.tvRegisterType2Hint5.setTextColor(getResources().getColor(R.color.white));
        binding.tvRegisterType2Hint6.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * 申请照相机、读写存储权限 权限
     */
    void applyPhotoPermission() {
        // After permission is granted, uploadPhotoSign picks the flow: 1 runs front OCR, 2 runs
        // back OCR, 3 opens the QR scanner with QR_CODE_REQUEST. Any other value does nothing.
        MyAppUtils.applyPermission(this, "为了方便您注册App，请允许使用您设备的相机功能", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                if (1 == uploadPhotoSign) {
                    ocrPhoto(true);
                } else if (2 == uploadPhotoSign) {
                    ocrPhoto(false);
                } else if (3 == uploadPhotoSign) {
                    Intent intent = new Intent(RegisterActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, QR_CODE_REQUEST);
                }
            }

            @Override
            public void onApplyFail() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 申请权限被拒绝
     */
    public void applyPhotoPermissionFail() {
        // The retry button calls applyPhotoPermission again, and the value still in
        // uploadPhotoSign decides what runs once the grant succeeds.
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
     * 申请权限不在问（被拒绝）
     */
    public void applyPhotoPermissionFailAndUnable() {
        // For a permanently denied permission, asking again cannot help, so this dialog sends the
        // user to the app's system settings page.
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "去开启", true, false, new OnBtnClickL() {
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
     * 调起ocr
     *
     * @param isFront 是否为身份证正面
     */
    private void ocrPhoto(boolean isFront) {
        // The SDK result holds both full-image paths; the one for the requested side is uploaded,
        // and the result object is passed along so uploadedSavePhoto can read the parsed fields.
        OCRManeger.getInstance().startOCR(getContext(), isFront, new OCRResultListener() {
            @Override
            public void onSucceed(EXIDCardResult result) {
                if (isFront) {
                    uploadPhoto(1, result.frontFullImageSrc, result);
                } else {
                    uploadPhoto(1, result.backFullImageSrc, result);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShortToast(getContext(), errorMsg);
            }
        });

    }

    /**
     * A successful upload hands its URL and hash value to uploadedSavePhoto; a failed upload hands
     * the server message to showOCRFailUI. Both decide by uploadPhotoSign which side they affect.
     */
    private void uploadPhoto(int type, String filePath, final EXIDCardResult result) {
        HttpUtils.uploadPhoto(type, filePath, this, new DefaultObserver<Response<UploadPhotoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<UploadPhotoEntity> data) {
                // This runs before a camera photo other than the front, which faceAuth reads, is
                // deleted. setImageURI decodes the picture right away, so the preview stays.
                uploadedSavePhoto(filePath, data.getResult().getUrl(), data.getResult().getHashValue(), result);
                // selectType 1 combined with a back-side or QR sign removes the temporary camera
                // file. Exceptions from the file checks are only printed, so the upload result is
                // already applied.
                try {
                    if (PhotoUtils.getInstance().getSelectType() == 1 && uploadPhotoSign != 1) {
                        //如果相机拍照返回后删除相机照片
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
            public void onRequestResultFail(Response<UploadPhotoEntity> data, String code, String msg) {
                showOCRFailUI(msg);
            }
        });
    }

    /**
     * Resets the side named by uploadPhotoSign to its placeholder image and "未通过:" plus the
     * message. Clearing its fields makes startFaceAuthContrast and register refuse until a new
     * upload succeeds. Sign 3 changes nothing.
     */
    private void showOCRFailUI(String msg) {
        switch (uploadPhotoSign) {
            case 1:
                userName = null;
                userIdCard = null;
                userSite = null;
                binding.llOCRFrontParent.setVisibility(View.VISIBLE);
                binding.tvOCRFrontResult.setText("未通过:" + msg);
                binding.tvOCRFrontName.setText("");
                binding.tvOCRFrontNumber.setText("");
                binding.tvOCRFrontSite.setText("");
                binding.ivIDCardPhoto1.setImageResource(R.drawable.upload_id_card_1);
                ivIDCardPhoto1Url = null;
                ivIDCardPhoto1FilePath = null;
                break;
            case 2:
                validDate = null;
                binding.llOCRBackParent.setVisibility(View.VISIBLE);
                binding.tvOCRBackResult.setText("未通过:" + msg);
                binding.tvOCRBackTerm.setText("");
                binding.ivIDCardPhoto2.setImageResource(R.drawable.upload_id_card_2);
                ivIDCardPhoto2Url = null;
                break;
        }
    }

    /**
     * Case 1 stores the OCR name, ID number and address, plus the URL, hash value and file path,
     * and shows them as passed. Case 2 does the same for the validity date.
     */
    private void uploadedSavePhoto(String filePath, String url, String hashValue, EXIDCardResult result) {
        Uri parse = Uri.parse(filePath);
        switch (uploadPhotoSign) {
            case 1:
                userName = result.name;
                userIdCard = result.cardNum;
                userSite = result.address;

                binding.llOCRFrontParent.setVisibility(View.VISIBLE);
                binding.tvOCRFrontResult.setText("已通过");
                binding.tvOCRFrontName.setText(userName);
                binding.tvOCRFrontNumber.setText(userIdCard);
                binding.tvOCRFrontSite.setText(userSite);
                // ImageView skips reloading when it receives the same URI it already shows, so
                // clearing it first forces the new picture to be decoded even when the path is
                // reused.
                binding.ivIDCardPhoto1.setImageURI(null);
                binding.ivIDCardPhoto1.setImageURI(parse);

                ivIDCardPhoto1Url = url;
                ivIDCardPhoto1UrlHashValue = hashValue;
                ivIDCardPhoto1FilePath = filePath;
                ToastUtils.showShortToast(this, "上传成功");
                break;
            case 2:
                // The back side is accepted only if the date check returns true. Otherwise no
                // field, image or message changes here, so the previous back-side state remains.
                if (MyAppUtils.verificationIDCardDate(getContext(), result.validDate)) {
                    validDate = result.validDate;

                    binding.llOCRBackParent.setVisibility(View.VISIBLE);
                    binding.tvOCRBackResult.setText("已通过");
                    binding.tvOCRBackTerm.setText(validDate);
                    binding.ivIDCardPhoto2.setImageURI(null);
                    binding.ivIDCardPhoto2.setImageURI(parse);

                    ivIDCardPhoto2Url = url;
                    ivIDCardPhoto2UrlHashValue = hashValue;
                    ToastUtils.showShortToast(this, "上传成功");
                }
                break;
        }
    }


    /**
     * 开始人证比对
     */
    private void startFaceAuthContrast() {
        // Front data (name, ID number, URL) is checked before back data (date, URL), so the user
        // is told about the front side first when both are missing.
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
     * 申请人脸识别 权限
     */
    private void applyFaceAuthPermission() {
        // requestEachCombined emits one Permission for all four together. It is granted only if
        // every permission is granted, and it reports a rationale when some are denied but can
        // still be asked again.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {// 用户已经同意该权限
                            faceAuth();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            applyFaceAuthPermissionFail();
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            applyFaceAuthPermissionFailAndUnable();
                        }
                    }
                });
    }

    /**
     * 人脸识别权限
     */
    private void applyFaceAuthPermissionFail() {
        // The retry button restarts the combined request, which leads to faceAuth once all four
        // permissions are granted.
        DialogUtils.selectDialog(this, "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", "取消", "再次申请", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                applyFaceAuthPermission();
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    private void applyFaceAuthPermissionFailAndUnable() {
        // Used when a permission was denied with never-ask-again; the only way forward is the
        // app's settings page.
        DialogUtils.selectDialog(this, "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", "取消", "去开启", true, false, new OnBtnClickL() {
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
     * 启动人脸识别
     */
    private void faceAuth() {
        // Compares the live face against the front photo at ivIDCardPhoto1FilePath, which stays on
        // disk after upload for this reason.
        FaceManeger.getInstance().startFaceFilePath(getContext(), ivIDCardPhoto1FilePath, new FaceResultListener() {
            @Override
            public void onSucceed(String faceAuthImage, String faceAuthImageHashValue, String faceAuthVideoUrl) {
                RegisterActivity.this.faceAuthImage = faceAuthImage;
                RegisterActivity.this.faceAuthImageHashValue = faceAuthImageHashValue;
                RegisterActivity.this.faceAuthVideoUrl = faceAuthVideoUrl;

                isContrastSucceed = true;
                // After a pass, both ID photo views are disabled and btnContrast is hidden, so the
                // images that were compared can no longer be replaced before registering.
                binding.ivIDCardPhoto1.setEnabled(false);
                binding.ivIDCardPhoto2.setEnabled(false);

                binding.llContrastParent.setVisibility(View.VISIBLE);
                binding.tvOCRHint1.setVisibility(View.VISIBLE);
                binding.tvOCRHint2.setVisibility(View.GONE);

                binding.tvOCRHint1.setText("人证比对已通过");
                binding.tvOCRHint1.setTextSize(16);
                binding.tvOCRHint1.setTextColor(Color.parseColor("#f19200"));
                binding.btnContrast.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String errorMsg) {
                // On failure, btnContrast stays visible, so the user can start another comparison,
                // and the SDK message is shown with a fixed note underneath.
                isContrastSucceed = false;

                binding.llContrastParent.setVisibility(View.VISIBLE);
                binding.tvOCRHint1.setVisibility(View.VISIBLE);
                binding.tvOCRHint2.setVisibility(View.GONE);

                binding.tvOCRHint1.setText(errorMsg);
                binding.tvOCRHint1.setTextSize(16);
                binding.tvOCRHint1.setTextColor(Color.parseColor("#333333"));
                binding.tvOCRHint2.setText("注:人证比对三次未通过，请您退出重试或咨询客服");
                binding.tvOCRHint2.setTextSize(12);
                binding.tvOCRHint2.setTextColor(Color.parseColor("#333333"));
            }
        });

    }


    /**
     * The parameter userName, the hall name, shadows the field of the same name inside this
     * method. Checks run in a fixed order and the first one that fails shows its toast and
     * returns: for example, 营业 with length 2 stops at the minimum-length message before location
     * is checked. Length limits of 3 to 7 count chars.
     */
    private void register(String userName,//营业厅名称
                          String provinceCode,//归属地
                          String cityCode,//城市
                          String recommendCode,//推荐码
                          String phoneNumber,//手机号
                          String SMSCode, //短信验证码
                          String userName1,//实名认证userName
                          String idCardNum,//实名认证idCardNum
                          String idCardAddress,//实名认证address
                          String idCardPhoto,//实名认证photo
                          String idCardPhotoBack,//实名认证photoBack
                          boolean isProtocolChecked1,//营业厅协议
                          String loginPassword
    ) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showLongToast(this, "营业厅名称输入为空");
            return;
        }
        if (userName.length() < 3) {
            ToastUtils.showLongToast(this, "营业厅名称输入小于最小长度");
            return;
        }
        if (userName.length() > 7) {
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
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idCardNum) || TextUtils.isEmpty(idCardPhoto)) {
            ToastUtils.showShortToast(this, "请上传身份证正面");
            return;
        }
        // validDate is read from the field rather than passed in, so it reflects the latest
        // accepted back-side upload.
        if (TextUtils.isEmpty(validDate) || TextUtils.isEmpty(idCardPhotoBack)) {
            ToastUtils.showShortToast(this, "请上传身份证背面");
            return;
        }
        if (!isContrastSucceed) {
            ToastUtils.showShortToast(this, "请进行人证识别");
            return;
        }
        if (!isProtocolChecked1) {
            ToastUtils.showLongToast(this, "请认真阅读并同意《丰信移动营业厅协议》");
            return;
        }

        // Nothing is sent until the user confirms the recommend code and ID number shown here; 取消
        // only closes the dialog.
        DialogUtils.selectDialog(this, "邀请码:" + recommendCode + "\n身份证号:" + idCardNum + "\n请检查邀请码及身份信息是否正确!", "取消", "确定", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
                // The request also carries the photo hash values and the face results from fields,
                // and the login password passed through StringUtils.getSM3 rather than as typed.
                HttpUtils.register(userName,//营业厅名称
                        provinceCode,//归属地
                        cityCode,//城市
                        recommendCode,//推荐码
                        phoneNumber,//手机号
                        SMSCode, //短信验证码
                        userName1,//实名认证userName
                        idCardNum,//实名认证idCardNum
                        idCardAddress,//实名认证address
                        idCardPhoto,//实名认证photo
                        idCardPhotoBack,//实名认证photoBack
                        ivIDCardPhoto1UrlHashValue,
                        ivIDCardPhoto2UrlHashValue,
                        faceAuthImage,//证件照视频缩略图
                        faceAuthImageHashValue,//证件照视频缩略图HashValue
                        faceAuthVideoUrl,//证件照视频地址
                        StringUtils.getSM3(loginPassword),
                        RegisterActivity.this, new DefaultObserver<Response<RegisterEntity>>(RegisterActivity.this, false, false) {
                            @Override
                            public void onRequestResultSuccess(Response<RegisterEntity> data) {
                                // For type 2, the activity stays open and a PayDialog is shown,
                                // with the server's yytUserId as order code, the phone number, a
                                // fixed amount string and the comparison flag. For type 1, it
                                // shows a toast and closes.
                                if (registerType == 2) {
                                    Bundle extras = new Bundle();
                                    extras.putInt("PAY_TYPE", 1);
                                    extras.putString("PAY_phoneNumber", phoneNumber);
                                    extras.putString("PAY_money", "399");
                                    extras.putString("PAY_orderCode", String.valueOf(data.getResult().getYytUserId()));
                                    extras.putBoolean("PAY_hide_QRCode", false);
                                    extras.putBoolean("PAY_OCR_SUCCEED", isContrastSucceed);
                                    payDialog = new PayDialog();
                                    payDialog.setArguments(extras);
                                    payDialog.show(getSupportFragmentManager(), "PayDialog");
                                } else {
                                    ToastUtils.showShortToast(RegisterActivity.this, "注册成功");
                                    finish();
                                }
                            }

                            @Override
                            public void onRequestResultFail(Response<RegisterEntity> data, String code, String msg) {

                            }
                        });
            }
        });
    }

    /**
     * The type code is sent to the server, and only the first item of the returned list is used.
     * Show type A opens its URL, and any other type shows its contents text; a null result, empty
     * list, or empty URL or contents does nothing.
     */
    private void getWebURL(String type) {
        HttpUtils.getWebURL(type, this, new DefaultObserver<Response<WebURLEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> data) {
                if (data.getResult() == null) {
                    return;
                }
                if (data.getResult().getNewsList().size() == 0) {
                    return;
                }
                if ("A".equals(data.getResult().getNewsList().get(0).getShowType())) {
                    if (TextUtils.isEmpty(data.getResult().getNewsList().get(0).getToUrl())) {
                        return;
                    }
                    ToWebEntity toWebEntity = new ToWebEntity((TextUtils.isEmpty(data.getResult().getNewsList().get(0).getRname())) ? "" : data.getResult().getNewsList().get(0).getRname(), data.getResult().getNewsList().get(0).getToUrl(), true, "");
                    // A sticky post stays available to subscribers that register after it was
                    // posted, which lets the screen started on the next line still receive the
                    // page data.
                    EventBus.getDefault().postSticky(toWebEntity);
                    Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                    RegisterActivity.this.startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(data.getResult().getNewsList().get(0).getContents())) {
                        return;
                    }
                    ToWebEntity toWebEntity = new ToWebEntity(TextUtils.isEmpty(data.getResult().getNewsList().get(0).getRname()) ? "" : data.getResult().getNewsList().get(0).getRname(), "", false, data.getResult().getNewsList().get(0).getContents());
                    EventBus.getDefault().postSticky(toWebEntity);
                    Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                    RegisterActivity.this.startActivity(intent);
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> data, String code, String msg) {
                // Every failed request gets the same generic message, whatever code or text the
                // server returned.
                ToastUtils.showShortToast(RegisterActivity.this, "页面加载失败!请稍后再试!");
            }
        });
    }

}
