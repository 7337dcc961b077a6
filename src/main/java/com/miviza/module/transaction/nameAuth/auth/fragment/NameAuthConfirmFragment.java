/*
 * Runs the last step of the name-authentication flow: it decides whether the user must sign an
 * agreement, lets them sign it in a web page, and then submits everything collected on the host
 * NameAuthActivity. initView first asks the server whether signing is needed and toggles the
 * signature and submit buttons, then wires the click handlers and the web-page result launcher.
 * signatureKey is created when a signing link is requested and is sent again to fetch the signing
 * result after the web page returns RESULT_OK. The URL from that result is kept in signatureUrl
 * and takes priority in submit. All four failure callbacks are empty, so a failed request changes
 * nothing on this screen.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.miviza.activity.WebActivity;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentNameAuthConfirmBinding;
import com.miviza.entity.HttpResultStringEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;

import org.greenrobot.eventbus.EventBus;

public class NameAuthConfirmFragment extends BaseFragment {

    private FragmentNameAuthConfirmBinding binding;

    private NameAuthActivity mActivity;

    /**
     * Stays null until the signing result arrives; submit sends this value when it is set and the
     * activity's signUrl otherwise.
     */
    private String signatureUrl;

    /**
     * Built in getSignatureUrl and read back in getSignatureResult, so the result query refers to
     * the most recently requested link.
     */
    private String signatureKey;

    private ActivityResultLauncher<Intent> webActivityLauncher;//签名协议的Web界面

    @Override
    public Object getLayoutID() {
        // The binding is created here and returned as the root view; all later access to binding
        // assumes this has already run.
        binding = FragmentNameAuthConfirmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // The host must be a NameAuthActivity or this cast throws ClassCastException; every later
        // step reads shared state through mActivity.
        mActivity = (NameAuthActivity) getActivity();
        checkUserNeedSignature();
        initListener();
    }

    private void initListener() {
        //签名
        binding.btnSignature.setOnClickListener(view -> getSignatureUrl());
        //提交
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        // AndroidX throws IllegalStateException when registerForActivityResult is called too late
        // in the fragment lifecycle, so this registration has to stay at the early point where
        // initView runs.
        webActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only RESULT_OK triggers the result query. A cancelled web page leaves the buttons
            // unchanged, and the user can request the link again.
            if (result.getResultCode() == getActivity().RESULT_OK) {
                getSignatureResult();
            }
        });
    }

    /**
     * 判断用户是否需要签名
     * <p>
     * RESULT:
     * result：	 A (需要签名)
     */
    private void checkUserNeedSignature() {
        // When the activity's isNeedSign flag is already true, no request is sent and submit is
        // enabled at once, as the else-branch notes.
        if (!mActivity.isNeedSign) {
            UserDataManager.getInstance().setLoginOrRegisterPhoneNumber(mActivity.iccidEntity.getPhoneNumber());
            HttpUtils.checkUserNeedSignature(mActivity.iccidEntity.getPhoneNumber(), null
                    , mActivity.iccidEntity.getBundleName(), mActivity.iccidEntity.getSourceSite()
                    , mActivity.iccidEntity.getDepartmentId(), NameAuthConfirmFragment.this
                    , new DefaultObserver<Response<HttpResultStringEntity>>(getContext()) {
                        @Override
                        public void onRequestResultSuccess(Response<HttpResultStringEntity> response) {
                            // Only the value "A" shows the signature button and keeps submit
                            // disabled until signing succeeds. Any other value, including null,
                            // hides the button and enables submit.
                            if (TextUtils.equals("A", response.getResult().getResult())) {
                                binding.btnSignature.setVisibility(View.VISIBLE);
                                binding.btnSubmit.setEnabled(false);
                            } else {
                                binding.btnSignature.setVisibility(View.GONE);
                                binding.btnSubmit.setEnabled(true);
                            }
                        }

                        @Override
                        public void onRequestResultFail(Response<HttpResultStringEntity> response, String resultCode, String resultMessage) {

                        }
                    });
        } else {//不需要签名
            binding.btnSignature.setVisibility(View.GONE);
            binding.btnSubmit.setEnabled(true);
        }
    }

    /**
     * 获取签署协议链接
     */
    private void getSignatureUrl() {
        // The key is the current time in milliseconds followed by the activity's userIdCard: for
        // example, 1234 and "X" give "1234X". A null userIdCard is appended as the text "null".
        signatureKey = System.currentTimeMillis() + mActivity.userIdCard;
        // Name and ID come from the entity when they are set and from the activity fields
        // otherwise; the entity getters return "" for unset values, which is what isEmpty detects
        // here.
        HttpUtils.getSignatureUrl(TextUtils.isEmpty(mActivity.iccidEntity.getCustomerName()) ? mActivity.userName : mActivity.iccidEntity.getCustomerName()
                , TextUtils.isEmpty(mActivity.iccidEntity.getIdNumber()) ? mActivity.userIdCard : mActivity.iccidEntity.getIdNumber()
                , signatureKey, NameAuthConfirmFragment.this
                , new DefaultObserver<Response<HttpResultStringEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<HttpResultStringEntity> response) {
                        // A non-empty result is taken as the agreement link. It is posted as a
                        // sticky event, which stays available to subscribers that register after
                        // this call, and only then is WebActivity launched. An empty result shows
                        // a toast instead.
                        if (!TextUtils.isEmpty(response.getResult().getResult())) {
                            ToWebEntity toWebEntity = new ToWebEntity("签署协议"
                                    , response.getResult().getResult()
                                    , true
                                    , "");
                            EventBus.getDefault().postSticky(toWebEntity);
                            webActivityLauncher.launch(new Intent(getContext(), WebActivity.class));
                        } else {
                            ToastUtils.showShortToast(getContext(), "获取协议链接失败");
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<HttpResultStringEntity> response, String resultCode, String resultMessage) {

                    }
                });
    }

    /**
     * 获取签署结果
     */
    private void getSignatureResult() {
        // Queries with the same signatureKey that was sent when the link was requested.
        HttpUtils.getSignatureResult(signatureKey, NameAuthConfirmFragment.this
                , new DefaultObserver<Response<HttpResultStringEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<HttpResultStringEntity> response) {
                        if (!TextUtils.isEmpty(response.getResult().getResult())) {
                            signatureUrl = response.getResult().getResult();
                            // A non-empty result counts as signed: the URL is saved for submit,
                            // submit is enabled, and the signature button is disabled so the
                            // agreement cannot be signed a second time.
                            binding.btnSubmit.setEnabled(true);
                            binding.btnSignature.setEnabled(false);
                            binding.btnSignature.setText("签署成功");
                        } else {
                            ToastUtils.showShortToast(getContext(), "获取签署协议结果失败");
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<HttpResultStringEntity> response, String resultCode, String resultMessage) {

                    }
                });
    }

    /**
     * 提交实名认证
     */
    private void submit() {
        // Nearly every value is read from the host activity at click time, so the earlier steps
        // must already have stored them. A missing payOrderEntity sends "" for both the serial
        // number and the order id, and the signature URL from this screen wins over the activity's
        // signUrl.
        HttpUtils.submitNameAuth(
                "A"
                , mActivity.iccidEntity.getPhoneNumber()
                , mActivity.iccidEntity.getIccid()
                , mActivity.userIdCard
                , mActivity.userName
                , mActivity.userSex
                , mActivity.userSite
                , mActivity.validDate
                , mActivity.ivIDCardPhoto1Url
                , mActivity.ivIDCardPhoto2Url
                , mActivity.ivIDCardPhotoUrlICCIDAndIDCard
                , mActivity.ivIDCardPhotoUrlFace
                , mActivity.faceAuthImage
                , mActivity.ivIDCardPhoto1UrlHashValue//身份证正面哈希值
                , mActivity.ivIDCardPhoto2UrlHashValue//身份证反面哈希值
                , mActivity.ivIDCardPhotoUrlICCIDAndIDCardHashValue//手持证件照哈希值
                , mActivity.ivIDCardPhotoUrlFaceHashValue//人像面哈希值
                , mActivity.faceAuthImageHashValue//人脸识别照哈希值
                , mActivity.faceAuthVideoUrl//人脸识别视频
                , mActivity.payOrderEntity == null ? "" : mActivity.payOrderEntity.getTRANSSEQ()//流水号
                , mActivity.payOrderEntity == null ? "" : mActivity.payOrderEntity.getPayOrderId()//订单号
                , mActivity.iccidEntity.getYytOrderId()
                , UserDataManager.getInstance().getAuthToken()//TOKEN
                , mActivity.iccidEntity.getSourceSite()
                , mActivity.iccidEntity.getCrmType()
                , mActivity.iccidEntity.getCrmPrepareInfoId()
                , mActivity.iccidEntity.getCustomerId()
                , TextUtils.isEmpty(signatureUrl) ? mActivity.signUrl : signatureUrl
                , mActivity.antiHarassmentSign
                , mActivity.iccidEntity.getReservateTime()
                , new DefaultObserver<Response>(getActivity()) {
                    @Override
                    public void onRequestResultSuccess(Response response) {
                        // The auth token read for this request is cleared once the request
                        // succeeds, before the success view and the next page are shown.
                        UserDataManager.getInstance().clearAuthToken();
                        //成功页面
                        mActivity.loadSucceedView();
                        mActivity.nextFragment();
                    }

                    @Override
                    public void onRequestResultFail(Response response, String resultCode, String resultMessage) {

                    }
                });
    }
}
