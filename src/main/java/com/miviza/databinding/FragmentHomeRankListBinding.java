/*
 * Binds the fragment_home_rank_list layout to four typed fields: two RecyclerViews and two
 * TextViews under a LinearLayout root. Both inflate overloads inflate the layout without letting
 * LayoutInflater attach it, add it to the parent by hand when asked, and pass the root to bind.
 * bind looks the four views up in order and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first id it could not find.
 */
package com.miviza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miviza.R;

@SuppressWarnings("unused")
public final class FragmentHomeRankListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding sets nothing on the RecyclerViews; adapters, and any layout manager not declared
     * in the layout, come from the code holding the binding.
     */
    @NonNull
    public final RecyclerView rvCostRanklist;

    @NonNull
    public final RecyclerView rvUserRanklist;

    @NonNull
    public final TextView tvCostRanklist;

    @NonNull
    public final TextView tvUserRanklist;

    private FragmentHomeRankListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvCostRanklist, @NonNull RecyclerView rvUserRanklist,
            @NonNull TextView tvCostRanklist, @NonNull TextView tvUserRanklist) {
        this.rootView = rootView;
        this.rvCostRanklist = rvCostRanklist;
        this.rvUserRanklist = rvUserRanklist;
        this.tvCostRanklist = tvCostRanklist;
        this.tvUserRanklist = tvUserRanklist;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeRankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not parent; the attach
        // below runs only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_home_rank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeRankListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // Example: with rvUserRanklist absent, rvCostRanklist is found, the second lookup breaks
        // out with id set to R.id.rvUserRanklist, and the message ends in id/rvUserRanklist.
        missingId: {
            id = R.id.rvCostRanklist;
            RecyclerView rvCostRanklist = ViewBindings.findChildViewById(rootView, id);
            if (rvCostRanklist == null) {
                break missingId;
            }

            id = R.id.rvUserRanklist;
            RecyclerView rvUserRanklist = ViewBindings.findChildViewById(rootView, id);
            if (rvUserRanklist == null) {
                break missingId;
            }

            id = R.id.tvCostRanklist;
            TextView tvCostRanklist = ViewBindings.findChildViewById(rootView, id);
            if (tvCostRanklist == null) {
                break missingId;
            }

            id = R.id.tvUserRanklist;
            TextView tvUserRanklist = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRanklist == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root's cast to LinearLayout comes
            // last and throws ClassCastException for any other root type.
            return new FragmentHomeRankListBinding((LinearLayout) rootView, rvCostRanklist,
                    rvUserRanklist, tvCostRanklist, tvUserRanklist);
        }
        // getResourceName gives the package:type/entry name of the missing id for the message, and
        // throws Resources.NotFoundException if that id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
