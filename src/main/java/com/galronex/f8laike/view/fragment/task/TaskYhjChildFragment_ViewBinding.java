/*
 * Looks up the recycler view and refresh layout in the fragment's inflated view and assigns them
 * to its fields, failing if either is missing or of the wrong type. unbind clears the fields and
 * may run only once per binding.
 */
package com.galronex.f8laike.view.fragment.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TaskYhjChildFragment_ViewBinding implements Unbinder {
  private TaskYhjChildFragment target;

  @UiThread
  public TaskYhjChildFragment_ViewBinding(TaskYhjChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gwgh_child, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_child_refresh, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskYhjChildFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
