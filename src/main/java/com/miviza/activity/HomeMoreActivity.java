/*
 * Shows a paged two-column grid of phone numbers, loaded either from the filtered number list or
 * from the recommended-card list. Which list is used, and the filter values, come from a sticky
 * ToPhoneNumberListEntity event that arrives when the activity registers in onCreate, so they are
 * set before onResume makes its first request. onResume and search reset page to 1, and load-more
 * raises it while reusing the search text stored in phoneNumber. A switch turns on preemption mode
 * once the server returns the current preemption count; in that mode a tap adds or removes a
 * number in the shared PhoneNumberPreemptionManager instead of occupying it and opening card
 * activation. The cart opens a dialog that submits the preempted numbers and, on success, opens a
 * PayDialog.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.HomeMoreAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.PayDialog;
import com.miviza.dialog.PhoneNumberPreemptionDialog;
import com.miviza.entity.HomeRecommendEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.PhoneNumberOccupyEntity;
import com.miviza.entity.PreemptionCountEntity;
import com.miviza.eventbusEntity.ToPhoneNumberListEntity;
import com.miviza.module.open_car.OpenCardNewActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多 号码列表
 */
public class HomeMoreActivity extends BaseActivity {

    @BindView(R.id.gPreemptionParent)
    Group gPreemptionParent;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvRedDotHint)
    TextView tvRedDotHint;
    @BindView(R.id.tvPreemptionTopHint)
    TextView tvPreemptionTopHint;
    @BindView(R.id.sPreemption)
    SwitchCompat sPreemption;
    @BindView(R.id.tvPreemptionHint)
    TextView tvPreemptionHint;
    @BindView(R.id.btnSubmitPreemption)
    Button btnSubmitPreemption;
    @BindView(R.id.llBottomParent)
    LinearLayout llBottomParent;

    /**
     * One-based page index for both list endpoints. It is reset to 1 on resume and search, raised
     * by load-more, and lowered again when a later page fails, so the next load-more retries that
     * same page.
     */
    private int page;
    private HomeMoreAdapter adapter;
    /**
     * Search text sent with the last list request. Load-more passes it back so later pages use the
     * same search as page 1, and the payment bundle also sends it.
     */
    private String phoneNumber;
    /**
     * These filter values are filled only by the sticky event in getInfo and stay empty strings if
     * no event arrived; only getPhoneNumberList sends them.
     */
    private String uploadDataProvinceCode = "";
    private String uploadDataCityCode = "";
    private String uploadType = "";
    private String uploadMoneyHigh = "";
    private String uploadMoneyLow = "";
    /**
     * Chooses the recommend endpoint over the filtered list for every load, and hides the
     * preemption controls.
     */
    private boolean isRecommend = false;

    /**
     * true：是预占预定
     * false：立即开卡
     */
    private boolean isPreemption = false;
    /**
     * Range filter taken from the same sticky event as the other upload fields.
     */
    private String uploadDataRange = "";

    @Override
    public Object getLayoutID() {
        return R.layout.activity_home_more;
    }

    @Override
    protected int setStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android6.0以后可以对状态栏文字颜色和图标进行修改
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering delivers any pending sticky ToPhoneNumberListEntity at once on this
        // main-thread call, so getInfo fills the filters before onResume runs.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the stored preemption count each time the screen becomes visible;
        // setPreemptionHintContent changes the bottom text only while preemption mode is on.
        getSimplePreemptionCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求数据
        page = 1;
        // The wait dialog shows before either request.
        DialogUtils.showWaitDialog(this, true, false);
        // Recommend mode loads with an empty search on every resume. The normal list keeps
        // whatever is typed in etSearch, trimmed here, while onClickSearch sends it untrimmed.
        if (isRecommend) {
            getRecommendList("");
            //发现的红点消失
            tvRedDotHint.setVisibility(View.GONE);
            //查询推荐新卡跳转过来的 隐藏发现
            gPreemptionParent.setVisibility(View.GONE);
        } else {
            getPhoneNumberList(!TextUtils.isEmpty(etSearch.getText().toString().trim()) ? etSearch.getText().toString().trim() : "");
            //加载红点 展示个数
            if (PhoneNumberPreemptionManager.getInstance().isEmpty()) {
                tvRedDotHint.setVisibility(View.GONE);
            } else {
                tvRedDotHint.setVisibility(View.VISIBLE);
                tvRedDotHint.setText(String.valueOf(PhoneNumberPreemptionManager.getInstance().getSize()));
            }
            // The preemption group is shown only when neither isChangYou nor isAgent is true.
            if (!MyAppUtils.isChangYou() && !MyAppUtils.isAgent()) {
                gPreemptionParent.setVisibility(View.VISIBLE);
            } else {
                //长友或者运营商 隐藏发现
                gPreemptionParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a finished activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ivBack, R.id.ivShoppingCart, R.id.tvSearch, R.id.btnSubmitPreemption})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The submit button and the cart icon both open the same preemption dialog.
            case R.id.btnSubmitPreemption:
            case R.id.ivShoppingCart:
                onClickShoppingCart();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                onClickSearch();
                break;
        }
    }

    /**
     * Being sticky, this also receives an event posted before the activity existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInfo(ToPhoneNumberListEntity entity) {
        etSearch.setText(entity.getPhoneNumber());
        uploadDataProvinceCode = entity.getProvinceCode();
        uploadDataCityCode = entity.getCityCode();
        uploadType = entity.getType();
        uploadMoneyHigh = entity.getMoneyHigh();
        uploadMoneyLow = entity.getMoneyLow();
        // Read by onResume, onClickSearch and load-more to choose the endpoint.
        isRecommend = entity.isRecommend();
        uploadDataRange = entity.getRange();
    }


    @Override
    public void initView() {
        initListener();
        initAdapter();
    }

    private void initListener() {
        sPreemption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch on does not set isPreemption here; that waits for
                // getPreemptionCount to succeed. If the count request fails, the switch is set
                // back off, which runs the unchecked branch below.
                if (isChecked) {
                    //打开
                    getPreemptionCount();
                    tvPreemptionTopHint.setText("预占");
                } else {
                    llBottomParent.setVisibility(View.GONE);
                    isPreemption = false;
                    adapter.setPreemption(isPreemption);
                    tvPreemptionTopHint.setText("选号");
                }
            }
        });
    }

    private void initAdapter() {
        // Two cells per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts with no data; page 1 of the first response fills it with setNewData.
        adapter = new HomeMoreAdapter(this, R.layout.item_home_more, null);
        rvList.setAdapter(adapter);

        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // There are three outcomes. Preemption mode toggles the number in the manager, an
                // agent tap does nothing, and otherwise the number is occupied at once and card
                // activation opens.
                if (isPreemption) {
                    //预占 点击事件
                    PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean bean = (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean) HomeMoreActivity.this.adapter.getData().get(position);
                    // A selected number is removed by its phone number, and an unselected one is
                    // added unless the manager is full. The tapped cell is redrawn afterwards.
                    if (bean.isSelect()) {
                        //删除
                        PhoneNumberPreemptionManager.getInstance().remove(bean.getPhoneNumber());
                    } else {
                        //添加
                        if (PhoneNumberPreemptionManager.getInstance().isFull()) {
                            // The limit check runs before add, so a tap at the limit changes
                            // nothing and skips the redraw and hint refresh.
                            ToastUtils.showShortToast(HomeMoreActivity.this, "您预占的号码已达上限！");
                            return;
                        }
                        PhoneNumberPreemptionManager.getInstance().add(bean);
                    }
                    HomeMoreActivity.this.adapter.notifyItemChanged(position);
                    //刷新 底部预占信息文案
                    setPreemptionHintContent();
                    return;
                } else if (MyAppUtils.isAgent(getContext())) {
                    //运营商身份 不能点击号码
                    return;
                }
                //点击发起号码预占 成功后跳转开卡
                PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean item = (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean) HomeMoreActivity.this.adapter.getItem(position);
                //提交号码预占接口
                submitPhoneNumberOccupy(item);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page rises before the request; both failure handlers lower it again.
                page++;
                if (isRecommend) {
                    //推荐新卡跳转过来 加载更多
                    getRecommendList(phoneNumber);
                } else {
                    getPhoneNumberList(phoneNumber);
                }
            }
        }, rvList);
    }

    /**
     * 请求号码列表数据
     * phoneNumber 搜索的号码
     */
    private void getPhoneNumberList(String phoneNumber) {
        // Stored so load-more asks for the next page with the same search.
        this.phoneNumber = phoneNumber;
        HttpUtils.getPhoneNumberList(phoneNumber, uploadDataProvinceCode, uploadDataCityCode, page, uploadType,
                uploadMoneyHigh, uploadMoneyLow, uploadDataRange, this, new DefaultObserver<Response<PhoneNumberListEntity>>() {
                    @Override
                    public void onRequestResultSuccess(Response<PhoneNumberListEntity> response) {
                        // A null result stops load-more; it clears the list only on page 1.
                        if (response.getResult() == null || response.getResult().getPhoneNumberInfo().getPhoneNumberList() == null) {
                            // On page 1 an empty result clears the grid; on later pages the loaded
                            // rows stay and only the load-more footer ends.
                            if (page == 1) {
                                ToastUtils.showShortToast(HomeMoreActivity.this, "暂无内容!");
                                adapter.setNewData(null);
                            }
                            adapter.loadMoreEnd();
                            return;
                        }
                        if (page == 1) {
                            adapter.setNewData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                            // totalPage comes as a string. For example, with totalPage "3", pages
                            // 1 and 2 call loadMoreComplete to allow another fetch, and page 3
                            // calls loadMoreEnd.
                            if (page >= Integer.valueOf(response.getResult().getPhoneNumberInfo().getTotalPage())) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // Later pages are appended after the rows already shown.
                            adapter.addData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                            if (page >= Integer.valueOf(response.getResult().getPhoneNumberInfo().getTotalPage())) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<PhoneNumberListEntity> response, String errorCode, String errorMessage) {
                        ToastUtils.showShortToast(HomeMoreActivity.this, "列表获取失败!请稍后再试!");
                        // A page 1 failure leaves page at 1 and the current rows as they were. A
                        // later page is rolled back and the footer shows a failure the user can
                        // tap to retry.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }


    /**
     * 请求 推荐新卡 列表数据
     * phoneNumber 搜索的号码
     */
    private void getRecommendList(String phoneNumber) {
        // Same paging flow as getPhoneNumberList, but only page and the search text are sent; the
        // province, city, type, money and range filters are not.
        this.phoneNumber = phoneNumber;
        HttpUtils.getHomeRecommendList(page, phoneNumber, this, new DefaultObserver<Response<HomeRecommendEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<HomeRecommendEntity> response) {
                if (response.getResult() == null || response.getResult().getPhoneNumberInfo().getPhoneNumberList() == null) {
                    if (page == 1) {
                        ToastUtils.showShortToast(HomeMoreActivity.this, "暂无内容!");
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                    return;
                }
                if (page == 1) {
                    adapter.setNewData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                    if (page >= Integer.valueOf(response.getResult().getPhoneNumberInfo().getTotalPage())) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.addData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                    if (page >= Integer.valueOf(response.getResult().getPhoneNumberInfo().getTotalPage())) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<HomeRecommendEntity> response, String errorCode, String errorMessage) {
                // Unlike the number list, a failure here shows no toast.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 提交号码预占 手机号码点击事件
     * entity 数据
     */
    private void submitPhoneNumberOccupy(final PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean entity) {
        HttpUtils.submitPhoneNumberOccupy(entity.getPhoneNumber(), this, new DefaultObserver<Response<PhoneNumberOccupyEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PhoneNumberOccupyEntity> response) {
                // The item's number, region, grade and price details go to isNotIntoH5OpenCard.
                // Only when it returns true does this screen post the item and open
                // OpenCardNewActivity; otherwise nothing more happens here.
                if (MyAppUtils.isNotIntoH5OpenCard(getActivity(), getActivity(), entity.getPhoneNumber(), entity.getProvinceNumber(), entity.getProvincename(),
                        entity.getCityNumber(), entity.getCityname(), entity.getGradeId(), entity.getPrice(), entity.getMinConsume(), entity.getPrepare())) {
                    //不走h5开卡 跳转原生开卡页面
                    EventBus.getDefault().postSticky(entity);
                    // The entity is posted sticky just before the start, so it is still waiting
                    // when the new activity registers.
                    startActivity(new Intent(HomeMoreActivity.this, OpenCardNewActivity.class));
                }
            }

            @Override
            public void onRequestResultFail(Response<PhoneNumberOccupyEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 查询按钮 搜索
     */
    private void onClickSearch() {
        // An empty box searches with no number, one character shows a toast, and two or more
        // search. For example, "" lists all, "1" is rejected, and "13" searches.
        if (!TextUtils.isEmpty(etSearch.getText().toString()) && etSearch.getText().toString().length() < 2) {
            ToastUtils.showShortToast(this, "请输入2位以上的数字");
        } else {
            page = 1;
            DialogUtils.showWaitDialog(this, true, false);
            if (isRecommend) {
                getRecommendList(!TextUtils.isEmpty(etSearch.getText().toString()) ? etSearch.getText().toString() : "");
            } else {
                getPhoneNumberList(!TextUtils.isEmpty(etSearch.getText().toString()) ? etSearch.getText().toString() : "");
            }
        }
    }

    /**
     * 预占 购物车 展开对话框
     */
    private void onClickShoppingCart() {
        // A new dialog is made on each click; its listener is set after show is called.
        final PhoneNumberPreemptionDialog dialog = new PhoneNumberPreemptionDialog();
        dialog.show(getSupportFragmentManager(), "PhoneNumberPreemptionDialog");
        dialog.setOnClickSubmitListener(new PhoneNumberPreemptionDialog.OnClickSubmitListener() {
            @Override
            public void saveOrdersucceed(String orderId, String money) {
                //提交预占成功
                //跳转支付弹窗
                dialog.dismiss();
                //订单生成成功 弹出PayDialog
                Bundle bundle = new Bundle();
                bundle.putInt("PAY_TYPE", 5);//预占
                // phoneNumber is the activity's last search string, possibly empty.
                bundle.putString("PAY_phoneNumber", phoneNumber);
                bundle.putString("PAY_money", money);
                bundle.putString("PAY_orderCode", orderId);
                bundle.putBoolean("PAY_hide_QRCode", false);
                bundle.putBoolean("PAY_OCR_SUCCEED", true);
                PayDialog dialog1 = new PayDialog();
                dialog1.setArguments(bundle);
                dialog1.show(getSupportFragmentManager(), "PayDialog");
            }

            @Override
            public void saveOrderFail() {
                dialog.dismiss();
                //订单生成失败 刷新号码列表和红点
                onResume();
                // Calling onResume directly reloads page 1 and the red dot; this then refreshes
                // the bottom text.
                setPreemptionHintContent();
            }
        });
    }

    private void getPreemptionCount() {
        HttpUtils.getPreemptionCount(this, new DefaultObserver<Response<PreemptionCountEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PreemptionCountEntity> response) {
                //打开
                llBottomParent.setVisibility(View.VISIBLE);
                // countNum arrives as a string. It is stored in the manager before isPreemption
                // becomes true, so the hint written next already shows the new count.
                int preemptionCount = Integer.valueOf(response.getResult().getCountNum());
                PhoneNumberPreemptionManager.getInstance().setPreemptionCount(preemptionCount);
                isPreemption = true;
                setPreemptionHintContent();
                adapter.setPreemption(isPreemption);
            }

            @Override
            public void onRequestResultFail(Response<PreemptionCountEntity> response, String errorCode, String errorMessage) {
                //获取预占数量失败 关闭预占开关
                sPreemption.setChecked(false);
            }
        });
    }

    /**
     * Same request as getPreemptionCount, but it only updates the stored count and hint, without
     * turning on preemption mode or showing the bottom bar.
     */
    private void getSimplePreemptionCount() {
        HttpUtils.getPreemptionCount(this, new DefaultObserver<Response<PreemptionCountEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PreemptionCountEntity> response) {
                int preemptionCount = Integer.valueOf(response.getResult().getCountNum());
                PhoneNumberPreemptionManager.getInstance().setPreemptionCount(preemptionCount);

                //刷新 底部预占信息文案
                setPreemptionHintContent();
            }

            @Override
            public void onRequestResultFail(Response<PreemptionCountEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * For example, a stored count of 2 gives "您已预占2/5个靓号". The 5 is fixed text, and the red dot
     * shows the manager's size, not this count.
     */
    private void setPreemptionHintContent() {
        //仅在预占状态下刷新底部文案和红点
        if (isPreemption) {
            tvPreemptionHint.setText("您已预占" + PhoneNumberPreemptionManager.getInstance().getPreemptionCount() + "/5个靓号");

            //加载红点 展示个数
            if (PhoneNumberPreemptionManager.getInstance().isEmpty()) {
                tvRedDotHint.setVisibility(View.GONE);
            } else {
                tvRedDotHint.setVisibility(View.VISIBLE);
                tvRedDotHint.setText(String.valueOf(PhoneNumberPreemptionManager.getInstance().getSize()));
            }
        }
    }
}
