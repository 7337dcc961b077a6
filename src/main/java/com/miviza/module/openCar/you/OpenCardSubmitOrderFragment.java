/*
 * Shows the final cost breakdown of a card-opening order and submits it, reading and writing the
 * order state kept in the hosting OpenCardNewActivity. On setup it checks whether an electronic
 * signature is required and computes the totals. When signing is required, the submit button stays
 * disabled until the WebActivity round trip returns a signed document URL. Submitting either
 * stores a CRM request in CRMManager and goes straight to payment, or reserves the SIM card,
 * creates the order on the server, may show a server-provided hint, and then opens PayDialog, or
 * for a zero amount submits a free order and opens the payment result screen. Data for the next
 * screen travels as sticky EventBus events posted before that activity starts.
 */
package com.miviza.module.openCar.you;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.activity.WebActivity;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentOpenCardSubmitOrderBinding;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.entity.HttpResultStringEntity;
import com.miviza.entity.MessageCenterEntity;
import com.miviza.entity.OpenCardOrderEntity;
import com.miviza.entity.SIMOccupyEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.entity.request.SubmitCrmOrderRequest;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.listener.PhoneNumberTypeCheckListener;
import com.miviza.module.openCar.OpenCardNewActivity;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.CRMManager;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;

public class OpenCardSubmitOrderFragment extends BaseFragment {

    /**
     * View binding created in getLayoutID; every view update in this fragment goes through it.
     */
    private FragmentOpenCardSubmitOrderBinding binding;
    /**
     * Host activity holding the shared order state (customer data, photo URLs, hash values,
     * amounts); this fragment reads it for submission and writes firstMoney, allMoney and
     * needMoney back into it.
     */
    private OpenCardNewActivity activity;
    /**
     * Keeps the most recently shown payment dialog; a new PayDialog replaces it on each
     * showPayDialog call.
     */
    private PayDialog payDialog;
    /**
     * Request key generated in getSignatureUrl and reused by getSignatureResult to fetch the
     * outcome of that same signing session.
     */
    private String signatureKey;
    /**
     * Signed document URL returned by getSignatureResult; when set, it takes precedence over
     * activity.signUrl in both submission paths.
     */
    private String signatureUrl;
    /**
     * Launcher for WebActivity whose result callback triggers getSignatureResult; getSignatureUrl
     * needs it to be registered before the signature button is tapped.
     */
    private ActivityResultLauncher<Intent> webActivityLauncher;

    @Override
    public Object getLayoutID() {
        // Inflates the binding here so that initView and every later method can use the views.
        binding = FragmentOpenCardSubmitOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // The host is cast only when it is an OpenCardNewActivity; every following step reads its
        // fields.
        if (getActivity() instanceof OpenCardNewActivity) activity = (OpenCardNewActivity) getActivity();

        // Listeners and the activity-result launcher are set up before the signature check, which
        // may show the signature button.
        initListener();
        checkUserNeedSignature();

        // A packageType of 1 shows the package amount as "0" regardless of packageMoney.
        binding.tvPackageMoney.setText(activity.packageType == 1 ? "0" : StringUtils.double2String(activity.packageMoney));
        binding.tvPrestoreMoney.setText(StringUtils.double2String(activity.prestoreMoney));
        binding.tvPhoneNumberFee.setText(StringUtils.double2String(activity.phoneNumberMoney));
        // The first-payment row displays prepayMoney, the amount computationalCosts later
        // subtracts from the total.
        binding.tvFirstMoney.setText(StringUtils.double2String(activity.prepayMoney));

        // The ChangYou discount row appears only when changYouMonth is above 1; for example 2
        // shows it and 1 hides it. When it is shown, the high-consumption row below is left as the
        // layout defines it.
        if (MyAppUtils.isChangYou() && activity.changYouMonth > 1) {
            binding.vChangYouParent.setVisibility(View.VISIBLE);
            binding.tvChangYouMoney.setText(StringUtils.double2String(activity.changYouDiscountMoney));
        } else {
            binding.vChangYouParent.setVisibility(View.GONE);
            // The high-consumption row needs both the "A" flag and a non-empty amount; the same
            // condition decides whether computationalCosts adds that amount to the total.
            if ("A".equals(activity.packageEntity.getIsHighConsumption())
                    && !TextUtils.isEmpty(activity.packageEntity.getHighConsumptionAmount())) {
                binding.llPackageMoneyHighParent.setVisibility(View.VISIBLE);
                binding.tvPackageHighMoney.setText(activity.packageEntity.getHighConsumptionAmount());
            } else {
                binding.llPackageMoneyHighParent.setVisibility(View.GONE);
            }
        }

        // The first-payment row is hidden whenever the ChangYou check is true, independent of
        // changYouMonth.
        binding.vFirstMoneyParent.setVisibility(MyAppUtils.isChangYou() ? View.GONE : View.VISIBLE);
        if (activity.packageType == 1) {
            binding.vPledgeParent.setVisibility(View.VISIBLE);
            // For packageType 1 the pre-store text set above is overwritten with 100 less, floored
            // at zero: 150 is shown as 50, and 80 is shown as "0". Only the text changes;
            // activity.prestoreMoney keeps its full value for the totals.
            double shownPrestore = activity.prestoreMoney - 100;
            binding.tvPrestoreMoney.setText(shownPrestore > 0 ? StringUtils.double2String(shownPrestore) : "0");
        } else {
            binding.vPledgeParent.setVisibility(View.GONE);
        }

        // Runs last so the totals and the tvNeedMoney text exist before submission; the order
        // callback later compares that text against "0".
        computationalCosts();
    }

