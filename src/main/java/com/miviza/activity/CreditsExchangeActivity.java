/*
 * Shows a toolbar titled "积分兑换" whose back arrow finishes the activity, an advertising image and a
 * vertical list backed by CreditsExchangeAdapter. initView builds the toolbar and then sets up the
 * list. The adapter is created with null data, and this class loads no items into it.
 */
package com.miviza.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.CreditsExchangeAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.view.CommonToolbar;

/**
 * 积分兑换
 */
public class CreditsExchangeActivity extends BaseActivity {

    @BindView(R.id.ivAdvertising)
    ImageView ivAdvertising;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private CreditsExchangeAdapter adapter;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_credits_exchange;
    }

    /**
     * From API 23 this swaps the system UI flags for the light-status-bar flag so the icons are
     * drawn dark, then returns the base class value.
     */
    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.ivAdvertising)
    public void onViewClicked() {
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("积分兑换")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        // Created with null data, so the list is empty until something calls setNewData or
        // addData.
        adapter = new CreditsExchangeAdapter(this, R.layout.item_credits_exchange, null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
}
