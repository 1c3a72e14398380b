/*
 * Finds the fragment's three views by id in the given root view and assigns them to its fields,
 * then nulls them on unbind.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VipAnalysisFragment_ViewBinding implements Unbinder {

    private VipAnalysisFragment target;

    /**
     * Each lookup throws if the id is missing or the view has a different type.
     */
    public VipAnalysisFragment_ViewBinding(VipAnalysisFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.table = Utils.findRequiredViewAsType(source, R.id.smartTable, "field 'table'", SmartTable.class);
    }

    @Override
    public void unbind() {
        VipAnalysisFragment target = this.target;
        // Unbinding works once; a second call throws because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.table = null;
    }
}
