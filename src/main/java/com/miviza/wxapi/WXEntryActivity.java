/*
 * Declares no members, so its behavior is entirely that of the inherited WXCallbackActivity.
 */
package com.miviza.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {


}
