/*
 * Gives typed access to the 22 required views of the fragment_home_my layout. Either inflate
 * overload inflates that layout and passes its root to bind. bind looks up each view by id in
 * field order and, once all are found, hands them with the root to the private constructor. A
 * missing view stops the lookups, and bind throws a NullPointerException carrying that id's
 * resource name, so every binding that exists holds non-null views in final fields. It follows the
 * same lookup-then-construct pattern as FragmentHomeBinding.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeMyBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot; bind casts the given view to LinearLayout, so
   * the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOutLogin;

  /**
   * Typed as CircleImageView from the de.hdodenhof library; the view with this id must be of that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout llAgency;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llRecommendCode;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvAnnouncement1;

  @NonNull
  public final TextView tvAnnouncement2;

  @NonNull
  public final TextView tvAwardRegulation;

  @NonNull
  public final TextView tvEquipmentBind;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvProfessionalWorkRegulation;

  @NonNull
  public final TextView tvRecommendCode;

  @NonNull
  public final TextView tvShare;

  /**
   * Held as plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View vMessageRedDot;

  /**
   * Only bind calls this, after every view has passed its null check, passing the views in this
   * parameter order.
   */
  private FragmentHomeMyBinding(@NonNull LinearLayout rootView, @NonNull Button btnOutLogin,
      @NonNull CircleImageView ivIcon, @NonNull LinearLayout llAgency, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llRecommendCode, @NonNull RelativeLayout rlMessage,
      @NonNull TextView tvAboutMe, @NonNull TextView tvAgency, @NonNull TextView tvAnnouncement1,
      @NonNull TextView tvAnnouncement2, @NonNull TextView tvAwardRegulation,
      @NonNull TextView tvEquipmentBind, @NonNull TextView tvFeedback, @NonNull TextView tvHelpCenter,
      @NonNull TextView tvLogin, @NonNull TextView tvName, @NonNull TextView tvNews,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvProfessionalWorkRegulation,
      @NonNull TextView tvRecommendCode, @NonNull TextView tvShare, @NonNull View vMessageRedDot) {
    this.rootView = rootView;
    this.btnOutLogin = btnOutLogin;
    this.ivIcon = ivIcon;
    this.llAgency = llAgency;
    this.llParent = llParent;
    this.llRecommendCode = llRecommendCode;
    this.rlMessage = rlMessage;
    this.tvAboutMe = tvAboutMe;
    this.tvAgency = tvAgency;
    this.tvAnnouncement1 = tvAnnouncement1;
    this.tvAnnouncement2 = tvAnnouncement2;
    this.tvAwardRegulation = tvAwardRegulation;
    this.tvEquipmentBind = tvEquipmentBind;
    this.tvFeedback = tvFeedback;
    this.tvHelpCenter = tvHelpCenter;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvNews = tvNews;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvProfessionalWorkRegulation = tvProfessionalWorkRegulation;
    this.tvRecommendCode = tvRecommendCode;
    this.tvShare = tvShare;
    this.vMessageRedDot = vMessageRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is left detached, and its XML layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; false makes
    // inflate return the layout's root, not the parent, and attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_home_my, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMyBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so that after a failed lookup it still identifies
    // the missing view.
    int id;
    // A failed lookup breaks out of this block, skips the return and falls through to the throw.
    // For example, if btnOutLogin and ivIcon are found but llAgency is not, id is left as
    // R.id.llAgency and the exception names that id; the lookups after it never run.
    missingId: {
      id = R.id.btnOutLogin;
      // findChildViewById searches under rootView for the id and yields null when no view matches,
      // which the check below turns into a break.
      Button btnOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOutLogin == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llAgency;
      LinearLayout llAgency = ViewBindings.findChildViewById(rootView, id);
      if (llAgency == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llRecommendCode;
      LinearLayout llRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendCode == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.tvAboutMe;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvAgency;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tvAnnouncement1;
      TextView tvAnnouncement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement1 == null) {
        break missingId;
      }

      id = R.id.tvAnnouncement2;
      TextView tvAnnouncement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement2 == null) {
        break missingId;
      }

      id = R.id.tvAwardRegulation;
      TextView tvAwardRegulation = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardRegulation == null) {
        break missingId;
      }

      id = R.id.tvEquipmentBind;
      TextView tvEquipmentBind = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentBind == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvHelpCenter;
      TextView tvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvProfessionalWorkRegulation;
      TextView tvProfessionalWorkRegulation = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionalWorkRegulation == null) {
        break missingId;
      }

      id = R.id.tvRecommendCode;
      TextView tvRecommendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCode == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.vMessageRedDot;
      View vMessageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vMessageRedDot == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the LinearLayout cast throws a
      // ClassCastException if rootView is some other type.
      return new FragmentHomeMyBinding((LinearLayout) rootView, btnOutLogin, ivIcon, llAgency,
          llParent, llRecommendCode, rlMessage, tvAboutMe, tvAgency, tvAnnouncement1, tvAnnouncement2,
          tvAwardRegulation, tvEquipmentBind, tvFeedback, tvHelpCenter, tvLogin, tvName, tvNews,
          tvPhoneNumber, tvProfessionalWorkRegulation, tvRecommendCode, tvShare, vMessageRedDot);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, keeps every binding instance fully populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
