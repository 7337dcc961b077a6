/*
 * Shows reward income in two tabs that share one RecyclerView: joined rewards, which the user can
 * pick and move to the wallet, and not-joined entries, which are only listed. Each resume reloads
 * both lists through HttpUtils and resets the amount label. The joined items carry their own
 * selection flags, and the select-all box, item clicks and submit each recompute the total by
 * walking joinedAdapter's data. Submitting opens TransferToWalletDialog, whose confirm callback
 * posts the selected fees and months and then reloads. isAllFail is set during loading and decides
 * whether the select-all box shows when the user switches back to the joined tab.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.ActivityRewardWithdrawCashJoinedAdapter;
import com.miviza.adapter.ActivityRewardWithdrawCashNotJoinedAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.TransferToWalletDialog;
import com.miviza.entity.NotJoinedActivityNumberEntity;
import com.miviza.entity.RewardWithdrawCashEntity;
import com.miviza.module.pay.entity.PayOrderEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;
import com.umeng.socialize.UMShareAPI;

import java.math.BigDecimal;

/**
 * 活动收入
 */
public class ActivityRewardWithdrawCashActivity extends BaseActivity {
    @BindView(R.id.rgType)
    RadioGroup rgType;
    @BindView(R.id.rbJoined)
    RadioButton rbJoined;
    @BindView(R.id.rbNotJoined)
    RadioButton rbNotJoined;
    @BindView(R.id.llTopJoined)
    LinearLayout llTopJoined;
    @BindView(R.id.llTopNotJoined)
    LinearLayout llTopNotJoined;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.cbAllSelect)
    CheckBox cbAllSelect;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.llBottomParent)
    LinearLayout llBottomParent;
    private ActivityRewardWithdrawCashJoinedAdapter joinedAdapter;
    private ActivityRewardWithdrawCashNotJoinedAdapter notJoinedAdapter;
    private int payType;
    private int type;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_activity_reward_withdraw_cash;
    }

    @Override
    protected int setStatusBarColor() {
        // On API 23 and above the light status bar flag switches the status bar icons to dark;
        // older versions lack the flag.
        if (Build.VERSION.SDK_INT >= 23) {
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
        // Runs on every resume, not just on creation, so returning from the history screen reloads
        // both lists and clears the shown total. The label reset happens at once, while the lists
        // arrive asynchronously.
        getData();
        changeView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK, which needs them to finish its share or login
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btnSubmit, R.id.cbAllSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                onClickSubmit();
                break;
            case R.id.cbAllSelect:
                // isChecked already holds the state after the tap. Disabled items, whose disable
                // value is not "N", keep their flag in both branches, so select-all never picks
                // them up.
                if (cbAllSelect.isChecked()) {
                    double totalMoney = 0f;
                    for (RewardWithdrawCashEntity.AwardListBean item : joinedAdapter.getData()) {
                        if ("N".equals(item.getDisable())) {//全选时候把不能选的过滤掉
                            item.setSelect(true);
                            // doubleAdd keeps the running sum decimal-exact: fees 0.1 and 0.2 give
                            // 0.3 rather than 0.30000000000000004.
                            totalMoney = doubleAdd(item.getFee(), totalMoney);
                        }
                    }
                    // A zero total, from no enabled items or from zero fees only, shows the
                    // default label instead of a 0 amount.
                    if (totalMoney != 0f) {
                        tvMoney.setText(StringUtils.double2String(totalMoney));
                    } else
                        tvMoney.setText("提现金额");

                } else {
                    for (RewardWithdrawCashEntity.AwardListBean item : joinedAdapter.getData()) {
                        if ("N".equals(item.getDisable())) {//全选时候把不能选的过滤掉
                            item.setSelect(false);
                        }
                    }
                    tvMoney.setText("提现金额");
                }
                // A full refresh is needed because the check state of every enabled row may have
                // changed.
                joinedAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Reset to true at the start of each load and cleared once any enabled item is found. The tab
     * listener reads it when the joined tab is chosen again.
     */
    private boolean isAllFail;//所有奖励都不能操作
    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("活动收入")
                .setLeftPicture(R.drawable.toolbar_return)
                .setRightText("历史明细", R.color.colorPrimary)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityRewardWithdrawCashActivity.this,
                                RewardWithdrawCashHistoryActivity.class);
                        intent.putExtra("type", "E");
                        startActivity(intent);
                    }
                });
        initListener();
        initAdapter();
    }

    private void initListener() {
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbJoined:
                        llTopJoined.setVisibility(View.VISIBLE);
                        llTopNotJoined.setVisibility(View.GONE);
                        // The joined tab brings back the select-all box only if some item can be
                        // picked, as recorded by the last successful load.
                        if (isAllFail){
                            cbAllSelect.setVisibility(View.GONE);
                        }else{
                            cbAllSelect.setVisibility(View.VISIBLE);
                        }
                        rvList.setAdapter(joinedAdapter);
                        llBottomParent.setVisibility(View.VISIBLE);
                        break;
                    // Not-joined entries can't be selected, so the select-all box and the whole
                    // bottom bar with the total and submit button are hidden.
                    case R.id.rbNotJoined:
                        llTopJoined.setVisibility(View.GONE);
                        llTopNotJoined.setVisibility(View.VISIBLE);
                        cbAllSelect.setVisibility(View.GONE);
                        rvList.setAdapter(notJoinedAdapter);
                        llBottomParent.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    private void initAdapter() {
        // Vertical scrolling is turned off and auto-measure on, so the list measures to the height
        // of all its rows instead of scrolling by itself.
        LinearLayoutManager manager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(manager);
        // Both adapters start with null data and getData fills them with setNewData. The same
        // RecyclerView swaps between them when the tab changes.
        joinedAdapter = new ActivityRewardWithdrawCashJoinedAdapter(R.layout.item_activity_reward_withdraw_cash_joined, null);
        notJoinedAdapter = new ActivityRewardWithdrawCashNotJoinedAdapter(R.layout.item_activity_reward_withdraw_cash_not_joined, null);
        rvList.setAdapter(joinedAdapter);
        joinedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RewardWithdrawCashEntity.AwardListBean item = joinedAdapter.getItem(position);
                // Clicks on disabled items are ignored entirely.
                if ("N".equals(item.getDisable())) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                        // Deselecting any item unchecks select-all. setChecked does not fire the
                        // bound click handler, so this only updates the box and leaves the other
                        // selections alone.
                        if (cbAllSelect.isChecked()) {
                            cbAllSelect.setChecked(false);
                        }
                    } else {
                        item.setSelect(true);
                    }
                    joinedAdapter.notifyItemChanged(position);
                   double totalMoney = 0f;
                    // The total is recomputed from all selected enabled items rather than adjusted
                    // by the clicked fee. For example, with 10.5 and 2.25 selected, deselecting
                    // 2.25 reruns the loop and shows 10.5.
                    for (RewardWithdrawCashEntity.AwardListBean all : joinedAdapter.getData()) {
                        if ("N".equals(all.getDisable()) && all.isSelect()) {
                            totalMoney = doubleAdd(all.getFee(), totalMoney);
                        }
                    }
                    if (totalMoney != 0f) {
                        tvMoney.setText(StringUtils.double2String(totalMoney));
                    } else
                        tvMoney.setText("提现金额");
                }
            }
        });
    }

    private void changeView() {
        tvMoney.setText("提现金额");
    }

    private void getData() {
        // Set before the request, so if the load fails, a later switch back to the joined tab
        // hides the select-all box.
        isAllFail = true;
        // The two requests run independently and either may finish first. If the not-joined
        // request fails, its list keeps its previous entries.
        HttpUtils.getRewardWithdrawCashList("E", this, new DefaultObserver<Response<RewardWithdrawCashEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<RewardWithdrawCashEntity> response) {
                joinedAdapter.setNewData(response.getResult().getAwardList());
                // Unchecking here keeps the box from showing a selection on a freshly loaded list.
                cbAllSelect.setChecked(false);
                for (RewardWithdrawCashEntity.AwardListBean item : joinedAdapter.getData()) {
                    if ("N".equals(item.getDisable())) {
                        isAllFail = false;
                        break;
                    }
                }
                if (isAllFail) {
                    cbAllSelect.setVisibility(View.INVISIBLE);
                } else {
                    cbAllSelect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestResultFail(Response<RewardWithdrawCashEntity> response, String code, String msg) {
                ToastUtils.showShortToast(ActivityRewardWithdrawCashActivity.this, "列表获取失败!请稍后再试!");
            }
        });

        HttpUtils.getNotJoinedActivityNumber(this, new DefaultObserver<Response<NotJoinedActivityNumberEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<NotJoinedActivityNumberEntity> response) {
                notJoinedAdapter.setNewData(response.getResult().getAwardList());

            }

            @Override
            public void onRequestResultFail(Response<NotJoinedActivityNumberEntity> response, String code, String msg) {

            }
        });
    }

    private void onClickSubmit() {
        boolean haveSelect = false;
        double totalMoney = 0f;
        String money = "";
        String month = "";
        // Collects the same set that drove the label: items that are enabled and selected, in list
        // order.
        for (RewardWithdrawCashEntity.AwardListBean all : joinedAdapter.getData()) {
            if ("N".equals(all.getDisable()) && all.isSelect()) {
                haveSelect = true;
                totalMoney = doubleAdd(all.getFee(), totalMoney);
                // Each fee and month is appended with a trailing comma, so fees 10.5 and 2.25 give
                // money "10.5,2.25,", and month lists the two months the same way. These strings
                // reach the transfer request unchanged.
                money = money + all.getFee() + ",";
                month = month + all.getMonth() + ",";
            }
        }
        // With nothing selected there is no dialog and no request, only a toast.
        if (!haveSelect) {
            ToastUtils.showShortToast(this,"请选择转入金额");
            return;
        }
        showHintDialog(totalMoney, money, month);
    }

    /**
     * Each double goes through Double.toString before BigDecimal, so the sum uses the short
     * decimal form of each value rather than its exact binary expansion; the result is converted
     * back to double.
     */
    public static double doubleAdd(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.add(bd2).doubleValue();
    }

    /**
     * 转入钱包弹窗
     */
    private void showHintDialog(double totalMoney, String money, String month) {
        TransferToWalletDialog dialog = new TransferToWalletDialog();
        Bundle bundle = new Bundle();
        // The dialog receives only the formatted total for display. The fee and month strings stay
        // captured by the confirm listener below.
        bundle.putString("money", StringUtils.double2String(totalMoney));
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "TransferToWalletDialog");
        // show only schedules the fragment transaction, so the listener is in place before the
        // user can tap confirm.
        dialog.setListener(new TransferToWalletDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                transferToWallet(totalMoney, money, month);
            }
        });
    }

    /**
     * 申请转入钱包
     */
    private void transferToWallet(double totalMoney, String money, String month) {
        // Sends the comma-joined month and fee strings together with the same "E" code used for
        // loading and for the history screen.
        HttpUtils.transferToWallet(month, money, "E", this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToastUtils.showShortToast(ActivityRewardWithdrawCashActivity.this, "转入成功");
                // Reloading refreshes the list and clears the selection, so the label is reset.
                getData();
                changeView();
            }

            @Override
            public void onRequestResultFail(Response response, String code, String msg) {

            }
        });
    }

    /**
     * 提现账户提交至后台
     */
    private void submitBankCardRewardWithdrawCashApply(String alipayAccount, String alipayName, String bankName, double totalMoney, String money) {
        // The total is sent as a string in the first two amount arguments. The tax argument comes
        // from StringUtils.getTax applied to the total after double2String formats it.
        HttpUtils.submitRewardWithdrawCashApply("" + totalMoney, "" + totalMoney, StringUtils.getTax(new BigDecimal(StringUtils.double2String(totalMoney))).toString(),
                money, alipayAccount, alipayName, bankName, "E", this, new DefaultObserver<Response<PayOrderEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<PayOrderEntity> response) {
                        ToastUtils.showShortToast(ActivityRewardWithdrawCashActivity.this, "提现申请提交成功");
                        tvMoney.setText("提现金额");
                        // On success the screen resets the label and then closes.
                        finish();
                    }

                    @Override
                    public void onRequestResultFail(Response<PayOrderEntity> response, String code, String msg) {

                    }
                });
    }

}
