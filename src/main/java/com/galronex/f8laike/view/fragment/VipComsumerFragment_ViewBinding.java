/*
 * Links VipComsumerFragment's three view fields to views in its inflated layout and later releases
 * them. The constructor looks each one up by id and fails at once if the view is absent or of
 * another type, and unbind nulls the fields so the fragment no longer holds the views.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VipComsumerFragment_ViewBinding implements Unbinder {
  private VipComsumerFragment target;

  public VipComsumerFragment_ViewBinding(VipComsumerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.table = Utils.findRequiredViewAsType(source, R.id.smartTable, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    VipComsumerFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.table = null;
  }
}
