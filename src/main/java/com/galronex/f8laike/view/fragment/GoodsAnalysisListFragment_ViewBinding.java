/*
 * Binds the fragment's six view fields to views found by id in its layout, and sets them back to
 * null on unbind.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsAnalysisListFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings are already cleared.
   */
  private GoodsAnalysisListFragment target;

  public GoodsAnalysisListFragment_ViewBinding(GoodsAnalysisListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message, so a layout mismatch fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_history_car_type, "field 'recyclerView'", RecyclerView.class);
    target.rcvFilter = Utils.findRequiredViewAsType(source, R.id.rcv_filter, "field 'rcvFilter'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.zks = Utils.findRequiredViewAsType(source, R.id.tv_zks, "field 'zks'", TextView.class);
    target.kcs = Utils.findRequiredViewAsType(source, R.id.tv_kcs, "field 'kcs'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    GoodsAnalysisListFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its null checks on zks and kcs allow
    // for.
    target.recyclerView = null;
    target.rcvFilter = null;
    target.refreshLayout = null;
    target.zks = null;
    target.kcs = null;
    target.radiogroup = null;
  }
}
