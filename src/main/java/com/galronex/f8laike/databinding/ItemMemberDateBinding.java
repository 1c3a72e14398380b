/*
 * Binds the item_member_date layout, the largest of the date item layouts here: thirteen TextViews
 * under a LinearLayout root. A caller uses inflate, which builds the tree and passes it to bind,
 * or calls bind on a tree it already has. bind resolves each ID in a fixed sequence, stops at the
 * first absent one and throws with that ID's name. Otherwise it hands every view to the private
 * constructor and returns a holder that never changes, whose getRoot yields the top view.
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
 * A view binding for the layout file item_member_date.xml. It lets you easily access all the views in the layout by reference.
 */
public final class ItemMemberDateBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout whose top view has another type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is set once, in the constructor, from a view bind has already found, so
     * none is null and none can be reassigned.
     */
    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvLastDay;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvListLine;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvNearMonth;

    @NonNull
    public final TextView tvNearThreeMonth;

    @NonNull
    public final TextView tvNearWeek;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvYear;

    /**
     * Private: the only path to an instance is bind, which guarantees all thirteen arguments are
     * present.
     */
    private ItemMemberDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndDate,
            @NonNull TextView tvLastDay, @NonNull TextView tvLine, @NonNull TextView tvListLine,
            @NonNull TextView tvMonth, @NonNull TextView tvNearMonth,
            @NonNull TextView tvNearThreeMonth, @NonNull TextView tvNearWeek,
            @NonNull TextView tvStartDate, @NonNull TextView tvTitle, @NonNull TextView tvToday,
            @NonNull TextView tvWeek, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.tvEndDate = tvEndDate;
        this.tvLastDay = tvLastDay;
        this.tvLine = tvLine;
        this.tvListLine = tvListLine;
        this.tvMonth = tvMonth;
        this.tvNearMonth = tvNearMonth;
        this.tvNearThreeMonth = tvNearThreeMonth;
        this.tvNearWeek = tvNearWeek;
        this.tvStartDate = tvStartDate;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
        this.tvWeek = tvWeek;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root lacks container layout params
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes the layout params. The explicit addView
        // below attaches on request, and then the parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_member_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberDateBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block and is updated before each lookup, so after a break it
        // identifies the view that was not found.
        int id;
        missingId: {
            // findChildViewById searches the root's descendants. The lookups follow this order, so
            // if tv_month and tv_year are both missing, the exception names tv_month, the earlier
            // check.
            id = R.id.tv_end_date;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_last_day;
            TextView tvLastDay = ViewBindings.findChildViewById(rootView, id);
            if (tvLastDay == null) {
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

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_near_month;
            TextView tvNearMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvNearMonth == null) {
                break missingId;
            }

            id = R.id.tv_near_three_month;
            TextView tvNearThreeMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvNearThreeMonth == null) {
                break missingId;
            }

            id = R.id.tv_near_week;
            TextView tvNearWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvNearWeek == null) {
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

            id = R.id.tv_today;
            TextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups have succeeded; the argument order must
            // match the constructor's parameter order, since most parameters share the TextView
            // type and a swap would not be caught by the compiler.
            return new ItemMemberDateBinding((LinearLayout) rootView, tvEndDate, tvLastDay, tvLine,
                    tvListLine, tvMonth, tvNearMonth, tvNearThreeMonth, tvNearWeek, tvStartDate,
                    tvTitle, tvToday, tvWeek, tvYear);
        }
        // Reached only by a break. getResourceName converts the numeric ID into its readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
