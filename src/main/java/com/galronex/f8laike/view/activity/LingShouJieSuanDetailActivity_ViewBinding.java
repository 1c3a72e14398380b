/*
 * Finds the detail screen's RecyclerView and RefreshLayout under the given root and assigns them
 * to the activity's fields, then sets them to null on unbind. The one-argument constructor
 * searches the window's decor view, so the content view must be set first.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LingShouJieSuanDetailActivity_ViewBinding implements Unbinder {
    private LingShouJieSuanDetailActivity target;

    public LingShouJieSuanDetailActivity_ViewBinding(LingShouJieSuanDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LingShouJieSuanDetailActivity_ViewBinding(LingShouJieSuanDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        LingShouJieSuanDetailActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
