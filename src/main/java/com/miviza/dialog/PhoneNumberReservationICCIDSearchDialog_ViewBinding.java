/*
 * Connects a PhoneNumberReservationICCIDSearchDialog to its view tree. The constructor fills
 * etICCID, btnSearch, rvList and ivBlack, and routes clicks on btnSearch and ivBlack to the single
 * onViewClicked, which must switch on the view id. Lookups run in the order written, so the first
 * missing or wrongly typed id throws and leaves every later field unset. unbind nulls the four
 * fields and removes both listeners.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of PhoneNumberReservationICCIDSearchDialog
 * (R.layout.dialog_iccid_search). Every id here must exist in the layout, because findRequiredView
 * throws when one is absent.
 */
public class PhoneNumberReservationICCIDSearchDialog_ViewBinding implements Unbinder {
  private PhoneNumberReservationICCIDSearchDialog target;

  private View btnSearchView;
  private View ivBlackView;

  public PhoneNumberReservationICCIDSearchDialog_ViewBinding(final PhoneNumberReservationICCIDSearchDialog target, View source) {
    this.target = target;

    View view;
    target.etICCID = Utils.findRequiredViewAsType(source, R.id.etICCID, "field 'etICCID'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    // castView checks that the view already found is a Button instead of looking it up a second
    // time.
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBlack, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneNumberReservationICCIDSearchDialog target = this.target;
    // Clearing target before the rest makes any second unbind throw instead of running the
    // clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etICCID = null;
    target.btnSearch = null;
    target.rvList = null;
    target.ivBlack = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
  }
}
