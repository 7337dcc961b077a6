/*
 * Searches SIM cards by ICCID and region, shows them in a paged single-select list and hands the
 * chosen one to a listener. initView reads the search terms from the arguments, sets up the
 * adapter and requests page 1. Reaching the end of the list requests the next page, and each
 * response either replaces the list (page 1) or appends to it. Tapping a row makes it the only
 * selected one, and confirm passes that row to OnClickConfirmListener.
 */
package com.miviza.module.openCar.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.ICCIDSearchNewAdapter;
import com.miviza.base.BaseDialogFragment;
import com.miviza.entity.ICCIDSearchEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Dialog that lists SIM cards matching an ICCID within a province and city, pages through them,
 * and passes the picked SIM entry to OnClickConfirmListener.
 */
public class ICCIDSearchNewDialog extends BaseDialogFragment {

    Unbinder unbinder;
    private View view;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    private ICCIDSearchNewAdapter adapter;

    private String iccid;
    private String provinceNumber;
    private String cityNumber;
    private String phoneNumber;
    private String baseType;//卡类型
    private String segment;//网段
    /**
     * Changes only the confirm hint: 1 asks for a serial number, any other value asks for an
     * ICCID.
     */
    private int cardMode;//开卡的类型 1 白卡（序列号）

    /**
     * Page index sent to the server. initView sets it to 1, and it is incremented before each
     * load-more request.
     */
    private int page;

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_fragment_iccid_search_new;
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }

    @OnClick({R.id.btnConfirm, R.id.ivBlack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                onClickConfirm();
                break;
            case R.id.ivBlack:
                dismiss();
                break;
        }
    }

    @Override
    public void initView() {
        //省，市
        Bundle data = getArguments();
        // getArguments is used without a null check, so the dialog must be created with arguments
        // holding these keys.
        iccid = data.getString("iccid");
        provinceNumber = data.getString("provinceNumber");
        cityNumber = data.getString("cityNumber");
        page = 1;
        // phoneNumber defaults to an empty string so the request gets "" rather than null; the
        // other strings are passed on as read.
        phoneNumber = TextUtils.isEmpty(data.getString("phoneNumber")) ? "" : data.getString("phoneNumber");
        baseType = data.getString("baseType");
        segment = data.getString("segment");
        cardMode = data.getInt("cardMode");
        // The adapter must exist before getICCID runs, because the request callback writes into
        // it.
        initAdapter();
        getICCID(page, iccid);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ICCIDSearchNewAdapter(R.layout.item_iccid_search_new, null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row is cleared before the tapped one is marked, so at most one row is
                // selected; notifyDataSetChanged then redraws all rows.
                ICCIDSearchEntity.SimListBean selectICCID = (ICCIDSearchEntity.SimListBean) ICCIDSearchNewDialog.this.adapter.getItem(position);
                for (ICCIDSearchEntity.SimListBean bean : ICCIDSearchNewDialog.this.adapter.getData()) {
                    bean.setSelect(false);
                }
                selectICCID.setSelect(true);
                ICCIDSearchNewDialog.this.adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page advances before the request, so the callback's itemIndex is above 1 and the
                // rows land in the append branch.
                page++;
                getICCID(page, ICCIDSearchNewDialog.this.iccid);
            }
        }, rvList);
    }

    private void getICCID(final int itemIndex, String iccid) {

        HttpUtils.getICCID(phoneNumber, "" + itemIndex, iccid, provinceNumber, cityNumber, baseType, segment, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<ICCIDSearchEntity>>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response<ICCIDSearchEntity> response) {
                if (response.getResult() != null && response.getResult().getSimList() != null) {
                    // Page 1 replaces the list, and later pages append. Fewer than 10 rows marks
                    // the last page: 7 rows ends loading, while exactly 10 lets another load-more
                    // fire.
                    if (itemIndex == 1) {
                        adapter.setNewData(response.getResult().getSimList());
                        if (response.getResult().getSimList().size() < 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        adapter.addData(response.getResult().getSimList());
                        if (response.getResult().getSimList().size() < 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    // A missing result ends paging. The toast shows only when nothing has been
                    // loaded yet, so running past the end of a filled list stays silent.
                    if (adapter.getData().size() == 0) {
                        ToastUtils.showShortToast(getContext(), "未搜索到结果!");
                    }
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onRequestResultFail(Response<ICCIDSearchEntity> response, String errorCode, String errorMessage) {
                ToastUtils.showLongToast(getContext(), "列表获取失败!请稍后再试!");
                // On failure the list is cleared, including rows from earlier pages and any
                // selection among them.
                adapter.setNewData(null);
            }
        });
    }

    private void onClickConfirm() {
        boolean isSelect = false;
        ICCIDSearchEntity.SimListBean iccidEntity = null;
        // Takes the first selected row; the item click handler keeps at most one.
        for (ICCIDSearchEntity.SimListBean bean : adapter.getData()) {
            if (bean.isSelect()) {
                iccidEntity = bean;
                isSelect = true;
                break;
            }
        }
        if (!isSelect) {
            ToastUtils.showShortToast(getContext(), cardMode == 1 ? "请选择对应的序列号" : "请选择对应的ICCID");
            return;
        }
        // With no listener set, confirm does nothing. The dialog is not dismissed here; the
        // listener receives it to do so.
        if (onClickConfirmListener != null) {
            onClickConfirmListener.onClick(this, iccidEntity);
        }
    }

    private OnClickConfirmListener onClickConfirmListener;

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public interface OnClickConfirmListener {
        void onClick(DialogFragment dialog, ICCIDSearchEntity.SimListBean iccidEntity);
    }
}
