/*
 * Lists cities alphabetically grouped. A letter header is shown on a row when its preChar differs
 * from the previous row's. The adapter keeps its own reference to the data list so it can look up
 * that previous item.
 */
package com.miviza.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.SelectCityEntity;

import java.util.List;

public class SelectCityAdapter extends BaseQuickAdapter<SelectCityEntity.ListBean, BaseViewHolder> {
    /**
     * This reference must point at the same list the adapter displays, since convert indexes into
     * it by adapter position.
     */
    private List<SelectCityEntity.ListBean> data;

    @Override
    public void setNewData(List<SelectCityEntity.ListBean> data) {
        this.data = data;
        super.setNewData(data);
    }

    public SelectCityAdapter(int layoutResId, List<SelectCityEntity.ListBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCityEntity.ListBean item) {
        // The code only ever makes the initial visible and never hides it again. Turning recycling
        // off stops a reused view from carrying a stale header into a row that should have none.
        helper.setIsRecyclable(false);//防止条目错乱
        helper.setText(R.id.tvName, item.getName());
        TextView tvInitial = helper.getView(R.id.tvInitial);
        // Position 1 is treated as the first data row, because position 0 is taken by a header
        // view. Data index = position - 1.
        if (helper.getAdapterPosition() == 1) {//第二项
            tvInitial.setVisibility(View.VISIBLE);
            tvInitial.setText(item.getPreChar());
        } else {
            // The previous item is at data index position - 2. For example, at position 5 the row
            // shows data[4] and compares its preChar with data[3]'s. A change in preChar, such as
            // "A" to "B", shows the header.
            if (!data.get(helper.getAdapterPosition() - 2).getPreChar().equals(item.getPreChar())) {
                tvInitial.setVisibility(View.VISIBLE);
                tvInitial.setText(item.getPreChar());
            }
        }
    }
}
