/*
 * Binds the item_group_meau_two layout, whose root is itself a single TextView, so the binding
 * exposes that one view twice: as getRoot() and as tvTitle.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galronex.f8laike.R;

public final class ItemGroupMeauTwoBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemGroupMeauTwoBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMeauTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMeauTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_group_meau_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupMeauTwoBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-ID path. A null rootView is rejected here with
        // the message 'rootView'.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvTitle is the root itself, not a child. A root that is not a TextView throws
        // ClassCastException on this cast.
        TextView tvTitle = (TextView) rootView;

        // Both constructor arguments are the same object, so changes made through tvTitle show on
        // getRoot().
        return new ItemGroupMeauTwoBinding((TextView) rootView, tvTitle);
    }
}
