/*
 * Looks up the fragment's recycler view and refresh layout in the inflated view by id and assigns
 * them to its fields; unbind clears both.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PeiHuoHuiZongFragment_ViewBinding implements Unbinder {
    private PeiHuoHuiZongFragment target;

    @UiThread
    public PeiHuoHuiZongFragment_ViewBinding(PeiHuoHuiZongFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_tab_content, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeiHuoHuiZongFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
