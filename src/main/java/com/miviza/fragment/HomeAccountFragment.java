/*
 * Drives the account tab of the home screen: it inflates a view binding, wires click listeners on
 * the summary rows, and on every resume reloads account figures and the reserve balance from the
 * server when the user is logged in. Server callbacks write counts and amounts into the bound text
 * views and store the business-hall and user counts in fields. The click handler later posts those
 * counts as sticky EventBus events just before starting the matching activity. Visibility of the
 * wallet, income and reserve sections depends on the login, agent and isChangYou checks made in
 * onResume.
 */
package com.miviza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.miviza.R;
import com.miviza.activity.ActivityIncomeActivity;
import com.miviza.activity.BusinessIncomeActivity;
import com.miviza.activity.ChannelRewardsActivity;
import com.miviza.activity.DevelopBusinessHallActivity;
import com.miviza.activity.DevelopUserActivity;
import com.miviza.activity.IntegralHistoryActivity;
import com.miviza.activity.RewardWithdrawCashActivity;
import com.miviza.activity.StatisticsActivity;
import com.miviza.activity.WalletActivity;
import com.miviza.activity.WarningUserActivity;
import com.miviza.activity.WebActivity;
import com.miviza.activity.WebReserveActivity;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentHomeAccountBinding;
import com.miviza.entity.AccountEntity;
import com.miviza.entity.ReserveEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToMyBusinessHallEntity;
import com.miviza.eventbusEntity.ToRewardWithdrawCashEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.ReserveUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页——账户
 */

