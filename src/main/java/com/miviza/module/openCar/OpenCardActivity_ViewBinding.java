/*
 * Binds the views of an OpenCardActivity's layout to that activity's fields and sends clicks on
 * eleven of them to its single onViewClicked method. The constructor finds each view in a source
 * view by resource id, casts it to the field's widget type and stores it on the target. Views that
 * take clicks are also kept in this binder's own fields so their listeners can be removed later.
 * unbind undoes this: it clears the target's view fields, detaches each stored listener and drops
 * its own references, and it can succeed only once.
 */
package com.miviza.module.openCar;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miviza.R;

/**
 * Holds the activity and the clickable views between construction and unbind, so one instance
 * serves one binding only.
 */
public class OpenCardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where it is set to null; unbind uses this to detect
     * a second call.
     */
    private OpenCardActivity target;

    /**
     * Each of these fields holds a view that received a click listener, kept so unbind can detach
     * that listener without looking the view up again.
     */
    private View rbCashCardView;
    private View rbWhiteCardView;
    private View rlWhiteCardView;
    private View btnICCIDSearchView;
    private View ivIDCardPhoto1View;
    private View ivIDCardPhoto2View;
    private View ivIDCardPhoto3View;
    private View btnInputIDCardView;
    private View btnReadIDCardView;
    private View btnSubmitView;
    /**
     * The target has no field for this view, so this is the only reference the binder keeps to it.
     */
    private View tvProtocolView;

    /**
     * Searches the whole window's decor view, so every id below must already be present in the
     * activity's inflated content when this runs.
     */
    public OpenCardActivity_ViewBinding(OpenCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any ancestor that contains all the ids can be passed as source. Each lookup is required, so
     * a missing id or a view of the wrong type stops binding with an exception; the quoted text
     * names the field or method involved in that error.
     */
    public OpenCardActivity_ViewBinding(final OpenCardActivity target, View source) {
        this.target = target;

        // Finds and casts in one step because this view needs no listener.
        target.rgOpenCardMode = Utils.findRequiredViewAsType(source, R.id.rgOpenCardMode, "field 'rgOpenCardMode'", RadioGroup.class);
        // Reused for every clickable view; its value is copied into the matching binder field
        // before it is reassigned.
        View view;
        // Lookup and cast are split here because the uncast view is needed both for the field and
        // for attaching the listener.
        view = Utils.findRequiredView(source, R.id.rbCashCard, "field 'rbCashCard' and method 'onViewClicked'");
        target.rbCashCard = Utils.castView(view, R.id.rbCashCard, "field 'rbCashCard'", RadioButton.class);
        rbCashCardView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener calls the same method with the clicked view, so onViewClicked
                // must tell the views apart itself, for example by id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbWhiteCard, "field 'rbWhiteCard' and method 'onViewClicked'");
        target.rbWhiteCard = Utils.castView(view, R.id.rbWhiteCard, "field 'rbWhiteCard'", RadioButton.class);
        rbWhiteCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound for display only; unlike the radio buttons around it, it gets no click listener.
        target.llCashCard = Utils.findRequiredViewAsType(source, R.id.llCashCard, "field 'llCashCard'", LinearLayout.class);
        // The whole RelativeLayout takes clicks, not just a child inside it.
        view = Utils.findRequiredView(source, R.id.rlWhiteCard, "field 'rlWhiteCard' and method 'onViewClicked'");
        target.rlWhiteCard = Utils.castView(view, R.id.rlWhiteCard, "field 'rlWhiteCard'", RelativeLayout.class);
        rlWhiteCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAddresseeName = Utils.findRequiredViewAsType(source, R.id.tvAddresseeName, "field 'tvAddresseeName'", TextView.class);
        target.tvAddresseePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvAddresseePhoneNumber, "field 'tvAddresseePhoneNumber'", TextView.class);
        target.tvAddresseeSite = Utils.findRequiredViewAsType(source, R.id.tvAddresseeSite, "field 'tvAddresseeSite'", TextView.class);
        target.tvOpenCardServiceProviderName = Utils.findRequiredViewAsType(source, R.id.tvOpenCardServiceProviderName, "field 'tvOpenCardServiceProviderName'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
        // Both lists are bound as plain RecyclerViews; setting their adapters is left to the
        // activity.
        target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rvPackage, "field 'rvPackage'", RecyclerView.class);
        target.rvPackageExplain = Utils.findRequiredViewAsType(source, R.id.rvPackageExplain, "field 'rvPackageExplain'", RecyclerView.class);
        target.tvPrestoreMoney1 = Utils.findRequiredViewAsType(source, R.id.tvPrestoreMoney1, "field 'tvPrestoreMoney1'", TextView.class);
        target.tvPhoneNumberFee1 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberFee1, "field 'tvPhoneNumberFee1'", TextView.class);
        target.tvPhoneNumberFee2 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberFee2, "field 'tvPhoneNumberFee2'", TextView.class);
        target.etICCID = Utils.findRequiredViewAsType(source, R.id.etICCID, "field 'etICCID'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnICCIDSearch, "field 'btnICCIDSearch' and method 'onViewClicked'");
        target.btnICCIDSearch = Utils.castView(view, R.id.btnICCIDSearch, "field 'btnICCIDSearch'", Button.class);
        btnICCIDSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1' and method 'onViewClicked'");
        target.ivIDCardPhoto1 = Utils.castView(view, R.id.ivIDCardPhoto1, "field 'ivIDCardPhoto1'", ImageView.class);
        ivIDCardPhoto1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivIDCardPhoto2, "field 'ivIDCardPhoto2' and method 'onViewClicked'");
        target.ivIDCardPhoto2 = Utils.castView(view, R.id.ivIDCardPhoto2, "field 'ivIDCardPhoto2'", ImageView.class);
        ivIDCardPhoto2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivIDCardPhoto3, "field 'ivIDCardPhoto3' and method 'onViewClicked'");
        target.ivIDCardPhoto3 = Utils.castView(view, R.id.ivIDCardPhoto3, "field 'ivIDCardPhoto3'", ImageView.class);
        ivIDCardPhoto3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvReadIDCard = Utils.findRequiredViewAsType(source, R.id.tvReadIDCard, "field 'tvReadIDCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnInputIDCard, "field 'btnInputIDCard' and method 'onViewClicked'");
        target.btnInputIDCard = Utils.castView(view, R.id.btnInputIDCard, "field 'btnInputIDCard'", Button.class);
        btnInputIDCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReadIDCard, "field 'btnReadIDCard' and method 'onViewClicked'");
        target.btnReadIDCard = Utils.castView(view, R.id.btnReadIDCard, "field 'btnReadIDCard'", Button.class);
        btnReadIDCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPackageMoney = Utils.findRequiredViewAsType(source, R.id.tvPackageMoney, "field 'tvPackageMoney'", TextView.class);
        target.tvPrestoreMoney2 = Utils.findRequiredViewAsType(source, R.id.tvPrestoreMoney2, "field 'tvPrestoreMoney2'", TextView.class);
        target.tvFirstMoney = Utils.findRequiredViewAsType(source, R.id.tvFirstMoney, "field 'tvFirstMoney'", TextView.class);
        // Field name and id differ here: tvAllMoney is bound to tvAllPay. Renaming either one must
        // keep this pairing.
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllPay, "field 'tvAllMoney'", TextView.class);
        // tvNeedMoney is bound to the id tvNeedPay.
        target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedMoney'", TextView.class);
        // tvIntegralToMoney is bound to the id tvIntegral.
        target.tvIntegralToMoney = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegralToMoney'", TextView.class);
        target.cbIntegralToCost = Utils.findRequiredViewAsType(source, R.id.cbIntegralToCost, "field 'cbIntegralToCost'", CheckBox.class);
        // Only the view is bound; the checkbox gets no listener, so its state is read rather than
        // reported on change.
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cbProtocol, "field 'cbProtocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Found with plain findRequiredView and not cast, because the target has no field for it
        // and only its click is routed.
        view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onViewClicked'");
        tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Must be called once, before the activity is discarded; a second call throws.
     */
    @Override
    public void unbind() {
        OpenCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later call fail at the null check above
        // instead of half-clearing again.
        this.target = null;

        // From here on the activity's view fields are null, so activity code that runs after
        // unbind must not touch them.
        target.rgOpenCardMode = null;
        target.rbCashCard = null;
        target.rbWhiteCard = null;
        target.llCashCard = null;
        target.rlWhiteCard = null;
        target.tvAddresseeName = null;
        target.tvAddresseePhoneNumber = null;
        target.tvAddresseeSite = null;
        target.tvOpenCardServiceProviderName = null;
        target.tvPhoneNumber = null;
        target.rvPackage = null;
        target.rvPackageExplain = null;
        target.tvPrestoreMoney1 = null;
        target.tvPhoneNumberFee1 = null;
        target.tvPhoneNumberFee2 = null;
        target.etICCID = null;
        target.btnICCIDSearch = null;
        target.ivIDCardPhoto1 = null;
        target.ivIDCardPhoto2 = null;
        target.ivIDCardPhoto3 = null;
        target.tvReadIDCard = null;
        target.btnInputIDCard = null;
        target.btnReadIDCard = null;
        target.tvPackageMoney = null;
        target.tvPrestoreMoney2 = null;
        target.tvFirstMoney = null;
        target.tvAllMoney = null;
        target.tvNeedMoney = null;
        target.tvIntegralToMoney = null;
        target.cbIntegralToCost = null;
        target.cbProtocol = null;
        target.btnSubmit = null;

        // Each anonymous listener holds the target, so detaching it breaks the path from the views
        // back to the activity and stops a late click from calling onViewClicked while its fields
        // are null.
        rbCashCardView.setOnClickListener(null);
        rbCashCardView = null;
        rbWhiteCardView.setOnClickListener(null);
        rbWhiteCardView = null;
        rlWhiteCardView.setOnClickListener(null);
        rlWhiteCardView = null;
        btnICCIDSearchView.setOnClickListener(null);
        btnICCIDSearchView = null;
        ivIDCardPhoto1View.setOnClickListener(null);
        ivIDCardPhoto1View = null;
        ivIDCardPhoto2View.setOnClickListener(null);
        ivIDCardPhoto2View = null;
        ivIDCardPhoto3View.setOnClickListener(null);
        ivIDCardPhoto3View = null;
        btnInputIDCardView.setOnClickListener(null);
        btnInputIDCardView = null;
        btnReadIDCardView.setOnClickListener(null);
        btnReadIDCardView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        // Detached even though the target has no field for this view, since its listener holds the
        // activity like the others.
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
    }
}
