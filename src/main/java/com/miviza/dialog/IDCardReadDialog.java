/*
 * Lets the user pick a bonded Bluetooth ID-card reader, registers the chosen device's name with
 * the server, then connects the reader and reads a card, handing the decoded IdentityCardZ to an
 * OnReadResultListener. Each onStart rebuilds the list adapter, the SRBluetoothCardReader and its
 * MyHandler, then checks the Bluetooth state and fills the list. Tapping a device starts an HTTP
 * call; on success a worker thread runs registerBlueCard, and its result reaches MyHandler through
 * the isRegisterBT field and a REGISTER_BLUETOOTH message. MyHandler then starts a second worker
 * thread for readCard. Every reader outcome returns to MyHandler on the main thread as a Message,
 * which closes the wait dialog and reports success or error.
 */
package com.miviza.dialog;

import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.adapter.IDCardReadAdapter;
import com.miviza.entity.AddBluetoothDeviceEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.ToastUtils;
import com.renletro.icardreader.model.IdentityCardZ;
import com.renletro.reader.IDecodeIDServerListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import sunrise.bluetooth.SRBluetoothCardReader;

/**
 * 读取身份证阅读器
 */

public class IDCardReadDialog extends DialogFragment {

    /**
     * Message code that the decode-server listener posts, carrying the server as an "ip-port"
     * string.
     */
    private static final int SERVER_TV = 5555;
    /**
     * Message code that the registration thread sends once isRegisterBT holds the registerBlueCard
     * result.
     */
    private static final int REGISTER_BLUETOOTH = 50;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoDevice)
    TextView tvNoDevice;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    private View view;
    private IDCardReadAdapter adapter;
    private BluetoothAdapter bluetoothAdapter;

    private Handler uiHandler;
    /**
     * A new reader is created in each initData call and closed either there or in onDestroy; both
     * worker threads call into it.
     */
    private SRBluetoothCardReader mBlueReaderHelper;
    private String serverAddress = "";
    private int serverPort = 0;
    /**
     * The registration thread writes this just before sending REGISTER_BLUETOOTH, and MyHandler
     * reads it when that message arrives, so the message carries the value across threads.
     */
    boolean isRegisterBT = false;
    /**
     * Called on the main thread with the decoded card. It must be set through
     * setReadResultListener before a read succeeds, because MyHandler calls it without a null
     * check.
     */
    private OnReadResultListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An outside tap never closes the dialog; it stays open until a read succeeds, the
        // no-Bluetooth prompt is confirmed, or it is dismissed some other way.
        getDialog().setCanceledOnTouchOutside(false);
        view = inflater.inflate(R.layout.fragment_dialog_id_card_read, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the window to the full screen width, keeps its current height, then centres
        // it.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);

        // onStart runs each time the dialog becomes visible, so the adapter, reader and device
        // list are rebuilt each time, for example after returning from the system Bluetooth
        // settings screen.
        initView();
    }

    @OnClick(R.id.btnSearch)
    public void onViewClicked() {
        // Reads the bonded devices again, so devices paired since the dialog opened appear in the
        // list.
        getConnectedBluetoothDevice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBlueReaderHelper.closedReader();
        mBlueReaderHelper = null;
    }

    public void setReadResultListener(OnReadResultListener listener) {
        this.listener = listener;
    }

    /**
     * Order matters: initAdapter creates the list adapter and initData sets bluetoothAdapter, and
     * detectionBluetoothStatus needs both.
     */
    private void initView() {
        initAdapter();
        initData();
        detectionBluetoothStatus();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());    //根据manage的大小开关
        manager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(manager);
        // Starts with null data; rows arrive later through setNewData in
        // getConnectedBluetoothDevice.
        adapter = new IDCardReadAdapter(getActivity(), R.layout.item_id_card_read, null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped BluetoothDevice in the dialog's own adapter field, not the
                // callback parameter. Its name goes to server registration and its address is kept
                // for the later reader connection.
                addBluetoothDevice(
                        ((BluetoothDevice) IDCardReadDialog.this.adapter.getItem(position)).getName()
                        , ((BluetoothDevice) IDCardReadDialog.this.adapter.getItem(position)).getAddress()
                );
            }
        });
    }

    private void initData() {
        // Returns null on hardware without Bluetooth; detectionBluetoothStatus handles that case.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // A repeated onStart would leave the previous reader open, so it is closed before a new
        // one replaces it.
        if (mBlueReaderHelper != null) {
            mBlueReaderHelper.closedReader();
        }
        // Created on the thread running onStart, which is the main thread, so handleMessage runs
        // there and may touch views and dialogs.
        uiHandler = new MyHandler();

        // The reader reports every outcome as a Message to uiHandler, with the code in what and
        // the payload in obj.
        mBlueReaderHelper = new SRBluetoothCardReader(uiHandler, getActivity(), "YOUR_ACCOUNT", "YOUR_PASSWORD", "YOUR_APP_KEY");
        mBlueReaderHelper.setDecodeServerListener(new IDecodeIDServerListener() {
            @Override
            public void getThisServer(String ip, int port) {
                // Posting through the handler moves the "ip-port" string from the reader's
                // callback thread onto the main thread.
                uiHandler.obtainMessage(SERVER_TV, ip + "-" + port).sendToTarget();
            }
        });
    }

    /**
     * 判断蓝牙状态
     */
    private void detectionBluetoothStatus() {
        // Three outcomes are possible. With no adapter, a prompt closes this dialog. With a
        // disabled adapter, a prompt opens the system Bluetooth settings. With an enabled adapter,
        // the bonded devices are listed at once.
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                getConnectedBluetoothDevice();
            } else {
                DialogUtils.selectDialog(getActivity(), "检测到设备未开启蓝牙！请您开启蓝牙并连接识别仪（识别仪的蓝牙名称为设备的序列号）",
                        "确定", true, false, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);    //去视图设置的蓝牙界面
                                // Starting the settings screen can fail; the exception is only
                                // logged and the prompt still closes.
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                DialogUtils.dismissSelectDialog();
                            }
                        });
            }
        } else {
            DialogUtils.selectDialog(getActivity(), "未检测到设备中的蓝牙模块", "确定", true, false, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    IDCardReadDialog.this.dismiss();
                    DialogUtils.dismissSelectDialog();
                }
            });
        }
    }

    /**
     * Lists only already bonded devices; no discovery scan is run. The set is copied into a list
     * because the adapter needs indexed access. When there are none, the empty-state text replaces
     * the list, whose old rows stay hidden.
     */
    private void getConnectedBluetoothDevice() {
        List<BluetoothDevice> deviceList = new ArrayList<BluetoothDevice>(bluetoothAdapter.getBondedDevices());
        if (deviceList.size() != 0) {
            tvNoDevice.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            adapter.setNewData(deviceList);
        } else {
            tvNoDevice.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
    }


    /**
     * Dispatches on msg.what. REGISTER_BLUETOOTH starts the card read, 0 delivers the card, and 20
     * or -1 through -12 close the wait dialog with a toast. Any other code, SERVER_TV included,
     * falls to the default branch and is ignored.
     */
    class MyHandler extends Handler {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REGISTER_BLUETOOTH:
                    // If registerBlueCard failed, isRegisterBT is false, so no read is attempted
                    // and the user is asked to check the connection.
                    if (isRegisterBT) {
                        DialogUtils.showWaitDialog(getActivity(), "开始读取信息...", false, false);
                        // readCard blocks, so it runs on its own thread and its result comes back
                        // to this handler as one of the codes below. Each of those cases closes
                        // the wait dialog shown here.
                        Thread cardReader = new Thread() {
                            public void run() {
                                mBlueReaderHelper.readCard(30);
                            }
                        };
                        cardReader.start();
                    } else {
                        ToastUtils.showLongToast(getActivity(), "读取失败,请确认蓝牙设备的连接状态!");
                    }
                    break;

                // Failure code that shows a fixed retry toast instead of a message taken from
                // msg.obj.
                case 20:
                    ToastUtils.showShortToast(getActivity(), "读取失败,请重试!");
                    DialogUtils.dismissWaitDialog();
                    break;
                //读取成功
                case 0:
                    DialogUtils.dismissWaitDialog();
                    // msg.obj is the decoded card; once the listener has it, the dialog closes
                    // itself.
                    listener.onReadResult((IdentityCardZ) msg.obj);
                    IDCardReadDialog.this.dismiss();
                    break;
                //读卡错误
                case -1:
                    // Every error code from -1 to -12 takes this same path.
                    toastErrorMsg(msg);
                    break;
                case -2:
                    toastErrorMsg(msg);
                    break;
                case -3:
                    toastErrorMsg(msg);
                    break;
                case -4:
                    toastErrorMsg(msg);
                    break;
                case -5:
                    toastErrorMsg(msg);
                    break;
                case -6:
                    toastErrorMsg(msg);
                    break;
                case -7:
                    toastErrorMsg(msg);
                    break;
                case -8:
                    toastErrorMsg(msg);
                    break;
                case -9:
                    toastErrorMsg(msg);
                    break;
                case -10:
                    toastErrorMsg(msg);
                    break;
                case -11:
                    toastErrorMsg(msg);
                    break;
                case -12:
                    toastErrorMsg(msg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示错误信息吐丝
     */
    private void toastErrorMsg(Message msg) {
        // Requires a non-null msg.obj. For what -3 and obj "X", the toast reads "X(错误代码: -3)".
        DialogUtils.dismissWaitDialog();
        ToastUtils.showShortToast(getActivity(), msg.obj.toString() + "(错误代码: " + msg.what + ")");
    }

    /**
     * 添加蓝牙设备
     */
    private void addBluetoothDevice(final String bluetoothName, final String deviceAddress) {
        // The host activity must be an RxAppCompatActivity because of this cast. The server call
        // sends only the device name; the address is kept for the reader step.
        HttpUtils.addBluetoothDevice(bluetoothName, (RxAppCompatActivity) getActivity(), new DefaultObserver<Response<AddBluetoothDeviceEntity>>(getActivity()) {
            @Override
            public void onRequestResultSuccess(Response<AddBluetoothDeviceEntity> response) {
                // registerBlueCard blocks, so it runs off the main thread. The result is stored
                // before the message is sent, so MyHandler reads the fresh value.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        isRegisterBT = mBlueReaderHelper.registerBlueCard(deviceAddress);
                        uiHandler.sendEmptyMessage(REGISTER_BLUETOOTH);
                    }
                }).start();
            }

            @Override
            public void onRequestResultFail(Response<AddBluetoothDeviceEntity> response, String errorCode, String errorMessage) {
                // Every server failure shows the same toast, whatever errorCode and errorMessage
                // say.
                ToastUtils.showShortToast(getActivity(), "该设备可能已被绑定");
            }
        });
    }

    public interface OnReadResultListener {
        void onReadResult(IdentityCardZ entity);
    }

}
