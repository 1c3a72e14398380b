/*
 * Connects a CustomCenterActivity to its layout by storing the pager and tab indicator on the
 * activity and sending clicks on the filter button to its onClick. The constructor binds
 * everything, and unbind releases it once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomCenterActivity_ViewBinding implements Unbinder {
  private CustomCenterActivity target;

  private View imgQueryConditionsView;

  /**
   * Without an explicit root, the activity window's decor view is searched for the ids.
   */
  public CustomCenterActivity_ViewBinding(CustomCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of the three ids is missing from the layout, the lookup fails during construction
   * rather than leaving a null field for later.
   */
  public CustomCenterActivity_ViewBinding(final CustomCenterActivity target, View source) {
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
  }

  /**
   * Calling this a second time throws because target has already been cleared. The click listener
   * is removed before its view reference is dropped.
   */
  @Override
  public void unbind() {
    CustomCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    imgQueryConditionsView.setOnClickListener(null);
    imgQueryConditionsView = null;
  }
}
