/*
 * Attaches ICCIDSearchDialogFragment to its views: ivBlack, etICCID, btnSearch and rvList are
 * written into the fragment's fields, and taps on ivBlack and btnSearch go to onViewClicked with
 * the tapped view. unbind clears those fields and listeners and may run only once.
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
 * Binds the views and click handlers of ICCIDSearchDialogFragment
 * (R.layout.fragment_iccid_search_dialog). Every id here must exist in the layout, because
 * findRequiredView throws when one is absent.
 */
public class ICCIDSearchDialogFragment_ViewBinding implements Unbinder {
  private ICCIDSearchDialogFragment target;

  private View ivBlackView;
  private View btnSearchView;

  public ICCIDSearchDialogFragment_ViewBinding(final ICCIDSearchDialogFragment target, View source) {
    this.target = target;

    View view;
    // ivBlack is both a field and a click source, so the view is found once, then cast and stored
    // in the field and kept in ivBlackView for unbind; the quoted text only feeds the error
    // message when the ID is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.ivBlack, "field 'ivBlack' and method 'onViewClicked'");
    target.ivBlack = Utils.castView(view, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etICCID and rvList get no listener, so unbind only nulls their fields.
    target.etICCID = Utils.findRequiredViewAsType(source, R.id.etICCID, "field 'etICCID'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ICCIDSearchDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.etICCID = null;
    target.btnSearch = null;
    target.rvList = null;

    // Clearing the listener lets go of the anonymous class, which holds the fragment as target.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
