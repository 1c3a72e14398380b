/*
 * Assigns InventoryDetailFragment's linearLayout and arcMenu fields from the ll_content and
 * arcMenuX views. unbind nulls both fields and throws if it is called a second time.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.meau.ArcMenu;

public class InventoryDetailFragment_ViewBinding implements Unbinder {
  private InventoryDetailFragment target;

  @UiThread
  public InventoryDetailFragment_ViewBinding(InventoryDetailFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws an exception naming the field.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'linearLayout'", LinearLayout.class);
    target.arcMenu = Utils.findRequiredViewAsType(source, R.id.arcMenuX, "field 'arcMenu'", ArcMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.arcMenu = null;
  }
}
