/*
 * Binds the fragment's three @BindView fields: the constructor looks up each required view by id
 * in source and assigns it to target, and unbind nulls them.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.meau.ArcMenu;

public class SingleColorDetailFragment_ViewBinding implements Unbinder {
  private SingleColorDetailFragment target;

  public SingleColorDetailFragment_ViewBinding(SingleColorDetailFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'linearLayout'", LinearLayout.class);
    target.arcMenu = Utils.findRequiredViewAsType(source, R.id.arcMenuX, "field 'arcMenu'", ArcMenu.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleColorDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.arcMenu = null;
    target.tvNodata = null;
  }
}
