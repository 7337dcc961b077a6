/*
 * Collects a withdrawal amount plus a payee name, bank card number and bank details, then hands
 * them to the caller through OnClickConfirmListener. initView reads the balance from the "money"
 * argument. That balance is the ceiling that both the amount watcher and the all-money link write
 * into etMoney. The records link opens BankCardRecordDialog and copies a picked record into the
 * three payee fields. Confirm checks the fields in a fixed order and stops at the first failure
 * with a toast, so the listener only receives a parsed amount and non-empty, format-checked payee
 * data.
 */
package com.miviza.module.account.wallet.dialog;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miviza.R;
import com.miviza.base.BaseDialogFragment;
import com.miviza.dialog.BankCardRecordDialog;
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.UserDataManager;
import com.miviza.utils.VerifyUtils;

public class AgentWalletWithdrawCashDialog extends BaseDialogFragment {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etBankCardId)
    EditText etBankCardId;
    @BindView(R.id.etBankInfo)
    EditText etBankInfo;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvTimeHint)
    TextView tvTimeHint;
    @BindView(R.id.tvRecords)
    TextView tvRecords;
    /**
     * Balance read from the arguments in initView, or 0 when the "money" key is absent; it caps
     * what etMoney may hold.
     */
    private double allMoney;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_agent_wallet_withdraw_cash;
    }

    @OnClick({R.id.btnConfirm, R.id.ivClose, R.id.tvAllMoney,R.id.tvRecords})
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
            // The listener is attached right after show. The picked record's name, card number and
            // bank address overwrite whatever was typed in those three fields, and the amount is
            // left as it was.
            case R.id.tvRecords:
                BankCardRecordDialog dialog = new BankCardRecordDialog();
                dialog.show(getFragmentManager(), "BankCardRecordDialog");
                dialog.setListener(new BankCardRecordDialog.OnClickConfirmListener() {
                    @Override
                    public void onClickConfirm(String realName, String bankCardId, String bankAddress) {
                        etName.setText(realName);
                        etBankCardId.setText(bankCardId);
                        etBankInfo.setText(bankAddress);
                    }
                });
                break;
        }
    }

    @Override
    public void initView() {
        // The time hint is hidden only when the logged-in user's award type equals "A" exactly;
        // any other value, including null, shows it.
        tvTimeHint.setVisibility(TextUtils.equals("A", UserDataManager.getInstance().getLoginData().getAwardType()) ? View.GONE : View.VISIBLE);
        // setFlags replaces every existing paint flag, so anti-aliasing has to be turned back on
        // by the next line.
        tvAllMoney.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAllMoney.getPaint().setAntiAlias(true);//抗锯齿
        tvRecords.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvRecords.getPaint().setAntiAlias(true);//抗锯齿
        allMoney = getArguments().getDouble("money", 0);
        tvBalance.setText(StringUtils.double2String(allMoney));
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
        // String.valueOf on a double always keeps a decimal part, so a balance of 100 fills in
        // "100.0".
        etMoney.setText(String.valueOf(allMoney));
    }

    private void onClickConfirm() {
        // Each check returns right after its toast, so the user sees only the first problem. The
        // amount is parsed last, only after all payee fields pass.
        String money = etMoney.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String bankId = etBankCardId.getText().toString().trim();
        String bankInfo = etBankInfo.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShortToast(getContext(), "请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(getContext(), "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(bankId)) {
            ToastUtils.showShortToast(getContext(), "请输入银行卡号");
            return;
        }
        // The card number format is judged by VerifyUtils.isBankCardNumber, and only after the
        // empty check has passed.
        if (!VerifyUtils.isBankCardNumber(bankId)) {
            ToastUtils.showShortToast(getContext(), "请输入正确的银行卡号");
            return;
        }

        if (TextUtils.isEmpty(bankInfo)) {
            ToastUtils.showShortToast(getContext(), "请输入银行信息及开户行");
            return;
        }

        double amount;
        try {
            amount = Double.valueOf(money);
        } catch (NumberFormatException e) {
            ToastUtils.showShortToast(getContext(), "请输入正确的提现金额");
            return;
        }
        // Without a listener, confirm does nothing. This method never dismisses the dialog, even
        // when every check passes.
        if (listener != null) {
            listener.onClickConfirm(amount, name, bankId, bankInfo);
        }
    }

    public void setListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }

    private OnClickConfirmListener listener;

    public interface OnClickConfirmListener {
        public void onClickConfirm(double money, String name, String bankId, String bankInfo);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Both cancel hooks return false, and the only dismiss in this class is the close icon's
     * handler.
     */
    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isTouchCancel() {
        return false;
    }
}
