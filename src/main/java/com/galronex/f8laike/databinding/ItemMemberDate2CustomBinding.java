/*
 * Binds the item_member_date2_custom layout: four TextViews under a LinearLayout root. These are
 * the same IDs as ItemMemberDate2Binding, except that tv_end_date is not bound. inflate creates
 * the tree and delegates to bind, which checks each ID in turn and throws on the first miss.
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
 * A view binding for the layout file item_member_date2_custom.xml. It lets you easily access all the views in the layout by reference.
 */
public final class ItemMemberDate2CustomBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout's top view to be a LinearLayout; any other type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind passes only views it has found, so every public field here is non-null.
     */
    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvListLine;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvTitle;

    private ItemMemberDate2CustomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLine,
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
    public static ItemMemberDate2CustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached and without parent layout params; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberDate2CustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; attaching is left to
        // the check below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_member_date2_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberDate2CustomBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when the labeled block is left early it still holds the
        // ID that failed.
        int id;
        missingId: {
            // Checked in this fixed order; with tv_line and tv_title both absent, the exception
            // names tv_line.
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

            return new ItemMemberDate2CustomBinding((LinearLayout) rootView, tvLine, tvListLine,
                    tvStartDate, tvTitle);
        }
        // Converts the numeric ID to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
