/*
 * Connects CaiGouDetailActivity's view pager and tab indicator fields to the layout by id, and
 * sends taps on the query-conditions image to the activity's onClick. unbind clears those fields
 * and the listener.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CaiGouDetailActivity_ViewBinding implements Unbinder {
  private CaiGouDetailActivity target;

  private View imgQueryConditionsView;

  public CaiGouDetailActivity_ViewBinding(CaiGouDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaiGouDetailActivity_ViewBinding(final CaiGouDetailActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the layout or has another view class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    imgQueryConditionsView = view;
    // Rapid repeat taps are dropped, so the query screen is not started twice from one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CaiGouDetailActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    imgQueryConditionsView.setOnClickListener(null);
    imgQueryConditionsView = null;
  }
}
