/*
 * Assigns the five bound view fields of SYBusinessStatusActivity by id, either from the activity's
 * decor view or from a given root view, and unbind sets them back to null.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SYBusinessStatusActivity_ViewBinding implements Unbinder {
  private SYBusinessStatusActivity target;

  public SYBusinessStatusActivity_ViewBinding(SYBusinessStatusActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SYBusinessStatusActivity_ViewBinding(SYBusinessStatusActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShop'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.topCondition = Utils.findRequiredViewAsType(source, R.id.top_right_iv, "field 'topCondition'", ImageView.class);
  }

  @Override
  public void unbind() {
    SYBusinessStatusActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding single use before the fields are nulled.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvShop = null;
    target.tvTime = null;
    target.topCondition = null;
  }
}