    private void initListener() {

        // Signing is a two-step flow: this tap fetches the signing page, and the launcher's OK
        // result fetches the signature outcome.
        binding.btnSignature.setOnClickListener(view -> getSignatureUrl());

        binding.btnSubmit.setOnClickListener(view -> {
            // Submission needs the host's isStartNext check to pass, and then the phone number
            // type check with code "Z"; only its succeed callback reaches submitOrder.
            if (activity.isStartNext()) {
                MyAppUtils.phoneNumberTypeCheck("Z", activity.phoneNumberEntity.getBaseType(), true,
                        OpenCardSubmitOrderFragment.this, getContext(), new PhoneNumberTypeCheckListener() {
                            @Override
                            public void succeed() {
                                submitOrder();
                            }
                        });
            }
        });

        // Only RESULT_OK queries the signature result; a cancelled or other result leaves the
        // button states unchanged, so submit stays disabled if signing was required.
        webActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // 处理从WebActivity返回的结果
            switch (result.getResultCode()) {
                case Activity.RESULT_OK:
                    getSignatureResult();
                    break;
            }
        });
    }

    /**
     * Decides whether the user must sign before submitting. With a non-empty activity.signID no
     * request is made and submit is enabled at once. Otherwise the server is asked with the phone
     * number, package and the login department id.
     */
    private void checkUserNeedSignature() {

        if (TextUtils.isEmpty(activity.signID)) {
            HttpUtils.checkUserNeedSignature(activity.phoneNumberEntity.getPhoneNumber(), activity.packageEntity.getId(),
                    activity.packageEntity.getProdOfferName(), null, UserDataManager.getInstance().getLoginData().getDepartmentId(),
                    this, new DefaultObserver<Response<HttpResultStringEntity>>(getContext()) {
                        @Override
                        public void onRequestResultSuccess(Response<HttpResultStringEntity> response) {
                            // A result of "A" requires signing: the signature button is shown and
                            // submit stays disabled until getSignatureResult succeeds. Any other
                            // result enables submit directly.
                            if (TextUtils.equals("A", response.getResult().getResult())) {
                                binding.btnSignature.setVisibility(View.VISIBLE);
                                binding.btnSubmit.setEnabled(false);
                            } else {
                                binding.btnSignature.setVisibility(View.GONE);
                                binding.btnSubmit.setEnabled(true);
                            }
                        }

                        @Override
                        public void onRequestResultFail(Response<HttpResultStringEntity> response, String errorCode, String errorMessage) {
                        }
                    }
            );
        } else {
            binding.btnSignature.setVisibility(View.GONE);
            binding.btnSubmit.setEnabled(true);
        }
    }

    /**
     * Fetches a signing page URL for the customer's name and ID number and opens it in WebActivity
     * through the launcher.
     */
    private void getSignatureUrl() {

        // The key combines the current millisecond time with the ID number, so each tap starts a
        // new session and replaces the key that getSignatureResult will use.
        signatureKey = System.currentTimeMillis() + activity.userIdCard;
        HttpUtils.getSignatureUrl(activity.userName, activity.userIdCard, signatureKey, this, new DefaultObserver<Response<HttpResultStringEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<HttpResultStringEntity> response) {
                if (!TextUtils.isEmpty(response.getResult().getResult())) {
                    // The sticky event is posted before launching so WebActivity can read the
                    // title and URL after it starts; an empty URL shows a toast and opens nothing.
                    EventBus.getDefault().postSticky(new ToWebEntity("签署协议",
                            response.getResult().getResult(), true, ""));
                    webActivityLauncher.launch(new Intent(getContext(), WebActivity.class));
                } else {
                    ToastUtils.showShortToast(getContext(), "获取协议链接失败");
                }
            }

            @Override
            public void onRequestResultFail(Response<HttpResultStringEntity> response, String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Looks up the signing outcome for the current signatureKey. A non-empty result is stored as
     * signatureUrl, submit is enabled, and the signature button is disabled with a success label,
     * so signing cannot be repeated. An empty result shows a toast and leaves submit disabled.
     */
    private void getSignatureResult() {

        HttpUtils.getSignatureResult(signatureKey, this, new DefaultObserver<Response<HttpResultStringEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<HttpResultStringEntity> response) {
                if (!TextUtils.isEmpty(response.getResult().getResult())) {
                    signatureUrl = response.getResult().getResult();
                    binding.btnSubmit.setEnabled(true);
                    binding.btnSignature.setEnabled(false);
                    binding.btnSignature.setText("签署成功");
                } else {
                    ToastUtils.showShortToast(getContext(), "获取签署协议结果失败");
                }
            }

            @Override
            public void onRequestResultFail(Response<HttpResultStringEntity> response, String errorCode, String errorMessage) {
            }
        });
    }

    //获取网页内容并打开
    private void getWebURL(String PCodeNo) {
        HttpUtils.getWebURL(PCodeNo, this, new DefaultObserver<Response<WebURLEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                if (response.getResult() == null || response.getResult().getNewsList().size() == 0) return;
                if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {
                    if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) return;
                    EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).
                            getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                            response.getResult().getNewsList().get(0).getToUrl(), true, ""));
                    startActivity(new Intent(getContext(), WebActivity.class));
                } else {
                    if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) return;
                    EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).
                            getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                            "", false, response.getResult().getNewsList().get(0).getContents()));
                    startActivity(new Intent(getContext(), WebActivity.class));
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });
    }

    /**
     * Entry point after the submit checks pass. The front ID photo, back ID photo and group photo
     * must be uploaded, checked in that order; the first one missing shows a toast and stops. The
     * CRM path then builds a request and pays directly, while the other path reserves the SIM
     * first.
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

        if (TextUtils.isEmpty(activity.ivIDCardPhotoUrlFace)) {
            ToastUtils.showShortToast(getContext(), "请上传合照");
            return;
        }

        if (UserDataManager.getInstance().isCrm()) {

            // The CRM path makes no order call here: it builds the full request, keeps it in the
            // CRMManager singleton and opens the pay dialog with an empty order code, so the
            // request must be stored before showPayDialog.
            SubmitCrmOrderRequest request = new SubmitCrmOrderRequest();
            request.setEmployeeId(UserDataManager.getInstance().getLoginData().getEmployeeId());
            request.setSourceSite("CRM");
            request.setUserWishType(activity.antiHarassmentSign);
            request.setLivingHashValue(activity.faceAuthImageHashValue);
            request.setHashValue1(activity.ivIDCardPhoto1UrlHashValue);
            request.setHashValue2(activity.ivIDCardPhoto2UrlHashValue);
            request.setHashValue3(activity.ivIDCardPhotoUrlICCIDAndIDCardHashValue);
            request.setHashValue4(activity.ivIDCardPhotoUrlFaceHashValue);

            SubmitCrmOrderRequest.CustomerInfoBean customerInfoBean = new SubmitCrmOrderRequest.CustomerInfoBean();
            customerInfoBean.setCustomerName(activity.userName);
            customerInfoBean.setCustomerType("A");

            SubmitCrmOrderRequest.CustomerInfoBean.IndividualInfoBean individualInfoBean = new SubmitCrmOrderRequest.CustomerInfoBean.IndividualInfoBean();
            individualInfoBean.setCustomerName(activity.userName);
            // Only the exact value "男" maps to "M"; every other value, null included, becomes "F".
            individualInfoBean.setSex("男".equals(activity.userSex) ? "M" : "F");
            individualInfoBean.setAddr(activity.userSite);
            individualInfoBean.setIdNumber(activity.userIdCard);
            individualInfoBean.setIdType("A");
            customerInfoBean.setIndividualInfo(individualInfoBean);

            SubmitCrmOrderRequest.CustomerInfoBean.ServInfoBean servInfoBean = new SubmitCrmOrderRequest.CustomerInfoBean.ServInfoBean();
            servInfoBean.setPhoneNumber(activity.phoneNumberEntity.getPhoneNumber());
            servInfoBean.setIccid(activity.iccidEntity.getIccid());
            servInfoBean.setPhoto1(activity.ivIDCardPhoto1Url);
            servInfoBean.setPhoto2(activity.ivIDCardPhoto2Url);
            servInfoBean.setPhoto3(activity.ivIDCardPhotoUrlICCIDAndIDCard);
            servInfoBean.setPhoto4(activity.ivIDCardPhotoUrlFace);
            servInfoBean.setPhoto6(activity.faceAuthVideoUrl);
            servInfoBean.setLivingUrl(activity.faceAuthImage);
            servInfoBean.setLivingKeyList(activity.faceAuthImageHashValue);
            // A signature made in this fragment wins over the one already stored on the host
            // activity.
            servInfoBean.setSignUrl(TextUtils.isEmpty(signatureUrl) ? activity.signUrl : signatureUrl);
            // The hand-write flag is "A" when no face-auth image exists and "C" otherwise;
            // submitCashCardOpenCardOrder uses the same test to choose "0" or "3".
            servInfoBean.setIsHandWrite(TextUtils.isEmpty(activity.faceAuthImage) ? "A" : "C");
            servInfoBean.setConcatName(activity.userName);
            servInfoBean.setConcatPhone(activity.spare);
            servInfoBean.setDeliveryName("");
            servInfoBean.setConcatAddr("");
            servInfoBean.setProdOfferId(activity.packageEntity.getId());
            servInfoBean.setProdOfferName(activity.packageEntity.getProdOfferName());
            // Amounts are sent as Java double strings, so 100 becomes "100.0".
            servInfoBean.setBundleFee(activity.packageMoney + "");
            servInfoBean.setPrepare(activity.prestoreMoney + "");
            servInfoBean.setMinConsume(activity.lowestMoney + "");
            servInfoBean.setPrice(activity.phoneNumberMoney + "");
            servInfoBean.setMinconsumetime(activity.phoneNumberEntity.getMinconsumetime());
            servInfoBean.setDeliveryFee("0");
            // allMoney is the total computed in computationalCosts without the channel deduction
            // applied.
            servInfoBean.setTotalPayFee(activity.allMoney + "");

            customerInfoBean.setServInfo(servInfoBean);
            // The same ServInfoBean object is attached both to the customer info and to the
            // request itself.
            request.setServInfo(servInfoBean);
            request.setCustomerInfo(customerInfoBean);
            CRMManager.getInstance().setRequest(request);

            // Pays activity.needMoney as stored, which is not passed through
            // calculationChannelMoney.
            showPayDialog(activity.phoneNumberEntity.getPhoneNumber(), activity.needMoney, "");
            return;
        }

        // The non-CRM path passes the card details into the SIM reservation, which forwards them
        // unchanged to the order submission; points are not used, with isUseIntegral false and
        // integralToMoney "0".
        submitSIMOccupy(activity.userName, activity.userSex, activity.userIdCard, activity.userSite,
                activity.phoneNumberEntity.getPhoneNumber(), activity.phoneNumberEntity.getProvinceNumber(),
                activity.phoneNumberEntity.getCityNumber(), activity.packageEntity.getProdOfferName(),
                activity.packageEntity.getId(), activity.packageMoney + "", activity.phoneNumberEntity.getMinConsume(),
                activity.prestoreMoney + "", activity.phoneNumberMoney + "", activity.firstMoney + "",
                activity.allMoney + "", activity.needMoney + "", false, "0", activity.iccidEntity.getIccid());

    }

    /**
     * First step of the non-CRM submission: reserves the card by ICCID. Only a successful
     * reservation goes on to create the order, and all arguments are passed through unchanged.
     */
    private void submitSIMOccupy(final String name, final String gender, final String IDCard, final String IDCardSite, final String phoneNumber,
                                 final String provinceCode, final String cityCode, final String packageName, final String packageID,
                                 final String packageMoney, final String lowestMoney, final String beforehandMoney, final String openCardMoney,
                                 final String firstMoney, final String allMoney, final String needMoney, final boolean isUseIntegral,
                                 final String integralToMoney, final String ICCID) {

        //预占卡
        HttpUtils.submitSIMOccupy(ICCID, this, new DefaultObserver<Response<SIMOccupyEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<SIMOccupyEntity> response) {
                submitCashCardOpenCardOrder(name, gender, IDCard, IDCardSite, phoneNumber,
                        provinceCode, cityCode, packageName, packageID, packageMoney,
                        lowestMoney, beforehandMoney, openCardMoney, firstMoney, allMoney,
                        needMoney, isUseIntegral, integralToMoney, ICCID);
            }

            @Override
            public void onRequestResultFail(Response<SIMOccupyEntity> response, String errorCode, String errorMessage) {
            }
        });
    }

    //以订单形式开卡
    private void submitCashCardOpenCardOrder(final String name, final String gender, final String IDCard, final String IDCardSite, final String phoneNumber,
                                             final String provinceCode, final String cityCode, final String packageName, final String packageID,
                                             final String packageMoney, final String lowestMoney, final String beforehandMoney, final String openCardMoney,
                                             final String firstMoney, final String allMoney, final String needMoney, final boolean isUseIntegral,
                                             final String integralToMoney, final String ICCID) {

        // Creates the order on the server. The first argument is "3" when a face-auth image exists
        // and "0" otherwise. The reduce flag passed near the end uses the same packageType 2 and
        // isReduce20 test as calculationChannelMoney.
        HttpUtils.submitOpenCardOrder(TextUtils.isEmpty(activity.faceAuthImage) ? "0" : "3", name, gender,
                IDCard, IDCardSite, activity.ivIDCardPhoto1Url, activity.ivIDCardPhoto2Url, activity.ivIDCardPhotoUrlICCIDAndIDCard,
                activity.ivIDCardPhotoUrlFace, activity.faceAuthImage, activity.faceAuthVideoUrl, activity.ivIDCardPhoto1UrlHashValue,
                activity.ivIDCardPhoto2UrlHashValue, activity.ivIDCardPhotoUrlICCIDAndIDCardHashValue, activity.ivIDCardPhotoUrlFaceHashValue,
                activity.faceAuthImageHashValue, phoneNumber, provinceCode, cityCode, packageName, packageID, packageMoney,
                lowestMoney, beforehandMoney, openCardMoney, firstMoney, activity.prepayMoney + "", allMoney, needMoney,
                isUseIntegral, integralToMoney, true, ICCID, "", "", "", "",
                activity.yytOrderId, activity.spareType, activity.spare, activity.packageEntity.getIsHighConsumption(),
                activity.packageEntity.getHighConsumptionAmount(), activity.changYouMonth,
                activity.packageEntity.getFreeOfferFlag(), activity.phoneNumberEntity.getPreType(),
                activity.packageType == 2 && activity.isReduce20, activity.phoneNumberEntity.getBaseType(),
                TextUtils.isEmpty(signatureUrl) ? activity.signUrl : signatureUrl, activity.antiHarassmentSign,
                this, new DefaultObserver<Response<OpenCardOrderEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<OpenCardOrderEntity> response) {
                        // The amount to pay is the server's orderFee after the channel deduction,
                        // not the locally computed needMoney. The hint lookup is skipped only when
                        // the displayed amount text is exactly "0".
                        String tvNeedMoney = binding.tvNeedMoney.getText().toString();
                        if (!TextUtils.isEmpty(tvNeedMoney) && TextUtils.equals("0", tvNeedMoney)) {
                            judgePayType(phoneNumber, calculationChannelMoney(response.getResult().getOrderFee()), response.getResult().getYytOrderId() + "");
                        } else {
                            getHintDialogContent(phoneNumber, calculationChannelMoney(response.getResult().getOrderFee()),
                                    response.getResult().getYytOrderId() + "");
                        }
                    }

                    @Override
                    public void onFail(Response<OpenCardOrderEntity> response) {
                        // A business failure with a message shows it in a dialog; with an empty
                        // message nothing is shown and no payment step starts.
                        if (!TextUtils.isEmpty(response.getResultMsg())) {
                            CommonHintNewDialog.show(getChildFragmentManager(), "提示", response.getResultMsg(), null);
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<OpenCardOrderEntity> response, String errorCode, String errorMessage) {
                    }
                });

    }

    /**
     * Loads the message-center entry for code "J" and shows its first rname as a confirmation
     * before payment. A missing result, an empty list, an empty rname or a failed request all go
     * straight to judgePayType, so the hint never blocks payment.
     */
    private void getHintDialogContent(String phoneNumber, double money, String orderCode) {
        //获取消息中心文案
        HttpUtils.getMessageCenterDate("J", this, new DefaultObserver<Response<MessageCenterEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<MessageCenterEntity> response) {
                if (response.getResult() != null && (response.getResult().getNewsList() == null || response.getResult().getNewsList().size() == 0
                        || TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()))) {
                    judgePayType(phoneNumber, money, orderCode);
                } else if (response.getResult() == null) {
                    judgePayType(phoneNumber, money, orderCode);
                } else {
                    showHintDialog(phoneNumber, money, orderCode, response.getResult().getNewsList().get(0).getRname());
                }
            }

            @Override
            public void onRequestResultFail(Response<MessageCenterEntity> response, String errorCode, String errorMessage) {
                judgePayType(phoneNumber, money, orderCode);
            }
        });
    }

    /**
     * Confirmation with cancel and confirm buttons. Cancel only closes the dialog and starts no
     * payment; confirm closes it and continues to judgePayType with the same arguments.
     */
    private void showHintDialog(String phoneNumber, double money, String orderCode, String rname) {
        DialogUtils.selectDialog(getContext(), rname, Gravity.CENTER,
                "取消", "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        judgePayType(phoneNumber, money, orderCode);
                    }
                });
    }

    /**
     * Exactly 0 submits a free order; any other amount, negative ones included, opens the pay
     * dialog. For example, an order fee of 20 with the 20 deduction applied gives 0 and takes the
     * free path.
     */
    private void judgePayType(String phoneNumber, double money, String orderCode) {
        if (money == 0) {
            submitFreeOrder(phoneNumber, money, activity.spareType, orderCode);
        } else {
            showPayDialog(phoneNumber, money, orderCode);
        }
    }

    /**
     * Passes the payment parameters to PayDialog as arguments; pay type 3 matches the type set on
     * the free-order result.
     */
    private void showPayDialog(String phoneNumber, double money, String orderCode) {

        Bundle bundle = new Bundle();
        bundle.putInt("PAY_TYPE", 3);
        bundle.putString("PAY_phoneNumber", phoneNumber);
        bundle.putString("PAY_money", money + "");
        bundle.putString("PAY_orderCode", orderCode);
        bundle.putBoolean("PAY_hide_QRCode", false);
        // The OCR flag is true while faceAuthFailCount is below 3: 2 gives true and 3 gives false.
        // submitFreeOrder uses the same threshold.
        bundle.putBoolean("PAY_OCR_SUCCEED", activity.faceAuthFailCount < 3);
        // Reserve use is allowed exactly when the 20-deduction flag is off.
        bundle.putBoolean("PAY_can_Use_Reserve", !activity.isReduce20);
        bundle.putBoolean("PAY_can_Use_Reserve_Gift", activity.canUseReserveGift);
        payDialog = new PayDialog();
        payDialog.setArguments(bundle);
        payDialog.show(getFragmentManager(), "PayDialog");
    }

    /**
     * Confirms a zero-amount order on the server and, on success, shows the result screen with
     * payMode 4 as a successful payment.
     */
    private void submitFreeOrder(final String phoneNumber, final double money, String spareType, String orderCode) {

        HttpUtils.submitFreeOrder(spareType, orderCode, this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToPayResultEntity toPayResultEntity = new ToPayResultEntity();
                toPayResultEntity.setType(3);
                toPayResultEntity.setPayMode(4);
                toPayResultEntity.setPhoneNumber(phoneNumber);
                toPayResultEntity.setSucceed(true);
                toPayResultEntity.setMoney(money + "");
                toPayResultEntity.setOCRSucceed(activity.faceAuthFailCount < 3);
                // Posted as sticky before starting WXPayEntryActivity so the result is still
                // delivered when that activity subscribes after it starts.
                EventBus.getDefault().postSticky(toPayResultEntity);
                startActivity(new Intent(getContext(), WXPayEntryActivity.class));
            }

            @Override
            public void onRequestResultFail(Response response, String errorCode, String errorMessage) {
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    //计算实付 差价 总额
    private void computationalCosts() {
        // With no host activity there is nothing to compute, and the money views keep their layout
        // text.
        if (activity == null) return;
        if (UserDataManager.getInstance().isCrm()) {
            // CRM total is the pre-store plus the phone number fee with a floor of 10: 5 + 3 = 8
            // becomes 10, while 20 + 5 stays 25.
            activity.allMoney = activity.prestoreMoney + activity.phoneNumberMoney;
            if (activity.allMoney < 10) activity.allMoney = 10.0;
        } else {
            // The required minimum is 100 unless the number's preType is "B", which makes it the
            // pre-store amount. In that case the larger of pre-store and package is never below
            // it, so the first branch is taken and firstMoney is 0.
            double needPayMoney = 100.0;
            if ("B".equals(activity.phoneNumberEntity.getPreType())) {
                needPayMoney = activity.prestoreMoney;
            }
            double bigMoney = Math.max(activity.prestoreMoney, activity.packageMoney);
            //大的金额 >= 声明金额
            if (bigMoney >= needPayMoney) {
                // Example: pre-store 150 and package 50 with minimum 100 give bigMoney 150, so
                // nothing extra is due and the base total is 150.
                activity.firstMoney = 0;
                //总金额 = 大的金额
                activity.allMoney = bigMoney;
            } else {
                // The gap is measured from the sum of both amounts, while the total uses their
                // maximum. Example: pre-store 50, package 30, minimum 100 gives firstMoney 100 -
                // 80 = 20 and a total of 100. A sum above the minimum gives firstMoney 0, not a
                // negative amount.
                activity.firstMoney = Math.max(0, needPayMoney - (activity.packageMoney + activity.prestoreMoney));
                activity.allMoney = needPayMoney;
            }

            // The base total then drops by the prepaid amount and rises by the number fee.
            // Continuing the example: 150 - 20 + 10 = 140.
            activity.allMoney -= activity.prepayMoney;
            activity.allMoney += activity.phoneNumberMoney;
            if ("A".equals(activity.packageEntity.getIsHighConsumption())
                    && !TextUtils.isEmpty(activity.packageEntity.getHighConsumptionAmount())) {
                // The high-consumption amount must be numeric text, because parseDouble throws on
                // anything else; "30" turns 140 into 170.
                activity.allMoney += Double.parseDouble(activity.packageEntity.getHighConsumptionAmount());
            }
            //如果是畅由活动，取畅由活动优惠后的总金额
            if (MyAppUtils.isChangYou() && activity.changYouMonth > 1)
                activity.allMoney = activity.changYouDiscountMoney;
        }

        //139用户无需支付
        if (UserDataManager.getInstance().is139()) {
            // This override runs after both branches, so it also replaces a ChangYou discount
            // total with 0.
            activity.allMoney = 0;
        }

        // needMoney keeps the undeducted total; only the displayed amount goes through
        // calculationChannelMoney.
        activity.needMoney = activity.allMoney;

        binding.tvAllMoney.setText(StringUtils.double2String(activity.allMoney));
        // This text is what submitCashCardOpenCardOrder compares with "0" to decide whether to
        // skip the hint lookup.
        binding.tvNeedMoney.setText(StringUtils.double2String(calculationChannelMoney(activity.needMoney)));

    }

    //根据渠道计算实付
    private double calculationChannelMoney(double money) {
        // Subtracts 20 only when packageType is 2 and isReduce20 is set: 100 becomes 80, while
        // packageType 1 keeps 100.
        return activity.packageType == 2 && activity.isReduce20 ? money - 20 : money;
    }

}
