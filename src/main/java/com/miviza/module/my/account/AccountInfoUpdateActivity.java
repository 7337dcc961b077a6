/*
 * A click on either photo area records the side in uploadPhotoSign, asks for camera and storage
 * permission, then runs OCR. A successful read is uploaded, and the server's real path is stored
 * in photoAUrl or photoBUrl, while the OCR fields go to the screen. submit checks the edited
 * fields and both stored paths, then sends them in one request. The two path fields and binding
 * are the only state shared between these callbacks.
 */
package com.miviza.module.my.account;

import android.Manifest;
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
import com.miviza.listener.OCRResultListener;
import com.miviza.module.accountNumber.login.entity.LoginEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.OCRManeger;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

/**
 * 账户信息更新. The account holder's name, ID number and phone are edited, and the ID card is read
 * again by OCR (front and back) so the new data comes with its photos. A front read fills the
 * name and ID number fields.
 */
public class AccountInfoUpdateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in getLayoutID. initView and every callback read views through it, so getLayoutID must
     * have run before them.
     */
    private ActivityAccountInfoUpdateBinding binding;

    /**
     * Real paths from the last successful upload of each side. Each is reset to null when its
     * upload fails, and submit refuses while either is empty.
     */
    private String photoAUrl, photoBUrl;

    /**
     * Which side a pending upload belongs to (1 front, 2 back).
     */
    private int uploadPhotoSign;

    @Override
    protected int setStatusBarColor() {
        // The light status bar flag, which gives dark status icons, exists only from API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        // The inflated root view is returned instead of a layout id, which the Object return type
        // allows.
        binding = ActivityAccountInfoUpdateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("账户信息更新")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // With no stored login data the fields stay empty and must be typed in.
        LoginEntity.YytUserBean user = UserDataManager.getInstance().getLoginData();
        if (user != null) {
            binding.etName.setText(user.getUserName());// 姓名
            binding.etIDCard.setText(user.getIdNumber());// 身份证号
            binding.etPhoneNumber.setText(user.getPhoneNumber());// 手机号码
        }
        binding.clIDCardPhoto1.setOnClickListener(this);// 身份证人像面
        binding.clIDCardPhoto2.setOnClickListener(this);// 身份证国徽面
        binding.btnSubmit.setOnClickListener(this);// 提交
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clIDCardPhoto1:
                // The side is kept in a field because the permission callback reads it later.
                // Another tap before that callback changes which side is read.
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

    private void applyPhotoPermission() {
        MyAppUtils.applyPermission(this, "为了能正常使用账户信息更新功能，请允许使用您设备的相机功能", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                // Reads uploadPhotoSign at callback time. For example, a tap on clIDCardPhoto2
                // gives isFront false, so the back side is captured.
                ocrPhoto(uploadPhotoSign == 1);
            }

            // On denial nothing happens, and the user can tap the photo area again.
            @Override
            public void onApplyFail() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void ocrPhoto(boolean isFront) {
        OCRManeger.getInstance().startOCR(getContext(), isFront, new OCRResultListener() {
            @Override
            public void onSucceed(EXIDCardResult result) {
                // Only the back side's validity date is checked. When the check returns false,
                // nothing is uploaded and any earlier photoBUrl stays as it was.
                if (!isFront && !MyAppUtils.verificationIDCardDate(getContext(), result.validDate)) {
                    return;
                }
                // A front read passes sign 1 with frontFullImageSrc, and a back read passes sign 2
                // with backFullImageSrc. The whole OCR result rides along so the upload callback
                // can show its fields.
                uploadPhoto(isFront ? 1 : 2, isFront ? result.frontFullImageSrc : result.backFullImageSrc, result);
            }

            @Override
            public void onFail(String errMsg) {
                ToastUtils.showShortToast(getContext(), errMsg);
            }
        });
    }

    private void uploadPhoto(int sign, String filePath, EXIDCardResult entity) {
        HttpUtils.uploadPhotoGetImage(1, filePath, this, new DefaultObserver<Response<GetImageUrlEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                // OCR data reaches the form only after the upload succeeds, so a read whose upload
                // fails never changes the fields.
                if (sign == 1) {
                    // getRealPath is what submit sends, while getTempUrl is used only to show the
                    // image.
                    photoAUrl = response.getResult().getRealPath();
                    binding.llOCRFrontParent.setVisibility(View.VISIBLE);
                    binding.tvOCRFrontResult.setText("已通过");
                    binding.tvOCRFrontName.setText(entity.name);
                    binding.tvOCRFrontNumber.setText(entity.cardNum);
                    binding.tvOCRFrontSite.setText(entity.address);
                    // A front read overwrites the name and ID number, including anything typed,
                    // though the user can still edit them before submitting.
                    binding.etName.setText(entity.name);
                    binding.etIDCard.setText(entity.cardNum);
                    binding.tvIDCardPhotoHint1.setVisibility(View.VISIBLE);
                    binding.tvIDCardPhotoHint1.setText("上传成功");
                    binding.tvIDCardPhotoHint1.setTextColor(Color.WHITE);
                    HttpUtils.displayImage(getContext(), response.getResult().getTempUrl(), binding.ivIDCardPhoto1);
                } else {
                    photoBUrl = response.getResult().getRealPath();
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
                    // Clearing the path means submit refuses until this side is uploaded again.
                    // The server message is shown in red where the success hint would be.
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
     * 编辑账户信息
     */
    private void submit() {
        // Values are trimmed, so a name of only spaces counts as empty.
        String userName = binding.etName.getText().toString().trim();
        String idNumber = binding.etIDCard.getText().toString().trim();
        String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
        // Checks stop at the first failure, so one toast at a time names the problem, and the
        // photos are checked last.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast(getContext(), "请输入姓名");
            return;
        }
        if (!VerifyUtils.isIDCardNumber(idNumber)) {
            ToastUtils.showShortToast(getContext(), "请输入正确的身份证号！");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShortToast(getContext(), "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(photoAUrl) || TextUtils.isEmpty(photoBUrl)) {
            ToastUtils.showShortToast(getContext(), "请上传身份证照片");
            return;
        }
        HttpUtils.updateAccountData(userName, idNumber, phoneNumber, photoAUrl, photoBUrl, this, new DefaultObserver<Response>(this) {
            @Override
            public void onRequestResultSuccess(Response response) {
                // On success the screen closes only once the dialog's button is tapped.
                DialogUtils.selectDialog(getContext(), "账户信息已提交", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        finish();
                    }
                });
            }

            @Override
            public void onRequestResultFail(Response response, String resultCode, String resultMsg) {
                // On failure the screen and its entered data stay as they are, so the user can
                // retry.
                ToastUtils.showShortToast(getContext(), resultMsg);
            }
        });
    }
}
