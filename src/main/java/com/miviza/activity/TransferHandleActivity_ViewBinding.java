/*
 * Binds TransferHandleActivity's view fields and its onViewClicked handler to views found by id in
 * a root view, and undoes that binding in unbind. The activity's fields stay null until the
 * constructor runs and become null again after unbind.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class TransferHandleActivity_ViewBinding implements Unbinder {
  private TransferHandleActivity target;

  private View tvQueryView;
  private View btnSubmitView;

  public TransferHandleActivity_ViewBinding(TransferHandleActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransferHandleActivity_ViewBinding(final TransferHandleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.rvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rvPhoneNumber, "field 'rvPhoneNumber'", RecyclerView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.rvBusinessHall = Utils.findRequiredViewAsType(source, R.id.rvBusinessHall, "field 'rvBusinessHall'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvQuery, "method 'onViewClicked'");
    tvQueryView = view;
    // Both buttons route to onViewClicked, which switches on the view id; the debouncing listener
    // drops repeated clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransferHandleActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.rvPhoneNumber = null;
    target.etPhoneNumber = null;
    target.rvBusinessHall = null;

    // Removing the click listeners drops their reference to the activity along with the stored
    // views.
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
