/*
 * Binds the fragment's list, refresh layout, table and menu fields to their views by id, and
 * unbind nulls them again. Each lookup is required and checks the view's type.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.meau.ArcMenu;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class YingShouZongFragment_ViewBinding implements Unbinder {
  private YingShouZongFragment target;

  public YingShouZongFragment_ViewBinding(YingShouZongFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.table = Utils.findRequiredViewAsType(source, R.id.smartTable, "field 'table'", SmartTable.class);
    target.arcMenu = Utils.findRequiredViewAsType(source, R.id.menu_condition, "field 'arcMenu'", ArcMenu.class);
  }

  @Override
  public void unbind() {
    YingShouZongFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.table = null;
    target.arcMenu = null;
  }
}
