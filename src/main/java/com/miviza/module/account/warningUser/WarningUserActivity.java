/*
 * Shows a paged list of users in one of three categories, picked by three tab labels, and fills a
 * single shared adapter from a separate server call for each category. Two shared fields, page and
 * type, decide which request getDate sends. Each request records both values when it is sent and
 * ignores its own answer if either has changed by the time it returns. A successful answer goes to
 * handleData, which replaces or appends rows and tells the adapter whether more pages remain. A
 * failed answer moves page back by one, so the next load-more asks for the same page again.
 * Tapping a row opens the detail screen, and tapping a phone number offers to copy or dial it.
 */
package com.miviza.module.account.warningUser;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.miviza.R;
import com.miviza.activity.UserDetailsActivity;
import com.miviza.base.BaseActivity;
import com.miviza.databinding.ActivityWarningUserBinding;
import com.miviza.eventbusEntity.ToUserDetailsEntity;
import com.miviza.module.account.warningUser.adapter.WarningUserAdapter;
import com.miviza.module.account.warningUser.entity.WarningUserEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.DialogUtils;
import com.miviza.utils.TextViewUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;

public class WarningUserActivity extends BaseActivity {
    /**
     * Stays null until getLayoutID inflates the layout, and every view access in initView and the
     * listeners goes through it.
     */
    private ActivityWarningUserBinding binding;
    private WarningUserAdapter warningUserAdapter;
    /**
     * page is reset to 1 for each fresh load. It rises by one for each load-more and drops back by
     * one when a later page fails.
     */
    private int page, type;//page:当前页,type:1注销用户,2预警用户,3停机用户

