/*
 * Binds the fragment's list and refresh-layout fields to views looked up by id in the given root
 * view, failing if either view is missing or of the wrong type. unbind clears both fields and
 * drops the target, so calling it a second time throws.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PiFaHuiZongFragment_ViewBinding implements Unbinder {
    private PiFaHuiZongFragment target;

    public PiFaHuiZongFragment_ViewBinding(PiFaHuiZongFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_tab_content, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        PiFaHuiZongFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

    }
}
