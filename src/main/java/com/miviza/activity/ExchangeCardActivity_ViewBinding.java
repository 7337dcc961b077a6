/*
 * Connects ExchangeCardActivity's bound fields and its onViewClicked handler to views found under
 * a root view, and undoes both in unbind. Views that are both fields and click targets are looked
 * up once, cast for the field, and given a listener. btnReadIDCard, btnSubmit and
 * llCustomerService only get listeners, since the activity has no fields for them. Every listener
 * forwards to the same onViewClicked, which switches on the view id. Each clickable view is also
 * kept in its own field here so unbind can detach its listener.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class ExchangeCardActivity_ViewBinding implements Unbinder {
  private ExchangeCardActivity target;

  /**
   * Each of these view fields holds one view that received a click listener, kept only so unbind
   * can remove that listener.
   */
  private View view2131297241;

  private View view2131296377;

  private View view2131296653;

  private View view2131296655;

  private View view2131296657;

  private View view2131296384;

  private View view2131296394;

  private View view2131296730;

  public ExchangeCardActivity_ViewBinding(ExchangeCardActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so this must
    // run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeCardActivity_ViewBinding(final ExchangeCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the field; a view of the wrong type fails
    // the same way inside the cast.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etICCID = Utils.findRequiredViewAsType(source, R.id.etICCID, "field 'etICCID'", EditText.class);
    // The description names both the field and the method, so a failure says which binding needed
    // the view.
    view = Utils.findRequiredView(source, R.id.tvICCIDSearch, "field 'tvICCIDSearch' and method 'onViewClicked'");
    target.tvICCIDSearch = Utils.castView(view, R.id.tvICCIDSearch, "field 'tvICCIDSearch'", TextView.class);
    view2131297241 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReadIDCard = Utils.findRequiredViewAsType(source, R.id.tvReadIDCard, "field 'tvReadIDCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnInputIDCard, "field 'btnInputIDCard' and method 'onViewClicked'");
    target.btnInputIDCard = Utils.castView(view, R.id.btnInputIDCard, "field 'btnInputIDCard'", TextView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCallRecords1 = Utils.findRequiredViewAsType(source, R.id.etCallRecords1, "field 'etCallRecords1'", EditText.class);
    target.etCallRecords2 = Utils.findRequiredViewAsType(source, R.id.etCallRecords2, "field 'etCallRecords2'", EditText.class);
    target.etCallRecords3 = Utils.findRequiredViewAsType(source, R.id.etCallRecords3, "field 'etCallRecords3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1' and method 'onViewClicked'");
    target.ivIDCardPhoto1 = Utils.castView(view, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1'", ImageView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto2, "field 'ivIDCardPhoto2' and method 'onViewClicked'");
    target.ivIDCardPhoto2 = Utils.castView(view, R.id.ivIDCardPhoto2, "field 'ivIDCardPhoto2'", ImageView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIDCardPhoto3, "field 'ivIDCardPhoto3' and method 'onViewClicked'");
    target.ivIDCardPhoto3 = Utils.castView(view, R.id.ivIDCardPhoto3, "field 'ivIDCardPhoto3'", ImageView.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are looked up only for their click listeners; the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.btnReadIDCard, "method 'onViewClicked'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCustomerService, "method 'onViewClicked'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCardActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // throws NullPointerException.
    target.etPhoneNumber = null;
    target.etICCID = null;
    target.tvICCIDSearch = null;
    target.tvReadIDCard = null;
    target.btnInputIDCard = null;
    target.etCallRecords1 = null;
    target.etCallRecords2 = null;
    target.etCallRecords3 = null;
    target.ivIDCardPhoto1 = null;
    target.ivIDCardPhoto2 = null;
    target.ivIDCardPhoto3 = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep the
    // activity reachable; the held references are then cleared as well.
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
  }
}
