/*
 * Binds the dialog's list view and routes taps on the close and confirm views to
 * BankCardRecordDialog.onViewClicked. The taps go through debouncing listeners, which ignore rapid
 * repeat taps. The constructor does all the lookups, and unbind reverses them once.
 */
package com.miviza.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class BankCardRecordDialog_ViewBinding implements Unbinder {
    private BankCardRecordDialog target;

    private View ivClose;
    private View btnConfirm;

    public BankCardRecordDialog_ViewBinding(final BankCardRecordDialog target, View source) {
        this.target = target;

        // findRequired lookups throw if the layout lacks the id, so a missing view fails at bind
        // time rather than later.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        ivClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
        btnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final BankCardRecordDialog target = this.target;
        // unbind may run only once; a second call throws instead of touching cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;//这里将字段置为空释放内存中的字段

        // Removing the listeners drops the views' references to the dialog held in those
        // listeners.
        ivClose.setOnClickListener(null);
        ivClose = null;
        btnConfirm.setOnClickListener(null);
        btnConfirm = null;
    }
}
