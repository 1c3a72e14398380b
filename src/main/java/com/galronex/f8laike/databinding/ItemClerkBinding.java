/*
 * Binds the item_clerk layout, a LinearLayout root holding four TextViews: tv_context,
 * tv_form_status, tv_name and tv_shop_name. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each child in a fixed order and is the only caller of the private
 * constructor.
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

public final class ItemClerkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvContext;
    @NonNull
    public final TextView tvFormStatus;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShopName;

    private ItemClerkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContext,
            @NonNull TextView tvFormStatus, @NonNull TextView tvName, @NonNull TextView tvShopName) {
        this.rootView = rootView;
        this.tvContext = tvContext;
        this.tvFormStatus = tvFormStatus;
        this.tvName = tvName;
        this.tvShopName = tvShopName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static ItemClerkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClerkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_clerk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClerkBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is an early exit: each step stores its id before the lookup, so a null
        // result breaks out with id naming that view. If tv_context is found but tv_form_status is
        // not, id ends as R.id.tv_form_status and tv_name and tv_shop_name are never checked.
        missingId: {
            id = R.id.tv_context;
            TextView tvContext = ViewBindings.findChildViewById(rootView, id);
            if (tvContext == null) {
                break missingId;
            }

            id = R.id.tv_form_status;
            TextView tvFormStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvFormStatus == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            return new ItemClerkBinding((LinearLayout) rootView, tvContext, tvFormStatus, tvName,
                    tvShopName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
