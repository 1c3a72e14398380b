/*
 * Wires the views and click handler of GoodsAnalysisRankListFragment from its inflated layout, and
 * undoes that wiring on unbind. The constructor looks up the required views by id and routes
 * clicks on img_tiaojian to the fragment's onClick through a debouncing listener. unbind clears
 * the fields and detaches that listener.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsAnalysisRankListFragment_ViewBinding implements Unbinder {
  private GoodsAnalysisRankListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f0902b9;

  @UiThread
  public GoodsAnalysisRankListFragment_ViewBinding(final GoodsAnalysisRankListFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_tiaojian, "method 'onClick'");
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAnalysisRankListFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
  }
}
