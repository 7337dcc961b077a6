/*
 * Shows the WeChat payment result screen inside NameAuthActivity and, when the submit button is
 * pressed, asks that activity to move on to its next fragment; the host must be a NameAuthActivity
 * for the cast in initView to succeed.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment;

import android.os.Bundle;

import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentNameAuthWechatPayResultBinding;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;

public class NameAuthWechatPayResultFragment extends BaseFragment {

    private FragmentNameAuthWechatPayResultBinding binding;
    private NameAuthActivity mActivity;
    @Override
    public Object getLayoutID() {
        binding = FragmentNameAuthWechatPayResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        mActivity = (NameAuthActivity) getActivity();
        initListener();
    }

    private void initListener() {
        binding.btnSubmit.setOnClickListener(view -> mActivity.nextFragment());
    }
}
