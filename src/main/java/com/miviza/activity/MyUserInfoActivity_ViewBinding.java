/*
 * Connects MyUserInfoActivity to its layout, with no click handling. The constructor stores the
 * list and the two text views on the activity, and unbind() sets them back to null. Because only
 * fields are bound, nothing beyond the target has to be kept for unbinding.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views of MyUserInfoActivity (R.layout.activity_my_user_info). Every id here must exist
 * in the layout, because findRequiredView throws when one is absent.
 */
public class MyUserInfoActivity_ViewBinding implements Unbinder {
  private MyUserInfoActivity target;

  public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target, View source) {
    this.target = target;

    // Each description string is what the thrown message names when the id is missing or the view
    // has another type.
    target.rvUserListInfo = Utils.findRequiredViewAsType(source, R.id.rvUserListInfo, "field 'rvUserListInfo'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MyUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserListInfo = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
  }
}
