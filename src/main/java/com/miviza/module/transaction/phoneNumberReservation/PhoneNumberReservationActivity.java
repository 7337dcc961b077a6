/*
 * Runs a phone-number pre-opening order screen from start to finish. It reads the chosen number
 * and the customer's name and ID from the launch intent, then asks the server for the package
 * list, the number fees and the prepay amount. The user picks a package and either cash-card or
 * white-card opening. Both ID card sides are captured by NFC or OCR, and the hand-held photo comes
 * from the camera or gallery. Text watchers and the points checkbox call computationalCosts
 * whenever a fee input changes. On submit the form is validated and an order is posted, which then
 * leads to the pay dialog or to a free-order call. The field uploadPhotoSign must be set before
 * any upload, because it decides which photo slot each upload result fills.
 */
package com.miviza.module.transaction.phoneNumberReservation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.activity.WebActivity;
import com.miviza.adapter.OpenCardPackageAdapter;
import com.miviza.adapter.PackageExplainAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityPhoneNumberReservationBinding;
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

/**
 * Uses itself as the click listener for the photo, card-mode, ICCID and submit views, and routes
 * each click by view id in onClick.
 */
public class PhoneNumberReservationActivity extends BaseActivity implements View.OnClickListener {


    /**
     * View binding created in getLayoutID; every view access in this class goes through it.
     */
    private ActivityPhoneNumberReservationBinding binding;

    @Override
    public Object getLayoutID() {
        binding = ActivityPhoneNumberReservationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Launcher that packs the selected number, the typed name and ID card number, and the
     * reduction flag into extras under the keys initData reads back. phoneNumberEntity must not be
     * null, because initData calls its getters straight away. If the caller leaves out isReduce20,
     * it is read back as false.
     */
    public static void start(Context packageContext, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity, String userName, String userIdCard, boolean isReduce20) {
        Intent intent = new Intent(packageContext, PhoneNumberReservationActivity.class);
        intent.putExtra("phoneNumberEntity", phoneNumberEntity);
        intent.putExtra("userName", userName);
        intent.putExtra("userIdCard", userIdCard);
        intent.putExtra("isReduce20", isReduce20);
        packageContext.startActivity(intent);
    }


    /**
     * 白卡信息
     */
    private WhiteCardDialog whiteCardDialogFragment;
    /**
     * 用户信息弹框
     */
    private UserInfoDialog userInfoDialogFragment;
    /**
     * 客户姓名
     */
    private String name;
    /**
     * 身份证号
     */
    private String IDCard;
    /**
     * 客户所在地
     */
    private String userSite;
    /**
     * 身份证有效期
     */
    private String validDate;
    /**
     * 图片上传步骤
     * 1=人像面，2=国徽面，3=人手持
     */
    private int uploadPhotoSign;
    /**
     * 身份证人像面图片URL
     */
    private String ivIDCardPhoto1Url;
    /**
     * 身份证人像面图片Url哈希值
     */
    private String ivIDCardPhoto1UrlHashValue;
    /**
     * 身份证国徽面图片URL
     */
    private String ivIDCardPhoto2Url;
    /**
     * 身份证国徽面图片Url哈希值
     */
    private String ivIDCardPhoto2UrlHashValue;
    /**
     * 人手持图片URL
     */
    private String ivIDCardPhoto3Url;
    /**
     * 人手持图片Url哈希值
     */
    private String ivIDCardPhoto3UrlHashValue;


    /**
     * 待开户手机号码信息实体类
     */
    private PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity;


    /**
     * 用户填写的姓名
     */
    private String userName;
    /**
     * 用户填写的身份证号码
     */
    private String userIdCard;
    /**
     * 套餐说明列表
     */
    private PackageExplainAdapter packageExplainAdapter;
    /**
     * 套餐列表选择
     */
    private OpenCardPackageAdapter packageAdapter;
    /**
     * 当前选择的套餐
     */
    private PackageListEntity.ProdOfferInfoBean.ProdOfferListBean packageEntity;
    /**
     * 套餐的金额
     */
    private double packageMoney = 0;
    /**
     * 预存话费
     */
    private double prestoreMoney = 0;
    /**
     * 号码费用
     */
    private double phoneNumberMoney = 0;
    /**
     * 入网费用
     */
    private double firstMoney = 0;
    /**
     * 后台需支付的费用（最低消费预存）
     */
    private double prepayMoney = 0;
    /**
     * 计算的总支付金额
     */
    private double allMoney = 0;
    /**
     * 计算的实际需支付的金额
     */
    private double needMoney = 0;
    /**
     * 积分可以兑换的金额
     */
    private double integralToMoney = 0;

    /**
     * Contact type code set by checkSpareContent ("A" phone, "C" QQ, "B" email) and sent with both
     * order kinds. It keeps its previous value when no spare option is checked.
     */
    public String spareType;

    /**
     * Contact value that checkSpareContent checked and stored together with spareType.
     */
    public String spare;

    /**
     * 是否减免20元
     */
    public boolean isReduce20;

    /**
     * 选择的服务商ID
     */
    private String serviceProviderID;
    /**
     * 收件人姓名
     */
    private String consigneeName;
    /**
     * 收件人电话
     */
    private String consigneePhoneNumber;
    /**
     * 收件地址
     */
    private String consigneeSite;
    /**
     * 提交按钮防重复点击计时
     */
    private Disposable disposable;
    /**
     * NFC识别失败的次数，达到三次不再进行NFC扫描，进行OCR扫描
     */
    private int nfcFailCount;
    /**
     * 支付弹框
     */
    private PayDialog payDialog;
    /**
     * 后台返回的余额预存订单号码
     */
    private String yytOrderId;
    /**
     * 是否可使用预存礼品
     */
    public boolean canUseReserveGift;


    /**
     * Receives the camera or gallery result through PhotoUtils. Only an uploadPhotoSign of 3 or 4
     * uploads the returned file: 3 is sent as file type 3, and 4 is sent as file type 2. The OCR
     * entity is null here, because the hand-held slot does not read identity fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoUtils.getInstance().handleActivityResult(this, requestCode, resultCode, data, new PhotoListener() {
            @Override
            public void complete(Uri uri, File file, String url) {
                if (uploadPhotoSign == 3) {
                    uploadPhoto(3, file.getPath(), null);
                } else if (uploadPhotoSign == 4) {
                    uploadPhoto(2, file.getPath(), null);
                }
            }
        });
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

        // Stops the pending re-enable timer from submitOrder, so its callback cannot touch the
        // button after the activity is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbCashCard://现卡开户
                onClickCashCardButton();
                break;
            case R.id.rbWhiteCard://白卡开户
                onClickWhiteCardButton();
                break;
            case R.id.rlWhiteCard://白卡父布局
                onClickWhiteCardParentButton();
                break;
            case R.id.btnICCIDSearch://ICCID查询按钮
                onClickICCIDSearchButton();
                break;
            case R.id.btnSubmit://提交按钮
                submitOrder();
                break;
            // The three photo views first record which slot is being filled. The permission
            // callback and the later upload callbacks both branch on uploadPhotoSign, so it must
            // be set before applyPhotoPermission runs.
            case R.id.ivIDCardPhoto1:
                uploadPhotoSign = 1;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto2:
                uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto3:
                uploadPhotoSign = 3;
                applyPhotoPermission();
                break;
        }
    }


    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("号码预开")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Resetting the counter means each new screen starts by trying NFC again before it falls
        // back to OCR.
        nfcFailCount = 0;
        binding.llCashCard.setVisibility(View.VISIBLE);
        binding.llPhoneNumberInfo.setVisibility(View.VISIBLE);

        // initData starts three requests whose success callbacks write into packageExplainAdapter,
        // packageAdapter and the fee text views. Those are created by the later calls in this
        // method, so the callbacks depend on running after initView has finished.
        initData();
        initSmsType();
        initProtocolText();

        initListener();
        initPackageExplainAdapter();
        initPackageAdapter();
        setTextViewChangeListener();
    }

    /**
     * 初始数据
     */
    private void initData() {
        // Reads back the extras written by start. The three requests are all keyed by the selected
        // number and its base type.
        Intent intent = getIntent();
        phoneNumberEntity = (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean) intent.getSerializableExtra("phoneNumberEntity");
        userName = intent.getStringExtra("userName");
        userIdCard = intent.getStringExtra("userIdCard");
        isReduce20 = intent.getBooleanExtra("isReduce20", false);

        getPackageList(phoneNumberEntity.getPhoneNumber(), phoneNumberEntity.getProvinceNumber(), phoneNumberEntity.getCityNumber(), phoneNumberEntity.getGradeId(), phoneNumberEntity.getPrepare());
        getPhoneNumberExpensesInfo(phoneNumberEntity.getPhoneNumber());

        getPrepayNumberInfo(phoneNumberEntity.getPhoneNumber());

        binding.tvPhoneNumber.setText(phoneNumberEntity.getPhoneNumber());
        binding.llCashCard.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(phoneNumberEntity.getBaseType())) {
            binding.vBaseTypeParent.setVisibility(View.GONE);
        } else {
            binding.vBaseTypeParent.setVisibility(View.VISIBLE);
            // Any base type that is present but is not "CTCC" is shown as 联通. An empty base type
            // hides the whole row.
            binding.tvBaseType.setText(TextUtils.equals("CTCC", phoneNumberEntity.getBaseType()) ? "电信" : "联通");
        }
    }


