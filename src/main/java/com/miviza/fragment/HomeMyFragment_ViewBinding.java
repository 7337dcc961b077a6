/*
 * Connects HomeMyFragment to its inflated layout: the constructor finds each view by id, stores it
 * in the fragment's field, and attaches a click listener that forwards to onViewClicked. Seventeen
 * clickable views are also kept in this object's own fields so unbind can detach their listeners
 * later. unbind reverses the work exactly once: it releases the fragment, nulls each bound field
 * and removes each listener. Between the constructor and unbind the fragment's bound fields are
 * non-null, and after unbind any code that reads them will throw NullPointerException.
 */
package com.miviza.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance serves one bind of one fragment view; it cannot be reused after unbind.
 */
public class HomeMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  private HomeMyFragment target;

  /**
   * Each such field keeps a view that got a click listener, so unbind can call
   * setOnClickListener(null) on it; their names are used as they stand.
   */
  private View view7f090198;

  private View view7f0903eb;

  private View view7f0903f6;

  private View view7f09007d;

  private View view7f0901d2;

  private View view7f0901ef;

  private View view7f090394;

  private View view7f0903fb;

  private View view7f09043a;

  private View view7f0903c1;

  private View view7f0902bb;

  private View view7f090391;

  private View view7f090392;

  private View view7f0903d0;

  private View view7f090469;

  private View view7f0903c9;

  private View view7f09037f;

  /**
   * source must be the inflated layout root; any required lookup throws if the id is missing from
   * it or the view is not of the expected class.
   */
  public HomeMyFragment_ViewBinding(HomeMyFragment target, View source) {
    this.target = target;

    View view;
    // Views that are only read or shown, not clicked, are looked up and cast in one step and never
    // kept in this object.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // The text names both the field and the method so a failed lookup reports every user of this
    // id.
    view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    view7f090198 = view;
    // ButterKnife's DebouncingOnClickListener drops a click while an earlier debounced click is
    // still pending, so rapid taps on any bound views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view7f0903eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvPhoneNumber is only written by initLoginView, so it gets a field and no listener.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOutLogin, "field 'btnOutLogin' and method 'onViewClicked'");
    target.btnOutLogin = Utils.castView(view, R.id.btnOutLogin, "field 'btnOutLogin'", Button.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAgency is bound as a field only; llAgency below is the clickable row that holds it.
    target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tvAgency, "field 'tvAgency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAgency, "field 'llAgency' and method 'onViewClicked'");
    target.llAgency = Utils.castView(view, R.id.llAgency, "field 'llAgency'", LinearLayout.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvRecommendCode is display-only; taps go to llRecommendCode, bound next.
    target.tvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tvRecommendCode, "field 'tvRecommendCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRecommendCode, "field 'llRecommendCode' and method 'onViewClicked'");
    target.llRecommendCode = Utils.castView(view, R.id.llRecommendCode, "field 'llRecommendCode'", LinearLayout.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAwardRegulation, "field 'tvAwardRegulation' and method 'onViewClicked'");
    target.tvAwardRegulation = Utils.castView(view, R.id.tvAwardRegulation, "field 'tvAwardRegulation'", TextView.class);
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNews, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tvNews, "field 'tvNews'", TextView.class);
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProfessionalWorkRegulation, "field 'tvProfessionalWorkRegulation' and method 'onViewClicked'");
    target.tvProfessionalWorkRegulation = Utils.castView(view, R.id.tvProfessionalWorkRegulation, "field 'tvProfessionalWorkRegulation'", TextView.class);
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEquipmentBind, "field 'tvEquipmentBind' and method 'onViewClicked'");
    target.tvEquipmentBind = Utils.castView(view, R.id.tvEquipmentBind, "field 'tvEquipmentBind'", TextView.class);
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlMessage has both a field and a listener, so it is stored twice: in the fragment and here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rlMessage, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rlMessage, "field 'rlMessage'", RelativeLayout.class);
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.vMessageRedDot = Utils.findRequiredView(source, R.id.vMessageRedDot, "field 'vMessageRedDot'");
    // From here on, views have a listener but no fragment field; this object's fields are the only
    // references kept to them.
    view = Utils.findRequiredView(source, R.id.tvAnnouncement1, "method 'onViewClicked'");
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAnnouncement2, "method 'onViewClicked'");
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelpCenter, "method 'onViewClicked'");
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedback, "method 'onViewClicked'");
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAboutMe is the last of the seventeen listeners, matching the ids listed in the fragment's
    // @OnClick.
    view = Utils.findRequiredView(source, R.id.tvAboutMe, "method 'onViewClicked'");
    view7f09037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run while the views still exist, since each listener is removed through the stored view
   * reference.
   */
  @Override
  public void unbind() {
    HomeMyFragment target = this.target;
    // A second call finds target already null and throws, so the caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer holds the fragment.
    this.target = null;

    // After these resets, lifecycle code in the fragment that touches bound fields would throw;
    // toolbar is not among them.
    target.llParent = null;
    target.ivIcon = null;
    target.tvLogin = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.btnOutLogin = null;
    target.tvAgency = null;
    target.llAgency = null;
    target.tvRecommendCode = null;
    target.llRecommendCode = null;
    target.tvAwardRegulation = null;
    target.tvNews = null;
    target.tvProfessionalWorkRegulation = null;
    target.tvEquipmentBind = null;
    target.rlMessage = null;
    target.vMessageRedDot = null;

    // Removing each listener releases the anonymous listener, which holds target, from the view.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    // The last reset leaves every field here null, matching the cleared target check above.
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
  }
}
