/*
 * Shows the "my" tab: a login prompt when no user is logged in, otherwise a profile header,
 * development and income counters and a four-column grid of feature shortcuts. Each onResume
 * re-reads UserDataManager, redraws the header through changeView and, for logged-in users,
 * rebuilds the grid and requests account figures from the server. The account kind (isCrm, agent,
 * isChangYou, pay flag) decides which header text, counters and grid entries appear. Grid taps
 * copy or share recommendation codes, fetch a web page description, or start an activity, passing
 * data to the next screen through sticky EventBus events. Logging out clears the stored session
 * and redraws the page in the logged-out state.
 */
package com.miviza.module.my;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.activity.AboutActivity;
import com.miviza.activity.FeedbackActivity;
import com.miviza.activity.HelpCenterActivity;
import com.miviza.activity.MessageCenterActivity;
import com.miviza.activity.MyNumberSegmentActivity;
import com.miviza.activity.NewsListActivity;
import com.miviza.activity.UserInfoActivity;
import com.miviza.activity.WebActivity;
import com.miviza.adapter.HomeMyFeaturesAdapter;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentNewHomeMyBinding;
import com.miviza.dialog.ShareDialog;
import com.miviza.entity.AccountEntity;
import com.miviza.entity.HomeMyFeaturesEntity;
import com.miviza.entity.MoreUserInfoEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToNewsListEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.listener.TabVisible;
import com.miviza.module.MainActivity;
import com.miviza.module.accountNumber.login.DelectAccountActivity;
import com.miviza.module.accountNumber.login.LoginActivity;
import com.miviza.module.my.account.AccountInfoUpdateActivity;
import com.miviza.request.CustomObserver;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UnitTransformUtils;
import com.miviza.utils.UserDataManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的，未登录显示登录
 * <p>
 * 已登录
 * 营业厅：有 分享推荐码
 */

public class HomeNewMyFragment extends BaseFragment implements View.OnClickListener, TabVisible {

    /**
     * Host screen used for the tab red dot; it stays null when the fragment sits in any other
     * activity, which is why every use is null-checked.
     */
    private MainActivity activity;
    /**
     * View binding created in getLayoutID; every other method reaches views through it, so it must
     * be set before initView and initData run.
     */
    private FragmentNewHomeMyBinding binding;
    /**
     * Grid adapter; its list is replaced as a whole by setAdapterDate and changed in place by
     * showMsgCount.
     */
    private HomeMyFeaturesAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // changeView runs on every resume, not only the first, so a login or logout done in
        // another activity shows when the user comes back to this tab.
        changeView();
        if (UserDataManager.getInstance().isLogined()) {
            // The grid is rebuilt here as well as in initAdapter because the account kind may
            // differ after a new login; getAccountData then fills the counters that changeView has
            // just reset to 0.
            setAdapterDate();
            getAccountData();//账户信息
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOutLogin://退出登录
                outLogin();
                break;
            case R.id.btnDelectAccount://注销账户
                Intent intent = new Intent(getContext(), DelectAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.ivEditUserInfo://编辑用户信息
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case R.id.ivYytTypeHelp:
                showTypePopupWindow();
                break;
            case R.id.tvIncomeHelp:
                showIncomePopupWindow();
                break;
            case R.id.vCrmLoginParent:
                // The boolean is passed straight to LoginActivity.start: true for the
                // vCrmLoginParent entry, false for the phone entry.
                LoginActivity.start(getContext(), true);
                break;
            case R.id.vPhoneLoginParent:
                LoginActivity.start(getContext(), false);
                break;
        }
    }

    @Override
    public Object getLayoutID() {
        binding = FragmentNewHomeMyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        initAdapter();
        if (getActivity() instanceof MainActivity)
            activity = (MainActivity) getActivity();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All clicks go to the single onClick switch; a view not registered here never reaches it.
        binding.ivEditUserInfo.setOnClickListener(this);
        binding.ivYytTypeHelp.setOnClickListener(this);
        binding.tvIncomeHelp.setOnClickListener(this);
        binding.btnOutLogin.setOnClickListener(this);
        binding.btnDelectAccount.setOnClickListener(this);
        binding.vPhoneLoginParent.setOnClickListener(this);
        binding.vCrmLoginParent.setOnClickListener(this);
    }

