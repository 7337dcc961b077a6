/*
 * Lets the user choose a tariff package for the number held by OpenCardNewActivity, and writes
 * every choice into that activity's public fields rather than keeping it in the fragment. initView
 * asks the server for the number's fees. That callback, on success or failure, loads the package
 * list. The list is split into a free-offer tab and a normal tab, and its first entry is selected
 * through handlePackageItemClick. In ChangYou mode the normal tab also builds contract-term
 * options for the selected package. The next button checks protocol consent and the backup
 * contact, shows one or two confirmation dialogs and then asks the activity to advance.
 */
package com.miviza.module.open_car.you;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.activity.WebActivity;
import com.miviza.adapter.OpenCardPackageAdapter;
import com.miviza.adapter.OpenCardPackageChangYouAdapter;
import com.miviza.adapter.OpenCardPackageChangYouExplainAdapter;
import com.miviza.adapter.PackageExplainAdapter;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentOpenCardPackageBinding;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.dialog.FraudHintDialog;
import com.miviza.entity.OpenCardPackageChangYouEntity;
import com.miviza.entity.PackageListEntity;
import com.miviza.entity.PhoneNumberExpensesInfoEntity;
import com.miviza.entity.PrepayNumberInfoEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.module.open_car.OpenCardNewActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.TextViewUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only views and adapters. Package lists, positions, money values and the card mode live on
 * the host activity, so a recreated fragment finds the earlier lists and selections there.
 */
public class OpenCardPackageFragment extends BaseFragment {

    /**
     * Inflated in getLayoutID. The base class must call that before initView, because initView and
     * every listener read views through this binding.
     */
    private FragmentOpenCardPackageBinding binding;
    /**
     * Host screen, assigned only when the host is an OpenCardNewActivity. The request callbacks
     * and listeners read and write its fields directly.
     */
    private OpenCardNewActivity activity;
    private OpenCardPackageAdapter packageAdapter;
    private PackageExplainAdapter packageExplainAdapter;
    /**
     * Created only in ChangYou mode by initTermAdapter. handlePackageItemClick touches it only
     * under the same isChangYou check.
     */
    private OpenCardPackageChangYouAdapter changYouAdapter;
    private OpenCardPackageChangYouExplainAdapter changYouExplainAdapter;

