/*
 * Looks up the RecyclerView rv_goods and the RefreshLayout sr_sale_refresh in the given view and
 * stores them in SaleGoodsFragment's fields, failing if either id is missing or has the wrong
 * type. unbind clears those fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SaleGoodsFragment_ViewBinding implements Unbinder {
  private SaleGoodsFragment target;

  public SaleGoodsFragment_ViewBinding(SaleGoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_sale_refresh, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    SaleGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
