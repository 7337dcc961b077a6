/*
 * Drives the card-opening screen. The customer's identity comes from a card-reader dialog or a
 * manual-entry dialog, three photos are uploaded, a package is chosen, and the fees are recomputed
 * whenever the package, prestore or points choice changes. A sticky phone-number event starts the
 * data flow by loading the package list and the number's fees. computationalCosts combines
 * packageMoney, prestoreMoney, phoneNumberMoney and integralToMoney into the labels and into the
 * values later sent with the order. Submission branches on the radio choice: cash opening first
 * occupies the SIM by ICCID and then submits, while white-card opening checks shipping details and
 * submits directly; a created order leads through an optional hint dialog to the pay dialog.
 */
package com.miviza.module.open_car;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.miviza.dialog.IDCardReadDialog;
import com.miviza.dialog.PayDialog;
import com.miviza.dialog.UserInfoDialog;
import com.miviza.dialog.WhiteCardDialog;
import com.miviza.entity.MessageCenterEntity;
import com.miviza.entity.OpenCardOrderEntity;
import com.miviza.entity.PackageListEntity;
import com.miviza.entity.PhoneNumberExpensesInfoEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.SIMOccupyEntity;
import com.miviza.entity.UploadPhotoEntity;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToICCIDSearchEntity;
import com.miviza.eventbusEntity.ToStringMoreEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.eventbusEntity.ToWhiteCardEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;
import com.miviza.utils.photo.CutPhotoListener;
import com.miviza.utils.photo.PhotoUtils;
import com.miviza.view.CommonToolbar;
import com.renletro.icardreader.model.IdentityCardZ;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 营业厅开户的主页
 */
@Deprecated
public class OpenCardActivity extends BaseActivity {


    //-------------------身份证-----------------

    //如果返回是真，那么就是要输入身份证按钮“”
    private boolean isShowImportBtn;
    //如果识别身份证或输入信息成功的话，那么返回正确信息
    private IdentityCardZ cardData;
    /**
     * True after the manual-entry dialog confirms and false after a card read. Its value at submit
     * time is the first argument of submitOpenCardOrder in both opening modes.
     */
    private boolean isImportUserInfo;

    /**
     * These four values are filled by whichever identity source ran last, the card reader or the
     * manual-entry dialog, and are sent with the order. userSex is set to an empty string on
     * manual entry, so only a card read supplies it.
     */
    private String userName;//姓名
    private String userSex;//性别
    private String userSite;//地址
    private String userIdCard;//身份证号
    /**
     * A new dialog is created and stored here on every tap of the manual-entry button.
     */
    private UserInfoDialog userInfoDialogFragment;

    //-------------------personalCard---------------------

    @BindView(R.id.tvReadIDCard)
    TextView tvReadIDCard;
    @BindView(R.id.ivIDCardPhoto1)
    ImageView ivIDCardPhoto1;
    @BindView(R.id.ivIDCardPhoto2)
    ImageView ivIDCardPhoto2;
    @BindView(R.id.ivIDCardPhoto3)
    ImageView ivIDCardPhoto3;
    @BindView(R.id.btnInputIDCard)
    Button btnInputIDCard;//输入信息按钮

    /**
     * Server URLs returned by the photo upload and filled by uploadedSavePhoto according to the
     * slot. Each of the three must be non-empty before either submit path sends an order;
     * otherwise a toast names the first missing photo and nothing is sent.
     */
    private String ivIDCardPhoto1Url;
    private String ivIDCardPhoto2Url;
    private String ivIDCardPhoto3Url;
    /**
     * Set to 1, 2 or 3 by the tapped photo slot before the camera permission request, so that the
     * later upload result can be routed to that slot.
     */
    private int uploadPhotoSign;//上传图片标志

    @BindView(R.id.btnReadIDCard)
    Button btnReadIDCard;//读取身份证按钮

    /**
     * Wires the screen once views are bound. The toolbar back button finishes the activity, the
     * protocol checkbox gates the submit button, the two package lists get their adapters, and
     * watchers on the fee labels start recomputing totals. No network request starts here; package
     * and fee data arrive only after the sticky phone-number event reaches getInfo.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

        new CommonToolbar(this).setTitleText("营业厅开卡界面")
                .setLeftPicture(R.drawable.toolbar_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                 }
        });

        initListener();
        initPackageExplainAdapter();
        initPackageAdapter();
        setTextViewChangeListener();
    }

    @Override
    public Object getLayoutID() {
        return R.layout.activity_open_card;
    }

    //把状态栏设置为白色
    @Override
    protected int setStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
        // setSystemUiVisibility replaces the whole flag set, so any other system UI flags set on
        // the decor view earlier are cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering delivers any sticky PhoneNumberListBean already posted straight to getInfo
        // on the main thread; that is how the chosen number reaches this screen. The unregister in
        // onDestroy stops later events from reaching a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the visibility of the manual-entry button and isShowImportBtn
        // are refreshed from the server each time the screen comes back to the front.
        isShowButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private Uri imageUri;
    private final int MY_PHOTO=101;
    private final int MY_EDIT_PHOTO=102;

    //----------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to PhotoUtils with a listener. When it reports a finished image
        // through complete, that Uri is uploaded with module 2. The target slot is decided from
        // uploadPhotoSign, not from the request code.
        PhotoUtils.getInstance().handleActivityResult(this, requestCode, resultCode, data, new CutPhotoListener() {

            @Override
            public void complete(Uri imageUri, File imageFile) {
                uploadPhoto(2, imageUri);
            }
        });
    }



    /*—————————————附录类—————————————*/

