/*
 * Connects three views of InventoryDetailSYFragment in ButterKnife style. The constructor looks
 * each one up by id in source and assigns it to the fragment field, and findRequiredViewAsType
 * throws if a view is missing or of the wrong type. unbind clears those fields and the target.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.meau.ArcMenu;

public class InventoryDetailSYFragment_ViewBinding implements Unbinder {
  private InventoryDetailSYFragment target;

  public InventoryDetailSYFragment_ViewBinding(InventoryDetailSYFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'linearLayout'", LinearLayout.class);
    target.arcMenu = Utils.findRequiredViewAsType(source, R.id.arcMenuX, "field 'arcMenu'", ArcMenu.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryDetailSYFragment target = this.target;
    // target is set to null after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.arcMenu = null;
    target.tvNodata = null;
  }
}
