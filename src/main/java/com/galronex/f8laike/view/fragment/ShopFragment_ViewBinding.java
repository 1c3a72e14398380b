/*
 * Connects ShopFragment's annotated fields and click method to the views under the given root.
 * Each required view is looked up by id and cast to its field's type. Four clickable views get a
 * debouncing listener that forwards to target.onClick. unbind clears the fields and listeners, and
 * throws IllegalStateException if called a second time.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View view2131298195;

  private View view2131296938;

  private View view2131296943;

  private View view2131298184;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtText'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The same view serves as both the layout field and a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.top_shop_layout, "field 'layout' and method 'onClick'");
    target.layout = Utils.castView(view, R.id.top_shop_layout, "field 'layout'", LinearLayout.class);
    view2131298195 = view;
    // The debouncing listener filters out rapid repeat clicks before calling target.onClick with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_queryconditions, "method 'onClick'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_iv_add, "method 'onClick'");
    view2131298184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // target being null marks bindings that are already cleared, which is why it is set to null
    // before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.edtText = null;
    target.tvTime = null;
    target.layout = null;

    view2131298195.setOnClickListener(null);
    view2131298195 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131298184.setOnClickListener(null);
    view2131298184 = null;
  }
}
