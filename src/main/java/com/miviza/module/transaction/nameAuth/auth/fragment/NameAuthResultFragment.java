/*
 * Inflates its layout binding and keeps a reference to the hosting NameAuthActivity; it registers
 * no listeners and loads no data.
 */
package com.miviza.module.transaction.nameAuth.auth.fragment;

import android.os.Bundle;

import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentNameAuthResultBinding;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;

public class NameAuthResultFragment extends BaseFragment {

    private FragmentNameAuthResultBinding mBinding;
    private NameAuthActivity mActivity;

    @Override
    public Object getLayoutID() {
        mBinding = FragmentNameAuthResultBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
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

    private void initListener() {

    }
}
