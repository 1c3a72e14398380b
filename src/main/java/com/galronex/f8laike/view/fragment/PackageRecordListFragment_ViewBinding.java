/*
 * Binds the fragment's RecyclerView and RefreshLayout fields by view id and clears them again on
 * unbind. The constructor fails if either required view is missing. unbind may run only once; a
 * second call throws.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PackageRecordListFragment_ViewBinding implements Unbinder {
    private PackageRecordListFragment target;

    public PackageRecordListFragment_ViewBinding(PackageRecordListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_sku_refresh, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        PackageRecordListFragment target = this.target;
        // target is set to null after the first unbind, which makes any repeated call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
