/*
 * Binds the item_coupon layout, a LinearLayout root with an ImageView, img_item_check, and five
 * TextViews: tv_description, tv_fh, tv_money, tv_name and tv_time. Both inflate overloads converge
 * on bind. bind resolves the six children in that order and either returns a complete binding or
 * throws, naming the first missing one.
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

public final class ItemCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The only non-text child; bind expects the view under img_item_check to be an ImageView.
     */
    @NonNull
    public final ImageView imgItemCheck;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvFh;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemCheck,
            @NonNull TextView tvDescription, @NonNull TextView tvFh, @NonNull TextView tvMoney,
            @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imgItemCheck = imgItemCheck;
        this.tvDescription = tvDescription;
        this.tvFh = tvFh;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument inflate with a null parent and false, so the root is
     * detached and has no parent-derived layout params.
     */
    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching, when asked for, is done by the explicit
        // addView below, which throws if parent is null.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        int id;
        // The break is the single failure path: since each id is stored before its lookup, a null
        // result at the third check leaves id as R.id.tv_fh, and tv_money, tv_name and tv_time are
        // skipped.
        missingId: {
            id = R.id.img_item_check;
            ImageView imgItemCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgItemCheck == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_fh;
            TextView tvFh = ViewBindings.findChildViewById(rootView, id);
            if (tvFh == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemCouponBinding((LinearLayout) rootView, imgItemCheck, tvDescription, tvFh,
                    tvMoney, tvName, tvTime);
        }
        // The thrown NullPointerException carries the resource name, for example
        // <package>:id/tv_fh in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
