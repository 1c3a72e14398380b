/*
 * Wires the inventory query screen to its layout. The two-argument constructor looks up the record
 * list, the refresh layout, the search box and the "search more" text inside a root view and
 * stores them in the screen's fields. It also sends taps on the "search more", query-conditions
 * and scan texts to the screen's single onClick. The three tappable views are kept here so that
 * unbind can detach their listeners. unbind must run after construction and only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class InventoryQueryActivity_ViewBinding implements Unbinder {
    private InventoryQueryActivity target;

    private View view7f090b3a;
    private View view7f090acb;
    private View view7f090b2f;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this is built.
     */
    public InventoryQueryActivity_ViewBinding(InventoryQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InventoryQueryActivity_ViewBinding(final InventoryQueryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtText'", EditText.class);
        View view;
        // The "search more" view is both stored in a field and given a listener, which is why its
        // lookup description names the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_search_more, "field 'tvSearchMore' and method 'onClick'");
        target.tvSearchMore = Utils.castView(view, R.id.tv_search_more, "field 'tvSearchMore'", TextView.class);
        view7f090b3a = view;
        // ButterKnife's debouncing listener drops rapid repeated taps, so onClick sees one call
        // per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_queryconditions, "method 'onClick'");
        view7f090acb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
        view7f090b2f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InventoryQueryActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.edtText = null;
        target.tvSearchMore = null;

        // Removing the listeners drops the anonymous listeners, which still hold the final target
        // captured in the constructor.
        view7f090b3a.setOnClickListener(null);
        view7f090b3a = null;
        view7f090acb.setOnClickListener(null);
        view7f090acb = null;
        view7f090b2f.setOnClickListener(null);
        view7f090b2f = null;
    }
}
