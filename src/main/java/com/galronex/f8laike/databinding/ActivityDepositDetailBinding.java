/*
 * Gives typed access to the four views of the deposit detail layout: one container, one
 * RecyclerView and two text views. Both inflate methods end in bind, which checks each required id
 * in a fixed order. It returns a fully filled, immutable object, or throws naming the first id not
 * found.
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

public final class ActivityDepositDetailBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the view it receives to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDetailReturn;

    @NonNull
    public final RecyclerView rcvDetail;

    @NonNull
    public final TextView tvPrintOrder;

    @NonNull
    public final TextView tvReturnMoney;

    /**
     * The constructor is private and called only by bind after all four lookups have succeeded.
     */
    private ActivityDepositDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetailReturn,
                                         @NonNull RecyclerView rcvDetail, @NonNull TextView tvPrintOrder,
                                         @NonNull TextView tvReturnMoney) {
        this.rootView = rootView;
        this.llDetailReturn = llDetailReturn;
        this.rcvDetail = rcvDetail;
        this.tvPrintOrder = tvPrintOrder;
        this.tvReturnMoney = tvReturnMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so attaching happens only through addView below, and only
        // when asked for.
        View root = inflater.inflate(R.layout.activity_deposit_detail, parent, false);
        // Setting attachToParent to true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDepositDetailBinding bind(@NonNull View rootView) {
        int id;
        // Example: if ll_detail_return and rcv_detail are found but tv_print_order is not, the
        // block exits with id set to R.id.tv_print_order, and that name is reported.
        missingId: {
            id = R.id.ll_detail_return;
            LinearLayout llDetailReturn = ViewBindings.findChildViewById(rootView, id);
            if (llDetailReturn == null) {
                break missingId;
            }

            id = R.id.rcv_detail;
            // The lookup searches the root's descendants. The generic result is cast to
            // RecyclerView, so another view class under this id throws ClassCastException.
            RecyclerView rcvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rcvDetail == null) {
                break missingId;
            }

            id = R.id.tv_print_order;
            TextView tvPrintOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvPrintOrder == null) {
                break missingId;
            }

            id = R.id.tv_return_money;
            TextView tvReturnMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnMoney == null) {
                break missingId;
            }

            // The root cast requires the bound layout to have a LinearLayout at the top.
            return new ActivityDepositDetailBinding((LinearLayout) rootView, llDetailReturn, rcvDetail,
                    tvPrintOrder, tvReturnMoney);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
