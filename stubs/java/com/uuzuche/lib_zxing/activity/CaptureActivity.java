// Stand-in for the unserved lib_zxing library (com.uuzuche.lib_zxing): the camera barcode scanner.
// The code that lies before the camera is the system property standin.barcode: the screen finishes
// at once with RESULT_OK and result_type = RESULT_SUCCESS with that code; with none set (or an
// empty one) with RESULT_FAILED, the answer of a scan that read nothing.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;


public class CaptureActivity extends Activity {

    /** The system property that holds the code before the camera. */
    public static final String CODE_PROPERTY = "standin.barcode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = System.getProperty(CODE_PROPERTY, "");
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, code.isEmpty() ? CodeUtils.RESULT_FAILED : CodeUtils.RESULT_SUCCESS);
        bundle.putString(CodeUtils.RESULT_STRING, code);
        Intent resultIntent = new Intent();
        resultIntent.putExtras(bundle);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
}
