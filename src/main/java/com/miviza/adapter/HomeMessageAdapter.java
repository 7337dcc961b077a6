/*
 * Binds home-page messages to rows, showing the user name and the message content. No other field
 * of the item is read.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.MessageEntity;

import java.util.List;

/**
 * 首页消息Adapter
 */

public class HomeMessageAdapter extends BaseQuickAdapter<MessageEntity.ListBean, BaseViewHolder> {
    private Context context;

    public HomeMessageAdapter(Context context, int layoutResId, List<MessageEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity.ListBean item) {
        helper.setText(R.id.tvName, item.getUserName());
        // Both fields are plain text, so a reused row needs no visibility or image reset.
        helper.setText(R.id.tvInfo, item.getNewsContent());
    }
}
