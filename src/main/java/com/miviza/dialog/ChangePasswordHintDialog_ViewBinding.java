/*
 * Attaches debouncing click listeners to the cancel and confirm buttons and sends both to
 * ChangePasswordHintDialog.onClick, which tells them apart by view id. This dialog binds no
 * fields, so unbind only clears the listeners and the stored views.
 */
package com.miviza.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class ChangePasswordHintDialog_ViewBinding implements Unbinder {
    private ChangePasswordHintDialog target;

    private View btnCancel;
    private View btnConfirm;

    public ChangePasswordHintDialog_ViewBinding(final ChangePasswordHintDialog target, View source) {
        this.target = target;

        View view;
        // The description string names the target method in the error thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
        btnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
        btnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second unbind, which would otherwise dereference views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnCancel.setOnClickListener(null);
        btnCancel = null;
        btnConfirm.setOnClickListener(null);
        btnConfirm = null;
    }
}
