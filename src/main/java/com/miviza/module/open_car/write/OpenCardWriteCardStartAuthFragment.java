/*
 * Shows the start step of the write-card flow. Pressing the start button asks the host activity to
 * move on to its next fragment.
 */
package com.miviza.module.open_car.write;

import android.os.Bundle;

import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseFragment;
import com.miviza.module.open_car.OpenCardNewActivity;

public class OpenCardWriteCardStartAuthFragment extends BaseFragment {

    private OpenCardNewActivity activity;

    @Override
    public Object getLayoutID() {
        return R.layout.fragment_open_card_write_card_start_auth;
    }

    @Override
    public void initView() {
        if (getActivity() instanceof OpenCardNewActivity) {
            this.activity = (OpenCardNewActivity) getActivity();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.btnStart)
    public void onClick() {
        // activity stays null when the host is not an OpenCardNewActivity, so the click then does
        // nothing.
        if (activity != null)
            activity.nextFragment();
    }
}
