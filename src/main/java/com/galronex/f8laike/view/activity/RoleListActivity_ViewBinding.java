/*
 * Binds RoleListActivity's recycler view and refresh layout fields, forwards clicks on the img_add
 * view to its onClick, and releases all three on unbind.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RoleListActivity_ViewBinding implements Unbinder {
    private com.galronex.f8laike.view.activity.RoleListActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View view7f09026f;

    public RoleListActivity_ViewBinding(RoleListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type throws during construction, naming the described
     * field or method.
     */
    public RoleListActivity_ViewBinding(final RoleListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
        view7f09026f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        com.galronex.f8laike.view.activity.RoleListActivity target = this.target;
        // A second unbind throws because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        // Detaching the listener drops the view's reference to the activity held by the click
        // wrapper.
        view7f09026f.setOnClickListener(null);
        view7f09026f = null;
    }
}
