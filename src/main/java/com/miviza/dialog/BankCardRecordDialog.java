/*
 * Shows a paged list of bank card records fetched from the server and lets the user pick one to
 * hand back to a caller. initView sets up the list with single-choice tapping and load-more on
 * scroll, then loads page 1. Each load-more request raises the shared page field before calling
 * getData, which replaces the list on page 1 and appends on later pages. A page shorter than 10
 * items ends paging. Confirm passes the selected record's holder name, card number and bank name
 * to the listener and dismisses.
 */
package com.miviza.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.BankCardRecordAdapter;
import com.miviza.base.BaseDialogFragment;
import com.miviza.entity.BankCardRecordEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;

public class BankCardRecordDialog extends BaseDialogFragment {
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Current page number. It is set to 1 before the first fetch and only raised by load-more, so
     * getData's callback reads it to choose between replacing and appending.
     */
    private BankCardRecordAdapter recordAdapter;
    private int page;
    private OnClickConfirmListener listener;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_bank_card_record;
    }

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new BankCardRecordAdapter(R.layout.item_bank_card_record, null);
        rvList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear all, then mark the tapped item
                for (BankCardRecordEntity.BankInfoListBean bean : recordAdapter.getData()) {
                    bean.setSelect(false);
                }
                BankCardRecordEntity.BankInfoListBean bean = recordAdapter.getItem(position);
                bean.setSelect(true);
                // A full refresh is used because both the previously selected row and the new one
                // change. With a single selected item, the confirm loop finds exactly that one.
                recordAdapter.notifyDataSetChanged();
            }
        });
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before getData so that the request and the page == 1 check in the
                // callback both see the new value. For example, after the first load the first
                // scroll fetches page 2 and appends it.
                page++;
                getData();
            }
        }, rvList);
        // Reset before the first load so the callback replaces the list rather than appending to
        // it.
        page = 1;
        getData();
    }

    @OnClick({R.id.ivClose, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.btnConfirm:
                // Without a listener the confirm button does nothing, not even dismiss.
                if (listener != null) {
                    for (BankCardRecordEntity.BankInfoListBean bean : recordAdapter.getData()) {
                        // Only the first selected record is reported. If nothing was tapped, the
                        // listener is not called but the dialog still closes.
                        if (bean.isSelect()) {
                            listener.onClickConfirm(bean.getUserName(), bean.getBankCard(), bean.getBankName());
                            break;
                        }
                    }
                    dismiss();
                }
                break;
        }
    }

    private void getData() {
        HttpUtils.getBankCardRecord(page, this, new DefaultObserver<Response<BankCardRecordEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<BankCardRecordEntity> response) {
                if (response.getResult() != null) {
                    if (page == 1) {
                        recordAdapter.setNewData(response.getResult().getBankInfoList());
                        // Fewer than 10 items means there is no further page. For example, 7 rows
                        // calls loadMoreEnd, while exactly 10 rows leaves load-more open for page
                        // 2.
                        if (response.getResult().getBankInfoList().size() < 10) {
                            recordAdapter.loadMoreEnd();
                        } else {
                            recordAdapter.loadMoreComplete();
                        }
                    } else {
                        recordAdapter.addData(response.getResult().getBankInfoList());
                        if (response.getResult().getBankInfoList().size() < 10) {
                            recordAdapter.loadMoreEnd();
                        } else {
                            recordAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    if (response.getResult() == null || response.getResult().getTotalPage() == 0) {
                        recordAdapter.setNewData(null);
                        ToastUtils.showShortToast(BankCardRecordDialog.this.getContext(), "暂无内容!");
                    }
                    recordAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onRequestResultFail(Response<BankCardRecordEntity> response, String code, String message) {
                // A failed request shows a try-again-later toast and ends load-more, so further
                // scrolling does not trigger another request.
                ToastUtils.showShortToast(BankCardRecordDialog.this.getContext(), "列表获取失败!请稍后再试!");
                recordAdapter.loadMoreEnd();
            }
        });
    }


    public void setListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnClickConfirmListener {
        void onClickConfirm(String name, String number, String bankName);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }
}
