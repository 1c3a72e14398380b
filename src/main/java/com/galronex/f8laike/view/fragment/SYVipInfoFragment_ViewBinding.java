/*
 * Binds SYVipInfoFragment's recyclerView to the view with id rcv_list, where the menu fragments
 * use rcv, and clears that field on unbind.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class SYVipInfoFragment_ViewBinding implements Unbinder {
  private SYVipInfoFragment target;

  @UiThread
  public SYVipInfoFragment_ViewBinding(final SYVipInfoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable after this.target is nulled, so its recyclerView
    // field can still be reset.
    SYVipInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
