/*
 * Connects SaleRankAttrItemFragment to its layout by finding the list, refresh layout and no-data
 * view by id and storing them in the fragment's fields. unbind clears them once; after that target
 * is null, and a repeat call throws IllegalStateException.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SaleRankAttrItemFragment_ViewBinding implements Unbinder {
  private SaleRankAttrItemFragment target;

  public SaleRankAttrItemFragment_ViewBinding(SaleRankAttrItemFragment target, View source) {
    this.target = target;

    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_region_sall, "field 'rcvList'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    // Kept as a plain View, since the fragment only toggles its visibility.
    target.imgNoData = Utils.findRequiredView(source, R.id.img_no_data, "field 'imgNoData'");
  }

  @Override
  public void unbind() {
    SaleRankAttrItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
    target.srRefresh = null;
    target.imgNoData = null;
  }
}
