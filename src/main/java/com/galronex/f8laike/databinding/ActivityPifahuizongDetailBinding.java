/*
 * Wraps R.layout.activity_pifahuizong_detail: a RecyclerView and a SmartRefreshLayout found
 * beneath a LinearLayout root. Control runs from inflate to bind, which looks both up by id and
 * returns them with the root, or throws naming the first absent one. The views are only held, not
 * configured.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Private construction through bind guarantees that rcvDetail and refreshLayout are both non-null.
 */
public final class ActivityPifahuizongDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvDetail;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityPifahuizongDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcvDetail, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.rcvDetail = rcvDetail;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPifahuizongDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPifahuizongDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater; attachToParent true with
        // a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.activity_pifahuizong_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPifahuizongDetailBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.rcv_detail;
            RecyclerView rcvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rcvDetail == null) {
                break missingId;
            }

            // Reached only after rcv_detail was found; if refreshLayout is absent, id is
            // R.id.refreshLayout when the block is left.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even with both children
            // present.
            return new ActivityPifahuizongDetailBinding((LinearLayout) rootView, rcvDetail,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
