/*
 * Collects the customer's name and ID card number and checks them locally in a fixed order: name
 * present, ID present, ID format, then agreement with the reserved contact name when one exists.
 * Only when all of these pass does it ask the server to verify the pair against the order's phone
 * number. A result code of "0000" writes both values into the shared iccidEntity and advances the
 * flow. Other codes show the server message in a dialog or a toast, and nothing is stored.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentNameAuthInputInfoBinding;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;

public class NameAuthInputInfoFragment extends BaseFragment {

    private FragmentNameAuthInputInfoBinding binding;

    private NameAuthActivity mActivity;

    @Override
    public Object getLayoutID() {
        binding = FragmentNameAuthInputInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        mActivity = (NameAuthActivity) getActivity();
        initListener();
    }

    private void initListener() {
        binding.btnNext.setOnClickListener(view -> onClickNext());
    }

    /**
     * 点击下一步
     */
    private void onClickNext(){
        // Text is used untrimmed, so a name made only of spaces is not empty and passes the first
        // check.
        String name = binding.etName.getText().toString();
        String idCard = binding.etIDCard.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(getContext(), "请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShortToast(getContext(), "请输入身份证号");
            return;
        }

        // The format is checked only after both fields are present, so an empty ID still gets its
        // own message.
        if (!VerifyUtils.isIDCardNumber(idCard)) {
            ToastUtils.showLongToast(getContext(), "请输入正确的身份证号");
            return;
        }

        //预留名称校验
        if (!TextUtils.isEmpty(mActivity.iccidEntity.getConcatName()) && !TextUtils.equals(mActivity.iccidEntity.getConcatName(), name)) {
            // When the entity holds a reserved contact name, the entered name must match it
            // exactly, including case. A mismatch shows this dialog and returns before any request
            // is sent.
            DialogUtils.selectDialog(getContext(), "收货人姓名和预留姓名信息不一致，请核对信息后重新提交！"
                    , "确定", true, false, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            DialogUtils.dismissSelectDialog();
                        }
                    });
            return;
        }


        HttpUtils.verificationPhoneNumberReservationCertificateInfo(name
                , idCard, true
                , mActivity.iccidEntity.getPhoneNumber()
                , mActivity.iccidEntity.getDepartmentId(), NameAuthInputInfoFragment.this
                , new DefaultObserver<Response>() {
                    @Override
                    public void onRequestResultSuccess(Response response) {
                        // The name and ID are stored only on this code; the confirm screen then
                        // prefers them over the activity's own values.
                        if ("0000".equals(response.getResultCode())) {//校验成功
                            mActivity.iccidEntity.setCustomerName(name);
                            mActivity.iccidEntity.setIdNumber(idCard);
                            mActivity.nextFragment();
                        } else if ("9999".equals(response.getResultCode()) || "7777".equals(response.getResultCode())) {
                            // Codes "9999" and "7777" show the server message in a centered
                            // dialog; any other code falls through to a short toast.
                            DialogUtils.selectDialog(getContext(), response.getResultMsg()
                                    , Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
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
                    public void onRequestResultFail(Response response, String resultCode, String resultMessage) {
                        ToastUtils.showShortToast(getContext(), resultMessage);
                    }
                });
    }
}
