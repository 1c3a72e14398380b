/*
 * Connects a SuperVersionCenterActivity to its layout by looking up its pager and indicator fields
 * under a source view and making clicks on the query conditions view call the activity's onClick.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SuperVersionCenterActivity_ViewBinding implements Unbinder {
  private SuperVersionCenterActivity target;

  private View view7f0800a6;

  public SuperVersionCenterActivity_ViewBinding(SuperVersionCenterActivity target) {
    // Defaults the search root to the window's decor view, which needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  public SuperVersionCenterActivity_ViewBinding(SuperVersionCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or of another type, naming the field in
    // the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperVersionCenterActivity target = this.target;
    // A binding is single-use: once unbind nulls target, another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
  }
}
