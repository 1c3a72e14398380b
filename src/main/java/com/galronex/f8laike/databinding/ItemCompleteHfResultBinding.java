/*
 * Binds the item_complete_hf_result layout, whose LinearLayout root holds an ImageView,
 * iv_hf_status, and a TextView, tv_hf_status_text. inflate always routes through bind. bind checks
 * the two children in that order and throws on the first one it cannot find.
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

public final class ItemCompleteHfResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivHfStatus;
    /**
     * Refers to the same object as rootView, since bind assigns it from the root rather than from
     * a child lookup.
     */
    @NonNull
    public final LinearLayout llHfResult;
    @NonNull
    public final TextView tvHfStatusText;

    private ItemCompleteHfResultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivHfStatus, @NonNull LinearLayout llHfResult,
            @NonNull TextView tvHfStatusText) {
        this.rootView = rootView;
        this.ivHfStatus = ivHfStatus;
        this.llHfResult = llHfResult;
        this.tvHfStatusText = tvHfStatusText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompleteHfResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompleteHfResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_complete_hf_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompleteHfResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_hf_status;
            ImageView ivHfStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivHfStatus == null) {
                break missingId;
            }

            // No lookup and no null check here: the root itself fills llHfResult, so this cast
            // throws ClassCastException if the root is not a LinearLayout, before the text view is
            // searched.
            LinearLayout llHfResult = (LinearLayout) rootView;

            id = R.id.tv_hf_status_text;
            TextView tvHfStatusText = ViewBindings.findChildViewById(rootView, id);
            if (tvHfStatusText == null) {
                break missingId;
            }

            return new ItemCompleteHfResultBinding((LinearLayout) rootView, ivHfStatus, llHfResult,
                    tvHfStatusText);
        }
        // Reached only through a break, with id still set to the view whose lookup returned null,
        // so a missing tv_hf_status_text is reported even though iv_hf_status was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
