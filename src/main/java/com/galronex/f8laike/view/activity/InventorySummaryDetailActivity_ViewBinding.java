/*
 * Binds the four views the activity reads to their layout ids when constructed and clears them on
 * unbind; a second unbind throws.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class InventorySummaryDetailActivity_ViewBinding implements Unbinder {
  private InventorySummaryDetailActivity target;

  @UiThread
  public InventorySummaryDetailActivity_ViewBinding(InventorySummaryDetailActivity target) {
    // Looks views up in the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventorySummaryDetailActivity_ViewBinding(InventorySummaryDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here rather than at
    // first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ivSortSl = Utils.findRequiredViewAsType(source, R.id.iv_sort_sl, "field 'ivSortSl'", ImageView.class);
    target.ivSortBase = Utils.findRequiredViewAsType(source, R.id.iv_sort_base, "field 'ivSortBase'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventorySummaryDetailActivity target = this.target;
    // target serves as the bound flag; it is nulled before the fields so a repeated call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivSortSl = null;
    target.ivSortBase = null;
  }
}
