/*
 * Fills the fragment's two layout-bound fields from the inflated view and sets them back to null
 * on unbind.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PfdzPageFragment_ViewBinding implements Unbinder {
    private PfdzPageFragment target;

    public PfdzPageFragment_ViewBinding(PfdzPageFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the view is missing or has the
        // wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        PfdzPageFragment target = this.target;
        // target is nulled below, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
