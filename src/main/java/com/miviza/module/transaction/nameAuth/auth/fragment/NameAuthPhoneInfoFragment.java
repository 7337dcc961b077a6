/*
 * Shows the phone number, card identifier and bundle of the current order. On submit it records
 * the anti-harassment choice on the host activity and runs a phone-number type check that advances
 * the flow through its succeed callback.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment;

import android.os.Bundle;
import android.view.View;

import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentNameAuthPhoneInfoBinding;
import com.miviza.listener.PhoneNumberTypeCheckListener;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.utils.MyAppUtils;

public class NameAuthPhoneInfoFragment extends BaseFragment {

    private FragmentNameAuthPhoneInfoBinding binding;

    private NameAuthActivity mActivity;

    @Override
    public Object getLayoutID() {
        binding = FragmentNameAuthPhoneInfoBinding.inflate(getLayoutInflater());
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
        binding.tvPhone.setText(mActivity.iccidEntity.getPhoneNumber());
        // Card-writing flows show the iccserial value; all other flows show the ICCID.
        binding.tvICCID.setText(mActivity.isWriteCard() ? mActivity.iccidEntity.getIccserial() : mActivity.iccidEntity.getIccid());
        binding.tvPackage.setText(mActivity.iccidEntity.getBundleName());
        initListener();
    }

    private void initListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox maps to "AB" when checked and "E" otherwise. The value is rewritten
                // on every click, before the type check runs, and the confirm screen later sends
                // it with the submission.
                if (binding.cbAntiHarassment.isChecked()) {
                    mActivity.antiHarassmentSign = "AB";
                } else {
                    mActivity.antiHarassmentSign = "E";
                }

                //号码类型校验
                MyAppUtils.phoneNumberTypeCheck("S"
                        , mActivity.iccidEntity.getBaseType()
                        , true
                        , this
                        , getActivity()
                        , new PhoneNumberTypeCheckListener() {
                            @Override
                            public void succeed() {
                                // Only succeed is overridden, so a failed check leaves the user on
                                // this page. The "this" passed to the check is the click listener,
                                // not the fragment.
                                mActivity.nextFragment();
                            }
                        });

            }
        });
    }
}
