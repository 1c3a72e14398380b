/*
 * Binds the recycler view and refresh layout of a WholesaleEntryHistoryFragment from its inflated
 * view, and clears them again later. Each view is looked up by id, and the lookup fails when the
 * id is missing or the view has the wrong type.
 */
package com.galronex.f8laike.view.fragment.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WholesaleEntryHistoryFragment_ViewBinding implements Unbinder {
  private WholesaleEntryHistoryFragment target;

  public WholesaleEntryHistoryFragment_ViewBinding(WholesaleEntryHistoryFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    WholesaleEntryHistoryFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
