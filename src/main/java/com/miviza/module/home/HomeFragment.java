/*
 * Runs the home tab: an ad banner, a login-dependent header, and a paged grid of recommended phone
 * numbers filtered by region, tab and number type. Lifecycle callbacks refresh the header and tab
 * state. Clicks, the city picker result and a login-change event all feed the shared fields
 * cityCode, provinceCode, page, phoneNumberType and gradeType. getHomeRecommendList sends those
 * fields as the query. Other screens get their data as sticky EventBus posts made just before
 * startActivity, so the new screen can read them when it registers.
 */
package com.miviza.module.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.activity.DevelopBusinessHallActivity;
import com.miviza.activity.SearchSelectCityActivity;
import com.miviza.activity.SubordinateGoodNumberManagerActivity;
import com.miviza.activity.SuperiorGoodNumberManagerActivity;
import com.miviza.activity.WebActivity;
import com.miviza.adapter.GlideImageLoader;
import com.miviza.adapter.HomeMessageAdapter;
import com.miviza.adapter.HomeRecommendPhoneNumberAdapter;
import com.miviza.app.MyApp;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentHomeBinding;
import com.miviza.entity.AdvertisingPhotoEntity;
import com.miviza.entity.MessageEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.eventbusEntity.ToLoginChangeEntity;
import com.miviza.eventbusEntity.ToMyBusinessHallEntity;
import com.miviza.eventbusEntity.ToPhoneNumberListEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.listener.TabVisible;
import com.miviza.module.account.developUser.DevelopUserActivity;
import com.miviza.module.account.warningUser.WarningUserActivity;
import com.miviza.module.home.adapter.HomePhoneNumberTypeAdapter;
import com.miviza.module.home.adapter.HomePhoneNumberTypeChildAdapter;
import com.miviza.module.search.HomeMoreActivity;
import com.miviza.module.search.HomeSearchActivity;
import com.miviza.module.search.entity.PhoneNumberTypeSelectEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.NetworkUtils;
import com.miviza.request.RequestConstant;
import com.miviza.request.Response;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.TextViewUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UnitTransformUtils;
import com.miviza.utils.UserDataManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, TabVisible {


    /**
     * Request code that onActivityResult matches to tell a city-picker result from other results.
     */
    public final int LOCATION_SIGN = 8989;
    private FragmentHomeBinding binding;
    private HomeMessageAdapter messageAdapter;
    private HomeRecommendPhoneNumberAdapter phoneNumberAdapter;
    private HomePhoneNumberTypeAdapter typeAdapter;
    private HomePhoneNumberTypeChildAdapter typeChildAdapter;
    /**
     * Set only when a specific city is picked; choosing nationwide leaves the last name in place
     * and clears only the codes.
     */
    private String cityName;
    /**
     * An empty string together with an empty provinceCode is the nationwide query, set by loadSite
     * when logged out and by the nationwide picker result.
     */
    private String cityCode;
    private String provinceCode;
    /**
     * One-based page of recommendations to request next; getHomeRecommendList advances it after
     * each successful load and wraps it back to 1.
     */
    private int page;
    /**
     * Pixel value of 9dp, used as the top margin of llSubordinate when the special-zone block is
     * hidden.
     */
    private int dp9;
    /**
     * Number-type rule sent with the recommendation query; an empty string means no type filter,
     * as set by setTypeCheck and the added "全部" item.
     */
    private String phoneNumberType;
    /**
     * Set to "A" by the first tab and "B" by the second in setTypeCheck, and passed unchanged to
     * the recommendation request.
     */
    private String gradeType;

    /**
     * The 9dp margin is computed from the application context, so the constructor does not need
     * the fragment to be attached.
     */
    public HomeFragment() {
        this.dp9 = UnitTransformUtils.dp2px(MyApp.CONTEXT, 9.0F);
    }

    /**
     * On every start, rebuilds the header for the current login state and switches back to the
     * first tab. That reset also sets page to 1 and reloads the recommendations.
     */
    @Override
    public void onStart() {
        super.onStart();
        changeView();
        setTypeCheck(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play is started here and stopped in onPause, so the banner only rotates while the
        // fragment is resumed.
        binding.banner.startAutoPlay();
        // Changes the existing layout params in place and sets them back at the end, so the new
        // top margin takes effect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.llSubordinate.getLayoutParams();
        if (UserDataManager.getInstance().isLogined()) {
            //登录过了
            if (UserDataManager.getInstance().isCrm() || UserDataManager.getInstance().is139()) {
                binding.vSpecialZoneParent.setVisibility(View.GONE);
                layoutParams.topMargin = dp9;
            } else {
                binding.vSpecialZoneParent.setVisibility(View.VISIBLE);
                layoutParams.topMargin = 0;
            }
        } else {
            //未登录之前
            binding.vSpecialZoneParent.setVisibility(View.VISIBLE);
            layoutParams.topMargin = 0;
        }
        binding.llSubordinate.setLayoutParams(layoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.banner.stopAutoPlay();
    }

    /**
     * Pairs with the register call in initView; without it the bus would keep delivering login
     * changes to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTabVisible() {
    }

    @Override
    public void onTabInvisible() {

    }

    /**
     * Handles only an OK result for LOCATION_SIGN that carries data; a cancelled picker leaves the
     * region and list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LOCATION_SIGN) {   //选择城市返回
                if (null != data) {
                    boolean isNationwide = data.getBooleanExtra("Nationwide", false);
                    // When "Nationwide" is true, the label and codes become the nationwide query;
                    // otherwise the name and both codes come from the result extras. Either way
                    // setTypeCheck(1) resets to the first tab, page 1, and reloads.
                    if (isNationwide) {
                        //全国
                        setSiteTextContent("全国");
                        cityCode = "";
                        provinceCode = "";
                    } else {
                        cityName = data.getStringExtra("name");
                        cityCode = data.getStringExtra("CityCode");
                        provinceCode = data.getStringExtra("ProvinceCode");
                        setSiteTextContent(cityName);
                    }
                    setTypeCheck(1);
                }
            }
        }
    }

    /**
     * Runs on the main thread after a login or logout. It clears the search box, which also flips
     * tvMore back to "更多搜索" through the text watcher. After a 500 ms timer it reloads the region,
     * which resets the tab and refetches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(ToLoginChangeEntity toLoginChangeEntity) {
        binding.etSearch.clearFocus();
        binding.etSearch.setText("");
        // The timer goes through the same scheduler helper as the network requests, with this
        // fragment passed in.
        Observable.timer(500, TimeUnit.MILLISECONDS).compose(NetworkUtils.requestSchedulerHelper(this)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long o) throws Exception {
                loadSite();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes the current, possibly shortened, site label to the picker and waits for its
            // result under LOCATION_SIGN.
            case R.id.vSiteParent:
                Intent intent = new Intent(getContext(), SearchSelectCityActivity.class);
                intent.putExtra("city", binding.tvSite.getText().toString());
                startActivityForResult(intent, LOCATION_SIGN);
                break;
            // Needs a login. Agents open the superior good-number manager; everyone else opens the
            // subordinate one.
            case R.id.tvPrefecture:
                if (!MyAppUtils.isLogined(getContext())) {
                    return;
                }
                //选号商城
                if (MyAppUtils.isAgent()) {
                    //代理商
                    startActivity(new Intent(getContext(), SuperiorGoodNumberManagerActivity.class));
                } else {
                    //开发者
                    startActivity(new Intent(getContext(), SubordinateGoodNumberManagerActivity.class));
                }
                break;
            // Exits early when not logged in or when the user is an agent. Otherwise both branches
            // run only after the location permissions are granted.
            case R.id.tvMore:
                binding.etSearch.clearFocus();
                if (!MyAppUtils.isLogined(getContext()) || MyAppUtils.isAgent(getContext())) {
                    return;
                }
                //搜索和更多搜索
                MyAppUtils.applyPermission(HomeFragment.this, "为了能正常使用开卡功能，请允许使用您设备的定位权限", new ApplyPermissionListener() {
                    @Override
                    public void onApplySucceed() {
                        // The button's label is its mode, set by the search box's text watcher.
                        // "更多搜索" opens the advanced search screen; any other label searches the
                        // typed digits.
                        if ("更多搜索".equals(binding.tvMore.getText().toString())) {
                            startActivity(new Intent(getContext(), HomeSearchActivity.class));
                        } else {
                            // Checks the untrimmed length, so "12" passes and "1" shows the toast.
                            // The trimmed text is then posted as a sticky event for
                            // HomeMoreActivity before it starts.
                            if (binding.etSearch.getText().toString().length() < 2) {
                                ToastUtils.showShortToast(getContext(), "请输入2位以上的数字");
                                return;
                            }
                            EventBus.getDefault().postSticky(new ToPhoneNumberListEntity(binding.etSearch.getText().toString().trim(), "", "", "", "", "", false));
                            startActivity(new Intent(getContext(), HomeMoreActivity.class));
                        }
                    }

                    @Override
                    public void onApplyFail() {

                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case R.id.tvChange:
                // Asks for the next page with the current filters; page wraps to 1 after the last
                // page.
                getHomeRecommendList();
                break;
            case R.id.tvDevelopUser: //开发用户
                // Sends the login data's order count as a string, with a true flag, as a sticky
                // event for the screen that starts next.
                EventBus.getDefault().postSticky(new ToMyBusinessHallEntity(UserDataManager.getInstance().getLoginData().getMyOrderNum() + "", true));
                startActivity(new Intent(getContext(), DevelopUserActivity.class));
                break;
            case R.id.tvDevelopBusinessHall: //开发营业厅
                // Same pattern as the develop-user case, but sends the selling count with a false
                // flag.
                EventBus.getDefault().postSticky(new ToMyBusinessHallEntity(UserDataManager.getInstance().getLoginData().getSellingNum() + "", false));
                startActivity(new Intent(getContext(), DevelopBusinessHallActivity.class));
                break;
            case R.id.tvWarningUser: //预警用户
                startActivity(new Intent(getContext(), WarningUserActivity.class));
                break;
            // After login and location permission, posts an empty query with the final flag true,
            // the same event the banner's "C" type sends, then opens HomeMoreActivity.
            case R.id.tvBeautiful:
                if (!MyAppUtils.isLogined(getContext())) {
                    return;
                }
                MyAppUtils.applyPermission(HomeFragment.this, "为了能正常使用开卡功能，请允许使用您设备的定位权限", new ApplyPermissionListener() {
                    @Override
                    public void onApplySucceed() {
                        EventBus.getDefault().postSticky(new ToPhoneNumberListEntity("", "", "", "", "", "", true));
                        startActivity(new Intent(getContext(), HomeMoreActivity.class));
                    }

                    @Override
                    public void onApplyFail() {

                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            // Both type tabs route through setTypeCheck, which restyles the tabs, resets the
            // filters and page, and reloads.
            case R.id.tvType1:
                setTypeCheck(1);
                break;
            case R.id.tvType2:
                setTypeCheck(2);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the view binding and returns its root as the layout. binding stays null until this
     * runs, and every other method dereferences it.
     */
    @Override
    public Object getLayoutID() {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Registers for EventBus here, then starts the banner request and wires the listeners and the
     * three list adapters. The adapters must exist before setTypeCheck, because the recommendation
     * fetch returns early while phoneNumberAdapter is null.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        getAdvertisingPhoto();
        initViewListener();
        initMessageAdapter();
        initPhoneNumberAdapter();
        initTypeAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first region load ends in setTypeCheck(1), which issues the first recommendation
        // request.
        loadSite();
    }

    /**
     * 切换视图展示
     */
    public synchronized void changeView() {
        if (UserDataManager.getInstance().isLogined()) {
            //登录过
            binding.tvTitle.setText(" 欢迎，" + UserDataManager.getInstance().getLoginData().getUserName());
            if (MyAppUtils.isAgent()) {
                //代理商登录
                binding.llSuperior.setVisibility(View.VISIBLE);
                binding.llSubordinate.setVisibility(View.GONE);
                getAgentMessageDate();
            } else {
                //只是开发者登录
                binding.llSuperior.setVisibility(View.GONE);
                binding.llSubordinate.setVisibility(View.VISIBLE);
            }
        } else {
            //未登录
            binding.tvTitle.setText("移动营业厅");
            binding.llSuperior.setVisibility(View.GONE);
            binding.llSubordinate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置所在地区
     */
    private void loadSite() {
        if (UserDataManager.getInstance().isLogined()) {
            //登录
            setSiteTextContent(UserDataManager.getInstance().getLoginData().getCityName());
            cityCode = UserDataManager.getInstance().getLoginData().getCityNumber();
            provinceCode = UserDataManager.getInstance().getLoginData().getProvinceNumber();
        } else {
            setSiteTextContent("全国");
            cityCode = "";
            provinceCode = "";
        }
        setTypeCheck(1);
    }

    /**
     * 初始化消息列表
     */
    private void initMessageAdapter() {
        // Vertical scrolling is turned off and auto-measure is on, so the list lays out all its
        // rows at full height inside the page's own scroll.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setAutoMeasureEnabled(true);
        binding.rvMessageList.setLayoutManager(linearLayoutManager);
        // Starts with no data; getAgentMessageDate fills it for agents.
        messageAdapter = new HomeMessageAdapter(getContext(), R.layout.item_recommend_business_hall_home, null);
        binding.rvMessageList.setAdapter(messageAdapter);
    }

    /**
     * 初始化推荐号码列表
     */
    private void initPhoneNumberAdapter() {
        // Two-column grid, also non-scrolling, so recommendations lay out in pairs at full height.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setAutoMeasureEnabled(true);
        binding.rvRecommendPhoneNumberList.setLayoutManager(gridLayoutManager);
        phoneNumberAdapter = new HomeRecommendPhoneNumberAdapter(getContext(), null);
        binding.rvRecommendPhoneNumberList.setAdapter(phoneNumberAdapter);
        phoneNumberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item click needs a login and location permission. The bean is captured as
                // final so the permission callback can open card handling for it.
                if (!MyAppUtils.isLogined(getContext())) {
                    return;
                }
                final PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean bean = (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean) phoneNumberAdapter.getItem(position);
                MyAppUtils.applyPermission(HomeFragment.this, "为了能正常使用开卡功能，请允许使用您设备的定位权限", new ApplyPermissionListener() {
                    @Override
                    public void onApplySucceed() {
                        //去办理
                        MyAppUtils.intoOpenCard(bean, UserDataManager.getInstance().isCrm() && UserDataManager.getInstance().getLoginData().getChannelType().equals("A"), HomeFragment.this, getContext());
                    }

                    @Override
                    public void onApplyFail() {

                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        });
    }

    /**
     * 获取广告
     */
    private void getAdvertisingPhoto() {
        // Failure is ignored, and an empty ad list is skipped, so the banner is only set up when
        // at least one ad comes back.
        HttpUtils.getAdvertisingPhoto(this, new DefaultObserver<Response<AdvertisingPhotoEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<AdvertisingPhotoEntity> response) {
                if (response.getResult().getNewsList().size() != 0) {
                    setBanner(response.getResult().getNewsList());
                }
            }

            @Override
            public void onRequestResultFail(Response<AdvertisingPhotoEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 获取推荐号码列表
     */
    private synchronized void getHomeRecommendList() {
        if (phoneNumberAdapter == null) {
            return;
        }
        HttpUtils.getHomePhoneNumberList(provinceCode, cityCode, page, phoneNumberType, gradeType, this, new DefaultObserver<Response<PhoneNumberListEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<PhoneNumberListEntity> response) {
                if (null != response.getResult()) {
                    // page moves forward only after a successful load, so the request always uses
                    // the value from before. With a total of 3: page 1 becomes 2, 2 becomes 3, and
                    // 3 wraps to 1 because 3 >= 3.
                    if (page >= Integer.valueOf(response.getResult().getPhoneNumberInfo().getTotalPage())) {
                        page = 1;
                    } else {
                        page++;
                    }
                    phoneNumberAdapter.setNewData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                } else {
                    // A null result and a failed request both clear the grid, rather than leaving
                    // the previous page visible.
                    phoneNumberAdapter.setNewData(null);
                }
            }

            @Override
            public void onRequestResultFail(Response<PhoneNumberListEntity> response, String errorCode, String errorMessage) {
                phoneNumberAdapter.setNewData(null);
            }
        });
    }


    /**
     * Wires the search box and routes every clickable view on the page to onClick.
     */
    private void initViewListener() {
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the box gains focus, it only calls isLogined with the context; the return
                // value is not used.
                if (hasFocus) {
                    if (!MyAppUtils.isLogined(getContext())) {
                        return;
                    }
                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps tvMore's label in step with the box: empty text gives "更多搜索" with the top
                // icon, and any text gives "搜索" with no icon. The equality checks skip the update
                // when the label is already right, so typing does not reset the drawable on each
                // keystroke.
                if (TextUtils.isEmpty(s.toString())) {
                    //更多搜索
                    if (!"更多搜索".equals(binding.tvMore.getText().toString())) {
                        binding.tvMore.setText("更多搜索");
                        Drawable drawable = getResources().getDrawable(R.drawable.home_more);
                        // setCompoundDrawables draws with the bounds the drawable already has, so
                        // the bounds are set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.tvMore.setCompoundDrawables(null, drawable, null, null);
                    }
                } else {
                    //搜索号码
                    if (!"搜索".equals(binding.tvMore.getText().toString())) {
                        binding.tvMore.setText("搜索");
                        binding.tvMore.setCompoundDrawables(null, null, null, null);
                    }
                }
            }
        });

        binding.tvPrefecture.setOnClickListener(this);
        binding.tvBeautiful.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);
        binding.tvMore.setOnClickListener(this);
        binding.tvDevelopBusinessHall.setOnClickListener(this);
        binding.tvDevelopUser.setOnClickListener(this);
        binding.tvWarningUser.setOnClickListener(this);
        binding.vSiteParent.setOnClickListener(this);
        binding.tvType1.setOnClickListener(this);
        binding.tvType2.setOnClickListener(this);
    }

    /**
     * 设置代理商统计数据并获取消息列表
     */
    private void getAgentMessageDate() {

        binding.tvDevelopBusinessHall.setText(UserDataManager.getInstance().getLoginData().getSellingNum() + "厅");
        binding.tvDevelopUser.setText(UserDataManager.getInstance().getLoginData().getMyOrderNum() + "户");
        binding.tvWarningUser.setText(UserDataManager.getInstance().getLoginData().getWarningNum() + "户");

        // Casts the host activity to RxAppCompatActivity, so this requires the fragment to sit in
        // such an activity. A list with null data keeps the old messages; a failure shows a toast.
        HttpUtils.getAgentHomeMessageDate((RxAppCompatActivity) getActivity(), new DefaultObserver<Response<MessageEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<MessageEntity> response) {
                if (response.getResult().getList() != null) {
                    messageAdapter.setNewData(response.getResult().getList());
                }
            }

            @Override
            public void onRequestResultFail(Response<MessageEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showShortToast(getContext(), "列表获取失败!请稍后再试!");
            }
        });
    }

    /**
     * Builds the image URL list in the same order as entityList, so the click position indexes
     * both alike.
     */
    private void setBanner(final List<AdvertisingPhotoEntity.NewsListBean> entityList) {

        List<String> mList = new ArrayList<>();
        for (AdvertisingPhotoEntity.NewsListBean entity : entityList) {
            mList.add(entity.getAdUrl());
        }
        // Returns before configuring anything if the banner view is missing, leaving it empty.
        if (binding.banner == null) {
            return;
        }
        //设置banner样式
        binding.banner.setBannerStyle(1);
        //设置图片加载器
        binding.banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        binding.banner.setImages(mList);
        //设置banner动画效果
        binding.banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播及轮播时间
        binding.banner.isAutoPlay(true);
        // Each slide stays for 5000 ms before auto-play moves to the next.
        binding.banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        binding.banner.setIndicatorGravity(7);
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //A：使用url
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
                    //C：到更多号码页面
                } else if ("C".equals(entityList.get(position).getShowType())) {
                    if (MyAppUtils.isLogined(getContext())) {
                        EventBus.getDefault().postSticky(new ToPhoneNumberListEntity("", "", "", "", "", "", true));
                        startActivity(new Intent(getContext(), HomeMoreActivity.class));
                    }
                }
                //其他：使用富文本
                else {
                    if (TextUtils.isEmpty(contents)) {
                        return;
                    }
                    EventBus.getDefault().postSticky(new ToWebEntity("", "", false, contents));
                    startActivity(new Intent(getContext(), WebActivity.class));
                }
            }
        });
        //开始轮播
        binding.banner.start();
    }

    /**
     * Null or empty text leaves the label unchanged. A name of 4 or more characters is cut to its
     * first 3 plus "...", so a 5-character name shows as 3 characters and an ellipsis.
     */
    private void setSiteTextContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        binding.tvSite.setText(content.length() > 3 ? content.substring(0, 3) + "..." : content);
    }

    /**
     * Any value other than 1 selects the second tab. The selected tab gets 16sp bold dark text and
     * a visible underline; the other gets 14sp regular grey text and a hidden underline. Both
     * paths hide the child-type row.
     */
    private synchronized void setTypeCheck(int type) {
        if (type == 1) {
            binding.tvType1.setTextSize(16);
            binding.tvType1.setTextColor(getResources().getColor(R.color.color333333));
            TextViewUtils.setTextBold(binding.tvType1, true);
            binding.vType1.setVisibility(View.VISIBLE);
            binding.tvType2.setTextSize(14);
            binding.tvType2.setTextColor(getResources().getColor(R.color.color707070));
            TextViewUtils.setTextBold(binding.tvType2, false);
            binding.vType2.setVisibility(View.INVISIBLE);
            // The first tab hides the type filter entirely and queries with no type rule.
            binding.rvTypeList.setVisibility(View.GONE);
            binding.vTypeChildParent.setVisibility(View.GONE);
            phoneNumberType = "";
            gradeType = "A";
        } else {
            binding.tvType1.setTextSize(14);
            binding.tvType1.setTextColor(getResources().getColor(R.color.color707070));
            TextViewUtils.setTextBold(binding.tvType1, false);
            binding.vType1.setVisibility(View.INVISIBLE);
            binding.tvType2.setTextSize(16);
            binding.tvType2.setTextColor(getResources().getColor(R.color.color333333));
            TextViewUtils.setTextBold(binding.tvType2, true);
            binding.vType2.setVisibility(View.VISIBLE);
            binding.vTypeChildParent.setVisibility(View.GONE);
            // The type list loads asynchronously, and rvTypeList only becomes visible when it
            // returns. The rule reset below runs first, matching the "全部" item that arrives
            // preselected with an empty rule.
            getPhoneNumberType();
            phoneNumberType = "";
            gradeType = "B";
        }
        // Every tab switch starts over from page 1 and reloads.
        page = 1;
        getHomeRecommendList();
    }


    /**
     * 初始化号码类型
     */
    private void initTypeAdapter() {
        // The parent types use a four-column grid and the child types a five-column grid, both
        // non-scrolling.
        GridLayoutManager typeGm = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvTypeList.setLayoutManager(typeGm);
        typeAdapter = new HomePhoneNumberTypeAdapter(getContext());
        binding.rvTypeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final PhoneNumberTypeSelectEntity entity = (PhoneNumberTypeSelectEntity) typeAdapter.getItem(position);
                // Tapping the selected parent clears the rule and hides the children, leaving no
                // parent selected. Tapping another parent selects only that one.
                if (entity.isSelect()) {
                    phoneNumberType = "";
                    entity.setSelect(false);
                    typeAdapter.notifyItemChanged(position);
                    binding.vTypeChildParent.setVisibility(View.GONE);
                } else {
                    phoneNumberType = entity.getRule();
                    for (PhoneNumberTypeSelectEntity t : typeAdapter.getData()) {
                        t.setSelect(false);
                    }
                    entity.setSelect(true);
                    typeAdapter.notifyDataSetChanged();
                    // A parent with children shows them and preselects the first. The query uses
                    // that child's rule instead of the parent's: a parent with rule R and children
                    // C1, C2 sends C1's rule.
                    if (entity.getSecond().size() == 0) {
                        binding.vTypeChildParent.setVisibility(View.GONE);
                    } else {
                        binding.vTypeChildParent.setVisibility(View.VISIBLE);
                        for (PhoneNumberTypeSelectEntity.SecondBean bean : entity.getSecond()) {
                            bean.setSelect(false);
                        }
                        entity.getSecond().get(0).setSelect(true);
                        phoneNumberType = entity.getSecond().get(0).getRule();
                        typeChildAdapter.setNewData(entity.getSecond());
                    }
                }
                // Each type change starts from page 1 and reloads.
                page = 1;
                getHomeRecommendList();
            }
        });

        GridLayoutManager typeManager = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvTypeChild.setLayoutManager(typeManager);
        typeChildAdapter = new HomePhoneNumberTypeChildAdapter(getContext());
        binding.rvTypeChild.setAdapter(typeChildAdapter);
        typeChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhoneNumberTypeSelectEntity.SecondBean entity = (PhoneNumberTypeSelectEntity.SecondBean) typeChildAdapter.getItem(position);
                // Deselecting a child falls back to the rule of the selected parent. If no parent
                // is selected, phoneNumberType keeps the child's old rule.
                if (entity.isSelect()) {
                    entity.setSelect(false);
                    typeChildAdapter.notifyItemChanged(position);
                    // 取消子类型后回退到已选中的父类型规则
                    for (PhoneNumberTypeSelectEntity t : typeAdapter.getData()) {
                        if (t.isSelect()) {
                            phoneNumberType = t.getRule();
                            break;
                        }
                    }
                } else {
                    // Selecting a child makes it the only selected child and uses its rule.
                    phoneNumberType = entity.getRule();
                    for (PhoneNumberTypeSelectEntity.SecondBean t : typeChildAdapter.getData()) {
                        t.setSelect(false);
                    }
                    entity.setSelect(true);
                    typeChildAdapter.notifyDataSetChanged();
                }
                page = 1;
                getHomeRecommendList();
            }
        });
    }

    /**
     * 获取号码类型
     */
    private void getPhoneNumberType() {
        HttpUtils.getPhoneNumberTypeSelect(this, new DefaultObserver<Response<List<PhoneNumberTypeSelectEntity>>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<List<PhoneNumberTypeSelectEntity>> response) {
                if (response.getResult() != null && response.getResult().size() > 0) {
                    PhoneNumberTypeSelectEntity bean = new PhoneNumberTypeSelectEntity();
                    bean.setName("全部");
                    bean.setSelect(true);
                    bean.setRule("");
                    response.getResult().add(bean);
                    typeAdapter.setNewData(response.getResult());
                    binding.rvTypeList.setVisibility(View.VISIBLE);
                } else {
                    binding.rvTypeList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestResultFail(Response<List<PhoneNumberTypeSelectEntity>> response, String errorCode, String errorMessage) {
                binding.rvTypeList.setVisibility(View.GONE);
            }
        });
    }
}
