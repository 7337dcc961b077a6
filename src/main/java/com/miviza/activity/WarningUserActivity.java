/*
 * Shows two paged user lists on one screen, a warning list and a stopped list, switched by two
 * header tabs. Both lists share one RecyclerView, the page counter and the type flag. A tab click
 * swaps the attached adapter, resets page to 1 and reloads through getDate; a load-more callback
 * increments page and also goes through getDate, which picks the request from type. Each request
 * captures the page it asked for, so its response knows whether to replace or append rows and
 * whether more pages remain. Tapping a row opens the user details screen, and tapping a phone
 * number opens a cancel/copy/dial dialog.
 */
package com.miviza.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.adapter.StopUserAdapter;
import com.miviza.adapter.WarningUserAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityWarningUserBinding;
import com.miviza.entity.StopUserEntity;
import com.miviza.entity.WarningUserEntity;
import com.miviza.eventbusEntity.ToUserDetailsEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.TextViewUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;

/**
 * 预警用户
 */
public class WarningUserActivity extends BaseActivity {

    /**
     * Assigned in getLayoutID; every later view access in this class goes through it.
     */
    private ActivityWarningUserBinding binding;
    private WarningUserAdapter warningUserAdapter;
    /**
     * 1-based page number, shared by both lists: a tab switch sets it back to 1, and a load-more
     * adds 1.
     */
    private int page;
    private StopUserAdapter stopUserAdapter;
    /**
     * 1 while the warning list is shown, 2 while the stopped list is shown; getDate treats any
     * value other than 1 as the stopped list.
     */
    private int type;