    private void initAdapter() {
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // The adapter starts with no data; setAdapterDate supplies the list once a user is logged
        // in.
        adapter = new HomeMyFeaturesAdapter(getContext(), R.layout.item_home_my_features, null);
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // HomeNewMyFragment.this is needed because the callback parameter named adapter
                // hides the field.
                HomeMyFeaturesEntity entity = (HomeMyFeaturesEntity) HomeNewMyFragment.this.adapter.getData().get(position);
                // Recommendation-code entries branch on their display name: the client code entry
                // copies getYytCodeC to the clipboard, every other code entry opens ShareDialog.
                if (entity.isRecommendCode()) {
                    if (TextUtils.equals("客户端推荐码", entity.getName()))
                        copyRecommendCode(UserDataManager.getInstance().getLoginData().getYytCodeC(), "复制成功，可以发给朋友们了");
                    else
                        new ShareDialog().show(getFragmentManager(), "ShareDialogFragment");
                } else if (entity.isWebisWeb()) {//进入地址
                    // Web entries carry only a sign; the address or rich text is fetched by
                    // getWebURL before any screen opens.
                    getWebURL(entity.getWebSign());
                } else {
                    // Entries without a target activity do nothing on tap.
                    if (entity.getActivity() != null) {
                        Intent intent = new Intent(getContext(), entity.getActivity());
                        // Both news entries open NewsListActivity; the sticky ToNewsListEntity,
                        // posted before startActivity, is held by EventBus for subscribers that
                        // register later, carrying H for industry news or Q for company news.
                        if ("行业信息".equals(entity.getName()))
                            EventBus.getDefault().postSticky(new ToNewsListEntity("H"));
                        else if ("企业新闻".equals(entity.getName()))
                            EventBus.getDefault().postSticky(new ToNewsListEntity("Q"));
                        startActivity(intent);
                    }
                }
            }
        });
        // Fills the grid at creation only when logged in; a logged-out user sees vNotLogin and the
        // grid stays empty.
        if (UserDataManager.getInstance().isLogined())
            setAdapterDate();
    }

    /**
     * 切换显示模式
     */
    private void changeView() {
        if (UserDataManager.getInstance().isLogined()) {
            binding.vNotLogin.setVisibility(View.GONE);
            binding.vContentParent.setVisibility(View.VISIBLE);
            binding.ivEditUserInfo.setVisibility(View.VISIBLE);
            // isCrm accounts get a reduced header: no development counters, no delete-account or
            // edit buttons, and the type line shows the department name over the sales channel,
            // online when getChannelType is A and offline for anything else, including null.
            if (UserDataManager.getInstance().isCrm()) {
                binding.vDevelopTitleParent.setVisibility(View.GONE);
                binding.vDevelopContentParent.setVisibility(View.GONE);
                binding.btnDelectAccount.setVisibility(View.GONE);
                binding.tvTitle.setText("我的营业厅");
                binding.ivEditUserInfo.setVisibility(View.GONE);
                binding.tvYytName.setText(UserDataManager.getInstance().getLoginData().getLoginName());

                binding.ivType.setVisibility(View.GONE);
                binding.ivYytTypeHelp.setVisibility(View.GONE);
                binding.tvYytType.setText(UserDataManager.getInstance().getLoginData().getDepartmentName() +
                        "\n" +
                        (TextUtils.equals(
                                UserDataManager.getInstance().getLoginData().getChannelType(), "A")
                                ? "销售渠道:线上" : "销售渠道:线下"));
            } else {
                binding.vDevelopTitleParent.setVisibility(View.VISIBLE);
                binding.vDevelopContentParent.setVisibility(View.VISIBLE);
                binding.btnDelectAccount.setVisibility(View.VISIBLE);
                binding.ivEditUserInfo.setVisibility(View.VISIBLE);
                binding.ivType.setVisibility(View.VISIBLE);
                // Agent accounts get no delete-account button here; hall accounts do.
                if (MyAppUtils.isAgent()) {
                    //1.丰信代理商显示不同的View
                    loadAgentView();
                    binding.btnDelectAccount.setVisibility(View.GONE);
                } else {
                    //2.营业厅显示不同的View
                    loadYytView();
                    binding.btnDelectAccount.setVisibility(View.VISIBLE);
                }
                //3.如果是运营后台
                if (MyAppUtils.isChangYou()) {
                    binding.btnDelectAccount.setVisibility(View.GONE);
                    binding.tvIncome.setVisibility(View.GONE);
                    binding.vIncomeParent.setVisibility(View.GONE);
                }
            }
        } else {
            // Only the login prompt is visible; ivEditUserInfo is hidden explicitly because a
            // logged-in branch may have shown it earlier.
            binding.vNotLogin.setVisibility(View.VISIBLE);
            binding.vContentParent.setVisibility(View.GONE);
            binding.ivEditUserInfo.setVisibility(View.GONE);
            binding.tvTitle.setText("我的移动营业厅");
        }
    }

    /**
     * 加载 丰信view
     */
    private void loadAgentView() {
        // Counters are reset to 0 and only overwritten when getAccountData gets a response, so a
        // failed request leaves 0 on screen rather than the previous user's figures.
        binding.tvTitle.setText("我的丰信");
        binding.tvYytName.setText(UserDataManager.getInstance().getLoginData().getUserName());
        binding.ivType.setImageResource(R.drawable.icon_new_my_type_agent);
        binding.ivYytTypeHelp.setVisibility(View.INVISIBLE);
        binding.tvYytType.setText("丰信代理商");
        binding.tvDevelopmentYyt.setText("0");
        binding.tvDevelopmentUser.setText("0");
        binding.tvIncome.setText("0");
    }

    /**
     * 加载 营业厅 view
     */
    private void loadYytView() {
        binding.tvTitle.setText("我的移动营业厅");
        binding.tvYytName.setText(UserDataManager.getInstance().getLoginData().getUserName());
        // B marks an experience hall, which shows the type help icon; any other pay flag,
        // including null, counts as a purchased hall and hides the icon while keeping its space
        // (INVISIBLE).
        if ("B".equals(UserDataManager.getInstance().getLoginData().getPayFlag())) {
            binding.tvYytType.setText("体验营业厅");
            binding.ivType.setImageResource(R.drawable.icon_new_my_type_yyt);
            binding.ivYytTypeHelp.setVisibility(View.VISIBLE);
        } else {
            binding.tvYytType.setText("移动营业厅");
            binding.ivType.setImageResource(R.drawable.icon_new_my_type_yyt_purchased);
            binding.ivYytTypeHelp.setVisibility(View.INVISIBLE);
        }
        binding.tvDevelopmentYyt.setText("0");
        binding.tvDevelopmentUser.setText("0");
        binding.tvIncome.setText("0");
    }

    /**
     * 设置功能列表
     */
    private void setAdapterDate() {
        // The order of the adds is the order in the grid. Example: a hall account that is not
        // isCrm, not agent, not isChangYou and has a client code gets nine entries, share code,
        // client code, notice, industry news, company news, feedback, help, about and account
        // update, laid out in rows of 4, 4 and 1.
        List<HomeMyFeaturesEntity> list = new ArrayList<>();
        //1.运营后台及秒杀促销活动运营后台账号不显示 分享推荐码
        if (!(MyAppUtils.isChangYou() || UserDataManager.getInstance().isCrm())) {
            HomeMyFeaturesEntity recommendYYT = new HomeMyFeaturesEntity(R.drawable.icon_new_my_share, "分享推荐码", true);
            recommendYYT.setRecommendCode(UserDataManager.getInstance().getLoginData().getYytCode());
            list.add(recommendYYT);
        }

        if (!MyAppUtils.isAgent()) {//代理商层级不存在
            // The client code entry appears only for non-agent accounts with a non-empty
            // getYytCodeC, the same value the tap handler copies.
            if (!TextUtils.isEmpty(UserDataManager.getInstance().getLoginData().getYytCodeC())) {
                HomeMyFeaturesEntity recommendClient = new HomeMyFeaturesEntity(R.drawable.icon_new_my_recommend_code, "客户端推荐码", true);
                recommendClient.setRecommendCode(UserDataManager.getInstance().getLoginData().getYytCodeC());
                list.add(recommendClient);
            }
        }
        //2.秒杀促销活动运营后台账号不显示通知
        if (!UserDataManager.getInstance().isCrm())
            list.add(new HomeMyFeaturesEntity(R.drawable.icon_new_my_notice, "通知", MessageCenterActivity.class, true, 0));

        //3.行业信息 企业新闻
        list.add(new HomeMyFeaturesEntity(R.drawable.icon_new_my_industry_news, "行业信息", NewsListActivity.class));
        list.add(new HomeMyFeaturesEntity(R.drawable.icon_new_my_corporate_news, "企业新闻", NewsListActivity.class));

        //4.秒杀促销活动运营后台账号不显示 意见反馈 帮助中心
        if (!UserDataManager.getInstance().isCrm()) {
            list.add(new HomeMyFeaturesEntity(R.drawable.icon_new_my_feedback, "意见反馈", FeedbackActivity.class));
            list.add(new HomeMyFeaturesEntity(R.drawable.icon_new_my_help_centre_, "帮助中心", HelpCenterActivity.class));
        }

        //5.关于
        list.add(new HomeMyFeaturesEntity(R.drawable.icon_new_my_about, "关于", AboutActivity.class));

        //5.只有丰信代理商才显示 我的号段
        if (!MyAppUtils.isChangYou()) {
            // My number segment appears only for agents that are neither isCrm nor isChangYou;
            // such an agent gets eight entries, filling exactly two rows.
            if (MyAppUtils.isAgent() && !UserDataManager.getInstance().isCrm())//代理商层级存在
                list.add(new HomeMyFeaturesEntity(R.drawable.icon_my_number_segment, "我的号段", MyNumberSegmentActivity.class));
        }

        //5.秒杀促销活动运营后台账号和代理商不显示 账户信息更新
        if (!MyAppUtils.isChangYou()) {
            // Account update is the mirror case: only non-agent, non-isCrm, non-isChangYou
            // accounts get it, so no account sees both it and the number segment entry.
            if (!MyAppUtils.isAgent() && !UserDataManager.getInstance().isCrm())
                list.add(new HomeMyFeaturesEntity(R.drawable.icon_new_my_info_updata, "账户信息更新", AccountInfoUpdateActivity.class));
        }

        // setNewData replaces the whole list, so calling this again on each resume does not
        // duplicate entries.
        adapter.setNewData(list);

    }

    /**
     * 获取用户信息
     */
    private void getAccountData() {
        // isCrm accounts skip both requests, matching their header that has no counters; for the
        // rest, one request fills development counts and the other the message count and income.
        if (!UserDataManager.getInstance().isCrm()) {
            HttpUtils.getAccountData(this, new DefaultObserver<Response<AccountEntity>>(getContext()) {
                @Override
                public void onRequestResultSuccess(Response<AccountEntity> response) {
                    // A response with no result body shows a toast; a failed request is ignored
                    // and leaves the counters at the 0 set by changeView.
                    if (response.getResult() != null) {
                        // Empty or null server values show 0 rather than a blank counter.
                        if (TextUtils.isEmpty(response.getResult().getDepentYyt()))
                            binding.tvDevelopmentYyt.setText("0");
                        else
                            binding.tvDevelopmentYyt.setText(response.getResult().getDepentYyt());

                        if (TextUtils.isEmpty(response.getResult().getDepentUser()))
                            binding.tvDevelopmentUser.setText("0");
                        else
                            binding.tvDevelopmentUser.setText(response.getResult().getDepentUser());

                    } else
                        ToastUtils.showShortToast(getContext(), "用户信息加载失败!请稍后再试!");
                }

                @Override
                public void onRequestResultFail(Response<AccountEntity> response, String resultCode, String resultMessage) {

                }
            });


            // getMoreUserInfo takes an RxAppCompatActivity, so the host must be one or the cast
            // throws ClassCastException.
            HttpUtils.getMoreUserInfo(((RxAppCompatActivity) getActivity()), new CustomObserver<Response<MoreUserInfoEntity>>() {
                @Override
                public void onRequestResultSuccess(Response<MoreUserInfoEntity> response) {
                    // The unread count goes both to the notice grid entry and to the MainActivity
                    // red dot; income is formatted by StringUtils.double2String.
                    showMsgCount(response.getResult().getSumInform());
                    binding.tvIncome.setText(StringUtils.double2String(response.getResult().getSumIncome()));
                }


                @Override
                public void onRequestResultFail(Response<MoreUserInfoEntity> response, String resultCode, String resultMessage) {

                }
            });
        }

    }

    /**
     * 加载内容
     */
    private void getWebURL(String typeID) {
        HttpUtils.getWebURL(typeID, this, new DefaultObserver<Response<WebURLEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                // Only the first item of getNewsList is used; a null result or empty list ends
                // without any message.
                if (response.getResult() == null || response.getResult().getNewsList().size() == 0) {
                    return;
                } else {
                    // Show type A means an external link: WebActivity gets the URL with the flag
                    // true and empty content; any other type sends the rich text from getContents
                    // with flag false and an empty URL. Either way a null or empty getRname
                    // becomes an empty title, and an empty URL or body stops without opening
                    // anything.
                    if (TextUtils.equals("A", response.getResult().getNewsList().get(0).getShowType())) {
                        //显示外链接界面
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) {
                            return;
                        } else {
                            // The sticky event is posted before startActivity so EventBus already
                            // holds it when WebActivity can first subscribe.
                            EventBus.getDefault().postSticky(new ToWebEntity(
                                    TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? ""
                                            : response.getResult().getNewsList().get(0).getRname(),
                                    response.getResult().getNewsList().get(0).getToUrl(),
                                    true, ""));
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        //显示富文本
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                            return;
                        } else {
                            EventBus.getDefault().postSticky(new ToWebEntity(
                                    TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? ""
                                            : response.getResult().getNewsList().get(0).getRname(), "", false,
                                    response.getResult().getNewsList().get(0).getContents()));
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String resultCode, String resultMessage) {
                // Only a failed request gets a toast; an empty but successful response opens and
                // shows nothing.
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });

    }

    /**
     * 复制推荐码
     */
    private void copyRecommendCode(String code, String toast) {
        // Uses the clipboard service of the host activity, so the fragment must be attached;
        // setText replaces whatever the clipboard held.
        ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);//复制
        clip.setText(code);
        ToastUtils.showShortToast(getActivity(), toast);
    }

    /**
     * 退出登录
     */
    private void outLogin() {
        // Cancel only closes the dialog; confirm clears the session.
        DialogUtils.selectDialog(getContext(), "是否退出登录", 17, "取消", "确定", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The in-memory login, the saved TOKEN and the number preemption cache are
                        // cleared before changeView, so its isLogined check already sees the
                        // logged-out state and shows vNotLogin.
                        UserDataManager.getInstance().logout();
                        SharedPreferencesUtils.removeData(getContext(), "TOKEN");
                        PhoneNumberPreemptionManager.getInstance().clear();
                        changeView();
                        if (activity != null) {
                            // Zero clears the red dot count left from the logged-out user.
                            activity.showRedDot(0);
                        }
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * 营业厅类型 提示
     */
    private void showTypePopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_my_hint_type, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        //1.计算布局偏移量
        int pageOffUset = binding.ivYytTypeHelp.getMeasuredWidth();
        int popupWindowOffUset = UnitTransformUtils.dp2px(getContext(), 110);//110为popupwindows内容布局的固定宽
        // Centres the popup under the icon: half the icon width minus half the fixed 110dp popup
        // width. Example: an icon measured at 60 px on a 3x screen (110dp = 330 px) gives 30 - 165
        // = -135, moving the popup 135 px left; an icon not yet measured reads 0 and shifts it
        // further left.
        int offUset = pageOffUset / 2 - popupWindowOffUset / 2;
        mPopupWindow.showAsDropDown(binding.ivYytTypeHelp, offUset, 0);
    }

    /**
     * 营业厅收益 提示
     */
    private void showIncomePopupWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_my_hint_income, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        //1.计算布局偏移量
        int pageOffUset = binding.tvIncomeHelp.getMeasuredWidth();
        int popupWindowOffUset = UnitTransformUtils.dp2px(getContext(), 110);//110为popupwindows内容布局的固定宽
        // Same centring as showTypePopupWindow, measured against tvIncomeHelp instead.
        int offUset = pageOffUset / 2 - popupWindowOffUset / 2;
        mPopupWindow.showAsDropDown(binding.tvIncomeHelp, offUset, 0);
    }

    /**
     * 设置通知条数
     *
     * @param count
     */
    private void showMsgCount(int count) {
        // Only the first entry with isMsg true gets the count; if none exists the grid is still
        // refreshed and the red dot still updated.
        for (HomeMyFeaturesEntity entity : adapter.getData()) {
            if (entity.isMsg()) {
                entity.setMsgCount(count);
                break;
            }
        }
        // notifyDataSetChanged is needed because the entity was changed in place, not through the
        // adapter.
        adapter.notifyDataSetChanged();
        if (activity != null) {
            activity.showRedDot(count);
        }
    }

    @Override
    public void onTabVisible() {

    }

    @Override
    public void onTabInvisible() {

    }
}
