/*
 * Collects an agent wallet withdrawal. The balance passed in the arguments is shown and caps the
 * amount field. Bank details can be typed in or filled from a BankCardRecordDialog pick. Confirm
 * validates the fields and hands the parsed amount and details to the registered listener.
 * initView must run before any input is handled, because it loads allMoney, which both the amount
 * watcher and the all-money link read.
 */
package com.miviza.dialog;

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
import com.miviza.utils.StringUtils;
import com.miviza.utils.ToastUtils;
import com.miviza.utils.VerifyUtils;

//代理提现
public class AgentWalletWithdrawCashDialog extends BaseDialogFragment {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etBankCardId)
    EditText etBankCardId;
    @BindView(R.id.etBankInfo)
    EditText etBankInfo;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvRecords)
    TextView tvRecords;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;

    /**
     * Withdrawable balance, read once from the "money" argument. It is the upper bound for the
     * amount field and the value the all-money link fills in.
     */
    private double allMoney;
    /**
     * Receives a confirmed request; while it is null, a confirm that passes every check has no
     * visible effect.
     */
    private OnClickConfirmListener listener;

    @Override
    public Object getLayoutID() {
        return R.layout.dialog_agent_wallet_withdraw_cash;
    }

    @Override
    public void initView() {
        // setFlags replaces every paint flag with the underline flag, which drops anti-aliasing,
        // so the next line turns it back on; tvRecords repeats the same pair.
        tvAllMoney.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAllMoney.getPaint().setAntiAlias(true); //抗锯齿
        tvRecords.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRecords.getPaint().setAntiAlias(true); //抗锯齿

        // A missing "money" argument gives 0, which caps any typed amount at 0.0.
        allMoney = getArguments().getDouble("money", 0);
        tvBalance.setText(StringUtils.double2String(allMoney));

        initListener();
    }

    private void initListener(){
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Caps the typed amount at the balance: with allMoney 100, typing 150 replaces the
            // text with "100.0". That replacement fires this watcher again, but 100.0 is not
            // greater than 100, so it stops there. Text that does not parse, such as a lone ".",
            // is left as typed and is rejected only on confirm.
            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    double value;
                    try {
                        value = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if(value > allMoney){
                        etMoney.setText(String.valueOf(allMoney));
                    }
                }
            }
        });
    }

    @OnClick({R.id.ivClose, R.id.tvRecords, R.id.tvAllMoney, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvRecords:
                // The picked record fills name, card number and bank info only when that dialog
                // calls back, and this dialog stays open underneath it.
                BankCardRecordDialog dialog = new BankCardRecordDialog();
                dialog.show(getFragmentManager(), "BankCardRecordDialog");
                dialog.setListener(new BankCardRecordDialog.OnClickConfirmListener() {
                    @Override
                    public void onClickConfirm(String account, String number, String bank) {
                        etName.setText(account);
                        etBankCardId.setText(number);
                        etBankInfo.setText(bank);
                    }
                });
                break;
            case R.id.tvAllMoney:
                onClickAllMoney();
                break;
            case R.id.btnConfirm:
                onClickConfirm();
                break;
        }
    }

    private void onClickAllMoney() {
        // String.valueOf on the double gives text such as "250.0". The watcher leaves it alone
        // because it equals the balance rather than exceeding it.
        etMoney.setText(String.valueOf(allMoney));
    }

    /**
     * Checks run in this order: amount, name, card number, card format, bank info, amount format.
     * Only the first failure is toasted. The dialog stays open either way, so closing after
     * success is left to the listener.
     */
    private void onClickConfirm() {
        String money = etMoney.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String idNumber = etBankCardId.getText().toString().trim();
        String bankInfo = etBankInfo.getText().toString().trim();

        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShortToast(getContext(), "请输入提现金额");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(getContext(), "请输入姓名");
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showShortToast(getContext(), "请输入银行卡号");
        } else if(!VerifyUtils.isBankCardNumber(idNumber)) {
            ToastUtils.showShortToast(getContext(), "请输入正确的银行卡号");
        } else if (TextUtils.isEmpty(bankInfo)) {
            ToastUtils.showShortToast(getContext(), "请输入银行信息及开户行");
        } else {
            // The amount is parsed last, so a non-numeric amount is reported only after every
            // other field passes. It is not compared with the balance here; parseable values were
            // already capped by the watcher.
            double amount;
            try {
                amount = Double.valueOf(money);
            } catch (NumberFormatException e) {
                ToastUtils.showShortToast(getContext(), "请输入正确的提现金额");
                return;
            }
            if (listener != null) {
                listener.onClickConfirm(amount, name, idNumber, bankInfo);
            }
        }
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

    public void setListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnClickConfirmListener {
        void onClickConfirm(double money, String name, String idNumber, String bankInfo);
    }
}
