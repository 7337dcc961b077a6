/*
 * Binds the views of the fragment_home_my_deprecated layout to typed, final fields so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. bind looks up each of the 29 required child views
 * by id in a fixed order and passes them all to the private constructor. If any lookup comes back
 * null, bind stops at that view and throws a NullPointerException naming its resource, so a
 * returned binding never has a null field. The root must be a LinearLayout, because bind casts it
 * to one after the searches.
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

/**
 * 已不推荐使用
 */
@SuppressWarnings("unused")
public final class FragmentHomeMyDeprecatedBinding implements ViewBinding {
    /**
     * The inflated layout's root, kept private and exposed only through getRoot; bind stores the
     * exact view it was given, cast to LinearLayout, rather than a looked-up child.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is set once by the constructor from bind's lookups and refers to the view
     * in the tree itself, so changes made through a field show on that view.
     */
    @NonNull
    public final Button btnOutLogin;

    /**
     * Typed as the library class CircleImageView, so the layout must declare that class or a
     * subclass at this id, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView ivIcon;

    /**
     * Container layouts are bound like the widgets and are just as required; a hidden view still
     * counts as present, since the lookup ignores visibility.
     */
    @NonNull
    public final LinearLayout llAgency;

    @NonNull
    public final LinearLayout llLoginedView;

    @NonNull
    public final LinearLayout llMyIDCard;

    @NonNull
    public final LinearLayout llRecommendCode;

    @NonNull
    public final RelativeLayout rlBusinessHall;

    @NonNull
    public final RelativeLayout rlMyUser;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvAboutMe;

    @NonNull
    public final TextView tvAgency;

    @NonNull
    public final TextView tvAllBusinessHall;

    @NonNull
    public final TextView tvBusinessHallUserNumber;

    @NonNull
    public final TextView tvEquipmentBind;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvFunctionIntroduction;

    @NonNull
    public final TextView tvHelpCenter;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvMyAllUserNumber;

    @NonNull
    public final TextView tvMyIDCard;

    @NonNull
    public final TextView tvMyWarningUserNumber;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvRecommendCode;

    @NonNull
    public final TextView tvRuleIntroduction;

    @NonNull
    public final TextView tvSetData;

    @NonNull
    public final TextView tvShare;

    /**
     * Held as a plain View, so any widget type at this id satisfies bind, and callers need a cast
     * to use anything beyond View methods.
     */
    @NonNull
    public final View vEquipmentBind;

