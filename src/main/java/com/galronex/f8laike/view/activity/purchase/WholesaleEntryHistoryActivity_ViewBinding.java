/*
 * ButterKnife binder that fills WholesaleEntryHistoryActivity's viewPager and magicIndicator
 * fields from a view tree and forwards clicks on img_queryconditions to the activity's onClick.
 * The one-argument constructor searches the window's decor view. unbind clears every assignment
 * and the click listener, and it can run only once.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WholesaleEntryHistoryActivity_ViewBinding implements Unbinder {
  private WholesaleEntryHistoryActivity target;

  private View imgQueryconditionsView;

  public WholesaleEntryHistoryActivity_ViewBinding(WholesaleEntryHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WholesaleEntryHistoryActivity_ViewBinding(final WholesaleEntryHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    imgQueryconditionsView = view;
    // The debouncing listener calls doClick, which passes the clicked view on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WholesaleEntryHistoryActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    imgQueryconditionsView.setOnClickListener(null);
    imgQueryconditionsView = null;
  }
}
