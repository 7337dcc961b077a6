/*
 * Runs the home screen. It loads an ad banner once when the view is set up, then on every start
 * shows one of two panels. Logged-in agents get a stats panel and a message list; everyone else
 * gets a two-column grid of recommended phone numbers, with a "change batch" button that pages
 * through them. Every move to another screen first posts a sticky EventBus event carrying its data
 * and then starts the activity, so the target can read that event when it is created. All network
 * calls go through HttpUtils with DefaultObserver callbacks. The `page` field links the grid
 * setup, its paging request and the change-batch click.
 */
package com.miviza.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.activity.DevelopBusinessHallActivity;
import com.miviza.activity.DevelopUserActivity;
import com.miviza.activity.HomeMoreActivity;
import com.miviza.activity.HomeSearchActivity;
import com.miviza.activity.SubordinateGoodNumberManagerActivity;
import com.miviza.activity.SuperiorGoodNumberManagerActivity;
import com.miviza.activity.WarningUserActivity;
import com.miviza.activity.WebActivity;
import com.miviza.adapter.GlideImageLoader;
import com.miviza.adapter.HomeMessageAdapter;
import com.miviza.adapter.HomeRecommendPhoneNumberAdapter;
import com.miviza.base.BaseFragment;
import com.miviza.entity.AdvertisingPhotoEntity;
import com.miviza.entity.HomeRecommendEntity;
import com.miviza.entity.MessageEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.PhoneNumberOccupyEntity;
import com.miviza.eventbusEntity.ToMyBusinessHallEntity;
import com.miviza.eventbusEntity.ToPhoneNumberListEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.module.open_car.OpenCardNewActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.RequestConstant;
import com.miviza.request.Response;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View fields are filled by HomeFragment_ViewBinding and become null after unbind, which is why
 * async callbacks that touch them may find them gone.
 */
