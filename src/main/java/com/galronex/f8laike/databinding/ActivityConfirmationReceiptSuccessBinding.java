/*
 * Binds the three required views of the activity_confirmation_receipt_success layout to typed
 * fields under a LinearLayout root. It follows the same inflate-then-bind path, and bind throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityConfirmationReceiptSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imaScan;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvPrint;

    /**
     * Private; bind is its only caller, and it calls it only with all three views already found.
     */
    private ActivityConfirmationReceiptSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView imaScan,
            @NonNull TextView tvBack, @NonNull TextView tvPrint) {
        this.rootView = rootView;
        this.imaScan = imaScan;
        this.tvBack = tvBack;
        this.tvPrint = tvPrint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmationReceiptSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmationReceiptSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_confirmation_receipt_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmationReceiptSuccessBinding bind(@NonNull View rootView) {
        // With only three views, each lookup has its own throw instead of a labeled block; id is
        // reused, so each message names the view that just failed.
        int id = R.id.ima_scan;
        ImageView imaScan = ViewBindings.findChildViewById(rootView, id);
        if (imaScan == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_back;
        TextView tvBack = ViewBindings.findChildViewById(rootView, id);
        if (tvBack == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_print;
        TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
        if (tvPrint == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens last, so a root that is not a LinearLayout throws
        // ClassCastException only after all three children were found.
        return new ActivityConfirmationReceiptSuccessBinding((LinearLayout) rootView, imaScan, tvBack, tvPrint);
    }
}
