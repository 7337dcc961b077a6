/*
 * Centered, cancellable dialog whose tvCall text is used as a phone number. Tapping that text
 * opens the dialer prefilled with the number and then closes the dialog. The close icon only
 * dismisses it.
 */
package com.miviza.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.request.DefaultObserver;
import com.miviza.request.HttpUtils;
import com.miviza.request.Response;

public class RecommendCodeHintDialog extends BaseDialogFragment {
    @BindView(R.id.tvCall)
    TextView tvCall;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_recommend_code_hint;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public boolean isTouchCancel() {
        return true;
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.ivClose, R.id.tvCall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvCall:
                // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Builds the URI from whatever tvCall currently shows; e.g. text 123456 gives
                // "tel:123456".
                Uri data = Uri.parse("tel:" + tvCall.getText().toString());
                intent.setData(data);
                startActivity(intent);
                // Dismissed right after the dialer is launched, so it is gone when the user
                // returns.
                dismiss();
                break;
        }
    }

    private void getRecommendCode() {
        HttpUtils.getRecommendCode(this, new DefaultObserver<Response>(getContext()) {
            @Override
            public void onRequestResultSuccess(Response response) {
                tvCall.setText(response.getReferralCode());
            }

            @Override
            public void onRequestResultFail(Response response, String code, String msg) {

            }
        });
    }
}
