/*
 * Binds the activity's recyclerView and refreshLayout fields to views found by id, and sets both
 * fields back to null on unbind.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VipComsumerDetailActivity_ViewBinding implements Unbinder {
  private VipComsumerDetailActivity target;

  public VipComsumerDetailActivity_ViewBinding(VipComsumerDetailActivity target) {
    // Looks the views up under the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public VipComsumerDetailActivity_ViewBinding(VipComsumerDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    VipComsumerDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
