/*
 * Connects MenDianRankListFragment to its inflated layout. The constructor looks up the pager, the
 * indicator and the condition icon, and routes icon clicks to the fragment's onClick through a
 * debouncing listener. unbind clears the fragment's view fields and detaches that listener.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MenDianRankListFragment_ViewBinding implements Unbinder {
  private MenDianRankListFragment target;

  /**
   * Keeps the condition icon so unbind can remove its click listener.
   */
  private View view7f0902b9;

  public MenDianRankListFragment_ViewBinding(final MenDianRankListFragment target, View source) {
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
  public void unbind() {
    MenDianRankListFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
  }
}
