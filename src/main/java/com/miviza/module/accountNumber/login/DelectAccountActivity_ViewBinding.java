/*
 * Binds DelectAccountActivity's name and ID-card inputs to its fields and sends taps on btnSubmit
 * to onViewClicked, passing the tapped view. The constructor must run before the activity reads
 * etName or etIDCard. unbind clears both fields and detaches the click listener, and it throws if
 * called twice.
 */
package com.miviza.module.accountNumber.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of DelectAccountActivity (R.layout.activity_delect_account).
 * Every id here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class DelectAccountActivity_ViewBinding implements Unbinder {
  private DelectAccountActivity target;

  private View btnSubmitView;

  public DelectAccountActivity_ViewBinding(DelectAccountActivity target) {
    // Views are looked up from the decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public DelectAccountActivity_ViewBinding(final DelectAccountActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.etIDCard, "field 'etIDCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DelectAccountActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIDCard = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
