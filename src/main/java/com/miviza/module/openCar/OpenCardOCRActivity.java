/*
 * Runs a counter sign-up screen for a phone number chosen on an earlier screen. The number arrives
 * as a sticky EventBus event, which starts requests for offers, fees and prepay data; the clerk
 * then picks an offer, uploads ID and SIM photos, runs a face-versus-ID comparison, and places
 * either a physical-card or a blank-card order. Fee fields feed text watchers on the amount views,
 * so every network result or offer pick that rewrites one of those views recomputes the totals.
 * The shared field uploadPhotoSign, set by whichever photo slot was tapped last, decides where
 * each upload result is shown and stored. A successful order leads to an optional notice and then
 * the payment dialog.
 */
package com.miviza.module.openCar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.activity.WebActivity;
import com.miviza.adapter.OpenCardPackageAdapter;
import com.miviza.adapter.PackageExplainAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.ICCIDSearchDialog;
import com.miviza.dialog.UserInfoDialog;
import com.miviza.dialog.WhiteCardDialog;
import com.miviza.entity.MessageCenterEntity;
import com.miviza.entity.OCRIDCardEntity;
import com.miviza.entity.OpenCardOrderEntity;
import com.miviza.entity.PackageListEntity;
import com.miviza.entity.PhoneNumberExpensesInfoEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.PrepayNumberInfoEntity;
import com.miviza.entity.SIMOccupyEntity;
import com.miviza.entity.UploadPhotoEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToICCIDSearchEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.eventbusEntity.ToWhiteCardEntity;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DateUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;
import com.miviza.utils.photo.PhotoListener;
import com.miviza.utils.photo.PhotoUtils;
import com.miviza.view.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 营业厅开卡界面
 */
