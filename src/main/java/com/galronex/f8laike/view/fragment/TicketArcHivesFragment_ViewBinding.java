/*
 * Finds TicketArcHivesFragment's recycler view, refresh layout and SmartTable by id in the given
 * source view and assigns them to its fields. unbind nulls those fields, and a second call to
 * unbind throws.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TicketArcHivesFragment_ViewBinding implements Unbinder {
  private TicketArcHivesFragment target;

  public TicketArcHivesFragment_ViewBinding(TicketArcHivesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The check is made against the raw SmartTable class; the field's element type is not checked
    // at runtime.
    target.table = Utils.findRequiredViewAsType(source, R.id.smartTable, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    TicketArcHivesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the guard above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.table = null;
  }
}
