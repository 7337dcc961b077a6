/*
 * Runs one photo step of the card-opening flow: it asks for camera and storage permission, has
 * PhotoUtils take the photo, uploads it, and keeps the uploaded path, hash and a preview bitmap on
 * the hosting OpenCardNewActivity. Those activity fields are the shared state: onStart reads them
 * to restore the preview and the Next button, a successful upload fills them and a failed one
 * clears them. initView assigns the activity reference, so it must run before onStart and the
 * click handlers, which use it directly. Next either advances the flow at once or, when the
 * activity holds a sign ID, first has the server check this photo against the signature.
 */
package com.miviza.module.openCar.you;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentOpenCardPhotoFaceBinding;
import com.miviza.dialog.IDCardPhotoHintDialog;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.entity.OCRIDCardEntity;
import com.miviza.module.openCar.OpenCardNewActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.photo.PhotoListener;
import com.miviza.utils.photo.PhotoUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

public class OpenCardPhotoFaceFragment extends BaseFragment {
    /**
     * Created in getLayoutID, and every view access below goes through it.
     */
    private FragmentOpenCardPhotoFaceBinding binding;
    /**
     * Set in initView only when the host is an OpenCardNewActivity. onStart and the click handlers
     * dereference it directly, so they depend on that host type.
     */
    private OpenCardNewActivity activity;

