/*
 * Wraps the views of the activity_confirmation_receipt layout, whose root is a LinearLayout, in
 * one object of typed final fields. Both inflate methods build the tree from that layout and pass
 * its root to bind. Bind looks up ten required children by id in field order. Success hands them
 * to the private constructor; otherwise the first missing one raises a NullPointerException naming
 * its id.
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
 * Holds two RecyclerViews, but this class assigns them no adapter or layout manager and sets no
 * text on any view; all of that is left to the caller.
 */
public final class ActivityConfirmationReceiptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSellTime;

    @NonNull
    public final RecyclerView rcvPayDetail;

    @NonNull
    public final RecyclerView rcvPayType;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGuid;

    @NonNull
    public final TextView tvShishou;

    @NonNull
    public final TextView tvTijiao;

    @NonNull
    public final TextView tvYingshouJe;

    @NonNull
    public final TextView tvZhaolin;

    /**
     * Only bind calls this, and only once every lookup has returned a view, so no field is ever
     * null.
     */
    private ActivityConfirmationReceiptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSellTime,
            @NonNull RecyclerView rcvPayDetail, @NonNull RecyclerView rcvPayType, @NonNull TextView tvAll,
            @NonNull TextView tvDate, @NonNull TextView tvGuid, @NonNull TextView tvShishou,
            @NonNull TextView tvTijiao, @NonNull TextView tvYingshouJe, @NonNull TextView tvZhaolin) {
        this.rootView = rootView;
        this.llSellTime = llSellTime;
        this.rcvPayDetail = rcvPayDetail;
        this.rcvPayType = rcvPayType;
        this.tvAll = tvAll;
        this.tvDate = tvDate;
        this.tvGuid = tvGuid;
        this.tvShishou = tvShishou;
        this.tvTijiao = tvTijiao;
        this.tvYingshouJe = tvYingshouJe;
        this.tvZhaolin = tvZhaolin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmationReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmationReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching through the inflater would make
        // it return parent instead of the layout root that bind needs, so attachment is done by
        // hand below.
        View root = inflater.inflate(R.layout.activity_confirmation_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere; rootView must be a LinearLayout containing all ten
     * ids with matching view types, or this throws.
     */
    @NonNull
    public static ActivityConfirmationReceiptBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A failed lookup breaks out with id still set to that view's id, skips the return and
        // falls through to the shared throw below.
        missingId: {
            id = R.id.ll_sell_time;
            LinearLayout llSellTime = ViewBindings.findChildViewById(rootView, id);
            if (llSellTime == null) {
                break missingId;
            }

            id = R.id.rcv_pay_detail;
            RecyclerView rcvPayDetail = ViewBindings.findChildViewById(rootView, id);
            if (rcvPayDetail == null) {
                break missingId;
            }

            id = R.id.rcv_pay_type;
            RecyclerView rcvPayType = ViewBindings.findChildViewById(rootView, id);
            if (rcvPayType == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_guid;
            TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
            if (tvGuid == null) {
                break missingId;
            }

            id = R.id.tv_shishou;
            TextView tvShishou = ViewBindings.findChildViewById(rootView, id);
            if (tvShishou == null) {
                break missingId;
            }

            id = R.id.tv_tijiao;
            TextView tvTijiao = ViewBindings.findChildViewById(rootView, id);
            if (tvTijiao == null) {
                break missingId;
            }

            id = R.id.tv_yingshou_je;
            TextView tvYingshouJe = ViewBindings.findChildViewById(rootView, id);
            if (tvYingshouJe == null) {
                break missingId;
            }

            id = R.id.tv_zhaolin;
            TextView tvZhaolin = ViewBindings.findChildViewById(rootView, id);
            if (tvZhaolin == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all ten children are found, so a wrong root
            // type shows up as a ClassCastException, not as a missing id.
            return new ActivityConfirmationReceiptBinding((LinearLayout) rootView, llSellTime, rcvPayDetail,
                    rcvPayType, tvAll, tvDate, tvGuid, tvShishou, tvTijiao, tvYingshouJe, tvZhaolin);
        }
        // getResourceName gives the package-qualified name; if tv_zhaolin were absent, for
        // example, the message would end with package:id/tv_zhaolin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
