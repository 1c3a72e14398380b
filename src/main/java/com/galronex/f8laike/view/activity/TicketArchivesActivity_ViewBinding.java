/*
 * Connects TicketArchivesActivity to its views: the constructor fills viewPager and magicIndicator
 * and routes clicks on four views to the activity's onClick, and unbind undoes all of it. Each
 * required lookup fails when its view is missing or has the wrong type, so the layout must contain
 * all six ids.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TicketArchivesActivity_ViewBinding implements Unbinder {
    private TicketArchivesActivity target;

    private View view7f0902aa;

    private View view7f0902b4;

    private View view7f0908b2;

    private View view7f0908b3;

    public TicketArchivesActivity_ViewBinding(TicketArchivesActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public TicketArchivesActivity_ViewBinding(final TicketArchivesActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
        // The view is kept so that unbind can detach its listener later.
        view7f0902aa = view;
        // The debouncing listener drops a click that follows another too quickly before passing it
        // on to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
        view7f0902b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
        view7f0908b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
        view7f0908b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TicketArchivesActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.magicIndicator = null;

        // Detaching the listeners stops clicks from reaching the activity once bindings are
        // cleared.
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
