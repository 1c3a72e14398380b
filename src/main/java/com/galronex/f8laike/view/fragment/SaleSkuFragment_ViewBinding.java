/*
 * Holds ButterKnife's view binding for SaleSkuFragment: it fills the fragment's view fields from
 * the inflated layout and clears them again on unbind.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SaleSkuFragment_ViewBinding implements Unbinder {
  private SaleSkuFragment target;

  public SaleSkuFragment_ViewBinding(SaleSkuFragment target, View source) {
    this.target = target;

    // Fails at bind time if either view is missing from the layout or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_sku_refresh, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    SaleSkuFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
