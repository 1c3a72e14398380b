/*
 * Binds a ShiftOutHistoryActivity to its layout, including the fields that initView later
 * configures. The constructor fills viewPager and magicIndicator and sends debounced clicks on the
 * query-conditions image to onClick, which opens the query screen. unbind clears the fields and
 * the listener, and a second call throws. The one-argument constructor searches the decor view, so
 * the content view must already be set.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShiftOutHistoryActivity_ViewBinding implements Unbinder {
    private ShiftOutHistoryActivity target;

    /**
     * Holds the clicked view so that unbind can detach its listener.
     */
    private View view7f0902aa;

    public ShiftOutHistoryActivity_ViewBinding(ShiftOutHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShiftOutHistoryActivity_ViewBinding(final ShiftOutHistoryActivity target, View source) {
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
        ShiftOutHistoryActivity target = this.target;
        // Clearing target first makes any later unbind call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.magicIndicator = null;

        view7f0902aa.setOnClickListener(null);
        view7f0902aa = null;
    }
}
