/*
 * Runs one screen that pre-opens a phone number. The user searches a number, checks a name and ID
 * against it, picks a package, captures both ID card faces by NFC or OCR plus a hand-held photo,
 * then picks an own-card ICCID or white-card mailing and submits an order that leads to payment. A
 * successful search fills phoneNumberEntity and starts three independent requests. Their money
 * fields feed computationalCosts, which text watchers rerun whenever a shown amount changes.
 * uploadPhotoSign is shared state that tells each upload callback which face or photo it is
 * handling.
 */
package com.miviza.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.adapter.OpenCardPackageAdapter;
import com.miviza.adapter.PackageExplainAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.dialog.PhoneNumberReservationICCIDSearchDialog;
import com.miviza.dialog.UserInfoDialog;
import com.miviza.dialog.WhiteCardDialog;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.entity.MessageCenterEntity;
import com.miviza.entity.OpenCardOrderEntity;
import com.miviza.entity.PackageListEntity;
import com.miviza.entity.PhoneNumberExpensesInfoEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.PrepayNumberInfoEntity;
import com.miviza.entity.SIMOccupyEntity;
import com.miviza.entity.TXNFCResultsEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToICCIDSearchEntity;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.eventbusEntity.ToWhiteCardEntity;
import com.miviza.listener.NFCResultListener;
import com.miviza.listener.OCRResultListener;
import com.miviza.listener.PhoneNumberTypeCheckListener;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DateUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.FileUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.NFCManeger;
import com.miviza.utils.OCRManeger;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.utils.photo.PhotoListener;
import com.miviza.utils.photo.PhotoUtils;
import com.miviza.view.CommonToolbar;
import com.miviza.wxapi.WXPayEntryActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PhoneNumberReservationActivity extends BaseActivity {

    /**
     * 控件
     */
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etIDCard)
    EditText etIDCard;
    @BindView(R.id.btnVerificationUserInfo)
    Button btnVerificationUserInfo;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.btnSearchPhoneNumber)
    Button btnSearchPhoneNumber;
    @BindView(R.id.rvPackage)
    RecyclerView rvPackage;
    @BindView(R.id.rvPackageExplain)
    RecyclerView rvPackageExplain;
    /**
     * The visibility of this section also decides whether submitOrder demands the card faces, the
     * hand-held photo and a match between card data and typed data.
     */
    @BindView(R.id.llImageParent)
    LinearLayoutCompat llImageParent;
    @BindView(R.id.ivIDCardPhoto1)
    ImageView ivIDCardPhoto1;
    @BindView(R.id.ivIDCardPhoto2)
    ImageView ivIDCardPhoto2;
    @BindView(R.id.ivIDCardPhoto3)
    ImageView ivIDCardPhoto3;
    @BindView(R.id.rgOpenCardMode)
    RadioGroup rgOpenCardMode;
    @BindView(R.id.rbCashCard)
    RadioButton rbCashCard;
    @BindView(R.id.rbWhiteCard)
    RadioButton rbWhiteCard;
    @BindView(R.id.llCashCard)
    LinearLayout llCashCard;
    @BindView(R.id.etICCID)
    EditText etICCID;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    /**
     * Holds the ICCID chosen in the search dialog; the own-card order sends this view's text, not
     * etICCID's.
     */
    @BindView(R.id.tvICCID)
    TextView tvICCID;
    /**
     * A text watcher on this view reruns computationalCosts, so setting the package price here
     * refreshes every total.
     */
    @BindView(R.id.tvPackageMoney)
    TextView tvPackageMoney;
    @BindView(R.id.tvPrestoreMoney1)
    TextView tvPrestoreMoney1;
    /**
     * Watched like tvPackageMoney; the expenses callback sets it after prestoreMoney is assigned,
     * so the rerun sees the new prestore.
     */
    @BindView(R.id.tvPrestoreMoney2)
    TextView tvPrestoreMoney2;
    /**
     * Toggling it reruns computationalCosts; it is hidden and unchecked whenever no points value
     * is available.
     */
    @BindView(R.id.cbIntegralToCost)
    CheckBox cbIntegralToCost;
    @BindView(R.id.tvPhoneNumberFee1)
    TextView tvPhoneNumberFee1;
    @BindView(R.id.tvPhoneNumberFee2)
    TextView tvPhoneNumberFee2;
    @BindView(R.id.etSpare)
    EditText etSpare;
    @BindView(R.id.tvHint1)
    TextView tvHint1;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    @BindView(R.id.tvFirstMoney)
    TextView tvFirstMoney;
    /**
     * Watched as well; setting the prepay deduction here triggers a recompute with the new
     * prepayMoney.
     */
    @BindView(R.id.tvPrepayMoney)
    TextView tvPrepayMoney;
    /**
     * Shows the amount after calculationChannelMoney; after an order is submitted, its exact text
     * decides between the free-order path and the payment path.
     */
    @BindView(R.id.tvNeedPay)
    TextView tvNeedMoney;
    @BindView(R.id.tvIntegral)
    TextView tvIntegralToMoney;
    @BindView(R.id.btnICCIDSearch)
    Button btnICCIDSearch;
    @BindView(R.id.tvAllPay)
    TextView tvAllMoney;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvOCRFrontResult)
    TextView tvOCRFrontResult;
    @BindView(R.id.tvOCRFrontName)
    TextView tvOCRFrontName;
    @BindView(R.id.tvOCRFrontNumber)
    TextView tvOCRFrontNumber;
    @BindView(R.id.tvOCRFrontSite)
    TextView tvOCRFrontSite;
    @BindView(R.id.tvOCRBackResult)
    TextView tvOCRBackResult;
    @BindView(R.id.tvOCRBackTerm)
    TextView tvOCRBackTerm;
    @BindView(R.id.llOCRFrontParent)
    LinearLayout llOCRFrontParent;
    @BindView(R.id.llOCRBackParent)
    LinearLayout llOCRBackParent;
    @BindView(R.id.llSearchPhoneNumber)
    LinearLayout llSearchPhoneNumber;
    @BindView(R.id.llPhoneNumberInfo)
    LinearLayout llPhoneNumberInfo;
    @BindView(R.id.tvOpenCardServiceProviderName)
    TextView tvOpenCardServiceProviderName;
    @BindView(R.id.tvAddresseeName)
    TextView tvAddresseeName;
    @BindView(R.id.tvAddresseePhoneNumber)
    TextView tvAddresseePhoneNumber;
    @BindView(R.id.tvAddresseeSite)
    TextView tvAddresseeSite;
    @BindView(R.id.rlWhiteCard)
    RelativeLayout rlWhiteCard;
    @BindView(R.id.tvBaseType)
    TextView tvBaseType;
    @BindView(R.id.vBaseTypeParent)
    LinearLayout vBaseTypeParent;
    @BindView(R.id.llPackageMoneyHighParent)
    LinearLayout llPackageMoneyHighParent;
    @BindView(R.id.tvPackageHighMoney)
    TextView tvPackageHighMoney;
    /**
     * Its label holds two clickable agreement links built in initProtocolText, and submitOrder
     * stops while it is unchecked.
     */
    @BindView(R.id.cbProtocol)
    CheckBox cbProtocol;
    @BindView(R.id.tvWarningHint)
    TextView tvWarningHint;
    /**
     * The three spare-contact options are checked in the order phone, QQ, email by
     * checkSpareContent, and the first checked one decides the spare type.
     */
    @BindView(R.id.rbSpareEmail)
    RadioButton rbSpareEmail;
    @BindView(R.id.rbSpareQQ)
    RadioButton rbSpareQQ;
    @BindView(R.id.rbSparePhone)
    RadioButton rbSparePhone;

    /**
     * Holds the two-second timer that re-enables the submit button. Each submission replaces it,
     * and onDestroy disposes the latest one so the callback no longer touches the button.
     */
    private Disposable disposable;

    /**
     * 数据
     */
    private PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity;
    /**
     * The selected package. It is null until getPackageList succeeds, and computationalCosts does
     * nothing while it is null.
     */
    private PackageListEntity.ProdOfferInfoBean.ProdOfferListBean packageEntity;
    /**
     * 套餐费用
     */
    private double packageMoney = 0;
    /**
     * 预存费用
     */
    private double prestoreMoney = 0;
    /**
     * 号码费
     */
    private double phoneNumberMoney = 0;
    /**
     * 首次充值金额
     */
    private double firstMoney = 0;
    /**
     * 预付费费用
     */
    private double prepayMoney = 0;
    /**
     * 总费用
     */
    private double allMoney = 0;
    /**
     * 待支付费用
     */
    private double needMoney = 0;
    /**
     * 积分可兑换费用
     */
    private double integralToMoney = 0;
    /**
     * Order id read from the prepay lookup and sent with either order type; it stays null if that
     * lookup fails.
     */
    private String yytOrderId;
    /**
     * name, IDCard and validDate hold card data read by OCR or NFC, while userName and userIdCard
     * hold the typed values that passed verification; submitOrder requires the two pairs to match.
     * The photo URL and hash fields are set by successful uploads, and showOCRFailUI clears the
     * URL of the failed stage.
     */
    private String name, IDCard, validDate, userName, userIdCard, userSite, ivIDCardPhoto1Url, ivIDCardPhoto2Url,
            ivIDCardPhoto3Url, ivIDCardPhoto1UrlHashValue, ivIDCardPhoto2UrlHashValue, ivIDCardPhoto3UrlHashValue;

    /**
     * 当前拍照阶段
     * 1      身份证人像面
     * 2      身份证国徽面
     * 3      用户清晰准确的手持身份证照片
     * 4      SIM卡灰色LOGO
     */
    private int uploadPhotoSign;

    /**
     * Becomes true only after the verification request returns 0000. An empty name or ID, a
     * malformed ID, any other response code, a failed request and every new number search set it
     * back to false.
     */
    private boolean isVerificationUserInfo;

    private PayDialog payDialog;

    private PackageExplainAdapter packageExplainAdapter;
    /**
     * The package grid adapter. Its items carry the select flag that changePackageList and
     * getPackageList keep on exactly one entry.
     */
    private OpenCardPackageAdapter packageAdapter;
    private WhiteCardDialog whiteCardDialogFragment;
    private UserInfoDialog userInfoDialogFragment;

    /**
     * 白卡邮寄数据
     */
    private String serviceProviderID, consigneeName, consigneePhoneNumber, consigneeSite;
    /**
     * Written only by checkSpareContent when validation passes: spareType becomes "A" for phone,
     * "C" for QQ and "B" for email. If no option is checked, both keep their earlier values, null
     * at first. Both go into the order request, and spareType is also the type of a free order.
     */
    public String spareType, spare;
    /**
     * Set from the verification result being "Y". When true, calculationChannelMoney takes 20 off
     * the shown and paid amounts, and the pay dialog is told not to allow the reserve option.
     */
    public boolean isReduce20;
    /**
     * True only when the prepay lookup's top-level prepay string is exactly "0"; it is forwarded
     * to PayDialog as a bundle flag.
     */
    public boolean canUseReserveGift;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_phone_number_reservation;
    }

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status bar icons and exists only from API 23,
     * hence the version guard before calling the base implementation.
     */
    @Override
    protected int setStatusBarColor() {
        //6.0及以上修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing here stops a pending timer from re-enabling btnSubmit after the activity is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Forwards every result to PhotoUtils, which reports the captured or picked file through
     * complete. The card faces come back through the NFC or OCR callbacks instead of this path, so
     * only stages 3 and 4 upload from here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        PhotoUtils.getInstance().handleActivityResult(this, requestCode, resultCode, data, new PhotoListener() {
            @Override
            public void complete(Uri uri, File file, String path) {
                // Stage 3 uploads with type 4 and stage 4 with type 2. uploadedSavePhoto then
                // routes the response again by uploadPhotoSign.
                if (uploadPhotoSign == 3) {
                    // 用户清晰准确的手持身份证照片
                    uploadPhoto(4, file.getPath(), null);
                } else if (uploadPhotoSign == 4) {
                    // SIM卡灰色LOGO
                    uploadPhoto(2, file.getPath(), null);
                }
            }
        });
    }

    /**
     * Each photo click stores its stage in uploadPhotoSign before asking for permissions. The
     * permission callback and every later upload callback read that field to decide which face or
     * photo they are handling.
     */
    @OnClick({R.id.btnVerificationUserInfo, R.id.btnSearchPhoneNumber, R.id.btnSubmit, R.id.ivIDCardPhoto1,
            R.id.ivIDCardPhoto2, R.id.ivIDCardPhoto3, R.id.rbCashCard, R.id.rbWhiteCard, R.id.rlWhiteCard,
            R.id.btnICCIDSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerificationUserInfo:
                // 一证多户校验
                onClickVerificationUserInfoButton();
                break;
            case R.id.btnSearchPhoneNumber:
                // 号码搜索
                onClickSearchPhoneNumberButton();
                break;
            case R.id.btnSubmit:
                // 提交订单
                submitOrder();
                break;
            case R.id.ivIDCardPhoto1:
                // 上传身份证人像照片
                uploadPhotoSign = 1;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto2:
                // 上传身份证国徽照片
                uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto3:
                // 上传用户清晰准确的手持身份证照片
                uploadPhotoSign = 3;
                applyPhotoPermission();
                break;
            case R.id.rbCashCard:
                // 开户方式-自有卡
                onClickCashCardButton();
                break;
            case R.id.rbWhiteCard:
                // 开户方式-白卡
                onClickWhiteCardButton();
                break;
            case R.id.rlWhiteCard:
                // 开户方式-白卡邮寄信息设置
                onClickWhiteCardParentButton();
                break;
            case R.id.btnICCIDSearch:
                // ICCID搜索
                onClickICCIDSearchButton();
                break;
        }
    }

    @Override
    public void initView() {
        CommonToolbar commonToolbar = new CommonToolbar(this);
        // The toolbar's back arrow simply finishes the activity and does not confirm or keep any
        // entered data.
        commonToolbar.setTitleText("号码预开").setLeftPicture(R.drawable.toolbar_return).setLeftClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Resetting the counter here means NFC is tried again each time the screen is created;
        // after three failures isOpenNFC goes straight to OCR.
        nfcFailCount = 0;

        llSearchPhoneNumber.setVisibility(View.VISIBLE);
        llCashCard.setVisibility(View.VISIBLE);
        llPhoneNumberInfo.setVisibility(View.VISIBLE);

        initSmsType();
        initProtocolText();
        initListener();
        initPackageExplainAdapter();
        initPackageAdapter();
        // Called last, once the adapters exist; from here on any setText on a watched amount view
        // reruns computationalCosts.
        setTextViewChangeListener();
    }

    /**
     * 照片类型为 B 时不需要上传照片
     */
    private void initSmsType() {
        // Photo type "B" hides the whole photo section. Because submitOrder checks photos only
        // while this section is visible, this also drops every photo requirement from the order.
        if ("B".equals(UserDataManager.getInstance().getPhotoType())) {

            llImageParent.setVisibility(View.GONE);

        } else {

            // Html.fromHtml turns the font tags into colored spans, so parts of each hint are
            // shown in red.
            tvHint1.setText(Html.fromHtml("1.请拍摄<font color='#D10F10'>开户者本人上半身</font>手持<font color='#D10F10'>身份证人像面</font>和<font " +
                    "color='#D10F10'>SIM卡LOGO面</font>的合照，拍摄时请勿遮挡面部和身份证信息；"));
            tvHint2.setText(Html.fromHtml("2.请<font color='#D10F10'>按照格式</font>拍摄照片，避免<font color='#D10F10'>因照片审核不合格</font>导致需要<font " +
                    "color='#D10F10'>重新拍摄</font>。"));

            llImageParent.setVisibility(View.VISIBLE);
        }
    }

    private void initPackageAdapter() {
        // Two-column grid with vertical scrolling turned off; with auto-measure enabled, the list
        // takes the height of all its rows instead of scrolling inside its own bounds.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvPackage.setLayoutManager(gridLayoutManager);

        // Starts with no data; getPackageList fills it once a number is found, and
        // clearPackageData empties it again.
        packageAdapter = new OpenCardPackageAdapter(this, R.layout.item_package, null);
        rvPackage.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // Goes through handlePackageItemClick so that a high-consumption package shows its
                // tip before the selection changes.
                handlePackageItemClick(position);

            }
        });
    }

    private void initPackageExplainAdapter() {
        // 套餐说明
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        rvPackageExplain.setLayoutManager(layoutManager);
        packageExplainAdapter = new PackageExplainAdapter(R.layout.item_package_explain, null);
        rvPackageExplain.setAdapter(packageExplainAdapter);
    }

    /**
     * 开户方式  --  自有卡
     */
    private void onClickCashCardButton() {
        // Shows the ICCID section and hides the mailing summary. The radio state itself, read
        // through rbCashCard in submitOrder, picks the order path.
        if (llCashCard.getVisibility() == View.GONE) {
            llCashCard.setVisibility(View.VISIBLE);
        }
        if (rlWhiteCard.getVisibility() == View.VISIBLE) {
            rlWhiteCard.setVisibility(View.GONE);
        }
    }

    /**
     * 开户方式  --  白卡
     */
    private void onClickWhiteCardButton() {

        // Besides switching sections, this opens the mailing dialog every time white card is
        // chosen. Values saved there are kept in activity fields and checked one by one in
        // submitWhiteCardOpenCardOrder.
        if (llCashCard.getVisibility() == View.VISIBLE) {
            llCashCard.setVisibility(View.GONE);
        }
        if (rlWhiteCard.getVisibility() == View.GONE) {
            rlWhiteCard.setVisibility(View.VISIBLE);
        }

        // Posted sticky, so EventBus keeps the event for subscribers that register after this
        // call.
        EventBus.getDefault().postSticky(new ToWhiteCardEntity());
        whiteCardDialogFragment = new WhiteCardDialog();
        whiteCardDialogFragment.show(getSupportFragmentManager(), "WhiteCardDialogFragment");
        // The listener is attached right after show. Closing the dialog without saving leaves the
        // earlier mailing fields and summary texts unchanged.
        whiteCardDialogFragment.setOnSaveListener(new WhiteCardDialog.OnSaveListener() {
            @Override
            public void onSave(String serviceProviderName, String serviceProviderID, String consigneeName, String
                    consigneePhoneNumber, String consigneeSite) {

                tvOpenCardServiceProviderName.setText("开卡服务商：" + serviceProviderName);
                tvAddresseeName.setText("收件人：" + consigneeName);
                tvAddresseePhoneNumber.setText("收件人电话：" + consigneePhoneNumber);
                tvAddresseeSite.setText("收件地址：" + consigneeSite);

                // The fields are qualified with the activity name because the callback parameters
                // shadow them.
                PhoneNumberReservationActivity.this.serviceProviderID = serviceProviderID;
                PhoneNumberReservationActivity.this.consigneeName = consigneeName;
                PhoneNumberReservationActivity.this.consigneePhoneNumber = consigneePhoneNumber;
                PhoneNumberReservationActivity.this.consigneeSite = consigneeSite;
            }
        });
    }

    /**
     * 开户方式  --  白卡邮寄信息设置
     */
    private void onClickWhiteCardParentButton() {

        // Reopens the same dialog from the mailing summary so the details can be edited. The save
        // handling matches onClickWhiteCardButton, but section visibility is not touched.
        EventBus.getDefault().postSticky(new ToWhiteCardEntity());
        whiteCardDialogFragment = new WhiteCardDialog();
        whiteCardDialogFragment.show(getSupportFragmentManager(), "WhiteCardDialogFragment");
        whiteCardDialogFragment.setOnSaveListener(new WhiteCardDialog.OnSaveListener() {
            @Override
            public void onSave(String serviceProviderName, String serviceProviderID, String consigneeName, String
                    consigneePhoneNumber, String consigneeSite) {

                tvOpenCardServiceProviderName.setText("开卡服务商：" + serviceProviderName);
                tvAddresseeName.setText("收件人：" + consigneeName);
                tvAddresseePhoneNumber.setText("收件人电话：" + consigneePhoneNumber);
                tvAddresseeSite.setText("收件地址：" + consigneeSite);

                PhoneNumberReservationActivity.this.serviceProviderID = serviceProviderID;
                PhoneNumberReservationActivity.this.consigneeName = consigneeName;
                PhoneNumberReservationActivity.this.consigneePhoneNumber = consigneePhoneNumber;
                PhoneNumberReservationActivity.this.consigneeSite = consigneeSite;
            }
        });
    }

    /**
     * 开户信息 校验
     */
    private void onClickVerificationUserInfoButton() {
        // Checks the name and ID locally and requires a searched number, then asks the server
        // whether this identity may take that number. A 0000 result stores the verified pair for
        // submitOrder and sets isReduce20 from a "Y" result. Codes 9999 and 7777 show the server
        // message in a dialog, and other codes show it in a toast.
        final String name = etUserName.getText().toString().trim();
        final String idCard = etIDCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLongToast(this, "用户姓名不能为空");
            isVerificationUserInfo = false;
            return;
        }

        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showLongToast(this, "身份证号不能为空");
            isVerificationUserInfo = false;
            return;
        }

        if (!VerifyUtils.isIDCardNumber(idCard)) {
            ToastUtils.showLongToast(this, "请输入正确的身份证号");
            isVerificationUserInfo = false;
            return;
        }
        // Verification is tied to a specific number, so a number search has to succeed first.
        if (phoneNumberEntity == null) {
            ToastUtils.showLongToast(this, "请先选择号码");
            return;
        }
        HttpUtils.verificationPhoneNumberReservationCertificateInfo(name, idCard, false, phoneNumberEntity
                .getPhoneNumber(), this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response result) {
                if ("0000".equals(result.getResultCode())) {
                    // Snapshot of the values that passed. If either field is edited afterwards,
                    // submitOrder refuses until verification runs again.
                    userName = name;
                    userIdCard = idCard;
                    isReduce20 = "Y".equals(result.getResult());

                    isVerificationUserInfo = true;

                    llSearchPhoneNumber.setVisibility(View.VISIBLE);
                    ToastUtils.showShortToast(PhoneNumberReservationActivity.this, "校验通过");
                    etUserName.clearFocus();
                    etIDCard.clearFocus();

                    // Recomputed because isReduce20 may have changed, and calculationChannelMoney
                    // reads it when filling tvNeedMoney.
                    computationalCosts();

                } else if ("9999".equals(result.getResultCode())) {
                    showHintDialog(result.getResultMsg());
                    isVerificationUserInfo = false;
                } else if ("7777".equals(result.getResultCode())) {
                    showHintDialog(result.getResultMsg());
                    isVerificationUserInfo = false;
                } else {
                    ToastUtils.showShortToast(PhoneNumberReservationActivity.this, result.getResultMsg());
                    isVerificationUserInfo = false;
                }
            }

            @Override
            public void onRequestResultFail(Response result, String errCode, String errMsg) {
                ToastUtils.showShortToast(PhoneNumberReservationActivity.this, errMsg);
                isVerificationUserInfo = false;
            }
        });
    }

    /**
     * 号码搜索
     */
    private void onClickSearchPhoneNumberButton() {
        // Any search, even one that fails local validation, clears verification, so a new number
        // always needs a new identity check. On success, three independent requests fill the
        // package list, the number fees and the prepay deduction. They may finish in any order,
        // and each one sets a watched view that reruns computationalCosts.
        final String phoneNumber = etPhoneNumber.getText().toString().trim();
        isVerificationUserInfo = false;
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLongToast(this, "手机号不能为空");
            clearPackageData();
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showLongToast(this, "请填写正确的号码格式！");
            clearPackageData();
            return;
        }

        // 检验电话号码是否可用
        HttpUtils.verificationPhoneNumberReservationPhoneNumber(phoneNumber, this, new DefaultObserver<Response<PhoneNumberListEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<PhoneNumberListEntity> result) {

                if ("0000".equals(result.getResultCode())) {

                    if (result.getResult() != null && result.getResult().getPhoneNumberInfo() != null && result
                            .getResult().getPhoneNumberInfo().getPhoneNumberList().size() > 0) {

                        // Only the first entry is used, even when the list holds several.
                        phoneNumberEntity = result.getResult().getPhoneNumberInfo().getPhoneNumberList().get(0);

                        // A srState of "A" stops here with a toast, before any package, fee or
                        // prepay request is sent.
                        if (TextUtils.equals("A", phoneNumberEntity.getSrState())) {
                            ToastUtils.showShortToast(getContext(), "此号码已被预占，请您更换其他号码进行操作！");
                            clearPackageData();
                            return;
                        }

                        getPackageList(phoneNumberEntity.getPhoneNumber(), phoneNumberEntity.getProvinceNumber
                                (), phoneNumberEntity.getCityNumber(), phoneNumberEntity.getGradeId(),
                                phoneNumberEntity.getPrepare());
                        getPhoneNumberExpensesInfo(phoneNumberEntity.getPhoneNumber());
                        getPrepayNumberInfo(phoneNumberEntity.getPhoneNumber());

                        tvPhoneNumber.setText(phoneNumberEntity.getPhoneNumber());
                        llCashCard.setVisibility(View.VISIBLE);

                        etPhoneNumber.clearFocus();

                        // An empty base type hides the carrier row. Otherwise "CTCC" shows one
                        // carrier label and every other value shows the other.
                        if (TextUtils.isEmpty(phoneNumberEntity.getBaseType())) {
                            vBaseTypeParent.setVisibility(View.GONE);
                        } else {
                            vBaseTypeParent.setVisibility(View.VISIBLE);
                            tvBaseType.setText(TextUtils.equals("CTCC", phoneNumberEntity.getBaseType()) ? "电信" : "联通");
                        }

                    } else {
                        showHintDialog("未找到您搜索的号码！");
                        clearPackageData();
                    }

                } else if ("6666".equals(result.getResultCode())) {
                    // Code 6666, code 9999 and an empty list each show a dialog, and any other
                    // code shows the server message. Every failure branch empties the package
                    // lists.
                    showHintDialog("您搜索的号码已激活！");
                    clearPackageData();
                } else if ("9999".equals(result.getResultCode())) {
                    showHintDialog("未找到您搜索的号码！");
                    clearPackageData();
                } else {
                    ToastUtils.showShortToast(PhoneNumberReservationActivity.this, result.getResultMsg());
                    clearPackageData();
                }
            }

            @Override
            public void onRequestResultFail(Response<PhoneNumberListEntity> result, String errCode, String errMsg) {
                ToastUtils.showShortToast(PhoneNumberReservationActivity.this, errMsg);
                clearPackageData();
            }
        });
    }

    /**
     * ICCID搜索
     */
    private void onClickICCIDSearchButton() {
        // The search dialog needs the number's province, city, base type and segment, which are
        // sent in the sticky event, so a number must be selected first.
        if (phoneNumberEntity == null) {
            ToastUtils.showShortToast(this, "请选择号码!");
            return;
        }

        // phoneNumberTypeCheck decides whether to go on; the ICCID dialog opens only from its
        // succeed callback.
        MyAppUtils.phoneNumberTypeCheck("Y", phoneNumberEntity.getBaseType(), true, this, getContext(), new
                PhoneNumberTypeCheckListener() {
                    @Override
                    public void succeed() {
                        // The current ICCID text goes into the sticky event, posted before the
                        // dialog is shown, so a previously chosen ICCID is handed to the next
                        // search.
                        EventBus.getDefault().postSticky(new ToICCIDSearchEntity("", etICCID.getText().toString().trim(),
                                phoneNumberEntity.getProvinceNumber(), phoneNumberEntity.getCityNumber(),
                                phoneNumberEntity.getBaseType(),
                                phoneNumberEntity.getSegment()));

                        PhoneNumberReservationICCIDSearchDialog dialogFragment = new
                                PhoneNumberReservationICCIDSearchDialog();
                        dialogFragment.show(getSupportFragmentManager(), "ICCIDSearchDialogFragment");
                        dialogFragment.setOnClickItemListener(new PhoneNumberReservationICCIDSearchDialog
                                .OnClickItemListener() {
                            @Override
                            public void OnClick(String iccid) {
                                // Written to both views: etICCID feeds the next search, and
                                // tvICCID is what the own-card order sends.
                                etICCID.setText(iccid);
                                tvICCID.setText(iccid);
                                etICCID.clearFocus();
                                llPhoneNumberInfo.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                });
    }

    /**
     * 实时监听套餐费用  预存费用 等输入款变化并计算费用
     */
    private void setTextViewChangeListener() {
        // Reruns the costs whenever a value that feeds them changes on screen: the package price,
        // the prestore amount, the prepay deduction and the points checkbox. The watchers also
        // fire on setText from code, so code that fills these views must assign the matching
        // double field first.
        tvPackageMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                computationalCosts();
            }
        });

        tvPrestoreMoney2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                computationalCosts();
            }
        });

        cbIntegralToCost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                computationalCosts();
            }
        });

        tvPrepayMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                computationalCosts();
            }
        });
    }

    /**
     * 实时计算费用
     */
    private void computationalCosts() {
        // Before a package is chosen, watcher calls triggered by fees arriving first are ignored;
        // getPackageList calls this again once a package exists.
        if (packageEntity == null) {
            return;
        }

        /**
         * 预存金额最高的为 待付款金额
         */
        double mPrestoreMoney = 0;
        // Points reduce only the prestore part and never below zero: points 80 against prestore 50
        // give 0, not -30.
        if (cbIntegralToCost.isChecked()) {
            if (integralToMoney >= prestoreMoney) {
                mPrestoreMoney = 0;
            } else {
                mPrestoreMoney = prestoreMoney - integralToMoney;
            }
        } else {
            mPrestoreMoney = prestoreMoney;
        }

        double NoPayMoney = 0;
        // The larger of the effective prestore and the package price is the base; the two are not
        // added, so 60 and 39 give 60.
        NoPayMoney = mPrestoreMoney >= packageMoney ? mPrestoreMoney : packageMoney;

        /**
         * 如果预存金额和套餐费用 小于100 剩余钱输入首充金额
         */
        if (NoPayMoney >= 100) {
            // A base of exactly 100 or more needs no top-up, and the base itself becomes the
            // total.
            firstMoney = 0;
            //所有套餐费用
            allMoney = NoPayMoney;
        } else {
            // Below 100 the total is fixed at 100, and firstMoney is what package plus prestore
            // lack of 100. With 39 and 20 that is 41. Math.max keeps it at 0 when the sum reaches
            // 100 even though the larger value alone does not, as with 70 and 40.
            firstMoney = Math.max(0, 100 - (packageMoney + mPrestoreMoney));
            allMoney = 100;
        }

        //需要减去预付费费用
        allMoney -= prepayMoney;
        //加上本身号码激活默认费用
        allMoney += phoneNumberMoney;

        /**
         * 判断是否是高费能号码
         */
        if ("A".equals(packageEntity.getIsHighConsumption()) && !TextUtils.isEmpty(packageEntity
                .getHighConsumptionAmount())) {
            // The surcharge is added only for flag "A" with a non-empty amount. Double.parseDouble
            // throws NumberFormatException on a non-numeric amount, and nothing here catches it.
            allMoney = allMoney + Double.parseDouble(packageEntity.getHighConsumptionAmount());
        }

        //需要支付的金额
        needMoney = allMoney;

        tvFirstMoney.setText(StringUtils.double2String(firstMoney));
        tvAllMoney.setText(StringUtils.double2String(allMoney));
        // needMoney keeps the undeducted total that the order request sends. Only the shown need
        // amount has the 20 taken off when isReduce20 is set.
        tvNeedMoney.setText(StringUtils.double2String(calculationChannelMoney(allMoney)));
    }


    /**
     * 获取套餐列表
     *
     * @param provinceCode
     * @param cityCode
     * @param numberGrade
     * @param prepare
     */
    private void getPackageList(String phoneNumber, final String provinceCode, String cityCode, String numberGrade,
                                String prepare) {
        // Fetches offers for the number and drops those whose free-offer flag is "A", then shows
        // the rest with the first one preselected. A missing or empty list, before or after
        // filtering, shows a toast and leaves the previous package state in place.
        HttpUtils.getPackageList(phoneNumber, provinceCode, cityCode, numberGrade, prepare,
                phoneNumberEntity.getBaseType(), this,
                new DefaultObserver<Response<PackageListEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<PackageListEntity> result) {

                        if (result.getResult() == null || result.getResult().getProdOfferInfo() == null
                                || result.getResult().getProdOfferInfo().getProdOfferList() == null || result.getResult
                                ().getProdOfferInfo().getProdOfferList().size() == 0) {

                            ToastUtils.showShortToast(PhoneNumberReservationActivity.this, "暂无套餐");
                            return;
                        }

                        List<PackageListEntity.ProdOfferInfoBean.ProdOfferListBean> result1 = new ArrayList<>();
                        for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean prodOfferListBean : result
                                .getResult().getProdOfferInfo().getProdOfferList()) {
                            if (!"A".equals(prodOfferListBean.getFreeOfferFlag())) {
                                result1.add(prodOfferListBean);
                            }
                        }

                        if (result1.size() == 0) {
                            ToastUtils.showShortToast(PhoneNumberReservationActivity.this, "暂无套餐");
                            return;
                        }

                        // The first remaining offer is preselected.
                        packageEntity = result1.get(0);
                        // packageMoney is assigned before tvPackageMoney.setText, so the watcher
                        // that call triggers computes with the new price. Double.valueOf throws on
                        // a non-numeric amount.
                        packageMoney = Double.valueOf(packageEntity.getOfferAmount());

                        // The flag is set on the bean before the list reaches the adapter, so the
                        // first item already carries the selected state.
                        packageEntity.setSelect(true);
                        packageExplainAdapter.setNewData(packageEntity.getProdRemarkList());

                        tvPackageMoney.setText(packageEntity.getOfferAmount());

                        packageAdapter.setNewData(result1);

                        computationalCosts();

                    }

                    @Override
                    public void onRequestResultFail(Response<PackageListEntity> result, String errCode, String
                            errMsg) {
                        ToastUtils.showShortToast(PhoneNumberReservationActivity.this, "列表获取失败!" +
                                "" +
                                "请稍后再试!");
                    }
                });
    }

    /**
     * 获取号码信息接口
     *
     * @param phoneNumber
     */
    private void getPhoneNumberExpensesInfo(String phoneNumber) {
        // Loads the prestore amount and the number fee, then works out how much of the prestore
        // points may cover. Both doubles are assigned before the text views are set, because
        // setting tvPrestoreMoney2 triggers computationalCosts.
        HttpUtils.getPhoneNumberExpensesInfo(phoneNumber, phoneNumberEntity.getBaseType(), this,
                new DefaultObserver<Response<PhoneNumberExpensesInfoEntity>>(this)

                {
                    @Override
                    public void onRequestResultSuccess(Response<PhoneNumberExpensesInfoEntity> result) {

                        prestoreMoney = result.getResult().getPreFee();
                        phoneNumberMoney = result.getResult().getSellFee();


                        tvPhoneNumberFee1.setText(StringUtils.double2String(phoneNumberMoney) + "元");
                        tvPhoneNumberFee2.setText(StringUtils.double2String(phoneNumberMoney));

                        tvPrestoreMoney1.setText(StringUtils.double2String(prestoreMoney) + "元");
                        tvPrestoreMoney2.setText(StringUtils.double2String(prestoreMoney));

                        /**
                         * 积分可以兑换实际金额
                         */
                        if ("A".equals(result.getResult().getExchangeFlag()) && prestoreMoney > 0) {
                            integralToMoney = result.getResult().getCanPreFee();
                        } else {
                            integralToMoney = 0;
                        }

                        // With nothing to redeem, the box is unchecked and hidden so points can't
                        // be applied. Unchecking a checked box also reruns computationalCosts
                        // through its listener.
                        if (integralToMoney == 0) {
                            cbIntegralToCost.setChecked(false);
                            cbIntegralToCost.setVisibility(View.GONE);
                            tvIntegralToMoney.setText("0");
                        } else {
                            cbIntegralToCost.setVisibility(View.VISIBLE);
                            tvIntegralToMoney.setText(StringUtils.double2String(integralToMoney));
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<PhoneNumberExpensesInfoEntity> result, String errCode,
                                                    String errMsg) {
                        ToastUtils.showShortToast(PhoneNumberReservationActivity.this, "号码信息获取失败!" +
                                "" +
                                "请稍后再试!");
                    }
                });
    }

    /**
     * 获取预存话费抵扣接口
     *
     * @param phoneNumber
     */
    private void getPrepayNumberInfo(String phoneNumber) {
        // prepayMoney is reset before the request, and both failure callbacks do nothing. A failed
        // lookup therefore leaves a deduction of 0 instead of the previous number's value.
        prepayMoney = 0;
        HttpUtils.getPrepayNumberInfo(phoneNumber, phoneNumberEntity.getBaseType(), this, new DefaultObserver<Response<PrepayNumberInfoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PrepayNumberInfoEntity> result) {

                if (result.getResult().getPrepayNumberInfo() != null) {
                    // The nested prepay info wins when present; otherwise the top-level prepay
                    // string is parsed. Both paths throw on non-numeric text.
                    prepayMoney = Double.valueOf(result.getResult().getPrepayNumberInfo().getPrepay());
                } else {
                    prepayMoney = Double.valueOf(result.getResult().getPrepay());
                }

                tvPrepayMoney.setText(StringUtils.double2String(prepayMoney));
                yytOrderId = result.getResult().getYytOrderId();
                // Compares the top-level string itself, not prepayMoney, so "0.0" or a zero nested
                // value does not count.
                canUseReserveGift = TextUtils.equals("0", result.getResult().getPrepay());
            }

            @Override
            public void onFail(Response<PrepayNumberInfoEntity> result) {
            }

            @Override
            public void onRequestResultFail(Response<PrepayNumberInfoEntity> result, String errCode, String errMsg) {
            }
        });
    }

    /**
     * 申请相机 读写权限
     */
    private void applyPhotoPermission() {
        // requestEachCombined emits a single Permission for camera and storage together, granted
        // only when both are granted. Card faces then go through isOpenNFC, and stage 3 opens the
        // PhotoUtils camera-or-gallery picker, whose result returns in onActivityResult.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (1 == uploadPhotoSign) {
                                // 上传身份证人像照片

                                isOpenNFC(true);

                            } else if (2 == uploadPhotoSign) {
                                // 上传身份证国徽照片

                                isOpenNFC(false);

                            } else if (3 == uploadPhotoSign) {
                                // 上传用户清晰准确的手持身份证照片
                                PhotoUtils.getInstance().takePhotoAndGallery(PhoneNumberReservationActivity.this);
                            }

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            applyPhotoPermissionFail();

                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            applyPhotoPermissionFailAndUnable();
                        }
                    }
                });
    }

    /**
     * 首次  权限申请 拒绝
     */
    private void applyPhotoPermissionFail() {
        // Shown after a denial the system may still ask about again. "Retry" calls
        // applyPhotoPermission with uploadPhotoSign unchanged, so the same stage carries on once
        // granted.
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "再次申请",
                true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        applyPhotoPermission();
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * 完全 权限申请 拒绝
     */
    private void applyPhotoPermissionFailAndUnable() {
        // Shown after a denial with "never ask again"; the second button opens the app's detail
        // settings through AppUtils, since no request dialog appears any more.
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "去开启",
                true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        AppUtils.intoAppDetailSetting(getContext());
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    /**
     * 是否  开启nfc
     */
    private void isOpenNFC(final boolean isFront) {
        // After three NFC failures, or after the no-support dialog is confirmed (which sets the
        // counter to 3), the flag request is skipped and OCR runs for the requested face.
        if (nfcFailCount >= 3) {
            ocrPhoto(isFront);
        } else {
            HttpUtils.isOpenNFC(new DefaultObserver<Response<String>>(getContext()) {
                @Override
                public void onRequestResultSuccess(Response<String> result) {
                    // Only the result "A" selects NFC; any other result uses OCR. A failed flag
                    // request falls back to OCR.
                    if (!TextUtils.isEmpty(result.getResult()) && "A".equals(result.getResult())) {
                        // 走nfc
                        nfc();

                    } else {
                        //走ocr
                        ocrPhoto(isFront);
                    }
                }

                @Override
                public void onRequestResultFail(Response<String> result, String errCode, String errMsg) {
                    ocrPhoto(isFront);
                }
            });
        }
    }

    private void ocrPhoto(final boolean isFront) {
        // Both faces upload with type 1 and pass the OCR result along. uploadedSavePhoto then uses
        // uploadPhotoSign, still 1 or 2 from the click, to store front data or check the back's
        // validity. An OCR failure only shows a toast and keeps earlier results.
        OCRManeger.getInstance().startOCR(getContext(), isFront, new OCRResultListener() {
            @Override
            public void onSucceed(EXIDCardResult exidCardResult) {
                if (isFront) {
                    uploadPhoto(1, exidCardResult.frontFullImageSrc, exidCardResult);
                } else {
                    uploadPhoto(1, exidCardResult.backFullImageSrc, exidCardResult);
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShortToast(getContext(), msg);
            }
        });
    }

    /**
     * NFC识别失败次数
     */
    private int nfcFailCount;

    private void nfc() {
        // One NFC read returns both faces, so isFront is not needed here. The card data is copied
        // into an EXIDCardResult so the OCR handling can be reused, then the front and back images
        // are uploaded in sequence.
        NFCManeger.getInstance().start(getContext(), new NFCResultListener() {
            @Override
            public void onSucceed(TXNFCResultsEntity txNfcResultsEntity) {

                EXIDCardResult exidCardResult = new EXIDCardResult();
                exidCardResult.address = txNfcResultsEntity.getAddress();
                exidCardResult.name = txNfcResultsEntity.getName();
                exidCardResult.cardNum = txNfcResultsEntity.getIdcard();
                // Joined with "-" because verificationIDCardDate splits validDate on "-" and takes
                // the second part as the end date.
                exidCardResult.validDate = txNfcResultsEntity.getValidDateBegin() + "-" +
                        txNfcResultsEntity
                                .getValidDateEnd();
                exidCardResult.frontFullImageSrc = txNfcResultsEntity.getFrontPhoto();
                exidCardResult.backFullImageSrc = txNfcResultsEntity.getBackPhoto();

                // Forced to 1 here and to 2 before the back upload, so uploadedSavePhoto stores
                // front data first and then checks the validity date, whichever face was tapped.
                uploadPhotoSign = 1;
                uploadPhotoBase64Front(1, exidCardResult);
            }

            @Override
            public void onFail(String msg) {

                // Each failure counts toward the three after which isOpenNFC goes straight to OCR.
                nfcFailCount++;

                DialogUtils.selectDialog(getContext(), msg, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
            }

            @Override
            public void notSupport(String msg) {
                DialogUtils.selectDialog(getContext(), msg, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Set only when the dialog is confirmed; from then on every card-face tap
                        // on this screen uses OCR.
                        nfcFailCount = 3;
                        DialogUtils.dismissSelectDialog();
                    }
                });
            }
        });
    }

    /**
     * 通过 base64  图片  上传接口
     */
    private void uploadPhotoBase64Front(final int type, final EXIDCardResult entity) {
        // Sends the front image as base64 and starts the back upload only on success. A front
        // failure ends the chain and resets stage 1 through showOCRFailUI.
        HttpUtils.uploadPhotoGetImage(type, FileUtils.getImageDataWithBase64(entity.frontFullImageSrc), this, new
                DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<GetImageUrlEntity> result) {
                        uploadedSavePhoto(result.getResult().getRealPath(), result.getResult().getTempUrl(), entity, result
                                .getResult().getHashValue());

                        // Set after uploadedSavePhoto has consumed stage 1 and before the back
                        // request, whose callbacks read it.
                        uploadPhotoSign = 2;
                        uploadPhotoBase64Back(1, entity);
                    }

                    @Override
                    public void onRequestResultFail(Response<GetImageUrlEntity> result, String errCode, String errMsg) {
                        showOCRFailUI(errMsg);
                    }
                });
    }

    private void uploadPhotoBase64Back(final int type, final EXIDCardResult entity) {
        // A failure here resets stage 2 only; the front data stored just before stays.
        HttpUtils.uploadPhotoGetImage(type, FileUtils.getImageDataWithBase64(entity.backFullImageSrc), this, new
                DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<GetImageUrlEntity> result) {
                        uploadedSavePhoto(result.getResult().getRealPath(), result.getResult().getTempUrl(), entity, result
                                .getResult().getHashValue());
                    }

                    @Override
                    public void onRequestResultFail(Response<GetImageUrlEntity> result, String errCode, String errMsg) {
                        showOCRFailUI(errMsg);
                    }
                });
    }

    /**
     * 上传照片接口
     */
    private void uploadPhoto(final int type, final String filePath, final EXIDCardResult entity) {
        // Uploads a file path, saves the response by the current stage, then deletes the local
        // file when PhotoUtils reports select type 1.
        HttpUtils.uploadPhotoGetImage(type, filePath, this, new DefaultObserver<Response<GetImageUrlEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> result) {
                uploadedSavePhoto(result.getResult().getRealPath(), result.getResult().getTempUrl(), entity, result
                        .getResult().getHashValue());
                // Deletion errors are printed and ignored, so they cannot undo a successful
                // upload.
                try {
                    if (PhotoUtils.getInstance().getSelectType() == 1) {
                        File deleteFile = new File(filePath);
                        if (deleteFile.exists()) {
                            deleteFile.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> result, String errCode, String errMsg) {
                showOCRFailUI(errMsg);
            }
        });
    }

    private void uploadedSavePhoto(String fileUrl, String imageUrl, EXIDCardResult entity, String hashValue) {
        // Dispatches on uploadPhotoSign as it is when the response arrives, not when the upload
        // began, which is why callers set the stage before each request. Any value other than 1, 2
        // or 3 does nothing.
        switch (uploadPhotoSign) {
            case 1:
                // 身份证头像面
                name = entity.name;
                IDCard = entity.cardNum;
                userSite = entity.address;

                llOCRFrontParent.setVisibility(View.VISIBLE);
                tvOCRFrontResult.setText("已通过");
                tvOCRFrontName.setText(name);
                tvOCRFrontNumber.setText(IDCard);
                tvOCRFrontSite.setText(userSite);

                HttpUtils.displayImage(getContext(), imageUrl, ivIDCardPhoto1);
                // fileUrl is what the order sends later, while imageUrl is only used to display
                // the picture.
                ivIDCardPhoto1Url = fileUrl;
                ivIDCardPhoto1UrlHashValue = hashValue;
                ToastUtils.showShortToast(getContext(), "上传成功");

                break;
            case 2:
                // 身份证国徽面
                verificationIDCardDate(fileUrl, imageUrl, entity, hashValue);
                break;
            case 3:
                // 用户清晰准确的手持身份证照片
                HttpUtils.displayImage(getContext(), imageUrl, ivIDCardPhoto3);
                ivIDCardPhoto3Url = fileUrl;
                ivIDCardPhoto3UrlHashValue = hashValue;
                ToastUtils.showShortToast(getContext(), "上传成功");
                break;
        }
    }

    private void showOCRFailUI(String errMsg) {
        // Undoes the failed stage so submitOrder blocks until it is redone. The card fields and
        // the URL are cleared and the placeholder image comes back. Both card faces also show the
        // error message.
        switch (uploadPhotoSign) {
            case 1:
                // 身份证头像面
                name = null;
                IDCard = null;
                userSite = null;

                llOCRFrontParent.setVisibility(View.VISIBLE);
                tvOCRFrontResult.setText("未通过:" + errMsg);
                tvOCRFrontName.setText("");
                tvOCRFrontNumber.setText("");
                tvOCRFrontSite.setText("");
                ivIDCardPhoto1.setImageResource(R.drawable.upload_id_card_1);
                ivIDCardPhoto1Url = null;
                break;
            case 2:
                // 身份证国徽面
                validDate = null;

                llOCRBackParent.setVisibility(View.VISIBLE);
                tvOCRBackResult.setText("未通过:" + errMsg);
                tvOCRBackTerm.setText("");
                ivIDCardPhoto2.setImageResource(R.drawable.upload_id_card_2);
                ivIDCardPhoto2Url = null;
                break;
            case 3:
                // 用户清晰准确的手持身份证照片
                ivIDCardPhoto3.setImageResource(R.drawable.upload_id_card_3);
                ivIDCardPhoto3Url = null;
                break;
        }
    }

    /**
     * 身份证  后面 ocr结果的 校验
     */
    private void verificationIDCardDate(String fileUrl, String imageUrl, EXIDCardResult entity, String hashValue) {
        // Accepts the back face only if the end part of validDate, parsed as yyyy.MM.dd, is more
        // than 30 days away. Example: with the end 20 days ahead, currentTime is below time but
        // time2 (now plus 30 days) is above it. The near-expiry dialog then shows, and the new
        // image and date are not stored.
        try {
            String[] dates = entity.validDate.split("-");
            String endDate = dates[1];
            //设置你的日期格式
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            //将字符串按照上面定义的日期格式转化为日期
            Date date = simpleDateFormat.parse(endDate);
            //返回此 Date 的 unix时间
            long time = date.getTime();
            long currentTime = DateUtils.getLongDate();
            //给时间加30天
            long time2 = currentTime + 30 * 24 * 3600 * 1000L;
            if (currentTime >= time) {
                DialogUtils.selectDialog(this, "身份证已过期,需重新上传", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
            } else if (time2 >= time) {
                DialogUtils.selectDialog(this, "身份证即将过期,请补办后再办理号码,需重新上传", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
            } else {
                validDate = entity.validDate;

                llOCRBackParent.setVisibility(View.VISIBLE);
                tvOCRBackResult.setText("已通过");
                tvOCRBackTerm.setText(validDate);

                HttpUtils.displayImage(getContext(), imageUrl, ivIDCardPhoto2);
                ivIDCardPhoto2Url = fileUrl;
                ivIDCardPhoto2UrlHashValue = hashValue;
                ToastUtils.showShortToast(getContext(), "上传成功");
            }
        } catch (Exception e) {
            // Any exception while splitting or parsing, such as a validDate without "-" or an end
            // text that does not parse, leads to the same acceptance as a valid date.
            e.printStackTrace();

            validDate = entity.validDate;

            llOCRBackParent.setVisibility(View.VISIBLE);
            tvOCRBackResult.setText("已通过");
            tvOCRBackTerm.setText(validDate);

            HttpUtils.displayImage(getContext(), imageUrl, ivIDCardPhoto2);
            ivIDCardPhoto2Url = fileUrl;
            ivIDCardPhoto2UrlHashValue = hashValue;
            ToastUtils.showShortToast(getContext(), "上传成功");
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {

        // Disabled on every tap, including taps that fail validation, so repeated taps within two
        // seconds are ignored. The timer callback re-enables it on the main thread.
        btnSubmit.setEnabled(false);
        disposable = Observable.timer(2 * 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        btnSubmit.setEnabled(true);
                    }
                });

        final String userName = etUserName.getText().toString().trim();
        final String idCard = etIDCard.getText().toString().trim();
        // The number comes from tvPhoneNumber, set by the last successful search, and must equal
        // phoneNumberEntity's number further down.
        final String phoneNumber = tvPhoneNumber.getText().toString().trim();

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idCard)) {
            ToastUtils.showShortToast(this, "请填写用户身份信息");
            return;
        }

        if (!VerifyUtils.isIDCardNumber(idCard)) {
            ToastUtils.showLongToast(this, "请输入正确的身份证号");
            return;
        }

        if (!isVerificationUserInfo) {
            ToastUtils.showShortToast(this, "一证多户校验未通过!");
            return;
        }

        // this.userName and this.userIdCard are the verified snapshot, and the locals are the
        // current field text. Any edit since verification fails here.
        if (!this.userName.equals(userName) || !this.userIdCard.equals(idCard)) {
            ToastUtils.showShortToast(this, "请重新校验一证多户!");
            return;
        }

        if (!this.userName.equals(userName) || !this.userIdCard.equals(idCard)) {
            ToastUtils.showShortToast(this, "请重新校验一证多户!");
            return;
        }

        // Photo checks apply only while the photo section is visible, which initSmsType decides
        // from the photo type.
        if (llImageParent.getVisibility() != View.GONE) {

            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(IDCard) || TextUtils.isEmpty(ivIDCardPhoto1Url)) {
                ToastUtils.showShortToast(this, "请扫描身份证人像面！");
                return;
            }

            if (TextUtils.isEmpty(validDate) || TextUtils.isEmpty(ivIDCardPhoto2Url)) {
                ToastUtils.showShortToast(this, "请扫描身份证国徽面！");
                return;
            }

            if (TextUtils.isEmpty(ivIDCardPhoto3Url)) {
                ToastUtils.showShortToast(this, "请上传开卡人手持身份证人像面照片！");
                return;
            }

            // The name and ID read from the card must equal the verified typed values exactly,
            // character for character.
            if (!(name.equals(this.userName) && IDCard.equals(this.userIdCard))) {
                ToastUtils.showLongToast(getContext(), "对不起，识别上传照片信息与所填写信息不一致，请核对填写信息或重新上传照片");
                return;
            }
        }

        if (phoneNumberEntity == null) {
            ToastUtils.showShortToast(this, "请选择号码!");
            return;
        }

        if (!phoneNumber.equals(phoneNumberEntity.getPhoneNumber())) {
            ToastUtils.showShortToast(this, "请重新选择号码!");
            return;
        }

        // checkSpareContent returns true when it found a problem. On success it also stores spare
        // and spareType for the order.
        if (checkSpareContent()) {
            return;
        }

        if (!cbProtocol.isChecked()) {
            ToastUtils.showShortToast(getContext(), "请阅读并同意协议");
            return;
        }

        if (packageEntity == null) {
            ToastUtils.showShortToast(this, "请选择套餐!");
            return;
        }

        // The points value sent is the smaller of points and prestore, the same cap as
        // computationalCosts: points 80 with prestore 50 send 50. Amounts are sent as Java double
        // strings, so 41 becomes "41.0".
        if (rbCashCard.isChecked()) {

            submitSIMOccupy(userName, idCard, phoneNumberEntity.getPhoneNumber(),
                    phoneNumberEntity.getProvinceNumber(), phoneNumberEntity.getCityNumber(),
                    packageEntity.getProdOfferName(), packageEntity.getId(), packageEntity.getOfferAmount(),
                    phoneNumberEntity.getMinConsume(), prestoreMoney + "", phoneNumberMoney + "", firstMoney + "",
                    prepayMoney + "", allMoney + "", needMoney + "", cbIntegralToCost.isChecked(),
                    (integralToMoney >= prestoreMoney ? prestoreMoney : integralToMoney) + "",
                    tvICCID.getText().toString().trim(), ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url);

        } else {

            submitWhiteCardOpenCardOrder(userName, idCard, phoneNumberEntity.getPhoneNumber(),
                    phoneNumberEntity.getProvinceNumber(), phoneNumberEntity.getCityNumber(),
                    packageEntity.getProdOfferName(), packageEntity.getId(), packageEntity.getOfferAmount(),
                    phoneNumberEntity.getMinConsume(), prestoreMoney + "", phoneNumberMoney + "", firstMoney + "",
                    prepayMoney + "", allMoney + "", needMoney + "", cbIntegralToCost.isChecked(),
                    (integralToMoney >= prestoreMoney ? prestoreMoney : integralToMoney) + "",
                    serviceProviderID, consigneeName, consigneePhoneNumber, consigneeSite, ivIDCardPhoto1Url,
                    ivIDCardPhoto2Url, ivIDCardPhoto3Url);
        }
    }

    /**
     * 实卡开卡前预占 ICCID
     */
    private void submitSIMOccupy(final String name, final String IDCard, final String phoneNumber, final String
            provinceCode, final String cityCode, final String packageName, final String packageID, final String
                                         packageMoney, final String lowestMoney, final String beforehandMoney, final String openCardMoney, final String firstMoney,
                                 final String prePay, final String allMoney, final String needMoney, final boolean
                                         isUseIntegral, final String integralToMoney, final String ICCID, String photoUrl1, String photoUrl2, String
                                         photoUrl3) {

        // The ICCID must be occupied first; the order is submitted only from the occupy success
        // callback, and a failed occupy ends the flow here without a message.
        if (TextUtils.isEmpty(ICCID)) {
            ToastUtils.showShortToast(this, "请选择ICCID");
            return;
        }

        HttpUtils.submitSIMOccupy(ICCID, this, new DefaultObserver<Response<SIMOccupyEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<SIMOccupyEntity> result) {
                submitCashCardOpenCardOrder(name, IDCard, phoneNumber, provinceCode, cityCode, packageName, packageID,
                        packageMoney, lowestMoney, beforehandMoney, openCardMoney, firstMoney, prePay, allMoney, needMoney, isUseIntegral, integralToMoney, ICCID,
                        photoUrl1, photoUrl2, photoUrl3);
            }

            @Override
            public void onRequestResultFail(Response<SIMOccupyEntity> result, String errCode, String errMsg) {

            }
        });
    }

    /**
     * 提交开卡订单
     */
    private void submitCashCardOpenCardOrder(String userName, String idCard, final String phoneNumber,
                                             String provinceCode, String cityCode, String packageName,
                                             String packageID, String packageMoney, String lowestMoney,
                                             String beforehandMoney, String openCardMoney, String firstMoney,
                                             String prePay, String allMoney, String needMoney, boolean
                                                     isUseIntegral, String integralToMoney, String ICCID, String photoUrl1, String photoUrl2, String
                                                     photoUrl3) {

        // Own-card order: the boolean true and the ICCID, with the four mailing fields empty. The
        // photo hashes, the spare contact, the high-consumption data, isReduce20 and the base type
        // come from activity fields, not parameters.
        HttpUtils.submitOpenCardOrder(userName, idCard, phoneNumber,
                provinceCode, cityCode, packageName, packageID, packageMoney, lowestMoney,
                beforehandMoney, openCardMoney, firstMoney, prePay, allMoney,
                needMoney, isUseIntegral, integralToMoney, true, ICCID, "", "", "", "", yytOrderId, photoUrl1,
                photoUrl2, photoUrl3, ivIDCardPhoto1UrlHashValue, ivIDCardPhoto2UrlHashValue, ivIDCardPhoto3UrlHashValue,
                spareType, spare, packageEntity.getIsHighConsumption(), packageEntity.getHighConsumptionAmount(),
                isReduce20, phoneNumberEntity.getBaseType(),
                this, new DefaultObserver<Response<OpenCardOrderEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<OpenCardOrderEntity> result) {
                        String moneyText = tvNeedMoney.getText().toString();
                        // The free path runs only when the shown need amount is exactly the text
                        // "0"; any other text goes through the hint dialog and then payment.
                        // Either way the server's order fee, less the channel deduction, is the
                        // amount used.
                        if (!TextUtils.isEmpty(moneyText) && TextUtils.equals("0", moneyText)) {
                            judgePayType(phoneNumber, calculationChannelMoney(result.getResult().getOrderFee()), "" + result.getResult()
                                    .getYytOrderId());
                        } else {
                            getHintDialogContent(phoneNumber, calculationChannelMoney(result.getResult().getOrderFee()), "" + result.getResult().getYytOrderId());
                        }
                    }

                    @Override
                    public void onFail(Response<OpenCardOrderEntity> result) {
                        // A server failure with a message shows it in a hint dialog; an empty
                        // message shows nothing.
                        if (!TextUtils.isEmpty(result.getResultMsg())) {
                            CommonHintNewDialog.show(getSupportFragmentManager(), "提示", result.getResultMsg(), null);
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<OpenCardOrderEntity> result, String errCode, String errMsg) {

                    }
                });
    }

    /**
     * 提交开卡订单
     */
    private void submitWhiteCardOpenCardOrder(String userName, String idCard, final String phoneNumber,
                                              String provinceCode, String cityCode, String packageName,
                                              String packageID, String packageMoney, String lowestMoney,
                                              String beforehandMoney, String openCardMoney, String firstMoney,
                                              String prePay, String allMoney, String needMoney, boolean
                                                      isUseIntegral, String integralToMoney, String serviceProviderID, String
                                                      consigneeName,
                                              String consigneePhoneNumber, String consigneeSite, String photoUrl1,
                                              String photoUrl2, String photoUrl3) {

        // Every mailing detail must come from the white-card dialog. Each missing or invalid one
        // stops the submission with its own toast.
        if (TextUtils.isEmpty(serviceProviderID)) {
            ToastUtils.showLongToast(this, "请选择服务商");
            return;
        }

        if (TextUtils.isEmpty(consigneeName)) {
            ToastUtils.showLongToast(this, "收件人姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(consigneePhoneNumber)) {
            ToastUtils.showLongToast(this, "收件人手机号不能为空");
            return;
        }

        if (!VerifyUtils.isPhoneNumber(consigneePhoneNumber)) {
            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(consigneeSite)) {
            ToastUtils.showLongToast(this, "请输入收货地址");
            return;
        }

        // White-card order: the boolean false, an empty ICCID and the mailing details.
        HttpUtils.submitOpenCardOrder(userName, idCard, phoneNumber,
                provinceCode, cityCode, packageName, packageID, packageMoney, lowestMoney,
                beforehandMoney, openCardMoney, firstMoney, prePay, allMoney,
                needMoney, isUseIntegral, integralToMoney, false,
                "", serviceProviderID, consigneeName, consigneePhoneNumber,
                consigneeSite, yytOrderId, photoUrl1,
                photoUrl2, photoUrl3, ivIDCardPhoto1UrlHashValue, ivIDCardPhoto2UrlHashValue, ivIDCardPhoto3UrlHashValue,
                spareType, spare, packageEntity.getIsHighConsumption(), packageEntity.getHighConsumptionAmount(),
                isReduce20, phoneNumberEntity.getBaseType(),
                this, new DefaultObserver<Response<OpenCardOrderEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<OpenCardOrderEntity> result) {
                        String moneyText = tvNeedMoney.getText().toString();
                        if (!TextUtils.isEmpty(moneyText) && TextUtils.equals("0", moneyText)) {
                            judgePayType(phoneNumber, calculationChannelMoney(result.getResult().getOrderFee()), "" + result.getResult()
                                    .getYytOrderId());
                        } else {
                            getHintDialogContent(phoneNumber, calculationChannelMoney(result.getResult().getOrderFee()), "" + result.getResult().getYytOrderId());
                        }
                    }

                    @Override
                    public void onFail(Response<OpenCardOrderEntity> result) {
                        if (!TextUtils.isEmpty(result.getResultMsg())) {
                            CommonHintNewDialog.show(getSupportFragmentManager(), "提示", result.getResultMsg(), null);
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<OpenCardOrderEntity> result, String errCode, String errMsg) {

                    }
                });
    }


    /**
     * 设置提示信息
     */
    private void getHintDialogContent(final String phoneNumber, final double money, final String orderCode) {
        // Looks up message-centre entries of type "J". If the first entry has a non-empty rname,
        // that text is shown as a confirm step before payment. Otherwise, or when the request
        // fails, the pay dialog opens directly.
        HttpUtils.getMessageCenterDate("J", this, new DefaultObserver<Response<MessageCenterEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<MessageCenterEntity> result) {

                if (result.getResult() == null || result.getResult().getNewsList() == null || result.getResult()
                        .getNewsList().size() == 0 || TextUtils.isEmpty(result.getResult().getNewsList().get(0)
                        .getRname())) {
                    showPayDialog(phoneNumber, money, orderCode);
                    return;
                }

                showHintDialog(phoneNumber, money, orderCode, result.getResult().getNewsList().get(0).getRname());
            }

            @Override
            public void onRequestResultFail(Response<MessageCenterEntity> result, String errCode, String errMsg) {
                showPayDialog(phoneNumber, money, orderCode);
            }
        });
    }

    private void showHintDialog(final String phoneNumber, final double money, final String orderCode, String content) {
        // Cancel only closes the dialog without opening payment; confirm closes it and goes on to
        // showPayDialog.
        DialogUtils.selectDialog(this, content, Gravity.CENTER, "取消", "确定", false, false, new
                OnBtnClickL() {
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

    private void showPayDialog(final String phoneNumber, final double money, final String orderCode) {
        Bundle bundle = new Bundle();
        // The money passed in already has the channel deduction applied by the caller, and it is
        // stored as a string. Reserve use is allowed only when isReduce20 is false.
        bundle.putInt("PAY_TYPE", 4);
        bundle.putString("PAY_phoneNumber", phoneNumber);
        bundle.putString("PAY_money", money + "");
        bundle.putString("PAY_orderCode", orderCode);
        bundle.putBoolean("PAY_hide_QRCode", false);
        bundle.putBoolean("PAY_OCR_SUCCEED", true);
        bundle.putBoolean("PAY_can_Use_Reserve", !isReduce20);
        bundle.putBoolean("PAY_can_Use_Reserve_Gift", canUseReserveGift);
        payDialog = new PayDialog();
        payDialog.setArguments(bundle);
        payDialog.show(getSupportFragmentManager(), "PayDialog");
    }

    private void showHintDialog(String content) {
        DialogUtils.selectDialog(this, content, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    /**
     * 判断支付
     */
    private void judgePayType(final String phoneNumber, final double money, final String orderCode) {
        // Only an exact zero after the deduction submits a free order: an order fee of 20 with
        // isReduce20 gives 0. Any other value, including a negative one, opens the pay dialog.
        if (money == 0) {
            submitFreeOrder(phoneNumber, money, spareType, orderCode);
        } else {
            showPayDialog(phoneNumber, money, orderCode);
        }
    }

    /**
     * 提交免费订单
     *
     * @param type
     * @param yytOrderId
     */
    private void submitFreeOrder(final String phoneNumber, final double money, String type, String yytOrderId) {
        // spareType is passed as the order type. On success a sticky ToPayResultEntity marking a
        // successful payment is posted before WXPayEntryActivity starts; failure does nothing.
        HttpUtils.submitFreeOrder(type, yytOrderId, this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response result) {

                ToPayResultEntity entity = new ToPayResultEntity();
                entity.setType(4);
                entity.setPayMode(4);
                entity.setPhoneNumber(phoneNumber);
                entity.setSucceed(true);
                entity.setMoney(money + "");
                entity.setOCRSucceed(false);
                EventBus.getDefault().postSticky(entity);

                startActivity(new Intent(getContext(), WXPayEntryActivity.class));

            }

            @Override
            public void onRequestResultFail(Response result, String errCode, String errMsg) {
            }
        });
    }

    /**
     * 清除套餐数据
     */
    private void clearPackageData() {
        // Only the two adapters are emptied; packageEntity, the money fields and the shown amounts
        // keep their values.
        packageAdapter.setNewData(null);
        packageExplainAdapter.setNewData(null);
    }

    private void initProtocolText() {
        // Builds the checkbox label from plain text and two clickable spans, each fetching its
        // agreement by a key, "H2" or "H3". updateDrawState paints the links in the primary color
        // without an underline.
        SpannableStringBuilder ssbAgree = new SpannableStringBuilder("我已认真阅读并同意");
        SpannableStringBuilder ssbProtocol1 = new SpannableStringBuilder("《星河入网协议及法律责任风险提示告知书》");
        ssbProtocol1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                getWebURL("H2");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, ssbProtocol1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder ssbProtocol2 = new SpannableStringBuilder("、《网络服务升级告知书》");
        ssbProtocol2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                getWebURL("H3");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, ssbProtocol2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        cbProtocol.append(ssbAgree);
        cbProtocol.append(ssbProtocol1);
        cbProtocol.append(ssbProtocol2);

        // Without LinkMovementMethod, the ClickableSpan links would not receive taps.
        cbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void getWebURL(String brand) {
        // Only the first news entry is used. Show type "A" opens its URL in WebActivity, and any
        // other type shows its contents. An empty URL or empty contents makes the tap do nothing,
        // and an empty rname becomes an empty title.
        HttpUtils.getWebURL(brand, this, new DefaultObserver<Response<WebURLEntity>>(getContext()) {

            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> result) {

                if (result.getResult() == null || result.getResult().getNewsList().size() == 0) {
                    return;
                }

                if ("A".equals(result.getResult().getNewsList().get(0).getShowType())) {
                    // 跳转
                    if (TextUtils.isEmpty(result.getResult().getNewsList().get(0).getToUrl())) {
                        return;
                    }
                    EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(result.getResult().getNewsList()
                            .get(0).getRname()) ? "" : result.getResult().getNewsList().get(0).getRname(), result
                            .getResult().getNewsList().get(0).getToUrl(), true, ""));
                    startActivity(new Intent(getContext(), WebActivity.class));
                } else {
                    // 弹窗
                    if (TextUtils.isEmpty(result.getResult().getNewsList().get(0).getContents())) {
                        return;
                    }

                    EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(result.getResult().getNewsList()
                            .get(0).getRname()) ? "" : result.getResult().getNewsList().get(0).getRname(), "", false,
                            result.getResult().getNewsList().get(0).getContents()));
                    startActivity(new Intent(getContext(), WebActivity.class));
                }

            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> result, String errCode, String errMsg) {
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });
    }

    /**
     * 备用联系方式内容校验
     */
    private boolean checkSpareContent() {
        // Returns true to block submission. The first checked option decides: phone and email use
        // VerifyUtils format checks, and QQ uses VerifyUtils.isNumber. With no option checked it
        // returns false and leaves the stored spare values alone.
        String spare = etSpare.getText().toString().trim();
        //手机号
        if (rbSparePhone.isChecked()) {
            if (TextUtils.isEmpty(spare)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用联系号码");
                return true;
            }
            if (!VerifyUtils.isPhoneNumber(spare)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用联系号码有误");
                return true;
            }
            this.spare = spare;
            spareType = "A";
            return false;
        }
        //qq
        if (rbSpareQQ.isChecked()) {
            if (TextUtils.isEmpty(spare)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用QQ号");
                return true;
            }
            if (!VerifyUtils.isNumber(spare)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用QQ号有误");
                return true;
            }
            this.spare = spare;
            spareType = "C";
            return false;
        }
        //邮箱
        if (rbSpareEmail.isChecked()) {
            if (TextUtils.isEmpty(spare)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用邮箱");
                return true;
            }
            if (!VerifyUtils.isEmail(spare)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用邮箱有误");
                return true;
            }
            this.spare = spare;
            spareType = "B";
            return false;
        }
        return false;
    }

    /**
     * 处理 套餐选择
     *
     * @param position
     */
    private void handlePackageItemClick(int position) {
        // High-consumption packages (flag "A") show their tip first. Closing and confirming the
        // tip both select the package, so the tip never blocks the choice.
        PackageListEntity.ProdOfferInfoBean.ProdOfferListBean packageEntity = packageAdapter.getItem(position);

        if ("A".equals(packageEntity.getIsHighConsumption())) {
            //如果是高费能号码 提示用户套餐达不到最低消费
            showPackagePriceHintDialog(packageEntity.getHighConsumptionTips(), position);
        } else {
            changePackageList(position);
        }
    }

    /**
     * 改变 选择的套餐
     *
     * @param position
     */
    private void changePackageList(int position) {
        // Clears every select flag and marks the clicked item, so exactly one item is selected,
        // then refreshes the whole adapter.
        for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean bean :
                packageAdapter.getData()) {
            bean.setSelect(false);
        }

        PackageListEntity.ProdOfferInfoBean.ProdOfferListBean packageEntity =
                packageAdapter.getItem(position);
        PhoneNumberReservationActivity.this.packageEntity =
                packageEntity;

        // packageMoney changes before the price text, whose watcher recomputes the costs for the
        // new package. parseDouble throws on a non-numeric amount.
        packageMoney = Double.parseDouble(packageEntity.getOfferAmount());

        tvPackageMoney.setText(PhoneNumberReservationActivity.this.packageEntity
                .getOfferAmount());


        packageExplainAdapter.setNewData(packageEntity.getProdRemarkList());

        packageAdapter.getItem(position).setSelect(true);
        packageAdapter.notifyDataSetChanged();

        // The high-consumption row shows only for flag "A" with an amount, the same rule
        // computationalCosts uses to add the surcharge.
        if ("A".equals(PhoneNumberReservationActivity.this.packageEntity.getIsHighConsumption()) &&
                !TextUtils.isEmpty(PhoneNumberReservationActivity.this.packageEntity
                        .getHighConsumptionAmount())) {
            llPackageMoneyHighParent.setVisibility(View.VISIBLE);

            tvPackageHighMoney.setText(PhoneNumberReservationActivity.this.packageEntity
                    .getHighConsumptionAmount());

        } else {
            llPackageMoneyHighParent.setVisibility(View.GONE);
        }
    }

    /**
     * 套餐点击 提示
     */
    private void showPackagePriceHintDialog(String content, final int position) {
        // The tip text goes in under the "content" key. The listener is attached after show, and
        // both buttons dismiss the dialog and then apply the selection.
        CommonHintNewDialog dialog = new CommonHintNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "CommonHintNewDialog");
        dialog.setListener(new CommonHintNewDialog.OnClickListener() {
            @Override
            public void onClickClose(DialogFragment dialog) {
                dialog.dismiss();

                changePackageList(position);
            }

            @Override
            public void onClickConfirm(DialogFragment dialog) {
                dialog.dismiss();

                changePackageList(position);
            }
        });
    }


    private void initListener() {
    }

    private double calculationChannelMoney(double money) {
        // Takes a flat 20 off when isReduce20 is set, with no lower bound: 120 becomes 100 and 15
        // becomes -5.
        return isReduce20 ? money - 20 : money;
    }
}