    private OpenCardPackageAdapter packageAdapter;//套餐
    /**
     * Shows the remark list of the selected package. It starts empty and is replaced through
     * setNewData whenever the selection changes.
     */
    private PackageExplainAdapter packageExplainAdapter;//套餐副标题与套餐说明
    private PayDialog payDialog;


    /*—————————————登录层—————————————*/

    //人民币小写
    @BindView(R.id.tvNeedPay)
    TextView tvNeedMoney;
    //人民币大写
    @BindView(R.id.tvAllPay)
    TextView tvAllMoney;
    @BindView(R.id.cbProtocol)
    CheckBox cbProtocol;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * One handler serves every clickable view on the screen by switching on the view id. Views not
     * listed in the annotation never reach it, so the default branch does nothing.
     */
    @OnClick({R.id.btnInputIDCard, R.id.ivIDCardPhoto1, R.id.ivIDCardPhoto2, R.id.ivIDCardPhoto3, R.id.btnReadIDCard,
            R.id.btnSubmit, R.id.btnICCIDSearch,R.id.rlWhiteCard, R.id.rbCashCard, R.id.rbWhiteCard,R.id.tvProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnICCIDSearch:
                // The sticky event carries the typed ICCID and the chosen number's province and
                // city. It is posted before the dialog is shown, and a sticky event stays
                // available to a subscriber that registers later. It needs phoneNumberEntity,
                // which only getInfo sets. The ICCID picked in the dialog is written back into
                // etICCID, the value the cash submit path reads.
                EventBus.getDefault().postSticky(new ToICCIDSearchEntity("", etICCID.getText().toString().trim(), phoneNumberEntity.getProvinceNumber(), phoneNumberEntity.getCityNumber()));
                ICCIDSearchDialog iccidSearchDialog = new ICCIDSearchDialog();
                iccidSearchDialog.show(getSupportFragmentManager(), "ICCIDSearchDialogFragment");
                iccidSearchDialog.setOnClickItemListener(new ICCIDSearchDialog.OnClickItemListener() {
                    @Override
                    public void OnClick(String ICCID) {
                        etICCID.setText(ICCID);
                    }
                });
                break;
            case R.id.btnInputIDCard:
                //右边的输入姓名等信息按钮
                EventBus.getDefault().postSticky(new ToStringMoreEntity(userName, userSite, userIdCard));
                // The current name, address and ID number are posted as a sticky event for the
                // dialog just before it is created. On confirm, the three values overwrite the
                // fields, isImportUserInfo becomes true and userSex is blanked, because this
                // dialog supplies no sex.
                userInfoDialogFragment = new UserInfoDialog();
                userInfoDialogFragment.show(getSupportFragmentManager(), "getFragmentManager");
                userInfoDialogFragment.setOnClickConfirmListener(new UserInfoDialog.OnClickConfirmListener() {
                    @Override
                    public void ClickConfirm(String userName, String userSite, String userIdCard) {

                        isImportUserInfo = true;
                        OpenCardActivity.this.userName = userName;
                        OpenCardActivity.this.userSite = userSite;
                        OpenCardActivity.this.userIdCard = userIdCard;
                        OpenCardActivity.this.userSex = "";
                        tvReadIDCard.setText("姓名:" + userName +
                                "\n身份证号:" + userIdCard +
                                "\n地址:" + userSite);
                    }
                });
                break;

            case R.id.btnReadIDCard:
                //左边的读身份证的按钮
                IDCardReadDialog cardReader= new IDCardReadDialog();
                // The reader dialog is shown through the framework getFragmentManager, while the
                // other dialogs here use getSupportFragmentManager. A successful read overwrites
                // all four identity fields, keeps the full card object in cardData and sets
                // isImportUserInfo to false, so a card read after a manual entry replaces it.
                cardReader.show(getFragmentManager(),"IDCardReadDialog");
                cardReader.setReadResultListener(new IDCardReadDialog.OnReadResultListener() {
                    @Override
                    public void onReadResult(IdentityCardZ data) {
                        isImportUserInfo = false;
                        cardData = data;
                        userName = data.name;
                        userSite = data.address;
                        userIdCard = data.cardNo;
                        userSex = data.sex;
                        tvReadIDCard.setText("姓名:" + data.name +
                                "\n性别:" + data.sex + "       民族:" + data.ethnicity +
                                "\n出生:" + data.birthPrim +
                                "\n地址:" + data.address +
                                "\n有效日期:" + data.periodPrim);

                        ToastUtils.showShortToast(OpenCardActivity.this, "读取成功");
                    }
                });

                break;

            case R.id.btnSubmit:
                //提交按钮
                //根据选择的开卡方式，判断是要调用现金开卡,还是调用白卡开卡
                submitOrder();
                break;

            // Each photo slot only records which slot was tapped and asks for camera and storage
            // permission. The picture itself comes back through onActivityResult and is placed by
            // uploadedSavePhoto.
            case R.id.ivIDCardPhoto1:
                //身份证正面照片
                uploadPhotoSign = 1;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto2:
                //身份证背面照片
                uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto3:
                //开卡环境照片
                uploadPhotoSign = 3;
                applyPhotoPermission();
                break;

            // The visibility checks make repeated taps harmless: choosing cash shows the ICCID
            // section and hides the white-card summary. submitOrder later reads rbCashCard to pick
            // the submit path.
            case R.id.rbCashCard:
                //选择现金开卡
                if (llCashCard.getVisibility() == View.GONE) {
                    llCashCard.setVisibility(View.VISIBLE);
                }
                if (rlWhiteCard.getVisibility() == View.VISIBLE) {
                    rlWhiteCard.setVisibility(View.GONE);
                }

                break;
            case R.id.rbWhiteCard:
                //选择白卡开卡
                if (llCashCard.getVisibility() == View.VISIBLE) llCashCard.setVisibility(View.GONE);

                // Unlike the cash choice, every tap on the white-card radio button opens a fresh
                // shipping dialog, and rlWhiteCard reopens the same dialog with an identical save
                // listener. The saved provider ID and consignee details are the values
                // submitWhiteCardOpenCardOrder checks. Until onSave runs, they keep whatever an
                // earlier save stored, or null.
                if (rlWhiteCard.getVisibility() == View.GONE) rlWhiteCard.setVisibility(View.VISIBLE);
                //填写白卡快递信息的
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

                        OpenCardActivity.this.serviceProviderID = serviceProviderID;
                        OpenCardActivity.this.consigneeName = consigneeName;
                        OpenCardActivity.this.consigneePhoneNumber = consigneePhoneNumber;
                        OpenCardActivity.this.consigneeSite = consigneeSite;
                    }
                });
               break;
            case R.id.rlWhiteCard:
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

                        OpenCardActivity.this.serviceProviderID = serviceProviderID;
                        OpenCardActivity.this.consigneeName = consigneeName;
                        OpenCardActivity.this.consigneePhoneNumber = consigneePhoneNumber;
                        OpenCardActivity.this.consigneeSite = consigneeSite;
                    }
                });
                break;


            case R.id.tvProtocol:
                // The protocol text opens a web page configured on the server under the id passed
                // here. getWebURL decides whether the page is a URL or inline content.
                getWebURL("H2");
                break;

            default:
                break;
        }
    }

    private void initListener() {
        // The submit button follows the protocol checkbox: checking enables it and unchecking
        // disables it. Nothing else in this class changes its enabled state, so before the first
        // toggle it keeps the state the layout gives it.
        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //这个是协议框
                if (isChecked) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
        });
    }

    /*—————————————第二层—选择套餐层—————————————*/

    @BindView(R.id.rvPackageExplain)
    RecyclerView rvPackageExplain;
    @BindView(R.id.rvPackage)
    RecyclerView rvPackage;

    private void initPackageExplainAdapter() {
        // Vertical scrolling is turned off and auto-measure is turned on, so the list measures
        // itself to the height of all its rows instead of scrolling within a fixed height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvPackageExplain.setLayoutManager(linearLayoutManager);
        // Created with null data. Rows appear only when a package is selected, either by default
        // in getPackageList or by a tap on the grid.
        packageExplainAdapter = new PackageExplainAdapter(R.layout.item_package_explain, null);
        rvPackageExplain.setAdapter(packageExplainAdapter);

    }



    private void initPackageAdapter() {
        // A two-column grid built the same way as the remark list: it does no scrolling of its own
        // and is measured to its full content height.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        gridLayoutManager.setAutoMeasureEnabled(true);
        rvPackage.setLayoutManager(gridLayoutManager);
        packageAdapter = new OpenCardPackageAdapter(this, R.layout.item_package, null);
        rvPackage.setAdapter(packageAdapter);

        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps exactly one package marked as selected. The
                // tapped one is then flagged and the whole grid is redrawn.
                for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean s : packageAdapter.getData()) {
                    s.setSelect(false);
                }
                packageEntity = (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean) packageAdapter.getItem(position);
                // Double.valueOf throws NumberFormatException if the offer amount is not numeric.
                packageMoney = Double.valueOf(packageEntity.getOfferAmount());
                // packageEntity and packageMoney are set before this setText because the text
                // change fires the watcher that runs computationalCosts. That run must see the new
                // package, including its high-consumption amount.
                tvPackageMoney.setText(packageEntity.getOfferAmount());
                packageExplainAdapter.setNewData(packageEntity.getProdRemarkList());
                ((PackageListEntity.ProdOfferInfoBean.ProdOfferListBean) packageAdapter.getItem(position)).setSelect(true);
                packageAdapter.notifyDataSetChanged();
            }
        });
    }

    /*—————————————第三层—支付信息层—————————————*/

    @BindView(R.id.tvPrestoreMoney1)
    TextView tvPrestoreMoney1;
    @BindView(R.id.tvPrestoreMoney2)
    TextView tvPrestoreMoney2;
    @BindView(R.id.tvPhoneNumberFee1)
    TextView tvPhoneNumberFee1;
    @BindView(R.id.tvPackageMoney)
    TextView tvPackageMoney;

    @BindView(R.id.tvPhoneNumberFee2)
    TextView tvPhoneNumberFee2;
    @BindView(R.id.tvFirstMoney)
    TextView tvFirstMoney;
    @BindView(R.id.cbIntegralToCost)
    CheckBox cbIntegralToCost;
    @BindView(R.id.tvIntegral)
    TextView tvIntegralToMoney;

    /**
     * All money values start at 0. They are refreshed by getPackageList, package taps and
     * getPhoneNumberExpensesInfo before computationalCosts reads them.
     */
    private double packageMoney = 0;//套餐金额
    private double prestoreMoney = 0;//预存金额
    private double phoneNumberMoney = 0;//号码费用

    private double firstMoney = 0;//首月费用
    /**
     * After computationalCosts, allMoney and needMoney always hold the same value. They feed two
     * separate labels and are sent as two separate order fields.
     */
    private double allMoney = 0;//人民币大写
    private double needMoney = 0;//人民币小写

    /**
     * Points credit for the current number. It is taken from canPreFee only when the exchange flag
     * allows it and prestoreMoney is positive, and is 0 otherwise.
     */
    private double integralToMoney = 0;//积分兑换额

    //该方法把套餐实例和预存款等相加获得套餐最低消费，和实付金额，还有首月金额
    private void setTextViewChangeListener() {
        // Three triggers recompute the totals: the package amount label, the second prestore label
        // and the points checkbox. tvPrestoreMoney1 and the number fee labels are not watched, so
        // a change to phoneNumberMoney takes effect through the explicit computationalCosts call
        // in getPhoneNumberExpensesInfo.
        tvPackageMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //计算套餐等等之间的费用关系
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


    }


    /**
     * Recomputes firstMoney, allMoney and needMoney from the package, prestore, points and number
     * fee fields, then writes them to the labels. Example: package 58, prestore 50, points 20
     * checked, number fee 10, no high consumption. Prestore becomes 30, and baseFee is max(30, 58)
     * = 58, which is below 100. So firstMoney = 100 - (58 + 30) = 12 and allMoney = 100; adding
     * the fee gives 110 for both allMoney and needMoney.
     */
    private void computationalCosts() {
        //1.获得预存款的值（勾选积分兑换时扣除积分兑换额，最低为0）
        double prestore = cbIntegralToCost.isChecked() ? (integralToMoney >= prestoreMoney ? 0 : (prestoreMoney - integralToMoney)) : prestoreMoney;
        //2.判断套餐是否超过预存，获得基础缴费
        double baseFee = prestore < packageMoney ? packageMoney : prestore;
        //3.基础缴费是否超过100,
        if (baseFee < 100) {//如果没超过100，那么实付额就是100，首月费用就是100-（套餐和预存之和）
            // firstMoney uses the sum of package and prestore, while baseFee uses the larger of
            // the two, hence the clamp at 0. With package 60 and prestore 50, baseFee 60 is below
            // 100, but 100 - 110 would be -10, so firstMoney becomes 0.
            firstMoney = Math.max(0, 100 - (packageMoney + prestore));
            allMoney = 100;
        } else {//如果超过100，首月费用就是0，实付额等于基础缴费额
            // Example: prestore 150 and package 58 give baseFee 150. No first-month amount is
            // added, and allMoney starts at 150 before the number fee.
            firstMoney = 0;
            allMoney = baseFee;
        }

        //4.实付额加上号码费用就是人民币大写的金额
        allMoney += phoneNumberMoney;
        //5.判断套餐是否高消费，如果是高消费的话，那么在实付额那里加上高消费的钱
        if (packageEntity != null && "A".equals(packageEntity.getIsHighConsumption()) && !TextUtils.isEmpty(packageEntity.getHighConsumptionAmount())) {
            // The surcharge is added only when the selected package's flag equals "A" and its
            // amount is non-empty. With the totals from the first example, an amount of 200 raises
            // allMoney from 110 to 310. A non-numeric amount makes parseDouble throw.
            allMoney += Double.parseDouble(packageEntity.getHighConsumptionAmount());
        }

        needMoney = allMoney;
        //首月费用
        tvFirstMoney.setText(StringUtils.double2String(firstMoney));
        //人民币大写
        tvAllMoney.setText(StringUtils.double2String(allMoney));
        //人民币小写
        tvNeedMoney.setText(StringUtils.double2String(needMoney));
    }



    /**
     * Set only by getInfo. It is read by the ICCID search, the fee request and both submit paths.
     */
    private PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity;//号码信息
    /**
     * The package that the fees and the order use. It is set to the first offer when a list loads
     * and replaced on each grid tap. submitOrder stops while it is null, and computationalCosts
     * skips the surcharge then.
     */
    private PackageListEntity.ProdOfferInfoBean.ProdOfferListBean packageEntity;//套餐信息

    /**
     * Receives the chosen number as a sticky event on the main thread, so it also fires at
     * registration in onCreate if a number was posted before this screen opened. Each delivery
     * starts two independent requests, the package list and the number's fees. Their responses can
     * arrive in either order, and each one re-runs computationalCosts through its label updates.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInfo(PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity) {
        this.phoneNumberEntity = phoneNumberEntity;
        tvPhoneNumber.setText("您已选择" + phoneNumberEntity.getPhoneNumber() + "号码");
        // Picking a number keeps the stored name, ID and address, and isImportUserInfo with them.
        //获取套餐列表
        getPackageList(phoneNumberEntity.getPhoneNumber(),
                phoneNumberEntity.getProvinceNumber(),
                phoneNumberEntity.getCityNumber(),
                phoneNumberEntity.getGradeId(),
                phoneNumberEntity.getPrepare());
        //获取号码费用信息
        getPhoneNumberExpensesInfo();
    }


    /*—————————————第一层—登录层—————————————*/


    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;//正确的号码


    /**
     * 检查拍照权限
     */
    void applyPhotoPermission() {
        // Both permissions are requested together, and requestEachCombined reports one combined
        // result. The result is granted only if both are granted;
        // shouldShowRequestPermissionRationale is set if either may still be asked again;
        // otherwise it is the permanently refused case. Only a grant opens the camera and gallery
        // choice from PhotoUtils.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)//申请多个权限哈，两个权限：拍照的权限：和读/写SD卡的权限
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {//权限一旦得到，就可以拍照啦
                        if (permission.granted) {
                            // 用户已经同意该权限
                            PhotoUtils.getInstance().takePhotoAndGallery(OpenCardActivity.this);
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
     * 不给拍照权限
     */
    public void applyPhotoPermissionFail() {
        // Shown when the user refused but may still be asked. The retry button calls
        // applyPhotoPermission again, which re-runs the system request, and uploadPhotoSign keeps
        // the slot chosen earlier.
        DialogUtils.selectDialog(
                this, "需要获取相关权限，才可上传照片", "取消", "再次申请", true, false,
                new OnBtnClickL() {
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
     * 拍照权限设置为不再询问
     */
    public void applyPhotoPermissionFailAndUnable() {
        // Shown when the system will no longer display the request. The second button sends the
        // user to this app's settings screen through AppUtils, because asking again would only
        // return the same refusal.
        DialogUtils.selectDialog(
                this, "需要获取相关权限，才可上传照片", "取消", "去开启", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        AppUtils.intoAppDetailSetting(OpenCardActivity.this);
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }


    /**
     * 上传照片
     *
     * @param module
     * @param uri
     */
    private void uploadPhoto(int module, final Uri uri) {
        // The target slot is taken from uploadPhotoSign when the upload starts. If another photo
        // slot is tapped meanwhile, the URL still goes to the original slot.
        final int sign = uploadPhotoSign;
        // uri.getPath() is what gets uploaded, so the Uri must point to a file path. On success,
        // the server URL goes to the slot captured above. When PhotoUtils reports select type 1,
        // the local file at that path is then deleted; a failed delete is only printed.
        HttpUtils.uploadPhoto(module, uri.getPath(), this, new DefaultObserver<Response<UploadPhotoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<UploadPhotoEntity> response) {
                uploadedSavePhoto(sign, uri, response.getResult().getUrl());
                ToastUtils.showShortToast(OpenCardActivity.this, "上传成功");
                try {
                    if (PhotoUtils.getInstance().getSelectType() == 1) {
                        File imageFile = new File(uri.getPath());
                        if (imageFile.exists()) imageFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<UploadPhotoEntity> response, String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 上传成功后保存后台的照片路径
     *
     * @param realPath
     */
    private void uploadedSavePhoto(int sign, Uri uri, String realPath) {
        // sign is uploadPhotoSign at upload start, which starts at 0; any value outside 1 to 3
        // stores nothing.
        switch (sign) {
            case 1:
                //设置身份证正面照
                ivIDCardPhoto1.setImageURI(uri);
                ivIDCardPhoto1Url = realPath;
                break;
            case 2:
                // Clearing to null first forces the ImageView to reload, because setImageURI
                // ignores a Uri equal to the one already shown. Slots 1 and 3 do not take this
                // step.
                ivIDCardPhoto2.setImageURI(null);
                ivIDCardPhoto2.setImageURI(uri);
                ivIDCardPhoto2Url = realPath;
                break;
            case 3:
                ivIDCardPhoto3.setImageURI(uri);
                ivIDCardPhoto3Url = realPath;
                break;
        }
    }


    //判断是否显示
    private void isShowButton() {
        // Success hides the manual-entry button while keeping its space, and onFail shows it.
        // isShowImportBtn follows the same result and only changes the wording of the
        // missing-identity toast in submitOrder. A result reported through onRequestResultFail
        // changes neither.
        HttpUtils.isShowButton(this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
                isShowImportBtn = false;
                btnInputIDCard.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRequestResultFail(Response response, String errorCode, String errorMessage) {

            }

            @Override
            public void onFail(Response response) {
                //手动输入按钮显示
                isShowImportBtn = true;
                btnInputIDCard.setVisibility(View.VISIBLE);

            }
        });

    }

    //获取套餐列表
    private void getPackageList(String telePhoneNumber, String provinceNumber, String cityNumber, String numberGrade, String prepare) {
        // On a non-empty list, the first offer becomes the default selection. packageEntity,
        // packageMoney, its selected flag and the remark list are set before
        // tvPackageMoney.setText, whose watcher then recomputes the totals with this package. An
        // empty or missing list only shows a toast and leaves the earlier package, grid and totals
        // as they were.
        HttpUtils.getPackageList(telePhoneNumber, provinceNumber, cityNumber, numberGrade, prepare, this, new DefaultObserver<Response<PackageListEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PackageListEntity> response) {
                if (response.getResult() == null || response.getResult().getProdOfferInfo() == null ||
                        response.getResult().getProdOfferInfo().getProdOfferList() == null || response.getResult().getProdOfferInfo().getProdOfferList().size() == 0) {
                    ToastUtils.showShortToast(OpenCardActivity.this, "暂无套餐");
                } else {
                    packageEntity = response.getResult().getProdOfferInfo().getProdOfferList().get(0);
                    packageMoney = Double.valueOf(packageEntity.getOfferAmount());
                    response.getResult().getProdOfferInfo().getProdOfferList().get(0).setSelect(true);
                    packageExplainAdapter.setNewData(packageEntity.getProdRemarkList());
                    tvPackageMoney.setText(response.getResult().getProdOfferInfo().getProdOfferList().get(0).getOfferAmount());
                    packageAdapter.setNewData(response.getResult().getProdOfferInfo().getProdOfferList());

                }
            }

            @Override
            public void onRequestResultFail(Response<PackageListEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showShortToast(OpenCardActivity.this, "列表获取失败!请稍后再试!");

            }
        });
    }

    /**
     * 该方法是获取号码的预存款、号码费用和积分兑换额
     */
    @SuppressLint("SetTextI18n")
    private void getPhoneNumberExpensesInfo() {
        HttpUtils.getPhoneNumberExpensesInfo(phoneNumberEntity.getPhoneNumber(), this, new DefaultObserver<Response<PhoneNumberExpensesInfoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PhoneNumberExpensesInfoEntity> response) {
                // prestoreMoney and phoneNumberMoney are both assigned before any label is set, so
                // the watcher run triggered by tvPrestoreMoney2 already sees both new values.
                prestoreMoney = response.getResult().getPreFee();
                phoneNumberMoney = response.getResult().getSellFee();
                tvPhoneNumberFee1.setText(StringUtils.double2String(phoneNumberMoney) + "元");
                tvPhoneNumberFee2.setText(StringUtils.double2String(phoneNumberMoney));
                tvPrestoreMoney1.setText(StringUtils.double2String(prestoreMoney) + "元");
                // This setText triggers computationalCosts before integralToMoney is updated
                // below. The totals are computed again once the new points amount is known.
                tvPrestoreMoney2.setText(StringUtils.double2String(prestoreMoney));
                // Points exchange is taken up only when the flag is "A" and the prestore is
                // positive. Otherwise integralToMoney is reset to 0.
                if ("A".equals(response.getResult().getExchangeFlag()) && prestoreMoney > 0) {//是否积分兑换（A可以，I不可以）
                    integralToMoney = response.getResult().getCanPreFee();
                } else {
                    integralToMoney = 0;
                }
                // Hiding the checkbox does not uncheck it. With integralToMoney at 0, the
                // deduction in computationalCosts subtracts nothing, so a checked but hidden box
                // leaves the totals unchanged; for example, prestore 50 with points 0 stays at 50.
                if (integralToMoney == 0) {
                    cbIntegralToCost.setVisibility(View.GONE);
                    tvIntegralToMoney.setText("0");
                } else {
                    cbIntegralToCost.setVisibility(View.VISIBLE);
                    tvIntegralToMoney.setText(StringUtils.double2String(integralToMoney));
                }
                computationalCosts();
            }

            @Override
            public void onRequestResultFail(Response<PhoneNumberExpensesInfoEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showShortToast(OpenCardActivity.this, "号码信息获取失败!请稍后再试!");
            }
        });
    }


    /**
     * Sent unchanged as a field of both order submissions. The order code shown in the pay dialog
     * comes from the submit response instead.
     */
    private String yytOrderId;//营业厅订单号


    //提交订单
    private void submitOrder() {

        //检查用户信息
        if (TextUtils.isEmpty(userName)) {
            // A missing name stops the submit before the package and photo checks. isShowImportBtn
            // changes only the wording of the hint.
            ToastUtils.showShortToast(OpenCardActivity.this, isShowImportBtn ? "请读取或输入身份证信息" : "请读取身份证信息");
            return;
        }
        if (packageEntity == null) {
            ToastUtils.showShortToast(OpenCardActivity.this, "暂无套餐");
            return;
        }

        //检查楼下选择了哪种选项卡
        if (rbCashCard.isChecked()) {//如果是现金开卡
            // An unchecked cash radio button leads to the white-card path, including when neither
            // mode is chosen. Money fields are sent as Java double strings such as "58.0". The
            // points amount sent is the smaller of integralToMoney and prestoreMoney: points 80
            // against prestore 50 sends "50.0" whether or not the box is checked, and the checkbox
            // state travels separately.
            submitSIMOccupy(userName, userSex, userIdCard, userSite, ivIDCardPhoto1Url, ivIDCardPhoto2Url,
                    ivIDCardPhoto3Url, phoneNumberEntity.getPhoneNumber(), phoneNumberEntity.getProvinceNumber(),
                    phoneNumberEntity.getCityNumber(), packageEntity.getProdOfferName(), packageEntity.getId(),
                    packageEntity.getOfferAmount(), phoneNumberEntity.getMinConsume()//最低消费
                    , prestoreMoney + "", phoneNumberMoney + "", firstMoney + "",
                    allMoney + "", needMoney + "", cbIntegralToCost.isChecked(), (integralToMoney < prestoreMoney ? integralToMoney : prestoreMoney) + "", etICCID.getText().toString().trim());
        } else {//如果是白卡开卡

            // The white-card path sends the same identity, package and money fields, plus the
            // shipping values stored by the white-card dialog's save listener. It has no SIM
            // occupation step.
            submitWhiteCardOpenCardOrder(userName, userSex, userIdCard, userSite, ivIDCardPhoto1Url, ivIDCardPhoto2Url,
                    ivIDCardPhoto3Url, phoneNumberEntity.getPhoneNumber(), phoneNumberEntity.getProvinceNumber(),
                    phoneNumberEntity.getCityNumber(), packageEntity.getProdOfferName(), packageEntity.getId(),
                    packageEntity.getOfferAmount(), phoneNumberEntity.getMinConsume(), prestoreMoney + "", phoneNumberMoney + "", firstMoney + "",
                    allMoney + "", needMoney + "", cbIntegralToCost.isChecked(), (integralToMoney < prestoreMoney ? integralToMoney : prestoreMoney) + "", serviceProviderID, consigneeName, consigneePhoneNumber, consigneeSite);


        }
    }

    //获取提示框内容
    private void getHintDialogContent(final String telephoneNumber, final String money, final String orderCode) {
        // The message centre is asked for entries under the fixed category passed here. Every
        // outcome except a cancel in the hint dialog ends in the pay dialog. No entry, an empty
        // first name or a failed request goes straight to it; otherwise the first entry's name
        // text is shown as a hint first.
        HttpUtils.getMessageCenterDate("J", OpenCardActivity.this, new DefaultObserver<Response<MessageCenterEntity>>(OpenCardActivity.this) {
            @Override
            public void onRequestResultSuccess(Response<MessageCenterEntity> response) {
                if (response.getResult() == null || response.getResult().getNewsList() == null || response.getResult().getNewsList().size() == 0 || TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname())) {

                    showPayDialog(telephoneNumber, money, orderCode);
                } else {//如果有提示框，那么显示提示框
                    showHintDialog(telephoneNumber, money, orderCode, response.getResult().getNewsList().get(0).getRname());
                }
            }

            @Override
            public void onRequestResultFail(Response<MessageCenterEntity> response, String errorCode, String errorMessage) {
                showPayDialog(telephoneNumber, money, orderCode);
            }
        });
    }

    //弹出确认提示框
    private void showHintDialog(final String telephoneNumber, final String money, final String orderCode, String hintContent) {
        // Cancelling only closes the dialog, and no pay dialog follows; the order was already
        // created by the submit request. Confirming closes it and opens the pay dialog with the
        // same number, amount and order code.
        DialogUtils.selectDialog(OpenCardActivity.this, hintContent, Gravity.CENTER,
                "取消", "确定", false, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        //提交成功,跳转到支付页面
                        showPayDialog(telephoneNumber, money, orderCode);
                    }
                });
    }

    //进入支付页面
    private void showPayDialog(final String telephoneNumber, final String money, final String orderCode) {

        // The amount and order code come from the submit response, not from the on-screen totals.
        // Each call creates a new PayDialog and overwrites the payDialog reference; the bundle,
        // with the fixed type 3, is handed to it as its arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("PAY_TYPE", 3);
        bundle.putString("PAY_phoneNumber", telephoneNumber);
        bundle.putString("PAY_money", money);
        bundle.putString("PAY_orderCode", orderCode);
        bundle.putBoolean("PAY_hide_QRCode", false);

        payDialog = new PayDialog();
        payDialog.setArguments(bundle);
        payDialog.show(getSupportFragmentManager(), "PayDialog");
    }


    /*—————————————第二层—长得象一张单子—现金开卡层—————————————*/
    @BindView(R.id.llCashCard)
    LinearLayout llCashCard;
    @BindView(R.id.etICCID)
    EditText etICCID;//Iccid
    @BindView(R.id.btnICCIDSearch)
    Button btnICCIDSearch;
    /*—————————————第二层—长得象一张单子—白卡开卡层—————————————*/
    @BindView(R.id.rlWhiteCard)
    RelativeLayout rlWhiteCard;
    @BindView(R.id.tvOpenCardServiceProviderName)
    TextView tvOpenCardServiceProviderName;
    @BindView(R.id.tvAddresseeName)
    TextView tvAddresseeName;
    @BindView(R.id.tvAddresseePhoneNumber)
    TextView tvAddresseePhoneNumber;
    @BindView(R.id.tvAddresseeSite)
    TextView tvAddresseeSite;


    /**
     * Set only by the white-card dialog's onSave. submitWhiteCardOpenCardOrder checks them in this
     * order: provider ID, name, phone number, then address.
     */
    private String serviceProviderID;
    private String consigneeName;//收件人姓名
    private String consigneePhoneNumber;//收件人手机
    private String consigneeSite;//收件人地址
    private WhiteCardDialog whiteCardDialogFragment;


    @BindView(R.id.rgOpenCardMode)
    RadioGroup rgOpenCardMode;
    @BindView(R.id.rbCashCard)
    RadioButton rbCashCard;
    @BindView(R.id.rbWhiteCard)
    RadioButton rbWhiteCard;

    /**
     * 现金提交接口
     */
    private void submitSIMOccupy(final String userName, final String userSex, final String userIdCard, final String userSite, final String ivIDCardPhoto1Url, final String ivIDCardPhoto2Url, final String ivIDCardPhoto3Url, final String telephoneNumber, final String provinceNumber, final String cityNumber, final String packageName, final String packageCode, final String packageMoney, final String minimumConsumption, final String prestoreMoney, final String openCardMoney, final String firstMonthMoney, final String allMoney, final String needMoney, final boolean isIntegralMosaic, final String integralMosaicMoney, final String ICCID) {

        // These photo and ICCID checks run before the SIM occupation request, so nothing reaches
        // the server while any item is missing. The first missing item gives a toast, and the rest
        // are not checked.
        if (TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(OpenCardActivity.this, "请上传身份证正面+SIM卡数字面合照照片");
            return;
        }
        if (TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(OpenCardActivity.this, "请上传身份证背面+SIM卡数字面合照照片");
            return;
        }

        if (TextUtils.isEmpty(ivIDCardPhoto3Url)) {

            ToastUtils.showShortToast(OpenCardActivity.this, "请上传开卡环境照");
            return;
        }
        if (TextUtils.isEmpty(ICCID)) {
            ToastUtils.showShortToast(OpenCardActivity.this, "请输入ICCID");
            return;
        }
        // The ICCID is occupied first, and the order is submitted with the same arguments only on
        // success. A failed occupation does not submit the order.
        HttpUtils.submitSIMOccupy(ICCID, OpenCardActivity.this, new DefaultObserver<Response<SIMOccupyEntity>>(OpenCardActivity.this) {
            @Override
            public void onRequestResultSuccess(Response<SIMOccupyEntity> response) {

                submitCashCardOpenCardOrder(userName, userSex, userIdCard, userSite, ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url, telephoneNumber, provinceNumber, cityNumber, packageName, packageCode, packageMoney, minimumConsumption, prestoreMoney, openCardMoney, firstMonthMoney, allMoney, needMoney, isIntegralMosaic, integralMosaicMoney, ICCID);
            }

            @Override
            public void onRequestResultFail(Response<SIMOccupyEntity> response, String errorCode, String errorMessage) {

            }

        });
    }


    /**
     * 提交现金开卡订单
     */
    private void submitCashCardOpenCardOrder(String userName, String userSex, String userIdCard, String userSite, String ivIDCardPhoto1Url, String ivIDCardPhoto2Url, String ivIDCardPhoto3Url, final String telephoneNumber, String provinceNumber, String cityNumber, String packageName, String packageCode, String packageMoney, String minimumConsumption, String prestoreMoney, String openCardMoney, String firstMonthMoney, String allMoney, String needMoney, boolean isIntegralMosaic, String integralMosaicMoney, String ICCID) {

        // When called from submitSIMOccupy, these photo URLs were already checked with the same
        // values, so the checks pass on that path.
        if (TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(OpenCardActivity.this, "请上传身份证正面+SIM卡数字面合照照片");
            return;
        }
        if (TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(OpenCardActivity.this, "请上传身份证背面+SIM卡数字面合照照片");
            return;
        }

        if (TextUtils.isEmpty(ivIDCardPhoto3Url)) {
            ToastUtils.showShortToast(OpenCardActivity.this, "请上传开卡环境照");
            return;
        }


        // true marks the cash mode and carries the ICCID, with the four shipping fields empty. The
        // white-card call passes false, an empty ICCID and the shipping values in the same
        // positions.
        HttpUtils.submitOpenCardOrder(isImportUserInfo, userName, userSex, userIdCard, userSite, ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url, telephoneNumber, provinceNumber, cityNumber, packageName, packageCode, packageMoney, minimumConsumption, prestoreMoney, openCardMoney, firstMonthMoney, allMoney, needMoney, isIntegralMosaic, integralMosaicMoney, true, ICCID, "", "", "", "", yytOrderId, OpenCardActivity.this, new DefaultObserver<Response<OpenCardOrderEntity>>(OpenCardActivity.this) {

            @Override
            public void onRequestResultSuccess(Response<OpenCardOrderEntity> response) {

                // orderFee and yytOrderId from the response are turned into strings. They become
                // the amount and order code passed on through the hint and pay dialogs.
                getHintDialogContent(telephoneNumber, response.getResult().getOrderFee() + "", response.getResult().getYytOrderId() + "");
            }

            @Override
            public void onRequestResultFail(Response<OpenCardOrderEntity> response, String errorCode, String errorMessage) {

            }

        });
    }

    //白卡提价卡订单
    private void submitWhiteCardOpenCardOrder(String userName, String userSex, String userIdCard, String userSite, String ivIDCardPhoto1Url, String ivIDCardPhoto2Url, String ivIDCardPhoto3Url, final String telephoneNumber, String provinceNumber, String cityNumber, String packageName, String packageCode, String packageMoney, String minimumConsumption, String prestoreMoney, String openCardMoney, String firstMonthMoney, String allMoney, String needMoney, boolean isIntegralMosaic, String integralMosaicMoney, String serviceProviderID, String consigneeName, String consigneePhoneNumber, String consigneeSite) {


        if (TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(OpenCardActivity.this, "请上传身份证正面+SIM卡数字面合照照片");
            return;
        }
        if (TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(OpenCardActivity.this, "请上传身份证背面+SIM卡数字面合照照片");
            return;
        }

        if (TextUtils.isEmpty(ivIDCardPhoto3Url)) {
            ToastUtils.showShortToast(OpenCardActivity.this, "请上传开卡环境照");
            return;
        }

        // Shipping checks follow the photo checks and use long toasts. The phone number must be
        // non-empty and must then pass VerifyUtils.isPhoneNumber; the first failure ends the
        // submit.
        if (TextUtils.isEmpty(serviceProviderID)) {//服务商ID

            ToastUtils.showLongToast(this, "请选择服务商");
            return;
        }
        if (TextUtils.isEmpty(consigneeName)) {//收件人姓名不能为空

            ToastUtils.showLongToast(this, "收件人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(consigneePhoneNumber)) {//收件人手机号不能为空

            ToastUtils.showLongToast(this, "收件人手机号不能为空");
            return;
        } else if (!VerifyUtils.isPhoneNumber(consigneePhoneNumber)) {//正确的手机号

            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(consigneeSite)) {//收件地址不能为空

            ToastUtils.showLongToast(this, "请输入收货地址");
            return;
        }


        // This is the same order request as the cash path, with false for the mode, an empty ICCID
        // and the saved provider and consignee values. Success leads to the same hint and pay
        // dialog sequence.
        HttpUtils.submitOpenCardOrder(isImportUserInfo, userName, userSex, userIdCard, userSite, ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url, telephoneNumber, provinceNumber, cityNumber, packageName, packageCode, packageMoney, minimumConsumption, prestoreMoney, openCardMoney, firstMonthMoney, allMoney, needMoney, isIntegralMosaic, integralMosaicMoney, false, "", serviceProviderID, consigneeName, consigneePhoneNumber, consigneeSite, yytOrderId, OpenCardActivity.this, new DefaultObserver<Response<OpenCardOrderEntity>>(OpenCardActivity.this) {

            @Override
            public void onRequestResultSuccess(Response<OpenCardOrderEntity> response) {

                getHintDialogContent(telephoneNumber, response.getResult().getOrderFee() + "", response.getResult().getYytOrderId() + "");
            }

            @Override
            public void onRequestResultFail(Response<OpenCardOrderEntity> response, String errorCode, String errorMessage) {

            }

        });
    }

    //获取协议地址
    private void getWebURL(String IsProtocolID) {
        // Only the first news entry is used. showType "A" opens WebActivity with the entry's URL,
        // and any other value opens it with the entry's inline contents. An empty URL or empty
        // contents returns without opening anything. The ToWebEntity is posted sticky before
        // startActivity, so it is still available when WebActivity starts; a missing name becomes
        // an empty title.
        HttpUtils.getWebURL(IsProtocolID, OpenCardActivity.this, new DefaultObserver<Response<WebURLEntity>>(OpenCardActivity.this) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {

                // A null result or an empty list opens nothing and shows no toast. Only a failed
                // request shows one.
                if (response.getResult() != null && response.getResult().getNewsList().size() != 0) {
                    if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {//A为配置地址，I为配置内容
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) return;
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(), response.getResult().getNewsList().get(0).getToUrl(), true, ""));
                        startActivity(new Intent(OpenCardActivity.this, WebActivity.class));
                    } else {
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) return;
                        EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(), "", false, response.getResult().getNewsList().get(0).getContents()));
                        startActivity(new Intent(OpenCardActivity.this, WebActivity.class));
                    }
                }

            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showShortToast(OpenCardActivity.this, "页面加载失败!请稍后再试!");
            }
        });
    }
}
