/*
 * Collects the card's ICCID (cardMode 0) or serial number (any other mode) by typing or barcode
 * scan, and looks it up through ICCIDSearchNewDialog. Input filters limit the field to 20
 * alphanumeric characters, and the search button is enabled only at 19 or more. After a SIM is
 * chosen, mode 1 goes to a confirmation dialog that depends on the Android version. Other modes
 * ask the server whether a contract must be signed; if so, they take camera permission and
 * possibly an NFC ID read, then advance. Results are written into fields of the host
 * OpenCardNewActivity for later steps.
 */
package com.miviza.module.openCar.you;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;

import androidx.fragment.app.DialogFragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.app.MyApp;
import com.miviza.base.BaseFragment;
import com.miviza.databinding.FragmentOpenCardIccidBinding;
import com.miviza.entity.HttpResultStringEntity;
import com.miviza.entity.ICCIDSearchEntity;
import com.miviza.entity.TXNFCResultsEntity;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.listener.NFCResultListener;
import com.miviza.module.openCar.OpenCardNewActivity;
import com.miviza.module.openCar.dialog.ICCIDSearchNewDialog;
import com.miviza.module.openCar.dialog.OpenCardHintDialog;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.AutoCaseTransformationMethod;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.NFCManeger;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 开卡-ICCID或序列号输入
 */
public class OpenCardICCIDFragment extends BaseFragment {

    /**
     * Inflated in getLayoutID, which returns its root as the fragment view; every view in this
     * class is reached through it.
     */
    private FragmentOpenCardIccidBinding binding;

    /**
     * Assigned only when the host is OpenCardNewActivity; initView reads its cardMode right after
     * the assignment.
     */
    private OpenCardNewActivity activity;

