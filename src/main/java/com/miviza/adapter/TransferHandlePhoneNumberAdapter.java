/*
 * Shows a list of phone numbers, one string per row, by writing each string into the row's
 * tvPhoneNumber view when BaseQuickAdapter binds it.
 */
package com.miviza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;

import java.util.List;

/**
 * 号码管理：待划拨/回收号码Adapter
 */

public class TransferHandlePhoneNumberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TransferHandlePhoneNumberAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvPhoneNumber, item);//号码
    }
}
