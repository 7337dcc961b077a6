/*
 * Connects UserInfoActivity's annotated fields to views in its layout and sends clicks to its
 * onViewClicked. The constructor finds each required view by id, casts it, and assigns it to the
 * activity's field. Each of the five clickable views gets a debouncing listener that forwards to
 * onViewClicked. References to those five views are kept so unbind can detach their listeners.
 * unbind nulls every activity field and listener, and throws if it is called a second time.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove the click listeners, which hold the activity.
   */
  private View tvPhoneNumberView;
  private View tvParentPhoneNumberView;
  private View tvPayStateView;
  private View llBindAlipayView;
  private View llBindWechatView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvUsernameHint = Utils.findRequiredViewAsType(source, R.id.tvUsernameHint, "field 'tvUsernameHint'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvSiteHint = Utils.findRequiredViewAsType(source, R.id.tvSiteHint, "field 'tvSiteHint'", TextView.class);
    target.tvNameHint = Utils.findRequiredViewAsType(source, R.id.tvNameHint, "field 'tvNameHint'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tvSite, "field 'tvSite'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // tvPhoneNumber is both a field and a click target, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber' and method 'onViewClicked'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    tvPhoneNumberView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParentPhoneNumber = Utils.findRequiredViewAsType(source, R.id.llParentPhoneNumber, "field 'llParentPhoneNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvParentPhoneNumber, "field 'tvParentPhoneNumber' and method 'onViewClicked'");
    target.tvParentPhoneNumber = Utils.castView(view, R.id.tvParentPhoneNumber, "field 'tvParentPhoneNumber'", TextView.class);
    tvParentPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParentPhoneNumberHint = Utils.findRequiredViewAsType(source, R.id.tvParentPhoneNumberHint, "field 'tvParentPhoneNumberHint'", TextView.class);
    target.llBottomParent = Utils.findRequiredViewAsType(source, R.id.llBottomParent, "field 'llBottomParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPayState, "field 'tvPayState' and method 'onViewClicked'");
    target.tvPayState = Utils.castView(view, R.id.tvPayState, "field 'tvPayState'", TextView.class);
    tvPayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayStateHint = Utils.findRequiredViewAsType(source, R.id.ivPayStateHint, "field 'ivPayStateHint'", ImageView.class);
    target.tvAlipayBindStatus = Utils.findRequiredViewAsType(source, R.id.tvAlipayBindStatus, "field 'tvAlipayBindStatus'", TextView.class);
    target.tvWechatBindStatus = Utils.findRequiredViewAsType(source, R.id.tvWechatBindStatus, "field 'tvWechatBindStatus'", TextView.class);
    // llBindAlipay and llBindWechat are click targets only, so they get no field in the activity.
    view = Utils.findRequiredView(source, R.id.llBindAlipay, "method 'onViewClicked'");
    llBindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBindWechat, "method 'onViewClicked'");
    llBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsernameHint = null;
    target.tvUsername = null;
    target.tvSiteHint = null;
    target.tvNameHint = null;
    target.tvSite = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.llParentPhoneNumber = null;
    target.tvParentPhoneNumber = null;
    target.tvParentPhoneNumberHint = null;
    target.llBottomParent = null;
    target.tvPayState = null;
    target.ivPayStateHint = null;
    target.tvAlipayBindStatus = null;
    target.tvWechatBindStatus = null;

    // Clearing listeners stops the views from holding the activity after unbinding.
    tvPhoneNumberView.setOnClickListener(null);
    tvPhoneNumberView = null;
    tvParentPhoneNumberView.setOnClickListener(null);
    tvParentPhoneNumberView = null;
    tvPayStateView.setOnClickListener(null);
    tvPayStateView = null;
    llBindAlipayView.setOnClickListener(null);
    llBindAlipayView = null;
    llBindWechatView.setOnClickListener(null);
    llBindWechatView = null;
  }
}
