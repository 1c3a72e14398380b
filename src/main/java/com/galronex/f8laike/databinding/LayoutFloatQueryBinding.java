/*
 * Binds the layout_float_query layout, whose RelativeLayout root holds two required ImageViews.
 * inflate builds the tree and optionally attaches it before calling bind. bind looks up both
 * children in order and either returns the finished holder or throws naming the first id it could
 * not find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class LayoutFloatQueryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSortBase;

    @NonNull
    public final ImageView ivSortSl;

    private LayoutFloatQueryBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSortBase, @NonNull ImageView ivSortSl) {
        this.rootView = rootView;
        this.ivSortBase = ivSortBase;
        this.ivSortSl = ivSortSl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false with the parent lets the inflater apply the parent's layout parameters
        // without attaching; attaching then happens only through addView, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_float_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatQueryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any missing child breaks out before construction. Example: if iv_sort_base is absent,
        // iv_sort_sl is never searched and the error reports iv_sort_base.
        missingId: {
            id = R.id.iv_sort_base;
            ImageView ivSortBase = ViewBindings.findChildViewById(rootView, id);
            if (ivSortBase == null) {
                break missingId;
            }

            id = R.id.iv_sort_sl;
            ImageView ivSortSl = ViewBindings.findChildViewById(rootView, id);
            if (ivSortSl == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; another root type throws
            // ClassCastException.
            return new LayoutFloatQueryBinding((RelativeLayout) rootView, ivSortBase, ivSortSl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
