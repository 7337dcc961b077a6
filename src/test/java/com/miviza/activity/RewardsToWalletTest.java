package com.miviza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * Job 29: the four reward screens move the picked rewards into the wallet through
 * TransferToWalletDialog; the moved rewards can no longer be picked and the wallet grows by them.
 * The histories of 推荐奖励 and 渠道奖励 list the rows of the month picked on their time line.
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

    /** Opens the screen's history from its toolbar and picks May 2024 on its time line: the texts of that month's list. */
    private static <T extends Activity> List<String> historyOfMay2024(Activity screen, Class<T> history, Function<T, View> timeLine) {
        AccountSupport.click(screen.findViewById(R.id.tvRight_CommonTitleBar));
        T list = Robolectric.buildActivity(history, AppDriver.nextStarted(screen)).setup().get();
        AppDriver.settle();
        AccountSupport.click(timeLine.apply(list));
        // the picker's wheels: years from 2019, then months
        ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(1);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(2024 - 2019);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(4);
        AccountSupport.clickText(picker, "确定");
        AppDriver.settle();
        return AppDriver.visibleTexts(list.findViewById(R.id.rvList));
    }

    @Test
    public void rewardsOfFourKindsGoToTheWallet() {
        // 推荐奖励, started as the account tab does: a sticky type "A" first
        EventBus.getDefault().postSticky(new ToRewardWithdrawCashEntity("A"));
        Activity recommend = transfer(RewardWithdrawCashActivity.class, -1, "356");
        AppDriver.settle();
        assertEquals("the transferred 推荐 rewards can not be picked again",
                View.INVISIBLE, recommend.findViewById(R.id.cbAllSelect).getVisibility());
        // its history lists the month's withdrawals: amount, hall and state
        assertTrue(historyOfMay2024(recommend, RewardWithdrawCashHistoryActivity.class, h -> h.tvTime).containsAll(Arrays.asList("100.00", "城东营业厅", "已打款")));

        Activity channel = transfer(ChannelRewardsActivity.class, 0, "30.5");
        // its 收入明细 lists the month's rewards, in whole yuan
        assertTrue(historyOfMay2024(channel, IncomeHistoryActivity.class, h -> h.tvTime).contains("+30"));
        transfer(ActivityIncomeActivity.class, 0, "20");
        transfer(BusinessIncomeActivity.class, 0, "10");   // newest first; the older one is in the wallet already

        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppDriver.waitUntil(() -> "￥ 1697.00".equals(AccountSupport.text(wallet.getWindow().getDecorView(), R.id.tvMoney)));
    }
}