    @Override
    public Object getLayoutID() {
        binding = ActivityWarningUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int setStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices skip it and
        // keep the default status bar look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        }
        return super.setStatusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        CommonToolbar commonToolbar = new CommonToolbar(this);
        commonToolbar.setTitleText("预警用户");
        commonToolbar.setLeftPicture(R.drawable.toolbar_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before getDate runs, because handleData and the failure callbacks
        // write straight into warningUserAdapter.
        initListener();
        initAdapter();
        //获取第一页数据
        page = 1;
        // type 1 makes getDate call getCancellationUserData for the first load.
        type = 1;
        getDate();
    }

    private void initListener() {
        //注销用户
        binding.tvCancellationUser.setOnClickListener(v -> {
            // Each tab sets type, shows its own label bold at 20sp and the other two plain at
            // 14sp, then reloads from page 1. The reset matters because handleData replaces the
            // list only when page is 1; otherwise the new category's rows would be added under the
            // old ones.
            type = 1;
            TextViewUtils.setTextBold(binding.tvCancellationUser, true);
            binding.tvCancellationUser.setTextSize(20f);
            TextViewUtils.setTextBold(binding.tvWarningUser, false);
            binding.tvWarningUser.setTextSize(14f);
            TextViewUtils.setTextBold(binding.tvStopUser, false);
            binding.tvStopUser.setTextSize(14f);
            //获取第一页数据
            page = 1;
            getDate();
        });
        //预警用户
        binding.tvWarningUser.setOnClickListener(v -> {
            type = 2;
            TextViewUtils.setTextBold(binding.tvCancellationUser, false);
            binding.tvCancellationUser.setTextSize(14f);
            TextViewUtils.setTextBold(binding.tvWarningUser, true);
            binding.tvWarningUser.setTextSize(20f);
            TextViewUtils.setTextBold(binding.tvStopUser, false);
            binding.tvStopUser.setTextSize(14f);
            //获取第一页数据
            page = 1;
            getDate();
        });
        //停机用户
        binding.tvStopUser.setOnClickListener(v -> {
            type = 3;
            TextViewUtils.setTextBold(binding.tvCancellationUser, false);
            binding.tvCancellationUser.setTextSize(14f);
            TextViewUtils.setTextBold(binding.tvWarningUser, false);
            binding.tvWarningUser.setTextSize(14f);
            TextViewUtils.setTextBold(binding.tvStopUser, true);
            binding.tvStopUser.setTextSize(20f);
            //获取第一页数据
            page = 1;
            getDate();
        });
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(WarningUserActivity.this));
        // The list starts empty. All three categories share this one adapter and its
        // WarningUserEntity row type.
        warningUserAdapter = new WarningUserAdapter(this, R.layout.item_warning_user, null);
        binding.rvList.setAdapter(warningUserAdapter);
        //item点击事件
        warningUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A sticky post is kept by EventBus after delivery, so the detail activity can
                // still receive it when it registers after starting. A plain post would be lost if
                // no subscriber were registered yet.
                EventBus.getDefault().postSticky(new ToUserDetailsEntity(true, warningUserAdapter.getItem(position).getPhoneNumber()));
                startActivity(new Intent(WarningUserActivity.this, UserDetailsActivity.class));
            }
        });
        //item内孩子视图点击事件
        warningUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In convert, only tvPhoneNumber is registered as a child-click target, so this id
                // check picks out phone taps.
                if (view.getId() == R.id.tvPhoneNumber) {//电话号码
                    callNumber(warningUserAdapter.getItem(position).getPhoneNumber());
                }
            }
        });
        //点击加载更多
        warningUserAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page rises before the request is sent. If that page fails, the failure callback
                // moves it back.
                page++;
                getDate();
            }
        }, binding.rvList);
    }

    /**
     * Sends the request that matches type. A type outside 1 to 3 sends nothing.
     */
    private void getDate() {
        //获取注销用户数据
        if (type == 1) {
            getCancellationUserData();
            return;
        }
        //获取预警用户数据
        if (type == 2) {
            getWarningUserData();
            return;
        }
        //获取停机用户数据
        if (type == 3) {
            getStopUserData();
        }
    }

    /**
     * 获取注销用户数据
     */
    private void getCancellationUserData() {
        // Records type and page as they were when the request was sent. Example: while page 3 of
        // type 1 is loading, the user switches to type 2. The late answer has requestType 1, which
        // no longer equals type 2, so it is dropped and cannot mix rows into the new list.
        final int requestType = type, requestPage = page;
        HttpUtils.getCancellationUserData(page, this, new DefaultObserver<Response<WarningUserEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WarningUserEntity> response) {
                if (requestType == type && requestPage == page) {
                    handleData(response);
                }
            }

            @Override
            public void onRequestResultFail(Response<WarningUserEntity> response, String code, String errorMsg) {
                // A stale failure returns early, so page is not moved back because of a request
                // that no longer matters.
                if (requestType != type || requestPage != page) {
                    return;
                }
                // If load-more raised page from 2 to 3 and page 3 failed, page returns to 2, and
                // the next load-more asks for 3 again. A failure on page 1 leaves page at 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShortToast(WarningUserActivity.this, "预销户用户列表获取失败!请稍后再试!");
                // Marks the load-more footer as failed instead of leaving it in its loading state.
                warningUserAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 获取预警用户数据
     */
    private void getWarningUserData() {
        // Uses the same staleness check and rollback as getCancellationUserData; only the server
        // call and the toast text differ.
        final int requestType = type, requestPage = page;
        HttpUtils.getWarningUserData(page, this, new DefaultObserver<Response<WarningUserEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WarningUserEntity> response) {
                if (requestType == type && requestPage == page) {
                    handleData(response);
                }
            }

            @Override
            public void onRequestResultFail(Response<WarningUserEntity> response, String code, String errorMsg) {
                if (requestType != type || requestPage != page) {
                    return;
                }
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShortToast(WarningUserActivity.this, "预警用户列表获取失败!请稍后再试!");
                warningUserAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 获取停机用户数据
     */
    private void getStopUserData() {
        // Uses the same staleness check and rollback as the other two loaders, through the
        // stop-user call.
        final int requestType = type, requestPage = page;
        HttpUtils.getStopUserData(page, this, new DefaultObserver<Response<WarningUserEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<WarningUserEntity> response) {
                if (requestType == type && requestPage == page) {
                    handleData(response);
                }
            }

            @Override
            public void onRequestResultFail(Response<WarningUserEntity> response, String code, String errorMsg) {
                if (requestType != type || requestPage != page) {
                    return;
                }
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShortToast(WarningUserActivity.this, "停机用户列表获取失败!请稍后再试!");
                warningUserAdapter.loadMoreFail();
            }
        });
    }

    //处理数据
    private void handleData(Response<WarningUserEntity> response) {
        // A null result, a null list and an empty list all count as no data. On page 1 the list is
        // cleared and a toast is shown. On a later page the rows already shown stay. In every case
        // loadMoreEnd stops further load-more requests.
        if (response.getResult() == null || response.getResult().getServInfoList() == null || response.getResult().getServInfoList().size() <= 0) {
            if (page == 1) {
                warningUserAdapter.setNewData(null);
                ToastUtils.showShortToast(getContext(), "暂无内容!");

            }
            warningUserAdapter.loadMoreEnd();
            return;
        }

        if (page == 1) {
            warningUserAdapter.setNewData(response.getResult().getServInfoList());
            // Example: on page 1 with a total of 3 pages, loadMoreComplete keeps load-more active
            // so page 2 can be requested. With a total of 1, loadMoreEnd stops it.
            if (page >= Integer.valueOf(response.getResult().getTotalPage()).intValue()) {
                warningUserAdapter.loadMoreEnd();
            } else {
                warningUserAdapter.loadMoreComplete();
            }
        } else {
            // Later pages are appended after the rows already shown, so the list builds up page by
            // page.
            warningUserAdapter.addData(response.getResult().getServInfoList());
            if (page >= Integer.valueOf(response.getResult().getTotalPage()).intValue()) {
                warningUserAdapter.loadMoreEnd();
            } else {
                warningUserAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * 点击电话弹出提示框
     */
    private void callNumber(String phoneNumber) {
        // Opens a three-button dialog: the left button cancels, the middle copies and the right
        // dials. Each handler first dismisses the shared dialog before acting.
        DialogUtils.selectDialog(this, phoneNumber, 17, "取消", "复制", "拨打", true, true, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                //左边
                DialogUtils.dismissSelectDialog();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                //中间
                DialogUtils.dismissSelectDialog();
                copyPhoneNumber(phoneNumber);
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                //右边
                DialogUtils.dismissSelectDialog();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so the CALL_PHONE permission is not needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    /**
     * 复制电话号码到剪贴板
     */
    private void copyPhoneNumber(String Number) {
        // Puts the number on the clipboard as plain text, replacing whatever it held before.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(Number);
        ToastUtils.showShortToast(this, "已复制到剪贴板");
    }
}
