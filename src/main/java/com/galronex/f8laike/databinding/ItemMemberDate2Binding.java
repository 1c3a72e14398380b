/*
 * Binds the item_member_date2 layout. inflate builds the view tree and passes it to bind, which
 * resolves five TextViews under a LinearLayout root. bind throws for the first ID it cannot find,
 * and otherwise returns a holder that never changes, whose getRoot gives the top view.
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

/**
 * A view binding for the layout file item_member_date2.xml. It lets you easily access all the views in the layout by reference.
 */
public final class ItemMemberDate2Binding implements ViewBinding {
    /**
     * bind casts the supplied view to LinearLayout, so a root of another type fails with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each TextView field is non-null once the binding exists, because bind throws instead of
     * passing a missing view.
     */
    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvListLine;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvTitle;

    private ItemMemberDate2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvEndDate,
            @NonNull TextView tvLine, @NonNull TextView tvListLine, @NonNull TextView tvStartDate,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvEndDate = tvEndDate;
        this.tvLine = tvLine;
        this.tvListLine = tvListLine;
        this.tvStartDate = tvStartDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberDate2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberDate2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so layout params suit the parent without adding the
        // view. The addView below runs only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_member_date2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberDate2Binding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break out of the block the message names
        // the view that was absent.
        int id;
        missingId: {
            // Lookups run in field order: if both tv_end_date and tv_title are missing, only
            // tv_end_date is reported.
            id = R.id.tv_end_date;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_list_line;
            TextView tvListLine = ViewBindings.findChildViewById(rootView, id);
            if (tvListLine == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMemberDate2Binding((LinearLayout) rootView, tvEndDate, tvLine,
                    tvListLine, tvStartDate, tvTitle);
        }
        // getResourceName gives the readable name of the numeric ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
