/*
 * Binds the views of SYAddGoodsPhotoListActivity from a root view into the activity's fields and
 * sends clicks on nine views to the activity's single onClick(View), each through a
 * DebouncingOnClickListener. The constructor finds each view with the Utils.findRequired helpers,
 * which throw if an id is missing or has the wrong type, so the layout must contain all of them.
 * Views that get a listener are also kept in private View fields so unbind() can detach those
 * listeners later. unbind() may run only once, because a second call throws.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SYAddGoodsPhotoListActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind() sets it to null, which is how a second call
     * is detected.
     */
    private SYAddGoodsPhotoListActivity target;

    /**
     * These nine fields each hold one view that was given a click listener. They are kept so
     * unbind() can clear that listener without searching the layout again.
     */
    private View view7f090301;
    private View view7f090475;
    private View view7f090415;
    private View view7f090b3a;
    private View view7f09033d;
    private View view7f09033c;
    private View view7f0908e5;
    private View view7f09040b;
    private View view7f090b2f;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public SYAddGoodsPhotoListActivity_ViewBinding(SYAddGoodsPhotoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SYAddGoodsPhotoListActivity_ViewBinding(final SYAddGoodsPhotoListActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: the view is found once,
        // cast into the field, stored, then given its listener.
        View view;
        target.hRecyclerView = Utils.findRequiredViewAsType(source, R.id.h_rcyclerview, "field 'hRecyclerView'", RecyclerView.class);
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
        target.tvAllKuan = Utils.findRequiredViewAsType(source, R.id.tv_all_kuan, "field 'tvAllKuan'", TextView.class);
        target.tvAllJe = Utils.findRequiredViewAsType(source, R.id.tv_all_je, "field 'tvAllJe'", TextView.class);
        // Found as a plain View first because the same instance is both cast for the field and
        // given a listener. The message names both uses for the exception thrown if the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.iv_goods_switch, "field 'ivGoodsSwitch' and method 'onClick'");
        target.ivGoodsSwitch = Utils.castView(view, R.id.iv_goods_switch, "field 'ivGoodsSwitch'", ImageView.class);
        view7f090301 = view;
        // Passes the clicked view to target.onClick, so the activity tells the nine views apart by
        // their id. The debouncing base class ignores a click that arrives while a previous one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_goods, "field 'llNewGoods' and method 'onClick'");
        target.llNewGoods = Utils.castView(view, R.id.ll_new_goods, "field 'llNewGoods'", LinearLayout.class);
        view7f090475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_sort, "field 'llGoodsSort' and method 'onClick'");
        target.llGoodsSort = Utils.castView(view, R.id.ll_goods_sort, "field 'llGoodsSort'", LinearLayout.class);
        view7f090415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_more, "field 'tvSearchMore' and method 'onClick'");
        target.tvSearchMore = Utils.castView(view, R.id.tv_search_more, "field 'tvSearchMore'", TextView.class);
        view7f090b3a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'ivSearchCancel' and method 'onClick'");
        target.ivSearchCancel = Utils.castView(view, R.id.iv_search_cancel, "field 'ivSearchCancel'", ImageView.class);
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llGoodsSwitch is bound as a field only and gets no listener, unlike ivGoodsSwitch.
        target.llGoodsSwitch = Utils.findRequiredViewAsType(source, R.id.ll_goods_switch, "field 'llGoodsSwitch'", LinearLayout.class);
        // The remaining four views are only clicked and are never stored in activity fields, so
        // only the private View fields here keep them.
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
        view7f0908e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_car, "method 'onClick'");
        view7f09040b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_btn, "method 'onClick'");
        view7f09033c = view;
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

    /**
     * Clears the stored target first, so a repeated call finds null and throws instead of touching
     * the activity again.
     */
    @Override
    public void unbind() {
        SYAddGoodsPhotoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field set in the constructor, so the activity no longer refers to
        // the views after unbinding.
        target.hRecyclerView = null;
        target.rcvGoods = null;
        target.refreshLayout = null;
        target.editText = null;
        target.tvAllCount = null;
        target.tvAllKuan = null;
        target.tvAllJe = null;
        target.ivGoodsSwitch = null;
        target.llNewGoods = null;
        target.llGoodsSort = null;
        target.tvSearchMore = null;
        target.ivSearchCancel = null;
        target.llGoodsSwitch = null;

        // Each listener is removed before its reference is dropped. The listeners capture target,
        // so leaving them attached would keep the activity reachable from the views.
        view7f090301.setOnClickListener(null);
        view7f090301 = null;
        view7f090475.setOnClickListener(null);
        view7f090475 = null;
        view7f090415.setOnClickListener(null);
        view7f090415 = null;
        view7f090b3a.setOnClickListener(null);
        view7f090b3a = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f0908e5.setOnClickListener(null);
        view7f0908e5 = null;
        view7f09040b.setOnClickListener(null);
        view7f09040b = null;
        view7f09033c.setOnClickListener(null);
        view7f09033c = null;
        view7f090b2f.setOnClickListener(null);
        view7f090b2f = null;
    }
}
