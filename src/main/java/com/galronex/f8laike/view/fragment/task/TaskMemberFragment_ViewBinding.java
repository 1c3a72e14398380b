/*
 * Connects TaskMemberFragment's recyclerView and refreshLayout fields to views found by id in a
 * given root view, and clears them again.
 */
package com.galronex.f8laike.view.fragment.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TaskMemberFragment_ViewBinding implements Unbinder {
  private TaskMemberFragment target;

  /**
   * findRequiredViewAsType throws, naming the field, if the id is missing or the view has the
   * wrong type.
   */
  public TaskMemberFragment_ViewBinding(TaskMemberFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gwgh_child, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_child_refresh, "field 'refreshLayout'", RefreshLayout.class);
  }

  /**
   * target is nulled on the first call, so a second unbind throws. Clearing the fields drops the
   * fragment's view references.
   */
  @Override
  public void unbind() {
    TaskMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
