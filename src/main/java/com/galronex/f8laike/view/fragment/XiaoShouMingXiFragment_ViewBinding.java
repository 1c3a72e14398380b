/*
 * ButterKnife binding for XiaoShouMingXiFragment: the constructor finds the recycler view and
 * refresh layout by id in the inflated view and stores them in the fragment, and unbind sets them
 * back to null.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class XiaoShouMingXiFragment_ViewBinding implements Unbinder {
  private XiaoShouMingXiFragment target;

  @UiThread
  public XiaoShouMingXiFragment_ViewBinding(XiaoShouMingXiFragment target, View source) {
    this.target = target;

    // Fails at once if either id is absent from source or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    XiaoShouMingXiFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
