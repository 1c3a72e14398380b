/*
 * Binds the fragment's three view fields. The constructor looks up each id in source as a required
 * view of the given type and stores it on target, and unbind releases them.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SYConsumptionFlowFragment_ViewBinding implements Unbinder {
  private SYConsumptionFlowFragment target;

  public SYConsumptionFlowFragment_ViewBinding(SYConsumptionFlowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another type, and the string names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_xfls, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SYConsumptionFlowFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
  }
}
