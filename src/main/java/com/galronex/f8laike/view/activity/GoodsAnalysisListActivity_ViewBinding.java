/*
 * Wires GoodsAnalysisListActivity's views by resource id. It assigns viewPager and magicIndicator
 * and routes taps on img_queryconditions to the activity's onClick through a debouncing listener.
 * unbind reverses every step and may run only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsAnalysisListActivity_ViewBinding implements Unbinder {
  private GoodsAnalysisListActivity target;

  /**
   * Keeps the clicked view so that unbind can remove its listener.
   */
  private View view7f0902aa;

  public GoodsAnalysisListActivity_ViewBinding(GoodsAnalysisListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsAnalysisListActivity_ViewBinding(GoodsAnalysisListActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Found but not stored on the activity, since only its click is needed.
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsAnalysisListActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
