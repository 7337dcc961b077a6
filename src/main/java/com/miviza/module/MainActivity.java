/*
 * Hosts the app's bottom-navigation screen, switching four tab fragments inside one container and
 * keeping the badge on the fifth menu item in step with a server count. A tab's fragment is
 * created the first time it is selected, and is then only hidden and shown, never replaced; any
 * fragment that implements TabVisible is told when it leaves view and when it enters view. Login
 * state drives most of the flow. On start, a logged-in user's count and reserve data are fetched,
 * a login-change event rebuilds the menu by role and jumps to a tab, and a successful auto-login
 * fetches an optional hint popup. Back must be pressed twice within two seconds to exit.
 */
package com.miviza.module;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miviza.R;
import com.miviza.base.BaseActivity;
import com.miviza.dialog.CommonHintNewDialog;
import com.miviza.entity.HomeHintDialogEntity;
import com.miviza.entity.MoreUserInfoEntity;
import com.miviza.eventbusEntity.ToLoginChangeEntity;
import com.miviza.listener.LoginResultListener;
import com.miviza.listener.TabVisible;
import com.miviza.module.account.HomeAccountFragment;
import com.miviza.module.home.HomeFragment;
import com.miviza.module.my.HomeNewMyFragment;
import com.miviza.module.transaction.HomeTransactionFragment;
import com.miviza.request.CustomObserver;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.NetworkUtils;
import com.miviza.request.Response;
import com.miviza.utils.ActivityManager;
import com.miviza.utils.LocationManager;
import com.miviza.utils.LoginManeger;
import com.miviza.utils.ReserveUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UnitTransformUtils;
import com.miviza.utils.UserDataManager;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.rlGroup)
    FrameLayout rlGroup;
    @BindView(R.id.bnvBottomMenu)
    BottomNavigationView bnvBottomMenu;
    /**
     * Created on first need and reused, so a request to show it while it is already showing is
     * ignored.
     */
    private CommonHintNewDialog hintDialog;
    /**
     * The last tab shown, if it implements TabVisible; it is told it is invisible before the next
     * switch, and it is null when that tab does not implement the interface.
     */
    private TabVisible lastVisibleTab;
    /**
     * True when the next back press should only warn. It stays false for two seconds after a
     * warning, and a second press in that window exits.
     */
    private boolean backSign = true;
    private String hintDialogContent;

    /**
     * Each tab fragment stays null until its tab is first selected, then lives for the whole
     * activity and is only hidden or shown.
     */
    private HomeFragment homeFragment;
    private HomeTransactionFragment transactionFragment;
    private HomeAccountFragment accountFragment;
    private HomeNewMyFragment myFragment;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected int setStatusBarColor() {
        // The light-status-bar flag, which draws dark icons, exists only from API 23. Older
        // devices get just the base color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onLoginChange receives events for the
        // activity's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity returns to the foreground, so the badge count refreshes.
        // Logged-out users get the badge removed, because 0 removes it.
        if (UserDataManager.getInstance().isLogined()) {
            getMoreUserInfo();
            ReserveUtils.getInstance().getReserveData();
        } else {
            showRedDot(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extras are checked in the order home, Transaction, login, and the first true one
        // wins. Selecting the item fires the navigation listener, which switches the fragment.
        // With none of them set, the current tab is kept.
        if (intent.getBooleanExtra("home", false)) {
            bnvBottomMenu.setSelectedItemId(R.id.main_bottom_menu_item_1);
        } else if (intent.getBooleanExtra("Transaction", false)) {
            bnvBottomMenu.setSelectedItemId(R.id.main_bottom_menu_item_2);
        } else if (intent.getBooleanExtra("login", false)) {
            bnvBottomMenu.setSelectedItemId(R.id.main_bottom_menu_item_5);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK (-1) result with request code 8989 is forwarded, and only if the home
        // tab was ever created.
        if (homeFragment != null && resultCode == -1 && requestCode == 8989)
            homeFragment.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to UMShareAPI, whatever its request or result code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(ToLoginChangeEntity entity) {
        // The menu change runs after a 100 ms timer passed through the scheduler helper bound to
        // this activity, not directly inside the event handler.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .compose(NetworkUtils.requestSchedulerHelper(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // When logged in, is139() true inflates the reduced menu before home is
                        // selected. When logged out, the full menu is used and the fifth item is
                        // selected. In both cases setSelectedItemId triggers onTabItemSelected.
                        if (entity.isLogin()) {
                            switchMenuByRole(UserDataManager.getInstance().is139());
                            bnvBottomMenu.setSelectedItemId(R.id.main_bottom_menu_item_1);
                        } else {
                            switchMenuByRole(false);
                            bnvBottomMenu.setSelectedItemId(R.id.main_bottom_menu_item_5);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // A null tint list keeps the icons' own colors instead of the default selected and
        // unselected tint.
        bnvBottomMenu.setItemIconTintList(null);
        setListener();
        // The first tab is shown by a direct call, because attaching the listener does not fire it
        // for the item already selected.
        onTabItemSelected(R.id.main_bottom_menu_item_1);
        // A successful auto-login stops location updates and requests the hint popup. Cancelling
        // the change-password dialog returns to the home tab.
        autoLogin();

    }


    private void setListener() {
        bnvBottomMenu.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                onTabItemSelected(item.getItemId());
                // Returning true marks the tapped item as selected.
                return true;
            }
        });
    }

    /**
     * The badge sits on the fifth menu item. A count of 0 removes it. Any other count is shown
     * with at most three characters, so 150 displays as "99+". The badge is fetched or created
     * even when it is about to be removed.
     */
    public void showRedDot(int num) {
        BadgeDrawable badgeDrawable = bnvBottomMenu.getOrCreateBadge(R.id.main_bottom_menu_item_5);
        badgeDrawable.setVerticalOffset(UnitTransformUtils.dp2px(getContext(), 5));
        badgeDrawable.setBackgroundColor(Color.parseColor("#ff0000"));
        badgeDrawable.setMaxCharacterCount(3);
        if (num == 0)
            bnvBottomMenu.removeBadge(R.id.main_bottom_menu_item_5);
        else
            badgeDrawable.setNumber(num);
    }

    /**
     * The previous tab is told it is invisible first. On first selection, a fragment is added to
     * rlGroup in the same transaction that shows it. An id that matches no case commits nothing,
     * yet the previous tab has already been notified and lastVisibleTab becomes null.
     */
    private void onTabItemSelected(int itemId) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        TabVisible visible = null;
        if (lastVisibleTab != null) {
            lastVisibleTab.onTabInvisible();
        }
        switch (itemId) {
            case R.id.main_bottom_menu_item_1:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.rlGroup, homeFragment);
                }
                // hideAllFragment commits its own transaction hiding every created fragment,
                // including the one about to be shown. The commit below is queued after it, so the
                // hide runs before this show.
                hideAllFragment();
                fragmentTransaction.show(homeFragment).commit();
                // Only tabs that implement TabVisible receive visibility callbacks.
                if (homeFragment instanceof TabVisible)
                    visible = (TabVisible) homeFragment;
                break;
            case R.id.main_bottom_menu_item_2:
                if (transactionFragment == null) {
                    transactionFragment = new HomeTransactionFragment();
                    fragmentTransaction.add(R.id.rlGroup, transactionFragment);
                }
                hideAllFragment();
                fragmentTransaction.show(transactionFragment).commit();
                fragmentTransaction.show(transactionFragment);
                if (transactionFragment instanceof TabVisible)
                    visible = (TabVisible) transactionFragment;
                break;
            case R.id.main_bottom_menu_item_3:
                if (accountFragment == null) {
                    accountFragment = new HomeAccountFragment();
                    fragmentTransaction.add(R.id.rlGroup, accountFragment);
                }
                hideAllFragment();
                fragmentTransaction.show(accountFragment).commit();
                if (accountFragment instanceof TabVisible)
                    visible = (TabVisible) accountFragment;
                break;
            case R.id.main_bottom_menu_item_5:
                if (myFragment == null) {
                    myFragment = new HomeNewMyFragment();
                    fragmentTransaction.add(R.id.rlGroup
                            , myFragment);

                }
                hideAllFragment();
                fragmentTransaction.show(myFragment).commit();
                if (myFragment instanceof TabVisible)
                    visible = (TabVisible) myFragment;
                break;
        }

        // The new tab is told it is visible once its show transaction is committed, and is
        // remembered so it can be told it is hidden on the next switch.
        if (visible != null) {
            visible.onTabVisible();
        }
        lastVisibleTab = visible;
    }

    // 隐藏所有的 Fragment
    public void hideAllFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (transactionFragment != null) {
            fragmentTransaction.hide(transactionFragment);
        }
        if (accountFragment != null) {
            fragmentTransaction.hide(accountFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both presses return true, so the back key never falls through to the default handling
        // that would finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backSign) {
                backSign = false;
                ToastUtils.showShortToast(this, "再次点击返回键退出程序");
                // The timer resets the flag after 2000 ms. It is not scheduled on the main thread,
                // so the flag is written from RxJava's default timer scheduler.
                Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        backSign = true;
                    }
                });
            } else {
                // Only reached for a second press within the two-second window.
                ActivityManager.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * The listener's callbacks can arrive after initView has already shown the home tab.
     */
    private void autoLogin() {
        LoginManeger.getInstance().autoLogin(this, getContext(), getSupportFragmentManager(), new LoginResultListener() {
            @Override
            public void onSucceed(boolean isLogin, String loginName, String loginAccount) {
                LocationManager.getInstance().stop();
                getHintDialog();
            }

            @Override
            public void onChangePasswordDialogCancel() {
                onTabItemSelected(R.id.main_bottom_menu_item_1);
            }
        });
    }

    private void getMoreUserInfo() {
        // Skipped when logged out and for CRM users. On success, the server's summed count becomes
        // the badge number. Any failure clears the badge.
        if (UserDataManager.getInstance().isLogined() && !UserDataManager.getInstance().isCrm())
            HttpUtils.getMoreUserInfo(this, new CustomObserver<Response<MoreUserInfoEntity>>() {
                @Override
                public void onRequestResultSuccess(Response<MoreUserInfoEntity> result) {
                    showRedDot(result.getResult().getSumInform());
                }

                @Override
                public void onRequestResultFail(Response<MoreUserInfoEntity> result, String resultCode, String resultMessage) {
                    showRedDot(0);
                }
            });
    }

    private void getHintDialog() {
        HttpUtils.getHomeHintDialog(this, new DefaultObserver<Response<HomeHintDialogEntity>>() {
            @Override
            public void onRequestResultSuccess(Response<HomeHintDialogEntity> response) {
                // The popup is shown only when a result exists and its isPopup value equals "A".
                if (response.getResult() != null && "A".equals(response.getResult().getIsPopup()))
                    showCommonHintDialog(response.getResult().getPopupTips());
            }

            // A failed request is ignored, so no popup appears.
            @Override
            public void onRequestResultFail(Response<HomeHintDialogEntity> response, String returnCode, String returnMsg) {

            }
        });
    }

    private void showCommonHintDialog(String content) {
        if (hintDialog == null)
            hintDialog = new CommonHintNewDialog();
        // Returns early if the dialog is already on screen, so repeated requests don't stack a
        // second copy.
        if (hintDialog.getDialog() != null && hintDialog.getDialog().isShowing())
            return;
        Bundle bundle = new Bundle();
        // The text reaches the dialog through its arguments under the key "content".
        bundle.putString("content", content);
        hintDialog.setArguments(bundle);
        hintDialog.show(getSupportFragmentManager(), "CommonHintNewDialog");
        // The listener is attached after show() is called. Both buttons only dismiss the dialog.
        hintDialog.setListener(new CommonHintNewDialog.OnClickListener() {
            @Override
            public void onClickClose(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }

            @Override
            public void onClickConfirm(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }
        });
    }

    private void switchMenuByRole(boolean isLess) {
        // The menu is cleared first because inflateMenu appends items. Without the clear, a role
        // switch would duplicate them. isLess true loads the reduced menu.
        bnvBottomMenu.getMenu().clear();
        if (isLess)
            bnvBottomMenu.inflateMenu(R.menu.mian_bottom_menu_less);
        else
            bnvBottomMenu.inflateMenu(R.menu.mian_bottom_menu);
    }
}
