/*
 * ButterKnife binding for VipStoreFragment: the constructor looks up the recycler view, refresh
 * layout, no-data layout and table by id in the inflated view and assigns them to the fragment's
 * fields, and unbind clears them again.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VipStoreFragment_ViewBinding implements Unbinder {
  private VipStoreFragment target;

  @UiThread
  public VipStoreFragment_ViewBinding(VipStoreFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view has another type, so
    // the layout must hold all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.table = Utils.findRequiredViewAsType(source, R.id.smartTable, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    VipStoreFragment target = this.target;
    // A second unbind call throws, since the first one drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNodata = null;
    target.table = null;
  }
}
