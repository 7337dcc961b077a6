/*
 * Shows the order summary for opening a card with a written SIM, computes the total due from the
 * host activity's amounts, and submits the order. The host OpenCardNewActivity holds all shared
 * state: the package, the number, the photo URLs, the user details, and the money fields that
 * computationalCosts writes back into. Submission runs as a chain of callbacks: the photo checks,
 * a SIM occupy request keyed by ICCID, the order request, a message-center lookup, then an
 * optional hint dialog before the pay dialog. The protocol checkbox gates the submit button, and
 * the protocol link opens a web page whose content is fetched first.
 */
package com.miviza.module.open_car.write;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.activity.WebActivity;
import com.miviza.base.BaseFragment;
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
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class OpenCardWriteCardSubmitOrderFragment extends BaseFragment {

    @BindView(R.id.tvPackageMoney)
    TextView tvPackageMoney;
    @BindView(R.id.tvPrestoreMoney)
    TextView tvPrestoreMoney;
    @BindView(R.id.tvPhoneNumberFee)
    TextView tvPhoneNumberFee;
    @BindView(R.id.tvPrepayMoney)
    TextView tvPrepayMoney;
    @BindView(R.id.tvAllPay)
    TextView tvAllMoney;
    @BindView(R.id.tvNeedPay)
    TextView tvNeedMoney;
    @BindView(R.id.cbProtocol)
    CheckBox cbProtocol;
    @BindView(R.id.tvPayHint)
    TextView tvPayHint;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Shown only when the package's high-consumption flag equals "A" and its amount string is
     * non-empty.
     */
    @BindView(R.id.llPackageMoneyHighParent)
    LinearLayout llPackageMoneyHighParent;
    @BindView(R.id.tvPackageHighMoney)
    TextView tvPackageHighMoney;

    /**
     * Set in initView only when the host is an OpenCardNewActivity. initView and the submit chain
     * read it directly, so this fragment expects that host.
     */
    private OpenCardNewActivity activity;

    @Override
    public Object getLayoutID() {
        return R.layout.fragment_open_card_write_card_submit_order;
    }

    @Override
    public void initView() {
        if (getActivity() instanceof OpenCardNewActivity) {
            this.activity = (OpenCardNewActivity) getActivity();
        }
        initListener();

        // The package amount is shown as the raw string from the package entity. The other three
        // amounts are doubles formatted by StringUtils.double2String.
        tvPackageMoney.setText(activity.packageEntity.getOfferAmount());
        tvPrestoreMoney.setText(StringUtils.double2String(activity.prestoreMoney));
        tvPhoneNumberFee.setText(StringUtils.double2String(activity.phoneNumberMoney));
        tvPrepayMoney.setText(StringUtils.double2String(activity.prepayMoney));
        // computationalCosts applies the same "A" and non-empty test, so this row and the total
        // stay in step.
        if ("A".equals(activity.packageEntity.getIsHighConsumption()) &&
                !TextUtils.isEmpty(activity.packageEntity.getHighConsumptionAmount())) {
            llPackageMoneyHighParent.setVisibility(View.VISIBLE);
            tvPackageHighMoney.setText(activity.packageEntity.getHighConsumptionAmount());
        } else {
            llPackageMoneyHighParent.setVisibility(View.GONE);
        }
        // Runs last, so the totals use the amounts already on the activity and write allMoney and
        // needMoney before the user can submit.
        computationalCosts();
    }

    private void initListener() {
        // The submit button's enabled state follows the checkbox: checking it enables the button,
        // unchecking it disables the button.
        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.btnSubmit, R.id.tvProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Submission starts only when the activity's isStartNext returns true; otherwise
                // the click does nothing.
                if (activity.isStartNext())
                    submitOrder();
                break;
            case R.id.tvProtocol:
                getWebURL("H2");
                break;
        }
    }

    /**
     * Only the first news item of the response is used. With show type "A", its toUrl is opened as
     * a link; otherwise its contents are shown. If the field for the chosen branch is empty, the
     * method stops without opening anything. A null or empty rname becomes an empty title.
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
                        // The event is sent before startActivity, so it is posted sticky;
                        // WebActivity can then still receive the entity after it starts and
                        // registers.
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(), response.getResult().getNewsList().get(0).getToUrl(), true, ""));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    } else {
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                            return;
                        }
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(), "", false, response.getResult().getNewsList().get(0).getContents()));
                        startActivity(new Intent(getContext(), WebActivity.class));
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String errorCode, String errorMessage) {
                // Any failure only shows a toast, and no page opens.
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });
    }

    /**
     * Checks ivIDCardPhoto1Url, ivIDCardPhoto2Url and ivIDCardPhoto4Url in that order; the first
     * empty one shows a toast and stops. Once all three pass, the chain starts with the SIM occupy
     * request, with the fourth photo URL passed as empty and integral use passed as false with
     * "0".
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
        // The money values become strings by concatenation, so they use Java's default double
        // format (100.0 becomes "100.0"), unlike the double2String text on screen.
        submitSIMOccupy(activity.userName, activity.userSex, activity.userIdCard, activity.userSite, activity.ivIDCardPhoto1Url, activity.ivIDCardPhoto2Url, activity.ivIDCardPhoto4Url, "", activity.phoneNumberEntity.getPhoneNumber(), activity.phoneNumberEntity.getProvinceNumber(), activity.phoneNumberEntity.getCityNumber(), activity.packageEntity.getProdOfferName(), activity.packageEntity.getId(), activity.packageEntity.getOfferAmount(), activity.phoneNumberEntity.getMinConsume(), activity.prestoreMoney + "", activity.phoneNumberMoney + "", activity.firstMoney + "", activity.allMoney + "", activity.needMoney + "", false, "0", activity.iccid);
    }

    /**
     * Chooses between the hint dialog and the pay dialog. If the type "J" message-center request
     * returns a first item with a non-empty rname, that text is shown as a hint first. A null
     * result, an empty list, an empty rname or a failed request all go straight to the pay dialog.
     */
    private void getHintDialogContent(final String phoneNumber, final String money, final String orderCode) {
        HttpUtils.getMessageCenterDate("J", this, new DefaultObserver<Response<MessageCenterEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<MessageCenterEntity> response) {
                if (response.getResult() != null) {
                    if (response.getResult().getNewsList() == null || response.getResult().getNewsList().size() == 0 || TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname())) {
                        showPayDialog(phoneNumber, money, orderCode);
                    } else {
                        showHintDialog(phoneNumber, money, orderCode, response.getResult().getNewsList().get(0).getRname());
                    }
                } else {
                    showPayDialog(phoneNumber, money, orderCode);
                }

            }

            @Override
            public void onRequestResultFail(Response<MessageCenterEntity> response, String errorCode, String errorMessage) {
                showPayDialog(phoneNumber, money, orderCode);
            }
        });
    }

    private void showHintDialog(final String phoneNumber, final String money, final String orderCode, String content) {
        // Cancel only closes the hint, which ends the flow without showing the pay dialog. Confirm
        // closes the hint and opens the pay dialog with the same order values.
        DialogUtils.selectDialog(getContext(), content, Gravity.CENTER, "取消", "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                }
                , new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        showPayDialog(phoneNumber, money, orderCode);
                    }
                });
    }

    private PayDialog payDialog;

    /**
     * Passes the order data to PayDialog through its arguments bundle. PAY_OCR_SUCCEED is true
     * while faceAuthFailCount is below 3: counts 0, 1 and 2 give true, and 3 or more give false.
     */
    private void showPayDialog(String phoneNumber, String money, String orderCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("PAY_TYPE", 3);
        bundle.putString("PAY_phoneNumber", phoneNumber);
        bundle.putString("PAY_money", money);
        bundle.putString("PAY_orderCode", orderCode);
        bundle.putBoolean("PAY_hide_QRCode", false);
        bundle.putBoolean("PAY_OCR_SUCCEED", activity.faceAuthFailCount < 3);
        // Each call creates a new PayDialog and replaces the one held in payDialog.
        payDialog = new PayDialog();
        payDialog.setArguments(bundle);
        payDialog.show(getFragmentManager(), "PayDialog");
    }

    private void submitSIMOccupy(final String name, final String gender, final String IDCard, final String IDCardSite,
                                 final String photoUrl1, final String photoUrl2, final String photoUrl3, final String photoUrl4,
                                 final String phoneNumber, final String provinceCode, final String cityCode,
                                 final String packageName, final String packageID, final String packageMoney, final String lowestMoney,
                                 final String beforehandMoney, final String openCardMoney, final String firstMoney, final String allMoney,
                                 final String needMoney, final boolean isUseIntegral, final String integralToMoney, final String ICCID) {
        // The order request is sent only after the SIM occupy request for this ICCID succeeds. On
        // failure the chain stops here, with no further action.
        HttpUtils.submitSIMOccupy(ICCID, this, new DefaultObserver<Response<SIMOccupyEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<SIMOccupyEntity> response) {
                submitCashCardOpenCardOrder(name, gender, IDCard, IDCardSite, photoUrl1, photoUrl2, photoUrl3, photoUrl4, phoneNumber, provinceCode, cityCode, packageName, packageID, packageMoney, lowestMoney, beforehandMoney, openCardMoney, firstMoney, allMoney, needMoney, isUseIntegral, integralToMoney, ICCID);
            }

            @Override
            public void onRequestResultFail(Response<SIMOccupyEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    private void submitCashCardOpenCardOrder(String name, String gender, String IDCard, String IDCardSite,
                                             String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4,
                                             final String phoneNumber, String provinceCode, String cityCode,
                                             String packageName, String packageID, String packageMoney, String lowestMoney,
                                             String beforehandMoney, String openCardMoney, String firstMoney, String allMoney,
                                             String needMoney, boolean isUseIntegral, String integralToMoney, String iccid) {
        // The first argument is "0" when faceAuthImage is empty and "3" otherwise. Some values
        // come straight from the activity rather than from the parameters: the face image,
        // prepayMoney, yytOrderId, the spare fields, and the high-consumption flag and amount.
        HttpUtils.submitOpenCardOrder(TextUtils.isEmpty(activity.faceAuthImage) ? "0" : "3", name, gender, IDCard, IDCardSite, photoUrl1, photoUrl2, photoUrl3, photoUrl4, activity.faceAuthImage, phoneNumber, provinceCode, cityCode, packageName, packageID, packageMoney, lowestMoney, beforehandMoney, openCardMoney, firstMoney, activity.prepayMoney + "", allMoney, needMoney, isUseIntegral, integralToMoney, true, iccid, "", "", "", "", activity.yytOrderId, activity.spareType, activity.spare, activity.packageEntity.getIsHighConsumption(), activity.packageEntity.getHighConsumptionAmount(), this, new DefaultObserver<Response<OpenCardOrderEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<OpenCardOrderEntity> response) {
                // The response's order fee and yytOrderId become the pay amount and the order code
                // for the dialogs.
                getHintDialogContent(phoneNumber, response.getResult().getOrderFee() + "", response.getResult().getYytOrderId() + "");
            }

            @Override
            public void onRequestResultFail(Response<OpenCardOrderEntity> response, String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * The base amount is the larger of prestoreMoney and packageMoney. At 100 or more, firstMoney
     * is 0 and allMoney starts at the base. Below 100, firstMoney tops the sum of package and
     * prestore up to 100, and allMoney starts at 100. Then prepayMoney is subtracted,
     * phoneNumberMoney is added, and the high-consumption amount is added when it applies.
     */
    private void computationalCosts() {
        if (activity == null) return;
        double amountPackage = Math.max(activity.prestoreMoney, activity.packageMoney);
        // Example: prestore 50 and package 30 give a base of 50, so firstMoney = 100 - 80 = 20 and
        // allMoney = 100. With prepay 10, a number fee of 5 and high consumption "20", the total
        // is 100 - 10 + 5 + 20 = 115. With prestore 150, the base is 150, firstMoney is 0 and
        // allMoney starts at 150.
        if (amountPackage >= 100.0) {
            activity.firstMoney = 0;
            activity.allMoney = amountPackage;
        } else {
            activity.firstMoney = 100.0 - (activity.packageMoney + activity.prestoreMoney);
            activity.allMoney = 100.0;
        }
        activity.allMoney = activity.allMoney -  activity.prepayMoney;
        activity.allMoney = activity.allMoney + activity.phoneNumberMoney;
        if ("A".equals(activity.packageEntity.getIsHighConsumption()) &&
                !TextUtils.isEmpty(activity.packageEntity.getHighConsumptionAmount())) {
            // Double.parseDouble throws NumberFormatException if the amount is not a number; the
            // empty case is already excluded by the test above.
            activity.allMoney = activity.allMoney + Double.parseDouble(activity.packageEntity.getHighConsumptionAmount());
        }
        // needMoney is set equal to allMoney; nothing in this method reduces it.
        activity.needMoney = activity.allMoney;
        tvAllMoney.setText(StringUtils.double2String(activity.allMoney));
        tvNeedMoney.setText(StringUtils.double2String(activity.needMoney));
    }
}
