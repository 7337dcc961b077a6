/*
 * Collects the ID card for the name-auth flow, then runs the face check before handing on to the
 * host's next step. Each side goes through a permission request, OCR and an upload. A success
 * writes the OCR fields, server path, hash value and preview URL into public fields of
 * NameAuthActivity, and a failure clears the same side there. The fragment itself keeps only the
 * binding, the host and the pending sign, so onStart rebuilds the screen from the host each time
 * it starts. The face check runs only after the name, number format and valid date pass, and its
 * success moves the flow on through nextFragment.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentOpenCardIdCardInfoBinding;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.listener.FaceResultListener;
import com.miviza.listener.OCRResultListener;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.module.transaction.nameAuth.auth.NameAuthTypeEnum;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.FaceManeger;
import com.miviza.utils.FileUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.OCRManeger;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import java.io.File;

/**
 * 2.0 身份认证. The front and back of the ID card are read by OCR and uploaded, then a face check
 * against the front photo runs. Everything collected is stored on NameAuthActivity, which clears
 * it again when the user goes back past this step.
 */
public class NameAuthUserAuthFragment extends BaseFragment implements View.OnClickListener {

    private FragmentOpenCardIdCardInfoBinding binding;

    /**
     * Cast in initView; every later method reads and writes the shared state through it, so the
     * fragment must be hosted by NameAuthActivity.
     */
    private NameAuthActivity mActivity;

    /**
     * Which side a pending upload belongs to (1 front, 2 back). It is set on the tap, before the
     * OCR starts.
     */
    private int uploadPhotoSign;

    @Override
    public Object getLayoutID() {
        // The binding is created here, before initView and onStart use it.
        binding = FragmentOpenCardIdCardInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // A host of any other type would throw ClassCastException here.
        mActivity = (NameAuthActivity) getActivity();
        binding.clIDCardPhoto1.setOnClickListener(this);// 身份证人像面
        binding.clIDCardPhoto2.setOnClickListener(this);// 身份证国徽面
        binding.btnNext.setOnClickListener(this);// 下一步
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both sides are shown again from the host when they were read before.
        if (!TextUtils.isEmpty(mActivity.ivIDCardPhoto1Url)) {
            showFront(mActivity.userName, mActivity.userIdCard, mActivity.userSite);
            // Called after showFront so the photo is loaded into the ImageView after showFront has
            // put the completed icon there.
            HttpUtils.displayImage(getContext(), mActivity.ivIDCardPhoto1Bitmap, binding.ivIDCardPhoto1);
        }
        if (!TextUtils.isEmpty(mActivity.ivIDCardPhoto2Url)) {
            showBack(mActivity.validDate);
            HttpUtils.displayImage(getContext(), mActivity.ivIDCardPhoto2Bitmap, binding.ivIDCardPhoto2);
        }
        // Runs even when nothing was restored, so a fresh screen starts with next disabled.
        changeBtnStatus();
    }

    @Override
    public void onClick(View v) {
        // The sign is stored before the permission request because the OCR and upload callbacks
        // read it later.
        switch (v.getId()) {
            case R.id.clIDCardPhoto1:
                uploadPhotoSign = 1;
                applyPhotoPermission();
                break;
            case R.id.clIDCardPhoto2:
                uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.btnNext:
                onClickNext();
                break;
        }
    }