    /**
     * 根据拍照类型初始化照片上传区域
     */
    private void initSmsType() {
        // When the stored photo type is "B", the image area is hidden. submitOrder gates all photo
        // and identity checks on this area being visible, so in that mode an order can be sent
        // without any ID photos.
        if ("B".equals(UserDataManager.getInstance().getPhotoType())) {
            binding.llImageParent.setVisibility(View.GONE);
        } else {
            binding.tvHint1.setText(Html.fromHtml("1.请拍摄<font color='#D10F10'>开户者本人上半身</font>手持<font color='#D10F10'>身份证人像面</font>和<font color='#D10F10'>SIM卡LOGO面</font>的合照，拍摄时请勿遮挡面部和身份证信息；"));

            binding.tvHint2.setText(Html.fromHtml("2.请<font color='#D10F10'>按照格式</font>拍摄照片，避免<font color='#D10F10'>因照片审核不合格</font>导致需要<font color='#D10F10'>重新拍摄</font>。"));

            binding.llImageParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加监听器
     */
    private void initListener() {
        binding.ivIDCardPhoto1.setOnClickListener(this);
        binding.ivIDCardPhoto2.setOnClickListener(this);
        binding.ivIDCardPhoto3.setOnClickListener(this);
        binding.rbCashCard.setOnClickListener(this);
        binding.rbWhiteCard.setOnClickListener(this);
        binding.rlWhiteCard.setOnClickListener(this);
        binding.btnICCIDSearch.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    /**
     * 初始化套餐列表
     */
    private void initPackageAdapter() {
        // Two-column grid with vertical scrolling turned off, together with auto-measure, so the
        // package list sizes itself to all of its items.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);

        binding.rvPackage.setLayoutManager(layoutManager);
        packageAdapter = new OpenCardPackageAdapter(this, R.layout.item_package, null);
        binding.rvPackage.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                handlePackageItemClick(position);
            }
        });
    }

    /**
     * 处理套餐点击事件
     * 如果是高消套餐展示高消规则提示弹窗
     * 如不是高消套餐或已确认高消套餐规则，则进行切换套餐
     *
     * @param position 点击位置
     */
    private void handlePackageItemClick(int position) {
        // Packages flagged "A" for high consumption show the tips dialog first, and that dialog
        // then calls changePackageList whichever button is pressed. Other packages switch at once.
        PackageListEntity.ProdOfferInfoBean.ProdOfferListBean item = packageAdapter.getItem(position);
        if ("A".equals(item.getIsHighConsumption())) {
            showPackagePriceHintDialog(item.getHighConsumptionTips(), position);
        } else {
            changePackageList(position);
        }
    }

    /**
     * 切换套餐列表
     *
     * @param position 点击位置
     */
    private void changePackageList(int position) {
        // Clears every selection flag first, so that exactly one package is marked selected after
        // the switch.
        for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean item : packageAdapter.getData()) {
            item.setSelect(false);
        }

        PackageListEntity.ProdOfferInfoBean.ProdOfferListBean item = packageAdapter.getItem(position);

        // packageEntity and packageMoney must be set before tvPackageMoney is changed. Its text
        // watcher calls computationalCosts at once and reads both fields, including the new
        // package's high-consumption amount.
        packageEntity = item;
        packageMoney = Double.parseDouble(item.getOfferAmount());

        binding.tvPackageMoney.setText(packageEntity.getOfferAmount());

        packageExplainAdapter.setNewData(item.getProdRemarkList());
        packageAdapter.getItem(position).setSelect(true);
        packageAdapter.notifyDataSetChanged();

