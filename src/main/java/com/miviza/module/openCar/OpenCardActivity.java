/*
 * Runs a store-counter flow for opening a phone card. A number chosen elsewhere arrives as a
 * sticky EventBus event, which loads the offered packages and that number's fees; these feed
 * computationalCosts, which derives the first-month, total and payable amounts shown on screen.
 * The customer's identity comes from either a card-reader dialog or an import dialog, and three
 * photos are picked, uploaded, and their server URLs kept in fields. On submit, the cash-card path
 * first locks the SIM by ICCID and then posts the order, while the white-card path checks delivery
 * details and posts the order directly. A successful order leads to an optional notice dialog and
 * then a payment dialog that gets its fee and order ID from the server.
 */
package com.miviza.module.openCar;

import android.Manifest;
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
import com.miviza.module.pay.dialog.PayDialog;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All flow state lives in fields shared by the click handler and the network and dialog callbacks:
 * identity strings, photo URLs, the chosen number and package, the money values and the white-card
 * delivery data. Each submission reads whatever the latest callback left in them.
 */
@Deprecated
public class OpenCardActivity extends BaseActivity {
    @BindView(R.id.ivIDCardPhoto1)
    ImageView ivIDCardPhoto1;
    @BindView(R.id.ivIDCardPhoto2)
    ImageView ivIDCardPhoto2;
    @BindView(R.id.ivIDCardPhoto3)
    ImageView ivIDCardPhoto3;
    @BindView(R.id.etICCID)
    EditText etICCID;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvReadIDCard)
    TextView tvReadIDCard;
    @BindView(R.id.btnInputIDCard)
    Button btnInputIDCard;
    @BindView(R.id.btnReadIDCard)
    Button btnReadIDCard;
    @BindView(R.id.btnICCIDSearch)
    Button btnICCIDSearch;
    @BindView(R.id.rgOpenCardMode)
    RadioGroup rgOpenCardMode;
    @BindView(R.id.rbCashCard)
    RadioButton rbCashCard;
    @BindView(R.id.rbWhiteCard)
    RadioButton rbWhiteCard;
    @BindView(R.id.llCashCard)
    LinearLayout llCashCard;
    @BindView(R.id.rvPackage)
    RecyclerView rvPackage;
    @BindView(R.id.tvPhoneNumberFee1)
    TextView tvPhoneNumberFee1;
    @BindView(R.id.tvPhoneNumberFee2)
    TextView tvPhoneNumberFee2;
    @BindView(R.id.tvPrestoreMoney1)
    TextView tvPrestoreMoney1;
    @BindView(R.id.tvPrestoreMoney2)
    TextView tvPrestoreMoney2;
    @BindView(R.id.tvPackageMoney)
    TextView tvPackageMoney;
    @BindView(R.id.tvIntegral)
    TextView tvIntegralToMoney;
    @BindView(R.id.cbIntegralToCost)
    CheckBox cbIntegralToCost;
    @BindView(R.id.tvFirstMoney)
    TextView tvFirstMoney;
    @BindView(R.id.tvAllPay)
    TextView tvAllMoney;
    @BindView(R.id.tvNeedPay)
    TextView tvNeedMoney;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.rvPackageExplain)
    RecyclerView rvPackageExplain;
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
    @BindView(R.id.cbProtocol)
    CheckBox cbProtocol;
    private final int MY_PHOTO = 101;
    private final int MY_EDIT_PHOTO = 102;
    private OpenCardPackageAdapter packageAdapter;
    private PackageExplainAdapter packageExplainAdapter;
    private WhiteCardDialog whiteCardDialogFragment;
    private UserInfoDialog userInfoDialogFragment;
    private IdentityCardZ cardData;//身份证读取后获取的信息
    /**
     * Set only by the callbacks in isShowButton; submitOrder uses it to pick which prompt to show
     * when no identity has been loaded.
     */
    private boolean isShowImportBtn;//是否显示导入用户信息按钮
    /**
     * True after the import dialog confirms, false after a card read, and sent as the first
     * argument of every order request.
     */
    private boolean isImportUserInfo;//使用导入方式获取信息
    /**
     * Holds 1, 2 or 3, set when a photo slot is tapped and before the picker opens; uploadPhoto
     * reads it to decide which slot gets the result.
     */
    private int uploadPhotoSign;//上传照片的标识。
    private String userName;//姓名
    private String userSex;//性别
    private String userIdCard;//身份证号
    private String userSite;//地址
    /**
     * Each stays null until its upload succeeds; every submission path stops with a toast while
     * any of the three is empty.
     */
    private String ivIDCardPhoto1Url,ivIDCardPhoto2Url,ivIDCardPhoto3Url;//三张照片的地址。
    /**
     * Delivered by the sticky getInfo subscriber; ICCID search, the fee lookup and both submission
     * paths dereference it.
     */
    private PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity;//之前选择的原本的号码实体类
    /**
     * Set to the first package when a list loads and replaced when a package is tapped; it stays
     * null until a non-empty list arrives, which submitOrder checks.
     */
    private PackageListEntity.ProdOfferInfoBean.ProdOfferListBean packageEntity;//当前选择的套餐实体类
    /**
     * packageMoney, prestoreMoney, phoneNumberMoney and integralToMoney are inputs filled from
     * network results and package taps; firstMoney, allMoney and needMoney are outputs written
     * only by computationalCosts.
     */
    private double packageMoney = 0,//套餐费用
            prestoreMoney = 0,//预存金额
            phoneNumberMoney = 0,//号码渠道费用
            firstMoney = 0,//首月账单
            allMoney = 0,//合计费用
            needMoney = 0,//需支付费用
            integralToMoney = 0;//积分可兑换为费用的最大值。
    /**
     * The four delivery values come only from a WhiteCardDialog save and are validated only on the
     * white-card path.
     */
    private String serviceProviderID, consigneeName, consigneePhoneNumber, consigneeSite,//白卡开卡的数据
            yytOrderId;//订单编号
    private PayDialog payDialog;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_open_card;
    }

    @Override
    protected int setStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check; older
        // devices keep their default status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sticky number already posted is delivered to getInfo during this call, and getInfo
        // writes to tvPhoneNumber, so the views must already be bound when registration happens.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the import button's visibility is checked again each time the
        // screen comes back to the foreground.
        isShowButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity and lets EventBus drop its
        // reference to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtils handles the result of the picker it started; the listener receives the
        // finished image and passes it to uploadPhoto.
        PhotoUtils.getInstance().handleActivityResult(this, requestCode, resultCode, data, new CutPhotoListener() {
            @Override
            public void complete(Uri uri, File file) {
                // The 2 goes to HttpUtils.uploadPhoto as its first argument; which slot the result
                // lands in is decided from uploadPhotoSign, not from this value.
                uploadPhoto(2, uri);
            }
        });
    }

    /**
     * One handler serves every tap on the screen. Photo taps only record the slot and ask for
     * permission; the upload itself starts later from onActivityResult.
     */
    @OnClick({R.id.btnReadIDCard, R.id.btnInputIDCard, R.id.btnICCIDSearch, R.id.rbCashCard, R.id.rbWhiteCard,
            R.id.ivIDCardPhoto1, R.id.ivIDCardPhoto2, R.id.ivIDCardPhoto3, R.id.btnSubmit,
            R.id.rlWhiteCard, R.id.tvProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReadIDCard:
                //现场读取身份证信息
                final IDCardReadDialog idCardReadDialog = new IDCardReadDialog();
                idCardReadDialog.show(getFragmentManager(), "IDCardReadDialog");
                idCardReadDialog.setReadResultListener(new IDCardReadDialog.OnReadResultListener() {
                    @Override
                    public void onReadResult(IdentityCardZ cardData) {
                        // A card read clears the import flag and overwrites all four identity
                        // strings, so whichever source ran last wins.
                        isImportUserInfo = false;
                        OpenCardActivity.this.cardData = cardData;

                        userName = cardData.name;
                        userSite = cardData.address;
                        userIdCard = cardData.cardNo;
                        userSex = cardData.sex;
                        tvReadIDCard.setText("姓名:" + cardData.name + "\n性别:" + cardData.sex + "       民族:" + cardData.ethnicity + "\n出生:" + cardData.birthPrim + "\n地址:" + cardData.address + "\n有效日期:" + cardData.periodPrim);
                        ToastUtils.showShortToast(OpenCardActivity.this, "读取成功");
                    }
                });
                break;
            case R.id.btnInputIDCard:
                //导入用户信息
                EventBus.getDefault().postSticky(new ToStringMoreEntity(userName, userSite, userIdCard));
                userInfoDialogFragment = new UserInfoDialog();
                userInfoDialogFragment.show(getSupportFragmentManager(), "getFragmentManager");
                userInfoDialogFragment.setOnClickConfirmListener(new UserInfoDialog.OnClickConfirmListener() {
                    @Override
                    public void ClickConfirm(String id, String name, String idCardNumber) {
                        // The callback's first argument becomes the name and the second becomes
                        // the address, as the summary text below shows. Sex is cleared because
                        // this callback provides none.
                        isImportUserInfo = true;
                        userName = id;
                        userSite = name;
                        userIdCard = idCardNumber;
                        userSex = "";
                        tvReadIDCard.setText("姓名:" + id + "\n身份证号:" + idCardNumber + "\n地址:" + name);
                    }
                });
                break;
            case R.id.btnICCIDSearch:
                //iccid查询弹窗
                EventBus.getDefault().postSticky(new ToICCIDSearchEntity("", etICCID.getText().toString().trim(), phoneNumberEntity.getProvinceNumber(), phoneNumberEntity.getCityNumber()));
                ICCIDSearchDialog iccidSearchDialogFragment = new ICCIDSearchDialog();
                iccidSearchDialogFragment.show(getSupportFragmentManager(), "ICCIDSearchDialogFragment");
                iccidSearchDialogFragment.setOnClickItemListener(new ICCIDSearchDialog.OnClickItemListener() {
                    @Override
                    public void OnClick(String iccid) {
                        etICCID.setText(iccid);
                    }
                });
                break;
            case R.id.rbCashCard:
                //现金卡方式展开
                if (llCashCard.getVisibility() == View.GONE){
                    llCashCard.setVisibility(View.VISIBLE);
                }
                //白卡方式关闭
                if (rlWhiteCard.getVisibility() == View.VISIBLE){
                    rlWhiteCard.setVisibility(View.GONE);
                }
                break;
            case R.id.rbWhiteCard:
                //现金卡方式关闭
                if (llCashCard.getVisibility() == View.VISIBLE){
                    llCashCard.setVisibility(View.GONE);
                }
                //白卡方式展开
                if (rlWhiteCard.getVisibility() == View.GONE){
                    rlWhiteCard.setVisibility(View.VISIBLE);
                }
                //白卡方式选择弹窗
                EventBus.getDefault().postSticky(new ToWhiteCardEntity());
                whiteCardDialogFragment = new WhiteCardDialog();
                whiteCardDialogFragment.show(getSupportFragmentManager(), "WhiteCardDialogFragment");
                whiteCardDialogFragment.setOnSaveListener(new WhiteCardDialog.OnSaveListener() {
                    @Override
                    public void onSave(String openCardServiceProviderName, String openCardServiceProviderID, String consigneeName, String consigneePhoneNumber, String consigneeSite) {
                        tvOpenCardServiceProviderName.setText("开卡服务商：" + openCardServiceProviderName);
                        tvAddresseeName.setText("收件人：" + consigneeName);
                        tvAddresseePhoneNumber.setText("收件人电话：" + consigneePhoneNumber);
                        tvAddresseeSite.setText("收件地址：" + consigneeSite);
                        OpenCardActivity.this.serviceProviderID = openCardServiceProviderID;
                        OpenCardActivity.this.consigneeName = consigneeName;
                        OpenCardActivity.this.consigneePhoneNumber = consigneePhoneNumber;
                        OpenCardActivity.this.consigneeSite = consigneeSite;
                    }
                });
                break;
            case R.id.rlWhiteCard:
                // Tapping the white-card panel reopens the same dialog so saved delivery details
                // can be edited; its listener matches the one above.
                EventBus.getDefault().postSticky(new ToWhiteCardEntity());
                whiteCardDialogFragment = new WhiteCardDialog();
                whiteCardDialogFragment.show(getSupportFragmentManager(), "WhiteCardDialogFragment");
                whiteCardDialogFragment.setOnSaveListener(new WhiteCardDialog.OnSaveListener() {
                    @Override
                    public void onSave(String openCardServiceProviderName, String openCardServiceProviderID, String consigneeName, String consigneePhoneNumber, String consigneeSite) {
                        tvOpenCardServiceProviderName.setText("开卡服务商：" + openCardServiceProviderName);
                        tvAddresseeName.setText("收件人：" + consigneeName);
                        tvAddresseePhoneNumber.setText("收件人电话：" + consigneePhoneNumber);
                        tvAddresseeSite.setText("收件地址：" + consigneeSite);
                        OpenCardActivity.this.serviceProviderID = openCardServiceProviderID;
                        OpenCardActivity.this.consigneeName = consigneeName;
                        OpenCardActivity.this.consigneePhoneNumber = consigneePhoneNumber;
                        OpenCardActivity.this.consigneeSite = consigneeSite;
                    }
                });
                break;
            case R.id.tvProtocol:
                //开卡协议
                getWebURL("H2");
                break;
            case R.id.ivIDCardPhoto1:
                // Only the slot number is recorded here; the image arrives through
                // onActivityResult after the picker closes.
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
            case R.id.btnSubmit:
                // All checks happen inside submitOrder and the path it picks.
                submitOrder();
                break;
        }
    }

    /**
     * This is a sticky subscriber on the main thread. A number posted before this activity
     * registered in onCreate is delivered on registration. Choosing a number keeps the identity
     * data and its import flag, and reloads both the packages and the number fees.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getInfo(PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberEntity) {
        this.phoneNumberEntity = phoneNumberEntity;
        tvPhoneNumber.setText("您已选择" + phoneNumberEntity.getPhoneNumber() + "号码");
        getPackageList(phoneNumberEntity.getPhoneNumber(), phoneNumberEntity.getProvinceNumber(), phoneNumberEntity.getCityNumber(), phoneNumberEntity.getGradeId(), phoneNumberEntity.getPrepare());
        getPhoneNumberExpensesInfo();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("营业厅开卡界面")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // initListener ties btnSubmit to the protocol checkbox; until the box is first toggled,
        // btnSubmit keeps whatever enabled state the layout gives it.
        initListener();
        initPackageExplainAdapter();
        initPackageAdapter();
        setTextViewChangeListener();
    }

    private void initListener() {
        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The enabled state of btnSubmit follows the checkbox on every change.
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
        });
    }

    //初始化套餐说明适配器
    private void initPackageExplainAdapter() {
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        // With vertical scrolling off and auto-measure on, the list takes the height of its
        // content instead of scrolling on its own.
        layoutManager.setAutoMeasureEnabled(true);
        rvPackageExplain.setLayoutManager(layoutManager);
        // Starts empty; rows arrive through setNewData when a package is loaded or tapped.
        packageExplainAdapter = new PackageExplainAdapter(R.layout.item_package_explain, null);
        rvPackageExplain.setAdapter(packageExplainAdapter);
    }

    //初始化套餐适配器
    private void initPackageAdapter() {
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        // Same full-height setup as the explanation list, laid out in two columns.
        layoutManager.setAutoMeasureEnabled(true);
        rvPackage.setLayoutManager(layoutManager);
        packageAdapter = new OpenCardPackageAdapter(this, R.layout.item_package, null);
        rvPackage.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item is unselected first, so exactly one item carries the flag after the
                // tap; notifyDataSetChanged then redraws all rows because any of them may have
                // changed.
                for (PackageListEntity.ProdOfferInfoBean.ProdOfferListBean item : packageAdapter.getData()){
                    item.setSelect(false);
                }
                packageEntity = packageAdapter.getItem(position);
                // packageMoney is updated before tvPackageMoney so that the watcher's
                // computationalCosts sees the new price. getOfferAmount must hold a decimal
                // string, or Double.valueOf throws.
                packageMoney = Double.valueOf(packageEntity.getOfferAmount());
                tvPackageMoney.setText(packageEntity.getOfferAmount());
                packageExplainAdapter.setNewData(packageEntity.getProdRemarkList());
                packageAdapter.getItem(position).setSelect(true);
                packageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Recalculation is driven by displayed values rather than direct calls: setting tvPackageMoney
     * or tvPrestoreMoney2, or toggling the points checkbox, reruns computationalCosts. Only
     * afterTextChanged does anything.
     */
    private void setTextViewChangeListener() {
        //套餐费用变化，改变需支付的费用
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
        //预存费用变化，改变首月账单费用。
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
        //积分是否兑成费用功能变化。计算预存费用。
        cbIntegralToCost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                computationalCosts();
            }
        });
    }

    //计算费用
    private void computationalCosts() {
        // Reads the four input fields and the checkbox, and writes firstMoney, allMoney and
        // needMoney. Example: prestore 50, points 30 with the box checked, package 39, number fee
        // 10, no high consumption. Prestore after points is 20, and the minimum is 39, which is
        // under 100. First month is then 100-(39+20)=41, and the total is 100+10=110.
        double prestoreAfterIntegral = 0;
        double needPayMinimum = 0;

        if (cbIntegralToCost.isChecked()) {
            //勾选了积分兑换费用的功能。
            if (integralToMoney >= prestoreMoney) {
                //积分足以减扣预存的钱,预存费用为0；
                prestoreAfterIntegral = 0;
            } else {
                //积分减扣了一部分预存的钱,预存费用为（预存 - 积分可兑换的费用）；
                prestoreAfterIntegral = prestoreMoney - integralToMoney;
            }
        } else {
            //没有勾选。预存费用为本身预存费用。
            prestoreAfterIntegral = prestoreMoney;
        }

        // The minimum is the larger of the package price and the remaining prestore; for example,
        // package 128 with prestore 0 gives 128.
        if (prestoreAfterIntegral >= packageMoney) {
            //预存费用大于等于套餐费用，则最低需支付为（预存费用）
            needPayMinimum = prestoreAfterIntegral;
        } else {
            //套餐费用大于预存费用，则最低需支付为（套餐费用）
            needPayMinimum = packageMoney;
        }

        // 100 is a floor on the total before other fees. At or above it, nothing goes to the first
        // month; below it, firstMoney covers the gap.
        if (needPayMinimum >= 100) {
            //最低支付不小于100，合计为最低支付
            firstMoney = 0;
            allMoney = needPayMinimum;
        } else {
            //最低支付小于100，合计为100
            firstMoney = Math.max(0, 100 - (packageMoney + prestoreAfterIntegral));
            allMoney = 100;
        }
        // The number fee, and below it any high-consumption amount, are added on top, so the total
        // can exceed 100 even when the floor applied.
        allMoney = allMoney + phoneNumberMoney;
        // Only a package flagged A with a non-empty amount adds anything; parseDouble throws on
        // non-numeric text.
        if (packageEntity != null && "A".equals(packageEntity.getIsHighConsumption()) && !TextUtils.isEmpty(packageEntity.getHighConsumptionAmount())) {
            //高消费费用
            double tempHighMoney = Double.parseDouble(packageEntity.getHighConsumptionAmount());
            allMoney = allMoney + tempHighMoney;
        }
        // needMoney always equals allMoney at this point, and tvNeedMoney is filled from allMoney,
        // so both labels show the same figure.
        needMoney = allMoney;

        tvFirstMoney.setText(StringUtils.double2String(firstMoney));
        tvAllMoney.setText(StringUtils.double2String(allMoney));
        tvNeedMoney.setText(StringUtils.double2String(allMoney));
    }

    void applyPhotoPermission() {
        // requestEachCombined emits one result for both permissions: granted only if both are
        // granted, the rationale flag if a denial can still be asked again, and otherwise a
        // permanent denial that only the settings screen can undo.
        new RxPermissions(this).requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // PhotoUtils starts the camera or gallery; its result comes back through
                    // onActivityResult.
                    PhotoUtils.getInstance().takePhotoAndGallery(OpenCardActivity.this);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    applyPhotoPermissionFail();
                } else {
                    applyPhotoPermissionFailAndUnable();
                }
            }
        });
    }

    public void applyPhotoPermissionFail() {
        // Shown when the user can still be asked: the second button runs the request again, and
        // the first only closes the dialog.
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消","再次申请", true, false, new OnBtnClickL() {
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

    public void applyPhotoPermissionFailAndUnable() {
        // Shown after a permanent denial, when asking again would show nothing; the second button
        // opens this app's settings page instead.
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "去开启", true, false, new OnBtnClickL() {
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

    private void uploadPhoto(int photoSign, final Uri uri) {
        // The target slot is taken from uploadPhotoSign when the upload starts, so tapping another
        // slot meanwhile does not move the URL there.
        final int sign = uploadPhotoSign;
        // uri.getPath() is sent as a file path, so the Uri has to point at a local file. The toast
        // and cleanup run only after uploadedSavePhoto has stored the URL.
        HttpUtils.uploadPhoto(photoSign, uri.getPath(), this, new DefaultObserver<Response<UploadPhotoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<UploadPhotoEntity> response) {
                uploadedSavePhoto(sign, uri, response.getResult().getUrl());
                ToastUtils.showShortToast(OpenCardActivity.this, "上传成功");
                //如果是通过拍照得到的照片，获取后要删掉，否则的话占存储空间。
                try {
                    if (PhotoUtils.getInstance().getSelectType() == 1) {
                        File file = new File(uri.getPath());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed upload leaves the slot's URL as it was, so an earlier successful photo in
            // that slot still counts.
            @Override
            public void onRequestResultFail(Response<UploadPhotoEntity> response, String code, String message) {
            }
        });
    }

    private void uploadedSavePhoto(int sign, Uri uri, String url) {
        // sign selects which of the three photo slots gets the preview and the server URL. Any
        // value other than 1 to 3 stores nothing.
        switch (sign) {
            case 1:
                ivIDCardPhoto1.setImageURI(uri);
                ivIDCardPhoto1Url = url;
                break;
            case 2:
                // setImageURI ignores a Uri equal to the one already shown, so clearing it first
                // forces a reload when the new photo reuses the same path.
                ivIDCardPhoto2.setImageURI(null);
                ivIDCardPhoto2.setImageURI(uri);
                ivIDCardPhoto2Url = url;
                break;
            case 3:
                ivIDCardPhoto3.setImageURI(uri);
                ivIDCardPhoto3Url = url;
                break;
        }
    }

    //是否显示导入按钮
    private void isShowButton() {
        // The callback that fires decides visibility: a successful response hides the import
        // button, onFail shows it, and onRequestResultFail changes nothing, leaving the flag and
        // button as they were.
        HttpUtils.isShowButton(this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
                isShowImportBtn = false;
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                btnInputIDCard.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRequestResultFail(Response response, String code, String message) {

            }

            @Override
            public void onFail(Response response) {
                isShowImportBtn = true;
                btnInputIDCard.setVisibility(View.VISIBLE);
            }
        });
    }

    //套餐列表查询
    private void getPackageList(String phone, String province, String city, String gradeID, String prepare) {
        // Runs once per delivered number; a new list replaces the old one and preselects its first
        // entry.
        HttpUtils.getPackageList(phone, province, city, gradeID, prepare, "", this, new DefaultObserver<Response<PackageListEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PackageListEntity> response) {
                // A missing level or an empty list shows a toast and leaves the previous
                // packageEntity, price and adapter data untouched.
                if (response.getResult() == null || response.getResult().getProdOfferInfo() == null || response.getResult().getProdOfferInfo().getProdOfferList() == null || response.getResult().getProdOfferInfo().getProdOfferList().size() == 0) {
                    ToastUtils.showShortToast(OpenCardActivity.this, "暂无套餐");
                } else {
                    // The first offer becomes the default choice; its price is stored before
                    // tvPackageMoney changes, so the watcher recalculates with it.
                    packageEntity = response.getResult().getProdOfferInfo().getProdOfferList().get(0);
                    packageMoney = Double.valueOf(packageEntity.getOfferAmount());
                    response.getResult().getProdOfferInfo().getProdOfferList().get(0).setSelect(true);
                    packageExplainAdapter.setNewData(packageEntity.getProdRemarkList());
                    tvPackageMoney.setText(response.getResult().getProdOfferInfo().getProdOfferList().get(0).getOfferAmount());
                    // setNewData gets the same list whose first item was just flagged, so that
                    // item is drawn as selected.
                    packageAdapter.setNewData(response.getResult().getProdOfferInfo().getProdOfferList());
                }
            }

            @Override
            public void onRequestResultFail(Response<PackageListEntity> response, String code, String message) {
                ToastUtils.showShortToast(OpenCardActivity.this, "列表获取失败!请稍后再试!");
            }
        });
    }

    //号码费用信息
    private void getPhoneNumberExpensesInfo() {
        HttpUtils.getPhoneNumberExpensesInfo(phoneNumberEntity.getPhoneNumber(), "", this, new DefaultObserver<Response<PhoneNumberExpensesInfoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<PhoneNumberExpensesInfoEntity> response) {
                prestoreMoney = response.getResult().getPreFee();
                phoneNumberMoney = response.getResult().getSellFee();
                tvPhoneNumberFee1.setText(StringUtils.double2String(phoneNumberMoney) + "元");
                tvPhoneNumberFee2.setText(StringUtils.double2String(phoneNumberMoney));
                tvPrestoreMoney1.setText(StringUtils.double2String(prestoreMoney) + "元");
                // Setting tvPrestoreMoney2 fires computationalCosts while integralToMoney still
                // holds the previous number's value; the explicit call at the end recalculates
                // once it has been updated.
                tvPrestoreMoney2.setText(StringUtils.double2String(prestoreMoney));
                // integralToMoney is assigned only when the exchange flag is "A" and the prestore
                // is positive. Otherwise the field is set to 0.
                if ("A".equals(response.getResult().getExchangeFlag()) && prestoreMoney > 0) {
                    integralToMoney = response.getResult().getCanPreFee();
                } else {
                    integralToMoney = 0;
                }
                // Hiding the checkbox does not uncheck it; with integralToMoney at 0 and a
                // non-negative prestore, a checked box gives the same totals as an unchecked one.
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
            public void onRequestResultFail(Response<PhoneNumberExpensesInfoEntity> response, String code, String message) {
                ToastUtils.showShortToast(OpenCardActivity.this, "号码信息获取失败!请稍后再试!");
            }
        });
    }

    //判断开卡方式并提交订单
    private void submitOrder(){
        // Checks only what both paths share: an identity name and a package. The prompt mentions
        // typing the data in only while the import button is shown.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast(this, isShowImportBtn ? "请读取或输入身份证信息" : "请读取身份证信息");
            return;
        }
        if (packageEntity == null) {
            ToastUtils.showShortToast(this, "暂无套餐");
            return;
        }
        // Any state other than the cash option being checked, including neither option, takes the
        // white-card path. The points figure sent is the smaller of integralToMoney and
        // prestoreMoney whether or not the box is checked; for example, 30 against 50 sends
        // "30.0", since doubles become strings by concatenation.
        if (rbCashCard.isChecked()) {
            //现金卡提交订单
            submitSIMOccupy(
                    userName, userSex, userIdCard, userSite,
                    ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url,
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
                    integralToMoney >= prestoreMoney ? prestoreMoney + "" : integralToMoney + "",
                    etICCID.getText().toString().trim()
            );
        } else {
            //白卡提交订单
            submitWhiteCardOpenCardOrder(
                    userName, userSex, userIdCard, userSite,
                    ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url,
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
                    integralToMoney >= prestoreMoney ? prestoreMoney + "" : integralToMoney + "",
                    serviceProviderID,
                    consigneeName,
                    consigneePhoneNumber,
                    consigneeSite
            );
        }
    }

    //查询是否需要弹出友情提示，如果有，则设置弹窗，回调支付弹窗
    private void getHintDialogContent(final String phoneNumber, final String money, final String orderCode){
        // The flow ends in a payment dialog unless the user cancels the notice. A non-empty name
        // on the first news item becomes the notice text; anything else, including a failed
        // request, goes straight to payment.
        HttpUtils.getMessageCenterDate("J", this, new DefaultObserver<Response<MessageCenterEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<MessageCenterEntity> response) {
                if (response.getResult() != null){
                    if (response.getResult().getNewsList() != null && response.getResult().getNewsList().size() != 0 && !TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname())){
                        //消息中心，友情提示内容
                        showHintDialog(phoneNumber, money,
                                orderCode, response.getResult().getNewsList().get(0).getRname());
                        return;
                    }
                }
                //什么都没有，直接弹出支付。
                showPayDialog(phoneNumber, money, orderCode);
            }

            @Override
            public void onRequestResultFail(Response<MessageCenterEntity> response, String code, String message) {
                //什么都没有，直接弹出支付。
                showPayDialog(phoneNumber, money, orderCode);
            }
        });
    }

    //显示友情提示弹窗
    private void showHintDialog(final String phoneNumber, final String money, final String orderCode, String content) {
        // Cancel only closes the notice, so no payment dialog is shown in that case.
        DialogUtils.selectDialog(this,content, Gravity.CENTER,"取消","确定", false, false, new OnBtnClickL() {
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

    //显示支付弹窗
    private void showPayDialog(String phoneNumber, String money, String orderCode) {
        // Each call builds a new PayDialog and replaces the payDialog reference; phone number, fee
        // and order ID travel as bundle arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("PAY_TYPE", 3);
        bundle.putString("PAY_phoneNumber", phoneNumber);
        bundle.putString("PAY_money", money);
        bundle.putString("PAY_orderCode", orderCode);
        //是否隐藏二维码区域
        bundle.putBoolean("PAY_hide_QRCode", false);
        payDialog = new PayDialog();
        payDialog.setArguments(bundle);
        payDialog.show(getSupportFragmentManager(), "PayDialog");
    }

    //锁SIM卡接口
    private void submitSIMOccupy(
            final String userName, final String userSex, final String userIdCard, final String userSite,
            final String ivIDCardPhoto1Url, final String ivIDCardPhoto2Url, final String ivIDCardPhoto3Url,
            final String phoneNumber, final String provinceNumber, final String cityNumber,
            final String packageName, final String packageID, final String packageMoney, final String minimumMoney,
            final String prestoreCost, final String numberFee, final String firstMonthMoney, final String allMoney,
            final String needMoney, final boolean isIntegralToCost, final String integralNumber,
            final String iccid
    ){
        // Photos and ICCID are checked before the lock request, so nothing is locked for an
        // incomplete order. Only a successful lock moves on to the order; a failed one leads to no
        // further action in this class.
        if (TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(this, "请上传身份证正面+SIM卡数字面合照照片");
            return;
        }
        if (TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(this, "请上传身份证背面+SIM卡数字面合照照片");
            return;
        }
        if (TextUtils.isEmpty(ivIDCardPhoto3Url)) {
            ToastUtils.showShortToast(this, "请上传开卡环境照");
            return;
        }
        if (TextUtils.isEmpty(iccid)) {
            ToastUtils.showShortToast(this, "请输入ICCID");
            return;
        }
        HttpUtils.submitSIMOccupy(iccid, this, new DefaultObserver<Response<SIMOccupyEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<SIMOccupyEntity> response) {
                // Every argument is forwarded unchanged from what submitOrder passed, so values
                // that change while the lock request runs are not picked up.
                submitCashCardOpenCardOrder(
                        userName, userSex, userIdCard, userSite,
                        ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url,
                        phoneNumber, provinceNumber, cityNumber, packageName, packageID,
                        packageMoney, minimumMoney, prestoreCost, numberFee,
                        firstMonthMoney, allMoney, needMoney, isIntegralToCost,
                        integralNumber, iccid
                );
            }

            @Override
            public void onRequestResultFail(Response<SIMOccupyEntity> response, String code, String message) {
            }
        });
    }

    //提交现金开卡订单
    private void submitCashCardOpenCardOrder(
            final String userName, final String userSex, final String userIdCard, final String userSite,
            final String ivIDCardPhoto1Url, final String ivIDCardPhoto2Url, final String ivIDCardPhoto3Url,
            final String phoneNumber, final String provinceNumber, final String cityNumber,
            final String packageName, final String packageID, final String packageMoney, final String minimumMoney,
            final String prestoreCost, final String numberFee, final String firstMonthMoney, final String allMoney,
            final String needMoney, final boolean isIntegralToCost, final String integralNumber,
            final String iccid
    ){
        // Repeats the photo checks so this step stays guarded even when it is reached some other
        // way.
        if (TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(this, "请上传身份证正面+SIM卡数字面合照照片");
            return;
        }
        if (TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(this, "请上传身份证背面+SIM卡数字面合照照片");
            return;
        }
        if (TextUtils.isEmpty(ivIDCardPhoto3Url)) {
            ToastUtils.showShortToast(this, "请上传开卡环境照");
            return;
        }
        // true marks the cash-card path and carries the ICCID, and the provider and delivery slots
        // are sent empty. isImportUserInfo and yytOrderId are read from the fields at call time.
        HttpUtils.submitOpenCardOrder(
                isImportUserInfo,
                userName, userSex, userIdCard, userSite,
                ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url,
                phoneNumber, provinceNumber, cityNumber, packageName, packageID,
                packageMoney, minimumMoney, prestoreCost, numberFee,
                firstMonthMoney, allMoney, needMoney, isIntegralToCost,
                integralNumber, true, iccid, "",
                "", "", "", yytOrderId,
                this, new DefaultObserver<Response<OpenCardOrderEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<OpenCardOrderEntity> response) {
                        // The payment step receives the order fee and order ID from the response,
                        // not the locally computed needMoney.
                        getHintDialogContent(
                                phoneNumber,
                                response.getResult().getOrderFee() + "",
                                response.getResult().getYytOrderId() + ""
                        );
                    }

                    @Override
                    public void onRequestResultFail(Response<OpenCardOrderEntity> response, String code, String message) {

                    }
                });
    }

    //提交白卡开卡订单
    private void submitWhiteCardOpenCardOrder(
            final String userName, final String userSex, final String userIdCard, final String userSite,
            final String ivIDCardPhoto1Url, final String ivIDCardPhoto2Url, final String ivIDCardPhoto3Url,
            final String phoneNumber, final String provinceNumber, final String cityNumber,
            final String packageName, final String packageID, final String packageMoney, final String minimumMoney,
            final String prestoreCost, final String numberFee, final String firstMonthMoney, final String allMoney,
            final String needMoney, final boolean isIntegralToCost, final String integralNumber,
            final String serviceProviderID, final String consigneeName, final String consigneePhoneNumber, final String consigneeSite
    ){
        // Besides the photos, all four delivery values must be present and the phone number must
        // pass VerifyUtils.isPhoneNumber; each failure shows a long toast and stops.
        if (TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(this, "请上传身份证正面+SIM卡数字面合照照片");
            return;
        }
        if (TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(this, "请上传身份证背面+SIM卡数字面合照照片");
            return;
        }
        if (TextUtils.isEmpty(ivIDCardPhoto3Url)) {
            ToastUtils.showShortToast(this, "请上传开卡环境照");
            return;
        }
        if (TextUtils.isEmpty(serviceProviderID)) {
            ToastUtils.showLongToast(OpenCardActivity.this, "请选择服务商");
            return;
        }
        if (TextUtils.isEmpty(consigneeName)) {
            ToastUtils.showLongToast(OpenCardActivity.this, "收件人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(consigneePhoneNumber)) {
            ToastUtils.showLongToast(OpenCardActivity.this, "收件人手机号不能为空");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(consigneePhoneNumber)) {
            ToastUtils.showLongToast(OpenCardActivity.this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(consigneeSite)) {
            ToastUtils.showLongToast(OpenCardActivity.this, "请输入收货地址");
            return;
        }
        // false marks the white-card path; the ICCID is sent empty and the delivery data fills the
        // slots the cash path leaves blank.
        HttpUtils.submitOpenCardOrder(
                isImportUserInfo,
                userName, userSex, userIdCard, userSite,
                ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhoto3Url,
                phoneNumber, provinceNumber, cityNumber, packageName, packageID,
                packageMoney, minimumMoney, prestoreCost, numberFee,
                firstMonthMoney, allMoney, needMoney, isIntegralToCost,
                integralNumber, false, "", serviceProviderID,
                consigneeName, consigneePhoneNumber, consigneeSite, yytOrderId,
                this, new DefaultObserver<Response<OpenCardOrderEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<OpenCardOrderEntity> response) {
                        // Same hand-off as the cash path: the server's fee and order ID go to the
                        // notice-then-payment sequence.
                        getHintDialogContent(
                                phoneNumber,
                                response.getResult().getOrderFee() + "",
                                response.getResult().getYytOrderId() + ""
                        );
                    }

                    @Override
                    public void onRequestResultFail(Response<OpenCardOrderEntity> response, String code, String message) {

                    }
                });
    }

    //请求网页地址
    private void getWebURL(final String code) {
        // Only the first news item is used. Type A opens a page by URL, and any other type shows
        // the item's contents; if the needed value is empty, nothing opens.
        HttpUtils.getWebURL(code,this, new DefaultObserver<Response<WebURLEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                if (response.getResult() != null && response.getResult().getNewsList().size() != 0) {
                    if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) {
                            return;
                        }
                        // The target is posted sticky before WebActivity starts, so a subscriber
                        // that registers later still receives it; the title falls back to an empty
                        // string.
                        EventBus.getDefault().postSticky(
                                new ToWebEntity(
                                        TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                                        response.getResult().getNewsList().get(0).getToUrl(),
                                        true, ""));
                    } else {
                        if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                            return;
                        }
                        EventBus.getDefault().postSticky(
                                new ToWebEntity(
                                        TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(),
                                        "",
                                        false,response.getResult().getNewsList().get(0).getContents()));
                    }
                    // Reached only after one of the two branches has posted an event, since both
                    // return early on empty data.
                    startActivity(new Intent(OpenCardActivity.this, WebActivity.class));
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> response, String code, String message) {
                ToastUtils.showShortToast(OpenCardActivity.this, "页面加载失败!请稍后再试!");
            }
        });
    }
}
