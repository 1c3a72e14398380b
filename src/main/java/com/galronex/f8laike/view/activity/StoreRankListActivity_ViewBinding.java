/*
 * Connects a StoreRankListActivity to its layout by filling its pager and indicator fields from
 * views found under a source view and giving four views click listeners that all call the
 * activity's onClick with the clicked view, keeping each of those views in a field so unbind can
 * detach its listener, after which a second unbind is refused.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreRankListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private StoreRankListActivity target;

  private View view7f0800a6;

  private View view7f080089;

  private View view7f0800e0;

  private View view7f0800e1;

  public StoreRankListActivity_ViewBinding(StoreRankListActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoreRankListActivity_ViewBinding(StoreRankListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a CustomViewPager; the quoted text names the
    // field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0800a6 = view;
    // The ButterKnife debouncing listener ignores further clicks, on any view bound this way,
    // until the main thread has re-enabled clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreRankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the released activity.
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
  }
}
