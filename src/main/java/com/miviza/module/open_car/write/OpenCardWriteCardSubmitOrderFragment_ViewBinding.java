/*
 * Binds the views of OpenCardWriteCardSubmitOrderFragment by id into its fields, and routes clicks
 * on btnSubmit and tvProtocol to onViewClicked; unbind reverses all of it. Field names match their
 * ids except tvAllMoney, which is bound to tvAllPay, and tvNeedMoney, which is bound to tvNeedPay.
 */
package com.miviza.module.open_car.write;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class OpenCardWriteCardSubmitOrderFragment_ViewBinding implements Unbinder {
    private OpenCardWriteCardSubmitOrderFragment target;

    /**
     * The click targets are kept here so unbind can detach their listeners. tvProtocol has no
     * field in the fragment, so only this reference holds it.
     */
    private View btnSubmitView;
    private View tvProtocolView;

    public OpenCardWriteCardSubmitOrderFragment_ViewBinding(final OpenCardWriteCardSubmitOrderFragment target,
                                                            View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing or the view has another
        // type, so a layout change fails when the fragment is bound.
        target.tvPackageMoney = Utils.findRequiredViewAsType(source, R.id.tvPackageMoney, "field 'tvPackageMoney'", TextView.class);
        target.tvPrestoreMoney = Utils.findRequiredViewAsType(source, R.id.tvPrestoreMoney, "field 'tvPrestoreMoney'", TextView.class);
        target.tvPhoneNumberFee = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberFee, "field 'tvPhoneNumberFee'", TextView.class);
        target.tvPrepayMoney = Utils.findRequiredViewAsType(source, R.id.tvPrepayMoney, "field 'tvPrepayMoney'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllPay, "field 'tvAllMoney'", TextView.class);
        target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedMoney'", TextView.class);
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cbProtocol, "field 'cbProtocol'", CheckBox.class);
        target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tvPayHint, "field 'tvPayHint'", TextView.class);

        View view;
        // btnSubmit is both a field and a click target, so the view is looked up once, cast into
        // the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one is handled, which
        // limits repeated order submissions from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llPackageMoneyHighParent = Utils.findRequiredViewAsType(source, R.id.llPackageMoneyHighParent, "field 'llPackageMoneyHighParent'", LinearLayout.class);
        target.tvPackageHighMoney = Utils.findRequiredViewAsType(source, R.id.tvPackageHighMoney, "field 'tvPackageHighMoney'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onViewClicked'");
        tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so a second unbind throws while
        // this call can still null the fragment's view fields.
        OpenCardWriteCardSubmitOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPackageMoney = null;
        target.tvPrestoreMoney = null;
        target.tvPhoneNumberFee = null;
        target.tvPrepayMoney = null;
        target.tvAllMoney = null;
        target.tvNeedMoney = null;
        target.cbProtocol = null;
        target.tvPayHint = null;
        target.btnSubmit = null;

        target.llPackageMoneyHighParent = null;
        target.tvPackageHighMoney = null;

        // Listeners are removed and the view references dropped, so these views no longer call
        // into the fragment.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
    }
}
