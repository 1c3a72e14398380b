/*
 * Binds item_role_user, a row with an ImageView and a TextView under a LinearLayout root. inflate
 * builds the tree and calls bind, which looks up img_check and then tv_content and either returns
 * the holder or throws naming the missing ID.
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

public final class ItemRoleUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final TextView tvContent;

    /**
     * Only bind calls this, after both lookups succeeded, so both public fields are non-null.
     */
    private ItemRoleUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoleUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the row's root gets no layout params
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoleUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_role_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoleUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If img_check is absent the break happens here and tv_content is never searched, so
            // the exception names img_check.
            id = R.id.img_check;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when both
            // children were found.
            return new ItemRoleUserBinding((LinearLayout) rootView, imgCheck, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
