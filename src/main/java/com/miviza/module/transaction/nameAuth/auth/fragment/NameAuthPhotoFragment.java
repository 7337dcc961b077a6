/*
 * Runs the name-auth step in which the user photographs themself holding an ID card, uploads the
 * photo and stores the returned path and hash on the host NameAuthActivity. That activity holds
 * the state shared by all steps. initView takes the host and picks the hint text and sample image
 * through showUI. Taking a photo runs the permission request, then the camera, then uploadPhoto. A
 * successful upload goes through uploadedSavePhoto, and a failed one goes through showOCRFailUI.
 * Submit goes on only when the stored photo path is non-empty.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentNameAuthPhotoBinding;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.GlideEngine;
import com.miviza.utils.MyAppUtils;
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

public class NameAuthPhotoFragment extends BaseFragment {

    /**
     * The host activity, cast in initView, whose public fields carry data between the name-auth
     * steps.
     */
    private NameAuthActivity mActivity;
    private FragmentNameAuthPhotoBinding binding;

    @Override
    public Object getLayoutID() {
        // The binding is created here, so every later use of binding depends on the layout having
        // been requested first.
        binding = FragmentNameAuthPhotoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start clears the name, ID number, address, sex, front photo, validity and back
        // photo results held on the activity, but leaves ivIDCardPhoto4Url, so an uploaded
        // hand-held photo survives.
        mActivity.userName = null;
        mActivity.userIdCard = null;
        mActivity.userSite = null;
        mActivity.userSex = null;
        mActivity.ivIDCardPhoto1Url = null;
        mActivity.ivIDCardPhoto1Base64 = null;
        mActivity.validDate = null;
        mActivity.ivIDCardPhoto2Url = null;
        // A photo already uploaded in this step is drawn again when the fragment restarts.
        if (!TextUtils.isEmpty(mActivity.ivIDCardPhoto4Url)) {
            //重新显示图片
            HttpUtils.displayImage(getContext(), mActivity.ivIDCardPhoto4Url, binding.ivPhoto);
        }
    }

    @Override
    public void initView() {
        // Throws ClassCastException if the host is any activity other than NameAuthActivity.
        mActivity = (NameAuthActivity) getActivity();
        showUI();
        binding.tvHint2.setText(Html.fromHtml("2.请您<font color='#D10F10'>按照格式</font>拍摄照片，避免<font color='#D10F10'>因照片审核不合格</font>导致需要<font color='#D10F10'>重新拍摄</font>。"));
        initListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void initListener() {
        binding.btnTake.setOnClickListener(view -> {
            applyPhotoPermission();
        });
        // Tapping the photo runs the same permission and camera flow as the take button.
        binding.ivPhoto.setOnClickListener(view -> {
            applyPhotoPermission();
        });
        binding.btnSubmit.setOnClickListener(view -> {
            // Without an uploaded photo path the user gets a toast and submission stops.
            if (TextUtils.isEmpty(mActivity.ivIDCardPhoto4Url)) {
                ToastUtils.showShortToast(getContext(), "请上传照片");
                return;
            }
            onClickSubmit();
        });
    }

    //申请照片权限
    void applyPhotoPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission for the three permissions together: granted
        // only if all are granted, and shouldShowRequestPermissionRationale if any were denied
        // without choosing never ask again.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    //用户已经同意该权限
                    PictureSelector.create(getActivity())
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Only the first captured item is used, and its real path goes
                                    // to the upload with type 3.
                                    uploadPhoto(3, result.get(0).getRealPath());
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                } else if (permission.shouldShowRequestPermissionRationale) {
                    //用户拒绝了该权限，没有选中『不再询问』
                    applyPhotoPermissionFail();
                } else {
                    // Reached when a permission is denied with never ask again, so the dialog can
                    // only point to the system settings.
                    applyPhotoPermissionFailAndUnable();
                }
            }
        });

    }

    public void applyPhotoPermissionFail() {
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可上传照片", "取消", "再次申请", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Asks again, which can show this dialog again if the user refuses once
                        // more.
                        applyPhotoPermission();
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    public void applyPhotoPermissionFailAndUnable() {
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可上传照片", "取消", "去开启", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Opens the app's detail page in the system settings, where the user can
                        // grant the permissions by hand.
                        AppUtils.intoAppDetailSetting(getContext());
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    private void uploadPhoto(int type, String imageFilePath) {
        HttpUtils.uploadPhotoGetImage(type, imageFilePath, this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                // The response supplies a real path and hash, which are stored, and a temporary
                // URL, which is displayed.
                uploadedSavePhoto(response.getResult().getRealPath(), response.getResult().getHashValue(), response.getResult().getTempUrl());
                ToastUtils.showShortToast(NameAuthPhotoFragment.this.getContext(), "上传成功");
                MyAppUtils.activationProvince(false, mActivity.iccidEntity.getPhoneNumber(), mActivity.iccidEntity.getIdNumber(), this, NameAuthPhotoFragment.this.getActivity());
                try {
                    // The local file is deleted only when PhotoUtils reports select type 1. Any
                    // exception from that is printed and ignored so the success path is not cut
                    // short.
                    if (PhotoUtils.getInstance().getSelectType() == 1) {
                        File file = new File(imageFilePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String errorCode, String errorMessage) {
                // A failed upload clears the stored path, so submit stays blocked, and showUI puts
                // back the sample image.
                showOCRFailUI();
            }
        });
    }

    /**
     * 保存上传后的图片
     *
     * @param url
     */
    private void uploadedSavePhoto(String url, String hashValue, android.graphics.Bitmap realUrl) {
        if (mActivity != null) {
            //保存全局变量
            mActivity.ivIDCardPhoto4Url = url;
            // The hash is saved next to the path so later steps can read both from the activity.
            mActivity.ivIDCardPhoto4UrlHashValue = hashValue;
            //显示照片
            HttpUtils.displayImage(getContext(), realUrl, binding.ivPhoto);
        }
    }

    /**
     * OCR失败处理UI
     */
    private void showOCRFailUI() {
        if (mActivity != null) {
            mActivity.ivIDCardPhoto4Url = null;
        }
        // Restores the hint text and placeholder image chosen by the entity's source site and
        // gzhTip.
        showUI();
    }

    /**
     * 提交
     */
    private void onClickSubmit() {
        if (TextUtils.isEmpty(mActivity.ivIDCardPhoto4Url)) {
            ToastUtils.showShortToast(getContext(), "请上传手持照片");
            return;
        }
        //进入下一步
        mActivity.nextFragment();
    }

    /**
     * 显示UI
     */
    private void showUI() {
        // With no iccidEntity, the hint text and image stay as the layout defines them.
        if (mActivity.iccidEntity != null) {
            // For example, source site "YXT" gives showB; any other site with an empty gzhTip
            // gives showA, and with a non-empty gzhTip gives showB.
            if ("YYT".equals(mActivity.iccidEntity.getSourceSite()) ||
                    "YXT".equals(mActivity.iccidEntity.getSourceSite())) {
                showB();
            } else {
                if (TextUtils.isEmpty(mActivity.iccidEntity.getGzhTip())) {
                    showA();
                } else {
                    showB();
                }
            }
        }
    }

    /**
     * 只需要身份证照片
     */
    private void showA() {
        // Asks for the upper body holding the ID card's portrait side and uses the A sample image.
        binding.tvHint1.setText(Html.fromHtml("1.请拍摄<font color='#D10F10'>开户者本人上半身</font>手持<font color='#D10F10'>身份证人像面</font>的合照，拍摄时请勿遮挡面部和身份证信息；"));
        binding.ivPhoto.setImageResource(R.drawable.icon_shu_ka_upload_hand_held_photo_hint_a);
    }

    /**
     * 需要身份证人像面和SIM卡LOGO面
     */
    private void showB() {
        // Also asks for the SIM card's logo side in the same photo and uses the B sample image.
        binding.tvHint1.setText(Html.fromHtml("1.请拍摄<font color='#D10F10'>开户者本人上半身</font>手持<font color='#D10F10'>身份证人像面</font>和<font color='#D10F10'>SIM卡LOGO面</font>的合照，拍摄时请勿遮挡面部和身份证信息；"));
        binding.ivPhoto.setImageResource(R.drawable.icon_shu_ka_upload_hand_held_photo_hint_b);
    }
}
