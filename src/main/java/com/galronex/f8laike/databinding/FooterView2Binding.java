/*
 * Binds the footer_view2 layout, exposing a CheckBox, a RecyclerView and two TextViews under its
 * LinearLayout root. inflate builds the tree and forwards it to bind. bind looks up the four ids
 * in order and throws a NullPointerException naming the first one that is not found.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class FooterView2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbZero;

    /**
     * The RecyclerView is only located here; setting its adapter and layout manager is left to the
     * caller.
     */
    @NonNull
    public final RecyclerView rvConditionList;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvTitle;

    private FooterView2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbZero,
            @NonNull RecyclerView rvConditionList, @NonNull TextView tvLine,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbZero = cbZero;
        this.rvConditionList = rvConditionList;
        this.tvLine = tvLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterView2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterView2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets parent supply layout params. The add below
        // happens only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.footer_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterView2Binding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        // If cb_zero is found but rv_condition_list is not, id still holds rv_condition_list when
        // the break runs, so the message names it and tv_line and tv_title are not searched.
        missingId: {
            id = R.id.cb_zero;
            CheckBox cbZero = ViewBindings.findChildViewById(rootView, id);
            if (cbZero == null) {
                break missingId;
            }

            id = R.id.rv_condition_list;
            RecyclerView rvConditionList = ViewBindings.findChildViewById(rootView, id);
            if (rvConditionList == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root view to be a LinearLayout, or it throws a
            // ClassCastException.
            return new FooterView2Binding((LinearLayout) rootView, cbZero, rvConditionList, tvLine,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
