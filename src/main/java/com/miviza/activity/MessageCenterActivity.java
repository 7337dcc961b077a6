/*
 * Loads the notification list once in initView and shows it in rvList. The toolbar and an empty
 * adapter are set up first, then getMessageCenterDate asks for messages of INFO_TYPE. A successful
 * non-empty answer replaces the adapter's rows; an empty answer or a failure only shows a toast.
 */
package com.miviza.activity;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.miviza.R;
import com.miviza.adapter.MessageCenterAdapter;
import com.miviza.base.BaseActivity;
import com.miviza.entity.MessageCenterEntity;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;
import com.miviza.utils.ToastUtils;
import com.miviza.view.CommonToolbar;

/**
 * 消息中心（通知）
 * The messages of type "M" (消息) from getMessageCenterDate.
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;//消息列表

    /**
     * Passed unchanged as the first argument of HttpUtils.getMessageCenterDate on every request
     * from this screen.
     */
    private static final String INFO_TYPE = "M";// 消息

    private MessageCenterAdapter adapter;

    @Override
    public Object getLayoutID() {
        return R.layout.activity_message_center;
    }

    @Override
    protected int setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the light-status-bar flag is set, which turns the status bar icons dark and
            // replaces other system UI flags; the call is limited to API 23 and above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return super.setStatusBarColor();
    }

    @Override
    public void initView() {
        new CommonToolbar(this)
                .setTitleText("通知")
                .setLeftPicture(R.drawable.toolbar_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the success callback is the only place that fills it.
        adapter = new MessageCenterAdapter(this, R.layout.item_message_center, null);
        rvList.setAdapter(adapter);
        getMessageCenterDate();
    }

    private void getMessageCenterDate() {
        HttpUtils.getMessageCenterDate(INFO_TYPE, this, new DefaultObserver<Response<MessageCenterEntity>>(this) {
            @Override
            public void onRequestResultSuccess(Response<MessageCenterEntity> response) {
                // A null result, a null newsList and an empty newsList are all treated as no
                // messages, and the rows already shown stay as they are.
                if (response.getResult() == null || response.getResult().getNewsList() == null
                        || response.getResult().getNewsList().size() == 0) {
                    ToastUtils.showShortToast(MessageCenterActivity.this, "暂无消息!");
                    return;
                }
                adapter.setNewData(response.getResult().getNewsList());
            }

            @Override
            public void onRequestResultFail(Response<MessageCenterEntity> response, String code, String message) {
                ToastUtils.showShortToast(MessageCenterActivity.this, "消息获取失败!请稍后再试!");
            }
        });
    }
}
