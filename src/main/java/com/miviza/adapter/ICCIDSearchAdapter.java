/*
 * Lists SIM cards found by an ICCID search, one row per card showing its ICCID. There is no
 * selection marker and no serial fallback for an empty ICCID.
 */
package com.miviza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.ICCIDSearchEntity;

import java.util.List;

public class ICCIDSearchAdapter extends BaseQuickAdapter<ICCIDSearchEntity.SimListBean, BaseViewHolder> {
    public ICCIDSearchAdapter(int layoutResId, List<ICCIDSearchEntity.SimListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ICCIDSearchEntity.SimListBean item) {
        helper.setText(R.id.tvICCID, item.getIccid());
    }
}
