/*
 * Binds the layout_float_filter layout, whose RelativeLayout root holds three required ImageViews.
 * inflate creates the tree from the resource and can add it to a parent; both paths end in bind,
 * which finds each child by id in a fixed order and builds the holder only when all three are
 * present. Otherwise bind throws with the resource name of the first missing id.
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

public final class LayoutFloatFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSortBase;

    @NonNull
    public final ImageView ivSortJe;

    @NonNull
    public final ImageView ivSortSl;

    private LayoutFloatFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSortBase, @NonNull ImageView ivSortJe, @NonNull ImageView ivSortSl) {
        this.rootView = rootView;
        this.ivSortBase = ivSortBase;
        this.ivSortJe = ivSortJe;
        this.ivSortSl = ivSortSl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the parent's layout
        // parameters on the root while leaving attachment to the flag; a null parent is only
        // allowed when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_float_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatFilterBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block, so the code after it runs only on failure.
        // Example: with iv_sort_je missing, iv_sort_sl is skipped and the error names iv_sort_je.
        missingId: {
            id = R.id.iv_sort_base;
            ImageView ivSortBase = ViewBindings.findChildViewById(rootView, id);
            if (ivSortBase == null) {
                break missingId;
            }

            id = R.id.iv_sort_je;
            ImageView ivSortJe = ViewBindings.findChildViewById(rootView, id);
            if (ivSortJe == null) {
                break missingId;
            }

            id = R.id.iv_sort_sl;
            ImageView ivSortSl = ViewBindings.findChildViewById(rootView, id);
            if (ivSortSl == null) {
                break missingId;
            }

            return new LayoutFloatFilterBinding((RelativeLayout) rootView, ivSortBase, ivSortJe,
                    ivSortSl);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
