/*
 * Binds the ranking host's pager and tab indicator by id, and routes clicks on the filter icon to
 * onClick. The clicked view is kept so unbind can detach its listener and clear every reference.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DaoGouRankListFragment_ViewBinding implements Unbinder {
  private DaoGouRankListFragment target;

  private View imgTiaojianView;

  public DaoGouRankListFragment_ViewBinding(final DaoGouRankListFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    View view;
    // The filter icon is required even though it is not a field; its listener passes the clicked
    // view into onClick.
    view = Utils.findRequiredView(source, R.id.img_tiaojian, "method 'onClick'");
    imgTiaojianView = view;
    // DebouncingOnClickListener forwards to doClick, which calls the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DaoGouRankListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;

    // The listener is removed so the view stops referring to the fragment after unbind.
    imgTiaojianView.setOnClickListener(null);
    imgTiaojianView = null;
  }
}
