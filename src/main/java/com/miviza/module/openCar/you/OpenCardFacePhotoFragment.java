/*
 * Runs the open-card step where the user photographs themselves holding the ID card and SIM card,
 * uploads the photo, and moves the flow on. The host OpenCardNewActivity holds the shared state:
 * the uploaded photo's URL and hash live in its fields, and its isStartNext() gates both taking a
 * photo and advancing. Tapping btnTake requests camera and storage permission, and then PhotoUtils
 * takes the photo. Its result returns through onActivityResult and is uploaded; success stores the
 * URL and enables btnNext, while failure clears it. onResume rebuilds btnNext's state from the
 * stored URL, so returning to this step keeps an earlier upload.
 */
package com.miviza.module.openCar.you;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseFragment;
import com.miviza.dialog.IDCardPhotoHintDialog;
import com.miviza.entity.OCRIDCardEntity;
import com.miviza.entity.UploadPhotoEntity;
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

public class OpenCardFacePhotoFragment  extends BaseFragment {
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.btnNext)
    TextView btnNext;

    /**
     * Host activity, set in initView only when the host is an OpenCardNewActivity; it holds the
     * photo URL and hash across this fragment's lifecycle.
     */
    private OpenCardNewActivity activity;

    @Override
    public void onResume() {
        super.onResume();
        // The stored URL is the only record of a finished upload, so the preview and the button
        // state are rebuilt from it on every resume.
        if (!TextUtils.isEmpty(activity.ivIDCardPhoto4Url)) {
            HttpUtils.displayImage(getContext(), activity.ivIDCardPhoto4Url, ivPhoto);
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public Object getLayoutID() {
        return R.layout.fragment_open_card_face_photo;
    }

    @Override
    public void initView() {
        if (getActivity() instanceof OpenCardNewActivity) {
            activity = (OpenCardNewActivity) getActivity();
        }

        ////set html
        tvHint1.setText(Html.fromHtml("1.请拍摄<font color='#D10F10'>开户者本人上半身</font>手持<font color='#D10F10'>身份证人像面</font>和<font color='#D10F10'>SIM卡LOGO面</font>的合照，拍摄时请勿遮挡面部和身份证信息；"));
        tvHint2.setText(Html.fromHtml("2.请<font color='#D10F10'>按照格式</font>拍摄照片，避免<font color='#D10F10'>因照片审核不合格</font>导致需要<font color='#D10F10'>重新拍摄</font>。"));

        /***弹层*******/
        IDCardPhotoHintDialog.show(getChildFragmentManager());

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to PhotoUtils; when it reports a finished image through complete(), the
        // file is uploaded with type 3 and no OCR entity.
        PhotoUtils.getInstance().handleActivityResult(this, requestCode, resultCode, data, new PhotoListener() {
            @Override
            public void complete(Uri imageUri, File imageFile, String filePath) {
                uploadPhoto(3, imageUri, imageFile, null);
            }
        });
    }
    @OnClick({R.id.btnTake, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnTake:
                // A photo can be taken only when the host's isStartNext() returns true; otherwise
                // the tap does nothing.
                if (activity.isStartNext()) {
                    applyPhotoPermission();
                }
                break;
            case R.id.btnNext:
                onClickSubmit();
                break;
        }
    }

    /**************************************权限检测***********************************************/
    /**
     * 申请相机权限
     */
    void applyPhotoPermission() {
        // requestEachCombined emits one combined Permission for both: granted only if both are
        // granted, rationale set if a denial can still be asked again, otherwise at least one was
        // denied permanently.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            PhotoUtils.getInstance().takePhoto(OpenCardFacePhotoFragment.this);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            applyPhotoPermissionFail();
                        } else {
                            applyPhotoPermissionFailAndUnable();
                        }
                    }
                });
    }

    /**
     * 权限申请第一次失败(可以再次申请)
     */
    public void applyPhotoPermissionFail() {
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可上传照片", "取消", "再次申请", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The retry button starts a new permission request, and the callbacks above route
                // its outcome again.
                applyPhotoPermission();
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    /**
     * 权限申请第二次失败(不再提示)
     */
    public void applyPhotoPermissionFailAndUnable() {
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可上传照片", "取消", "去开启", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The system will not prompt again, so the user is sent to the app's settings page
                // to turn the permission on by hand.
                AppUtils.intoAppDetailSetting(getContext());
                DialogUtils.dismissSelectDialog();
            }
        });
    }


    /******************************************* 拍照 上传 照片********************************************/
    /**
     * 上传照片
     */
    private void uploadPhoto(final int type, final Uri imageUri, final File imageFile, final OCRIDCardEntity entity) {
        final DefaultObserver<Response<UploadPhotoEntity>> mDefaultObserver = new DefaultObserver<Response<UploadPhotoEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<UploadPhotoEntity> mResponse) {
                // The server's URL and hash replace any earlier upload, and the preview shows the
                // local Uri, so no download is needed.
                uploadedSavePhoto(imageUri, mResponse.getResult().getUrl(), mResponse.getResult().getHashValue());
                ToastUtils.showShortToast(getContext(), "上传成功");
                try {
                    // The local file is deleted only when PhotoUtils reports select type 1 and is
                    // kept for other types; errors while deleting are printed and ignored, since
                    // the upload already succeeded.
                    if (PhotoUtils.getInstance().getSelectType() == 1) {
                        if (imageFile.exists()) imageFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<UploadPhotoEntity> mResponse, String errorCode, String errorMessage) {
                // A failed upload clears the stored URL, so btnNext stays disabled and onResume
                // does not restore an older image.
                showOCRFailUI();
            }
        };
        HttpUtils.uploadPhoto(type, imageFile.getPath(), this, mDefaultObserver);
    }


    /**
     * 保存图片地址和照片显示
     */
    private void uploadedSavePhoto(Uri imageUri, String realPath, String hashValue) {
        // The URL is saved and the preview is updated only with a host activity, but btnNext is
        // enabled in either case.
        if (activity != null){
            activity.ivIDCardPhoto4Url = realPath;
            activity.ivIDCardPhoto4UrlHashValue = hashValue;
            ivPhoto.setImageURI(imageUri);
        }
        btnNext.setEnabled(true);
    }


    /**
     * 恢复照片上传默认
     */
    private void showOCRFailUI() {
        if (activity != null){
            activity.ivIDCardPhoto4Url = null;
        }
        // Puts the placeholder hint image back in place of the rejected photo.
        ivPhoto.setImageResource(R.drawable.icon_shu_ka_upload_hand_held_photo_hint_b);
        btnNext.setEnabled(false);
    }

    private void onClickSubmit(){
        // Blocks submitting without an uploaded photo, even though btnNext is normally disabled in
        // that case.
        if (TextUtils.isEmpty(activity.ivIDCardPhoto4Url)) {
            ToastUtils.showShortToast(getContext(), "请上传手持照片");
            return;
        }
        // Advancing also needs isStartNext(); if it returns false, the click is silently ignored.
        if (activity.isStartNext())
            activity.nextFragment();
    }

}
