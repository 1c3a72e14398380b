/*
 * Connects the fragment's two annotated fields to the views with matching ids inside source,
 * failing at bind time if either view is missing or of the wrong type. unbind clears both fields
 * and the stored target, and a second call throws because the target is already null.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PriceAdjustmentFormHistoryFragment_ViewBinding implements Unbinder {
  private PriceAdjustmentFormHistoryFragment target;

  public PriceAdjustmentFormHistoryFragment_ViewBinding(
      PriceAdjustmentFormHistoryFragment target, View source) {
    this.target = target;

    // The description string is used only in the error message when the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    PriceAdjustmentFormHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
