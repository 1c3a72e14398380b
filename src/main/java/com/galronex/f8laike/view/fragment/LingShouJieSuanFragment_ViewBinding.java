/*
 * Connects the fragment's list and refresh-layout fields to views found by id in the given root
 * view, and clears them again on unbind.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LingShouJieSuanFragment_ViewBinding implements Unbinder {
  private LingShouJieSuanFragment target;

  public LingShouJieSuanFragment_ViewBinding(LingShouJieSuanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, so
    // the layout must contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_tab_content, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    LingShouJieSuanFragment target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
