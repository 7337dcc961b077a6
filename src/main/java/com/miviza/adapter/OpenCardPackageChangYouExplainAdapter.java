/*
 * Shows title and content pairs in the item_package_explain layout. The content view's alignment
 * depends on the text's length.
 */
package com.miviza.adapter;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.OpenCardPackageChangYouExplainEntity;

import java.util.List;

public class OpenCardPackageChangYouExplainAdapter extends BaseQuickAdapter<OpenCardPackageChangYouExplainEntity, BaseViewHolder> {


    public OpenCardPackageChangYouExplainAdapter(List<OpenCardPackageChangYouExplainEntity> data) {
        super(R.layout.item_package_explain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCardPackageChangYouExplainEntity item) {
        helper.setText(R.id.tvExplain1, item.getTitle());
        helper.setText(R.id.tvExplain2, item.getContent());

        TextView textView = helper.getView(R.id.tvExplain2);
        // Content longer than 25 characters aligns to the start, and shorter content aligns to the
        // end. A 10-character value sits at the end, a 30-character one at the start. Gravity is
        // set on every bind so recycled views always match, and null content throws
        // NullPointerException.
        if (item.getContent().length() > 25) {
            textView.setGravity(Gravity.START);
        }else {
            textView.setGravity(Gravity.END);
        }
    }
}
