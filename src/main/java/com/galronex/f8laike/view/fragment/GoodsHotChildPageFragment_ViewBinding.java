/*
 * Finds the view with id refreshLayout in the given root, assigns it to the fragment's
 * refreshLayout field, and nulls that field on unbind. A second unbind throws
 * IllegalStateException because the first one clears target.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsHotChildPageFragment_ViewBinding implements Unbinder {
    private GoodsHotChildPageFragment target;

    public GoodsHotChildPageFragment_ViewBinding(GoodsHotChildPageFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodsHotChildPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
    }
}
