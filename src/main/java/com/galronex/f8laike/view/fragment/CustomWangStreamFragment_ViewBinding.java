/*
 * Binds CustomWangStreamFragment's refreshLayout and rvStream fields to views found by id in the
 * given root view, and nulls them on unbind; the fragment's other views come from its generated
 * binding instead.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CustomWangStreamFragment_ViewBinding implements Unbinder {
  private CustomWangStreamFragment target;

  @UiThread
  public CustomWangStreamFragment_ViewBinding(CustomWangStreamFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvStream = Utils.findRequiredViewAsType(source, R.id.rv_stream, "field 'rvStream'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomWangStreamFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvStream = null;
  }
}
