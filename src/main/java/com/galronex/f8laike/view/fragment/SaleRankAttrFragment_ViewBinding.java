/*
 * Connects SaleRankAttrFragment to its layout. The constructor finds the pager and indicator by
 * id, stores them in the fragment's fields, and routes clicks on the query-conditions image to
 * onClick. unbind reverses this once; a second call throws because target is already null.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SaleRankAttrFragment_ViewBinding implements Unbinder {
  private SaleRankAttrFragment target;

  private View view7f0902aa;

  public SaleRankAttrFragment_ViewBinding(final SaleRankAttrFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'magicIndicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0902aa = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SaleRankAttrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // Removing the listener stops the view from holding a reference back to the fragment.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
