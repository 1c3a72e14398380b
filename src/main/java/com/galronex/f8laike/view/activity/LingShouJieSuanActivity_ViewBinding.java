/*
 * Binds the retail settlement screen's view pager, magic indicator and four clickable views to the
 * activity, and routes every click to the activity's single onClick handler. The constructor does
 * all lookups and listener setup, and unbind reverses it once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LingShouJieSuanActivity_ViewBinding implements Unbinder {
    private LingShouJieSuanActivity target;

    /**
     * These four views are kept so that unbind can detach their listeners; the two-argument
     * constructor sets them and unbind clears them.
     */
    private View view2131296966;
    private View view2131297065;
    private View view2131297837;
    private View view2131297839;

    /**
     * Searches the window's decor view, so the activity's content view must already be set when
     * this is built.
     */
    public LingShouJieSuanActivity_ViewBinding(LingShouJieSuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LingShouJieSuanActivity_ViewBinding(final LingShouJieSuanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.img_tiaojian, "method 'onClick'");
        view2131296966 = view;
        // All four listeners call the same target.onClick, so that handler must tell the views
        // apart by the view it is passed; DebouncingOnClickListener filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
        view2131297065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
        view2131297837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
        view2131297839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LingShouJieSuanActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.magicIndicator = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds a listener that captures the activity.
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
        view2131297065.setOnClickListener(null);
        view2131297065 = null;
        view2131297837.setOnClickListener(null);
        view2131297837 = null;
        view2131297839.setOnClickListener(null);
        view2131297839 = null;
    }
}
