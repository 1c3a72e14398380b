/*
 * Binds the bottom_unsalable_popup layout, which has a LinearLayout root, a RecyclerView named
 * rcvResult and two TextViews. Inflation goes through bind, which checks each child in turn. bind
 * throws on the first missing one and otherwise builds the binding, so all three fields are
 * guaranteed non-null.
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

/**
 * 滞销商品弹窗
 */
public final class BottomUnsalablePopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Only the RecyclerView itself is bound here. Any adapter or layout manager has to be attached
     * by the caller.
     */
    @NonNull
    public final RecyclerView rcvResult;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;

    private BottomUnsalablePopupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvResult,
            @NonNull TextView tvSure, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rcvResult = rcvResult;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and does not attach, so the root gets no LayoutParams from a container.
     */
    @NonNull
    public static BottomUnsalablePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomUnsalablePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and adds the view by hand afterwards, so the value returned
        // is the layout root, which bind expects.
        View root = inflater.inflate(R.layout.bottom_unsalable_popup, parent, false);
        // When attachToParent is true, a non-null parent is required, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomUnsalablePopupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run rcv_result, tv_sure, tv_title. id keeps the ID being tried, so a break sends
        // the first absent view's ID to the throw below.
        missingId: {
            id = R.id.rcv_result;
            RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
            if (rcvResult == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new BottomUnsalablePopupBinding((LinearLayout) rootView, rcvResult, tvSure, tvTitle);
        }
        // Builds the message from the resource name, such as com.galronex.f8laike:id/tv_sure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