public class HomeAccountFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in getLayoutID; onResume, initData and the network callbacks all dereference it, so
     * none of them may run before that call.
     */
    private FragmentHomeAccountBinding binding;

    /**
     * Both hold raw counts from the last account response and stay null until getAccountData
     * succeeds, so a click before then posts null in the sticky event.
     */
    private String developBusinessHall;//发展营业厅
    private String developUser;//发展用户

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data reloads on each resume rather than once, so returning from another screen refreshes
        // the figures; logged-out users skip both requests.
        if (MyAppUtils.isLogined(getContext())) {
            getAccountData();//获取账户信息
            getReserveData();//获取备付金
            // Agents get the management title and the vWalletParent row; others get the other
            // title and llWalletParent instead. Neither branch hides the other branch's view.
            if (MyAppUtils.isAgent()) {//代理商
                binding.tvReserveTitle.setText("备付金管理");
                binding.vWalletParent.setVisibility(View.VISIBLE);
            } else {
                binding.tvReserveTitle.setText("我的备付金");
                binding.llWalletParent.setVisibility(View.VISIBLE);
            }
            // Runs after the agent branch so it overrides it: an isChangYou user loses the income,
            // wallet and reserve sections even if the branch above showed vWalletParent.
            if (MyAppUtils.isChangYou()) {
                binding.vIncomeParent.setVisibility(View.GONE);//隐藏收益
                binding.vWalletParent.setVisibility(View.GONE);//隐藏备付金管理
                binding.vReserveParent.setVisibility(View.GONE);//隐藏我的备付金
            }
        } else {
            // Only vWalletParent is hidden when logged out; the other sections keep their layout
            // visibility.
            binding.vWalletParent.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getLayoutID() {
        // The root view is returned as the layout, and the binding is kept so later methods reach
        // views through typed fields.
        binding = FragmentHomeAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Wraps fragmenView in a CommonToolbar only to set the title.
        new CommonToolbar(fragmenView).setTitleText("账户");//标题
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment itself is the listener, so all eleven rows route into onClick, which
        // dispatches by view id.
        binding.tvDevelopBusinessHall.setOnClickListener(this);
        binding.tvDevelopUser.setOnClickListener(this);
        binding.tvWarningUser.setOnClickListener(this);
        binding.tvIntegral.setOnClickListener(this);
        binding.tvActivityRewards.setOnClickListener(this);
        binding.tvRecommendRewards.setOnClickListener(this);
        binding.tvCommissionRewards.setOnClickListener(this);
        binding.tvReserve.setOnClickListener(this);
        binding.tvWalletNumber.setOnClickListener(this);
        binding.tvChannelRewards.setOnClickListener(this);
        binding.tvStatistics.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Most cases require a login; the statistics and four reward rows also require
        // isPayYytUserNoAgent, which is handed the fragment manager. The wallet case has no login
        // check.
        switch (v.getId()) {
            case R.id.tvStatistics://数据统计
                if (MyAppUtils.isLogined(getContext()) && MyAppUtils.isPayYytUserNoAgent(getContext(), getFragmentManager())) {
                    startActivity(new Intent(getContext(),StatisticsActivity.class));
                }
                break;
            case R.id.tvDevelopBusinessHall://我发展的营业厅
                if (MyAppUtils.isLogined(getContext())) {
                    // The sticky event is posted before startActivity so EventBus already holds it
                    // when the new activity starts; the boolean is false for the hall list and
                    // true for the user list in the shared ToMyBusinessHallEntity.
                    EventBus.getDefault().postSticky(new ToMyBusinessHallEntity(developBusinessHall, false));
                    startActivity(new Intent(getContext(), DevelopBusinessHallActivity.class));
                }
                break;
            case R.id.tvDevelopUser://我发展的用户
                if (MyAppUtils.isLogined(getContext())) {
                    EventBus.getDefault().postSticky(new ToMyBusinessHallEntity(developUser, true));
                    startActivity(new Intent(getContext(), DevelopUserActivity.class));
                }
                break;
            case R.id.tvWarningUser://预警用户
                if (MyAppUtils.isLogined(getContext())) {
                    startActivity(new Intent(getContext(), WarningUserActivity.class));
                }
                break;
            case R.id.tvIntegral://积分历史记录
                if (MyAppUtils.isLogined(getContext())) {
                    startActivity(new Intent(getContext(), IntegralHistoryActivity.class));
                }
                break;
            case R.id.tvActivityRewards://活动奖励
                if (MyAppUtils.isLogined(getContext()) && MyAppUtils.isPayYytUserNoAgent(getContext(), getFragmentManager())) {
                    startActivity(new Intent(getContext(), ActivityIncomeActivity.class));
                }
                break;
            case R.id.tvRecommendRewards://推荐奖励
                if (MyAppUtils.isLogined(getContext()) && MyAppUtils.isPayYytUserNoAgent(getContext(), getFragmentManager())) {
                    // The "A" argument reaches RewardWithdrawCashActivity through a sticky event
                    // posted before launch.
                    EventBus.getDefault().postSticky(new ToRewardWithdrawCashEntity("A"));
                    startActivity(new Intent(getContext(), RewardWithdrawCashActivity.class));
                }
                break;
            case R.id.tvCommissionRewards://分佣奖励
                if (MyAppUtils.isLogined(getContext()) && MyAppUtils.isPayYytUserNoAgent(getContext(), getFragmentManager())) {
                    startActivity(new Intent(getContext(), BusinessIncomeActivity.class));
                }
                break;
            case R.id.tvChannelRewards://渠道奖励
                if (MyAppUtils.isLogined(getContext()) && MyAppUtils.isPayYytUserNoAgent(getContext(), getFragmentManager())) {
                    startActivity(new Intent(getContext(), ChannelRewardsActivity.class));
                }
                break;
            case R.id.tvReserve://备付金
                if (MyAppUtils.isLogined(getContext())) {
                    Intent intent = new Intent(getContext(), WebReserveActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tvWalletNumber://钱包
                Intent intent = new Intent(getContext(), WalletActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests page info for a type and opens WebActivity using only the first news item: showType
     * "A" loads a link, anything else loads inline contents. An empty link or empty contents ends
     * silently, and an empty name becomes "".
     */
    private void getWebURL(String type) {
        // The cast requires the hosting activity to be an RxAppCompatActivity; any other host
        // throws ClassCastException here.
        HttpUtils.getWebURL(type, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<WebURLEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                // Needs a non-null result and at least one news item; an empty list falls through
                // with no message.
                if (response.getResult() != null && response.getResult().getNewsList().size() != 0) {
                    if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {//加载链接
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) {
                            return;
                        } else {//跳链接
                            EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(), response.getResult().getNewsList().get(0).getToUrl(), true,""));
                            startActivity(new Intent(getContext(), WebActivity.class));
                        }
                    } else {//加载内容
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                            return;
                        } else {
                            // Here the URL is "" and the flag false, so the contents string is
                            // what WebActivity receives.
                            EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(), "", false, response.getResult().getNewsList().get(0).getContents()));
                            startActivity(new Intent(getContext(), WebActivity.class));
                        }
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });
    }

    /**
     * 获取账户信息
     */
    private void getAccountData() {
        // Unlike the other two requests, this one passes the fragment itself to HttpUtils, and the
        // observer is built with the context.
        HttpUtils.getAccountData(this, new DefaultObserver<Response<AccountEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<AccountEntity> response) {
                if (response.getResult() != null) {
                    // The counts are stored before display so the hall and user rows can forward
                    // them later; each figure gets a unit suffix, e.g. a count of 3 shows as "3厅".
                    developBusinessHall = response.getResult().getDepentYyt();
                    developUser = response.getResult().getDepentUser();
                    binding.tvDevelopBusinessHall.setText(response.getResult().getDepentYyt() + "厅");//发展营业厅数
                    binding.tvDevelopUser.setText(response.getResult().getDepentUser() + "户");//发展用户数
                    binding.tvWarningUser.setText(response.getResult().getDepentArrear() + "户");//预警用户数
                    binding.tvIntegral.setText(response.getResult().getExcreditValue() + "分");//积分

                    // Amounts go through StringUtils.double2String before the "未提现" prefix and "元"
                    // suffix are added.
                    binding.tvActivityRewards.setText("未提现 " + StringUtils.double2String(response.getResult().getDpendEAward()) + "元");//活动奖励未提现
                    binding.tvRecommendRewards.setText("未提现 " + StringUtils.double2String(response.getResult().getDpendAAward()) + "元");//推荐奖励未提现
                    binding.tvCommissionRewards.setText("未提现 " + StringUtils.double2String(response.getResult().getDpendBAward()) + "元");//分佣奖励未提现
                    binding.tvChannelRewards.setText("未提现 " + StringUtils.double2String(response.getResult().getDpendAAward()) + "元");//渠道奖励未提现
                    binding.tvWalletNumber.setText(StringUtils.double2String(response.getResult().getWalletFee()) + "元");//钱包
                } else {
                    ToastUtils.showShortToast(getContext(), "用户信息加载失败!请稍后再试!");
                }
            }

            // A failed request is ignored, so the views keep whatever they showed before.
            @Override
            public void onRequestResultFail(Response<AccountEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    private void getReserveData() {
        HttpUtils.getReserveData((RxAppCompatActivity) getActivity(), new DefaultObserver<Response<ReserveEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<ReserveEntity> response) {
                // Only the first dept account is used: its residue amount is shown and also saved
                // in the ReserveUtils singleton, while a missing level shows 0元 and leaves the
                // singleton unchanged.
                if (response.getResult() != null && response.getResult().getDeptAccountInfo() != null && response.getResult().getDeptAccountInfo().getDeptAccountList().size() > 0) {
                    binding.tvReserve.setText(response.getResult().getDeptAccountInfo().getDeptAccountList().get(0).getResidueAmount() + "元");
                    ReserveUtils.getInstance().setNumber(response.getResult().getDeptAccountInfo().getDeptAccountList().get(0).getResidueAmount());
                } else {
                    binding.tvReserve.setText("0元");
                }
            }

            @Override
            public void onRequestResultFail(Response<ReserveEntity> response, String errorCode, String errorMessage) {
                // A failure also shows 0元, matching the empty-result branch.
                binding.tvReserve.setText("0元");
            }
        });
    }
}
