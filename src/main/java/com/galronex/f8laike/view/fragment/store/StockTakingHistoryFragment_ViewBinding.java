/*
 * Finds the two views the fragment marks with @BindView in the inflated layout and assigns them to
 * its fields; unbind sets them back to null. findRequiredViewAsType looks each view up by id and
 * casts it to the expected type, and throws when a required view is absent.
 */
package com.galronex.f8laike.view.fragment.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class StockTakingHistoryFragment_ViewBinding implements Unbinder {
  private StockTakingHistoryFragment target;

  public StockTakingHistoryFragment_ViewBinding(StockTakingHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    StockTakingHistoryFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
