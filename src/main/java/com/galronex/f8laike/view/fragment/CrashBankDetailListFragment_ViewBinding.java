/*
 * Connects CrashBankDetailListFragment's recyclerView and refreshLayout fields to the views with
 * ids rcv_history_car_type and refreshLayout in the inflated layout, and clears both fields on
 * unbind.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CrashBankDetailListFragment_ViewBinding implements Unbinder {
  private CrashBankDetailListFragment target;

  public CrashBankDetailListFragment_ViewBinding(CrashBankDetailListFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing view or a wrong type throws instead of leaving the
    // field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CrashBankDetailListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
