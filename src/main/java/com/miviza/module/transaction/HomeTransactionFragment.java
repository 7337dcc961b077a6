/*
 * Runs the business-handling home tab: a phone top-up panel with preset and custom amounts, and a
 * grid of feature shortcuts chosen by the logged-in user's role. Login state from UserDataManager
 * decides what is shown, applied once on the first onResume and again on each onTabVisible. The
 * money field holds the chosen amount: preset taps and typing both write it, and the pay button
 * reads it, checks the input, submits an order and opens PayDialog with the returned order id.
 * Grid taps start the item's activity, except the share-link entry, which first needs a one-time
 * confirmation whose agree button only works after a countdown. That confirmation is stored per
 * phone number in shared preferences, and the countdown's subscription is kept in disposable so
 * onDestroy can end it.
 */
package com.miviza.module.transaction;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.miviza.R;
import com.miviza.activity.ExchangeCardOCRActivity;
import com.miviza.activity.MarketingActivitiesActivity;
import com.miviza.activity.SuperiorGoodNumberManagerActivity;
import com.miviza.activity.WebTransactionPackageActivity;
import com.miviza.adapter.HomeMyFeaturesAdapter;
import com.miviza.adapter.RechargeAdapter;
import com.miviza.app.MyApp;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentHomeTransactionBinding;
import com.miviza.dialog.OpenCardShareDialog;
import com.miviza.entity.ActivityDataEntity;
import com.miviza.entity.HomeMyFeaturesEntity;
import com.miviza.entity.RechargeEntity;
import com.miviza.entity.RechargeOrderEntity;
import com.miviza.entity.TransactionIconTypeEntity;
import com.miviza.listener.TabVisible;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.module.transaction.nameAuth.NameAuthIccidActivity;
import com.miviza.module.transaction.nameRegister.NameRegisterQueryActivity;
import com.miviza.module.transaction.phoneNumberReservation.PhoneNumberReservationQueryActivity;
import com.miviza.module.transaction.promotionRewards.PromotionRewardsActivity;
import com.miviza.module.transaction.schedule.ScheduleNewActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页Fragment 用来展示用户可处理的自己的业务
 */
public class HomeTransactionFragment extends BaseFragment implements TabVisible {

    /**
     * Created in getLayoutID and null before that, which is why onTabVisible checks it before
     * touching any view.
     */
    private FragmentHomeTransactionBinding binding;
    private PayDialog payDialog;
    /**
     * Current top-up amount as text. It is null when the amount field is empty or its text does
     * not parse as an int, and submitRechargeOrder rejects a null value.
     */
    private String money;
    private RechargeAdapter rechargeAdapter;
    private HomeMyFeaturesAdapter itemAdapter;

    /**
     * Makes onResume run the login-based setup only once; later refreshes come only through
     * onTabVisible.
     */
    private boolean isFirstInit = true;

