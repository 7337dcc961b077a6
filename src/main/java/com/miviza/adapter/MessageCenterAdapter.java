/*
 * Shows each message-center news item as a row, with its rname in the title view and its contents
 * below it. Only the layout id and data go to the base adapter.
 */
package com.miviza.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.MessageCenterEntity;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterEntity.NewsListBean, BaseViewHolder> {

    private Context context;

    public MessageCenterAdapter(Context context, int layoutResId, List<MessageCenterEntity.NewsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterEntity.NewsListBean item) {
        helper.setText(R.id.tvTitle, item.getRname());
        helper.setText(R.id.tvContent, item.getContents());
    }
}
