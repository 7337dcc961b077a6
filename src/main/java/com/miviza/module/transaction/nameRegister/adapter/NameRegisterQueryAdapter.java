/*
 * List adapter that inflates item_name_register_query for each NameRegisterQueryEntity through
 * BaseQuickAdapter, which calls convert once per bound row with that row's holder and item.
 */
package com.miviza.module.transaction.nameRegister.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.module.transaction.nameRegister.entity.NameRegisterQueryEntity;

/**
 * 功能: 姓名登记查询适配器
 */
public class NameRegisterQueryAdapter extends BaseQuickAdapter<NameRegisterQueryEntity, BaseViewHolder> {

    public NameRegisterQueryAdapter() {
        // This one layout id is used for every row, so all items share a single view type.
        super(R.layout.item_name_register_query);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NameRegisterQueryEntity item) {

    }
}
