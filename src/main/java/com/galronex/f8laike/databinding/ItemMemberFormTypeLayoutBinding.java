/*
 * Binds the item_member_form_type_layout layout: two EditTexts and two TextViews under a
 * LinearLayout root. inflate builds the tree and delegates to bind, which looks up each ID in
 * turn. It throws on the first miss, and otherwise returns a holder that never changes, whose
 * getRoot gives the top view.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * A view binding for the layout file item_member_form_type_layout.xml. It lets you easily access all the views in the layout by reference.
 */
public final class ItemMemberFormTypeLayoutBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * etMax and etMin are separate EditText views found by their own IDs; bind only passes found
     * views, so neither is null.
     */
    @NonNull
    public final EditText etMax;

    @NonNull
    public final EditText etMin;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvTitle;

    /**
     * Both EditText parameters share one type, as do both TextViews, so callers of this private
     * constructor must keep the argument order; bind passes them in declaration order.
     */
    private ItemMemberFormTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etMax,
            @NonNull EditText etMin, @NonNull TextView tvLine, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etMax = etMax;
        this.etMin = etMin;
        this.tvLine = tvLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberFormTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberFormTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; the explicit addView
        // attaches on request and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_member_form_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberFormTypeLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the ID that was not found.
        int id;
        missingId: {
            // Checked in this order; with et_max and tv_title both missing, et_max is reported.
            id = R.id.et_max;
            EditText etMax = ViewBindings.findChildViewById(rootView, id);
            if (etMax == null) {
                break missingId;
            }

            id = R.id.et_min;
            EditText etMin = ViewBindings.findChildViewById(rootView, id);
            if (etMin == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMemberFormTypeLayoutBinding((LinearLayout) rootView, etMax, etMin,
                    tvLine, tvTitle);
        }
        // Maps the numeric ID to its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
