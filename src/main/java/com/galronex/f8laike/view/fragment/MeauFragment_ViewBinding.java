/*
 * Binds MeauFragment's recyclerView to the rcv RecyclerView found under the source view, and
 * releases that reference on unbind.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class MeauFragment_ViewBinding implements Unbinder {
  private MeauFragment target;

  @UiThread
  public MeauFragment_ViewBinding(final MeauFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeauFragment target = this.target;
    // Only the first unbind finds a target; a later call throws rather than doing nothing, because
    // this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
