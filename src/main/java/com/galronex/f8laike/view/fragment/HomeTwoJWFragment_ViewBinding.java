/*
 * Connects HomeTwoJWFragment to its layout. The constructor assigns the pager and indicator views
 * to the fragment's fields and sends clicks on both image buttons to the fragment's onClick
 * through debouncing listeners. unbind clears the fields and detaches the listeners.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeTwoJWFragment_ViewBinding implements Unbinder {
  private HomeTwoJWFragment target;

  private View imgTiaojianView;

  private View imgQueryconditionsView;

  @UiThread
  public HomeTwoJWFragment_ViewBinding(final HomeTwoJWFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or not of the expected type, naming the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_tiaojian, "method 'onClick'");
    // The clicked views are kept so unbind can detach their listeners.
    imgTiaojianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    imgQueryconditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTwoJWFragment target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    imgTiaojianView.setOnClickListener(null);
    imgTiaojianView = null;
    imgQueryconditionsView.setOnClickListener(null);
    imgQueryconditionsView = null;
  }
}
