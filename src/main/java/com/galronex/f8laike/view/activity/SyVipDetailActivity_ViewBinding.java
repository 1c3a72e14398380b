/*
 * Looks up thirteen views under a root view and assigns them to the member detail activity's
 * fields. It then attaches debouncing click listeners to three layout areas, and each listener
 * calls the activity's onclick, which dispatches by view id. The constructor must run on the UI
 * thread after the layout is in place. unbind nulls every field and detaches the three listeners,
 * and calling it a second time throws.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SyVipDetailActivity_ViewBinding implements Unbinder {
  private SyVipDetailActivity target;

  /**
   * The three click areas are kept only so unbind can detach their listeners; none of them is
   * stored on the activity.
   */
  private View llVipIntegralView;

  private View llVipMoneyView;

  private View llCouponView;

  @UiThread
  public SyVipDetailActivity_ViewBinding(SyVipDetailActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyVipDetailActivity_ViewBinding(final SyVipDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvYxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'tvYxq'", TextView.class);
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.tvyhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvyhq'", TextView.class);
    target.tvVipYe = Utils.findRequiredViewAsType(source, R.id.tv_vip_ye, "field 'tvVipYe'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageFilterView.class);
    // The description names only the method, because this area has a click handler but no activity
    // field.
    view = Utils.findRequiredView(source, R.id.ll_vip_integral, "method 'onclick'");
    llVipIntegralView = view;
    // The debouncing wrapper means a quick second tap does not start the same action twice before
    // the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_money, "method 'onclick'");
    llVipMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onclick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SyVipDetailActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind fail at once rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvStoreName = null;
    target.tvYxq = null;
    target.tvStoreNum = null;
    target.tvCard = null;
    target.tvJf = null;
    target.tvYe = null;
    target.tvyhq = null;
    target.tvVipYe = null;
    target.imgHeader = null;

    // Each listener holds the activity, so it is removed before the reference is dropped.
    llVipIntegralView.setOnClickListener(null);
    llVipIntegralView = null;
    llVipMoneyView.setOnClickListener(null);
    llVipMoneyView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
  }
}
