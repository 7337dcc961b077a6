/*
 * Binds each marketing-activity row. The row's photo URL is loaded into the icon through
 * HttpUtils.displayImage, and the name is shown with a validity range built from the effective and
 * expiration times.
 */
package com.miviza.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.ActivityDataEntity;
import com.miviza.request.HttpUtils;

import java.util.List;

public class MarketingActivitiesAdapter extends BaseQuickAdapter<ActivityDataEntity.ListBean,BaseViewHolder> {

    /**
     * Kept for the HttpUtils.displayImage call in convert.
     */
    private Context context;

    public MarketingActivitiesAdapter(Context context,int layoutResId, List<ActivityDataEntity.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDataEntity.ListBean datum) {
        ImageView imageView = helper.getView(R.id.ivIcon);
        HttpUtils.displayImage(context, datum.getPhotoUrl(), imageView);
        helper.setText(R.id.tvName, datum.getName());
        // With times "A" and "B", the row reads "有效期: ( A - B )".
        helper.setText(R.id.tvTime, "有效期: ( " + datum.getEffectiveTime() + " - " + datum.getExpirationTime() + " )");
    }
}
