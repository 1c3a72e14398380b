/*
 * Holds typed references to the views of the item_member_sx_record layout: a LinearLayout root
 * with two LinearLayouts, a RecyclerView and six TextViews. A caller either inflates the layout,
 * which then calls bind, or passes an already inflated view to bind directly. bind looks up each
 * child by ID in a fixed order and builds the object only when all nine are found, so no public
 * field of a constructed instance is null.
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

public final class ItemMemberSxRecordBinding implements ViewBinding {
    /**
     * The same view object that was passed to bind, cast to LinearLayout; getRoot hands it back so
     * the caller can attach it or use it as an item view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMemberJe;

    @NonNull
    public final LinearLayout llMemberWhkje;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final TextView tvSxStatus;

    @NonNull
    public final TextView tvVipDdbh;

    @NonNull
    public final TextView tvVipPriceTotal;

    @NonNull
    public final TextView tvVipPriceWhk;

    @NonNull
    public final TextView tvVipXfmd;

    @NonNull
    public final TextView tvVipXfsj;

    private ItemMemberSxRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMemberJe,
            @NonNull LinearLayout llMemberWhkje, @NonNull RecyclerView rvDetail, @NonNull TextView tvSxStatus,
            @NonNull TextView tvVipDdbh, @NonNull TextView tvVipPriceTotal, @NonNull TextView tvVipPriceWhk,
            @NonNull TextView tvVipXfmd, @NonNull TextView tvVipXfsj) {
        this.rootView = rootView;
        this.llMemberJe = llMemberJe;
        this.llMemberWhkje = llMemberWhkje;
        this.rvDetail = rvDetail;
        this.tvSxStatus = tvSxStatus;
        this.tvVipDdbh = tvVipDdbh;
        this.tvVipPriceTotal = tvVipPriceTotal;
        this.tvVipPriceWhk = tvVipPriceWhk;
        this.tvVipXfmd = tvVipXfmd;
        this.tvVipXfsj = tvVipXfsj;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; use the three-argument form when the parent is known.
     */
    @NonNull
    public static ItemMemberSxRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false, so it only supplies layout params.
     * When attachToParent is true the root is then added with addView, which needs a non-null
     * parent. Attaching happens before bind, so a missing child throws after the root is already
     * in the parent.
     */
    @NonNull
    public static ItemMemberSxRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_member_sx_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its ID in id before searching, so when a lookup returns null the break
     * leaves the block with id still naming that view. Lookups stop at the first miss: if both
     * tv_sx_status and tv_vip_xfsj are absent, only tv_sx_status is reported.
     */
    @NonNull
    public static ItemMemberSxRecordBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ll_member_je;
            LinearLayout llMemberJe = ViewBindings.findChildViewById(rootView, id);
            if (llMemberJe == null) {
                break missingId;
            }

            id = R.id.ll_member_whkje;
            LinearLayout llMemberWhkje = ViewBindings.findChildViewById(rootView, id);
            if (llMemberWhkje == null) {
                break missingId;
            }

            id = R.id.rv_detail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.tv_sx_status;
            TextView tvSxStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSxStatus == null) {
                break missingId;
            }

            id = R.id.tv_vip_ddbh;
            TextView tvVipDdbh = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDdbh == null) {
                break missingId;
            }

            id = R.id.tv_vip_price_total;
            TextView tvVipPriceTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPriceTotal == null) {
                break missingId;
            }

            id = R.id.tv_vip_price_whk;
            TextView tvVipPriceWhk = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPriceWhk == null) {
                break missingId;
            }

            id = R.id.tv_vip_xfmd;
            TextView tvVipXfmd = ViewBindings.findChildViewById(rootView, id);
            if (tvVipXfmd == null) {
                break missingId;
            }

            id = R.id.tv_vip_xfsj;
            TextView tvVipXfsj = ViewBindings.findChildViewById(rootView, id);
            if (tvVipXfsj == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout; any other root type fails
            // here with a ClassCastException, and only after all nine lookups have succeeded.
            return new ItemMemberSxRecordBinding((LinearLayout) rootView, llMemberJe, llMemberWhkje, rvDetail,
                    tvSxStatus, tvVipDdbh, tvVipPriceTotal, tvVipPriceWhk, tvVipXfmd, tvVipXfsj);
        }
        // Reached only through a break. getResourceName returns the package:type/entry form, so a
        // missing rv_detail gives a message ending in id/rv_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
