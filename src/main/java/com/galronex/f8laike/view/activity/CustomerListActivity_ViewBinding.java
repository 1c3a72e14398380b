/*
 * Binds the account list screen's refresh layout, swipe list and hint text into
 * CustomerListActivity and clears them again. Its two constructors search the window decor view or
 * a given root, and each lookup throws if an id is missing or has the wrong type. Unbind nulls the
 * fields once and throws if called again.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CustomerListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what makes a second unbind fail.
   */
  private CustomerListActivity target;

  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_customer_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views held by the activity.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvHint = null;
  }
}
