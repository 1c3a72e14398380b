/*
 * Binds the item_custom_photo layout, whose only required child is the ImageView iv_custom_photo.
 * The inflate overloads create the root and hand it to bind, which returns an instance only when
 * that child exists, so ivCustomPhoto is never null.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemCustomPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCustomPhoto;

    private ItemCustomPhotoBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView ivCustomPhoto) {
        this.rootView = rootView;
        this.ivCustomPhoto = ivCustomPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards only when attachToParent is true,
        // which also requires a non-null parent.
        View root = inflater.inflate(R.layout.item_custom_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomPhotoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, a break here always means iv_custom_photo was not found, and id
        // still holds that id for the message.
        missingId: {
            id = R.id.iv_custom_photo;
            ImageView ivCustomPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomPhoto == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only on success; a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new ItemCustomPhotoBinding((LinearLayout) rootView, ivCustomPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
