/*
 * Connects SYBalanceStatementNewActivity's annotated fields to views in its layout and sends
 * clicks on the recharge and refund rows to its onClick. The one-argument constructor binds
 * against the activity's window decor view, and the two-argument one looks up each view by id.
 * Butterknife's required lookups throw if a view is missing or has the wrong type. unbind reverses
 * all of this by nulling the fields and detaching both click listeners, and it may be called only
 * once.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SYBalanceStatementNewActivity_ViewBinding implements Unbinder {
  private SYBalanceStatementNewActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the matching field on the target is
   * cleared separately.
   */
  private View llRechargeView;

  private View llRechargeRefundView;

  @UiThread
  public SYBalanceStatementNewActivity_ViewBinding(SYBalanceStatementNewActivity target) {
    // Looks up views in the decor view, so the activity's layout has to be set before this runs or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SYBalanceStatementNewActivity_ViewBinding(final SYBalanceStatementNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'tvYxq'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageFilterView.class);
    target.llMemberBalance = Utils.findRequiredViewAsType(source, R.id.ll_member_balance, "field 'llMemberBalance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onClick'");
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    llRechargeView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so a double tap does not start
    // the recharge or refund screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_refund, "field 'llRechargeRefund' and method 'onClick'");
    target.llRechargeRefund = Utils.castView(view, R.id.ll_recharge_refund, "field 'llRechargeRefund'", LinearLayout.class);
    llRechargeRefundView = view;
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
    SYBalanceStatementNewActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.refreshLayout = null;
    target.tvName = null;
    target.tvYxq = null;
    target.tvCard = null;
    target.tvMoney = null;
    target.imgHeader = null;
    target.llMemberBalance = null;
    target.llRecharge = null;
    target.llRechargeRefund = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    llRechargeView.setOnClickListener(null);
    llRechargeView = null;
    llRechargeRefundView.setOnClickListener(null);
    llRechargeRefundView = null;
  }
}
