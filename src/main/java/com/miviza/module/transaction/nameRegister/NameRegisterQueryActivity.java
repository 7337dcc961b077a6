/*
 * A lookup screen where a phone number is entered to find an order for real-name re-registration.
 * Setup asks for location permission and closes the screen if it is refused. A query validates the
 * number, fetches the order, and stores it in orderBean along with the employee id in
 * UserDataManager. Orders whose examine type contains E or F first go through activationProvince,
 * and the result row appears only after that succeeds. Tapping the status view checks the
 * re-registration process and then opens NameRegisterInfoActivity with orderBean.
 */
package com.miviza.module.transaction.nameRegister;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityNameRegisterQueryBinding;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.listener.ApplyPermissionListener;
import com.miviza.module.transaction.nameRegister.entity.NameRegisterQueryEntity;
import com.miviza.module.transaction.nameRegister.entity.NameRegisterYYTStatusEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.LocationManager;
import com.miviza.utils.MyAppUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;
import com.miviza.view.CommonToolbar;

public class NameRegisterQueryActivity extends BaseActivity {
    private ActivityNameRegisterQueryBinding binding;
    /**
     * Holds the last order a query returned; onStart hides the result row but does not reset this.
     */
    private NameRegisterQueryEntity.OrderBean orderBean;

    @Override
    protected int setStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status bar icons, exists only from API
        // 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public Object getLayoutID() {
        binding = ActivityNameRegisterQueryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when the user comes back from a later screen, so the old number and
        // result row are cleared each time.
        binding.etPhone.setText("");
        binding.llInfoParent.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("实名补登")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initListener();