        // The high-consumption row is shown only when the flag is "A" and an amount is present.
        // computationalCosts uses the same test when it adds that amount to the total.
        if ("A".equals(packageEntity.getIsHighConsumption()) && !TextUtils.isEmpty(packageEntity.getHighConsumptionAmount())) {
            binding.llPackageMoneyHighParent.setVisibility(View.VISIBLE);
            binding.tvPackageHighMoney.setText(packageEntity.getHighConsumptionAmount());
        } else {
            binding.llPackageMoneyHighParent.setVisibility(View.GONE);
        }
    }

    /**
     * 高消套餐规则提示弹窗，关闭或确认后切换套餐
     *
     * @param content  提示内容
     * @param position 点击位置
     */
    private void showPackagePriceHintDialog(String content, int position) {
        // The tips text goes to the dialog through its arguments under the key "content". Close
        // and confirm behave the same here: the dialog only informs the user and never blocks the
        // switch.
        CommonHintNewDialog dialog = new CommonHintNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "CommonHintNewDialog");
        dialog.setListener(new CommonHintNewDialog.OnClickListener() {
            @Override
            public void onClickClose(DialogFragment fragment) {
                fragment.dismiss();
                changePackageList(position);
            }

            @Override
            public void onClickConfirm(DialogFragment fragment) {
                fragment.dismiss();
                changePackageList(position);
            }
        });
    }

    /**
     * 初始化套餐小贴士列表
     */
    private void initPackageExplainAdapter() {
        // Same non-scrolling, auto-measured setup as the package grid, used for the selected
        // package's remark list. getPackageList and changePackageList replace its data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setAutoMeasureEnabled(true);
        binding.rvPackageExplain.setLayoutManager(layoutManager);
        packageExplainAdapter = new PackageExplainAdapter(R.layout.item_package_explain, null);
        binding.rvPackageExplain.setAdapter(packageExplainAdapter);
    }


    /**
     * 点击调用现卡开户
     */
    private void onClickCashCardButton() {
        // Only toggles the visible panel. submitOrder chooses cash-card or white-card from the
        // checked state of rbCashCard, not from which panel is showing.
        if (binding.llCashCard.getVisibility() == View.GONE) {
            binding.llCashCard.setVisibility(View.VISIBLE);
        }

        if (binding.rlWhiteCard.getVisibility() == View.VISIBLE) {
            binding.rlWhiteCard.setVisibility(View.GONE);
        }

    }

    /**
     * 点击调用白开户
     */
    private void onClickWhiteCardButton() {
        if (binding.llCashCard.getVisibility() == View.VISIBLE) {
            binding.llCashCard.setVisibility(View.GONE);
        }

        if (binding.rlWhiteCard.getVisibility() == View.GONE) {
            binding.rlWhiteCard.setVisibility(View.VISIBLE);
        }

        // Posted as a sticky event before the dialog is shown, so a subscriber that registers
        // later, such as the dialog, still receives it.
        EventBus.getDefault().postSticky(new ToWhiteCardEntity());

        whiteCardDialogFragment = new WhiteCardDialog();
        whiteCardDialogFragment.show(getSupportFragmentManager(), "WhiteCardDialogFragment");

        // Saving in the dialog fills the summary texts and stores the provider id and consignee
        // details. submitWhiteCardOpenCardOrder reads these later and refuses to post if any of
        // them is empty or if the phone number fails the check.
        whiteCardDialogFragment.setOnSaveListener(new WhiteCardDialog.OnSaveListener() {
            @Override
            public void onSave(String serviceProviderName, String serviceProviderId, String consigneeName, String consigneePhoneNumber, String consigneeSite) {
                binding.tvOpenCardServiceProviderName.setText("开卡服务商：" + serviceProviderName);
                binding.tvAddresseeName.setText("收件人：" + consigneeName);
                binding.tvAddresseePhoneNumber.setText("收件人电话：" + consigneePhoneNumber);
                binding.tvAddresseeSite.setText("收件地址：" + consigneeSite);

                serviceProviderID = serviceProviderId;

                PhoneNumberReservationActivity.this.consigneeName = consigneeName;
                PhoneNumberReservationActivity.this.consigneePhoneNumber = consigneePhoneNumber;
                PhoneNumberReservationActivity.this.consigneeSite = consigneeSite;
            }
        });
    }


    /**
     * 点击调用白卡父布局
     */
    private void onClickWhiteCardParentButton() {
        // Same flow as choosing white-card mode, but without switching panels. It lets the user
        // reopen the dialog and overwrite the saved provider and consignee details.
        EventBus.getDefault().postSticky(new ToWhiteCardEntity());

        whiteCardDialogFragment = new WhiteCardDialog();
        whiteCardDialogFragment.show(getSupportFragmentManager(), "WhiteCardDialogFragment");

        whiteCardDialogFragment.setOnSaveListener(new WhiteCardDialog.OnSaveListener() {
            @Override
            public void onSave(String serviceProviderName, String serviceProviderId, String consigneeName, String consigneePhoneNumber,
                               String consigneeSite) {
                binding.tvOpenCardServiceProviderName.setText("开卡服务商：" + serviceProviderName);
                binding.tvAddresseeName.setText("收件人：" + consigneeName);
                binding.tvAddresseePhoneNumber.setText("收件人电话：" + consigneePhoneNumber);
                binding.tvAddresseeSite.setText("收件地址：" + consigneeSite);

                serviceProviderID = serviceProviderId;

                PhoneNumberReservationActivity.this.consigneeName = consigneeName;
                PhoneNumberReservationActivity.this.consigneePhoneNumber = consigneePhoneNumber;
                PhoneNumberReservationActivity.this.consigneeSite = consigneeSite;
            }
        });
    }

    /**
     * 点击ICCID查询按钮
     */
    private void onClickICCIDSearchButton() {
        if (phoneNumberEntity == null) {
            ToastUtils.showShortToast(this, "请选择号码!");
            return;
        }
        // The type check runs with the number's base type. Only on succeed does it pass the typed
        // ICCID and the number's province, city, base type and segment to the search dialog, as a
        // sticky event posted before the dialog is shown.
        MyAppUtils.phoneNumberTypeCheck("Y", phoneNumberEntity.getBaseType(), true, this, getContext(), new PhoneNumberTypeCheckListener() {
            @Override
            public void succeed() {
                EventBus.getDefault().postSticky(new ToICCIDSearchEntity("", binding.etICCID.getText().toString().trim(), phoneNumberEntity.getProvinceNumber(), phoneNumberEntity.getCityNumber(), phoneNumberEntity.getBaseType(), phoneNumberEntity.getSegment()));
                PhoneNumberReservationICCIDSearchDialog dialog = new PhoneNumberReservationICCIDSearchDialog();
                dialog.show(getSupportFragmentManager(), "ICCIDSearchDialogFragment");
                dialog.setOnClickItemListener(new PhoneNumberReservationICCIDSearchDialog.OnClickItemListener() {
                    @Override
                    public void OnClick(String iccid) {
                        // The chosen ICCID is written both to the input and to tvICCID. The
                        // cash-card submit path reads the ICCID from tvICCID.
                        binding.etICCID.setText(iccid);
                        binding.tvICCID.setText(iccid);
                        binding.etICCID.clearFocus();
                        binding.llPhoneNumberInfo.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * 设置费用计算监听
     */
    private void setTextViewChangeListener() {
        // The three fee text views and the points checkbox each trigger a full recalculation. Any
        // code that sets tvPackageMoney, tvPrestoreMoney2 or tvPrepayMoney therefore causes
        // computationalCosts to run once more.
        binding.tvPackageMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                computationalCosts();
            }
        });

        binding.tvPrestoreMoney2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                computationalCosts();
            }
        });

        binding.cbIntegralToCost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                computationalCosts();
            }
        });

        binding.tvPrepayMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                computationalCosts();
            }
        });

    }

    /**
     * 计算钱
     */
    private void computationalCosts() {
        // Does nothing until a package is selected, because the package amount and its
        // high-consumption flag are needed for the result.
        if (packageEntity == null) {
            return;
        }
        // Points reduce the prestore only while the checkbox is ticked, and never below zero. For
        // example, prestore 50 with points worth 20 gives 30, and points worth 60 give 0.
        double prestore = prestoreMoney;
        if (binding.cbIntegralToCost.isChecked()) {
            if (integralToMoney >= prestoreMoney) {
                prestore = 0;
            } else {
                prestore = prestoreMoney - integralToMoney;
            }
        }

        // The larger of the reduced prestore and the package amount is used. For example, prestore
        // 30 and package 39 gives 39.
        double consumptionAmount;
        if (prestore >= packageMoney) {
            consumptionAmount = prestore;
        } else {
            consumptionAmount = packageMoney;
        }

        // Totals below 100 are raised to 100, and firstMoney records the gap. For example, package
        // 39 and prestore 30 give firstMoney = 100 - 69 = 31 and allMoney = 100. A package of 128
        // gives firstMoney 0 and allMoney 128.
        if (consumptionAmount >= 100) {
            firstMoney = 0;
            allMoney = consumptionAmount;
        } else {
            firstMoney = Math.max(0, 100 - (packageMoney + prestore));
            allMoney = 100;
        }
        // Takes off the prepay amount and adds the number fee, then adds any high-consumption
        // amount. Continuing the example with prepay 0, a number fee of 10 and a high amount of 50
        // gives 100 - 0 + 10 + 50 = 160.
        allMoney = allMoney - prepayMoney + phoneNumberMoney;
        if ("A".equals(packageEntity.getIsHighConsumption()) && !TextUtils.isEmpty(packageEntity.getHighConsumptionAmount())) {
            allMoney += Double.parseDouble(packageEntity.getHighConsumptionAmount());
        }
        // needMoney and allMoney are always equal when stored. Only the displayed need-pay value
        // goes through calculationChannelMoney, so 160 is shown as 140 when isReduce20 is set.
        needMoney = allMoney;
        binding.tvFirstMoney.setText(StringUtils.double2String(firstMoney));
        binding.tvAllPay.setText(StringUtils.double2String(allMoney));
        binding.tvNeedPay.setText(StringUtils.double2String(calculationChannelMoney(allMoney)));
    }

    /**
     * 获取套餐列表
     *
     * @param phoneNumber 手机号码
     * @param provinceID  省份编号
     * @param cityID      地市编号
     * @param phoneGradeNumber     号码等级ID
     * @param prepare     号码的prepare信息
     */
    private void getPackageList(String phoneNumber, String provinceID, String cityID, String phoneGradeNumber, String prepare) {
        // The base type comes from the number entity rather than from a parameter, so
        // phoneNumberEntity must already be set.
        HttpUtils.getPackageList(phoneNumber, provinceID, cityID, phoneGradeNumber, prepare, phoneNumberEntity.getBaseType(), this, new DefaultObserver<Response<PackageListEntity>>(this) {
            @Override
            public void onRequestResultSuccess(final Response<PackageListEntity> response) {
                // A null result, a null offer info or list, or an empty list all end with the same
                // toast. packageEntity then stays null, so costs are not calculated and submission
                // stops at the package check.
                if (response.getResult() == null || response.getResult().getProdOfferInfo() == null || response.getResult().getProdOfferInfo().getProdOfferList() == null || response.getResult().getProdOfferInfo().getProdOfferList().size() == 0) {
                    ToastUtils.showShortToast(PhoneNumberReservationActivity.this, "暂无套餐");
                    return;
                }

                // Packages whose free-offer flag is "A" are left out. If nothing remains, the same
                // empty-list toast is shown.
                List<PackageListEntity.ProdOfferInfoBean.ProdOfferListBean> item = new ArrayList<>();
                for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean bean : response.getResult().getProdOfferInfo().getProdOfferList()) {
                    if (!"A".equals(bean.getFreeOfferFlag())) {
                        item.add(bean);
                    }
                }

                if (item.size() == 0) {
                    ToastUtils.showShortToast(PhoneNumberReservationActivity.this, "暂无套餐");
                    return;
                }

                // The first remaining package is selected by default. Setting tvPackageMoney
                // already triggers a recalculation, but the explicit call after setNewData also
                // covers the case where the text change does not fire.
                packageEntity = item.get(0);
                packageMoney = Double.valueOf(packageEntity.getOfferAmount());

                packageEntity.setSelect(true);
                packageExplainAdapter.setNewData(packageEntity.getProdRemarkList());
                binding.tvPackageMoney.setText(packageEntity.getOfferAmount());
                packageAdapter.setNewData(item);
                computationalCosts();
            }

            @Override
            public void onRequestResultFail(final Response<PackageListEntity> response, final String code, final String message) {
                ToastUtils.showShortToast(PhoneNumberReservationActivity.this, "列表获取失败!请稍后再试!");
            }
        });
    }

    /**
     * 获取号码费用信息
     *
     * @param phoneNumber 手机号码
     */
    private void getPhoneNumberExpensesInfo(String phoneNumber) {
        HttpUtils.getPhoneNumberExpensesInfo(phoneNumber, phoneNumberEntity.getBaseType(), this, new DefaultObserver<Response<PhoneNumberExpensesInfoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(final Response<PhoneNumberExpensesInfoEntity> response) {
                // Setting tvPrestoreMoney2 fires its watcher, so the total is recalculated with
                // the new prestore amount.
                prestoreMoney = response.getResult().getPreFee();
                phoneNumberMoney = response.getResult().getSellFee();
                binding.tvPhoneNumberFee1.setText(StringUtils.double2String(phoneNumberMoney) + "元");
                binding.tvPhoneNumberFee2.setText(StringUtils.double2String(phoneNumberMoney));

                binding.tvPrestoreMoney1.setText(StringUtils.double2String(prestoreMoney) + "元");
                binding.tvPrestoreMoney2.setText(StringUtils.double2String(prestoreMoney));

                // 可兑换积分且有预存话费时，记录积分可抵扣的金额
                if ("A".equals(response.getResult().getExchangeFlag()) && prestoreMoney > 0) {
                    // integralToMoney keeps its previous value, 0 at first, unless the flag is "A"
                    // and there is a prestore amount. A value of 0 hides the points checkbox, so
                    // the reduction in computationalCosts cannot be switched on.
                    integralToMoney = response.getResult().getCanPreFee();
                }

                if (integralToMoney == 0) {
                    binding.cbIntegralToCost.setVisibility(View.GONE);
                    binding.tvIntegral.setText("0");
                } else {
                    binding.cbIntegralToCost.setVisibility(View.VISIBLE);
                    binding.tvIntegral.setText(StringUtils.double2String(integralToMoney));
                }
            }

            @Override
            public void onRequestResultFail(final Response<PhoneNumberExpensesInfoEntity> response, final String code, final String message) {
                ToastUtils.showShortToast(PhoneNumberReservationActivity.this, "号码信息获取失败!请稍后再试!");
            }
        });
    }

    /**
     * 获取后台需要的费用（最低消费预存）
     *
     * @param phoneNumber 手机号码
     */
    private void getPrepayNumberInfo(final String phoneNumber) {
        // Reset before the request, so a failed call, whose handlers do nothing here, leaves the
        // prepay deduction at 0.
        prepayMoney = 0;
        HttpUtils.getPrepayNumberInfo(phoneNumber, phoneNumberEntity.getBaseType(), this, new DefaultObserver<Response<PrepayNumberInfoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(final Response<PrepayNumberInfoEntity> response) {
                // The nested prepay info takes priority over the top-level prepay field. The text
                // change on tvPrepayMoney then recalculates the total.
                if (response.getResult().getPrepayNumberInfo() != null) {
                    prepayMoney = Double.valueOf(response.getResult().getPrepayNumberInfo().getPrepay());
                } else {
                    prepayMoney = Double.valueOf(response.getResult().getPrepay());
                }

                binding.tvPrepayMoney.setText(StringUtils.double2String(prepayMoney));
                yytOrderId = response.getResult().getYytOrderId();
                // The gift flag always follows the top-level prepay string being exactly "0", even
                // when the deducted amount came from the nested info. It is passed to the pay
                // dialog.
                canUseReserveGift = TextUtils.equals("0",response.getResult().getPrepay());
            }

            @Override
            public void onFail(final Response<PrepayNumberInfoEntity> response) {
            }

            @Override
            public void onRequestResultFail(final Response<PrepayNumberInfoEntity> response, final String code, final String message) {

            }
        });
    }


    /**
     * 申请拍照相关权限
     */
    private void applyPhotoPermission() {
        // requestEachCombined emits one Permission for camera and storage together. It is granted
        // only when both are granted, and it is routed by the slot chosen in onClick.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (1 == uploadPhotoSign) {
                                isOpenNFC(true); //人像面
                            } else if (2 == uploadPhotoSign) {
                                isOpenNFC(false); //国徽面
                            } else if (3 == uploadPhotoSign) {
                                PhotoUtils.getInstance().takePhotoAndGallery(PhoneNumberReservationActivity.this); //人手持 普通拍照上传
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时。还会提示请求权限的对话框
                            applyPhotoPermissionFail();
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            applyPhotoPermissionFailAndUnable();
                        }
                    }
                });
    }

    /**
     * 申请拍照相关权限失败弹框
     */
    private void applyPhotoPermissionFail() {
        // Shown when the user denied a permission but did not choose never ask again. The second
        // button runs the whole request and slot routing again.
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "再次申请", true, false, new OnBtnClickL() {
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
     * 申请拍照相关权限失败弹框，跳转至系统详情设置页
     */
    private void applyPhotoPermissionFailAndUnable() {
        // Shown when the system will not prompt again. The second button opens the app's system
        // settings page, because only the user can grant the permission there.
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "去开启", true, false, new OnBtnClickL() {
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
     * 是否打开NFC
     * 如果不能进行NFC扫描，则进行OCR扫描
     *
     * @param isFront 是否为人像面
     */
    private void isOpenNFC(final boolean isFront) {
        // After three NFC failures, or after a not-supported reply sets the count to 3, the server
        // check is skipped and OCR is used straight away. Otherwise NFC runs only when the server
        // returns "A", and any other value or a failed request falls back to OCR.
        if (nfcFailCount >= 3) {
            ocrPhoto(isFront);
        } else {
            HttpUtils.isOpenNFC(new DefaultObserver<Response<String>>(getContext()) {
                @Override
                public void onRequestResultSuccess(final Response<String> response) {
                    if (!TextUtils.isEmpty(response.getResult()) && "A".equals(response.getResult())) {
                        nfc();
                    } else {
                        ocrPhoto(isFront);
                    }
                }

                @Override
                public void onRequestResultFail(final Response<String> response, final String code, final String message) {
                    ocrPhoto(isFront);
                }
            });
        }
    }


    /**
     * 调用腾讯OCR进行识别。
     *
     * @param isFront 是否为人像面
     */
    private void ocrPhoto(boolean isFront) {
        // Both sides upload the full card image with file type 1. Which slot receives the result
        // is decided by uploadPhotoSign, which is still 1 or 2 from the click, not by the file
        // type.
        OCRManeger.getInstance().startOCR(getContext(), isFront, new OCRResultListener() {
            @Override
            public void onSucceed(EXIDCardResult entity) {
                if (isFront) {
                    uploadPhoto(1, entity.frontFullImageSrc, entity);
                } else {
                    uploadPhoto(1, entity.backFullImageSrc, entity);
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShortToast(getContext(), message);
            }
        });
    }

    /**
     * 调用NFC进行身份信息采集。
     */
    private void nfc() {
        // One NFC read fills both ID sides. Its fields are copied into an EXIDCardResult so that
        // the same save and date-check code as OCR can handle them. The valid date is joined as
        // begin-end, the shape verificationIDCardDate splits on.
        NFCManeger.getInstance().start(getContext(), new NFCResultListener() {
            @Override
            public void onSucceed(TXNFCResultsEntity entity) {
                EXIDCardResult entity1 = new EXIDCardResult();
                entity1.address = entity.getAddress();
                entity1.name = entity.getName();
                entity1.cardNum = entity.getIdcard();
                entity1.validDate = entity.getValidDateBegin() + "-" + entity.getValidDateEnd();
                entity1.frontFullImageSrc = entity.getFrontPhoto();
                entity1.backFullImageSrc = entity.getBackPhoto();

                // The sign is forced to 1 because the front upload saves into the slot chosen by
                // uploadPhotoSign, whichever photo view was tapped.
                uploadPhotoSign = 1;
                uploadPhotoBase64Front(1, entity1);
            }

            @Override
            public void onFail(String message) {
                // Each failure counts towards the limit of three that isOpenNFC checks before it
                // switches to OCR.
                nfcFailCount++;
                DialogUtils.selectDialog(getContext(), message, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
            }

            @Override
            public void notSupport(String message) {
                DialogUtils.selectDialog(getContext(), message, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Raising the count to 3 as soon as the dialog is confirmed makes the next
                        // ID photo tap go straight to OCR.
                        nfcFailCount = 3;
                        DialogUtils.dismissSelectDialog();
                    }
                });
            }
        });
    }

    /**
     * 上传人像面照片并获取图片URL，NFC读取的图片是Base64编码的，需要特殊处理下。
     */
    private void uploadPhotoBase64Front(final int fileType, EXIDCardResult entity) {
        // NFC images are Base64 data, so they are converted by FileUtils before upload. The back
        // upload starts only after the front has succeeded.
        HttpUtils.uploadPhotoGetImage(fileType, FileUtils.getImageDataWithBase64(entity.frontFullImageSrc), this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                uploadedSavePhoto(response.getResult().getRealPath(), response.getResult().getTempUrl(), entity, response.getResult().getHashValue());
                // The sign changes to 2 only after the front slot is saved. This makes the back
                // upload, and a possible back failure, apply to the second slot and not overwrite
                // the first.
                uploadPhotoSign = 2;
                uploadPhotoBase64Back(fileType, entity);
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String code, String message) {
                showOCRFailUI(message);
            }
        });
    }

    /**
     * 上传国徽面照片并获取图片URL，NFC读取的图片是Base64编码的，需要特殊处理下。
     */
    private void uploadPhotoBase64Back(final int fileType, EXIDCardResult entity) {
        HttpUtils.uploadPhotoGetImage(fileType, FileUtils.getImageDataWithBase64(entity.backFullImageSrc), this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                uploadedSavePhoto(response.getResult().getRealPath(), response.getResult().getTempUrl(), entity, response.getResult().getHashValue());
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String code, String message) {
                showOCRFailUI(message);
            }
        });
    }

    /**
     * 上传普通照片并获取图片URL
     *
     * @param fileType  照片类型
     * @param filePath  文件路径
     * @param OCREntity OCR识别结果实体
     */
    private void uploadPhoto(final int fileType, final String filePath, final EXIDCardResult OCREntity) {
        // Used by OCR and by the camera or gallery path. The result goes to the slot held in
        // uploadPhotoSign, and a failure clears that same slot through showOCRFailUI.
        HttpUtils.uploadPhotoGetImage(fileType, filePath, this, new DefaultObserver<Response<GetImageUrlEntity>>(this) {
            @Override
            public void onRequestResultSuccess(final Response<GetImageUrlEntity> response) {
                uploadedSavePhoto(response.getResult().getRealPath(), response.getResult().getTempUrl(), OCREntity, response.getResult().getHashValue());
                try {
                    // The local image is deleted only after a successful upload and only when the
                    // PhotoUtils selection type is 1. Any exception here is printed and does not
                    // undo the saved photo.
                    if (PhotoUtils.getInstance().getSelectType() == 1) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRequestResultFail(final Response<GetImageUrlEntity> response, final String code, final String message) {
                showOCRFailUI(message);
            }
        });
    }

    /**
     * 保存照片，并回显
     *
     * @param realPath  图片真实路径
     * @param tempUrl   回显用的图片
     * @param OCREntity OCR识别结果实体
     * @param hashValue 图片哈希值
     */
    private void uploadedSavePhoto(String realPath, Bitmap tempUrl, EXIDCardResult OCREntity, String hashValue) {
        // Uses the current uploadPhotoSign to decide what is saved. Slot 1 takes the name, ID
        // number and address from the card result. Slot 2 is saved only if the card date check
        // passes. Slot 3 stores only the image. Any other sign value stores nothing.
        switch (uploadPhotoSign) {
            case 1:
                name = OCREntity.name;
                IDCard = OCREntity.cardNum;
                userSite = OCREntity.address;
                binding.llOCRFrontParent.setVisibility(View.VISIBLE);
                binding.tvOCRFrontResult.setText("已通过");
                binding.tvOCRFrontName.setText(name);
                binding.tvOCRFrontNumber.setText(IDCard);
                binding.tvOCRFrontSite.setText(userSite);
                HttpUtils.displayImage(getContext(), tempUrl, binding.ivIDCardPhoto1);
                ivIDCardPhoto1Url = realPath;
                ivIDCardPhoto1UrlHashValue = hashValue;
                ToastUtils.showShortToast(getContext(), "上传成功");
                break;
            case 2:
                verificationIDCardDate(realPath, tempUrl, OCREntity, hashValue);
                break;
            case 3:
                HttpUtils.displayImage(getContext(), tempUrl, binding.ivIDCardPhoto3);
                ivIDCardPhoto3Url = realPath;
                ivIDCardPhoto3UrlHashValue = hashValue;
                ToastUtils.showShortToast(getContext(), "上传成功");
                break;
        }
    }


    /**
     * 显示图片上传失败结果
     */
    private void showOCRFailUI(String message) {
        // Clears the data of the slot that failed, so submitOrder's empty checks block submission
        // until that slot is uploaded again. Slot 1 also clears the identity fields, and slot 2
        // clears the valid date.
        switch (uploadPhotoSign) {
            case 1:
                name = null;
                IDCard = null;
                userSite = null;
                binding.llOCRFrontParent.setVisibility(View.VISIBLE);
                binding.tvOCRFrontResult.setText("未通过:" + message);
                binding.tvOCRFrontName.setText("");
                binding.tvOCRFrontNumber.setText("");
                binding.tvOCRFrontSite.setText("");
                binding.ivIDCardPhoto1.setImageResource(R.drawable.upload_id_card_1);
                ivIDCardPhoto1Url = null;
                break;
            case 2:
                validDate = null;
                binding.llOCRBackParent.setVisibility(View.VISIBLE);
                binding.tvOCRBackResult.setText("未通过:" + message);
                binding.tvOCRBackTerm.setText("");
                binding.ivIDCardPhoto2.setImageResource(R.drawable.upload_id_card_2);
                ivIDCardPhoto2Url = null;
                break;
            case 3:
                binding.ivIDCardPhoto3.setImageResource(R.drawable.upload_id_card_3);
                ivIDCardPhoto3Url = null;
                break;
        }
    }

    /**
     * 认证身份证期限
     */
    private void verificationIDCardDate(String realPath, Bitmap tempUrl, EXIDCardResult OCREntity, String hashValue) {
        // Takes the part after the first hyphen as the end date in yyyy.MM.dd. For example,
        // "2015.01.01-2035.01.01" gives an end date of 2035.01.01.
        try {
            String[] split = OCREntity.validDate.split("-");
            String date = split[1];
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            Date date1 = format.parse(date);
            long time = date1.getTime();
            // An end date at or before now is rejected, and so is one within 30 days of now
            // (1000L*60*60*24*30 = 2,592,000,000 ms, computed as a long). In both cases only a
            // dialog is shown and the second slot keeps what it held before.
            if (DateUtils.getLongDate() >= time) {///已经过期
                DialogUtils.selectDialog(this, "身份证已过期,需重新上传", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
            } else if ((DateUtils.getLongDate() + 1000L * 60 * 60 * 24 * 30) >= time) {///即将过期
                DialogUtils.selectDialog(this, "身份证即将过期,请补办后再办理号码,需重新上传", Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
            } else {
                validDate = OCREntity.validDate;
                binding.llOCRBackParent.setVisibility(View.VISIBLE);
                binding.tvOCRBackResult.setText("已通过");
                binding.tvOCRBackTerm.setText(validDate);
                HttpUtils.displayImage(getContext(), tempUrl, binding.ivIDCardPhoto2);
                ivIDCardPhoto2Url = realPath;
                ivIDCardPhoto2UrlHashValue = hashValue;
                ToastUtils.showShortToast(getContext(), "上传成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            validDate = OCREntity.validDate;
            binding.llOCRBackParent.setVisibility(View.VISIBLE);
            binding.tvOCRBackResult.setText("已通过");
            binding.tvOCRBackTerm.setText(validDate);
            HttpUtils.displayImage(getContext(), tempUrl, binding.ivIDCardPhoto2);
            ivIDCardPhoto2Url = realPath;
            ivIDCardPhoto2UrlHashValue = hashValue;
            ToastUtils.showShortToast(getContext(), "上传成功");
        }

    }


    /**
     * 提交按钮
     */
    private void submitOrder() {
        // The button is disabled for two seconds on every tap, whatever the validation result, so
        // repeated taps cannot send duplicate orders. Each call replaces the stored disposable
        // that onDestroy disposes.
        binding.btnSubmit.setEnabled(false);
        disposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        binding.btnSubmit.setEnabled(true);
                    }
                });
        String phoneNumber = binding.tvPhoneNumber.getText().toString().trim();

        // Photo and identity checks run only while the image area is visible, in this order: front
        // data, back date, hand-held photo, then the typed identity.
        if (binding.llImageParent.getVisibility() != View.GONE) {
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

            // When both the scanned name and the ID number differ from the typed values, a long
            // mismatch toast is shown. When only one of them differs, the user is asked to recheck
            // instead.
            if (!name.equals(userName) && !IDCard.equals(userIdCard)) {
                ToastUtils.showLongToast(getContext(), "对不起，识别上传照片信息与所填写信息不一致，请核对填写信息或重新上传照片");
                return;
            } else if (!userName.equals(name) || !userIdCard.equals(IDCard)) {
                ToastUtils.showShortToast(this, "请重新校验一证多户!");
                return;
            }
        }

        if (phoneNumberEntity == null) {
            ToastUtils.showShortToast(this, "请选择号码!");
            return;
        } else if (!phoneNumber.equals(phoneNumberEntity.getPhoneNumber())) {
            ToastUtils.showShortToast(this, "请重新选择号码!");
            return;
        }

        if (packageEntity == null) {
            ToastUtils.showShortToast(this, "请选择套餐!");
            return;
        }

        // checkSpareContent returns true to block submission, after it has shown its own toast.
        // When it passes, it also sets spare and spareType for the order calls.
        if (checkSpareContent()) {
            return;
        }

        if (!binding.cbProtocol.isChecked()) {
            ToastUtils.showShortToast(getContext(), "请阅读并同意协议");
            return;
        }


        // Cash-card and white-card gather the same fee and identity fields. The cash-card path
        // adds the ICCID from tvICCID, and the white-card path adds the provider and consignee
        // details saved by the dialog.
        if (binding.rbCashCard.isChecked()) {//现卡开户
            String userName = this.userName;
            String userIdCard = this.userIdCard;
            String phone = phoneNumberEntity.getPhoneNumber();
            String provinceNumber = phoneNumberEntity.getProvinceNumber();
            String cityNumber = phoneNumberEntity.getCityNumber();
            String offerName = packageEntity.getProdOfferName();
            String id = packageEntity.getId();
            String offerAmount = packageEntity.getOfferAmount();
            String minConsumption = phoneNumberEntity.getMinConsume();

            String minConsumptionPrestorePhoneNumber = "" + prestoreMoney;
            String basicPhoneNumber = "" + phoneNumberMoney;
            String initialPhoneNumber = "" + firstMoney;
            String minConsumptionPhoneNumber = "" + prepayMoney;
            String allPhoneNumber = "" + allMoney;
            String actualMoney = "" + needMoney;
            boolean cbIntegralToCost = binding.cbIntegralToCost.isChecked();
            String integralMoney = "";

            // The points amount sent is the smaller of the points value and the prestore, whether
            // or not the checkbox is ticked; the ticked state is sent separately. For example,
            // points worth 60 with a prestore of 50 sends 50.
            if (integralToMoney >= prestoreMoney) {
                integralMoney = prestoreMoney + "";
            } else {
                integralMoney = integralToMoney + "";
            }

            String iccid = binding.tvICCID.getText().toString().trim();

            submitSIMOccupy(userName, userIdCard, phone, provinceNumber, cityNumber, offerName, id, offerAmount, minConsumption, minConsumptionPrestorePhoneNumber, basicPhoneNumber,
                    initialPhoneNumber, minConsumptionPhoneNumber, allPhoneNumber, actualMoney, cbIntegralToCost, integralMoney, iccid, ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url);

        } else {//白卡开户
            String userName = this.userName;
            String userIdCard = this.userIdCard;
            String phone = phoneNumberEntity.getPhoneNumber();
            String provinceNumber = phoneNumberEntity.getProvinceNumber();
            String cityNumber = phoneNumberEntity.getCityNumber();
            String offerName = packageEntity.getProdOfferName();
            String id = packageEntity.getId();
            String offerAmount = packageEntity.getOfferAmount();
            String minConsumption = phoneNumberEntity.getMinConsume();

            String minConsumptionPrestorePhoneNumber = "" + prestoreMoney;
            String basicPhoneNumber = "" + phoneNumberMoney;
            String initialPhoneNumber = "" + firstMoney;
            String minConsumptionPhoneNumber = "" + prepayMoney;
            String allPhoneNumber = "" + allMoney;
            String actualMoney = "" + needMoney;
            boolean cbIntegralToCost = binding.cbIntegralToCost.isChecked();
            String integralMoney = "";

            if (integralToMoney >= prestoreMoney) {
                integralMoney = prestoreMoney + "";
            } else {
                integralMoney = integralToMoney + "";
            }

            String serviceProviderID = this.serviceProviderID;
            String consigneeName = this.consigneeName;
            String consigneePhoneNumber = this.consigneePhoneNumber;
            String consigneeSite = this.consigneeSite;

            submitWhiteCardOpenCardOrder(userName, userIdCard, phone, provinceNumber, cityNumber, offerName, id, offerAmount, minConsumption, minConsumptionPrestorePhoneNumber, basicPhoneNumber,
                    initialPhoneNumber, minConsumptionPhoneNumber, allPhoneNumber, actualMoney, cbIntegralToCost, integralMoney, serviceProviderID, consigneeName, consigneePhoneNumber, consigneeSite, ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url);
        }
    }

    /**
     * 占用SIM卡，成功后提交现卡开卡订单
     */
    private void submitSIMOccupy(String name, String IDCard, String phone, String provinceCode, String cityCode, String packageName,
                                 String packageID, String packageMoney, String lowestMoney, String beforehandMoney,
                                 String openCardMoney, String firstMoney, String prePay, String allMoney, String needMoney,
                                 boolean isUseIntegral, String integralToMoney, String ICCID, final String photoUrl1, String photoUrl2, String photoUrl3) {
        // An empty ICCID stops here with a toast. On success the SIM is occupied first and the
        // cash-card order is posted next. A failed occupy request ends the flow without a message
        // from this code.
        if (TextUtils.isEmpty(ICCID)) {
            ToastUtils.showShortToast(this, "请选择ICCID");
            return;
        }
        HttpUtils.submitSIMOccupy(ICCID, this, new DefaultObserver<Response<SIMOccupyEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<SIMOccupyEntity> response) {
                submitCashCardOpenCardOrder(name, IDCard, phone, provinceCode, cityCode, packageName,
                        packageID, packageMoney, lowestMoney, beforehandMoney,
                        openCardMoney, firstMoney, prePay, allMoney, needMoney, isUseIntegral,
                        integralToMoney, ICCID, photoUrl1, photoUrl2, photoUrl3);
            }

            @Override
            public void onRequestResultFail(Response<SIMOccupyEntity> response, String code, String message) {
            }
        });
    }

    /**
     * 提交现卡开卡订单
     */
    private void submitCashCardOpenCardOrder(String name, String IDCard, String phone, String provinceCode, String cityCode, String packageName,
                                             String packageID, String packageMoney, String lowestMoney, String beforehandMoney,
                                             String openCardMoney, String firstMoney, String prePay, String allMoney, String needMoney,
                                             boolean isUseIntegral, String integralToMoney, String ICCID, String photoUrl1, String photoUrl2, String photoUrl3) {
        // Posts with the cash-card flag true and empty provider and consignee values. It also
        // sends the prepay order id from getPrepayNumberInfo, the three photo hashes, the spare
        // contact and the package's high-consumption data.
        HttpUtils.submitOpenCardOrder(name, IDCard, phone, provinceCode, cityCode, packageName,
                packageID, packageMoney, lowestMoney, beforehandMoney,
                openCardMoney, firstMoney, prePay, allMoney, needMoney, isUseIntegral,
                integralToMoney, true, ICCID, "", "", "", "", yytOrderId, photoUrl1, photoUrl2, photoUrl3,
                ivIDCardPhoto1UrlHashValue, ivIDCardPhoto2UrlHashValue, ivIDCardPhoto3UrlHashValue,
                spareType, spare, packageEntity.getIsHighConsumption(), packageEntity.getHighConsumptionAmount(), isReduce20, phoneNumberEntity.getBaseType(), this, new DefaultObserver<Response<OpenCardOrderEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<OpenCardOrderEntity> response) {
                        // When the displayed need-pay text is exactly "0", the free-order check is
                        // used. Any other text goes through the optional hint and then the pay
                        // dialog. In both cases the server's order fee, minus 20 when isReduce20
                        // is set, is the amount passed on.
                        String s = binding.tvNeedPay.getText().toString();
                        if (!TextUtils.isEmpty(s) && TextUtils.equals("0", s)) {
                            judgePayType(phone, calculationChannelMoney(response.getResult().getOrderFee()), "" + response.getResult().getYytOrderId());
                        } else {
                            getHintDialogContent(phone, calculationChannelMoney(response.getResult().getOrderFee()), "" + response.getResult().getYytOrderId());
                        }
                    }

                    @Override
                    public void onFail(Response<OpenCardOrderEntity> response) {
                        // A business failure with a message shows that message in a hint dialog.
                        // Request failures are not reported here.
                        if (!TextUtils.isEmpty(response.getResultMsg())) {
                            CommonHintNewDialog.show(getSupportFragmentManager(), "提示", response.getResultMsg(), null);
                        }

                    }

                    @Override
                    public void onRequestResultFail(Response<OpenCardOrderEntity> response, String code, String message) {

                    }
                });
    }

    /**
     * 提交白卡开卡订单
     */
    private void submitWhiteCardOpenCardOrder(String name, String IDCard, String phone, String provinceCode, String cityCode, String packageName,
                                              String packageID, String packageMoney, String lowestMoney, String beforehandMoney,
                                              String openCardMoney, String firstMoney, String prePay, String allMoney, String needMoney,
                                              boolean isUseIntegral, String integralToMoney, String serviceProviderID, String consigneeName, String consigneePhoneNumber, String consigneeSite, String photoUrl1, String photoUrl2, String photoUrl3) {
        // The white-card fields are checked in order: provider, consignee name, phone, phone
        // format, then address. The first one that fails shows a long toast and stops the order.
        if (TextUtils.isEmpty(serviceProviderID)) {
            ToastUtils.showLongToast(this, "请选择服务商");
            return;
        } else if (TextUtils.isEmpty(consigneeName)) {
            ToastUtils.showLongToast(this, "收件人姓名不能为空");
            return;
        } else if (TextUtils.isEmpty(consigneePhoneNumber)) {
            ToastUtils.showLongToast(this, "收件人手机号不能为空");
            return;
        } else if (!VerifyUtils.isPhoneNumber(consigneePhoneNumber)) {
            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(consigneeSite)) {
            ToastUtils.showLongToast(this, "请输入收货地址");
            return;
        }

        // Same request as the cash-card order, but with the flag false, an empty ICCID, and the
        // provider and consignee details filled in.
        HttpUtils.submitOpenCardOrder(name, IDCard, phone, provinceCode, cityCode, packageName,
                packageID, packageMoney, lowestMoney, beforehandMoney,
                openCardMoney, firstMoney, prePay, allMoney, needMoney, isUseIntegral,
                integralToMoney, false, "", serviceProviderID, consigneeName, consigneePhoneNumber, consigneeSite, yytOrderId, photoUrl1, photoUrl2, photoUrl3,
                ivIDCardPhoto1UrlHashValue, ivIDCardPhoto2UrlHashValue, ivIDCardPhoto3UrlHashValue,
                spareType, spare, packageEntity.getIsHighConsumption(), packageEntity.getHighConsumptionAmount(), isReduce20, phoneNumberEntity.getBaseType(), this, new DefaultObserver<Response<OpenCardOrderEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<OpenCardOrderEntity> response) {
                        String s = binding.tvNeedPay.getText().toString();
                        if (!TextUtils.isEmpty(s) && TextUtils.equals("0", s)) {
                            judgePayType(phone, calculationChannelMoney(response.getResult().getOrderFee()), "" + response.getResult().getYytOrderId());
                        } else {
                            getHintDialogContent(phone, calculationChannelMoney(response.getResult().getOrderFee()), "" + response.getResult().getYytOrderId());
                        }
                    }

                    @Override
                    public void onFail(Response<OpenCardOrderEntity> response) {
                        if (!TextUtils.isEmpty(response.getResultMsg())) {
                            CommonHintNewDialog.show(getSupportFragmentManager(), "提示", response.getResultMsg(), null);
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<OpenCardOrderEntity> response, String code, String message) {

                    }
                });
    }


    /**
     * 获取提示框内容
     */
    private void getHintDialogContent(String phone, double money, String orderId) {
        // Fetches the message entry of type "J". If the first entry has a non-empty title, that
        // title is shown as a confirmation before payment. A null result, an empty list or a
        // failed request goes straight to the pay dialog.
        HttpUtils.getMessageCenterDate("J", this, new DefaultObserver<Response<MessageCenterEntity>>(this) {
            @Override
            public void onRequestResultSuccess(final Response<MessageCenterEntity> response) {

                if (response.getResult() != null) {
                    if (response.getResult().getNewsList() == null || response.getResult().getNewsList().size() == 0 || TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname())) {
                        showPayDialog(phone, money, orderId);
                    } else {
                        showHintDialog(phone, money, orderId, response.getResult().getNewsList().get(0).getRname());
                    }
                } else {
                    showPayDialog(phone, money, orderId);
                }
            }

            @Override
            public void onRequestResultFail(final Response<MessageCenterEntity> response, final String code, final String message) {
                showPayDialog(phone, money, orderId);
            }
        });
    }

    /**
     * 显示提示框
     */
    private void showHintDialog(String phone, double money, String orderId, String hint) {
        // Cancel only closes the dialog, so the order stays unpaid. Confirm opens the pay dialog
        // with the same phone number, amount and order id.
        DialogUtils.selectDialog(this, hint, Gravity.CENTER, "取消", "确定", false, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
                showPayDialog(phone, money, orderId);
            }
        });
    }

    /**
     * 显示支付框
     */
    private void showPayDialog(String phone, double money, String orderId) {
        // Pay type 4 with the order id, the amount and the phone number. Reserve balance is
        // offered only when no 20 reduction applies, and the gift option follows
        // canUseReserveGift.
        Bundle bundle = new Bundle();
        bundle.putInt("PAY_TYPE", 4);
        bundle.putString("PAY_phoneNumber", phone);
        bundle.putString("PAY_money", "" + money);
        bundle.putString("PAY_orderCode", orderId);
        bundle.putBoolean("PAY_hide_QRCode", false);
        bundle.putBoolean("PAY_OCR_SUCCEED", true);
        bundle.putBoolean("PAY_can_Use_Reserve", !isReduce20);
        bundle.putBoolean("PAY_can_Use_Reserve_Gift", canUseReserveGift);


        payDialog = new PayDialog();
        payDialog.setArguments(bundle);
        payDialog.show(getSupportFragmentManager(), "PayDialog");
    }


    /**
     * 判断支付方式
     */
    private void judgePayType(String phone, double money, String orderId) {
        // Only an amount of exactly 0 takes the free-order path. Any other value, including a
        // negative one after the 20 reduction, opens the pay dialog.
        if (money == 0) {
            submitFreeOrder(phone, money, spareType, orderId);
        } else {
            showPayDialog(phone, money, orderId);
        }
    }

    /**
     * 提交免费订单
     */
    private void submitFreeOrder(final String phoneNumber, final double money, String spareType, String orderCode) {
        // On success a sticky pay result (type 4, pay mode 4, succeeded) is posted before the
        // result screen starts, so that screen can pick it up when it subscribes. A failure ends
        // the flow without any message.
        HttpUtils.submitFreeOrder(spareType, orderCode, this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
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
            public void onRequestResultFail(Response response, String code, String message) {

            }
        });
    }


    /**
     * 初始化协议文字内容
     */
    private void initProtocolText() {
        // The checkbox label is built from three parts. The two document titles are clickable and
        // fetch their pages by types "H2" and "H3". They use the primary color without underline.
        SpannableStringBuilder s1 = new SpannableStringBuilder("我已认真阅读并同意");

        SpannableStringBuilder s2 = new SpannableStringBuilder("《示例入网协议及法律责任风险提示告知书》");
        s2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getWebURL("H2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder s3 = new SpannableStringBuilder("、《网络服务升级告知书》");
        s3.setSpan(new ClickableSpan() {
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
        }, 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.cbProtocol.append(s1);
        binding.cbProtocol.append(s2);
        binding.cbProtocol.append(s3);
        // ClickableSpan only receives taps when a LinkMovementMethod is set on the view that shows
        // it.
        binding.cbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 获取Web地址
     *
     * @param type 类型
     */
    private void getWebURL(final String type) {
        HttpUtils.getWebURL(type, this, new DefaultObserver<Response<WebURLEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(final Response<WebURLEntity> response) {
                // Only the first news entry is used. Show type "A" opens its URL and any other
                // type shows its HTML contents. If the chosen field is empty, nothing opens. The
                // title is passed as an empty string when it is missing.
                if (response.getResult() != null && response.getResult().getNewsList().size() != 0) {
                    if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {//链接
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) {
                            return;
                        } else {
                            // The web screen reads its title, URL or contents from this sticky
                            // event, so the event must be posted before startActivity.
                            EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(), response.getResult().getNewsList().get(0).getToUrl(), true, ""));
                            startActivity(new Intent(getContext(), WebActivity.class));
                        }
                    } else {//内连
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                            return;
                        } else {
                            EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(), "", false, response.getResult().getNewsList().get(0).getContents()));
                            startActivity(new Intent(getContext(), WebActivity.class));
                        }
                    }
                }
            }

            @Override
            public void onRequestResultFail(final Response<WebURLEntity> response, final String code, final String message) {
                ToastUtils.showShortToast(getContext(), "页面加载失败!请稍后再试!");
            }
        });
    }


    /**
     * 检查备用信息是否正确
     */
    private boolean checkSpareContent() {
        // The checked radio button decides which check is used: phone format, digits only, or
        // email. If no option is checked, nothing is checked and the method returns false.
        String spareContent = binding.etSpare.getText().toString().trim();
        if (binding.rbSparePhone.isChecked()) {
            if (TextUtils.isEmpty(spareContent)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用联系号码");
                return true;
            } else if (!VerifyUtils.isPhoneNumber(spareContent)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用联系号码有误");
                return true;
            } else {
                spare = spareContent;
                spareType = "A";
            }
        } else if (binding.rbSpareQQ.isChecked()) {
            if (TextUtils.isEmpty(spareContent)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用QQ号");
                return true;
            } else if (!VerifyUtils.isNumber(spareContent)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用QQ号有误");
                return true;
            } else {
                spare = spareContent;
                spareType = "C";
            }
        } else if (binding.rbSpareEmail.isChecked()) {
            if (TextUtils.isEmpty(spareContent)) {
                ToastUtils.showShortToast(getContext(), "请输入您的备用邮箱");
                return true;
            } else if (!VerifyUtils.isEmail(spareContent)) {
                ToastUtils.showShortToast(getContext(), "您输入的备用邮箱有误");
                return true;
            } else {
                spare = spareContent;
                spareType = "B";
            }
        }

        return false;
    }

    /**
     * 需要减免时扣除20元
     *
     * @param money 金额
     */
    private double calculationChannelMoney(double money) {
        // Takes a flat 20 off when the flag is set, for example 160 becomes 140. It is applied
        // both to the displayed need-pay value and to the server order fee before payment.
        if (isReduce20) {
            return money - 20;
        } else {
            return money;
        }
    }

    @Override
    protected int setStatusBarColor() {
        // On API 23 and above, the light status bar flag gives dark status icons. It is the only
        // flag passed, so any other system UI visibility flags on the decor view are replaced.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        return super.setStatusBarColor();
    }

}
