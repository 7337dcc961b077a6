/*
 * Connects BindAlipayActivity to its layout. The constructor fills the activity's two EditText
 * fields and sends debounced clicks on the submit button to onViewClicked(), and unbind() undoes
 * all of it. Each binding serves one activity: construct it once the content view is set, and call
 * unbind() at most once, because the cleared target makes a second call throw.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of BindAlipayActivity (R.layout.activity_bind_alipay). Every
 * id here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  /**
   * Kept only so unbind() can remove the listener, since the activity has no field for this
   * button.
   */
  private View btnSubmitView;

  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.etAlipay, "field 'etAlipay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etAlipay = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
