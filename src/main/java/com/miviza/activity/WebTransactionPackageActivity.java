package com.miviza.activity;

import com.miviza.utils.UserDataManager;

/**
 * 套餐产品页面（H5）
 * The page address comes from the page-address request (position "TC"); like the other in-app H5
 * pages it gets the app type and the login token.
 */
public class WebTransactionPackageActivity extends WebActivity {

    @Override
    protected void loadContent() {
        loadWebURL("TC", "套餐产品", "?appType=YYT_Android&token=" + UserDataManager.getInstance().getToken());
    }
}
