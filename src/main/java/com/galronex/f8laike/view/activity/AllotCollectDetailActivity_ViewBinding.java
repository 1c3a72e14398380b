/*
 * Connects AllotCollectDetailActivity's recyclerView and refreshLayout fields to views found by id
 * under a root view, and clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as that root. findRequiredViewAsType is given a description of
 * each field, used when the view is missing or of the wrong type.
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

public class AllotCollectDetailActivity_ViewBinding implements Unbinder {
  private AllotCollectDetailActivity target;

  @UiThread
  public AllotCollectDetailActivity_ViewBinding(AllotCollectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllotCollectDetailActivity_ViewBinding(AllotCollectDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotCollectDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