public class HomeFragment extends BaseFragment {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llSuperior)
    LinearLayout llSuperior;
    @BindView(R.id.tvDevelopBusinessHall)
    TextView tvDevelopBusinessHall;
    @BindView(R.id.tvDevelopUser)
    TextView tvDevelopUser;
    @BindView(R.id.tvWarningUser)
    TextView tvWarningUser;
    @BindView(R.id.rvMessageList)
    RecyclerView rvMessageList;
    @BindView(R.id.llSubordinate)
    LinearLayout llSubordinate;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rvRecommendPhoneNumberList)
    RecyclerView rvRecommendPhoneNumberList;

    /**
     * 1-based page to request next for the recommended grid. initPhoneNumberAdapter resets it to
     * 1, and each successful response advances it, wrapping back to 1 once the server's total page
     * count is reached.
     */
    private int page;
    private HomeRecommendPhoneNumberAdapter phoneNumberAdapter;
    private HomeMessageAdapter messageAdapter;
    /**
     * Kept so initViewListener can detach the watcher it added on the previous onStart before
     * adding a new one. Without that, every return to this fragment would stack another watcher on
     * the search box.
     */
    private TextWatcher searchWatcher;

    @Override
    public Object getLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The banner is fetched here rather than in onStart, so returning to the fragment does not
        // reload the ads.
        getAdvertisingPhoto();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        initViewListener();
        // Logged-in agents get the message panel. Logged-in non-agents and logged-out users both
        // get the number grid; only the title differs: a welcome plus the user name, or a fixed
        // title.
        if (UserDataManager.getInstance().isLogined()) {
            tvTitle.setText(" 欢迎，" + UserDataManager.getInstance().getLoginData().getUserName());
            if (MyAppUtils.isAgent()) {
                initMessageAdapter();
            }else {
                initPhoneNumberAdapter();
            }
        }else{
            tvTitle.setText("移动营业厅");
            initPhoneNumberAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play is paired with onPause, so the banner only cycles while the fragment is in the
        // foreground.
        banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    private void initMessageAdapter() {
        llSuperior.setVisibility(View.VISIBLE);
        // With vertical scrolling off and auto-measure on, the list measures to its full content
        // height instead of scrolling on its own.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setAutoMeasureEnabled(true);
        rvMessageList.setLayoutManager(manager);
        // The adapter starts with no data; getAgentMessageDate fills it when its request succeeds.
        messageAdapter = new HomeMessageAdapter(getContext(), R.layout.item_recommend_business_hall_home, null);
        rvMessageList.setAdapter(messageAdapter);
        getAgentMessageDate();
    }

    private void initPhoneNumberAdapter() {
        // Reset so each rebuild of the grid, on every onStart, begins from the first page.
        page = 1;
        llSubordinate.setVisibility(View.VISIBLE);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setAutoMeasureEnabled(true);
        rvRecommendPhoneNumberList.setLayoutManager(manager);
        phoneNumberAdapter = new HomeRecommendPhoneNumberAdapter(getContext(), R.layout.item_home_recommend, null);
        rvRecommendPhoneNumberList.setAdapter(phoneNumberAdapter);
        phoneNumberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped number is only reserved when the login check passes.
                if (MyAppUtils.isLogined(getContext())) {
                    PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item = phoneNumberAdapter.getItem(position);
                    submitPhoneNumberOccupy(item);
                }
            }
        });
        getHomeRecommendList();
    }

    private void getAdvertisingPhoto() {
        HttpUtils.getAdvertisingPhoto(this, new DefaultObserver<Response<AdvertisingPhotoEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<AdvertisingPhotoEntity> response) {
                // An empty ad list leaves the banner unconfigured and never started.
                if (response.getResult().getNewsList().size() != 0) {
                    setBanner(response.getResult().getNewsList());
                }
            }

            @Override
            public void onRequestResultFail(Response<AdvertisingPhotoEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    private void getHomeRecommendList() {
        // Casting the host activity requires it to be an RxAppCompatActivity; any other host
        // throws ClassCastException here.
        HttpUtils.getHomeRecommendList(page, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<HomeRecommendEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<HomeRecommendEntity> response) {
                if (response.getResult() != null) {
                    // totalPage arrives as a string and is parsed. For example, with a total of 3:
                    // requesting page 1 sets page to 2, page 2 sets it to 3, and page 3 satisfies
                    // 3 >= 3 and wraps to 1. Repeated change-batch taps therefore cycle through
                    // all pages.
                    if (page >= Integer.valueOf(response.getResult().getPhoneNumberInfo().getTotalPage()))
                        page = 1;
                    else
                        page++;
                    // Replaces the grid contents instead of appending, so only one page is ever
                    // shown.
                    phoneNumberAdapter.setNewData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                } else {
                    ToastUtils.showShortToast(getContext(), "暂无内容!");
                }
            }

            @Override
            public void onRequestResultFail(Response<HomeRecommendEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showShortToast(getContext(), "推荐列表获取失败!请稍后再试!");
            }
        });
    }

    private void submitPhoneNumberOccupy(final PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean entity) {
        // Reserves the number first; only a successful reservation can lead on to the open-card
        // screen.
        HttpUtils.submitPhoneNumberOccupy(entity.getPhoneNumber(), (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<PhoneNumberOccupyEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<PhoneNumberOccupyEntity> response) {
                // The helper receives the fragment and all the number's details. Only when it
                // returns true is the entity posted sticky, and that post comes before
                // startActivity so OpenCardNewActivity can pick it up on creation.
                boolean isShow = MyAppUtils.isNotIntoH5OpenCard(getContext(), HomeFragment.this, entity.getPhoneNumber(), entity.getProvinceNumber(), entity.getProvincename(), entity.getCityNumber(),
                        entity.getCityname(), entity.getGradeId(), entity.getPrice(), entity.getMinConsume(),entity.getPrepare());
                if (isShow) {
                    EventBus.getDefault().postSticky(entity);
                    startActivity(new Intent(getContext(), OpenCardNewActivity.class));
                }
            }

            @Override
            public void onRequestResultFail(Response<PhoneNumberOccupyEntity> response, String errorCode, String errorMessage) {

            }
        });
    }


    /**
     * One handler serves seven views, wired through the generated binding's debouncing listeners.
     */
    @OnClick({R.id.tvWarningUser, R.id.tvMore, R.id.tvChange,
            R.id.tvPrefecture, R.id.tvBeautiful, R.id.tvDevelopBusinessHall, R.id.tvDevelopUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWarningUser:
                //预警用户
                startActivity(new Intent(getContext(), WarningUserActivity.class));
                break;
            case R.id.tvMore:
                //更多搜索
                etSearch.clearFocus();
                // What this button does depends on its label, which afterTextChanged switches.
                // With an empty box it reads "更多搜索" and opens the search screen; otherwise it
                // reads "搜索" and needs at least 2 characters. For example, "13" opens the result
                // list and "1" shows a toast. The length is checked on the untrimmed text but the
                // trimmed text is posted.
                if (MyAppUtils.isLogined(getContext()) && !MyAppUtils.isAgent(getContext())) {
                    if ("更多搜索".equals(tvMore.getText().toString())) {
                        startActivity(new Intent(getContext(), HomeSearchActivity.class));
                    } else {
                        if (etSearch.getText().toString().length() >= 2) {
                            EventBus.getDefault().postSticky(new ToPhoneNumberListEntity(etSearch.getText().toString().trim(), "", "", "", "", ""
                                    , false));
                            startActivity(new Intent(getContext(), HomeMoreActivity.class));
                        } else {
                            ToastUtils.showShortToast(getContext(), "请输入2位以上的数字");
                        }
                    }
                }
                break;
            case R.id.tvChange:
                //换一批
                getHomeRecommendList();
                break;
            case R.id.tvPrefecture:
                if (MyAppUtils.isLogined(getContext())) {
                    if (MyAppUtils.isAgent())
                        startActivity(new Intent(getContext(), SuperiorGoodNumberManagerActivity.class));
                    else
                        startActivity(new Intent(getContext(), SubordinateGoodNumberManagerActivity.class));
                }
                break;
            case R.id.tvBeautiful:
                if (MyAppUtils.isLogined(getContext())) {
                    //更多好号
                    EventBus.getDefault().postSticky(new ToPhoneNumberListEntity("", "", "", "", "", "", true));
                    startActivity(new Intent(getContext(), HomeMoreActivity.class));
                }
                break;
            case R.id.tvDevelopBusinessHall:
                //我发展的营业厅
                EventBus.getDefault().postSticky(new ToMyBusinessHallEntity("" + UserDataManager.getInstance().getLoginData().getSellingNum(), false));
                startActivity(new Intent(getContext(), DevelopBusinessHallActivity.class));
                break;
            case R.id.tvDevelopUser:
                //我发展的用户
                EventBus.getDefault().postSticky(new ToMyBusinessHallEntity("" + UserDataManager.getInstance().getLoginData().getMyOrderNum(), true));
                startActivity(new Intent(getContext(), DevelopUserActivity.class));
                break;
            default:
                break;
        }
    }

    //搜索框获取焦点时检查登录，输入内容时切换右侧按钮的文字与图标
    private void initViewListener() {
        // The login check's result is ignored; it is called on focus only for whatever it does
        // itself.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MyAppUtils.isLogined(getContext());
                }
            }
        });
        // Detaches the watcher added on the previous onStart, so exactly one is attached after
        // this method.
        etSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label checks stop the text and icon being reset on every keystroke; only the
                // empty/non-empty transition changes them.
                if (TextUtils.isEmpty(s.toString())) {
                    if (!"更多搜索".equals(tvMore.getText().toString())) {
                        tvMore.setText("更多搜索");
                        Drawable drawable = getResources().getDrawable(R.drawable.home_more);
                        // setCompoundDrawables draws using the drawable's own bounds, so they must
                        // be set to its size first or the icon would not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvMore.setCompoundDrawables(null, drawable, null, null);
                    }
                } else {
                    if (!"搜索".equals(tvMore.getText().toString())) {
                        tvMore.setText("搜索");
                        tvMore.setCompoundDrawables(null, null, null, null);
                    }
                }
            }
        };
        etSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * The three counters come from the cached login data and are set before the request, so they
     * show even if the message list fails to load.
     */
    private void getAgentMessageDate() {
        //代理商权限
        tvDevelopBusinessHall.setText(UserDataManager.getInstance().getLoginData().getSellingNum() + "厅");
        tvDevelopUser.setText(UserDataManager.getInstance().getLoginData().getMyOrderNum() + "户");
        tvWarningUser.setText(UserDataManager.getInstance().getLoginData().getWarningNum() + "户");
        HttpUtils.getAgentHomeMessageDate((RxAppCompatActivity) getActivity(), new DefaultObserver<Response<MessageEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<MessageEntity> response) {
                // A null list leaves whatever the adapter already shows.
                if (response.getResult().getList() != null)
                    messageAdapter.setNewData(response.getResult().getList());
            }

            @Override
            public void onRequestResultFail(Response<MessageEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showShortToast(getContext(), "列表获取失败!请稍后再试!");
            }
        });
    }


    private void setBanner(final List<AdvertisingPhotoEntity.NewsListBean> entityList) {
        // The URL list keeps entityList's order, so a banner click position indexes straight into
        // entityList for that slide's details.
        List<String> list = new ArrayList<>();
        for (AdvertisingPhotoEntity.NewsListBean bean : entityList) {
            list.add(bean.getAdUrl());
        }
        // banner is nulled by unbind; a response arriving after the view is gone returns here
        // instead of configuring a dead view.
        if (banner == null) return;
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Show type "A" opens toUrl in WebActivity with an appType query added. "C" opens
                // the good-number list for logged-in users. Any other type passes contents to
                // WebActivity with the flag false. An empty toUrl or contents makes the click do
                // nothing.
                String toUrl = entityList.get(position).getToUrl();
                String contents = entityList.get(position).getContents();
                if ("A".equals(entityList.get(position).getShowType())) {
                    if (TextUtils.isEmpty(toUrl)) {
                        return;
                    }
                    // The session token is added only for a page on the app's own server, never for an outside one.
                    EventBus.getDefault().postSticky(new ToWebEntity("", toUrl + "?appType=YYT_Android"
                            + (TextUtils.equals(Uri.parse(toUrl).getHost(), Uri.parse(RequestConstant.BASE_URL).getHost()) ? "&token=" + UserDataManager.getInstance().getToken() : ""), true, ""));
                    startActivity(new Intent(getContext(), WebActivity.class));
                } else if ("C".equals(entityList.get(position).getShowType())) {
                    if (MyAppUtils.isLogined(getContext())){
                        EventBus.getDefault().postSticky(new ToPhoneNumberListEntity("", "", "", "", "", "", true));
                        startActivity(new Intent(getContext(), HomeMoreActivity.class));
                    }
                } else {
                    if (TextUtils.isEmpty(contents)) {
                        return;
                    }
                    EventBus.getDefault().postSticky(new ToWebEntity("", "", false, contents));
                    startActivity(new Intent(getContext(), WebActivity.class));
                }
            }
        });
        //开始轮播
        banner.start();
    }

}
