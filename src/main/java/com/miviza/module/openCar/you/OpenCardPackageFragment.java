/*
 * Runs the package-selection step of opening a card. It shows the chosen number, loads the offer
 * list, and lets the user pick a package type, a package, an optional contract term and a prestore
 * amount. It then checks the form and asks the host activity to move on. Nearly all selection
 * state is kept on the host OpenCardNewActivity, so fields such as packageType, packagePosition,
 * changYouPosition, changYouMonth and prestoreMoney are read and written through it. initView sets
 * up listeners and adapters first, then starts the requests whose callbacks fill the package grid.
 * Every package selection goes through handlePackageItemClick, which builds the term options and
 * ends in changePackageList, which records the package and refreshes the prestore buttons.
 */
package com.miviza.module.openCar.you;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.miviza.module.openCar.OpenCardNewActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.CRMManager;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.TextViewUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps its own adapters and view binding, but writes every user choice onto the hosting
 * OpenCardNewActivity so the later steps can read them.
 */
public class OpenCardPackageFragment extends BaseFragment {

    /**
     * Assigned in initView only when the host is an OpenCardNewActivity; every handler and
     * callback below reads and writes selection state through it.
     */
    private OpenCardNewActivity activity;
    /**
     * Shows whichever cached list matches the current package type, free or normal, in a
     * two-column grid.
     */
    private OpenCardPackageAdapter packageAdapter;
    /**
     * Shows the contract term options; it is created only in initTermAdapter, which runs only on
     * ChangYou builds.
     */
    private OpenCardPackageChangYouAdapter changYouAdapter;
    /**
     * Lists the explanation lines of the selected contract term.
     */
    private OpenCardPackageChangYouExplainAdapter changYouExplainAdapter;
    /**
     * Lists the remark lines of the selected package.
     */
    private PackageExplainAdapter packageExplainAdapter;
    /**
     * Created in getLayoutID; every view access in this class goes through it, so it must exist
     * before initView runs.
     */
    private FragmentOpenCardPackageBinding binding;

