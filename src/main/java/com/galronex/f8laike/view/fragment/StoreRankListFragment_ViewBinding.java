/*
 * Connects StoreRankListFragment's three bound fields to views in its inflated layout, and
 * disconnects them again. The constructor finds each view by id and fails if one is missing or has
 * another type. unbind nulls the fields and the stored target.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class StoreRankListFragment_ViewBinding implements Unbinder {
    private StoreRankListFragment target;

    public StoreRankListFragment_ViewBinding(StoreRankListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreRankListFragment target = this.target;
        // A second call finds target already null and throws instead of repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.llEmpty = null;
    }
}
