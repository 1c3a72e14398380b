/*
 * Holds ButterKnife's view binding for SaleSkuMainFragment. It fills the pager and indicator
 * fields, and it sends clicks on the query-condition icon to onClick through a debouncing listener
 * that drops quick repeated clicks. unbind undoes both.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SaleSkuMainFragment_ViewBinding implements Unbinder {
  private SaleSkuMainFragment target;

  /**
   * Keeps the clicked view so that unbind can detach its listener after the fragment's fields are
   * cleared.
   */
  private View view7f0902b6;

  public SaleSkuMainFragment_ViewBinding(final SaleSkuMainFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_sku_content, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_sku_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // This view is looked up without a type check because only its click is used.
    view = Utils.findRequiredView(source, R.id.img_sku_queryconditions, "method 'onClick'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SaleSkuMainFragment target = this.target;
    // Unbinding twice throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // Removing the listener stops the view from calling back into the fragment after unbinding.
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
  }
}
