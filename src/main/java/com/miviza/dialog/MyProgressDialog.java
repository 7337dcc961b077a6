/*
 * Displays a 0–100 value as both a progress bar and a percent label. The value is always stored,
 * but it reaches the views only after onCreate has looked them up, so onCreate replays whatever
 * was stored earlier.
 */
package com.miviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miviza.R;

/**
 * 下载进度dialog
 */
public class MyProgressDialog extends Dialog {

    private ProgressBar pbProgress;//下载进度条
    private TextView tvProgress;//下载进度百分比，如 35%
    /**
     * Progress set before the dialog has created its views is kept here and shown in onCreate.
     */
    private int currentProgress;

    public MyProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_progress);
        pbProgress = findViewById(R.id.pbProgress);
        tvProgress = findViewById(R.id.tvProgress);
        pbProgress.setMax(100);
        setCurrentProgress(currentProgress);
    }

    /**
     * @param currentProgress 0-100
     */
    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        // pbProgress is null until onCreate, so an early call only stores the value. For example,
        // setCurrentProgress(35) before show() keeps 35, and onCreate later sets the bar to 35 and
        // the label to "35%".
        if (pbProgress != null) {
            pbProgress.setProgress(currentProgress);
            tvProgress.setText(currentProgress + "%");
        }
    }
}
