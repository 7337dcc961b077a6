/*
 * Runs the account-opening screen where the customer has no card in hand. It collects the ID card
 * front and back by NFC or OCR and a hand-held photo from the camera, and checks the typed name
 * and ID number with the server. It then gathers a delivery address and courier, computes the fees
 * into the host activity's money fields, and submits the order. After submission it either sends a
 * free order or opens a PayDialog. The uploadPhotoSign field decides which photo slot an upload
 * reply fills, so it must still name the slot that started the upload when the reply arrives.
 * Submit passes its checks only after verification has succeeded and all three photos have
 * uploaded.
 */
package com.miviza.module.openCar.wu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentOpenCardNoCardBinding;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.entity.ExpressDeliveryEntity;
import com.miviza.entity.GetImageUrlEntity;
import com.miviza.entity.MessageCenterEntity;
import com.miviza.entity.NotCardEntity;
import com.miviza.entity.OpenCardOrderEntity;
import com.miviza.entity.StatusEntity;
import com.miviza.entity.TXNFCResultsEntity;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.listener.NFCResultListener;
import com.miviza.listener.OCRResultListener;
import com.miviza.listener.PhoneNumberTypeCheckListener;
import com.miviza.module.openCar.OpenCardNewActivity;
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
import com.miviza.utils.TextViewUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;
import com.miviza.utils.photo.PhotoListener;
import com.miviza.utils.photo.PhotoUtils;
import com.miviza.wxapi.WXPayEntryActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OpenCardNotCardFragment extends BaseFragment implements View.OnClickListener {

    /**
     * View binding created in getLayoutID; every view access in this class goes through it, so
     * later methods depend on it having been assigned there.
     */
    private FragmentOpenCardNoCardBinding binding;
    /**
     * Host activity, set in initView. It holds the phone number, package, money totals and flags
     * (firstMoney, allMoney, needMoney, isReduce20) that this fragment reads and writes.
     */
    private OpenCardNewActivity activity;
    //上传照片的类型
    private int uploadPhotoSign;
    //用户自己填写的身份信息
    private String userName, userIdCard;
    //通过OCR获取到的用户信息
    private String name, IDCard, userSite, validDate;
    //上传图片源返回的路径
    private String ivIDCardPhoto1Url, ivIDCardPhoto2Url, ivIDCardPhotoUrlFace;
    //上传图片源返回的哈希值
    private String ivIDCardPhoto1UrlHashValue, ivIDCardPhoto2UrlHashValue, ivIDCardPhotoUrlFaceHashValue;
    //开户渠道
    private boolean isChannel;
    //是否校验通过了
    private boolean isVerificationSucceed;
    //寄送详细地址
    private String receiptSite;
    //是否自动填写收货人姓名
    private boolean isAutoInputReceiptName;
    //寄送方式
    private String receiptExpressDeliveryName, receiptExpressDeliveryCode;
    //收货省份、城市、区的名称
    private String receiptProvinceName, receiptCityName, receiptAreaName;
    //收货省份、城市、区的代码
    private String receiptProvinceCode, receiptCityCode, receiptAreaCode;
    //收货人姓名、电话
    private String receiptName, receiptPhoneNumber;
    //寄送费用
    private double receiptExpressDeliveryFee;
    //NFC调用失败的次数
    private int nfcFailCount;
    /**
     * Holds the most recent pay dialog; each showPayDialog call replaces it with a new instance.
     */
    private PayDialog payDialog;

    /**
     * Inflates the binding and returns its root, assigning the binding field in the same
     * expression so all other methods can use it.
     */
    @Override
    public Object getLayoutID() {
        return (binding = FragmentOpenCardNoCardBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera captures started by PhotoUtils.takePhoto return here. Every completed capture is
        // uploaded as photo type 3, and the reply fills whichever slot uploadPhotoSign names,
        // which onClick sets to 3 before the camera opens.
        PhotoUtils.getInstance().handleActivityResult(OpenCardNotCardFragment.this, requestCode, resultCode, data, new PhotoListener() {
            @Override
            public void complete(Uri mImageUri, File mImageFile, String path) {
                uploadPhoto(3, mImageFile.getPath(), null);
            }
        });
    }

    /**
     * The three photo slots share one permission path and are told apart only by uploadPhotoSign.
     * It must be set before applyPhotoPermission, because the permission callback and the later
     * upload callbacks read it. Both buttons do nothing unless activity.isStartNext() returns
     * true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.btnVerificationUserInfo:
                if (activity.isStartNext())
                    onClickVerificationUserInfoButton();
                break;
            case R.id.btnSubmit:
                if (activity.isStartNext())
                    MyAppUtils.phoneNumberTypeCheck("Z", activity.phoneNumberEntity.getBaseType(), true, this, getContext(), new PhoneNumberTypeCheckListener() {
                        @Override
                        public void succeed() {
                            submitNotCardOpenCardOrder(
                                    userName, userIdCard,
                                    activity.phoneNumberEntity.getPhoneNumber(),
                                    activity.phoneNumberEntity.getProvinceNumber(),
                                    activity.phoneNumberEntity.getCityNumber(),
                                    activity.packageEntity.getProdOfferName(),
                                    activity.packageEntity.getId(),
                                    activity.packageMoney + "",
                                    activity.phoneNumberEntity.getMinConsume(),
                                    activity.prestoreMoney + "",
                                    activity.phoneNumberMoney + "",
                                    activity.firstMoney + "",
                                    activity.allMoney + "",
                                    activity.needMoney + "",
                                    binding.etReceiptName.getText().toString().trim(),
                                    binding.etReceiptPhoneNumber.getText().toString().trim(),
                                    receiptExpressDeliveryName,
                                    receiptExpressDeliveryCode,
                                    StringUtils.double2String(receiptExpressDeliveryFee),
                                    receiptProvinceName,
                                    receiptCityName,
                                    receiptAreaName,
                                    binding.etReceiptSite.getText().toString().trim());
                        }
                    });
                break;
        }
    }

    @Override
    public void initView() {
        // The cast happens only when the host is OpenCardNewActivity. The lines below use activity
        // without a null check, so this fragment must be hosted by that activity.
        if (getActivity() instanceof OpenCardNewActivity)
            activity = (OpenCardNewActivity) getActivity();

        // Html.fromHtml renders the font tags, so the key phrases of each hint are shown in red.
        binding.tvHint1.setText(Html.fromHtml("1.请拍摄<font color='#D10F10'>开户者本人上半身</font>手持<font color='#D10F10'>身份证人像面</font>的合照，拍摄时请勿遮挡面部和身份证信息;"));
        binding.tvHint2.setText(Html.fromHtml("2.请<font color='#D10F10'>按照格式</font>拍摄照片，避免<font color='#D10F10'>因照片审核不合格</font>导致需要<font color='#D10F10'>重新拍摄</font>。"));

        binding.tvPhoneNumber.setText(activity.phoneNumberEntity.getPhoneNumber());
        // A baseType of "CTCC" gets one icon and any other non-empty value gets the other; an
        // empty baseType leaves the number without an icon.
        if (!TextUtils.isEmpty(activity.phoneNumberEntity.getBaseType()))
            TextViewUtils.setDrawableRight(getContext(), binding.tvPhoneNumber, TextUtils.equals("CTCC", activity.phoneNumberEntity.getBaseType()) ? R.drawable.icon_phone_number_type_dian_xin : R.drawable.icon_phone_number_type_lian_tong, 5, 30, 14);
        // For packageType 1 the package amount shows as "0" and the prestore label text changes;
        // otherwise the real packageMoney is formatted.
        binding.tvPackageMoney.setText(activity.packageType == 1 ? "0" : StringUtils.double2String(activity.packageMoney));
        binding.tvPrestoreMoneyHint.setText(activity.packageType == 1 ? "预存保证金：" : "话费预存：");
        binding.tvPrestoreMoney.setText(StringUtils.double2String(activity.prestoreMoney));
        binding.tvPhoneNumberFee.setText(StringUtils.double2String(activity.phoneNumberMoney));
        binding.tvLowestMoney.setText(activity.phoneNumberEntity.getMinConsume());

        // When the ChangYou condition holds, the discount row is shown and the high-consumption
        // row is left as the layout sets it. The same condition in computationalCosts replaces the
        // computed total.
        if (MyAppUtils.isChangYou() && activity.changYouMonth > 1) {
            binding.vChangYouParent.setVisibility(View.VISIBLE);
            binding.tvChangYouMoney.setText(StringUtils.double2String(activity.changYouDiscountMoney));
        } else {
            binding.vChangYouParent.setVisibility(View.GONE);
            if ("A".equals(activity.packageEntity.getIsHighConsumption()) && !TextUtils.isEmpty(activity.packageEntity.getHighConsumptionAmount())) {
                binding.llPackageMoneyHighParent.setVisibility(View.VISIBLE);
                binding.tvPackageHighMoney.setText(activity.packageEntity.getHighConsumptionAmount());
            } else
                binding.llPackageMoneyHighParent.setVisibility(View.GONE);
        }

        // Starts the address cascade: a null code with key "P" loads provinces, and each spinner
        // selection then loads the next level.
        getNotCardSiteData(null, "P");
        getReceiptExpressDeliveryData();

        // Resets the NFC failure counter whenever the view is initialised, so NFC gets up to three
        // tries again.
        nfcFailCount = 0;

        // isChannel is true only for preType "C" with a packageMoney other than 199 and 299. It
        // shows the channel row, and calculationChannelMoney subtracts 50 from the shown and
        // charged amounts.
        isChannel = "C".equals(activity.phoneNumberEntity.getPreType()) && (activity.packageMoney != 199 && activity.packageMoney != 299);
        binding.vChannelParent.setVisibility(isChannel && (activity.packageMoney != 199 && activity.packageMoney != 299) ? View.VISIBLE : View.GONE);

        // Runs here with the courier fee still at its default of 0.0, so totals appear before the
        // courier list arrives; each courier selection runs it again.
        computationalCosts();

        // The reply arrives asynchronously. A front scan that completes before it arrives does not
        // fill the receipt name.
        getNoCardNameSwitch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This fragment is the single click listener for the three photo slots and both buttons;
        // onClick tells them apart by view id.
        binding.ivIDCardPhoto1.setOnClickListener(this);
        binding.ivIDCardPhoto2.setOnClickListener(this);
        binding.ivIDCardPhoto3.setOnClickListener(this);
        binding.btnVerificationUserInfo.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    private void getNotCardSiteData(String code, String key) {
        // Loads one level of the address tree: "P" with a null code gives provinces, "C" with a
        // province code gives cities, and "A" with a city code gives areas. A null or empty list
        // still builds the matching spinner, with a placeholder item. Request failures are
        // ignored, so the previous spinner contents and selected fields stay in place.
        HttpUtils.getNotCardSiteData(key, code, this, new DefaultObserver<Response<List<NotCardEntity>>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<List<NotCardEntity>> response) {
                boolean isFull = response.getResult() != null && response.getResult().size() > 0;
                if ("P".equals(key))
                    initReceiptProvinceSpinner(response.getResult(), isFull);
                else if ("C".equals(key))
                    initReceiptCitySpinner(response.getResult(), isFull);
                else if ("A".equals(key))
                    initReceiptAreaSpinner(response.getResult(), isFull);
            }

            @Override
            public void onRequestResultFail(Response<List<NotCardEntity>> response, String code, String errorMsg) {
            }
        });
    }

    private void getReceiptExpressDeliveryData() {
        // Called once from initView. On failure a toast is shown and the courier spinner is never
        // filled, so sendTypeCode stays null and submission stops at the courier check.
        HttpUtils.getExpressDeliveryData(this, new DefaultObserver<Response<List<ExpressDeliveryEntity>>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<List<ExpressDeliveryEntity>> response) {
                boolean isFull = response.getResult() != null && response.getResult().size() > 0;
                initReceiptExpressDeliverySpinner(response.getResult(), isFull);
            }

            @Override
            public void onRequestResultFail(Response<List<ExpressDeliveryEntity>> response, String code, String errorMsg) {
                ToastUtils.showShortToast(getContext(), "服务商获取失败!请稍后再试!");
            }
        });
    }

    private void initReceiptProvinceSpinner(List<NotCardEntity> result, boolean isFull) {
        // Names are added in list order, so a spinner position indexes straight into result.
        // Android normally reports the initial selection of position 0 through onItemSelected,
        // which loads the first province's cities without user input.
        List<String> dictList = new ArrayList<>();
        if (isFull)
            for (NotCardEntity entity : result)
                dictList.add(entity.getName());
        else
            dictList.add("暂无省份");
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, dictList);
        binding.sReceiptProvince.setAdapter(adapter);
        binding.sReceiptProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With real data, the chosen province's code drives the city request. With the
                // placeholder, province, city and area are all cleared, so values from an earlier
                // selection cannot reach the order.
                if (isFull) {
                    receiptProvinceCode = result.get(position).getCode();
                    receiptProvinceName = result.get(position).getName();
                    getNotCardSiteData(receiptProvinceCode, "C");
                } else {
                    receiptProvinceCode = null;
                    receiptProvinceName = null;

                    receiptCityCode = null;
                    receiptCityName = null;

                    receiptAreaCode = null;
                    receiptAreaName = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initReceiptCitySpinner(List<NotCardEntity> result, boolean isFull) {
        // Same pattern one level down: a city selection requests its areas, and the placeholder
        // clears city and area but keeps the province.
        List<String> dictList = new ArrayList<>();
        if (isFull)
            for (NotCardEntity entity : result)
                dictList.add(entity.getName());
        else
            dictList.add("暂无地市");

        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, dictList);
        binding.sReceiptCity.setAdapter(adapter);
        binding.sReceiptCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isFull) {
                    receiptCityCode = result.get(position).getCode();
                    receiptCityName = result.get(position).getName();
                    getNotCardSiteData(receiptCityCode, "A");
                } else {
                    receiptCityCode = null;
                    receiptCityName = null;

                    receiptAreaCode = null;
                    receiptAreaName = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initReceiptAreaSpinner(List<NotCardEntity> result, boolean isFull) {
        // Last level of the cascade, so no request is made. The area is optional: an empty
        // countyName is simply left out of the joined address at submit.
        List<String> dictList = new ArrayList<>();
        if (isFull)
            for (NotCardEntity entity : result)
                dictList.add(entity.getName());
        else
            dictList.add("暂无市区");
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, dictList);
        binding.sReceiptArea.setAdapter(adapter);
        binding.sReceiptArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isFull) {
                    receiptAreaCode = result.get(position).getCode();
                    receiptAreaName = result.get(position).getName();
                } else {
                    receiptAreaCode = null;
                    receiptAreaName = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initReceiptExpressDeliverySpinner(List<ExpressDeliveryEntity> result, boolean isFull) {
        // Each selection stores the courier id, name and fee (parsed with Double.valueOf), then
        // recomputes totals so the fee is included. The placeholder clears id and name and sets
        // the fee back to 0.0.
        List<String> dictList = new ArrayList<>();
        if (isFull)
            for (ExpressDeliveryEntity entity : result)
                dictList.add(entity.getExpressName());
        else
            dictList.add("暂无快递");
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, dictList);
        binding.sReceiptExpressDelivery.setAdapter(adapter);
        binding.sReceiptExpressDelivery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isFull) {
                    receiptExpressDeliveryCode = result.get(position).getExpressId();
                    receiptExpressDeliveryName = result.get(position).getExpressName();
                    receiptExpressDeliveryFee = Double.valueOf(result.get(position).getExpressFee());
                } else {
                    receiptExpressDeliveryCode = null;
                    receiptExpressDeliveryName = null;
                    receiptExpressDeliveryFee = 0.0;
                }
                computationalCosts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 计算实际费用
     */
    private void computationalCosts() {
        // Writes firstMoney, allMoney and needMoney on the host activity and displays them; it
        // returns early while activity is unset. Example: pay 100, prestore 50 and package 30 give
        // a maximum of 50, which is below 100. firstMoney becomes max(0, 100 − 80) = 20 and
        // allMoney 100; a courier fee of 10 and a number fee of 0 make 110. With isChannel, the
        // shown need-pay is then 60.
        if (activity == null)
            return;

        // The threshold defaults to 100.0. For preType "B" it becomes prestoreMoney, and since
        // max(prestore, package) is never below prestore, firstMoney is then always 0.
        double pay = 100.0;

        if ("B".equals(activity.phoneNumberEntity.getPreType()))
            pay = activity.prestoreMoney;

        double prestore;//预存费用
        double packageEntity;//资费费用
        //判断预存和资费哪个大，取大的作为预存费用
        packageEntity = activity.packageMoney;
        prestore = activity.prestoreMoney;

        // Only the larger of the two amounts counts. With prestore 150, package 30 and pay 100,
        // allMoney starts at 150 and firstMoney is 0.
        double phoneNumberPreSave = Math.max(prestore, packageEntity);

        if (phoneNumberPreSave >= pay) {
            activity.firstMoney = 0;
            activity.allMoney = phoneNumberPreSave;
        } else {
            //应交费用 = 100 - 预存话费 - 代言费
            activity.firstMoney = Math.max(0, pay - (packageEntity + prestore));
            //实交费用 = 第一次应交费用 + 合约金额
            activity.allMoney = pay;
        }

        //实交费用 + 快递费用
        activity.allMoney += receiptExpressDeliveryFee;
        //实交费用 + 号码费用 = 实交费用
        activity.allMoney += activity.phoneNumberMoney;
        //判断是否有高额消费，有，实交费用 + 高额消费的费用
        if ("A".equals(activity.packageEntity.getIsHighConsumption()) && !TextUtils.isEmpty(activity.packageEntity.getHighConsumptionAmount()))
            activity.allMoney += Double.parseDouble(activity.packageEntity.getHighConsumptionAmount());

        // In the ChangYou case the sum built above is replaced: the total becomes the discount
        // amount plus the courier fee, without the number fee or the high-consumption amount.
        if (MyAppUtils.isChangYou() && activity.changYouMonth > 1)
            activity.allMoney = activity.changYouDiscountMoney + receiptExpressDeliveryFee;

        //预存费用 = 实交费用
        activity.needMoney = activity.allMoney;
        //第一次应交费用
        binding.tvFirstMoney.setText(StringUtils.double2String(activity.firstMoney));
        //实交费用
        binding.tvAllPay.setText(StringUtils.double2String(activity.allMoney));
        //预存费用
        binding.tvNeedPay.setText(StringUtils.double2String(calculationChannelMoney(activity.needMoney)));
        //快递费用
        binding.tvReceiptExpressDeliveryMoney.setText(StringUtils.double2String(receiptExpressDeliveryFee));
    }

    /**
     * 申请拍照权限
     */
    private void applyPhotoPermission() {
        // Camera and storage are requested together, and requestEachCombined emits one Permission
        // that is granted only if both are. Slots 1 and 2 go to the NFC/OCR choice for the front
        // or back side; slot 3 opens the camera, whose result arrives in onActivityResult.
        new RxPermissions(this).requestEachCombined("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // 用户已经同意该权限
                        if (permission.granted) {
                            if (1 == uploadPhotoSign)
                                isOpenNFC(true);
                            else if (2 == uploadPhotoSign)
                                isOpenNFC(false);
                            else if (3 == uploadPhotoSign)
                                PhotoUtils.getInstance().takePhoto(OpenCardNotCardFragment.this);
                        }
                        // 用户拒绝了该权限，没有选中'不再询问'（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        else if (permission.shouldShowRequestPermissionRationale)
                            applyPhotoPermissionFail();
                            // 用户拒绝了该权限，并且选中‘不再询问’，提示用户手动打开权限
                        else
                            applyPhotoPermissionFailAndUnable();
                    }
                });
    }

    /**
     * 权限申请失败(还能继续申请)
     */
    private void applyPhotoPermissionFail() {
        // Shown when the user denied access but can still be asked. The retry button reruns the
        // whole request with the current uploadPhotoSign.
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可上传照片", "取消", "再次申请", true, false, new OnBtnClickL() {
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
     * 权限申请失败(以后都不能申请了)
     */
    private void applyPhotoPermissionFailAndUnable() {
        // Shown when denial is permanent and a new request would show no prompt. The second button
        // opens the app's system settings page.
        DialogUtils.selectDialog(getContext(), "需要获取相关权限，才可上传照片", "取消", "去开启", true, false, new OnBtnClickL() {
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
     * 判断NFC是否打开，是去NFC，不是去OCR
     *
     * @param isFront 是否为正面照
     */
    private void isOpenNFC(boolean isFront) {
        // NFC调用失败3次也去OCR
        if (nfcFailCount >= 3) {
            // After three counted failures the server flag is no longer checked and OCR is used
            // directly.
            ocrPhoto(isFront);
            return;
        }

        // 查询是否开启NFC
        HttpUtils.isOpenNFC(new DefaultObserver<Response<String>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<String> response) {
                // Only a result of exactly "A" chooses NFC. Any other value, an empty result or a
                // failed request falls back to OCR for the requested side. An NFC read covers both
                // sides whatever isFront is.
                if (!TextUtils.isEmpty(response.getResult()) && "A".equals(response.getResult()))
                    nfc();
                else
                    ocrPhoto(isFront);
            }

            @Override
            public void onRequestResultFail(Response<String> response, String code, String errorMsg) {
                ocrPhoto(isFront);
            }
        });
    }

    /**
     * OCR扫描身份证信息
     *
     * @param isFront 是否为正面照
     */
    private void ocrPhoto(boolean isFront) {
        // OCR reads one side per call. The chosen side's full image is uploaded with photo type 1
        // in both cases, and uploadPhotoSign (1 or 2, set in onClick) decides which slot the reply
        // fills. On error only a toast is shown and the slot is unchanged.
        OCRManeger.getInstance().startOCR(getContext(), isFront, new OCRResultListener() {
            @Override
            public void onSucceed(EXIDCardResult result) {
                if (isFront)
                    uploadPhoto(1, result.frontFullImageSrc, result);
                else
                    uploadPhoto(1, result.backFullImageSrc, result);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShortToast(getContext(), error);
            }
        });
    }

    /**
     * 启动NFC
     */
    private void nfc() {
        // One NFC read returns both sides. The result is copied into an EXIDCardResult whose
        // validDate joins begin and end with "-", the form verificationIDCardDate splits.
        // uploadPhotoSign is forced to 1, since a tap on either slot can end up here.
        NFCManeger.getInstance().start(getContext(), new NFCResultListener() {
            @Override
            public void onSucceed(TXNFCResultsEntity entity) {
                // 向前端展示
                EXIDCardResult result = new EXIDCardResult();
                result.address = entity.getAddress();
                result.name = entity.getName();
                result.cardNum = entity.getIdcard();
                result.validDate = entity.getValidDateBegin() + "-" + entity.getValidDateEnd();
                result.frontFullImageSrc = entity.getFrontPhoto();
                result.backFullImageSrc = entity.getBackPhoto();
                // 去上传照片
                uploadPhotoSign = 1;
                uploadPhotoBase64Front(1, result);
            }

            @Override
            public void onFail(String error) {
                // Each reported failure counts toward the limit of three checked in isOpenNFC.
                nfcFailCount++;
                DialogUtils.selectDialog(getContext(), error, 17, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
            }

            @Override
            public void notSupport(String reason) {
                DialogUtils.selectDialog(getContext(), reason, 17, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The counter jumps to 3 only when the user presses the dialog button, so
                        // later taps skip NFC; until then the next tap still tries NFC.
                        nfcFailCount = 3;
                        DialogUtils.dismissSelectDialog();
                    }
                });
            }
        });
    }

    /**
     * 上传正面照片
     *
     * @param photoType 上传照片类型
     */
    private void uploadPhotoBase64Front(int photoType, EXIDCardResult entity) {
        // The NFC front image is sent as Base64 from frontFullImageSrc. Only after this succeeds
        // is uploadPhotoSign switched to 2 and the back uploaded, so the two uploads run one after
        // the other and each reply finds its slot. A front failure ends the chain and the back is
        // never sent.
        HttpUtils.uploadPhotoGetImage(photoType, FileUtils.getImageDataWithBase64(entity.frontFullImageSrc), OpenCardNotCardFragment.this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                uploadedSavePhoto(response.getResult().getRealPath(),
                        response.getResult().getHashValue(),
                        response.getResult().getTempUrl(), entity);
                uploadPhotoSign = 2;
                uploadPhotoBase64Back(1, entity);
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String code, String errorMsg) {
                showOCRFailUI(errorMsg);
            }
        });
    }

    /**
     * 上传反面照片
     *
     * @param photoType 上传照片类型
     */
    private void uploadPhotoBase64Back(int photoType, EXIDCardResult entity) {
        // Second step of the NFC chain. It runs with uploadPhotoSign already at 2, so its reply
        // goes through the expiry check in verificationIDCardDate.
        HttpUtils.uploadPhotoGetImage(photoType, FileUtils.getImageDataWithBase64(entity.backFullImageSrc), OpenCardNotCardFragment.this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                uploadedSavePhoto(response.getResult().getRealPath(),
                        response.getResult().getHashValue(),
                        response.getResult().getTempUrl(), entity);
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String code, String errorMsg) {
                showOCRFailUI(errorMsg);
            }
        });
    }

    /**
     * 上传照片
     *
     * @param photoType   上传照片类型
     * @param photoPath   照片存储路径
     * @param orcEntity   OCR扫描结果
     */
    private void uploadPhoto(int photoType, String photoPath, EXIDCardResult orcEntity) {
        // Uploads a file path, either an OCR image or a camera file. On success the slot is
        // filled, and when PhotoUtils reports select type 1 the local file is deleted; errors
        // while deleting are printed and ignored.
        HttpUtils.uploadPhotoGetImage(photoType, photoPath, OpenCardNotCardFragment.this, new DefaultObserver<Response<GetImageUrlEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<GetImageUrlEntity> response) {
                uploadedSavePhoto(response.getResult().getRealPath(),
                        response.getResult().getHashValue(),
                        response.getResult().getTempUrl(), orcEntity);
                try {
                    if (PhotoUtils.getInstance().getSelectType() == 1) {
                        File file = new File(photoPath);
                        if (file.exists())
                            file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestResultFail(Response<GetImageUrlEntity> response, String code, String errorMsg) {
                showOCRFailUI(errorMsg);
            }
        });
    }

    /**
     * 上传照片并保存数据成功，刷新UI
     *
     * @param url    返回的URL
     * @param bitmap 返回的照片源文件
     * @param entity OCR扫描结果
     */
    private void uploadedSavePhoto(String url, String md5, Bitmap bitmap, EXIDCardResult entity) {
        // Branches on uploadPhotoSign, not on the photo type that was sent. Slots 1 and 2 read
        // fields of entity, so they need the OCR or NFC result. Slot 3 is reached with a null
        // entity from onActivityResult and never reads it.
        switch (uploadPhotoSign) {
            // 正面ocr照片
            case 1:
                name = entity.name;
                IDCard = entity.cardNum;
                userSite = entity.address;

                binding.llOCRFrontParent.setVisibility(View.VISIBLE);
                binding.tvOCRFrontResult.setText("已通过");
                binding.tvOCRFrontName.setText(name);
                binding.tvOCRFrontNumber.setText(IDCard);
                binding.tvOCRFrontSite.setText(userSite);

                // The card name goes into the receipt name only when the name switch returned "A";
                // in that case getNoCardNameSwitch has already disabled the field.
                if (isAutoInputReceiptName)
                    binding.etReceiptName.setText(name);

                HttpUtils.displayImage(getContext(), bitmap, binding.ivIDCardPhoto1);
                ivIDCardPhoto1Url = url;
                ivIDCardPhoto1UrlHashValue = md5;
                ToastUtils.showShortToast(getContext(), "上传成功");
                break;
            // 反面ocr照片
            case 2:
                verificationIDCardDate(url, md5, bitmap, entity);
                break;
            // 人物照片
            case 3:
                HttpUtils.displayImage(getContext(), bitmap, binding.ivIDCardPhoto3);
                ivIDCardPhotoUrlFace = url;
                ivIDCardPhotoUrlFaceHashValue = md5;
                ToastUtils.showShortToast(getContext(), "上传成功");
                break;
        }
    }

    /**
     * 显示OCR扫描失败
     */
    private void showOCRFailUI(String error) {
        // Clears the slot named by uploadPhotoSign: its OCR values, preview image and URL, so the
        // submit checks reject it until a new upload succeeds. Hash fields are not cleared, but
        // submit checks only the URLs.
        switch (uploadPhotoSign) {
            // 正面ocr照片
            case 1:
                name = null;
                IDCard = null;
                userSite = null;
                binding.llOCRFrontParent.setVisibility(View.VISIBLE);
                binding.tvOCRFrontResult.setText("未通过:" + error);
                binding.tvOCRFrontName.setText("");
                binding.tvOCRFrontNumber.setText("");
                binding.tvOCRFrontSite.setText("");
                binding.ivIDCardPhoto1.setImageResource(R.drawable.upload_id_card_1);
                ivIDCardPhoto1Url = null;
                break;
            // 反面ocr照片
            case 2:
                validDate = null;
                binding.llOCRBackParent.setVisibility(View.VISIBLE);
                binding.tvOCRBackResult.setText("未通过:" + error);
                binding.tvOCRBackTerm.setText("");
                binding.ivIDCardPhoto2.setImageResource(R.drawable.upload_id_card_2);
                ivIDCardPhoto2Url = null;
                break;
            // 人物照片
            case 3:
                binding.ivIDCardPhoto3.setImageResource(R.drawable.upload_id_card_3);
                ivIDCardPhotoUrlFace = null;
                break;
        }
    }

    /**
     * 校验身份证有效期
     *
     * @param url    上传照片的url
     * @param bitmap 上传照片的bitmap
     * @param entity OCR扫描结果
     */
    private void verificationIDCardDate(String url, String md5, Bitmap bitmap, EXIDCardResult entity) {
        // Example: validDate "2015.06.01-2025.06.01" gives the end "2025.06.01", parsed with
        // yyyy.MM.dd. The warning window is 30 days: 86,400,000 ms per day fits in an int, and
        // multiplying by 30L makes the result a long, 2,592,000,000 ms. An expired card, or one
        // expiring within 30 days, shows a dialog and returns, leaving validDate and the back URL
        // unset so submit is blocked.
        try {
            //格式化时间
            String[] date = entity.validDate.split("-");
            String validDateEnd = date[1];
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            long restrictiveDate = sdf.parse(validDateEnd).getTime();
            long currentDate = DateUtils.getLongDate();
            long continueCurrentDate = currentDate + (1000 * 60 * 60 * 24) * 30L;
            //当前时间大于限制时间代表过期
            if (currentDate >= restrictiveDate) {
                DialogUtils.selectDialog(getContext(), "身份证已过期,需重新上传", 17, "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
                return;
            }
            //该时间＋30天大于限制时间,代表即将过期
            if (continueCurrentDate >= restrictiveDate) {
                DialogUtils.selectDialog(getContext(), "身份证即将过期,请补办后再办理号码,需重新上传", 17, "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
                return;
            }
            validDate = entity.validDate;
            binding.llOCRBackParent.setVisibility(View.VISIBLE);
            binding.tvOCRBackResult.setText("已通过");
            binding.tvOCRBackTerm.setText(validDate);
            HttpUtils.displayImage(getContext(), bitmap, binding.ivIDCardPhoto2);
            ivIDCardPhoto2Url = url;
            ivIDCardPhoto2UrlHashValue = md5;
            ToastUtils.showShortToast(getContext(), "上传成功");
        } catch (Exception e) {
            // Any exception lands here, such as a validDate without "-" or an end that does not
            // match yyyy.MM.dd. The back side is then accepted exactly as for a valid date.
            e.printStackTrace();
            validDate = entity.validDate;
            binding.llOCRBackParent.setVisibility(View.VISIBLE);
            binding.tvOCRBackResult.setText("已通过");
            binding.tvOCRBackTerm.setText(validDate);
            HttpUtils.displayImage(getContext(), bitmap, binding.ivIDCardPhoto2);
            ivIDCardPhoto2Url = url;
            ivIDCardPhoto2UrlHashValue = md5;
            ToastUtils.showShortToast(getContext(), "上传成功");
        }
    }

    /**
     * 校验用户信息
     */
    private void onClickVerificationUserInfoButton() {
        // These locals share names with the card fields but hold the typed values. They are copied
        // into userName and userIdCard only when the server answers "0000".
        final String name = binding.etVerificationUserName.getText().toString().trim();
        final String idCard = binding.etVerificationIDCard.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLongToast(getContext(), "请输入用户身份信息！");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showLongToast(getContext(), "请输入用户身份信息！");
            return;
        }
        // Empty or badly formatted input stops here, before any request is sent.
        if (!VerifyUtils.isIDCardNumber(idCard)) {
            ToastUtils.showLongToast(getContext(), "请输入正确的身份证号！");
            return;
        }

        // Sends the typed identity together with whether packageType is 1 and the selected phone
        // number.
        HttpUtils.verificationPhoneNumberReservationCertificateInfo(name, idCard, activity.packageType == 1, activity.phoneNumberEntity.getPhoneNumber(), null,
                this, new DefaultObserver<Response>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response response) {
                        // "0000" stores whether the result is "Y" as isReduce20, locks both inputs
                        // so the verified identity cannot be edited, and recomputes costs. Codes
                        // "9999" and "7777" show the message in a dialog and any other code in a
                        // toast. Every non-success path, including a failed request, clears
                        // isVerificationSucceed and hides the discount line.
                        if ("0000".equals(response.getResultCode())) {
                            activity.isReduce20 = "Y".equals(response.getResult());

                            userName = name;
                            userIdCard = idCard;
                            ToastUtils.showShortToast(getContext(), "校验通过");

                            isVerificationSucceed = true;
                            binding.etVerificationUserName.setEnabled(false);
                            binding.etVerificationIDCard.setEnabled(false);

                            // The half-price check runs only for discountType "B"; its reply only
                            // changes the discount text.
                            if ("B".equals(activity.packageEntity.getDiscountType()))
                                checkPhonePackageDiscount(userIdCard, activity.packageEntity.getDiscountType());

                            computationalCosts();
                        } else if ("9999".equals(response.getResultCode())) {
                            showHintDialog(response.getResultMsg());
                            isVerificationSucceed = false;
                            binding.tvDiscount.setVisibility(View.GONE);
                        } else if ("7777".equals(response.getResultCode())) {
                            showHintDialog(response.getResultMsg());
                            isVerificationSucceed = false;
                            binding.tvDiscount.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showShortToast(getContext(), response.getResultMsg());
                            isVerificationSucceed = false;
                            binding.tvDiscount.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response response, String code, String errorMsg) {
                        isVerificationSucceed = false;
                        binding.tvDiscount.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 确认信息提交订单
     */
    private void submitNotCardOpenCardOrder(String userName, String userIdCard, String phoneNumber,
                                            String provinceNumber, String cityNumber,
                                            String prodOfferName, String prodOfferId, String offerFee,
                                            String minConsume, String pledge, String freeConsume,
                                            String deposit, String balance, String amount,
                                            String rname, String rphone, String sendType, String sendTypeCode, String sendFee,
                                            String provinceName, String cityName, String countyName, String address) {
        // Checks run in this order and stop at the first failure with a message: identity
        // verified, front scan, back scan, hand-held photo, card identity matching the typed
        // identity, receipt name, phone format, province, city, an address of at least 5
        // characters, and courier. The area is not checked.
        if (!isVerificationSucceed) {
            ToastUtils.showLongToast(getContext(), "请校验一证多户");
            return;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(IDCard) || TextUtils.isEmpty(ivIDCardPhoto1Url)) {
            ToastUtils.showShortToast(getContext(), "请扫描身份证人像面！");
            return;
        }
        if (TextUtils.isEmpty(validDate) || TextUtils.isEmpty(ivIDCardPhoto2Url)) {
            ToastUtils.showShortToast(getContext(), "请扫描身份证国徽面！");
            return;
        }
        if (TextUtils.isEmpty(ivIDCardPhotoUrlFace)) {
            ToastUtils.showShortToast(getContext(), "请上传开卡人手持身份证人像面照片！");
            return;
        }
        // name and IDCard come from the card read, while userName and userIdCard are the typed
        // values confirmed by the server. name and IDCard are known to be non-empty from the check
        // above.
        if (!name.equals(userName) || !IDCard.equals(userIdCard)) {
            ToastUtils.showLongToast(getContext(), "对不起，识别上传照片信息与所填写信息不一致，请核对填写信息或重新上传照片");
            return;
        }
        if (TextUtils.isEmpty(rname)) {
            ToastUtils.showLongToast(getContext(), "请填写收货人姓名！");
            return;
        }

        if (TextUtils.isEmpty(rphone)) {
            ToastUtils.showLongToast(getContext(), "请填写联系电话！");
            return;
        }

        if (!VerifyUtils.isPhoneNumber(rphone)) {
            ToastUtils.showLongToast(getContext(), "电话号码格式错误！请确认后再试");
            return;
        }

        if (TextUtils.isEmpty(provinceName)) {
            ToastUtils.showLongToast(getContext(), "请选择收货省份");
            return;
        }

        if (TextUtils.isEmpty(cityName)) {
            ToastUtils.showLongToast(getContext(), "请选择收货城市");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtils.showLongToast(getContext(), "请填写收货地址（精确到门牌号或标志性建筑物）！");
            return;
        }

        if (address.length() < 5) {
            ToastUtils.showLongToast(getContext(), "收货地址不能少于5个字");
            return;
        }

        if (TextUtils.isEmpty(sendTypeCode)) {
            ToastUtils.showLongToast(getContext(), "请选择配送方式");
            return;
        }

        // The first argument is true while faceAuthFailCount is below 3. The address is province,
        // city, optional area and detail joined with no separators, and rphone is sent twice.
        HttpUtils.submitNotCardOpenCardOrderNew(
                activity.faceAuthFailCount < 3,
                userName,//身份证姓名
                userIdCard,//身份证号
                phoneNumber,//手机号码
                provinceNumber,//省代码
                cityNumber,//市代码
                prodOfferName,//套餐名
                prodOfferId,//套餐id
                offerFee,//套餐价
                minConsume,//最低消费
                pledge,//预存金额
                freeConsume,
                deposit,
                balance,
                amount,
                rname,//收货人名称
                rphone,//收货人手机号码
                sendType,//物流公司
                sendTypeCode,//物流公司代码
                sendFee,//物流费用
                provinceName + cityName + (TextUtils.isEmpty(countyName) ? "" : countyName) + address,//收货地址
                activity.phoneNumberEntity.getPreType(),
                ivIDCardPhoto1Url,//身份证正面照片地址
                ivIDCardPhoto2Url,//身份证反面照片地址
                ivIDCardPhotoUrlFace,//手持身份证照片地址
                ivIDCardPhoto1UrlHashValue,
                ivIDCardPhoto2UrlHashValue,
                ivIDCardPhotoUrlFaceHashValue,
                "A",
                rphone,//收货人手机号
                activity.packageEntity.getIsHighConsumption(),//套餐是否有高额消费 A有
                activity.packageEntity.getHighConsumptionAmount(),//高额消费金额
                activity.changYouMonth,//畅由时间
                activity.packageEntity.getFreeOfferFlag(),
                activity.packageType == 2 && activity.isReduce20,
                activity.phoneNumberEntity.getBaseType(),
                this, new DefaultObserver<Response<OpenCardOrderEntity>>(getContext()) {
                    @Override
                    public void onRequestResultSuccess(Response<OpenCardOrderEntity> response) {
                        // The choice uses the text shown in tvNeedPay: exactly "0" goes straight
                        // to judgePayType, and any other text first fetches a notice. In both
                        // cases the amount is the server's orderFee adjusted by
                        // calculationChannelMoney, not the local total.
                        String needPayText = binding.tvNeedPay.getText().toString();
                        if (!TextUtils.isEmpty(needPayText) && TextUtils.equals("0", needPayText))
                            judgePayType(phoneNumber, calculationChannelMoney(response.getResult().getOrderFee()), response.getResult().getYytOrderId() + "");
                        else
                            getHintDialogContent(phoneNumber, calculationChannelMoney(response.getResult().getOrderFee()), response.getResult().getYytOrderId() + "");
                    }

                    @Override
                    public void onFail(Response<OpenCardOrderEntity> response) {
                        // Result-level failures show the server message in a dialog when there is
                        // one; request failures are ignored here.
                        if (!TextUtils.isEmpty(response.getResultMsg()))
                            CommonHintNewDialog.show(getChildFragmentManager(), "提示", response.getResultMsg(), null);
                    }

                    @Override
                    public void onRequestResultFail(Response<OpenCardOrderEntity> response, String code, String errorMsg) {
                    }
                });
    }

    /**
     * 设置收货地址结束，显示提示
     */
    private void getHintDialogContent(String phoneNumber, double money, String orderCode) {
        // Fetches message-center category "J". If the first news item has a non-empty rname, it is
        // shown as a confirm dialog before payment. Otherwise, or when the request fails, payment
        // proceeds directly.
        HttpUtils.getMessageCenterDate("J", this, new DefaultObserver<Response<MessageCenterEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<MessageCenterEntity> response) {
                if (response.getResult() != null && (response.getResult().getNewsList() != null && response.getResult().getNewsList().size() != 0)
                        && !TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()))
                    showHintDialog(phoneNumber, money, orderCode, response.getResult().getNewsList().get(0).getRname());
                else
                    judgePayType(phoneNumber, money, orderCode);
            }

            @Override
            public void onRequestResultFail(Response<MessageCenterEntity> response, String code, String errorMsg) {
                judgePayType(phoneNumber, money, orderCode);
            }
        });
    }

    private void showHintDialog(String phoneNumber, double money, String orderCode, String message) {
        // Cancel only closes the dialog and nothing more runs; confirm closes it and goes on to
        // judgePayType.
        DialogUtils.selectDialog(getContext(), message, 17, "取消", "确定", false, false, new OnBtnClickL() {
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

    private void showHintDialog(String message) {
        // Single-button version, used for verification codes "9999" and "7777".
        DialogUtils.selectDialog(getContext(), message, 17, "确定", true, false, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        });
    }

    private void judgePayType(String phoneNumber, double money, String orderCode) {
        // Exact comparison with 0: only an amount of exactly 0 becomes a free order with
        // activity.spareType. Any other value, including a negative one produced by
        // calculationChannelMoney, opens the pay dialog.
        if (money == 0) {
            submitFreeOrder(phoneNumber, money, activity.spareType, orderCode);
        } else {
            showPayDialog(phoneNumber, money, orderCode);
        }
    }

    private void showPayDialog(String phoneNumber, double money, String orderCode) {
        // Arguments passed to PayDialog: pay type 7, phone number, amount as a string, order code
        // and QR code shown. Reserve use is allowed only when isReduce20 is false, and the gift
        // flag comes from the host activity.
        Bundle bundle = new Bundle();
        bundle.putInt("PAY_TYPE", 7);
        bundle.putString("PAY_phoneNumber", phoneNumber);
        bundle.putString("PAY_money", money + "");
        bundle.putString("PAY_orderCode", orderCode);
        bundle.putBoolean("PAY_hide_QRCode", false);
        bundle.putBoolean("PAY_can_Use_Reserve", !activity.isReduce20);
        bundle.putBoolean("PAY_can_Use_Reserve_Gift", activity.canUseReserveGift);
        payDialog = new PayDialog();
        payDialog.setArguments(bundle);
        payDialog.show(getFragmentManager(), "PayQRCodeDialog");
    }

    /**
     * 0元开卡
     */
    private void submitFreeOrder(String phoneNumber, double money, String spareType, String orderCode) {
        // On success it posts a sticky ToPayResultEntity (type 7, pay mode 4, succeeded, with the
        // amount) and opens WXPayEntryActivity. Sticky posting keeps the event for a subscriber
        // that registers after the activity starts. The OCR flag is true while faceAuthFailCount
        // is below 3, and request failure is silent.
        HttpUtils.submitFreeOrder(spareType, orderCode, this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
                ToPayResultEntity payResultEntity = new ToPayResultEntity();
                payResultEntity.setType(7);
                payResultEntity.setPayMode(4);
                payResultEntity.setPhoneNumber(phoneNumber);
                payResultEntity.setSucceed(true);
                payResultEntity.setMoney(money + "");
                payResultEntity.setOCRSucceed(activity.faceAuthFailCount < 3);
                EventBus.getDefault().postSticky(payResultEntity);
                startActivity(new Intent(getContext(), WXPayEntryActivity.class));
            }

            @Override
            public void onRequestResultFail(Response response, String code, String errorMsg) {
            }
        });
    }

    private void checkPhonePackageDiscount(String userIdCard, String discountType) {
        // Success and result-level failure both show tvDiscount, with opposite texts; a request
        // failure leaves it as it was.
        HttpUtils.checkPhonePackageDiscount(userIdCard, discountType, this, new DefaultObserver<Response>() {
            @Override
            public void onRequestResultSuccess(Response response) {
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText("恭喜您可参与半价套餐活动");
            }

            @Override
            public void onFail(Response response) {
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText("对不起，您暂不满足半价套餐活动参与条件");
            }

            @Override
            public void onRequestResultFail(Response response, String code, String errorMsg) {
            }
        });
    }

    /**
     * The channel reduction takes precedence: with isChannel, 50 is subtracted and the reduce-20
     * rule is skipped. Otherwise packageType 2 with isReduce20 subtracts 20. Example: 110 becomes
     * 60 for a channel order and 90 for the reduce-20 case.
     */
    private double calculationChannelMoney(double money) {
        if (isChannel)
            return money - 50;
        if (activity.packageType == 2 && activity.isReduce20)
            return money - 20;
        return money;
    }

    /**
     * 获取是否可填写姓名配置
     */
    private void getNoCardNameSwitch() {
        // State "A" turns on filling the receipt name from the front scan and disables manual
        // editing. Any other state, or a null result, leaves the field editable. This is the only
        // place isAutoInputReceiptName is assigned.
        HttpUtils.getNoCardNameSwitch(this, new DefaultObserver<Response<StatusEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<StatusEntity> response) {
                if (response.getResult() != null) {
                    isAutoInputReceiptName = "A".equals(response.getResult().getState());
                    if (isAutoInputReceiptName)
                        binding.etReceiptName.setEnabled(false);
                }
            }

            @Override
            public void onRequestResultFail(Response<StatusEntity> response, String code, String errorMsg) {

            }
        });
    }

}
