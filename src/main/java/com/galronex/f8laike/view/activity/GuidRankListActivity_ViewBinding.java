/*
 * Binds GuidRankListActivity's pager and tab indicator fields and routes taps on the query,
 * settings, drawer cancel and drawer confirm views to its onClick, all through ButterKnife. Each
 * clickable view is held in a field so unbind can remove its listener along with clearing the
 * bound fields.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuidRankListActivity_ViewBinding implements Unbinder {
  private GuidRankListActivity target;

  /**
   * The four view fields exist only so unbind can detach the click listeners it set.
   */
  private View view7f0902aa;

  private View view7f0902b4;

  private View view7f0908b2;

  private View view7f0908b3;

  public GuidRankListActivity_ViewBinding(GuidRankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidRankListActivity_ViewBinding(final GuidRankListActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0902aa = view;
    // ButterKnife's debouncing listener drops a tap that arrives while the previous one is still
    // being handled, then forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    view7f0908b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    view7f0908b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuidRankListActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f0908b2.setOnClickListener(null);
    view7f0908b2 = null;
    view7f0908b3.setOnClickListener(null);
    view7f0908b3 = null;
  }
}
