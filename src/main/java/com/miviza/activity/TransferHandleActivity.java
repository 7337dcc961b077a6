/*
 * Lets the user pick a business hall and submit a list of phone numbers to it, as a transfer or a
 * recovery depending on a sticky ToTransferHandleEntity event. initView registers with the default
 * EventBus, which delivers the sticky event to getType; that handler builds the toolbar, sets type
 * to "A" or "B", creates both adapters and loads the hall list with an empty name. The query
 * button reloads halls by name, item clicks keep one hall selected, and submit sends the numbers
 * with the selected hall id, posts the result as a sticky event, shows the result dialog and
 * finishes when that dialog is destroyed.
 */
package com.miviza.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.TransferHandleBusinessHallAdapter;
import com.miviza.adapter.TransferHandlePhoneNumberAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.TransferHandleResultDialog;
import com.miviza.entity.BusinessHallListEntity;
import com.miviza.entity.TransferHandleResultEntity;
import com.miviza.eventbusEntity.ToTransferHandleEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferHandleActivity extends BaseActivity {
    @BindView(R.id.rvPhoneNumber)
    RecyclerView rvPhoneNumber;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.rvBusinessHall)
    RecyclerView rvBusinessHall;
    @BindView(R.id.tvHint)
    TextView tvHint;

    private TransferHandleBusinessHallAdapter businessHallAdapter;
    private TransferHandlePhoneNumberAdapter phoneNumberAdapter;
    /**
     * Request type: "A" when the event marks a transfer, "B" otherwise; it also decides the hall
     * grid layout.
     */
    private String type;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_transfer_handle;
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initView so the bus no longer delivers events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an event posted before this activity existed is still delivered when initView
     * registers; MAIN runs it on the UI thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getType(ToTransferHandleEntity entity) {
        new CommonToolbar(this)
                .setTitleText("号码管理")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The hint shows the count of numbers, e.g. a list of 3 numbers gives the transfer or
        // recovery label followed by 3.
        tvHint.setText(entity.isTransfer() ? "划拨号码：" + entity.getList().size() + "个" : "回收号码：" + entity.getList().size() + "个");
        type = entity.isTransfer() ? "A" : "B";
        // Adapters are built here rather than in initView because the grid layout depends on type,
        // known only once the event arrives.
        initAdapter();
        phoneNumberAdapter.setNewData(entity.getList());
        getBusinessHall("");
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.tvQuery, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvQuery:
                etPhoneNumber.clearFocus();
                // Blank or whitespace-only input is sent as an empty name; otherwise the trimmed
                // text is sent.
                getBusinessHall(TextUtils.isEmpty(etPhoneNumber.getText().toString().trim()) ? "" : etPhoneNumber.getText().toString().trim());
                break;
            case R.id.btnSubmit:
                submitTransfer();
                break;
        }
    }

    private void initAdapter() {
        businessHallAdapter = new TransferHandleBusinessHallAdapter(R.layout.item_transfer_handle_business_hall, null);
        rvBusinessHall.setAdapter(businessHallAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // In "B" mode the first hall spans both columns and the rest sit two per row; in "A" mode
        // every item takes one column.
        if ("B".equals(type)) {
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 2 : 1;
                }
            });
        }
        rvBusinessHall.setLayoutManager(manager);
        businessHallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the clicked one keeps at most one hall
                // selected, which submitTransfer relies on to find a single id.
                for (BusinessHallListEntity.DepartmentInfoBean.DepartmentInfoListBean object : businessHallAdapter.getData()) {
                    object.setSelect(false);
                }
                BusinessHallListEntity.DepartmentInfoBean.DepartmentInfoListBean object = (BusinessHallListEntity.DepartmentInfoBean.DepartmentInfoListBean) businessHallAdapter.getItem(position);
                object.setSelect(true);
                businessHallAdapter.notifyDataSetChanged();
            }
        });

        rvPhoneNumber.setLayoutManager(new GridLayoutManager(this, 2));
        phoneNumberAdapter = new TransferHandlePhoneNumberAdapter(R.layout.item_transfer_handle_phone_number, null);
        rvPhoneNumber.setAdapter(phoneNumberAdapter);

    }

    private void getBusinessHall(String name) {
        HttpUtils.getBusinessHallList(name, type, this, new DefaultObserver<Response<BusinessHallListEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<BusinessHallListEntity> entity) {
                // A missing department info or list clears the grid and shows a not-found toast.
                if (entity.getResult().getDepartmentInfo() == null || entity.getResult().getDepartmentInfo().getDepartmentInfoList() == null) {
                    businessHallAdapter.setNewData(null);
                    ToastUtils.showShortToast(TransferHandleActivity.this, "搜索不到相关营业厅");
                } else {
                    businessHallAdapter.setNewData(entity.getResult().getDepartmentInfo().getDepartmentInfoList());
                }
            }

            @Override
            public void onRequestResultFail(Response<BusinessHallListEntity> entity, String errorCode, String message) {
                ToastUtils.showShortToast(TransferHandleActivity.this, "营业厅列表获取失败!请稍后再试!");
            }
        });
    }

    private void submitTransfer() {
        String id = "";
        // The loop keeps the id of the last selected hall; with the single-selection rule in the
        // item click listener there is at most one.
        for (BusinessHallListEntity.DepartmentInfoBean.DepartmentInfoListBean object : businessHallAdapter.getData()) {
            if (object.isSelect()) {
                id = object.getId();
            }
        }

        // No selection leaves id empty, so submit stops with a prompt to choose a hall.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShortToast(TransferHandleActivity.this, "请选择营业厅");
            return;
        }

        // Each number is followed by a comma, so numbers a and b are sent as "a,b,", trailing
        // comma included.
        StringBuffer sb = new StringBuffer();
        for (String phoneNumber : phoneNumberAdapter.getData()) {
            sb.append(phoneNumber + ",");
        }

        HttpUtils.submitTransfer(sb.toString(), id, type, this, new DefaultObserver<Response<TransferHandleResultEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<TransferHandleResultEntity> entity) {
                // The result is posted sticky before the dialog is shown, so a subscriber that
                // registers later still receives it.
                EventBus.getDefault().postSticky(entity.getResult());
                TransferHandleResultDialog dialog = new TransferHandleResultDialog();
                dialog.show(getSupportFragmentManager(), "TransferHandleResultDialogFragment");
                // Finishing on the dialog's destroy callback closes this screen once the result
                // dialog goes away.
                dialog.setOnDestroyListener(new TransferHandleResultDialog.OnDestroyListener() {
                    @Override
                    public void onDestroy() {
                        finish();
                    }
                });
            }

            @Override
            public void onRequestResultFail(Response<TransferHandleResultEntity> entity, String errorCode, String message) {
                // On failure the selection and numbers stay in place, so the user can submit
                // again.
                ToastUtils.showShortToast(TransferHandleActivity.this, "提交失败!请重试");
            }
        });
    }
}
