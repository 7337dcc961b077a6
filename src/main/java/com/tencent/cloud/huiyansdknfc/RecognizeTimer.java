/*
 * Count-down that ends one recognition attempt: ticks are ignored, and when time runs out it
 * uploads code 600103 through the owner's reportResult.
 */
package com.tencent.cloud.huiyansdknfc;

import android.os.CountDownTimer;

class RecognizeTimer extends CountDownTimer {
    final EnableReaderTask enableReaderTask;
    RecognizeTimer(EnableReaderTask enableReaderTask, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.enableReaderTask = enableReaderTask;
    }
    @Override
    public void onTick(long l) {
    }
    @Override
    public void onFinish() {
        enableReaderTask.owner.reportResult("600103", "识别超时", null);
    }
}
