/*
 * Renders the home page feature grid: an icon background, a name, an optional red-dot message
 * count and an optional recommend code label. Each item's isMsg and isRecommendCode flags decide
 * which extras appear. The stored context is used only to load the share hint drawable.
 */
package com.miviza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.HomeMyFeaturesEntity;

import java.util.List;

/**
 * 首页我的功能Adapter
 */

public class HomeMyFeaturesAdapter extends BaseQuickAdapter<HomeMyFeaturesEntity, BaseViewHolder> {
    private Context context;

    public HomeMyFeaturesAdapter(Context context, int layoutResId, List<HomeMyFeaturesEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMyFeaturesEntity item) {
        // The item's icon is applied as a background resource, not as the image source.
        helper.setBackgroundRes(R.id.ivIcon, item.getIcon());
        helper.setText(R.id.tvName, item.getName());
        // Here setGone(id, true) makes the view visible. A count of 0 hides the dot, counts from 1
        // to 99 show as they are, and larger counts are capped. For example, 150 shows "99" and 7
        // shows "7".
        if (item.isMsg()) {
            if (item.getMsgCount() == 0) {
                helper.setGone(R.id.tvRedDotHint, false);
            } else if (item.getMsgCount() > 99) {
                helper.setGone(R.id.tvRedDotHint, true);
                helper.setText(R.id.tvRedDotHint, "99");
            } else {
                helper.setGone(R.id.tvRedDotHint, true);
                helper.setText(R.id.tvRedDotHint, item.getMsgCount() + "");
            }
        } else {
            helper.setGone(R.id.tvRedDotHint, false);
        }

        if (item.isRecommendCode()) {
            helper.setGone(R.id.tvRecommendCode, true);
            helper.setText(R.id.tvRecommendCode, item.getRecommendCode());
            TextView tvRecommendCode = helper.getView(R.id.tvRecommendCode);
            // Only the item named exactly 客户端推荐码 gets the share hint drawable on the right. Every
            // other item clears its compound drawables, so a reused row does not keep the icon.
            if ("客户端推荐码".equals(item.getName())) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_share_hint);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                tvRecommendCode.setCompoundDrawables(null, null, drawable, null);
                tvRecommendCode.setCompoundDrawablePadding(5);
            } else {
                tvRecommendCode.setCompoundDrawables(null, null, null, null);
            }
        } else {
            helper.setGone(R.id.tvRecommendCode, false);
        }
    }
}
