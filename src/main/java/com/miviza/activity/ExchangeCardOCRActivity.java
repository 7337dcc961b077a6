/*
 * Guides a user through a SIM card exchange: phone number and ICCID entry, OCR of both sides of an
 * ID card, a hand-held photo, a face comparison, and then order submission. Each image tap records
 * a slot in uploadPhotoSign and asks for permissions; the permission callback then runs OCRManeger
 * for the two ID sides or a PhotoUtils camera shot, whose result comes back through
 * onActivityResult. Every captured image is uploaded. uploadedSavePhoto stores the returned URL,
 * hash and OCR fields, and showOCRFailUI clears them when an upload fails. startOCRContrast needs
 * both ID sides stored and compares faces against the local front image. submitSIMOccupy checks
 * every field, reserves the ICCID, and then submit sends the order and opens the result screen.
 */
package com.miviza.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.ICCIDSearchDialog;
import com.miviza.entity.SIMOccupyEntity;
import com.miviza.entity.UploadPhotoEntity;
import com.miviza.eventbusEntity.ToICCIDSearchEntity;
import com.miviza.eventbusEntity.ToStringMoreEntity;
import com.miviza.listener.FaceResultListener;
import com.miviza.listener.OCRResultListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.FaceManeger;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.OCRManeger;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.utils.photo.PhotoListener;
import com.miviza.utils.photo.PhotoUtils;
import com.miviza.view.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ExchangeCardOCRActivity extends BaseActivity {

    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etICCID)
    EditText etICCID;

    /**
     * Identifies the photo being taken: 1 is the ID front (OCR), 2 the ID back (OCR), 3 the
     * hand-held SIM photo (camera), and 4 a camera photo uploaded as position 2. Each upload keeps
     * the sign it started with and applies its response to that slot, even if another image is
     * tapped meanwhile.
     */
    private int uploadPhotoSign;//区分当前上传的是哪一张照片

    @BindView(R.id.tvOCRHint1)
    TextView tvOCRHint1;
    @BindView(R.id.tvOCRHint2)
    TextView tvOCRHint2;
    @BindView(R.id.btnContrast)
    Button btnContrast;

    @BindView(R.id.tvHint1)
    TextView tvHint1;//note1
    @BindView(R.id.tvHint2)
    TextView tvHint2;//note2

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

    @BindView(R.id.llContrastParent)
    LinearLayout llContrastParent;

    @BindView(R.id.ivIDCardPhoto1)
    ImageView ivIDCardPhoto1;//身份证正面
    @BindView(R.id.ivIDCardPhoto2)
    ImageView ivIDCardPhoto2;//身份证反面
    @BindView(R.id.ivIDCardPhoto3)
    ImageView ivIDCardPhoto3;//身份证手持SIM卡面

    private Uri imageUri;

    private String name, IDCard, validDate;//身份证正反面数据
    private String userSite;//联系地址
    /**
     * Reaching 3 ends comparison: startOCRContrast refuses further tries, and submitSIMOccupy
     * accepts the order without a successful comparison, which submit then sends with an empty
     * type.
     */
    private int faceAuthFailCount;//人脸认证失败次数
    /**
     * Set true only by faceAuth's success callback. Together with faceAuthFailCount it forms the
     * face gate that submitSIMOccupy checks.
     */
    private boolean isContrastSucceed;//人脸比对是否成功

    //用于上传给服务器的
    private String ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url;//上传后服务器返回的图片地址
    /**
     * Hash values returned with each upload. submit sends the front, back and hand-held hashes
     * alongside their URLs.
     */
    private String ivIDCardPhoto1UrlHashValue, ivIDCardPhoto2UrlHashValue, ivIDCardPhoto3UrlHashValue;

    /**
     * Filled only by faceAuth's success callback, so they are still null when an order goes
     * through after three failed comparisons.
     */
    private String faceAuthImage, faceAuthVideoUrl, faceAuthImageHashValue;//人脸比对成功后返回的图片、视频地址
    public String ivIDCardPhoto1FilePath;//用于人脸比对的文件路径（身份证正面本地图片路径）

    private String phoneNumber;//注册的手机号

    @Override
    public Object getLayoutID() {
        return R.layout.activity_exchange_card_ocr;
    }

    @Override
    protected int setStatusBarColor() {
        // On API 23 and above the decor view gets the light-status-bar flag, so the status bar
        // icons draw dark; the color itself is still whatever the base class returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            //浅色状态栏，状态栏图标为深色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the three-try face comparison budget at zero for each new instance.
        faceAuthFailCount = 0;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only signs 3 and 4 start a PhotoUtils camera shot, so only they upload here. The
        // hand-held photo uses position 3, and sign 4 uploads with position 2 while still carrying
        // sign 4 into uploadedSavePhoto.
        PhotoUtils.getInstance().handleActivityResult(this, requestCode, resultCode, intent, new PhotoListener() {
            @Override
            public void complete(Uri uri, File file, String msg) {

                if (uploadPhotoSign == 3) {
                    uploadPhoto(3, file.getPath(), null);
                } else if (uploadPhotoSign == 4) {
                    uploadPhoto(2, file.getPath(), null);
                }

            }
        });
    }

    @OnClick({R.id.btnContrast, R.id.ivIDCardPhoto1, R.id.ivIDCardPhoto2, R.id.ivIDCardPhoto3, R.id.tvICCIDSearch, R.id.llCustomerService, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContrast:
                startOCRContrast();
                break;
            case R.id.ivIDCardPhoto1:
                // The sign is set before the permission request so that the asynchronous callback
                // knows which capture to start.
                uploadPhotoSign = 1;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto2:
                uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto3:
                uploadPhotoSign = 3;
                applyPhotoPermission();
                break;
            case R.id.llCustomerService:
                //客服电话
                Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                // url:统一资源定位符
                // uri:统一资源标示符（更广）
                intentPhone.setData(Uri.parse("tel:" + "10023"));
                startActivity(intentPhone);
                break;
            case R.id.tvICCIDSearch://ICCID查询
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
                    ToastUtils.showLongToast(this, "手机号不能为空");
                    return;
                }
                if (!VerifyUtils.isPhoneNumber(etPhoneNumber.getText().toString().trim())) {
                    ToastUtils.showLongToast(this, "请输入正确的手机号");
                    return;
                }
                // Posted sticky so the dialog, which is created after this post, still receives
                // the phone number and the current ICCID when it subscribes; the two trailing
                // fields are sent empty.
                EventBus.getDefault().postSticky(new ToICCIDSearchEntity(etPhoneNumber.getText().toString().trim(), etICCID.getText().toString().trim(), "", ""));
                ICCIDSearchDialog dialog = new ICCIDSearchDialog();
                dialog.show(getSupportFragmentManager(), "ICCIDSearchDialogFragment");
                // The chosen ICCID overwrites the input field, and btnSubmit later reads it from
                // there.
                dialog.setOnClickItemListener(new ICCIDSearchDialog.OnClickItemListener() {
                    @Override
                    public void OnClick(String iccid) {
                        etICCID.setText(iccid);
                    }
                });
                break;
            case R.id.btnSubmit:
                // The stored URLs are passed as they stand; submitSIMOccupy rejects the order
                // while any required slot is still empty.
                submitSIMOccupy(etPhoneNumber.getText().toString().trim(), etICCID.getText().toString().trim(),
                        ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url);
                break;
        }
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("补换卡")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        isContrastSucceed = false;

        // Html.fromHtml turns the font tags into colored spans, so the key phrases show in red.
        tvHint1.setText(Html.fromHtml("1.请拍摄1.请拍摄<font color='#D10F10'>开户者本人上半身</font>手持<font color='#D10F10'>身份证人像面</font>和<font color='#D10F10'>SIM卡LOGO面</font>的合照，拍摄时请勿遮挡面部和身份证信息；"));
        tvHint2.setText(Html.fromHtml("2.请<font color='#D10F10'>按照格式</font>拍摄照片，避免<font color='#D10F10'>因照片审核不合格</font>导致需要<font color='#D10F10'>重新拍摄</font>。"));
    }

    /**
     * 申请相机和读写SD卡权限，可选择进行OCR、上传照片
     */
    private void applyPhotoPermission() {
        // Capture is blocked until a valid phone number is entered, and that number is stored in
        // UserDataManager before permissions are requested.
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLongToast(this, "请输入手机号");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        }
        UserDataManager.getInstance().setLoginOrRegisterPhoneNumber(phoneNumber);
        // requestEachCombined emits one Permission for both requests. It is granted only when all
        // are granted, and it carries the rationale flag when any was denied without "never ask
        // again"; every other case falls through to the settings dialog.
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {// Always true pre-M
                            // uploadPhotoSign is read when the callback runs, not when the request
                            // started, so a tap on another image in between changes which capture
                            // starts.
                            if (1 == uploadPhotoSign) {//拍摄身份证正面
                                ocrPhoto(true);
                            } else if (2 == uploadPhotoSign) {//拍摄身份证反面
                                ocrPhoto(false);
                            } else if (3 == uploadPhotoSign) {
                                PhotoUtils.getInstance().takePhoto(ExchangeCardOCRActivity.this);
                            } else if (4 == uploadPhotoSign) {
                                PhotoUtils.getInstance().takePhoto(ExchangeCardOCRActivity.this);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {// Denied permission without ask never again
                            applyPhotoPermissionFail();//取消权限，可再次申请
                        } else {// Denied permission with ask never again，Need to go to the settings
                            applyPhotoPermissionFailAndUnable();//申请并取消，发现不再提示，可以选择去设置打开
                        }
                    }
                });
    }

    /**
     * Offers a second request. Choosing it re-runs applyPhotoPermission with the current
     * uploadPhotoSign, including the phone number check.
     */
    private void applyPhotoPermissionFail() {
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "再次申请", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        applyPhotoPermission();
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * Used when the system no longer shows the prompt, so the only way forward is the app's
     * settings page.
     */
    private void applyPhotoPermissionFailAndUnable() {
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "去开启", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        AppUtils.intoAppDetailSetting(ExchangeCardOCRActivity.this);
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * 标识OCR是正面还是反面
     *
     * @param isFront 是否是正面
     */
    private void ocrPhoto(final boolean isFront) {
        // Each side uploads the full image the SDK returns for it. onFail only shows the message
        // and leaves any previously stored side data untouched.
        OCRManeger.getInstance().startOCR(getContext(), isFront, new OCRResultListener() {
            @Override
            public void onSucceed(EXIDCardResult result) {
                if (isFront) {// 正面照
                    // Both ID sides are uploaded with position 1. Which fields store the result is
                    // decided by the sign passed to uploadedSavePhoto, not by this position.
                    uploadPhoto(1, result.frontFullImageSrc, result);
                } else {// 反面照
                    uploadPhoto(1, result.backFullImageSrc, result);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShortToast(getContext(), msg);
            }
        });
    }

    /**
     * 上传照片到服务器，成功后保存返回的地址并更新界面
     *
     * @param photoPosition 照片类型标识
     * @param filePath      上传的照片的文件路径
     * @param result        OCR识别结果，非OCR照片时为null
     */
    private void uploadPhoto(int photoPosition, final String filePath, final EXIDCardResult result) {
        // photoPosition is sent to the server. The local file is deleted after success only for a
        // non-OCR photo when PhotoUtils reports the last selection as a camera shot.
        final int sign = uploadPhotoSign;
        HttpUtils.uploadPhoto(photoPosition, filePath, this, new DefaultObserver<Response<UploadPhotoEntity>>(this) {

            @Override
            public void onRequestResultSuccess(Response<UploadPhotoEntity> response) {
                // getResult() supplies both the hash and the URL. uploadedSavePhoto files them
                // under sign, and for sign 2 only if the back's validity date passes its check.
                uploadedSavePhoto(sign, filePath, response.getResult().getHashValue(), response.getResult().getUrl(), result);
                try {
                    //判断是拍照还是从相册里
                    if (result == null && PhotoUtils.getInstance().getSelectType() == 1) {
                        // 拍照之后本地需要删除
                        File fileCamera = new File(filePath);
                        if (fileCamera.exists()) {
                            fileCamera.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<UploadPhotoEntity> response, String code, String msg) {
                // A server rejection shows its message in the slot's result line and clears that
                // slot.
                showOCRFailUI(sign, msg);
            }
        });
    }

    /**
     * Resets only the slot named by sign. Its data then reads as missing, so
     * startOCRContrast and submitSIMOccupy refuse to continue until that photo is uploaded again.
     * Any other sign changes nothing.
     */
    private void showOCRFailUI(int sign, String msg) {
        switch (sign) {
            //身份证正面
            case 1:
                name = null;
                IDCard = null;
                userSite = null;
                llOCRFrontParent.setVisibility(View.VISIBLE);//OCR正面
                tvOCRFrontResult.setText("未通过:" + msg);
                tvOCRFrontName.setText("");
                tvOCRFrontNumber.setText("");
                tvOCRFrontSite.setText("");
                ivIDCardPhoto1.setImageResource(R.drawable.upload_id_card_1);
                ivIDCardPhoto1Url = null;
                // Clearing the local path also removes the reference image that faceAuth compares
                // against.
                ivIDCardPhoto1FilePath = null;
                break;
            //身份证反面
            case 2:
                // Only validDate and the URL are cleared here; the back hash value keeps its old
                // content.
                validDate = null;

                llOCRBackParent.setVisibility(View.VISIBLE);//OCR反面
                tvOCRBackResult.setText("未通过:" + msg);
                tvOCRBackTerm.setText("");

                ivIDCardPhoto2.setImageResource(R.drawable.upload_id_card_2);
                ivIDCardPhoto2Url = null;
                break;
            case 3:
                ivIDCardPhoto3.setImageResource(R.drawable.upload_id_card_5);
                ivIDCardPhoto3Url = null;
                break;
        }
    }

    /**
     * 上传成功后保存照片地址、OCR数据并更新界面
     *
     * @param sign         上传开始时的照片标识
     * @param filePath     本地照片路径
     * @param urlHashValue 服务器返回的图片哈希值
     * @param url          服务器返回的图片地址
     * @param result       OCR识别结果
     */
    private void uploadedSavePhoto(int sign, String filePath, String urlHashValue, String url,
                                   EXIDCardResult result) {
        // The local file, not the server URL, is shown as the preview.
        Uri photoUri = Uri.parse(filePath);
        switch (sign) {
            //身份证正面
            case 1:
                // result is non-null here because sign 1 uploads come only from ocrPhoto, which
                // always passes the OCR result.
                name = result.name;
                IDCard = result.cardNum;
                userSite = result.address;

                llOCRFrontParent.setVisibility(View.VISIBLE);//OCR正面
                tvOCRFrontResult.setText("已通过");
                tvOCRFrontName.setText(name);
                tvOCRFrontNumber.setText(IDCard);
                tvOCRFrontSite.setText(userSite);

                // Clearing first makes ImageView reload even when the new path equals the old one,
                // since setImageURI skips a URI equal to the current one.
                ivIDCardPhoto1.setImageURI(null);
                ivIDCardPhoto1.setImageURI(photoUri);
                ivIDCardPhoto1Url = url;
                ivIDCardPhoto1UrlHashValue = urlHashValue;
                // This local path is what faceAuth later compares the face against.
                ivIDCardPhoto1FilePath = filePath;

                ToastUtils.showShortToast(this, "上传成功");
                break;
            //身份证反面
            case 2:
                //身份证有效期合法性验证
                if (MyAppUtils.verificationIDCardDate(getContext(), result.validDate)) {
                    validDate = result.validDate;

                    llOCRBackParent.setVisibility(View.VISIBLE);//OCR反面
                    tvOCRBackResult.setText("已通过");
                    tvOCRBackTerm.setText(validDate);

                    ivIDCardPhoto2.setImageURI(null);
                    ivIDCardPhoto2.setImageURI(photoUri);
                    ivIDCardPhoto2Url = url;
                    ivIDCardPhoto2UrlHashValue = urlHashValue;

                    ToastUtils.showShortToast(this, "上传成功");

                }
                break;
            case 3:
                // The hand-held photo carries no OCR data; only its URL and hash are kept.
                ivIDCardPhoto3.setImageURI(photoUri);
                ivIDCardPhoto3Url = url;
                ivIDCardPhoto3UrlHashValue = urlHashValue;
                ToastUtils.showShortToast(this, "上传成功");
                break;
        }
    }

    /**
     * 开始人脸认证方法，先判断认证次数，不超过三次可继续认证
     * OCR的结果文件，为人脸的比对方
     */
    private void startOCRContrast() {
        // The checks run in order: retry budget, then front data, then back data, so the first
        // missing item is the one reported.
        if (faceAuthFailCount >= 3) {
            ToastUtils.showShortToast(this, "人证比对未通过,请提交订单待人工审核");
            return;
        }
        //身份证正反面数据以上传至服务器
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(IDCard) || TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(this, "请上传身份证正面");
            return;
        }

        if (TextUtils.isEmpty(validDate) || TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(this, "请上传身份证背面");
            return;
        }

        etICCID.clearFocus();
        etPhoneNumber.clearFocus();
        applyFaceAuthPermission();
    }

    private void applyFaceAuthPermission() {
        // Face comparison also needs microphone and read-storage access. The same combined-result
        // rule applies, and any refusal routes to one of the two dialogs below.
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {// Always true pre-M
                            faceAuth();
                        } else if (permission.shouldShowRequestPermissionRationale) {// Denied permission without ask never again
                            applyFaceAuthPermissionFail();//取消权限，可再次申请
                        } else {// Denied permission with ask never again，Need to go to the settings
                            applyFaceAuthPermissionFailAndUnable();//申请并取消，发现不再提示，可以选择去设置打开
                        }
                    }
                });
    }

    /**
     * Retry re-runs only the permission request; the upload checks in startOCRContrast are not
     * repeated.
     */
    private void applyFaceAuthPermissionFail() {
        DialogUtils.selectDialog(this, "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", "取消", "再次申请", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        applyFaceAuthPermission();
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    private void applyFaceAuthPermissionFailAndUnable() {
        DialogUtils.selectDialog(this, "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", "取消", "去开启", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        AppUtils.intoAppDetailSetting(ExchangeCardOCRActivity.this);
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    private void faceAuth() {
        // The local front image path is the reference face. It is set only by a successful front
        // upload and cleared by a failed one.
        FaceManeger.getInstance().startFaceFilePath(getContext(), ivIDCardPhoto1FilePath, new FaceResultListener() {
            @Override
            public void onSucceed(String image, String imageHashValue, String videoUrl) {
                faceAuthImage = image;
                faceAuthImageHashValue = imageHashValue;
                faceAuthVideoUrl = videoUrl;

                isContrastSucceed = true;

                // Locking both ID images keeps the compared identity from being replaced after
                // success; the hand-held photo stays tappable.
                ivIDCardPhoto1.setEnabled(false);//设置false后,点击图片无效
                ivIDCardPhoto2.setEnabled(false);

                llContrastParent.setVisibility(View.VISIBLE);
                tvOCRHint1.setVisibility(View.VISIBLE);
                tvOCRHint2.setVisibility(View.GONE);
                tvOCRHint1.setText("人证比对已通过");
                tvOCRHint1.setTextSize(16);
                tvOCRHint1.setTextColor(Color.parseColor("#f19200"));

                // Nothing in this class makes the button visible again, so a success ends
                // comparison for this screen.
                btnContrast.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String msg) {

                // faceAuthFail runs last, so on the third failure its manual-review text replaces
                // msg and tvOCRHint2 is hidden again. btnContrast stays hidden once hidden.
                isContrastSucceed = false;

                llContrastParent.setVisibility(View.VISIBLE);
                tvOCRHint1.setVisibility(View.VISIBLE);
                tvOCRHint2.setVisibility(View.VISIBLE);
                tvOCRHint1.setText(msg);
                tvOCRHint1.setTextSize(16);
                tvOCRHint1.setTextColor(Color.parseColor("#333333"));

                tvOCRHint2.setText("注:人证比对三次未通过，请您退出重试或咨询客服");
                tvOCRHint2.setTextSize(12);
                tvOCRHint2.setTextColor(Color.parseColor("#333333"));

                faceAuthFail();
            }
        });
    }

    private void faceAuthFail() {
        // Example: the first and second failures leave the error message and the three-try note in
        // view; the third switches to the manual-review text and hides the button, and
        // startOCRContrast then refuses any further try.
        faceAuthFailCount++;
        if (faceAuthFailCount >= 3) {
            llContrastParent.setVisibility(View.VISIBLE);
            tvOCRHint1.setVisibility(View.VISIBLE);
            tvOCRHint2.setVisibility(View.GONE);
            tvOCRHint1.setText("人证比对未通过,\n请提交订单待人工审核");
            tvOCRHint1.setTextSize(16);
            tvOCRHint1.setTextColor(Color.parseColor("#f19200"));

            btnContrast.setVisibility(View.GONE);
        }
    }

    /*提交订单*/
    private void submitSIMOccupy(final String phoneNumber, final String ICCID, final String photo1, final String photo2, final String photo3) {
        // Validation order is phone, ICCID, front, back, face gate, then hand-held photo; the
        // first failure shows a toast and stops.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLongToast(this, "手机号不能为空");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(ICCID)) {
            ToastUtils.showLongToast(this, "ICCID不能为空");
            return;
        }

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(IDCard) || TextUtils.isEmpty(photo1)) {
            ToastUtils.showShortToast(this, "请上传身份证正面");
            return;
        }

        if (TextUtils.isEmpty(validDate) || TextUtils.isEmpty(photo2)) {
            ToastUtils.showShortToast(this, "请上传身份证背面");
            return;
        }

        // Passes after either a successful comparison or three failed ones. With one or two
        // failures and no success, the user must compare again.
        if (faceAuthFailCount >= 3 || isContrastSucceed) {
            //次数够3次，可继续
        } else {
            ToastUtils.showShortToast(this, "请进行人证识别");
            return;
        }

        if (TextUtils.isEmpty(photo3)) {
            ToastUtils.showShortToast(this, "请上传用户手持SIM卡合照");
            return;
        }

        // Stores the number being submitted, which may differ from the one stored at capture time
        // if the field was edited since.
        UserDataManager.getInstance().setLoginOrRegisterPhoneNumber(phoneNumber);

        // Only the ICCID is reserved first. The order is sent only after that reservation
        // succeeds, and a failed reservation sends no order.
        HttpUtils.submitSIMOccupy(ICCID, this, new DefaultObserver<Response<SIMOccupyEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<SIMOccupyEntity> response) {
                submit(phoneNumber, ICCID, photo1, photo2, photo3);//占用成功后提交订单
            }

            @Override
            public void onRequestResultFail(Response<SIMOccupyEntity> response, String code, String msg) {
            }
        });
    }

    /**
     * Called only from the ICCID reservation's success callback, so every check in submitSIMOccupy
     * has already passed.
     */
    private void submit(String phoneNumber, String ICCID, String photo1, String photo2, String photo3) {
        String type = "";
        // Three or more failures send an empty type. Reaching this point any other way means the
        // comparison passed, so the type is "3".
        if (faceAuthFailCount >= 3) {//人证比对超过三次
            type = "";
        } else {
            type = "3";
        }
        // Arguments are positional. The literal nulls fill slots this screen has no value for, and
        // the face image, hash and video are null after three failed comparisons.
        HttpUtils.submitExchangeCard(type, phoneNumber, ICCID, IDCard, name, photo1, photo2, null, photo3,
                faceAuthImage, ivIDCardPhoto1UrlHashValue, ivIDCardPhoto2UrlHashValue, null, ivIDCardPhoto3UrlHashValue, faceAuthImageHashValue,
                faceAuthVideoUrl, null, null,null,this,
                new DefaultObserver<Response>(this) {
                    @Override
                    public void onRequestResultSuccess(Response response) {
                        //下单成功
                        EventBus.getDefault().postSticky(new ToStringMoreEntity(response.getResultCode()));
                        startActivity(new Intent(ExchangeCardOCRActivity.this, ExchangeCardResultActivity.class));
                        finish();
                    }

                    @Override
                    public void onRequestResultFail(Response response, String code, String msg) {
                        //下单失败
                        EventBus.getDefault().postSticky(new ToStringMoreEntity(response.getResultCode(), response.getResultMsg()));
                        startActivity(new Intent(ExchangeCardOCRActivity.this, ExchangeCardResultActivity.class));
                    }
                });
    }

}
