/*
 * Runs a SIM card replacement form. The user enters a phone number and an ICCID, which can be
 * picked from a search dialog. Identity data comes from a card-read dialog or from a manual-entry
 * dialog and lands in the name, IDCard and userSite fields. Three photos are uploaded, and up to
 * three call-record numbers are optional. Each photo tap records its slot in uploadPhotoSign
 * before the permission request, and the later upload callback reads that slot to fill the
 * matching image view and URL field. Submitting validates every input, asks the server whether the
 * SIM is occupied, and only on success sends the exchange request, whose outcome reaches
 * ExchangeCardResultActivity through a sticky EventBus event.
 */
package com.miviza.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.ICCIDSearchDialog;
import com.miviza.dialog.IDCardReadDialog;
import com.miviza.dialog.UserInfoDialog;
import com.miviza.entity.SIMOccupyEntity;
import com.miviza.entity.UploadPhotoEntity;
import com.miviza.eventbusEntity.ToICCIDSearchEntity;
import com.miviza.eventbusEntity.ToStringMoreEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AppUtils;
import com.miviza.utils.DialogUtils;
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

@Deprecated
public class ExchangeCardActivity extends BaseActivity {


    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etICCID)
    EditText etICCID;
    @BindView(R.id.tvICCIDSearch)
    TextView tvICCIDSearch;
    @BindView(R.id.tvReadIDCard)
    TextView tvReadIDCard;
    @BindView(R.id.btnInputIDCard)
    TextView btnInputIDCard;
    @BindView(R.id.etCallRecords1)
    EditText etCallRecords1;
    @BindView(R.id.etCallRecords2)
    EditText etCallRecords2;
    @BindView(R.id.etCallRecords3)
    EditText etCallRecords3;
    @BindView(R.id.ivIDCardPhoto1)
    ImageView ivIDCardPhoto1;
    @BindView(R.id.ivIDCardPhoto2)
    ImageView ivIDCardPhoto2;
    @BindView(R.id.ivIDCardPhoto3)
    ImageView ivIDCardPhoto3;

    /**
     * Photo slot 1, 2 or 3 chosen by the last photo tap; it is set before the picker opens and
     * read only when that upload succeeds, so tapping another slot mid-upload redirects the
     * result.
     */
    private int uploadPhotoSign;
    private Uri imageUri;
    /**
     * name and userSite hold the identity data from whichever dialog ran last; a card read sets
     * name and IDCard but leaves userSite as it was.
     */
    private String name;
    private String phoneNumber;
    private String userSite;

    //身份证信息
    private String IDCard;

    /**
     * Set true only when the isShowButton request fails outright; submitSIMOccupy reads it solely
     * to choose the wording of the missing-identity toast.
     */
    private boolean isShowImportBtn; //是否显示读取或输入身份证

    @Override
    public Object getLayoutID() {
        return R.layout.activity_exchange_card;
    }

    @Override
    protected int setStatusBarColor() {   //状态栏使用深色图标
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions skip it;
        // setSystemUiVisibility replaces the whole flag set rather than adding to it.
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
        // Re-asked on every resume, so the manual-entry button follows the latest server answer,
        // including after returning from the settings screen or the result screen.
        isShowButton();
    }

    @OnClick({R.id.tvICCIDSearch, R.id.btnReadIDCard, R.id.btnInputIDCard, R.id.ivIDCardPhoto1, R.id.ivIDCardPhoto2, R.id.ivIDCardPhoto3, R.id.btnSubmit, R.id.llCustomerService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvICCIDSearch:
                // The ICCID search needs a valid phone number; the number and current ICCID are
                // posted as a sticky event so they stay available to a subscriber that registers
                // after the post.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
                    ToastUtils.showLongToast(this, "手机号不能为空");
                    return;
                } else if (!VerifyUtils.isPhoneNumber(etPhoneNumber.getText().toString().trim())) {
                    ToastUtils.showLongToast(this, "请输入正确的手机号");
                    return;
                }
                EventBus.getDefault().postSticky(new ToICCIDSearchEntity(etPhoneNumber.getText().toString().trim(), etICCID.getText().toString().trim(), "", ""));
                ICCIDSearchDialog iccidSearchDialog = new ICCIDSearchDialog();
                iccidSearchDialog.show(getSupportFragmentManager(), "ICCIDSearchDialogFragment");
                iccidSearchDialog.setOnClickItemListener(new ICCIDSearchDialog.OnClickItemListener() {
                    @Override
                    public void OnClick(String ICCID) {
                        // The ICCID picked in the dialog replaces whatever was typed.
                        etICCID.setText(ICCID);
                    }
                });
                break;
            case R.id.btnReadIDCard:
                // This dialog is shown with the platform fragment manager, while the other two
                // dialogs use the support one.
                IDCardReadDialog idCardNumberSearchDialog = new IDCardReadDialog();
                idCardNumberSearchDialog.show(getFragmentManager(), "IDCardReadDialog");
                idCardNumberSearchDialog.setReadResultListener(new IDCardReadDialog.OnReadResultListener() {
                    @Override
                    public void onReadResult(IdentityCardZ identityCardZ) {
                        // Only cardNo and name are stored; the other card details are just
                        // displayed in tvReadIDCard.
                        IDCard = identityCardZ.cardNo;
                        name = identityCardZ.name;
                        tvReadIDCard.setText(
                                "姓名:" + identityCardZ.name + "\n" +
                                        "性别:" + identityCardZ.sex + "       " + "民族:" + identityCardZ.ethnicity + "\n" +
                                        "出生:" + identityCardZ.birthPrim + "\n" +
                                        "地址:" + identityCardZ.address + "\n" +
                                        "有效日期:" + identityCardZ.periodPrim
                        );
                        ToastUtils.showShortToast(ExchangeCardActivity.this, "读取成功");
                    }
                });
                break;
            case R.id.btnInputIDCard:
                // The manual-entry dialog is offered the current name, address and ID number
                // through a sticky event; confirming overwrites all three fields and the summary
                // text.
                EventBus.getDefault().postSticky(new ToStringMoreEntity(name, userSite, IDCard));
                UserInfoDialog userInfoDialog = new UserInfoDialog();
                userInfoDialog.show(getSupportFragmentManager(), "getFragmentManager");
                userInfoDialog.setOnClickConfirmListener(new UserInfoDialog.OnClickConfirmListener() {
                    @Override
                    public void ClickConfirm(String userName, String site, String ID) {
                        name = userName;
                        IDCard = ID;
                        userSite = site;
                        tvReadIDCard.setText("姓名:" + userName + "\n" + "身份证号:" + ID + "\n" + "地址:" + site);
                    }
                });
                break;
            case R.id.ivIDCardPhoto1:
                //选择上传照片（身份证正面+新SIM卡数字面合照）
                uploadPhotoSign = 1;
                // Each photo slot records its number first, because the permission request and
                // picker are asynchronous and the slot is only read when the upload finishes.
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto2:
                //选择上传照片（身份证背面+新SIM卡数字面合照）
                uploadPhotoSign = 2;
                applyPhotoPermission();
                break;
            case R.id.ivIDCardPhoto3:
                //选择开卡环境照
                uploadPhotoSign = 3;
                applyPhotoPermission();
                break;
            case R.id.btnSubmit:
                // Photo URLs are still null for slots never uploaded, which submitSIMOccupy
                // rejects as empty.
                submitSIMOccupy(
                        etPhoneNumber.getText().toString().trim(),
                        etICCID.getText().toString().trim(),
                        ivIDCardPhoto1Url,
                        ivIDCardPhoto2Url,
                        ivIDCardPhoto3Url,
                        etCallRecords1.getText().toString().trim(),
                        etCallRecords2.getText().toString().trim(),
                        etCallRecords3.getText().toString().trim()
                );
                break;
            case R.id.llCustomerService:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "10023");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initView() {
        CommonToolbar commonToolbar = new CommonToolbar(this);
        // The toolbar's back icon simply finishes this activity.
        commonToolbar.setTitleText("补换卡")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * 网络请求：获取是否显示读取或输入身份证
     */
    private void isShowButton() {
        // A failed request shows the manual-entry button and sets isShowImportBtn; a successful
        // one hides it with INVISIBLE, which keeps its layout space; a result-level failure leaves
        // both unchanged.
        HttpUtils.isShowButton(this, new DefaultObserver<Response>() {
            @Override
            public void onFail(Response t) {

                isShowImportBtn = true;
                btnInputIDCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRequestResultSuccess(Response t) {
                isShowImportBtn = false;
                btnInputIDCard.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRequestResultFail(Response t, String resultCode, String resultMsg) {
            }
        });
    }

    //手动申请拍照及相册权限
    void applyPhotoPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission for both permissions: granted only if both are
        // granted, shouldShowRequestPermissionRationale if some denial can still be asked again,
        // otherwise at least one was denied permanently.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            PhotoUtils.getInstance().takePhotoAndGallery(ExchangeCardActivity.this);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            applyPhotoPermissionFail();
                        } else {
                            applyPhotoPermissionFailAndUnable();
                        }
                    }
                });
    }

    //拒绝权限后的弹框
    public void applyPhotoPermissionFail() {
        // The second button re-runs applyPhotoPermission, so the user can loop through the system
        // prompt until it is granted or permanently denied.
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "再次申请", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        applyPhotoPermission();
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    //拒绝权限且不再处理的弹框
    public void applyPhotoPermissionFailAndUnable() {
        // Here the system prompt will not appear again, so the second button opens the app's
        // settings page; the user must tap the photo again after returning.
        DialogUtils.selectDialog(this, "需要获取相关权限，才可上传照片", "取消", "去开启", true, false,
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        AppUtils.intoAppDetailSetting(ExchangeCardActivity.this);
                        DialogUtils.dismissSelectDialog();
                    }
                });
    }

    //对拍照及相册进行结果处理
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtils turns camera, gallery and crop results into a final Uri and File and calls
        // complete only when a photo is ready.
        PhotoUtils.getInstance().handleActivityResult(this, requestCode, resultCode, data, new CutPhotoListener() {
            @Override
            public void complete(Uri uri, File file) {
                // The upload type is 2 for all three slots; which slot receives the result is
                // decided later from uploadPhotoSign.
                uploadPhoto(2, uri);
            }
        });
    }

    //上传照片并保存返回的url
    private void uploadPhoto(int type, final Uri uri) {
        HttpUtils.uploadPhoto(type, uri.getPath(), this, new DefaultObserver<Response<UploadPhotoEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<UploadPhotoEntity> response) {
                // The returned URL is stored before the local file may be deleted; the delete runs
                // only when PhotoUtils reports select type 1, and any failure is just printed.
                uploadedSavePhoto(uri, response.getResult().getUrl());
                ToastUtils.showShortToast(ExchangeCardActivity.this, "上传成功");
                try {    //删除缓存路径下的照片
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

            @Override
            public void onRequestResultFail(Response<UploadPhotoEntity> response, String resultCode, String resultMsg) {
            }
        });
    }

    //已上传照片的url
    private String ivIDCardPhoto1Url;
    /**
     * Each URL stays null until its slot's upload succeeds and is replaced by later uploads to the
     * same slot.
     */
    private String ivIDCardPhoto2Url;
    private String ivIDCardPhoto3Url;

    private void uploadedSavePhoto(Uri uri, String url) {
        // Any sign other than 1 to 3 drops the URL. For slot 2, setting null first forces a
        // reload, because ImageView ignores a setImageURI with a Uri equal to the current one.
        switch (uploadPhotoSign) {
            case 1:
                ivIDCardPhoto1.setImageURI(uri);
                ivIDCardPhoto1Url = url;
                break;
            case 2:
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

    //请求提交参数校验与处理
    private void submitSIMOccupy(String phone, String iccid, String IDCardRecords1Url, String IDCardRecords2Url,
                                 String IDCardRecords3Url, String recordsPhone1, String recordsPhone2, String recordsPhone3) {

        // Checks run in a fixed order and the first failure shows a toast and returns without any
        // request. For example, a valid phone with an empty ICCID stops at the ICCID toast even if
        // photos are also missing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLongToast(this, "手机号不能为空");
            return;
        } else if (!VerifyUtils.isPhoneNumber(phone)) {
            ToastUtils.showLongToast(this, "请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(iccid)) {
            ToastUtils.showLongToast(this, "ICCID不能为空");
            return;
        }

        // Identity needs both IDCard and name; the hint mentions manual entry only when
        // isShowImportBtn says that button is shown.
        if (TextUtils.isEmpty(IDCard) || TextUtils.isEmpty(name)) {
            if (isShowImportBtn) {
                ToastUtils.showShortToast(this, "请读取或输入身份证信息");
            } else {
                ToastUtils.showShortToast(this, "请读取身份证信息");
            }
            return;
        }

        if (TextUtils.isEmpty(IDCardRecords1Url)) {
            ToastUtils.showShortToast(this, "请上传身份证正面+新SIM卡数字面合照照片");
            return;
        }
        if (TextUtils.isEmpty(IDCardRecords2Url)) {
            ToastUtils.showShortToast(this, "请上传身份证背面+新SIM卡数字面合照照片");
            return;
        }
        if (TextUtils.isEmpty(IDCardRecords3Url)) {
            ToastUtils.showShortToast(this, "请上传开卡环境照");
            return;
        }

        // Call-record numbers are optional: empty passes, and only a non-empty value must be a
        // valid phone number.
        if (!TextUtils.isEmpty(recordsPhone1) && !VerifyUtils.isPhoneNumber(recordsPhone1)) {
            ToastUtils.showShortToast(this, "通话记录1有误");
            return;
        }
        if (!TextUtils.isEmpty(recordsPhone2) && !VerifyUtils.isPhoneNumber(recordsPhone2)) {
            ToastUtils.showShortToast(this, "通话记录2有误");
            return;
        }

        if (!TextUtils.isEmpty(recordsPhone3) && !VerifyUtils.isPhoneNumber(recordsPhone3)) {
            ToastUtils.showShortToast(this, "通话记录3有误");
            return;
        }

        //校验SIM卡占用后提交
        HttpUtils.submitSIMOccupy(iccid, this, new DefaultObserver<Response<SIMOccupyEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<SIMOccupyEntity> response) {
                submit(phone, iccid, IDCardRecords1Url, IDCardRecords2Url, IDCardRecords3Url, recordsPhone1, recordsPhone2, recordsPhone3);
            }

            @Override
            public void onRequestResultFail(Response<SIMOccupyEntity> response, String resultCode, String resultMsg) {

            }
        });
    }

    //提交补换卡数据
    private void submit(String phone, String iccid, String IDCardRecords1Url, String IDCardRecords2Url, String IDCardRecords3Url,
                        String recordsPhone1, String recordsPhone2, String recordsPhone3) {
        // IDCard and name are read from the fields when this runs, not when validation happened,
        // so dialog edits made while the occupation check was pending are the ones sent.
        HttpUtils.submitExchangeCard("0", phone, iccid, IDCard, name,
                IDCardRecords1Url, IDCardRecords2Url, IDCardRecords3Url,
                recordsPhone1, recordsPhone2, recordsPhone3,
                this, new DefaultObserver<Response>(this) {
                    @Override
                    public void onRequestResultSuccess(Response response) {
                        // On success the result code is posted sticky for the result screen, and
                        // this form is finished so back does not return to it.
                        EventBus.getDefault().postSticky(new ToStringMoreEntity(response.getResultCode()));
                        startActivity(new Intent(ExchangeCardActivity.this, ExchangeCardResultActivity.class));
                        finish();
                    }

                    @Override
                    public void onRequestResultFail(Response response, String resultCode, String resultMsg) {
                        // On failure the code and message are posted and the result screen opens,
                        // but this form stays so the user can come back and correct it.
                        EventBus.getDefault().postSticky(new ToStringMoreEntity(response.getResultCode(), response.getResultMsg()));
                        startActivity(new Intent(ExchangeCardActivity.this, ExchangeCardResultActivity.class));
                    }
                });
    }
}
