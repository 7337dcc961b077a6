/*
 * Connects a ShareDialog to its view tree. The constructor stores ivQRCode on the dialog and
 * attaches a debounced listener to tvWechat, tvQQ, tvFriends, tvCopy and btnClose in that order.
 * The dialog has no fields for the five click views, so this binder keeps them itself only so that
 * unbind can reach them. After unbind, ivQRCode is null and none of the five views calls back into
 * the dialog.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the QR image view and five click targets. All five route to one onViewClicked, which
 * switches on the view id.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View tvWechatView;

  private View tvQQView;

  private View tvFriendsView;

  private View tvCopyView;

  private View btnCloseView;

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, throws here.
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    // A missing tvWechat id throws here with a message naming onViewClicked, since the view is
    // needed only for its click.
    view = Utils.findRequiredView(source, R.id.tvWechat, "method 'onViewClicked'");
    tvWechatView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // double tap within that window runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQQ, "method 'onViewClicked'");
    tvQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFriends, "method 'onViewClicked'");
    tvFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the method clear the field first and still reach the
    // dialog's fields below.
    ShareDialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;

    // Each listener is removed so no view keeps a reference to the fragment.
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvQQView.setOnClickListener(null);
    tvQQView = null;
    tvFriendsView.setOnClickListener(null);
    tvFriendsView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
