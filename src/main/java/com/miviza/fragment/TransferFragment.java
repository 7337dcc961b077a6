/*
 * Lists phone numbers page by page from the agent transfer request with type code "B", filtered by
 * an optional phone fragment and business hall name, and lets the user select rows for
 * TransferHandleActivity. The fields page, phoneNumber and businessHallName are set together by
 * the search button and onResume and then reused by load-more, so every page follows the filters
 * of its first request. Page 1 replaces the adapter's rows and later pages are appended.
 * Submitting posts a sticky EventBus event with its flag set to false, then starts the activity.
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
import com.miviza.adapter.TransferAdapter;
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

public class TransferFragment extends BaseFragment {
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etBusinessHall)
    EditText etBusinessHall;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    private TransferAdapter transferAdapter;
    private int page;
    /**
     * Both filters are trimmed copies taken when a search runs; load-more reuses them instead of
     * reading the EditTexts again.
     */
    private String businessHallName;
    private String phoneNumber;

    @Override
    public Object getLayoutID() {
        return R.layout.fragment_transfer;
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.btnSearch, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both inputs are trimmed. An empty phone searches by hall name alone, 2 or more
            // characters search by both, and a single character only shows the toast. For example,
            // " 5 " becomes "5" and is rejected.
            case R.id.btnSearch:
                etPhoneNumber.clearFocus();
                etBusinessHall.clearFocus();
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
                    phoneNumber = "";
                    // Gives the trimmed hall text, which is the empty string when the field is
                    // blank.
                    businessHallName = TextUtils.isEmpty(etBusinessHall.getText().toString().trim()) ? "" : etBusinessHall.getText().toString().trim();
                    page = 1;
                    getTransfer(page, businessHallName, phoneNumber);
                } else if (etPhoneNumber.getText().toString().trim().length() >= 2) {
                    phoneNumber = etPhoneNumber.getText().toString().trim();
                    businessHallName = TextUtils.isEmpty(etBusinessHall.getText().toString().trim()) ? "" : etBusinessHall.getText().toString().trim();
                    page = 1;
                    getTransfer(page, businessHallName, phoneNumber);
                } else {
                    ToastUtils.showShortToast(getContext(), "请输入2位以上的数字");
                }
                break;
            case R.id.btnSubmit:
                List<String> phoneNumberList = new ArrayList<String>();
                // Covers every loaded page, because later pages are appended to the same adapter
                // data.
                for (PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean phoneNumberlistbean : transferAdapter.getData()) {
                    if (phoneNumberlistbean.isSelect()) {
                        phoneNumberList.add(phoneNumberlistbean.getPhoneNumber());
                    }
                }

                if (phoneNumberList.size() == 0) {
                    ToastUtils.showShortToast(getContext(), "请选择需要回收的靓号");
                } else {
                    // The false flag sets this submission apart from NotTransferFragment, which
                    // posts true. The sticky post lets the activity started next read the event
                    // after it is created.
                    EventBus.getDefault().postSticky(new ToTransferHandleEntity(false, phoneNumberList));
                    startActivity(new Intent(getContext(), TransferHandleActivity.class));
                }
                break;

        }
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        transferAdapter = new TransferAdapter(getContext(), R.layout.item_transfered, null);
        rvList.setAdapter(transferAdapter);
        transferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the row's select flag, then notifyItemChanged rebinds just that position.
                if (transferAdapter.getItem(position).isSelect()) {
                    transferAdapter.getItem(position).setSelect(false);
                } else {
                    transferAdapter.getItem(position).setSelect(true);
                }
                transferAdapter.notifyItemChanged(position);
            }
        });

        // Raises page and requests it with the stored filters. Only runs while the last response
        // closed with loadMoreComplete.
        transferAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {


            @Override
            public void onLoadMoreRequested() {
                page++;
                getTransfer(page, businessHallName, phoneNumber);
            }
        }, rvList);

    }

    /**
     * Each resume clears both text fields and both filters and reloads page 1, so selections made
     * earlier are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();

        etBusinessHall.setText("");
        businessHallName = "";
        etPhoneNumber.setText("");
        phoneNumber = "";
        page = 1;
        getTransfer(page, businessHallName, phoneNumber);

    }

    /**
     * The page parameter hides the field and is final so the callback can read it when choosing
     * between setNewData and addData.
     */
    private void getTransfer(final int page, String businessHallName, String phoneNumber) {
        HttpUtils.getAgentTransferData(phoneNumber, businessHallName, page, "B", (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<AgentTransferEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<AgentTransferEntity> response) {
                if (response.getResult() != null && response.getResult().getPhoneNumberInfo() != null && response.getResult().getPhoneNumberInfo().getPhoneNumberList() != null) {
                    if (page == 1) {
                        transferAdapter.setNewData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                        // 10 or more rows leave load-more open for the next page; fewer rows mark
                        // the end. For example, 4 rows on page 2 end paging.
                        if (response.getResult().getPhoneNumberInfo().getPhoneNumberList().size() >= 10) {
                            transferAdapter.loadMoreComplete();
                        } else {
                            transferAdapter.loadMoreEnd();
                        }
                    } else {
                        transferAdapter.addData(response.getResult().getPhoneNumberInfo().getPhoneNumberList());
                        if (response.getResult().getPhoneNumberInfo().getPhoneNumberList().size() >= 10) {
                            transferAdapter.loadMoreComplete();
                        } else {
                            transferAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    // A null result, info or list clears all rows, including those from earlier
                    // pages, and closes load-more.
                    ToastUtils.showShortToast(getContext(), "暂无内容!");
                    transferAdapter.setNewData(null);
                    transferAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onRequestResultFail(Response<AgentTransferEntity> response, String errCode, String errMsg) {
                // Rows already loaded stay on screen, and load-more closes until the next search
                // or resume.
                ToastUtils.showShortToast(getContext(), "列表获取失败!请稍后再试!");
                transferAdapter.loadMoreEnd();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