    /**
     * Private, so bind is the only way to build a binding; parameters follow bind's lookup order
     * and are stored without checks, relying on bind having rejected nulls first.
     */
    private FragmentHomeMyDeprecatedBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnOutLogin, @NonNull CircleImageView ivIcon,
            @NonNull LinearLayout llAgency, @NonNull LinearLayout llLoginedView,
            @NonNull LinearLayout llMyIDCard, @NonNull LinearLayout llRecommendCode,
            @NonNull RelativeLayout rlBusinessHall, @NonNull RelativeLayout rlMyUser,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvAboutMe,
            @NonNull TextView tvAgency, @NonNull TextView tvAllBusinessHall,
            @NonNull TextView tvBusinessHallUserNumber, @NonNull TextView tvEquipmentBind,
            @NonNull TextView tvFeedback, @NonNull TextView tvFunctionIntroduction,
            @NonNull TextView tvHelpCenter, @NonNull TextView tvLogin,
            @NonNull TextView tvMyAllUserNumber, @NonNull TextView tvMyIDCard,
            @NonNull TextView tvMyWarningUserNumber, @NonNull TextView tvName,
            @NonNull TextView tvPhoneNumber, @NonNull TextView tvRecommendCode,
            @NonNull TextView tvRuleIntroduction, @NonNull TextView tvSetData,
            @NonNull TextView tvShare, @NonNull View vEquipmentBind) {
        this.rootView = rootView;
        this.btnOutLogin = btnOutLogin;
        this.ivIcon = ivIcon;
        this.llAgency = llAgency;
        this.llLoginedView = llLoginedView;
        this.llMyIDCard = llMyIDCard;
        this.llRecommendCode = llRecommendCode;
        this.rlBusinessHall = rlBusinessHall;
        this.rlMyUser = rlMyUser;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvAboutMe = tvAboutMe;
        this.tvAgency = tvAgency;
        this.tvAllBusinessHall = tvAllBusinessHall;
        this.tvBusinessHallUserNumber = tvBusinessHallUserNumber;
        this.tvEquipmentBind = tvEquipmentBind;
        this.tvFeedback = tvFeedback;
        this.tvFunctionIntroduction = tvFunctionIntroduction;
        this.tvHelpCenter = tvHelpCenter;
        this.tvLogin = tvLogin;
        this.tvMyAllUserNumber = tvMyAllUserNumber;
        this.tvMyIDCard = tvMyIDCard;
        this.tvMyWarningUserNumber = tvMyWarningUserNumber;
        this.tvName = tvName;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvRecommendCode = tvRecommendCode;
        this.tvRuleIntroduction = tvRuleIntroduction;
        this.tvSetData = tvSetData;
        this.tvShare = tvShare;
        this.vEquipmentBind = vEquipmentBind;
    }

    /**
     * Narrows the View type declared by ViewBinding to LinearLayout, so callers get LinearLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent and no attaching; without a parent LayoutInflater does not apply
     * the root's XML layout parameters, so whoever adds the root later must supply them.
     */
    @NonNull
    public static FragmentHomeMyDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since it leads straight to parent.addView.
     */
    @NonNull
    public static FragmentHomeMyDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root while parent
        // still supplies its layout parameters; with true, LayoutInflater would return parent and
        // bind would search from the wrong view.
        View root = inflater.inflate(R.layout.fragment_home_my_deprecated, parent, false);
        if (attachToParent) {
            // Attaching by hand afterwards gives the same tree as attaching during inflation while
            // keeping the root reference.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a LinearLayout with these ids below it, not only one
     * produced by inflate, so code that inflated the layout elsewhere can still bind it.
     */
    @NonNull
    public static FragmentHomeMyDeprecatedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // The labeled block is left by break on the first null lookup, and its only other exit is
        // the return at its end, so reaching the code after it means id holds the missing view's
        // id.
        missingId: {
            // Example: if ivIcon and tvName are both absent, btnOutLogin is found, the ivIcon
            // lookup returns null and breaks, and the exception names ivIcon; tvName is never
            // looked up.
            id = R.id.btnOutLogin;
            // ViewBindings.findChildViewById searches the views under rootView for the id and
            // returns null when none matches, which the check below turns into a break.
            Button btnOutLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnOutLogin == null) {
                break missingId;
            }

            // The generic result is assigned to CircleImageView, so a different widget at this id
            // throws ClassCastException here instead of reaching the missing-view message.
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

            id = R.id.llLoginedView;
            LinearLayout llLoginedView = ViewBindings.findChildViewById(rootView, id);
            if (llLoginedView == null) {
                break missingId;
            }

            id = R.id.llMyIDCard;
            LinearLayout llMyIDCard = ViewBindings.findChildViewById(rootView, id);
            if (llMyIDCard == null) {
                break missingId;
            }

            id = R.id.llRecommendCode;
            LinearLayout llRecommendCode = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendCode == null) {
                break missingId;
            }

            id = R.id.rlBusinessHall;
            RelativeLayout rlBusinessHall = ViewBindings.findChildViewById(rootView, id);
            if (rlBusinessHall == null) {
                break missingId;
            }

            id = R.id.rlMyUser;
            RelativeLayout rlMyUser = ViewBindings.findChildViewById(rootView, id);
            if (rlMyUser == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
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

            id = R.id.tvAllBusinessHall;
            TextView tvAllBusinessHall = ViewBindings.findChildViewById(rootView, id);
            if (tvAllBusinessHall == null) {
                break missingId;
            }

            id = R.id.tvBusinessHallUserNumber;
            TextView tvBusinessHallUserNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessHallUserNumber == null) {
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

            id = R.id.tvFunctionIntroduction;
            TextView tvFunctionIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionIntroduction == null) {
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

            id = R.id.tvMyAllUserNumber;
            TextView tvMyAllUserNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMyAllUserNumber == null) {
                break missingId;
            }

            id = R.id.tvMyIDCard;
            TextView tvMyIDCard = ViewBindings.findChildViewById(rootView, id);
            if (tvMyIDCard == null) {
                break missingId;
            }

            id = R.id.tvMyWarningUserNumber;
            TextView tvMyWarningUserNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMyWarningUserNumber == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvRecommendCode;
            TextView tvRecommendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendCode == null) {
                break missingId;
            }

            id = R.id.tvRuleIntroduction;
            TextView tvRuleIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleIntroduction == null) {
                break missingId;
            }

            id = R.id.tvSetData;
            TextView tvSetData = ViewBindings.findChildViewById(rootView, id);
            if (tvSetData == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Last of the 29 lookups; getting past it means every required view was found.
            id = R.id.vEquipmentBind;
            View vEquipmentBind = ViewBindings.findChildViewById(rootView, id);
            if (vEquipmentBind == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after every lookup has passed, so a root
            // of another type gets through all the searches and then fails with
            // ClassCastException.
            return new FragmentHomeMyDeprecatedBinding((LinearLayout) rootView, btnOutLogin, ivIcon,
                    llAgency, llLoginedView, llMyIDCard, llRecommendCode, rlBusinessHall, rlMyUser, tv1,
                    tv2, tvAboutMe, tvAgency, tvAllBusinessHall, tvBusinessHallUserNumber,
                    tvEquipmentBind, tvFeedback, tvFunctionIntroduction, tvHelpCenter, tvLogin,
                    tvMyAllUserNumber, tvMyIDCard, tvMyWarningUserNumber, tvName, tvPhoneNumber,
                    tvRecommendCode, tvRuleIntroduction, tvSetData, tvShare, vEquipmentBind);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // for example one ending in id/ivIcon; it throws Resources.NotFoundException if the id has
        // no name in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at binding time, so a layout that drops or renames a required id fails as soon as
        // it is bound rather than when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
