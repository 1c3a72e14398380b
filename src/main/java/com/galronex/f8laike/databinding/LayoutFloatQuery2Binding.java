/*
 * Binds the layout_float_query2 layout: a RelativeLayout root with three required ImageViews, here
 * including iv_sort_dm where the filter layout has iv_sort_je. inflate creates the tree and can
 * attach it to a parent before handing the root to bind. bind resolves the children in declared
 * order and returns a holder only when all are found, otherwise it throws naming the first absent
 * id.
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

public final class LayoutFloatQuery2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSortBase;

    @NonNull
    public final ImageView ivSortDm;

    @NonNull
    public final ImageView ivSortSl;

    private LayoutFloatQuery2Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSortBase, @NonNull ImageView ivSortDm, @NonNull ImageView ivSortSl) {
        this.rootView = rootView;
        this.ivSortBase = ivSortBase;
        this.ivSortDm = ivSortDm;
        this.ivSortSl = ivSortSl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatQuery2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatQuery2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false so the inflater only uses the parent for layout parameters; the
        // optional addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_float_query2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatQuery2Binding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Leaving this block early skips the constructor and falls through to the throw. Example:
        // if iv_sort_base alone is missing, id keeps that value and the later lookups never run.
        missingId: {
            id = R.id.iv_sort_base;
            ImageView ivSortBase = ViewBindings.findChildViewById(rootView, id);
            if (ivSortBase == null) {
                break missingId;
            }

            id = R.id.iv_sort_dm;
            ImageView ivSortDm = ViewBindings.findChildViewById(rootView, id);
            if (ivSortDm == null) {
                break missingId;
            }

            id = R.id.iv_sort_sl;
            ImageView ivSortSl = ViewBindings.findChildViewById(rootView, id);
            if (ivSortSl == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException even
            // when all children were found.
            return new LayoutFloatQuery2Binding((RelativeLayout) rootView, ivSortBase, ivSortDm,
                    ivSortSl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
