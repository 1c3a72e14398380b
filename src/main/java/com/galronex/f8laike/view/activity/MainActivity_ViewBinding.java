/*
 * Copies view references from an inflated layout into a MainActivity's fields and clears them
 * again: construction looks up each required view by resource id and checks its type, and unbind
 * drops the target and every field it set.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;
import cn.cyvotor.library.widegts.alphatabs.AlphaTabView;
import cn.cyvotor.library.widegts.alphatabs.AlphaTabsIndicator;

import com.galronex.f8laike.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * With only the activity given, lookups search the window's decor view, so the activity's layout
   * must already be inflated or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup throw, and the quoted field name
    // in that call appears in the error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.homeTabview = Utils.findRequiredViewAsType(source, R.id.home_tabview, "field 'homeTabview'", AlphaTabView.class);
    target.classTabview = Utils.findRequiredViewAsType(source, R.id.class_tabview, "field 'classTabview'", AlphaTabView.class);
    target.profileTabview = Utils.findRequiredViewAsType(source, R.id.profile_tabview, "field 'profileTabview'", AlphaTabView.class);
    target.mineTabview = Utils.findRequiredViewAsType(source, R.id.mine_tabview, "field 'mineTabview'", AlphaTabView.class);
    target.memberTabview = Utils.findRequiredViewAsType(source, R.id.member_tabview, "field 'memberTabview'", AlphaTabView.class);
    target.marketingTabview = Utils.findRequiredViewAsType(source, R.id.marketing_tabview, "field 'marketingTabview'", AlphaTabView.class);
    target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here; each binding can be
    // unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.homeTabview = null;
    target.classTabview = null;
    target.profileTabview = null;
    target.mineTabview = null;
    target.memberTabview = null;
    target.marketingTabview = null;
    target.alphaIndicator = null;
  }
}
