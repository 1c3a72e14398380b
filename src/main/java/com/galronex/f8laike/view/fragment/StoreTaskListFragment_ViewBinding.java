/*
 * Binds StoreTaskListFragment's list and refresh-layout fields to views found by id in its layout,
 * and clears them in unbind. Each lookup fails if the view is missing or has another type.
 * Unbinding twice throws because the target was already nulled.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class StoreTaskListFragment_ViewBinding implements Unbinder {
    private StoreTaskListFragment target;

    public StoreTaskListFragment_ViewBinding(StoreTaskListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        StoreTaskListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
