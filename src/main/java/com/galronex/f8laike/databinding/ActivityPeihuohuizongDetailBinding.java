/*
 * Wraps R.layout.activity_peihuohuizong_detail: a RecyclerView and a SmartRefreshLayout beneath a
 * LinearLayout root. inflate builds the tree and calls bind, which finds both by id and returns
 * them with the root, or throws naming the first one absent. No adapter, layout manager or refresh
 * listener is set here.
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
 * Instances come only from bind, so rcvDetail and refreshLayout are non-null on any of them.
 */
public final class ActivityPeihuohuizongDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvDetail;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityPeihuohuizongDetailBinding(@NonNull LinearLayout rootView,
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
    public static ActivityPeihuohuizongDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPeihuohuizongDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below attaches on request and needs a non-null
        // parent. bind then runs on the root either way.
        View root = inflater.inflate(R.layout.activity_peihuohuizong_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPeihuohuizongDetailBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its id.
        int id;
        // rcv_detail is looked up first, so if both are absent the message names rcv_detail and
        // refreshLayout is never searched for.
        missingId: {
            id = R.id.rcv_detail;
            RecyclerView rcvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rcvDetail == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new ActivityPeihuohuizongDetailBinding((LinearLayout) rootView, rcvDetail,
                    refreshLayout);
        }
        // The message holds the package:type/entry form from getResourceName, such as one ending
        // in :id/refreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
