/*
 * Builds a two-level help list from one mixed list of parent rows (type 1) and child rows (type
 * 2). Clicking an expanded parent collapses it at its current position and resets its icon.
 * Clicking a collapsed parent only reports its id and position to the listener, which is then
 * responsible for expanding it. A child click passes its title, URL, show-type flag and contents
 * to the listener.
 */
package com.miviza.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miviza.R;
import com.miviza.entity.OperationsCenterEntity;
import com.miviza.entity.OperationsCenterPraentEntity;

import java.util.List;

public class OperationsCenterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Optional. While it is null, clicks on collapsed parents and on children do nothing.
     */
    private OnMyItemClickListener listener;


    public OperationsCenterAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_operations_center_praent);
        addItemType(2, R.layout.item_operations_center_child);
    }

    public void setListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 1:
                // Every type-1 item must be an OperationsCenterPraentEntity, or this cast throws
                // ClassCastException.
                final OperationsCenterPraentEntity praentEntity = (OperationsCenterPraentEntity) item;
                holder.setText(R.id.tvTitle, praentEntity.getRname());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not at bind time, because
                        // rows shift as other parents expand or collapse.
                        int pos = holder.getAdapterPosition();
                        if (praentEntity.isExpanded()) {
                            collapse(pos);
                            holder.setImageResource(R.id.ivIcon, R.drawable.icon_help_center_end);
                        } else {
                            if (listener != null) {
                                listener.onClickParent(holder,praentEntity.getId(),pos);
                            }
                        }
                    }
                });
                break;
            case 2:
                // Every type-2 item must be an OperationsCenterEntity for this cast to succeed.
                final OperationsCenterEntity entity = (OperationsCenterEntity) item;
                holder.setText(R.id.tvTitle, entity.getRname());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // isLevel is true only when the show type is exactly "A".
                            listener.onClickChild(entity.getRname(),entity.getToUrl(),"A".equals(entity.getShowType()),entity.getContents());
                        }
                    }
                });
                break;
        }
    }

    /**
     * onClickParent receives the holder and the current adapter position, so the receiver can
     * expand that row and update its icon.
     */
    public interface OnMyItemClickListener {
        void onClickParent(BaseViewHolder holder, long id, int pos);

        void onClickChild(String rname, String toUrl, boolean isLevel, String contents);
    }
}
