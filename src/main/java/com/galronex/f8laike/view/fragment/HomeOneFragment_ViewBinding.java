/*
 * Binds HomeOneFragment's four annotated view fields and sends clicks on ll_xs, ll_kccx and
 * ll_form_history to its onClick, keeping those three views so unbind can detach their listeners.
 * The header metric views are not bound here; the fragment finds them itself. unbind may run once:
 * it clears target first, so a second call throws IllegalStateException.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class HomeOneFragment_ViewBinding implements Unbinder {
  private HomeOneFragment target;

  private View view7f090512;

  private View view7f090441;

  private View view7f090400;

  @UiThread
  public HomeOneFragment_ViewBinding(final HomeOneFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or has another type; the quoted text names the
    // field in that message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.rcvMenu = Utils.findRequiredViewAsType(source, R.id.rcv_menu, "field 'rcvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_xs, "method 'onClick'");
    view7f090512 = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kccx, "method 'onClick'");
    view7f090441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_form_history, "method 'onClick'");
    view7f090400 = view;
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
    HomeOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work is what makes a second unbind fail fast.
    this.target = null;

    // Nulls the fields so the fragment no longer holds these views after unbinding.
    target.tvTime = null;
    target.tvWeek = null;
    target.tvShop = null;
    target.rcvMenu = null;

    // Detaches the listeners, which hold the fragment, before dropping the views.
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
    view7f090441.setOnClickListener(null);
    view7f090441 = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
  }
}
