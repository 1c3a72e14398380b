/*
 * Connects PiFaHuiZongActivity's pager and indicator fields and routes its four click targets into
 * one onClick, then tears all of them down in unbind.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PiFaHuiZongActivity_ViewBinding implements Unbinder {
  private PiFaHuiZongActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View tvDrawCancelView;

  private View tvDrawEnsureView;

  private View imgSettingView;

  private View imgQueryConditionsView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * layout.
   */
  public PiFaHuiZongActivity_ViewBinding(PiFaHuiZongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source. Each click goes through
   * DebouncingOnClickListener, which drops a repeat click arriving before its reset runs, then
   * hands the view to target.onClick to branch on its id.
   */
  public PiFaHuiZongActivity_ViewBinding(final PiFaHuiZongActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    imgQueryConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    tvDrawCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    tvDrawEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PiFaHuiZongActivity target = this.target;
    // A second unbind throws instead of silently re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // Removing each listener drops the anonymous classes' hold on the activity before the view
    // references are cleared.
    imgQueryConditionsView.setOnClickListener(null);
    imgQueryConditionsView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    tvDrawCancelView.setOnClickListener(null);
    tvDrawCancelView = null;
    tvDrawEnsureView.setOnClickListener(null);
    tvDrawEnsureView = null;
  }
}
