/*
 * Builds the account tab: it picks an empty view or the content view from the user type and login
 * state, loads account, reserve or develop-user figures over HTTP into the bound labels, and opens
 * the matching screen when a label is tapped. refresh drives all loading and runs on the first
 * resume, each time the tab becomes visible, and on each login-change event from EventBus. Several
 * target screens get their input as a sticky EventBus event posted just before startActivity, so
 * each post has to come before its launch. The develop counts cached from responses are what the
 * develop screens are given.
 */
package com.miviza.module.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.miviza.R;
import com.miviza.activity.ActivityIncomeActivity;
import com.miviza.activity.BusinessIncomeActivity;
import com.miviza.activity.ChannelRewardsActivity;
import com.miviza.activity.DevelopBusinessHallActivity;
import com.miviza.activity.IntegralHistoryActivity;
import com.miviza.activity.RewardWithdrawCashActivity;
import com.miviza.activity.StatisticsActivity;
import com.miviza.activity.WebActivity;
import com.miviza.activity.WebReserveActivity;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentHomeAccountBinding;
import com.miviza.entity.AccountEntity;
import com.miviza.entity.ReserveEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToLoginChangeEntity;
import com.miviza.eventbusEntity.ToMyBusinessHallEntity;
import com.miviza.eventbusEntity.ToRewardWithdrawCashEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.listener.TabVisible;
import com.miviza.module.account.developUser.DevelopUserActivity;
import com.miviza.module.account.wallet.WalletActivity;
import com.miviza.module.account.warningUser.WarningUserActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.ReserveUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own click listener for every label and as a TabVisible, so the host can ask it to
 * reload when its tab is shown.
 */
public class HomeAccountFragment extends BaseFragment implements View.OnClickListener, TabVisible {

    /**
     * Set only in getLayoutID; until then it is null, which is why refresh and onTabVisible return
     * early.
     */
    private FragmentHomeAccountBinding binding;

    /**
     * Limits onResume to one load. Later reloads come from tab visibility and login events, so
     * coming back from a child screen does not refetch.
     */
    private boolean isFirstInit = true;//是否是第一次加载
    /**
     * Raw count strings from the last response, set by getAccountData (both) or getDevelopUserData
     * (user only) and set to null when the account request fails. They are handed to the develop
     * screens, so a tap before any response passes null.
     */
    private String developUser;
    private String developBusinessHall;


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before refresh keeps the later resumes from loading again.
        if (isFirstInit) {
            isFirstInit = false;
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus keeps a reference to the
        // destroyed fragment and keeps delivering login events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTabVisible() {
        // The tab can be reported visible before the layout is inflated; skipping here avoids
        // touching views that do not exist yet.
        if (binding == null) {
            return;
        }
        refresh();
    }

