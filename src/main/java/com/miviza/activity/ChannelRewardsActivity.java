/*
 * Lists channel award entries and lets the user pick the enabled ones (disable "N") one by one or
 * all at once, keeping a running total in tvMoney. On submit, the selected entries are turned into
 * comma-joined fee, month and award-type strings and shown in a confirmation dialog; confirming
 * sends the transfer request and reloads the list. The select flags on the adapter's items are the
 * only selection state, and every total is recomputed from them. getData runs on each resume and
 * resets the selection, the total text and the select-all box. Its callback uses adapter, so
 * initAdapter must have run before the first response arrives.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.ChannelRewardsAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.TransferToWalletDialog;
import com.miviza.entity.IncomeEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;
import com.umeng.socialize.UMShareAPI;

import java.math.BigDecimal;

/**
 * 渠道奖励
 */
public class ChannelRewardsActivity extends BaseActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.cbAllSelect)
    CheckBox cbAllSelect;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvSelectHint)
    TextView tvSelectHint;
    @BindView(R.id.llBottomParent)
    LinearLayout llBottomParent;
    private ChannelRewardsAdapter adapter;
    /**
     * Set to true at the start of each getData and cleared if any item is not "N"; it decides
     * whether the select-all box is shown.
     */
    private boolean isShowAllSelect;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_channel_rewards;
    }

    /**
     * From API 23 this sets the light-status-bar flag so the status bar icons are drawn dark. It
     * replaces all other system UI visibility flags with this single one.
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

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.btnSubmit, R.id.cbAllSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                onClickSubmit();
                break;

            case R.id.cbAllSelect:
                onClickAllSelect();
                break;
        }
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("渠道奖励")
                .setLeftPicture(R.drawable.toolbar_return)
                .setRightText("收入明细", R.color.colorPrimary)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), IncomeHistoryActivity.class);
                        // Passes the literal "F" under the "type" key to the history screen.
                        intent.putExtra("type", "F");
                        startActivity(intent);
                    }
                });
        initListener();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list, and clears the selection, after returning
        // from the history screen or the dialog.
        getData();
    }

    private void initAdapter() {
        // Vertical scrolling is off and auto-measure is on, so the RecyclerView sizes itself to
        // all its rows instead of scrolling them.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
        // Starts with null data; getData fills it.
        adapter = new ChannelRewardsAdapter(R.layout.item_business_income, null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IncomeEntity.AwardListBean item = (IncomeEntity.AwardListBean) ChannelRewardsActivity.this.adapter.getItem(position);
                // Taps on items whose disable is not "N" are ignored entirely, and the total is
                // left unchanged.
                if ("N".equals(item.getDisable())) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                        // Deselecting any item means not everything is selected any more, so the
                        // select-all box is unchecked.
                        if (cbAllSelect.isChecked()) {
                            cbAllSelect.setChecked(false);
                        }
                    } else {
                        item.setSelect(true);
                    }
                    ChannelRewardsActivity.this.adapter.notifyItemChanged(position);
                    // The total is rebuilt from scratch over all selected enabled items rather
                    // than adjusted by the tapped fee.
                    double money = 0;
                    boolean isSelectOne = false;
                    for (IncomeEntity.AwardListBean entity : ChannelRewardsActivity.this.adapter.getData()) {
                        if ("N".equals(entity.getDisable())) {
                            if (entity.isSelect()) {
                                isSelectOne = true;
                                money = ChannelRewardsActivity.doubleAdd(entity.getFee(), money);
                            }
                        }
                    }
                    // A zero sum with something selected (for example a single entry with fee 0)
                    // shows "0". Nothing selected restores the placeholder text.
                    if (money != 0) {
                        tvMoney.setText(StringUtils.double2String(money));
                    } else {
                        if (isSelectOne) {
                            tvMoney.setText("0");
                        } else {
                            tvMoney.setText("转入金额");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initListener() {

    }

    /**
     * The checkbox has already toggled when the click arrives. When checked, it selects every
     * enabled item and sums their fees; when unchecked, it clears them and restores the
     * placeholder.
     */
    private void onClickAllSelect() {
        if (cbAllSelect.isChecked()) {
            double money = 0;
            for (IncomeEntity.AwardListBean entity : adapter.getData()) {
                if ("N".equals(entity.getDisable())) {
                    entity.setSelect(true);
                    money = ChannelRewardsActivity.doubleAdd(entity.getFee(), money);
                }
            }
            if (money != 0) {
                tvMoney.setText(StringUtils.double2String(money));
            } else {
                tvMoney.setText("0");
            }

        } else {
            for (IncomeEntity.AwardListBean entity : adapter.getData()) {
                if ("N".equals(entity.getDisable())) {
                    entity.setSelect(false);
                }
            }
            tvMoney.setText("转入金额");
        }
        // Redraws every row, because many select flags may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Gathers the selected enabled items in list order. Each value is appended with a trailing
     * comma, and the last comma is cut off before the dialog is shown, e.g. "10.5,3.5," becomes
     * "10.5,3.5".
     */
    private void onClickSubmit() {
        StringBuffer stringBufferFee = new StringBuffer();
        StringBuffer stringBufferMonth = new StringBuffer();
        StringBuffer stringBufferAwardBizId = new StringBuffer();
        double money = 0;
        boolean isSelectOne = false;
        for (IncomeEntity.AwardListBean entity : adapter.getData()) {
            if ("N".equals(entity.getDisable())) {
                if (entity.isSelect()) {
                    isSelectOne = true;
                    money = ChannelRewardsActivity.doubleAdd(entity.getFee(), money);
                    stringBufferFee.append(entity.getFee() + ",");
                    stringBufferMonth.append(entity.getMonth() + ",");
                    stringBufferAwardBizId.append(entity.getAwardType() + ",");
                }
            }
        }
        // With nothing selected the buffers are empty, and substring(0, -1) would throw, so this
        // return must stay ahead of showHintDialog.
        if (!isSelectOne) {
            ToastUtils.showShortToast(getContext(), "请选择转入金额");
            return;
        }
        showHintDialog(money
                , stringBufferFee.substring(0, stringBufferFee.length() - 1)
                , stringBufferMonth.substring(0, stringBufferMonth.length() - 1)
                , stringBufferAwardBizId.substring(0, stringBufferAwardBizId.length() - 1));
    }

    private void getData() {
        isShowAllSelect = true;
        HttpUtils.getChannelRewardsList(this, new DefaultObserver<Response<IncomeEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<IncomeEntity> response) {
                adapter.setNewData(response.getResult().getAwardList());
                cbAllSelect.setChecked(false);
                tvMoney.setText("转入金额");
                tvSelectHint.setVisibility(View.VISIBLE);
                adapter.setIsCanSelect(true);
                llBottomParent.setVisibility(View.VISIBLE);
                // The select-all box is shown only when every item is enabled; one disabled item
                // hides it. An empty list leaves the flag true, so the box is shown.
                for (IncomeEntity.AwardListBean entity : adapter.getData()) {
                    if (!"N".equals(entity.getDisable())) {
                        isShowAllSelect = false;
                        break;
                    }
                }
                if (isShowAllSelect) {
                    cbAllSelect.setVisibility(View.VISIBLE);
                } else {
                    cbAllSelect.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestResultFail(Response<IncomeEntity> response, String errCode, String errMsg) {
                ToastUtils.showShortToast(ChannelRewardsActivity.this, "列表获取失败!请稍后再试!");
            }
        });
    }

    /**
     * Adds through BigDecimal built from each double's decimal string, so 0.1 + 0.2 yields 0.3
     * rather than 0.30000000000000004.
     */
    public static double doubleAdd(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMShare SDK so its callbacks are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The dialog receives only the formatted total under "money"; the fee, month and type strings
     * are kept in the listener closure and used on confirm.
     */
    private void showHintDialog(double money, String fee, String month, String type) {
        TransferToWalletDialog dialog = new TransferToWalletDialog();
        Bundle bundle = new Bundle();
        bundle.putString("money", StringUtils.double2String(money));
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "TransferToWalletDialog");
        dialog.setListener(new TransferToWalletDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                transferToWallet(money, fee, month, type);
            }
        });
    }

    private void transferToWallet(double money, String fee, String month, String type) {
        HttpUtils.transferToWallet(month, fee, type, this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToastUtils.showShortToast(ChannelRewardsActivity.this, "转入成功");
                // getData resets the selection and the total once its response arrives, and the
                // next line sets the placeholder right away.
                getData();
                tvMoney.setText("转入金额");
            }

            @Override
            public void onRequestResultFail(Response response, String errCode, String errMsg) {

            }
        });
    }
}