@Deprecated
public class OpenCardOCRActivity extends BaseActivity {
    /**
     * Views below are bound by ButterKnife from activity_open_card_ocr. The two radio buttons
     * choose the card mode that submitOrder branches on.
     */
    @BindView(R.id.rbCashCard)
    RadioButton rbCashCard;
    @BindView(R.id.rbWhiteCard)
    RadioButton rbWhiteCard;
    @BindView(R.id.rgOpenCardMode)
    RadioGroup rgOpenCardMode;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.rvPackage)
    RecyclerView rvPackage;
    @BindView(R.id.tvPackageMoney)
    TextView tvPackageMoney;
    @BindView(R.id.rvPackageExplain)
    RecyclerView rvPackageExplain;
    @BindView(R.id.tvPhoneNumberFee1)
    TextView tvPhoneNumberFee1;
    @BindView(R.id.tvPrestoreMoney1)
    TextView tvPrestoreMoney1;
    @BindView(R.id.tvFirstMoney)
    TextView tvFirstMoney;
    @BindView(R.id.tvPhoneNumberFee2)
    TextView tvPhoneNumberFee2;
    @BindView(R.id.tvPrestoreMoney2)
    TextView tvPrestoreMoney2;
    /**
     * Toggling this box reruns computationalCosts. getPhoneNumberExpensesInfo hides it whenever
     * the convertible integral amount comes back as zero.
     */
    @BindView(R.id.cbIntegralToCost)
    CheckBox cbIntegralToCost;
    /**
     * Its checked state directly enables or disables btnSubmit, as wired in initListener.
     */
    @BindView(R.id.cbProtocol)
    CheckBox cbProtocol;
    @BindView(R.id.tvAllPay)
    TextView tvAllMoney;
    @BindView(R.id.tvNeedPay)
    TextView tvNeedMoney;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.ivIDCardPhoto1)
    ImageView ivIDCardPhoto1;
    @BindView(R.id.ivIDCardPhoto2)
    ImageView ivIDCardPhoto2;
    @BindView(R.id.ivIDCardPhoto3)
    ImageView ivIDCardPhoto3;
    @BindView(R.id.ivIDCardPhoto4)
    ImageView ivIDCardPhoto4;
    /**
     * The card-mode radio clicks swap this section and rlWhiteCard, so at most one of them shows.
     */
    @BindView(R.id.llCashCard)
    LinearLayout llCashCard;
    @BindView(R.id.rlWhiteCard)
    RelativeLayout rlWhiteCard;
    @BindView(R.id.tvPrepayMoney)
    TextView tvPrepayMoney;
    /**
     * Holds the ICCID, either typed in or picked from the search dialog. Only the physical-card
     * submission path reads it.
     */
    @BindView(R.id.etICCID)
    EditText etICCID;
    @BindView(R.id.btnICCIDSearch)
    Button btnICCIDSearch;
    @BindView(R.id.tvIntegral)
    TextView tvIntegralToMoney;//积分转抵用额
    /**
     * Front-side recognition results. They are filled from the OCR entity on a successful upload
     * and cleared with a not-passed message on failure.
     */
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
    /**
     * Hint lines under the compare button. handleFaceOcrResult rewrites their text, size, color
     * and visibility for each comparison outcome.
     */
    @BindView(R.id.tvOCRHint1)
    TextView tvOCRHint1;
    @BindView(R.id.tvOCRHint2)
    TextView tvOCRHint2;
    @BindView(R.id.btnContrast)
    Button btnContrast;
    @BindView(R.id.llOCRFrontParent)
    LinearLayout llOCRFrontParent;
    @BindView(R.id.llOCRBackParent)
    LinearLayout llOCRBackParent;
    @BindView(R.id.llContrastParent)
    LinearLayout llContrastParent;
    @BindView(R.id.tvOpenCardServiceProviderName)
    TextView tvOpenCardServiceProviderName;
    @BindView(R.id.tvAddresseeName)
    TextView tvAddresseeName;
    @BindView(R.id.tvAddresseePhoneNumber)
    TextView tvAddresseePhoneNumber;
    @BindView(R.id.tvAddresseeSite)
    TextView tvAddresseeSite;

    private UserInfoDialog userInfoDialogFragment;//人证识别
    /**
     * The currently selected offer. It stays null until the offer list loads or an offer is
     * tapped, and submitOrder refuses to continue while it is null.
     */
    private PackageListEntity.ProdOfferInfoBean.ProdOfferListBean packageEntity;
    /**
     * The number chosen on the previous screen, delivered by getInfo. The ICCID search, both fee
     * requests and both submit paths read it without a null check, so they rely on getInfo having
     * run first.
     */
    private PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity;
    private OpenCardPackageAdapter packageAdapter;
    private PackageExplainAdapter packageExplainAdapter;
    /**
     * Filled by getPrepayNumberInfo and passed unchanged to the order request. It stays null if
     * that request never succeeds.
     */
    private String yytOrderId;//  营业厅 的下单id(如果有)

    /**
     * Name, ID number and address come from the front-side recognition result, and showOCRFailUI
     * clears them. Submission requires the name and the ID number to be non-empty.
     */
    private String userName;//姓名
    private String userSex;//性别
    private String userIdCard;//身份证
    private String userSite;//地址
    /**
     * Server paths returned by the uploads. The submit checks treat a non-empty value as proof
     * that the matching photo is present.
     */
    private String ivIDCardPhoto1Url;//上传到后台的返回路径
    private String ivIDCardPhoto2Url;//上传到后台的返回路径
    private String ivIDCardPhoto3Url;//上传到后台的返回路径
    private String ivIDCardPhoto4Url;//上传到后台的返回路径
    /**
     * Set only when the back-side date check accepts the card or cannot parse the date. Submission
     * treats an empty value as a missing back photo.
     */
    private String validDate;// 证件有效期

    /**
     * handleCertificateOcrResult handles this request code. FACE_OCR_SIGN's value is written as
     * the literal 103 in onActivityResult.
     */
    private final int CERTIFICATE_OCR_SIGN = 102;//证件UCR识别的code标示
    private final int FACE_OCR_SIGN = 103;//人脸识别
    private Uri imageUri;
    /**
     * Set on tap, before the permission request. The upload callbacks read it again when the
     * response arrives, not when the request was sent.
     */
    private int uploadPhotoSign;//上传照片标志(1:身份证正面,2:身份证背面,3:用户手持SIM卡,4:证件正面与SIM有数字面合照)

    /**
     * These amounts are the inputs to computationalCosts: package, prestore, number fee, prepay
     * and integral. firstMoney, allMoney and needMoney are its outputs and are recomputed on every
     * call; needMoney always ends up equal to allMoney.
     */
    private double packageMoney = 0.00;//套餐金额
    private double prestoreMoney = 0.00;//预存送费
    private double phoneNumberMoney = 0.00;//号卡标准费用
    private double firstMoney = 0.00;//首次缴费
    private double prepayMoney = 0.00;//营业厅销售品预存
    private double allMoney = 0.00;//总金额
    private double needMoney = 0.00;//实际金额
    private double integralToMoney = 0.00;//积分转抵用额

    /**
     * Filled from the face comparison result. Only ocrImage1 is sent with an order.
     */
    private String ocrImage1;//人脸识别第一张图片
    private String ocrImage2;//人脸识别第二张图片
    private String ocrImage3;//人脸识别第三张图片
    /**
     * Reset in onCreate and raised only by a failed face result. Once it reaches 3, the comparison
     * is no longer required for submission and the order goes out with a different mode flag.
     */
    private int ocrFailCount;//人证识别失败次数
    private PayDialog payDialog;//支付弹窗

    /**
     * Becomes true only on a live, matching face result. Any other face result, including a
     * cancelled comparison, sets it back to false.
     */
    private boolean isContrastSucceed;//人证比对是否通过

    private WhiteCardDialog whiteCardDialogFragment;//白卡开卡弹窗
    /**
     * Blank-card delivery details, copied from the WhiteCardDialog save callback.
     * submitWhiteCardOpenCardOrder checks each of them for emptiness.
     */
    private String serviceProviderID;//白卡开卡服务商ID
    private String consigneeName;//收货人姓名
    private String consigneePhoneNumber;//收货人电话
    private String consigneeSite;//收货人地址

    @Override
    public Object getLayoutID() {
        return R.layout.activity_open_card_ocr;
    }

    @Override
    protected int setStatusBarColor() {
        // On API 23 and above, the light-status-bar flag draws the status bar icons dark. The
        // color itself is the base-class value returned below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //状态栏颜色要改变颜色
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the sticky phone number event reach getInfo. The unregister in
        // onDestroy pairs with it.
        EventBus.getDefault().register(this);//注册刷新事件
        // Gives each new instance of the screen a fresh budget of three comparison attempts.
        ocrFailCount = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销
    }

    /**
     * 界面返回处理
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Face and certificate results go to their own handlers. Every result is then also offered
        // to PhotoUtils, which handles camera and gallery returns for the SIM photo slots.
        if (requestCode == 103) {//人脸识别
            handleFaceOcrResult(requestCode, resultCode, data);
        }
        if (requestCode == CERTIFICATE_OCR_SIGN) {
            handleCertificateOcrResult(requestCode, resultCode, data);
        }
        PhotoUtils.getInstance().handleActivityResult(this, requestCode, resultCode, data, new PhotoListener() {
            @Override
            public void complete(Uri uri, File outputImage, String base64) {
                // Only the SIM-related slots upload from here. A picker result that arrives while
                // slot 1 or 2 is current is ignored.
                if (uploadPhotoSign == 3 || uploadPhotoSign == 4) {
                    uploadPhoto(3, uri, outputImage, null);
                }
            }
        });
    }

    @OnClick({R.id.ivIDCardPhoto1, R.id.ivIDCardPhoto2, R.id.ivIDCardPhoto3, R.id.ivIDCardPhoto4, R.id.btnSubmit, R.id.rbCashCard, R.id.rbWhiteCard, R.id.rlWhiteCard, R.id.btnICCIDSearch, R.id.btnContrast, R.id.tvProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivIDCardPhoto1:
                // Each slot records its sign before asking for permission, because the permission
                // callback and the later upload callbacks read this sign to decide what to do.
                this.uploadPhotoSign = 1;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto2:
                this.uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto3:
                this.uploadPhotoSign = 3;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto4:
                this.uploadPhotoSign = 4;
                applyPhotoPermission();
                break;
            case R.id.btnSubmit:
                submitOrder();
                break;
            // These cases only swap which section is visible. submitOrder reads the radio button's
            // checked state, not the visibility.
            case R.id.rbCashCard://实体卡
                if (llCashCard.getVisibility() == View.GONE) {
                    llCashCard.setVisibility(View.VISIBLE);
                }
                if (rlWhiteCard.getVisibility() == View.VISIBLE) {
                    rlWhiteCard.setVisibility(View.GONE);
                }
                break;
            case R.id.rbWhiteCard://白卡
                if (llCashCard.getVisibility() == View.VISIBLE) {
                    llCashCard.setVisibility(View.GONE);
                }
                if (rlWhiteCard.getVisibility() == View.GONE) {
                    rlWhiteCard.setVisibility(View.VISIBLE);
                }
                // fall through: 切换到白卡后同样弹出白卡开卡弹窗
            case R.id.rlWhiteCard:
                // The sticky event is posted before the dialog is created, so the event is already
                // waiting when the dialog looks for it. Every click makes a new dialog and a new
                // listener.
                EventBus.getDefault().postSticky(new ToWhiteCardEntity());
                whiteCardDialogFragment = new WhiteCardDialog();
                whiteCardDialogFragment.show(getSupportFragmentManager(), "WhiteCardDialogFragment");
                whiteCardDialogFragment.setOnSaveListener(new WhiteCardDialog.OnSaveListener() {
                    @Override
                    public void onSave(String serviceProviderName, String serviceProviderID, String consigneeName, String consigneePhoneNumber, String consigneeSite) {
                        tvOpenCardServiceProviderName.setText("开卡服务商：" + serviceProviderName);
                        tvAddresseeName.setText("收件人：" + consigneeName);
                        tvAddresseePhoneNumber.setText("收件人电话：" + consigneePhoneNumber);
                        tvAddresseeSite.setText("收件地址：" + consigneeSite);

                        // Saved values overwrite any earlier choice. Only the blank-card checks
                        // and the blank-card request read them.
                        OpenCardOCRActivity.this.serviceProviderID = serviceProviderID;
                        OpenCardOCRActivity.this.consigneeName = consigneeName;
                        OpenCardOCRActivity.this.consigneePhoneNumber = consigneePhoneNumber;
                        OpenCardOCRActivity.this.consigneeSite = consigneeSite;
                    }
                });
                break;
            // Posts the trimmed ICCID, together with the chosen number's province and city codes,
            // as a sticky event for the search dialog. It reads phoneNumberEntity, so getInfo must
            // have run. Picking a search result writes that value back into etICCID.
            case R.id.btnICCIDSearch:
                //发送ICCID查询事件
                EventBus.getDefault().postSticky(new ToICCIDSearchEntity("", etICCID.getText().toString().trim(), phoneNumberEntity.getProvinceNumber(), phoneNumberEntity.getCityNumber()));
                ICCIDSearchDialog iccidSearchDialog = new ICCIDSearchDialog();
                iccidSearchDialog.show(getSupportFragmentManager(), "ICCIDSearchDialogFragment");
                iccidSearchDialog.setOnClickItemListener(new ICCIDSearchDialog.OnClickItemListener() {
                    @Override
                    public void OnClick(String id) {
                        etICCID.setText(id);
                    }
                });
                break;
            case R.id.btnContrast://开始人证比对
                startOCRContrast();
                break;
            // Opens the agreement page through getWebURL, using a fixed page key.
            case R.id.tvProtocol:
                getWebURL("H2");
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInfo(PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean info) {
        // Stored first, because the requests below and the later submission read the number from
        // this field.
        this.phoneNumberEntity = info;
        tvPhoneNumber.setText("您已选择" + info.getPhoneNumber() + "号码");
        // The three requests run independently. Each writes amount fields and views that feed
        // computationalCosts, so the totals settle after whichever request finishes last.
        getPackageList(
                info.getPhoneNumber(),
                info.getProvinceNumber(),
                info.getCityNumber(),
                info.getGradeId(),
                info.getPrepare()
        );
        getPhoneNumberExpensesInfo();//获取费用信息
        getPrepayNumberInfo();//获取号码销售品信息
    }

    @Override
    public void initView() {
        new CommonToolbar(this).setTitleText("营业厅开卡界面").setLeftPicture(R.drawable.toolbar_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Submission blocks while this flag is false, unless three comparisons have already
        // failed.
        isContrastSucceed = false;//默认人证比对未通过
        initListener();
        initPackageExplainAdapter();
        initPackageAdapter();
        setTextViewChangeListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // Keeps btnSubmit in step with the agreement checkbox: checking it enables the button and
        // unchecking it disables the button.
        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
        });
    }

    /**
     * 初始化套餐说明适配器
     */
    private void initPackageExplainAdapter() {
        // Vertical scrolling is turned off so the list measures to its full height and scrolls
        // with the page rather than inside itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //是否禁止滚动
                return false;
            }
        };
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvPackageExplain.setLayoutManager(linearLayoutManager);
        packageExplainAdapter = new PackageExplainAdapter(R.layout.item_package_explain, null);
        rvPackageExplain.setAdapter(packageExplainAdapter);
    }

    /**
     * 初始化套餐适配器
     */
    private void initPackageAdapter() {
        // Uses the same no-scroll setup as the explanation list, laid out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                //是否禁止滚动
                return false;
            }
        };
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvPackage.setLayoutManager(gridLayoutManager);
        packageAdapter = new OpenCardPackageAdapter(this, R.layout.item_package, null);
        rvPackage.setAdapter(packageAdapter);
        //套餐条目点击
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every item's selection before marking the tapped one, so exactly one
                // offer shows as selected.
                for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean bean : packageAdapter.getData()) {
                    bean.setSelect(false);
                }
                packageEntity = packageAdapter.getItem(position);
                // packageMoney must be set before the price text changes, because the watcher on
                // tvPackageMoney calls computationalCosts, which reads this field. The offer
                // amount must be numeric text, or Double.valueOf throws.
                packageMoney = Double.valueOf(packageEntity.getOfferAmount());
                tvPackageMoney.setText(packageEntity.getOfferAmount());
                packageExplainAdapter.setNewData(packageEntity.getProdRemarkList());
                packageAdapter.getItem(position).setSelect(true);
                packageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 给所有模块设置监听器(手动设置数据时会触发监听器,以保证费用可以联动)
     */
    private void setTextViewChangeListener() {
        // Recalculation is driven by view changes rather than direct calls. Any code that updates
        // a money field and then its view gets the totals refreshed, provided the field is written
        // first.
        tvPackageMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //套餐资费变动(实费联动也会触发)
                computationalCosts();
            }
        });

        // Watches the second prestore view. getPhoneNumberExpensesInfo rewrites that view after it
        // sets prestoreMoney.
        tvPrestoreMoney2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //预存金额变动(实费联动也会触发)
                computationalCosts();
            }
        });

        // Checking or clearing the box switches the given amount between the full prestore and the
        // prestore left after the integral credit.
        cbIntegralToCost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //积分转充值的选择
                computationalCosts();
            }
        });

        // Fires when getPrepayNumberInfo displays the prepay amount, which the totals then
        // subtract.
        tvPrepayMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //营业厅销售品费用的变化
                computationalCosts();
            }
        });
    }

    /**
     * 计算各项金额
     */
    private void computationalCosts() {
        //规则：勾选积分转抵用时 赠送金额 = 可转抵用额 >= 预存金额 ？ 0 : (预存金额 - 可转抵用额)，否则赠送金额 = 预存金额
        //取赠送金额与套餐金额中较大者，>=100 则首次交费=0，总金额=该值；否则首次交费=100-(套餐金额+赠送金额)，总金额=100
        //总金额再减去营业厅销售品预存，加上号卡标准费用(及高消费金额)
        double premoney = 0.00;//赠送金额
        // Example with the box checked: prestore 50 and integral 20 give 30, while integral 60
        // gives 0 because the integral covers the whole prestore. With the box unchecked, the
        // given amount is simply 50.
        if (cbIntegralToCost.isChecked()) {
            premoney = integralToMoney >= prestoreMoney ? 0.00 : (prestoreMoney - integralToMoney);
        } else {
            premoney = prestoreMoney;
        }
        //有套餐就取套餐钱和预存送钱最大的那个
        double preMoney = premoney >= packageMoney ? premoney : packageMoney;
        // The larger of the given amount and the package price is compared against 100. Example:
        // package 39 and given 30 give a max of 39, which is below 100, so the first payment is
        // 100 - (39 + 30) = 31 and the total is 100. With given 150, the first payment is 0 and
        // the total is 150.
        if (preMoney >= 100) {//如果预存>=100
            firstMoney = 00;
            allMoney = preMoney;
        } else {
            // Math.max stops the first payment going negative when the two amounts together exceed
            // 100 but neither does alone. For example, 60 and 50 give 0 instead of -10.
            firstMoney = Math.max(0, 100 - (packageMoney + premoney));
            allMoney = 100;
        }

        // Continuing the example: total 100, prepay 10 and number fee 20 give 100 - 10 + 20 = 110.
        allMoney -= prepayMoney;
        allMoney += phoneNumberMoney;
        // The high-consumption amount is added only when an offer is selected, its flag equals "A"
        // and its amount text is non-empty. That text must parse as a double.
        if (packageEntity != null && "A".equals(packageEntity.getIsHighConsumption()) && !TextUtils.isEmpty(packageEntity.getHighConsumptionAmount())) {
            allMoney += Double.parseDouble(packageEntity.getHighConsumptionAmount());
        }
        // The needed amount gets no further reduction, so all three views are filled from the same
        // total.
        needMoney = allMoney;

        tvFirstMoney.setText(StringUtils.double2String(firstMoney));
        tvAllMoney.setText(StringUtils.double2String(allMoney));
        tvNeedMoney.setText(StringUtils.double2String(allMoney));
    }

    /**
     * 申请照片上传权限
     */
    @SuppressLint("CheckResult")
    void applyPhotoPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);//创建一个RxPermissions对象,该对象需一个Activity或者Fragment注册当前Activity中
        // requestEachCombined emits one combined result. It is granted only if every permission
        // was granted, and its rationale flag is set if any denial can still be asked about again.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {//权限全部已经授权
                            // Slots 1 and 2 launch nothing here, even when permission is granted.
                            // Only slots 3 and 4 open the camera-or-gallery picker, whose result
                            // comes back through onActivityResult.
                            if (1 == uploadPhotoSign || 2 == uploadPhotoSign) {
                                //身份证正反面不在此处拍照
                            } else if (3 == uploadPhotoSign) {
                                //用户手持SIM卡
                                PhotoUtils.getInstance().takePhotoAndGallery(OpenCardOCRActivity.this);
                            } else if (4 == uploadPhotoSign) {
                                //用户与证件双拍照
                                PhotoUtils.getInstance().takePhotoAndGallery(OpenCardOCRActivity.this);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // A denial that can still be asked about gets a retry dialog. A
                            // permanent denial gets a dialog that opens the app settings page.
                            applyPhotoPermissionFail();
                        } else {
                            applyPhotoPermissionFailAndUnable();
                        }
                    }
                });
    }

    /**
     * 权限申请失败(拒绝但未勾选"不再提示")
     */
    public void applyPhotoPermissionFail() {
        // The retry button calls applyPhotoPermission again, which can lead back here until the
        // user grants permission or cancels.
        DialogUtils.selectDialog(OpenCardOCRActivity.this, "需要获取相关权限，才可上传照片", "取消", "再次申请", true, false, new OnBtnClickL() {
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
     * 权限申请失败且不再提示
     */
    public void applyPhotoPermissionFailAndUnable() {
        // A permanent denial can only be undone outside the app, so this dialog sends the user to
        // the app details screen instead of asking again.
        DialogUtils.selectDialog(OpenCardOCRActivity.this, "需要获取相关权限，才可上传照片", "取消", "去开启", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                AppUtils.intoAppDetailSetting(OpenCardOCRActivity.this);
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    /**
     * 上传图片到后台
     *
     * @param photoCode 1:身份证正面,2:身份证背面,3:用户手持SIM卡,4:证件正面与SIM有数字面合照,5:用户签字
     * @param uri       图片路径
     * @param file      图片结果
     * @param entity    证件识别结果   (SDK方式调用返回实体的代码)；
     */
    private void uploadPhoto(int photoCode, Uri uri, File file, OCRIDCardEntity entity) {
        // Uploads the file and hands the returned URL to the Uri overload of uploadedSavePhoto;
        // failures go to showOCRFailUI. Both callbacks act on whatever slot uploadPhotoSign names
        // when the response arrives.
        HttpUtils.uploadPhoto(photoCode, file.getPath(), this, new DefaultObserver<Response<UploadPhotoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<UploadPhotoEntity> response) {
                // Only the slot 1 and 2 branches read the entity. The SIM photo calls from
                // onActivityResult pass null, and slots 3 and 4 never touch it.
                uploadedSavePhoto(uri, response.getResult().getUrl(), entity);
                try {
                    // The local file is removed after a successful upload only when PhotoUtils
                    // reports select type 1. Any exception from the delete is caught, so the saved
                    // result stands.
                    if (PhotoUtils.getInstance().getSelectType() == 1 && file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<UploadPhotoEntity> response, String resultCode, String resultMsg) {
                showOCRFailUI(resultMsg);
            }
        });
    }

    /**
     * 上传图片到后台
     *
     * @param photoCode 1:身份证正面,2:身份证背面,3:用户手持SIM卡,4:证件正面与SIM有数字面合照,5:用户签字
     * @param bytes     图片结果(SDK方式调用返回字节数组的代码)
     * @param entity    证件识别结果
     */
    private void uploadPhoto(int photoCode, byte[] bytes, OCRIDCardEntity entity) {
        // Byte-array variant: the same bytes are uploaded and then decoded into a Bitmap, which
        // the Bitmap overload of uploadedSavePhoto displays.
        HttpUtils.uploadPhoto(photoCode, bytes, this, new DefaultObserver<Response<UploadPhotoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<UploadPhotoEntity> response) {
                uploadedSavePhoto(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), response.getResult().getUrl(), entity);
            }

            @Override
            public void onRequestResultFail(Response<UploadPhotoEntity> response, String resultCode, String resultMsg) {
                showOCRFailUI(resultMsg);
            }
        });
    }

    /**
     * 识别或上传失败的正常状态显示
     *
     * @param resultMsg 失败提示语
     */
    private void showOCRFailUI(String resultMsg) {
        // Resets only the slot named by uploadPhotoSign. Its stored values and URL become null, so
        // the submit checks fail again until a new upload succeeds, and the placeholder image
        // comes back.
        switch (uploadPhotoSign) {
            case 1:
                //用户身份证正面照(OCR识别)
                userName = null;
                userIdCard = null;
                userSite = null;
                llOCRFrontParent.setVisibility(View.VISIBLE);
                // Shows the server's message after the fixed not-passed prefix.
                tvOCRFrontResult.setText("未通过:" + resultMsg);
                tvOCRFrontName.setText("");
                tvOCRFrontNumber.setText("");
                tvOCRFrontSite.setText("");
                ivIDCardPhoto1.setImageResource(R.drawable.upload_id_card_1);
                ivIDCardPhoto1Url = null;
                break;
            case 2:
                //用户身份证背面照(OCR识别)
                validDate = null;
                llOCRBackParent.setVisibility(View.VISIBLE);
                tvOCRBackResult.setText("未通过:" + resultMsg);
                tvOCRBackTerm.setText("");
                ivIDCardPhoto2.setImageResource(R.drawable.upload_id_card_2);
                ivIDCardPhoto2Url = null;
                break;
            case 3:
                //用户手持SIM卡
                ivIDCardPhoto3.setImageResource(R.drawable.upload_id_card_5);
                ivIDCardPhoto3Url = null;
                break;
            case 4:
                //证件正面与SIM有数字面合照
                ivIDCardPhoto4.setImageResource(R.drawable.upload_id_card_4);
                ivIDCardPhoto4Url = null;
                break;
            default:
                break;
        }
    }

    /**
     * 保存上传成功的图片
     *
     * @param uri    图片路径
     * @param url    图片地址
     * @param entity 证件识别结果
     */
    private void uploadedSavePhoto(Uri uri, String url, OCRIDCardEntity entity) {
        // Routes by the current sign. Slot 1 takes the name, ID number and address from the
        // recognition result; slot 2 goes through the expiry check; slots 3 and 4 just store the
        // image and URL.
        switch (uploadPhotoSign) {
            case 1:
                //用户身份证正面照(OCR识别)
                userName = entity.getOcrResult().getName();
                userIdCard = entity.getOcrResult().getCardId();
                userSite = entity.getOcrResult().getAddress();
                llOCRFrontParent.setVisibility(View.VISIBLE);
                tvOCRFrontResult.setText("已通过");
                tvOCRFrontName.setText(userName);
                tvOCRFrontNumber.setText(userIdCard);
                tvOCRFrontSite.setText(userSite);
                ivIDCardPhoto1.setImageURI(uri);
                ivIDCardPhoto1Url = url;
                ToastUtils.showShortToast(this, "上传成功");
                break;
            case 2:
                //用户身份证背面照(OCR识别)
                verificationIDCardDate(uri, url, entity);
                break;
            case 3:
                //用户手持SIM卡
                ivIDCardPhoto3.setImageURI(uri);
                ivIDCardPhoto3Url = url;
                ToastUtils.showShortToast(this, "上传成功");
                break;
            case 4:
                //证件正面与SIM有数字面合照
                ivIDCardPhoto4.setImageURI(uri);
                ivIDCardPhoto4Url = url;
                ToastUtils.showShortToast(this, "上传成功");
                break;
            default:
                break;
        }
    }

    /**
     * 保存上传成功的图片
     *
     * @param bitmap 图片详情
     * @param url    图片地址
     * @param entity 证件识别结果
     */
    private void uploadedSavePhoto(Bitmap bitmap, String url, OCRIDCardEntity entity) {
        // Same routing as the Uri overload, except the bitmap is shown directly and the front slot
        // is disabled after success so it cannot be retaken.
        switch (uploadPhotoSign) {
            case 1:
                //用户身份证正面照(OCR识别)
                userName = entity.getOcrResult().getName();
                userIdCard = entity.getOcrResult().getCardId();
                userSite = entity.getOcrResult().getAddress();
                llOCRFrontParent.setVisibility(View.VISIBLE);
                tvOCRFrontResult.setText("已通过");
                tvOCRFrontName.setText(userName);
                tvOCRFrontNumber.setText(userIdCard);
                tvOCRFrontSite.setText(userSite);
                ivIDCardPhoto1.setImageBitmap(bitmap);
                ivIDCardPhoto1Url = url;
                ivIDCardPhoto1.setEnabled(false);
                ToastUtils.showShortToast(this, "上传成功");
                break;
            case 2:
                //用户身份证背面照(OCR识别)
                verificationIDCardDate(bitmap, url, entity);
                break;
            case 3:
                //用户手持SIM卡
                ivIDCardPhoto3.setImageBitmap(bitmap);
                ivIDCardPhoto3Url = url;
                ToastUtils.showShortToast(this, "上传成功");
                break;
            case 4:
                //证件正面与SIM有数字面合照
                ivIDCardPhoto4.setImageBitmap(bitmap);
                ivIDCardPhoto4Url = url;
                ToastUtils.showShortToast(this, "上传成功");
                break;
            default:
                break;
        }
    }

    /*--------------------------- 人脸识别 Start -----------------------------*/

    /**
     * SDK方式调用人证比对
     */
    private void ocrPhoto(byte[] faceImage) {
    }

    /**
     * URL方式调用人证比对
     */
    private void startOCRContrast() {
        etICCID.clearFocus(); //清除输入框焦点
        // Checks run in this order: the attempt limit first, then the front data and photo, then
        // the back date and photo. Permission is requested only when all of them pass.
        if (ocrFailCount >= 3) {
            //人证比对失败次数达到3次后只能提交订单待人工审核
            ToastUtils.showShortToast(this, "人证比对未通过,请提交订单待人工审核");
        } else if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userIdCard) || TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(this, "请上传身份证正面");
        } else if (TextUtils.isEmpty(validDate) || TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(this, "请上传身份证背面");
        } else {
            //开启比对的权限
            applyOCRPermission();
        }
    }

    /**
     * 申请人证比对权限
     */
    @SuppressLint("CheckResult")
    private void applyOCRPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);//创建一个RxPermissions对象,该对象需一个Activity或者Fragment注册当前Activity中
        // Asks for camera, storage and microphone permissions together. Only a denial is handled
        // here, using the same two-dialog pattern as the photo permission.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale) {
                                applyOCRPermissionFail();
                            } else {
                                applyOCRPermissionFailAndUnable();
                            }
                        }
                    }
                });
    }

    /**
     * 人证比对权限申请失败(拒绝但未勾选"不再提示")
     */
    private void applyOCRPermissionFail() {
        // The retry button re-enters applyOCRPermission, which shows this dialog again after
        // another refusal.
        DialogUtils.selectDialog(this, "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", "取消", "再次申请", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                applyOCRPermission();
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    /**
     * 人证比对权限申请失败且不再提示
     */
    private void applyOCRPermissionFailAndUnable() {
        DialogUtils.selectDialog(this, "需要获取照相机、读写SD卡、录音权限，才能进行人证比对", "取消", "去开启", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                AppUtils.intoAppDetailSetting(OpenCardOCRActivity.this);
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    /**
     * SDK模式证件识别结果处理
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回实体
     */
    private void handleCertificateOcrResult(int requestCode, int resultCode, Intent data) {
        //调用SDK识别身份证
        if (resultCode == Activity.RESULT_OK && data != null) {
            //SDK方式识别身份证
            byte[] fileBytes = data.getByteArrayExtra("byte");
            //用户手持SIM卡不需要调用OCR识别
            if (uploadPhotoSign != 3) {
                // The returned bytes go to ocrPhoto for every slot except 3, the handheld SIM
                // photo.
                ocrPhoto(fileBytes);
            }
        }
    }

    /**
     * 人证比对结果处理
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回实体
     */
    private void handleFaceOcrResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty return leaves the counter untouched and only marks the comparison
        // as not passed, in the final else branch.
        if (resultCode == Activity.RESULT_OK && data != null) {
            llContrastParent.setVisibility(View.VISIBLE);
            // The result intent carries separate liveness and match flags, each with its own error
            // text, plus up to three captured images.
            boolean isPowerful = data.getBooleanExtra("check", false);//检测是否是活体
            String checkError = data.getStringExtra("checkErrorMsg");//检测活体失败结果
            boolean isContrast = data.getBooleanExtra("contrast", false);//是否人证比对一致
            String contrastError = data.getStringExtra("contrastErrorMsg");//人证比对失败结果
            ocrImage1 = data.getStringExtra("ocrImage1");//人证比对第一张图片
            ocrImage2 = data.getStringExtra("ocrImage2");//人证比对第二张图片
            ocrImage3 = data.getStringExtra("ocrImage3");//人证比对第三张图片

            // Because of the short-circuit &&, the counter rises only when liveness or the match
            // failed. Trace: after two earlier failures, a third raises it to 3 and this branch
            // hides the compare button. With no earlier failures, a failure raises it to 1 and
            // goes on to the matching error branch below.
            if ((!isPowerful || !isContrast)
                    && (++ocrFailCount) >= 3) {
                tvOCRHint1.setVisibility(View.VISIBLE);
                tvOCRHint2.setVisibility(View.GONE);
                tvOCRHint1.setText("人证比对未通过,\n请提交订单待人工审核");
                tvOCRHint1.setTextSize(16);
                tvOCRHint1.setTextColor(Color.parseColor("#f19200"));
                btnContrast.setVisibility(View.GONE);
            } else if (isPowerful) {
                //检测是否是活体(检测成功)
                if (isContrast) {
                    //人证比对一致
                    isContrastSucceed = true;
                    // Locking both ID photo slots after a pass stops the compared ID images from
                    // being replaced.
                    ivIDCardPhoto1.setEnabled(false);
                    ivIDCardPhoto2.setEnabled(false);
                    tvOCRHint1.setVisibility(View.VISIBLE);
                    tvOCRHint2.setVisibility(View.GONE);
                    tvOCRHint1.setText("人证比对已通过");
                    tvOCRHint1.setTextSize(16);
                    tvOCRHint1.setTextColor(Color.parseColor("#f19200"));
                    btnContrast.setVisibility(View.GONE);
                } else {
                    //人证比对不一致
                    isContrastSucceed = false;
                    // Live but not matching: shows the match error text, plus a note about the
                    // three-attempt limit.
                    tvOCRHint1.setVisibility(View.VISIBLE);
                    tvOCRHint2.setVisibility(View.VISIBLE);
                    tvOCRHint1.setText(contrastError);
                    tvOCRHint1.setTextSize(16);
                    tvOCRHint1.setTextColor(Color.parseColor("#333333"));
                    tvOCRHint2.setText("注:人证比对三次未通过，请您退出重试或咨询客服");
                    tvOCRHint2.setTextSize(12);
                    tvOCRHint2.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                //检测是否是活体(检测失败)
                isContrastSucceed = false;
                // Liveness failed: shows the liveness error text instead. The attempt was already
                // counted in the condition above.
                tvOCRHint1.setVisibility(View.VISIBLE);
                tvOCRHint2.setVisibility(View.VISIBLE);
                tvOCRHint1.setText(checkError);
                tvOCRHint1.setTextSize(16);
                tvOCRHint1.setTextColor(Color.parseColor("#333333"));
                tvOCRHint2.setText("注:人证比对三次未通过，请您退出重试或咨询客服");
                tvOCRHint2.setTextSize(12);
                tvOCRHint2.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            //未返回比对结果,视为人证比对未通过
            isContrastSucceed = false;
        }
    }

    /*--------------------------- 人脸识别 End -----------------------------*/

    /*--------------------------- 网络请求 Start -----------------------------*/

    /**
     * 获取套餐列表
     *
     * @param phoneNumber     号码
     * @param provinceNumber  省编码
     * @param cityNumber      市编码
     * @param gradeNumber     号码等级ID
     * @param prepareCategory 预存标识
     */
    private void getPackageList(String phoneNumber, String provinceNumber, String cityNumber,
                                String gradeNumber, String prepareCategory) {
        // Requests offers for the number's province, city, grade and prepare flag.
        HttpUtils.getPackageList(phoneNumber, provinceNumber, cityNumber, gradeNumber,
                prepareCategory, "", this, new DefaultObserver<Response<PackageListEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<PackageListEntity> response) {
                        // Each level is null-checked before it is read. An empty or missing list
                        // keeps the previous packageEntity, so when no offer was ever chosen,
                        // submitOrder stops at its offer check.
                        if (response.getResult() != null
                                && response.getResult().getProdOfferInfo() != null
                                && response.getResult().getProdOfferInfo().getProdOfferList() != null
                                && response.getResult().getProdOfferInfo().getProdOfferList().size() != 0) {
                            // The first offer becomes the default selection. packageMoney is set
                            // before tvPackageMoney changes, so the watcher computes with the new
                            // price.
                            packageEntity = response.getResult().getProdOfferInfo().getProdOfferList().get(0);
                            packageMoney = Double.valueOf(packageEntity.getOfferAmount());
                            response.getResult().getProdOfferInfo().getProdOfferList().get(0).setSelect(true);
                            packageExplainAdapter.setNewData(packageEntity.getProdRemarkList());
                            tvPackageMoney.setText(response.getResult().getProdOfferInfo().getProdOfferList().get(0).getOfferAmount());
                            packageAdapter.setNewData(response.getResult().getProdOfferInfo().getProdOfferList());
                        } else {
                            ToastUtils.showShortToast(OpenCardOCRActivity.this, "暂无套餐");
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<PackageListEntity> response, String resultCode, String resultMsg) {
                        ToastUtils.showShortToast(OpenCardOCRActivity.this, "列表获取失败!请稍后再试!");
                    }
                });
    }

    /**
     * 获取号卡费用信息
     */
    private void getPhoneNumberExpensesInfo() {
        // The prestore and number fees are written to their fields before their views, so the
        // watcher on tvPrestoreMoney2 already sees the new prestoreMoney.
        HttpUtils.getPhoneNumberExpensesInfo(phoneNumberEntity.getPhoneNumber(), "", this, new DefaultObserver<Response<PhoneNumberExpensesInfoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PhoneNumberExpensesInfoEntity> response) {
                prestoreMoney = response.getResult().getPreFee();
                phoneNumberMoney = response.getResult().getSellFee();

                tvPhoneNumberFee1.setText(StringUtils.double2String(phoneNumberMoney) + "元");
                tvPhoneNumberFee2.setText(StringUtils.double2String(phoneNumberMoney));
                tvPrestoreMoney1.setText(StringUtils.double2String(prestoreMoney) + "元");
                tvPrestoreMoney2.setText(StringUtils.double2String(prestoreMoney));

                //查看该卡有无积分
                if ("A".equals(response.getResult().getExchangeFlag()) && prestoreMoney > 0) {
                    // Integral credit is taken only when the exchange flag equals "A" and there is
                    // a positive prestore to offset. Otherwise it is zero and the checkbox is
                    // hidden.
                    integralToMoney = response.getResult().getCanPreFee();
                } else {
                    integralToMoney = 0;
                }
                if (integralToMoney == 0) {
                    cbIntegralToCost.setVisibility(View.GONE);
                    tvIntegralToMoney.setText("0");
                } else {
                    cbIntegralToCost.setVisibility(View.VISIBLE);
                    tvIntegralToMoney.setText(StringUtils.double2String(integralToMoney));
                }
                // An explicit recalculation is needed because integralToMoney changes after the
                // prestore view has already fired its watcher.
                computationalCosts();
            }

            @Override
            public void onRequestResultFail(Response<PhoneNumberExpensesInfoEntity> response, String resultCode, String resultMsg) {
                ToastUtils.showShortToast(OpenCardOCRActivity.this, "号码信息获取失败!请稍后再试!");
            }
        });
    }

    /**
     * 获取营业厅销售品金额
     */
    private void getPrepayNumberInfo() {
        // Reset before the request, so a failed call, whose callbacks do nothing, leaves 0 rather
        // than an amount from an earlier number.
        prepayMoney = 0.00;
        HttpUtils.getPrepayNumberInfo(phoneNumberEntity.getPhoneNumber(), "", this, new DefaultObserver<Response<PrepayNumberInfoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PrepayNumberInfoEntity> response) {
                // The nested prepay info is preferred, and the top-level prepay is used when it is
                // absent. Either value must parse as a number.
                if (response.getResult().getPrepayNumberInfo() != null) {
                    prepayMoney = Double.valueOf(response.getResult().getPrepayNumberInfo().getPrepay());
                } else {
                    prepayMoney = Double.valueOf(response.getResult().getPrepay());
                }
                // Setting this view triggers the watcher, which subtracts prepayMoney from the
                // total.
                tvPrepayMoney.setText(StringUtils.double2String(prepayMoney));
                //营业厅 的下单id(如果有)
                yytOrderId = response.getResult().getYytOrderId();
            }

            @Override
            public void onRequestResultFail(Response<PrepayNumberInfoEntity> response, String resultCode, String resultMsg) {

            }

            @Override
            public void onFail(Response<PrepayNumberInfoEntity> response) {

            }
        });
    }


    /**
     * 校验身份证日期是否在有效期内(已过期或30天内过期需重新上传)
     *
     * @param uri    图片路径
     * @param url    图片地址
     * @param entity 证件识别结果
     */
    private void verificationIDCardDate(Uri uri, String url, OCRIDCardEntity entity) {
        try {
            // The validity text is split on "-" and its second part is parsed as yyyy.MM.dd, so
            // text of the form start-end yields end. Text without "-", or in another format,
            // throws and lands in the catch below.
            String idCardDate = entity.getOcrResult().getValidDate().split("-")[1];
            long idCardMillis = new SimpleDateFormat("yyyy.MM.dd").parse(idCardDate).getTime();
            long nowMillis = DateUtils.getLongDate();

            // There are three outcomes: already expired, expiring within 30 days, or accepted.
            // Thirty days is 30 × 86,400,000 = 2,592,000,000 ms, and the 60L makes the product a
            // long so it cannot overflow int. The first two outcomes only show a dialog and leave
            // validDate and the back photo URL unchanged.
            if (nowMillis >= idCardMillis) {
                //当前时间大于身份证到期时间 已过期
                DialogUtils.selectDialog(OpenCardOCRActivity.this,
                        "身份证已过期,需重新上传",
                        17,
                        "确定",
                        false,
                        false,
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        });
            } else if ((nowMillis + 60L * 60 * 24 * 30 * 1000) >= idCardMillis) {
                //当前时间+30天 即将过期
                DialogUtils.selectDialog(OpenCardOCRActivity.this,
                        "身份证即将过期,请补办后再办理号码,需重新上传",
                        17,
                        "确定",
                        false,
                        false,
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        });
            } else {
                //未过期
                validDate = entity.getOcrResult().getValidDate();
                llOCRBackParent.setVisibility(View.VISIBLE);
                tvOCRBackResult.setText("已通过");
                tvOCRBackTerm.setText(validDate);
                // ImageView ignores setImageURI with the URI it already shows. Clearing it first
                // makes a re-upload that reuses the same file path reload the picture.
                ivIDCardPhoto2.setImageURI(null);
                ivIDCardPhoto2.setImageURI(uri);
                ivIDCardPhoto2Url = url;
                ToastUtils.showShortToast(this, "上传成功");
            }
        } catch (Exception e) {
            // Any parsing failure is treated like an accepted date: the raw validity text is
            // stored and the back photo counts as uploaded.
            e.printStackTrace();
            validDate = entity.getOcrResult().getValidDate();
            llOCRBackParent.setVisibility(View.VISIBLE);
            tvOCRBackResult.setText("已通过");
            tvOCRBackTerm.setText(validDate);
            ivIDCardPhoto2.setImageURI(null);
            ivIDCardPhoto2.setImageURI(uri);
            ivIDCardPhoto2Url = url;
            ToastUtils.showShortToast(this, "上传成功");
        }
    }

    /**
     * 校验身份证日期是否在有效期内(已过期或30天内过期需重新上传)
     *
     * @param bitmap 图片详情
     * @param url    图片地址
     * @param entity 证件识别结果
     */
    private void verificationIDCardDate(Bitmap bitmap, String url, OCRIDCardEntity entity) {
        // Bitmap variant of the same check. On acceptance it also disables the back slot, so the
        // photo cannot be retaken.
        try {
            String idCardDate = entity.getOcrResult().getValidDate().split("-")[1];
            long idCardMillis = new SimpleDateFormat("yyyy.MM.dd").parse(idCardDate).getTime();
            long nowMillis = DateUtils.getLongDate();

            if (nowMillis >= idCardMillis) {
                //当前时间大于身份证到期时间 已过期
                DialogUtils.selectDialog(OpenCardOCRActivity.this,
                        "身份证已过期,需重新上传",
                        17,
                        "确定",
                        false,
                        false,
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        });
            } else if ((nowMillis + 60L * 60 * 24 * 30 * 1000) >= idCardMillis) {
                //当前时间+30天 即将过期
                DialogUtils.selectDialog(OpenCardOCRActivity.this,
                        "身份证即将过期,请补办后再办理号码,需重新上传",
                        17,
                        "确定",
                        false,
                        false,
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                DialogUtils.dismissSelectDialog();
                            }
                        });
            } else {
                //未过期
                validDate = entity.getOcrResult().getValidDate();
                llOCRBackParent.setVisibility(View.VISIBLE);
                tvOCRBackResult.setText("已通过");
                tvOCRBackTerm.setText(validDate);
                ivIDCardPhoto2.setImageBitmap(bitmap);
                ivIDCardPhoto2Url = url;
                ivIDCardPhoto2.setEnabled(false);
                ToastUtils.showShortToast(this, "上传成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            validDate = entity.getOcrResult().getValidDate();
            llOCRBackParent.setVisibility(View.VISIBLE);
            tvOCRBackResult.setText("已通过");
            tvOCRBackTerm.setText(validDate);
            ivIDCardPhoto2.setImageBitmap(bitmap);
            ivIDCardPhoto2Url = url;
            ivIDCardPhoto2.setEnabled(false);
            ToastUtils.showShortToast(this, "上传成功");
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Only the offer is checked here. The ID, photo, comparison and delivery checks happen in
        // the submit methods.
        if (packageEntity == null) {
            ToastUtils.showShortToast(this, "请选择套餐");
            return;
        }
        // The checked card-mode button chooses the path, and the physical-card path goes through
        // the SIM occupy call first. The integral amount sent is min(integral, prestore); for
        // example, integral 80 and prestore 50 sends 50.
        if (rbCashCard.isChecked()) {
            //实体卡开卡(需要校验ICCID是否存在)
            submitSIMOccupy(
                    userName,
                    userSex,
                    userIdCard,
                    userSite,
                    ivIDCardPhoto1Url,
                    ivIDCardPhoto2Url,
                    ivIDCardPhoto3Url,
                    ivIDCardPhoto4Url,
                    phoneNumberEntity.getPhoneNumber(),
                    phoneNumberEntity.getProvinceNumber(),
                    phoneNumberEntity.getCityNumber(),
                    packageEntity.getProdOfferName(),
                    packageEntity.getId(),
                    packageEntity.getOfferAmount(),
                    phoneNumberEntity.getMinConsume(),
                    prestoreMoney + "",
                    phoneNumberMoney + "",
                    firstMoney + "",
                    allMoney + "",
                    needMoney + "",
                    cbIntegralToCost.isChecked(),
                    (integralToMoney >= prestoreMoney ? prestoreMoney : integralToMoney) + "",
                    etICCID.getText().toString().trim());
        } else {
            //白卡开卡 省略了ICCID判断并且需要多传服务商ID/收件人姓名/收件人手机号/收件地址
            submitWhiteCardOpenCardOrder(
                    userName,
                    userSex,
                    userIdCard,
                    userSite,
                    ivIDCardPhoto1Url,
                    ivIDCardPhoto2Url,
                    ivIDCardPhoto3Url,
                    ivIDCardPhoto4Url,
                    phoneNumberEntity.getPhoneNumber(),
                    phoneNumberEntity.getProvinceNumber(),
                    phoneNumberEntity.getCityNumber(),
                    packageEntity.getProdOfferName(),
                    packageEntity.getId(),
                    packageEntity.getOfferAmount(),
                    phoneNumberEntity.getMinConsume(),
                    prestoreMoney + "",
                    phoneNumberMoney + "",
                    firstMoney + "",
                    allMoney + "",
                    needMoney + "",
                    cbIntegralToCost.isChecked(),
                    (integralToMoney >= prestoreMoney ? prestoreMoney : integralToMoney) + "",
                    serviceProviderID,
                    consigneeName,
                    consigneePhoneNumber,
                    consigneeSite);
        }
    }

    /**
     * 获取提示语
     *
     * @param phoneNumber 号码
     * @param money 金额
     * @param orderCode 订单编号
     */
    private void getHintDialogContent(String phoneNumber, String money, String orderCode) {
        // Fetches the notice for a fixed message key. The flow always ends at the pay dialog,
        // either directly or after the notice is confirmed, unless the notice is cancelled.
        HttpUtils.getMessageCenterDate("J", this, new DefaultObserver<Response<MessageCenterEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<MessageCenterEntity> response) {
                // The notice is used only when the first news item has a non-empty title.
                // Otherwise the pay dialog opens directly.
                if (response.getResult() != null) {
                    if (response.getResult().getNewsList() != null
                            && response.getResult().getNewsList().size() != 0
                            && !TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname())) {
                        showHintDialog(phoneNumber, money, orderCode, response.getResult().getNewsList().get(0).getRname());
                    } else {
                        showPayDialog(phoneNumber, money, orderCode);
                    }
                } else {
                    showPayDialog(phoneNumber, money, orderCode);
                }
            }

            // A failed notice request still opens the pay dialog, so the order can be paid.
            @Override
            public void onRequestResultFail(Response<MessageCenterEntity> response, String resultCode, String resultMsg) {
                //防止网絡问题不展示付款弹窗
                showPayDialog(phoneNumber, money, orderCode);
            }
        });
    }

    /**
     * 显示提示语弹窗
     *
     * @param phoneNumber 号码
     * @param money 金额
     * @param orderCode 订单编号
     * @param message 提示语
     */
    private void showHintDialog(String phoneNumber, String money, String orderCode, String message) {
        // Cancel closes the notice without opening payment. Confirm closes it and then opens the
        // pay dialog.
        DialogUtils.selectDialog(this, message, 17, "取消", "确定", false, false,
                new OnBtnClickL() {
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
     * 显示支付弹窗
     *
     * @param phoneNumber 号码
     * @param money 金额
     * @param orderCode 订单编号
     */
    private void showPayDialog(String phoneNumber, String money, String orderCode) {
        // All pay details travel in the fragment's argument bundle. PAY_TYPE takes a fixed value
        // for this screen.
        Bundle bundle = new Bundle();
        bundle.putInt("PAY_TYPE", 3);
        bundle.putString("PAY_phoneNumber", phoneNumber);
        bundle.putString("PAY_money", money);
        bundle.putString("PAY_orderCode", orderCode);
        bundle.putBoolean("PAY_hide_QRCode", false);

        // True while fewer than three comparisons have failed, whatever isContrastSucceed holds.
        bundle.putBoolean("PAY_OCR_SUCCEED", ocrFailCount < 3);

        payDialog = new PayDialog();
        payDialog.setArguments(bundle);
        payDialog.show(getSupportFragmentManager(), "PayDialog");
    }


    /**
     * 调用接口判断SIM卡并占用资源
     *
     * @param userName                     用户姓名
     * @param userSex                      用户性别
     * @param userIdCard                   用户身份证
     * @param userSite                     用户地址
     * @param ivIDCardPhoto1Url            用户身份证正面照(OCR识别)
     * @param ivIDCardPhoto2Url            用户身份证背面照(OCR识别)
     * @param ivIDCardPhoto3Url            用户手持SIM卡
     * @param ivIDCardPhoto4Url            证件正面与SIM有数字面合照
     * @param number                       选择的号码
     * @param provinceNumber               省份编号
     * @param cityNumber                   地级市编号
     * @param packageNumber                套餐名
     * @param packageID                    套餐ID
     * @param packageAllMoney              套餐金额
     * @param packageLowMoney              套餐入网最低消费
     * @param packagePrestoreMoney         预存
     * @param packageOpenCardMoney         号卡基本费用
     * @param preferentialAllMoney         首次交费
     * @param preferentialReceivablesMoney 总金额
     * @param newPeopleGift                实际金额
     * @param cbIntegralToCost             是否使用积分转抵用额
     * @param integralToMoney              积分可抵用金额
     * @param ICCID                        SIM卡ICCID
     */
    private void submitSIMOccupy(String userName, String userSex, String userIdCard,
                                 String userSite, String ivIDCardPhoto1Url, String ivIDCardPhoto2Url,
                                 String ivIDCardPhoto3Url, String ivIDCardPhoto4Url, String number,
                                 String provinceNumber, String cityNumber, String packageNumber, String packageID,
                                 String packageAllMoney, String packageLowMoney, String packagePrestoreMoney,
                                 String packageOpenCardMoney, String preferentialAllMoney, String preferentialReceivablesMoney,
                                 String newPeopleGift, boolean cbIntegralToCost, String integralToMoney, String ICCID) {
        // The checks stop at the first failure and show one toast. The comparison check passes
        // either after a successful comparison or once three attempts have failed; for example, 3
        // failures with no success still let the order proceed. The ICCID is checked last, and
        // only on this path.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userIdCard) || TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(this, "请上传身份证正面");
        } else if (TextUtils.isEmpty(validDate) || TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(this, "请上传身份证背面");
        } else if (TextUtils.isEmpty(ivIDCardPhoto4Url)) {
            ToastUtils.showShortToast(this, "请上传身份证与ICCID合照");
        } else if (ocrFailCount < 3 && !isContrastSucceed) {
            ToastUtils.showShortToast(this, "请进行人证识别");
        } else if (TextUtils.isEmpty(ivIDCardPhoto4Url)) {
            ToastUtils.showShortToast(this, "请上传证件正面与SIM卡有数字面合照");
        } else if (TextUtils.isEmpty(ivIDCardPhoto3Url)) {
            ToastUtils.showShortToast(this, "请上传用户手持SIM卡合照");
        } else if (TextUtils.isEmpty(ICCID)) {
            ToastUtils.showShortToast(this, "请输入ICCID");
        } else {
            // The SIM is reserved by ICCID first. Only a successful reservation submits the order.
            HttpUtils.submitSIMOccupy(ICCID, this, new DefaultObserver<Response<SIMOccupyEntity>>(this) {
                @Override
                public void onRequestResultSuccess(Response<SIMOccupyEntity> response) {
                    //提交开卡订单
                    submitCashCardOpenCardOrder(userName, userSex, userIdCard,
                            userSite, ivIDCardPhoto1Url, ivIDCardPhoto2Url,
                            ivIDCardPhoto3Url, ivIDCardPhoto4Url, number,
                            provinceNumber, cityNumber, packageNumber, packageID,
                            packageAllMoney, packageLowMoney, packagePrestoreMoney,
                            packageOpenCardMoney, preferentialAllMoney, preferentialReceivablesMoney,
                            newPeopleGift, cbIntegralToCost, integralToMoney, ICCID);
                }

                @Override
                public void onRequestResultFail(Response<SIMOccupyEntity> response, String resultCode, String resultMsg) {

                }
            });
        }
    }

    /**
     * 实体卡开卡提交订单
     *
     * @param userName              用户姓名
     * @param userSex               用户性别
     * @param userIdCard            用户身份证
     * @param userSite              用户地址
     * @param ivIDCardPhoto1Url     用户身份证正面照(OCR识别)
     * @param ivIDCardPhoto2Url     用户身份证背面照(OCR识别)
     * @param ivIDCardPhoto3Url     用户手持SIM卡
     * @param ivIDCardPhoto4Url     证件正面与SIM有数字面合照
     * @param number                选择的号码
     * @param provinceNumber        省份编号
     * @param cityNumber            地级市编号
     * @param packageNumber         套餐名
     * @param packageId             套餐ID
     * @param packagePrice          套餐金额
     * @param packageLowPrice       套餐入网最低消费
     * @param packageBalancePrice   套餐预存
     * @param packageMCardPrice     号卡标准费用
     * @param packageOtherPrice     首次交费
     * @param preferentialFirstFees 总金额
     * @param preferentialAllPrice  实际金额
     * @param isUseIntegral         是否使用积分转抵用额
     * @param clearingForm          使用的积分转抵用金额
     * @param ICCID                 SIM卡ICCID
     */
    private void submitCashCardOpenCardOrder(String userName, String userSex, String userIdCard,
                                             String userSite, String ivIDCardPhoto1Url, String ivIDCardPhoto2Url,
                                             String ivIDCardPhoto3Url, String ivIDCardPhoto4Url, String number,
                                             String provinceNumber, String cityNumber, String packageNumber, String packageId,
                                             String packagePrice, String packageLowPrice, String packageBalancePrice,
                                             String packageMCardPrice, String packageOtherPrice, String preferentialFirstFees,
                                             String preferentialAllPrice, boolean isUseIntegral, String clearingForm,
                                             String ICCID) {
        // Repeats the checks from submitSIMOccupy, because this method gets its values as
        // parameters and runs only after the asynchronous occupy call returns.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userIdCard) || TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(this, "请上传身份证正面");
        } else if (TextUtils.isEmpty(validDate) || TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(this, "请上传身份证背面");
        } else if (TextUtils.isEmpty(ivIDCardPhoto4Url)) {
            ToastUtils.showShortToast(this, "请上传身份证与ICCID合照");
        } else if (ocrFailCount < 3 && !isContrastSucceed) {
            ToastUtils.showShortToast(this, "请进行人证识别");
        } else if (TextUtils.isEmpty(ivIDCardPhoto4Url)) {
            ToastUtils.showShortToast(this, "请上传证件正面与SIM卡有数字面合照");
        } else if (TextUtils.isEmpty(ivIDCardPhoto3Url)) {
            ToastUtils.showShortToast(this, "请上传用户手持SIM卡合照");
        } else {
            // The first argument is "0" once three comparisons have failed and "3" otherwise. The
            // prepay amount comes from the field rather than the parameters, and the blank-card
            // fields are sent empty with the physical-card flag set to true.
            HttpUtils.submitOpenCardOrder(ocrFailCount >= 3 ? "0" : "3",
                    userName,
                    userSex,
                    userIdCard,
                    userSite,
                    ivIDCardPhoto1Url,
                    ivIDCardPhoto2Url,
                    ivIDCardPhoto3Url,
                    ivIDCardPhoto4Url,
                    ocrImage1,
                    number,
                    provinceNumber,
                    cityNumber,
                    packageNumber,
                    packageId,
                    packagePrice,
                    packageLowPrice,
                    packageBalancePrice,
                    packageMCardPrice,
                    packageOtherPrice,
                    prepayMoney + "",
                    preferentialFirstFees,
                    preferentialAllPrice,
                    isUseIntegral,
                    clearingForm,
                    true,
                    ICCID,
                    "",
                    "",
                    "",
                    "",
                    yytOrderId,
                    OpenCardOCRActivity.this,
                    new DefaultObserver<Response<OpenCardOrderEntity>>(this) {
                        @Override
                        public void onRequestResultSuccess(Response<OpenCardOrderEntity> response) {
                            // The order fee and order ID from the response, not the locally
                            // computed totals, are passed on to the notice and pay dialogs.
                            getHintDialogContent(number, "" + response.getResult().getOrderFee(), "" + response.getResult().getYytOrderId());
                        }

                        @Override
                        public void onRequestResultFail(Response<OpenCardOrderEntity> response, String resultCode, String resultMsg) {

                        }
                    });
        }
    }

    /**
     * 白卡开卡提交订单
     *
     * @param userName              用户姓名
     * @param userSex               用户性别
     * @param userIdCard            用户身份证
     * @param userSite              用户地址
     * @param ivIDCardPhoto1Url     用户身份证正面照(OCR识别)
     * @param ivIDCardPhoto2Url     用户身份证背面照(OCR识别)
     * @param ivIDCardPhoto3Url     用户手持SIM卡
     * @param ivIDCardPhoto4Url     证件正面与SIM有数字面合照
     * @param number                选择的号码
     * @param provinceNumber        省份编号
     * @param cityNumber            地级市编号
     * @param packageNumber         套餐名
     * @param packageId             套餐ID
     * @param packagePrice          套餐金额
     * @param packageLowPrice       套餐入网最低消费
     * @param packageBalancePrice   套餐预存
     * @param packageMCardPrice     号卡标准费用
     * @param packageOtherPrice     首次交费
     * @param preferentialFirstFees 总金额
     * @param preferentialAllPrice  实际金额
     * @param isUseIntegral         是否使用积分转抵用额
     * @param clearingForm          使用的积分转抵用金额
     * @param serviceProviderID     服务商ID
     * @param consigneeName         收货人姓名
     * @param consigneePhoneNumber  收货人电话
     * @param consigneeSite         收货地址
     */
    private void submitWhiteCardOpenCardOrder(String userName, String userSex, String userIdCard,
                                              String userSite, String ivIDCardPhoto1Url, String ivIDCardPhoto2Url,
                                              String ivIDCardPhoto3Url, String ivIDCardPhoto4Url, String number,
                                              String provinceNumber, String cityNumber, String packageNumber, String packageId,
                                              String packagePrice, String packageLowPrice, String packageBalancePrice,
                                              String packageMCardPrice, String packageOtherPrice, String preferentialFirstFees,
                                              String preferentialAllPrice, boolean isUseIntegral, String clearingForm,
                                              String serviceProviderID, String consigneeName, String consigneePhoneNumber,
                                              String consigneeSite) {
        // Runs the same identity and photo checks as the physical-card path, then the delivery
        // checks. The phone number must be non-empty and also pass VerifyUtils.isPhoneNumber.
        // These toasts use the long duration.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userIdCard) || TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(this, "请上传身份证正面");
        } else if (TextUtils.isEmpty(validDate) || TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(this, "请上传身份证背面");
        } else if (TextUtils.isEmpty(ivIDCardPhoto4Url)) {
            ToastUtils.showShortToast(this, "请上传身份证与ICCID合照");
        } else if (ocrFailCount < 3 && !isContrastSucceed) {
            ToastUtils.showShortToast(this, "请进行人证识别");
        } else if (TextUtils.isEmpty(ivIDCardPhoto4Url)) {
            ToastUtils.showShortToast(this, "请上传证件正面与SIM卡有数字面合照");
        } else if (TextUtils.isEmpty(ivIDCardPhoto3Url)) {
            ToastUtils.showShortToast(this, "请上传用户手持SIM卡合照");
        } else if (TextUtils.isEmpty(serviceProviderID)) {
            ToastUtils.showLongToast(this, "请选择服务商");
        } else if (TextUtils.isEmpty(consigneeName)) {
            ToastUtils.showLongToast(this, "收件人姓名不能为空");
        } else if (TextUtils.isEmpty(consigneePhoneNumber)) {
            ToastUtils.showLongToast(this, "收件人手机号不能为空");
        } else if (!VerifyUtils.isPhoneNumber(consigneePhoneNumber)) {
            ToastUtils.showLongToast(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(consigneeSite)) {
            ToastUtils.showLongToast(this, "请输入收货地址");
        } else {
            // Sends the same request as the physical-card path, but with the card flag false, an
            // empty ICCID and the four delivery values filled in.
            HttpUtils.submitOpenCardOrder(ocrFailCount >= 3 ? "0" : "3",
                    userName,
                    userSex,
                    userIdCard,
                    userSite,
                    ivIDCardPhoto1Url,
                    ivIDCardPhoto2Url,
                    ivIDCardPhoto3Url,
                    ivIDCardPhoto4Url,
                    ocrImage1,
                    number,
                    provinceNumber,
                    cityNumber,
                    packageNumber,
                    packageId,
                    packagePrice,
                    packageLowPrice,
                    packageBalancePrice,
                    packageMCardPrice,
                    packageOtherPrice,
                    prepayMoney + "",
                    preferentialFirstFees,
                    preferentialAllPrice,
                    isUseIntegral,
                    clearingForm,
                    false,
                    "",
                    serviceProviderID,
                    consigneeName,
                    consigneePhoneNumber,
                    consigneeSite,
                    yytOrderId,
                    OpenCardOCRActivity.this,
                    new DefaultObserver<Response<OpenCardOrderEntity>>(this) {
                        @Override
                        public void onRequestResultSuccess(Response<OpenCardOrderEntity> response) {
                            getHintDialogContent(number, "" + response.getResult().getOrderFee(), "" + response.getResult().getYytOrderId());
                        }

                        @Override
                        public void onRequestResultFail(Response<OpenCardOrderEntity> response, String resultCode, String resultMsg) {

                        }
                    });
        }
    }

    /**
     * 获取web页面地址
     *
     * @param webURL 网页的标记id
     */
    private void getWebURL(String webURL) {
        // Resolves a page key to either a URL or inline content and opens WebActivity with it.
        HttpUtils.getWebURL(webURL, this, new DefaultObserver<Response<WebURLEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                // A missing result or an empty list ends silently. Only the first news item is
                // used.
                if (response.getResult() == null) {
                    return;
                }
                if (response.getResult().getNewsList().size() == 0) {
                    return;
                }
                // When the show type equals "A", the item's URL is passed on; otherwise its
                // contents are passed. An empty URL or empty contents stops the method without
                // feedback.
                if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {
                    if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) {
                        return;
                    }
                    // Posted as sticky before WebActivity starts, so the event stays available
                    // after the post. A missing title becomes an empty string.
                    EventBus.getDefault().postSticky(new ToWebEntity(
                            TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                            response.getResult().getNewsList().get(0).getToUrl(),
                            true, ""));
                    startActivity(new Intent(OpenCardOCRActivity.this, WebActivity.class));
                } else {
                    if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                        return;
                    }
                    EventBus.getDefault().postSticky(new ToWebEntity(
                            TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                            "",
                            false, response.getResult().getNewsList().get(0).getContents()));
                    startActivity(new Intent(OpenCardOCRActivity.this, WebActivity.class));
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String resultCode, String resultMsg) {
                ToastUtils.showShortToast(OpenCardOCRActivity.this, "页面加载失败!请稍后再试!");
            }
        });
    }

    /*--------------------------- 网络请求 End -----------------------------*/
}
