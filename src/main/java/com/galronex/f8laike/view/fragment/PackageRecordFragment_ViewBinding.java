/*
 * Links PackageRecordFragment's layout views to its fields and sends taps on the query icon to its
 * onClick; unbind reverses this. Every lookup is required, so a missing id makes the constructor
 * throw IllegalStateException.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PackageRecordFragment_ViewBinding implements Unbinder {
  private PackageRecordFragment target;

  private View queryConditionsView;

  public PackageRecordFragment_ViewBinding(final PackageRecordFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    queryConditionsView = view;
    // Debouncing drops a tap that closely follows another, so one double tap launches only one
    // query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PackageRecordFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // Removing the listener releases the view's hold on the fragment once bindings are cleared.
    queryConditionsView.setOnClickListener(null);
    queryConditionsView = null;
  }
}
