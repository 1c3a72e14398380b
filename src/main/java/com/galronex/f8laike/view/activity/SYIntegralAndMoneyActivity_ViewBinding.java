/*
 * Binds SYIntegralAndMoneyActivity's four view fields to views found by id, and clears them again.
 * The one-argument constructor searches the activity's decor view. The two-argument constructor
 * looks up rcv, refreshLayout, tv_name and tv_total in the given source, each through
 * findRequiredViewAsType with the expected type. unbind nulls those same fields.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SYIntegralAndMoneyActivity_ViewBinding implements Unbinder {
  private SYIntegralAndMoneyActivity target;

  @UiThread
  public SYIntegralAndMoneyActivity_ViewBinding(SYIntegralAndMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SYIntegralAndMoneyActivity_ViewBinding(SYIntegralAndMoneyActivity target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textView'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SYIntegralAndMoneyActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.refreshLayout = null;
    target.textView = null;
    target.tvTotal = null;
  }
}
