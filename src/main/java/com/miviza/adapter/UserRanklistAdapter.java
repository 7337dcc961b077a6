/*
 * Shows a user ranking. Rank is derived from the row's layout position, and the top three get
 * medal images instead of a number. Each row also shows the user name, province-city and
 * registration count with "户".
 */
package com.miviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.UserRankingEntity;

import java.util.List;

public class UserRanklistAdapter extends BaseQuickAdapter<UserRankingEntity.ListBean, BaseViewHolder> {
    private Context context;

    public UserRanklistAdapter(Context context, int layoutResId, List<UserRankingEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRankingEntity.ListBean item) {
        ImageView ivRanklist = helper.getView(R.id.ivRanklist);
        TextView tvRanklist = helper.getView(R.id.tvRanklist);
        // Rank = layout position + 1, so position 0 is rank 1. Ranks 1–3 show the image and hide
        // the number. Every branch sets the visibility of both views, so recycled rows switch
        // cleanly between the two styles.
        switch (helper.getLayoutPosition() + 1) {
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
                // Beyond the top three the rank is shown as text: layout position 7 displays "8".
                tvRanklist.setText((helper.getLayoutPosition() + 1) + "");
                break;
        }
        helper.setText(R.id.tvName, item.getUserName());
        // Province and city are joined with "-".
        helper.setText(R.id.tvSite, item.getProvinceName() + "-" + item.getCityName());
        helper.setText(R.id.tvMoney, item.getRegNum() + "户");
    }
}
