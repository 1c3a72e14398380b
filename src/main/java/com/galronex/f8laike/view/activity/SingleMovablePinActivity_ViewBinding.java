/*
 * Connects SingleMovablePinActivity to its layout. It looks up the view pager and magic indicator
 * by id and stores them in the activity's fields. Clicks on the query-conditions image are routed
 * to the activity's onClick through a debouncing listener. unbind clears the fields and the
 * listener, and may run only once, since a second call throws IllegalStateException.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SingleMovablePinActivity_ViewBinding implements Unbinder {
  private SingleMovablePinActivity target;

  private View view7f0902aa;

  public SingleMovablePinActivity_ViewBinding(SingleMovablePinActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SingleMovablePinActivity_ViewBinding(final SingleMovablePinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type, naming the field
    // in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleMovablePinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
