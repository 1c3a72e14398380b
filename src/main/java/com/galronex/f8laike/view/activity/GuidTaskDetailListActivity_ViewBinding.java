/*
 * Connects GuidTaskDetailListActivity to its layout. It looks up the view pager and the indicator
 * by id into the activity's fields and routes clicks on the query-conditions image to the
 * activity's onClick. unbind clears these references and the listener, and it may run only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuidTaskDetailListActivity_ViewBinding implements Unbinder {
  private GuidTaskDetailListActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View view7f0902aa;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or a
   * required lookup fails.
   */
  public GuidTaskDetailListActivity_ViewBinding(GuidTaskDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidTaskDetailListActivity_ViewBinding(final GuidTaskDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0902aa = view;
    // Clicks that arrive in quick succession are ignored before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuidTaskDetailListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
