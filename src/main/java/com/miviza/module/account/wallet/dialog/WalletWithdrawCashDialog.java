/*
 * Asks for a withdrawal amount capped at the balance passed in the "money" argument and returns
 * the parsed amount through OnClickConfirmListener. initView reads the balance, shows it in
 * tvPreTax and installs a watcher that rewrites etMoney whenever typed input exceeds it. The
 * all-money link fills in the full balance. Confirm parses the text and hands the number to the
 * listener; it does not close the dialog, which is left to the close icon or the caller.
 */
package com.miviza.module.account.wallet.dialog;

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

public class WalletWithdrawCashDialog extends BaseDialogFragment {

    @BindView(R.id.rbWechat)
    RadioButton rbWechat;
    @BindView(R.id.rbAlipay)
    RadioButton rbAlipay;
    @BindView(R.id.rgPayMode)
    RadioGroup rgPayMode;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvPreTax)
    TextView tvPreTax;
    /**
     * Ceiling for etMoney, or 0 when the argument is missing, in which case any positive entry is
     * clamped to "0.0".
     */
    private double allMoney;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_wallet_withdraw_cash;
    }

    @OnClick({R.id.btnConfirm, R.id.ivClose, R.id.tvAllMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm: {
                onClickConfirm();
                break;
            }
            case R.id.ivClose: {
                dismiss();
                break;
            }
            case R.id.tvAllMoney: {
                onClickAllMoney();
                break;
            }
        }
    }

    @Override
    public void initView() {
        // setFlags overwrites the paint flags, which is why anti-aliasing is re-enabled right
        // after.
        tvAllMoney.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAllMoney.getPaint().setAntiAlias(true);//抗锯齿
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
                if (!TextUtils.isEmpty(s.toString())) {
                    double input;
                    try {
                        input = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (input > allMoney) {
                        etMoney.setText(String.valueOf(allMoney));
                    }
                }

            }
        });
    }


    private void onClickAllMoney() {
        // Writes the raw double, such as "12.5" or "100.0", without passing it through
        // StringUtils.double2String as tvPreTax's text is.
        etMoney.setText(String.valueOf(allMoney));
    }

    private void onClickConfirm() {
        String money = etMoney.getText().toString().trim();

        // Only emptiness and the number format are checked; the upper bound comes from the
        // watcher. With no listener, confirm does nothing.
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
        if (listener != null) {
            listener.onClickConfirm(amount);
        }
    }

    public void setListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }

    private OnClickConfirmListener listener;


    /**
     * Receives only the parsed amount.
     */
    public interface OnClickConfirmListener {
        public void onClickConfirm(double money);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }
}
