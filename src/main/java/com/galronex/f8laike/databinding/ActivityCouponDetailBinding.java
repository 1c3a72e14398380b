/*
 * Binds twelve required views of the activity_coupon_detail layout to typed final fields under a
 * LinearLayout root. Either inflate method builds the tree and hands its root to bind. Bind looks
 * the children up by id in field order. A complete set goes to the private constructor, while the
 * first missing id ends the search and is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Besides the image and text views, it exposes a ConstraintLayout and a Guideline; this class sets
 * nothing on any of them.
 */
public final class ActivityCouponDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clCouponMain;

    /**
     * A Guideline is a ConstraintLayout helper view that is not drawn, yet it is still required
     * here, so removing it from the layout makes bind fail.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivCouponCode;

    @NonNull
    public final ImageView ivCouponCode2;

    @NonNull
    public final TextView tvCouponDiscount;

    @NonNull
    public final TextView tvCouponJf;

    @NonNull
    public final TextView tvCouponLose;

    @NonNull
    public final TextView tvCouponMc;

    @NonNull
    public final TextView tvCouponTime;

    @NonNull
    public final TextView tvCouponTitle;

    @NonNull
    public final TextView tvCouponTitle2;

    @NonNull
    public final TextView tvCouponTitle3;

    private ActivityCouponDetailBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCouponMain,
            @NonNull Guideline guideline, @NonNull ImageView ivCouponCode, @NonNull ImageView ivCouponCode2,
            @NonNull TextView tvCouponDiscount, @NonNull TextView tvCouponJf, @NonNull TextView tvCouponLose,
            @NonNull TextView tvCouponMc, @NonNull TextView tvCouponTime, @NonNull TextView tvCouponTitle,
            @NonNull TextView tvCouponTitle2, @NonNull TextView tvCouponTitle3) {
        this.rootView = rootView;
        this.clCouponMain = clCouponMain;
        this.guideline = guideline;
        this.ivCouponCode = ivCouponCode;
        this.ivCouponCode2 = ivCouponCode2;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvCouponJf = tvCouponJf;
        this.tvCouponLose = tvCouponLose;
        this.tvCouponMc = tvCouponMc;
        this.tvCouponTime = tvCouponTime;
        this.tvCouponTitle = tvCouponTitle;
        this.tvCouponTitle2 = tvCouponTitle2;
        this.tvCouponTitle3 = tvCouponTitle3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; if the inflater
        // attached it, parent would be returned instead. parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
        // The root is attached by hand here, and the binding is built from root either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, provided it has a LinearLayout root and all twelve
     * ids with matching view types.
     */
    @NonNull
    public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A lookup that returns null breaks out of the block with id still naming it; otherwise
        // control leaves through the return at the end, so the throw below runs only for a missing
        // view.
        missingId: {
            id = R.id.cl_coupon_main;
            ConstraintLayout clCouponMain = ViewBindings.findChildViewById(rootView, id);
            if (clCouponMain == null) {
                break missingId;
            }

            id = R.id.guideline;
            // The local's declared type decides the cast, so a view of another class under the
            // guideline id throws ClassCastException here rather than counting as missing.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_coupon_code;
            ImageView ivCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponCode == null) {
                break missingId;
            }

            id = R.id.iv_coupon_code2;
            ImageView ivCouponCode2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponCode2 == null) {
                break missingId;
            }

            id = R.id.tv_coupon_discount;
            TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDiscount == null) {
                break missingId;
            }

            id = R.id.tv_coupon_jf;
            TextView tvCouponJf = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponJf == null) {
                break missingId;
            }

            id = R.id.tv_coupon_lose;
            TextView tvCouponLose = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponLose == null) {
                break missingId;
            }

            id = R.id.tv_coupon_mc;
            TextView tvCouponMc = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMc == null) {
                break missingId;
            }

            id = R.id.tv_coupon_time;
            TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTime == null) {
                break missingId;
            }

            id = R.id.tv_coupon_title;
            TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTitle == null) {
                break missingId;
            }

            id = R.id.tv_coupon_title2;
            TextView tvCouponTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_coupon_title3;
            TextView tvCouponTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTitle3 == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all twelve children are found, so a wrong
            // root type surfaces as ClassCastException, not as a missing id.
            return new ActivityCouponDetailBinding((LinearLayout) rootView, clCouponMain, guideline, ivCouponCode,
                    ivCouponCode2, tvCouponDiscount, tvCouponJf, tvCouponLose, tvCouponMc, tvCouponTime,
                    tvCouponTitle, tvCouponTitle2, tvCouponTitle3);
        }
        // If, say, tv_coupon_title3 were absent, id would hold that id and the message would end
        // with package:id/tv_coupon_title3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
