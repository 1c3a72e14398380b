/*
 * Wraps the item_group_meau_one layout, a LinearLayout root with one ImageView and one TextView,
 * in a binding whose fields are resolved once by bind. Both inflate overloads finish in bind,
 * which throws rather than return a binding with a missing view.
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

public final class ItemGroupMeauOneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgMeau;

    @NonNull
    public final TextView tvName;

    /**
     * Private: instances exist only after bind has found both children.
     */
    private ItemGroupMeauOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMeau,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgMeau = imgMeau;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMeauOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMeauOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. addView below does the attaching, and it fails if parent is
        // null while attachToParent is true.
        View root = inflater.inflate(R.layout.item_group_meau_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupMeauOneBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still set to the ID just searched.
        missingId: {
            id = R.id.img_meau;
            ImageView imgMeau = ViewBindings.findChildViewById(rootView, id);
            if (imgMeau == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new ItemGroupMeauOneBinding((LinearLayout) rootView, imgMeau, tvName);
        }
        // Turns the int ID into its readable '<package>:id/name' form for the message, for example
        // tv_name when only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
