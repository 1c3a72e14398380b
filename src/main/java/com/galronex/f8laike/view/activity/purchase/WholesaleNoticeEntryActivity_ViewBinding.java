/*
 * Looks up the pager and indicator by id in the given root view and assigns them to the activity's
 * fields. It routes img_queryconditions clicks, through a debouncing listener, to the activity's
 * onClick. unbind reverses all three assignments and may run only once.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WholesaleNoticeEntryActivity_ViewBinding implements Unbinder {
  private WholesaleNoticeEntryActivity target;

  /**
   * Holds the query-condition view so unbind can remove its listener.
   */
  private View view2131296938;

  public WholesaleNoticeEntryActivity_ViewBinding(WholesaleNoticeEntryActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WholesaleNoticeEntryActivity_ViewBinding(final WholesaleNoticeEntryActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view2131296938 = view;
    // Butterknife's DebouncingOnClickListener drops clicks that follow too closely after an
    // accepted one, which avoids starting the query screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WholesaleNoticeEntryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    view2131296938.setOnClickListener(null);
    view2131296938 = null;
  }
}
