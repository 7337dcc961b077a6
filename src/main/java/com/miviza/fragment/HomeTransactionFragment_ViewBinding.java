/*
 * Connects HomeTransactionFragment to its inflated layout. The constructor looks up views by id,
 * assigns ten of them to the fragment's fields and gives eleven a click listener that forwards to
 * onViewClicked. unbind undoes both. An id handled in the fragment's click switch is only ever
 * reached if a listener is set here.
 */
package com.miviza.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class HomeTransactionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null in unbind, which is how a repeated unbind is detected.
   */
  private HomeTransactionFragment target;

  /**
   * Clickable views are kept here, including those with no field on the fragment, so unbind can
   * remove their listeners.
   */
  private View btnPayView;
  private View tvGoodNumberManagerView;
  private View tvRealNameView;
  private View tvImsiQueryView;
  private View tvChangeSimView;
  private View tvScheduleView;
  private View tvPackageChangeView;
  private View tvHistoricalInquiryView;
  private View tvShareView;
  private View tvPhoneNumberReservationView;
  private View flMarketingActivitiesView;

  public HomeTransactionFragment_ViewBinding(final HomeTransactionFragment target, View
      source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing from the
    // layout or the view has another type, so a layout that drops one of these ids fails at
    // binding time.
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rvRecharge, "field 'rvRecharge'", RecyclerView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.cbCustomMoney = Utils.findRequiredViewAsType(source, R.id.cbCustomMoney, "field 'cbCustomMoney'", CheckBox.class);
    target.llCustomMoneyParent = Utils.findRequiredViewAsType(source, R.id.llCustomMoneyParent, "field 'llCustomMoneyParent'", LinearLayout.class);
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.etRechargeMoney, "field 'etRechargeMoney'", EditText.class);
    // A view that has both a field and a click handler is looked up once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset is posted back on the
    // main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoodNumberManager, "field 'tvGoodNumberManager' and method 'onViewClicked'");
    target.tvGoodNumberManager = Utils.castView(view, R.id.tvGoodNumberManager, "field 'tvGoodNumberManager'", TextView.class);
    tvGoodNumberManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlSuperior = Utils.findRequiredViewAsType(source, R.id.tlSuperior, "field 'tlSuperior'", TableLayout.class);
    target.tlSubordinate = Utils.findRequiredViewAsType(source, R.id.tlSubordinate, "field 'tlSubordinate'", TableLayout.class);
    target.tvRedDotHint = Utils.findRequiredViewAsType(source, R.id.tvRedDotHint, "field 'tvRedDotHint'", TextView.class);
    // The remaining entries have no field on the fragment. Only the listener is set, and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvRealName, "method 'onViewClicked'");
    tvRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvImsiQuery, "method 'onViewClicked'");
    tvImsiQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeSim, "method 'onViewClicked'");
    tvChangeSimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSchedule, "method 'onViewClicked'");
    tvScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPackageChange, "method 'onViewClicked'");
    tvPackageChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHistoricalInquiry, "method 'onViewClicked'");
    tvHistoricalInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneNumberReservation, "method 'onViewClicked'");
    tvPhoneNumberReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMarketingActivities, "method 'onViewClicked'");
    flMarketingActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTransactionFragment target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds its views, and any use of these fields throws
    // NullPointerException.
    target.rvRecharge = null;
    target.etPhoneNumber = null;
    target.cbCustomMoney = null;
    target.llCustomMoneyParent = null;
    target.etRechargeMoney = null;
    target.btnPay = null;
    target.tvGoodNumberManager = null;
    target.tlSuperior = null;
    target.tlSubordinate = null;
    target.tvRedDotHint = null;

    // Listeners are removed so the views no longer reach back to the fragment through
    // onViewClicked.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    tvGoodNumberManagerView.setOnClickListener(null);
    tvGoodNumberManagerView = null;
    tvRealNameView.setOnClickListener(null);
    tvRealNameView = null;
    tvImsiQueryView.setOnClickListener(null);
    tvImsiQueryView = null;
    tvChangeSimView.setOnClickListener(null);
    tvChangeSimView = null;
    tvScheduleView.setOnClickListener(null);
    tvScheduleView = null;
    tvPackageChangeView.setOnClickListener(null);
    tvPackageChangeView = null;
    tvHistoricalInquiryView.setOnClickListener(null);
    tvHistoricalInquiryView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvPhoneNumberReservationView.setOnClickListener(null);
    tvPhoneNumberReservationView = null;
    flMarketingActivitiesView.setOnClickListener(null);
    flMarketingActivitiesView = null;
  }
}
