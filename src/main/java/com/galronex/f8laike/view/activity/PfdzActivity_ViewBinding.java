/*
 * Connects PfdzActivity to its layout: it finds the pager and indicator views by id and sends
 * clicks on the query conditions image to the activity's onClick through a debouncing listener.
 * unbind clears those fields and detaches the listener.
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

public class PfdzActivity_ViewBinding implements Unbinder {
  private PfdzActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0902aa;

  @UiThread
  public PfdzActivity_ViewBinding(PfdzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PfdzActivity_ViewBinding(final PfdzActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0902aa = view;
    // The debouncing wrapper drops a click that follows too closely on another before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PfdzActivity target = this.target;
    // Calling unbind twice throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