    @Override
    public Object getLayoutID() {
        // Inflated without a parent so its root can be returned as the layout for BaseFragment to
        // use.
        binding = FragmentOpenCardPackageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The order matters: listeners and adapters must exist before the network callbacks call
     * handlePackageItemClick, which uses packageAdapter, packageExplainAdapter and, on ChangYou
     * builds, the term adapters.
     */
    @Override
    public void initView() {
        if (getActivity() instanceof OpenCardNewActivity) {
            activity = (OpenCardNewActivity) getActivity();
        }
        // Starts in existing-card mode (0), which matches the mode the rbExistingCard listener
        // sets.
        activity.cardMode = 0;
        binding.tvPhoneNumber.setText(activity.phoneNumberEntity.getPhoneNumber());
        // With a non-empty base type, a carrier icon is drawn to the right of the number: CTCC
        // picks one drawable, and any other non-empty value keeps the default one.
        if (!TextUtils.isEmpty(activity.phoneNumberEntity.getBaseType())) {
            int resId = R.drawable.icon_phone_number_type_lian_tong;
            if (TextUtils.equals("CTCC", activity.phoneNumberEntity.getBaseType())) {  //CTCC 电信
                resId = R.drawable.icon_phone_number_type_dian_xin;
            }
            TextViewUtils.setDrawableRight(getContext(), binding.tvPhoneNumber, resId, 5, 30, 14);
        }
        initProtocolText();
        initListener();
        //套餐
        initPackageAdapter();
        //套餐说明
        initPackageExplainAdapter();
        // ChangYou builds get the term list and show the no-card option and term area. On other
        // builds only CRM users lose the white-card, no-card and term views; non-CRM users keep
        // the layout defaults.
        if (MyAppUtils.isChangYou()) {
            initTermAdapter();
            binding.rbNotCard.setVisibility(View.VISIBLE);
            binding.vTermParent.setVisibility(View.VISIBLE);
        } else {
            //根据crm权限不同改变UI
            if (UserDataManager.getInstance().isCrm()) {
                binding.rbWhiteCard.setVisibility(View.GONE);
                binding.rbNotCard.setVisibility(View.GONE);
                binding.vTermParent.setVisibility(View.GONE);
            }
        }
        //区分crm用户
        if (UserDataManager.getInstance().isCrm()) {
            // On the CRM path the fees come from the number entity, where an empty string counts
            // as 0 and any other value must parse as a double. Prepay is set to zero and the
            // reserve gift turned off, because this path never calls getPrepayNumberInfo. Packages
            // are then requested straight away instead of after a fee lookup.
            activity.phoneNumberMoney = TextUtils.isEmpty(activity.phoneNumberEntity.getPrice()) ? 0d : Double.parseDouble(activity.phoneNumberEntity.getPrice());
            activity.prestoreMoney = TextUtils.isEmpty(activity.phoneNumberEntity.getPrepare()) ? 0d : Double.parseDouble(activity.phoneNumberEntity.getPrepare());
            activity.lowestMoney = TextUtils.isEmpty(activity.phoneNumberEntity.getMinConsume()) ? 0d : Double.parseDouble(activity.phoneNumberEntity.getMinConsume());
            activity.prepayMoney = 0d;
            binding.tvPhoneNumberFee.setText(StringUtils.double2String(activity.phoneNumberMoney) + "元");
            activity.canUseReserveGift = false;
            activity.phoneNumberEntity.setNeedPhotoICCID(CRMManager.getInstance().isNeedPhotoICCID());
            //获取套餐
            getPackageList(activity.phoneNumberEntity.getPhoneNumber(), activity.phoneNumberEntity.getProvinceNumber(),
                    activity.phoneNumberEntity.getCityNumber(), activity.phoneNumberEntity.getGradeId(), activity.phoneNumberEntity.getPrepare());
        } else {
            //获取号码花费信息(套餐费和预存费)
            getPhoneNumberExpensesInfo();
            //获取优惠礼包
            getPrepayNumberInfo();
        }
        // Login data can rename the first package tab; when it is empty, the layout text is kept.
        if (!TextUtils.isEmpty(UserDataManager.getInstance().getLoginData().getProdOfferTab())) {
            binding.tvPackageType1.setText(UserDataManager.getInstance().getLoginData().getProdOfferTab());
        }
    }

    /**
     * Every handler here writes its result onto the activity, so the values outlive this
     * fragment's views.
     */
    private void initListener() {
        //点击套餐类型1
        binding.tvPackageType1.setOnClickListener(v -> {
            // 套餐类型改变UI，同时改变套餐列表 并锁定预存款相关UI
            activity.packageType = 1;
            // Switching tabs swaps in the cached list for that type and selects its first item.
            // handlePackageItemClick returns at once if that list is empty.
            handleTypeChangeUI(activity.packageType);
            packageAdapter.setNewData(activity.packageFreeList);
            handlePackageItemClick(0);
        });
        //点击套餐类型2
        binding.tvPackageType2.setOnClickListener(v -> {
            //同时改变套餐列表 并还原预存款相关UI
            activity.packageType = 2;
            handleTypeChangeUI(activity.packageType);
            packageAdapter.setNewData(activity.packageNormalList);
            handlePackageItemClick(0);
        });
        //点击现有卡
        binding.rbExistingCard.setOnCheckedChangeListener((compoundButton, b) -> {
            // Checked-change also fires on the button being unchecked; only the newly checked
            // button acts. Existing-card mode shows the anti-harassment and spare contact sections
            // again and resets the activity's bottom view and step.
            if (b) {
                activity.cardMode = 0;
                // 显示防骚扰和备用联系方式
                binding.vAntiHarassmentParent.setVisibility(View.VISIBLE);
                binding.llSpareParent.setVisibility(View.VISIBLE);
                // 重新加载新卡未选定时底部的View
                activity.loadHaveCardView();
                // 重置Step为初始值
                activity.resetStep();
            }
        });
        //点击白卡
        binding.rbWhiteCard.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                // White-card mode changes only cardMode. The anti-harassment and spare sections
                // keep whatever state the previous mode left, so after no-card they stay hidden.
                activity.cardMode = 1;

            }
        });
        //点击不换卡
        binding.rbNotCard.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                // Hiding llSpareParent also makes btnNext skip checkSpareContent, because that
                // check runs only while the spare block is visible.
                activity.cardMode = 2;
                // 隐藏防骚扰和备用联系方式
                binding.vAntiHarassmentParent.setVisibility(View.GONE);
                binding.llSpareParent.setVisibility(View.GONE);
                // 重新加载底部的View
                activity.loadNotCardView();
                // 重置Step为初始值
                activity.resetStep();
            }
        });
        //选中备用手机号码
        binding.rbSparePhone.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                // Only the hint changes here; checkSpareContent decides the rule from which radio
                // button is checked, not from the hint text.
                binding.etSpare.setHint("请输入您的备用联系号码");
            }
        });
        //选中备用QQ号
        binding.rbSpareQQ.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                binding.etSpare.setHint("请输入您的备用QQ号");
            }
        });
        //选中备用邮箱
        binding.rbSpareEmail.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                binding.etSpare.setHint("请输入您的备用邮箱");
            }
        });
        //下一步
        binding.btnNext.setOnClickListener(v -> {
            // 防骚扰标识：选中为AB，否则为E
            if (binding.cbAntiHarassment.isChecked()) {
                // The anti-harassment sign is stored before any check, so it is set even when the
                // protocol or spare check below stops the step.
                activity.antiHarassmentSign = "AB";
            } else {
                activity.antiHarassmentSign = "E";
            }
            // Debug builds check the QQ option and the protocol box and fill the spare field
            // before the checks run, so the checks below see these values.
            if (MyAppUtils.isDeBug()) {//调试
                binding.rbSpareQQ.setChecked(true);
                binding.cbProtocol.setChecked(true);
                binding.etSpare.setText("1");
            }
            //协议
            if (!binding.cbProtocol.isChecked()) {
                // An unchecked protocol box stops here, before the spare contact is checked.
                ToastUtils.showShortToast(getContext(), "请阅读并同意协议");
                return;
            }
            //备用手机号是否显示
            if (binding.llSpareParent.getVisibility() == View.VISIBLE) {
                //备用号信息
                if (checkSpareContent()) {
                    return;
                }
            }
            //防诈骗提示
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
        //预存
        binding.rbPrestoreMoney20.setOnCheckedChangeListener((compoundButton, b) -> {
            // Each prestore button writes a fixed amount. changePackageList and handleTypeChangeUI
            // check rbPrestoreMoney100 from code, which runs its listener whenever it was not
            // already checked.
            if (b) {
                activity.prestoreMoney = 20;
            }

        });
        //预存
        binding.rbPrestoreMoney50.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                activity.prestoreMoney = 50;
            }

        });
        //预存
        binding.rbPrestoreMoney100.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                activity.prestoreMoney = 100;
            }

        });
    }

    private void initPackageAdapter() {
        // Vertical scrolling is off and auto-measure is on, so the list grows to fit all its items
        // instead of scrolling by itself. The other lists in this class use the same setup.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        binding.rvPackage.setLayoutManager(layoutManager);
        // Starts with no data; getPackageList fills it once offers arrive.
        packageAdapter = new OpenCardPackageAdapter(getContext(), R.layout.item_package, null);
        binding.rvPackage.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing another package resets the term choice to the first option before
                // handlePackageItemClick rebuilds the term list.
                activity.changYouPosition = 0;
                handlePackageItemClick(position);
            }
        });
    }

    private void initPackageExplainAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        binding.rvPackageExplain.setLayoutManager(layoutManager);
        // Starts empty; changePackageList fills it with the selected package's remark list.
        packageExplainAdapter = new PackageExplainAdapter(R.layout.item_package_explain, null);
        binding.rvPackageExplain.setAdapter(packageExplainAdapter);
    }

    /**
     * Called only on ChangYou builds; handlePackageItemClick uses these adapters only under the
     * same isChangYou check.
     */
    private void initTermAdapter() {
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setAutoMeasureEnabled(true);
        binding.rvTerm.setLayoutManager(layoutManager1);
        changYouAdapter = new OpenCardPackageChangYouAdapter(getContext(), null);
        binding.rvTerm.setAdapter(changYouAdapter);
        changYouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The saved position is read back by handlePackageItemClick to reselect this term
                // when the package list is redrawn.
                activity.changYouPosition = position;
                // The term list is single-select: every flag is cleared before the tapped item is
                // marked.
                for (OpenCardPackageChangYouEntity entity : changYouAdapter.getData()) {
                    entity.setSelect(false);
                }
                OpenCardPackageChangYouEntity entity = changYouAdapter.getItem(position);
                entity.setSelect(true);
                activity.changYouMonth = entity.getCount();
                changYouAdapter.notifyDataSetChanged();
                // A count of 1 is the month card. It hides the explanation panel and, when the
                // current package is flagged high consumption, shows that package's tip.
                if (entity.getCount() == 1) {
                    binding.vTermExplainParent.setVisibility(View.GONE);
                    if ("A".equals(activity.packageEntity.getIsHighConsumption())) { //A是 ；B 否
                        showPackagePriceHintDialog(activity.packageEntity.getHighConsumptionTips());
                    }
                } else {
                    binding.vTermExplainParent.setVisibility(View.VISIBLE);
                }
                // The month card carries no discount. Longer terms store the discount parsed from
                // the matching payment amount, for example getPaymentAmount3 for the three-year
                // option.
                activity.changYouDiscountMoney = entity.getCount() == 1 ? 0 : entity.getDiscount();
                changYouExplainAdapter.setNewData(entity.getExplains());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        binding.rvTermExplain.setLayoutManager(layoutManager);
        changYouExplainAdapter = new OpenCardPackageChangYouExplainAdapter(null);
        binding.rvTermExplain.setAdapter(changYouExplainAdapter);
    }

    /**
     * Sends a request only when nothing is cached for the current type, where packageType 0 means
     * no list has loaded yet. Otherwise the activity's cached lists are shown again and no request
     * is sent.
     */
    private void getPackageList(String number, String provinceNumber, String cityNumber, String gradeId, String prepayPrice) {
        // 当还没有拿到数据的时候
        if (activity.packageType == 0 || (activity.packageType == 1 && (activity.packageFreeList == null || activity.packageFreeList.size() == 0))
                || (activity.packageType == 2 && (activity.packageNormalList == null || activity.packageNormalList.size() == 0))) {
            // The prestore amount passed in comes from the number entity's getPrepare value; the
            // number's base type is sent as well.
            HttpUtils.getPackageList(number, provinceNumber, cityNumber, gradeId, prepayPrice,
                    activity.phoneNumberEntity.getBaseType(), this, new DefaultObserver<Response<PackageListEntity>>(getContext()) {
                        @Override
                        public void onRequestResultSuccess(Response<PackageListEntity> response) {
                            // A null result, missing offer info or an empty list all end in the
                            // no-package toast, and the previous lists and type stay as they were.
                            if (response.getResult() != null && response.getResult().getProdOfferInfo() != null
                                    && response.getResult().getProdOfferInfo().getProdOfferList() != null
                                    && response.getResult().getProdOfferInfo().getProdOfferList().size() != 0) {
                                //取到数据先初始化集合
                                activity.packageFreeList = new ArrayList<>();
                                activity.packageNormalList = new ArrayList<>();
                                // Both lists are rebuilt from scratch: an offer goes to the free
                                // list when its flag is A, otherwise to the normal list.
                                for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean bean : response.getResult().getProdOfferInfo().getProdOfferList()) {
                                    Double.parseDouble(bean.getOfferAmount());
                                    if ("A".equals(bean.getFreeOfferFlag())) { //A-是;B-否
                                        activity.packageFreeList.add(bean);
                                    } else {
                                        activity.packageNormalList.add(bean);
                                    }
                                }
                                // The type tabs appear only when both lists have items; with a
                                // single kind of offer the tab row is hidden.
                                binding.vPackageParent.setVisibility(activity.packageFreeList.size() > 0 &&
                                        activity.packageNormalList.size() > 0 ? View.VISIBLE : View.GONE);

                                // Free offers take priority. With both lists filled, type 1 is
                                // chosen and its first item selected; with only normal offers,
                                // type 2 is chosen.
                                if (activity.packageFreeList.size() > 0) {
                                    //有免月租优惠套餐
                                    activity.packageType = 1;
                                    packageAdapter.setNewData(activity.packageFreeList);
                                    handlePackageItemClick(0);
                                } else if (activity.packageNormalList.size() > 0) {
                                    //没有免月租套餐但有普通套餐
                                    activity.packageType = 2;
                                    packageAdapter.setNewData(activity.packageNormalList);
                                    handlePackageItemClick(0);
                                } else {
                                    activity.packageType = 1;
                                }
                                //选中套餐处理
                                handleTypeChangeUI(activity.packageType);
                            } else {
                                ToastUtils.showShortToast(getContext(), "暂无套餐");
                            }
                        }

                        @Override
                        public void onRequestResultFail(Response<PackageListEntity> response, String code, String msg) {
                            ToastUtils.showShortToast(getContext(), "列表获取失败!请稍后再试!");
                        }
                    });
        } else {
            //已有套餐数据，直接展示
            if (activity.packageType == 1) {
                packageAdapter.setNewData(activity.packageFreeList);
            } else {
                packageAdapter.setNewData(activity.packageNormalList);
            }
            handleTypeChangeUI(activity.packageType);
            binding.vPackageParent.setVisibility(activity.packageFreeList != null && activity.packageFreeList.size() > 0
                    && activity.packageNormalList != null && activity.packageNormalList.size() > 0 ? View.VISIBLE : View.GONE);
            // Restores the earlier choice by finding the item still flagged selected and running
            // handlePackageItemClick on it again. If no item is flagged, nothing is reselected and
            // no term list is rebuilt.
            for (int i = 0; i < packageAdapter.getData().size(); i++) {
                PackageListEntity.ProdOfferInfoBean.ProdOfferListBean bean = packageAdapter.getItem(i);
                if (bean.isSelect()) {
                    packageExplainAdapter.setNewData(bean.getProdRemarkList());
                    handlePackageItemClick(i);
                    break;
                }
            }
        }
    }

    /**
     * Success and failure both go on to getPackageList, so the packages load even when the fee
     * lookup fails. On failure, prestoreMoney and phoneNumberMoney keep their earlier values.
     */
    private void getPhoneNumberExpensesInfo() {
        HttpUtils.getPhoneNumberExpensesInfo(activity.phoneNumberEntity.getPhoneNumber(),
                activity.phoneNumberEntity.getBaseType(), this, new DefaultObserver<Response<PhoneNumberExpensesInfoEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<PhoneNumberExpensesInfoEntity> response) {
                // The server's fees replace the stored prestore and number price; the displayed
                // fee is formatted by StringUtils.double2String with a yuan suffix.
                activity.prestoreMoney = response.getResult().getPreFee();
                activity.phoneNumberMoney = response.getResult().getSellFee();
                binding.tvPhoneNumberFee.setText(StringUtils.double2String(activity.phoneNumberMoney) + "元");
                getPackageList(activity.phoneNumberEntity.getPhoneNumber(), activity.phoneNumberEntity.getProvinceNumber(),
                        activity.phoneNumberEntity.getCityNumber(), activity.phoneNumberEntity.getGradeId(), activity.phoneNumberEntity.getPrepare());
            }

            @Override
            public void onRequestResultFail(Response<PhoneNumberExpensesInfoEntity> response, String code, String msg) {
                ToastUtils.showShortToast(getContext(), "号码信息获取失败!请稍后再试!");
                getPackageList(activity.phoneNumberEntity.getPhoneNumber(), activity.phoneNumberEntity.getProvinceNumber(),
                        activity.phoneNumberEntity.getCityNumber(), activity.phoneNumberEntity.getGradeId(), activity.phoneNumberEntity.getPrepare());
            }
        });
    }

    private void getPrepayNumberInfo() {
        // Runs alongside the fee request. Both of its failure callbacks do nothing, so
        // prepayMoney, yytOrderId and canUseReserveGift keep their earlier values.
        HttpUtils.getPrepayNumberInfo(activity.phoneNumberEntity.getPhoneNumber(),
                activity.phoneNumberEntity.getBaseType(), this, new DefaultObserver<Response<PrepayNumberInfoEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<PrepayNumberInfoEntity> response) {
                // The nested info's prepay is used when it is present; otherwise the top-level
                // prepay string is parsed, and it must be numeric.
                if (response.getResult().getPrepayNumberInfo() != null) {
                    activity.prepayMoney = Double.valueOf(response.getResult().getPrepayNumberInfo().getPrepay());
                } else {
                    activity.prepayMoney = Double.valueOf(response.getResult().getPrepay());
                }
                activity.yytOrderId = response.getResult().getYytOrderId();
                // The reserve gift depends only on the top-level prepay string being exactly "0",
                // whichever value set prepayMoney above.
                activity.canUseReserveGift = TextUtils.equals("0", response.getResult().getPrepay());
            }

            @Override
            public void onRequestResultFail(Response<PrepayNumberInfoEntity> response, String code, String msg) {
            }

            @Override
            public void onFail(Response<PrepayNumberInfoEntity> response) {
            }
        });
    }

    /**
     * Builds the agreement line from a plain lead-in and two clickable segments. Each segment asks
     * getWebURL for a page by its own type code.
     */
    private void initProtocolText() {
        SpannableStringBuilder protocol = new SpannableStringBuilder("我已认真阅读并同意");
        SpannableStringBuilder protocol1 = new SpannableStringBuilder("《丰信入网协议及法律责任风险提示告知书》");
        protocol1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                getWebURL("H2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link segments take the primary colour with no underline; super runs first so the
                // other default link styling is kept.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, protocol1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder protocol2 = new SpannableStringBuilder("、《网络服务升级告知书》");
        protocol2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                getWebURL("H3");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, protocol2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvProtocol.append(protocol);
        binding.tvProtocol.append(protocol1);
        binding.tvProtocol.append(protocol2);
        // ClickableSpan gets no taps without LinkMovementMethod on the TextView.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Uses only the first news item. Show type A opens its URL; any other type passes its contents
     * instead. The data goes out as a sticky EventBus event posted before WebActivity starts, so
     * the activity can pick it up after it is created.
     */
    private void getWebURL(String type) {
        HttpUtils.getWebURL(type, this, new DefaultObserver<Response<WebURLEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                if (response.getResult() != null && response.getResult().getNewsList().size() != 0) {
                    if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {
                        // A blank URL, or blank contents in the other branch, returns without
                        // opening anything.
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) {
                            return;
                        }
                        // A blank name is replaced with an empty string before the event is built.
                        EventBus.getDefault()
                                .postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult()
                                        .getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                                        response.getResult().getNewsList().get(0).getToUrl(), true, ""));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    } else {
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                            return;
                        }
                        EventBus.getDefault()
                                .postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult()
                                        .getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                                        "", false, response.getResult().getNewsList().get(0).getContents()));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String code, String msg) {
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });

    }

    /**
     * Selects a package and, on ChangYou builds with normal packages, builds its contract term
     * options. Example: month fields "60", "36" and "0" give the five-year and three-year options
     * plus the month card, three items in all. Every path ends in changePackageList.
     */
    private void handlePackageItemClick(int position) {
        // An empty grid returns before anything changes, which is what lets the tab handlers call
        // this with position 0 on an empty list.
        if (packageAdapter.getData().size() == 0) {
            return;
        }
        activity.packagePosition = position;
        PackageListEntity.ProdOfferInfoBean.ProdOfferListBean entity = packageAdapter.getItem(position);
        if (activity.packageType == 2 && MyAppUtils.isChangYou()) {
            List<OpenCardPackageChangYouEntity> changYouEntities = new ArrayList<>();
            // An option is added only when its month field parses to exactly 60, 36 or 12.
            // Integer.valueOf throws on a non-numeric string, and every amount field must parse as
            // a double.
            int contractMonth5 = Integer.valueOf(entity.getContractMonth5());
            if (contractMonth5 == 60) {
                OpenCardPackageChangYouEntity changYouEntity1 = new OpenCardPackageChangYouEntity();
                changYouEntity1.setName("5年卡");
                changYouEntity1.setCount(contractMonth5);
                changYouEntity1.setMoney(Double.parseDouble(entity.getOfferAmount()));
                changYouEntity1.setDiscount(Double.parseDouble(entity.getPaymentAmount5()));
                changYouEntity1.setSubsidy(Double.parseDouble(entity.getDiscountAmount5()));
                changYouEntities.add(changYouEntity1);
            }

            int contractMonth3 = Integer.valueOf(entity.getContractMonth3());
            if (contractMonth3 == 36) {
                OpenCardPackageChangYouEntity changYouEntity3 = new OpenCardPackageChangYouEntity();
                changYouEntity3.setName("3年卡");
                changYouEntity3.setCount(contractMonth3);
                changYouEntity3.setMoney(Double.parseDouble(entity.getOfferAmount()));
                changYouEntity3.setDiscount(Double.parseDouble(entity.getPaymentAmount3()));
                changYouEntity3.setSubsidy(Double.parseDouble(entity.getDiscountAmount3()));
                changYouEntities.add(changYouEntity3);
            }

            int contractMonth1 = Integer.valueOf(entity.getContractMonth1());
            if (contractMonth1 == 12) {
                OpenCardPackageChangYouEntity changYouEntity = new OpenCardPackageChangYouEntity();
                changYouEntity.setName("1年卡");
                changYouEntity.setCount(contractMonth1);
                changYouEntity.setMoney(Double.parseDouble(entity.getOfferAmount()));
                changYouEntity.setDiscount(Double.parseDouble(entity.getPaymentAmount1()));
                changYouEntity.setSubsidy(Double.parseDouble(entity.getDiscountAmount1()));
                changYouEntities.add(changYouEntity);
            }

            // The month card, with count 1 and no money fields set, is appended last and only when
            // at least one term option exists.
            if (changYouEntities.size() > 0) {
                binding.vTermParent.setVisibility(View.VISIBLE);
                binding.vTermExplainParent.setVisibility(View.VISIBLE);
                OpenCardPackageChangYouEntity monthCard = new OpenCardPackageChangYouEntity();
                monthCard.setName("月卡");
                monthCard.setCount(1);
                changYouEntities.add(monthCard);
                OpenCardPackageChangYouEntity packageChangYouEntity = null;
                // The saved changYouPosition can be past the end of the new list. The
                // IndexOutOfBoundsException is caught and the first option used, for example
                // position 3 saved from a four-item list when the new one has three.
                try {
                    packageChangYouEntity = changYouEntities.get(activity.changYouPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                    packageChangYouEntity = changYouEntities.get(0);
                }
                packageChangYouEntity.setSelect(true);
                // The panel is hidden only when the month card is chosen and changYouMonth is
                // still 0. If an earlier selection left changYouMonth non-zero, the panel stays
                // visible and is filled from the month card.
                if (packageChangYouEntity.getCount() == 1 && activity.changYouMonth == 0) {
                    binding.vTermExplainParent.setVisibility(View.GONE);
                    // 高消费提示弹出框
                    if ("A".equals(entity.getIsHighConsumption())) { //A是 ；B 否
                        showPackagePriceHintDialog(entity.getHighConsumptionTips());
                    }
                } else {
                    binding.vTermExplainParent.setVisibility(View.VISIBLE);
                    changYouExplainAdapter.setNewData(packageChangYouEntity.getExplains());
                }
                // The chosen term's months, discount and the package's yearly remark are stored
                // for next(), which shows that remark for terms longer than one month.
                activity.changYouRemark = entity.getRemarkYears();
                activity.changYouMonth = packageChangYouEntity.getCount();
                activity.changYouDiscountMoney = packageChangYouEntity.getCount() == 1 ? 0 : packageChangYouEntity.getDiscount();
                changYouAdapter.setNewData(changYouEntities);
            } else {
                // With no valid term, changYouMonth goes back to 0, so next() skips the term
                // notice.
                activity.changYouMonth = 0;
                binding.vTermParent.setVisibility(View.GONE);
                binding.vTermExplainParent.setVisibility(View.GONE);
            }
        } else {
            // Free packages and non-ChangYou builds have no terms; the high-consumption tip is
            // shown directly when the package is flagged.
            binding.vTermParent.setVisibility(View.GONE);
            binding.vTermExplainParent.setVisibility(View.GONE);
            activity.changYouMonth = 0;
            if ("A".equals(entity.getIsHighConsumption())) { //A是 ；B 否
                showPackagePriceHintDialog(entity.getHighConsumptionTips());
            }
        }
        changePackageList(position);
    }

    /**
     * Makes the package grid single-select and records the choice on the activity; packageMoney is
     * parsed from the offer amount, so that amount must be numeric.
     */
    private void changePackageList(int position) {
        if (packageAdapter.getData().size() == 0) {
            return;
        }
        for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean entity : packageAdapter.getData()) {
            entity.setSelect(false);
        }
        PackageListEntity.ProdOfferInfoBean.ProdOfferListBean entity = packageAdapter.getItem(position);
        activity.packageEntity = entity;
        activity.packageMoney = Double.parseDouble(entity.getOfferAmount());
        /// 套餐说明记录集合
        packageExplainAdapter.setNewData(entity.getProdRemarkList());
        packageAdapter.getItem(position).setSelect(true);
        packageAdapter.notifyDataSetChanged();
        // Type 1 shows the pledge area and labels the 100 button with prestore minus 100, for
        // example 300 gives "200元". Type 2 hides the pledge area: preType B shows all three fixed
        // buttons, while other types show only the 100 button labelled with the full prestore.
        if (activity.packageType == 1) {
            binding.vPledgeParent.setVisibility(View.VISIBLE);
            binding.rbPrestoreMoney100.setText(StringUtils.double2String(activity.prestoreMoney - 100) + "元");
        } else {
            binding.vPledgeParent.setVisibility(View.GONE);
            if ("B".equals(activity.phoneNumberEntity.getPreType())) {
                binding.rbPrestoreMoney20.setVisibility(View.VISIBLE);
                binding.rbPrestoreMoney50.setVisibility(View.VISIBLE);
                binding.rbPrestoreMoney100.setVisibility(View.VISIBLE);
                binding.rbPrestoreMoney100.setText("100元");
            } else {
                binding.rbPrestoreMoney20.setVisibility(View.GONE);
                binding.rbPrestoreMoney50.setVisibility(View.GONE);
                binding.rbPrestoreMoney100.setVisibility(View.VISIBLE);
                binding.rbPrestoreMoney100.setText(StringUtils.double2String(activity.prestoreMoney) + "元");
            }
        }
        // After every selection the 100 button is forced checked, so the three prestore buttons
        // start from the same choice each time.
        binding.rbPrestoreMoney100.setChecked(true);

    }

    // 显示提醒弹出框
    private void showPackagePriceHintDialog(String tips) {
        // The text comes from the server; with no tip, no dialog is shown.
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        // 文案取服务器，无则不弹
        CommonHintNewDialog commonHintDialog = new CommonHintNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", tips);
        commonHintDialog.setArguments(bundle);
        commonHintDialog.show(getChildFragmentManager(), "CommonHintNewDialog");
        // The listener is attached after show(); both buttons only dismiss the dialog.
        commonHintDialog.setListener(new CommonHintNewDialog.OnClickListener() {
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
     * true 为内容有误
     */
    private boolean checkSpareContent() {
        // Only the checked spare type is checked. On success the content is stored with type code
        // A for phone, C for QQ and B for email. With no radio checked it returns false and leaves
        // spare untouched.
        String spareContent = binding.etSpare.getText().toString().trim();
        if (binding.rbSparePhone.isChecked()) {
            if (TextUtils.isEmpty(spareContent)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用联系号码");
                return true;
            }
            if (!VerifyUtils.isPhoneNumber(spareContent)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用联系号码有误");
                return true;
            }
            // spare and spareType are written only after both checks pass, so a failed check
            // leaves the previous value on the activity.
            activity.spare = spareContent;
            activity.spareType = "A";
            return false;
        }
        if (binding.rbSpareQQ.isChecked()) {
            if (TextUtils.isEmpty(spareContent)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用QQ号");
                return true;
            }
            if (!VerifyUtils.isNumber(spareContent)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用QQ号有误");
                return true;
            }
            activity.spare = spareContent;
            activity.spareType = "C";
            return false;
        }
        if (binding.rbSpareEmail.isChecked()) {
            if (TextUtils.isEmpty(spareContent)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用邮箱");
                return true;
            }
            if (!VerifyUtils.isEmail(spareContent)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用邮箱有误");
                return true;
            }
            activity.spare = spareContent;
            activity.spareType = "B";
            return false;
        }
        return false;
    }

    /**
     * 入网须知长期月租
     */
    private void next() {
        // Goes straight to the next step when the build is not ChangYou or the term is the month
        // card or none (changYouMonth 0 or 1). For example, changYouMonth 36 shows changYouRemark
        // first and moves on only when the user confirms.
        if (!MyAppUtils.isChangYou() || activity.changYouMonth <= 1) {
            if (activity != null) {
                activity.nextFragment();
            }
            return;
        }
        CommonHintNewDialog.show(getChildFragmentManager(), "", activity.changYouRemark,
                new CommonHintNewDialog.OnClickListener() {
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
    }

    //当类型变化的时候
    private void handleTypeChangeUI(int packageType) {
        // The selected tab gets the main colour, 20sp and bold, and the other gets 16sp normal
        // text. Its underline view turns INVISIBLE, which keeps its space so the tabs do not
        // shift.
        if (packageType == 1) {
            binding.tvPackageType1.setTextColor(getResources().getColor(R.color.main));
            binding.tvPackageType1.setTextSize(20);
            TextViewUtils.setTextBold(binding.tvPackageType1, true);
            binding.vPackageType1.setVisibility(View.VISIBLE);

            binding.tvPackageType2.setTextColor(getResources().getColor(R.color.color333333));
            binding.tvPackageType2.setTextSize(16);
            TextViewUtils.setTextBold(binding.tvPackageType2, false);
            binding.vPackageType2.setVisibility(View.INVISIBLE);

            // For preType B, type 1 hides the 20 and 50 buttons and type 2 shows them, and both
            // check the 100 button. For other preTypes, type 2 hides them and type 1 leaves them
            // as they were.
            if ("B".equals(activity.phoneNumberEntity.getPreType())) {
                binding.rbPrestoreMoney20.setVisibility(View.GONE);
                binding.rbPrestoreMoney50.setVisibility(View.GONE);
                binding.rbPrestoreMoney100.setChecked(true);
            }

        } else {
            binding.tvPackageType1.setTextColor(getResources().getColor(R.color.color333333));
            binding.tvPackageType1.setTextSize(16);
            TextViewUtils.setTextBold(binding.tvPackageType1, false);
            binding.vPackageType1.setVisibility(View.INVISIBLE);

            binding.tvPackageType2.setTextColor(getResources().getColor(R.color.main));
            binding.tvPackageType2.setTextSize(20);
            TextViewUtils.setTextBold(binding.tvPackageType2, true);
            binding.vPackageType2.setVisibility(View.VISIBLE);

            if ("B".equals(activity.phoneNumberEntity.getPreType())) {
                binding.rbPrestoreMoney20.setVisibility(View.VISIBLE);
                binding.rbPrestoreMoney50.setVisibility(View.VISIBLE);
                binding.rbPrestoreMoney100.setChecked(true);
            } else {
                binding.rbPrestoreMoney20.setVisibility(View.GONE);
                binding.rbPrestoreMoney50.setVisibility(View.GONE);
            }
        }
    }
}
