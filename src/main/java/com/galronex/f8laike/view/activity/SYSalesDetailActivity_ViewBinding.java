/*
 * Binds the views of SYSalesDetailActivity's layout into its fields and sends clicks on two of
 * them to the activity's onClick. Each lookup throws, naming the field, if the view is missing or
 * has the wrong type. Clicks pass through a debouncing listener. unbind clears every bound field
 * and both listeners, and it can run only once per binding.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class SYSalesDetailActivity_ViewBinding implements Unbinder {
  private SYSalesDetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity field has been cleared.
   */
  private View tvZdthView;

  private View tvPrintView;

  @UiThread
  public SYSalesDetailActivity_ViewBinding(SYSalesDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SYSalesDetailActivity_ViewBinding(final SYSalesDetailActivity target, View source) {
    this.target = target;

    target.rcvgoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvgoods'", RecyclerView.class);
    target.rcvprice = Utils.findRequiredViewAsType(source, R.id.rcv_money, "field 'rcvprice'", RecyclerView.class);
    View view;
    // This one view both fills a field and receives a click listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_zdth, "field 'tvzdth' and method 'onClick'");
    target.tvzdth = Utils.castView(view, R.id.tv_zdth, "field 'tvzdth'", TextView.class);
    tvZdthView = view;
    // A debouncing listener drops repeated taps that arrive in quick succession before they reach
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onClick'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRecordCode = Utils.findRequiredViewAsType(source, R.id.tv_record_code, "field 'tvRecordCode'", TextView.class);
    target.tvyysj = Utils.findRequiredViewAsType(source, R.id.tv_yysj, "field 'tvyysj'", TextView.class);
    target.tvzdrq = Utils.findRequiredViewAsType(source, R.id.tv_zdrq, "field 'tvzdrq'", TextView.class);
    target.tvdy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'tvdy'", TextView.class);
    target.tvsyy = Utils.findRequiredViewAsType(source, R.id.tv_syy, "field 'tvsyy'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvremark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvremark'", TextView.class);
    target.llOrderKuwei = Utils.findRequiredViewAsType(source, R.id.ll_order_kuwei, "field 'llOrderKuwei'", LinearLayout.class);
    target.tvKuWei = Utils.findRequiredViewAsType(source, R.id.tv_kuwei, "field 'tvKuWei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SYSalesDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvgoods = null;
    target.rcvprice = null;
    target.tvzdth = null;
    target.tvPrint = null;
    target.tvRecordCode = null;
    target.tvyysj = null;
    target.tvzdrq = null;
    target.tvdy = null;
    target.tvsyy = null;
    target.tvVip = null;
    target.tvremark = null;
    target.llOrderKuwei = null;
    target.tvKuWei = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    tvZdthView.setOnClickListener(null);
    tvZdthView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
  }
}
