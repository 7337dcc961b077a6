/*
 * Lists the user's reward entries, lets them select the enabled ones, shows the running total and,
 * after a confirmation dialog, sends the selected entries to a transfer-to-wallet request. The
 * screen's type comes from a sticky ToRewardWithdrawCashEntity event that is delivered when the
 * activity registers in onCreate. That type picks the toolbar title and is passed to both the list
 * request and the transfer request. onResume resets the amount label and reloads the list each
 * time the screen is shown. Selection state lives on each AwardListBean held by the adapter, and
 * only entries whose disable flag is "N" are ever selected, cleared or counted.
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
import com.miviza.adapter.RewardWithdrawCashAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.TransferToWalletDialog;
import com.miviza.entity.RewardWithdrawCashEntity;
import com.miviza.eventbusEntity.ToRewardWithdrawCashEntity;
import com.miviza.module.pay.entity.PayOrderEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;
import com.umeng.socialize.UMShareAPI;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardWithdrawCashActivity extends BaseActivity {

    @BindView(R.id.cbAllSelect)
    CheckBox cbAllSelect;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.llIntegral)
    LinearLayout llIntegral;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Set only by the sticky event handler. If no such event was posted, it stays null, no toolbar
     * is built, and null is sent with the list request.
     */
    private String type;
    /**
     * Holds the list rows; the select flags on its beans are the only record of the user's
     * selection.
     */
    private RewardWithdrawCashAdapter adapter;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_reward_withdraw_cash;
    }

    @Override
    protected int setStatusBarColor() {
        // The light-status-bar flag exists only from API 23 on, so older devices keep the base
        // colour handling alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //将状态栏修改为白底黑字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering delivers any pending sticky event immediately on this main thread, so type
        // is set before onResume's first getData call; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the history screen refetches the list and
        // resets the label.
        changeView();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so its own callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sticky, so the most recent event posted before this activity existed still reaches it on
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getType(ToRewardWithdrawCashEntity event) {
        type = event.getType();
        // The two branches differ only in title text; both open the history screen with type "B".
        if ("A".equals(type)) {
            new CommonToolbar(this)
                    .setTitleText("推荐奖励")
                    .setLeftPicture(R.drawable.toolbar_return)
                    .setRightText("历史明细", R.color.colorPrimary)
                    .setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    })
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(RewardWithdrawCashActivity.this, RewardWithdrawCashHistoryActivity.class);
                            intent.putExtra("type", "B");
                            startActivity(intent);
                        }
                    });
        } else {
            new CommonToolbar(this)
                    .setTitleText("佣金收入")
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
                            Intent intent = new Intent(RewardWithdrawCashActivity.this, RewardWithdrawCashHistoryActivity.class);
                            intent.putExtra("type", "B");
                            startActivity(intent);
                        }
                    });
        }
    }

    @OnClick({R.id.cbAllSelect, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbAllSelect:
                // isChecked already reflects the new state here. Checking selects every enabled
                // entry and sums its fee, so enabled fees 10.5 and 20.5 show 31.0; disabled
                // entries keep their state and are left out of the sum.
                if (cbAllSelect.isChecked()) {
                    double money = 0;
                    for (RewardWithdrawCashEntity.AwardListBean bean : adapter.getData()) {
                        if ("N".equals(bean.getDisable())) {
                            bean.setSelect(true);
                            money += bean.getFee();
                        }
                    }
                    // A zero total (no enabled entries, or all fees zero) shows the placeholder
                    // label rather than a number.
                    if (money != 0) {
                        tvMoney.setText(StringUtils.double2String(money));
                    } else {
                        tvMoney.setText("提现金额");
                    }
                } else {
                    for (RewardWithdrawCashEntity.AwardListBean bean : adapter.getData()) {
                        if ("N".equals(bean.getDisable())) {
                            bean.setSelect(false);
                        }
                    }
                    tvMoney.setText("提现金额");
                }
                // A full refresh is used because any number of rows may have changed.
                adapter.notifyDataSetChanged();
                break;
            case R.id.btnSubmit:
                onClickSubmit();
                break;
        }
    }

    @Override
    public void initView() {
        initListener();
        initAdapter();
    }

    private void initAdapter() {
        // Vertical scrolling is disabled and auto-measure is on, so the list sizes itself to all
        // its rows instead of scrolling internally.
        LinearLayoutManager manager = new LinearLayoutManager(RewardWithdrawCashActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(manager);
        // Starts with no data; rows arrive from getData.
        adapter = new RewardWithdrawCashAdapter(R.layout.item_reward_withdraw_cash, null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the typed field rather than the raw callback parameter so the item
                // comes back as an AwardListBean.
                RewardWithdrawCashEntity.AwardListBean awardListBean = RewardWithdrawCashActivity.this.adapter.getItem(position);
                // Taps on disabled entries change nothing.
                if ("N".equals(awardListBean.getDisable())) {
                    if (awardListBean.isSelect()) {
                        awardListBean.setSelect(false);
                        // Clearing any row unchecks select-all. Selecting the last remaining row
                        // does not check it again.
                        if (cbAllSelect.isChecked()) {
                            cbAllSelect.setChecked(false);
                        }
                    } else {
                        awardListBean.setSelect(true);
                    }
                    adapter.notifyItemChanged(position);
                    // The total is recomputed from every row rather than adjusted by the tapped
                    // fee. doubleAdd adds decimal forms, so 0.1 and 0.2 give 0.3 instead of
                    // 0.30000000000000004.
                    double money = 0;
                    for (RewardWithdrawCashEntity.AwardListBean bean : RewardWithdrawCashActivity.this.adapter.getData()) {
                        if ("N".equals(bean.getDisable())) {
                            if (bean.isSelect()) {
                                money = doubleAdd(bean.getFee(), money);
                            }
                        }
                    }
                    if (money != 0) {
                        tvMoney.setText(StringUtils.double2String(money));
                    } else {
                        tvMoney.setText("提现金额");
                    }
                }
            }
        });
    }

    private void initListener() {

    }

    private void changeView() {
        tvMoney.setText("提现金额");
    }

    private void getData() {
        HttpUtils.getRewardWithdrawCashList(type, RewardWithdrawCashActivity.this, new DefaultObserver<Response<RewardWithdrawCashEntity>>(RewardWithdrawCashActivity.this) {
            @Override
            public void onRequestResultSuccess(Response<RewardWithdrawCashEntity> response) {
                // Replaces all rows and clears select-all, so a reload always starts with the box
                // unticked.
                adapter.setNewData(response.getResult().getAwardList());
                cbAllSelect.setChecked(false);
                // Select-all is hidden when no entry is enabled, including when the list is empty.
                // INVISIBLE keeps its space in the layout.
                boolean isDisable = true;
                for (RewardWithdrawCashEntity.AwardListBean bean : adapter.getData()) {
                    if ("N".equals(bean.getDisable())) {
                        isDisable = false;
                        break;
                    }
                }
                if (isDisable) {
                    cbAllSelect.setVisibility(View.INVISIBLE);
                } else {
                    cbAllSelect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestResultFail(Response<RewardWithdrawCashEntity> response, String error_code, String error_msg) {
                ToastUtils.showShortToast(RewardWithdrawCashActivity.this, "列表获取失败!请稍后再试!");
            }
        });
    }


    /**
     * Sends the amount in two string fields plus a tax value from StringUtils.getTax on the
     * formatted amount, together with the card details and the fixed code "B". On success it shows
     * a toast and closes the screen.
     */
    private void submitBankCardRewardWithdrawCashApply(String bankCardNo, String bankCardHolder, String bankCardName, double money, String alertId) {
        HttpUtils.submitRewardWithdrawCashApply(money + "", money + "", StringUtils.getTax(new BigDecimal(StringUtils.double2String(money))).toString(), alertId,
                bankCardNo, bankCardHolder, bankCardName, "B", RewardWithdrawCashActivity.this, new DefaultObserver<Response<PayOrderEntity>>(RewardWithdrawCashActivity.this) {
                    @Override
                    public void onRequestResultSuccess(Response<PayOrderEntity> response) {
                        ToastUtils.showShortToast(RewardWithdrawCashActivity.this, "提现申请提交成功");
                        tvMoney.setText("提现金额");
                        finish();
                    }

                    @Override
                    public void onRequestResultFail(Response<PayOrderEntity> response, String error_code, String error_msg) {

                    }
                });
    }

    /**
     * Collects the selected enabled entries into a sum and two comma-joined strings, each with a
     * trailing comma. Fees 10.5 and 20.5 with months m1 and m2 give sum 31.0, "10.5,20.5," and
     * "m1,m2,".
     */
    private void onClickSubmit() {
        boolean isSelectOne = false;
        String moneyStr = "";
        double moneySum = 0;
        String month = "";
        for (RewardWithdrawCashEntity.AwardListBean bean : adapter.getData()) {
            if ("N".equals(bean.getDisable())) {
                if (bean.isSelect()) {
                    isSelectOne = true;
                    moneySum = doubleAdd(bean.getFee(), moneySum);
                    moneyStr += bean.getFee() + ",";
                    month += bean.getMonth() + ",";
                }
            }
        }
        // With nothing selected, a toast is shown and no dialog opens.
        if (!isSelectOne) {
            ToastUtils.showShortToast(RewardWithdrawCashActivity.this, "请选择转入金额");
            return;
        }
        showHintDialog(moneySum, moneyStr, month);
    }

    /**
     * Going through Double.toString gives BigDecimal the short decimal text, not the binary
     * expansion, so the exact decimal sum is rounded back to double once.
     */
    public static double doubleAdd(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    private void showHintDialog(double money, String moneyStr, String month) {
        TransferToWalletDialog transferToWalletDialog = new TransferToWalletDialog();
        Bundle bundle = new Bundle();
        // The dialog gets only the formatted total for display.
        bundle.putString("money", StringUtils.double2String(money));
        transferToWalletDialog.setArguments(bundle);
        transferToWalletDialog.show(getSupportFragmentManager(), "TransferToWalletDialog");
        // The confirm callback captures the values computed at submit time, so the transfer uses
        // them even if the selection changes while the dialog is open.
        transferToWalletDialog.setListener(new TransferToWalletDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                transferToWallet(money, moneyStr, month);
            }
        });
    }

    private void transferToWallet(double money, String moneyStr, String month) {
        // On success the list is refetched, which replaces the rows and so clears every selection
        // and select-all, and the label is reset.
        HttpUtils.transferToWallet(month, moneyStr, type, RewardWithdrawCashActivity.this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToastUtils.showShortToast(RewardWithdrawCashActivity.this, "转入成功");
                getData();
                tvMoney.setText("转入金额");
            }

            @Override
            public void onRequestResultFail(Response response, String error_code, String error_msg) {

            }
        });
    }
}
