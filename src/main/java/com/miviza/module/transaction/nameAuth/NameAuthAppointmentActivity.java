/*
 * Finishes a reserved account opening: the reservation's number, contact and time come from the
 * NameAuthIccidEntity passed in the intent, and three tiles each lead to one uploaded photo. The
 * two ID card sides go through OCR first, and the hand-held photo goes through the camera. Every
 * upload stores its server path and hash value in the paired fields and re-evaluates the submit
 * button. uploadPhotoSign must be set on the tap before the permission request, because the
 * callbacks read it later to choose between the OCR side and the camera. Submit sends the order's
 * crmPrepareInfoId with the OCR name and number and the three path/hash pairs, then returns to
 * MainActivity.
 */
package com.miviza.module.transaction.nameAuth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityNameAuthAppointmentBinding;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.listener.OCRResultListener;
import com.miviza.module.MainActivity;
import com.miviza.module.transaction.nameAuth.auth.entity.NameAuthIccidEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.OCRManeger;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.photo.PhotoListener;
import com.miviza.utils.photo.PhotoUtils;
import com.miviza.view.CommonToolbar;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import java.io.File;

/**
 * 预约开户实名. A reserved order (isReservate) is finished here instead of in NameAuthActivity: the
 * ID card of the reserved customer is read by OCR, a hand-held photo is taken, and the three
 * uploaded photos are submitted with the order's crmPrepareInfoId.
 */
public class NameAuthAppointmentActivity extends BaseActivity implements View.OnClickListener {
    private ActivityNameAuthAppointmentBinding binding;
    private NameAuthIccidEntity iccidEntity;

    /**
     * Taken from the front-side OCR result once its upload succeeds and cleared again when it
     * fails; they are submitted as the customer's name and ID number.
     */
    private String userName, userIdCard;
    /**
     * Each pair is the server path and hash value of one uploaded tile; an empty path means the
     * tile is not done, which is what changeBtnStatus and submit test.
     */
    private String photo1Url, photo1HashValue;
    private String photo2Url, photo2HashValue;
    private String photo3Url, photo3HashValue;

    /**
     * Which tile a pending upload belongs to (1 front, 2 back, 3 hand-held photo).
     */
    private int uploadPhotoSign;

    /**
     * The entity travels as a Serializable extra under the key "iccidEntity", which initView reads
     * back and dereferences right away, so it must not be null.
     */
    public static void startActivity(Activity context, NameAuthIccidEntity iccidEntity, boolean isNeedSign) {
        Intent intent = new Intent(context, NameAuthAppointmentActivity.class);
        intent.putExtra("iccidEntity", iccidEntity);
        intent.putExtra("isNeedSign", isNeedSign);
        context.startActivity(intent);
    }

    @Override
    protected int setStatusBarColor() {
        // The light status bar flag exists only from API 23 (M), so older versions skip it and
        // keep the base color handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        // The binding is created here, so every later method that touches a view relies on
        // getLayoutID having run first.
        binding = ActivityNameAuthAppointmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("预约开户")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        iccidEntity = (NameAuthIccidEntity) getIntent().getSerializableExtra("iccidEntity");

        binding.tvPhoneNumber.setText(iccidEntity.getPhoneNumber());// 预约号码
        binding.tvName.setText(iccidEntity.getConcatName());// 预约人
        binding.tvReservateTime.setText(iccidEntity.getReservateTime());// 预约时间

        binding.clIDCardPhoto1.setOnClickListener(this);// 身份证人像面
        binding.clIDCardPhoto2.setOnClickListener(this);// 身份证国徽面
        binding.clPhoto3.setOnClickListener(this);// 手持证件照
        binding.btnSubmit.setOnClickListener(this);// 提交
        // Called once up front so the button starts disabled, since no photo path is set yet.
        changeBtnStatus();
    }

