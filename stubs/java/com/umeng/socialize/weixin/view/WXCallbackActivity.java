// Stand-in for the unserved Umeng share SDK (com.umeng.socialize, share-core/wx/qq): the activity WeChat opens (as the app's wxapi.WXEntryActivity) to return a login or share
// result. No WeChat client talks to the stand-in, so there is never a result to hand on; the screen
// closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
