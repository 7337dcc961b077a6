/*
 * Lists commission income items so the user can pick some and transfer their total to a wallet.
 * onResume calls getData each time the screen comes to the front. getData reloads the list, resets
 * the selection UI, and hides the select-all box if any item is disabled. Item taps and the
 * select-all box flip the select flag on beans whose disable value is "N" and recompute the total
 * shown in tvMoney with doubleAdd. Submit joins the selected fees, months and award types into
 * comma-separated strings and opens TransferToWalletDialog. On confirm it posts the transfer and
 * then reloads. The select flags live on the adapter's beans, so the adapter data is the state all
 * handlers share.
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
import com.miviza.adapter.BusinessIncomeAdapter;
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
 * 营业厅收入
 */

public class BusinessIncomeActivity extends BaseActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.cbAllSelect)
    CheckBox cbAllSelect;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvSelectHint)
    TextView tvSelectHint;
    @BindView(R.id.llBottomParent)
    LinearLayout llBottomParent;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private BusinessIncomeAdapter adapter;
    /**
     * This is true only when every loaded item has disable "N". It is reset to true at the start
     * of each getData and cleared in the success callback.
     */
    private boolean isShowAllSelect;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_business_income;
    }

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
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume means that returning from IncomeHistoryActivity refreshes the list
        // and clears any earlier selection.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so its share flow receives them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("佣金收入")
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
                        Intent intent = new Intent(BusinessIncomeActivity.this, IncomeHistoryActivity.class);
                        // Opens the income history with the type extra set to "E".
                        intent.putExtra("type", "E");
                        startActivity(intent);
                    }
                });
        initListener();
        initAdapter();
    }

    private void initAdapter() {
        // Vertical scrolling is turned off and auto-measure is turned on, so the RecyclerView
        // measures itself to fit all its rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(linearLayoutManager);

        // The adapter starts with no data; getData fills it with setNewData.
        adapter = new BusinessIncomeAdapter(R.layout.item_business_income, null);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IncomeEntity.AwardListBean balanceListBean = (IncomeEntity.AwardListBean) BusinessIncomeActivity.this.adapter.getItem(position);
                // Taps on items whose disable value is not "N" are ignored entirely.
                if (!"N".equals(balanceListBean.getDisable())) {
                    return;
                }
                if (balanceListBean.isSelect()) {
                    balanceListBean.setSelect(false);
                    // Deselecting any item unchecks select-all. Selecting the last remaining item
                    // does not check it again.
                    if (cbAllSelect.isChecked()) {
                        cbAllSelect.setChecked(false);
                    }
                } else {
                    balanceListBean.setSelect(true);
                }

                BusinessIncomeActivity.this.adapter.notifyItemChanged(position);

                // The total is rebuilt from scratch over all selectable items rather than adjusted
                // by the tapped fee, so it always matches the select flags.
                double num = 0;
                boolean hasSelect = false;
                for (IncomeEntity.AwardListBean bean : BusinessIncomeActivity.this.adapter.getData()) {
                    if (!"N".equals(bean.getDisable())) {
                        continue;
                    }
                    if (bean.isSelect()) {
                        num = doubleAdd(bean.getFee(), num);
                        hasSelect = true;
                    }
                }
                // There are three outcomes. A nonzero total is formatted, selected items that sum
                // to zero show "0", and no selection shows the placeholder 转入金额.
                if (num != 0) {
                    tvMoney.setText(StringUtils.double2String(num));
                } else if (hasSelect) {
                    tvMoney.setText("0");
                } else {
                    tvMoney.setText("转入金额");
                }
            }
        });
    }

    /**
     * 全选点击事件
     */
    private void onClickAllSelect() {
        // A CheckBox toggles before its click listener runs, so isChecked already holds the new
        // state.
        if (cbAllSelect.isChecked()) {
            double num = 0;
            for (IncomeEntity.AwardListBean bean : adapter.getData()) {
                if (!"N".equals(bean.getDisable())) {
                    continue;
                }
                bean.setSelect(true);
                num = doubleAdd(bean.getFee(), num);
            }
            if (num != 0) {
                tvMoney.setText(StringUtils.double2String(num));
            } else {
                tvMoney.setText("0");
            }
        } else {
            for (IncomeEntity.AwardListBean bean : adapter.getData()) {
                if (!"N".equals(bean.getDisable())) {
                    continue;
                }
                bean.setSelect(false);
            }
            tvMoney.setText("转入金额");
        }
        // A full refresh is used because every selectable row may have changed.
        adapter.notifyDataSetChanged();
    }


    /**
     * 提交按钮点击事件
     */
    private void onClickSubmit() {
        boolean ok = false;//是否有选中的
        double num = 0;
        // The three buffers stay aligned, so entry i in each belongs to the same bean.
        StringBuffer feeBuffer = new StringBuffer();
        StringBuffer monthBuffer = new StringBuffer();
        StringBuffer typeBuffer = new StringBuffer();
        for (IncomeEntity.AwardListBean bean : adapter.getData()) {
            if (!"N".equals(bean.getDisable())) {
                continue;
            }
            if (bean.isSelect()) {
                num = doubleAdd(bean.getFee(), num);
                ok = true;
                feeBuffer.append(bean.getFee() + ",");
                monthBuffer.append(bean.getMonth() + ",");
                typeBuffer.append(bean.getAwardType() + ",");
            }
        }
        // Returning here also guarantees that each buffer is non-empty and ends with a comma.
        if (!ok) {
            ToastUtils.showShortToast(getContext(), "请选择转入金额");
            return;
        }

        // Each substring drops the trailing comma. For example, fees 5.0 and 3.5 build "5.0,3.5,"
        // and are sent as "5.0,3.5".
        showHintDialog(num, feeBuffer.substring(0, feeBuffer.length() - 1), monthBuffer.substring(0, monthBuffer.length() - 1), typeBuffer.substring(0, typeBuffer.length() - 1));
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        // This is reset before the request so the success callback can clear it if it finds a
        // disabled item.
        isShowAllSelect = true;
        HttpUtils.getBusinessIncomeList(this, new DefaultObserver<Response<IncomeEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<IncomeEntity> response) {
                // The server list replaces the old data, and the selection UI below is reset to
                // match.
                adapter.setNewData(response.getResult().getAwardList());
                cbAllSelect.setChecked(false);
                tvMoney.setText("转入金额");
                tvSelectHint.setVisibility(View.VISIBLE);
                adapter.setIsCanSelect(true);
                llBottomParent.setVisibility(View.VISIBLE);

                // A single disabled item hides select-all. An empty list leaves the flag true, so
                // the box stays visible.
                for (IncomeEntity.AwardListBean bean : adapter.getData()) {
                    if (!"N".equals(bean.getDisable())) {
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
            public void onRequestResultFail(Response<IncomeEntity> response, String resultCode, String resultMsg) {
                ToastUtils.showShortToast(BusinessIncomeActivity.this, "列表获取失败!请稍后再试!");
            }
        });
    }

    /**
     * Both values go through Double.toString, so BigDecimal adds their short decimal forms rather
     * than their binary values. For example, doubleAdd(0.2, 0.1) returns 0.3, whereas plain 0.2 +
     * 0.1 gives 0.30000000000000004.
     */
    public static double doubleAdd(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 转入钱包弹窗
     */
    private void showHintDialog(final double money, final String moneyStr, final String month, final String type) {
        TransferToWalletDialog dialog = new TransferToWalletDialog();
        Bundle bundle = new Bundle();
        // The dialog receives only the formatted total under the key "money".
        bundle.putString("money", StringUtils.double2String(money));
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "TransferToWalletDialog");
        // On confirm, the joined month, fee and type strings captured here are passed on to
        // transferToWallet.
        dialog.setListener(new TransferToWalletDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                transferToWallet(money, moneyStr, month, type);
            }
        });
    }

    /**
     * 转入钱包
     */
    private void transferToWallet(final double money, final String moneyStr, String month, String type) {
        // HttpUtils.transferToWallet takes the month string first, then the fee string, then the
        // type string.
        HttpUtils.transferToWallet(month, moneyStr, type, this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToastUtils.showShortToast(BusinessIncomeActivity.this, "转入成功");
                // Reloading replaces the list with fresh server data and resets the select-all box
                // and total text.
                getData();
                tvMoney.setText("转入金额");
            }

            @Override
            public void onRequestResultFail(Response response, String resultCode, String resultMsg) {
            }
        });
    }

    /**
     * Clicks from the select-all box and the submit button arrive here and are dispatched by view
     * id.
     */
    @OnClick({R.id.cbAllSelect, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbAllSelect:
                onClickAllSelect();
                break;
            case R.id.btnSubmit:
                onClickSubmit();
                break;
            default:
                break;
        }
    }

    private void initListener() {
    }

}
