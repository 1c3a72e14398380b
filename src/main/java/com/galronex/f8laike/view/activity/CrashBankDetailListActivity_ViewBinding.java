/*
 * Connects a CrashBankDetailListActivity to its layout. The constructor finds the pager, the tab
 * strip and the query-conditions button under a root view and attaches the click handler; unbind
 * undoes this.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CrashBankDetailListActivity_ViewBinding implements Unbinder {
  private CrashBankDetailListActivity target;

  private View view2131296938;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public CrashBankDetailListActivity_ViewBinding(CrashBankDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrashBankDetailListActivity_ViewBinding(final CrashBankDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain both views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view2131296938 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is already null. Otherwise the
   * fields and the button's listener are cleared.
   */
  @Override
  public void unbind() {
    CrashBankDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    view2131296938.setOnClickListener(null);
    view2131296938 = null;
  }
}
