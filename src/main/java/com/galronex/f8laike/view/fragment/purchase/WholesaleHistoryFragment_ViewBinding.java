/*
 * Wires a WholesaleHistoryFragment's list and refresh views to their layout ids, and releases them
 * on unbind. The required-view lookup fails at once if either id is absent or the view has the
 * wrong type.
 */
package com.galronex.f8laike.view.fragment.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WholesaleHistoryFragment_ViewBinding implements Unbinder {
  private WholesaleHistoryFragment target;

  public WholesaleHistoryFragment_ViewBinding(WholesaleHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    WholesaleHistoryFragment target = this.target;
    // A repeated unbind finds target already null and throws, so the fields are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
