/*
 * Wires SaleDetailListActivity's pager and indicator fields to views found by id, searching the
 * window's decor view unless another root is given. findRequiredViewAsType fails if a view is
 * missing or has the wrong type. unbind nulls both fields and clears the target, so a second
 * unbind throws IllegalStateException.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SaleDetailListActivity_ViewBinding implements Unbinder {
    private SaleDetailListActivity target;

    public SaleDetailListActivity_ViewBinding(SaleDetailListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SaleDetailListActivity_ViewBinding(SaleDetailListActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        SaleDetailListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.magicIndicator = null;
    }
}
