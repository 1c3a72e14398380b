/*
 * Binds the item_cxhd_bind layout to two typed fields: the ImageView iv_cxhd_check and the
 * TextView tv_cxhd_mc. Either inflate overload inflates the layout and forwards the root to bind.
 * bind checks both ids in order and returns a binding only when both views exist, otherwise it
 * throws naming the missing one.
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

public final class ItemCxhdBindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCxhdCheck;

    @NonNull
    public final TextView tvCxhdMc;

    private ItemCxhdBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCxhdCheck,
                                @NonNull TextView tvCxhdMc) {
        this.rootView = rootView;
        this.ivCxhdCheck = ivCxhdCheck;
        this.tvCxhdMc = tvCxhdMc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCxhdBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCxhdBindBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; the parent only supplies layout params, and adding
        // is left to the check below.
        View root = inflater.inflate(R.layout.item_cxhd_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCxhdBindBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // iv_cxhd_check is searched first, so when both children are absent the exception names
        // iv_cxhd_check and tv_cxhd_mc is never searched.
        missingId: {
            id = R.id.iv_cxhd_check;
            ImageView ivCxhdCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCxhdCheck == null) {
                break missingId;
            }

            id = R.id.tv_cxhd_mc;
            TextView tvCxhdMc = ViewBindings.findChildViewById(rootView, id);
            if (tvCxhdMc == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ItemCxhdBindBinding((LinearLayout) rootView, ivCxhdCheck, tvCxhdMc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
