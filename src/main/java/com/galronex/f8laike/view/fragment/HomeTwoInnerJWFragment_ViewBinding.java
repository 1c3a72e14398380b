/*
 * Connects HomeTwoInnerJWFragment's two view fields to the inflated layout and clears them again.
 * The constructor looks up the RecyclerView and RefreshLayout by id through ButterKnife's
 * required-view lookup. unbind sets both fields and the target back to null, so a second call
 * throws IllegalStateException.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HomeTwoInnerJWFragment_ViewBinding implements Unbinder {
    private HomeTwoInnerJWFragment target;

    public HomeTwoInnerJWFragment_ViewBinding(HomeTwoInnerJWFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeTwoInnerJWFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