    @Override
    public void onClick(View v) {
        // Each tile records its sign before asking for the permission, because the permission
        // callback and the upload path run later and read uploadPhotoSign then.
        switch (v.getId()) {
            case R.id.clIDCardPhoto1:
                uploadPhotoSign = 1;
                applyPhotoPermission();
                break;
            case R.id.clIDCardPhoto2:
                uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.clPhoto3:
                uploadPhotoSign = 3;
                applyPhotoPermission();
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera is started only for tile 3 in this activity, so a returned photo is uploaded
        // as tile 3 with no OCR entity.
        PhotoUtils.getInstance().handleActivityResult(this, requestCode, resultCode, data, new PhotoListener() {
            @Override
            public void complete(Uri imageUri, File compressImageFile, String imagePath) {
                // A missing compressed file means no photo was taken; the tile keeps its earlier
                // state and can be tapped again.
                if (compressImageFile == null || !compressImageFile.exists()) {
                    ToastUtils.showShortToast(getContext(), "照片拍摄失败,请重试");
                    return;
                }
                uploadPhoto(3, compressImageFile.getAbsolutePath(), null);
            }
        });
    }

    private void applyPhotoPermission() {
        MyAppUtils.applyPermission(this, "为了能正常使用开卡功能，请允许使用您设备的相机功能", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                // Sign 3 opens the camera; signs 1 and 2 start OCR, with true for the front (sign
                // 1) and false for the back (sign 2).
                if (uploadPhotoSign == 3) {
                    PhotoUtils.getInstance().takePhoto(NameAuthAppointmentActivity.this);
                } else {
                    ocrPhoto(uploadPhotoSign == 1);
                }
            }

            @Override
            public void onApplyFail() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void ocrPhoto(boolean isFront) {
        OCRManeger.getInstance().startOCR(getContext(), isFront, new OCRResultListener() {
            @Override
            public void onSucceed(EXIDCardResult result) {
                if (isFront) {
                    // 预约信息中已有证件时，必须是预约人的证件
                    if (!TextUtils.isEmpty(iccidEntity.getIdNumber()) && !TextUtils.equals(iccidEntity.getIdNumber(), result.cardNum)) {
                        showHintDialog("对不起，您上传的证件信息与预约信息不一致，请核对信息或重新上传照片");
                        return;
                    }
                    uploadPhoto(1, result.frontFullImageSrc, result);
                } else {
                    // When the date check fails, nothing is uploaded and the back tile keeps its
                    // prior state.
                    if (!MyAppUtils.verificationIDCardDate(getContext(), result.validDate)) {
                        return;
                    }
                    uploadPhoto(2, result.backFullImageSrc, result);
                }
            }

            @Override
            public void onFail(String errMsg) {
                ToastUtils.showShortToast(getContext(), errMsg);
            }
        });
    }

    /**
     * sign picks which field pair and tile receive the result; entity is the OCR result and is
     * read only for sign 1, where the front OCR always supplies it, while tile 3 passes null.
     */
    private void uploadPhoto(int sign, String filePath, EXIDCardResult entity) {
        HttpUtils.uploadPhotoGetImage(1, filePath, this, new DefaultObserver<Response<GetImageUrlEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                GetImageUrlEntity result = response.getResult();
                switch (sign) {
                    case 1:
                        // The name and number are kept only after the upload succeeds, so they
                        // belong to the same photo that is stored in photo1Url.
                        userName = entity.name;
                        userIdCard = entity.cardNum;
                        photo1Url = result.getRealPath();
                        photo1HashValue = result.getHashValue();
                        showSucceed(binding.ivIDCardPhoto1, binding.tvIDCardPhotoHint1, result);
                        break;
                    case 2:
                        photo2Url = result.getRealPath();
                        photo2HashValue = result.getHashValue();
                        showSucceed(binding.ivIDCardPhoto2, binding.tvIDCardPhotoHint2, result);
                        break;
                    case 3:
                        photo3Url = result.getRealPath();
                        photo3HashValue = result.getHashValue();
                        showSucceed(binding.ivPhoto3, binding.tvPhotoHint3, result);
                        break;
                }
                // Re-evaluated after every success so a newly completed tile can enable submit.
                changeBtnStatus();
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String resultCode, String resultMsg) {
                // A failure clears only that tile's pair, so a tile that had succeeded before
                // becomes incomplete again and submit is disabled.
                switch (sign) {
                    case 1:
                        userName = null;
                        userIdCard = null;
                        photo1Url = null;
                        photo1HashValue = null;
                        showFail(binding.tvIDCardPhotoHint1, resultMsg);
                        break;
                    case 2:
                        photo2Url = null;
                        photo2HashValue = null;
                        showFail(binding.tvIDCardPhotoHint2, resultMsg);
                        break;
                    case 3:
                        photo3Url = null;
                        photo3HashValue = null;
                        showFail(binding.tvPhotoHint3, resultMsg);
                        break;
                }
                changeBtnStatus();
            }
        });
    }

    private void showSucceed(android.widget.ImageView imageView, android.widget.TextView hintView, GetImageUrlEntity result) {
        // The preview uses the temporary URL, while the real path stored by the caller is what
        // gets submitted.
        HttpUtils.displayImage(getContext(), result.getTempUrl(), imageView);
        hintView.setVisibility(View.VISIBLE);
        hintView.setText("上传成功");
        hintView.setTextColor(Color.WHITE);
    }

    private void showFail(android.widget.TextView hintView, String errorMsg) {
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(errorMsg);
        hintView.setTextColor(Color.RED);
    }

    private void changeBtnStatus() {
        // Enabled only when all three paths are non-empty; for example, front and back uploaded
        // without a hand-held photo keeps it disabled.
        binding.btnSubmit.setEnabled(!TextUtils.isEmpty(photo1Url) && !TextUtils.isEmpty(photo2Url) && !TextUtils.isEmpty(photo3Url));
    }

    /**
     * 预约开户提交
     */
    private void submit() {
        // Repeats the button rule as a guard before any request is made.
        if (TextUtils.isEmpty(photo1Url) || TextUtils.isEmpty(photo2Url) || TextUtils.isEmpty(photo3Url)) {
            ToastUtils.showShortToast(getContext(), "请上传照片");
            return;
        }
        HttpUtils.submitAppointmentNameAuth(iccidEntity.getCrmPrepareInfoId(), userName, userIdCard,
                photo1Url, photo1HashValue, photo2Url, photo2HashValue, photo3Url, photo3HashValue,
                this, new DefaultObserver<Response>(this) {
                    @Override
                    public void onRequestResultSuccess(Response response) {
                        // On success the only way on is the dialog's button, which dismisses it,
                        // opens MainActivity and finishes this screen.
                        DialogUtils.selectDialog(getContext(), "提交成功", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                                startActivity(new Intent(getActivity(), MainActivity.class));
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onRequestResultFail(Response response, String resultCode, String resultMsg) {
                        // A server rejection keeps all uploaded photos, so the user can submit
                        // again without re-uploading.
                        showHintDialog(resultMsg);
                    }
                });
    }

    private void showHintDialog(String msg) {
        // Shared by the front-card mismatch and the submit failure; its button only dismisses the
        // dialog.
        DialogUtils.selectDialog(getContext(), msg, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        });
    }
}
