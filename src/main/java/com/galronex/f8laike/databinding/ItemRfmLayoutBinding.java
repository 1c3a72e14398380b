/*
 * Binds the item_rfm_layout view, whose LinearLayout root holds a nested LinearLayout, a
 * RecyclerView and a TextView. The inflate overloads create the tree and pass it to bind. bind
 * resolves the three children by ID and returns a holder of final references, or throws naming the
 * first absent ID.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemRfmLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView rvRfmMx;

    @NonNull
    public final TextView tvName;

    private ItemRfmLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop,
            @NonNull RecyclerView rvRfmMx, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.rvRfmMx = rvRfmMx;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRfmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRfmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout's own root rather than the
        // parent, which bind needs to cast to LinearLayout; attaching happens afterwards through
        // addView.
        View root = inflater.inflate(R.layout.item_rfm_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRfmLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ll_top, rv_rfm_mx, tv_name, and id is reassigned before each,
        // so the exception message names whichever of them failed first.
        missingId: {
            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rv_rfm_mx;
            RecyclerView rvRfmMx = ViewBindings.findChildViewById(rootView, id);
            if (rvRfmMx == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemRfmLayoutBinding((LinearLayout) rootView, llTop, rvRfmMx, tvName);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, for example
        // one ending in id/tv_name when only the TextView is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
