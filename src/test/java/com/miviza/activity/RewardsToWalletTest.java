package com.miviza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.dialog.TransferToWalletDialog;
import com.miviza.eventbusEntity.ToRewardWithdrawCashEntity;
import com.miviza.module.account.wallet.WalletActivity;
import com.miviza.module.accountNumber.AccountSupport;

import backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 29: the four reward screens move the picked rewards into the wallet through
 * TransferToWalletDialog; the moved rewards can no longer be picked and the wallet grows by them.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsToWalletTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
    }

    @After
    public void stop() throws Exception {
        AccountSupport.restartProcess();
        backend.stop();
    }

    /** Picks the list's row (or all rows), confirms the dialog showing the amount, waits for 转入成功. */
    private static <T extends FragmentActivity> T transfer(Class<T> screen, int row, String amount) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        AppDriver.waitUntil(() -> AccountSupport.items(list) > Math.max(row, 0));
        ShadowToast.reset();
        AccountSupport.click(activity.findViewById(R.id.btnSubmit));
        assertEquals("请选择转入金额", ShadowToast.getTextOfLatestToast());
        if (row < 0) {
            AccountSupport.click(activity.findViewById(R.id.cbAllSelect));
        } else {
            AccountSupport.tapRow(list, row);
        }
        AccountSupport.click(activity.findViewById(R.id.btnSubmit));
        TransferToWalletDialog dialog = AppDriver.dialog(activity, TransferToWalletDialog.class);
        assertNotNull(screen.getSimpleName() + " shows the dialog", dialog);
        AppDriver.settle();
        View box = dialog.getDialog().getWindow().getDecorView();
        assertEquals("￥ " + amount, AccountSupport.text(box, R.id.tvMoney));
        AccountSupport.click(box.findViewById(R.id.btnConfirm));
        AppDriver.waitUntil(() -> "转入成功".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    @Test
    public void rewardsOfFourKindsGoToTheWallet() {
        // 推荐奖励, started as the account tab does: a sticky type "A" first
        EventBus.getDefault().postSticky(new ToRewardWithdrawCashEntity("A"));
        Activity recommend = transfer(RewardWithdrawCashActivity.class, -1, "356");
        AppDriver.settle();
        assertEquals("the transferred 推荐 rewards can not be picked again",
                View.INVISIBLE, recommend.findViewById(R.id.cbAllSelect).getVisibility());

        transfer(ChannelRewardsActivity.class, 0, "30.5");
        transfer(ActivityIncomeActivity.class, 0, "20");
        transfer(BusinessIncomeActivity.class, 0, "10");   // newest first; the older one is in the wallet already

        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppDriver.waitUntil(() -> "￥ 1697.00".equals(AccountSupport.text(wallet.getWindow().getDecorView(), R.id.tvMoney)));
    }
}
