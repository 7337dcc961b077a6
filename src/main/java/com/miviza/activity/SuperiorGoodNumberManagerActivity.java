/*
 * Hosts two tabs, "pending transfer" and "transferred to direct subordinates", and swaps a
 * fragment into frameLayout for each. initView shows NotTransferFragment first. Each tab click
 * sets its own label to size 20 and the other to 14, then replaces the container with a new
 * fragment instance, so a tab's fragment state is not kept across switches. The toolbar's
 * right-hand action opens TransferDetailsActivity.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.fragment.NotTransferFragment;
import com.miviza.fragment.TransferFragment;
import com.miviza.view.CommonToolbar;

/**
 * 划拨转让
 */
public class SuperiorGoodNumberManagerActivity extends BaseActivity {

    @BindView(R.id.tvNotTransfer)
    TextView tvNotTransfer;//待转让
    @BindView(R.id.tvTransfer)
    TextView tvTransfer;//转让给直属
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        new CommonToolbar(this).setTitleText("丰信专区")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener((view) -> finish())
                .setRightClickListener((view -> {
                    Intent intent = new Intent(SuperiorGoodNumberManagerActivity.this, TransferDetailsActivity.class);
                    startActivity(intent);
                }));
        // Initial tab. The label sizes are not set here, so they keep the layout's values until
        // the first tab click.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new NotTransferFragment()).commit();
    }
    @OnClick({R.id.tvNotTransfer, R.id.tvTransfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNotTransfer:
                tvNotTransfer.setTextSize(20);
                tvTransfer.setTextSize(14);
                // A new instance on every click, so clicking the tab that is already shown
                // recreates its fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new NotTransferFragment()).commit();
                break;
            case R.id.tvTransfer:
                tvNotTransfer.setTextSize(14);
                tvTransfer.setTextSize(20);
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new TransferFragment()).commit();
                break;
        }
    }


    @Override
    public Object getLayoutID() {
        return R.layout.activity_superior_good_number_manager;
    }
}
