/*
 * Lets the user pick a province from a list and then a city from a three-column grid, and returns
 * the choice to the caller. One request method serves both levels: an empty code loads provinces,
 * while a province id loads its cities. On open it loads the provinces, marks the first one
 * selected and chains a second call for that province's cities. Tapping a province moves the
 * selection and refetches cities. A city response is dropped if a different province is selected
 * by the time it arrives. Tapping a city sets RESULT_OK with the city and selected province in
 * extras, then finishes.
 */
package com.miviza.module.accountNumber.register;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.RegisterSelectSiteCityAdapter;
import com.miviza.adapter.RegisterSelectSiteProvinceAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.RegisterSelectSiteEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

/**
 * 注册_选择所在地
 */
public class RegisterSelectSiteActivity extends BaseActivity {
    /**
     * The province adapter's list also holds the selection state: the item whose select flag is
     * set is the current province.
     */
    private RegisterSelectSiteProvinceAdapter provinceAdapter;
    private RegisterSelectSiteCityAdapter cityAdapter;

    /**
     * These are the extra keys under which the chosen names and ids are returned to the caller.
     */
    private final String PROVINCE_NAME = "PROVINCE_NAME";
    private final String PROVINCE_CODE = "PROVINCE_CODE";
    private final String CITY_NAME = "CITY_NAME";
    private final String CITY_CODE = "CITY_CODE";

    @BindView(R.id.rvProvince)
    RecyclerView rvProvince;
    @BindView(R.id.rvCity)
    RecyclerView rvCity;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_register_select_site;
    }


    /**
     * 设置状态栏样式 白色背景+黑色字体
     */
    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("选择所在地")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The province request is fired with an empty code. The city adapter is then set up, and
        // city data only ever arrives through the call chained from the province response.
        initProvinceAdapter();
        getRegisterSelectSiteData("");
        initCityAdapter();
    }

    private void initProvinceAdapter() {
        rvProvince.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with no data; rows only appear when setNewData is given a response
        // list.
        provinceAdapter = new RegisterSelectSiteProvinceAdapter(this, R.layout.item_register_select_site_province, null);
        rvProvince.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击左侧列表某项
                for (RegisterSelectSiteEntity.ListBean listBean : provinceAdapter.getData()) {
                    listBean.setSelect(false);
                }
                provinceAdapter.getItem(position).setSelect(true);
                //获取市级信息
                getRegisterSelectSiteData(provinceAdapter.getItem(position).getId());

                // A full refresh redraws every row, since the old selection and the new one may be
                // far apart in the list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initCityAdapter() {
        rvCity.setLayoutManager(new GridLayoutManager(this, 3));
        cityAdapter = new RegisterSelectSiteCityAdapter(this, R.layout.item_register_select_site_city, null);
        rvCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击右侧列表某项
                Intent intent = new Intent();
                intent.putExtra(CITY_NAME, cityAdapter.getItem(position).getName());
                intent.putExtra(CITY_CODE, cityAdapter.getItem(position).getId());
                // The province is found by its select flag. If none is set, the result carries
                // only the city extras.
                for (RegisterSelectSiteEntity.ListBean listBean : provinceAdapter.getData()) {
                    if (listBean.isSelect()) {
                        intent.putExtra(PROVINCE_NAME, listBean.getName());
                        intent.putExtra(PROVINCE_CODE, listBean.getId());
                        break;
                    }
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void getRegisterSelectSiteData(String provinceCode) {
        //获取数据
        HttpUtils.getRegisterSelectSiteData(provinceCode, "", this, new DefaultObserver<Response<RegisterSelectSiteEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<RegisterSelectSiteEntity> response) {
                //判断第一次请求，还是第二次请求
                if (TextUtils.isEmpty(provinceCode)) {//第一次请求
                    // The first province is selected before the list is shown, so the left pane
                    // opens with a highlighted row that matches the cities about to load.
                    response.getResult().getList().get(0).setSelect(true);
                    provinceAdapter.setNewData(response.getResult().getList());
                    //获取市级列表
                    getRegisterSelectSiteData(response.getResult().getList().get(0).getId());
                } else {//第二次请求
                    for (RegisterSelectSiteEntity.ListBean listBean : provinceAdapter.getData()) {
                        // This drops stale responses. If A is tapped and then B before A's cities
                        // arrive, B is the selected item when A's response comes back, so the
                        // method returns and the grid is not filled with A's cities.
                        if (listBean.isSelect() && !TextUtils.equals(listBean.getId(), provinceCode)) {
                            return;
                        }
                    }
                    cityAdapter.setNewData(response.getResult().getList());
                }
            }

            @Override
            public void onRequestResultFail(Response<RegisterSelectSiteEntity> response, String failCode, String msg) {
                // The same toast is shown whether the province or the city request failed, and the
                // lists keep whatever data they already had.
                ToastUtils.showShortToast(RegisterSelectSiteActivity.this, "列表获取失败!请稍后再试!");
            }
        });
    }
}
