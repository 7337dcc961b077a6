/*
 * Shows the user's terminal devices in a list. initView builds a toolbar titled "终端设备" whose back
 * arrow finishes the activity, sets up the adapter with no data, then requests the device list
 * once. initAdapter must run first because the response callback writes into adapter. A non-null
 * equipment list replaces the adapter data; a null result or list shows a "no content" toast, and
 * a failed request shows an error toast.
 */
package com.miviza.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.miviza.R;
import com.miviza.adapter.DeviceBindAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.QueryBluetoothDeviceEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

/*
 * 终端设备
 * */
public class DeviceBindActivity extends BaseActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private DeviceBindAdapter adapter;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_device_bind;
    }

    /**
     * From API 23 this swaps the system UI flags for the light-status-bar flag so the icons are
     * drawn dark.
     */
    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("终端设备")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initAdapter();
        // The list is fetched only here, once per creation, and is not refreshed on resume.
        queryBluetoothDevice();
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        adapter = new DeviceBindAdapter(this, R.layout.item_device_bind, null);
        rvList.setAdapter(adapter);
    }

    /*
     * 终端设备列表
     * */
    private void queryBluetoothDevice() {
        HttpUtils.queryBluetoothDevice(this,
                new DefaultObserver<Response<QueryBluetoothDeviceEntity>>(this) {
                    @Override
                    public void onRequestResultSuccess(Response<QueryBluetoothDeviceEntity> response) {
                        // An empty but non-null list is still set and shows an empty list without
                        // a toast; only a null result or a null list shows the toast.
                        if (response.getResult() != null && response.getResult().getEquipList() != null) {
                            adapter.setNewData(response.getResult().getEquipList());
                        } else {
                            ToastUtils.showShortToast(DeviceBindActivity.this, "暂无内容");
                        }
                    }

                    @Override
                    public void onRequestResultFail(Response<QueryBluetoothDeviceEntity> response,
                                                    String errCode, String errMsg) {
                        // On failure the adapter keeps whatever it showed before, which is nothing
                        // on the first load.
                        ToastUtils.showShortToast(DeviceBindActivity.this, "设备列表获取失败!请稍后再试!");
                    }

                });
    }
}
