/*
 * Holds typed references to the item_member_tag layout: a LinearLayout root, a LabelsView from the
 * donkingliang labels library and a TextView. inflate builds the view tree and passes it to bind,
 * which resolves both children by ID and throws a NullPointerException naming the first one it
 * cannot find.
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

import com.donkingliang.labels.LabelsView;
import com.galronex.f8laike.R;

public final class ItemMemberTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LabelsView labels;

    @NonNull
    public final TextView tvTagTitle;

    private ItemMemberTagBinding(@NonNull LinearLayout rootView, @NonNull LabelsView labels,
            @NonNull TextView tvTagTitle) {
        this.rootView = rootView;
        this.labels = labels;
        this.tvTagTitle = tvTagTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attachToRoot false, so it only shapes the layout params; addView
     * then attaches the root when requested, and that step needs a non-null parent.
     */
    @NonNull
    public static ItemMemberTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_member_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberTagBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id is set before each search so the break carries the failing ID; labels is checked
        // first, so when both children are absent the message names labels.
        missingId: {
            id = R.id.labels;
            LabelsView labels = ViewBindings.findChildViewById(rootView, id);
            if (labels == null) {
                break missingId;
            }

            id = R.id.tv_tag_title;
            TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTagTitle == null) {
                break missingId;
            }

            // Needs the root to be a LinearLayout; any other type throws a ClassCastException here
            // instead of the missing-view error.
            return new ItemMemberTagBinding((LinearLayout) rootView, labels, tvTagTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
