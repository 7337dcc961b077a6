/*
 * Connects OpenCardShareDialog to its inflated view. It assigns ivQRCode and routes clicks on the
 * WeChat, Moments and close views to onViewClicked, which switches on the clicked view's id;
 * unbind undoes all of it.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class OpenCardShareDialog_ViewBinding implements Unbinder {
  private OpenCardShareDialog target;

  private View viewWechat;
  private View viewFriends;
  private View viewClose;

  public OpenCardShareDialog_ViewBinding(final OpenCardShareDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field or method if the layout lacks that id.
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvWechat, "method 'onViewClicked'");
    viewWechat = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start two
    // share requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFriends, "method 'onViewClicked'");
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenCardShareDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;

    // Removing the listeners stops the views from calling back into the dialog after unbinding.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
