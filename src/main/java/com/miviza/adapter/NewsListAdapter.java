/*
 * Displays news in three layouts chosen by each item's type. Type 1 is text only, while types 2
 * and 3 also load the ad URL into an image view, each in its own layout. The multi-item base
 * adapter inflates the layout registered for the item's type. convert then switches on that view
 * type, so it binds only the views that layout has.
 */
package com.miviza.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.NewsListEntity;
import com.miviza.request.HttpUtils;

import java.util.List;

public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsListEntity.NewsListBean, BaseViewHolder> {

    private Context context;

    public NewsListAdapter(Context context,List<NewsListEntity.NewsListBean> data) {
        super(data);
        this.context = context;
        // Each key maps a value returned by the item's type to the layout the base adapter
        // inflates for it.
        addItemType(1, R.layout.item_news_text);
        addItemType(2, R.layout.item_news_image2);
        addItemType(3, R.layout.item_news_image1);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListEntity.NewsListBean item) {
        // A view type other than 1, 2 or 3 matches no case, and nothing is bound.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvTitle, item.getRname());
                // A put mark of "1" shows the top marker. Any other value, null included, hides
                // it, which also clears a marker left on a recycled view.
                if ("1".equals(item.getPutMark())) {
                    helper.setGone(R.id.tvTop, true);
                } else {
                    helper.setGone(R.id.tvTop, false);
                }
                break;
            case 2:
                helper.setText(R.id.tvTitle, item.getRname());
                if ("1".equals(item.getPutMark())) {
                    helper.setGone(R.id.tvTop, true);
                } else {
                    helper.setGone(R.id.tvTop, false);
                }

                ImageView imageView2 = helper.getView(R.id.ivImage);
                // The context kept by the constructor is what the image loader receives.
                HttpUtils.displayImage(context, item.getAdUrl(), imageView2);
                break;
            case 3:
                helper.setText(R.id.tvTitle, item.getRname());
                if ("1".equals(item.getPutMark())) {
                    helper.setGone(R.id.tvTop, true);
                } else {
                    helper.setGone(R.id.tvTop, false);
                }

                ImageView imageView = helper.getView(R.id.ivImage);
                HttpUtils.displayImage(context, item.getAdUrl(), imageView);
                break;
        }
    }
}
