/*
 * Binds the item_member_date3 layout. It exposes the same four TextView IDs as
 * ItemMemberDate2CustomBinding, under a LinearLayout root. inflate builds the tree and hands it to
 * bind, which either returns the filled holder or throws naming the first ID it could not find.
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

/**
 * A view binding for the layout file item_member_date3.xml. It lets you easily access all the views in the layout by reference.
 */
public final class ItemMemberDate3Binding implements ViewBinding {
    /**
     * Must be a LinearLayout: bind casts the given root, and a different type raises
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled only with views that bind has found, so none of the public fields is null.
     */
    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvListLine;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvTitle;

    private ItemMemberDate3Binding(@NonNull LinearLayout rootView, @NonNull TextView tvLine,
            @NonNull TextView tvListLine, @NonNull TextView tvStartDate,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvLine = tvLine;
        this.tvListLine = tvListLine;
        this.tvStartDate = tvStartDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberDate3Binding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, so no container layout params apply and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberDate3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees the parent only to build fitting layout params; the view is attached
        // below, and only when attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.item_member_date3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberDate3Binding bind(@NonNull View rootView) {
        // Set before each lookup so that a break leaves the failing ID here for the error message.
        int id;
        missingId: {
            // The order of checks decides which ID is reported: the first missing one in this
            // sequence wins.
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

            id = R.id.tv_start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMemberDate3Binding((LinearLayout) rootView, tvLine, tvListLine,
                    tvStartDate, tvTitle);
        }
        // getResourceName maps the numeric ID to its name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
