/*
 * Runs the photo step of the card-opening flow that fills the activity's ICCID-and-ID-card fields:
 * it asks for camera and storage permission, has PhotoUtils take the photo, uploads it, and stores
 * the resulting path, hash and preview bitmap on the hosting OpenCardNewActivity. Those activity
 * fields are the only state kept: onStart reads them to restore the preview and the Submit button,
 * a successful upload fills them and a failed one clears them. initView assigns the activity
 * reference and must run before onStart and the click handlers, which use it directly. Submit
 * advances the flow once an uploaded URL exists, with no further server check.
 */
package com.miviza.module.openCar.you;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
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
import com.miviza.databinding.FragmentOpenCardPhotoIccidAndIdCardBinding;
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

public class OpenCardPhotoICCIDAndIDCardFragment extends BaseFragment {
    /**
     * Created in getLayoutID; onStart, the listeners and the upload callbacks all reach the views
     * through it.
     */
    private FragmentOpenCardPhotoIccidAndIdCardBinding binding;
    /**
     * Assigned in initView only for an OpenCardNewActivity host. onStart, initListener's handlers
     * and onClickSubmit use it without checking, so they need that host.
     */
    private OpenCardNewActivity activity;

    /**
     * Nothing is read from the arguments; the stored photo state comes from the activity.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public Object getLayoutID() {
        // The binding is inflated here, and its root is handed back as the fragment's layout.
        binding = FragmentOpenCardPhotoIccidAndIdCardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When PhotoUtils recognises the result, complete receives the captured file, and the file
        // is uploaded with request code 3.
        PhotoUtils.getInstance().handleActivityResult(OpenCardPhotoICCIDAndIDCardFragment.this, requestCode, resultCode, data,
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
        // Restores a photo taken earlier from the bitmap cached on the activity. Submit is enabled
        // while an uploaded URL exists, matching the click handler's check.
        if (activity.ivIDCardPhotoBitmapICCIDAndIDCard != null) {
            Glide.with(this).load(activity.ivIDCardPhotoBitmapICCIDAndIDCard).into(binding.ivPhoto);
        }
        binding.btnSubmit.setEnabled(!TextUtils.isEmpty(activity.ivIDCardPhotoUrlICCIDAndIDCard));
    }

    @Override
    public void initView() {
        // Unlike the face step, no hint dialog or HTML hints are set up here; only the activity
        // reference and the listeners.
        if (getActivity() instanceof OpenCardNewActivity) {
            activity = (OpenCardNewActivity) getActivity();
        }
        initListener();
    }

    private void initListener() {
        binding.btnTake.setOnClickListener(v -> {
            // Photo capture is gated by isStartNext, so a tap while the gate is closed does
            // nothing.
            if (activity.isStartNext()) {
                applyPhotoPermission();
            }
        });
        binding.btnSubmit.setOnClickListener(v -> onClickSubmit());
    }

    /**申请相机/存储权限*/
    void applyPhotoPermission() {
        // The combined request yields one Permission: granted only if both camera and storage are
        // granted. Otherwise the rationale flag chooses the retry dialog, or the settings dialog
        // once the system will no longer prompt.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            PhotoUtils.getInstance().takePhoto(OpenCardPhotoICCIDAndIDCardFragment.this);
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
        // The retry button asks again through applyPhotoPermission, so repeated plain denials
        // reopen this dialog.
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
        // After "don't ask again" the permission cannot be requested in-app, so the second button
        // opens the app's details settings instead.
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
        // Only outputFile's path reaches the upload; the Uri and the OCR entity parameter are not
        // used.
        HttpUtils.uploadPhotoGetImage(requestCode, outputFile.getPath(), this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                // Path and hash go onto the activity, and the getTempUrl value becomes the Glide
                // source for the preview.
                uploadedSavePhoto(response.getResult().getRealPath(), response.getResult().getHashValue(), response.getResult().getTempUrl());
                ToastUtils.showShortToast(getContext(), "上传成功");
                try {
                    // Removes the local capture only for PhotoUtils select type 1. Exceptions are
                    // printed and ignored, so the upload still counts as done.
                    if (PhotoUtils.getInstance().getSelectType() == 1 && outputFile.exists()) {
                        outputFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String errorCode, String errorMsg) {
                // On any failure the stored photo is wiped and Submit is disabled, whatever the
                // error code.
                showOCRFailUI();
            }
        });
    }

    // 上传图片成功后调用
    private void uploadedSavePhoto(String ivIDCardPhotoUrlICCIDAndIDCard, String ivIDCardPhotoUrlICCIDAndIDCardHashValue, Bitmap ivIDCardPhotoBitmapICCIDAndIDCard) {
        // With no matching host activity nothing is stored or previewed, and only the Submit
        // enabling below runs.
        if (activity != null) {
            activity.ivIDCardPhotoUrlICCIDAndIDCard = ivIDCardPhotoUrlICCIDAndIDCard;
            activity.ivIDCardPhotoUrlICCIDAndIDCardHashValue = ivIDCardPhotoUrlICCIDAndIDCardHashValue;
            int ivWidth = binding.ivPhoto.getWidth();
            int ivHeight = binding.ivPhoto.getHeight();
            // A view that has not been laid out yet reports 0 width or height, so an 800×800
            // decode size is used instead; after layout the view's own dimensions apply.
            if (ivWidth <= 0 || ivHeight <= 0) {
                ivWidth = 800;
                ivHeight = 800;
            }
            ((RequestBuilder)Glide.with(this).asBitmap().load(ivIDCardPhotoBitmapICCIDAndIDCard).override(ivWidth, ivHeight))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Keeps the decoded bitmap on the activity so onStart can put it back
                            // when the fragment starts again.
                            activity.ivIDCardPhotoBitmapICCIDAndIDCard = resource;
                            binding.ivPhoto.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        // Nothing is released when the target is cleared, because the bitmap stays
                        // referenced by the activity and the ImageView.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

        // Submit is turned on after a successful upload, turned off by showOCRFailUI, and
        // recomputed from the URL in onStart.
        binding.btnSubmit.setEnabled(true);
    }

    private void showOCRFailUI() {
        if (activity != null) {
            // The URL, bitmap and hash are reset together, so an empty URL always means no usable
            // photo for onStart and onClickSubmit.
            activity.ivIDCardPhotoUrlICCIDAndIDCard = null;
            activity.ivIDCardPhotoBitmapICCIDAndIDCard = null;
            activity.ivIDCardPhotoUrlICCIDAndIDCardHashValue = null;
        }
        // The placeholder replaces the preview so a failed upload leaves no stale image.
        binding.ivPhoto.setImageResource(R.drawable.icon_photo_iccid_and_id_card);
        binding.btnSubmit.setEnabled(false);
    }

    private void onClickSubmit() {
        // An empty stored URL blocks the step with a toast; otherwise the flow moves on.
        if (TextUtils.isEmpty(activity.ivIDCardPhotoUrlICCIDAndIDCard)) {
            ToastUtils.showShortToast(getContext(), "请上传照片");
        } else {
            // Even with a photo stored, the flow advances only while isStartNext allows it.
            if (activity.isStartNext()) {
                activity.nextFragment();
            }
        }
    }

}
