/*
 * Connects SaleWaresFragment to its layout. The constructor looks up the pager and indicator views
 * and stores them in the fragment's fields, and it sends clicks on the query icon to the
 * fragment's onClick through a debouncing listener. unbind undoes all of this and may be called
 * only once per instance.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SaleWaresFragment_ViewBinding implements Unbinder {
  private SaleWaresFragment target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View imgQueryconditionsView;

  public SaleWaresFragment_ViewBinding(final SaleWaresFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    imgQueryconditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SaleWaresFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    imgQueryconditionsView.setOnClickListener(null);
    imgQueryconditionsView = null;
  }
}
