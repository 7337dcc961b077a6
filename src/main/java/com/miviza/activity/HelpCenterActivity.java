package com.miviza.activity;

/**
 * 帮助中心
 * The help page is looked up by position "HD" (帮助说明), the same page-address request the other
 * help links use, and shown in the WebActivity page.
 */
public class HelpCenterActivity extends WebActivity {

    @Override
    protected void loadContent() {
        loadWebURL("HD", "帮助中心", "");
    }
}
