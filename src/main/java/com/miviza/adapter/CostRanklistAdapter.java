/*
 * Draws a ranking list of paid registrations. Each row shows a rank badge, the user name, a
 * province-city site and a count followed by 户. The rank comes from the row's layout position, not
 * from the data, so the order of the list alone decides each rank.
 */
package com.miviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.CostRankingEntity;

import java.util.List;

/**
 * 有偿跑量排行榜Adapter
 */

public class CostRanklistAdapter extends BaseQuickAdapter<CostRankingEntity.ListBean, BaseViewHolder> {
    private Context context;

    public CostRanklistAdapter(Context context, int layoutResId, List<CostRankingEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostRankingEntity.ListBean item) {
        ImageView ivRanklist = helper.getView(R.id.ivRanklist);
        TextView tvRanklist = helper.getView(R.id.tvRanklist);
        // The layout position starts at zero, so one is added to it. For example, layout position
        // 0 becomes rank 1 and position 4 becomes rank 5.
        int position = helper.getLayoutPosition() + 1;
        switch (position) {
            // Ranks 1 to 3 show a medal image and hide the number text. Both views get their
            // visibility set in every case because rows are reused between top ranks and lower
            // ranks.
            case 1:
                ivRanklist.setVisibility(View.VISIBLE);
                tvRanklist.setVisibility(View.GONE);
                ivRanklist.setImageResource(R.drawable.ranklist_sign_1);
                break;
            case 2:
                ivRanklist.setVisibility(View.VISIBLE);
                tvRanklist.setVisibility(View.GONE);
                ivRanklist.setImageResource(R.drawable.ranklist_sign_2);
                break;
            case 3:
                ivRanklist.setVisibility(View.VISIBLE);
                tvRanklist.setVisibility(View.GONE);
                ivRanklist.setImageResource(R.drawable.ranklist_sign_3);
                break;
            default:
                ivRanklist.setVisibility(View.GONE);
                tvRanklist.setVisibility(View.VISIBLE);
                // Ranks from 4 upward show the computed rank as text. For example, layout position
                // 6 gives "7".
                tvRanklist.setText("" + (helper.getLayoutPosition() + 1));
                break;
        }

        helper.setText(R.id.tvName,item.getUserName());
        // The site joins the province and city names with a hyphen, as in "Province-City".
        helper.setText(R.id.tvSite,item.getProvinceName()+"-"+item.getCityName());
        helper.setText(R.id.tvMoney,item.getRegNum()+"户");
    }
}
