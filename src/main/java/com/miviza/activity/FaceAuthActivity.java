/*
 * Runs face verification as a step of login or CRM authentication. start packs a token, phone
 * number, name, ID card number, type and an isCrm flag into the Intent, and initView reads them
 * back. The Next button first requests camera, storage and audio permissions, and once they are
 * granted it starts face capture through FaceManeger. A successful capture goes to submitCRMFace
 * when isCrm is true. Otherwise it is first reported with uploadLoginFaceResult and passed to
 * submit only if that succeeds. When either submission succeeds, a dialog appears whose button
 * records the login, sets RESULT_OK and finishes.
 */
package com.miviza.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityFaceAuthBinding;
import com.miviza.listener.FaceResultListener;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.FaceManeger;
import com.miviza.utils.LoginManeger;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class FaceAuthActivity extends BaseActivity {
    /**
     * Inflated in getLayoutID, which returns the root view rather than a layout id.
     */
    private ActivityFaceAuthBinding binding;

    /**
     * Copied from the Intent extras in initView; getStringExtra yields null for any extra that was
     * not put.
     */
    private String token, phoneNumber, name, idCard, type;
    private boolean isCrm;
    /**
     * Holds the result dialog shown most recently; each dialog's button dismisses it through this
     * field, so a newer dialog replaces the reference.
     */
    private NormalDialog faceDialog;

    @Override
    public Object getLayoutID() {
        binding = ActivityFaceAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    /**
     * isCrm decides which submission runs after face capture; the string values are passed on
     * unchanged to the HTTP calls.
     */
    public static void start(Context context,
                             String token, String phoneNumber, String name, String idCard, String type,
                             boolean isCrm) {
        Intent intent = new Intent(context, FaceAuthActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("name", name);
        intent.putExtra("idCard", idCard);
        intent.putExtra("type", type);
        intent.putExtra("isCrm", isCrm);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("身份认证")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        token = getIntent().getStringExtra("token");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        name = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idCard");
        type = getIntent().getStringExtra("type");
        // Defaults to false when the extra is absent, which sends the result down the non-CRM
        // login path.
        isCrm = getIntent().getBooleanExtra("isCrm", false);

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyOCRPermission();
            }
        });

    }

    //RXJAVA申请权限
    private void applyOCRPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission summarising all four requests. It is granted
        // only if every permission is granted, and it carries a rationale flag if any denied
        // permission may still be asked for again.
        rxPermissions.requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {// 用户已经同意该权限
                    faceAuth();
                } else if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    applyOCRPermissionFail();
                } else {// 用户拒绝了该权限，并且选中『不再询问』
                    applyOCRPermissionFailAndUnable();
                }
            }
        });
    }

    /**
     * 申请权限被拒绝 点击全部拒绝  权限申请对话框取消
     */
    private void applyOCRPermissionFail() {
        // The retry button calls applyOCRPermission again before dismissing, so the new answer
        // goes through the same three-way check.
        DialogUtils.selectDialog(getContext(), "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", "取消", "再次申请", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                applyOCRPermission();
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    /**
     * 申请权限被拒绝 点击勾选 不在询问  跳转到应用设置
     */
    private void applyOCRPermissionFailAndUnable() {
        // A permission denied with never-ask-again can no longer be requested from the app, so
        // this button opens the app's system settings page instead.
        DialogUtils.selectDialog(getContext(), "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", "取消", "去开启", true, false, new OnBtnClickL() {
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

    /**
     * 调用人脸认证
     */
    private void faceAuth() {
        UserDataManager.getInstance().getLoginData();
        // Hands the photo string stored in LoginManeger to face capture. The listener is then
        // called back with either the capture URLs and hash or a failure message.
        FaceManeger.getInstance().startFace(getContext(), LoginManeger.getInstance().getPhotoAStr(), new FaceResultListener() {
            @Override
            public void onSucceed(String livingUrl, String livingHashValue, String videoUrl) {
                // The CRM path submits straight away. The other path sends the full result through
                // submit only after uploadLoginFaceResult succeeds.
                if (isCrm) {
                    submitCRMFace(livingUrl, livingHashValue, videoUrl);
                } else {
                    HttpUtils.uploadLoginFaceResult(isCrm, phoneNumber, this, new DefaultObserver<Response>(getActivity()) {
                        @Override
                        public void onRequestResultSuccess(Response response) {
                            submit(livingUrl, livingHashValue, videoUrl);
                        }

                        @Override
                        public void onRequestResultFail(Response response, String code, String errorMessage) {
                            // The server's message is appended to the fixed prefix. The single
                            // button only closes the dialog and leaves the user on this screen to
                            // try again.
                            faceDialog = DialogUtils.selectDialog(getContext(), "认证提交失败." + errorMessage, "确定", true, false, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    faceDialog.dismiss();
                                }
                            });
                        }
                    });

                }

            }

            @Override
            public void onFail(String message) {
                // A message exactly equal to the cancel text returns without a dialog; every other
                // failure message is shown as received.
                if ("用户取消".equals(message)) {//用户取消时不提示
                    return;
                }
                faceDialog = DialogUtils.selectDialog(getContext(), message, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        faceDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * crm 认证提交
     *
     * @param livingUrl       人脸截图URL
     * @param livingHashValue 人脸截图哈希值
     * @param videoUrl        视频URL
     */
    private void submitCRMFace(String livingUrl, String livingHashValue, String videoUrl) {
        // Sends type, token, name, ID number and both URLs. On success, a confirmation dialog
        // appears, and its button records the login and closes this screen with RESULT_OK.
        HttpUtils.submitCRMFace(type, token, name, idCard, videoUrl, livingUrl, this, new DefaultObserver<Response>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response response) {
                faceDialog = DialogUtils.selectDialog(getActivity(), "认证已成功", Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        faceDialog.dismiss();
                        LoginManeger.getInstance().loginSucceedOcr(getContext());
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onRequestResultFail(Response response, String code, String errorMessage) {
            }
        });
    }

    /**
     * 认证提交
     *
     * @param livingUrl       人脸截图URL
     * @param livingHashValue 人脸截图哈希值
     * @param videoUrl        视频URL
     */
    private void submit(String livingUrl, String livingHashValue, String videoUrl) {
        // Unlike the CRM call, this one also sends the phone number, the hash value and isCrm.
        // isCrm is always false on this path, because submit is reached only from the non-CRM
        // branch.
        HttpUtils.loginFaceAuth(token, type, phoneNumber, idCard, name, videoUrl, livingUrl, livingHashValue, isCrm, this, new DefaultObserver<Response>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response response) {
                faceDialog = DialogUtils.selectDialog(getActivity(), "认证已成功", Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        faceDialog.dismiss();
                        LoginManeger.getInstance().loginSucceedOcr(getContext());
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onRequestResultFail(Response response, String code, String errorMessage) {
            }
        });
    }
}
