/*
 * Binds the item_rfm_child_layout row: inflate builds the view tree, and bind finds its two
 * TextViews by ID under a LinearLayout root and keeps them in final fields for the caller to fill.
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

public final class ItemRfmChildLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRfmHint;

    @NonNull
    public final TextView tvRfmNum;

    /**
     * Reached only from bind, after both lookups succeeded, so neither field is ever null.
     */
    private ItemRfmChildLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRfmHint,
            @NonNull TextView tvRfmNum) {
        this.rootView = rootView;
        this.tvRfmHint = tvRfmHint;
        this.tvRfmNum = tvRfmNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRfmChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent, so the root gets no layout params from a
        // container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRfmChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rfm_child_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRfmChildLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the exception; if tv_rfm_hint
        // and tv_rfm_num are both absent, id still equals R.id.tv_rfm_hint there, so only that
        // name is reported.
        missingId: {
            id = R.id.tv_rfm_hint;
            TextView tvRfmHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRfmHint == null) {
                break missingId;
            }

            id = R.id.tv_rfm_num;
            TextView tvRfmNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRfmNum == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when both
            // children were found.
            return new ItemRfmChildLayoutBinding((LinearLayout) rootView, tvRfmHint, tvRfmNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
