/*
 * The steps run in a fixed order. Tapping a card area records the side in uploadPhotoSign, asks
 * for camera and storage permission, starts OCR, then uploads the image; a successful upload
 * stores the returned path and hash for that side. submit checks the name, the ID number and both
 * stored paths before doing anything else. It then either sends at once or first runs the face
 * check and sends its results. photoAUrl and photoBUrl gate submission: a failed upload resets the
 * matching one to null, so that side must be uploaded again.
 */
package com.miviza.module.accountNumber.certification;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityAccountInfoUpdateBinding;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.listener.FaceResultListener;
import com.miviza.listener.OCRResultListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.FaceManeger;
import com.miviza.utils.FileUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.OCRManeger;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import java.io.File;

/**
 * 工号实名认证, opened from login when the account is not yet real-name certified. The ID card is
 * read by OCR (front and back, a front read fills name and ID number), a face check against the
 * front photo runs when isNeedFace is set, and everything is submitted together with the login
 * phone and password. The user then logs in again. It shares the form layout of the account
 * update screen.
 */
public class CertificationAccountActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in getLayoutID and null until then, so views can be reached only after that call.
     */
    private ActivityAccountInfoUpdateBinding binding;

    /**
     * Copied from the launch intent in initView and sent back in the final request; the password
     * is hashed there for accounts that are not CRM.
     */
    private String phoneNumber, password, token;
    /**
     * isNeedFace decides whether submit adds the face check, and isCrm decides how the password is
     * sent. Both default to false when the extra is absent.
     */
    private boolean isNeedFace, isCrm;

    /**
     * Server path and hash of each uploaded side, set on a successful upload. submit checks only
     * the URLs; the hashes are passed along with them.
     */
    private String photoAUrl, photoAHashValue, photoBUrl, photoBHashValue;
    /**
     * The front photo as base64, compared against in the face check.
     */
    private String photoABase64;

    /**
     * Launches the screen with all its inputs as extras. initView reads them back under the same
     * keys, so a key renamed here must be renamed there as well.
     */
    public static void start(Context context, String phoneNumber, String password, boolean isNeedFace, String token, boolean isCrm) {
        Intent intent = new Intent(context, CertificationAccountActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("password", password);
        intent.putExtra("isNeedFace", isNeedFace);
        intent.putExtra("token", token);
        intent.putExtra("isCrm", isCrm);
        context.startActivity(intent);
    }

    /**
     * Which side a pending upload belongs to (1 front, 2 back).
     */
    private int uploadPhotoSign;

    @Override
    protected int setStatusBarColor() {
        // The light status bar flag exists only from API 23 (M), so older systems skip this and
        // keep the default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        // Created here so its root can be returned as the content view; initView then reaches
        // every view through this binding.
        binding = ActivityAccountInfoUpdateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("工号实名认证")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        phoneNumber = getIntent().getStringExtra("phoneNumber");
        password = getIntent().getStringExtra("password");
        isNeedFace = getIntent().getBooleanExtra("isNeedFace", false);
        token = getIntent().getStringExtra("token");
        isCrm = getIntent().getBooleanExtra("isCrm", false);

        // 手机号码 is the login account and is not edited here.
        binding.etPhoneNumber.setText(phoneNumber);
        // Disabled for display only; certificationAccount sends the phoneNumber field, not this
        // text.
        binding.etPhoneNumber.setEnabled(false);
        binding.clIDCardPhoto1.setOnClickListener(this);// 身份证人像面
        binding.clIDCardPhoto2.setOnClickListener(this);// 身份证国徽面
        binding.btnSubmit.setOnClickListener(this);// 提交
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clIDCardPhoto1:
                // The side is stored in a field because the permission callback runs later and
                // reads it from there.
                uploadPhotoSign = 1;
                applyPhotoPermission();
                break;
            case R.id.clIDCardPhoto2:
                uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    /**
     * Requests camera and storage access, then starts OCR for the side held in uploadPhotoSign. A
     * refusal does nothing, so the card area stays as it was.
     */
    private void applyPhotoPermission() {
        MyAppUtils.applyPermission(this, "为了能正常使用工号实名认证功能，请允许使用您设备的相机功能", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                ocrPhoto(uploadPhotoSign == 1);
            }

            @Override
            public void onApplyFail() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs OCR on one side and uploads the matching full image. For the back side the validity
     * date is checked first; if verificationIDCardDate returns false, nothing is uploaded and the
     * stored back-side values stay as they were.
     */
    private void ocrPhoto(boolean isFront) {
        OCRManeger.getInstance().startOCR(getContext(), isFront, new OCRResultListener() {
            @Override
            public void onSucceed(EXIDCardResult result) {
                if (!isFront && !MyAppUtils.verificationIDCardDate(getContext(), result.validDate)) {
                    return;
                }
                // A front read maps to sign 1 and frontFullImageSrc, a back read to sign 2 and
                // backFullImageSrc. The whole OCR result goes along so the upload callback can
                // fill the form.
                uploadPhoto(isFront ? 1 : 2, isFront ? result.frontFullImageSrc : result.backFullImageSrc, result);
            }

            @Override
            public void onFail(String errMsg) {
                ToastUtils.showShortToast(getContext(), errMsg);
            }
        });
    }

    /**
     * On success, stores the path and hash for the given side and shows the OCR values. On
     * failure, clears that side's URL so submit rejects the form.
     */
    private void uploadPhoto(int sign, String filePath, EXIDCardResult entity) {
        HttpUtils.uploadPhotoGetImage(1, filePath, this, new DefaultObserver<Response<GetImageUrlEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                if (sign == 1) {
                    try {
                        // The base64 copy is taken from the local file, not from the server, and
                        // is kept for the face check in submit.
                        photoABase64 = FileUtils.toBase64File(new File(filePath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    photoAUrl = response.getResult().getRealPath();
                    photoAHashValue = response.getResult().getHashValue();
                    binding.llOCRFrontParent.setVisibility(View.VISIBLE);
                    binding.tvOCRFrontResult.setText("已通过");
                    binding.tvOCRFrontName.setText(entity.name);
                    binding.tvOCRFrontNumber.setText(entity.cardNum);
                    binding.tvOCRFrontSite.setText(entity.address);
                    // OCR name and ID number are written into the form fields, where they can
                    // still be edited before submit reads them.
                    binding.etName.setText(entity.name);
                    binding.etIDCard.setText(entity.cardNum);
                    binding.tvIDCardPhotoHint1.setVisibility(View.VISIBLE);
                    binding.tvIDCardPhotoHint1.setText("上传成功");
                    binding.tvIDCardPhotoHint1.setTextColor(Color.WHITE);
                    // The preview loads the temporary URL, while the real path is what gets
                    // submitted.
                    HttpUtils.displayImage(getContext(), response.getResult().getTempUrl(), binding.ivIDCardPhoto1);
                } else {
                    photoBUrl = response.getResult().getRealPath();
                    photoBHashValue = response.getResult().getHashValue();
                    binding.llOCRBackParent.setVisibility(View.VISIBLE);
                    binding.tvOCRBackResult.setText("已通过");
                    binding.tvOCRBackTerm.setText(entity.validDate);
                    binding.tvIDCardPhotoHint2.setVisibility(View.VISIBLE);
                    binding.tvIDCardPhotoHint2.setText("上传成功");
                    binding.tvIDCardPhotoHint2.setTextColor(Color.WHITE);
                    HttpUtils.displayImage(getContext(), response.getResult().getTempUrl(), binding.ivIDCardPhoto2);
                }
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String resultCode, String resultMsg) {
                if (sign == 1) {
                    // Clearing the URL makes submit reject the form until this side uploads again.
                    // The hash is left as it was, but submit never sends it without a URL.
                    photoAUrl = null;
                    binding.llOCRFrontParent.setVisibility(View.GONE);
                    binding.tvIDCardPhotoHint1.setVisibility(View.VISIBLE);
                    binding.tvIDCardPhotoHint1.setText(resultMsg);
                    binding.tvIDCardPhotoHint1.setTextColor(Color.RED);
                } else {
                    photoBUrl = null;
                    binding.llOCRBackParent.setVisibility(View.GONE);
                    binding.tvIDCardPhotoHint2.setVisibility(View.VISIBLE);
                    binding.tvIDCardPhotoHint2.setText(resultMsg);
                    binding.tvIDCardPhotoHint2.setTextColor(Color.RED);
                }
            }
        });
    }

    /**
     * Validates in order: name, ID number format, then both photo URLs. It stops at the first
     * failure with a toast. Example: with a valid name and number but only the front uploaded,
     * photoBUrl is null and the user sees the upload-photo prompt.
     */
    private void submit() {
        // Trimmed, so a name made only of spaces counts as empty.
        String userName = binding.etName.getText().toString().trim();
        String idNumber = binding.etIDCard.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast(getContext(), "请输入姓名");
            return;
        }
        if (!VerifyUtils.isIDCardNumber(idNumber)) {
            ToastUtils.showShortToast(getContext(), "请输入正确的身份证号！");
            return;
        }
        if (TextUtils.isEmpty(photoAUrl) || TextUtils.isEmpty(photoBUrl)) {
            ToastUtils.showShortToast(getContext(), "请上传身份证照片");
            return;
        }
        // Without the face requirement, the three liveness values are sent as null.
        if (!isNeedFace) {
            certificationAccount(userName, idNumber, null, null, null);
            return;
        }
        // The face check starts only after all four permissions are granted; a refusal leaves the
        // form as it is.
        MyAppUtils.applyPermission(this, "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                // The stored front-side image is what the live face is compared against.
                FaceManeger.getInstance().startFace(getContext(), photoABase64, new FaceResultListener() {
                    @Override
                    public void onSucceed(String livingUrl, String livingHashValue, String videoUrl) {
                        certificationAccount(userName, idNumber, livingUrl, livingHashValue, videoUrl);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // Matches the exact cancel message; any other failure is shown in a dialog
                        // that leaves the screen open.
                        if ("用户取消".equals(errMsg)) {//用户取消时不提示
                            return;
                        }
                        showHintDialog(errMsg, false);
                    }
                });
            }

            @Override
            public void onApplyFail() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 工号实名认证提交. The password goes out as it is sent at login: plain for CRM staff, SM3 for the
     * others.
     */
    private void certificationAccount(String userName, String idNumber, String livingUrl, String livingHashValue, String videoUrl) {
        // The token from login goes with the request. The photo paths and hashes are all strings,
        // so their order must match the HttpUtils parameter list.
        HttpUtils.certificationAccount(token, phoneNumber, isCrm ? password : StringUtils.getSM3(password), userName, idNumber,
                photoAUrl, photoAHashValue, photoBUrl, photoBHashValue, livingUrl, livingHashValue, videoUrl, isCrm,
                this, new DefaultObserver<Response>(this) {
                    @Override
                    public void onRequestResultSuccess(Response response) {
                        // Only success closes the screen, once the dialog is confirmed; a failure
                        // keeps the form filled for another try.
                        showHintDialog("工号实名认证已完成，请重新登录", true);
                    }

                    @Override
                    public void onRequestResultFail(Response response, String resultCode, String resultMsg) {
                        showHintDialog(resultMsg, false);
                    }
                });
    }

    /**
     * Shows a one-button dialog; isFinish decides whether confirming it also closes the screen.
     */
    private void showHintDialog(String msg, boolean isFinish) {
        DialogUtils.selectDialog(getContext(), msg, Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Dismissed in both cases; finish follows only when isFinish is true, that is,
                // only for the success message.
                DialogUtils.dismissSelectDialog();
                if (isFinish) {
                    finish();
                }
            }
        });
    }
}
