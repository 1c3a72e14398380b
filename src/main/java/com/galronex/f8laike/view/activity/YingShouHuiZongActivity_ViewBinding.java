/*
 * Binds the pager and indicator views to fields on YingShouHuiZongActivity. It routes clicks on
 * four views to the activity's onClick through debouncing listeners. It keeps those four views so
 * unbind can detach them.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YingShouHuiZongActivity_ViewBinding implements Unbinder {
  private YingShouHuiZongActivity target;

  private View viewImgQueryconditions;
  private View viewImgSetting;
  private View viewTvDrawCancel;
  private View viewTvDrawEnsure;

  public YingShouHuiZongActivity_ViewBinding(YingShouHuiZongActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public YingShouHuiZongActivity_ViewBinding(final YingShouHuiZongActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    viewImgQueryconditions = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so onClick
    // runs at most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    viewTvDrawCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    viewTvDrawEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields and listeners so the views no longer reference the activity.
   */
  @Override
  public void unbind() {
    YingShouHuiZongActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    viewImgQueryconditions.setOnClickListener(null);
    viewImgQueryconditions = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewTvDrawCancel.setOnClickListener(null);
    viewTvDrawCancel = null;
    viewTvDrawEnsure.setOnClickListener(null);
    viewTvDrawEnsure = null;
  }
}
