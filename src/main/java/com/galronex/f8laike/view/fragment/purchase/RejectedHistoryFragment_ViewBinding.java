/*
 * Binds the fragment's list and refresh layout fields to the views with the matching IDs in
 * source, failing when a view is missing or has another type. unbind clears both fields and may
 * run only once per binding.
 */
package com.galronex.f8laike.view.fragment.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RejectedHistoryFragment_ViewBinding implements Unbinder {
  private RejectedHistoryFragment target;

  public RejectedHistoryFragment_ViewBinding(RejectedHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    RejectedHistoryFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