    @Override
    public Object getLayoutID() {
        // Stores the binding as a side effect and returns its root as the layout, so every later
        // view access goes through this binding.
        binding = FragmentHomeAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * MAIN delivery means refresh changes views on the main thread whatever thread posted the
     * login change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(ToLoginChangeEntity entity) {
        refresh();
    }

    @Override
    public void initView() {
        new CommonToolbar(fragmenView).setTitleText("账户");
        // Subscribes this fragment to login-change events from here until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All twelve tappable labels route to onClick below, which switches on the view id.
        binding.tvDevelopBusinessHall.setOnClickListener(this);
        binding.tvDevelopUser.setOnClickListener(this);
        binding.tvWarningUser.setOnClickListener(this);
        binding.tvIntegral.setOnClickListener(this);
        binding.tvActivityRewards.setOnClickListener(this);
        binding.tvRecommendRewards.setOnClickListener(this);
        binding.tvCommissionRewards.setOnClickListener(this);
        binding.tvReserve.setOnClickListener(this);
        binding.tvReserveGift.setOnClickListener(this);
        binding.tvWalletNumber.setOnClickListener(this);
        binding.tvChannelRewards.setOnClickListener(this);
        binding.tvStatistics.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every case except the wallet first requires isLogined. Statistics, channel, activity,
        // recommend and commission rewards also require isPayYytUserNoAgent, which is given the
        // fragment manager; a failed check opens nothing.
        switch (v.getId()) {
            case R.id.tvIntegral://易信度
                if (MyAppUtils.isLogined(getContext())) {
                    startActivity(new Intent(getContext(), IntegralHistoryActivity.class));
                }
                break;
            case R.id.tvWalletNumber://象钱包
                startActivity(new Intent(getContext(), WalletActivity.class));
                break;
            case R.id.tvWarningUser://预警用户
                if (MyAppUtils.isLogined(getContext())) {
                    startActivity(new Intent(getContext(), WarningUserActivity.class));
                }
                break;
            case R.id.tvStatistics://客户统计
                if (MyAppUtils.isLogined(getContext()) && MyAppUtils.isPayYytUserNoAgent(getContext(), getFragmentManager())) {
                    startActivity(new Intent(getContext(), StatisticsActivity.class));
                }
                break;
            case R.id.tvChannelRewards://渠道奖励金提现
                if (MyAppUtils.isLogined(getContext()) && MyAppUtils.isPayYytUserNoAgent(getContext(), getFragmentManager())) {
                    startActivity(new Intent(getContext(), ChannelRewardsActivity.class));
                }
                break;
            case R.id.tvActivityRewards://活动积分奖励金提现
                if (MyAppUtils.isLogined(getContext()) && MyAppUtils.isPayYytUserNoAgent(getContext(), getFragmentManager())) {
                    startActivity(new Intent(getContext(), ActivityIncomeActivity.class));
                }
                break;
            case R.id.tvRecommendRewards://推荐奖金提现
                if (MyAppUtils.isLogined(getContext()) && MyAppUtils.isPayYytUserNoAgent(getContext(), getFragmentManager())) {
                    // The sticky event is posted before the launch so RewardWithdrawCashActivity
                    // can pick up the "A" code once it subscribes.
                    EventBus.getDefault().postSticky(new ToRewardWithdrawCashEntity("A"));
                    startActivity(new Intent(getContext(), RewardWithdrawCashActivity.class));
                }
                break;
            case R.id.tvCommissionRewards://佣金提现
                if (MyAppUtils.isLogined(getContext()) && MyAppUtils.isPayYytUserNoAgent(getContext(), getFragmentManager())) {
                    startActivity(new Intent(getContext(), BusinessIncomeActivity.class));
                }
                break;
            case R.id.tvReserve://备付金
                if (MyAppUtils.isLogined(getContext())) {
                    // "A" here and "B" for the gift label below are the same codes getReserveData
                    // matches against accountType.
                    WebReserveActivity.start(getContext(),"A");
                }
                break;
            case R.id.tvDevelopBusinessHall://发展营业厅
                if (MyAppUtils.isLogined(getContext())) {
                    // The flag is false for the business hall and true for users below; the cached
                    // count goes along as is, null when the account request failed.
                    EventBus.getDefault().postSticky(new ToMyBusinessHallEntity(developBusinessHall, false));
                    startActivity(new Intent(getContext(), DevelopBusinessHallActivity.class));
                }
                break;
            case R.id.tvDevelopUser://发展用户
                if (MyAppUtils.isLogined(getContext())) {
                    EventBus.getDefault().postSticky(new ToMyBusinessHallEntity(developUser, true));
                    startActivity(new Intent(getContext(), DevelopUserActivity.class));
                }
                break;

            case R.id.tvReserveGift://赠送专项备付金
                if (MyAppUtils.isLogined(getContext())) {
                    WebReserveActivity.start(getContext(),"B");
                }
                break;
        }
    }

    /**
     * 根据位置获取url
     */
    private void getWebURL(String address) {
        // Uses only the first entry of newsList. Show type "A" opens WebActivity with its toUrl;
        // any other type opens it with inline contents. An empty url or contents opens nothing,
        // and an empty title is replaced by "". The cast means the host activity must be an
        // RxAppCompatActivity.
        HttpUtils.getWebURL(address, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<WebURLEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> rvalue) {
                if (rvalue.getResult() != null && rvalue.getResult().getNewsList().size() != 0) {
                    if ("A".equals(rvalue.getResult().getNewsList().get(0).getShowType())) {
                        if (TextUtils.isEmpty(rvalue.getResult().getNewsList().get(0).getToUrl())) {
                            return;
                        }
                        // Arguments are title, url, the true url flag and empty contents; the else
                        // branch mirrors this with an empty url, false and the contents.
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(rvalue.getResult().getNewsList().get(0).getRname()) ? "" : rvalue.getResult().getNewsList().get(0).getRname(), rvalue.getResult().getNewsList().get(0).getToUrl(), true, ""));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    } else {
                        if (TextUtils.isEmpty(rvalue.getResult().getNewsList().get(0).getContents())) {
                            return;
                        }
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(rvalue.getResult().getNewsList().get(0).getRname()) ? "" : rvalue.getResult().getNewsList().get(0).getRname(), "", false, rvalue.getResult().getNewsList().get(0).getContents()));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> rvalue, String rcode, String rmsg) {
                // A failed request only shows a toast; no screen is opened.
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });
    }

    /**
     * 获取账户上的数据
     */
    private void getAccountData() {
        // Non-CRM path. A successful result refreshes every label and both cached develop counts
        // in one pass.
        HttpUtils.getAccountData(this, new DefaultObserver<Response<AccountEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<AccountEntity> response) {
                if (response.getResult() != null) {
                    developBusinessHall = response.getResult().getDepentYyt();
                    developUser = response.getResult().getDepentUser();
                    binding.tvDevelopBusinessHall.setText(response.getResult().getDepentYyt() + "厅");//我的业务厅
                    binding.tvDevelopUser.setText(response.getResult().getDepentUser() + "户");//我的用户
                    binding.tvWarningUser.setText(response.getResult().getDepentArrear() + "户");//欠费用户
                    binding.tvIntegral.setText(response.getResult().getExcreditValue() + "分");//易信度说明
                    // double2String formats each amount before the "元" suffix is added; the counts
                    // above are joined without formatting.
                    binding.tvActivityRewards.setText("未提现 " + StringUtils.double2String(response.getResult().getDpendEAward()) + "元");//活动积分奖励金
                    binding.tvRecommendRewards.setText("未提现 " + StringUtils.double2String(response.getResult().getDpendAAward()) + "元");//推荐奖励金
                    binding.tvCommissionRewards.setText("未提现 " + StringUtils.double2String(response.getResult().getDpendBAward()) + "元");//佣金提现
                    binding.tvChannelRewards.setText("未提现 " + StringUtils.double2String(response.getResult().getDpendAAward()) + "元");//渠道奖励金,用A的奖励金数据
                    binding.tvWalletNumber.setText(StringUtils.double2String(response.getResult().getWalletFee()) + "元");//象钱包余额
                } else {
                    // A null result shows a toast only; the labels and cached counts keep their
                    // earlier values.
                    ToastUtils.showShortToast(getContext(), "用户信息加载失败!请稍后再试!");
                }
            }

            // On failure the labels keep their previous text; the cached develop counts are cleared.
            @Override
            public void onRequestResultFail(Response<AccountEntity> response, String rcode, String rmsg) {
                developBusinessHall = null;
                developUser = null;
            }
        });
    }

    /**
     * 获取备付金信息
     */
    private void getReserveData() {
        // Fills the two reserve labels and copies the same amounts into the ReserveUtils singleton
        // so other screens can read them.
        HttpUtils.getReserveData(this, new DefaultObserver<Response<ReserveEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<ReserveEntity> response) {
                // Only entries with account type "A" or "B" are used; others are skipped. For
                // example, entries A with 50 and B with 10 give "50元" and "10元". If one type is
                // absent, its label keeps its previous text.
                if (response.getResult() != null && response.getResult().getDeptAccountInfo() != null && response.getResult().getDeptAccountInfo().getDeptAccountList().size() > 0) {
                    for (ReserveEntity.DeptAccountInfoBean.DeptAccountListBean value : response.getResult().getDeptAccountInfo().getDeptAccountList()) {
                        if (TextUtils.equals("A", value.getAccountType())) {
                            binding.tvReserve.setText(value.getResidueAmount() + "元");
                            ReserveUtils.getInstance().setNumber(value.getResidueAmount());
                        } else if (TextUtils.equals("B", value.getAccountType())) {
                            binding.tvReserveGift.setText(value.getResidueAmount() + "元");
                            ReserveUtils.getInstance().setNumberGift(value.getResidueAmount());
                        }
                    }
                } else {
                    // Missing data shows zero on both labels, but the values held in ReserveUtils
                    // are left as they were.
                    binding.tvReserve.setText("0元");
                    binding.tvReserveGift.setText("0元");
                }
            }

            @Override
            public void onRequestResultFail(Response<ReserveEntity> response, String rcode, String rmsg) {
                binding.tvReserve.setText("0元");
                binding.tvReserveGift.setText("0元");
            }
        });

    }

    /**
     * 获取可开发用户的个数
     */
    private void getDevelopUserData() {
        // CRM path: the result string is the develop-user count itself and becomes the new cached
        // value.
        HttpUtils.getDevelopUserData(this, new DefaultObserver<Response<String>>() {
            @Override
            public void onRequestResultSuccess(Response<String> response) {
                developUser = response.getResult();
                binding.tvDevelopUser.setText(developUser + "户");
            }

            @Override
            public void onRequestResultFail(Response<String> response, String rcode, String rmsg) {
                // On failure the label shows "0户" while developUser keeps its earlier value.
                binding.tvDevelopUser.setText("0" + "户");
            }
        });
    }

    /**
     * Decision order: an is139 user gets the empty view and no request. A logged-in user gets the
     * content view, data loaded by isCrm, the reserve title set by isAgent and section visibility
     * set below. A logged-out user gets the content view with the wallet hidden and no request.
     */
    private void refresh() {
        if (binding == null) {
            return;
        }
        if (UserDataManager.getInstance().is139()) {
            binding.vEmpty.setVisibility(View.VISIBLE);
            binding.vContent.setVisibility(View.GONE);
        } else {
            if (MyAppUtils.isLogined(getContext())) {
                binding.vEmpty.setVisibility(View.GONE);
                binding.vContent.setVisibility(View.VISIBLE);
                // CRM users load only the develop-user count; the other labels are not filled by
                // this path.
                if (UserDataManager.getInstance().isCrm()) {
                    getDevelopUserData();//string元素返回的是发展的可开发用户
                } else {
                    getAccountData();
                    getReserveData();
                }
                // Only the reserve section title depends on isAgent; the figures loaded are the
                // same.
                if (MyAppUtils.isAgent()) {
                    binding.tvReserveTitle.setText("备付金管理");
                } else {
                    binding.tvReserveTitle.setText("我的备付金");
                }


                // isCrm is checked again here, so CRM users see only the develop-user part of the
                // content; every other section listed is hidden.
                if (UserDataManager.getInstance().isCrm()) {
                    binding.vDevelopBusinessHallParent.setVisibility(View.GONE);
                    binding.vWarningUserParent.setVisibility(View.GONE);
                    binding.vIncomeParent.setVisibility(View.GONE);
                    binding.vWalletParent.setVisibility(View.GONE);
                    binding.vReserveParent.setVisibility(View.GONE);
                } else {
                    binding.vDevelopBusinessHallParent.setVisibility(View.VISIBLE);
                    binding.vWarningUserParent.setVisibility(View.VISIBLE);
                    // vIncomeParent, vWalletParent and vReserveParent are shown unless the user is
                    // a ChangYou user.
                    if (MyAppUtils.isChangYou()) {
                        //隐藏奖励金模块，隐藏象钱包模块，隐藏备付金模块
                        binding.vIncomeParent.setVisibility(View.GONE);
                        binding.vWalletParent.setVisibility(View.GONE);
                        binding.vReserveParent.setVisibility(View.GONE);
                    } else {
                        binding.vIncomeParent.setVisibility(View.VISIBLE);
                        binding.vWalletParent.setVisibility(View.VISIBLE);
                        binding.vReserveParent.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Only the wallet section is hidden here; the other sections keep whatever
                // visibility and text an earlier logged-in refresh gave them.
                binding.vWalletParent.setVisibility(View.GONE);
                binding.vEmpty.setVisibility(View.GONE);
                binding.vContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Nothing is paused or cancelled when the tab is hidden; requests already sent still complete
     * and update the labels.
     */
    @Override
    public void onTabInvisible() {

    }
}
