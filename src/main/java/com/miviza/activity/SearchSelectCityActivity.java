/*
 * Lets the user pick a city and returns it to the caller through setResult. A header above the
 * main city list holds the current city, a 全国 entry, a three-column history grid and a
 * three-column hot-city grid. Taps on history, hot cities and list rows all end in selectCity,
 * which stores the choice in history and finishes; the current-city and 全国 entries return a flag
 * instead. The full list is loaded once and kept in allCityList, typing swaps in server search
 * results, and clearing the box restores the full list. History lives in two SharedPreferences
 * entries, a name list and a name-to-codes map, that are kept in step.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.CitySearchHistoryAdapter;
import com.miviza.adapter.HotCityAdapter;
import com.miviza.adapter.SelectCityAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.CitySearchHistoryEntity;
import com.miviza.entity.HotCityEntity;
import com.miviza.entity.SelectCityEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.SharedPreferencesUtils;
import com.miviza.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市
 * Extra "city": the caller's current label. Result (RESULT_OK): "Current" true when the current
 * city is kept, "Nationwide" true for 全国, otherwise "name", "CityCode" and "ProvinceCode".
 * The full list (grouped by initial) comes from getSearchSelectCityData, typing searches by name
 * with searchSelectCityData, hot cities come from getSearchHotCityData, and the last chosen
 * cities are kept as search history.
 */
public class SearchSelectCityActivity extends BaseActivity {

    /**
     * Newest first; the names act as keys into HISTORY_CODES, so two cities with the same name
     * share one history slot.
     */
    private static final String HISTORY_NAMES = "CitySearchHistory";// 历史城市名称
    private static final String HISTORY_CODES = "CitySearchHistoryCode";// 城市名称 -> "省份编码,城市编码"
    /**
     * Upper bound on history length; selectCity trims anything beyond it and drops each trimmed
     * name's codes too.
     */
    private static final int HISTORY_MAX = 6;

    @BindView(R.id.etSearch)
    EditText etSearch;//搜索框：输入城市名称
    @BindView(R.id.rvCity)
    RecyclerView rvCity;//城市列表（按首字母）

    private TextView tvCurrentCity;//当前城市
    private RecyclerView rvHistory;//历史选择
    private RecyclerView rvHotCity;//热门城市

    private SelectCityAdapter cityAdapter;
    private HotCityAdapter hotCityAdapter;
    private CitySearchHistoryAdapter historyAdapter;
    /**
     * Null until getCityList succeeds; clearing the search before then hands null to setNewData.
     */
    private List<SelectCityEntity.ListBean> allCityList;// 全部城市，清空搜索时恢复

