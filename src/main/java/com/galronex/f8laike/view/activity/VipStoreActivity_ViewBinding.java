/*
 * Wires VipStoreActivity to its layout in ButterKnife's pattern: it fills the pager and indicator
 * fields and routes clicks on four views to the activity's onClick. The four views are kept so
 * that unbind can detach their listeners and clear every reference, after which the binding cannot
 * be used again.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VipStoreActivity_ViewBinding implements Unbinder {
  private VipStoreActivity target;

  /**
   * The clicked views are held only so unbind can remove their listeners.
   */
  private View viewImgQueryconditions;

  private View viewImgSetting;

  private View viewTvDrawCancel;

  private View viewTvDrawEnsure;

  public VipStoreActivity_ViewBinding(VipStoreActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public VipStoreActivity_ViewBinding(final VipStoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the member
    // in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    viewImgQueryconditions = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // gives one onClick call.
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

  @Override
  public void unbind() {
    VipStoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // Removing the listeners drops the references to the activity held by the anonymous click
    // handlers.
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
