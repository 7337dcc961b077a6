/*
 * Shows a paged list of users with a cumulative count, and lets the user search it by phone
 * number, user name or account name. Setup runs through a sticky event: initView registers with
 * EventBus, and the sticky delivery to getInfo builds the adapter and spinner and loads page 1
 * with no search. The spinner choice sets searchType and the input filter, the search button
 * validates the text and restarts at page 1, and scrolling to the end loads the next page with the
 * same type and content. All loads go through one request method that shares the page field with
 * its callbacks, which discard replies for a page that is no longer current.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.MyBusinessHallUserAdapter;
import com.miviza.adapter.MySpinnerAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.MyBusinessHallUserEntity;
import com.miviza.eventbusEntity.ToMyBusinessHallEntity;
import com.miviza.eventbusEntity.ToUserDetailsEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevelopUserActivity extends BaseActivity {

    @BindView(R.id.tvRecommendBusinessHall)
    TextView            tvRecommendBusinessHall;
    @BindView(R.id.etSearch)
    EditText            etSearch;
    @BindView(R.id.sSearch)
    Spinner             sSearch;
    @BindView(R.id.llTagParent)
    LinearLayout        llTagParent;
    @BindView(R.id.llSearchParent)
    LinearLayout        llSearchParent;
    @BindView(R.id.tvCumulativeUsers)
    TextView            tvCumulativeUsers;
    @BindView(R.id.rvList)
    RecyclerView        rvList;
    private MyBusinessHallUserAdapter userAdapter;
    /**
     * Also holds -1 after getInfo, and 3 if the placeholder item is reported; both make
     * onViewClicked ask for a type instead of searching.
     */
    private int                       searchType;//搜索类型,0号码；1用户姓名；2账户名称 ;search type . 0 phone ; 1 user name ; 2 account name
    /**
     * Last submitted text, not the live field; load-more resends it, so editing the field without
     * pressing search keeps paging on the old query.
     */
    private String                    searchContent;//搜索内容,content of search
    /**
     * 1-based; reset to 1 for every new query, raised before a load-more request and lowered again
     * if that request fails.
     */
    private int                       page;//页数
    private int                       type;

    /**
     * Built in initView and used by getInfo, so it must exist before the sticky event arrives.
     */
    private CommonToolbar toolbar;

    @Override
    public Object getLayoutID() {
        return  R.layout.activity_develop_user;
    }

    @Override
    protected int setStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; it draws dark status-bar icons
        // suited to a light bar.
        if(Build.VERSION.SDK_INT>=23){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvRecommendBusinessHall})
    public void onViewClicked() {
        // Each branch re-reads and trims the field; only an accepted query resets page to 1 and
        // stores searchContent for later pages. Example: with type 0, "5" fails the length check
        // while "58" is sent.
        if (searchType == 0 ) {
            searchContent = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                ToastUtils.showShortToast(getContext(), "请输入号码");
            } else if ( searchContent.length() <= 1 ){//号码至少需要2位
                ToastUtils.showShortToast(getContext(), "请输入2位以上的数字");
            } else {
                page = 1;
                getMyBusinessHallUserDate(searchType,searchContent);
            }
        } else if ( searchType == 1 ) {
            searchContent = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                ToastUtils.showShortToast(getContext(), "请输入搜索用户姓名");
            } else {
                page = 1;
                getMyBusinessHallUserDate(searchType,searchContent);
            }
        } else if ( searchType == 2 ) {
            searchContent = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                ToastUtils.showShortToast(getContext(), "请输入搜索账户名称");
            } else if ( searchContent.length() <= 1 ){
                ToastUtils.showShortToast(getContext(), "最少输入2个字");
            } else {
                page = 1;
                getMyBusinessHallUserDate(searchType,searchContent);
            }
        } else {
            ToastUtils.showShortToast(getContext(), "请选择搜索类型");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInfo(ToMyBusinessHallEntity toMyBusinessHallEntity) {
        toolbar.setTitleText("发展用户");
        initUserAdapter();
        llTagParent.setVisibility(View.GONE);
        llSearchParent.setVisibility(View.VISIBLE);
        tvCumulativeUsers.setVisibility(View.VISIBLE);
        tvCumulativeUsers.setText("累计发展用户  " + toMyBusinessHallEntity.getNumber() + "户");

        // Clears any earlier query so the first load is the unfiltered list, sent with searchType
        // -1 and null content.
        page = 1;
        searchType = -1;
        searchContent = null;
        rvList.setLayoutManager(new LinearLayoutManager(this));
        initSpinner();
        getMyBusinessHallUserDate(searchType,searchContent);
    }

    @Override
    public void initView() {
        // Built before the EventBus registration below because a pending sticky event can reach
        // getInfo during registration, and getInfo sets the toolbar title.
        toolbar = new CommonToolbar(this).setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(view -> {
                    finish();
                });
        //注册事件
        EventBus.getDefault().register(this);
    }

    /**
     * 筛选框初始化
     */
    private void initSpinner() {
        //筛选项
        List<String> sArr = new ArrayList<>();
        sArr.add("号码");
        sArr.add("用户姓名");
        sArr.add("账号名称");
        sArr.add("请选择");//用作初始化选中项
        MySpinnerAdapter adapter = new MySpinnerAdapter<>(getContext(), R.layout.item_spinner, sArr);
        sSearch.setAdapter(adapter);
        // Index 3 is the placeholder item; the second argument animates the change.
        sSearch.setSelection(sArr.size() - 1, true);
        sSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored as is, so the item order must match the type codes
                // checked in onViewClicked and sent with the request.
                searchType = position;
                if ( position == 0 ) {
                    etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter inputFilter = new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            Pattern pattern = Pattern.compile("[0-9]+");
                            // Accepts an inserted chunk only if every character is a digit;
                            // otherwise returning an empty string drops the whole chunk, so
                            // pasting "12a" inserts nothing. Deletions pass an empty source, and
                            // returning an empty string leaves the deletion in effect.
                            if (pattern.matcher(source.toString()).matches()) {
                                return null;
                            }
                            return "";
                        }
                    };
                    // Replaces whatever filter an earlier spinner choice installed.
                    etSearch.setFilters(new InputFilter[]{inputFilter});
                } else if ( 1 == position || 2 == position ) {
                    etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                    InputFilter inputFilterName = new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // Same rule with the CJK ideograph range U+4E00 to U+9FA5, applied to
                            // both name types, so Latin letters and digits are dropped.
                            Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]+");
                            if (pattern.matcher(source.toString()).matches()) {
                                return null;
                            }
                            return "";
                        }
                    };
                    etSearch.setFilters(new InputFilter[]{inputFilterName});
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 初始化用户列表
     */
    private void initUserAdapter() {
        // Starts with no data; the first page-1 response fills it through setNewData.
        userAdapter = new MyBusinessHallUserAdapter(this, R.layout.item_my_business_hall_user, null);
        rvList.setAdapter(userAdapter);
        userAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so the callback's requestPage matches the page asked
                // for; the failure path lowers it back.
                page ++;
                getMyBusinessHallUserDate(searchType,searchContent);
            }
        },rvList);
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posted sticky before starting the next screen so it stays available to
                // subscribers that register after the post.
                EventBus.getDefault().postSticky(new ToUserDetailsEntity(false, userAdapter.getItem(position).getPhoneNumber()));
                startActivity(new Intent(DevelopUserActivity.this, UserDetailsActivity.class));
            }
        });
    }

    /**
     * 请求网络，获取列表数据
     */
    private void getMyBusinessHallUserDate(final int type, String content) {
        // The page field, not a parameter, is sent; the callback keeps the page it was sent with
        // and drops a response once the page field has moved on.
        final int requestPage = page;
        HttpUtils.getMyBusinessHallUserDate(type, content, page,this, new DefaultObserver<Response<MyBusinessHallUserEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<MyBusinessHallUserEntity> myBusinessHallUserEntityResponse) {
                // Example: a new search sets page to 1 while a page-3 load is pending; that reply
                // carries requestPage 3 and is ignored, so it cannot append to the new results.
                if (requestPage != page) {
                    return;
                }
                if (myBusinessHallUserEntityResponse.getResult() != null) {
                    // 搜索或新用户刷新第1页
                    if (page == 1) {
                        // 设置数据
                        userAdapter.setNewData(myBusinessHallUserEntityResponse.getResult().getYytOrderList());
                        // 如果当前页等于或大于最大页数，那么就禁用上拉加载更多
                        if (page >= myBusinessHallUserEntityResponse.getResult().getTotalPage()) {
                            userAdapter.loadMoreEnd();//禁用上拉加载更多
                        } else {
                            userAdapter.loadMoreComplete();
                        }
                    } else {
                        userAdapter.addData(myBusinessHallUserEntityResponse.getResult().getYytOrderList());
                        // 如果当前页等于或大于最大页数，那么就禁用上拉加载更多
                        if (page >= myBusinessHallUserEntityResponse.getResult().getTotalPage()) {
                            userAdapter.loadMoreEnd();//禁用上拉加载更多
                        } else {
                            userAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // A null result also ends paging, so no further load-more is requested for
                    // this query.
                    ToastUtils.showShortToast(DevelopUserActivity.this, "暂无内容!");
                    userAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onRequestResultFail(Response<MyBusinessHallUserEntity> myBusinessHallUserEntityResponse, String errorCode, String errorMessage) {
                if (requestPage != page) {
                    return;
                }
                ToastUtils.showShortToast(DevelopUserActivity.this, "列表获取失败!请稍后再试!");
                // A failed page 1 keeps page at 1; a failed later page steps back so the next
                // load-more retries it, e.g. page 4 failing returns page to 3 and the next scroll
                // asks for 4 again.
                if (requestPage > 1) {
                    page--;
                    userAdapter.loadMoreFail();
                }
            }
        });
    }

}
