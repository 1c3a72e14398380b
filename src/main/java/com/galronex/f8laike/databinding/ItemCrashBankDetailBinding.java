/*
 * Binds the item_crash_bank_detail layout, a LinearLayout root holding five TextViews:
 * tv_new_add_vip, tv_old_vip_total_count, tv_title, tv_vip_fugou_lv and tv_vip_je. The inflate
 * overloads produce the view tree and pass its root to bind. bind is the only builder of instances
 * and checks the five children in that order before constructing one.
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

public final class ItemCrashBankDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvNewAddVip;
    @NonNull
    public final TextView tvOldVipTotalCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVipFugouLv;
    @NonNull
    public final TextView tvVipJe;

    /**
     * Private, so every instance comes from bind after all five views were found.
     */
    private ItemCrashBankDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvNewAddVip, @NonNull TextView tvOldVipTotalCount,
            @NonNull TextView tvTitle, @NonNull TextView tvVipFugouLv, @NonNull TextView tvVipJe) {
        this.rootView = rootView;
        this.tvNewAddVip = tvNewAddVip;
        this.tvOldVipTotalCount = tvOldVipTotalCount;
        this.tvTitle = tvTitle;
        this.tvVipFugouLv = tvVipFugouLv;
        this.tvVipJe = tvVipJe;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, the same as inflate(inflater, null, false); the root is neither
     * attached nor given container layout params.
     */
    @NonNull
    public static ItemCrashBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCrashBankDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the explicit addView below controls attaching; with
        // attachToParent true and a null parent that call throws.
        View root = inflater.inflate(R.layout.item_crash_bank_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCrashBankDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first null, since the break leaves the
        // block at once. If only tv_vip_je is absent, the first four succeed, the fifth breaks
        // with id equal to R.id.tv_vip_je, and the exception names that view.
        missingId: {
            id = R.id.tv_new_add_vip;
            TextView tvNewAddVip = ViewBindings.findChildViewById(rootView, id);
            if (tvNewAddVip == null) {
                break missingId;
            }

            id = R.id.tv_old_vip_total_count;
            TextView tvOldVipTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvOldVipTotalCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_fugou_lv;
            TextView tvVipFugouLv = ViewBindings.findChildViewById(rootView, id);
            if (tvVipFugouLv == null) {
                break missingId;
            }

            id = R.id.tv_vip_je;
            TextView tvVipJe = ViewBindings.findChildViewById(rootView, id);
            if (tvVipJe == null) {
                break missingId;
            }

            return new ItemCrashBankDetailBinding((LinearLayout) rootView, tvNewAddVip,
                    tvOldVipTotalCount, tvTitle, tvVipFugouLv, tvVipJe);
        }
        // Converts the int id to its resource name so the message identifies the view rather than
        // giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
