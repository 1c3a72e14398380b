/*
 * Connects CaiGouHuiZongActivity to its layout: the pager and indicator are looked up into the
 * activity's fields, and four views get click listeners that all forward to target.onClick. Each
 * view with a listener is kept in a field so unbind can detach it. unbind works once; a second
 * call throws.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CaiGouHuiZongActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks bindings that are already cleared.
   */
  private CaiGouHuiZongActivity target;

  private View view7f0902aa;

  private View view7f0902b4;

  private View view7f0908b2;

  private View view7f0908b3;

  @UiThread
  public CaiGouHuiZongActivity_ViewBinding(CaiGouHuiZongActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaiGouHuiZongActivity_ViewBinding(CaiGouHuiZongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0902aa = view;
    // A debouncing listener drops further clicks that arrive before the previous one has been
    // handled, so one tap cannot start the query screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_cancel, "method 'onClick'");
    view7f0908b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_ensure, "method 'onClick'");
    view7f0908b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaiGouHuiZongActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the view fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // Removing the listeners keeps these views from holding on to the activity after unbind.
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
