/*
 * Binds PiFaHuiZongDetailActivity's RecyclerView and RefreshLayout from a source view and nulls
 * both in unbind. No click handlers are bound here.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PiFaHuiZongDetailActivity_ViewBinding implements Unbinder {
  private PiFaHuiZongDetailActivity target;

  /**
   * Uses the window's decor view, so both ids are looked up across the whole activity layout.
   */
  public PiFaHuiZongDetailActivity_ViewBinding(PiFaHuiZongDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PiFaHuiZongDetailActivity_ViewBinding(PiFaHuiZongDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'recyclerView'", RecyclerView.class);
    // Either lookup throws if its id is missing or the view is of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    PiFaHuiZongDetailActivity target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
