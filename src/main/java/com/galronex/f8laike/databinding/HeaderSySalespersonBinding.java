/*
 * Binds the header_sy_salesperson layout, a LinearLayout root holding one CheckBox with the ID
 * cb_select_all. inflate builds the view tree and passes its root to bind, which either returns a
 * binding holding both references or throws.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

@SuppressWarnings("UnusedDeclaration")
public final class HeaderSySalespersonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSelectAll;

    private HeaderSySalespersonBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbSelectAll) {
        this.rootView = rootView;
        this.cbSelectAll = cbSelectAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderSySalespersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSySalespersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout parameters, because attachToRoot is false; passing
        // true for attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.header_sy_salesperson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSySalespersonBinding bind(@NonNull View rootView) {
        // With a single required view no labeled block is needed: the miss is handled inline, and
        // the message always names cb_select_all.
        int id = R.id.cb_select_all;
        CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
        if (cbSelectAll == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a root that is not a LinearLayout passes the check
        // above and then throws ClassCastException here.
        return new HeaderSySalespersonBinding((LinearLayout) rootView, cbSelectAll);
    }
}
