/*
 * Connects a VipAnalysisActivity to its layout by finding the view pager and page indicator and
 * storing them in the activity's fields. Clicks on four views (query conditions, settings, drawer
 * cancel, drawer ensure) are routed to the activity's single onClick. The one-argument constructor
 * binds against the window's decor view, so the activity's content view must already be set. The
 * four view fields keep the clickable views so that unbind can detach each listener and clear the
 * activity fields, and unbind may run only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VipAnalysisActivity_ViewBinding implements Unbinder {
  private VipAnalysisActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields do the
   * same for their views.
   */
  private View view7f0902aa;

  private View view7f0902b4;

  private View view7f0908b2;

  private View view7f0908b3;

  public VipAnalysisActivity_ViewBinding(VipAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipAnalysisActivity_ViewBinding(final VipAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class, and the message names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0902aa = view;
    // DebouncingOnClickListener drops further clicks until the main thread handles its next
    // message, so a quick double tap reaches onClick only once.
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
    VipAnalysisActivity target = this.target;
    // target is cleared before anything else, so a second call fails here instead of reaching the
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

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
