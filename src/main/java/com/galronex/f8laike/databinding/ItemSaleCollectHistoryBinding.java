/*
 * Binds the item_sale_collect_history layout, holding eleven child views (one LinearLayout and ten
 * TextViews) plus the LinearLayout root. inflate builds the tree from the layout resource and
 * calls bind, which resolves every child by ID in a fixed order and returns a holder of final
 * references. A single missing ID stops the process: no binding is returned, and a
 * NullPointerException carries the resource name of the first ID not found. Callers therefore get
 * either all eleven references or none.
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

public final class ItemSaleCollectHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A child LinearLayout distinct from the root; tv_fyxz_title and tv_fyxz_value are looked up
     * from rootView on their own, not through this view.
     */
    @NonNull
    public final LinearLayout llFyxzLayout;

    @NonNull
    public final TextView tvAdjustForForm;

    @NonNull
    public final TextView tvFormName;

    @NonNull
    public final TextView tvFormStatus;

    @NonNull
    public final TextView tvFormTime;

    @NonNull
    public final TextView tvFyxzTitle;

    @NonNull
    public final TextView tvFyxzValue;

    @NonNull
    public final TextView tvStartingDate;

    @NonNull
    public final TextView tvStartingTitle;

    @NonNull
    public final TextView tvStorehouse;

    @NonNull
    public final TextView tvZrName;

    private ItemSaleCollectHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFyxzLayout,
            @NonNull TextView tvAdjustForForm, @NonNull TextView tvFormName, @NonNull TextView tvFormStatus,
            @NonNull TextView tvFormTime, @NonNull TextView tvFyxzTitle, @NonNull TextView tvFyxzValue,
            @NonNull TextView tvStartingDate, @NonNull TextView tvStartingTitle, @NonNull TextView tvStorehouse,
            @NonNull TextView tvZrName) {
        this.rootView = rootView;
        this.llFyxzLayout = llFyxzLayout;
        this.tvAdjustForForm = tvAdjustForForm;
        this.tvFormName = tvFormName;
        this.tvFormStatus = tvFormStatus;
        this.tvFormTime = tvFormTime;
        this.tvFyxzTitle = tvFyxzTitle;
        this.tvFyxzValue = tvFyxzValue;
        this.tvStartingDate = tvStartingDate;
        this.tvStartingTitle = tvStartingTitle;
        this.tvStorehouse = tvStorehouse;
        this.tvZrName = tvZrName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaleCollectHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaleCollectHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's own root, not parent, which bind
        // needs as its argument; attaching is done explicitly afterwards.
        View root = inflater.inflate(R.layout.item_sale_collect_history, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaleCollectHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the eleven lookups, so on a break it holds the ID that
        // failed; for example, if tv_form_time and tv_zr_name are both missing, the break at
        // tv_form_time fires first and only that name is reported.
        missingId: {
            id = R.id.ll_fyxz_layout;
            LinearLayout llFyxzLayout = ViewBindings.findChildViewById(rootView, id);
            if (llFyxzLayout == null) {
                break missingId;
            }

            id = R.id.tv_adjust_for_form;
            TextView tvAdjustForForm = ViewBindings.findChildViewById(rootView, id);
            if (tvAdjustForForm == null) {
                break missingId;
            }

            id = R.id.tv_form_name;
            TextView tvFormName = ViewBindings.findChildViewById(rootView, id);
            if (tvFormName == null) {
                break missingId;
            }

            id = R.id.tv_form_status;
            TextView tvFormStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvFormStatus == null) {
                break missingId;
            }

            id = R.id.tv_form_time;
            TextView tvFormTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFormTime == null) {
                break missingId;
            }

            id = R.id.tv_fyxz_title;
            TextView tvFyxzTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFyxzTitle == null) {
                break missingId;
            }

            id = R.id.tv_fyxz_value;
            TextView tvFyxzValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFyxzValue == null) {
                break missingId;
            }

            id = R.id.tv_starting_date;
            TextView tvStartingDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartingDate == null) {
                break missingId;
            }

            id = R.id.tv_starting_title;
            TextView tvStartingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStartingTitle == null) {
                break missingId;
            }

            id = R.id.tv_storehouse;
            TextView tvStorehouse = ViewBindings.findChildViewById(rootView, id);
            if (tvStorehouse == null) {
                break missingId;
            }

            id = R.id.tv_zr_name;
            TextView tvZrName = ViewBindings.findChildViewById(rootView, id);
            if (tvZrName == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if it is another type,
            // even when all children exist.
            return new ItemSaleCollectHistoryBinding((LinearLayout) rootView, llFyxzLayout, tvAdjustForForm,
                    tvFormName, tvFormStatus, tvFormTime, tvFyxzTitle, tvFyxzValue, tvStartingDate, tvStartingTitle,
                    tvStorehouse, tvZrName);
        }
        // getResourceName expands the numeric ID into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
