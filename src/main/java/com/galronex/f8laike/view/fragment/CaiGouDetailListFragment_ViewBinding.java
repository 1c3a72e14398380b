/*
 * Connects the three views the fragment marks with @BindView to its fields, and clears them on
 * unbind. Utils.findRequiredViewAsType fails if an id is missing or has another type.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class CaiGouDetailListFragment_ViewBinding implements Unbinder {
    private CaiGouDetailListFragment target;

    /**
     * source is the view that is searched for each id.
     */
    public CaiGouDetailListFragment_ViewBinding(CaiGouDetailListFragment target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content,
                "field 'linearLayout'", LinearLayout.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data,
                "field 'tvNodata'", TextView.class);
        target.rvDistribution = Utils.findRequiredViewAsType(source, R.id.rv_distribution, "field 'rvDistribution'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CaiGouDetailListFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.linearLayout = null;
        target.tvNodata = null;
        target.rvDistribution = null;
    }
}
