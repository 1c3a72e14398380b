/*
 * Connects HomeTwoFragment to its inflated view. The constructor looks up the pager and the
 * indicator into the fragment's fields and gives the two image views debounced click listeners
 * that both call target.onClick. unbind undoes all of this, and it can run only once.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeTwoFragment_ViewBinding implements Unbinder {
  private HomeTwoFragment target;

  private View imgTiaojianView;

  private View imgQueryconditionsView;

  public HomeTwoFragment_ViewBinding(final HomeTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so the layout must contain both views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_tiaojian, "method 'onClick'");
    imgTiaojianView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start the settings or
    // query screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    imgQueryconditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTwoFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // Clearing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    imgTiaojianView.setOnClickListener(null);
    imgTiaojianView = null;
    imgQueryconditionsView.setOnClickListener(null);
    imgQueryconditionsView = null;
  }
}
