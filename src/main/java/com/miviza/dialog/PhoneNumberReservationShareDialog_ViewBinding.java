/*
 * Wires PhoneNumberReservationShareDialog's views. It fills ivQRCode and routes clicks on tvWechat
 * and btnClose to the dialog's onViewClicked. It keeps both clicked views so that unbind can
 * detach their listeners. The constructor does all binding, and unbind clears everything and may
 * run only once.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class PhoneNumberReservationShareDialog_ViewBinding implements Unbinder {
    private PhoneNumberReservationShareDialog target;

    /**
     * The tvWechat view, kept so that unbind can remove its click listener.
     */
    private View view2131297442;

    /**
     * The btnClose view, kept for the same reason.
     */
    private View view2131296369;

    public PhoneNumberReservationShareDialog_ViewBinding(final PhoneNumberReservationShareDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no ivQRCode of type ImageView, naming the field in the message.
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvWechat, "method 'onViewClicked'");
        view2131297442 = view;
        // Debounces repeated clicks before forwarding them to the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneNumberReservationShareDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQRCode = null;

        view2131297442.setOnClickListener(null);
        view2131297442 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
    }
}
