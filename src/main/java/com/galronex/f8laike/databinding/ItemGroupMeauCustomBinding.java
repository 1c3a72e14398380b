/*
 * Holds typed references to the item_group_meau_custom layout: a LinearLayout root with two
 * ImageViews and a TextView. inflate builds the view tree and hands it to bind, which looks up the
 * three children in order and throws on the first one it cannot find.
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

public final class ItemGroupMeauCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgMeau;

    @NonNull
    public final TextView tvName;

    /**
     * Reachable only through bind, so all three views are known to be present.
     */
    private ItemGroupMeauCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
            @NonNull ImageView imgMeau, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.imgMeau = imgMeau;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMeauCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the result is detached, and its root has
        // no parent LayoutParams yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMeauCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_group_meau_custom, parent, false);
        // attachToParent true needs a non-null parent. The inflater itself never attaches, so the
        // root passed to bind below is always the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupMeauCustomBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so the error path below reports the ID that
        // failed, not one that succeeded.
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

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

            return new ItemGroupMeauCustomBinding((LinearLayout) rootView, imgIcon, imgMeau, tvName);
        }
        // Example: if img_meau is missing, img_icon was found, id was then set to R.id.img_meau,
        // and that name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
