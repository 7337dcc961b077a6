/*
 * Holds direct references to the views of the dialog_statistics_share layout, so callers don't
 * repeat id lookups. Either inflate overload builds the view tree from that layout and passes it
 * to bind. bind can also wrap a tree inflated elsewhere. It resolves fifteen child views by id and
 * hands them, with the root, to the private constructor. The root must be a LinearLayout and every
 * listed id must exist under it, or bind throws rather than returning a partly filled binding.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Instances come only from bind, because the constructor is private, so each one has passed the
 * full set of null checks.
 */
public final class DialogStatisticsShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clShareParent;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPengYou;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View vBottomBg;

  /**
   * Stores the root and the fifteen child views exactly as bind found them. No checks happen here,
   * so bind is the only place that guarantees they are non-null.
   */
  private DialogStatisticsShareBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clShareParent, @NonNull ImageView ivChart,
      @NonNull ImageView ivClose, @NonNull ImageView ivQRCode, @NonNull TextView tvDownload,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvHint3,
      @NonNull TextView tvMoney, @NonNull TextView tvPengYou, @NonNull TextView tvQQ,
      @NonNull TextView tvTime, @NonNull TextView tvTimeHint, @NonNull TextView tvWechat,
      @NonNull View vBottomBg) {
    this.rootView = rootView;
    this.clShareParent = clShareParent;
    this.ivChart = ivChart;
    this.ivClose = ivClose;
    this.ivQRCode = ivQRCode;
    this.tvDownload = tvDownload;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvMoney = tvMoney;
    this.tvPengYou = tvPengYou;
    this.tvQQ = tvQQ;
    this.tvTime = tvTime;
    this.tvTimeHint = tvTimeHint;
    this.tvWechat = tvWechat;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's root. After the one-argument inflate it is detached, and the caller
    // must add it to a window or parent.
    return rootView;
  }

  @NonNull
  public static DialogStatisticsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root gets no layout params from a parent
    // and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatisticsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root. Attaching is done
    // by hand below, so the same bind call runs in both cases.
    View root = inflater.inflate(R.layout.dialog_statistics_share, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatisticsShareBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // Ids are checked in field order, so the exception names the first missing one. For example,
    // if both ivChart and tvQQ are absent, the message reports ivChart and tvQQ is never searched.
    missingId: {
      id = R.id.clShareParent;
      ConstraintLayout clShareParent = ViewBindings.findChildViewById(rootView, id);
      if (clShareParent == null) {
        break missingId;
      }

      id = R.id.ivChart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tvHint3;
      TextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvPengYou;
      TextView tvPengYou = ViewBindings.findChildViewById(rootView, id);
      if (tvPengYou == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeHint;
      TextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.vBottomBg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // The root itself is not looked up but cast. A root that is not a LinearLayout throws
      // ClassCastException here, even when all fifteen children were found.
      return new DialogStatisticsShareBinding((LinearLayout) rootView, clShareParent, ivChart,
          ivClose, ivQRCode, tvDownload, tvHint1, tvHint2, tvHint3, tvMoney, tvPengYou, tvQQ,
          tvTime, tvTimeHint, tvWechat, vBottomBg);
    }
    // Turns the numeric id into its full resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning null, which keeps bind's @NonNull
    // result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