    private void applyPhotoPermission() {
        MyAppUtils.applyPermission(this, "为了能正常使用实名认证功能，请允许使用您设备的相机功能", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                // Sign 1 reads the front; sign 2, the only other value set here, reads the back.
                ocrPhoto(uploadPhotoSign == 1);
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
                    // 纯认证时，证件必须与预留的证件信息一致
                    if (mActivity.typeEnum == NameAuthTypeEnum.AUTH
                            && (!TextUtils.equals(mActivity.iccidEntity.getCustomerName(), result.name)
                            || !TextUtils.equals(mActivity.iccidEntity.getIdNumber(), result.cardNum))) {
                        // On a mismatch nothing is uploaded, and the host keeps whatever front it
                        // already had.
                        DialogUtils.selectDialog(getContext(), "对不起，您上传的证件信息与预留的证件信息不一致，请核对信息或重新上传照片", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        });
                        return;
                    }
                    uploadPhoto(result.frontFullImageSrc, result);
                } else {
                    uploadPhoto(result.backFullImageSrc, result);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShortToast(getContext(), msg);
            }
        });
    }

    private void uploadPhoto(String filePath, EXIDCardResult entity) {
        // Copied into a final local so the callback stores the result under the side that started
        // this upload, even if uploadPhotoSign changes while the request runs.
        final int sign = uploadPhotoSign;
        HttpUtils.uploadPhotoGetImage(1, filePath, this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                GetImageUrlEntity result = response.getResult();
                if (sign == 1) {
                    try {
                        // The front is kept as base64 too: the face check compares against it.
                        mActivity.ivIDCardPhoto1Base64 = FileUtils.toBase64File(new File(filePath));
                    } catch (Exception e) {
                        // If the file cannot be read, the front is cleared through showFail as if
                        // the upload had failed, because the face check needs the base64.
                        e.printStackTrace();
                        showFail(sign, "照片读取失败,请重试");
                        return;
                    }
                    mActivity.userName = entity.name;
                    mActivity.userIdCard = entity.cardNum;
                    mActivity.userSite = entity.address;
                    mActivity.userSex = entity.sex;
                    mActivity.ivIDCardPhoto1Url = result.getRealPath();
                    mActivity.ivIDCardPhoto1UrlHashValue = result.getHashValue();
                    // ivIDCardPhoto1Bitmap receives the temporary URL string, which onStart later
                    // displays.
                    mActivity.ivIDCardPhoto1Bitmap = result.getTempUrl();
                    showFront(entity.name, entity.cardNum, entity.address);
                    HttpUtils.displayImage(getContext(), result.getTempUrl(), binding.ivIDCardPhoto1);
                } else {
                    // The back is kept only when its valid date is still valid.
                    if (!MyAppUtils.verificationIDCardDate(getContext(), entity.validDate)) {
                        // A rejected date returns before the host is written or changeBtnStatus
                        // runs, so the back stays in its prior state.
                        return;
                    }
                    mActivity.validDate = entity.validDate;
                    mActivity.ivIDCardPhoto2Url = result.getRealPath();
                    mActivity.ivIDCardPhoto2UrlHashValue = result.getHashValue();
                    mActivity.ivIDCardPhoto2Bitmap = result.getTempUrl();
                    showBack(entity.validDate);
                    HttpUtils.displayImage(getContext(), result.getTempUrl(), binding.ivIDCardPhoto2);
                }
                // Recomputed from the host's paths after either side succeeds.
                changeBtnStatus();
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String resultCode, String resultMsg) {
                // The failure text goes to the side captured in sign, which is then cleared on the
                // host and on screen.
                showFail(sign, resultMsg);
            }
        });
    }

    private void showFront(String name, String idCard, String site) {
        binding.llOCRFrontParent.setVisibility(View.VISIBLE);
        binding.tvOCRFrontResult.setText("已通过");
        binding.tvOCRFrontName.setText(name);
        binding.tvOCRFrontNumber.setText(idCard);
        binding.tvOCRFrontSite.setText(site);
        binding.ivIDCardPhoto1.setImageResource(R.drawable.icon_shu_ka_photo_1_complete);
        binding.tvIDCardPhotoHint1.setVisibility(View.VISIBLE);
        binding.tvIDCardPhotoHint1.setText("上传成功");
        binding.tvIDCardPhotoHint1.setTextColor(Color.WHITE);
    }

    private void showBack(String validDate) {
        binding.llOCRBackParent.setVisibility(View.VISIBLE);
        binding.tvOCRBackResult.setText("已通过");
        binding.tvOCRBackTerm.setText(validDate);
        binding.ivIDCardPhoto2.setImageResource(R.drawable.icon_shu_ka_photo_2_complete);
        binding.tvIDCardPhotoHint2.setVisibility(View.VISIBLE);
        binding.tvIDCardPhotoHint2.setText("上传成功");
        binding.tvIDCardPhotoHint2.setTextColor(Color.WHITE);
    }

    /**
     * Clears only the side that failed, on the host and on screen.
     */
    private void showFail(int sign, String errorMsg) {
        if (sign == 1) {
            mActivity.userName = null;
            mActivity.userIdCard = null;
            mActivity.userSite = null;
            mActivity.userSex = null;
            mActivity.ivIDCardPhoto1Url = null;
            mActivity.ivIDCardPhoto1UrlHashValue = null;
            mActivity.ivIDCardPhoto1Bitmap = null;
            mActivity.ivIDCardPhoto1Base64 = null;
            binding.llOCRFrontParent.setVisibility(View.GONE);
            binding.ivIDCardPhoto1.setImageResource(R.drawable.icon_shu_ka_photo_1);
            binding.tvIDCardPhotoHint1.setVisibility(View.VISIBLE);
            binding.tvIDCardPhotoHint1.setText(errorMsg);
            binding.tvIDCardPhotoHint1.setTextColor(Color.RED);
        } else {
            mActivity.validDate = null;
            mActivity.ivIDCardPhoto2Url = null;
            mActivity.ivIDCardPhoto2UrlHashValue = null;
            mActivity.ivIDCardPhoto2Bitmap = null;
            binding.llOCRBackParent.setVisibility(View.GONE);
            binding.ivIDCardPhoto2.setImageResource(R.drawable.icon_shu_ka_photo_2);
            binding.tvIDCardPhotoHint2.setVisibility(View.VISIBLE);
            binding.tvIDCardPhotoHint2.setText(errorMsg);
            binding.tvIDCardPhotoHint2.setTextColor(Color.RED);
        }
        changeBtnStatus();
    }

    private void changeBtnStatus() {
        // Next is enabled only when both paths on the host are non-empty; a front alone keeps it
        // disabled.
        binding.btnNext.setEnabled(!TextUtils.isEmpty(mActivity.ivIDCardPhoto1Url) && !TextUtils.isEmpty(mActivity.ivIDCardPhoto2Url));
    }

    // 点击下一步
    private void onClickNext() {
        // The name stands for the front, the number must pass the ID format check, and the valid
        // date stands for the back; the first failing check shows its toast and stops.
        if (TextUtils.isEmpty(mActivity.userName)) {
            ToastUtils.showShortToast(getContext(), "请上传身份证人像面");
            return;
        }
        if (!VerifyUtils.isIDCardNumber(mActivity.userIdCard)) {
            ToastUtils.showShortToast(getContext(), "请输入正确的身份证号！");
            return;
        }
        if (TextUtils.isEmpty(mActivity.validDate)) {
            ToastUtils.showShortToast(getContext(), "请上传身份证国徽面");
            return;
        }
        // The face check needs camera, storage and audio permissions; a refusal does nothing and
        // leaves the user on this step.
        MyAppUtils.applyPermission(this, "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                faceAuth();
            }

            @Override
            public void onApplyFail() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 人脸认证, against the front photo of the ID card.
     */
    private void faceAuth() {
        // The base64 of the front photo is passed as the comparison image; it is set only when the
        // front upload succeeds.
        FaceManeger.getInstance().startFace(getContext(), mActivity.ivIDCardPhoto1Base64, new FaceResultListener() {
            @Override
            public void onSucceed(String faceAuthImage, String faceAuthImageHashValue, String faceAuthVideoUrl) {
                // The face image, its hash and the video URL are stored on the host before moving
                // on, so later steps can read them there.
                mActivity.faceAuthImage = faceAuthImage;
                mActivity.faceAuthImageHashValue = faceAuthImageHashValue;
                mActivity.faceAuthVideoUrl = faceAuthVideoUrl;
                mActivity.nextFragment();
            }

            @Override
            public void onFail(String errMsg) {
                // A user cancel is silent.
                if ("用户取消".equals(errMsg)) {
                    return;
                }
                // Any other failure shows its message in a dialog; the user stays here and can tap
                // next again.
                DialogUtils.selectDialog(getContext(), errMsg, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
            }
        });
    }
}
