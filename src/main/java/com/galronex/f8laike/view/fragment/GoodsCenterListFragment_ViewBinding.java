/*
 * Assigns the arc menu, recycler view and refresh layout of GoodsCenterListFragment from its
 * inflated layout. findRequiredViewAsType fails if a required id is absent or has the wrong type.
 * unbind clears those three fields and refuses to run a second time.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.meau.ArcMenu;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsCenterListFragment_ViewBinding implements Unbinder {
  private GoodsCenterListFragment target;

  @UiThread
  public GoodsCenterListFragment_ViewBinding(GoodsCenterListFragment target, View source) {
    this.target = target;

    target.arcMenu = Utils.findRequiredViewAsType(source, R.id.menu_condition, "field 'arcMenu'", ArcMenu.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCenterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.arcMenu = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
