/*
 * Connects GoodsAboveActivity's annotated fields and click handler to the views of its layout. The
 * one-argument constructor binds against the window's decor view. The two-argument form fills the
 * list, refresh layout and search box fields, then gives five views debouncing listeners that
 * forward to target.onClick. Two of those views, the search-cancel icon and the search-more label,
 * are also stored in fields. unbind clears all of it and throws if called a second time.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsAboveActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; unbind sets it to null, which also marks the bindings as
     * released.
     */
    private GoodsAboveActivity target;

    /**
     * Each clickable view is kept so unbind can detach its listener.
     */
    private View view7f09033d;
    private View view7f090b3a;
    private View view7f090acb;
    private View view7f090b2f;
    private View view7f09033c;

    @UiThread
    public GoodsAboveActivity_ViewBinding(GoodsAboveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsAboveActivity_ViewBinding(final GoodsAboveActivity target, View source) {
        this.target = target;

        // Required lookups fail when the id is missing or the view type does not match, and the
        // quoted text names the field in the error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtText'", EditText.class);

        // This view is both a field and a click target, so it is looked up once and then cast to
        // ImageView for the field.
        view7f09033d = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'ivSearchCancel' and method 'onClick'");
        target.ivSearchCancel = Utils.castView(view7f09033d, R.id.iv_search_cancel, "field 'ivSearchCancel'", ImageView.class);
        view7f09033d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same single lookup, followed by a cast to TextView, serves both the tvSearchMore
        // field and its click listener.
        view7f090b3a = Utils.findRequiredView(source, R.id.tv_search_more, "field 'tvSearchMore' and method 'onClick'");
        target.tvSearchMore = Utils.castView(view7f090b3a, R.id.tv_search_more, "field 'tvSearchMore'", TextView.class);
        view7f090b3a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are only click targets are looked up without a cast, since only the View type
        // is needed to attach a listener.
        view7f090acb = Utils.findRequiredView(source, R.id.tv_queryconditions, "method 'onClick'");
        view7f090acb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090b2f = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
        view7f090b2f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f09033c = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onClick'");
        view7f09033c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared before the views are released.
        GoodsAboveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // With the target cleared, a repeat unbind call reaches the exception above.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.edtText = null;
        // The two views that are both fields and click targets are released here, and their
        // listeners are removed below along with the rest.
        target.ivSearchCancel = null;
        target.tvSearchMore = null;

        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f090b3a.setOnClickListener(null);
        view7f090b3a = null;
        view7f090acb.setOnClickListener(null);
        view7f090acb = null;
        view7f090b2f.setOnClickListener(null);
        view7f090b2f = null;
        view7f09033c.setOnClickListener(null);
        view7f09033c = null;
    }
}
