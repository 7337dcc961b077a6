/*
 * Collects the front and back of a customer's ID card for a card-opening flow hosted by
 * OpenCardNewActivity, then checks the data and moves the flow on. A tap on either photo area sets
 * uploadPhotoSign (1 front, 2 back) and, after camera and storage permission, takes one of three
 * routes: a camera shot sent to a server OCR (ocrTuTang) when the activity needs a signature, an
 * NFC read of the card, or the Tencent OCR SDK when NFC is not chosen. Every route ends in an
 * image upload whose callback calls uploadedSavePhoto or showOCRFailUI, and those pick the side
 * from uploadPhotoSign, so that field must name the right side when each upload returns. Results
 * live on the host activity's fields, which changeBtnStatus reads to enable the next button and
 * onStart reads to redraw. The next button validates the shown text, then chains activation,
 * certificate verification and, if needed, a signing URL.
 */
package com.miviza.module.openCar.you;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.activity.WebActivity;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentOpenCardIdCardInfoBinding;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.entity.HttpResultStringEntity;
import com.miviza.entity.OCRTuTangEntity;
import com.miviza.entity.TXNFCResultsEntity;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.listener.NFCResultListener;
import com.miviza.listener.OCRResultListener;
import com.miviza.module.openCar.OpenCardNewActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.FileUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.NFCManeger;
import com.miviza.utils.OCRManeger;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.utils.photo.PhotoListener;
import com.miviza.utils.photo.PhotoUtils;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import java.io.File;

public class OpenCardPhotoIDCardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * View binding created in getLayoutID; all UI reads and writes in this class go through it.
     */
    private FragmentOpenCardIdCardInfoBinding binding;
    /**
     * Host activity, assigned in initView only when the host is an OpenCardNewActivity; it holds
     * the card data both sides write to and the flow's later steps.
     */
    private OpenCardNewActivity activity;
    /**
     * nfcFailCount counts failed NFC reads, and at 3 or more isOpenNFC skips NFC and uses OCR.
     * uploadPhotoSign is 1 for the front and 2 for the back and tells the upload callbacks which
     * side's host fields and views to update.
     */
    private int nfcFailCount, uploadPhotoSign;

    public OpenCardPhotoIDCardFragment() {
    }

    @Override
    public Object getLayoutID() {
        // The root of this binding is returned as the layout, and the same binding is kept for
        // every later view update.
        binding = FragmentOpenCardIdCardInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtils turns the camera result into a compressed file, and only that file goes on,
        // to the server OCR in ocrTuTang, which reads the uploadPhotoSign set by the tap that
        // started the capture.
        PhotoUtils.getInstance().handleActivityResult(this, requestCode, resultCode, data, new PhotoListener() {
            @Override
            public void complete(Uri imageUri, File compressImageFile, String imagePath) {
                ocrTuTang(compressImageFile);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both bitmaps present means both sides were accepted earlier, for example when the user
        // returns to this page, so the stored results are redrawn; with either missing the views
        // keep their current state.
        if (activity.ivIDCardPhoto1Bitmap != null && activity.ivIDCardPhoto2Bitmap != null) {
            showPhoto();
        }
    }

    @Override
    public void onClick(View v) {
        // Each photo area records its side before asking for permission, because the permission
        // callback and every later upload callback read uploadPhotoSign instead of getting the
        // side passed in.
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

    @Override
    public void initView() {

        // The cast is guarded, so with any other host activity this field stays null.
        if (getActivity() instanceof OpenCardNewActivity) {
            activity = (OpenCardNewActivity) getActivity();
        }

        // Resetting to 0 each time the view is set up gives NFC three fresh attempts before OCR
        // takes over.
        nfcFailCount = 0;

        binding.clIDCardPhoto1.setOnClickListener(this);
        binding.clIDCardPhoto2.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    void applyPhotoPermission() {
        // Asks for camera and storage access; a refusal runs the empty onApplyFail, so the tap
        // then has no effect.
        MyAppUtils.applyPermission(this, "为了能正常使用开卡功能，请允许使用您设备的相机功能", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                // When a signature is needed, the camera and server OCR are used whichever side
                // was tapped; otherwise the tapped side decides which face NFC or OCR reads.
                if (activity.isNeedSign) {
                    PhotoUtils.getInstance().takePhoto(OpenCardPhotoIDCardFragment.this);
                } else if (1 == uploadPhotoSign) {
                    isOpenNFC(true);
                } else if (2 == uploadPhotoSign) {
                    isOpenNFC(false);
                }
            }

            @Override
            public void onApplyFail() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void isOpenNFC(boolean isFront) {
        // Example: after three NFC onFail calls nfcFailCount is 3, so the fourth tap goes straight
        // to OCR; pressing the button on the notSupport dialog sets it to 3 at once.
        if (nfcFailCount >= 3) {
            ocrPhoto(isFront);
        } else {

            // For a CRM user NFC is tried without asking the server; other users ask the server
            // first.
            if (UserDataManager.getInstance().isCrm()) {
                nfc();
            } else {

                HttpUtils.isOpenNFC(new DefaultObserver<Response<String>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<String> response) {
                        // NFC is used only when the server result is exactly "A"; an empty or any
                        // other result uses OCR for the tapped side.
                        if (!TextUtils.isEmpty(response.getResult()) && "A".equals(response.getResult())) {
                            nfc();
                        } else {
                            ocrPhoto(isFront);
                        }
                    }

                    // A failed switch request falls back to OCR.
                    @Override
                    public void onRequestResultFail(Response<String> response, String resultCode, String resultMsg) {
                        ocrPhoto(isFront);
                    }
                });

            }
        }
    }

    private void ocrPhoto(boolean isFront) {
        // The SDK reads one face per call; on success the full image of the face asked for is
        // uploaded with upload set 1, while a failure only shows the SDK's message and leaves the
        // views as they were.
        OCRManeger.getInstance().startOCR(getContext(), isFront, new OCRResultListener() {
            @Override
            public void onSucceed(EXIDCardResult result) {
                if (isFront) {
                    // The front image source is the file path handed to uploadPhoto, which for the
                    // front later turns the file into Base64 and deletes it.
                    uploadPhoto(1, result.frontFullImageSrc, result);
                } else {
                    uploadPhoto(1, result.backFullImageSrc, result);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShortToast(getContext(), msg);
            }
        });
    }

    private void nfc() {
        // One NFC read supplies both faces, so a success fills both sides from this single read.
        NFCManeger.getInstance().start(getContext(), new NFCResultListener() {
            @Override
            public void onSucceed(TXNFCResultsEntity entity) {

                // NFC data are copied into the same EXIDCardResult shape the OCR SDK returns, so
                // the upload and save steps work the same way for both; the valid date is the
                // begin and end values joined by "-".
                EXIDCardResult result = new EXIDCardResult();
                result.address = entity.getAddress();
                result.name = entity.getName();
                result.cardNum = entity.getIdcard();
                result.validDate = entity.getValidDateBegin() + "-" + entity.getValidDateEnd();
                result.frontFullImageSrc = entity.getFrontPhoto();
                result.backFullImageSrc = entity.getBackPhoto();

                // The front goes first with sign 1; uploadPhotoBase64Front, given isTuTang false,
                // then sets sign 2 and uploads the back, so both sides are saved in turn.
                uploadPhotoSign = 1;
                uploadPhotoBase64Front(false, 1, result);

            }

            @Override
            public void onFail(String msg) {
                // Each failure counts toward the limit of three in isOpenNFC; the dialog's button
                // only closes it.
                nfcFailCount++;
                DialogUtils.selectDialog(getContext(), msg, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
            }

            @Override
            public void notSupport(String msg) {
                DialogUtils.selectDialog(getContext(), msg, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The limit is forced only when this button is pressed, after which the
                        // next tap on a photo area goes straight to OCR.
                        nfcFailCount = 3;
                        DialogUtils.dismissSelectDialog();
                    }
                });
            }
        });
    }

    private void uploadPhotoBase64Front(boolean isTuTang, int imageUploadSet, EXIDCardResult entity) {
        // Uploads the front image data as Base64; on success the returned real path, hash and temp
        // image are saved for the side in uploadPhotoSign, which callers set to 1 before this
        // call.
        HttpUtils.uploadPhotoGetImage(imageUploadSet, FileUtils.getImageDataWithBase64(entity.frontFullImageSrc), this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                uploadedSavePhoto(response.getResult().getRealPath(), response.getResult().getHashValue(), response.getResult().getTempUrl(), entity);

                // The NFC route passes false to chain the back upload; the server OCR route passes
                // true because each of its shots holds only one face.
                if (!isTuTang) {
                    uploadPhotoSign = 2;
                    uploadPhotoBase64Back(1, entity);
                }
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String resultCode, String resultMsg) {
                // On failure the side named by uploadPhotoSign is cleared and the server message
                // is shown in red.
                showOCRFailUI(resultMsg);
            }
        });
    }

    private void uploadPhotoBase64Back(int imageUploadSet, EXIDCardResult entity) {
        // Same as the front upload but for the back image; callers have set uploadPhotoSign to 2,
        // so the save goes to the back fields.
        HttpUtils.uploadPhotoGetImage(imageUploadSet, FileUtils.getImageDataWithBase64(entity.backFullImageSrc), this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                uploadedSavePhoto(response.getResult().getRealPath(), response.getResult().getHashValue(), response.getResult().getTempUrl(), entity);
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String resultCode, String resultMsg) {
                showOCRFailUI(resultMsg);
            }
        });
    }

    private void uploadPhoto(int imageUploadSet, String filePath, EXIDCardResult entity) {

        // Uploads an image file from the OCR SDK, sending the file path itself instead of Base64
        // data.
        HttpUtils.uploadPhotoGetImage(imageUploadSet, filePath, this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {

                try {
                    // For the front, the file is read into Base64 and stored as the front image so
                    // the host keeps that data, and the local file is deleted after saving; for
                    // the back the path is kept and the file is left in place.
                    if (uploadPhotoSign == 1) {
                        File file = new File(filePath);

                        // 转base64
                        String base64File = FileUtils.toBase64File(new File(filePath));

                        entity.frontFullImageSrc = base64File;

                        uploadedSavePhoto(response.getResult().getRealPath(), response.getResult().getHashValue(), response.getResult().getTempUrl(), entity);

                        if (file.exists()) {
                            file.delete();
                        }
                    } else {
                        uploadedSavePhoto(response.getResult().getRealPath(), response.getResult().getHashValue(), response.getResult().getTempUrl(), entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String resultCode, String resultMsg) {
                showOCRFailUI(resultMsg);
            }
        });
    }

    // 显示身份证照片
    private void showPhoto() {
        //显示第一张照片
        binding.llOCRFrontParent.setVisibility(View.VISIBLE);
        // Redraws both sides from the values stored on the host activity instead of from an upload
        // and marks each as passed; unlike uploadedSavePhoto it leaves the photo areas clickable.
        binding.tvOCRFrontResult.setText("已通过");
        binding.tvOCRFrontName.setText(activity.userName);
        binding.tvOCRFrontNumber.setText(activity.userIdCard);
        binding.tvOCRFrontSite.setText(activity.userSite);
        binding.ivIDCardPhoto1.setImageResource(R.drawable.icon_shu_ka_photo_1_complete);
        binding.tvIDCardPhotoHint1.setVisibility(View.VISIBLE);
        binding.tvIDCardPhotoHint1.setText("上传成功");
        binding.tvIDCardPhotoHint1.setTextColor(Color.WHITE);

        HttpUtils.displayImage(getContext(), activity.ivIDCardPhoto1Bitmap, binding.ivIDCardPhoto1);

        //显示第二张照片
        binding.llOCRBackParent.setVisibility(View.VISIBLE);
        binding.tvOCRBackResult.setText("已通过");
        binding.tvOCRBackTerm.setText(activity.validDate);
        binding.ivIDCardPhoto2.setImageResource(R.drawable.icon_shu_ka_photo_2_complete);
        binding.tvIDCardPhotoHint2.setVisibility(View.VISIBLE);
        binding.tvIDCardPhotoHint2.setText("上传成功");
        binding.tvIDCardPhotoHint2.setTextColor(Color.WHITE);

        HttpUtils.displayImage(getContext(), activity.ivIDCardPhoto2Bitmap, binding.ivIDCardPhoto2);


        // Recomputes the next button from the host fields.
        changeBtnStatus();
    }

    // 上传照片成功
    private void uploadedSavePhoto(String resultUrl, String urlHashValue, Bitmap bitmap, EXIDCardResult entity) {
        // The side comes from uploadPhotoSign as it is when the callback runs; any value other
        // than 1 or 2 saves nothing and leaves the button unchanged.
        switch (uploadPhotoSign) {
            case 1: {   //第一张照片

                // The front stores name, number, address, sex, the uploaded path, image, hash and
                // front Base64 on the host; a successful verification later overwrites name,
                // number and address with the displayed text.
                if (activity != null) {
                    activity.userName = entity.name;
                    activity.userIdCard = entity.cardNum;
                    activity.userSite = entity.address;
                    activity.userSex = entity.sex;
                    activity.ivIDCardPhoto1Url = resultUrl;
                    activity.ivIDCardPhoto1Bitmap = bitmap;
                    activity.ivIDCardPhoto1UrlHashValue = urlHashValue;
                    activity.ivIDCardPhoto1Base64 = entity.frontFullImageSrc;
                }

                //显示第一张照片
                binding.llOCRFrontParent.setVisibility(View.VISIBLE);
                binding.tvOCRFrontResult.setText("已通过");
                binding.tvOCRFrontName.setText(entity.name);
                binding.tvOCRFrontNumber.setText(entity.cardNum);
                binding.tvOCRFrontSite.setText(entity.address);
                binding.ivIDCardPhoto1.setImageResource(R.drawable.icon_shu_ka_photo_1_complete);
                binding.tvIDCardPhotoHint1.setVisibility(View.VISIBLE);
                binding.tvIDCardPhotoHint1.setText("上传成功");
                binding.tvIDCardPhotoHint1.setTextColor(Color.WHITE);
                // Disabling the area stops another capture of the accepted front.
                binding.clIDCardPhoto1.setEnabled(false);

                HttpUtils.displayImage(getContext(), bitmap, binding.ivIDCardPhoto1);

                changeBtnStatus();
            }
            break;
            case 2: {   //第二张照片

                // The back is kept only if verificationIDCardDate accepts the valid date;
                // otherwise nothing is stored or shown, and the button state is recomputed from
                // the earlier values.
                if (MyAppUtils.verificationIDCardDate(getContext(), entity.validDate)) {

                    if (activity != null) {
                        activity.validDate = entity.validDate;
                        activity.ivIDCardPhoto2Url = resultUrl;
                        activity.ivIDCardPhoto2Bitmap = bitmap;
                        activity.ivIDCardPhoto2UrlHashValue = urlHashValue;
                    }

                    //显示第二张照片
                    binding.llOCRBackParent.setVisibility(View.VISIBLE);
                    binding.tvOCRBackResult.setText("已通过");
                    binding.tvOCRBackTerm.setText(entity.validDate);
                    binding.ivIDCardPhoto2.setImageResource(R.drawable.icon_shu_ka_photo_2_complete);
                    binding.tvIDCardPhotoHint2.setVisibility(View.VISIBLE);
                    binding.tvIDCardPhotoHint2.setText("上传成功");
                    binding.tvIDCardPhotoHint2.setTextColor(Color.WHITE);
                    binding.clIDCardPhoto2.setEnabled(false);

                    HttpUtils.displayImage(getContext(), bitmap, binding.ivIDCardPhoto2);
                }

                changeBtnStatus();
            }
            break;
        }

    }

    private void showOCRFailUI(String errorMsg) {
        // Clears only the side named by uploadPhotoSign: its host fields are set to null, its
        // result panel is hidden and its hint shows the error in red, so a retry on that side
        // starts empty while the other side is untouched.
        switch (uploadPhotoSign) {
            case 1: {   //第一张照片
                if (activity != null) {
                    activity.userName = null;
                    activity.userIdCard = null;
                    activity.userSite = null;
                    activity.userSex = null;
                    activity.ivIDCardPhoto1Url = null;
                    activity.ivIDCardPhoto1Bitmap = null;
                    activity.ivIDCardPhoto1UrlHashValue = null;
                    activity.ivIDCardPhoto1Base64 = null;
                }


                binding.llOCRFrontParent.setVisibility(View.GONE);
                binding.ivIDCardPhoto1.setImageResource(R.drawable.icon_shu_ka_photo_1);
                binding.tvIDCardPhotoHint1.setVisibility(View.VISIBLE);
                binding.tvIDCardPhotoHint1.setText(errorMsg);
                binding.tvIDCardPhotoHint1.setTextColor(Color.RED);

                binding.ivIDCardPhoto1.setImageResource(R.drawable.icon_shu_ka_photo_1);
            }
            break;
            case 2: {   //第二张照片
                if (activity != null) {
                    activity.validDate = null;
                    activity.ivIDCardPhoto2Url = null;
                    activity.ivIDCardPhoto2Bitmap = null;
                    activity.ivIDCardPhoto2UrlHashValue = null;
                }

                binding.llOCRBackParent.setVisibility(View.GONE);
                binding.ivIDCardPhoto2.setImageResource(R.drawable.icon_shu_ka_photo_2);
                binding.tvIDCardPhotoHint2.setVisibility(View.VISIBLE);
                binding.tvIDCardPhotoHint2.setText(errorMsg);
                binding.tvIDCardPhotoHint2.setTextColor(Color.RED);
                binding.ivIDCardPhoto2.setImageResource(R.drawable.icon_shu_ka_photo_2);
            }
            break;
        }

        // With a path just cleared, this disables the next button.
        changeBtnStatus();
    }

    private void changeBtnStatus() {
        // Enabled only when both sides have a non-empty upload path; for example, a saved front
        // with a null back path keeps it disabled.
        if (TextUtils.isEmpty(activity.ivIDCardPhoto1Url) || TextUtils.isEmpty(activity.ivIDCardPhoto2Url)) {
            binding.btnNext.setEnabled(false);
        } else {
            binding.btnNext.setEnabled(true);
        }
    }

    private void ocrTuTang(File imageFile) {
        try {
            // A missing file ends with a toast, and no request is sent.
            if (imageFile == null || !imageFile.exists()) {
                ToastUtils.showShortToast(getContext(), "照片拍摄失败,请重试");
            } else {
                // 转base64
                String imageBase64 = FileUtils.toBase64File(imageFile);

                // 图腾上传
                HttpUtils.ocrTuTang(imageBase64, activity.signID, UserDataManager.getInstance().getLoginData().getDepartmentId(), this, new DefaultObserver<Response<OCRTuTangEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<OCRTuTangEntity> response) {

                        // The local photo is deleted as soon as the server answers, on success or
                        // failure, since only the Base64 copy is used after this.
                        if (imageFile != null && imageFile.exists()) {
                            imageFile.delete();
                        }

                        if (uploadPhotoSign == 1) {

                            // A front result without an ID number is rejected with a toast, and
                            // nothing is uploaded.
                            if (TextUtils.isEmpty(response.getResult().getIdNum())) {
                                ToastUtils.showShortToast(getContext(), "上传的图片有误,请重新上传照片");
                                return;
                            }

                            // If a name is already stored on the host and differs from the OCR
                            // name, a dialog reports the mismatch and the upload is skipped; with
                            // no stored name the check passes.
                            if (!TextUtils.isEmpty(activity.userName) && !TextUtils.equals(activity.userName, response.getResult().getName())) {
                                DialogUtils.selectDialog(getContext(), "对不起，您上传的证件信息与NFC录入的信息不一致，请核对信息或重新上传照片", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        DialogUtils.dismissSelectDialog();
                                    }
                                });
                                return;
                            }

                            EXIDCardResult result = new EXIDCardResult();
                            result.address = response.getResult().getAddress();
                            result.name = response.getResult().getName();
                            result.cardNum = response.getResult().getIdNum();
                            result.sex = response.getResult().getGender();
                            result.frontFullImageSrc = imageBase64;

                            // Passing true stops the back upload chain, since this shot holds only
                            // the front.
                            uploadPhotoBase64Front(true, 1, result);
                        } else if (uploadPhotoSign == 2) {
                            // A back result without a valid date is rejected the same way, with a
                            // toast and no upload.
                            if (TextUtils.isEmpty(response.getResult().getValidDate())) {
                                ToastUtils.showShortToast(getContext(), "上传的图片有误,请重新上传照片");
                                return;
                            }

                            EXIDCardResult result = new EXIDCardResult();
                            result.validDate = response.getResult().getValidDate();
                            result.backFullImageSrc = imageBase64;

                            uploadPhotoBase64Back(1, result);
                        }

                    }

                    @Override
                    public void onRequestResultFail(Response<OCRTuTangEntity> response, String resultCode, String resultMsg) {
                        if (imageFile != null && imageFile.exists()) {
                            imageFile.delete();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception, including one during Base64 conversion or request set-up, deletes the
            // file and shows a retry toast.
            e.printStackTrace();
            if (imageFile != null && imageFile.exists()) {
                imageFile.delete();
            }
            ToastUtils.showShortToast(getContext(), "OCR识别失败,请重试");
        }
    }

    // 点击下一步
    private void onClickNext() {
        // Values come from the text views filled by uploads or showPhoto, so they are what the
        // user saw; the checks run in order and stop at the first failure with a toast.
        String userName = binding.tvOCRFrontName.getText().toString().trim();
        String userIdCard = binding.tvOCRFrontNumber.getText().toString().trim();
        String userSite = binding.tvOCRFrontSite.getText().toString().trim();
        String validDate = binding.tvOCRBackTerm.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast(getContext(), "请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(userIdCard)) {
            ToastUtils.showShortToast(getContext(), "请输入身份证号码");
            return;
        }

        // The number's format is checked only after it has passed the non-empty check.
        if (!VerifyUtils.isIDCardNumber(userIdCard)) {
            ToastUtils.showShortToast(getContext(), "请输入正确的身份证号！");
            return;
        }

        if (TextUtils.isEmpty(userSite)) {
            ToastUtils.showShortToast(getContext(), "请输入身份证住址");
            return;
        }

        if (TextUtils.isEmpty(validDate)) {
            ToastUtils.showShortToast(getContext(), "请输入身份证有效期");
            return;
        }

        // Activation passes the host's phone number, the ID number stored on the host rather than
        // the text read above, and the department ID; success continues to verification, while on
        // failure closing the dialog finishes the host activity and ends the flow.
        HttpUtils.activationProvince(true, activity.phoneNumberEntity.getPhoneNumber(), activity.userIdCard, UserDataManager.getInstance().getDepartmentId(), true, getContext(), new DefaultObserver<Response<Object>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<Object> response) {

                verificationPhoneNumberReservationCertificateInfo();

            }

            @Override
            public void onRequestResultFail(Response<Object> response, String resultCode, String resultMsg) {

                DialogUtils.selectDialog(activity, resultMsg, Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        activity.finish();
                    }
                });
            }
        });
    }

    // 校验手机号码、预留证件信息
    private void verificationPhoneNumberReservationCertificateInfo() {
        // Re-reads the same four text values, so what gets verified and stored comes from the same
        // views onClickNext validated.
        String userName = binding.tvOCRFrontName.getText().toString().trim();
        String userIdCard = binding.tvOCRFrontNumber.getText().toString().trim();
        String userSite = binding.tvOCRFrontSite.getText().toString().trim();
        String validDate = binding.tvOCRBackTerm.getText().toString().trim();

        // Sends the name, the ID number, whether packageType is 1 and the phone number, with null
        // as the fifth argument.
        HttpUtils.verificationPhoneNumberReservationCertificateInfo(
                userName,
                userIdCard,
                activity.packageType == 1,
                activity.phoneNumberEntity.getPhoneNumber(),
                null,
                this,
                new DefaultObserver<Response>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response response) {
                        // Only "0000" accepts: isReduce20 is set when the result is "Y", the shown
                        // values replace those on the host, and the flow goes to signing or
                        // straight to the next page. "9999" and "7777" show a dialog, other codes
                        // show a toast, and a failed request does nothing.
                        if ("0000".equals(response.getResultCode())) {
                            activity.isReduce20 = "Y".equals(response.getResult());
                            activity.userName = userName;
                            activity.userIdCard = userIdCard;
                            activity.userSite = userSite;
                            activity.validDate = validDate;

                            if (activity.isNeedSign) {
                                getSignUrl();
                            } else {
                                activity.nextFragment();
                            }
                        } else if ("9999".equals(response.getResultCode()) || "7777".equals(response.getResultCode())) {
                            DialogUtils.selectDialog(getContext(), response.getResultMsg(), Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    DialogUtils.dismissSelectDialog();
                                }
                            });
                        } else {
                            ToastUtils.showShortToast(getContext(), response.getResultMsg());
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response response, String resultCode, String resultMsg) {
                    }
                }
        );
    }

    // 获得签名URL
    private void getSignUrl() {
        // Requests a signing page for the host's sign ID, name, ID number, phone and department; a
        // non-empty URL is stored and opened through WebActivity.start with 9222, otherwise the
        // flow moves to the next page. A failed request does nothing, so the user stays on this
        // page.
        HttpUtils.getSignUrl(null, activity.signID, activity.userName, activity.userIdCard, activity.phoneNumberEntity.getPhoneNumber(), UserDataManager.getInstance().getLoginData().getDepartmentId(), this, new DefaultObserver<Response<HttpResultStringEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<HttpResultStringEntity> response) {
                if (response.getResult() != null && !TextUtils.isEmpty(response.getResult().getResult())) {
                    activity.signWebUrl = response.getResult().getResult();
                    WebActivity.start(activity, 9222, null, true, activity.signWebUrl, null);
                } else {
                    activity.nextFragment();
                }

            }

            @Override
            public void onRequestResultFail(Response<HttpResultStringEntity> response, String resultCode, String resultMsg) {

            }
        });
    }
}
