/*
 * Connects CrashBankListFragment's recyclerView, refreshLayout and table fields to the views with
 * ids rcv_history_car_type, refreshLayout and smartTable in the inflated layout, and nulls all
 * three fields on unbind.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CrashBankListFragment_ViewBinding implements Unbinder {
  private CrashBankListFragment target;

  public CrashBankListFragment_ViewBinding(CrashBankListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The lookup is cast to the raw SmartTable class, so the table's element type is not checked
    // here.
    target.table = Utils.findRequiredViewAsType(source, R.id.smartTable, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    CrashBankListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.table = null;
  }
}