    /**
     * Loaded in initHeader and replaced with empty collections when nothing is stored; both are
     * saved together in selectCity.
     */
    private List<String> historyNames;
    private Map<String, String> historyCodes;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_search_select_city;
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public void initView() {
        // initHeader must run first, because it creates cityAdapter, which initAdapter then
        // attaches to rvCity and the text watcher uses.
        initHeader();
        initAdapter();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change sends a new search request; leading and trailing spaces are
                // ignored, so a change in spaces alone repeats the same search.
                String name = s.toString().trim();
                if (TextUtils.isEmpty(name)) {
                    cityAdapter.setNewData(allCityList);
                } else {
                    searchCity(name);
                }
            }
        });
        getCityList();
        getHotCity();
    }

    private void initHeader() {
        // Inflated without a parent and then added as the list header, so it scrolls together with
        // the city rows.
        View header = LayoutInflater.from(this).inflate(R.layout.header_search_select_city, null);
        tvCurrentCity = header.findViewById(R.id.tvCurrentCity);//当前城市
        TextView tvNationwide = header.findViewById(R.id.tvNationwide);//全国
        rvHistory = header.findViewById(R.id.rvHistory);//历史选择
        rvHotCity = header.findViewById(R.id.rvHotCity);//热门城市

        String city = getIntent().getStringExtra("city");
        // A missing extra shows an empty label; tapping it still returns the Current flag.
        tvCurrentCity.setText(TextUtils.isEmpty(city) ? "" : city);
        tvCurrentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Current flag is returned: no name or codes are put in, and history is
                // not touched.
                Intent intent = new Intent();
                intent.putExtra("Current", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        tvNationwide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全国 is returned as a flag alone, without codes, and is not added to the history.
                Intent intent = new Intent();
                intent.putExtra("Nationwide", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        historyNames = SharedPreferencesUtils.getListData(this, HISTORY_NAMES);
        historyCodes = SharedPreferencesUtils.getMapData(this, HISTORY_CODES);
        if (historyNames == null) {
            historyNames = new ArrayList<>();
        }
        if (historyCodes == null) {
            historyCodes = new HashMap<>();
        }
        rvHistory.setLayoutManager(new GridLayoutManager(this, 3));
        historyAdapter = new CitySearchHistoryAdapter(this, R.layout.item_city_search_history, toHistoryList());
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = historyAdapter.getItem(position).getName();
                // The stored value is "provinceCode,cityCode". Split with limit -1 keeps empty
                // parts, so "A," gives {"A", ""} and a missing cityCode stays empty. A name with
                // no stored codes, or a value without a comma, falls back to empty codes.
                String[] codes = historyCodes.containsKey(name) ? historyCodes.get(name).split(",", -1) : new String[]{"", ""};
                selectCity(name, codes[0], codes.length > 1 ? codes[1] : "");
            }
        });

        rvHotCity.setLayoutManager(new GridLayoutManager(this, 3));
        hotCityAdapter = new HotCityAdapter(this, R.layout.item_hot_city, null);
        rvHotCity.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotCityEntity.ListBean bean = hotCityAdapter.getItem(position);
                selectCity(bean.getName(), bean.getProvinceCode(), bean.getCityCode());
            }
        });

        rvCity.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new SelectCityAdapter(R.layout.item_select_city, null);
        // The header takes adapter position 0, which SelectCityAdapter relies on for its initials.
        cityAdapter.addHeaderView(header);
    }

    private void initAdapter() {
        rvCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectCityEntity.ListBean bean = cityAdapter.getItem(position);
                selectCity(bean.getName(), bean.getProvinceCode(), bean.getCityCode());
            }
        });
    }

    @OnClick(R.id.tvCancel)
    public void onViewClicked(View view) {
        // Finishing without setResult gives the caller RESULT_CANCELED and leaves the history
        // unchanged.
        finish();//取消
    }

    private List<CitySearchHistoryEntity> toHistoryList() {
        // Builds one entity per stored name in stored order, so the grid shows the newest choice
        // first; it is read only once, when the header is built.
        List<CitySearchHistoryEntity> list = new ArrayList<>();
        for (String name : historyNames) {
            CitySearchHistoryEntity entity = new CitySearchHistoryEntity();
            entity.setName(name);
            list.add(entity);
        }
        return list;
    }

    /**
     * Saves the city at the front of the history (at most HISTORY_MAX) and returns it to the
     * caller.
     */
    private void selectCity(String name, String provinceCode, String cityCode) {
        // Removing and then inserting at 0 moves a repeated choice to the front instead of
        // duplicating it. Example with six entries A–F: choosing G gives G,A..F (seven entries),
        // and the loop drops F and its codes; choosing C gives C,A,B,D,E,F with no trimming.
        historyNames.remove(name);
        historyNames.add(0, name);
        while (historyNames.size() > HISTORY_MAX) {
            historyCodes.remove(historyNames.remove(historyNames.size() - 1));
        }
        // Written after trimming, and the new name sits at index 0, so the loop never removes its
        // codes; any existing entry for the name is overwritten.
        historyCodes.put(name, provinceCode + "," + cityCode);
        // Both entries are saved on every choice, so names and codes stay matched the next time
        // the screen opens.
        SharedPreferencesUtils.putListData(this, HISTORY_NAMES, historyNames);
        SharedPreferencesUtils.putMapData(this, HISTORY_CODES, historyCodes);

        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("CityCode", cityCode);
        intent.putExtra("ProvinceCode", provinceCode);
        // RESULT_OK carries the name and both codes; either code may be empty when the choice came
        // from history without stored codes.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getCityList() {
        HttpUtils.getSearchSelectCityData(this, new DefaultObserver<Response<SelectCityEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<SelectCityEntity> response) {
                allCityList = response.getResult().getList();
                // The full list is shown only when the search box is empty, so it does not
                // overwrite search results shown in the meantime; it is still kept for when the
                // box is cleared.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    cityAdapter.setNewData(allCityList);
                }
            }

            @Override
            public void onRequestResultFail(Response<SelectCityEntity> response, String code, String message) {
                ToastUtils.showShortToast(SearchSelectCityActivity.this, "城市列表获取失败!请稍后再试!");
            }
        });
    }

    private void searchCity(final String name) {
        HttpUtils.searchSelectCityData(name, this, new DefaultObserver<Response<List<SelectCityEntity.ListBean>>>(this) {
            @Override
            public void onRequestResultSuccess(Response<List<SelectCityEntity.ListBean>> response) {
                // An answer for an older search text is dropped.
                if (!TextUtils.equals(name, etSearch.getText().toString().trim())) {
                    return;
                }
                // setNewData runs before the empty check, so a search with no matches clears the
                // list and then shows the toast.
                cityAdapter.setNewData(response.getResult());
                if (response.getResult() == null || response.getResult().size() == 0) {
                    ToastUtils.showShortToast(SearchSelectCityActivity.this, "没有找到该城市");
                }
            }

            @Override
            public void onRequestResultFail(Response<List<SelectCityEntity.ListBean>> response, String code, String message) {
                ToastUtils.showShortToast(SearchSelectCityActivity.this, "搜索失败!请稍后再试!");
            }
        });
    }

    private void getHotCity() {
        HttpUtils.getSearchHotCityData(this, new DefaultObserver<Response<HotCityEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<HotCityEntity> response) {
                hotCityAdapter.setNewData(response.getResult().getList());
            }

            // A failed hot-city request is ignored, leaving the hot-city grid empty.
            @Override
            public void onRequestResultFail(Response<HotCityEntity> response, String code, String message) {
            }
        });
    }
}
