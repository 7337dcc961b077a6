/*
 * Centered dialog where the user enters a withdrawal amount capped at the balance passed in under
 * "money". A TextWatcher clamps typed values above the balance, and the all-money link fills in
 * the full balance. Confirm parses the text and hands the number to the listener registered with
 * setListener. The dialog does not dismiss itself on confirm; closing is left to ivClose or to the
 * listener.
 */
package com.miviza.dialog;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;

/**
 * 钱包- 提现弹窗
 */

public class WalletWithdrawCashDialog extends BaseDialogFragment {

    @BindView(R.id.rbAlipay)
    RadioButton rbAlipay;
    @BindView(R.id.rbWechat)
    RadioButton rbWechat;
    @BindView(R.id.rgPayMode)
    RadioGroup rgPayMode;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvPreTax)
    TextView tvPreTax;

    /**
     * Balance read from the arguments, or 0 when absent. With 0, any positive entry is clamped to
     * "0.0".
     */
    private double allMoney;
    private OnClickConfirmListener listener;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_wallet_withdraw_cash;
    }

    @OnClick({R.id.ivClose, R.id.tvAllMoney,R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvAllMoney:
                onClickAllMoney();
                break;
            case R.id.btnConfirm:
                onClickConfirm();
                break;
        }
    }

    @Override
    public void initView() {
        // setFlags replaces every paint flag with underline alone, so anti-aliasing is switched
        // back on right after.
        tvAllMoney.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAllMoney.getPaint().setAntiAlias(true);
        allMoney = getArguments().getDouble("money", 0);
        tvPreTax.setText(StringUtils.double2String(allMoney));
        initListener();
    }

    private void initListener() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Example: with allMoney 50.0, typing 60 replaces the text with "50.0". That
                    // setText fires afterTextChanged again, but 50.0 is not above 50.0, so it
                    // stops there.
                    if (!TextUtils.isEmpty(s.toString()) && Double.valueOf(s.toString()) > allMoney) {
                        etMoney.setText(String.valueOf(allMoney));
                    }
                } catch (NumberFormatException e) {
                    // Partial input such as "." or "-" is not a number yet; leave it as typed.
                }
            }
        });
    }

    private void onClickAllMoney() {
        // String.valueOf writes the double's full form, for example "50.0", or "1.0E7" for ten
        // million; both parse back with Double.valueOf.
        etMoney.setText(String.valueOf(allMoney));
    }

    private void onClickConfirm() {
        String money = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShortToast(getContext(), "请输入提现金额");
            return;
        }
        double amount;
        try {
            amount = Double.valueOf(money);
        } catch (NumberFormatException e) {
            ToastUtils.showShortToast(getContext(), "请输入正确的提现金额");
            return;
        }
        // Without a registered listener, a valid entry goes nowhere. The dialog stays open either
        // way.
        if (listener != null) {
            listener.onClickConfirm(amount);
        }
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public void setListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to receive the amount parsed in onClickConfirm.
     */
    public interface OnClickConfirmListener {
        void onClickConfirm(double money);
    }
}
