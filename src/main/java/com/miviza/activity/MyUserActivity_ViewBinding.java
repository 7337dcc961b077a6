/*
 * Connects MyUserActivity to its layout. The phone-number field and the user list are stored on
 * the activity, and debounced clicks on the search view call onViewClicked() with no arguments.
 * unbind() reverses both steps, once.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of MyUserActivity (R.layout.activity_my_user). Every id here
 * must exist in the layout, because findRequiredView throws when one is absent.
 */
public class MyUserActivity_ViewBinding implements Unbinder {
  private MyUserActivity target;

  private View tvSearchView;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view is set,
   * when the layout's views are in the window.
   */
  public MyUserActivity_ViewBinding(MyUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyUserActivity_ViewBinding(final MyUserActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.rvUserList = null;

    // Removing the listener drops the reference that the anonymous listener holds to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
