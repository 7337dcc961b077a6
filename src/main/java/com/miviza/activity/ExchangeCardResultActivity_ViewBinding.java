/*
 * Binds ExchangeCardResultActivity's ivResult and tvResult fields from the layout and routes
 * debounced clicks on btnFinish to its no-argument onViewClicked. unbind clears those fields and
 * the listener, and throws IllegalStateException if called a second time.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class ExchangeCardResultActivity_ViewBinding implements Unbinder {
    private ExchangeCardResultActivity target;

    private View btnFinishView;

    public ExchangeCardResultActivity_ViewBinding(ExchangeCardResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExchangeCardResultActivity_ViewBinding(final ExchangeCardResultActivity target, View source) {
        this.target = target;

        target.ivResult = Utils.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
        // btnFinish has no field on the activity; its view is kept here only so unbind can remove
        // the listener.
        View view = Utils.findRequiredView(source, R.id.btnFinish, "method 'onViewClicked'");
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no arguments, so the clicked view passed in is
                // ignored.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeCardResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivResult = null;
        target.tvResult = null;

        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
