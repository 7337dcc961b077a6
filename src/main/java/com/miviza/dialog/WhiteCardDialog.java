/*
 * Shows a centered, full-width dialog for choosing a service provider and entering a consignee
 * name, phone number and address. The choices cascade through three spinners: onResume requests
 * the province list, selecting a province stores provinceCode and requests its cities, selecting a
 * city stores cityCode and requests providers for that province and city, and selecting a provider
 * stores its id and name. Each request reports failure with a toast. Submitting checks that a
 * provider id is set and that the consignee fields are filled in and valid, then passes everything
 * to the OnSaveListener and dismisses.
 */
package com.miviza.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.entity.RegisterSelectSiteEntity;
import com.miviza.entity.ServiceProviderEntity;
import com.miviza.eventbusEntity.ToWhiteCardEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhiteCardDialog extends DialogFragment {
    @BindView(R.id.sProvince)
    Spinner sProvince;
    @BindView(R.id.sCity)
    Spinner sCity;
    @BindView(R.id.sServiceProvider)
    Spinner sServiceProvider;
    @BindView(R.id.etConsigneeName)
    EditText etConsigneeName;
    @BindView(R.id.etConsigneePhoneNumber)
    EditText etConsigneePhoneNumber;
    @BindView(R.id.etConsigneeSite)
    EditText etConsigneeSite;
    private View view;

    /**
     * Selection state filled in by the spinner listeners: provinceCode feeds the city request,
     * provinceCode and cityCode together feed the provider request, and serviceProviderName and
     * serviceProviderID go to onSave. All of them start null until a selection arrives.
     */
    private String provinceCode, cityCode, serviceProviderName, serviceProviderID;

    /**
     * Set by the caller through setOnSaveListener; it is invoked only after every submit check
     * passes.
     */
    private OnSaveListener onSaveListener;

    /**
     * Receives the chosen provider's name and id, followed by the three trimmed consignee values,
     * in that order.
     */
    public interface OnSaveListener {
        void onSave(String serviceProvider, String serviceProviderId, String consigneeName, String consigneePhoneNumber, String consigneeSite);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the layout's own background visible around
        // the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_animation);

        view = inflater.inflate(R.layout.fragment_white_card_dialog, container, false);
        ButterKnife.bind(WhiteCardDialog.this, view);
        EventBus.getDefault().register(this);

        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //获得屏幕宽度，使dialog的宽度为屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width becomes the display's full pixel width and the current height attribute is kept;
        // gravity then centers the window.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The province list is requested on every resume, so each return to the foreground
        // restarts the cascade with a new province adapter.
        getProvinceSiteData();
    }

    @Override
    public void onStop() {
        // The exit animation is set on the root view before the fragment stops.
        getView().setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_dialog_animation_disappear));
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ToWhiteCardEntity toWhiteCardEntity) {

    }

    private void initView() {

    }

    @OnClick({R.id.ivBlack, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBlack:
                dismiss();
                break;
            case R.id.btnSubmit:
                // Inputs are trimmed, so whitespace-only entries count as empty.
                String consigneeName = etConsigneeName.getText().toString().trim();
                String consigneePhoneNumber = etConsigneePhoneNumber.getText().toString().trim();
                String consigneeSite = etConsigneeSite.getText().toString().trim();
                // The provider check comes first and looks only at serviceProviderID; each failed
                // check shows one toast and returns, leaving the dialog open.
                if (TextUtils.isEmpty(serviceProviderID)) {
                    ToastUtils.showLongToast(getContext(), "请选择服务商");
                    return;
                }
                if (TextUtils.isEmpty(consigneeName)) {
                    ToastUtils.showLongToast(getContext(), "收件人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(consigneePhoneNumber)) {
                    ToastUtils.showLongToast(getContext(), "收件人手机号不能为空");
                    return;
                }
                // The phone number is format-checked by VerifyUtils only after it is known to be
                // non-empty.
                if (!VerifyUtils.isPhoneNumber(consigneePhoneNumber)) {
                    ToastUtils.showLongToast(getContext(), "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(consigneeSite)) {
                    ToastUtils.showLongToast(getContext(), "请输入收货地址");
                    return;
                }

                // serviceProviderName is whatever the last provider selection stored. It is not
                // cleared when the provider list comes back empty, but serviceProviderID is, so
                // this call is not reached in that case.
                onSaveListener.onSave(serviceProviderName, serviceProviderID, consigneeName, consigneePhoneNumber, consigneeSite);
                dismiss();
                break;
        }
    }

    private void getProvinceSiteData() {
        // The province and city requests differ only in the parent code, empty here and the
        // selected province code in getCitySiteData, and both pass type "A". getActivity() is cast
        // to RxAppCompatActivity, so the host must be one or the cast throws.
        HttpUtils.getRegisterSelectSiteData("", "A", (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<RegisterSelectSiteEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<RegisterSelectSiteEntity> response) {
                // On success the returned list builds the province spinner; a null or empty list
                // becomes a single placeholder entry.
                initProvinceSpinner(response.getResult().getList());
            }

            @Override
            public void onRequestResultFail(Response<RegisterSelectSiteEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showShortToast(view.getContext(), "省份获取失败!请稍后再试!");
            }
        });
    }

    private void getCitySiteData(String provinceCode) {
        // Same request as the province one, using the selected province's code as the parent.
        HttpUtils.getRegisterSelectSiteData(provinceCode, "A", (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<RegisterSelectSiteEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<RegisterSelectSiteEntity> response) {
                initCitySpinner(response.getResult().getList());
            }

            @Override
            public void onRequestResultFail(Response<RegisterSelectSiteEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showShortToast(view.getContext(), "地市获取失败!请稍后再试!");
            }
        });
    }

    private void getServiceProvider(String provinceCode, String cityCode) {
        HttpUtils.getServiceProvider(provinceCode, cityCode, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<ServiceProviderEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<ServiceProviderEntity> response) {
                // Providers sit two levels down in the result, under
                // getWritecardInfo().getDepartMentInfoList().
                initServiceProviderSpinner(response.getResult().getWritecardInfo().getDepartMentInfoList());
            }

            @Override
            public void onRequestResultFail(Response<ServiceProviderEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showShortToast(view.getContext(), "服务商获取失败!请稍后再试!");
            }
        });
    }

    /**
     * 初始化省份spinner
     */
    private void initProvinceSpinner(final List<RegisterSelectSiteEntity.ListBean> beanList) {
        List<String> stringList = new ArrayList<>();
        // Placeholder text is used when no data came back, so the spinner never has zero rows.
        if (beanList == null || beanList.size() == 0) {
            stringList.add("暂无省份");
        } else {
            for (RegisterSelectSiteEntity.ListBean bean : beanList) {
                stringList.add(bean.getName());
            }
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, stringList);
        // A new adapter replaces the old one, and a Spinner reports its initial selection
        // (position 0) after an adapter is set, so the first province's cities are requested
        // without a tap.
        sProvince.setAdapter(spinnerAdapter);

        sProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The guard keeps the placeholder row from being used as an index into a null or
                // empty list.
                if (beanList != null && beanList.size() != 0) {
                    // For example, picking the third province stores the id of beanList.get(2) in
                    // provinceCode and requests that province's cities.
                    provinceCode = beanList.get(position).getId();
                    getCitySiteData(provinceCode);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 初始化地市spinner
     */
    private void initCitySpinner(final List<RegisterSelectSiteEntity.ListBean> beanList) {
        List<String> stringList = new ArrayList<>();
        if (beanList == null || beanList.size() == 0) {
            stringList.add("暂无地市");
        } else {
            for (RegisterSelectSiteEntity.ListBean bean : beanList) {
                stringList.add(bean.getName());
            }
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, stringList);
        // Replacing the city adapter drops the earlier city choice; the first city's providers
        // then load through the listener below.
        sCity.setAdapter(spinnerAdapter);

        sCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (beanList != null && beanList.size() != 0) {
                    // The provider request pairs this cityCode with the provinceCode stored when
                    // the province was picked.
                    cityCode = beanList.get(position).getId();
                    getServiceProvider(provinceCode, cityCode);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 初始化服务商spinner
     */
    private void initServiceProviderSpinner(final List<ServiceProviderEntity.WritecardInfoBean.DepartMentInfoListBean> beanList) {
        List<String> stringList = new ArrayList<>();
        if (beanList == null || beanList.size() == 0) {
            stringList.add("暂无服务商");
            serviceProviderID = null;
        } else {
            for (ServiceProviderEntity.WritecardInfoBean.DepartMentInfoListBean bean : beanList) {
                stringList.add(bean.getName());
            }
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, stringList);
        // An empty provider list clears serviceProviderID, so submit asks for a provider again.
        sServiceProvider.setAdapter(spinnerAdapter);

        sServiceProvider.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This listener is the only place that gives serviceProviderID and
                // serviceProviderName a value, and both come from the same list entry, so they
                // stay matched.
                if (beanList != null && beanList.size() != 0) {
                    serviceProviderID = beanList.get(position).getId();
                    serviceProviderName = beanList.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Has to be called before the user can submit, because onViewClicked calls the listener
     * directly.
     */
    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }
}
