/*
 * Binds the item_member_edit_tag layout: a LabelsView and a title TextView under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which returns the holder or throws naming
 * the first missing ID.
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

/**
 * A view binding for the layout file item_member_edit_tag.xml. It lets you easily access all the views in the layout by reference.
 */
public final class ItemMemberEditTagBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout; any other root type raises ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both public fields come from successful lookups in bind, so neither is null.
     */
    @NonNull
    public final LabelsView labels;

    @NonNull
    public final TextView tvTagTitle;

    private ItemMemberEditTagBinding(@NonNull LinearLayout rootView,
            @NonNull LabelsView labels, @NonNull TextView tvTagTitle) {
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
    public static ItemMemberEditTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberEditTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens below when requested,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_member_edit_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberEditTagBinding bind(@NonNull View rootView) {
        // Set before each lookup so that a break leaves the missing ID here.
        int id;
        missingId: {
            // labels is checked before tv_tag_title, so if both are absent, labels is the one
            // reported.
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

            return new ItemMemberEditTagBinding((LinearLayout) rootView, labels, tvTagTitle);
        }
        // getResourceName turns the numeric ID into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
