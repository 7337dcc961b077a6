/*
 * Inflates or wraps the fragment_white_card_write_card_hint layout and keeps typed references to
 * its ScrollView root and one required Button. Both inflate overloads end in bind, the only caller
 * of the private constructor. An object is built only after btnStart is found, so neither field is
 * ever null.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

public final class FragmentWhiteCardWriteCardHintBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnStart;

  private FragmentWhiteCardWriteCardHintBinding(@NonNull ScrollView rootView,
      @NonNull Button btnStart) {
    this.rootView = rootView;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhiteCardWriteCardHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteCardWriteCardHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_white_card_write_card_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhiteCardWriteCardHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      Button btnStart = ViewBindings.findChildViewById(rootView, R.id.btnStart);
      if (btnStart == null) {
        id = R.id.btnStart;
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView.
      return new FragmentWhiteCardWriteCardHintBinding((ScrollView) rootView, btnStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name, e.g. "Missing required view with ID:
    // <package>:id/btnStart".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
