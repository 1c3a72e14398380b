/*
 * Binds the header_unsalable_layout layout to its LinearLayout root, one ImageView
 * (img_queryconditions) and one TextView (tv_query). inflate builds the tree and passes its root
 * to bind. bind looks up both IDs in that order and returns a binding only when both exist;
 * otherwise it throws NullPointerException naming the missing one.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

@SuppressWarnings("UnusedDeclaration")
public final class HeaderUnsalableLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgQueryconditions;

    @NonNull
    public final TextView tvQuery;

    private HeaderUnsalableLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgQueryconditions, @NonNull TextView tvQuery) {
        this.rootView = rootView;
        this.imgQueryconditions = imgQueryconditions;
        this.tvQuery = tvQuery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderUnsalableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderUnsalableLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the header's root and the parent only
        // supplies layout parameters; when attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.header_unsalable_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderUnsalableLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id holding the ID that was not found; if
        // img_queryconditions is missing, tv_query is never looked up and only the first ID is
        // reported.
        missingId: {
            id = R.id.img_queryconditions;
            ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
            if (imgQueryconditions == null) {
                break missingId;
            }

            id = R.id.tv_query;
            TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
            if (tvQuery == null) {
                break missingId;
            }

            // Runs only after both lookups succeed; a root of another type fails this cast with
            // ClassCastException.
            return new HeaderUnsalableLayoutBinding((LinearLayout) rootView, imgQueryconditions,
                    tvQuery);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
