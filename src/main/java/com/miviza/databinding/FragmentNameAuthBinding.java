/*
 * Binds the fragment_name_auth layout, whose only bound view is its LinearLayoutCompat root, so
 * the binding just wraps that root. The inflate overloads inflate the layout, attach it to the
 * parent by hand when asked, and pass it to bind, which checks for null and casts.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.miviza.R;

@SuppressWarnings("unused")
public final class FragmentNameAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private FragmentNameAuthBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNameAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_name_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNameAuthBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path, so this explicit check is the only
        // guard; a null rootView throws a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayoutCompat fails here with ClassCastException.
        return new FragmentNameAuthBinding((LinearLayoutCompat) rootView);
    }
}
