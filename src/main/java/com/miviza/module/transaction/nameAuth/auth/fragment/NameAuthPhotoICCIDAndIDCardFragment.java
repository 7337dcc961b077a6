/*
 * Runs the photo step where the user shoots the ICCID card together with the ID card. It requests
 * camera and storage permissions, opens the camera, uploads the shot and stores the returned path,
 * hash and a downsized preview on the hosting NameAuthActivity. The submit button's enabled state
 * follows the stored URL: uploadedSavePhoto enables it, showOCRFailUI disables it and restores the
 * placeholder, and onStart syncs it again. Submitting moves straight to the activity's next
 * fragment, with no sign check.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentNameAuthPhotoIccidAndIdCardBinding;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.GlideEngine;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.photo.PhotoUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class NameAuthPhotoICCIDAndIDCardFragment extends BaseFragment {

    /**
     * Assigned in getLayoutID; onStart and the callbacks assume it already exists.
     */
    private FragmentNameAuthPhotoIccidAndIdCardBinding binding;

    /**
     * Set in initView; onStart and the listeners dereference it, so initView must run first.
     */
    private NameAuthActivity mActivity;

    @Override
    public Object getLayoutID() {
        binding = FragmentNameAuthPhotoIccidAndIdCardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The cast assumes the host is a NameAuthActivity; any other host throws
        // ClassCastException.
        mActivity = (NameAuthActivity) getActivity();
        initListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The enabled state follows the uploaded URL, as the click handler does; the preview
        // bitmap is only set once Glide has delivered it.
        if (mActivity.ivIDCardPhotoBitmapICCIDAndIDCard != null) {
            //回显照片
            HttpUtils.displayImage(getContext(), mActivity.ivIDCardPhotoBitmapICCIDAndIDCard, binding.ivPhoto);
        }
        //改变按钮样式
        binding.btnSubmit.setEnabled(!TextUtils.isEmpty(mActivity.ivIDCardPhotoUrlICCIDAndIDCard));
    }

    private void initListener() {
        //拍摄照片
        binding.btnTake.setOnClickListener(v -> {applyPhotoPermission();});

        //点击下一步按钮
        binding.btnSubmit.setOnClickListener(v -> {
            // The URL is checked again on click, so an enabled button still cannot submit without
            // a stored upload.
            if (TextUtils.isEmpty(mActivity.ivIDCardPhotoUrlICCIDAndIDCard)) {
                ToastUtils.showShortToast(getContext(), "请上传照片");
                return;
            }
            onClickSubmit();
        });
    }
    /**
     * Same combined request as the hand-held step: one callback, granted only when the camera and
     * both storage permissions are granted; otherwise the rationale flag picks the retry or
     * settings dialog.
     */
    void applyPhotoPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    //只使用相机 没用到相册
                    PictureSelector.create(NameAuthPhotoICCIDAndIDCardFragment.this.getActivity())
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // The first captured item's real path is uploaded with type 3,
                                    // the same value the hand-held step passes.
                                    uploadPhoto(3,result.get(0).getRealPath());
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                } else {
                    if (permission.shouldShowRequestPermissionRationale){
                        applyPhotoPermissionFail();
                        //再次申请
                    }else {
                        applyPhotoPermissionFailAndUnable();
                        //去开启
                    }
                }
            }
        });
    }
    /**
     * The right button re-runs the whole request, so each further denial returns to one of these
     * dialogs.
     */
    public void applyPhotoPermissionFail(){
        DialogUtils.selectDialog(getContext(),
                "需要获取相关权限，才可上传照片",
                "取消",
                "再次申请", true, false,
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
     * The right button opens the app's detail settings through AppUtils.
     */
    public void applyPhotoPermissionFailAndUnable(){
        DialogUtils.selectDialog(getContext(),
                "需要获取相关权限，才可上传照片",
                "取消",
                "去开启", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        AppUtils.intoAppDetailSetting(getContext());
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * 拍摄照片后的上传方法
     *
     * @param imageFilePath imageFilePath
     */
    private void uploadPhoto(int type, String imageFilePath) {
        // Success stores the server result and may delete the local capture. Failure clears all
        // three stored values and disables submit.
        HttpUtils.uploadPhotoGetImage(type, imageFilePath, this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> value) {
                // The real path becomes the stored URL and the hash the stored hash; the temp URL
                // is what Glide decodes for the preview.
                uploadedSavePhoto(
                        value.getResult().getRealPath(),
                        value.getResult().getHashValue(),// 后台返回是唯一标识
                        value.getResult().getTempUrl()
                );
                ToastUtils.showShortToast(getContext(), "上传成功");
                // The local file is deleted only when PhotoUtils reports select type 1; exceptions
                // are printed and leave the stored result as it is.
                try {
                    //如果是拍照 删除照片
                    if (PhotoUtils.getInstance().getSelectType() == 1) {
                        File file = new File(imageFilePath);
                        if (file.exists())
                            file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> value, String code, String message) {
                showOCRFailUI();
            }
        });
    }

    /**
     * 上传成功后进行的数据保存方法
     *
     * @param ivIDCardPhotoUrlICCIDAndIDCard          ivIDCardPhotoUrlICCIDAndIDCard
     * @param ivIDCardPhotoUrlICCIDAndIDCardHashValue ivIDCardPhotoUrlICCIDAndIDCardHashValue
     * @param bitmap                        bitmap
     */
    @SuppressLint("CheckResult")
    private void uploadedSavePhoto(String ivIDCardPhotoUrlICCIDAndIDCard, String ivIDCardPhotoUrlICCIDAndIDCardHashValue, Bitmap bitmap) {
        // With no activity nothing is stored, but the submit button below is still enabled.
        if (mActivity != null) {
            mActivity.ivIDCardPhotoUrlICCIDAndIDCard = ivIDCardPhotoUrlICCIDAndIDCard;
            mActivity.ivIDCardPhotoUrlICCIDAndIDCardHashValue = ivIDCardPhotoUrlICCIDAndIDCardHashValue;

            //获取ImageView的宽高，避免OOM
            int targetWidth = binding.ivPhoto.getWidth();
            int targetHeight = binding.ivPhoto.getHeight();
            // Either dimension at 0 before layout makes both 800, so 0x500 becomes 800x800, while
            // a laid-out 640x480 view is used as it is.
            if (targetWidth <= 0 || targetHeight <= 0) {
                targetWidth = 800;
                targetHeight = 800;
            }

            // The load is asynchronous and tied to this fragment, so the URL and the enabled
            // button come before the preview appears.
            Glide.with(this)
                    .asBitmap()
                    .load(bitmap)
                    .override(targetWidth,targetHeight)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // onStart uses this bitmap to show the photo again.
                            mActivity.ivIDCardPhotoBitmapICCIDAndIDCard = resource;
                            binding.ivPhoto.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
        //改变按钮样式
        binding.btnSubmit.setEnabled(true);
    }

    /**
     * 上传照片时OCR失败的UI变更
     */
    private void showOCRFailUI() {
        // Clearing all three together keeps onStart from showing a stale preview or enabling
        // submit again.
        if (mActivity != null) {
            mActivity.ivIDCardPhotoUrlICCIDAndIDCard = null;
            mActivity.ivIDCardPhotoBitmapICCIDAndIDCard = null;
            mActivity.ivIDCardPhotoUrlICCIDAndIDCardHashValue = null;
        }
        // Puts back the placeholder image over any earlier preview.
        binding.ivPhoto.setImageResource(R.drawable.icon_photo_iccid_and_id_card);
        //改变按钮样式
        binding.btnSubmit.setEnabled(false);
    }

    /**
     * 下一步按钮方法
     */
    private void onClickSubmit() {
        if (TextUtils.isEmpty(mActivity.ivIDCardPhotoUrlICCIDAndIDCard)) {
            ToastUtils.showShortToast(getContext(), "请上传照片");
            return;
        }
        // Unlike the hand-held step, there is no isNeedSign branch here.
        mActivity.nextFragment();
    }
}
