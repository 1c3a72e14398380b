/*
 * Connects a CrashBankListActivity to its layout by finding the pager and tab indicator, storing
 * them on the activity, and sending clicks on four views to the activity's single onClick. The
 * constructor does all the binding; unbind undoes it once. The activity must stay alive while
 * bound, and its onClick tells the four buttons apart by view id.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CrashBankListActivity_ViewBinding implements Unbinder {
  private CrashBankListActivity target;

  private View imgQueryConditionsView;

  private View imgSettingView;

  private View tvDrawCancelView;

  private View tvDrawEnsureView;

  /**
   * With no root view given, the activity window's decor view becomes the search root, so every id
   * is looked up across the whole window.
   */
  public CrashBankListActivity_ViewBinding(CrashBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once if its id is missing from the layout, so the layout must
   * keep all six ids. The four click views are kept in fields so unbind can detach their listeners
   * later.
   */
  public CrashBankListActivity_ViewBinding(final CrashBankListActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    imgQueryConditionsView = view;
    // The debouncing wrapper filters rapid repeated taps before target.onClick runs. This is the
    // same path the other three click views use.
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

  /**
   * A second call throws because target is already null. Listeners are removed before the
   * references are dropped, so no view keeps calling into a finished activity.
   */
  @Override
  public void unbind() {
    CrashBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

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
