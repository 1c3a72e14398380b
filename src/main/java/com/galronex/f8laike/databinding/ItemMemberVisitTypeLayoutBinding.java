/*
 * Holds typed references to the item_member_visit_type_layout layout: a LinearLayout root
 * containing a RecyclerView and three TextViews. inflate builds the view tree and hands it to
 * bind, which resolves each child by ID in a fixed order. The object is built only when all four
 * lookups succeed; otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.galronex.f8laike.databinding;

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

import com.galronex.f8laike.R;

public final class ItemMemberVisitTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvItemLabel;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvListLine;

    @NonNull
    public final TextView tvTitle;

    private ItemMemberVisitTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvItemLabel,
            @NonNull TextView tvLine, @NonNull TextView tvListLine, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rcvItemLabel = rcvItemLabel;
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
     * No parent is passed, so no container layout params are applied and the view is not attached.
     */
    @NonNull
    public static ItemMemberVisitTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params. addView attaches the root
     * when attachToParent is true, which needs a non-null parent, and this happens before bind
     * runs.
     */
    @NonNull
    public static ItemMemberVisitTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_member_visit_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberVisitTypeLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Each step stores its ID before searching, so a break reports the view that was missing;
        // rcv_item_label is checked first and wins when several are absent.
        missingId: {
            id = R.id.rcv_item_label;
            RecyclerView rcvItemLabel = ViewBindings.findChildViewById(rootView, id);
            if (rcvItemLabel == null) {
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

            // Requires a LinearLayout root; any other type throws a ClassCastException after all
            // lookups succeed.
            return new ItemMemberVisitTypeLayoutBinding((LinearLayout) rootView, rcvItemLabel, tvLine, tvListLine,
                    tvTitle);
        }
        // Reached only through a break; getResourceName gives the package:type/entry form, so a
        // missing tv_list_line yields a message ending in id/tv_list_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
