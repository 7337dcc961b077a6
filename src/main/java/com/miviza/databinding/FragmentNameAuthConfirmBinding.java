/*
 * Binds the fragment_name_auth_confirm layout: a LinearLayoutCompat root and two Buttons,
 * btnSignature and btnSubmit. Inflation goes through either inflate overload into bind, which
 * finds the two buttons by id, btnSignature first, and hands them with the cast root to the
 * private constructor. If either is absent, bind throws a NullPointerException whose message
 * carries the resource name of the first missing one.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

@SuppressWarnings("unused")
public final class FragmentNameAuthConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button btnSignature;

    @NonNull
    public final Button btnSubmit;

    private FragmentNameAuthConfirmBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Button btnSignature, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.btnSignature = btnSignature;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNameAuthConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNameAuthConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout root; the attach below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_name_auth_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNameAuthConfirmBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // Example: with both buttons missing, the first lookup breaks with id set to
        // R.id.btnSignature and the message names it; btnSubmit is never searched.
        missingId: {
            id = R.id.btnSignature;
            Button btnSignature = ViewBindings.findChildViewById(rootView, id);
            if (btnSignature == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat and is only reached once both
            // buttons are found.
            return new FragmentNameAuthConfirmBinding((LinearLayoutCompat) rootView, btnSignature,
                    btnSubmit);
        }
        // getResourceName converts the id to a package:id/entry name for the message, and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
