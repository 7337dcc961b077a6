/*
 * Starts every screen of the app under Robolectric against a BackendStandIn and gathers each
 * failure into one list instead of stopping at the first. Activities come from the manifest, and
 * fragments and dialogs come from the compiled classes under target/classes. The static tables say
 * what a caller would supply first: intent extras, sticky EventBus events, fragment arguments or a
 * particular host activity. start() clears sticky events before each screen and close() destroys
 * the screen afterwards, so events meant for one screen never reach the next. The same sweep runs
 * twice, logged out and after a cold start and login, and each test asserts that the list is
 * empty.
 */
package com.miviza;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.dialog.FraudHintDialog;
import com.miviza.dialog.ICCIDSearchDialog;
import com.miviza.dialog.IDCardPhotoHintDialog;
import com.miviza.dialog.PhoneNumberReservationICCIDSearchDialog;
import com.miviza.dialog.PhoneNumberReservationShareDialog;
import com.miviza.dialog.StatisticsShareDialog;
import com.miviza.dialog.StatisticsTimeDialog;
import com.miviza.dialog.TransferDetailsDialog;
import com.miviza.dialog.TransferDetailsDialogFragment;
import com.miviza.dialog.TransferHandleResultDialog;
import com.miviza.dialog.TransferToWalletDialog;
import com.miviza.dialog.UserInfoDialog;
import com.miviza.dialog.WhiteCardDialog;
import com.miviza.entity.PackageListEntity;
import com.miviza.entity.PhoneNumberListEntity;
import com.miviza.entity.TransferHandleResultEntity;
import com.miviza.eventbusEntity.ToBusinessHallDetailsEntity;
import com.miviza.eventbusEntity.ToICCIDSearchEntity;
import com.miviza.eventbusEntity.ToMyBusinessHallEntity;
import com.miviza.eventbusEntity.ToMyUserInfoEntity;
import com.miviza.eventbusEntity.ToNewsContentEntity;
import com.miviza.eventbusEntity.ToNewsListEntity;
import com.miviza.eventbusEntity.ToPayResultEntity;
import com.miviza.eventbusEntity.ToPhoneNumberListEntity;
import com.miviza.eventbusEntity.ToRewardWithdrawCashEntity;
import com.miviza.eventbusEntity.ToSavePasswordEntity;
import com.miviza.eventbusEntity.ToStringMoreEntity;
import com.miviza.eventbusEntity.ToTransferHandleEntity;
import com.miviza.eventbusEntity.ToUserDetailsEntity;
import com.miviza.eventbusEntity.ToWebEntity;
import com.miviza.eventbusEntity.ToWhiteCardEntity;
import com.miviza.module.MainActivity;
import com.miviza.module.account.wallet.dialog.AgentWalletWithdrawCashDialog;
import com.miviza.module.account.wallet.dialog.WalletWithdrawCashDialog;
import com.miviza.module.account.wallet.dialog.WalletWithdrawCashHintDialog;
import com.miviza.module.accountNumber.AccountSupport;
import com.miviza.module.accountNumber.login.dialog.LoginCheckDialog;
import com.miviza.module.openCar.OpenCardNewActivity;
import com.miviza.module.openCar.dialog.ICCIDSearchNewDialog;
import com.miviza.module.openCar.dialog.OpenCardHintDialog;
import com.miviza.module.openCar.wu.OpenCardNotCardFragment;
import com.miviza.module.openCar.you.OpenCardSubmitOrderFragment;
import com.miviza.module.pay.dialog.PayDialog;
import com.miviza.module.pay.dialog.PayQRCodeDialog;
import com.miviza.module.pay.dialog.PayShowQRCodeDialog;
import com.miviza.module.transaction.nameAuth.auth.NameAuthActivity;
import com.miviza.module.transaction.nameAuth.auth.entity.NameAuthIccidEntity;
import com.miviza.module.transaction.nameRegister.entity.NameRegisterQueryEntity;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.UserDataManager;
import com.tencent.cloud.huiyansdknfc.ReadCardManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.valnoto.idocr.sdk.listener.OnEidInitListener;

