/*
 * Connects the recycler view and refresh layout of a WholesaleNoticeEntryHistoryFragment to their
 * ids in the inflated layout, and drops those references when unbind is called. Both lookups are
 * required, so a missing or mistyped view fails during binding.
 */
package com.galronex.f8laike.view.fragment.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WholesaleNoticeEntryHistoryFragment_ViewBinding implements Unbinder {
  private WholesaleNoticeEntryHistoryFragment target;

  public WholesaleNoticeEntryHistoryFragment_ViewBinding(
      WholesaleNoticeEntryHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    WholesaleNoticeEntryHistoryFragment target = this.target;
    // Only the first unbind succeeds, because it sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
