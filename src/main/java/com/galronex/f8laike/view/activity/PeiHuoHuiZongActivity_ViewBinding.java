/*
 * Connects PeiHuoHuiZongActivity's viewPager and magicIndicator to their layout views. Taps on
 * img_queryconditions, img_setting, tv_draw_cancel and tv_draw_ensure all go to the activity's
 * single onClick, which tells them apart by view id. Each clicked view is kept in a field so that
 * unbind can detach its listener.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PeiHuoHuiZongActivity_ViewBinding implements Unbinder {
  private PeiHuoHuiZongActivity target;

  private View view7f0902aa;

  private View view7f0902b4;

  private View view7f0908b2;

  private View view7f0908b3;

  @UiThread
  public PeiHuoHuiZongActivity_ViewBinding(PeiHuoHuiZongActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeiHuoHuiZongActivity_ViewBinding(final PeiHuoHuiZongActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Each required lookup throws if the layout lacks that id, so all four clickable views must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0902aa = view;
    // Debouncing drops rapid repeat taps before they reach onClick.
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
    PeiHuoHuiZongActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // Listeners are removed before the fields are cleared, so the views stop calling into the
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
