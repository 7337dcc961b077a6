/*
 * Connects CreditsExchangeActivity to its layout. The advertising image is stored on the activity
 * and made clickable, forwarding debounced clicks to onViewClicked(), and the list is stored as
 * rvList. unbind() clears those fields and the listener, and may run only once per binding.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of CreditsExchangeActivity
 * (R.layout.activity_credits_exchange). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class CreditsExchangeActivity_ViewBinding implements Unbinder {
  private CreditsExchangeActivity target;

  private View ivAdvertisingView;

  public CreditsExchangeActivity_ViewBinding(CreditsExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditsExchangeActivity_ViewBinding(final CreditsExchangeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and the description names both
    // uses, so a missing view reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.ivAdvertising, "field 'ivAdvertising' and method 'onViewClicked'");
    // castView throws if the view with this id is not an ImageView.
    target.ivAdvertising = Utils.castView(view, R.id.ivAdvertising, "field 'ivAdvertising'", ImageView.class);
    ivAdvertisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditsExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvertising = null;
    target.rvList = null;

    ivAdvertisingView.setOnClickListener(null);
    ivAdvertisingView = null;
  }
}
