/*
 * Shows a read-only summary of a withdrawal: amounts, taxable figures, the final amount and a
 * count. It reports the confirm tap to the caller. showDialog packs six strings into the
 * arguments, shows the dialog and attaches the listener. initView reads them back and prints them
 * through the view binding inflated in getLayoutID, adding a currency sign or a count suffix. The
 * listener receives the dialog itself, since confirming does not dismiss it.
 */
package com.miviza.module.account.wallet.dialog;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.miviza.base.BaseDialogFragment;
import com.miviza.databinding.DialogWalletWithdrawCashHintBinding;

public class WalletWithdrawCashHintDialog extends BaseDialogFragment {


    /**
     * Set in getLayoutID and read in initView, so initView depends on getLayoutID having run
     * first.
     */
    private DialogWalletWithdrawCashHintBinding binding;

    @Override
    public Object getLayoutID() {
        // Returns the inflated root view instead of a layout resource id, which the Object return
        // type allows.
        binding = DialogWalletWithdrawCashHintBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * Values are displayed verbatim with no number formatting, so any rounding has to happen
     * before this call.
     */
    public static WalletWithdrawCashHintDialog showDialog(FragmentManager fm, String thisAmount,
                                                          String addAmount, String addTaxable,
                                                          String thisTaxable, String realAmount,
                                                          String count,
                                                          OnClickConfirmListener listener) {
        WalletWithdrawCashHintDialog dialog = new WalletWithdrawCashHintDialog();
        Bundle bundle = new Bundle();
        bundle.putString("thisAmount", thisAmount);
        bundle.putString("addAmount", addAmount);
        bundle.putString("addTaxable", addTaxable);
        bundle.putString("thisTaxable", thisTaxable);
        bundle.putString("realAmount", realAmount);
        bundle.putString("count", count);
        dialog.setArguments(bundle);
        dialog.show(fm, "WalletWithdrawCashDialog");
        dialog.setListener(listener);
        return dialog;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Without arguments, initView returns before any text or click handler is set.
        if (arguments == null) {
            return;
        }
        // Bundle.getString falls back to "0" both when a key is missing and when null was stored,
        // so a null count shows as "0次".
        String thisAmount = arguments.getString("thisAmount", "0");
        String addAmount = arguments.getString("addAmount", "0");
        String addTaxable = arguments.getString("addTaxable", "0");
        String thisTaxable = arguments.getString("thisTaxable", "0");
        String realAmount = arguments.getString("realAmount", "0");
        String count = arguments.getString("count", "0");
        binding.tvCount.setText(count + "次");
        binding.tvThisAmount.setText("￥" + thisAmount);
        binding.tvAddAmount.setText("￥" + addAmount);
        binding.tvAddTaxable.setText("￥" + addTaxable);
        binding.tvThisTaxable.setText("￥" + thisTaxable);
        binding.tvRealAmount.setText("￥" + realAmount);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> onClickConfirm());
    }

    /**
     * The dialog stays open after confirm; the listener gets this instance so it can dismiss it
     * when ready.
     */
    private void onClickConfirm() {
        if (listener != null) {
            listener.onClickConfirm(this);
        }
    }

    public void setListener(OnClickConfirmListener listener) {
        this.listener = listener;
    }

    private OnClickConfirmListener listener;


    public interface OnClickConfirmListener {
        void onClickConfirm(WalletWithdrawCashHintDialog dialog);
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
