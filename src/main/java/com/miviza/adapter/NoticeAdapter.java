/*
 * Lists notices with a title and an rname line. The title is colored by read state.
 */
package com.miviza.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.NewNoticeListEntity;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NewNoticeListEntity, BaseViewHolder> {

    public NoticeAdapter(int layoutResId, List<NewNoticeListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewNoticeListEntity item) {
        // A read flag of "N" turns the title orange. Any other value, null included, resets it to
        // gray, so recycled rows do not keep the unread color.
        if ("N".equals(item.getReadFlag())) {
            helper.setTextColor(R.id.tvHint, Color.parseColor("#f19200"));
        } else {
            helper.setTextColor(R.id.tvHint, Color.parseColor("#333333"));
        }

        helper.setText(R.id.tvHint, item.getTitle());
        helper.setText(R.id.tvContent, item.getRname());
    }
}
