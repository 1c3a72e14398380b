/*
 * Finds OtherRankActivity's pager and tab indicator under the decor view or a given root, throwing
 * if either id is missing or has another type, and nulls both fields on unbind, which may run only
 * once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OtherRankActivity_ViewBinding implements Unbinder {
    private OtherRankActivity target;

    public OtherRankActivity_ViewBinding(OtherRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherRankActivity_ViewBinding(OtherRankActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        OtherRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.magicIndicator = null;
    }
}
