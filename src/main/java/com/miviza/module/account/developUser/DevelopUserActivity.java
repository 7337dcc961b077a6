/*
 * Shows the list of users developed by one account, split into an online tab (state "A") and a
 * cancelled tab (state "B"), with paging and an optional search filter. A sticky
 * ToMyBusinessHallEntity is delivered when initView registers with EventBus; getInfo then resets
 * state, builds the adapter and spinner and loads page 1. Tab clicks, the search button and the
 * adapter's load-more callback all change the shared fields state, page, searchType and
 * searchContent, then call getMyBusinessHallUserDate. That method picks the CRM or the
 * business-hall endpoint from UserDataManager and either replaces or appends adapter data.
 * Clicking an online user posts a sticky ToUserDetailsEntity and opens UserDetailsActivity.
 */
package com.miviza.module.account.developUser;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.miviza.R;
import com.miviza.activity.UserDetailsActivity;
import com.miviza.adapter.MySpinnerAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityDevelopUserBinding;
import com.miviza.entity.CrmDevelopUserEntity;
import com.miviza.entity.MyBusinessHallUserEntity;
import com.miviza.eventbusEntity.ToMyBusinessHallEntity;
import com.miviza.eventbusEntity.ToUserDetailsEntity;
import com.miviza.module.account.developUser.adapter.MyBusinessHallUserAdapter;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.TextViewUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.view.CommonToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevelopUserActivity extends BaseActivity {
    private ActivityDevelopUserBinding binding;
    private CommonToolbar toolbar;
    private MyBusinessHallUserAdapter userAdapter;

    /**
     * Tab filter sent with every request: "A" for the online tab, "B" for the cancelled tab; items
     * on the "B" tab do not open details.
     */
    private String state;
    /**
     * One-based page number; set to 1 for a new query, incremented by load-more, and decremented
     * again when a later page fails.
     */
    private int page;
    /**
     * Spinner index of the search field (0 number, 1 standard, 2 user name, 3 account name, 4 the
     * "please choose" entry), or -1 before anything is chosen.
     */
    private int searchType;
    /**
     * Stored search text; null means no filter, and tab switches and load-more reuse whatever
     * value is stored here.
     */
    private String searchContent;

    /**
     * Inflates the view binding and returns its root; binding is assigned here and every other
     * method reads its views through it.
     */
    @Override
    public Object getLayoutID() {
        binding = ActivityDevelopUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * From API 23 (M) the light-status-bar flag switches the status bar icons to dark; older
     * versions keep the base class colour unchanged.
     */
    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏颜色为白底黑字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Pairs with the register call in initView so the destroyed activity no longer receives
     * events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 接收从上个界面传递过来的粘性EventBus数据，在主线程处理
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInfo(ToMyBusinessHallEntity msg) {
        // Runs on the main thread when initView registers, because the event is sticky; toolbar
        // and binding must already exist at that point, which is why register comes after the
        // toolbar is built.
        toolbar.setTitleText("发展用户");

        initUserAdapter();
        binding.llSearchParent.setVisibility(View.VISIBLE);
        binding.tvCumulativeUsers.setVisibility(View.VISIBLE);
        // The cumulative count comes straight from the event, not from the list response.
        binding.tvCumulativeUsers.setText("累计发展用户  " + msg.getNumber() + "户");

        // Every new entry starts from the online tab, page 1, and no filter, so the first request
        // is unfiltered.
        state = "A";
        page = 1;
        searchType = -1;
        searchContent = null;
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));

        // 初始化SpinnerView
        initSpinner();

        // Passes the freshly reset fields explicitly; the method parameters shadow the fields of
        // the same name.
        getMyBusinessHallUserDate(searchType, searchContent);
    }

    @Override
    public void initView() {
        toolbar = new CommonToolbar(this)
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Registering triggers immediate delivery of any pending sticky ToMyBusinessHallEntity to
        // getInfo, so everything getInfo touches must be set up above this line.
        EventBus.getDefault().register(this);

        binding.btnICCIDSearch.setOnClickListener(view -> onClickSearch());

        // Switching tabs bolds and enlarges the chosen label, shrinks the other to 14, and
        // restarts at page 1 while keeping the current search type and text.
        binding.tvOnlineUser.setOnClickListener(view -> {
            state = "A";
            TextViewUtils.setTextBold(binding.tvOnlineUser, true);
            binding.tvOnlineUser.setTextSize(20);

            TextViewUtils.setTextBold(binding.tvCancellationUser, false);
            binding.tvCancellationUser.setTextSize(14);

            page = 1;
            getMyBusinessHallUserDate(searchType, searchContent);
        });

        binding.tvCancellationUser.setOnClickListener(view -> {
            state = "B";
            TextViewUtils.setTextBold(binding.tvOnlineUser, false);
            binding.tvOnlineUser.setTextSize(14);

            TextViewUtils.setTextBold(binding.tvCancellationUser, true);
            binding.tvCancellationUser.setTextSize(20);

            page = 1;
            getMyBusinessHallUserDate(searchType, searchContent);
        });

    }

    /**
     * The list order fixes the meaning of searchType: the selected index is stored directly and
     * checked by number in the filters and in onClickSearch.
     */
    private void initSpinner() {
        List<String> spinnerList = new ArrayList<>();
        spinnerList.add("号码");
        spinnerList.add("制式");
        spinnerList.add("用户姓名");
        spinnerList.add("账号名称");
        spinnerList.add("请选择");
        // 添加Item到适配器中
        MySpinnerAdapter regionSpinnerAdapter = new MySpinnerAdapter<String>(getContext(), R.layout.item_spinner, spinnerList);
        binding.sSearch.setAdapter(regionSpinnerAdapter);
        // 设置默认选中最后一项
        binding.sSearch.setSelection(spinnerList.size() - 1, true);
        // 绑定事件并获取监听选中事件
        binding.sSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                searchType = position;

                // Number search: numeric keyboard plus a filter that accepts only digits.
                if (searchType == 0) {
                    binding.etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);

                    InputFilter filter = new InputFilter() {
                        // The filter sees only the inserted chunk: returning "" drops the whole
                        // insertion and null keeps it, so pasting "13a" inserts nothing while
                        // typing "5" is kept; an empty chunk from a deletion also returns "",
                        // which leaves the deletion as it is.
                        public CharSequence filter(CharSequence source, int start, int end,
                                                   Spanned dest, int dstart, int dend) {
                            // 允许输入的字符
                            Pattern p = Pattern.compile("[0-9]+");
                            Matcher m = p.matcher(source.toString());
                            if (!m.matches()) {
                                return "";
                            }
                            return null;
                        }
                    };

                    binding.etSearch.setFilters(new InputFilter[]{filter});

                } else if (1 == searchType || 2 == searchType || 3 == searchType) {
                    binding.etSearch.setInputType(InputType.TYPE_CLASS_TEXT);

                    InputFilter filter = new InputFilter() {
                        public CharSequence filter(CharSequence source, int start, int end,
                                                   Spanned dest, int dstart, int dend) {
                            // 允许输入的字符
                            Pattern p = Pattern.compile("[\u4E00-\u9FA5]+");
                            Matcher m = p.matcher(source.toString());
                            if (!m.matches()) {
                                return "";
                            }
                            return null;
                        }
                    };
                    binding.etSearch.setFilters(new InputFilter[]{filter});

                }

                // Choosing the standard type opens the standard picker at once instead of waiting
                // for typed input.
                if (position == 1) {
                    showBaseTypeDialog();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A new adapter is created for each sticky event, so the load-more and item-click listeners
     * below always belong to the current adapter.
     */
    private void initUserAdapter() {
        userAdapter = new MyBusinessHallUserAdapter(this, null);
        binding.rvList.setAdapter(userAdapter);

        // 加载更多 上拉加载
        userAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 加载更多
                page++;
                getMyBusinessHallUserDate(searchType, searchContent);
            }
        }, binding.rvList);

        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Cancelled users on the "B" tab have no details screen, so their clicks are
                // ignored.
                if (TextUtils.equals("B", state)) {
                    return;
                }

                MyBusinessHallUserEntity.YytOrderListBean dataBean = userAdapter.getItem(position);

                // The detail key depends on the account kind: the item id for CRM accounts,
                // otherwise the phone number.
                ToUserDetailsEntity toUserDetailsEntity = new ToUserDetailsEntity(
                        false,
                        UserDataManager.getInstance().isCrm() ? dataBean.getId() : dataBean.getPhoneNumber()
                );
                // Posted as sticky before startActivity so UserDetailsActivity can still receive
                // it after it registers.
                EventBus.getDefault().postSticky(toUserDetailsEntity);
                startActivity(new Intent(DevelopUserActivity.this, UserDetailsActivity.class));
            }
        });
    }

    /**
     * Shared loader for first pages, tab switches, searches and load-more; the page and state
     * fields decide which page of which tab is fetched.
     */
    private void getMyBusinessHallUserDate(int searchType, String searchContent) {
        // Tells the adapter which tab it is showing before any rows arrive.
        userAdapter.setState(state);

        // CRM accounts use a different endpoint whose list is nested one level deeper under
        // getServInfo; both branches otherwise handle pages in the same way.
        if (UserDataManager.getInstance().isCrm()) {
            HttpUtils.getCrmDevelopUser(searchType, searchContent, page, state, DevelopUserActivity.this, new DefaultObserver<Response<CrmDevelopUserEntity>>(DevelopUserActivity.this) {
                @Override
                public void onRequestResultSuccess(Response<CrmDevelopUserEntity> responseBean) {
                    if (responseBean.getResult() != null && responseBean.getResult().getServInfo() != null && responseBean.getResult().getServInfo().getYytOrderList() != null && responseBean.getResult().getServInfo().getYytOrderList().size() > 0) {
                        // Page 1 replaces the data and later pages append it; loading ends once
                        // page reaches totalPage, so with totalPage 3 pages 1 and 2 call
                        // loadMoreComplete and page 3 calls loadMoreEnd.
                        if (page == 1) {
                            userAdapter.setNewData(responseBean.getResult().getServInfo().getYytOrderList());
                            if (page >= responseBean.getResult().getServInfo().getTotalPage()) {
                                userAdapter.loadMoreEnd();
                            } else {
                                userAdapter.loadMoreComplete();
                            }
                        } else {
                            userAdapter.addData(responseBean.getResult().getServInfo().getYytOrderList());
                            if (page >= responseBean.getResult().getServInfo().getTotalPage()) {
                                userAdapter.loadMoreEnd();
                            } else {
                                userAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // A missing or empty list on any page sets the adapter data to null and
                        // shows the "no content" toast.
                        userAdapter.setNewData(null);
                        ToastUtils.showShortToast(DevelopUserActivity.this, "暂无内容!");
                    }
                }

                @Override
                public void onRequestResultFail(Response<CrmDevelopUserEntity> response, String code, String errorMsg) {
                    ToastUtils.showShortToast(DevelopUserActivity.this, "列表获取失败!请稍后再试!");
                    // Only load-more failures roll back the page and mark the footer as failed; a
                    // failure on page 1 leaves page at 1 and shows only the toast.
                    if (page > 1) {
                        page--;
                        userAdapter.loadMoreFail();
                    }
                }
            });
        } else {
            HttpUtils.getMyBusinessHallUserDate(searchType, searchContent, page, state, DevelopUserActivity.this, new DefaultObserver<Response<MyBusinessHallUserEntity>>(DevelopUserActivity.this) {
                @Override
                public void onRequestResultSuccess(Response<MyBusinessHallUserEntity> responseBean) {
                    // Same page handling as the CRM branch, reading the list and totalPage
                    // directly from the result.
                    if (responseBean.getResult() != null && responseBean.getResult().getYytOrderList() != null && responseBean.getResult().getYytOrderList().size() > 0) {
                        if (page == 1) {
                            userAdapter.setNewData(responseBean.getResult().getYytOrderList());
                            if (page >= responseBean.getResult().getTotalPage()) {
                                userAdapter.loadMoreEnd();
                            } else {
                                userAdapter.loadMoreComplete();
                            }
                        } else {
                            userAdapter.addData(responseBean.getResult().getYytOrderList());
                            if (page >= responseBean.getResult().getTotalPage()) {
                                userAdapter.loadMoreEnd();
                            } else {
                                userAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        userAdapter.setNewData(null);
                        ToastUtils.showShortToast(DevelopUserActivity.this, "暂无内容!");
                    }
                }

                @Override
                public void onRequestResultFail(Response<MyBusinessHallUserEntity> response, String code, String errorMsg) {
                    ToastUtils.showShortToast(DevelopUserActivity.this, "列表获取失败!请稍后再试!");
                    if (page > 1) {
                        page--;
                        userAdapter.loadMoreFail();
                    }
                }
            });
        }
    }

    /**
     * Reads and trims the search box into searchContent before checking it, so a rejected input
     * still replaces the stored filter; page is reset to 1 only when a request is actually sent.
     */
    public void onClickSearch() {
        if (searchType == 0) {
            searchContent = binding.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                ToastUtils.showShortToast(getContext(), "请输入号码");
                return;
            } else if (searchContent.length() <= 1) {
                ToastUtils.showShortToast(getContext(), "请输入2位以上的数字");
                return;
            }

            page = 1;
            getMyBusinessHallUserDate(searchType, searchContent);
        } else if (1 == searchType) {
            searchContent = binding.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                // An empty standard search opens the picker; choosing an item fills the box and
                // calls back into this method, which then finds text and searches.
                showBaseTypeDialog();
            } else {
                page = 1;
                getMyBusinessHallUserDate(searchType, searchContent);
            }
        } else if (2 == searchType) {
            searchContent = binding.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                ToastUtils.showShortToast(getContext(), "请输入搜索用户姓名");
            } else {
                page = 1;
                getMyBusinessHallUserDate(searchType, searchContent);
            }
        } else if (3 == searchType) {
            searchContent = binding.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                ToastUtils.showShortToast(getContext(), "请输入搜索账户名称");
            } else if (searchContent.length() <= 1) {
                ToastUtils.showShortToast(getContext(), "最少输入2个字");
            } else {
                page = 1;
                getMyBusinessHallUserDate(searchType, searchContent);
            }
        } else {
            ToastUtils.showShortToast(getContext(), "请选择搜索类型");
        }
    }

    /**
     * 显示制式选项
     */
    private void showBaseTypeDialog() {
        // Both labels are CJK text, so setText passes the standard-type filter installed for index
        // 1.
        final String[] stringItems = {"电信", "联通",};
        final ActionSheetDialog dialog = new ActionSheetDialog(getContext(), stringItems, null);
        dialog.title("请选择制式")
                .titleTextSize_SP(14.5f)
                .widthScale(0.9f)
                .cancelText(getResources().getColor(R.color.main))
                .itemTextColor(getResources().getColor(R.color.main))
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The chosen label becomes the search text, indexed by the clicked position: 0
                // gives "电信" and 1 gives "联通".
                binding.etSearch.setText(stringItems[position]);
                onClickSearch();
            }
        });
    }

}
