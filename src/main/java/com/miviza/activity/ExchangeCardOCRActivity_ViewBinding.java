/*
 * Connects an ExchangeCardOCRActivity to its layout. The constructor looks up each required view
 * by id and stores typed references in the activity's fields. It also attaches a debouncing click
 * listener to seven views, and each listener forwards to the activity's onViewClicked(View). Those
 * seven views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind clears everything the constructor set, and a second call throws
 * IllegalStateException.
 */
package com.miviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class ExchangeCardOCRActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a repeated unbind call is
     * detected.
     */
    private ExchangeCardOCRActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. tvICCIDSearch,
     * btnSubmit and llCustomerService have no field on the activity, only a click handler.
     */
    private View tvICCIDSearchView;
    private View ivIDCardPhoto1View;
    private View ivIDCardPhoto2View;
    private View btnContrastView;
    private View ivIDCardPhoto3View;
    private View btnSubmitView;
    private View llCustomerServiceView;

    /**
     * Binds against the activity's window decor view, so every id below must be found somewhere in
     * the whole window hierarchy.
     */
    public ExchangeCardOCRActivity_ViewBinding(ExchangeCardOCRActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is missing from source. findRequiredViewAsType and
     * castView also throw if the view is not of the requested class. So a layout lacking any of
     * these views fails here rather than later with a null field. The quoted string passed with
     * each lookup only names the field or method in that error message.
     */
    public ExchangeCardOCRActivity_ViewBinding(final ExchangeCardOCRActivity target, View source) {
        this.target = target;

        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
        target.etICCID = Utils.findRequiredViewAsType(source, R.id.etICCID, "field 'etICCID'", EditText.class);
        // The ICCID search view gets no activity field. Like every click target here, it goes to
        // the shared onViewClicked(View), which receives the clicked view and has to tell the
        // sources apart by its id.
        View view = Utils.findRequiredView(source, R.id.tvICCIDSearch, "method 'onViewClicked'");
        tvICCIDSearchView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after one already handled,
        // so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // For a view that is both a field and a click target, it is looked up once as a plain
        // View. castView then checks its type and assigns it, and that same instance gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1' and method 'onViewClicked'");
        target.ivIDCardPhoto1 = Utils.castView(view, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1'", ImageView.class);
        ivIDCardPhoto1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up and type-checked in one step and get no listener.
        target.llOCRFrontParent = Utils.findRequiredViewAsType(source, R.id.llOCRFrontParent, "field 'llOCRFrontParent'", LinearLayout.class);
        target.tvOCRFrontResult = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontResult, "field 'tvOCRFrontResult'", TextView.class);
        target.tvOCRFrontName = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontName, "field 'tvOCRFrontName'", TextView.class);
        target.tvOCRFrontNumber = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontNumber, "field 'tvOCRFrontNumber'", TextView.class);
        target.tvOCRFrontSite = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontSite, "field 'tvOCRFrontSite'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivIDCardPhoto2, "field 'ivIDCardPhoto2' and method 'onViewClicked'");
        target.ivIDCardPhoto2 = Utils.castView(view, R.id.ivIDCardPhoto2, "field 'ivIDCardPhoto2'", ImageView.class);
        ivIDCardPhoto2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOCRBackParent = Utils.findRequiredViewAsType(source, R.id.llOCRBackParent, "field 'llOCRBackParent'", LinearLayout.class);
        target.tvOCRBackResult = Utils.findRequiredViewAsType(source, R.id.tvOCRBackResult, "field 'tvOCRBackResult'", TextView.class);
        target.tvOCRBackTerm = Utils.findRequiredViewAsType(source, R.id.tvOCRBackTerm, "field 'tvOCRBackTerm'", TextView.class);
        target.llContrastParent = Utils.findRequiredViewAsType(source, R.id.llContrastParent, "field 'llContrastParent'", LinearLayout.class);
        target.tvOCRHint1 = Utils.findRequiredViewAsType(source, R.id.tvOCRHint1, "field 'tvOCRHint1'", TextView.class);
        target.tvOCRHint2 = Utils.findRequiredViewAsType(source, R.id.tvOCRHint2, "field 'tvOCRHint2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnContrast, "field 'btnContrast' and method 'onViewClicked'");
        target.btnContrast = Utils.castView(view, R.id.btnContrast, "field 'btnContrast'", Button.class);
        btnContrastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tvHint1, "field 'tvHint1'", TextView.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivIDCardPhoto3, "field 'ivIDCardPhoto3' and method 'onViewClicked'");
        target.ivIDCardPhoto3 = Utils.castView(view, R.id.ivIDCardPhoto3, "field 'ivIDCardPhoto3'", ImageView.class);
        ivIDCardPhoto3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button and the customer service row are click targets only; the activity
        // holds no reference to them.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCustomerService, "method 'onViewClicked'");
        llCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and nulls target before clearing anything, so a second call sees null and throws
        // instead of working on fields that are already cleared.
        ExchangeCardOCRActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field the constructor assigned, so the activity keeps no view
        // references after unbinding.
        target.etPhoneNumber = null;
        target.etICCID = null;
        target.ivIDCardPhoto1 = null;
        target.llOCRFrontParent = null;
        target.tvOCRFrontResult = null;
        target.tvOCRFrontName = null;
        target.tvOCRFrontNumber = null;
        target.tvOCRFrontSite = null;
        target.ivIDCardPhoto2 = null;
        target.llOCRBackParent = null;
        target.tvOCRBackResult = null;
        target.tvOCRBackTerm = null;
        target.llContrastParent = null;
        target.tvOCRHint1 = null;
        target.tvOCRHint2 = null;
        target.btnContrast = null;
        target.tvHint1 = null;
        target.tvHint2 = null;
        target.ivIDCardPhoto3 = null;

        // Each anonymous listener captures target, so removing it breaks the link from the view
        // back to the activity; the stored view reference is then dropped as well.
        tvICCIDSearchView.setOnClickListener(null);
        tvICCIDSearchView = null;
        ivIDCardPhoto1View.setOnClickListener(null);
        ivIDCardPhoto1View = null;
        ivIDCardPhoto2View.setOnClickListener(null);
        ivIDCardPhoto2View = null;
        btnContrastView.setOnClickListener(null);
        btnContrastView = null;
        ivIDCardPhoto3View.setOnClickListener(null);
        ivIDCardPhoto3View = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        llCustomerServiceView.setOnClickListener(null);
        llCustomerServiceView = null;
    }
}
