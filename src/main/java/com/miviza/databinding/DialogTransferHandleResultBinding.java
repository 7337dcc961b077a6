/*
 * Binds the dialog_transfer_handle_result layout: two LinearLayouts, ll1 and ll2, and four
 * TextViews, tvAll, tvFail, tvSucceed and tvTitle, under a FrameLayout root. inflate builds the
 * tree and passes it to bind. bind checks each of the six ids in order, then constructs the
 * binding. The first id that is missing stops the checks and raises NullPointerException carrying
 * that id's resource name.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Created only through bind, so callers can use every field without null checks.
 */
public final class DialogTransferHandleResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvSucceed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the six views found by bind. The constructor does not look anything up itself, so the
   * views must come from the same tree as rootView for the binding to be consistent.
   */
  private DialogTransferHandleResultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull TextView tvAll,
      @NonNull TextView tvFail, @NonNull TextView tvSucceed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tvAll = tvAll;
    this.tvFail = tvFail;
    this.tvSucceed = tvSucceed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferHandleResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferHandleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root, not the
    // parent. bind then searches that root rather than the whole parent.
    View root = inflater.inflate(R.layout.dialog_transfer_handle_result, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferHandleResultBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // The checks run ll1, ll2, tvAll, tvFail, tvSucceed, tvTitle. If ll2 and tvTitle are both
    // missing, the error names ll2.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvFail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tvSucceed;
      TextView tvSucceed = ViewBindings.findChildViewById(rootView, id);
      if (tvSucceed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new DialogTransferHandleResultBinding((FrameLayout) rootView, ll1, ll2, tvAll, tvFail,
          tvSucceed, tvTitle);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