    /**
     * CRM users get the top-up panel hidden, other logged-in users get it shown, and logged-out
     * users get no feature grid. The grid is rebuilt on every call, so for non-agent, non-CRM
     * users each visit also sends a new marketing-count request through setAdapterDate.
     */
    @Override
    public void onTabVisible() {
        if (binding == null) {
            return;
        }
        if (UserDataManager.getInstance().isLogined()) {
            if (UserDataManager.getInstance().isCrm()) {
                binding.vRechargeParent.setVisibility(View.GONE);
            } else {
                binding.vRechargeParent.setVisibility(View.VISIBLE);
            }
            setAdapterDate();
        } else {
            binding.rvItemList.setVisibility(View.GONE);
        }
    }
    @Override
    public void onTabInvisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Same login branch as onTabVisible, limited to the first resume by the flag, which is
        // cleared before the work so it cannot repeat.
        if (isFirstInit){
            isFirstInit = false;
            if (UserDataManager.getInstance().isLogined()) {
                if (UserDataManager.getInstance().isCrm()) {
                    binding.vRechargeParent.setVisibility(View.GONE);
                } else {
                    binding.vRechargeParent.setVisibility(View.VISIBLE);
                }
                setAdapterDate();
            } else {
                binding.rvItemList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Subscription of the share-link countdown started in selectDialog; it is replaced each time
     * that dialog opens.
     */
    private Disposable disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown's timer callbacks from reaching a dialog after the
        // fragment is gone; it is set back to null so a second call does nothing.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public Object getLayoutID() {
        // Inflation happens here rather than in initView because initView and every listener read
        // views through binding, so this must run first.
        binding = FragmentHomeTransactionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        CommonToolbar commonToolbar = new CommonToolbar(fragmenView);
        commonToolbar.setTitleText("业务办理");
        // The recharge adapter is set up before the listeners so rechargeAdapter is non-null
        // whenever the amount watcher fires and reads its data.
        initRechargeAdapter();
        initListener();
        initAdapter();
    }

    /**
     * 初始化充值adapter
     */
    private void initRechargeAdapter() {
        // Six fixed presets, all unselected at start; in the three-column grid below they form two
        // rows.
        List<RechargeEntity> datas = new ArrayList<>();
        datas.add(new RechargeEntity(20, false));
        datas.add(new RechargeEntity(30, false));
        datas.add(new RechargeEntity(50, false));
        datas.add(new RechargeEntity(100, false));
        datas.add(new RechargeEntity(200, false));
        datas.add(new RechargeEntity(300, false));
        // Vertical scrolling is turned off and auto-measure turned on so the grid takes its full
        // height and does not scroll inside the page.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        binding.rvRecharge.setLayoutManager(layoutManager);
        rechargeAdapter = new RechargeAdapter(getContext(), R.layout.item_recharge, datas);
        binding.rvRecharge.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the 50 preset sets money to "50" and puts that text in the amount field;
                // the field's watcher then parses 50, marks that preset selected and the others
                // unselected. Clearing focus takes the cursor out of the custom field.
                money = rechargeAdapter.getItem(position).getMoney() + "";
                binding.etRechargeMoney.setText(money);
                binding.etRechargeMoney.clearFocus();
            }
        });
    }

    private void initListener() {
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An order is built only when isLogined returns true; the phone number is trimmed
                // so stray spaces do not fail the checks in submitRechargeOrder.
                if (MyAppUtils.isLogined(getContext())) {
                    String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
                    submitRechargeOrder(phoneNumber, money);
                }
            }
        });

        // Keeps money and the preset highlight in step with whatever is in the amount field,
        // whether it was typed or set by a preset tap.
        binding.etRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears money, so a cleared field leaves no amount to submit.
                if (!TextUtils.isEmpty(s.toString())) {
                    money = s.toString();
                    // Text that does not parse as an int leaves input null, no preset selected and
                    // no amount to submit.
                    Integer input = null;
                    try {
                        input = Integer.valueOf(money);
                    } catch (NumberFormatException e) {
                        money = null;
                    }
                    // For example "30" selects the 30 preset; "35" matches no preset, so all are
                    // unselected but money stays "35"; "abc" leaves input null, sets money to null
                    // and unselects every preset.
                    List<RechargeEntity> datas = rechargeAdapter.getData();
                    for (RechargeEntity entity : datas) {
                        try {
                            Integer valueOf = entity.getMoney();
                            // input.intValue() is an int, so this compares numeric values, not Integer
                            // identity. A null amount would throw on unboxing and be caught below.
                            if (input != null && valueOf == input.intValue()) {
                                entity.setSelected(true);
                            } else {
                                entity.setSelected(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Full refresh because any number of presets can change their selection state
                    // on one edit.
                    rechargeAdapter.notifyDataSetChanged();
                } else {
                    money = null;
                }
            }
        });

        // Only shows or hides the custom amount container; money and the field's text are left as
        // they are, so an amount typed earlier still counts after the box is unchecked.
        binding.cbCustomMoney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.llCustomMoneyParent.setVisibility(View.VISIBLE);
                } else {
                    binding.llCustomMoneyParent.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initAdapter() {
        // Four-column feature grid that starts with no data; setAdapterDate fills it once the
        // login state is known.
        binding.rvItemList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        itemAdapter = new HomeMyFeaturesAdapter(getContext(), R.layout.item_home_my_features, null);
        binding.rvItemList.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are told apart by their display name, so these names must match exactly
                // those given in setAdapterDate. The share-link entry is built without an activity
                // and goes to the confirmation flow instead.
                HomeMyFeaturesEntity item = itemAdapter.getData().get(position);
                if ("分享链接".equals(item.getName())) {
                    showOpenCardHintDialog();
                } else if ("补换卡".equals(item.getName())) {
                    // Replacing the SIM needs isPayYytUser to return true, given this fragment's
                    // manager; otherwise nothing is started here.
                    if (MyAppUtils.isPayYytUser(getContext(), getFragmentManager())) {
                        startActivity(new Intent(getContext(), item.getActivity()));
                    }
                } else if ("用户业务历\\n史查询".equals(item.getName())) {
                    ToastUtils.showShortToast(getContext(), "暂未开放,敬请期待");
                } else if ("套餐变更".equals(item.getName())) {
                    ToastUtils.showShortToast(getContext(), "暂未开放,敬请期待");
                } else if ("实名认证".equals(item.getName()) && TextUtils.equals("A", UserDataManager.getInstance().getNoAdd())) {
                    ToastUtils.showShortToast(getContext(), "系统升级中");
                } else {
                    startActivity(new Intent(getContext(), item.getActivity()));
                }
            }
        });
    }

    /**
     * Builds the grid for the current role. CRM users get one entry picked by channel type; agents
     * get number management plus the package entry when isChangYou is true; everyone else gets a
     * longer list that can be cut down further below. The result replaces all earlier data and the
     * grid is made visible.
     */
    private void setAdapterDate() {
        List<HomeMyFeaturesEntity> items = new ArrayList<>();
        if (UserDataManager.getInstance().isCrm()) {
            // Channel type "A" gives the share-link entry; any other value gives the real-name
            // registration entry.
            if (UserDataManager.getInstance().getLoginData().getChannelType().equals("A")) {
                items.add(new HomeMyFeaturesEntity(R.drawable.share_url_icon, "分享链接"));
            } else {
                items.add(new HomeMyFeaturesEntity(R.drawable.icon_transaction_name_register, "实名补登", NameRegisterQueryActivity.class));
            }
        } else {
            if (MyAppUtils.isAgent()) {
                items.add(new HomeMyFeaturesEntity(R.drawable.good_number_manager, "号码管理", SuperiorGoodNumberManagerActivity.class));
                if (MyAppUtils.isChangYou()) {
                    items.add(new HomeMyFeaturesEntity(R.drawable.icon_transaction_package, "套餐产品", WebTransactionPackageActivity.class));
                }
            } else {
                // isChangYou swaps the number-reservation and SIM-replacement entries for the
                // package entry and also drops the marketing entry below.
                if(!MyAppUtils.isChangYou()){
                    items.add(new HomeMyFeaturesEntity(R.drawable.phone_number_reservation_icon, "号码预开", PhoneNumberReservationQueryActivity.class));
                    items.add(new HomeMyFeaturesEntity(R.drawable.change_sim_icon, "补换卡", ExchangeCardOCRActivity.class));
                }else {
                    items.add(new HomeMyFeaturesEntity(R.drawable.icon_transaction_package, "套餐产品", WebTransactionPackageActivity.class));
                }
                items.add(new HomeMyFeaturesEntity(R.drawable.schedule_icon, "工单进度", ScheduleNewActivity.class));
                if(!MyAppUtils.isChangYou()){
                    // The only entry built with the message flag and a starting count of 0;
                    // getActivityCount later fills its count.
                    items.add(new HomeMyFeaturesEntity(R.drawable.icon_marketing_activities, "营销活动", MarketingActivitiesActivity.class, true, 0));
                }
                items.add(new HomeMyFeaturesEntity(R.drawable.icon_transaction_name_auth, "实名认证", NameAuthIccidActivity.class));
                items.add(new HomeMyFeaturesEntity(R.drawable.icon_transaction_name_register, "实名补登", NameRegisterQueryActivity.class));
                // The promotion-count entry needs a non-empty YytCodeC in the login data.
                if (!MyAppUtils.isAgent() && !TextUtils.isEmpty(UserDataManager.getInstance().getLoginData().getYytCodeC())) {
                    items.add(new HomeMyFeaturesEntity(R.drawable.icon_transaction_promotion_rewards, "客户端推广数量", PromotionRewardsActivity.class));
                }
                // Package type "A" throws away everything built so far and leaves just the
                // schedule entry.
                if (TextUtils.equals("A", UserDataManager.getInstance().getLoginData().getPackageType())) {
                    items.clear();
                    items.add(new HomeMyFeaturesEntity(R.drawable.schedule_icon, "工单进度", ScheduleNewActivity.class));
                }
                // The count is requested before the new list reaches the adapter, but its callback
                // runs later and updates the marketing entry in place; if the list was cut down,
                // no entry matches and nothing changes.
                getActivityCount();
            }
        }
        itemAdapter.setNewData(items);
        binding.rvItemList.setVisibility(View.VISIBLE);
    }

    /**
     * 提交充值订单
     */
    private void submitRechargeOrder(String phoneNumber, String money) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShortToast(getContext(), "请输入需要充值的手机号");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShortToast(getContext(), "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShortToast(getContext(), "请选择充值金额");
            return;
        }
        // money is set only from text that parses as an int.
        if (Integer.valueOf(money) > 5000) {
            ToastUtils.showShortToast(getContext(), "充值金额单笔不多余于5000元");
            return;
        }
        HttpUtils.submitRechargeOrder(phoneNumber
                , money
                , (RxAppCompatActivity) getActivity()
                , new DefaultObserver<Response<RechargeOrderEntity>>(getActivity()) {
                    @Override
                    public void onRequestResultFail(Response<RechargeOrderEntity> response, String code, String message) {

                    }

                    @Override
                    public void onRequestResultSuccess(Response<RechargeOrderEntity> response) {
                        // PayDialog is given type 2, the phone and amount as submitted, the order
                        // id from the response as a string, and the QR code left visible.
                        Bundle bundle = new Bundle();
                        bundle.putInt("PAY_TYPE", 2);
                        bundle.putString("PAY_phoneNumber", phoneNumber);
                        bundle.putString("PAY_money", money);
                        bundle.putString("PAY_orderCode", String.valueOf(response.getResult().getYytOrderId()));
                        bundle.putBoolean("PAY_hide_QRCode", false);
                        payDialog = new PayDialog();
                        payDialog.setArguments(bundle);
                        payDialog.show(getFragmentManager(), "PayQRCodeDialog");
                    }
                });
    }

    /**
     * 已确认过提示则展示开户分享链接弹框，否则先展示确认提示
     */
    private void showOpenCardHintDialog() {
        // The key joins "OpenCardHintDialog" with the user's phone number, so each account
        // confirms once; with no stored value it reads false and the confirmation is shown.
        if (((boolean) SharedPreferencesUtils.getData(getContext(), "OpenCardHintDialog" + UserDataManager.getInstance().getLoginData().getPhoneNumber(), false))) {
            showOpenCardDialog();
        } else {
            selectDialog();
        }
    }

    /**
     * 展示开户分享链接弹框
     */
    private void showOpenCardDialog() {
        new OpenCardShareDialog().show(getFragmentManager(), "OpenCardShareDialogFragment");
    }

    /**
     * 获取营销活动数量
     */
    private void getActivityCount() {
        // Both the failure path and the success path write the marketing entry's count; a failure
        // sets it to 0, and a success with no result also gives 0.
        HttpUtils.getActivityCount((RxAppCompatActivity) getActivity()
                , new DefaultObserver<Response<ActivityDataEntity>>() {
                    @Override
                    public void onFail(Response<ActivityDataEntity> response) {
                        if (itemAdapter != null) {
                            List<HomeMyFeaturesEntity> data = itemAdapter.getData();
                            for (HomeMyFeaturesEntity item : data) {
                                // Needs both the message flag and the exact name, so only the
                                // marketing entry built in setAdapterDate is touched.
                                if (item.isMsg() && "营销活动".equals(item.getName())) {
                                    item.setMsgCount(0);
                                }
                            }
                            // Refreshes the whole grid, since the changed entry's position is not
                            // tracked.
                            itemAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<ActivityDataEntity> response, String code, String message) {

                    }

                    @Override
                    public void onRequestResultSuccess(Response<ActivityDataEntity> response) {
                        if (itemAdapter != null) {
                            List<HomeMyFeaturesEntity> data = itemAdapter.getData();
                            for (HomeMyFeaturesEntity item : data) {
                                if (item.isMsg() && "营销活动".equals(item.getName())) {
                                    item.setMsgCount(response.getResult() != null ? response.getResult().getCount() : 0);
                                }
                            }
                            itemAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Appends entries from server settings to the current grid instead of rebuilding it.
     * PRODUCT_MENU_SHOW set to "Y" adds the package entry. SHARE_PREOPEN_SHOW set to "Y" adds the
     * number-reservation entry only when isShow is true, isChangYou is false and the province
     * number is not "5500000".
     */
    private void getTransactionIconTypeData(boolean isShow) {
        HttpUtils.getTransactionIconTypeData((RxAppCompatActivity) getActivity()
                , new DefaultObserver<Response<List<TransactionIconTypeEntity>>>() {
                    @Override
                    public void onRequestResultFail(Response<List<TransactionIconTypeEntity>> response, String code, String message) {

                    }

                    @Override
                    public void onRequestResultSuccess(Response<List<TransactionIconTypeEntity>> response) {
                        // A null or empty result leaves the grid unchanged, and so does a list
                        // with neither key.
                        if (response != null && response.getResult() != null && response.getResult().size() > 0) {
                            boolean isCTHWYYT = false;//套餐产品是否显示
                            boolean isShowYSOB = false;//号码预开是否显示
                            for (TransactionIconTypeEntity item : response.getResult()) {
                                if ("PRODUCT_MENU_SHOW".equals(item.getKey())) {
                                    if ("Y".equals(item.getValue())){
                                        isCTHWYYT = true;
                                    }
                                } else if ("SHARE_PREOPEN_SHOW".equals(item.getKey())){
                                    if (isShow && "Y".equals(item.getValue())){
                                        isShowYSOB = true;
                                    }
                                }

                            }
                            if(!MyAppUtils.isChangYou() && !"5500000".equals(UserDataManager.getInstance().getLoginData().getProvinceNumber()) && isShowYSOB) {
                                HomeMyFeaturesEntity itemParam = new HomeMyFeaturesEntity(R.drawable.phone_number_reservation_icon, "号码预开", PhoneNumberReservationQueryActivity.class);
                                itemAdapter.addData(itemParam);
                            }
                            if (isCTHWYYT){
                                HomeMyFeaturesEntity itemParam = new HomeMyFeaturesEntity(R.drawable.icon_transaction_package, "套餐产品", WebTransactionPackageActivity.class);
                                itemAdapter.addData(itemParam);
                            }
                        }
                    }
                });
    }

    /**
     * 分享链接确认提示
     */
    public void selectDialog() {
        NormalDialog dialog = new NormalDialog(getContext());
        dialog
                .isTitleShow(false)
                .content("分享链接是开户功能，分享后任何人都可以通过此链接开户，请在使用本功能前确认您已知悉，如开户用户有任何违规行为，您本人将承担连带责任。")
                .btnNum(2);
        // Resources.getColor with a theme argument exists from API 23, so older devices use the
        // one-argument form; during the countdown the agree button uses the accent color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null), MyApp.CONTEXT.getResources().getColor(R.color.colorAccent, null));
        } else {
            dialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary), MyApp.CONTEXT.getResources().getColor(R.color.colorAccent));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        //不操作
                    }
                });
        dialog.show();
        // interval with a zero first delay emits 0 to 4, one per second, and take(5) completes
        // after the fifth, about four seconds after showing. observeOn puts every callback on the
        // main thread because each one changes the dialog.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(5)//设置总时长
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose the countdown. If it is disposed before
                        // completion, onComplete never runs and the agree button stays inert for
                        // this dialog.
                        disposable = d;
                        // Runs at subscription, before the first tick, so the agree button shows
                        // its countdown label as soon as the dialog appears; setUiBeforShow
                        // follows each button change made while the dialog is already showing.
                        dialog.btnText("取消", "同意（3）");
                        dialog.setUiBeforShow();
                    }

                    @Override
                    public void onNext(Long value) {
                        dialog.btnText("取消", "同意（" + (3 - value) + "）");
                        dialog.setUiBeforShow();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Completion restores the plain agree label, gives both buttons the
                        // primary color and swaps in the listeners that make agree work.
                        dialog.btnText("取消", "同意");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            dialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary, null));
                        } else {
                            dialog.btnTextColor(MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary), MyApp.CONTEXT.getResources().getColor(R.color.colorPrimary));
                        }
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                                                  @Override
                                                  public void onBtnClick() {
                                                      dialog.dismiss();
                                                  }
                                              },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        // The flag is saved before the share dialog opens, so
                                        // later taps on the share-link entry skip this
                                        // confirmation for the same phone number.
                                        SharedPreferencesUtils.putData(getContext(), "OpenCardHintDialog" + UserDataManager.getInstance().getLoginData().getPhoneNumber(), true);
                                        dialog.dismiss();
                                        showOpenCardDialog();
                                    }
                                });
                        dialog.setUiBeforShow();
                    }
                });

    }

    @Override
    public void initData(Bundle bundle) {

    }
}