import backend.BackendStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Every screen of the live version starts: each Activity the manifest declares (given what its
 * callers give it: extras, sticky events), then each dialog and Fragment of the app on a host
 * activity (its real one where its code needs that); each layout inflates with every view the
 * code binds (ButterKnife and ViewBinding throw on a missing one). Once logged out, once logged in
 * as the seeded hall, so that the lists also bind their items; against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {

    /** What a screen's caller gives it before it starts (Intent extras, a sticky event), by class. */
    private static final Map<String, Consumer<Intent>> STARTERS = new LinkedHashMap<>();

    /** How the caller makes a fragment or dialog (arguments, sticky event, static show), by class. */
    private static final Map<String, Function<FragmentActivity, Fragment>> MAKERS = new LinkedHashMap<>();

    /** The plain dialogs, as DialogUtils (their only caller) shows them. */
    private static final Map<String, Function<Activity, Dialog>> PLAIN_DIALOGS = new LinkedHashMap<>();

    /** The activity a fragment lives in, where its code needs that one, and what that host is given if not its usual. */
    private static final Map<String, Class<? extends FragmentActivity>> HOSTS = new LinkedHashMap<>();
    /**
     * Keyed by fragment simple name; an entry here replaces the host activity's own STARTERS
     * entry, but only while that one fragment is being shown.
     */
    private static final Map<String, Consumer<Intent>> HOST_STARTERS = new LinkedHashMap<>();

    /**
     * Lenient JSON with single quotes and unquoted keys, which Gson's fromJson accepts; this one
     * number listing is reused by the open-card screens and the reservation screen.
     */
    private static final String NUMBER = "{phoneNumber:'16500001111',provinceNumber:'11',provincename:'北京',cityNumber:'110',"
            + "cityname:'北京市',gradeId:'A',price:'888',segment:'165',minConsume:'58',baseType:'A',prepay:'0',state:'A'}";
    /**
     * Base SIM record for the name-auth screens; other entries make variants by replacing the
     * closing brace with extra fields, e.g. ",orderFee:'1000',...}".
     */
    private static final String ICCID_ENTITY = "{iccid:'89860000000000000011',phoneNumber:'16500001000',provinceNumber:'11',"
            + "cityNumber:'110',baseType:'A',token:'t',departmentId:'90021',cardType:'A'}";

    static {
        // Sticky events are posted inside the starter, which runs after start() has cleared old
        // events and before the activity is built, so the screen finds them when it registers.
        STARTERS.put("WebActivity", i -> sticky(new ToWebEntity("帮助", "", false, "<p>内容</p>")));
        STARTERS.put("WebReserveActivity", i -> i.putExtra("type", "A"));
        STARTERS.put("TransferHandleActivity", i -> sticky(new ToTransferHandleEntity(true, Arrays.asList("16500001111"))));
        STARTERS.put("NewsContentActivity", i -> sticky(new ToNewsContentEntity("靓号选购指南", "1")));
        STARTERS.put("NewsListActivity", i -> sticky(new ToNewsListEntity("H")));
        STARTERS.put("UserDetailsActivity", i -> sticky(new ToUserDetailsEntity(true, "16500001000")));
        STARTERS.put("RewardWithdrawCashActivity", i -> sticky(new ToRewardWithdrawCashEntity("A")));
        STARTERS.put("RewardWithdrawCashHistoryActivity", i -> i.putExtra("type", "B"));
        STARTERS.put("ExchangeCardResultActivity", i -> sticky(new ToStringMoreEntity("0000")));
        STARTERS.put("SearchSelectCityActivity", i -> i.putExtra("city", "北京市"));
        STARTERS.put("DevelopBusinessHallActivity", i -> sticky(new ToMyBusinessHallEntity("3", false)));
        STARTERS.put("DevelopUserActivity", i -> sticky(new ToMyBusinessHallEntity("2", true)));
        STARTERS.put("BusinessHallDetailsActivity", i -> sticky(new ToBusinessHallDetailsEntity("13800000001")));
        STARTERS.put("IncomeHistoryActivity", i -> i.putExtra("type", "C"));
        STARTERS.put("MyUserInfoActivity", i -> sticky(new ToMyUserInfoEntity("16500001000", "王*")));
        STARTERS.put("FaceAuthActivity", i -> i.putExtra("token", "t").putExtra("phoneNumber", "13800000001")
                .putExtra("name", "张三").putExtra("idCard", "110101199001011234").putExtra("type", "A").putExtra("isCrm", false));
        STARTERS.put("CertificationAccountActivity", i -> i.putExtra("phoneNumber", "13800000001").putExtra("password", "123456")
                .putExtra("isNeedFace", true).putExtra("token", "t").putExtra("isCrm", false));
        STARTERS.put("LoginActivity", i -> i.putExtra("isCrm", false));
        STARTERS.put("PasswordSaveActivity", i -> sticky(new ToSavePasswordEntity("13800000001")));
        STARTERS.put("RegisterActivity", i -> i.putExtra("phoneNumber", "13900000009").putExtra("password", "123456")
                .putExtra("SMSCode", "123456"));
        STARTERS.put("HomeMoreActivity", i -> sticky(new ToPhoneNumberListEntity("", "", "", "", "", "", true)));
        STARTERS.put("OpenCardNewActivity", i -> sticky(json(NUMBER, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean.class)));
        // The three open-card activities share one starter, so all of them receive the same sticky
        // number listing.
        STARTERS.put("OpenCardOCRActivity", STARTERS.get("OpenCardNewActivity"));
        STARTERS.put("OpenCardActivity", STARTERS.get("OpenCardNewActivity"));
        STARTERS.put("PhoneNumberReservationActivity", i -> i.putExtra("phoneNumberEntity",
                json(NUMBER, PhoneNumberListEntity.PhoneNumberInfoBean.PhoneNumberListBean.class))
                .putExtra("userName", "张三").putExtra("userIdCard", "110101199001011234").putExtra("isReduce20", false));
        STARTERS.put("NameAuthActivity", i -> i.putExtra("iccidEntity", json(ICCID_ENTITY, NameAuthIccidEntity.class))
                .putExtra("isNeedSign", false).putExtra("isAppointment", false));
        STARTERS.put("NameAuthAppointmentActivity", i -> i.putExtra("iccidEntity",
                json(ICCID_ENTITY.replace("}", ",isReservate:'A',reservateTime:'2024-06-01 10:00'}"), NameAuthIccidEntity.class))
                .putExtra("isNeedSign", false));
        STARTERS.put("NameRegisterInfoActivity", i -> i.putExtra("data", json("{phoneNumber:'16500001000',iccid:'89860000000000000001',"
                + "customerName:'王*',idNumber:'110101199001011234',state:'A',sourceSite:'A'}", NameRegisterQueryEntity.OrderBean.class)));
        STARTERS.put("WXPayEntryActivity", i -> sticky(json("{money:'50',payMode:2,phoneNumber:'16500001111',serialNumber:'S1',"
                + "type:2,succeed:true,ocrSucceed:true}", ToPayResultEntity.class)));
        STARTERS.put("NfcActivity", i -> {
            // the NFC SDK's login reply sets up the card reader before it starts this screen
            ReadCardManager.appId = "app";
            ReadCardManager.ip = "127.0.0.1";
            ReadCardManager.port = 1;
            // Both callbacks are empty because the outcome of init is neither awaited nor checked;
            // only the static fields set above matter to the screen.
            ReadCardManager.init(RuntimeEnvironment.getApplication(), new OnEidInitListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed(int code) {
                }
            });
        });

        // the no-card and order steps follow the package step, which leaves the chosen package on the host
        MAKERS.put("OpenCardNotCardFragment", h -> show(afterPackageStep(h), new OpenCardNotCardFragment()));
        MAKERS.put("OpenCardSubmitOrderFragment", h -> show(afterPackageStep(h), new OpenCardSubmitOrderFragment()));
        MAKERS.put("PayDialog", h -> show(h, args(new PayDialog(), payArgs())));
        MAKERS.put("PayQRCodeDialog", h -> show(h, args(new PayQRCodeDialog(), payArgs())));
        // Built once in the static block and captured by the lambda, so every run of this maker
        // hands the same Bundle instance to a new dialog.
        Bundle qr = payArgs();
        qr.putString("PAY_qr_code_url", "weixin://wxpay/bizpayurl?pr=1");
        qr.putString("PAY_serial_Number", "S1");
        qr.putInt("PAY_MODE", 1);
        MAKERS.put("PayShowQRCodeDialog", h -> show(h, args(new PayShowQRCodeDialog(), qr)));
        // bundle() stores an Integer with putInt, so 2018 arrives as an int argument rather than a
        // string.
        MAKERS.put("StatisticsTimeDialog", h -> show(h, args(new StatisticsTimeDialog(), bundle("start", 2018))));
        MAKERS.put("StatisticsShareDialog", h -> {
            // Posted as a sticky event before the dialog is created, so the Bitmap is already
            // waiting when the dialog reads sticky events.
            sticky(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
            return show(h, args(new StatisticsShareDialog(), bundle("money", "100.00", "time", "2024年", "url", "http://127.0.0.1/s")));
        });
        MAKERS.put("TransferDetailsDialog", h -> show(h, args(new TransferDetailsDialog(), bundle("type", ""))));
        MAKERS.put("TransferDetailsDialogFragment", h -> show(h, args(new TransferDetailsDialogFragment(), bundle("type", ""))));
        MAKERS.put("TransferToWalletDialog", h -> show(h, args(new TransferToWalletDialog(), bundle("money", "12.50"))));
        // 100.0 is a Double, so bundle() stores it with putDouble instead of as a string.
        MAKERS.put("WalletWithdrawCashDialog", h -> show(h, args(new WalletWithdrawCashDialog(), bundle("money", 100.0))));
        MAKERS.put("AgentWalletWithdrawCashDialog", h -> show(h, args(new AgentWalletWithdrawCashDialog(), bundle("money", 100.0))));
        // The static showDialog returns the fragment itself, so no lookup through find is needed
        // afterwards.
        MAKERS.put("WalletWithdrawCashHintDialog", h -> WalletWithdrawCashHintDialog.showDialog(h.getSupportFragmentManager(),
                "100", "0", "0", "0", "100", "1", null));
        MAKERS.put("ICCIDSearchNewDialog", h -> show(h, args(new ICCIDSearchNewDialog(), bundle("iccid", "8986000000000000001",
                "phoneNumber", "16500001111", "provinceNumber", "11", "cityNumber", "110", "phoneNumberType", "A", "cardMode", 0,
                "segment", "165", "baseType", "A"))));
        MAKERS.put("OpenCardHintDialog", h -> show(h, args(new OpenCardHintDialog(), bundle("title", "提示", "content", "内容"))));
        MAKERS.put("LoginCheckDialog", h -> show(h, args(new LoginCheckDialog(), bundle("phone", "13800000001", "password", "123456"))));
        MAKERS.put("PhoneNumberReservationShareDialog", h -> show(h, args(new PhoneNumberReservationShareDialog(),
                bundle("phoneNumber", "16500001111"))));
        // The dialog is added by its own static show, so find picks the instance out of the host's
        // fragment manager.
        MAKERS.put("CommonHintNewDialog", h -> {
            CommonHintNewDialog.show(h.getSupportFragmentManager(), "提示", "内容", null);
            return find(h, CommonHintNewDialog.class);
        });
        MAKERS.put("FraudHintDialog", h -> {
            // The cast decides which show overload receives the null listener.
            FraudHintDialog.show(h.getSupportFragmentManager(), (FraudHintDialog.OnClickListener) null);
            return find(h, FraudHintDialog.class);
        });
        MAKERS.put("IDCardPhotoHintDialog", h -> {
            IDCardPhotoHintDialog.show(h.getSupportFragmentManager());
            return find(h, IDCardPhotoHintDialog.class);
        });
        MAKERS.put("ICCIDSearchDialog", h -> {
            sticky(new ToICCIDSearchEntity("16500001111", "8986000000000000001", "", ""));
            return show(h, new ICCIDSearchDialog());
        });
        MAKERS.put("PhoneNumberReservationICCIDSearchDialog", h -> {
            sticky(new ToICCIDSearchEntity("", "8986000000000000001", "11", "110", "A", "165"));
            return show(h, new PhoneNumberReservationICCIDSearchDialog());
        });
        MAKERS.put("WhiteCardDialog", h -> {
            sticky(new ToWhiteCardEntity());
            return show(h, new WhiteCardDialog());
        });
        MAKERS.put("UserInfoDialog", h -> {
            sticky(new ToStringMoreEntity("张三", "北京市东城区", "110101199001011234"));
            return show(h, new UserInfoDialog());
        });
        MAKERS.put("TransferHandleResultDialog", h -> {
            sticky(json("{failCount:'0',totalCount:'1',successCount:'1'}", TransferHandleResultEntity.class));
            return show(h, new TransferHandleResultDialog());
        });
        // Plain dialogs are not fragments; each maker returns the latest dialog Robolectric
        // recorded as shown.
        PLAIN_DIALOGS.put("MyWaitDialog", a -> {
            DialogUtils.showWaitDialog(a, "加载中...", true, false);
            return ShadowDialog.getLatestDialog();
        });
        PLAIN_DIALOGS.put("PayWaitDialog", a -> {
            DialogUtils.showPayWaitDialog(a, "支付结果查询中...", true, false);
            return ShadowDialog.getLatestDialog();
        });
        // showProgressDialog already has the Activity-to-Dialog shape, so a method reference fits
        // without a lambda.
        PLAIN_DIALOGS.put("MyProgressDialog", DialogUtils::showProgressDialog);
        // the pay step comes first only when the SIM's order has a fee (in fen)
        HOST_STARTERS.put("NameAuthWechatPayFragment", i -> i.putExtra("iccidEntity",
                json(ICCID_ENTITY.replace("}", ",orderFee:'1000',bundleName:'畅享38元套餐'}"), NameAuthIccidEntity.class)));
        // The four home tabs are placed in MainActivity; hostOf checks this table before its
        // package-based rules.
        for (String tab : new String[]{"HomeFragment", "HomeTransactionFragment", "HomeAccountFragment", "HomeNewMyFragment"}) {
            HOSTS.put(tab, MainActivity.class);
        }
    }

    /**
     * Created fresh before each test by startBackend and stopped after it by stopBackend.
     */
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /**
     * Runs the sweep with no login, right after the backend starts.
     */
    @Test
    public void everyScreenStartsLoggedOut() throws Exception {
        List<String> failures = new ArrayList<>();
        startActivities(failures);
        showFragmentsAndDialogs(failures);
        // Joins all failures into the assertion message, one per line, so a single run reports
        // every screen that broke.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void everyScreenStartsLoggedInAsTheSeededHall() throws Exception {
        // A cold start, then a login as DATA_HALL, so screens that show the hall's data also bind
        // their list items.
        AccountSupport.coldStart();
        AccountSupport.logIn(AccountSupport.DATA_HALL, false);
        List<String> failures = new ArrayList<>();
        startActivities(failures);
        showFragmentsAndDialogs(failures);
        // Logs out before the assertion, so a non-empty failure list still leaves the session
        // ended.
        UserDataManager.getInstance().logout();
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * First reports any app Activity class missing from the manifest, then starts each declared
     * activity whose source belongs to the project. Failures are appended rather than thrown, so
     * the loop always covers every declared name.
     */
    private void startActivities(List<String> failures) throws Exception {
        TreeSet<String> declared = declaredActivities();
        for (String name : appClasses(Activity.class)) {
            if (!declared.contains(name)) {
                failures.add(name + ": not declared in the manifest");
            }
        }
        for (String name : declared) {
            if (!ownSource(name)) {
                // a library's own activity, declared as the manifest merge puts it
                continue;
            }
            ActivityController<? extends Activity> screen = null;
            try {
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                // STARTERS has no entry for screens that need nothing from a caller; the null
                // starter makes start() use a bare intent.
                screen = start(type, STARTERS.get(type.getSimpleName()));
                AppDriver.settle();
                // The full teardown is part of the check: an exception in onPause, onStop or
                // onDestroy also lands in failures.
                screen.pause().stop().destroy();
                // Cleared after a clean teardown, so the finally block does not destroy the screen
                // a second time.
                screen = null;
            } catch (Throwable t) {
                // brief() reduces the error to its root cause and first app frame, so each failure
                // stays on one line of the joined message.
                failures.add(name + ": " + brief(t));
            } finally {
                close(screen);
            }
        }
    }

    /**
     * Two passes: each plain Dialog subclass on a fresh Host, then each Fragment subclass,
     * DialogFragments included, on the host that hostOf picks. Every class gets its own host,
     * closed in finally, so one class's leftovers cannot affect the next.
     */
    private void showFragmentsAndDialogs(List<String> failures) throws Exception {
        for (String name : appClasses(Dialog.class)) {
            ActivityController<? extends Activity> host = null;
            try {
                // The host is started before the table lookup; when continue skips an untabled
                // dialog, finally still closes that host.
                host = start(Host.class, null);
                // Looked up by simple name, so com.miviza.module.MainActivity-style names become
                // just the part after the last dot.
                Function<Activity, Dialog> maker = PLAIN_DIALOGS.get(name.substring(name.lastIndexOf('.') + 1));
                if (maker == null) {
                    failures.add(name + ": not in the table of dialogs");
                    continue;
                }
                Dialog dialog = maker.apply(host.get());
                AppDriver.settle();
                // A dialog that was created but is not showing counts as a failure even though
                // nothing threw.
                if (!dialog.isShowing()) {
                    failures.add(name + ": the dialog is not showing");
                }
                dialog.dismiss();
            } catch (Throwable t) {
                failures.add(name + ": " + brief(t));
            } finally {
                close(host);
            }
        }
        for (String name : appClasses(Fragment.class)) {
            String simple = name.substring(name.lastIndexOf('.') + 1);
            ActivityController<? extends Activity> host = null;
            try {
                Class<? extends FragmentActivity> hostType = hostOf(name);
                // The fragment's own HOST_STARTERS entry wins; otherwise the host's STARTERS entry
                // is used, and for Host that is null, giving a bare intent.
                host = start(hostType, HOST_STARTERS.getOrDefault(simple, STARTERS.get(hostType.getSimpleName())));
                // Lets the host finish its own start-up work before another fragment is added to
                // it.
                AppDriver.settle();
                Function<FragmentActivity, Fragment> maker = MAKERS.get(simple);
                // Without a MAKERS entry the fragment is built through its public no-argument
                // constructor; a class without one fails here and the reflective exception is
                // recorded.
                Fragment fragment = maker != null ? maker.apply((FragmentActivity) host.get())
                        : show((FragmentActivity) host.get(), Class.forName(name).asSubclass(Fragment.class).getDeclaredConstructor().newInstance());
                AppDriver.settle();
                // A null fragment means find did not locate it; a null view means no view was
                // created by the time of the check.
                if (fragment == null || fragment.getView() == null) {
                    failures.add(name + ": shows no view");
                } else if (fragment instanceof DialogFragment && !((DialogFragment) fragment).getDialog().isShowing()) {
                    failures.add(name + ": the dialog is not showing");
                }
            } catch (Throwable t) {
                failures.add(name + ": " + brief(t));
            } finally {
                close(host);
            }
        }
    }

    /** A plain host for fragments and dialogs that need none of their caller's state. */
    public static class Host extends RxAppCompatActivity {
    }

    /**
     * Checks in this order: an explicit HOSTS entry by simple name, then the open-card package
     * outside its dialog subpackage, then the name-auth fragment package, and otherwise Host. For
     * example, com.miviza.module.openCar.wu.OpenCardNotCardFragment goes to OpenCardNewActivity,
     * while com.miviza.module.openCar.dialog.OpenCardHintDialog falls through to Host.
     */
    private static Class<? extends FragmentActivity> hostOf(String fragment) {
        Class<? extends FragmentActivity> host = HOSTS.get(fragment.substring(fragment.lastIndexOf('.') + 1));
        if (host != null) {
            return host;
        }
        if (fragment.startsWith("com.miviza.module.openCar.") && !fragment.contains(".dialog.")) {
            return OpenCardNewActivity.class;
        }
        if (fragment.startsWith("com.miviza.module.transaction.nameAuth.auth.fragment.")) {
            return NameAuthActivity.class;
        }
        return Host.class;
    }

    /**
     * Clears every sticky event before the starter runs, so only what this screen's starter posts
     * is waiting when the activity registers; setup() then drives it to resumed and visible.
     */
    private static ActivityController<? extends Activity> start(Class<? extends Activity> type, Consumer<Intent> starter) {
        EventBus.getDefault().removeAllStickyEvents();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (starter != null) {
            starter.accept(intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Ends a screen so that it no longer takes the sticky events meant for the next one. */
    private static void close(ActivityController<? extends Activity> host) {
        try {
            if (host != null) {
                host.pause().stop().destroy();
            }
        } catch (Throwable ignored) {
            // its failure is the screen's, reported above
        }
    }

    /**
     * DialogFragments go through show() with their simple class name as tag; other fragments are
     * added into android.R.id.content. Either way the transaction is only committed, and the
     * caller settles before reading getView().
     */
    private static Fragment show(FragmentActivity host, Fragment fragment) {
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(host.getSupportFragmentManager(), fragment.getClass().getSimpleName());
        } else {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
        return fragment;
    }

    /**
     * executePendingTransactions runs first because a just-committed fragment is not yet in
     * getFragments. Returns the first instance of the type, or null if none was added.
     */
    private static <T extends Fragment> T find(FragmentActivity host, Class<T> type) {
        host.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static Fragment args(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads (key, value) pairs: Integer goes to putInt, Double to putDouble, and anything else is
     * cast to String, so a Boolean value would throw ClassCastException. An odd-length array
     * throws ArrayIndexOutOfBoundsException at its last key.
     */
    private static Bundle bundle(Object... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            String k = (String) keysAndValues[i];
            if (v instanceof Integer) {
                b.putInt(k, (Integer) v);
            } else if (v instanceof Double) {
                b.putDouble(k, (Double) v);
            } else {
                b.putString(k, (String) v);
            }
        }
        return b;
    }

    /** The arguments HomeTransactionFragment gives the top-up payment. */
    private static Bundle payArgs() {
        // PAY_TYPE 2 is stored as an int by bundle(); the flag is added separately because
        // bundle() has no Boolean branch.
        Bundle b = bundle("PAY_TYPE", 2, "PAY_phoneNumber", "16500001111", "PAY_money", "50", "PAY_orderCode", "1");
        b.putBoolean("PAY_hide_QRCode", false);
        return b;
    }

    /**
     * The cast holds because hostOf places open-card fragments in OpenCardNewActivity; any other
     * host would throw ClassCastException.
     */
    private static FragmentActivity afterPackageStep(FragmentActivity host) {
        ((OpenCardNewActivity) host).packageEntity = json("{id:'P19',prodOfferName:'畅享19元套餐',offerAmount:'19',baseType:'A',"
                + "isHighConsumption:'N'}", PackageListEntity.ProdOfferInfoBean.ProdOfferListBean.class);
        return host;
    }

    private static void sticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * A new Gson per call, whose fromJson parses the lenient single-quoted JSON used throughout
     * these tables.
     */
    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Parses src/main/AndroidManifest.xml relative to the working directory and expands relative
     * names, so ".module.MainActivity" becomes "com.miviza.module.MainActivity". Reading the
     * literal "android:name" attribute works because the factory is not namespace-aware by
     * default. The TreeSet keeps the names sorted and drops duplicates.
     */
    private static TreeSet<String> declaredActivities() throws Exception {
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
        NodeList activities = manifest.getElementsByTagName("activity");
        TreeSet<String> names = new TreeSet<>();
        for (int i = 0; i < activities.getLength(); i++) {
            String name = ((Element) activities.item(i)).getAttribute("android:name");
            names.add(name.startsWith(".") ? "com.miviza" + name : name);
        }
        return names;
    }

    /** Whether the class is the project's own (src/main/java, stubs/java), not a library's. */
    private static boolean ownSource(String name) {
        // Maps a class name to its source path: com.miviza.module.MainActivity becomes
        // com/miviza/module/MainActivity.java under either root.
        String file = name.replace('.', '/') + ".java";
        return Files.exists(Paths.get("src/main/java", file)) || Files.exists(Paths.get("stubs/java", file));
    }

    /** The concrete classes of the built app (target/classes, com.miviza) of the given kind. */
    private static TreeSet<String> appClasses(Class<?> kind) throws Exception {
        // Walks the compiled classes under target/classes/com/miviza and skips nested and
        // anonymous classes (a '$' in the name) and generated _ViewBinding helpers. Each class is
        // loaded with initialize set to false, so no static initializer runs just for the type
        // check.
        Path root = Paths.get("target/classes");
        TreeSet<String> names = new TreeSet<>();
        try (Stream<Path> files = Files.walk(root.resolve("com/miviza"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String rel = root.relativize(file).toString();
                if (!rel.endsWith(".class") || rel.contains("$") || rel.endsWith("_ViewBinding.class")) {
                    continue;
                }
                // Drops ".class" (6 characters) and turns path separators into dots, e.g.
                // com/miviza/module/MainActivity.class becomes com.miviza.module.MainActivity.
                String name = rel.substring(0, rel.length() - 6).replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name, false, ScreensStartTest.class.getClassLoader());
                if (kind.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    /**
     * Follows getCause to the innermost throwable, stopping if one is its own cause, then names
     * the first com.miviza frame as " at SimpleName:N". The message is cut to 160 characters, and
     * a null message prints as "null". For example, a root NullPointerException raised in
     * MainActivity reads "NullPointerException <message> at MainActivity:N".
     */
    private static String brief(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        String where = "";
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().startsWith("com.miviza")) {
                where = " at " + e.getClassName().substring(e.getClassName().lastIndexOf('.') + 1) + ":" + e.getLineNumber();
                break;
            }
        }
        String message = String.valueOf(t.getMessage());
        return t.getClass().getSimpleName() + " " + message.substring(0, Math.min(160, message.length())) + where;
    }
}
