/*
 * Looks up the three type radio buttons and the two inputs of the feedback form, and routes a
 * debounced click on btnSubmit to onViewClicked(View). unbind nulls those five fields and removes
 * the submit listener.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The content view has to be set before this runs, because the lookup searches the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.rbFunction = Utils.findRequiredViewAsType(source, R.id.rbFunction, "field 'rbFunction'", RadioButton.class);
    target.rbProblem = Utils.findRequiredViewAsType(source, R.id.rbProblem, "field 'rbProblem'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // btnSubmit is bound for its click only and has no activity field, so it is kept here just so
    // its listener can be removed.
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
    FeedbackActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbFunction = null;
    target.rbProblem = null;
    target.rbOther = null;
    target.etContent = null;
    target.etPhone = null;

    // Removing the listener drops the reference the anonymous class holds to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
