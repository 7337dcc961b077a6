package com.miviza.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.miviza.utils.UserDataManager;

/**
 * 备付金页面（H5）
 * type "A" 备付金，"B" 赠送专项备付金: the account types getReserveData reports. The page address
 * comes from the page-address request (position "BF"); like the other in-app H5 pages it gets the
 * app type and the login token, plus the account type.
 */
public class WebReserveActivity extends WebActivity {

    private static final String EXTRA_TYPE = "type";

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, WebReserveActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void loadContent() {
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        loadWebURL("BF", TextUtils.equals("B", type) ? "赠送专项备付金" : "备付金",
                "?appType=YYT_Android&token=" + UserDataManager.getInstance().getToken() + "&accountType=" + type);
    }
}
