/*
 * Connects DapeiRecommendFragment's two view fields to the views with the matching ids in an
 * inflated layout, checking each view's type. unbind sets those fields and the stored target to
 * null, and calling unbind a second time throws IllegalStateException.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DapeiRecommendFragment_ViewBinding implements Unbinder {
    private DapeiRecommendFragment target;

    public DapeiRecommendFragment_ViewBinding(DapeiRecommendFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        DapeiRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