        MyAppUtils.applyPermission(this, "为了能正常使用实名补登功能，请允许使用您设备的定位权限", new ApplyPermissionListener() {
            @Override
            public void onApplySucceed() {
                // Location is set up only after permission is granted; a refusal finishes this
                // activity.
                LocationManager.getInstance().init(null);
            }

            @Override
            public void onApplyFail() {
                finish();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void initListener() {
        binding.btnQuery.setOnClickListener(v -> onClickQuery());
        binding.tvStatus.setOnClickListener(v -> {
            // Guards taps made before any query has filled orderBean.
            if (orderBean != null) {
                // 先查询补登流程,再跳转补登页面
                getYYTStatus(orderBean.getPhoneNumber(), orderBean.getSourceSite());
            }
        });
    }

    private void onClickQuery() {
        String phoneNumber = binding.etPhone.getText().toString().trim();
        // The empty check runs before the format check, so blank input gets its own message.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLongToast(getContext(), "请输入手机号");
            return;
        }
        if (!VerifyUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showLongToast(getContext(), "请输入正确的手机号");
            return;
        }

        HttpUtils.getNameRegisterQueryData(phoneNumber, this, new DefaultObserver<Response<NameRegisterQueryEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<NameRegisterQueryEntity> response) {
                // A missing result or order only shows a dialog, and orderBean keeps any earlier
                // value.
                if (response.getResult() == null || response.getResult().getOrder() == null) {
                    showHintDialog("查不到此订单");
                    return;
                }
                orderBean = response.getResult().getOrder();
                UserDataManager.getInstance().setCacheEmployeeId(response.getResult().getOrder().getEmployeeId());

                // contains matches substrings, so an examine type such as "AE" also takes the
                // province path, and the result row waits for that call.
                if(response.getResult().getOrder().getExamineType().contains("E") || response.getResult().getOrder().getExamineType().contains("F")){//通知省份补登
                    activationProvince(response.getResult().getOrder().getDepartmentId());
                }else{
                    // Both must hold: state "D" with customer type "A" shows the row; type "B"
                    // gives the non-personal message; state "C" with type "A" gives not found.
                    if ("D".equals(response.getResult().getOrder().getState()) && "A".equals(response.getResult().getOrder().getCustomerType())) {
                        binding.llInfoParent.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(response.getResult().getOrder().getUniformType())) {
                            binding.tvPhone.setText(phoneNumber);
                        } else {
                            // A uniformType of "A" appends the telecom label, any other non-empty
                            // value appends the other label, and an empty one shows just the
                            // number.
                            binding.tvPhone.setText(phoneNumber + (TextUtils.equals("A", response.getResult().getOrder().getUniformType()) ? "(电信)" : "(联调)"));
                        }
                    } else if (!"A".equals(response.getResult().getOrder().getCustomerType())) {
                        showHintDialog("非个人开户不能进行公众号补登，请联系客服");
                    } else {
                        showHintDialog("查不到此订单");
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<NameRegisterQueryEntity> response, String resultCode, String resultMsg) {
            }

            @Override
            public void onFail(Response<NameRegisterQueryEntity> response) {
                // The server message is shown only when it is non-empty; otherwise the failure
                // passes silently.
                if (!TextUtils.isEmpty(response.getResultMsg())) {
                    showHintDialog(response.getResultMsg());
                }
            }
        });
    }

    private void activationProvince(String departmentId) {
        // isUse is true when the source site is CRM or the examine type contains F or E.
        boolean isUse = "CRM".equals(orderBean.getSourceSite()) || orderBean.getExamineType().contains("F") || orderBean.getExamineType().contains("E");
        HttpUtils.activationProvince(false,orderBean.getPhoneNumber(),orderBean.getIdNumber(),departmentId,isUse, this, new DefaultObserver<Response<Object>>(this) {
            @Override
            public void onRequestResultSuccess(Response<Object> response) {

                // Repeats the query's state and customer-type rules, but reads everything,
                // including the phone number, from orderBean.
                if ("D".equals(orderBean.getState()) && "A".equals(orderBean.getCustomerType())) {
                    binding.llInfoParent.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(orderBean.getUniformType())) {
                        binding.tvPhone.setText(orderBean.getPhoneNumber());
                    } else {
                        binding.tvPhone.setText(orderBean.getPhoneNumber() + (TextUtils.equals("A", orderBean.getUniformType()) ? "(电信)" : "(联调)"));
                    }
                } else if (!"A".equals(orderBean.getCustomerType())) {
                    showHintDialog("非个人开户不能进行公众号补登，请联系客服");
                } else {
                    showHintDialog("查不到此订单");
                }
            }

            @Override
            public void onRequestResultFail(Response<Object> response, String resultCode, String resultMsg) {
                // A failure shows the server message with a single button, and confirming it also
                // closes this screen.
                DialogUtils.selectDialog(NameRegisterQueryActivity.this.getContext(), resultMsg, Gravity.CENTER, "确定", false, false, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DialogUtils.dismissSelectDialog();
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 获取补登流程
     */
    private void getYYTStatus(String phoneNumber, String sourceSite) {
        HttpUtils.getNameRegisterYYTStatus(phoneNumber, sourceSite, this, new DefaultObserver<Response<NameRegisterYYTStatusEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<NameRegisterYYTStatusEntity> response) {
                // Only a null result is rejected; the content of the status result is not
                // inspected before moving on.
                if (response.getResult() == null) {
                    showHintDialog("查不到此订单");
                    return;
                }

                // The phone number is stored before navigating; orderBean travels as the "data"
                // extra, so it must be Serializable or Parcelable for putExtra to accept it.
                UserDataManager.getInstance().setLoginOrRegisterPhoneNumber(phoneNumber);
                startActivity(new Intent(getActivity(), NameRegisterInfoActivity.class)
                        .putExtra("data", orderBean));
            }

            @Override
            public void onRequestResultFail(Response<NameRegisterYYTStatusEntity> response, String resultCode, String resultMsg) {
            }

            @Override
            public void onFail(Response<NameRegisterYYTStatusEntity> response) {
                if (!TextUtils.isEmpty(response.getResultMsg())) {
                    showHintDialog(response.getResultMsg());
                }
            }
        });
    }

    private void showHintDialog(String content) {
        // Both the close and confirm buttons only dismiss the dialog, leaving the user on the
        // query screen.
        CommonHintNewDialog.show(getSupportFragmentManager(), "温馨提示", content, new CommonHintNewDialog.OnClickListener() {
            @Override
            public void onClickClose(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClickConfirm(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
    }
}
