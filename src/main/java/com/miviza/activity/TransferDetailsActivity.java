/*
 * Shows a paged list of transfer records filtered by month, type and an optional phone number,
 * fetched through HttpUtils.getTransferDetails. The filters live in the fields time, type and
 * phoneNumber, and page tracks the next page to request. Every filter change (month picker, type
 * dialog, search) resets page to 1 and calls getData, while the adapter's load-more callback
 * increments page and calls getData. getData replaces the list on page 1 and appends on later
 * pages, and stops paging once the reported total page count is reached.
 */
package com.miviza.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.TransferDetailsAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.TransferDetailsDialog;
import com.miviza.entity.TransferDetailsEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.KeyBoardUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TransferDetailsActivity extends BaseActivity {
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Calendar the month picker opens on; set to now in initDate and moved to each picked date, so
     * the picker reopens on the last choice.
     */
    private Calendar currentCalendar;
    /**
     * Request filters read by getData: time is a yyyyMM month string, type is the id chosen in the
     * type dialog (starting as "A"), and phoneNumber stays null until a search is made.
     */
    private String time, type, phoneNumber;
    private TransferDetailsAdapter adapter;
    /**
     * 1-based index of the page to request; reset to 1 by each filter change and incremented only
     * by load-more.
     */
    private int page;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_transfer_details;
    }

    @Override
    protected int setStatusBarColor() {
        // The light status bar flag (dark icons) exists only from API 23, so older versions skip
        // it.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("划拨明细")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // type and page must be set before the getData call at the end of initView, because the
        // request reads these fields directly.
        type = "A";

        page = 1;

        initListener();

        // initDate must run before getData so that time holds the current month for the first
        // request.
        initDate();

        initAdapter();

        getData();
    }

    @OnClick({R.id.tvType, R.id.tvTime, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvType:
                onClickType();
                break;
            case R.id.tvTime:
                onClickTime();
                break;
            case R.id.ivSearch:
                onClickSearch();
                break;
        }
    }

    private void initListener() {
        etPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, next and done all run the same search; returning true consumes the
                // action so it is not handled further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    onClickSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void initDate() {
        currentCalendar = Calendar.getInstance();
        Date date = new Date();
        // Two renderings of the same date: the compact yyyyMM value is the request filter, and the
        // year-month label goes to tvTime.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
        time = formatter.format(date);
        formatter = new SimpleDateFormat("yyyy年MM");
        tvTime.setText(formatter.format(date));

    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransferDetailsAdapter(R.layout.item_transfer_details, null);
        rvList.setAdapter(adapter);
        // Passing rvList lets the adapter detect scrolling to the end; focus is cleared from the
        // search field before the next page is requested.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                etPhoneNumber.clearFocus();
                page++;
                getData();
            }
        }, rvList);
    }

    private void getData() {
        // All filters and the page are read at call time, so callers update them before calling.
        HttpUtils.getTransferDetails(time, phoneNumber, type, page, this, new DefaultObserver<Response<TransferDetailsEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<TransferDetailsEntity> entity) {
                // A missing result at any level ends paging and shows a no-data toast; on page 1 the
                // current list is cleared, otherwise it is left as it is.
                if (entity.getResult() == null || entity.getResult().getPhoneLogInfo() == null
                        || entity.getResult().getPhoneLogInfo().getPhoneLogInfoList() == null) {
                    if (page == 1) {
                        adapter.setNewData(null);
                    }
                    adapter.loadMoreEnd();
                    ToastUtils.showShortToast(TransferDetailsActivity.this, "暂无数据");
                } else {
                    if (page == 1) {
                        adapter.setNewData(entity.getResult().getPhoneLogInfo().getPhoneLogInfoList());
                    } else {
                        adapter.addData(entity.getResult().getPhoneLogInfo().getPhoneLogInfoList());
                    }
                    // With a total page count of 3, pages 1 and 2 call loadMoreComplete to allow
                    // another load, while page 3 calls loadMoreEnd to stop further requests.
                    if (entity.getResult().getPhoneLogInfo().getTotalPage() <= page) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onRequestResultFail(Response<TransferDetailsEntity> entity, String errorCode, String message) {
                // Failure only stops load-more; the list keeps what it already shows and this
                // method shows no message.
                adapter.loadMoreEnd();
            }
        });
    }

    private void onClickTime() {
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January; the selectable range runs
        // from this start to the current moment.
        startCalendar.set(2019, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(TransferDetailsActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Storing the picked date in currentCalendar makes setDate reopen the picker on
                // it; page resets to 1 so the new month replaces the list.
                currentCalendar.setTime(date);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM");
                time = formatter.format(date);
                formatter = new SimpleDateFormat("yyyy年MM");
                tvTime.setText(formatter.format(date));
                page = 1;
                getData();

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setContentTextSize(14)
                .setTitleSize(16)
                .setSubCalSize(14)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#F19200"))
                .setCancelColor(Color.parseColor("#F19200"))
                .setRangDate(startCalendar, endCalendar)
                .setDate(currentCalendar)
                .build();
        pvTime.show();
    }

    private void onClickType() {
        TransferDetailsDialog dialog = new TransferDetailsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "TransferDetailsDialogFragment");
        // ClickConfirm supplies an id, stored as the request type, and a display text shown in
        // tvType; the new type restarts the list at page 1.
        dialog.setOnClickConfirmListener(new TransferDetailsDialog.OnClickConfirmListener() {
            @Override
            public void ClickConfirm(String id, String type) {
                tvType.setText(type);
                // The qualified this is needed because the callback parameter named type shadows
                // the field.
                TransferDetailsActivity.this.type = id;
                page = 1;
                getData();
            }
        });
    }

    private void onClickSearch() {
        // Non-empty input shorter than 4 characters is refused with a toast and no request; empty
        // input passes and clears the phone filter, so "" searches without a number, "123" is
        // refused and "1234" is sent.
        if ((!TextUtils.isEmpty(etPhoneNumber.getText().toString())) && etPhoneNumber.getText().toString().length() < 4) {
            ToastUtils.showShortToast(this, "请输入4位以上的数字");
            return;
        }
        KeyBoardUtils.closeKeybord(etPhoneNumber, this);
        etPhoneNumber.clearFocus();
        // The trimmed text becomes the filter and the search restarts at page 1.
        phoneNumber = etPhoneNumber.getText().toString().trim();
        page = 1;
        getData();
    }

}
