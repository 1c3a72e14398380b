/*
 * Binds item_sales_change, a row with an ImageView and five TextViews under a LinearLayout root.
 * inflate builds the tree and calls bind, which looks up the children by ID and takes the root
 * itself as llThhBg. bind returns a holder of final references or throws naming the first missing
 * ID.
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

public final class ItemSalesChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivThhDelete;

    /**
     * Refers to the same LinearLayout that getRoot returns, so any change made through either
     * reference affects the same view.
     */
    @NonNull
    public final LinearLayout llThhBg;

    @NonNull
    public final TextView tvThhChange;

    @NonNull
    public final TextView tvThhColor;

    @NonNull
    public final TextView tvThhExit;

    @NonNull
    public final TextView tvThhSize;

    @NonNull
    public final TextView tvThhSl;

    /**
     * bind passes the root for both rootView and llThhBg.
     */
    private ItemSalesChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThhDelete,
            @NonNull LinearLayout llThhBg, @NonNull TextView tvThhChange, @NonNull TextView tvThhColor,
            @NonNull TextView tvThhExit, @NonNull TextView tvThhSize, @NonNull TextView tvThhSl) {
        this.rootView = rootView;
        this.ivThhDelete = ivThhDelete;
        this.llThhBg = llThhBg;
        this.tvThhChange = tvThhChange;
        this.tvThhColor = tvThhColor;
        this.tvThhExit = tvThhExit;
        this.tvThhSize = tvThhSize;
        this.tvThhSl = tvThhSl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSalesChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSalesChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the item's own root for bind; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_sales_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSalesChangeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each child lookup, so a break leaves it on the failing ID; the
        // llThhBg step sets no id because it does no lookup and so cannot cause a break.
        missingId: {
            id = R.id.iv_thh_delete;
            ImageView ivThhDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivThhDelete == null) {
                break missingId;
            }

            // The root view itself serves as the background layout.
            LinearLayout llThhBg = (LinearLayout) rootView;

            // Lookups resume here; the llThhBg cast above throws ClassCastException if the root is
            // not a LinearLayout, before any of these TextViews is searched.
            id = R.id.tv_thh_change;
            TextView tvThhChange = ViewBindings.findChildViewById(rootView, id);
            if (tvThhChange == null) {
                break missingId;
            }

            id = R.id.tv_thh_color;
            TextView tvThhColor = ViewBindings.findChildViewById(rootView, id);
            if (tvThhColor == null) {
                break missingId;
            }

            id = R.id.tv_thh_exit;
            TextView tvThhExit = ViewBindings.findChildViewById(rootView, id);
            if (tvThhExit == null) {
                break missingId;
            }

            id = R.id.tv_thh_size;
            TextView tvThhSize = ViewBindings.findChildViewById(rootView, id);
            if (tvThhSize == null) {
                break missingId;
            }

            id = R.id.tv_thh_sl;
            TextView tvThhSl = ViewBindings.findChildViewById(rootView, id);
            if (tvThhSl == null) {
                break missingId;
            }

            // Example: with tv_thh_exit missing, the lookups for tv_thh_change and tv_thh_color
            // succeed, the break fires at tv_thh_exit, and tv_thh_size and tv_thh_sl are never
            // searched, so this line is not reached.
            return new ItemSalesChangeBinding((LinearLayout) rootView, ivThhDelete, llThhBg, tvThhChange, tvThhColor,
                    tvThhExit, tvThhSize, tvThhSl);
        }
        // Reached only by a break, so the message names the single ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