    @Override
    public Object getLayoutID() {
        binding = FragmentOpenCardIccidBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理扫描结果（在界面上显示）
        if (resultCode == Activity.RESULT_OK && null != data && 111 == requestCode) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A successful decode with an empty string gets a long toast, a failed decode gets a
            // short toast, and any other result type does nothing.
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                if (!TextUtils.isEmpty(result)) {
                    // setText goes through the field's input filters, so a scan containing any
                    // non-alphanumeric character is rejected and a longer one is cut to 20. The
                    // text watcher then updates the search button.
                    binding.etICCID.setText(result);
                } else {
                    ToastUtils.showLongToast(getContext(), "解析失败，请扫描对应的条形码");
                }
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                ToastUtils.showShortToast(getContext(), "解析二维码失败");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        if (getActivity() instanceof OpenCardNewActivity) {
            activity = (OpenCardNewActivity) getActivity();
        }
        // Mode 0 labels the field as ICCID (digits only, per the hint); every other mode labels it
        // as a serial number that may contain letters.
        if (activity.cardMode == 0) {
            binding.tvHint.setText("ICCID");
            binding.tvHint2.setText("2.如ICCID号无法识别，请您手动输入全部数字（不含字母）。 ");
        } else {
            binding.tvHint.setText("序列号");
            binding.tvHint2.setText("2.如序列号无法识别，请您手动输入全部数字（包含字母）");
        }
        initEditTextFilter();
        initListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void initListener() {
        //调取相机-扫描
        binding.ivIdentify.setOnClickListener(v -> applyICCIDPermission());

        binding.btnSearch.setOnClickListener(v -> onClickSearch());

        binding.etICCID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                // 19 is the same minimum that onClickSearch enforces; below it the button is
                // disabled and its label reset to "Search".
                if (TextUtils.isEmpty(content) || content.length() < 19) {
                    binding.btnSearch.setEnabled(false);
                    binding.btnSearch.setText("搜索");
                } else {
                    binding.btnSearch.setEnabled(true);
                }
            }
        });
    }

    private void initEditTextFilter() {
        InputFilter emojiFilter = new InputFilter() {
            // Matches surrogate pairs whose high surrogate is D83C or D83D, plus the BMP block
            // U+2600–U+27FF.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // A match anywhere in the inserted chunk rejects the whole insertion. Returning
                // null keeps the input unchanged.
                if (emojiMatcher.find()) {
                    ToastUtils.showShortToast(MyApp.CONTEXT, "不支持输入表情");
                    return "";
                }
                return null;
            }
        };

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // matches() requires the entire inserted chunk to be alphanumeric. Typing "A"
                // passes, but pasting "12 34" is dropped completely. A deletion has an empty
                // source that fails the "+" pattern, but returning "" for it is still a deletion.
                Pattern p = Pattern.compile("[a-zA-Z0-9]+");
                Matcher m = p.matcher(source.toString());
                if (!m.matches()) {
                    return "";
                }
                return null;
            }
        };

        // Filters run in array order. The 20-character cap combined with the 19-character minimum
        // means only 19- or 20-character values can be searched.
        binding.etICCID.setFilters(new InputFilter[]{inputFilter, emojiFilter, new InputFilter.LengthFilter(20)});
        //约束输入字母小写转为大写
        binding.etICCID.setTransformationMethod(new AutoCaseTransformationMethod());
    }

    /**
     * 检查摄像头权限
     */
    void applyICCIDPermission() {
        // Asks for camera and storage permission with the given explanation. On success it opens
        // the scanner with request code 111, which onActivityResult handles; a denial leaves the
        // user on this screen.
        MyAppUtils.applyPermission(this, "为了能正常使用开卡功能，请允许使用您设备的相机功能", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onApplyFail() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 点击“搜索”按钮
     */
    private void onClickSearch() {
        // The host's gate decides whether this step may proceed; when it refuses, the tap does
        // nothing.
        if (!activity.isStartNext()) {
            return;
        }

        String iccid = binding.etICCID.getText().toString().trim();

        //输入校验
        if (!MyAppUtils.isDeBug()) {
            if (TextUtils.isEmpty(iccid)) {
                ToastUtils.showShortToast(getContext(), activity.cardMode == 0 ? "请输入ICCID号！" : "请输入序列号！");
                return;
            }
            if (iccid.length() < 19) {
                ToastUtils.showLongToast(getContext(), activity.cardMode == 0 ? "ICCID位数不够，请输入正确的ICCID号！" : "序列号数不够，请输入正确的序列号！");
                return;
            }
        }

        //弹出搜索弹窗（ICCIDSearchNewDialog）
        Bundle bundle = new Bundle();
        // These keys are the arguments the dialog reads. The value is uppercased because the
        // on-screen uppercase is only a display transform.
        bundle.putString("iccid", iccid.toUpperCase());
        bundle.putString("phoneNumber", activity.phoneNumberEntity.getPhoneNumber());
        bundle.putString("provinceNumber", activity.phoneNumberEntity.getProvinceNumber());
        bundle.putString("cityNumber", activity.phoneNumberEntity.getCityNumber());
        bundle.putString("phoneNumberType", activity.phoneNumberEntity.getBaseType());
        bundle.putInt("cardMode", activity.cardMode);
        bundle.putString("segment", activity.phoneNumberEntity.getSegment());
        bundle.putString("baseType", activity.phoneNumberEntity.getBaseType());

        ICCIDSearchNewDialog searchDialogNewFragment = new ICCIDSearchNewDialog();
        searchDialogNewFragment.setArguments(bundle);
        searchDialogNewFragment.show(getFragmentManager(), "ICCIDSearchDialogFragment");
        searchDialogNewFragment.setOnClickConfirmListener(new ICCIDSearchNewDialog.OnClickConfirmListener() {
            @Override
            public void onClick(DialogFragment fragment, ICCIDSearchEntity.SimListBean iccidEntity) {
                //重置签名参数
                activity.signID = null;
                activity.userName = null;
                activity.userIdCard = null;
                searchDialogNewFragment.dismiss();
                if (activity == null) return;
                activity.iccidEntity = iccidEntity;
                // Replaces the typed value with the selected SIM's ICCID. This text also passes
                // through the filters and the watcher.
                binding.etICCID.setText(iccidEntity.getIccid());

                // Mode 1 (the white-card path) goes to showWrite; every other mode goes through
                // the contract-signing check.
                if (activity.cardMode == 1) {
                    showWrite();
                } else {
                    isNeedSign();
                }
            }
        });
    }

    /**
     * 显示“确认”弹窗（白卡）
     */
    private void showWrite() {
        // Build.VERSION_CODES.O is API 26. When supported, confirming advances the flow. Otherwise
        // confirming finishes the activity, while closing just dismisses the dialog and stays on
        // this step.
        boolean isDeviceSupported = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);

        Bundle bundle = new Bundle();
        bundle.putString("title", "识别结果");
        bundle.putString("content", isDeviceSupported
                ? "尊敬的示例通讯用户，卡片识别成功，即将进入白卡激活流程"
                : "尊敬的用户，您的手机暂不支持白卡写卡功能，请您更换手机后再试。您可在帮助中心查看支持白卡写卡功能的机型。");

        OpenCardHintDialog dialog = new OpenCardHintDialog();
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "OpenCardHintDialog");

        dialog.setListener(new OpenCardHintDialog.OnClickListener() {
            @Override
            public void onClickClose(DialogFragment fragment) {
                fragment.dismiss();
            }

            @Override
            public void onClickConfirm(DialogFragment fragment) {
                fragment.dismiss();
                if (isDeviceSupported) {
                    activity.nextFragment();
                } else {
                    activity.finish();
                }
            }
        });
    }

    private void isNeedSign() {
        //生成唯一签名id
        String signID = System.currentTimeMillis() + activity.phoneNumberEntity.getPhoneNumber() + UserDataManager.getInstance().getLoginData().getUserId();

        HttpUtils.isNeedSign(null, activity.phoneNumberEntity.getPhoneNumber()
                , UserDataManager.getInstance().getLoginData().getDepartmentId()
                , activity.packageEntity.getId()
                , activity.packageEntity.getProdOfferName(), this, new DefaultObserver<Response<HttpResultStringEntity>>() {
                    @Override
                    public void onRequestResultSuccess(Response<HttpResultStringEntity> response) {
                        // Only the exact result "A" starts signing. A null, empty or any other
                        // result skips signing and advances. A failed request does nothing,
                        // leaving the user on this step.
                        if (response.getResult() != null && !TextUtils.isEmpty(response.getResult().getResult()) && TextUtils.equals("A", response.getResult().getResult())) {//需要走合同签署流程
                            activity.signID = signID;
                            activity.isNeedSign = true;
                            applySignPermission();
                        } else {//不走合同
                            activity.isNeedSign = false;
                            activity.nextFragment();
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<HttpResultStringEntity> response, String s, String s1) {

                    }
                });
    }

    /**
     * 检查摄像头权限（合同签署）
     */
    void applySignPermission() {
        // Same permissions as the scanner. Success continues to the NFC check; a denial stops the
        // signing flow here.
        MyAppUtils.applyPermission(this, "为了能正常使用开卡功能，请允许使用您设备的相机功能", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                isNeedNfc();
            }

            @Override
            public void onApplyFail() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void isNeedNfc() {
        // CRM users always do the NFC read without asking the server. Other users do it only when
        // the server returns "A", and otherwise advance without reading an ID.
        if (UserDataManager.getInstance().isCrm()) {
            nfc();
        } else {
            HttpUtils.isOpenNFC(new DefaultObserver<Response<String>>(getContext()) {
                @Override
                public void onRequestResultSuccess(Response<String> response) {
                    if (!TextUtils.isEmpty(response.getResult()) && "A".equals(response.getResult())) {
                        nfc();
                    } else {
                        activity.nextFragment();
                    }
                }

                @Override
                public void onRequestResultFail(Response<String> response, String s, String s1) {

                }
            });
        }
    }

    private void nfc() {
        NFCManeger.getInstance().start(getContext(), new NFCResultListener() {
            @Override
            public void onSucceed(TXNFCResultsEntity nfcResultsEntity) {
                // The name and ID number read over NFC become the signing identity that was
                // cleared when the SIM was selected.
                activity.userName = nfcResultsEntity.getName();
                activity.userIdCard = nfcResultsEntity.getIdcard();
                activity.nextFragment();
            }

            @Override
            public void onFail(String errorMSG) {
                // Both a read failure and an unsupported device show the message in a dismissable
                // dialog and do not advance the flow.
                DialogUtils.selectDialog(getContext(), errorMSG, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
            }

            @Override
            public void notSupport(String errorMSG) {
                DialogUtils.selectDialog(getContext(), errorMSG, Gravity.CENTER, "确定", true, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                    }
                });
            }
        });
    }
}
