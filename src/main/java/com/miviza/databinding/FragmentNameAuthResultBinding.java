/*
 * Wraps the root of fragment_name_auth_result as a LinearLayoutCompat binding. Both inflate
 * overloads funnel into bind, which does no child lookups and only checks and casts the root.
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

/**
 * Binding for R.layout.fragment_name_auth_result. It exposes no child views, only the
 * LinearLayoutCompat root.
 */
public final class FragmentNameAuthResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private FragmentNameAuthResultBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the inflated root. Attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.fragment_name_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameAuthResultBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would dereference rootView. This explicit check is
    // therefore what stops a null root, which the cast would let through, from becoming a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the layout root is a LinearLayoutCompat.
    return new FragmentNameAuthResultBinding((LinearLayoutCompat) rootView);
  }
}
