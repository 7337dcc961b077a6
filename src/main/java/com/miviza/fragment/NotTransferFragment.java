/*
 * Lists phone numbers page by page from the agent transfer request with type code "A", lets the
 * user toggle rows, and sends the selected numbers on to TransferHandleActivity. The fields page
 * and phoneNumber hold the state shared by every request: onResume and the query button reset them
 * to page 1 with a new filter, and load-more raises page while keeping that filter. Page 1
 * replaces the adapter's rows and later pages are appended, so the submit step sees the selections
 * from all loaded pages. The selection travels as a sticky EventBus event with its flag set to
 * true, posted just before the activity is started.
 */
package com.miviza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.activity.TransferHandleActivity;
import com.miviza.adapter.NotTransferAdapter;
import com.miviza.base.BaseFragment;
import com.miviza.entity.AgentTransferEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.eventbusEntity.ToTransferHandleEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotTransferFragment extends BaseFragment {
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    private NotTransferAdapter notTransferAdapter;
    /**
     * Number of the last page requested, starting at 1; onResume and tvQuery set it back to 1, and
     * onLoadMoreRequested raises it by one.
     */
    private int page;
    /**
     * Filter captured when the query runs, so later pages use the same filter as page 1 even if
     * the EditText has been edited since.
     */
    private String phoneNumber;

    @Override
    public Object getLayoutID() {
        return R.layout.fragment_not_transfer;
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btnSubmit, R.id.tvQuery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Adapter data holds every loaded page, so this gathers all rows whose select flag
                // is set, in list order.
                List<String> phoneNumberList = new ArrayList<String>();
                for (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberlistbean : notTransferAdapter.getData()) {
                    if (phoneNumberlistbean.isSelect()) {
                        phoneNumberList.add(phoneNumberlistbean.getPhoneNumber());
                    }
                }

                if (phoneNumberList.size() == 0) {
                    ToastUtils.showShortToast(getContext(), "请选择需要划拨的靓号");
                } else {
                    // Posting sticky keeps the event stored on the bus, so TransferHandleActivity,
                    // which starts only on the next line, can still receive it; true marks it as
                    // coming from this fragment.
                    EventBus.getDefault().postSticky(new ToTransferHandleEntity(true, phoneNumberList));
                    startActivity(new Intent(getContext(), TransferHandleActivity.class));
                }

                break;
            case R.id.tvQuery:
                // Empty input is allowed and means no filter; otherwise at least 2 characters are
                // needed. For example, "" lists everything, "1" only shows the toast, and "13"
                // runs the query. Unlike TransferFragment, the text is not trimmed here.
                if (!TextUtils.isEmpty(etPhoneNumber.getText().toString()) && etPhoneNumber.getText().toString().length() < 2) {
                    ToastUtils.showShortToast(getContext(), "请输入2位以上的数字");
                } else {
                    etPhoneNumber.clearFocus();
                    // Resetting to page 1 makes the response replace the current rows instead of
                    // being appended to them.
                    page = 1;
                    phoneNumber = etPhoneNumber.getText().toString();
                    getNotTransfer(page, phoneNumber);
                }
                break;

        }
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        notTransferAdapter = new NotTransferAdapter(getContext(), R.layout.item_not_transfer, null);
        rvList.setAdapter(notTransferAdapter);
        notTransferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the row's select flag, then notifyItemChanged redraws only that row so it
                // shows the new state.
                if (notTransferAdapter.getItem(position).isSelect()) {
                    notTransferAdapter.getItem(position).setSelect(false);
                } else {
                    notTransferAdapter.getItem(position).setSelect(true);
                }
                notTransferAdapter.notifyItemChanged(position);
            }
        });

        // The adapter calls this when the list is scrolled to its end while load-more is still
        // open. It requests the next page with the stored filter, not the current EditText text.
        notTransferAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {


            @Override
            public void onLoadMoreRequested() {
                page++;
                getNotTransfer(page, phoneNumber);
            }
        }, rvList);
    }

    /**
     * Every resume starts again at page 1 with no filter, so coming back from
     * TransferHandleActivity reloads the list and clears earlier selections. The EditText text is
     * left as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        phoneNumber = "";
        getNotTransfer(page, phoneNumber);
    }

    /**
     * The page parameter hides the field and is final so the anonymous callback can read it to
     * choose between replacing and appending.
     */
    private void getNotTransfer(final int page, String phoneNumber) {
        HttpUtils.getAgentTransferData(phoneNumber, "", page, "A", (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<AgentTransferEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<AgentTransferEntity> response) {
                if (response.getResult() != null && response.getResult().getPhoneNumberInfo() != null && response.getResult().getPhoneNumberInfo().getPhoneNumberList() != null) {
                    if (page == 1) {
                        notTransferAdapter.setNewData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                        // A batch of 10 or more keeps load-more open; fewer ends it. For example,
                        // 10 rows let a later scroll request page 2, while 7 rows mean no further
                        // request.
                        if (response.getResult().getPhoneNumberInfo().getPhoneNumberList().size() >= 10) {
                            notTransferAdapter.loadMoreComplete();
                        } else {
                            notTransferAdapter.loadMoreEnd();
                        }
                    } else {
                        notTransferAdapter.addData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                        if (response.getResult().getPhoneNumberInfo().getPhoneNumberList().size() >= 10) {
                            notTransferAdapter.loadMoreComplete();
                        } else {
                            notTransferAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    // This branch runs for any page. A null list on page 3 also clears the rows of
                    // pages 1 and 2 and closes load-more.
                    ToastUtils.showShortToast(getContext(), "暂无内容!");
                    notTransferAdapter.setNewData(null);
                    notTransferAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onRequestResultFail(Response<AgentTransferEntity> response, String errCode, String errMsg) {
                // The loaded rows stay, and load-more is closed so the adapter stops asking for
                // pages until the next query or resume.
                ToastUtils.showShortToast(getContext(), "列表获取失败!请稍后再试!");
                notTransferAdapter.loadMoreEnd();
            }
        });

    }
}
