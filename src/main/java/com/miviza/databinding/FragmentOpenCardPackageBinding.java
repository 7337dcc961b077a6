/*
 * Binds the views of the fragment_open_card_package layout to typed, final fields. The layout
 * holds buttons, radio groups, four list views and several container views; the binding exposes
 * each one as is and attaches no listeners, adapters or data. inflate builds the tree and passes
 * it to bind. bind resolves every child by ID and only then calls the private constructor, so a
 * caller either gets a binding with all 34 children present or an exception naming the first ID
 * that is absent. The instance carries no state apart from these references.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

/**
 * Implements ViewBinding so generic fragment or adapter code can fetch the root through getRoot
 * without knowing this layout.
 */
public final class FragmentOpenCardPackageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Declared as RadioButton, so the view with this ID must be a RadioButton or a subclass;
   * cbProtocol below is a CheckBox, and both extend CompoundButton, so isChecked and setChecked
   * work the same way on either.
   */
  @NonNull
  public final RadioButton cbAntiHarassment;

  @NonNull
  public final RadioButton cbAntiHarassmentCancel;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etSpare;

  /**
   * A plain LinearLayout, while several containers further down are LinearLayoutCompat; the layout
   * must use the class declared for each ID, because bind casts to it.
   */
  @NonNull
  public final LinearLayout llSpareParent;

  @NonNull
  public final RadioButton rbExistingCard;

  @NonNull
  public final RadioButton rbNotCard;

  @NonNull
  public final RadioButton rbPrestoreMoney100;

  @NonNull
  public final RadioButton rbPrestoreMoney20;

  @NonNull
  public final RadioButton rbPrestoreMoney50;

  @NonNull
  public final RadioButton rbSpareEmail;

  @NonNull
  public final RadioButton rbSparePhone;

  @NonNull
  public final RadioButton rbSpareQQ;

  @NonNull
  public final RadioButton rbWhiteCard;

  /**
   * RadioGroup reports the selected child through getCheckedRadioButtonId, which returns -1 when
   * no child is checked, so callers must handle that value before matching against R.id constants.
   */
  @NonNull
  public final RadioGroup rgOpenCardMode;

  @NonNull
  public final RadioGroup rgSpareParent;

  /**
   * The four RecyclerView fields come back bare; each one shows nothing until the caller sets a
   * LayoutManager and an adapter on it.
   */
  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvPackageExplain;

  @NonNull
  public final RecyclerView rvTerm;

  @NonNull
  public final RecyclerView rvTermExplain;

  @NonNull
  public final TextView tvPackageType1;

  @NonNull
  public final TextView tvPackageType2;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberFee;

  @NonNull
  public final TextView tvPledge;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final LinearLayoutCompat vAntiHarassmentParent;

  @NonNull
  public final LinearLayoutCompat vPackageParent;

  /**
   * Typed as plain View, so any view class carrying this ID passes bind; callers that need a
   * specific subtype have to cast themselves.
   */
  @NonNull
  public final View vPackageType1;

  @NonNull
  public final View vPackageType2;

  @NonNull
  public final LinearLayout vPledgeParent;

  @NonNull
  public final LinearLayoutCompat vTermExplainParent;

  @NonNull
  public final LinearLayoutCompat vTermParent;

  /**
   * Private, so bind is the only creator; parameter order must match the argument list at the end
   * of bind exactly, since 13 of the parameters are RadioButtons and a swap between them would
   * compile but bind the wrong button.
   */
  private FragmentOpenCardPackageBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull RadioButton cbAntiHarassment, @NonNull RadioButton cbAntiHarassmentCancel,
      @NonNull CheckBox cbProtocol, @NonNull EditText etSpare, @NonNull LinearLayout llSpareParent,
      @NonNull RadioButton rbExistingCard, @NonNull RadioButton rbNotCard,
      @NonNull RadioButton rbPrestoreMoney100, @NonNull RadioButton rbPrestoreMoney20,
      @NonNull RadioButton rbPrestoreMoney50, @NonNull RadioButton rbSpareEmail,
      @NonNull RadioButton rbSparePhone, @NonNull RadioButton rbSpareQQ,
      @NonNull RadioButton rbWhiteCard, @NonNull RadioGroup rgOpenCardMode,
      @NonNull RadioGroup rgSpareParent, @NonNull RecyclerView rvPackage,
      @NonNull RecyclerView rvPackageExplain, @NonNull RecyclerView rvTerm,
      @NonNull RecyclerView rvTermExplain, @NonNull TextView tvPackageType1,
      @NonNull TextView tvPackageType2, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPhoneNumberFee, @NonNull TextView tvPledge, @NonNull TextView tvProtocol,
      @NonNull LinearLayoutCompat vAntiHarassmentParent,
      @NonNull LinearLayoutCompat vPackageParent, @NonNull View vPackageType1,
      @NonNull View vPackageType2, @NonNull LinearLayout vPledgeParent,
      @NonNull LinearLayoutCompat vTermExplainParent, @NonNull LinearLayoutCompat vTermParent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbAntiHarassment = cbAntiHarassment;
    this.cbAntiHarassmentCancel = cbAntiHarassmentCancel;
    this.cbProtocol = cbProtocol;
    this.etSpare = etSpare;
    this.llSpareParent = llSpareParent;
    this.rbExistingCard = rbExistingCard;
    this.rbNotCard = rbNotCard;
    this.rbPrestoreMoney100 = rbPrestoreMoney100;
    this.rbPrestoreMoney20 = rbPrestoreMoney20;
    this.rbPrestoreMoney50 = rbPrestoreMoney50;
    this.rbSpareEmail = rbSpareEmail;
    this.rbSparePhone = rbSparePhone;
    this.rbSpareQQ = rbSpareQQ;
    this.rbWhiteCard = rbWhiteCard;
    this.rgOpenCardMode = rgOpenCardMode;
    this.rgSpareParent = rgSpareParent;
    this.rvPackage = rvPackage;
    this.rvPackageExplain = rvPackageExplain;
    this.rvTerm = rvTerm;
    this.rvTermExplain = rvTermExplain;
    this.tvPackageType1 = tvPackageType1;
    this.tvPackageType2 = tvPackageType2;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberFee = tvPhoneNumberFee;
    this.tvPledge = tvPledge;
    this.tvProtocol = tvProtocol;
    this.vAntiHarassmentParent = vAntiHarassmentParent;
    this.vPackageParent = vPackageParent;
    this.vPackageType1 = vPackageType1;
    this.vPackageType2 = vPackageType2;
    this.vPledgeParent = vPledgeParent;
    this.vTermExplainParent = vTermExplainParent;
    this.vTermParent = vTermParent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root's layout_ attributes are not turned into
   * LayoutParams and the view is returned detached.
   */
  @NonNull
  public static FragmentOpenCardPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenCardPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always with attachToRoot false: the parent still produces LayoutParams
    // for the root, and inflate returns the layout's own root instead of the parent, which bind
    // needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_open_card_package, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, such as a fragment's existing view; it
   * only looks views up and never creates one.
   */
  @NonNull
  public static FragmentOpenCardPackageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out to report its ID.
    int id;
    // A break from this labeled block skips the return and reaches the throw below; id keeps the
    // last ID assigned, the one whose lookup failed.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById is generic, so assigning the result to a typed local performs a cast; a
      // view of the wrong class with this ID throws ClassCastException here rather than being
      // reported as missing.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbAntiHarassment;
      // The cast to RadioButton happens on this assignment; if the layout defined this ID on a
      // CheckBox, bind would fail here with ClassCastException, not with the missing-view message.
      RadioButton cbAntiHarassment = ViewBindings.findChildViewById(rootView, id);
      if (cbAntiHarassment == null) {
        break missingId;
      }

      id = R.id.cbAntiHarassmentCancel;
      RadioButton cbAntiHarassmentCancel = ViewBindings.findChildViewById(rootView, id);
      if (cbAntiHarassmentCancel == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.etSpare;
      EditText etSpare = ViewBindings.findChildViewById(rootView, id);
      if (etSpare == null) {
        break missingId;
      }

      id = R.id.llSpareParent;
      LinearLayout llSpareParent = ViewBindings.findChildViewById(rootView, id);
      if (llSpareParent == null) {
        break missingId;
      }

      id = R.id.rbExistingCard;
      RadioButton rbExistingCard = ViewBindings.findChildViewById(rootView, id);
      if (rbExistingCard == null) {
        break missingId;
      }

      id = R.id.rbNotCard;
      RadioButton rbNotCard = ViewBindings.findChildViewById(rootView, id);
      if (rbNotCard == null) {
        break missingId;
      }

      id = R.id.rbPrestoreMoney100;
      RadioButton rbPrestoreMoney100 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrestoreMoney100 == null) {
        break missingId;
      }

      id = R.id.rbPrestoreMoney20;
      RadioButton rbPrestoreMoney20 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrestoreMoney20 == null) {
        break missingId;
      }

      id = R.id.rbPrestoreMoney50;
      RadioButton rbPrestoreMoney50 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrestoreMoney50 == null) {
        break missingId;
      }

      id = R.id.rbSpareEmail;
      RadioButton rbSpareEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbSpareEmail == null) {
        break missingId;
      }

      id = R.id.rbSparePhone;
      RadioButton rbSparePhone = ViewBindings.findChildViewById(rootView, id);
      if (rbSparePhone == null) {
        break missingId;
      }

      id = R.id.rbSpareQQ;
      RadioButton rbSpareQQ = ViewBindings.findChildViewById(rootView, id);
      if (rbSpareQQ == null) {
        break missingId;
      }

      id = R.id.rbWhiteCard;
      RadioButton rbWhiteCard = ViewBindings.findChildViewById(rootView, id);
      if (rbWhiteCard == null) {
        break missingId;
      }

      id = R.id.rgOpenCardMode;
      RadioGroup rgOpenCardMode = ViewBindings.findChildViewById(rootView, id);
      if (rgOpenCardMode == null) {
        break missingId;
      }

      id = R.id.rgSpareParent;
      RadioGroup rgSpareParent = ViewBindings.findChildViewById(rootView, id);
      if (rgSpareParent == null) {
        break missingId;
      }

      id = R.id.rvPackage;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.rvPackageExplain;
      RecyclerView rvPackageExplain = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageExplain == null) {
        break missingId;
      }

      id = R.id.rvTerm;
      RecyclerView rvTerm = ViewBindings.findChildViewById(rootView, id);
      if (rvTerm == null) {
        break missingId;
      }

      id = R.id.rvTermExplain;
      RecyclerView rvTermExplain = ViewBindings.findChildViewById(rootView, id);
      if (rvTermExplain == null) {
        break missingId;
      }

      id = R.id.tvPackageType1;
      TextView tvPackageType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageType1 == null) {
        break missingId;
      }

      id = R.id.tvPackageType2;
      TextView tvPackageType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageType2 == null) {
        break missingId;
      }

      // tvPhoneNumber and tvPhoneNumberFee also exist in the submit-order binding, but each
      // binding searches only its own root, so the two pairs are separate view objects.
      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberFee;
      TextView tvPhoneNumberFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberFee == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several IDs are absent only the earliest is
      // named; if tvPledge and vTermParent were both missing, the message would name tvPledge.
      id = R.id.tvPledge;
      TextView tvPledge = ViewBindings.findChildViewById(rootView, id);
      if (tvPledge == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.vAntiHarassmentParent;
      LinearLayoutCompat vAntiHarassmentParent = ViewBindings.findChildViewById(rootView, id);
      if (vAntiHarassmentParent == null) {
        break missingId;
      }

      id = R.id.vPackageParent;
      LinearLayoutCompat vPackageParent = ViewBindings.findChildViewById(rootView, id);
      if (vPackageParent == null) {
        break missingId;
      }

      id = R.id.vPackageType1;
      // With View as the target type, no subclass cast applies, so this lookup fails only when the
      // ID is absent from the tree.
      View vPackageType1 = ViewBindings.findChildViewById(rootView, id);
      if (vPackageType1 == null) {
        break missingId;
      }

      id = R.id.vPackageType2;
      View vPackageType2 = ViewBindings.findChildViewById(rootView, id);
      if (vPackageType2 == null) {
        break missingId;
      }

      id = R.id.vPledgeParent;
      LinearLayout vPledgeParent = ViewBindings.findChildViewById(rootView, id);
      if (vPledgeParent == null) {
        break missingId;
      }

      id = R.id.vTermExplainParent;
      LinearLayoutCompat vTermExplainParent = ViewBindings.findChildViewById(rootView, id);
      if (vTermExplainParent == null) {
        break missingId;
      }

      id = R.id.vTermParent;
      LinearLayoutCompat vTermParent = ViewBindings.findChildViewById(rootView, id);
      if (vTermParent == null) {
        break missingId;
      }

      // Reached only when all 34 lookups return a view; the cast of rootView throws
      // ClassCastException if the tree's root is not a ScrollView.
      return new FragmentOpenCardPackageBinding((ScrollView) rootView, btnNext, cbAntiHarassment,
          cbAntiHarassmentCancel, cbProtocol, etSpare, llSpareParent, rbExistingCard, rbNotCard,
          rbPrestoreMoney100, rbPrestoreMoney20, rbPrestoreMoney50, rbSpareEmail, rbSparePhone,
          rbSpareQQ, rbWhiteCard, rgOpenCardMode, rgSpareParent, rvPackage, rvPackageExplain, rvTerm,
          rvTermExplain, tvPackageType1, tvPackageType2, tvPhoneNumber, tvPhoneNumberFee, tvPledge,
          tvProtocol, vAntiHarassmentParent, vPackageParent, vPackageType1, vPackageType2,
          vPledgeParent, vTermExplainParent, vTermParent);
    }
    // getResourceName maps the numeric ID back to package:type/entry text, so the message ends in
    // something like id/vTermParent; the local may reuse the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result true; after a failure no
    // binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
