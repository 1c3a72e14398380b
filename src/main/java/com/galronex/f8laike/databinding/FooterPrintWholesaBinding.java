/*
 * Binds the footer_print_wholesa layout to typed fields, so callers reach its four LinearLayout
 * rows and seven TextViews without repeated lookups. Callers either inflate the layout, which ends
 * by calling bind on the new root, or call bind on a view they already hold. bind looks up each
 * child id in a fixed order and builds an instance only when every lookup succeeds. Otherwise it
 * throws a NullPointerException that names the first id it could not find. All fields are final
 * and set once in the private constructor, so an instance keeps the views found at bind time.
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

public final class FooterPrintWholesaBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot. It is cast from the view passed to bind, so
     * that view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDdh;

    @NonNull
    public final LinearLayout llEndTime;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    public final LinearLayout llTzdh;

    @NonNull
    public final TextView tvDdh;

    @NonNull
    public final TextView tvDeliveryNoteNumber;

    @NonNull
    public final TextView tvFooter;

    @NonNull
    public final TextView tvNoteTitle;

    @NonNull
    public final TextView tvProducer;

    @NonNull
    public final TextView tvProducerTitle;

    @NonNull
    public final TextView tvTzdh;

    /**
     * Reached only from bind, after every lookup has returned a non-null view.
     */
    private FooterPrintWholesaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDdh,
            @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartTime,
            @NonNull LinearLayout llTzdh, @NonNull TextView tvDdh,
            @NonNull TextView tvDeliveryNoteNumber, @NonNull TextView tvFooter,
            @NonNull TextView tvNoteTitle, @NonNull TextView tvProducer,
            @NonNull TextView tvProducerTitle, @NonNull TextView tvTzdh) {
        this.rootView = rootView;
        this.llDdh = llDdh;
        this.llEndTime = llEndTime;
        this.llStartTime = llStartTime;
        this.llTzdh = llTzdh;
        this.tvDdh = tvDdh;
        this.tvDeliveryNoteNumber = tvDeliveryNoteNumber;
        this.tvFooter = tvFooter;
        this.tvNoteTitle = tvNoteTitle;
        this.tvProducer = tvProducer;
        this.tvProducerTitle = tvProducerTitle;
        this.tvTzdh = tvTzdh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the inflated root gets no layout params from a container and is not
     * attached to anything.
     */
    @NonNull
    public static FooterPrintWholesaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterPrintWholesaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view; the add happens below, and only on request.
        View root = inflater.inflate(R.layout.footer_print_wholesa, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterPrintWholesaBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding that lookup's id. For example, if ll_ddh and ll_end_time are found but
        // ll_start_time is not, the exception names ll_start_time, and the remaining eight ids are
        // not searched.
        missingId: {
            id = R.id.ll_ddh;
            LinearLayout llDdh = ViewBindings.findChildViewById(rootView, id);
            if (llDdh == null) {
                break missingId;
            }

            id = R.id.ll_end_time;
            LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
            if (llEndTime == null) {
                break missingId;
            }

            id = R.id.ll_start_time;
            LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llStartTime == null) {
                break missingId;
            }

            id = R.id.ll_tzdh;
            LinearLayout llTzdh = ViewBindings.findChildViewById(rootView, id);
            if (llTzdh == null) {
                break missingId;
            }

            id = R.id.tv_ddh;
            TextView tvDdh = ViewBindings.findChildViewById(rootView, id);
            if (tvDdh == null) {
                break missingId;
            }

            id = R.id.tv_delivery_note_number;
            TextView tvDeliveryNoteNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryNoteNumber == null) {
                break missingId;
            }

            id = R.id.tv_footer;
            TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvFooter == null) {
                break missingId;
            }

            id = R.id.tv_note_title;
            TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteTitle == null) {
                break missingId;
            }

            id = R.id.tv_producer;
            TextView tvProducer = ViewBindings.findChildViewById(rootView, id);
            if (tvProducer == null) {
                break missingId;
            }

            id = R.id.tv_producer_title;
            TextView tvProducerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProducerTitle == null) {
                break missingId;
            }

            id = R.id.tv_tzdh;
            TextView tvTzdh = ViewBindings.findChildViewById(rootView, id);
            if (tvTzdh == null) {
                break missingId;
            }

            // Casting rootView throws a ClassCastException if the root of the layout is not a
            // LinearLayout.
            return new FooterPrintWholesaBinding((LinearLayout) rootView, llDdh, llEndTime,
                    llStartTime, llTzdh, tvDdh, tvDeliveryNoteNumber, tvFooter, tvNoteTitle,
                    tvProducer, tvProducerTitle, tvTzdh);
        }
        // Reached only through a break, so id is the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
