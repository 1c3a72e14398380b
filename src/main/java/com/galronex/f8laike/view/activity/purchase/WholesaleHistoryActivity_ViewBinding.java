/*
 * Butter Knife binding that fills WholesaleHistoryActivity's pager and indicator fields from the
 * layout and forwards clicks on the query-conditions image to its onClick. The one-argument
 * constructor searches under the window's decor view, and each findRequired call throws if its
 * view is absent. unbind nulls the fields and removes the listener; a second call throws
 * IllegalStateException.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WholesaleHistoryActivity_ViewBinding implements Unbinder {
  private WholesaleHistoryActivity target;

  /**
   * Kept so that unbind can remove the listener installed on it.
   */
  private View imgQueryconditionsView;

  public WholesaleHistoryActivity_ViewBinding(WholesaleHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WholesaleHistoryActivity_ViewBinding(final WholesaleHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    imgQueryconditionsView = view;
    // The debouncing listener filters rapid repeat clicks before handing the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WholesaleHistoryActivity target = this.target;
    // Guards against a second unbind; target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    imgQueryconditionsView.setOnClickListener(null);
    imgQueryconditionsView = null;
  }
}
