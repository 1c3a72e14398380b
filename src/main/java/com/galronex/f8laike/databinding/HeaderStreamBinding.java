/*
 * Binds the header_stream layout, whose root is a LinearLayout, to four typed child references:
 * two ImageViews and two TextViews. inflate builds the tree and passes its root to bind. bind
 * looks up the four IDs in order and builds the instance only when all of them are present;
 * otherwise it throws NullPointerException naming the first missing ID.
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
public final class HeaderStreamBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view passed to bind after it is cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStreamCondition;

    @NonNull
    public final ImageView ivStreamShare;

    @NonNull
    public final TextView tvStreamTime;

    @NonNull
    public final TextView tvStreamTotal;

    private HeaderStreamBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivStreamCondition, @NonNull ImageView ivStreamShare,
            @NonNull TextView tvStreamTime, @NonNull TextView tvStreamTotal) {
        this.rootView = rootView;
        this.ivStreamCondition = ivStreamCondition;
        this.ivStreamShare = ivStreamShare;
        this.tvStreamTime = tvStreamTime;
        this.tvStreamTotal = tvStreamTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderStreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderStreamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the header's root and the parent only
        // supplies layout parameters. Attaching happens below by hand, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.header_stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderStreamBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return, and id then holds the ID whose lookup
        // returned null; for example, R.id.iv_stream_share if only that view is missing.
        missingId: {
            id = R.id.iv_stream_condition;
            ImageView ivStreamCondition = ViewBindings.findChildViewById(rootView, id);
            if (ivStreamCondition == null) {
                break missingId;
            }

            id = R.id.iv_stream_share;
            ImageView ivStreamShare = ViewBindings.findChildViewById(rootView, id);
            if (ivStreamShare == null) {
                break missingId;
            }

            id = R.id.tv_stream_time;
            TextView tvStreamTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStreamTime == null) {
                break missingId;
            }

            id = R.id.tv_stream_total;
            TextView tvStreamTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvStreamTotal == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; a root that is not a LinearLayout fails
            // this cast with ClassCastException.
            return new HeaderStreamBinding((LinearLayout) rootView, ivStreamCondition,
                    ivStreamShare, tvStreamTime, tvStreamTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