    @Override
    public Object getLayoutID() {
        // Inflates the view binding, keeps it in the field and hands its root view to the base
        // class as the content.
        binding = ActivityWarningUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int setStatusBarColor() {
        //Android 6.0 以上，修改状态栏字体和图标颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check;
            // the colour returned is the superclass value, unchanged.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The left toolbar icon only closes this screen.
        new CommonToolbar(this).setTitleText("预警用户").setLeftPicture(R.drawable.toolbar_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarningUserActivity.this.finish();
            }
        });
        initListener();
        initAdapter();
        // page and type are set after the adapters exist, because the fetches below read page and
        // write into those adapters.
        page = 1;
        type = 1;
        // Both first pages are requested at start-up, although only the warning adapter is
        // attached to the list.
        getWarningUserData();
        getStopUserData();
    }

    private void initListener() {
        binding.tvWarningUser.setOnClickListener(view -> {
            type = 1;
            // The chosen tab is drawn bold at size 20 and the other plain at size 14; the second
            // listener mirrors this.
            TextViewUtils.setTextBold(binding.tvWarningUser, true);
            binding.tvWarningUser.setTextSize(20);
            TextViewUtils.setTextBold(binding.tvStopUser, false);
            binding.tvStopUser.setTextSize(14);
            binding.rvList.setAdapter(warningUserAdapter);
            // Resetting to 1 makes the response call setNewData, so rows from the other list or
            // from earlier pages are replaced rather than appended.
            page = 1;
            getDate();
        });
        binding.tvStopUser.setOnClickListener(view -> {
            type = 2;
            TextViewUtils.setTextBold(binding.tvWarningUser, false);
            binding.tvWarningUser.setTextSize(14);
            TextViewUtils.setTextBold(binding.tvStopUser, true);
            binding.tvStopUser.setTextSize(20);
            binding.rvList.setAdapter(stopUserAdapter);
            page = 1;
            getDate();
        });
    }

    private void initAdapter() {
        // The warning adapter starts with no data and is attached at once; the stopped adapter is
        // built below but attached only by the second tab's listener.
        binding.rvList.setLayoutManager(new LinearLayoutManager(WarningUserActivity.this));
        warningUserAdapter = new WarningUserAdapter(WarningUserActivity.this, R.layout.item_warning_user, null);
        binding.rvList.setAdapter(warningUserAdapter);
        warningUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // postSticky keeps the event in EventBus after posting, so UserDetailsActivity can
                // still receive the phone number when it subscribes after it starts.
                EventBus.getDefault().postSticky(new ToUserDetailsEntity(true, warningUserAdapter.getItem(position).getPhoneNumber()));
                startActivity(new Intent(WarningUserActivity.this, UserDetailsActivity.class));
            }
        });
        warningUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tvPhoneNumber is registered as a clickable child in the adapter, so this is
                // the only id that reaches here.
                if (view.getId() == R.id.tvPhoneNumber) {//电话号码
                    callNumber(warningUserAdapter.getItem(position).getPhoneNumber());
                }
            }
        });
        // Both adapters register load-more on the same RecyclerView, but only the attached one
        // reaches its list end; page++ followed by getDate then fetches the next page of the list
        // that type selects.
        warningUserAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDate();
            }
        }, binding.rvList);

        // Reuses the warning row layout, so the same view ids, including tvPhoneNumber, exist in
        // stopped rows.
        stopUserAdapter = new StopUserAdapter(WarningUserActivity.this, R.layout.item_warning_user, null);
        stopUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().postSticky(new ToUserDetailsEntity(true, stopUserAdapter.getItem(position).getPhoneNumber()));
                startActivity(new Intent(WarningUserActivity.this, UserDetailsActivity.class));
            }
        });
        stopUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvPhoneNumber) {//电话号码
                    callNumber(stopUserAdapter.getItem(position).getPhoneNumber());
                }
            }
        });
        stopUserAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDate();
            }
        }, binding.rvList);
    }

    /**
     * Single entry point for the tab listeners and load-more callbacks; it fetches the current
     * page of whichever list type selects.
     */
    private void getDate() {
        if (type == 1) {
            getWarningUserData();
        } else {
            getStopUserData();
        }
    }

    private void getWarningUserData() {
        // Captured because page can change before the response arrives; the callbacks below test
        // this value, not the live field.
        final int requestPage = page;
        HttpUtils.getWarningUserData(requestPage, WarningUserActivity.this, new DefaultObserver<Response<WarningUserEntity>>(WarningUserActivity.this) {

            @Override
            public void onRequestResultSuccess(Response<WarningUserEntity> response) {
                // A null result, a null list or an empty list all fall to the else branch.
                if (response.getResult() != null && response.getResult().getServInfoList() != null && response.getResult().getServInfoList().size() > 0) {
                    // Page 1 replaces the adapter's data; later pages are appended with addData.
                    if (requestPage == 1) {
                        warningUserAdapter.setNewData(response.getResult().getServInfoList());
                        // Example: with a total page count of 3, pages 1 and 2 call
                        // loadMoreComplete so scrolling can request more, and page 3 calls
                        // loadMoreEnd so the adapter stops asking.
                        if (requestPage >= Integer.valueOf(response.getResult().getTotalPage())) {
                            warningUserAdapter.loadMoreEnd();
                        } else {
                            warningUserAdapter.loadMoreComplete();
                        }
                    } else {
                        warningUserAdapter.addData(response.getResult().getServInfoList());
                        if (requestPage >= Integer.valueOf(response.getResult().getTotalPage())) {
                            warningUserAdapter.loadMoreEnd();
                        } else {
                            warningUserAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // An empty first page clears the list and shows a toast; an empty later page
                    // only ends loading.
                    if (requestPage == 1) {
                        warningUserAdapter.setNewData(null);
                        ToastUtils.showShortToast(WarningUserActivity.this.getContext(), "暂无内容!");
                    }
                    // Ends loading on empty pages too, so an empty response never leaves the
                    // load-more footer spinning.
                    warningUserAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onRequestResultFail(Response<WarningUserEntity> response, String errorCode, String message) {
                ToastUtils.showShortToast(WarningUserActivity.this, "预警用户列表获取失败!请稍后再试!");
                // Undoes this request's increment so a retry asks for the same page. Example: page
                // went 2 to 3 and page 3 failed, so page goes back to 2. It is skipped if page has
                // moved since, for example after a tab reset to 1, and also for page 1, which has
                // no increment to undo.
                if (requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
                // Puts the adapter's load-more footer into its failed state.
                warningUserAdapter.loadMoreFail();
            }
        });
    }

    private void getStopUserData() {
        // Same flow as getWarningUserData, applied to the stopped list and its adapter.
        final int requestPage = page;
        HttpUtils.getStopUserData(requestPage, WarningUserActivity.this, new DefaultObserver<Response<StopUserEntity>>(WarningUserActivity.this) {

            @Override
            public void onRequestResultSuccess(Response<StopUserEntity> response) {
                if (response.getResult() != null && response.getResult().getServInfoList() != null && response.getResult().getServInfoList().size() > 0) {
                    if (requestPage == 1) {
                        stopUserAdapter.setNewData(response.getResult().getServInfoList());
                        if (requestPage >= Integer.valueOf(response.getResult().getTotalPage())) {
                            stopUserAdapter.loadMoreEnd();
                        } else {
                            stopUserAdapter.loadMoreComplete();
                        }
                    } else {
                        stopUserAdapter.addData(response.getResult().getServInfoList());
                        if (requestPage >= Integer.valueOf(response.getResult().getTotalPage())) {
                            stopUserAdapter.loadMoreEnd();
                        } else {
                            stopUserAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    if (requestPage == 1) {
                        stopUserAdapter.setNewData(null);
                        ToastUtils.showShortToast(WarningUserActivity.this.getContext(), "暂无内容!");
                    }
                    stopUserAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onRequestResultFail(Response<StopUserEntity> response, String errorCode, String message) {
                ToastUtils.showShortToast(WarningUserActivity.this, "停机用户列表获取失败!请稍后再试!");
                if (requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
                stopUserAdapter.loadMoreFail();
            }
        });
    }

    private void callNumber(final String phoneNumber) {
        // Buttons are labelled cancel, copy and dial; the three listeners follow in that order,
        // and each one first closes the dialog.
        DialogUtils.selectDialog(WarningUserActivity.this, phoneNumber, Gravity.CENTER, "取消", "复制", "拨打", true, true, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
                copyPhoneNumber(phoneNumber);
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                DialogUtils.dismissSelectDialog();
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    //复制电话号码到剪贴板
    private void copyPhoneNumber(String phoneNumber) {
        // Puts the number on the system clipboard as plain text and confirms with a toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(phoneNumber);
        ToastUtils.showShortToast(WarningUserActivity.this, "已复制到剪贴板");
    }

}
