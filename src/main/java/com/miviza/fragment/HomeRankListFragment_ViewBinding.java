/*
 * Binds the four view fields of HomeRankListFragment from an inflated view and clears them again
 * on unbind. The constructor looks up each view by id with a required type check, and unbind
 * resets the target and all four fields to null.
 */
package com.miviza.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miviza.R;

public class HomeRankListFragment_ViewBinding implements Unbinder {
    private HomeRankListFragment target;

    /**
     * findRequiredViewAsType fails if an id is missing from source or points to a view of another
     * type; the quoted field name is used in that error.
     */
    public HomeRankListFragment_ViewBinding(HomeRankListFragment target, View source) {
        this.target = target;

        target.tvUserRanklist = Utils.findRequiredViewAsType(source, R.id.tvUserRanklist, "field 'tvUserRanklist'", TextView.class);
        target.rvUserRanklist = Utils.findRequiredViewAsType(source, R.id.rvUserRanklist, "field 'rvUserRanklist'", RecyclerView.class);
        target.tvCostRanklist = Utils.findRequiredViewAsType(source, R.id.tvCostRanklist, "field 'tvCostRanklist'", TextView.class);
        target.rvCostRanklist = Utils.findRequiredViewAsType(source, R.id.rvCostRanklist, "field 'rvCostRanklist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeRankListFragment target = this.target;
        // A second call to unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so a later unbind sees null and
        // fails fast.
        this.target = null;

        target.tvUserRanklist = null;
        target.rvUserRanklist = null;
        target.tvCostRanklist = null;
        target.rvCostRanklist = null;
    }
}
