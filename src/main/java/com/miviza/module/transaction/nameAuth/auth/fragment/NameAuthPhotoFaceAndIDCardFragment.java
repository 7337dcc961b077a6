/*
 * Runs the hand-held ID-card photo step of the name-auth flow. Once camera and storage permissions
 * are granted, it opens the camera, uploads the shot and stores the returned path, hash and a
 * downsized preview bitmap on the hosting NameAuthActivity, which holds state shared with the
 * other fragments shown here. A failed upload clears those values and restores the hint UI that
 * showUI picks from the activity's iccidEntity. On submit it runs the server sign check when the
 * activity's isNeedSign is set, and otherwise moves straight to the activity's next fragment.
 * initView must run before onStart and before any click, because both read mActivity.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentNameAuthPhotoFaceAndIdCardBinding;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.GlideEngine;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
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

public class NameAuthPhotoFaceAndIDCardFragment extends BaseFragment {

    /**
     * Assigned in getLayoutID; initView, onStart and every callback that touches views assume it
     * already exists.
     */
    private FragmentNameAuthPhotoFaceAndIdCardBinding binding;

    /**
     * Host activity that keeps the photo URL, hash and preview bitmap, so they outlive this
     * fragment's views.
     */
    private NameAuthActivity mActivity;

    @Override
    public Object getLayoutID() {
        binding = FragmentNameAuthPhotoFaceAndIdCardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mActivity.ivIDCardPhotoBitmapFace != null) {
            //回显照片
            HttpUtils.displayImage(getContext(), mActivity.ivIDCardPhotoBitmapFace, binding.ivPhoto);
        }
    }

    @Override
    public void initView() {
        // The cast assumes the host is a NameAuthActivity; any other host throws
        // ClassCastException here.
        mActivity = (NameAuthActivity) getActivity();
        // Picks the hint text and placeholder image before any upload; an OCR failure calls it
        // again to put them back.
        showUI();
        // Html.fromHtml renders the font tags, so the marked phrases appear in the given colour.
        binding.tvHint2.setText(Html.fromHtml("2.请您<font color='#D10F10'>按照格式</font>拍摄照片，避免<font color='#D10F10'>因照片审核不合格</font>导致需要<font color='#D10F10'>重新拍摄</font>。"));
        initListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void initListener() {
        //拍摄手持证件照
        binding.btnTake.setOnClickListener(v -> applyPhotoPermission());

        // Tapping the preview retakes the photo through the same permission path as the take
        // button.
        binding.ivPhoto.setOnClickListener(v -> applyPhotoPermission());

        //点击下一步按钮
        binding.btnSubmit.setOnClickListener(v -> {
            // Only the stored URL gates submit, so a user can go on while the preview bitmap is
            // still decoding.
            if (TextUtils.isEmpty(mActivity.ivIDCardPhotoUrlFace)) {
                ToastUtils.showShortToast(getContext(), "请上传照片");
                return;
            }
            onClickSubmit();
        });
    }

    /**
     * requestEachCombined reports the three permissions as one result, so accept runs once. It is
     * granted only when all three are granted; otherwise the combined rationale flag chooses
     * between the retry dialog and the settings dialog.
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
                    PictureSelector.create(NameAuthPhotoFaceAndIDCardFragment.this.getActivity())
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Only the first captured item's real path is uploaded, with
                                    // type 3 passed through unchanged.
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
                        // With no rationale allowed, the dialog offers the app's settings page
                        // instead of another request.
                        applyPhotoPermissionFailAndUnable();
                        //去开启
                    }
                }
            }
        });
    }

    /**
     * The right button restarts the whole permission request, so each further denial can lead back
     * to one of these dialogs.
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
        // On success the server's values are stored before the local capture may be deleted. On
        // failure all three stored photo values are cleared, so submit is refused until a new
        // upload succeeds.
        HttpUtils.uploadPhotoGetImage(type, imageFilePath, this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> value) {
                // Argument order matters: the real path becomes the activity's photo URL, the hash
                // its hash value, and the temp URL is what Glide loads for the preview.
                uploadedSavePhoto(
                        value.getResult().getRealPath(),
                        value.getResult().getHashValue(),// 后台返回是唯一标识
                        value.getResult().getTempUrl()
                );
                ToastUtils.showShortToast(getContext(), "上传成功");
                // The local file is deleted only when PhotoUtils reports select type 1. Any
                // exception is printed and swallowed, and the values already stored stay in place.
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
     * @param ivIDCardPhotoUrlFace          ivIDCardPhotoUrlFace
     * @param ivIDCardPhotoUrlFaceHashValue ivIDCardPhotoUrlFaceHashValue
     * @param bitmap                        bitmap
     */
    @SuppressLint("CheckResult")
    private void uploadedSavePhoto(String ivIDCardPhotoUrlFace, String ivIDCardPhotoUrlFaceHashValue, Bitmap bitmap) {
        // With no activity, neither the stored values nor the preview change.
        if (mActivity != null) {
            mActivity.ivIDCardPhotoUrlFace = ivIDCardPhotoUrlFace;
            mActivity.ivIDCardPhotoUrlFaceHashValue = ivIDCardPhotoUrlFaceHashValue;

            //获取ImageView的宽高，避免OOM
            int targetWidth = binding.ivPhoto.getWidth();
            int targetHeight = binding.ivPhoto.getHeight();
            // Before layout, width or height can be 0. If either is, both fall back to 800, so a
            // 0x400 view decodes at 800x800, while a laid-out 600x400 view decodes at 600x400.
            if (targetWidth <= 0 || targetHeight <= 0) {
                targetWidth = 800;
                targetHeight = 800;
            }

            // The load is asynchronous and tied to this fragment, so the URL is stored before the
            // preview appears.
            Glide.with(this)
                    .asBitmap()
                    .load(bitmap)
                    .override(targetWidth,targetHeight)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Caching the decoded bitmap on the activity lets onStart show it
                            // again.
                            mActivity.ivIDCardPhotoBitmapFace = resource;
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
    }

    /**
     * 上传照片时OCR失败的UI变更
     */
    private void showOCRFailUI() {
        // URL, hash and bitmap are cleared together: submit checks the URL and onStart checks the
        // bitmap, so neither sees a stale value.
        if (mActivity != null) {
            mActivity.ivIDCardPhotoUrlFace = null;
            mActivity.ivIDCardPhotoBitmapFace = null;
            mActivity.ivIDCardPhotoUrlFaceHashValue = null;
        }
        // Puts back the hint text and placeholder image over any earlier preview.
        showUI();
    }

    /**
     * 检查签名数据是否满足规则
     * 下一步按钮方法
     */
    private void onClickSubmit() {
        //手持证件照
        if (TextUtils.isEmpty(mActivity.ivIDCardPhotoUrlFace)) {
            ToastUtils.showShortToast(getContext(), "请上传手持照片");
            return;
        }

        // isNeedSign decides whether the server sign check must pass before the flow moves on.
        if (mActivity.isNeedSign) {
            checkSignUserInfo();
        } else {
            mActivity.nextFragment();
        }
    }

    /**
     * 显示当前界面的UI元素
     */
    private void showUI() {
        // With a null iccidEntity neither variant is applied and the layout's defaults stay. A
        // source site of "YYT" or "YXT" gives B. Any other site gives A when gzhTip is empty and B
        // when it is not.
        if (mActivity.iccidEntity != null) {
            if ("YYT".equals(mActivity.iccidEntity.getSourceSite())
                    || "YXT".equals(mActivity.iccidEntity.getSourceSite())) {
                //条件：若标志为YYT或YXT
                showB();
            } else {
                if(TextUtils.isEmpty(mActivity.iccidEntity.getGzhTip())){
                    //条件：没有gzhtip；
                    showA();
                }else {
                    //条件：有gzhtip；
                    showB();
                }

            }
        }
    }

    /**
     * Variant A asks for the upper body holding the ID card's portrait side, with the A hint
     * image.
     */
    private void showA() {
        binding.tvHint1.setText(Html.fromHtml("1.请拍摄<font color='#D10F10'>开户者本人上半身</font>手持<font color='#D10F10'>身份证人像面</font>的合照，拍摄时请勿遮挡面部和身份证信息；"));
        binding.ivPhoto.setImageResource(R.drawable.icon_shu_ka_upload_hand_held_photo_hint_a);
    }

    /**
     * Variant B also asks for the SIM card's logo side, with the B hint image.
     */
    private void showB() {
        binding.tvHint1.setText(Html.fromHtml("1.请拍摄<font color='#D10F10'>开户者本人上半身</font>手持<font color='#D10F10'>身份证人像面</font>和<font color='#D10F10'>SIM卡LOGO面</font>的合照，拍摄时请勿遮挡面部和身份证信息；"));
        binding.ivPhoto.setImageResource(R.drawable.icon_shu_ka_upload_hand_held_photo_hint_b);
    }

    /**
     * 验证签名成功的用户信息是否满足
     */
    private void checkSignUserInfo() {
        // Only the part of faceAuthImage before the first comma is sent, so "abc,def" gives "abc".
        // A value with no comma leaves base64 null, and ",def" leaves it empty; both show the
        // error toast and stop.
        String base64 = null;

        if (!TextUtils.isEmpty(mActivity.faceAuthImage) && mActivity.faceAuthImage.contains(",")) {
            // 签名操作后使用
            String[] strings = mActivity.faceAuthImage.split(",");
            base64 = strings[0];
        }
        if (TextUtils.isEmpty(base64)) {
            ToastUtils.showShortToast(getContext(), "签名结果有误");
            return;
        }

        // The source site comes from UserDataManager's stored iccid entity, not from the
        // activity's iccidEntity that showUI reads.
        HttpUtils.checkSignUserInfo(UserDataManager.getInstance().getNameAuthIccidEntity().getSourceSite(),
                mActivity.ivIDCardPhotoUrlFace, base64, this, new DefaultObserver<Response>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response value) {
                        // Only a successful check advances; on failure nothing here moves the flow
                        // on.
                        mActivity.nextFragment();
                    }

                    @Override
                    public void onRequestResultFail(Response value, String code, String message) {

                    }
                });
    }
}
