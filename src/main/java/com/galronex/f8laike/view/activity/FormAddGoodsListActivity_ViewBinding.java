/*
 * Connects FormAddGoodsListActivity's annotated fields and click handler to the views of its
 * layout. The one-argument constructor uses the window's decor view as the root. The two-argument
 * form looks up two RecyclerViews, a refresh layout, the search box and a count label, then gives
 * five views (finish, goods car, search button, scan and sort) debouncing listeners that all
 * forward to target.onClick. unbind releases the fields and listeners, and it throws if called
 * twice.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FormAddGoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and a null value means the bindings are
     * already gone.
     */
    private FormAddGoodsListActivity target;

    /**
     * The five clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f0908e5;
    private View view7f09040b;
    private View view7f09033c;
    private View view7f090b2f;
    private View view7f090415;

    @UiThread
    public FormAddGoodsListActivity_ViewBinding(FormAddGoodsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FormAddGoodsListActivity_ViewBinding(final FormAddGoodsListActivity target, View source) {
        this.target = target;

        // Each required lookup fails when its id is absent or the view is not of the given type,
        // and the quoted text names the field in the error.
        target.hRecyclerView = Utils.findRequiredViewAsType(source, R.id.h_rcyclerview, "field 'hRecyclerView'", RecyclerView.class);
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);

        view7f0908e5 = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
        // The debouncing listener skips a click that follows another too closely; every accepted
        // click reaches the single onClick, which tells the views apart by id.
        view7f0908e5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f09040b = Utils.findRequiredView(source, R.id.ll_goods_car, "method 'onClick'");
        view7f09040b.setOnClickListener(new DebouncingOnClickListener() {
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
        view7f090b2f = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
        view7f090b2f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090415 = Utils.findRequiredView(source, R.id.ll_goods_sort, "method 'onClick'");
        view7f090415.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the field can be cleared before the views are released.
        FormAddGoodsListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the target first makes any later unbind call throw.
        this.target = null;

        target.hRecyclerView = null;
        target.rcvGoods = null;
        target.refreshLayout = null;
        target.editText = null;
        target.tvAllCount = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back into the activity.
        view7f0908e5.setOnClickListener(null);
        view7f0908e5 = null;
        view7f09040b.setOnClickListener(null);
        view7f09040b = null;
        view7f09033c.setOnClickListener(null);
        view7f09033c = null;
        view7f090b2f.setOnClickListener(null);
        view7f090b2f = null;
        view7f090415.setOnClickListener(null);
        view7f090415 = null;
    }
}
