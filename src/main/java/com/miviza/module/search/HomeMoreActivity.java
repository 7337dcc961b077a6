/*
 * Shows a two-column, paged list of phone numbers from the server, either a filtered general list
 * or a recommended list. Tapping a number opens the card flow, or, in a switchable selection mode,
 * adds it to or removes it from the PhoneNumberPreemptionManager singleton, whose entries are then
 * submitted through a dialog and paid for. A sticky event received after registering in onCreate
 * sets the search text, the filter fields and which list to use. onResume resets to page 1 and
 * reloads, and load-more advances page and reuses the stored query. The singleton, the
 * isPreemption flag and the server-side count together drive the badge, the hint and the adapter's
 * selection display.
 */
package com.miviza.module.search;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityHomeMoreBinding;
import com.miviza.dialog.PhoneNumberPreemptionDialog;
import com.miviza.entity.HomeRecommendEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.PreemptionCountEntity;
import com.miviza.eventbusEntity.ToPhoneNumberListEntity;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.module.search.adapter.HomeMoreAdapter;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.PhoneNumberPreemptionManager;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMoreActivity extends BaseActivity implements View.OnClickListener {

    private ActivityHomeMoreBinding binding;
    private HomeMoreAdapter adapter;
    /**
     * 1-based page index. onResume and onClickSearch set it back to 1 and load-more increments it.
     * A failed request past page 1 decrements it, so the next load-more asks for the same page
     * again.
     */
    private int page;
    /**
     * Last query passed to either list request. Load-more reuses it, so later pages match the
     * first even if the search box has changed since. It is also sent as PAY_phoneNumber to the
     * payment dialog.
     */
    private String phoneNumber;
    /**
     * Filter values are copied from the sticky event in getInfo and sent with every general-list
     * request. They start as empty strings, so requests made before any event still get non-null
     * arguments.
     */
    private String uploadDataProvinceCode = "";
    private String uploadDataCityCode = "";
    private String uploadType = "";
    private String uploadMoneyHigh = "";
    private String uploadMoneyLow = "";
    private String uploadDataRange = "";
    private String uploadBaseType = "";   //标签
    /**
     * Selects getRecommendList over getPhoneNumberList in onResume, search and load-more. Only the
     * sticky event sets it.
     */
    private boolean isRecommend = false;
    /**
     * Set true only when getPreemptionCount succeeds. While false, item taps open the card flow
     * instead of toggling selection, and setPreemptionHintContent does nothing.
     */
    private boolean isPreemption = false;  //预占模式

    @Override
    public Object getLayoutID() {
        // The binding is created here because the base class asks for the layout through this
        // method, and every later binding access depends on it.
        binding = ActivityHomeMoreBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            // The light status bar flag gives dark status bar icons; it exists only from API 23,
            // hence the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering delivers any already-posted sticky ToPhoneNumberListEntity to getInfo, which
        // sets the filters and isRecommend that onResume then uses.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the server-side preemption count each time the screen starts, so the hint
        // reflects selections made elsewhere.
        getSimplePreemptionCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts again from page 1 and replaces the list, so returning from card
        // opening or payment shows fresh data.
        page = 1;
        DialogUtils.showWaitDialog(HomeMoreActivity.this, true, false);
        if (isRecommend) {  //推荐列表
            getRecommendList(binding.etSearch.getText().toString().trim());
            binding.tvRedDotHint.setVisibility(View.GONE);
            binding.gPreemptionParent.setVisibility(View.GONE);
        } else {
            getPhoneNumberList(TextUtils.isEmpty(binding.etSearch.getText().toString().trim()) ? "" : binding.etSearch.getText().toString().trim());
            if (PhoneNumberPreemptionManager.getInstance().isEmpty()) {
                binding.tvRedDotHint.setVisibility(View.GONE);
            } else {
                binding.tvRedDotHint.setVisibility(View.VISIBLE);
                binding.tvRedDotHint.setText(String.valueOf(PhoneNumberPreemptionManager.getInstance().getSize()));
            }
            // Channel builds hide the preemption controls here, while the badge above is still set
            // from the store size.
            if (MyAppUtils.isChangYou() || MyAppUtils.isAgent()) {  //如果开启渠道就隐藏按钮
                binding.gPreemptionParent.setVisibility(View.GONE);
            } else {
                binding.gPreemptionParent.setVisibility(View.VISIBLE);
            }
        }
        // This check runs after both branches and overrides them: CRM or 139 accounts never see
        // the badge or the preemption controls, in either list mode.
        if (UserDataManager.getInstance().isCrm() || UserDataManager.getInstance().is139()) {
            //不能预占
            binding.tvRedDotHint.setVisibility(View.GONE);
            binding.gPreemptionParent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                onClickSearch();
                break;
            case R.id.ivShoppingCart:
            // The cart icon and the submit button both open the same preemption dialog.
            case R.id.btnSubmitPreemption:
                onClickShoppingCart();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Sticky, so an event posted before this activity was created still arrives. Its values stay
     * in the fields until another event replaces them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInfo(ToPhoneNumberListEntity entity) {
        binding.etSearch.setText(entity.getPhoneNumber());
        uploadDataProvinceCode = entity.getProvinceCode();
        uploadDataCityCode = entity.getCityCode();
        uploadType = entity.getType();
        uploadMoneyHigh = entity.getMoneyHigh();
        uploadMoneyLow = entity.getMoneyLow();
        isRecommend = entity.isRecommend();
        uploadDataRange = entity.getRange();
        uploadBaseType = entity.getBaseType();
    }

    @Override
    public void initView() {
        initListener();
        initAdapter();
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.ivShoppingCart.setOnClickListener(this);
        binding.btnSubmitPreemption.setOnClickListener(this);
        binding.sPreemption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on only requests the count; the mode itself is enabled in
                // getPreemptionCount's success callback. A failure sets the switch back off, which
                // runs the else branch.
                if (isChecked) {
                    getPreemptionCount();
                    binding.tvPreemptionTopHint.setText("预占");
                } else {
                    // Turning the switch off hides the bottom bar and the adapter's selection
                    // state but leaves the store's entries, so the badge keeps counting them.
                    binding.llBottomParent.setVisibility(View.GONE);
                    isPreemption = false;
                    adapter.setPreemption(isPreemption);
                    binding.tvPreemptionTopHint.setText("选号");
                }
            }
        });
    }

    private void initAdapter() {
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with no data; the first list request fills it.
        adapter = new HomeMoreAdapter(this, null);
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isPreemption) {
                    PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean entityTemp = (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean) HomeMoreActivity.this.adapter.getData().get(position);
                    // isSelect reflects the number's current membership, so tapping a selected
                    // number removes it from the store.
                    if (entityTemp.isSelect()) {
                        //取消预占
                        PhoneNumberPreemptionManager.getInstance().remove(entityTemp.getPhoneNumber());
                    } else {
                        //开始预占
                        if (TextUtils.equals("A", entityTemp.getSrState())) {
                            ToastUtils.showShortToast(HomeMoreActivity.this.getContext(), "此号码已被预占，请您更换其他号码进行操作！");
                            return;
                        }
                        // Checked before add, so the store is never asked to take a number past
                        // its limit.
                        if (PhoneNumberPreemptionManager.getInstance().isFull()) {
                            ToastUtils.showShortToast(HomeMoreActivity.this, "您预占的号码已达上限！");
                            return;
                        }
                        PhoneNumberPreemptionManager.getInstance().add(entityTemp);
                    }
                    // Only this cell is redrawn, then the badge and hint are updated to the new
                    // size.
                    HomeMoreActivity.this.adapter.notifyItemChanged(position);
                    setPreemptionHintContent();
                } else {
                    PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberListBean = (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean) HomeMoreActivity.this.adapter.getItem(position);
                    // True only for CRM accounts whose login channel type is "A"; it changes how
                    // the card flow is entered.
                    boolean isAOpenCard = UserDataManager.getInstance().isCrm() && UserDataManager.getInstance().getLoginData().getChannelType().equals("A");
                    MyAppUtils.intoOpenCard(phoneNumberListBean, isAOpenCard, HomeMoreActivity.this, getContext());
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request; the fail callbacks roll it back.
                page++;
                if (isRecommend) {
                    getRecommendList(phoneNumber);
                } else {
                    getPhoneNumberList(phoneNumber);
                }
            }
        }, binding.rvList);
    }

    /*
     * 首页的手机号列表
     * */
    private void getPhoneNumberList(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // Sends the current page plus every stored filter; page must already be set by the caller
        // or by load-more.
        HttpUtils.getPhoneNumberList(phoneNumber, uploadDataProvinceCode, uploadDataCityCode, page, uploadType
                , uploadMoneyHigh, uploadMoneyLow, uploadDataRange, uploadBaseType, this, new DefaultObserver<Response<PhoneNumberListEntity>>() {

            @Override
            public void onRequestResultSuccess(Response<PhoneNumberListEntity> response) {
                // A null result or null list stops load-more. Only the first page clears the
                // adapter, so rows from earlier pages are kept.
                if (response.getResult() == null || response.getResult().getPhoneNumberInfo().getPhoneNumberList() == null) {
                    ToastUtils.showShortToast(HomeMoreActivity.this, "暂无内容!");
                    if (page == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                    return;
                }
                if (page == 1) {
                    adapter.setNewData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                    // totalPage arrives as a string and is parsed here. For example, with
                    // totalPage "3", page 1 and page 2 call loadMoreComplete and page 3 calls
                    // loadMoreEnd, so no fourth request is made.
                    if (page >= Integer.valueOf(response.getResult().getPhoneNumberInfo().getTotalPage())) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // Later pages are appended, which keeps earlier rows and their positions for
                    // notifyItemChanged.
                    adapter.addData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                    if (page >= Integer.valueOf(response.getResult().getPhoneNumberInfo().getTotalPage())) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }

            }

            @Override
            public void onRequestResultFail(Response<PhoneNumberListEntity> response, String code, String msg) {
                ToastUtils.showShortToast(HomeMoreActivity.this, "列表获取失败!请稍后再试!");
                // Example: if page 3 fails, page drops to 2, and the next scroll increments it to
                // 3 and retries. A failed page 1 keeps page at 1.
                adapter.loadMoreFail();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /*
     * 推荐的手机号列表
     * */
    private void getRecommendList(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // Sends only the page and the query; the stored filters are not used for the recommended
        // list.
        HttpUtils.getHomeRecommendList(page, phoneNumber, this, new DefaultObserver<Response<HomeRecommendEntity>>() {

            @Override
            public void onRequestResultSuccess(Response<HomeRecommendEntity> response) {
                // Follows the same empty, first-page and append rules as the general list.
                if (response.getResult() == null || response.getResult().getPhoneNumberInfo().getPhoneNumberList() == null) {
                    ToastUtils.showShortToast(HomeMoreActivity.this, "暂无内容!");
                    if (page == 1) {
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
            public void onRequestResultFail(Response<HomeRecommendEntity> response, String code, String msg) {
                ToastUtils.showShortToast(HomeMoreActivity.this, "列表获取失败!请稍后再试!");
                adapter.loadMoreFail();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void onClickSearch() {
        // Empty input is allowed and loads the unfiltered list, but one character is rejected.
        // Unlike onResume, the text is not trimmed here.
        if (!TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            if (binding.etSearch.getText().toString().length() < 2) {
                ToastUtils.showShortToast(this, "请输入2位以上的数字");
                return;
            }
        }
        // A new search replaces the list from page 1.
        page = 1;
        DialogUtils.showWaitDialog(HomeMoreActivity.this, true, false);
        if (isRecommend)
            getRecommendList(TextUtils.isEmpty(binding.etSearch.getText().toString()) ? "" : binding.etSearch.getText().toString());
        else
            getPhoneNumberList(TextUtils.isEmpty(binding.etSearch.getText().toString()) ? "" : binding.etSearch.getText().toString());

    }

    private void onClickShoppingCart() {
        PhoneNumberPreemptionDialog dialog = new PhoneNumberPreemptionDialog();
        // The dialog is shown first and its listener is attached afterwards, on the same instance.
        dialog.show(getSupportFragmentManager(), "PhoneNumberPreemptionDialog");
        dialog.setOnClickSubmitListener(new PhoneNumberPreemptionDialog.OnClickSubmitListener() {
            @Override
            public void saveOrdersucceed(String orderCode, String money) {
                dialog.dismiss();
                //调用支付api
                Bundle bundle = new Bundle();
                // The payment dialog reads these keys. The order code and money come from the
                // order saved by the preemption dialog, while the phone number is the last list
                // query.
                bundle.putInt("PAY_TYPE", 5);
                bundle.putString("PAY_phoneNumber", phoneNumber);
                bundle.putString("PAY_money", money);   //金额
                bundle.putString("PAY_orderCode", orderCode);
                bundle.putBoolean("PAY_hide_QRCode", false);
                bundle.putBoolean("PAY_OCR_SUCCEED", true);
                bundle.putBoolean("PAY_can_Use_Reserve_Gift", false);   //不能使用预存豪礼
                PayDialog payDialog = new PayDialog();
                payDialog.setArguments(bundle);
                payDialog.show(getSupportFragmentManager(), "PayDialog");
            }

            @Override
            public void saveOrderFail() {
                dialog.dismiss();
                // After a failed order, onResume is called directly to reload page 1 and refresh
                // the badge and controls, and then the hint is redrawn.
                onResume();
                setPreemptionHintContent();
            }
        });
    }

    /**
     * @Description 查询预占号码数量
     */
    private void getPreemptionCount() {
        HttpUtils.getPreemptionCount(this, new DefaultObserver<Response<PreemptionCountEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PreemptionCountEntity> response) {
                binding.llBottomParent.setVisibility(View.VISIBLE);
                // countNum is parsed from a string and stored before isPreemption is set, so the
                // first hint drawn already shows the server count.
                int preemptionCount = Integer.valueOf(response.getResult().getCountNum()).intValue();
                PhoneNumberPreemptionManager.getInstance().setPreemptionCount(preemptionCount);  //设置已预占数量
                isPreemption = true;  //启动预占模式
                setPreemptionHintContent();
                adapter.setPreemption(isPreemption);  //设置adapter的预占
            }

            @Override
            public void onRequestResultFail(Response<PreemptionCountEntity> response, String code, String msg) {
                // Unchecking fires the switch listener's off branch, which hides the bottom bar
                // and clears selection mode.
                binding.sPreemption.setChecked(false);
            }
        });
    }

    //查询最新预占量，不需要弹框
    private void getSimplePreemptionCount() {
        // CRM accounts skip the request; onResume hides their preemption controls anyway.
        if (UserDataManager.getInstance().isCrm()) {
            return;
        }
        HttpUtils.getPreemptionCount(this, new DefaultObserver<Response<PreemptionCountEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PreemptionCountEntity> response) {
                int preemptionCount = Integer.valueOf(response.getResult().getCountNum()).intValue();
                PhoneNumberPreemptionManager.getInstance().setPreemptionCount(preemptionCount);  //设置已预占数量
                setPreemptionHintContent();  //更新数量
            }

            @Override
            public void onRequestResultFail(Response<PreemptionCountEntity> response, String code, String msg) {
            }
        });
    }

    /**
     * @Description 设置预占数量展示
     */
    private void setPreemptionHintContent() {
        // This does nothing outside selection mode. The hint shows the server count against a
        // fixed 5 (a count of 2 reads 2/5), while the badge shows the store's size, so the two can
        // differ.
        if (isPreemption) {
            binding.tvPreemptionHint.setText("您已预占" + PhoneNumberPreemptionManager.getInstance().getPreemptionCount() + "/5个靓号");
            if (PhoneNumberPreemptionManager.getInstance().isEmpty()) {
                binding.tvRedDotHint.setVisibility(View.GONE);
            } else {
                binding.tvRedDotHint.setVisibility(View.VISIBLE);
                binding.tvRedDotHint.setText(String.valueOf(PhoneNumberPreemptionManager.getInstance().getSize()));
            }
        }
    }
}
