/*
 * Attaches the fragment's recycler view and refresh layout by looking up rcv_tab_content and
 * refreshLayout in the given root view, failing if either is missing or of the wrong type; unbind
 * sets both fields back to null.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LingShouHuiZongFragment_ViewBinding implements Unbinder {
    private LingShouHuiZongFragment target;

    public LingShouHuiZongFragment_ViewBinding(LingShouHuiZongFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_tab_content, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        LingShouHuiZongFragment target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