    /**
     * No arguments are read here; all state for this step lives on the hosting activity.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public Object getLayoutID() {
        // The binding is built here, and its root view is returned to BaseFragment as the layout.
        binding = FragmentOpenCardPhotoFaceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtils matches the result to its own capture request and calls complete with the
        // captured file, which is uploaded at once with the fixed request code 3.
        PhotoUtils.getInstance().handleActivityResult(OpenCardPhotoFaceFragment.this, requestCode, resultCode, data,
                new PhotoListener() {
                    @Override
                    public void complete(Uri outputUri, File outputFile, String filePath) {
                        uploadPhoto(3, outputUri, outputFile, null);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores a photo taken earlier from the bitmap cached on the activity. Next is enabled
        // while an uploaded URL exists, matching the click handler's check.
        if (activity.ivIDCardPhotoBitmapFace != null) {
            Glide.with(this).load(activity.ivIDCardPhotoBitmapFace).into(binding.ivPhoto);
        }
        binding.btnNext.setEnabled(!TextUtils.isEmpty(activity.ivIDCardPhotoUrlFace));
    }

    @Override
    public void initView() {
        if (getActivity() instanceof OpenCardNewActivity) {
            activity = (OpenCardNewActivity) getActivity();
        }


        // Html.fromHtml renders the font tags, so the key phrases of each hint line show in
        // #D10F10.
        binding.tvHint1.setText(Html.fromHtml("1.请拍摄<font color='#D10F10'>开户者本人上半身</font>手持<font color='#D10F10'>身份证人像面</font>和<font color='#D10F10'>SIM卡LOGO面</font>的合照，拍摄时请勿遮挡面部和身份证信息；"));
        binding.tvHint2.setText(Html.fromHtml("2.请<font color='#D10F10'>按照格式</font>拍摄照片，避免<font color='#D10F10'>因照片审核不合格</font>导致需要<font color='#D10F10'>重新拍摄</font>。"));

        // The photo-format hint dialog is shown every time the view is initialised, before the
        // listeners are attached.
        IDCardPhotoHintDialog.show(getChildFragmentManager());
        initListener();
    }

    private void initListener() {
        binding.btnTake.setOnClickListener(v -> {
            // Capture starts only while the activity's isStartNext gate allows it; otherwise the
            // tap does nothing.
            if (activity.isStartNext()) {
                applyPhotoPermission();
            }
        });
        binding.btnNext.setOnClickListener(v -> onClickSubmit());
    }

    /**申请相机/存储权限*/
    void applyPhotoPermission() {
        // requestEachCombined emits one Permission for both CAMERA and WRITE_EXTERNAL_STORAGE. It
        // is granted only if both are granted, and its rationale flag is set when a denial can
        // still be asked again, which picks the retry dialog over the settings dialog.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            PhotoUtils.getInstance().takePhoto(OpenCardPhotoFaceFragment.this);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 拒绝权限请求
                            applyPhotoPermissionFail();
                        } else {
                            // 拒绝权限请求+不再提示
                            applyPhotoPermissionFailAndUnable();
                        }
                    }
                });
    }

    /**拒绝相机/存储权限*/
    public void applyPhotoPermissionFail(){
        // The retry button runs the request again, so another plain denial brings this dialog
        // back; cancel only closes it.
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可上传照片", "取消", "再次申请", true, false, new OnBtnClickL() {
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

    /**勾选不再提示时打开提示*/
    public void applyPhotoPermissionFailAndUnable(){
        // Used after the user has chosen "don't ask again", when the system prompt no longer
        // appears; the second button opens the app's details settings page so the permissions can
        // be granted there.
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可上传照片", "取消", "去开启", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                AppUtils.intoAppDetailSetting(getContext());
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    // 上传拍摄的照片
    private void uploadPhoto(int requestCode, Uri outputUri, File outputFile, OCRIDCardEntity idCardInfo) {
        // Only the file path is uploaded; outputUri and idCardInfo play no part in the request.
        HttpUtils.uploadPhotoGetImage(requestCode, outputFile.getPath(), this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                // Stores realPath and the hash on the activity and passes the result's getTempUrl
                // value to Glide as the preview source, then shows the toast.
                uploadedSavePhoto(response.getResult().getRealPath(), response.getResult().getHashValue(), response.getResult().getTempUrl());
                ToastUtils.showShortToast(getContext(), "上传成功");
                try {
                    // The local file is deleted only when PhotoUtils reports select type 1 and the
                    // file still exists. Any exception is printed and swallowed, so a failed
                    // delete cannot undo the success handling above.
                    if (PhotoUtils.getInstance().getSelectType() == 1 && outputFile.exists()) {
                        outputFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String errorCode, String errorMsg) {
                // Any upload failure, whatever the code or message, clears the stored photo and
                // disables Next.
                showOCRFailUI();
            }
        });
    }

    // 上传图片成功后调用
    private void uploadedSavePhoto(String ivIDCardPhotoUrlFace, String ivIDCardPhotoUrlFaceHashValue, Bitmap ivIDCardPhotoBitmapFace) {
        // Without an OpenCardNewActivity host nothing is stored or shown; only the button change
        // at the end of the method happens.
        if (activity != null) {
            activity.ivIDCardPhotoUrlFace = ivIDCardPhotoUrlFace;
            activity.ivIDCardPhotoUrlFaceHashValue = ivIDCardPhotoUrlFaceHashValue;
            int ivWidth = binding.ivPhoto.getWidth();
            int ivHeight = binding.ivPhoto.getHeight();
            // Before layout the view reports a size of 0, so the bitmap is decoded at a fixed
            // 800×800. Otherwise the view's own size is used, so a 600×400 view gives a 600×400
            // target.
            if (ivWidth <= 0 || ivHeight <= 0) {
                ivWidth = 800;
                ivHeight = 800;
            }
            ((RequestBuilder)Glide.with(this).asBitmap().load(ivIDCardPhotoBitmapFace).override(ivWidth, ivHeight))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Caching the decoded bitmap on the activity lets onStart restore the
                            // preview when this fragment starts again.
                            activity.ivIDCardPhotoBitmapFace = resource;
                            binding.ivPhoto.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        // The bitmap is still held by the activity and the ImageView, so there is
                        // nothing to release when the target is cleared.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

        // Next is enabled once an upload succeeds. showOCRFailUI disables it, and onStart
        // recomputes it from the stored URL.
        binding.btnNext.setEnabled(true);
    }

    private void showOCRFailUI() {
        if (activity != null) {
            // All three fields are cleared together, so onStart and onClickSubmit both see an
            // empty URL and treat the step as having no photo.
            activity.ivIDCardPhotoUrlFace = null;
            activity.ivIDCardPhotoBitmapFace = null;
            activity.ivIDCardPhotoUrlFaceHashValue = null;
        }
        // Puts the placeholder image back in place of the rejected preview.
        binding.ivPhoto.setImageResource(R.drawable.icon_shu_ka_upload_hand_held_photo_hint_b);
        binding.btnNext.setEnabled(false);
    }

    private void onClickSubmit() {
        // The URL stored on the activity is the only proof of an upload; if it is empty, the user
        // gets a toast and stays on this step.
        if (TextUtils.isEmpty(activity.ivIDCardPhotoUrlFace)) {
            ToastUtils.showShortToast(getContext(), "请上传手持照片");
        } else {
            // With no sign ID the flow advances at once, still gated by isStartNext. With one, the
            // photo must first pass the server check.
            if (TextUtils.isEmpty(activity.signID)) {
                if (activity.isStartNext()) {
                    activity.nextFragment();
                }
            } else {
                checkSignUserInfo();
            }
        }
    }

    private void checkSignUserInfo() {
        String signId = null;
        // signId is the text before the first comma of faceAuthImage, so "a1,b2" gives "a1". With
        // no comma signId stays null, and ",b2" gives an empty first part; both cases end in the
        // toast without any request.
        if (!TextUtils.isEmpty(activity.faceAuthImage)) {
            if (activity.faceAuthImage.contains(",")) {
                String[] parts = activity.faceAuthImage.split(",");
                signId = parts[0];
            }
        }
        if (TextUtils.isEmpty(signId)) {
            ToastUtils.showShortToast(getContext(), "签名结果有误");
            return;
        }
        // Sends the uploaded face-photo URL with signId and a null first argument. Success
        // advances the flow under isStartNext; the empty failure override leaves the user on this
        // step.
        HttpUtils.checkSignUserInfo(null, activity.ivIDCardPhotoUrlFace, signId, this, new DefaultObserver<Response>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response result) {
                if (activity.isStartNext()) {
                    activity.nextFragment();
                }
            }

            @Override
            public void onRequestResultFail(Response response, String code, String msg) {
            }
        });
    }
}
