/*
 * Finds the pager and the magic indicator of GoodsCenterInventoryFragment in its inflated layout
 * by id and assigns them to the fragment's fields, and unbind sets them back to null. No click
 * handlers are bound for this fragment.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsCenterInventoryFragment_ViewBinding implements Unbinder {
  private GoodsCenterInventoryFragment target;

  @UiThread
  public GoodsCenterInventoryFragment_ViewBinding(GoodsCenterInventoryFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCenterInventoryFragment target = this.target;
    // Throws if unbind runs twice, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
  }
}
