/*
 * Connects SearchSelectCityActivity to its views: it looks up the search field and the city list,
 * stores them in the activity's fields, and sends taps on the cancel view to onViewClicked with
 * the tapped view. unbind later undoes each of these steps.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class SearchSelectCityActivity_ViewBinding implements Unbinder {
  private SearchSelectCityActivity target;

  private View tvCancelView;

  public SearchSelectCityActivity_ViewBinding(SearchSelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSelectCityActivity_ViewBinding(final SearchSelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rvCity, "field 'rvCity'", RecyclerView.class);
    // The cancel view is kept in tvCancelView only so that unbind can detach its listener. The
    // activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSelectCityActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvCity = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
