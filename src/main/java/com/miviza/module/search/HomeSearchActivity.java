/*
 * Runs a search-filter screen for phone numbers. The user enters an optional keyword, a price
 * band, a two-level number type, a region (nationwide or one city), operators and number segments.
 * Click listeners write each choice into the upload* fields and baseType. The region and operator
 * choices decide whether segment lists are fetched from the server. Confirm reads those fields,
 * builds the segment string from whatever segment lists are visible, posts everything as one
 * sticky EventBus event and opens HomeMoreActivity. getLayoutID must inflate the binding before
 * initView wires the adapters, after which the number-type list loads asynchronously.
 */
package com.miviza.module.search;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.miviza.R;
import com.miviza.activity.SearchSelectCityActivity;
import com.miviza.activity.WebActivity;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityHomeSearchBinding;
import com.miviza.entity.WebURLEntity;
import com.miviza.eventbusEntity.ToPhoneNumberListEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.module.search.adapter.HomeSearchMoneyAdapter;
import com.miviza.module.search.adapter.HomeSearchRangeAdapter;
import com.miviza.module.search.adapter.HomeSearchTypeAdapter;
import com.miviza.module.search.adapter.HomeSearchTypeSelectAdapter;
import com.miviza.module.search.entity.HomeSearchEntity;
import com.miviza.module.search.entity.HomeSearchRangeEntity;
import com.miviza.module.search.entity.PhoneNumberRangeEntity;
import com.miviza.module.search.entity.PhoneNumberTypeSelectEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeSearchActivity extends BaseActivity {
    /**
     * Assigned only in getLayoutID, so every other method here depends on that having run first.
     */
    private com.miviza.databinding.ActivityHomeSearchBinding binding;

    @Override
    public Object getLayoutID() {
        binding = com.miviza.databinding.ActivityHomeSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int setStatusBarColor() {
        // On API 23 and above the light-status-bar flag switches the status bar icons to their
        // dark variant, which suits a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultSign is the request code used when the city picker is launched from tvSelectCity,
        // so other activity results fall through untouched.
        if (requestCode == resultSign && resultCode == RESULT_OK) {
            if (data != null) {
                // When the picker returns "Current" as true, the whole result is ignored and the
                // current region stays as it was.
                if (!data.getBooleanExtra("Current", false)) {
                    // The nationwide branch repeats most of the checkbox listener's reset.
                    // setChecked(true) fires that listener only if the box was unchecked, because
                    // CompoundButton notifies only on a real change.
                    if (data.getBooleanExtra("Nationwide", false)) {
                        hidePhoneNumberRangeParent();
                        binding.cbNationwide.setChecked(true);
                        uploadDataCityCode = "";
                        uploadDataProvinceCode = "";
                        binding.tvSelectCity.setText("切换城市");
                        binding.vPhoneNumberBaseTypeParent.setVisibility(View.GONE);
                        binding.vPhoneNumberBaseTypeRangeHint.setVisibility(View.GONE);
                        binding.vPhoneNumberBaseTypeRangeDianXinParent.setVisibility(View.GONE);
                        binding.vPhoneNumberBaseTypeRangeLianTongParent.setVisibility(View.GONE);
                    } else {
                        // setChecked(false) runs the nationwide listener with isChecked false,
                        // which does nothing, so the city codes stored just above are kept.
                        binding.tvSelectCity.setText(data.getStringExtra("name"));
                        uploadDataCityCode = data.getStringExtra("CityCode");
                        uploadDataProvinceCode = data.getStringExtra("ProvinceCode");
                        binding.cbNationwide.setChecked(false);
                        binding.vPhoneNumberBaseTypeParent.setVisibility(View.VISIBLE);
                        // hidePhoneNumberRangeParent may have cleared baseType to "" since the
                        // operator was ticked. selectBaseType rebuilds it from the tick flags
                        // before the range request reads it.
                        if (isSelectBaseType) {
                            selectBaseType();
                            getPhoneNumberRangeList(uploadDataProvinceCode, uploadDataCityCode);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        // Underlines the guide link text and smooths its edges.
        binding.tvSelectNumberGuide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.tvSelectNumberGuide.getPaint().setAntiAlias(true);    //抗锯齿
        //号码类型列表
        initTypeAdapter();
        //号码类型列表的第二级列表
        initTypeSelectAdapter();
        //初始化钱数选择列表
        initMoneyAdapter();
        //初始化基础类型列表
        initBaseTypeAdapter();
        //初始化基础类型范围列表-电信
        initBaseTypeDianXinRangeAdapter();
        //初始化基础类型范围列表-联通
        initBaseTypeLianTongRangeAdapter();
        //初始化监听事件
        initListener();

        // Keeps the segment sections hidden until both a city and an operator are chosen. It also
        // turns baseType from its initial null into "".
        hidePhoneNumberRangeParent();
        //获取号码类型列表
        getPhoneNumberTypeSelect();
    }

    /**
     * Request code shared by startActivityForResult in initListener and the check in
     * onActivityResult.
     */
    private final int resultSign = 100;

    private HomeSearchMoneyAdapter moneyAdapter;

    private void initMoneyAdapter() {
        //初始化钱数选择列表
        List<HomeSearchEntity> moneyData = new ArrayList<>();
        // The first and last bands leave one bound empty, on their open end, so picking either one
        // sends only one limit.
        moneyData.add(new HomeSearchEntity("100以下", "100", "", false));
        moneyData.add(new HomeSearchEntity("100~500", "500", "100", false));
        moneyData.add(new HomeSearchEntity("500~1000", "1000", "500", false));
        moneyData.add(new HomeSearchEntity("1000~5000", "5000", "1000", false));
        moneyData.add(new HomeSearchEntity("5000~10000", "10000", "5000", false));
        moneyData.add(new HomeSearchEntity("1万以上", "", "10000", false));
        // Three columns and six bands give two rows. Vertical scrolling is switched off so the
        // list keeps no scroll of its own and is sized to its content.
        GridLayoutManager moneyManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        moneyManager.setAutoMeasureEnabled(true);
        binding.rvMoney.setLayoutManager(moneyManager);
        moneyAdapter = new HomeSearchMoneyAdapter(this, R.layout.item_home_search_money, moneyData);
        binding.rvMoney.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected band clears it and both money bounds, so no price filter is
                // sent.
                if (moneyAdapter.getItem(position).isSelect()) {
                    uploadMoneyHigh = "";
                    uploadMoneyLow = "";
                    moneyAdapter.getItem(position).setSelect(false);
                    moneyAdapter.notifyItemChanged(position);
                } else {
                    // Single select: clearing every flag before setting one keeps at most one band
                    // selected.
                    for (HomeSearchEntity bean : moneyAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    moneyAdapter.getItem(position).setSelect(true);
                    uploadMoneyHigh = moneyAdapter.getItem(position).getHigh();
                    uploadMoneyLow = moneyAdapter.getItem(position).getLow();
                    // A full refresh is needed here because the previously selected row must
                    // repaint as well, not just the tapped one.
                    moneyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private HomeSearchTypeAdapter typeAdapter;

    private void initTypeAdapter() {
        //初始化类型选择列表
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The chips wrap into left-aligned rows. The same flex setup is repeated for every chip
        // list below.
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAutoMeasureEnabled(true);
        binding.rvType.setLayoutManager(manager);
        // Starts with null data. getPhoneNumberTypeSelect supplies the list from the server.
        typeAdapter = new HomeSearchTypeAdapter(this, R.layout.item_home_search_type, null);
        binding.rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Deselecting the first-level type clears uploadType and hides both the
                // second-level list and the usage notes that belong to it.
                if (typeAdapter.getItem(position).isSelect()) {
                    uploadType = "";
                    typeAdapter.getItem(position).setSelect(false);
                    typeAdapter.notifyItemChanged(position);

                    //二级列表的隐藏
                    binding.llTypeSelect.setVisibility(View.GONE);

                    //使用说明隐藏
                    binding.llTypeSelectDetailsParent.setVisibility(View.GONE);
                } else {
                    for (PhoneNumberTypeSelectEntity bean : typeAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    typeAdapter.getItem(position).setSelect(true);
                    // uploadType holds the first-level rule until a second-level item is picked,
                    // which then replaces it.
                    uploadType = typeAdapter.getItem(position).getRule();
                    typeAdapter.notifyDataSetChanged();

                    // The second-level list is shown only when the chosen type has sub-items.
                    // Those sub-items are loaded into typeSelectAdapter at that moment.
                    if (typeAdapter.getItem(position).getSecond().size() == 0) {
                        //二级列表隐藏
                        binding.llTypeSelect.setVisibility(View.GONE);
                    } else {
                        //二级列表显示
                        binding.llTypeSelect.setVisibility(View.VISIBLE);

                        typeSelectAdapter.setNewData(typeAdapter.getItem(position).getSecond());
                    }
                    // The usage notes box follows the remark of the tapped type. An empty remark
                    // hides it, and the text is replaced only when it is shown.
                    if (TextUtils.isEmpty(typeAdapter.getItem(position).getRemark())) {
                        //使用说明隐藏
                        binding.llTypeSelectDetailsParent.setVisibility(View.GONE);
                    } else {
                        //使用说明显示
                        binding.llTypeSelectDetailsParent.setVisibility(View.VISIBLE);

                        binding.tvTypeSelecDetails.setText(typeAdapter.getItem(position).getRemark());
                    }
                }
            }
        });
    }

    private HomeSearchTypeSelectAdapter typeSelectAdapter;

    private void initTypeSelectAdapter() {
        //初始化二级列表选择器
        FlexboxLayoutManager typeSelectManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        typeSelectManager.setFlexWrap(FlexWrap.WRAP);
        typeSelectManager.setFlexDirection(FlexDirection.ROW);
        typeSelectManager.setAlignItems(AlignItems.STRETCH);
        typeSelectManager.setJustifyContent(JustifyContent.FLEX_START);
        typeSelectManager.setAutoMeasureEnabled(true);
        binding.rvTypeSelect.setLayoutManager(typeSelectManager);
        // Reuses the first-level item layout. Its data is swapped in by the first-level click
        // handler each time a type with sub-items is chosen.
        typeSelectAdapter = new HomeSearchTypeSelectAdapter(this, R.layout.item_home_search_type, null);
        binding.rvTypeSelect.setAdapter(typeSelectAdapter);
        typeSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Deselecting a sub-item gives uploadType back to the rule of the selected
                // first-level type, found by the loop below.
                if (typeSelectAdapter.getItem(position).isSelect()) {
                    typeSelectAdapter.getItem(position).setSelect(false);
                    typeSelectAdapter.notifyItemChanged(position);
                    //使用说明隐藏
                    binding.llTypeSelectDetailsParent.setVisibility(View.GONE);

                    // At most one first-level entry is flagged, because its click handler clears
                    // all flags before setting one, so stopping at the first match is enough.
                    for (PhoneNumberTypeSelectEntity bean : typeAdapter.getData()) {
                        if (bean.isSelect()) {
                            uploadType = bean.getRule();
                            break;
                        }
                    }
                } else {
                    // Single select within the sub-list. The chosen sub-item's rule overrides the
                    // first-level rule in uploadType.
                    for (PhoneNumberTypeSelectEntity.SecondBean bean : typeSelectAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    typeSelectAdapter.getItem(position).setSelect(true);
                    uploadType = typeSelectAdapter.getItem(position).getRule();
                    typeSelectAdapter.notifyDataSetChanged();

                    if (TextUtils.isEmpty(typeSelectAdapter.getItem(position).getRemark())) {
                        //使用说明隐藏
                        binding.llTypeSelectDetailsParent.setVisibility(View.GONE);
                    } else {
                        //使用说明显示
                        binding.llTypeSelectDetailsParent.setVisibility(View.VISIBLE);

                        binding.tvTypeSelecDetails.setText(typeSelectAdapter.getItem(position).getRemark());
                    }
                }
            }
        });
    }

    private HomeSearchRangeAdapter baseTypeAdapter;

    private void initBaseTypeAdapter() {
        FlexboxLayoutManager baseTypeManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        baseTypeManager.setFlexWrap(FlexWrap.WRAP);
        baseTypeManager.setFlexDirection(FlexDirection.ROW);
        baseTypeManager.setAlignItems(AlignItems.STRETCH);
        baseTypeManager.setJustifyContent(JustifyContent.FLEX_START);
        baseTypeManager.setAutoMeasureEnabled(true);
        binding.rvPhoneNumberBaseType.setLayoutManager(baseTypeManager);
        baseTypeAdapter = new HomeSearchRangeAdapter(this, null);
        binding.rvPhoneNumberBaseType.setAdapter(baseTypeAdapter);
        baseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Operator picks are multi-select toggles, unlike the money and type lists. The
                // count below is taken again from the current flags after every tap.
                baseTypeAdapter.getItem(position).setSelect(!baseTypeAdapter.getItem(position).isSelect());
                baseTypeAdapter.notifyDataSetChanged();
                // selectBaseType both returns the tick count and sets baseType, which
                // getPhoneNumberRangeList sends with the request.
                int selectCount = selectBaseType();

                // Remembered so that a city picked later in onActivityResult can load the segments
                // straight away.
                isSelectBaseType = !(selectCount == 0);

                // Empty codes mean nationwide or no city picked yet. For example, with a city
                // chosen and one operator ticked the count is 1 and the ranges load. Unticking it
                // gives 0 and hides them again.
                if (selectCount == 0 || TextUtils.isEmpty(uploadDataProvinceCode) || TextUtils.isEmpty(uploadDataCityCode)) {
                    hidePhoneNumberRangeParent();
                } else {
                    getPhoneNumberRangeList(uploadDataProvinceCode, uploadDataCityCode);
                }


            }
        });
        // Exactly two operator chips. selectBaseType tells them apart by comparing these label
        // strings, so the labels must stay in sync with it.
        List<HomeSearchRangeEntity> data = new ArrayList<>();
        data.add(new HomeSearchRangeEntity("电信", false));
        data.add(new HomeSearchRangeEntity("联通", false));
        baseTypeAdapter.setNewData(data);
    }

    private HomeSearchRangeAdapter baseTypeRangeDianXinAdapter;

    private void initBaseTypeDianXinRangeAdapter() {
        FlexboxLayoutManager baseTypeRangeManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        baseTypeRangeManager.setFlexWrap(FlexWrap.WRAP);
        baseTypeRangeManager.setFlexDirection(FlexDirection.ROW);
        baseTypeRangeManager.setAlignItems(AlignItems.STRETCH);
        baseTypeRangeManager.setJustifyContent(JustifyContent.FLEX_START);
        baseTypeRangeManager.setAutoMeasureEnabled(true);
        binding.rvPhoneNumberBaseTypeRangeDianXin.setLayoutManager(baseTypeRangeManager);
        baseTypeRangeDianXinAdapter = new HomeSearchRangeAdapter(this, null);
        binding.rvPhoneNumberBaseTypeRangeDianXin.setAdapter(baseTypeRangeDianXinAdapter);
        baseTypeRangeDianXinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Multi-select toggle. The flags are read only in onClickConfirm, and only while
                // this section is visible.
                baseTypeRangeDianXinAdapter.getItem(position).setSelect(!baseTypeRangeDianXinAdapter.getItem(position).isSelect());
                baseTypeRangeDianXinAdapter.notifyDataSetChanged();
            }
        });
    }


    private HomeSearchRangeAdapter baseTypeRangeLianTongAdapter;

    private void initBaseTypeLianTongRangeAdapter() {
        FlexboxLayoutManager baseTypeRangeManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        baseTypeRangeManager.setFlexWrap(FlexWrap.WRAP);
        baseTypeRangeManager.setFlexDirection(FlexDirection.ROW);
        baseTypeRangeManager.setAlignItems(AlignItems.STRETCH);
        baseTypeRangeManager.setJustifyContent(JustifyContent.FLEX_START);
        baseTypeRangeManager.setAutoMeasureEnabled(true);
        binding.rvPhoneNumberBaseTypeRangeLianTong.setLayoutManager(baseTypeRangeManager);
        baseTypeRangeLianTongAdapter = new HomeSearchRangeAdapter(this, null);
        binding.rvPhoneNumberBaseTypeRangeLianTong.setAdapter(baseTypeRangeLianTongAdapter);
        baseTypeRangeLianTongAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle behaviour as the first segment list, for the second operator's
                // segments.
                baseTypeRangeLianTongAdapter.getItem(position).setSelect(!baseTypeRangeLianTongAdapter.getItem(position).isSelect());
                baseTypeRangeLianTongAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Filter values collected from the listeners and sent together in onClickConfirm. "" stands
     * for no choice made.
     */
    private String uploadDataProvinceCode = "";
    private String uploadDataCityCode = "";
    private String uploadType = "";
    private String uploadMoneyHigh = "";
    private String uploadMoneyLow = "";
    /**
     * Rebuilt from the visible segment lists on every confirm, so any value set elsewhere is
     * overwritten there.
     */
    private String uploadDataRange = "";

    private void initListener() {
        binding.cbNationwide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Unchecking does nothing here. The box is unchecked by the city path of
                // onActivityResult, which sets the codes itself.
                if (isChecked) {
                    hidePhoneNumberRangeParent();
                    // Calling setChecked(true) on a box that is already checked fires no listener,
                    // so this call does not recurse.
                    binding.cbNationwide.setChecked(true);
                    uploadDataCityCode = "";
                    uploadDataProvinceCode = "";
                    binding.tvSelectCity.setText("切换城市");
                    //隐藏范围列表
                    hidePhoneNumberRangeParent();
                    // Clears the stored segments and baseType, and hides every operator and
                    // segment section, so no region-based filter survives a switch to nationwide.
                    uploadDataRange = "";
                    baseType = "";
                    binding.vPhoneNumberBaseTypeParent.setVisibility(View.GONE);
                    binding.vPhoneNumberBaseTypeRangeHint.setVisibility(View.GONE);
                    binding.vPhoneNumberBaseTypeRangeDianXinParent.setVisibility(View.GONE);
                    binding.vPhoneNumberBaseTypeRangeLianTongParent.setVisibility(View.GONE);
                }
            }
        });
        //搜索框操作事件点击
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    return true;
                }
                return false;
            }
        });

        binding.tvCancel.setOnClickListener(v -> finish());
        // Passes the type string as it stands to getWebURL, which opens the first entry the server
        // returns.
        binding.tvSelectNumberGuide.setOnClickListener(v -> getWebURL("T"));
        binding.cbNationwide.setOnClickListener(v -> {

        });
        binding.tvSelectCity.setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchSelectCityActivity.class);
            // The current label is handed to the picker under "city". The result comes back to
            // onActivityResult through resultSign.
            intent.putExtra("city", binding.tvSelectCity.getText().toString());
            startActivityForResult(intent, resultSign);
        });
        binding.btnReset.setOnClickListener(v -> onClikeReset());
        binding.btnConfirm.setOnClickListener(v -> onClickConfirm());
    }

    /**
     * Clears the keyword, type, money, segment and region state and returns to nationwide. The
     * operator chip and segment flags are left as they are.
     */
    private void onClikeReset() {
        binding.etSearch.setText("");
        binding.etSearch.clearFocus();

        uploadType = "";
        uploadMoneyHigh = "";
        uploadMoneyLow = "";
        uploadDataRange = "";

        baseType = "";

        binding.tvSelectCity.setText("切换城市");
        uploadDataCityCode = "";
        uploadDataProvinceCode = "";
        // If the box was unchecked, this fires the nationwide listener, which repeats the region
        // reset and hides the operator sections.
        binding.cbNationwide.setChecked(true);

        //关闭二级列表
        binding.llTypeSelect.setVisibility(View.GONE);
        //使用说明设置默认
        binding.tvTypeSelecDetails.setText("无");

        // Clears every first-level type flag so nothing appears selected after a reset.
        for (PhoneNumberTypeSelectEntity bean : typeAdapter.getData()) {
            bean.setSelect(false);
        }
        typeAdapter.notifyDataSetChanged();
        for (HomeSearchEntity bean : moneyAdapter.getData()) {
            bean.setSelect(false);
        }
        moneyAdapter.notifyDataSetChanged();

        hidePhoneNumberRangeParent();
    }

    private void onClickConfirm() {
        //搜索数据
        String keyword = binding.etSearch.getText().toString().trim();
        // An empty keyword is allowed, but a single character is rejected. For example, "5" shows
        // the toast and stops, while "" or "13" go on.
        if (!TextUtils.isEmpty(keyword) && keyword.length() < 2) {
            ToastUtils.showShortToast(this, "请输入2位及以上的搜索号码");
            return;
        }

        // Collects the ticked segments into one comma-separated string in list order. For example,
        // two ticks in the first list and one in the second give "a,b,c".
        StringBuffer rangeBuffer = new StringBuffer();
        for (HomeSearchRangeEntity bean : baseTypeRangeDianXinAdapter.getData()) {
            // Hidden lists may still hold old tick flags, so only a visible section contributes
            // its segments.
            if (bean.isSelect() && binding.vPhoneNumberBaseTypeRangeDianXinParent.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(rangeBuffer)) {
                    rangeBuffer.append(bean.getContent());
                } else {
                    rangeBuffer.append("," + bean.getContent());
                }
            }
        }
        for (HomeSearchRangeEntity bean : baseTypeRangeLianTongAdapter.getData()) {
            if (bean.isSelect() && binding.vPhoneNumberBaseTypeRangeLianTongParent.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(rangeBuffer)) {
                    rangeBuffer.append(bean.getContent());
                } else {
                    rangeBuffer.append("," + bean.getContent());
                }
            }
        }

        // A StringBuffer is a CharSequence, so TextUtils.isEmpty checks its length. With no ticks
        // the field becomes "".
        if (TextUtils.isEmpty(rangeBuffer)) {
            uploadDataRange = "";
        } else {
            uploadDataRange = rangeBuffer.toString();
        }

        // Posted as sticky so the activity started next can receive it after it registers.
        // EventBus keeps the last sticky event of each type.
        EventBus.getDefault().postSticky(new ToPhoneNumberListEntity(
                keyword,
                uploadDataProvinceCode,
                uploadDataCityCode,
                uploadType,
                uploadMoneyHigh,
                uploadMoneyLow,
                uploadDataRange,
                false
        ).setBaseType(baseType));

        // The filters reach HomeMoreActivity only through the sticky event, not through Intent
        // extras.
        startActivity(new Intent(this, HomeMoreActivity.class));
    }

    private void getPhoneNumberTypeSelect() {
        HttpUtils.getPhoneNumberTypeSelect(this, new DefaultObserver<Response<List<PhoneNumberTypeSelectEntity>>>(this) {
            @Override
            public void onRequestResultSuccess(Response<List<PhoneNumberTypeSelectEntity>> response) {
                // A null result leaves the type list empty and shows no message.
                if (response.getResult() != null) {
                    typeAdapter.setNewData(response.getResult());
                    // Hides the second-level list again because the freshly loaded types start
                    // with nothing selected.
                    binding.llTypeSelect.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestResultFail(Response<List<PhoneNumberTypeSelectEntity>> response, String code, String msg) {
                // On failure only a toast is shown, and the type list keeps its earlier contents.
                ToastUtils.showShortToast(HomeSearchActivity.this, "号码类型列表获取失败!请稍后再试!");
            }
        });
    }

    /**
     * Sets baseType from the ticked operators and returns how many are ticked. baseType names one
     * operator only: with neither (0) or both (2) picked it is "", so the range request carries no
     * single-operator filter.
     */
    private int selectBaseType() {
        int selectCount = 0;
        for (HomeSearchRangeEntity bean : baseTypeAdapter.getData()) {
            if (bean.isSelect()) {
                // Entries are matched by label text. A ticked entry whose label matches neither
                // operator is not counted and does not change baseType.
                if (TextUtils.equals("电信", bean.getContent())) {
                    baseType = "CTCC";
                    selectCount++;
                } else if (TextUtils.equals("联通", bean.getContent())) {
                    baseType = "CUCC";
                    selectCount++;
                }
            }
        }
        // For example, with only the second operator ticked the loop sets "CUCC" and the count is
        // 1, so that value is kept. With both ticked the count is 2 and baseType is reset.
        if (selectCount == 0 || selectCount == 2) {
            baseType = "";
        }
        return selectCount;
    }

    /**
     * 隐藏号码区间列表（电信、联通及提示）
     */
    private void hidePhoneNumberRangeParent() {
        // Because baseType is cleared here, any later range request must first call
        // selectBaseType, as onActivityResult does.
        baseType = "";
        // Hides the hint and both segment sections. Their adapters keep their data and flags,
        // which onClickConfirm ignores because of the visibility check.
        binding.vPhoneNumberBaseTypeRangeHint.setVisibility(View.GONE);
        binding.vPhoneNumberBaseTypeRangeDianXinParent.setVisibility(View.GONE);
        binding.vPhoneNumberBaseTypeRangeLianTongParent.setVisibility(View.GONE);
    }

    /**
     * True while at least one operator chip is ticked. It is set only by the operator click
     * handler.
     */
    private boolean isSelectBaseType;

    /**
     * Null until initView calls hidePhoneNumberRangeParent. After that it holds "CTCC", "CUCC" or
     * "", and is sent with the range request and the confirm event.
     */
    private String baseType;

    private void getPhoneNumberRangeList(String ProvinceCode, String CityCode) {
        HttpUtils.getPhoneNumberRangeList(ProvinceCode, CityCode, baseType, this, new DefaultObserver<PhoneNumberRangeEntity>(this) {
            @Override
            public void onRequestResultSuccess(PhoneNumberRangeEntity data) {
                // The response can arrive in two forms. A non-empty combined list is routed to one
                // section by baseType. Otherwise the two separate lists fill each operator's
                // section on its own.
                if (data.getParagraphNumberList().size() > 0) {
                    List<HomeSearchRangeEntity> data2 = new ArrayList<>();
                    // Every reload builds new entries with their flags false, so segments picked
                    // before a reload are dropped.
                    for (String s : data.getParagraphNumberList()) {
                        data2.add(new HomeSearchRangeEntity(s, false));
                    }
                    // baseType is read when the response arrives. "CTCC" fills the first section,
                    // and any other value, including "" when both operators are ticked, fills the
                    // second.
                    if (TextUtils.equals(baseType, "CTCC")) {
                        baseTypeRangeDianXinAdapter.setNewData(data2);
                        binding.vPhoneNumberBaseTypeRangeDianXinParent.setVisibility(View.VISIBLE);

                        baseTypeRangeLianTongAdapter.setNewData(null);
                        binding.vPhoneNumberBaseTypeRangeLianTongParent.setVisibility(View.GONE);
                    } else {
                        baseTypeRangeDianXinAdapter.setNewData(null);
                        binding.vPhoneNumberBaseTypeRangeDianXinParent.setVisibility(View.GONE);

                        baseTypeRangeLianTongAdapter.setNewData(data2);
                        binding.vPhoneNumberBaseTypeRangeLianTongParent.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Each separate list that is empty clears its adapter and hides its section,
                    // so an empty response leaves both sections hidden.
                    if (data.getParagraphNumberListT().size() > 0) {
                        List<HomeSearchRangeEntity> data2 = new ArrayList<>();
                        for (String s : data.getParagraphNumberListT()) {
                            data2.add(new HomeSearchRangeEntity(s, false));
                        }
                        baseTypeRangeDianXinAdapter.setNewData(data2);
                        binding.vPhoneNumberBaseTypeRangeDianXinParent.setVisibility(View.VISIBLE);
                    } else {
                        baseTypeRangeDianXinAdapter.setNewData(null);
                        binding.vPhoneNumberBaseTypeRangeDianXinParent.setVisibility(View.GONE);
                    }

                    if (data.getParagraphNumberListU().size() > 0) {
                        List<HomeSearchRangeEntity> data2 = new ArrayList<>();
                        for (String s : data.getParagraphNumberListU()) {
                            data2.add(new HomeSearchRangeEntity(s, false));
                        }
                        baseTypeRangeLianTongAdapter.setNewData(data2);
                        binding.vPhoneNumberBaseTypeRangeLianTongParent.setVisibility(View.VISIBLE);
                    } else {
                        baseTypeRangeLianTongAdapter.setNewData(null);
                        binding.vPhoneNumberBaseTypeRangeLianTongParent.setVisibility(View.GONE);
                    }
                }
                // The hint is shown only when at least one segment section ended up visible after
                // either branch.
                binding.vPhoneNumberBaseTypeRangeHint.setVisibility((binding.vPhoneNumberBaseTypeRangeLianTongParent.getVisibility() == View.VISIBLE ||
                        binding.vPhoneNumberBaseTypeRangeDianXinParent.getVisibility() == View.VISIBLE) ?
                        View.VISIBLE : View.GONE);

            }

            @Override
            public void onRequestResultFail(PhoneNumberRangeEntity data, String code, String msg) {
                ToastUtils.showShortToast(HomeSearchActivity.this, "号码区间列表获取失败!请稍后再试!");
                // A failed load hides all segment sections and clears baseType, so a later confirm
                // sends no segments.
                hidePhoneNumberRangeParent();
            }
        });
    }

    private void getWebURL(String type) {
        HttpUtils.getWebURL(type, this, new DefaultObserver<Response<WebURLEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WebURLEntity> response) {
                if (response.getResult() != null) {
                    // Only the first entry of newsList is used. An empty list means nothing opens
                    // and no message is shown.
                    if (response.getResult().getNewsList().size() != 0) {
                        // When showType equals "A", WebActivity gets the URL with the flag true.
                        // Any other value sends the inline contents with the flag false and an
                        // empty URL.
                        if ("A".equals(response.getResult().getNewsList().get(0).getShowType())) {
                            // A missing URL returns silently, so the link does nothing.
                            if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getToUrl())) {
                                return;
                            }
                            // A missing Rname becomes "" for the title. The event is posted sticky
                            // before startActivity so WebActivity can pick it up once it starts.
                            EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(), response.getResult().getNewsList().get(0).getToUrl(), true, ""));
                            startActivity(new Intent(HomeSearchActivity.this, WebActivity.class));
                        } else {
                            // Empty contents return silently, in the same way as an empty URL
                            // above.
                            if (TextUtils.isEmpty(response.getResult().getNewsList().get(0).getContents())) {
                                return;
                            }
                            EventBus.getDefault().postSticky(new ToWebEntity(TextUtils.isEmpty(response.getResult().getNewsList().get(0).getRname()) ? "" : response.getResult().getNewsList().get(0).getRname(), "", false, response.getResult().getNewsList().get(0).getContents()));
                            startActivity(new Intent(HomeSearchActivity.this, WebActivity.class));
                        }

                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<WebURLEntity> data, String code, String msg) {
                // Any request failure only shows a toast and the screen stays where it is.
                ToastUtils.showShortToast(HomeSearchActivity.this, "页面加载失败!请稍后再试!");
            }
        });
    }
}
