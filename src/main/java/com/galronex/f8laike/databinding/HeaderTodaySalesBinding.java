/*
 * Binds the header_today_sales layout to its LinearLayout root and three TextViews: tv_title,
 * tv_value1 and tv_value2. inflate builds the tree and hands it to bind. bind resolves the three
 * IDs in that order and builds the instance only if none is missing, throwing NullPointerException
 * otherwise.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

@SuppressWarnings("UnusedDeclaration")
public final class HeaderTodaySalesBinding implements ViewBinding {
    /**
     * The root returned by getRoot; the three TextView fields below are non-null whenever bind has
     * returned.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue1;

    @NonNull
    public final TextView tvValue2;

    private HeaderTodaySalesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvValue1, @NonNull TextView tvValue2) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderTodaySalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderTodaySalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the header's root comes back and the parent only affects
        // layout parameters; with attachToParent true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.header_today_sales, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderTodaySalesBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out here with id still set to that view's ID; for example,
        // a layout without tv_value2 reports that name even though tv_title and tv_value1 were
        // found.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value1;
            TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue1 == null) {
                break missingId;
            }

            id = R.id.tv_value2;
            TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue2 == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new HeaderTodaySalesBinding((LinearLayout) rootView, tvTitle, tvValue1, tvValue2);
        }
        // getResourceName turns the numeric ID into its full resource name for the message, so the
        // exception names exactly one ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
