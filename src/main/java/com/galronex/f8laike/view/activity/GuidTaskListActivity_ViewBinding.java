/*
 * Connects GuidTaskListActivity to its layout. It resolves the view pager and the indicator by id
 * into the activity's fields and sends clicks on the query-conditions image to the activity's
 * onClick. unbind releases these references and the listener, and it can be called only once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuidTaskListActivity_ViewBinding implements Unbinder {
  private GuidTaskListActivity target;

  /**
   * Held so that unbind can remove the click listener set on this view.
   */
  private View view7f0902aa;

  /**
   * Looks up views under the window's decor view, which requires the content view to be set
   * already.
   */
  public GuidTaskListActivity_ViewBinding(GuidTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidTaskListActivity_ViewBinding(final GuidTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0902aa = view;
    // Rapid repeated clicks are filtered out before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuidTaskListActivity target = this.target;
    // Throws on a repeat call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
