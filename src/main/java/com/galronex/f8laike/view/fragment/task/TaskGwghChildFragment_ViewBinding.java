/*
 * Looks up the RecyclerView and refresh layout by ID in the given view and stores them in the
 * fragment's fields; unbind nulls those fields, and a second unbind throws IllegalStateException.
 */
package com.galronex.f8laike.view.fragment.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TaskGwghChildFragment_ViewBinding implements Unbinder {
  private TaskGwghChildFragment target;

  public TaskGwghChildFragment_ViewBinding(TaskGwghChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or of another type, naming the field in
    // its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gwgh_child, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_child_refresh, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskGwghChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
