/*
 * Binds DistributionHistoryActivity's pager and indicator fields by view id. It forwards clicks on
 * the query-conditions image to the activity's onClick through a debouncing listener that drops
 * quickly repeated clicks. unbind runs once: it drops the activity reference, nulls the fields and
 * detaches the click listener, and any later call throws IllegalStateException.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DistributionHistoryActivity_ViewBinding implements Unbinder {
  private DistributionHistoryActivity target;

  private View imgQueryConditionsView;

  public DistributionHistoryActivity_ViewBinding(DistributionHistoryActivity target) {
    // Uses the window's decor view as the search root, so it only succeeds after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionHistoryActivity_ViewBinding(final DistributionHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    imgQueryConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    imgQueryConditionsView.setOnClickListener(null);
    imgQueryConditionsView = null;
  }
}
