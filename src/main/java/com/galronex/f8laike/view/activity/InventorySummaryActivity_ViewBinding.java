/*
 * Wires the inventory summary screen to its layout. The two-argument constructor looks up the
 * pager and the tab indicator inside a root view and stores them in the screen's fields. It also
 * sends taps on the query-conditions icon, the settings icon and the drawer's cancel and confirm
 * texts to the screen's single onClick, which tells them apart by view id. The four tappable views
 * are kept here so that unbind can remove their listeners. unbind must follow construction and run
 * only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InventorySummaryActivity_ViewBinding implements Unbinder {
    private InventorySummaryActivity target;

    private View view7f0902aa;
    private View view7f0902b4;
    private View view7f0908b2;
    private View view7f0908b3;

    /**
     * Uses the window's decor view as the lookup root, so the content view must be set before this
     * binding is created.
     */
    public InventorySummaryActivity_ViewBinding(InventorySummaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InventorySummaryActivity_ViewBinding(final InventorySummaryActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the layout lacks the id
        // or the view has another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
        view7f0902aa = view;
        // The debouncing listener drops rapid repeated taps, so opening the query screen twice
        // from one burst is avoided.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
        view7f0902b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
        view7f0908b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
        view7f0908b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InventorySummaryActivity target = this.target;
        // Guards against a second unbind, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.magicIndicator = null;

        // Detaching the listeners releases the anonymous listeners, each of which still holds the
        // screen captured in the constructor.
        view7f0902aa.setOnClickListener(null);
        view7f0902aa = null;
        view7f0902b4.setOnClickListener(null);
        view7f0902b4 = null;
        view7f0908b2.setOnClickListener(null);
        view7f0908b2 = null;
        view7f0908b3.setOnClickListener(null);
        view7f0908b3 = null;
    }
}
