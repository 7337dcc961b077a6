/*
 * Binds the view fields of OpenCardNewActivity to the views in its layout and clears them again on
 * unbind. The constructor looks up each view by resource ID under a source view and assigns it
 * straight into the activity's fields, so those fields must not be private. unbind() nulls the
 * same fields so the views can be released, and it works only once per binding.
 */
package com.miviza.module.openCar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;

public class OpenCardNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets this to null so that a second call can be
   * detected.
   */
  private OpenCardNewActivity target;

  public OpenCardNewActivity_ViewBinding(OpenCardNewActivity target) {
    // Uses the window's decor view as the search root, so every ID below must exist somewhere in
    // the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  public OpenCardNewActivity_ViewBinding(OpenCardNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing under source or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.tvTimeHint1 = Utils.findRequiredViewAsType(source, R.id.tvTimeHint1, "field 'tvTimeHint1'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeHint2 = Utils.findRequiredViewAsType(source, R.id.tvTimeHint2, "field 'tvTimeHint2'", TextView.class);
    target.llTimeParent = Utils.findRequiredViewAsType(source, R.id.llTimeParent, "field 'llTimeParent'", LinearLayout.class);
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.ivStep1, "field 'ivStep1'", ImageView.class);
    // The vStep fields are typed as plain View, so no type check is made for them.
    target.vStep1 = Utils.findRequiredView(source, R.id.vStep1, "field 'vStep1'");
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.ivStep2, "field 'ivStep2'", ImageView.class);
    target.vStep2 = Utils.findRequiredView(source, R.id.vStep2, "field 'vStep2'");
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.ivStep3, "field 'ivStep3'", ImageView.class);
    target.vStep3 = Utils.findRequiredView(source, R.id.vStep3, "field 'vStep3'");
    target.ivStep4 = Utils.findRequiredViewAsType(source, R.id.ivStep4, "field 'ivStep4'", ImageView.class);
    target.vStep4 = Utils.findRequiredView(source, R.id.vStep4, "field 'vStep4'");
    target.ivStep5 = Utils.findRequiredViewAsType(source, R.id.ivStep5, "field 'ivStep5'", ImageView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tvStep2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tvStep3, "field 'tvStep3'", TextView.class);
    target.tvStep4 = Utils.findRequiredViewAsType(source, R.id.tvStep4, "field 'tvStep4'", TextView.class);
    target.tvStep5 = Utils.findRequiredViewAsType(source, R.id.tvStep5, "field 'tvStep5'", TextView.class);
    target.clStepParent = Utils.findRequiredViewAsType(source, R.id.clStepParent, "field 'clStepParent'", ConstraintLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rlGroup, "field 'rlGroup'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Keeps the reference in a local before clearing the field, so the nulling below still reaches
    // the activity.
    OpenCardNewActivity target = this.target;
    // A second unbind() finds null here and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any use of these fields after this point sees null, so they must not be touched once the
    // activity has unbound.
    target.tvTimeHint1 = null;
    target.tvTime = null;
    target.tvTimeHint2 = null;
    target.llTimeParent = null;
    target.ivStep1 = null;
    target.vStep1 = null;
    target.ivStep2 = null;
    target.vStep2 = null;
    target.ivStep3 = null;
    target.vStep3 = null;
    target.ivStep4 = null;
    target.vStep4 = null;
    target.ivStep5 = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvStep4 = null;
    target.tvStep5 = null;
    target.clStepParent = null;
    target.rlGroup = null;
  }
}
