/*
 * Connects HomeFragment to its inflated layout, ButterKnife style. It fills the fragment's view
 * fields and routes clicks from seven views to onViewClicked through debouncing listeners. The
 * constructor must run against the layout root before any of those fields are used. unbind undoes
 * everything, and a second call throws.
 */
package com.miviza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These click views are held separately so unbind can detach their listeners. That includes
   * tvPrefecture, tvBeautiful and tvChange, which have no field on the fragment.
   */
  private View viewPrefecture;

  private View viewDevelopBusinessHall;

  private View viewChange;

  private View viewMore;

  private View viewDevelopUser;

  private View viewWarningUser;

  private View viewBeautiful;

  /**
   * findRequiredView throws with the quoted description if an id is missing from the layout, and
   * castView throws if the view is not the expected type. A layout that drifts from these ids
   * therefore fails at bind time, not at first use.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llSuperior = Utils.findRequiredViewAsType(source, R.id.llSuperior, "field 'llSuperior'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDevelopBusinessHall, "field 'tvDevelopBusinessHall' and method 'onViewClicked'");
    target.tvDevelopBusinessHall = Utils.castView(view, R.id.tvDevelopBusinessHall, "field 'tvDevelopBusinessHall'", TextView.class);
    viewDevelopBusinessHall = view;
    // ButterKnife's debouncing listener guards against rapid repeated taps before handing the
    // click to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDevelopUser, "field 'tvDevelopUser' and method 'onViewClicked'");
    target.tvDevelopUser = Utils.castView(view, R.id.tvDevelopUser, "field 'tvDevelopUser'", TextView.class);
    viewDevelopUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWarningUser, "field 'tvWarningUser' and method 'onViewClicked'");
    target.tvWarningUser = Utils.castView(view, R.id.tvWarningUser, "field 'tvWarningUser'", TextView.class);
    viewWarningUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rvMessageList, "field 'rvMessageList'", RecyclerView.class);
    target.llSubordinate = Utils.findRequiredViewAsType(source, R.id.llSubordinate, "field 'llSubordinate'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRecommendPhoneNumberList = Utils.findRequiredViewAsType(source, R.id.rvRecommendPhoneNumberList, "field 'rvRecommendPhoneNumberList'", RecyclerView.class);
    // Bound for its click only; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tvPrefecture, "method 'onViewClicked'");
    viewPrefecture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBeautiful, "method 'onViewClicked'");
    viewBeautiful = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChange, "method 'onViewClicked'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target doubles as the "still bound" marker, so a second unbind is rejected instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every fragment view field is null, which is what the banner null check in
    // setBanner relies on for late responses.
    target.tvTitle = null;
    target.banner = null;
    target.llSuperior = null;
    target.tvDevelopBusinessHall = null;
    target.tvDevelopUser = null;
    target.tvWarningUser = null;
    target.rvMessageList = null;
    target.llSubordinate = null;
    target.etSearch = null;
    target.tvMore = null;
    target.rvRecommendPhoneNumberList = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through the
    // click callbacks.
    viewDevelopBusinessHall.setOnClickListener(null);
    viewDevelopBusinessHall = null;
    viewDevelopUser.setOnClickListener(null);
    viewDevelopUser = null;
    viewWarningUser.setOnClickListener(null);
    viewWarningUser = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewPrefecture.setOnClickListener(null);
    viewPrefecture = null;
    viewBeautiful.setOnClickListener(null);
    viewBeautiful = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}