    @Override
    public Object getLayoutID() {
        // The root of the inflated binding is returned as the fragment's view, so the binding and
        // the displayed layout are the same object tree.
        binding = FragmentOpenCardPackageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        if (getActivity() instanceof OpenCardNewActivity) {
            activity = (OpenCardNewActivity) getActivity();
        }
        // Every new view starts in card mode 0, the value the existing-card radio also sets. This
        // means the fraud dialog in btnNext applies until another mode is checked.
        activity.cardMode = 0;
        binding.tvPhoneNumber.setText(activity.phoneNumberEntity.getPhoneNumber());

        // Adapters are created before the two requests start, because the getPackageList callback
        // writes straight into packageAdapter and packageExplainAdapter.
        initProtocolText();
        initListener();
        initPackageAdapter();
        initPackageExplainAdapter();
        // The term grid and the no-card option are shown only in ChangYou mode. In other modes the
        // term adapters stay null.
        if (MyAppUtils.isChangYou()) {
            initTermAdapter();
            binding.rbNotCard.setVisibility(View.VISIBLE);
            binding.vTermParent.setVisibility(View.VISIBLE);
        }
        // Both requests start at once. The package list does not start here: it is loaded from
        // inside the expenses callback.
        getPhoneNumberExpensesInfo();
        getPrepayNumberInfo();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void initListener() {
        // Switching tabs sets packageType first, because handlePackageItemClick checks it when
        // deciding whether to build term options. It then shows the cached list for that tab and
        // reselects its first entry. If that list is empty, handlePackageItemClick returns at
        // once.
        binding.tvPackageType1.setOnClickListener(view -> {
            activity.packageType = 1;
            handleTypeChangeUI(activity.packageType);
            packageAdapter.setNewData(activity.packageFreeList);
            handlePackageItemClick(0);
        });
        binding.tvPackageType2.setOnClickListener(view -> {
            activity.packageType = 2;
            handleTypeChangeUI(activity.packageType);
            packageAdapter.setNewData(activity.packageNormalList);
            handlePackageItemClick(0);
        });
        // The card-mode radios set cardMode to 0 (existing card), 1 (white card) or 2 (no card).
        // The existing-card and no-card radios also reload the activity's step views and reset its
        // step. The white-card radio only records the mode.
        binding.rbExistingCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    activity.cardMode = 0;
                    binding.llSpareParent.setVisibility(View.VISIBLE);
                    activity.loadHaveCardView();
                    activity.resetStep();
                }
            }
        });
        binding.rbWhiteCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    activity.cardMode = 1;
                }
            }
        });
        binding.rbNotCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    activity.cardMode = 2;
                    // Hiding llSpareParent also switches off backup-contact validation, because
                    // btnNext runs checkSpareContent only while this container is visible.
                    binding.llSpareParent.setVisibility(View.GONE);
                    activity.loadNotCardView();
                    activity.resetStep();
                }
            }
        });
        binding.rbSparePhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // These radios change only the hint. Which radio is checked decides the rule
                    // that checkSpareContent applies.
                    binding.etSpare.setHint("请输入您的备用联系号码");
                }
            }
        });
        binding.rbSpareQQ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.etSpare.setHint("请输入您的备用QQ号");
                }
            }
        });
        binding.rbSpareEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.etSpare.setHint("请输入您的备用邮箱");
                }
            }
        });
        // Checks run in a fixed order: protocol consent, then the backup contact, then the
        // card-mode-specific dialog. Each failure shows a toast and stops the click.
        binding.btnNext.setOnClickListener(view -> {
            if (!binding.cbProtocol.isChecked()) {
                ToastUtils.showShortToast(getContext(), "请阅读并同意协议");
                return;
            }
            // checkSpareContent returns true when the input is invalid, so true here means stop.
            if ((binding.llSpareParent.getVisibility() == View.VISIBLE) && checkSpareContent()) {
                return;
            }
            // In existing-card mode, next runs only after the user submits the fraud hint dialog.
            // Closing the dialog cancels the step.
            if (activity.cardMode == 0) {
                FraudHintDialog.show(getChildFragmentManager(), new FraudHintDialog.OnClickListener() {
                    @Override
                    public void clickSubmit(FraudHintDialog dialog) {
                        dialog.dismiss();
                        next();
                    }

                    @Override
                    public void clickClose(FraudHintDialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else {
                next();
            }
        });
    }

    private void initPackageAdapter() {
        // A two-column grid with vertical scrolling turned off. Together with auto-measure, the
        // list takes its full content height instead of scrolling inside itself.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setAutoMeasureEnabled(true);
        binding.rvPackage.setLayoutManager(manager);
        // Starts with no data. getPackageList fills it later through setNewData.
        packageAdapter = new OpenCardPackageAdapter(getContext(), R.layout.item_package, null);
        binding.rvPackage.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing another package resets the term position to 0. The first term option
                // that is built, the longest contract available, is then preselected.
                activity.changYouPosition = 0;
                handlePackageItemClick(position);
            }
        });
    }

    private void initPackageExplainAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setAutoMeasureEnabled(true);
        binding.rvPackageExplain.setLayoutManager(manager);
        packageExplainAdapter = new PackageExplainAdapter(R.layout.item_package_explain, null);
        binding.rvPackageExplain.setAdapter(packageExplainAdapter);
    }

    /**
     * Builds two lists for ChangYou mode: a two-column grid of contract terms and a single-column
     * list of explanations for the selected term.
     */
    private void initTermAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setAutoMeasureEnabled(true);
        binding.rvTerm.setLayoutManager(manager);
        changYouAdapter = new OpenCardPackageChangYouAdapter(getContext(), null);
        binding.rvTerm.setAdapter(changYouAdapter);
        changYouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                activity.changYouPosition = position;
                // Term selection is exclusive. Every entry is cleared before the tapped one is
                // marked, and the grid is then redrawn.
                for (OpenCardPackageChangYouEntity entity : changYouAdapter.getData()) {
                    entity.setSelect(false);
                }
                OpenCardPackageChangYouEntity item = changYouAdapter.getItem(position);
                item.setSelect(true);
                activity.changYouMonth = item.getCount();
                changYouAdapter.notifyDataSetChanged();
                // A count of 1 marks the monthly entry, which handlePackageItemClick always
                // appends last. Choosing it hides the term explanations and shows the
                // high-consumption tips of the package currently stored in activity.packageEntity.
                // Nothing is shown when those tips are empty.
                if (item.getCount() == 1) {
                    binding.vTermExplainParent.setVisibility(View.GONE);
                    showPackagePriceHintDialog(activity.packageEntity.getHighConsumptionTips());
                } else {
                    binding.vTermExplainParent.setVisibility(View.VISIBLE);
                }
                // Monthly entries store no discount. For example, a 36-month entry with a discount
                // of 120 stores 120, and the monthly entry stores 0.
                activity.changYouDiscountMoney = (item.getCount()==1?0:item.getDiscount());
                changYouExplainAdapter.setNewData(item.getExplains());
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setAutoMeasureEnabled(true);
        binding.rvTermExplain.setLayoutManager(manager1);
        changYouExplainAdapter = new OpenCardPackageChangYouExplainAdapter(null);
        binding.rvTermExplain.setAdapter(changYouExplainAdapter);
    }


    /**
     * Loads the package offers for the number and splits them into the free and normal lists, or
     * redisplays lists already loaded. A packageType of 0 means no list has been loaded yet, so
     * the server is always asked in that case.
     */
    private void getPackageList(String phoneNumber, String provinceCode, String cityCode, String numberGrade, String prepare) {
        // Request from the server only when the list for the current type has not been loaded yet
        if (activity.packageType == 0 ||
                (activity.packageType == 1 && (activity.packageFreeList == null || activity.packageFreeList.size() == 0)) ||
                (activity.packageType == 2 && (activity.packageNormalList == null || activity.packageNormalList.size() == 0))) {
            HttpUtils.getPackageList(phoneNumber, provinceCode, cityCode, numberGrade,
                    prepare, this, new DefaultObserver<Response<PackageListEntity>>(getContext()) {
                        @Override
                        public void onRequestResultSuccess(Response<PackageListEntity> response) {
                            // A missing or empty offer list only shows a toast. The earlier lists
                            // and packageType are left as they were, and nothing is selected.
                            if (response.getResult() == null || response.getResult().getProdOfferInfo() == null ||
                                    response.getResult().getProdOfferInfo().getProdOfferList() == null ||
                                    response.getResult().getProdOfferInfo().getProdOfferList().size() == 0) {
                                ToastUtils.showShortToast(getContext(), "暂无套餐");
                                return;
                            }

                            // New lists replace any earlier ones, so a successful reload never
                            // mixes old and new offers.
                            activity.packageFreeList = new ArrayList<>();
                            activity.packageNormalList = new ArrayList<>();

                            for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean bean : response.getResult().getProdOfferInfo().getProdOfferList()) {
                                // offerAmount must parse as a number. The same holds for
                                // minConsume in the free branch.
                                double money = Double.parseDouble(bean.getOfferAmount());
                                // Offers flagged "A" go to the free list only when their amount is
                                // strictly above the number's minimum consumption. For example,
                                // with minConsume "58" an offer of 58 is dropped and one of 88 is
                                // kept. Every other offer goes to the normal list.
                                if ("A".equals(bean.getFreeOfferFlag())) {
                                    if (money > Double.parseDouble(activity.phoneNumberEntity.getMinConsume())) {
                                        activity.packageFreeList.add(bean);
                                    }
                                } else {
                                    activity.packageNormalList.add(bean);
                                }
                            }

                            // The free tab becomes active when it has entries. Otherwise the
                            // normal tab is used and the tab header container vPackageParent is
                            // hidden.
                            if (activity.packageFreeList.size() > 0) {
                                activity.packageType = 1;
                                binding.vPackageParent.setVisibility(View.VISIBLE);
                                packageAdapter.setNewData(activity.packageFreeList);
                            } else {
                                activity.packageType = 2;
                                binding.vPackageParent.setVisibility(View.GONE);
                                packageAdapter.setNewData(activity.packageNormalList);
                            }
                            // Selecting entry 0 also sets packageEntity and packageMoney on the
                            // activity through changePackageList.
                            handlePackageItemClick(0);
                        }

                        @Override
                        public void onRequestResultFail(Response<PackageListEntity> response, String errorCode, String errorMessage) {
                            ToastUtils.showShortToast(getContext(), "列表获取失败!请稍后再试!");
                        }
                    });
        } else {
            // Cached path. It restores the tab, the list and the explanation of the entry whose
            // select flag survived from before. handlePackageItemClick is not called, so the
            // package and term already chosen on the activity are kept.
            if (activity.packageType == 1) {
                packageAdapter.setNewData(activity.packageFreeList);
            } else {
                packageAdapter.setNewData(activity.packageNormalList);
            }
            handleTypeChangeUI(activity.packageType);
            if (activity.packageFreeList != null && activity.packageFreeList.size() > 0) {
                binding.vPackageParent.setVisibility(View.VISIBLE);
            } else {
                binding.vPackageParent.setVisibility(View.GONE);
            }
            for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean bean : packageAdapter.getData()) {
                if (bean.isSelect()) {
                    packageExplainAdapter.setNewData(bean.getProdRemarkList());
                    break;
                }
            }
        }
    }

    private void getPhoneNumberExpensesInfo() {
        // Stores and shows the deposit (preFee) and the number fee (sellFee) with a yuan suffix.
        // Both outcomes go on to load the package list, so packages still appear when the fee
        // lookup fails.
        HttpUtils.getPhoneNumberExpensesInfo(activity.phoneNumberEntity.getPhoneNumber(), this,
                new DefaultObserver<Response<PhoneNumberExpensesInfoEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<PhoneNumberExpensesInfoEntity> response) {
                        activity.prestoreMoney = response.getResult().getPreFee();
                        activity.phoneNumberMoney = response.getResult().getSellFee();
                        binding.tvPrestoreMoney.setText(StringUtils.double2String(activity.prestoreMoney) + "元");
                        binding.tvPhoneNumberFee.setText(StringUtils.double2String(activity.phoneNumberMoney) + "元");
                        getPackageList(activity.phoneNumberEntity.getPhoneNumber(),
                                activity.phoneNumberEntity.getProvinceNumber(),
                                activity.phoneNumberEntity.getCityNumber(),
                                activity.phoneNumberEntity.getGradeId(),
                                activity.phoneNumberEntity.getPrepare());
                    }

                    @Override
                    public void onRequestResultFail(Response<PhoneNumberExpensesInfoEntity> response, String errorCode, String errorMessage) {
                        ToastUtils.showShortToast(getContext(), "号码信息获取失败!请稍后再试!");
                        getPackageList(activity.phoneNumberEntity.getPhoneNumber(),
                                activity.phoneNumberEntity.getProvinceNumber(),
                                activity.phoneNumberEntity.getCityNumber(),
                                activity.phoneNumberEntity.getGradeId(),
                                activity.phoneNumberEntity.getPrepare());
                    }
                });
    }

    private void getPrepayNumberInfo() {
        // Reads the prepay amount, preferring the nested prepay info and falling back to the
        // top-level value. Both are parsed from strings with Double.valueOf. It also stores the
        // order id returned with them.
        HttpUtils.getPrepayNumberInfo(activity.phoneNumberEntity.getPhoneNumber(), this,
                new DefaultObserver<Response<PrepayNumberInfoEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<PrepayNumberInfoEntity> response) {
                        if (response.getResult().getPrepayNumberInfo() != null) {
                            activity.prepayMoney = Double.valueOf(response.getResult().getPrepayNumberInfo().getPrepay());
                        } else {
                            activity.prepayMoney = Double.valueOf(response.getResult().getPrepay());
                        }
                        activity.yytOrderId = response.getResult().getYytOrderId();
                    }

                    @Override
                    public void onRequestResultFail(Response<PrepayNumberInfoEntity> response, String errorCode, String errorMessage) {

                    }

                    @Override
                    public void onFail(Response<PrepayNumberInfoEntity> response) {

                    }
                });
    }

    /**
     * Builds the consent sentence from three parts. The two document titles are clickable spans,
     * and each one fetches its page with its own type code.
     */
    private void initProtocolText() {
        SpannableStringBuilder spanText1 = new SpannableStringBuilder("我已认真阅读并同意");
        SpannableStringBuilder spanText2 = new SpannableStringBuilder("《示例入网协议及法律责任风险提示告知书》");
        spanText2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getWebURL("H2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link parts in the primary colour without the default underline.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, spanText2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spanText3 = new SpannableStringBuilder("、《网络服务升级告知书》");
        spanText3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getWebURL("H3");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, spanText3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvProtocol.append(spanText1);
        binding.tvProtocol.append(spanText2);
        binding.tvProtocol.append(spanText3);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fetches the page for a document type and opens WebActivity. Only the first news entry is
     * used. When its showType is "A", its toUrl is passed. In any other case its contents are
     * passed as inline content, with the boolean false. An empty url or empty contents makes the
     * tap do nothing.
     */
    private void getWebURL(String type) {
        HttpUtils.getWebURL(type, this, new DefaultObserver<Response<WebURLEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                if (response.getResult() != null && response.getResult().getNewsList().size() != 0) {
                    if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) {
                            return;
                        }
                        // The sticky post must come before startActivity, so that WebActivity can
                        // receive the entity after it starts. A missing title is replaced with an
                        // empty string.
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                                response.getResult().getNewsList().get(0).getToUrl(), true, ""));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    } else {
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                            return;
                        }
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                                "", false, response.getResult().getNewsList().get(0).getContents()));
                        startActivity(new Intent(getContext(), WebActivity.class));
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
     * Makes the package at position the current one and rebuilds the term options. Term options
     * are built only on the normal tab in ChangYou mode. Each contract field adds an option only
     * when it equals exactly 60, 36 or 12, in that order, and a monthly option is appended last.
     * For example, fields "60", "0" and "12" give [5-year, 1-year, monthly], so position 2 is
     * monthly.
     */
    private void handlePackageItemClick(int position) {
        if (packageAdapter.getData().size() == 0) {
            return;
        }
        activity.packagePosition = position;
        PackageListEntity.ProdOfferInfoBean.ProdOfferListBean item = packageAdapter.getItem(position);
        if (activity.packageType == 2 && MyAppUtils.isChangYou()) {
            List<OpenCardPackageChangYouEntity> list = new ArrayList<>();
            // The three contract-month fields, and the payment and discount fields used with them,
            // must be numeric strings, or parsing throws.
            int month5 = Integer.valueOf(item.getContractMonth5());
            if (month5 == 60) {
                OpenCardPackageChangYouEntity entity = new OpenCardPackageChangYouEntity();
                entity.setName("5年卡");
                entity.setCount(month5);
                entity.setMoney(Double.parseDouble(item.getOfferAmount()));
                entity.setDiscount(Double.parseDouble(item.getPaymentAmount5()));
                entity.setSubsidy(Double.parseDouble(item.getDiscountAmount5()));
                list.add(entity);
            }
            int month3 = Integer.valueOf(item.getContractMonth3());
            if (month3 == 36) {
                OpenCardPackageChangYouEntity entity = new OpenCardPackageChangYouEntity();
                entity.setName("3年卡");
                entity.setCount(month3);
                entity.setMoney(Double.parseDouble(item.getOfferAmount()));
                entity.setDiscount(Double.parseDouble(item.getPaymentAmount3()));
                entity.setSubsidy(Double.parseDouble(item.getDiscountAmount3()));
                list.add(entity);
            }
            int month1 = Integer.valueOf(item.getContractMonth1());
            if (month1 == 12) {
                OpenCardPackageChangYouEntity entity = new OpenCardPackageChangYouEntity();
                entity.setName("1年卡");
                entity.setCount(month1);
                entity.setMoney(Double.parseDouble(item.getOfferAmount()));
                entity.setDiscount(Double.parseDouble(item.getPaymentAmount1()));
                entity.setSubsidy(Double.parseDouble(item.getDiscountAmount1()));
                list.add(entity);
            }

            // The monthly option is added only when at least one contract term exists. A package
            // with no valid terms offers no term choice at all.
            if (list.size() > 0) {
                binding.vTermParent.setVisibility(View.VISIBLE);
                binding.vTermExplainParent.setVisibility(View.VISIBLE);
                OpenCardPackageChangYouEntity entity = new OpenCardPackageChangYouEntity();
                entity.setName("月卡");
                entity.setCount(1);
                list.add(entity);

                OpenCardPackageChangYouEntity selectEntity = null;
                // A stored position past the end of the new list, for example 3 when only three
                // options exist, is caught and falls back to the first option.
                try {
                    selectEntity = list.get(activity.changYouPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                    selectEntity = list.get(0);
                }
                selectEntity.setSelect(true);
                // The monthly option counts as a fresh choice only while no term was recorded
                // before (changYouMonth 0). Then the explanations are hidden, and the package's
                // tips are shown if its high-consumption flag is "A". In every other case the
                // explanations of the selected option are displayed.
                if (selectEntity.getCount() == 1 && activity.changYouMonth == 0) {
                    binding.vTermExplainParent.setVisibility(View.GONE);
                    if ("A".equals(item.getIsHighConsumption())) {
                        showPackagePriceHintDialog(item.getHighConsumptionTips());
                    }
                } else {
                    binding.vTermExplainParent.setVisibility(View.VISIBLE);
                    changYouExplainAdapter.setNewData(selectEntity.getExplains());
                }

                // The activity's remark, month count and discount follow the preselected option.
                // The monthly option stores a discount of 0.
                activity.changYouRemark = item.getRemarkYears();
                activity.changYouMonth = selectEntity.getCount();
                activity.changYouDiscountMoney = (selectEntity.getCount() == 1 ? 0 : selectEntity.getDiscount());
                changYouAdapter.setNewData(list);
            } else {
                // With no term options, changYouMonth becomes 0, so next() skips the term
                // confirmation dialog.
                activity.changYouMonth = 0;
                binding.vTermParent.setVisibility(View.GONE);
                binding.vTermExplainParent.setVisibility(View.GONE);
            }
        } else {
            // This branch covers the free tab and any non-ChangYou build. It has no terms, and the
            // high-consumption tips appear only when the flag is "A".
            binding.vTermParent.setVisibility(View.GONE);
            binding.vTermExplainParent.setVisibility(View.GONE);
            activity.changYouMonth = 0;
            if ("A".equals(item.getIsHighConsumption())) {
                showPackagePriceHintDialog(item.getHighConsumptionTips());
            }
        }
        // Runs last in every branch, so the activity's packageEntity and packageMoney always match
        // the package that was just handled.
        changePackageList(position);
    }

    /**
     * Keeps a single selected package. It clears every flag, marks the chosen entry, copies it and
     * its parsed offerAmount onto the activity, and shows its remark list as the explanation.
     */
    private void changePackageList(int position) {
        if (packageAdapter.getData().size() == 0) {
            return;
        }
        for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean bean : packageAdapter.getData()) {
            bean.setSelect(false);
        }
        PackageListEntity.ProdOfferInfoBean.ProdOfferListBean item = packageAdapter.getItem(position);
        activity.packageEntity = item;
        activity.packageMoney = Double.parseDouble(item.getOfferAmount());
        packageExplainAdapter.setNewData(item.getProdRemarkList());
        packageAdapter.getItem(position).setSelect(true);
        packageAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a hint dialog with the given text under the "content" argument. Empty or null text
     * shows nothing. Both buttons only dismiss the dialog.
     */
    private void showPackagePriceHintDialog(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        CommonHintNewDialog dialog = new CommonHintNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "CommonHintNewDialog");
        dialog.setListener(new CommonHintNewDialog.OnClickListener() {
            @Override
            public void onClickClose(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClickConfirm(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Validates the backup contact for the checked radio and returns true on any error. Valid
     * input is stored on the activity with spareType "A" for phone, "C" for QQ and "B" for email.
     * If no radio is checked, the method returns false and stores nothing.
     */
    private boolean checkSpareContent() {
        String content = binding.etSpare.getText().toString().trim();
        if (binding.rbSparePhone.isChecked()) {
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用联系号码");
                return true;
            }
            if (!VerifyUtils.isPhoneNumber(content)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用联系号码有误");
                return true;
            }
            activity.spare = content;
            activity.spareType = "A";
        } else if (binding.rbSpareQQ.isChecked()) {
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用QQ号");
                return true;
            }
            if (!VerifyUtils.isNumber(content)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用QQ号有误");
                return true;
            }
            activity.spare = content;
            activity.spareType = "C";
        } else if (binding.rbSpareEmail.isChecked()) {
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用邮箱");
                return true;
            }
            if (!VerifyUtils.isEmail(content)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用邮箱有误");
                return true;
            }
            activity.spare = content;
            activity.spareType = "B";
        }
        return false;
    }

    /**
     * In ChangYou mode a term longer than one month must first be confirmed in a dialog that shows
     * changYouRemark, and only confirming advances. A monthly term or no term advances at once.
     */
    final void next() {
        if (MyAppUtils.isChangYou() && activity.changYouMonth > 1) {
            CommonHintNewDialog.show(getChildFragmentManager(), "", activity.changYouRemark, new CommonHintNewDialog.OnClickListener() {
                @Override
                public void onClickClose(DialogFragment dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onClickConfirm(DialogFragment dialog) {
                    dialog.dismiss();
                    if (activity != null) {
                        activity.nextFragment();
                    }
                }
            });
        } else if (activity != null) {
            activity.nextFragment();
        }
    }

    /**
     * Type 1 highlights the first tab. Any other value highlights the second. The active tab gets
     * the main colour, size 20, bold text and a visible indicator. The inactive tab gets size 16
     * and an INVISIBLE indicator, which keeps its space so the layout does not shift.
     */
    private void handleTypeChangeUI(int type) {
        if (type == 1) {
            binding.tvPackageType1.setTextColor(getResources().getColor(R.color.main));
            binding.tvPackageType1.setTextSize(20);
            TextViewUtils.setTextBold(binding.tvPackageType1, true);
            binding.vPackageType1.setVisibility(View.VISIBLE);
            binding.tvPackageType2.setTextColor(getResources().getColor(R.color.color333333));
            binding.tvPackageType2.setTextSize(16);
            TextViewUtils.setTextBold(binding.tvPackageType2, false);
            binding.vPackageType2.setVisibility(View.INVISIBLE);
        } else {
            binding.tvPackageType1.setTextColor(getResources().getColor(R.color.color333333));
            binding.tvPackageType1.setTextSize(16);
            TextViewUtils.setTextBold(binding.tvPackageType1, false);
            binding.vPackageType1.setVisibility(View.INVISIBLE);
            binding.tvPackageType2.setTextColor(getResources().getColor(R.color.main));
            binding.tvPackageType2.setTextSize(20);
            TextViewUtils.setTextBold(binding.tvPackageType2, true);
            binding.vPackageType2.setVisibility(View.VISIBLE);
        }
    }



}
