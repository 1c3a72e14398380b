/*
 * Links VipHomeFragment's list and title fields to their views by id, failing at once if either
 * view is absent or of another type. unbind nulls both fields, and a second call throws because
 * the target is already cleared.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class VipHomeFragment_ViewBinding implements Unbinder {
  private VipHomeFragment target;

  public VipHomeFragment_ViewBinding(VipHomeFragment target, View source) {
    this.target = target;

    target.rcvStatistics = Utils.findRequiredViewAsType(source, R.id.rcv_statistics, "field 'rcvStatistics'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VipHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvStatistics = null;
    target.tvTitle = null;
  }
}
