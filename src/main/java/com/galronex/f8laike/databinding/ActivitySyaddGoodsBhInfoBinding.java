/*
 * Binds the views of the activity_syadd_goods_bh_info layout, whose root must be a LinearLayout,
 * to typed final fields. inflate builds the tree from the layout and passes it to bind; bind looks
 * up each required child in a fixed order and builds the binding only when all are present. A
 * missing child makes bind throw a NullPointerException naming the first absent id, and a view of
 * the wrong class fails its cast.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once a binding exists.
 */
public final class ActivitySyaddGoodsBhInfoBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; bind casts it to LinearLayout, so a layout with
     * another root type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcvDetail;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvBhSxe;

    @NonNull
    public final TextView tvBhSxs;

    @NonNull
    public final TextView tvBhThe;

    @NonNull
    public final TextView tvBhThs;

    private ActivitySyaddGoodsBhInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvDetail,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBhSxe, @NonNull TextView tvBhSxs,
            @NonNull TextView tvBhThe, @NonNull TextView tvBhThs) {
        this.rootView = rootView;
        this.rcvDetail = rcvDetail;
        this.refreshLayout = refreshLayout;
        this.tvBhSxe = tvBhSxe;
        this.tvBhSxs = tvBhSxs;
        this.tvBhThe = tvBhThe;
        this.tvBhThs = tvBhThs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySyaddGoodsBhInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySyaddGoodsBhInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the inflated root; attaching to
        // parent, when asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_syadd_goods_bh_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySyaddGoodsBhInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks to the error path with id naming that view; later views are not
        // checked, so only the first gap is reported.
        missingId: {
            id = R.id.rcv_detail;
            RecyclerView rcvDetail = ViewBindings.findChildViewById(rootView, R.id.rcv_detail);
            if (rcvDetail == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_bh_sxe;
            TextView tvBhSxe = ViewBindings.findChildViewById(rootView, R.id.tv_bh_sxe);
            if (tvBhSxe == null) {
                break missingId;
            }

            id = R.id.tv_bh_sxs;
            TextView tvBhSxs = ViewBindings.findChildViewById(rootView, R.id.tv_bh_sxs);
            if (tvBhSxs == null) {
                break missingId;
            }

            id = R.id.tv_bh_the;
            TextView tvBhThe = ViewBindings.findChildViewById(rootView, R.id.tv_bh_the);
            if (tvBhThe == null) {
                break missingId;
            }

            id = R.id.tv_bh_ths;
            TextView tvBhThs = ViewBindings.findChildViewById(rootView, R.id.tv_bh_ths);
            if (tvBhThs == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed, so a missing child is reported
            // before a wrong root type is detected.
            return new ActivitySyaddGoodsBhInfoBinding((LinearLayout) rootView, rcvDetail, refreshLayout, tvBhSxe,
                    tvBhSxs, tvBhThe, tvBhThs);
        }
        // getResourceName turns the numeric id into a package:id/entry name, so the message names
        // the missing view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
