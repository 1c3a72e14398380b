/*
 * Binds the activity's recyclerView and refreshLayout fields to the views rcv_detail and
 * refreshLayout, found either in the window's decor view or in a given root view.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LingShouHuiZongDetailActivity_ViewBinding implements Unbinder {
  private LingShouHuiZongDetailActivity target;

  public LingShouHuiZongDetailActivity_ViewBinding(LingShouHuiZongDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LingShouHuiZongDetailActivity_ViewBinding(LingShouHuiZongDetailActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    LingShouHuiZongDetailActivity target = this.target;
    // Throws on a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
