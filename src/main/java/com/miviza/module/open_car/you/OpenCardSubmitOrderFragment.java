/*
 * Shows the final cost summary of the card-opening flow and submits the order for the host
 * OpenCardNewActivity. Prices, package, number, ICCID and ID photo URLs are read from public
 * fields of that activity, and computationalCosts writes firstMoney, allMoney and needMoney back
 * into it. On submit the steps are chained through callbacks: check photos, reserve the SIM by
 * ICCID, submit the order, fetch an optional hint message, then open the payment dialog. Each step
 * starts only from the previous step's success callback.
 */
package com.miviza.module.open_car.you;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.activity.WebActivity;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentOpenCardSubmitOrderBinding;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.dialog.PayDialog;
import com.miviza.entity.MessageCenterEntity;
import com.miviza.entity.OpenCardOrderEntity;
import com.miviza.entity.SIMOccupyEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.module.open_car.OpenCardNewActivity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class OpenCardSubmitOrderFragment extends BaseFragment {
    private FragmentOpenCardSubmitOrderBinding binding;
    /**
     * Host activity, set in initView only when the host is an OpenCardNewActivity. It serves as
     * the shared state for the whole flow.
     */
    private OpenCardNewActivity activity;

    /**
     * Kept so the dialog shown by the most recent showPayDialog call stays referenced by this
     * fragment.
     */
    private PayDialog payDialog;

    @Override
    public Object getLayoutID() {
        // The binding is created here because later methods use it. The base class receives the
        // root view as the layout.
        binding = FragmentOpenCardSubmitOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        if (getActivity() instanceof OpenCardNewActivity) {
            activity = (OpenCardNewActivity) getActivity();
        }
        initListener();

        // These four amounts come straight from the activity. The totals are filled in later by
        // computationalCosts.
        binding.tvPackageMoney.setText(StringUtils.double2String(activity.packageMoney));
        binding.tvPrestoreMoney.setText(StringUtils.double2String(activity.prestoreMoney));
        binding.tvPhoneNumberFee.setText(StringUtils.double2String(activity.phoneNumberMoney));
        binding.tvFirstMoney.setText(StringUtils.double2String(activity.prepayMoney));

        // With ChangYou and more than one month, the discounted amount replaces the
        // high-consumption row. Otherwise the high-consumption row appears only for flag "A" with
        // a non-empty amount.
        if (MyAppUtils.isChangYou() && activity.changYouMonth > 1) {
            binding.vChangYouParent.setVisibility(View.VISIBLE);
            binding.tvChangYouMoney.setText(StringUtils.double2String(activity.changYouDiscountMoney));
        } else {
            binding.vChangYouParent.setVisibility(View.GONE);

            if ("A".equals(activity.packageEntity.getIsHighConsumption()) && !TextUtils.isEmpty(activity.packageEntity.getHighConsumptionAmount())) {
                binding.llPackageMoneyHighParent.setVisibility(View.VISIBLE);
                binding.tvPackageHighMoney.setText(activity.packageEntity.getHighConsumptionAmount());
            } else {
                binding.llPackageMoneyHighParent.setVisibility(View.GONE);
            }
        }

        // Under ChangYou the first-payment row is hidden in every case, whatever the month count.
        binding.vFirstMoneyParent.setVisibility(MyAppUtils.isChangYou() ? View.GONE : View.VISIBLE);

        // Must run after the activity is set. submitOrder later reads the firstMoney, allMoney and
        // needMoney values it stores.
        computationalCosts();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void initListener() {
        // isStartNext on the activity gates submission, so a click it rejects does nothing here.
        binding.btnSubmit.setOnClickListener(view -> {
            if (activity.isStartNext()) {
                submitOrder();
            }
        });
    }

    /**
     * Fetches a page entry for the given type and opens WebActivity. Only the first news item is
     * used, and an empty list or null result silently does nothing.
     */
    private void getWebURL(String type) {
        HttpUtils.getWebURL(type, this, new DefaultObserver<Response<WebURLEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> result) {
                if (result.getResult() == null || result.getResult().getNewsList().size() == 0) {
                    return;
                } else {
                    // Show type "A" opens a URL. Any other type shows the item's contents as
                    // given. Either path returns early when its field is empty, so no empty page
                    // is opened.
                    if ("A".equals(result.getResult().getNewsList().get(0).getShowType())) {
                        if (TextUtils.isEmpty(result.getResult().getNewsList().get(0).getToUrl()))
                            return;
                        // The event is posted sticky before starting WebActivity because that
                        // activity subscribes only after it is created, and a sticky event is
                        // still delivered then. A missing title becomes "".
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(result.getResult().getNewsList().get(0).getRname()) ? ""
                                : result.getResult().getNewsList().get(0).getRname(), result.getResult().getNewsList().get(0).getToUrl(), true, ""));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    } else {
                        if (TextUtils.isEmpty(result.getResult().getNewsList().get(0).getContents()))
                            return;
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(result.getResult().getNewsList().get(0).getRname()) ? ""
                                : result.getResult().getNewsList().get(0).getRname(), "", false, result.getResult().getNewsList().get(0).getContents()));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String data, String errMsg) {
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });

    }

    /**
     * Entry point from the submit button. The three photo URLs are required and checked in order,
     * so the toast always names the first missing one.
     */
    private void submitOrder() {
        if (TextUtils.isEmpty(activity.ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(getContext(), "请上传身份证正面");
            return;
        }

        if (TextUtils.isEmpty(activity.ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(getContext(), "请上传身份证背面");
            return;
        }

        if (TextUtils.isEmpty(activity.ivIDCardPhoto4Url)) {
            ToastUtils.showShortToast(getContext(), "请上传合照");
            return;
        }
        // The fourth image URL is sent empty, and integral use is fixed at false with a value of
        // "0". The money strings come from plain double concatenation, so 50.0 becomes "50.0".
        submitSIMOccupy(activity.userName, activity.userSex, activity.userIdCard,
                activity.userSite, activity.ivIDCardPhoto1Url, activity.ivIDCardPhoto2Url,
                activity.ivIDCardPhoto4Url, "",
                activity.phoneNumberEntity.getPhoneNumber(), activity.phoneNumberEntity.getProvinceNumber(), activity.phoneNumberEntity.getCityNumber(),
                activity.packageEntity.getProdOfferName(), activity.packageEntity.getId(), activity.packageMoney + "", activity.phoneNumberEntity.getMinConsume(),
                activity.prestoreMoney + "", activity.phoneNumberMoney + "", activity.firstMoney + "", activity.allMoney + "", activity.needMoney + "",
                false, "0", activity.iccidEntity.getIccid());

    }

    /**
     * Looks up message type "J". A null result, an empty list or an empty first title skips
     * straight to payment. A request failure also goes straight to payment, so the hint never
     * blocks paying.
     */
    private void getHintDialogContent(String phoneNumber, String money, String orderCode) {
        HttpUtils.getMessageCenterDate("J", this, new DefaultObserver<Response<MessageCenterEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<MessageCenterEntity> result) {
                if (result.getResult() != null) {
                    if (result.getResult().getNewsList() == null || result.getResult().getNewsList().size() == 0
                            || TextUtils.isEmpty(result.getResult().getNewsList().get(0).getRname())) {
                        showPayDialog(phoneNumber, money, orderCode);
                    } else {
                        showHintDialog(phoneNumber, money, orderCode, result.getResult().getNewsList().get(0).getRname());
                    }
                } else {
                    showPayDialog(phoneNumber, money, orderCode);
                }
            }

            @Override
            public void onRequestResultFail(Response<MessageCenterEntity> response, String data, String errMsg) {
                showPayDialog(phoneNumber, money, orderCode);
            }
        });
    }

    /**
     * The first button only closes the dialog and leaves the order unpaid. Only the second button
     * continues to the payment dialog.
     */
    private void showHintDialog(String phoneNumber, String money, String orderCode, String content) {
        DialogUtils.selectDialog(getContext(), content, Gravity.CENTER, "取消",
                "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        showPayDialog(phoneNumber, money, orderCode);
                    }
                });
    }

    /**
     * PAY_TYPE 3 and the other keys are read by PayDialog. orderCode here is the yytOrderId
     * returned by the order request.
     */
    private void showPayDialog(String phoneNumber, String money, String orderCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("PAY_TYPE", 3);
        bundle.putString("PAY_phoneNumber", phoneNumber);
        bundle.putString("PAY_money", money);
        bundle.putString("PAY_orderCode", orderCode);
        bundle.putBoolean("PAY_hide_QRCode", false);
        // True while fewer than three face checks have failed. For example, a count of 2 sends
        // true and a count of 3 sends false.
        bundle.putBoolean("PAY_OCR_SUCCEED", activity.faceAuthFailCount < 3);
        payDialog = new PayDialog();
        payDialog.setArguments(bundle);
        payDialog.show(getFragmentManager(), "PayDialog");
    }

    // Reserves the SIM card, then submits the order
    private void submitSIMOccupy(final String name, final String gender, final String IDCard, final String IDCardSite,
                                 final String imgURL1, final String imgURL2, final String imgURL3, final String imgURL4,
                                 final String phoneNumber, final String province, final String city, final String packageName, final String packageID,
                                 final String packageMoney, final String lowestMoney, final String beforehandMoney,
                                 final String openCardMoney, final String firstMoney, final String allMoney, final String needMoney,
                                 final boolean isUseIntegral, final String integralToMoney, final String ICCID) {
        // The order is submitted only after the SIM with this ICCID is reserved successfully. A
        // failed reservation goes no further.
        HttpUtils.submitSIMOccupy(ICCID, this, new DefaultObserver<Response<SIMOccupyEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<SIMOccupyEntity> result) {
                submitCashCardOpenCardOrder(name, gender, IDCard,
                        IDCardSite, imgURL1, imgURL2, imgURL3, imgURL4,
                        phoneNumber, province, city, packageName, packageID,
                        packageMoney, lowestMoney, beforehandMoney,
                        openCardMoney, firstMoney, allMoney, needMoney,
                        isUseIntegral, integralToMoney, ICCID);
            }

            @Override
            public void onRequestResultFail(Response<SIMOccupyEntity> response, String data, String errMsg) {
            }
        });
    }

    private void submitCashCardOpenCardOrder(String name, String gender, String IDCard,
                                             String IDCardSite, String imgURL1, String imgURL2, String imgURL3, String imgURL4,
                                             String phoneNumber, String province, String city, String packageName, String packageID, String packageMoney,
                                             String lowestMoney, String beforehandMoney, String openCardMoney,
                                             String firstMoney, String allMoney, String needMoney,
                                             boolean isUseIntegral, String integralToMoney, String ICCID) {
        // The first argument is "0" when no face image was captured and "3" when one exists. The
        // activity's prepayMoney is sent next to firstMoney, so both are passed.
        HttpUtils.submitOpenCardOrder(TextUtils.isEmpty(activity.faceAuthImage) ? "0" : "3", name, gender, IDCard, IDCardSite,
                imgURL1, imgURL2, imgURL3, imgURL4, activity.faceAuthImage, phoneNumber, province, city, packageName, packageID, packageMoney,
                lowestMoney, beforehandMoney, openCardMoney,
                firstMoney, activity.prepayMoney + "", allMoney, needMoney,
                isUseIntegral, integralToMoney, true, ICCID, "", "",
                "", "", activity.yytOrderId, activity.spareType, activity.spare,
                activity.packageEntity.getIsHighConsumption(), activity.packageEntity.getHighConsumptionAmount(),
                activity.changYouMonth, activity.packageEntity.getFreeOfferFlag(), this, new DefaultObserver<Response<OpenCardOrderEntity>>(getContext()) {
                    @Override
                    public void onFail(Response<OpenCardOrderEntity> result) {
                        // Only a non-empty server message is shown, in a CommonHintNewDialog. A
                        // failure with no message shows nothing here.
                        if (!TextUtils.isEmpty(result.getResultMsg())) {
                            CommonHintNewDialog.show(getChildFragmentManager(), "提示", result.getResultMsg(), null);
                        }
                    }

                    @Override
                    public void onRequestResultSuccess(Response<OpenCardOrderEntity> result) {
                        // The order fee and order id from the response, not the local totals, are
                        // what the hint and pay dialogs show.
                        getHintDialogContent(phoneNumber, result.getResult().getOrderFee() + "", result.getResult().getYytOrderId() + "");
                    }

                    @Override
                    public void onRequestResultFail(Response<OpenCardOrderEntity> response, String data, String errMsg) {
                    }
                });
    }

    /**
     * Does nothing when there is no host activity. The totals are stored on the activity so
     * submitOrder can send them.
     */
    private void computationalCosts() {
        if (activity == null) return;
        // The larger of prestore and package is compared against a floor of 100. For example,
        // prestore 150 and package 30 give firstMoney 0 and allMoney 150.
        double firstTemp = Math.max(activity.prestoreMoney, activity.packageMoney);
        if (firstTemp >= 100) {
            activity.firstMoney = 0;
            activity.allMoney = firstTemp;
        } else {
            // Below the floor, firstMoney makes up the shortfall of the sum, and the base becomes
            // 100. For example, prestore 50 and package 30 give firstMoney 20 and allMoney 100.
            activity.firstMoney = Math.max(0, 100 - (activity.prestoreMoney + activity.packageMoney));
            activity.allMoney = 100;
        }

        // Continuing the example, prepay 10 and a number fee of 20 give 100 - 10 + 20 = 110. A
        // high-consumption amount of "30" then gives 140. The amount is parsed as a double, so it
        // must be numeric text.
        activity.allMoney -= activity.prepayMoney;
        activity.allMoney += activity.phoneNumberMoney;
        if ("A".equals(activity.packageEntity.getIsHighConsumption()) && !TextUtils.isEmpty(activity.packageEntity.getHighConsumptionAmount())) {
            activity.allMoney += Double.parseDouble(activity.packageEntity.getHighConsumptionAmount());
        }
        // ChangYou with more than one month overrides everything computed above with the
        // discounted amount.
        if (MyAppUtils.isChangYou() && activity.changYouMonth > 1) {
            activity.allMoney = activity.changYouDiscountMoney;
        }
        // The amount due always equals the total here. No deduction is applied.
        activity.needMoney = activity.allMoney;

        binding.tvAllMoney.setText(StringUtils.double2String(activity.allMoney));
        binding.tvNeedMoney.setText(StringUtils.double2String(activity.needMoney));
    }
}
