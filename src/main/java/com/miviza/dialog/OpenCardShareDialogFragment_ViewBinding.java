/*
 * Connects OpenCardShareDialogFragment to its layout. It finds ivQRCode and wires the WeChat,
 * Moments and close views to the fragment's onViewClicked through debouncing listeners. Each
 * clickable view is kept in a field so that unbind can detach its listener. unbind clears the
 * fragment's field and these listeners, and it may run only once.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class OpenCardShareDialogFragment_ViewBinding implements Unbinder {
  private OpenCardShareDialogFragment target;

  private View view7f090321;

  private View view7f09026b;

  private View view7f090039;

  @UiThread
  public OpenCardShareDialogFragment_ViewBinding(final OpenCardShareDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvWechat, "method 'onViewClicked'");
    view7f090321 = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap does not start two
    // fetches and two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFriends, "method 'onViewClicked'");
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    view7f090039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCardShareDialogFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f090039.setOnClickListener(null);
    view7f090039 = null;
  }
}
