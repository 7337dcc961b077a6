/*
 * Binds each product remark to a two-line row, with the title on top and the contents below. The
 * title gets a large or small font depending on the remark's mark. The contents are aligned by
 * their length. One kind of title also gets a fixed note appended to its contents.
 */
package com.miviza.adapter;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.PackageListEntity;

import java.util.List;

public class PackageExplainAdapter extends BaseQuickAdapter<PackageListEntity.ProdOfferInfoBean.ProdOfferListBean.ProdRemarkListBean, BaseViewHolder> {
    public PackageExplainAdapter(int layoutResId, List<PackageListEntity.ProdOfferInfoBean.ProdOfferListBean.ProdRemarkListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageListEntity.ProdOfferInfoBean.ProdOfferListBean.ProdRemarkListBean item) {
        helper.setText(R.id.tvExplain1, item.getTitle());
        // Only titles that contain the minimum-spend-duration phrase get the fixed note appended;
        // all other rows show their contents unchanged. getTitle() and getContents() must be
        // non-null here.
        helper.setText(R.id.tvExplain2, item.getTitle().contains("最低消费时长") ? item.getContents() + "（如遇整月停机，低消时长顺延）" : item.getContents());
        TextView tvExplain1 = helper.getView(R.id.tvExplain1);
        // "A" selects the 20sp headline size and any other mark, including null, selects 12sp.
        // Both branches set a size, so a recycled row never keeps the previous item's size.
        if ("A".equals(item.getMark())) {
            tvExplain1.setTextSize(20);
        } else {
            tvExplain1.setTextSize(12);
        }
        TextView tvExplain2 = helper.getView(R.id.tvExplain2);
        // Length is counted in chars, so a 30-character text starts at the leading edge and a
        // 10-character one sits at the trailing edge.
        if (item.getContents().length() > 25) {//超过25个字符，字体对齐策略
            tvExplain2.setGravity(Gravity.START);
        } else {
            tvExplain2.setGravity(Gravity.END);
        }
    }
}
