/*
 * Binds the fragment_name_auth_input_info layout: a LinearLayoutCompat root with a Button and two
 * EditTexts. The inflate overloads inflate without attaching, add the root to the parent when
 * asked, and call bind, which looks up btnNext, etIDCard and etName in that order. All three must
 * exist; the first that does not ends the search and bind throws a NullPointerException naming its
 * resource, so a returned binding has no null field.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

@SuppressWarnings("unused")
public final class FragmentNameAuthInputInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button btnNext;

    /**
     * The binding only exposes the two EditTexts; reading their text and checking it is left to
     * the code holding the binding.
     */
    @NonNull
    public final EditText etIDCard;

    @NonNull
    public final EditText etName;

    private FragmentNameAuthInputInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Button btnNext, @NonNull EditText etIDCard, @NonNull EditText etName) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etIDCard = etIDCard;
        this.etName = etName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNameAuthInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNameAuthInputInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, the addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_name_auth_input_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNameAuthInputInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // Example: if only etName is missing, btnNext and etIDCard are found first and the message
        // names etName.
        missingId: {
            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etIDCard;
            EditText etIDCard = ViewBindings.findChildViewById(rootView, id);
            if (etIDCard == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            // Reached only when all three views exist; the root must be a LinearLayoutCompat or
            // this cast throws ClassCastException.
            return new FragmentNameAuthInputInfoBinding((LinearLayoutCompat) rootView, btnNext,
                    etIDCard, etName);
        }
        // The missing id is turned into its package:id/entry resource name so the exception
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
