/*
 * Looks up the RecyclerView and RefreshLayout of HomeTwoInnerFragment in its inflated view and
 * stores them in the fragment's fields; unbind sets them back to null and can run only once.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HomeTwoInnerFragment_ViewBinding implements Unbinder {
  private HomeTwoInnerFragment target;

  public HomeTwoInnerFragment_ViewBinding(HomeTwoInnerFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or if a view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeTwoInnerFragment target = this.target;
    // Calling unbind again after the first call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
