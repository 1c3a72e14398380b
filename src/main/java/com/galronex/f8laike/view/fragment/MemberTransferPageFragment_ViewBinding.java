/*
 * Connects the fragment's RecyclerView and RefreshLayout fields to views looked up by ID in the
 * inflated layout, and clears them again on unbind. findRequiredViewAsType fails when a view is
 * missing or has the wrong type, so the IDs must exist in the layout.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MemberTransferPageFragment_ViewBinding implements Unbinder {
  private MemberTransferPageFragment target;

  public MemberTransferPageFragment_ViewBinding(MemberTransferPageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberTransferPageFragment target = this.target;
    // A second unbind on the same binding throws, so unbind is to be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
