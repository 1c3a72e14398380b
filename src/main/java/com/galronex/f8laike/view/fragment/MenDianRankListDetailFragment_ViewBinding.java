/*
 * Connects the fragment's two RecyclerView fields and its RefreshLayout field to views looked up
 * by ID in the inflated layout, and sets them back to null on unbind. findRequiredViewAsType fails
 * when a view is missing or has the wrong type, so all three IDs must exist in the layout.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MenDianRankListDetailFragment_ViewBinding implements Unbinder {
  private MenDianRankListDetailFragment target;

  public MenDianRankListDetailFragment_ViewBinding(MenDianRankListDetailFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.rcvFilter = Utils.findRequiredViewAsType(source, R.id.rcv_filter, "field 'rcvFilter'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    MenDianRankListDetailFragment target = this.target;
    // A second unbind on the same binding throws, so unbind is to be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rcvFilter = null;
    target.refreshLayout = null;
  }
}
