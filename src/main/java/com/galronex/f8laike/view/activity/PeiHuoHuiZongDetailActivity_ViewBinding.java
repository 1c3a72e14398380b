/*
 * Connects PeiHuoHuiZongDetailActivity to its layout by finding the RecyclerView and RefreshLayout
 * by id and storing them in its fields, and clears those fields again on unbind.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PeiHuoHuiZongDetailActivity_ViewBinding implements Unbinder {
  private PeiHuoHuiZongDetailActivity target;

  @UiThread
  public PeiHuoHuiZongDetailActivity_ViewBinding(PeiHuoHuiZongDetailActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeiHuoHuiZongDetailActivity_ViewBinding(PeiHuoHuiZongDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeiHuoHuiZongDetailActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
