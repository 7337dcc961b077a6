/*
 * Collects the owner's documents again for a rejected registration and submits them with the
 * order. Four tiles feed two arrays indexed by tile number: tiles 1 and 2 go through OCR, tiles 3
 * and 4 through the camera. Every upload stores a server path and hash value, shows its mark and
 * re-evaluates submit. The face check needs photo1Base64, so it can run only after a front upload
 * has succeeded; its image and hash fill livingUrl and livingHashValue. uploadPhotoSign is set on
 * each tap and read later by the permission callback and by onActivityResult, which uploads the
 * camera photo under that tile.
 */
package com.miviza.module.transaction.nameRegister;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityNameRegisterInfoBinding;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.listener.FaceResultListener;
import com.miviza.listener.OCRResultListener;
import com.miviza.module.transaction.nameRegister.entity.NameRegisterQueryEntity;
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
import com.miviza.utils.photo.PhotoListener;
import com.miviza.utils.photo.PhotoUtils;
import com.miviza.view.CommonToolbar;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import java.io.File;

/**
 * 实名补登 info screen, opened from NameRegisterQueryActivity with the order as the "data" extra.
 * The ID card (front and back by OCR), the head photo, the comparison photo and a face check are
 * collected again, then submitted with the order; success leads to NameRegisterResultActivity.
 */
public class NameRegisterInfoActivity extends BaseActivity implements View.OnClickListener {
    private ActivityNameRegisterInfoBinding binding;
    /**
     * Read from the "data" extra in initView and dereferenced right away, so it must be present.
     */
    private NameRegisterQueryEntity.OrderBean orderBean;

    /**
     * Set from the front OCR result (name, number, address) and the back OCR result (valid date)
     * after their uploads succeed, and cleared when that side fails.
     */
    private String userName, userIdCard, userSite, validDate;
    /**
     * Base64 of the front's local file; the face check compares against it, and
     * applyFacePermission refuses to start without it.
     */
    private String photo1Base64;
    /**
     * Uploaded photos by tile: index 1 front, 2 back, 3 head photo, 4 comparison photo. Index 0 is
     * unused.
     */
    private final String[] photoUrl = new String[5];
    /**
     * Same indexing as photoUrl; each hash is written and cleared together with its path.
     */
    private final String[] photoHashValue = new String[5];
    /**
     * Image and hash from a successful face check; a failed check clears both.
     */
    private String livingUrl, livingHashValue;

    /**
     * Which tile a pending upload belongs to (1 to 4), set on the tap.
     */
    private int uploadPhotoSign;

    @Override
    protected int setStatusBarColor() {
        // The light status bar flag exists only from API 23 (M), so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        // The binding is created here, so every view access later depends on getLayoutID having
        // run first.
        binding = ActivityNameRegisterInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("实名补登")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        orderBean = (NameRegisterQueryEntity.OrderBean) getIntent().getSerializableExtra("data");

        // 审核不通过原因
        if (TextUtils.isEmpty(orderBean.getRemark())) {
            // An empty remark hides the reason line entirely.
            binding.tvErrorMsg.setVisibility(View.GONE);
        } else {
            binding.tvErrorMsg.setVisibility(View.VISIBLE);
            binding.tvErrorMsg.setText(orderBean.getRemark());
        }
        binding.tvHint1.setText("补登号码：" + orderBean.getPhoneNumber());// 补登号码
        binding.tvHint2.setText("请重新上传机主的证件照片并完成人脸识别");// 提示

        binding.flIDCardPhoto1.setOnClickListener(this);// 身份证人像面
        binding.flIDCardPhoto2.setOnClickListener(this);// 身份证国徽面
        binding.flIDCardPhoto3.setOnClickListener(this);// 头像照
        binding.flIDCardPhoto4.setOnClickListener(this);// 对比照
        binding.flFaceAuth.setOnClickListener(this);// 人脸识别
        binding.btnSubmit.setOnClickListener(this);// 提交
        // Starts disabled, because no tile and no face check is done yet.
        changeBtnStatus();
    }

