/*
 * Fills one version-history row per entry with the app name, version name, creation time and
 * remark text.
 */
package com.miviza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miviza.R;
import com.miviza.entity.VersionHistoryEntity;

import java.util.List;

public class VersionHistoryAdapter extends BaseQuickAdapter<VersionHistoryEntity.ListBean, BaseViewHolder> {
    /**
     * layoutResId must point to a row layout that has tvName, tvVersion, tvTime and tvContent,
     * because convert sets text on each of these ids.
     */
    public VersionHistoryAdapter(int layoutResId, List<VersionHistoryEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VersionHistoryEntity.ListBean bean) {
        helper.setText(R.id.tvName,bean.getAppName());
        helper.setText(R.id.tvVersion,bean.getVersionName());
        helper.setText(R.id.tvTime,bean.getCreateTime());
        helper.setText(R.id.tvContent,bean.getRemark());
    }
}
