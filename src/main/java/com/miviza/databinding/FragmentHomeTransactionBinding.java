/*
 * Binds the fragment_home_transaction layout: a LinearLayout root holding a Button, a CheckBox,
 * two EditTexts, two RecyclerViews and two container layouts, one of them a LinearLayoutCompat.
 * Callers inflate it through either inflate overload or wrap an existing tree with bind; both
 * paths end in bind, which fetches the eight views by id in a fixed order. A miss ends the search
 * and throws a NullPointerException naming that id, so a returned binding has every field set.
 * Fields are final and point at the views in the tree, so text read through etPhoneNumber or
 * etRechargeMoney is whatever those views currently hold.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

@SuppressWarnings("unused")
public final class FragmentHomeTransactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final CheckBox cbCustomMoney;

    /**
     * The binding adds no input checks or formatting to the EditTexts; getText on them returns the
     * current editable content as typed.
     */
    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final EditText etRechargeMoney;

    @NonNull
    public final LinearLayout llCustomMoneyParent;

    @NonNull
    public final RecyclerView rvItemList;

    @NonNull
    public final RecyclerView rvRecharge;

    /**
     * Declared as LinearLayoutCompat, which is not a LinearLayout subclass, so a plain
     * LinearLayout at this id would fail the assignment in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat vRechargeParent;

    /**
     * Private; parameters follow bind's lookup order and are stored unchecked, since bind has
     * already rejected nulls.
     */
    private FragmentHomeTransactionBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
            @NonNull CheckBox cbCustomMoney, @NonNull EditText etPhoneNumber,
            @NonNull EditText etRechargeMoney, @NonNull LinearLayout llCustomMoneyParent,
            @NonNull RecyclerView rvItemList, @NonNull RecyclerView rvRecharge,
            @NonNull LinearLayoutCompat vRechargeParent) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.cbCustomMoney = cbCustomMoney;
        this.etPhoneNumber = etPhoneNumber;
        this.etRechargeMoney = etRechargeMoney;
        this.llCustomMoneyParent = llCustomMoneyParent;
        this.rvItemList = rvItemList;
        this.rvRecharge = rvRecharge;
        this.vRechargeParent = vRechargeParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout root; parent, when given, only supplies
        // layout parameters until the addView below, which needs parent non-null.
        View root = inflater.inflate(R.layout.fragment_home_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTransactionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // Lookups run from btnPay to vRechargeParent; if cbCustomMoney and rvRecharge are both
        // missing, the exception names cbCustomMoney, the earlier one, and rvRecharge is never
        // searched.
        missingId: {
            id = R.id.btnPay;
            Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.cbCustomMoney;
            CheckBox cbCustomMoney = ViewBindings.findChildViewById(rootView, id);
            if (cbCustomMoney == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etRechargeMoney;
            EditText etRechargeMoney = ViewBindings.findChildViewById(rootView, id);
            if (etRechargeMoney == null) {
                break missingId;
            }

            id = R.id.llCustomMoneyParent;
            LinearLayout llCustomMoneyParent = ViewBindings.findChildViewById(rootView, id);
            if (llCustomMoneyParent == null) {
                break missingId;
            }

            id = R.id.rvItemList;
            RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
            if (rvItemList == null) {
                break missingId;
            }

            id = R.id.rvRecharge;
            RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (rvRecharge == null) {
                break missingId;
            }

            id = R.id.vRechargeParent;
            LinearLayoutCompat vRechargeParent = ViewBindings.findChildViewById(rootView, id);
            if (vRechargeParent == null) {
                break missingId;
            }

            // Reached only when all eight views exist; the LinearLayout cast of the root comes
            // after the lookups and throws ClassCastException for any other root type.
            return new FragmentHomeTransactionBinding((LinearLayout) rootView, btnPay, cbCustomMoney,
                    etPhoneNumber, etRechargeMoney, llCustomMoneyParent, rvItemList, rvRecharge,
                    vRechargeParent);
        }
        // The numeric id becomes a package:id/entry name so the exception message identifies which
        // required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
