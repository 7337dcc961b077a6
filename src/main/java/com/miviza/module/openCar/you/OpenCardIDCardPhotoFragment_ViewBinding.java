/*
 * Binds the ID-card photo fragment's view fields to views found by resource id under the given
 * root view. It also routes clicks on the two photo frames and the next button to the fragment's
 * one onViewClicked handler. The constructor does every lookup and listener setup at once. unbind
 * reverses that work and may run only once per binding object.
 */
package com.miviza.module.openCar.you;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

public class OpenCardIDCardPhotoFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the fragment's fields; it is set to null by unbind, which marks the
     * bindings as cleared.
     */
    private OpenCardIDCardPhotoFragment target;

    /**
     * The three clickable views are held here as well as on the fragment, so unbind can still
     * detach their listeners after the fragment's fields have been nulled.
     */
    private View clIDCardPhoto1View;
    private View clIDCardPhoto2View;
    private View btnNextView;

    public OpenCardIDCardPhotoFragment_ViewBinding(final OpenCardIDCardPhotoFragment
            target, View source) {
        this.target = target;

        // The description string names the field in the exception that ButterKnife's Utils throws
        // if the id is absent from source or the view has another type.
        target.ivIDCardPhoto1 = Utils.findRequiredViewAsType(source, R.id.ivIDCardPhoto1,
                "field 'ivIDCardPhoto1'", ImageView.class);
        target.tvIDCardPhotoHint1 = Utils.findRequiredViewAsType(source, R.id.tvIDCardPhotoHint1,
                "field 'tvIDCardPhotoHint1'", TextView.class);
        View view;
        // The view is looked up once and then cast, so the same instance is stored on the
        // fragment, kept in clIDCardPhoto1View and given the click listener.
        view = Utils.findRequiredView(source, R.id.clIDCardPhoto1, "field 'clIDCardPhoto1' " +
                "and method 'onViewClicked'");
        target.clIDCardPhoto1 = Utils.castView(view, R.id.clIDCardPhoto1, "field 'clIDCardPhoto1'",
                FrameLayout.class);
        clIDCardPhoto1View = view;
        // A DebouncingOnClickListener drops repeat clicks that arrive before the current one has
        // been handled, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked, so the fragment has to tell the
                // sources apart by the clicked view, such as its id.
                target.onViewClicked(p0);
            }
        });
        target.tvOCRFrontResult = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontResult,
                "field 'tvOCRFrontResult'", TextView.class);
        target.tvOCRFrontName = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontName,
                "field 'tvOCRFrontName'", TextView.class);
        target.tvOCRFrontNumber = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontNumber,
                "field 'tvOCRFrontNumber'", TextView.class);
        target.tvOCRFrontSite = Utils.findRequiredViewAsType(source, R.id.tvOCRFrontSite,
                "field 'tvOCRFrontSite'", TextView.class);
        target.llOCRFrontParent = Utils.findRequiredViewAsType(source, R.id.llOCRFrontParent,
                "field 'llOCRFrontParent'", LinearLayout.class);
        target.ivIDCardPhoto2 = Utils.findRequiredViewAsType(source, R.id.ivIDCardPhoto2,
                "field 'ivIDCardPhoto2'", ImageView.class);
        target.tvIDCardPhotoHint2 = Utils.findRequiredViewAsType(source, R.id.tvIDCardPhotoHint2,
                "field 'tvIDCardPhotoHint2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clIDCardPhoto2, "field 'clIDCardPhoto2' and " +
                "method 'onViewClicked'");
        target.clIDCardPhoto2 = Utils.castView(view, R.id.clIDCardPhoto2, "field " +
                "'clIDCardPhoto2'", FrameLayout.class);
        clIDCardPhoto2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOCRBackResult = Utils.findRequiredViewAsType(source, R.id.tvOCRBackResult,
                "field 'tvOCRBackResult'", TextView.class);
        target.tvOCRBackTerm = Utils.findRequiredViewAsType(source, R.id.tvOCRBackTerm,
                "field 'tvOCRBackTerm'", TextView.class);
        target.llOCRBackParent = Utils.findRequiredViewAsType(source, R.id.llOCRBackParent,
                "field 'llOCRBackParent'", LinearLayout.class);
        // The next button follows the same find, cast, store and listen steps as the two photo
        // frames.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before any other work, so a second call finds
        // null and throws instead of clearing twice.
        OpenCardIDCardPhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field stops the fragment from keeping views of a torn-down layout.
        target.ivIDCardPhoto1 = null;
        target.tvIDCardPhotoHint1 = null;
        target.clIDCardPhoto1 = null;
        target.tvOCRFrontResult = null;
        target.tvOCRFrontName = null;
        target.tvOCRFrontNumber = null;
        target.tvOCRFrontSite = null;
        target.llOCRFrontParent = null;
        target.ivIDCardPhoto2 = null;
        target.tvIDCardPhotoHint2 = null;
        target.clIDCardPhoto2 = null;
        target.tvOCRBackResult = null;
        target.tvOCRBackTerm = null;
        target.llOCRBackParent = null;
        target.btnNext = null;

        // Clearing the listeners removes the anonymous listeners, which capture the fragment, from
        // views that may live longer.
        clIDCardPhoto1View.setOnClickListener(null);
        clIDCardPhoto1View = null;
        clIDCardPhoto2View.setOnClickListener(null);
        clIDCardPhoto2View = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
