/*
 * Finds the ll_content and tv_no_data views in the bound layout and assigns them to
 * GoodsInventoryDetailFragment's linearLayout and tvNodata. unbind nulls both fields and the
 * stored target, and it may run only once per binding.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class GoodsInventoryDetailFragment_ViewBinding implements Unbinder {
  private GoodsInventoryDetailFragment target;

  public GoodsInventoryDetailFragment_ViewBinding(GoodsInventoryDetailFragment target,
      View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'linearLayout'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsInventoryDetailFragment target = this.target;
    // A second unbind throws, because the first call already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.tvNodata = null;
  }
}
