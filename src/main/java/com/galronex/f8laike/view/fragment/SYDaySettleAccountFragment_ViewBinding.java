/*
 * Binds the settlement fragment's views: the constructor looks up four views by id in the root
 * view, assigns them to the fragment's fields, and sends date-label clicks to onClick through a
 * debouncing listener. unbind clears those fields and removes the listener, and a second call
 * throws.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class SYDaySettleAccountFragment_ViewBinding implements Unbinder {
  private SYDaySettleAccountFragment target;

  /**
   * Keeps the date label so unbind can remove its click listener after the fragment's field has
   * been cleared.
   */
  private View view7f09087b;

  public SYDaySettleAccountFragment_ViewBinding(final SYDaySettleAccountFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'recyclerView'", RecyclerView.class);
    target.llJiesun = Utils.findRequiredViewAsType(source, R.id.ll_jiesuan, "field 'llJiesun'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f09087b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SYDaySettleAccountFragment target = this.target;
    // The target is nulled here, so any second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llJiesun = null;
    target.tvDate = null;
    target.tvTotalMoney = null;

    view7f09087b.setOnClickListener(null);
    view7f09087b = null;
  }
}
