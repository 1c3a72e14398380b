/*
 * Attaches a VipComsumerActivity to its views by filling its viewPager and magicIndicator fields.
 * Clicks on the query-conditions icon, the settings icon and the drawer's cancel and ensure
 * buttons all go to its one onClick method, which tells them apart by view id. Binding against the
 * decor view requires the content view to be set first. Each clicked view is held in a field so
 * unbind can strip its listener; unbind also nulls the activity fields and may be called only
 * once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VipComsumerActivity_ViewBinding implements Unbinder {
  private VipComsumerActivity target;

  /**
   * Held only so unbind can reach this view; the next three fields do the same for the other
   * clickable views.
   */
  private View view7f0902aa;

  private View view7f0902b4;

  private View view7f0908b2;

  private View view7f0908b3;

  public VipComsumerActivity_ViewBinding(VipComsumerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipComsumerActivity_ViewBinding(final VipComsumerActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field if the id is missing or the view has a
    // different class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0902aa = view;
    // The debouncing listener ignores clicks until the main thread's next message runs, so a
    // double tap opens the query screen only once.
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
    VipComsumerActivity target = this.target;
    // target is cleared first, so a repeated call stops here instead of reaching the view fields
    // that are already null.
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
