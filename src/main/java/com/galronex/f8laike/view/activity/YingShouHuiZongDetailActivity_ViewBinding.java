/*
 * Connects the activity's annotated fields and click handler to its layout: it finds the view
 * pager and indicator by id and assigns them, and routes clicks on the query-conditions image
 * through a debouncing listener to the activity's onClick. unbind reverses all of this and may be
 * called only once.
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

public class YingShouHuiZongDetailActivity_ViewBinding implements Unbinder {
  private YingShouHuiZongDetailActivity target;

  private View view2131296938;

  @UiThread
  public YingShouHuiZongDetailActivity_ViewBinding(YingShouHuiZongDetailActivity target) {
    // Uses the window's decor view as root so the ids resolve across the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingShouHuiZongDetailActivity_ViewBinding(final YingShouHuiZongDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    // Kept so unbind can detach this listener.
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YingShouHuiZongDetailActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    view2131296938.setOnClickListener(null);
    view2131296938 = null;
  }
}
