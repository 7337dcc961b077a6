/*
 * Connects the About screen's views to AboutActivity and routes their clicks back to it. The
 * constructor looks up each required view under a root view and stores the typed ones in the
 * activity's fields. It attaches a debouncing click listener to nine of them, and every listener
 * forwards to target.onViewClicked. Those nine views are also kept in private fields so that
 * unbind can detach their listeners and drop every reference, and unbind works only once per
 * binding.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to reject a second unbind.
   */
  private AboutActivity target;

  private View view7f09043d;

  private View view7f09043e;

  private View view7f09043f;

  private View view7f090440;

  private View view7f0903a5;

  private View view7f0903a4;

  private View view7f090493;

  private View view7f09049b;

  private View view7f09039c;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is captured final because each anonymous listener below calls back into it. The
   * lookups run in a fixed order, and Utils.findRequiredView throws as soon as any id is missing
   * from the source tree.
   */
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // tvVersion only gets a field and no listener, so it has no private view field and unbind only
    // nulls it.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // The description string names both the field and the click method, so a missing-view error
    // message states what needed this id.
    view = Utils.findRequiredView(source, R.id.tvProtocol1, "field 'tvProtocol1' and method 'onViewClicked'");
    target.tvProtocol1 = Utils.castView(view, R.id.tvProtocol1, "field 'tvProtocol1'", TextView.class);
    view7f09043d = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol2, "field 'tvProtocol2' and method 'onViewClicked'");
    target.tvProtocol2 = Utils.castView(view, R.id.tvProtocol2, "field 'tvProtocol2'", TextView.class);
    view7f09043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol3, "field 'tvProtocol3' and method 'onViewClicked'");
    target.tvProtocol3 = Utils.castView(view, R.id.tvProtocol3, "field 'tvProtocol3'", TextView.class);
    view7f09043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol4, "field 'tvProtocol4' and method 'onViewClicked'");
    target.tvProtocol4 = Utils.castView(view, R.id.tvProtocol4, "field 'tvProtocol4'", TextView.class);
    view7f090440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeMoney, "field 'tvChangeMoney' and method 'onViewClicked'");
    target.tvChangeMoney = Utils.castView(view, R.id.tvChangeMoney, "field 'tvChangeMoney'", TextView.class);
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeBaseUrl, "field 'tvChangeBaseUrl' and method 'onViewClicked'");
    target.tvChangeBaseUrl = Utils.castView(view, R.id.tvChangeBaseUrl, "field 'tvChangeBaseUrl'", TextView.class);
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUpload, tvVersionHistory and tvCall are bound for clicks only; the activity gets no field
    // for them, so onViewClicked must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tvUpload, "method 'onViewClicked'");
    view7f090493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVersionHistory, "method 'onViewClicked'");
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCall, "method 'onViewClicked'");
    view7f09039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-view work so that any later unbind call hits the guard above.
    this.target = null;

    // Only fields assigned in the constructor are nulled here; the three click-only views never
    // had activity fields.
    target.tvVersion = null;
    target.tvProtocol1 = null;
    target.tvProtocol2 = null;
    target.tvProtocol3 = null;
    target.tvProtocol4 = null;
    target.tvChangeMoney = null;
    target.tvChangeBaseUrl = null;

    // Removing the listener lets the view drop the anonymous listener, which holds a reference to
    // the activity.
    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
    view7f09043e.setOnClickListener(null);
    view7f09043e = null;
    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f090493.setOnClickListener(null);
    view7f090493 = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
  }
}
