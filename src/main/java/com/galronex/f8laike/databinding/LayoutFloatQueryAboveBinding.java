/*
 * Binds the layout_float_query_above layout, a RelativeLayout root with two required TextViews.
 * inflate creates the tree from the resource and may add it to a parent, then defers to bind. bind
 * finds both children by id, throwing with the first missing one's resource name, and stores them
 * with the root in final fields.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class LayoutFloatQueryAboveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMenuBase;

    @NonNull
    public final TextView tvMenuQmqk;

    private LayoutFloatQueryAboveBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvMenuBase, @NonNull TextView tvMenuQmqk) {
        this.rootView = rootView;
        this.tvMenuBase = tvMenuBase;
        this.tvMenuQmqk = tvMenuQmqk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatQueryAboveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatQueryAboveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here; the flag decides whether
        // addView attaches it below, which fails if the parent is null.
        View root = inflater.inflate(R.layout.layout_float_query_above, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatQueryAboveBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The block ends in a return, so only a break reaches the throw after it. Example: if
        // tv_menu_base is present and tv_menu_qmqk is not, id holds tv_menu_qmqk's id.
        missingId: {
            id = R.id.tv_menu_base;
            TextView tvMenuBase = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuBase == null) {
                break missingId;
            }

            id = R.id.tv_menu_qmqk;
            TextView tvMenuQmqk = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuQmqk == null) {
                break missingId;
            }

            return new LayoutFloatQueryAboveBinding((RelativeLayout) rootView, tvMenuBase,
                    tvMenuQmqk);
        }
        // getResourceName converts the id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
