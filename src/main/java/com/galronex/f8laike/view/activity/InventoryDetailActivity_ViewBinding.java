/*
 * Binds InventoryDetailActivity's pager, tab indicator, product image, text labels and brand row
 * to layout ids. It routes clicks on the query-conditions image to onClick, and unbind clears
 * every field and that listener.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InventoryDetailActivity_ViewBinding implements Unbinder {
  private InventoryDetailActivity target;

  /**
   * The query-conditions image is not a field on the activity, so it is held here only to remove
   * its click listener on unbind.
   */
  private View imgQueryConditionsView;

  public InventoryDetailActivity_ViewBinding(InventoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InventoryDetailActivity_ViewBinding(InventoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text is used only in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Layout ids and the quoted names do not match the field names: tv_whole_fahuochengben fills
    // brandText. Follow the id when changing the layout.
    target.brandText = Utils.findRequiredViewAsType(source, R.id.tv_whole_fahuochengben, "field 'tvpp'", TextView.class);
    target.categoryText = Utils.findRequiredViewAsType(source, R.id.tv_dalei, "field 'tvdl'", TextView.class);
    target.listingDateText = Utils.findRequiredViewAsType(source, R.id.tv_shangshiriqi, "field 'tvnf_jj'", TextView.class);
    target.listingDaysText = Utils.findRequiredViewAsType(source, R.id.tv_shangshitianshu, "field 'tvzjf'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.totalStockText = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tvzkc'", TextView.class);
    // tv_sl, tv_je and tv_llxse fill the seven-day sales, total sales quantity and total sales
    // amount fields respectively.
    target.sevenDaySalesText = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvn7'", TextView.class);
    target.totalSalesQtyText = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvljxl'", TextView.class);
    target.totalSalesAmountText = Utils.findRequiredViewAsType(source, R.id.tv_llxse, "field 'tvljxse'", TextView.class);
    target.llPp = Utils.findRequiredViewAsType(source, R.id.ll_pp, "field 'llPp'", LinearLayout.class);
    // Only a click handler is bound here. A missing R.id.img_queryconditions still fails the
    // binding because the view is required.
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    imgQueryConditionsView = view;
    // The debouncing listener drops a repeated click that comes in before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryDetailActivity target = this.target;
    // A second unbind throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.tvName = null;
    target.brandText = null;
    target.categoryText = null;
    target.listingDateText = null;
    target.listingDaysText = null;
    target.imgGoods = null;
    target.totalStockText = null;
    target.sevenDaySalesText = null;
    target.totalSalesQtyText = null;
    target.totalSalesAmountText = null;
    target.llPp = null;

    // The listener is removed so the view no longer refers to the released activity.
    imgQueryConditionsView.setOnClickListener(null);
    imgQueryConditionsView = null;
  }
}
