/*
 * Binds the views of a PayOpenCardDialog to its fields and forwards taps on btnPay and ivClose to
 * its onViewClicked, following the ButterKnife Unbinder pattern. The constructor resolves each
 * required id in source and writes the view to the target. unbind reverses this exactly once,
 * nulling those fields and detaching both click listeners.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class PayOpenCardDialog_ViewBinding implements Unbinder
{
    private PayOpenCardDialog target;

    /**
     * These two views are kept only so that unbind can detach their click listeners.
     */
    private View view2131296382;
    private View view2131296645;

    public PayOpenCardDialog_ViewBinding(final PayOpenCardDialog target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when an id is missing from source or
        // has the wrong view type, so dialog_pay must define every id listed here.
        target.tvRegisterHint = Utils.findRequiredViewAsType(source, R.id.tvRegisterHint, "field 'tvRegisterHint'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rbAlipay, "field 'rbAlipay'", RadioButton.class);
        target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rbWechat, "field 'rbWechat'", RadioButton.class);
        target.rbReserve = Utils.findRequiredViewAsType(source, R.id.rbReserve, "field 'rbReserve'", RadioButton.class);
        target.rbORCode = Utils.findRequiredViewAsType(source, R.id.rbORCode, "field 'rbORCode'", RadioButton.class);
        target.rgPayMode = Utils.findRequiredViewAsType(source, R.id.rgPayMode, "field 'rgPayMode'", RadioGroup.class);
        target.tvPreemptionHint = Utils.findRequiredViewAsType(source, R.id.tvPreemptionHint, "field 'tvPreemptionHint'", TextView.class);
        // btnPay serves as both a field and a click source, so one lookup supplies the cast field
        // and the listener target.
        view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
        view2131296382 = view;
        // DebouncingOnClickListener drops taps that arrive before the main thread has handled the
        // previous tap, so a rapid double tap on btnPay starts only one payment.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // ivClose is not stored on the target; it is looked up only to receive the listener.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        PayOpenCardDialog target = this.target;
        // target is cleared on the first call, so calling unbind again throws instead of silently
        // succeeding.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRegisterHint = null;
        target.tvMoney = null;
        target.rbAlipay = null;
        target.rbWechat = null;
        target.rbReserve = null;
        target.rbORCode = null;
        target.rgPayMode = null;
        target.tvPreemptionHint = null;
        target.btnPay = null;

        // Detaching the listeners releases the anonymous classes that capture target, so the views
        // stop keeping the dialog reachable.
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
    }
}
