/*
 * Holds typed references to the item_member_visit_type_layout2 layout: a LinearLayout root and
 * four TextViews. inflate builds the view tree and passes it to bind, which looks up each TextView
 * by ID in a fixed order. The object is built only when all four are found; otherwise bind throws
 * a NullPointerException naming the first ID it could not find.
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

public final class ItemMemberVisitTypeLayout2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBottomCondition;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvListLine;

    @NonNull
    public final TextView tvTitle;

    private ItemMemberVisitTypeLayout2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvBottomCondition,
            @NonNull TextView tvLine, @NonNull TextView tvListLine, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvBottomCondition = tvBottomCondition;
        this.tvLine = tvLine;
        this.tvListLine = tvListLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static ItemMemberVisitTypeLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, because attachToRoot is false. The parent only shapes layout
     * params, and addView attaches the root when asked, which requires a non-null parent.
     */
    @NonNull
    public static ItemMemberVisitTypeLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_member_visit_type_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberVisitTypeLayout2Binding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id is assigned before each search so a break leaves it naming the missing view; for
        // example, with tv_line and tv_title both absent, tv_line is reported because it is
        // checked first.
        missingId: {
            id = R.id.tv_bottom_condition;
            TextView tvBottomCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomCondition == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_list_line;
            TextView tvListLine = ViewBindings.findChildViewById(rootView, id);
            if (tvListLine == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws a ClassCastException here.
            return new ItemMemberVisitTypeLayout2Binding((LinearLayout) rootView, tvBottomCondition, tvLine,
                    tvListLine, tvTitle);
        }
        // Reached only through a break; the ID is turned into its package:type/entry name, so the
        // message ends in, for example, id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
