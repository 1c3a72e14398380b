/*
 * Binds the activity's recyclerView field to the view with id rcv_list, looked up in the window's
 * decor view when no source view is given, and clears the field on unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class SYSalesListErrorActivity_ViewBinding implements Unbinder {
  private SYSalesListErrorActivity target;

  @UiThread
  public SYSalesListErrorActivity_ViewBinding(SYSalesListErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SYSalesListErrorActivity_ViewBinding(SYSalesListErrorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rcv_list is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SYSalesListErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
