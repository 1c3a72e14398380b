/*
 * Binds CustomCenterFragment's list and refresh layout to views in its inflated layout by id.
 * unbind nulls both fields and throws if it is called a second time.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CustomCenterFragment_ViewBinding implements Unbinder {
  private CustomCenterFragment target;

  public CustomCenterFragment_ViewBinding(CustomCenterFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    // The view with this id must implement RefreshLayout, or the lookup fails with an exception
    // naming refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CustomCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
