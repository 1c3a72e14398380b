/*
 * Binds a ShiftInHistoryActivity to its layout. The constructor looks up the view pager and the
 * magic indicator and stores them in the activity's fields. It also routes debounced clicks on the
 * query-conditions image to the activity's onClick, and unbind undoes each of these steps. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShiftInHistoryActivity_ViewBinding implements Unbinder {
    private ShiftInHistoryActivity target;

    /**
     * Holds the clicked view so that unbind can remove the listener from that same view.
     */
    private View view7f0902aa;

    public ShiftInHistoryActivity_ViewBinding(ShiftInHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShiftInHistoryActivity_ViewBinding(final ShiftInHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
        view7f0902aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShiftInHistoryActivity target = this.target;
        // A second unbind throws here instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.magicIndicator = null;

        view7f0902aa.setOnClickListener(null);
        view7f0902aa = null;
    }
}
