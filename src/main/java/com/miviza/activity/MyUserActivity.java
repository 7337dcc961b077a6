/*
 * Lists the users developed by this account page by page, with an optional search by phone number,
 * and opens a detail screen for a tapped user. onStart, each search and the adapter's load-more
 * callback all go through getMyUserListDate, which uses the shared page and phoneNumber fields.
 * Page 1 replaces the list and later pages append to it, and the server's total page count decides
 * when load-more ends. A tapped row's phone number and department name reach MyUserInfoActivity
 * through a sticky EventBus event posted before that screen starts.
 */
package com.miviza.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miviza.R;
import com.miviza.adapter.MyUserAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.MyUserListEntity;
import com.miviza.eventbusEntity.ToMyUserInfoEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   :  发展用户情况
 * </pre>
 */
public class MyUserActivity extends BaseActivity {
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.rvUserList)
    RecyclerView rvUserList;
    /**
     * 适配器
     */
    private MyUserAdapter adapter;
    /**
     * 页数
     */
    private int page;
    /**
     * 搜索号码
     */
    private String phoneNumber;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_my_user;
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏为白色(有背景颜色的情况)及字体为深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the screen becomes visible, including on return from
        // MyUserInfoActivity. It restarts from page 1 with the current search number, so it relies
        // on initView having set it.
        page = 1;
        getMyUserListDate();

    }

    @OnClick(R.id.tvSearch)
    public void onViewClicked() {
        etPhoneNumber.clearFocus();
        phoneNumber = etPhoneNumber.getText().toString().trim();
        // An empty search is allowed, and so is a search of 2 or more characters, but exactly 1
        // character is rejected. For example, 1 only shows a toast, while an empty field or 13
        // resets page to 1 and reloads.
        if (!TextUtils.isEmpty(phoneNumber)&&phoneNumber.length()<2){
            ToastUtils.showShortToast(this,"请输入2位及以上的搜索号码");
        }else {
            page=1;
            getMyUserListDate();
        }

    }

    @Override
    public void initView() {
        //自定义标题栏
        new CommonToolbar(this).setTitleText("发展用户情况").setLeftPicture(R.drawable.toolbar_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initView leaves phoneNumber empty and loads nothing itself; loading is left to onStart.
        initAdapter();
        page = 1;
        phoneNumber="";}

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        rvUserList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyUserAdapter(this,R.layout.item_my_user, null);
        rvUserList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read through the activity's adapter field, because the
                // callback's own adapter parameter shadows it. The event is sticky so
                // MyUserInfoActivity can pick it up once it registers.
                EventBus.getDefault().postSticky(new ToMyUserInfoEntity(((MyUserListEntity.YytOrderListBean)MyUserActivity.this.adapter.getItem(position)).getPhoneNumber(),((MyUserListEntity.YytOrderListBean)MyUserActivity.this.adapter.getItem(position)).getDeptName()));
                startActivity(new Intent(MyUserActivity.this,MyUserInfoActivity.class));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, and onRequestResultFail lowers it again if a
                // later page fails.
                page++;
                getMyUserListDate();
            }
        }, rvUserList);
    }
    /**
     * 发展用户列表
     */
    private void getMyUserListDate() {
        HttpUtils.getMyUserListDate(page,phoneNumber, this, new DefaultObserver<Response<MyUserListEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<MyUserListEntity> response) {
                if (response.getResult().getYytOrderList()!=null){
                    if (page == 1) {
                        adapter.setNewData(response.getResult().getYytOrderList());
                        // Loading ends once page reaches the server's total. With 3 total pages,
                        // pages 1 and 2 keep load-more active and page 3 ends it; a total of 0
                        // ends it on page 1.
                        if(page>=response.getResult().getTotalPage()){
                            adapter.loadMoreEnd();
                        }else {
                            adapter.loadMoreComplete();
                        }

                    } else {
                        adapter.addData(response.getResult().getYytOrderList());
                        if(page>=response.getResult().getTotalPage()){
                            adapter.loadMoreEnd();
                        }else {
                            adapter.loadMoreComplete();
                        }
                    }
                }else {
                    // A null list clears every shown row on any page, not only on page 1, and
                    // shows 暂无内容.
                    adapter.setNewData(null);
                    ToastUtils.showShortToast(MyUserActivity.this, "暂无内容!");
                }
            }

            @Override
            public void onRequestResultFail(Response<MyUserListEntity> response, String errCode, String errMsg) {
                ToastUtils.showShortToast(MyUserActivity.this, "列表获取失败!请稍后再试!");
                // On a later page, the page number is rolled back and loadMoreFail lets the
                // adapter offer a retry, which then asks for the same page again. A failed page 1
                // only shows the toast.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }
}
