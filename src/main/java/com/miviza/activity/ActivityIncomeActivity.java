/*
 * Shows a paged list of activity income awards and lets the user pick enabled entries (disable
 * equal to "N") and move their total into the wallet. onResume resets to page 1 and fetches, and
 * load-more advances the page. A footer inflated into the adapter holds a select-all checkbox, a
 * running total and a submit button. Selection lives in each AwardListBean's select flag; item
 * taps, select-all and submit each re-sum the selected fees across all loaded data with doubleAdd.
 * Submit opens TransferToWalletDialog, and confirming posts the selected ids and fees and then
 * reloads page 1.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.ActivityIncomeAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityActivityIncomeBinding;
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
import java.util.ArrayList;
import java.util.List;

public class ActivityIncomeActivity extends BaseActivity {
    /**
     * Assigned in getLayoutID and read by initAdapter, so the layout must be inflated before
     * initView runs.
     */
    private ActivityActivityIncomeBinding binding;
    private ActivityIncomeAdapter mAdapter;
    /**
     * These four footer views are set in initAdapter; initListener and getData use them, so
     * initAdapter must run first.
     */
    private LinearLayoutCompat vBottomParent;
    private CheckBox cbAllSelect;
    private TextView tvMoney;
    private Button btnSubmit;
    /**
     * One-based page number; load-more increments it, and a failed request steps it back.
     */
    private int page;
    private int pageSize = 10;
    /**
     * Set to true at the start of each fetch and cleared if any loaded item is disabled.
     */
    private boolean isShowAllSelect;

    @Override
    public Object getLayoutID() {
        binding = ActivityActivityIncomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int setStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep the
        // default status bar icons.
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
        // Reloading page 1 on every resume replaces the list, which also drops any selection made
        // before leaving the screen.
        page = 1;
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that share flows started from this screen get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("活动收入")
                .setLeftPicture(R.drawable.toolbar_return)
                .setRightText("收入明细", R.color.colorPrimary)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActivityIncomeActivity.this, IncomeHistoryActivity.class);
                        // Type "D" asks IncomeHistoryActivity for this income kind; the transfer
                        // itself sends type "E".
                        intent.putExtra("type", "D");
                        startActivity(intent);
                    }
                });
        // initAdapter creates the footer views that initListener reads, so this order must be
        // kept.
        initAdapter();
        initListener();
    }

    private void initListener() {
        cbAllSelect.setOnClickListener(view -> {
            onClickAllSelect();
        });
        btnSubmit.setOnClickListener(view -> {
            onClickSubmit();
        });
    }

    private void initAdapter() {
        mAdapter = new ActivityIncomeAdapter(R.layout.item_activity_income, null);
        binding.rvList.setAdapter(mAdapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated with vParent for layout params but not attached; addFooterView below adds it to
        // the list instead.
        View view = getLayoutInflater().inflate(R.layout.layout_activity_income_bottom, binding.vParent, false);
        vBottomParent = view.findViewById(R.id.vBottomParent);
        cbAllSelect = view.findViewById(R.id.cbAllSelect);
        tvMoney = view.findViewById(R.id.tvMoney);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        mAdapter.addFooterView(view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If this request fails, onRequestResultFail steps page back so the next load-more
                // retries the same page.
                page++;
                getData();
            }
        }, binding.rvList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IncomeEntity.AwardListBean awardListBean = (IncomeEntity.AwardListBean) mAdapter.getItem(position);
                // Disabled items ignore taps: their flag never changes and the total is not
                // recomputed.
                if ("N".equals(awardListBean.getDisable())) {
                    if (awardListBean.isSelect()) {
                        awardListBean.setSelect(false);
                        // Unselecting any one item means not everything is selected, so the
                        // select-all box is unchecked to match.
                        if (cbAllSelect.isChecked()) cbAllSelect.setChecked(false);
                    } else {
                        awardListBean.setSelect(true);
                    }
                    mAdapter.notifyItemChanged(position);
                    // The total is rebuilt from all loaded items, not adjusted by the tapped fee,
                    // so it cannot drift from the flags.
                    double money = 0;
                    boolean isSelect = false;
                    for (IncomeEntity.AwardListBean bean : mAdapter.getData()) {
                        if ("N".equals(bean.getDisable())) {
                            if (bean.isSelect()) {
                                money = doubleAdd(bean.getFee(), money);
                                isSelect = true;
                            }
                        }
                    }
                    // Three outcomes: a non-zero sum is shown formatted; selected items summing to
                    // 0 show "0"; no selection restores the "转入金额" placeholder.
                    if (money != 0) {
                        tvMoney.setText(StringUtils.double2String(money));
                    } else {
                        if (isSelect) {
                            tvMoney.setText("0");
                        } else {
                            tvMoney.setText("转入金额");
                        }
                    }
                }
            }
        });
    }

    /**
     * 全选
     */
    private void onClickAllSelect() {
        // The checkbox has already toggled when its click fires, so isChecked gives the new state
        // the user wants.
        if (cbAllSelect.isChecked()) {
            double money = 0;
            for (IncomeEntity.AwardListBean bean : mAdapter.getData()) {
                if ("N".equals(bean.getDisable())) {
                    bean.setSelect(true);
                    money = doubleAdd(bean.getFee(), money);
                }
            }
            if (money != 0) {
                tvMoney.setText(StringUtils.double2String(money));
            } else {
                tvMoney.setText("0");
            }
        } else {
            for (IncomeEntity.AwardListBean bean : mAdapter.getData()) {
                if ("N".equals(bean.getDisable())) {
                    bean.setSelect(false);
                }
            }
            tvMoney.setText("转入金额");
        }
        // A full refresh is needed because any number of rows may have changed their selected
        // state.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 转入
     */
    private void onClickSubmit() {
        double money = 0;
        // Collects fees, not ids, each followed by a comma; for example, fees 1.5 and 2.5 build
        // "1.5,2.5,".
        StringBuffer idl = new StringBuffer();
        List<String> idList = new ArrayList<>();
        boolean isSelect = false;
        for (IncomeEntity.AwardListBean bean : mAdapter.getData()) {
            if ("N".equals(bean.getDisable())) {
                if (bean.isSelect()) {
                    idList.add(bean.getIdd());
                    money = doubleAdd(bean.getFee(), money);
                    idl.append(bean.getFee()).append(",");
                    isSelect = true;
                }
            }
        }
        // This guard means idl holds at least one trailing comma, which the substring below
        // removes.
        if (!isSelect) {
            ToastUtils.showShortToast(this, "请选择转入金额");
            return;
        }
        // Strips the final comma, turning "1.5,2.5," into "1.5,2.5"; this string is sent as the
        // money value alongside idList.
        String moneyStr = idl.substring(0, idl.length() - 1);
        //弹窗提示
        showHintDialog(idList, money, moneyStr, "E");
    }

    private void getData() {
        isShowAllSelect = true;
        HttpUtils.getActivityIncomeList(page, pageSize, this, new DefaultObserver<Response<IncomeEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<IncomeEntity> result) {
                // An empty page, or no result at all, falls into the else branch below.
                if (result.getResult() != null && result.getResult().getAwardList().size() > 0) {
                    if (page == 1) {
                        mAdapter.setNewData(result.getResult().getAwardList());
                        // A fresh first page clears any earlier select-all state and the total
                        // label.
                        cbAllSelect.setChecked(false);
                        tvMoney.setText("转入金额");
                    } else {
                        mAdapter.addData(result.getResult().getAwardList());
                    }
                    // Compares against the server's page count; reaching it stops further
                    // load-more requests.
                    if (page >= result.getResult().getTotalPage()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    binding.tvSelectHint.setVisibility(View.VISIBLE);
                    mAdapter.setIsCanSelect(true);
                    vBottomParent.setVisibility(View.VISIBLE);
                    // Scans every loaded item, not just this page; one disabled entry hides
                    // select-all for the whole list.
                    for (IncomeEntity.AwardListBean bean : mAdapter.getData()) {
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
                } else {
                    if (page == 1) {
                        // An empty first page clears the list; an empty later page only ends
                        // load-more.
                        mAdapter.setNewData(null);
                        ToastUtils.showShortToast(ActivityIncomeActivity.this, "暂无数据");
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<IncomeEntity> result, String code, String msg) {
                ToastUtils.showShortToast(ActivityIncomeActivity.this, msg);
                // Rolls back the increment made by load-more so the same page is requested again;
                // page 1 stays at 1.
                if (page > 1) page--;
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Each double is converted through Double.toString before BigDecimal addition, which avoids
     * binary rounding in the sum: 0.1 plus 0.2 gives 0.3 rather than 0.30000000000000004.
     */
    public static double doubleAdd(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    private void showHintDialog(List<String> idList, double money, String moneyStr, String type) {
        TransferToWalletDialog dialog = new TransferToWalletDialog();
        Bundle bundle = new Bundle();
        // The dialog only receives the formatted total for display; the ids and fee string stay
        // captured in the listener below.
        bundle.putString("money", StringUtils.double2String(money));
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "TransferToWalletDialog");
        dialog.setListener(new TransferToWalletDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The transfer request starts only when the user confirms; closing the dialog any
                // other way sends nothing.
                transferToWallet(idList, moneyStr, type);
            }
        });
    }

    /**
     * 转入钱包
     */
    private void transferToWallet(List<String> idList, String money, String type) {
        HttpUtils.transferToWalletNew(idList, money, type, this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response result) {
                ToastUtils.showShortToast(ActivityIncomeActivity.this, "转入成功");
                // Reloading page 1 replaces the data, which clears every selection flag and
                // unchecks select-all through getData.
                page = 1;
                getData();
                // Resets the total label right away rather than waiting for the reload to finish.
                tvMoney.setText("转入金额");
            }

            @Override
            public void onRequestResultFail(Response result, String code, String msg) {
            }
        });
    }
}
