/*
 * Binds the footer_xsfyd layout. Its root LinearLayout is also exposed as llMain, next to one
 * TextView. inflate creates the tree and forwards it to bind. bind needs only one child lookup
 * before building the instance, or it throws naming tv_xsfy_add.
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

public final class FooterXsfydBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvXsfyAdd;

    private FooterXsfydBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
            @NonNull TextView tvXsfyAdd) {
        this.rootView = rootView;
        this.llMain = llMain;
        this.tvXsfyAdd = tvXsfyAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterXsfydBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterXsfydBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets parent supply layout params; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.footer_xsfyd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterXsfydBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another class fails with a
            // ClassCastException before tv_xsfy_add is searched.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.tv_xsfy_add;
            TextView tvXsfyAdd = ViewBindings.findChildViewById(rootView, id);
            // This is the only lookup, so when it returns null the exception message names
            // tv_xsfy_add.
            if (tvXsfyAdd == null) {
                break missingId;
            }

            return new FooterXsfydBinding((LinearLayout) rootView, llMain, tvXsfyAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
