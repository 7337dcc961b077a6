/*
 * Wires IDCardReadDialog to its views: rvList, tvNoDevice and btnSearch are written into the
 * dialog's fields, and a tap on btnSearch calls onViewClicked. unbind nulls the three fields and
 * removes the single listener, and works only once.
 */
package com.miviza.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Binds the views and click handlers of IDCardReadDialog (R.layout.fragment_dialog_id_card_read).
 * Every id here must exist in the layout, because findRequiredView throws when one is absent.
 */
public class IDCardReadDialog_ViewBinding implements Unbinder {
  private IDCardReadDialog target;

  /**
   * Only btnSearch has a listener, so it is the one view kept for unbind.
   */
  private View btnSearchView;

  public IDCardReadDialog_ViewBinding(final IDCardReadDialog target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNoDevice = Utils.findRequiredViewAsType(source, R.id.tvNoDevice, "field 'tvNoDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here: with a single click source there is nothing to
        // tell apart, so p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IDCardReadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoDevice = null;
    target.btnSearch = null;

    // Removing the listener releases the anonymous class that holds the dialog.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
