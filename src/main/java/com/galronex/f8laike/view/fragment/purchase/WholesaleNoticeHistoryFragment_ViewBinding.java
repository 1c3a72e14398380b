/*
 * Binds two views of WholesaleNoticeHistoryFragment to its fields and clears them again. The
 * constructor looks each view up by id in the given root, casts it to the expected type, and
 * stores it on the fragment. unbind drops those references and may be called only once.
 */
package com.galronex.f8laike.view.fragment.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Keeps the target only so that unbind can clear the fields it set.
 */
public class WholesaleNoticeHistoryFragment_ViewBinding implements Unbinder {
    private WholesaleNoticeHistoryFragment target;

    /**
     * findRequiredViewAsType throws when an id is missing or the view has the wrong class, so a
     * layout without rcv_history_car_type or refreshLayout fails here rather than later with a
     * null field.
     */
    public WholesaleNoticeHistoryFragment_ViewBinding(WholesaleNoticeHistoryFragment wholesaleNoticeHistoryFragment, View view) {
        this.target = wholesaleNoticeHistoryFragment;
        wholesaleNoticeHistoryFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.rcv_history_car_type, "field 'recyclerView'", SwipeRecyclerView.class);
        wholesaleNoticeHistoryFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        WholesaleNoticeHistoryFragment wholesaleNoticeHistoryFragment = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (wholesaleNoticeHistoryFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        wholesaleNoticeHistoryFragment.recyclerView = null;
        wholesaleNoticeHistoryFragment.refreshLayout = null;
    }
}
