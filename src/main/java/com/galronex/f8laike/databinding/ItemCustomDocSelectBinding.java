/*
 * Gives typed access to the views of the item_custom_doc_select layout: an ImageView iv_calendar,
 * the TextViews tv_title and tv_value, and the root LinearLayout. Callers either inflate the
 * layout here or hand an already inflated root to bind. bind resolves each id in turn and throws
 * NullPointerException naming the first one missing. llMain is not a separate child but the same
 * object as the root returned by getRoot.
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

public final class ItemCustomDocSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCalendar;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private ItemCustomDocSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCalendar,
                                       @NonNull LinearLayout llMain, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivCalendar = ivCalendar;
        this.llMain = llMain;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomDocSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomDocSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always inflating detached keeps the parent's layout params on the
        // root without letting the inflater attach it.
        View root = inflater.inflate(R.layout.item_custom_doc_select, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so a bind failure still leaves the root added to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomDocSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order iv_calendar, tv_title, tv_value; id is updated before each one
        // so the exit below can report exactly which lookup failed.
        missingId: {
            id = R.id.iv_calendar;
            ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

            // llMain is the root itself, so a layout whose root is not a LinearLayout throws
            // ClassCastException here, between the first and second lookup.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // tv_value is checked last, so it is only reported missing when iv_calendar and
            // tv_title were both found.
            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new ItemCustomDocSelectBinding((LinearLayout) rootView, ivCalendar, llMain, tvTitle,
                    tvValue);
        }
        // Reached only through a break; id then holds the failed view's id, and its resource name
        // is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