    @Override
    public void onClick(View v) {
        // Tiles 1 to 4 store their sign before the permission request, because both the permission
        // callback and a camera result read it later; the face tile and submit do not touch it.
        switch (v.getId()) {
            case R.id.flIDCardPhoto1:
                uploadPhotoSign = 1;
                applyPhotoPermission();
                break;
            case R.id.flIDCardPhoto2:
                uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.flIDCardPhoto3:
                uploadPhotoSign = 3;
                applyPhotoPermission();
                break;
            case R.id.flIDCardPhoto4:
                uploadPhotoSign = 4;
                applyPhotoPermission();
                break;
            case R.id.flFaceAuth:
                applyFacePermission();
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera is opened only for tiles 3 and 4, so the photo is uploaded under the current
        // uploadPhotoSign with no OCR entity.
        PhotoUtils.getInstance().handleActivityResult(this, requestCode, resultCode, data, new PhotoListener() {
            @Override
            public void complete(Uri imageUri, File compressImageFile, String imagePath) {
                // A missing compressed file means no photo was taken; the tile keeps its earlier
                // state.
                if (compressImageFile == null || !compressImageFile.exists()) {
                    ToastUtils.showShortToast(getContext(), "照片拍摄失败,请重试");
                    return;
                }
                uploadPhoto(uploadPhotoSign, compressImageFile.getAbsolutePath(), null);
            }
        });
    }

    private void applyPhotoPermission() {
        MyAppUtils.applyPermission(this, "为了能正常使用实名补登功能，请允许使用您设备的相机功能", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                // Signs 1 and 2 start OCR, front for 1 and back for 2; signs 3 and 4 open the
                // camera.
                if (uploadPhotoSign == 1 || uploadPhotoSign == 2) {
                    ocrPhoto(uploadPhotoSign == 1);
                } else {
                    PhotoUtils.getInstance().takePhoto(NameRegisterInfoActivity.this);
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
                    // The card must be the owner's card on the order.
                    if (!TextUtils.isEmpty(orderBean.getIdNumber()) && !TextUtils.equals(orderBean.getIdNumber(), result.cardNum)) {
                        showHintDialog("对不起，您上传的证件信息与订单信息不一致，请核对信息或重新上传照片");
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
     * sign indexes the arrays and picks the views; entity is read only for signs 1 and 2, the only
     * OCR callers, and is null for 3 and 4.
     */
    private void uploadPhoto(int sign, String filePath, EXIDCardResult entity) {
        HttpUtils.uploadPhotoGetImage(1, filePath, this, new DefaultObserver<Response<GetImageUrlEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                if (sign == 1) {
                    try {
                        // The face check compares against the front photo.
                        photo1Base64 = FileUtils.toBase64File(new File(filePath));
                    } catch (Exception e) {
                        // A read error is only logged, and the rest of the success path still
                        // runs.
                        e.printStackTrace();
                    }
                    userName = entity.name;
                    userIdCard = entity.cardNum;
                    userSite = entity.address;
                    binding.llOCRFrontParent.setVisibility(View.VISIBLE);
                    binding.tvOCRFrontResult.setText("已通过");
                    binding.tvOCRFrontName.setText(entity.name);
                    binding.tvOCRFrontNumber.setText(entity.cardNum);
                    binding.tvOCRFrontSite.setText(entity.address);
                } else if (sign == 2) {
                    validDate = entity.validDate;
                    binding.llOCRBackParent.setVisibility(View.VISIBLE);
                    binding.tvOCRBackResult.setText("已通过");
                    binding.tvOCRBackTerm.setText(entity.validDate);
                }
                // Common to all tiles: the path, hash and preview are written by index after the
                // tile-specific fields above.
                photoUrl[sign] = response.getResult().getRealPath();
                photoHashValue[sign] = response.getResult().getHashValue();
                HttpUtils.displayImage(getContext(), response.getResult().getTempUrl(), photoView(sign));
                // A null message selects the success look in showPhotoResult.
                showPhotoResult(sign, null);
                changeBtnStatus();
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String resultCode, String resultMsg) {
                // The failed tile loses its path and hash; for tile 1 the OCR fields and the
                // base64 go too, so the face tile cannot start on an old front, and for tile 2 the
                // valid date is cleared.
                photoUrl[sign] = null;
                photoHashValue[sign] = null;
                if (sign == 1) {
                    userName = null;
                    userIdCard = null;
                    userSite = null;
                    photo1Base64 = null;
                    binding.llOCRFrontParent.setVisibility(View.GONE);
                } else if (sign == 2) {
                    validDate = null;
                    binding.llOCRBackParent.setVisibility(View.GONE);
                }
                // An empty server message falls back to a generic text, because showPhotoResult
                // treats an empty message as success.
                showPhotoResult(sign, TextUtils.isEmpty(resultMsg) ? "上传失败" : resultMsg);
                changeBtnStatus();
            }
        });
    }

    /**
     * Any sign other than 1 to 3 maps to tile 4; only 1 to 4 are ever passed.
     */
    private ImageView photoView(int sign) {
        switch (sign) {
            case 1:
                return binding.ivIDCardPhoto1;
            case 2:
                return binding.ivIDCardPhoto2;
            case 3:
                return binding.ivIDCardPhoto3;
            default:
                return binding.ivIDCardPhoto4;
        }
    }

    /**
     * Shows the tile's success mark, or its failure text when errorMsg is set.
     */
    private void showPhotoResult(int sign, String errorMsg) {
        ImageView ivSucceed;
        TextView tvSucceed, tvFail;
        // Only tiles 3 and 4 also hide a hint icon, on success and on failure alike.
        switch (sign) {
            case 1:
                ivSucceed = binding.ivIDCardPhoto1Succeed;
                tvSucceed = binding.tvIDCardPhoto1Succeed;
                tvFail = binding.tvIDCardPhoto1Fail;
                break;
            case 2:
                ivSucceed = binding.ivIDCardPhoto2Succeed;
                tvSucceed = binding.tvIDCardPhoto2Succeed;
                tvFail = binding.tvIDCardPhoto2Fail;
                break;
            case 3:
                ivSucceed = binding.ivIDCardPhoto3Succeed;
                tvSucceed = binding.tvIDCardPhoto3Succeed;
                tvFail = binding.tvIDCardPhoto3Fail;
                binding.ivIDCardPhoto3Hint.setVisibility(View.GONE);
                break;
            default:
                ivSucceed = binding.ivIDCardPhoto4Succeed;
                tvSucceed = binding.tvIDCardPhoto4Succeed;
                tvFail = binding.tvIDCardPhoto4Fail;
                binding.ivIDCardPhoto4Hint.setVisibility(View.GONE);
                break;
        }
        // For example, showPhotoResult(3, null) shows the tile 3 success icon and text and hides
        // its failure text; showPhotoResult(3, "x") does the reverse and sets "x".
        boolean isSucceed = TextUtils.isEmpty(errorMsg);
        ivSucceed.setVisibility(isSucceed ? View.VISIBLE : View.GONE);
        tvSucceed.setVisibility(isSucceed ? View.VISIBLE : View.GONE);// 上传成功
        tvFail.setVisibility(isSucceed ? View.GONE : View.VISIBLE);// 上传失败
        if (!isSucceed) {
            tvFail.setText(errorMsg);
        }
    }

    private void applyFacePermission() {
        // The front's base64 is the comparison image, so without a front upload the face check is
        // refused before any permission request.
        if (TextUtils.isEmpty(photo1Base64)) {
            ToastUtils.showShortToast(getContext(), "请先上传身份证人像面");
            return;
        }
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

    private void faceAuth() {
        // photo1Base64 is non-empty here, because applyFacePermission checked it before this call.
        FaceManeger.getInstance().startFace(getContext(), photo1Base64, new FaceResultListener() {
            @Override
            public void onSucceed(String faceAuthImage, String faceAuthImageHashValue, String faceAuthVideoUrl) {
                livingUrl = faceAuthImage;
                livingHashValue = faceAuthImageHashValue;
                binding.ivFaceAuthHint.setVisibility(View.GONE);
                binding.ivFaceAuthSucceed.setVisibility(View.VISIBLE);
                binding.tvFaceAuthResult.setText("人脸识别成功");// 人脸识别结果
                changeBtnStatus();
            }

            @Override
            public void onFail(String errMsg) {
                // A failure clears the previous face result, so submit is disabled until a new
                // check succeeds.
                livingUrl = null;
                livingHashValue = null;
                binding.ivFaceAuthSucceed.setVisibility(View.GONE);
                binding.tvFaceAuthResult.setText(errMsg);
                changeBtnStatus();
            }
        });
    }

    private void changeBtnStatus() {
        // Starts from the face result and adds tiles 1 to 4, skipping index 0; for example, a face
        // image with paths for tiles 1, 2 and 3 but not 4 ends false at i = 4.
        boolean isComplete = !TextUtils.isEmpty(livingUrl);
        for (int i = 1; i <= 4; i++) {
            isComplete = isComplete && !TextUtils.isEmpty(photoUrl[i]);
        }
        binding.btnSubmit.setEnabled(isComplete);
    }

    /**
     * 代理商代实名提交实名开户订单
     */
    private void submit() {
        // The ID number must pass the format check and the back's valid date must be set; both
        // come from OCR, not from the order.
        if (!VerifyUtils.isIDCardNumber(userIdCard) || TextUtils.isEmpty(validDate)) {
            ToastUtils.showShortToast(getContext(), "请上传身份证照片");
            return;
        }
        // Tiles 1 and 2 are covered by the check above through their OCR fields; tiles 3 and 4 and
        // the face image are checked here.
        if (TextUtils.isEmpty(photoUrl[3]) || TextUtils.isEmpty(photoUrl[4]) || TextUtils.isEmpty(livingUrl)) {
            ToastUtils.showShortToast(getContext(), "请上传照片并完成人脸识别");
            return;
        }
        // The order's own ID number and name are sent next to the OCR name, number, address and
        // date, followed by the five paths and the five hashes in the same order: front, back,
        // head, comparison, face.
        HttpUtils.submitNameRegister(orderBean.getSourceSite(), orderBean.getPhoneNumber(), orderBean.getId(), orderBean.getBizOrderId(),
                "1",// 有效证照识别
                orderBean.getIdNumber(), orderBean.getCustomerName(),// 公安核验的证件
                userIdCard, userName, userSite, validDate,
                photoUrl[1], photoUrl[2], photoUrl[3], photoUrl[4], livingUrl,
                "01",// 二代证
                photoHashValue[1], photoHashValue[2], photoHashValue[3], photoHashValue[4], livingHashValue,
                this, new DefaultObserver<Response>(this) {
                    @Override
                    public void onRequestResultSuccess(Response response) {
                        // On success the result screen opens and this one finishes, so going back
                        // does not return to the filled form.
                        startActivity(new Intent(getActivity(), NameRegisterResultActivity.class));
                        finish();
                    }

                    @Override
                    public void onRequestResultFail(Response response, String resultCode, String resultMsg) {
                        // A rejection keeps every photo and the face result, so the user can
                        // resubmit directly.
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
