/*
 * Connects the HomeSearchActivity screen's widgets to its fields and sends clicks on six views to
 * its single onViewClicked method, following ButterKnife's Unbinder contract. The constructor
 * looks up each required view under a source view and casts it into the activity's fields. For
 * each of the six clickable views it keeps its own reference, so the listener can be removed
 * later. unbind may run only once after construction: it clears the activity's twelve view fields,
 * detaches the six listeners and drops its own references, and a second call throws.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private HomeSearchActivity target;

    /**
     * Each of these six fields keeps one clicked view so unbind can remove its listener; tvCancel,
     * btnReset and btnConfirm have no activity field, so these fields are their only reference
     * here.
     */
    private View view2131296892;

    private View view2131296382;

    private View view2131296884;

    private View view2131296338;

    private View view2131296314;

    private View view2131296312;

    /**
     * Binding against the window's decor view means the activity's content must already be
     * inflated, or the required lookups below fail.
     */
    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is absent from source
        // or the view is not of the given class.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // For views that are both a field and a click target, the view is looked up once, then
        // cast into the field and given a listener, so both uses share one instance.
        view = Utils.findRequiredView(source, R.id.tvSelectNumberGuide, "field 'tvSelectNumberGuide' and method 'onViewClicked'");
        target.tvSelectNumberGuide = Utils.castView(view, R.id.tvSelectNumberGuide, "field 'tvSelectNumberGuide'", TextView.class);
        view2131296892 = view;
        // The debouncing listener ignores a click that comes before the previous debounced click
        // has been released on the main thread, so a quick double tap reaches onViewClicked once.
        // Every listener here calls the same method, which must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
        target.llTypeSelect = Utils.findRequiredViewAsType(source, R.id.llTypeSelect, "field 'llTypeSelect'", LinearLayout.class);
        target.rvTypeSelect = Utils.findRequiredViewAsType(source, R.id.rvTypeSelect, "field 'rvTypeSelect'", RecyclerView.class);
        target.llTypeSelectDetailsParent = Utils.findRequiredViewAsType(source, R.id.llTypeSelectDetailsParent, "field 'llTypeSelectDetailsParent'", LinearLayout.class);
        target.tvTypeSelecDetails = Utils.findRequiredViewAsType(source, R.id.tvTypeSelecDetails, "field 'tvTypeSelecDetails'", TextView.class);
        target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rvMoney, "field 'rvMoney'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cbNationwide, "field 'cbNationwide' and method 'onViewClicked'");
        target.cbNationwide = Utils.castView(view, R.id.cbNationwide, "field 'cbNationwide'", CheckBox.class);
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPhoneNumberRange = Utils.findRequiredViewAsType(source, R.id.llPhoneNumberRange, "field 'llPhoneNumberRange'", LinearLayout.class);
        // Field and id names differ here: rvRange is bound from rvPhoneNumberRange.
        target.rvRange = Utils.findRequiredViewAsType(source, R.id.rvPhoneNumberRange, "field 'rvRange'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvSelectCity, "field 'tvSelectCity' and method 'onViewClicked'");
        target.tvSelectCity = Utils.castView(view, R.id.tvSelectCity, "field 'tvSelectCity'", TextView.class);
        view2131296884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These last three views are bound only for clicks, so no cast or activity field is
        // involved.
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
        view2131296314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
        view2131296312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target into a local lets the fields be cleared after this.target is already
        // null; the null check makes a second unbind throw instead of touching released views.
        HomeSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released even if the activity object
        // outlives its layout.
        target.etSearch = null;
        target.tvSelectNumberGuide = null;
        target.rvType = null;
        target.llTypeSelect = null;
        target.rvTypeSelect = null;
        target.llTypeSelectDetailsParent = null;
        target.tvTypeSelecDetails = null;
        target.rvMoney = null;
        target.cbNationwide = null;
        target.llPhoneNumberRange = null;
        target.rvRange = null;
        target.tvSelectCity = null;

        // Listeners are removed because each anonymous listener holds the target activity.
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
        view2131296884.setOnClickListener(null);
        view2131296884 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296314.setOnClickListener(null);
        view2131296314 = null;
        view2131296312.setOnClickListener(null);
        view2131296312 = null;
    }
}
