/*
 * Drives four screens under Robolectric against a backend that each test starts fresh: the
 * bluetooth ID-card reader on the card-exchange screen, the feedback form, the notice list with
 * the about screen, and the credits-exchange screen. Every test begins with a cold start, then the
 * backend, then a login as the data hall. Teardown runs in reverse order. Assertions read what a
 * user would see (dialog texts, toasts, list sizes) and cross-check them with the backend's row
 * counts, request count and last path.
 */
package com.miviza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miviza.AppDriver;
import com.miviza.R;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.module.accountNumber.AccountSupport;

import backend.BackendStandIn;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 38 (bluetooth ID-card reader), 39 (feedback, notices, about) and 40 (credits exchange). */
@RunWith(RobolectricTestRunner.class)
public class LegacyAndAddedScreensTest {

    /**
     * Started in start and stopped in stop; tests ask it for rows per table, the request count and
     * the last path it served.
     */
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        AccountSupport.coldStart();
        backend = AppDriver.startBackend();
        // The data-hall login runs only after the backend has started.
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
    }

    @After
    public void stop() throws Exception {
        // Process state is reset before the backend stops, the reverse of the setup order.
        AccountSupport.restartProcess();
        backend.stop();
    }

    @Test
    public void bluetoothReaderIsBoundAndReadsTheCard() {
        // The connect permission is granted first so the screen's permission check passes; the
        // adapter is then switched off so the settings branch is taken.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(false);
        // setup() runs create, start and resume; the controller is kept so the return from the
        // settings screen can be replayed later.
        ActivityController<ExchangeCardActivity> screen = Robolectric.buildActivity(ExchangeCardActivity.class).setup();
        ExchangeCardActivity exchange = screen.get();
        AccountSupport.click(exchange.findViewById(R.id.btnReadIDCard));
        // bluetooth off: the user is sent to the bluetooth settings, and the dialog looks again on return
        assertTrue(AppDriver.visibleTexts(ShadowDialog.getLatestDialog()).contains("检测到设备未开启蓝牙！请您开启蓝牙并连接识别仪（识别仪的蓝牙名称为设备的序列号）"));
        AccountSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming the dialog must start the system bluetooth settings intent.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, AppDriver.nextStarted(exchange).getAction());
        shadowOf(bluetooth).setEnabled(true);
        // Replaying pause through resume models coming back from settings; with the adapter now
        // on, the reader dialog is found under the tag IDCardReadDialog.
        screen.pause().stop().restart().start().resume();
        DialogFragment reader = (DialogFragment) exchange.getFragmentManager().findFragmentByTag("IDCardReadDialog");
        View dialog = reader.getView();
        // nothing paired yet: the dialog says so
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvNoDevice).getVisibility());

        // Exactly one bonded device is set on the adapter before Search is tapped, so the device
        // list holds one row to tap.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("SR20240001");
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(device));
        AccountSupport.click(dialog.findViewById(R.id.btnSearch));
        RecyclerView list = dialog.findViewById(R.id.rvList);
        assertEquals(1, AccountSupport.items(list));
        AccountSupport.tapRow(list, 0);
        // the server binds the device, the paired reader reads the card that lies on it
        AppDriver.waitUntil(() -> "读取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Binding stores one row in the backend's bluetooth table; the read text is checked only
        // at its start and end, which hold the name and sex lines and the validity line.
        assertEquals(1, backend.rows("bluetooth"));
        String read = ((TextView) exchange.findViewById(R.id.tvReadIDCard)).getText().toString();
        assertTrue(read, read.startsWith("姓名:李明\n性别:男"));
        assertTrue(read, read.endsWith("有效日期:2020.03.01-2040.03.01"));

        // 终端设备 lists the bound device
        DeviceBindActivity devices = Robolectric.buildActivity(DeviceBindActivity.class).setup().get();
        // A new device-bind screen loads the bound devices from the backend, so the device name
        // shows only after that request returns.
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(devices).contains("SR20240001"));
    }

    @Test
    public void feedbackIsCheckedThenStored() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText phone = feedback.findViewById(R.id.etPhone);
        // The phone field starts filled with the logged-in data hall's number.
        assertEquals(AccountSupport.DATA_HALL, phone.getText().toString());
        View submit = feedback.findViewById(R.id.btnSubmit);
        // The checks run in order: feedback type, then content, then phone format; each click
        // stops at the first failing check and toasts its message.
        AccountSupport.click(submit);
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        ((RadioButton) feedback.findViewById(R.id.rbProblem)).setChecked(true);
        AccountSupport.click(submit);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("开卡页面加载较慢");
        // Ten digits fail the phone check, and nothing reaches the backend until all three checks
        // pass, which is why the feedback table is still empty.
        phone.setText("1380000000");
        AccountSupport.click(submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.rows("feedback"));

        // With eleven digits the submit goes through, the screen finishes and one feedback row is
        // stored.
        phone.setText("13800000009");
        AccountSupport.click(submit);
        AppDriver.waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.rows("feedback"));
    }

    @Test
    public void noticesListAndAboutChecksForUpdates() {
        MessageCenterActivity notices = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // The notice list fills from the backend and holds exactly one notice.
        AppDriver.waitUntil(() -> AppDriver.visibleTexts(notices).contains("系统维护通知"));
        assertEquals(1, AccountSupport.items(notices.findViewById(R.id.rvList)));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本：V1.0", AccountSupport.text(about.getWindow().getDecorView(), R.id.tvVersion));
        // Tapping the update line calls getUpdateDate; the backend's answer makes the screen toast
        // that it is already current.
        AccountSupport.click(about.findViewById(R.id.tvUpload));
        AppDriver.waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("getUpdateDate", backend.lastPath());

        // an agreement link opens its page
        AccountSupport.click(about.findViewById(R.id.tvProtocol4));
        // The page title travels as a sticky ToWebEntity on the default EventBus, so the test
        // polls for it before reading the title; the next activity started is the web screen.
        AppDriver.waitUntil(() -> EventBus.getDefault().getStickyEvent(ToWebEntity.class) != null);
        assertEquals("营业厅注册协议", EventBus.getDefault().getStickyEvent(ToWebEntity.class).getTitle());
        assertEquals(WebActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void creditsExchangeShowsAnEmptyListAndAsksNothing() {
        // Taking the request count before the screen opens lets the test prove the screen sent
        // none.
        int before = backend.requestCount();
        CreditsExchangeActivity credits = Robolectric.buildActivity(CreditsExchangeActivity.class).setup().get();
        AppDriver.settle();
        // the screen has no request to load its goods: the list stays empty
        assertTrue(AppDriver.visibleTexts(credits).contains("积分兑换"));
        // No rows and an unchanged request count together show the list is never filled.
        assertEquals(0, AccountSupport.items(credits.findViewById(R.id.rvList)));
        assertEquals(before, backend.requestCount());
    }
}
