/*
 * Connects CaiGouHuiZongDetailActivity's recycler view and refresh layout fields to views in its
 * layout, and clears both fields again on unbind.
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

public class CaiGouHuiZongDetailActivity_ViewBinding implements Unbinder {
  private CaiGouHuiZongDetailActivity target;

  @UiThread
  public CaiGouHuiZongDetailActivity_ViewBinding(CaiGouHuiZongDetailActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaiGouHuiZongDetailActivity_ViewBinding(CaiGouHuiZongDetailActivity target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaiGouHuiZongDetailActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
