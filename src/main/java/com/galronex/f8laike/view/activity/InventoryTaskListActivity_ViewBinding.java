/*
 * Wires InventoryTaskListActivity's annotated view fields and its click handler to views found in
 * a layout, and undoes that wiring in unbind. The constructor looks up each required view by id,
 * fills the four view fields, and routes clicks on the clear, scan, search and query-condition
 * views through debouncing listeners to the activity's onClick. The clicked views are kept in
 * fields so that unbind can detach their listeners after nulling the activity's view fields.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class InventoryTaskListActivity_ViewBinding implements Unbinder {
    private InventoryTaskListActivity target;

    private View view7f09033d;

    private View view7f0902af;

    private View view7f09033c;

    private View view7f0902aa;

    @UiThread
    public InventoryTaskListActivity_ViewBinding(InventoryTaskListActivity target) {
        // Uses the activity window's decor view as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InventoryTaskListActivity_ViewBinding(InventoryTaskListActivity target, View source) {
        this.target = target;

        // Required lookups raise an error that quotes the given description when the id is missing
        // or the view has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtText'", EditText.class);
        View viewRequired = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'ivSearchCancel' and method 'onClick'");
        target.ivSearchCancel = Utils.castView(viewRequired, R.id.iv_search_cancel, "field 'ivSearchCancel'", ImageView.class);
        view7f09033d=viewRequired;
        // Debounced so that a rapid repeat click is dropped; accepted clicks go to the activity's
        // onClick, which switches on the view id.
        viewRequired.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewRequired = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
        view7f0902af=viewRequired;
        viewRequired.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewRequired = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onClick'");
        view7f09033c=viewRequired;
        viewRequired.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewRequired = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
        view7f0902aa=viewRequired;
        viewRequired.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InventoryTaskListActivity target = this.target;
        // A second unbind fails here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.edtText = null;
        target.ivSearchCancel = null;

        // Removing the listeners drops their references to the activity along with the stored
        // views.
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
        view7f09033c.setOnClickListener(null);
        view7f09033c = null;
        view7f0902aa.setOnClickListener(null);
        view7f0902aa = null;
    }
}
