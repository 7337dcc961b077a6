/*
 * Runs the liveness-check step of the card-opening flow, using the host OpenCardNewActivity's
 * fields as shared state. A tap on the next button first checks the host's isStartNext gate. Once
 * the host's failure count has reached three, the tap skips straight to manual review. Otherwise
 * it requests camera, storage and audio permissions and starts FaceManeger's face check against
 * the stored ID photo. On success the image, hash and video URL are stored on the host and the
 * flow advances; on failure the count rises and the error text is shown as a hint.
 */
package com.miviza.module.openCar.you;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseFragment;
import com.miviza.listener.FaceResultListener;
import com.miviza.module.openCar.OpenCardNewActivity;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.FaceManeger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 开卡-活体识别
 */
public class OpenCardFaceAuthFragment extends BaseFragment {

    @BindView(R.id.llContrastParent)
    LinearLayout llContrastParent;
    @BindView(R.id.tvOCRHint1)
    TextView tvOCRHint1;
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Set in initView only when the host is OpenCardNewActivity; the click, success and failure
     * paths all read or write its fields.
     */
    private OpenCardNewActivity activity;

    @Override
    public Object getLayoutID() {
        return R.layout.fragment_open_card_face_auth;
    }

    @Override
    public void initView() {
        if (getActivity() instanceof OpenCardNewActivity) {
            activity = (OpenCardNewActivity) getActivity();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        if (activity.isStartNext()) {
            // faceAuthFailCount lives on the host and is raised by faceAuthFail. At three or more
            // failures no further attempt is offered, and the dialog's button advances the flow
            // for manual review.
            if (activity.faceAuthFailCount >= 3) {
                DialogUtils.selectDialog(getContext(), "活体识别未通过，请提交订单待人工审核", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        activity.nextFragment();
                    }
                });
            } else {
                applyOCRPermission();
            }
        }
    }

    private void applyOCRPermission() {
        // requestEachCombined emits one Permission for all four requests. granted is true only if
        // every one is granted, and shouldShowRequestPermissionRationale is true if at least one
        // was denied without "don't ask again".
        new RxPermissions(this).requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            faceAuth();
                        } else {
                            // A one-time denial can be asked again from inside the app. A
                            // permanent denial can only be undone in the system settings, hence
                            // two different dialogs.
                            if (permission.shouldShowRequestPermissionRationale) {
                                applyOCRPermissionFail();
                            } else {
                                applyOCRPermissionFailAndUnable();
                            }
                        }
                    }
                });
    }

    //被拒绝授权一次，继续申请
    private void applyOCRPermissionFail() {
        DialogUtils.selectDialog(getContext(), "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", "取消", "再次申请", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Retrying reruns the whole combined request, so the same three outcomes apply
                // again.
                applyOCRPermission();
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    //永久拒绝授权，调用去开启界面
    private void applyOCRPermissionFailAndUnable() {
        DialogUtils.selectDialog(getContext(), "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", "取消", "去开启", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The system no longer shows a prompt after a permanent denial, so the app details
                // settings screen is the only place the user can grant the permissions.
                AppUtils.intoAppDetailSetting(getContext());
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    private void faceAuth() {
        // The host's Base64 ID-card photo is the reference image the live face is compared
        // against.
        FaceManeger.getInstance().startFace(getContext(), activity.ivIDCardPhoto1Base64, new FaceResultListener() {
            @Override
            public void onSucceed(String faceAuthImage, String faceAuthImageHashValue, String faceAuthVideoUrl) {
                if (activity == null) return;
                activity.faceAuthImage = faceAuthImage;
                activity.faceAuthImageHashValue = faceAuthImageHashValue;
                activity.faceAuthVideoUrl = faceAuthVideoUrl;
                activity.nextFragment();
            }

            @Override
            public void onFail(String errorMSg) {
                // The counter is raised before the hint is shown; on the third failure
                // faceAuthFail also opens the manual-review dialog on top.
                faceAuthFail();
                tvOCRHint1.setVisibility(View.VISIBLE);
                tvOCRHint1.setText(errorMSg);
            }
        });
    }

    private void faceAuthFail() {
        activity.faceAuthFailCount += 1;
        // Example: counts 0→1 and 1→2 only show the hint. The move 2→3 clears the face image and
        // shows the dialog. Later taps on next hit the same check in onViewClicked.
        if (activity.faceAuthFailCount >= 3) {
            // Cleared so that the host holds no face image after the final failed attempt.
            activity.faceAuthImage = null;

            DialogUtils.selectDialog(getContext(), "活体识别未通过，请提交订单待人工审核", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    DialogUtils.dismissSelectDialog();
                    activity.nextFragment();
                }
            });
        }
    }

}
