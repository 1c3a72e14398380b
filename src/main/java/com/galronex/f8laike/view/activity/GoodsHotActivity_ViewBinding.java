/*
 * Binds the hot-goods screen's pager and tab indicator into a GoodsHotActivity through
 * ButterKnife: the constructor looks both views up by id in the given root (the window's decor
 * view by default), and unbind clears them again.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsHotActivity_ViewBinding implements Unbinder {
  private GoodsHotActivity target;

  public GoodsHotActivity_ViewBinding(GoodsHotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsHotActivity_ViewBinding(GoodsHotActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    GoodsHotActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
  }
}
