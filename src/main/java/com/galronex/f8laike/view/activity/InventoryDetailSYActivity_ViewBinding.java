/*
 * Binds InventoryDetailSYActivity's pager, tab indicator, product image, text labels and brand row
 * to layout ids, with no click handlers. unbind sets every bound field back to null.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InventoryDetailSYActivity_ViewBinding implements Unbinder {
  private InventoryDetailSYActivity target;

  public InventoryDetailSYActivity_ViewBinding(InventoryDetailSYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * It uses the same layout ids as the InventoryDetailActivity binding, but the fields carry
   * different meanings. Each lookup throws if its required view is missing or has the wrong type.
   */
  public InventoryDetailSYActivity_ViewBinding(InventoryDetailSYActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_whole_fahuochengben fills tvBrand. The quoted names come from older field names and only
    // appear in error messages.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_whole_fahuochengben, "field 'tvpp'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_dalei, "field 'tvdl'", TextView.class);
    target.tvListingDate = Utils.findRequiredViewAsType(source, R.id.tv_shangshiriqi, "field 'tvnf_jj'", TextView.class);
    target.tvListingDays = Utils.findRequiredViewAsType(source, R.id.tv_shangshitianshu, "field 'tvzjf'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    // tv_ks, tv_sl, tv_je and tv_llxse fill tvStock, tvQuantity, tvAmount and tvStockPrice in that
    // order.
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tvzkc'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvn7'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvljxl'", TextView.class);
    target.tvStockPrice = Utils.findRequiredViewAsType(source, R.id.tv_llxse, "field 'tvljxse'", TextView.class);
    target.llPp = Utils.findRequiredViewAsType(source, R.id.ll_pp, "field 'llPp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InventoryDetailSYActivity target = this.target;
    // Calling unbind a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target's fields are cleared, since no listeners were set and no views are held by
    // this binding.
    target.viewPager = null;
    target.magicIndicator = null;
    target.tvName = null;
    target.tvBrand = null;
    target.tvCategory = null;
    target.tvListingDate = null;
    target.tvListingDays = null;
    target.imgGoods = null;
    target.tvStock = null;
    target.tvQuantity = null;
    target.tvAmount = null;
    target.tvStockPrice = null;
    target.llPp = null;
  }
}
